// Plain stand-in for Fabric's Kit (not served by the registry).
package io.fabric.sdk.android;

public abstract class Kit {
}
