/*
 * Single no-argument callback signalling that a record deletion has happened.
 */
package com.garreLor.ui.listener;

public interface DeleteRecordListener {
	public void onRecordDeleted();
}
