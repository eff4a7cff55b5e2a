/*
 * Shows the swipe-to-complete tutorial layout on its own screen and calls Utils to change the
 * status bar colour. Any exception during setup is logged through GarreLorLogger rather than
 * thrown.
 */
package com.garreLor.activity;

import android.os.Bundle;
import android.util.Log;

import com.garreLor.exception.GarreLorLogger;
import com.garreLor.helper.App;
import com.garreLor.utils.Utils;
import com.solvaNix.GarreLor.R;

public class SwipeToCompleteActivity extends App{

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      Log.d("LanguageSTC", "onCreate: "+getResources().getConfiguration().locale);
      setContentView(R.layout.tutorial_swipe_to_complete);
      new Utils().changeStatusBarColor(getWindow(),SwipeToCompleteActivity.this);
    } catch (Exception e) {
      GarreLorLogger.logHandledException(e);
    }
  }

}
