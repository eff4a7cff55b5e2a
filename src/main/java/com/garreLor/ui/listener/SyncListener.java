/*
 * Sync outcome callbacks: one with no arguments on finish, one carrying an error String.
 */
package com.garreLor.ui.listener;

public interface SyncListener {
	public void onSyncFinished();
	public void onSyncError(String error);
}
