/*
 * Singleton over the default shared preferences that stores the apple list last passed to
 * AppleAlarmManager.toggleNextAlarm as one JSON array and reads it back, plus plain boolean get
 * and save by key. Only the first getInstance call's context is used.
 */
package com.garreLor.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.garreLor.exception.GarreLorLogger;
import com.garreLor.model.Apple;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedPreferencesManager {

    private static final String latestScheduledAppleAlarm = "LATEST_SCHEDULED_APPLE_ALARM";
    private static SharedPreferencesManager instance = null;
    private SharedPreferences sharedPreferences;

    private SharedPreferencesManager(Context context) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferencesManager getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesManager(context);
        }
        return instance;
    }

    /**
     * A null list is stored as "", which the reader maps back to null; an empty list is stored as
     * "[]" and reads back as an empty list. apply writes to disk in the background.
     */
    public void savePrevAlarmTasksList(List<Apple> prevAppleTasksList) {

        try {
            Gson gson = new Gson();
            String appleListJson = "";

            if (prevAppleTasksList != null) {
                appleListJson = gson.toJson(prevAppleTasksList);
            }

            sharedPreferences.edit()
                    .putString(latestScheduledAppleAlarm, appleListJson)
                    .apply();
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }

    /**
     * Returns null when the key is absent, empty or "null", or when parsing fails and is logged;
     * otherwise a new list in stored order.
     */
    public List<Apple> getPrevAlarmApplesList() {

        List<Apple> prevAlarmApplesList = null;
        try {
            String appleListJson = sharedPreferences.getString(latestScheduledAppleAlarm, null);

            if(appleListJson == null || "".equals(appleListJson) || "null".equals(appleListJson)) {
                return null;
            }

            Gson gson = new GsonBuilder().create();
            Apple[] appleArray = gson.fromJson(appleListJson,Apple[].class);

            // Arrays.asList is fixed-size, so copying into an ArrayList lets callers add or
            // remove.
            prevAlarmApplesList = new ArrayList<>(Arrays.asList(appleArray));

            Log.i(getClass().getSimpleName(), "New Shared Prefs Saved Tasks size : " + prevAlarmApplesList.size());
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
        return prevAlarmApplesList;
    }

    /**
     * An absent key reads as false.
     */
    public boolean getBoolean(String prefId) throws Exception{
        return sharedPreferences.getBoolean(prefId, false);
    }

    public void saveBoolean(String prefId, boolean value) throws Exception{
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(prefId, value);
        editor.apply();
    }
}
