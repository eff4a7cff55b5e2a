/*
 * Callbacks for a list view: requesting a new Apple, or reporting a clicked cell's Apple.
 */
package com.garreLor.ui.listener;

import com.garreLor.model.Apple;

public interface HeaderListViewListener {
	public void addApple();
	public void onAppleCellClicked(Apple apple);
}
