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
 * Displays the tutorial started screen and finishes the hosting activity once the pager shows it.
 */
public class TutorialStarted2FromSettings extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tutorial_started, null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager creates this page before it is shown; a zero delay defers finish to a later
        // main-loop pass, after the pager has added this page.
        if (isVisibleToUser) new Handler().postDelayed(new Runnable() {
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
    }

}
