/*
 * Shows a splash layout, starts Crashlytics and Firebase, and applies the stored language to the
 * resources. After a one-second delay it sends the user on and finishes. The "lang" preference
 * picks Arabic when it contains ar and English otherwise or when absent. A "NotFirstRun" flag
 * decides the destination: its absence means the tutorial, shown only once because the flag is
 * written before starting it; later launches go to ApplesListActivity.
 */
package com.garreLor.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.garreLor.exception.GarreLorLogger;
import com.garreLor.helper.App;
import com.garreLor.helper.localization.LocaleHelper;
import com.crashlytics.android.Crashlytics;
import com.firebase.client.Firebase;
import com.solvaNix.GarreLor.R;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

public class SplashActivity extends App {
  
  /**
   * Delay in milliseconds before leaving the splash screen.
   */
  private final int       splashTime = 1000;
  private SharedPreferences appSharedPref;
  
  @Override
  @SuppressWarnings("deprecation")
  protected void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
      Fabric.with(this, new Crashlytics());                           /* Init Crashlytics*/
  
      setContentView(R.layout.activity_splash);
      Log.d("LanguageLocaleHelper", "onCreate: "+LocaleHelper.getLanguage(this));
  
  
      Firebase.setAndroidContext(this);                     /* Init Firebase*/
      
  
      appSharedPref = PreferenceManager.getDefaultSharedPreferences(this);
      
      if (appSharedPref.contains("lang")) {
  
        Log.d("Language", "run: "+appSharedPref.contains("lang"));
        // A substring test: any stored value containing ar selects Arabic, and everything else
        // selects English.
        if (appSharedPref.getString("lang", "en").contains("ar")) {
          setAppLocale("ar");
  
                    
          Log.d("Language", "run: ar");
          LocaleHelper.onCreate(this, "ar");
          getResources().getConfiguration().setLocale(new Locale("ar"));
        } else {
          setAppLocale("en");
    
          Log.d("Language", "run: en");
          LocaleHelper.onCreate(this, "en");
          getResources().getConfiguration().setLocale(new Locale("en"));
        }
      } else {
        // No saved choice yet, so English is applied without writing any preference.
        LocaleHelper.onCreate(this, "en");
        getResources().getConfiguration().setLocale(new Locale("en"));
      }
  
      /* Add delay to hold splash screen for about 1 seconds */
      new Handler().postDelayed(new Runnable() {
        
        @Override
        public void run() {
          try {
            if (!appSharedPref.contains("NotFirstRun")) {
              // commit writes synchronously, so the flag is stored before the tutorial opens; the
              // next launch then takes the other branch.
              appSharedPref.edit().putBoolean("NotFirstRun", true).commit();
              startTutorialActivity();
            }else {
              startApplesListActivity();
            }
      
            // Finishing after either start keeps Back from returning to the splash screen.
            SplashActivity.this.finish();
          
          } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
          }
        }
      }, splashTime);
    
    } catch (Exception e) {
      GarreLorLogger.logHandledException(e);
    }
  }
  
  protected void startApplesListActivity() {
    /* Pass intent and start the next activity */
    try {
      Intent intent = new Intent(SplashActivity.this, ApplesListActivity.class);
      startActivity(intent);
    } catch (Exception e) {
      GarreLorLogger.logHandledException(e);
    }
  }
  
  private void startTutorialActivity() {
    Log.i("", "start tutorial activity");
    startActivity (new Intent (SplashActivity.this, FirstFragmentActivity.class));
  }
  
  private void setAppLocale(String localeCode) {
    Resources res = getResources();
    DisplayMetrics dm = res.getDisplayMetrics();
    Configuration conf = res.getConfiguration();
      // API 17 and above use setLocale, while older versions assign the public locale field. Both
      // paths then reach the final updateConfiguration with the current display metrics, and the
      // code is lower-cased first, so EN and en give the same locale.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
          conf.setLocale(new Locale(localeCode.toLowerCase())); // API 17+ only.
          getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
      } else {
          conf.locale = new Locale(localeCode.toLowerCase());
      }
    res.updateConfiguration(conf, dm);
    Log.d("Language", "setAppLocale: "+LocaleHelper.getLanguage(this));

    Log.d("Language", "setAppLocale: "+LocaleHelper.getLanguage(this));
  }
}
