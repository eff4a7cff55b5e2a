/*
 * Hosts the tutorial as a swipeable pager of six fragments held in a list, built once in onCreate
 * and served to a FragmentPagerAdapter by position. An intent extra picks the variant of the last
 * page and what the final click does. Coming from settings, the click just closes and returns to
 * the screen below; otherwise it opens ApplesListActivity and closes itself. Setup failures are
 * passed to GarreLorLogger instead of being thrown.
 */
package com.garreLor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garreLor.exception.GarreLorLogger;
import com.garreLor.fragment.AddTutorial;
import com.garreLor.fragment.IntroFragment;
import com.garreLor.fragment.TutorialGetStarted;
import com.garreLor.fragment.TutorialStarted;
import com.garreLor.fragment.TutorialStarted2;
import com.garreLor.fragment.TutorialStarted2FromSettings;
import com.garreLor.fragment.TutorialSwipeToComplete;
import com.garreLor.helper.Frag;
import com.garreLor.utils.Utils;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.solvaNix.GarreLor.R;

import java.util.ArrayList;
import java.util.List;

public class FirstFragmentActivity extends Frag {
  public static final int FRAGMENTS_COUNT = 7;
  /**
   * Page positions. The add calls in onCreate insert by these indices, so the constants used there
   * must run from 0 upward without gaps.
   */
  public static final int FRAGMENT_INTRO = 0;
  public static final int FRAGMENT_SECOND = 1;
  public static final int FRAGMENT_SWIPE_TO_COMPLETE = 2;

  public static final int FRAGMENT_GET_STARTED = 3;
  public static final int FRAGMENT_TUTORIAL_STARTED = 4;
  public static final int FRAGMENT_TUTORIAL_STARTED2 = 5;

  /**
   * Backs the adapter: getItem and getCount both read this list, so its insertion order is the
   * page order.
   */
  private List<Fragment>     fragmentsList        = new ArrayList<>();
  private RtlViewPager viewPager;
  private FragmentPagerAdapter fragmentPagerAdapter;
  private int                previousPosition= 0;
  public boolean isComingFromSettings = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      if (getIntent().getExtras() != null)
      {
        // getBoolean yields false when the key is missing, so an intent carrying other extras
        // still counts as not coming from settings.
        isComingFromSettings = getIntent().getExtras().getBoolean("isComingFromSettings");
        Log.d("Language", "onCreate: "+isComingFromSettings);
      }
      Log.d("LanguageFFragment", "onCreate: "+getResources().getConfiguration().locale);
      setContentView(R.layout.tutorial_main);
      new Utils().changeStatusBarColor(getWindow(), FirstFragmentActivity.this);
    /* add fragments */
      fragmentsList.add(FRAGMENT_INTRO, new IntroFragment());
      // Each add inserts at an index equal to the current size, so it appends. For example, index
      // 3 is valid only after positions 0 to 2 exist; otherwise add throws
      // IndexOutOfBoundsException, which the catch below logs.
      fragmentsList.add(FRAGMENT_SECOND, new AddTutorial());
      fragmentsList.add(FRAGMENT_SWIPE_TO_COMPLETE, new TutorialSwipeToComplete());
      fragmentsList.add(FRAGMENT_GET_STARTED, new TutorialGetStarted());
      fragmentsList.add(FRAGMENT_TUTORIAL_STARTED, new TutorialStarted());
      // Only the sixth page differs between the two entry paths, and both variants occupy position
      // 5.
      if (isComingFromSettings)
      {
        fragmentsList.add(FRAGMENT_TUTORIAL_STARTED2, new TutorialStarted2FromSettings());
      }
      else
      {
        fragmentsList.add(FRAGMENT_TUTORIAL_STARTED2, new TutorialStarted2());
      }
    
            /* set the fragmentPagerAdapter*/
      fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
          return fragmentsList.get(position);
        }
      
        @Override
        public int getCount() {
          return fragmentsList.size();
        }
      
        @Override
        public CharSequence getPageTitle(int position) {
          return null;
        }
      };
    
            /* set the viewPagerAdapter */
            viewPager = findViewById(R.id.pager);
            viewPager.setAdapter(fragmentPagerAdapter);
    } catch (Exception e) {
      GarreLorLogger.logHandledException(e);
    }
  }

  /**
   * Receives the clicked View but ignores it. In the normal path, finishing after starting the
   * list screen keeps Back from reopening the tutorial.
   */
  public void onLastTutorialScreenClicked(View view) {
    try {
        if (isComingFromSettings) {
          FirstFragmentActivity.this.finish();
        }
        else {
          startActivity(new Intent(FirstFragmentActivity.this, ApplesListActivity.class));
          FirstFragmentActivity.this.finish();
        }
    } catch (Exception e) {
      GarreLorLogger.logHandledException(e);
    }
  }
}
