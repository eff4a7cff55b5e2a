/*
 * Keeps one exact wake-up alarm that delivers the first apple of a list, as JSON, to
 * AlarmBroadCastReceiver. Every PendingIntent uses the same request code and target, so arming a
 * new alarm replaces the pending one and cancelling works for any list. toggleNextAlarm expects
 * the list sorted earliest first and also saves it through SharedPreferencesManager. Failures are
 * logged rather than thrown.
 */
package com.garreLor.business;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.garreLor.broadcastReceiver.AlarmBroadCastReceiver;
import com.garreLor.exception.GarreLorLogger;
import com.garreLor.model.Apple;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;

public class AppleAlarmManager {

    private Context mContext;
    private SharedPreferencesManager prefsManager;
    private String appleTitle = "";

    public AppleAlarmManager(Context mContext) {
        try {
            this.mContext = mContext;
            prefsManager = SharedPreferencesManager.getInstance(mContext);
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }

    /**
     * Only the head is checked: if its next time is after now the alarm is armed for it, e.g. a
     * head at now + 60000 fires in one minute; otherwise nothing is armed and any pending alarm
     * stays in place.
     */
    public void toggleNextAlarm(List<Apple> appleList) {

        try {
            if (appleList != null && appleList.size() > 0) {

                long nextAlarmMilliSeconds = appleList.get(0).getNextTime();

                long currentMillis = Calendar.getInstance().getTimeInMillis();

                if (nextAlarmMilliSeconds > currentMillis) {

                    AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
                    PendingIntent pendingIntent = getPendingIntent(appleList);
                    setSingleExactAlarm(nextAlarmMilliSeconds, pendingIntent, alarmManager);

                    appleTitle = appleList.get(0).getTitle();
                }
            }
            // Runs whether or not an alarm was armed, including for a null or empty list.
            prefsManager.savePrevAlarmTasksList(appleList);
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }

    private void setSingleExactAlarm(final long nextAlarmMilliSeconds, PendingIntent pendingIntent,
                                     AlarmManager alarmManager) {

        // From KitKat the system may defer or batch set, so setExact fires at the stated time;
        // RTC_WAKEUP reads it as wall-clock millis and wakes the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextAlarmMilliSeconds,
                    pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, nextAlarmMilliSeconds, pendingIntent);
        }
    }

    /**
     * The list only fills the extras, and PendingIntent matching ignores extras, so the pending
     * alarm is found whatever list is passed.
     */
    public void cancelAlarmFromAppleObjs(List<Apple> appleList) {
        try {
            cancelAlarmPendingIntent(getPendingIntent(appleList));
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }

    private void cancelAlarmPendingIntent(PendingIntent pendingIntent) {
        try {
            AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            // Cancelling the PendingIntent too drops it from the system, so the next
            // getPendingIntent call builds a fresh one.
            pendingIntent.cancel();
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }

    private PendingIntent getPendingIntent(List<Apple> appleList) {
        PendingIntent pendingIntent = null;
        try {
            Intent intent = new Intent(mContext, AlarmBroadCastReceiver.class);
            String appleListStr = "";

            Gson gson = new Gson();
            if (appleList != null && appleList.size() > 0) {
                // Only the first apple is serialized; a null or empty list leaves "" in the extra.
                appleListStr = gson.toJson(appleList.get(0));
            }

            Bundle bundle = new Bundle();
            bundle.putString("Apple", appleListStr);

            intent.putExtra("Apple", bundle);

            // The fixed request code 123 and fixed target give a single alarm slot.
            // FLAG_UPDATE_CURRENT replaces the extras of the pending alarm; from SDK 31 on a
            // PendingIntent must say whether it is mutable.
            pendingIntent = PendingIntent.getBroadcast(mContext, 123, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
        return pendingIntent;
    }


}
