/*
 * Inflates the first tutorial page and selects its dot in a four-dot page indicator, mirroring the
 * dot's position when the app language is Arabic.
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

public class IntroFragment extends Fragment {

    private PageIndicatorView pageIndicatorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tutorial_intro, null);
        pageIndicatorView = rootView.findViewById(R.id.pageIndicatorView1);
        pageIndicatorView.setCount(4);
        // The dot index is mirrored for Arabic: first position 0 of 0–3 becomes 3 - 0 = 3.
        if(LocaleHelper.getLanguage(getContext()).contains("ar")) {
            pageIndicatorView.setSelected(3);
        } else {
            pageIndicatorView.setSelected(0);
        }
        return rootView;
    }
}
