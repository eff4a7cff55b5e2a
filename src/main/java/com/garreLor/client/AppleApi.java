/*
 * Declares no methods or constants, so implementing it adds no behavior.
 */
package com.garreLor.client;

public interface AppleApi {

}
