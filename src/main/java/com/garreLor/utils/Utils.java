package com.garreLor.utils;

import android.app.Activity;
import android.view.Window;

import com.solvaNix.GarreLor.R;

public class Utils {

	/**
	 * Paints the status bar of the activity's window in the app's dark primary colour.
	 */
	public void changeStatusBarColor(Window window, Activity activity) {
		window.setStatusBarColor(activity.getResources().getColor(R.color.colorPrimaryDark));
	}
}
