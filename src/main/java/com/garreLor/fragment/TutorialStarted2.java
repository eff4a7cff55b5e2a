package com.garreLor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solvaNix.GarreLor.R;

/**
 * Last first-run tutorial page. Its layout's click goes to
 * FirstFragmentActivity.onLastTutorialScreenClicked, which opens the apples list.
 */
public class TutorialStarted2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tutorial_started2, null);
    }
}
