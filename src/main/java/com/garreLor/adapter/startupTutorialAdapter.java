/*
 * Shows a one-row list for the startup tutorial. getView inflates the tutorial row only when no
 * recycled view is passed in, sets the fixed swipe-to-done title, and fills the time text with
 * CommonMethods.getWithinInterval from now to now plus the stored seconds. setSeconds only stores
 * the new value and does not notify the list, so the owner must make the list redraw before the
 * text changes.
 */
package com.garreLor.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garreLor.common.CommonMethods;
import com.garreLor.exception.GarreLorLogger;
import com.solvaNix.GarreLor.R;

import java.util.Calendar;
import java.util.Date;

/**
 * The single demo row of the swipe-to-complete tutorial. Its time text counts down the seconds
 * set by the fragment and reads as late once they drop below zero.
 */
public class startupTutorialAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Seconds from now to the demo row's due moment; a negative value puts that moment in the
     * past.
     */
    private int seconds;

    public startupTutorialAdapter(Context context, int seconds) {
        mContext = context;
        this.seconds = seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    @Override
    public int getCount() {
        // Always one row, so position is always 0 and getItem has no data to return.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.startup_tutorial_item, parent, false);
            }
            TextView titleTextView = (TextView) view.findViewById(R.id.startup_title_text_view);
            titleTextView.setText(R.string.swipe_to_done_str);

            Date now = new Date(Calendar.getInstance().getTimeInMillis());
            TextView timeTextView = (TextView) view.findViewById(R.id.startup_time_text_view);
            // seconds is an int, but it is multiplied by the long SECOND_IN_MILLIS, so the product
            // is a long; for example, 90 gives a moment 90 000 ms after now.
            timeTextView.setText(CommonMethods.getWithinInterval(now, new Date(now.getTime() + seconds * DateUtils.SECOND_IN_MILLIS), false, mContext));
        } catch (Exception e) {
            // A failure while binding is only logged, and the row keeps whatever text it showed
            // before.
            GarreLorLogger.logHandledException(e);
        }
        return view;
    }
}
