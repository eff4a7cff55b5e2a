/*
 * Callbacks a view uses to request editing a CompletedApples record or going back.
 */
package com.garreLor.ui.listener;

import com.garreLor.model.CompletedApples;

public interface AppleRecordsListener {
	public void onEditRecordButtonClicked(CompletedApples record);
	public void onBackViewButtonClicked();
}
