/*
 * Shows the stored apples in two sections: late, where the next time is at or before now, and
 * upcoming. It also lets the user add apples, open one, or complete one by swiping. onCreate
 * builds the sectioned list from the database once. After that, a main-thread Handler starts a
 * RefreshApplesAsyncTask each second, which rebuilds both sections off the UI thread and hands
 * them to the adapter in onPostExecute. Swiping a row open runs AppleCompletedAsyncTask, which
 * stores a completion and moves the apple's next time. Results from the add, edit and settings
 * screens come back through onActivityResult and patch the adapter's lists in place.
 */
package com.garreLor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.garreLor.adapter.MultiHeadersApplesList;
import com.garreLor.business.AppleAlarmManager;
import com.garreLor.business.ApplesSortingManager;
import com.garreLor.business.DatabaseManager;
import com.garreLor.common.CommonMethods;
import com.garreLor.exception.GarreLorLogger;
import com.garreLor.helper.ads.AdHelper;
import com.garreLor.helper.localization.LocaleHelper;
import com.garreLor.model.Apple;
import com.garreLor.model.CompletedApples;
import com.garreLor.ui.listener.HeaderListViewListener;
import com.garreLor.utils.Utils;
import com.applidium.headerlistview.HeaderListView;
import com.crashlytics.android.Crashlytics;
import com.fortysevendeg.swipelistview.BaseSwipeListViewListener;
import com.fortysevendeg.swipelistview.SwipeListView;
import com.solvaNix.GarreLor.R;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ApplesListActivity extends BaseActivity {
    private SwipeListView pullToRefreshListView;
    private DatabaseManager databaseManager;
    private MultiHeadersApplesList headerApplesListAdapter;
    private AppleAlarmManager appleAlarmManager;
    /**
     * Written by AppleCompletedAsyncTask from the database and read by RefreshApplesAsyncTask. It
     * stays null until the first completion, so refreshes skip alarm rescheduling until then.
     */
    List<Apple> scheduleNextAlarmApplesList;
    /**
     * Size of the list above when it was loaded. RefreshApplesAsyncTask lowers it by one each time
     * it reschedules, and reschedules only while this count is above 1 and above the number of
     * upcoming apples.
     */
    private int scheduleNextAlarmApplesListSize;
    private HeaderListView applesHeaderListView;
    private RelativeLayout listViewLayout;
    private Handler handler;
    /**
     * Kept as a field so onPause and onResume can remove and re-post the same runnable. It is null
     * if onCreate failed before setting it, which the null checks there allow for.
     */
    private Runnable refreshTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every step after super.onCreate shares this one try. A failure in any step is logged and
        // leaves the later steps unset, such as the list, the ad and the refresh loop, rather than
        // ending the activity.
        try {
            super.onCreate(savedInstanceState);
            
            // Crashlytics is started after BaseActivity.onCreate, which may already have
            // initialized Fabric with the Twitter kit.
            Fabric.with(this, new Crashlytics());

            Log.d("LanguageApplesList", "onCreate: "+getResources().getConfiguration().locale);

            setContentView(R.layout.activity_apples_list);


            new Utils().changeStatusBarColor(getWindow(), ApplesListActivity.this);

            // Must be set before initListView, which reads every apple through it; the refresh and
            // completion tasks use it too.
            databaseManager = DatabaseManager.getInstance(ApplesListActivity.this);
            appleAlarmManager = new AppleAlarmManager(getApplicationContext());

            // Display list of Apples that are in the database
            init();
            // init must run first, because initListView adds the header list into listViewLayout
            // and wraps pullToRefreshListView, and init finds both views.
            initListView();

            // Load the Add mob Ad
            AdHelper.loadAdView(ApplesListActivity.this);

            // The Handler is created in onCreate, so it posts to the main thread. The runnable
            // re-posts itself after each run, starting one RefreshApplesAsyncTask per second while
            // the screen is in the foreground: onPause removes it and onResume posts it again.
            handler = new Handler();

            // Refresh the apples list every second
            refreshTask = new Runnable() {
                public void run() {
                    try {
                        Log.i(this.getClass().getSimpleName(), "RUN");
                        refreshApplesList();
                        // The re-post sits inside the try, so an exception thrown before it ends
                        // the loop until onResume posts the runnable again.
                        handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
                    } catch (Exception exception) {
                        GarreLorLogger.logHandledException(exception);
                    }
                }
            };
            handler.postDelayed(refreshTask, DateUtils.SECOND_IN_MILLIS);

        } catch (Exception exception) {
            GarreLorLogger.logHandledException(exception);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdHelper.onResume(ApplesListActivity.this);
        if (refreshTask != null) {
            // Removing first keeps at most one pending copy of the runnable, since onResume also
            // runs right after onCreate, which has already posted one.
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, DateUtils.SECOND_IN_MILLIS);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AdHelper.onPause(ApplesListActivity.this);
        if (refreshTask != null) {
            // Stops new refreshes while paused. A task already started still delivers its
            // onPostExecute to the adapter.
            handler.removeCallbacks(refreshTask);
        }
    }

    // Assign instance variables and allow for user interaction
    private void init() {
        listViewLayout = findViewById(R.id.header_list_view_relative_layout);
        pullToRefreshListView = findViewById(R.id.list_pull_swipe);
    }

    // Move the app to the background instead of going back
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    private void initListView() {
        try {
            Log.d(this.getClass().getSimpleName(), ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            List<Apple> lateApplesList = new ArrayList<>();
            List<Apple> upcomingApplesList = new ArrayList<>();
            // The split is made once here against a single current moment; an apple whose next
            // time equals now counts as late. These lists are not sorted; the first refresh about
            // a second later replaces them with sorted ones.
            List<Apple> allApples = databaseManager.getAllApples();
            Calendar currentDate = Calendar.getInstance();
            for (Apple apple : allApples) {
                Log.d(this.getClass().getSimpleName(), "!!!!!!!!"+apple.getNextTime());
                if (currentDate.getTimeInMillis() >= apple.getNextTime()) {
                    // date is past a specific apple date
                    lateApplesList.add(apple);
                } else {
                    // date is before a specific apple date
                    upcomingApplesList.add(apple);
                }
            }

            pullToRefreshListView.setBackgroundColor(ContextCompat.getColor(ApplesListActivity.this, android.R.color.white));

            // The HeaderListView is built around the swipe list from the layout and added to fill
            // the relative layout. Its adapter is attached only at the end, after the swipe
            // listener.
            applesHeaderListView = new HeaderListView(this, pullToRefreshListView);
            listViewLayout.addView(applesHeaderListView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            Log.d("LanguageBeforaAdapter", "onCreate: "+getResources().getConfiguration().locale);

            // The adapter starts from the two unsorted lists. Its listener opens the add screen,
            // or the completed-records screen for a tapped apple, with each callback logging its
            // own failures.
            headerApplesListAdapter = new MultiHeadersApplesList(ApplesListActivity.this, lateApplesList, upcomingApplesList, new HeaderListViewListener() {
                @Override
                public void addApple() {
                    try {
                        navigateToAddApple();
                    } catch (Exception exception) {
                        GarreLorLogger.logHandledException(exception);
                    }
                }

                @Override
                public void onAppleCellClicked(Apple appleObj) {
                    try {
                        navigateToAppleCompletedList(appleObj);
                    } catch (Exception exception) {
                        GarreLorLogger.logHandledException(exception);
                    }
                }
            });



            // Opening a row by swipe completes that apple: it vibrates, starts the completion
            // task, then closes the row again.
            applesHeaderListView.getListView().setSwipeListViewListener(new BaseSwipeListViewListener() {
                @Override
                public void onOpened(int position, boolean toRight) {
                    super.onOpened(position, toRight);

                    try {
                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        // Vibrate for 500 milliseconds
                        vibrator.vibrate(500);

                        List<Apple> lateApplesList = headerApplesListAdapter.getLateApplesList();
                        List<Apple> upcomingApplesList = headerApplesListAdapter.getUpcomingApplesList();
                        Apple appleObj = null;

                        // Maps the list position to an apple in one of the adapter's lists. With
                        // no late apples, position 3 gives upcoming index 0 and position 5 gives
                        // index 2.
                        if(lateApplesList.size()==0 && upcomingApplesList.size()>0)
                        {
                            appleObj = upcomingApplesList.get(position - 3);
                        }
                        else
                        {
                            // Example with 2 late apples: positions 1 and 2 give late indices 0
                            // and 1, and position 4 gives upcoming index 4 - 2 - 2 = 0. Any index
                            // outside a list throws and is logged by the catch below.
                            if (position > lateApplesList.size() + 1) {
                                int size = lateApplesList.size();
                                appleObj = upcomingApplesList.get(position - (size > 0 ? size : 1) - 2);
                            } else {
                                appleObj = lateApplesList.get(position - 1);
                            }
                        }

                        // Completed apple
                        new AppleCompletedAsyncTask(appleObj).execute((Object) null);
                        // The row closes at once while the task runs; the apple only changes
                        // section when the task's onPostExecute sets the adapter lists.
                        applesHeaderListView.getListView().closeOpenedItems();
                    } catch (Exception exception) {
                        GarreLorLogger.logHandledException(exception);
                    }
                }
            });

            applesHeaderListView.setAdapter(headerApplesListAdapter);
        } catch (Exception exception) {
            GarreLorLogger.logHandledException(exception);
        }
    }

    protected void navigateToAppleCompletedList(Apple appleObj) {
        try {
            Intent intent = new Intent(this, CompletedAppleRecordsActivity.class);
            // Putting an Apple into an Intent requires it to be Serializable or Parcelable. Any
            // result comes back under EDIT_APPLE_REQUEST_CODE.
            intent.putExtra("selected_apple", appleObj);
            startActivityForResult(intent, CommonMethods.EDIT_APPLE_REQUEST_CODE);
        } catch (Exception exception) {
            GarreLorLogger.logHandledException(exception);
        }
    }

    // Take User to the Add Apple Screen
    public void onAddButtonClicked(View v) {
        try {
            navigateToAddApple();
        } catch (Exception exception) {
            GarreLorLogger.logHandledException(exception);
        }
    }

    // Take User to the Settings Screen
    public void onSettingsButtonClicked(View v) {
        try {
            navigateToSettingScreen();
        } catch (Exception exception) {
            GarreLorLogger.logHandledException(exception);
        }
    }

    // Navigate to the settings page
    private void navigateToSettingScreen() {
        try {
            Intent intent = new Intent(this, SettingActivity.class);
            // A RESULT_OK from settings comes back under SETTINGS_REQUEST_CODE and recreates this
            // screen.
            startActivityForResult(intent, CommonMethods.SETTINGS_REQUEST_CODE);
        } catch (Exception exception) {
            GarreLorLogger.logHandledException(exception);
        }
    }

    // Navigate to the Add Apple setting
    private void navigateToAddApple() {
        try {
            // A new apple comes back in the AppleDetails extra under ADD_APPLE_REQUEST_CODE.
            startActivityForResult(new Intent(this, AddAppleActivity.class), CommonMethods.ADD_APPLE_REQUEST_CODE);
        } catch (Exception exception) {
            GarreLorLogger.logHandledException(exception);
        }
    }

    // Handle the response from the Add or Edit Apple Screens
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        try {
            Log.d(this.getClass().getSimpleName(), "onActivityResult" + resultCode);
            // Any other result code, such as a canceled screen, changes nothing for all three
            // requests, so canceling settings does not recreate the activity.
            if (resultCode == RESULT_OK) {
                Log.d(this.getClass().getSimpleName(), "RESULT_OK" + resultCode);

                if (requestCode == CommonMethods.ADD_APPLE_REQUEST_CODE) {
                    Log.d(this.getClass().getSimpleName(), "ADD_APPLE_REQUEST_CODE"
                            + resultCode);

                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // The apple travels in the AppleDetails extra; without it the list is left
                        // as it is.
                        if (bundle.get("AppleDetails") != null) {
                            Apple app = (Apple) bundle.get("AppleDetails");
                            addAppleToApplesList(app);
                        }
                    }

                } else if (requestCode == CommonMethods.EDIT_APPLE_REQUEST_CODE) {
                    Log.d(this.getClass().getSimpleName(), "EDIT_APPLE_REQUEST_CODE"
                            + resultCode);

                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle.get("AppleDetails") != null) {
                            Apple app = (Apple) bundle.get("AppleDetails");
                            // A DeleteApple extra whose string form is "1" only removes the apple.
                            // Any other value counts as an edit: the old entry is removed and the
                            // apple is re-added to the section matching its next time. Both steps
                            // find the entry through Apple.equals.
                            if (bundle.get("DeleteApple") != null
                                    && bundle.get("DeleteApple").toString().equals("1")) {
                                deleteAppleFromHeaderViewApplesList(app);
                            } else {
                                deleteAppleFromHeaderViewApplesList(app);
                                addAppleToListViewApplesList(app);
                            }
                        }
                    }

                    // Only the edit branch notifies here; the add branch notifies inside
                    // addAppleToApplesList.
                    headerApplesListAdapter.notifyDataSetChanged();
                }
                else if(requestCode==CommonMethods.SETTINGS_REQUEST_CODE){
                    Log.d(this.getClass().getSimpleName(), "SETTINGS_REQUEST_CODE"
                            + resultCode);

                    Log.d("LanguageFromSettings", "onActivityResult: "+ LocaleHelper.getLanguage(this));

                    // recreate destroys this activity and builds it again through onCreate,
                    // reloading resources under the language now reported by LocaleHelper.
                    recreate();
                    refreshApplesList();
                }
            }
        } catch (Exception exception) {
            GarreLorLogger.logHandledException(exception);
        }
    }

    // Update the Adapter's data with the Apples in the database
    public void refreshApplesList() {
        try {
            // Each call starts a new task. AsyncTask.execute runs tasks one at a time on its
            // default serial executor, so the per-second refreshes queue up rather than overlap.
            new RefreshApplesAsyncTask().execute((Object) null);
        } catch (Exception exception) {
            GarreLorLogger.logHandledException(exception);
        }
    }

    /*
     * Remove the apple form the Apple List
     */
    private void deleteAppleFromHeaderViewApplesList(Apple app) {
        try {
            List<Apple> lateApplesList = headerApplesListAdapter.getLateApplesList();
            List<Apple> upcomingApplesList = headerApplesListAdapter.getUpcomingApplesList();

            // Changes the lists returned by the adapter getters in place, and only the first
            // section holding an equal apple. Nothing is notified here, so callers must call
            // notifyDataSetChanged.
            if (lateApplesList.contains(app)) {
                lateApplesList.remove(app);
            }
            else if (upcomingApplesList.contains(app)) {
                upcomingApplesList.remove(app);
            }
        } catch (Exception exception) {
            GarreLorLogger.logHandledException(exception);
        }
    }

    /*
     * Add the apple to the Apple List
     */
    private void addAppleToListViewApplesList(Apple app) {
        try {
            Calendar currentCal = Calendar.getInstance();
            Calendar nextTimeCal = Calendar.getInstance();
            nextTimeCal.setTimeInMillis(app.getNextTime());

            // The comparison is strict, so an apple whose next time equals now goes to upcoming
            // here.
            if (currentCal.getTimeInMillis() > nextTimeCal.getTimeInMillis()) {
                headerApplesListAdapter.addToLateApplesList(app);
            }
            else {
                headerApplesListAdapter.addToUpcomingApplesList(app);
            }
        } catch (Exception exception) {
            GarreLorLogger.logHandledException(exception);
        }
    }

    /*
     * Add the apple to the Adapter
     */
    private void addAppleToApplesList(Apple app) {
        try {
            // The section for a returned apple is chosen by its first time, not its next time.
            // With now at 10:00, a first time of 09:59 puts it in late and 10:01 puts it in
            // upcoming.
            final long firstTime = app.getFirstTime();
            final long currentTime = Calendar.getInstance().getTimeInMillis();

            List<Apple> lateApplesList = headerApplesListAdapter.getLateApplesList();
            List<Apple> upcomingApplesList = headerApplesListAdapter.getUpcomingApplesList();

            // An id of 0 skips removing an earlier copy, so such an apple is only appended. Any
            // other id first removes an equal entry from late, or else from upcoming.
            if (app.getId() != 0) {
                // Delete List if exists
                if (lateApplesList != null && lateApplesList.contains(app)) {
                    lateApplesList.remove(app);

                    headerApplesListAdapter.setLateApplesList(lateApplesList);
                } else if (upcomingApplesList != null) {
                    if (upcomingApplesList.contains(app)) {
                        upcomingApplesList.remove(app);

                        headerApplesListAdapter.setUpcomingApplesList(upcomingApplesList);
                    }
                }
            }

            if (currentTime >= firstTime) {
                // These add calls run after any removal above, so an edited apple appears only
                // once.
                headerApplesListAdapter.addToLateApplesList(app);
            } else {
                headerApplesListAdapter.addToUpcomingApplesList(app);
            }

            headerApplesListAdapter.notifyDataSetChanged();
            applesHeaderListView.invalidate();
        } catch (Exception exception) {
            GarreLorLogger.logHandledException(exception);
        }
    }

    /**
     * Marks an apple as completed: stores a completion record, moves its next time, updates the
     * two sections and may reschedule the alarm. The changed copies of the lists reach the
     * adapter in onPostExecute on the main thread.
     */
    private class AppleCompletedAsyncTask extends AsyncTask<Object, Object, Void> {

        private List<Apple> lateApplesList;
        private List<Apple> upcomingApplesList;
        private ApplesSortingManager applesSortingManager;
        private Apple appleObj;

        private AppleCompletedAsyncTask(Apple appleObj) {
            super();
            try {
                this.applesSortingManager = new ApplesSortingManager();
                this.appleObj = appleObj;
                // Copies, so that doInBackground never changes the lists that the screen shows.
                this.lateApplesList = new ArrayList<Apple>(headerApplesListAdapter.getLateApplesList());
                this.upcomingApplesList = new ArrayList<Apple>(headerApplesListAdapter.getUpcomingApplesList());
            } catch (Exception exception) {
                GarreLorLogger.logHandledException(exception);
            }
        }

        @Override
        protected Void doInBackground(Object... params) {
            try {
                // The record start date is read before editAppleNextTime runs, so it holds the due
                // time as it stood when the row was swiped.
                CompletedApples completedApples = new CompletedApples();
                completedApples.setCompletedAppleId(appleObj.getId());
                completedApples.setCompletedDateTime(Calendar.getInstance().getTimeInMillis());
                completedApples.setRecordStartDate(appleObj.getNextTime());

                databaseManager.insertCompletedApple(completedApples, appleObj);
                databaseManager.editAppleNextTime(appleObj, Calendar.getInstance());

                // Only a late apple can move. It moves to upcoming if its next time, read after
                // the edit, is now ahead of the present. Example: swiped at 10:00, it moves if its
                // next time now reads 11:00, and stays late if it still reads 09:00.
                if (lateApplesList.contains(appleObj)) {
                    long currentTime = Calendar.getInstance().getTimeInMillis();

                    if (appleObj.getNextTime() >= currentTime) {
                        lateApplesList.remove(appleObj);
                        upcomingApplesList.add(appleObj);
                    }
                }

                // Stored in the activity fields so that later RefreshApplesAsyncTask runs can
                // decide whether to reschedule.
                scheduleNextAlarmApplesList = databaseManager.getNextAppleScheduleAlarm();
                scheduleNextAlarmApplesListSize = scheduleNextAlarmApplesList.size();

                upcomingApplesList = applesSortingManager.sortByRemainingInterval(upcomingApplesList);
                upcomingApplesList = applesSortingManager.sortByRemainingInterval(upcomingApplesList);

                // The alarm is reset from the sorted upcoming copy only when the first apple in
                // the alarm list is still in the future.
                if (scheduleNextAlarmApplesList != null
                        && scheduleNextAlarmApplesList.size() > 0
                        && scheduleNextAlarmApplesList.get(0).getNextTime() > Calendar.getInstance()
                        .getTimeInMillis()) {
                    appleAlarmManager.toggleNextAlarm(upcomingApplesList);
                }
            } catch (Exception exception) {
                GarreLorLogger.logHandledException(exception);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // Runs on the main thread and replaces the adapter's lists with this task's
                // copies; the next refresh overwrites them again from the database.
                headerApplesListAdapter.setLateApplesList(lateApplesList);
                headerApplesListAdapter.setUpcomingApplesList(upcomingApplesList);
                headerApplesListAdapter.notifyDataSetChanged();
            } catch (Exception exception) {
                GarreLorLogger.logHandledException(exception);
            }
        }
    }

    /**
     * Rebuilds the late and upcoming sections from the database. It is started once per second by
     * the handler set up in onCreate, while the screen is resumed.
     */
    public class RefreshApplesAsyncTask extends AsyncTask<Object, Object, Void> {

        private List<Apple> lateApplesList;
        private List<Apple> upcomingApplesList;
        private int upcomingListSize;
        private ApplesSortingManager applesSortingManager;
        private List<Apple> dbApplesList;

        private RefreshApplesAsyncTask() {
            super();
            try {
                // The lists start empty, so a failed database read hands empty sections to
                // onPostExecute rather than null.
                lateApplesList = new ArrayList<Apple>();
                upcomingApplesList = new ArrayList<Apple>();
                dbApplesList = new ArrayList<Apple>();

                applesSortingManager = new ApplesSortingManager();
            } catch (Exception exception) {
                GarreLorLogger.logHandledException(exception);
            }
        }

        @Override
        protected Void doInBackground(Object... params) {
            try {
                dbApplesList = databaseManager.getAllApples();
                long currentTime = Calendar.getInstance().getTimeInMillis();

                // Separate Late Apples and Upcoming Apples
                for (Apple app : dbApplesList) {
                    Calendar nextTime = Calendar.getInstance();
                    long nextTimeInMillis = app.getNextTime();
                    nextTime.setTimeInMillis(nextTimeInMillis);
                    // Late means at or before now: with now at 10:00:00, a next time of exactly
                    // 10:00:00 goes to late.
                    if (currentTime >= nextTimeInMillis) {
                        lateApplesList.add(app);
                    } else {
                        upcomingApplesList.add(app);
                        // Ends as the total number of upcoming apples, and stays 0 when there are
                        // none.
                        upcomingListSize = upcomingApplesList.size();
                    }
                }

                // Both sections reach the adapter in the order ApplesSortingManager returns, not
                // in database order.
                lateApplesList = applesSortingManager.sortByRemainingInterval(lateApplesList);
                upcomingApplesList = applesSortingManager.sortByRemainingInterval(upcomingApplesList);

                // Only set alarm for apples if count of alarm apples is greater than screen apple list count ..
                if (scheduleNextAlarmApplesList != null
                        && scheduleNextAlarmApplesList.size() > 1 && scheduleNextAlarmApplesListSize > 1
                        && scheduleNextAlarmApplesListSize > upcomingListSize) {
                    appleAlarmManager.toggleNextAlarm(upcomingApplesList);
                    // Example: with 4 alarm apples and 2 upcoming, refreshes reschedule while the
                    // count is 4 and then 3. They stop once it reaches 2, so the alarm is not
                    // reset every second.
                    scheduleNextAlarmApplesListSize--;
                }
            } catch (Exception exception) {
                GarreLorLogger.logHandledException(exception);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {
                headerApplesListAdapter.setLateApplesList(lateApplesList);
                headerApplesListAdapter.setUpcomingApplesList(upcomingApplesList);
                headerApplesListAdapter.notifyDataSetChanged();
            } catch (Exception exception) {
                GarreLorLogger.logHandledException(exception);
            }
        }
    }
}
