package com.garreLor.inappbilling.util;

import android.content.Intent;

/**
 * Stand-in for the in-app billing helper: billing is not available, so every purchase reads as
 * unpaid and no activity result is ever handled here.
 */
public class IabHelper {

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
