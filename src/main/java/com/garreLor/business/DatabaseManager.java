/*
 * Process-wide singleton that forwards every call to the AppleDatabaseHelper singleton and returns
 * its result unchanged, adding no checks, caching or error handling of its own. Callers such as
 * AlarmBroadCastReceiver reach the database only through this object.
 */
package com.garreLor.business;

import android.content.Context;

import com.garreLor.model.Apple;
import com.garreLor.model.CompletedApples;
import com.garreLor.sql.AppleDatabaseHelper;

import java.util.Calendar;
import java.util.List;

public class DatabaseManager {

    /**
     * Created on the first getInstance call and kept in this static field from then on.
     */
    private static DatabaseManager instance = null;
    private AppleDatabaseHelper databaseHelper;

    private DatabaseManager(Context context) {
        this.databaseHelper = AppleDatabaseHelper.getInstance(context);
    }

    /**
     * Only the first call's context builds the helper; contexts passed later are ignored.
     */
    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    public long insertApple(Apple item){
        return databaseHelper.insertApple(item);
    }

    /**
     * Passes the record together with the apple it belongs to; the long result is the helper's,
     * unchanged.
     */
    public long insertCompletedApple(CompletedApples completedAppleObj, Apple appleObj){
        return databaseHelper.insertCompletedApple(completedAppleObj, appleObj);
    }

    public List<CompletedApples> getSelectedAppleCompletedItems(Apple appleObj){
        return databaseHelper.getSelectedAppleCompletedItems(appleObj);
    }

    /**
     * The full list of apples; AlarmBroadCastReceiver filters it for those due in the future.
     */
    public List<Apple> getAllApples(){
        return databaseHelper.getApplesList();
    }

    public List<Apple> getNewApples(){
        return databaseHelper.getNewApplesList();
    }

    public List<Apple> getModifiedApples(){
        return databaseHelper.getModifiedApples();
    }

    public List<Apple> getServerApplesList(){
        return databaseHelper.getServerApplesList();
    }

    public List<CompletedApples> getServerCompletedApplesList(){
        return databaseHelper.getServerCompletedApplesList();
    }

    public List<Apple> getNextAppleScheduleAlarm(){
        return databaseHelper.getNextAppleScheduleAlarm();
    }

    /**
     * The int results of the update and delete methods come straight from the helper.
     */
    public int updateApple(Apple apple){
        return databaseHelper.updateApple(apple);
    }

    public int updateCompletedApple(CompletedApples completedApple, Apple appleObj) {
        return databaseHelper.updateCompletedApple(completedApple, appleObj);
    }

    public int updateCompletedAppleRecord(CompletedApples completedApple, Apple appleObj) {
        return databaseHelper.updateCompletedAppleRecord(completedApple, appleObj);
    }

    public int deleteApple(Apple apple){
        return databaseHelper.deleteApple(apple);
    }

    /**
     * Returns nothing, so a caller cannot tell here whether the new time was stored.
     */
    public void editAppleNextTime(Apple item, Calendar cal){
        databaseHelper.editAppleNextTime(item, cal);
    }

    public int deleteCompletedAppleRecord(CompletedApples completedApplesObj){
        return databaseHelper.deleteCompletedAppleRecord(completedApplesObj);
    }

    /**
     * The lookups by id, title or parse id pass the key through unchanged; what a miss returns is
     * up to the helper.
     */
    public Apple getAppleById(long selectedAppleId) {
        return databaseHelper.getAppleById( selectedAppleId);
    }

    public Apple getAppleByName(String selectedAppleTitle) {
        return databaseHelper.getAppleByName( selectedAppleTitle);
    }

    public Apple getAppleByParseId(String objectId){
        return databaseHelper.getAppleByParseId(objectId);
    }

    public CompletedApples getCompletedAppleById(long completedAppleId){
        return databaseHelper.getCompletedAppleById(completedAppleId);
    }

    public CompletedApples getCompletedAppleByParseId(String objectId){
        return databaseHelper.getCompletedAppleByParseId(objectId);
    }
}
