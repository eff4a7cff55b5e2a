/*
 * Base for the app's activities. On creation it colors the status bar, then initializes Fabric
 * with the Twitter kit unless Fabric is already initialized. Subclasses such as ApplesListActivity
 * call super.onCreate first, so this runs before they set their content.
 */
package com.garreLor.activity;

import android.os.Bundle;
import android.util.Log;

import com.garreLor.helper.App;
import com.garreLor.utils.Utils;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;

import io.fabric.sdk.android.Fabric;

public class BaseActivity extends App {

    private static final String TWITTER_KEY = "YOUR_TWITTER_KEY";
    private static final String TWITTER_SECRET = "YOUR_TWITTER_SECRET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new Utils().changeStatusBarColor(getWindow(), BaseActivity.this);

        Log.d("LanguageBase", "onCreate: "+getResources().getConfiguration().locale);

        // Initialize Fabric with the Twitter kit unless it is already initialized
        if (!Fabric.isInitialized()) {
            TwitterAuthConfig authConfig = new TwitterAuthConfig(TWITTER_KEY, TWITTER_SECRET);
            Fabric.with(getApplicationContext(), new Twitter(authConfig));
        }
    }
}
