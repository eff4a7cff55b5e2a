/*
 * Lets the user choose English or Arabic and reopen the tutorial. The chosen code is kept in
 * default SharedPreferences under "lang". init reads it to check the matching radio button and set
 * the layout direction. setAppLocale writes it, updates the resource configuration and recreates
 * the activity so the new language takes effect. Back, whether the on-screen button or the system
 * key, finishes with RESULT_OK and the launching intent.
 */
package com.garreLor.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.garreLor.helper.App;
import com.garreLor.helper.localization.LocaleHelper;
import com.garreLor.inappbilling.util.IabHelper;
import com.garreLor.utils.Utils;
import com.solvaNix.GarreLor.R;

import java.util.Locale;

public class SettingActivity extends App {
  private SharedPreferences appSharedPrefs;
  private RadioButton enableEnglish;
  private RadioButton enableArabic;
  private RelativeLayout relativeLayout;
  /**
   * Gets first look at activity results in onActivityResult.
   */
  IabHelper mHelper = new IabHelper();
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    
    super.onCreate(savedInstanceState);
    Log.d("LanguageSettings", "onCreate: "+getResources().getConfiguration().locale );
    setContentView(R.layout.activity_settings);
    new Utils().changeStatusBarColor(getWindow(), SettingActivity.this);
    
    init();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
  
  private void init() {
    relativeLayout = findViewById(R.id.settings_relative_layout);
    enableEnglish = findViewById(R.id.setting_english);
    enableArabic = findViewById(R.id.settings_arabic);
    appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
    
    
    // Matching is by substring with en as default, so a missing key or any value containing en
    // gives English. Everything else, such as ar, gives Arabic and a right-to-left layout.
    if (appSharedPrefs.getString("lang", "en").contains("en")) {
      Log.d("Language", "init: english shared prefs");
      enableEnglish.setChecked(true);
      enableArabic.setChecked(false);
      relativeLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    } else {
      Log.d("Language", "init: arabic shared prefs");
      enableEnglish.setChecked(false);
      enableArabic.setChecked(true);
      relativeLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }
  }
  
  @Override
  protected void onResume() {
    super.onResume(); // Always call the superclass method first
  }
  
  @Override
  public void onPause() {
    super.onPause(); // Always call the superclass method first
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Pass on the activity result to the helper for handling
    if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
      // Reached only when the helper reports the result was not one it handled.
      super.onActivityResult(requestCode, resultCode, data);
    }
  }
  
  public void onEnableEnglishClicked(View view) {
    // The two buttons are not tied together here, so each handler clears the other by hand.
    // Nothing happens if the click left this button unchecked.
    if (enableEnglish.isChecked()) {
      enableArabic.setChecked(false);
      LocaleHelper.setLocale(SettingActivity.this, "en");
      setAppLocale("en");
    }
  }
  
  public void onEnableArabicClicked(View view) {
    if (enableArabic.isChecked()) {
      enableEnglish.setChecked(false);
      LocaleHelper.setLocale(SettingActivity.this, "ar");
      setAppLocale("ar");
    }
  }
  
  public void onShowTutorialClicked(View view) {
    Intent tutorial1Intent = new Intent(SettingActivity.this, FirstFragmentActivity.class);
    // Makes FirstFragmentActivity use its settings variant for the last page and simply finish,
    // returning to this screen.
    tutorial1Intent.putExtra("isComingFromSettings", true);
    startActivity(tutorial1Intent);
    
  }
  
  public void onBackButtonClicked(View view) {
    // Hands back the same intent that started this screen as the result data.
    setResult(RESULT_OK, getIntent());
    finish();
  }
  
  @Override
  public void onBackPressed() {
    setResult(RESULT_OK, getIntent());
    finish();
  }
  
  private void setAppLocale(String localeCode) {
    getApplicationContext().getResources().getConfiguration().setLocale(new Locale(localeCode));
    getResources().updateConfiguration(getResources().getConfiguration(), getResources()
        .getDisplayMetrics());
  
    // apply updates the in-memory preferences at once, so init below already reads the new code
    // before the disk write ends.
    appSharedPrefs.edit().putString("lang", localeCode).apply();
    Log.d("LanguageSetAppLocale", "setAppLocale: Will recreate");

    setContentView(R.layout.activity_settings);
    init();
    // Rebuilds the activity so every view is inflated again under the updated configuration.
    recreate();
  
  }
}
