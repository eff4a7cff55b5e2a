/*
 * Inflates the second tutorial page and marks its dot in a four-dot page indicator. When the app
 * language is Arabic, the dot is counted from the opposite end.
 */
package com.garreLor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garreLor.helper.localization.LocaleHelper;
import com.solvaNix.GarreLor.R;
import com.rd.PageIndicatorView;

public class AddTutorial extends Fragment {

    private PageIndicatorView pageIndicatorView;

    int lastMarginRight = 0, lastMarginLeft = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tutorial_add, null);
        pageIndicatorView = rootView.findViewById(R.id.pageIndicatorView2);
        pageIndicatorView.setCount(4);
        // contains("ar") is a substring test, and a match mirrors the index: position 1 of 0–3
        // becomes 3 - 1 = 2.
        if(LocaleHelper.getLanguage(getContext()).contains("ar")) {
            pageIndicatorView.setSelected(2);
        } else {
            pageIndicatorView.setSelected(1);
        }
        return rootView;
    }
}
