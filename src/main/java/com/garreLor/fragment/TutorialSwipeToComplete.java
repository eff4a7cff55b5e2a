/*
 * Shows the third tutorial page, a swipeable list whose adapter is given a countdown that drops by
 * one each second and returns to 10 whenever a row is swiped open. onCreateView sets the page dot,
 * mirrored for Arabic, and builds the adapter and swipe listener in initListView. It then starts a
 * one-second runnable on a Handler that calls refreshList and reschedules itself. The seconds
 * counter is shared by that runnable and the swipe listener, and onDestroyView cancels the
 * runnable.
 */
package com.garreLor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garreLor.adapter.startupTutorialAdapter;
import com.garreLor.exception.GarreLorLogger;
import com.garreLor.helper.localization.LocaleHelper;
import com.fortysevendeg.swipelistview.BaseSwipeListViewListener;
import com.fortysevendeg.swipelistview.SwipeListView;
import com.solvaNix.GarreLor.R;
import com.rd.PageIndicatorView;

public class TutorialSwipeToComplete extends Fragment {

    private SwipeListView swipeListView;
    private startupTutorialAdapter adapter;
    /**
     * Starts at 10, the same value passed to the adapter constructor and restored on each swipe.
     */
    private int seconds = 10;
    private PageIndicatorView pageIndicatorView;
    private Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tutorial_swipe_to_complete, null);

        // If any step throws, the error is logged and the partly set-up view is still returned.
        try {
            swipeListView = rootView.findViewById(R.id.list_swipe_tutorial);
            pageIndicatorView = rootView.findViewById(R.id.pageIndicatorView3);
            pageIndicatorView.setCount(4);
            if(LocaleHelper.getLanguage(getContext()).contains("ar")) {
                pageIndicatorView.setSelected(1);
            } else {
                pageIndicatorView.setSelected(2);
            }

            // The adapter must exist before the first tick, because refreshList calls setSeconds
            // on it.
            initListView();

            // Refresh the list once every second, until the view is destroyed
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.i(getClass().getSimpleName(), "RUN");
                        refreshList();
                        // The runnable reposts itself, so the ticks repeat; if an exception
                        // escapes before this line, the loop stops.
                        handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
                    } catch (Exception ex) {
                        GarreLorLogger.logHandledException(ex);
                    }
                }
            }, DateUtils.SECOND_IN_MILLIS);
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // removeCallbacksAndMessages(null) drops every pending post, which ends the one-second
        // loop so it no longer touches the adapter after the view is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Decrease seconds by one and notify the adapter
     */
    protected void refreshList() {
        try {
            // Nothing here stops at zero: after 12 ticks without a swipe, the adapter receives 10
            // - 12 = -2.
            seconds--;
            adapter.setSeconds(seconds);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }

    /**
     * Sets up the tutorial list; swiping an item open resets the countdown.
     */
    private void initListView() {
        try {
            // The second argument 10 matches the initial value of seconds.
            adapter = new startupTutorialAdapter(getActivity(), 10);
            swipeListView.setAdapter(adapter);
            swipeListView.setSwipeListViewListener(new BaseSwipeListViewListener() {
                @Override
                public void onOpened(int position, boolean toRight) {
                    super.onOpened(position, toRight);
                    try {
                        // Closing the row snaps it back, so the same row can be swiped again to
                        // reset the countdown.
                        swipeListView.closeOpenedItems();
                        seconds = 10;
                        adapter.setSeconds(seconds);
                        adapter.notifyDataSetChanged();
                        Log.i("", "Swipe List View Opened");
                    } catch (Exception e) {
                        GarreLorLogger.logHandledException(e);
                    }
                }

                @Override
                public void onMove(int position, float x) {
                    super.onMove(position, x);
                    Log.i("", "onMove event is fired");
                }

                @Override
                public void onStartOpen(int position, int action, boolean right) {
                    Log.i("", "onStartOpen event is fired");
                    super.onStartOpen(position, action, right);
                }

                @Override
                public void onClickFrontView(int position) {
                    super.onClickFrontView(position);
                    try {
                        Log.i("", "OnClick front view event is fired");
                    } catch (Exception e) {
                        GarreLorLogger.logHandledException(e);
                    }
                }
            });
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }
}
