package com.garreLor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garreLor.exception.GarreLorLogger;
import com.solvaNix.GarreLor.R;

/**
 * Displays the tutorial started screen and finishes the hosting activity right away.
 */
public class TutorialStarted2FromSettings extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tutorial_started, null);
        // A zero delay still defers finish to a later main-loop pass, after this view has been
        // returned to the fragment manager.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // getActivity can be null if the fragment was detached first; that exception
                    // is caught and logged.
                    getActivity().finish();
                } catch (Exception e) {
                    GarreLorLogger.logHandledException(e);
                }
            }
        }, 0);
        return rootView;
    }

}
