/*
 * Single no-argument callback signalling that the password reset flow has finished.
 */
package com.garreLor.ui.listener;

public interface ForgotPasswordFinishedListener {
	public void onPasswordResetFinished();
}
