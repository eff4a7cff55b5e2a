/*
 * Callbacks for a dialog's confirm or rollback choice, each passed the DialogInterface involved.
 */
package com.garreLor.ui.listener;

import android.content.DialogInterface;

public interface ConfirmListener {
	public void onConfirm(DialogInterface dialog);
	public void onRollback(DialogInterface dialog);
}
