/*
 * Shows a two-page tutorial, sync then get-started, in a ViewPager whose adapter serves fragments
 * from a list by position. The pager is switched to right-to-left when the stored language is
 * Arabic, before the adapter is attached. Any setup exception is logged through GarreLorLogger
 * rather than thrown.
 */
package com.garreLor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garreLor.exception.GarreLorLogger;
import com.garreLor.fragment.TutorialGetStarted;
import com.garreLor.fragment.TutorialSync;
import com.garreLor.helper.Frag;
import com.garreLor.helper.localization.LocaleHelper;
import com.garreLor.utils.Utils;
import com.solvaNix.GarreLor.R;

import java.util.ArrayList;
import java.util.List;

public class SecondFragmentActivity extends Frag {
    /**
     * getCount returns this constant rather than the list size, so it has to stay equal to the
     * number of fragments added in onCreate, or getItem would be asked for an index the list
     * lacks.
     */
    public static final int FRAGMENTS_COUNT     = 2;
    public static final int FRAGMENT_SYNC       = 0;
    public static final int FRAGMENT_GET_STARTED= 1;

    private List<Fragment> fragmentsList = new ArrayList<>();
    private ViewPager viewPager;
    private FragmentPagerAdapter fragmentPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Log.d("LanguageSecondFragment", "onCreate: "+getResources().getConfiguration().locale);
            setContentView(R.layout.tutorial_main);
            new Utils().changeStatusBarColor(getWindow(), SecondFragmentActivity.this);

        /* add fragments */
            fragmentsList.add(FRAGMENT_SYNC, new TutorialSync());
            // Same index-equals-size rule as any list insert: the sync page must be added first so
            // position 1 exists as the append point.
            fragmentsList.add(FRAGMENT_GET_STARTED, new TutorialGetStarted());

            /* set the fragmentPagerAdapter*/
            fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragmentsList.get(position);
                }

                @Override
                public int getCount() {
                    return FRAGMENTS_COUNT;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return null;
                }
            };

            /* set the viewPagerAdapter */
            viewPager = findViewById(R.id.pager);
            // Only the exact string ar flips the pager to right-to-left, so Arabic pages swipe in
            // reading order. Every other language keeps the direction the view already has.
            if(LocaleHelper.getLanguage(getApplicationContext()).equals("ar"))
                viewPager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            viewPager.setAdapter(fragmentPagerAdapter);


        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }
}
