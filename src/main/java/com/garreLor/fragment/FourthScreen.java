/*
 * Inflates the fourth_screen layout with a null root, so the XML root's layout parameters are not
 * applied; no state is kept.
 */
package com.garreLor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solvaNix.GarreLor.R;

public class FourthScreen extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fourth_screen, null);
	}
}
