// Plain stand-in for the Twitter kit's TwitterAuthConfig (not served by the registry).
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
    }
}
