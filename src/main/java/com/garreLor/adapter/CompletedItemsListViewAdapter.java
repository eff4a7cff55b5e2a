/*
 * Backs a list of one apple's completion records with rows that show the completion month, day,
 * time, a state image and the record note. Each row also has delete and edit buttons. getView
 * binds the row at a position from completedApplesList, which the adapter keeps itself. A delete
 * runs the database removal on a background task, then updates or reloads that list on the UI
 * thread and calls notifyDataSetChanged. The override of notifyDataSetChanged refills an empty
 * list from the database before the view is refreshed.
 */
package com.garreLor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garreLor.business.DatabaseManager;
import com.garreLor.common.CommonMethods;
import com.garreLor.exception.GarreLorLogger;
import com.garreLor.model.Apple;
import com.garreLor.model.CompletedApples;
import com.garreLor.ui.listener.AppleRecordsListener;
import com.garreLor.ui.listener.DeleteRecordListener;
import com.solvaNix.GarreLor.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CompletedItemsListViewAdapter extends ArrayAdapter<Apple> {

    /**
     * The view and apple fields below are overwritten on each getView call, so they only describe
     * the row bound most recently; initFonts and backViewFunctionality read them right after
     * getView sets them.
     */
    private List<CompletedApples> completedApplesList;
    private DatabaseManager databaseManager;
    private AppleRecordsListener appleRecordsListener;
    private TextView completedItemTimeLabel;
    private ImageButton deleteButton, editButton;
    private TextView completedItemDateLabel;
    private CompletedApples selectedCompletedApple;
    private LinearLayout frontViewLinearLayout;
    private Context mContext;
    private TextView recordNoteTextView;
    private Apple selectedApple;
    private DeleteRecordListener deleteRecordListener;

    public CompletedItemsListViewAdapter(Context context, List<CompletedApples> mCompletedApplesList, AppleRecordsListener appleRecordsListener, Apple selectedApple, DeleteRecordListener deleteRecordListener) {
        // Only the layout id goes to ArrayAdapter, so its own item store stays empty; rows come
        // from completedApplesList through the getCount override and getView.
        super(context, R.layout.completed_apple_records_swipe_cell);
        try {
            mContext = context;
            completedApplesList = mCompletedApplesList;
            // The database handle is needed later to reload records for selectedApple and to
            // delete records.
            databaseManager = DatabaseManager.getInstance(context);
            this.appleRecordsListener = appleRecordsListener;
            this.selectedApple = selectedApple;
            this.deleteRecordListener = deleteRecordListener;
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }

    /**
     * Replacing the list does not refresh the view; the caller must call notifyDataSetChanged,
     * which also reloads from the database if the new list is null or empty.
     */
    public void setCompletedApplesList(List<CompletedApples> completedApplesList) {
        this.completedApplesList = completedApplesList;
    }

    public List<CompletedApples> getCompletedApplesList() {
        return completedApplesList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            // A recycled row is rebound in place; a new cell is inflated only when none is
            // offered.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.completed_apple_records_swipe_cell, parent, false);
            }

            frontViewLinearLayout = (LinearLayout) view.findViewById(R.id.completed_apple_records_swipe_cell_front_view);

            //Set background color of whole view and front view
            view.setBackgroundColor(mContext.getResources().getColor(R.color.tasks_list_cell_background_color));
            // Both colours are set on each bind, so a recycled row never keeps a colour given to
            // it elsewhere.
            frontViewLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.tasks_list_cell_background_color));

            selectedCompletedApple = completedApplesList.get(position);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(selectedCompletedApple.getCompletedDateTime());
            completedItemDateLabel = (TextView) view.findViewById(R.id.date_text_view);
            // For a completion in March on the 7th, the label reads "Mar  7": the abbreviated
            // month, two spaces, then the day without padding.
            SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
            String month = monthFormat.format(calendar.getTime());
            String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            completedItemDateLabel.setText(month + "  " + day);

            completedItemTimeLabel = (TextView) view.findViewById(R.id.time_text_view);
            // "hh" is a zero-padded 12-hour hour with an AM/PM marker, so 21:05 shows as "09:05
            // PM".
            String time = (String) DateFormat.format("hh:mm aaa", calendar.getTime());
            completedItemTimeLabel.setText(time);

            ImageView completedItemStateImgView = (ImageView) view.findViewById(R.id.apple_img_view);
            completedItemStateImgView = setCompletedStateImgView(selectedCompletedApple, completedItemStateImgView);

            recordNoteTextView = (TextView) view.findViewById(R.id.apple_note_text_view);
            recordNoteTextView.setText(selectedCompletedApple.getRecordNote());

            //Init fonts
            initFonts();
            // These calls must follow the findViewById calls above, because they act on the label
            // and button fields that this bind has just set.
            backViewFunctionality(view, position);
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }

        return view;
    }

    /**
     * Compares the record's start time with its completion time to pick the image colour flag. The
     * two-millisecond values are wrapped in Calendar and Date before the comparison. CommonMethods
     * then sets the image from the difference, the parent apple and the flag.
     */
    private ImageView setCompletedStateImgView(CompletedApples completedApple, ImageView completedItemStateImg) {
        try {
            Calendar recordStartCal = Calendar.getInstance();
            recordStartCal.setTimeInMillis(completedApple.getRecordStartDate());
            Calendar completeTimeCal = Calendar.getInstance();
            completeTimeCal.setTimeInMillis(completedApple.getCompletedDateTime());
            Date recordStartDate = new Date(recordStartCal.getTimeInMillis());
            Date completedTimeDate = new Date(completeTimeCal.getTimeInMillis());
            long timeDif = 0;
            boolean greenImg = true;
            // Both branches give a difference that is zero or below. With start 2000 and
            // completion 1500 this branch gives -500 and greenImg false. With start 1000 and
            // completion 1500 the else branch gives -500 and greenImg true.
            if (recordStartDate.getTime() > completedTimeDate.getTime()) {
                timeDif = completedTimeDate.getTime() - recordStartDate.getTime();
                greenImg = false;
            } else {
                timeDif = recordStartDate.getTime() - completedTimeDate.getTime();
                greenImg = true;
            }
            completedItemStateImg = CommonMethods.setImageResource(timeDif, selectedApple, completedItemStateImg, greenImg);
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }

        return completedItemStateImg;
    }

    /**
     * A null or empty list is first refilled from the database for selectedApple, so removing the
     * last local entry reloads whatever storage still holds. The super call then tells the list.
     */
    @Override
    public void notifyDataSetChanged() {
        try {
            if (completedApplesList == null || completedApplesList.size() == 0) {
                completedApplesList = databaseManager.getSelectedAppleCompletedItems(selectedApple);
            }
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
        super.notifyDataSetChanged();
    }

    /**
     * The database delete runs off the UI thread in doInBackground. onPostExecute then changes
     * completedApplesList on the UI thread, so the list is never touched from the background.
     */
    private class DeleteCompletedAppleRecordAsyncTask extends AsyncTask<Object, Object, Void> {
        private int deleteResult = 0;
        private CompletedApples deleteCompletedApple;

        public DeleteCompletedAppleRecordAsyncTask(CompletedApples completedApple) {
            deleteCompletedApple = completedApple;
        }

        @Override
        protected Void doInBackground(Object... params) {
            try {
                // Only a result of 1 is treated as a single removed row; any other count, or 0
                // left after an exception, takes the reload path.
                deleteResult = databaseManager.deleteCompletedAppleRecord(deleteCompletedApple);
            } catch (Exception e) {
                GarreLorLogger.logHandledException(e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (deleteResult == 1) {
                    // Only the local copy is trimmed. If this empties the list,
                    // notifyDataSetChanged refills it from the database before the refresh.
                    completedApplesList.remove(deleteCompletedApple);
                    notifyDataSetChanged();
                } else {
                    // A reload replaces the list, so the screen shows what storage actually holds
                    // when the result is not 1.
                    completedApplesList = databaseManager.getSelectedAppleCompletedItems(selectedApple);
                    notifyDataSetChanged();
                }

                // The listener is told after the list refresh in both branches.
                deleteRecordListener.onRecordDeleted();
            } catch (Exception e) {
                GarreLorLogger.logHandledException(e);
            }
        }
    }

    /**
     * Wires the delete and edit buttons of one row. Each click first reports the back-view button
     * through appleRecordsListener, then acts on the record at the position bound here.
     */
    private void backViewFunctionality(View view, final int position) {
        try {
            deleteButton = (ImageButton) view.findViewById(R.id.delete_btn);
            editButton = (ImageButton) view.findViewById(R.id.edit_btn);

            //Register delete button
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        //Fire listener that back view button has been clicked
                        appleRecordsListener.onBackViewButtonClicked();

                        // The record is looked up at click time by the position captured during
                        // the bind, so a list change between binding and clicking picks whatever
                        // entry now sits at that index.
                        CompletedApples completedApple = completedApplesList.get(position);
                        // The task is given one null parameter, which doInBackground ignores.
                        new DeleteCompletedAppleRecordAsyncTask(completedApple).execute(new Object[]{null});
                    } catch (Exception e) {
                        GarreLorLogger.logHandledException(e);
                    }
                }
            });

            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        //Fire listener that back view button has been clicked
                        appleRecordsListener.onBackViewButtonClicked();

                        CompletedApples completedApple = completedApplesList.get(position);
                        // Editing only hands the record to the listener; this adapter changes
                        // nothing until it is refreshed.
                        appleRecordsListener.onEditRecordButtonClicked(completedApple);
                    } catch (Exception e) {
                        GarreLorLogger.logHandledException(e);
                    }
                }
            });
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }

    /**
     * The typeface is loaded from assets on each call and applied to the three labels found by the
     * current getView call.
     */
    private void initFonts() {
        try {
            Typeface gothicTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/GOTHIC.TTF");
            recordNoteTextView.setTypeface(gothicTypeface);
            completedItemTimeLabel.setTypeface(gothicTypeface);
            completedItemDateLabel.setTypeface(gothicTypeface);
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }

    @Override
    public int getCount() {
        // The row count comes from completedApplesList, not from ArrayAdapter's own store.
        return completedApplesList.size();
    }
}
