/*
 * Wraps one shared writable SQLite database holding two tables, apples and their completion
 * records, and maps model objects to ContentValues and cursor rows back to models. Each public
 * read builds a selection in a private getCursor method, passes every row through a fill method,
 * closes the cursor and returns a list or the first match. The public methods catch and log
 * exceptions, then return their starting value (0, null, or the list built so far). getApplesList
 * caches its result in dbApplesList, which getNextAppleScheduleAlarm sorts and edits in place, so
 * that call must come first.
 */
package com.garreLor.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.garreLor.business.AlarmSortingManager;
import com.garreLor.exception.GarreLorLogger;
import com.garreLor.model.Apple;
import com.garreLor.model.CompletedApples;
import com.garreLor.model.Repeat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppleDatabaseHelper {

	/**
	 * Opened by open() and closed by closeConnection(). Every query and write goes through this
	 * handle.
	 */
	private SQLiteDatabase database;
	private GarreLorOpenHelper helper;
	/**
	 * Lazily created singleton. getInstance is the only place that assigns it.
	 */
	private static AppleDatabaseHelper instance;
	/**
	 * Snapshot from the last getApplesList call. getNextAppleScheduleAlarm replaces it with its
	 * sorted form and sets alarm times on its elements, so those times carry over between calls.
	 */
	private List<Apple> dbApplesList;
	private AlarmSortingManager alarmSortingManager;
	
	/**
	 * If any step throws, the exception is logged and the object is still built, so getInstance
	 * returns an instance whose database may not be open.
	 */
	private AppleDatabaseHelper(Context context){
		try{
			helper = new GarreLorOpenHelper(context);
			alarmSortingManager = new AlarmSortingManager();
			open();
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
	}
	
	private void open(){
		synchronized (this) {
			// Only opens when there is no handle yet or the previous one was closed. This lets
			// getInstance call it on every access without reopening a live connection.
			if (null == database || !database.isOpen()) {
				database = helper.getWritableDatabase();
			}
		}
	}
	
	/**
	 * Only the first context is used. Later contexts are ignored once the instance exists. A
	 * database closed by closeConnection is opened again here.
	 */
	public static AppleDatabaseHelper getInstance(Context context){
		 if(instance == null){
			 instance = new AppleDatabaseHelper(context);
		 } else {
			 instance.open();
		 }
		 return instance;
	}
	
	/**
	 * Returns the new row id, and also stores it on the apple. SQLiteDatabase.insert returns -1 on
	 * a failed insert, and that -1 is then set as the apple's id. It returns 0 only when an
	 * exception is thrown before the insert finishes.
	 */
	public long insertApple(Apple apple){
		long returnValue = 0;
		try{
			ContentValues values = new ContentValues();
			fillAppleContentValues(apple, values);
			returnValue = database.insert(GarreLorOpenHelper.APPLE_TABLE_NAME, null, values);
			apple.setId(returnValue);
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return returnValue;
	}
	
	/**
	 * Same contract as insertApple, but for a completion record. The owning apple's id replaces
	 * the record's own apple id when an apple is given.
	 */
	public long insertCompletedApple(CompletedApples completedApples, Apple apple){
		long returnValue = 0;
		try{
			ContentValues values = new ContentValues();
			fillCompletedAppleContentValues(completedApples, values, apple);
			returnValue = database.insert(GarreLorOpenHelper.COMPLETED_APPLES_TABLE_NAME, null, values);
			completedApples.setId(returnValue);
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return returnValue;
	}
	
	/**
	 * The id column is never written, so inserts let SQLite assign it, and updateApple cannot
	 * change a row's id. If a getter throws, the fields put before it stay in values, and the
	 * insert or update still runs with that partial set.
	 */
	private void fillAppleContentValues(Apple apple, ContentValues values){
		try{
			values.put(GarreLorOpenHelper.COLUMN_APPLE_TITLE, apple.getTitle()); 
			values.put(GarreLorOpenHelper.COLUMN_APPLE_FIRST_TIME, apple.getFirstTime());
			values.put(GarreLorOpenHelper.COLUMN_APPLE_REPEAT, apple.getRepeat());
			values.put(GarreLorOpenHelper.COLUMN_APPLE_REPEAT_NUM, apple.getRepeatNum());
			values.put(GarreLorOpenHelper.COLUMN_APPLE_MODIFIED, apple.getModified());
			Log.i(getClass().getSimpleName(), "Apple Parse id is "+apple.getParseId());
			values.put(GarreLorOpenHelper.COLUMN_APPLE_PARSE_ID, apple.getParseId());
			values.put(GarreLorOpenHelper.COLUMN_APPLE_NEXT_TIME, apple.getNextTime());
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
	}
	
	private void fillCompletedAppleContentValues(CompletedApples completedApples, ContentValues values, Apple apple){
		try{
			values.put(GarreLorOpenHelper.COLUMN_COMPLETED_ITEM_DATETIME, completedApples.getCompletedDateTime());
			values.put(GarreLorOpenHelper.COLUMN_COMPLETED_ITEM_APPLE_ID, completedApples.getCompletedAppleId());
			values.put(GarreLorOpenHelper.COLUMN_RECORD_START_DATE, completedApples.getRecordStartDate());
			values.put(GarreLorOpenHelper.COLUMN_COMPLETED_APPLE_NOTE, completedApples.getRecordNote());
			values.put(GarreLorOpenHelper.COLUMN_RECORD_PARSE_ID, completedApples.getParseId());
			// A non-null apple overrides the completed-apple id written two lines above. With a
			// null apple, the record keeps whatever id it already carries.
			if(apple != null){
				values.put(GarreLorOpenHelper.COLUMN_COMPLETED_ITEM_APPLE_ID, apple.getId());
			}
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
	}
	
	/**
	 * Returns apples that have not yet received a parse id, meaning that column is null or empty.
	 * The result is an empty list when there are none or the query fails.
	 */
	public List<Apple> getNewApplesList(){

		List<Apple> returnedList= new ArrayList<Apple>();
		try{
			Cursor applesListCursor = getCursorNewApplesList();		
			
			if(applesListCursor.moveToFirst()){
				do{
					Apple apple = new Apple();
					fillAppleFromCursor(applesListCursor, apple);
					returnedList.add(apple);
				}while(applesListCursor.moveToNext());
				
			}
			applesListCursor.close();
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return returnedList;
	}
	
	/**
	 * Returns apples whose parse id is set and not empty.
	 */
	public List<Apple> getServerApplesList(){

		List<Apple> returnedList= new ArrayList<Apple>();
		try{
			Cursor applesListCursor = getCursorServerApplesList();		
			
			if(applesListCursor.moveToFirst()){
				do{
					Apple apple = new Apple();
					fillAppleFromCursor(applesListCursor, apple);
					returnedList.add(apple);
				}while(applesListCursor.moveToNext());
				
			}
			applesListCursor.close();
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return returnedList;
	}
	
	/**
	 * Returns completion records whose parse id is set and not empty.
	 */
	public List<CompletedApples> getServerCompletedApplesList(){

		List<CompletedApples> returnedList= new ArrayList<CompletedApples>();
		try{
			Cursor applesListCursor = getCursorServerCompletedApplesList();		
			
			if(applesListCursor.moveToFirst()){
				do{
					CompletedApples completedApple = new CompletedApples();
					fillCompletedAppleFromCursor(applesListCursor, completedApple);
					returnedList.add(completedApple);
				}while(applesListCursor.moveToNext());
				
			}
			applesListCursor.close();
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return returnedList;
	}
	
	/**
	 * Uses the same parse-id-present filter as getServerApplesList. It does not look at the
	 * modified column.
	 */
	public List<Apple> getModifiedApples(){
		List<Apple> returnedList= new ArrayList<Apple>();
		try{
			Cursor applesListCursor = getCursorModifiedApplesList();		
			
			if(applesListCursor.moveToFirst()){
				do{
					Apple apple = new Apple();
					fillAppleFromCursor(applesListCursor, apple);
					returnedList.add(apple);
				}while(applesListCursor.moveToNext());
				
			}
			
			applesListCursor.close();
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return returnedList;
	}
	
	/**
	 * Reads every apple row. The list is also kept in dbApplesList for later alarm scheduling,
	 * even when it is empty after a failure.
	 */
	public List<Apple> getApplesList(){
		List<Apple> returnedList = new ArrayList<Apple>();
		try{
			Cursor applesListCursor = getCursorApplesList();		
			
			if(applesListCursor.moveToFirst()){
				do{
					Apple apple = new Apple();
					fillAppleFromCursor(applesListCursor, apple);
					returnedList.add(apple);
				}while(applesListCursor.moveToNext());
				
			}
			applesListCursor.close();
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		dbApplesList = returnedList;
		return returnedList;
	}
	
	/**
	 * Looks up records by the apple's id alone. An apple that has not been inserted yet therefore
	 * matches only records stored with that same default id.
	 */
	public List<CompletedApples> getSelectedAppleCompletedItems(Apple apple){
		
		List<CompletedApples> returnedList= new ArrayList<CompletedApples>();
		try{
			Cursor completedItemsCursor = getCursorCompletedAppleItemsList(apple);
			if(completedItemsCursor.moveToFirst()){
				do{
					CompletedApples item = new CompletedApples();
					fillCompletedAppleFromCursor(completedItemsCursor, item);
					returnedList.add(item);
				}while(completedItemsCursor.moveToNext());
			}
			completedItemsCursor.close();
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return returnedList;
	}
	
	private void fillCompletedAppleFromCursor(Cursor c, CompletedApples completedApple){
		try{
			completedApple.setId(c.getLong(c.getColumnIndex(GarreLorOpenHelper.COLUMN_COMPLETED_ITEM_ID)));
			completedApple.setCompletedDateTime(c.getLong(c.getColumnIndex(GarreLorOpenHelper.COLUMN_COMPLETED_ITEM_DATETIME)));
			completedApple.setCompletedAppleId(c.getLong(c.getColumnIndex(GarreLorOpenHelper.COLUMN_COMPLETED_ITEM_APPLE_ID)));
			completedApple.setRecordStartDate(c.getLong(c.getColumnIndex(GarreLorOpenHelper.COLUMN_RECORD_START_DATE)));
			completedApple.setParseId(c.getString(c.getColumnIndex(GarreLorOpenHelper.COLUMN_RECORD_PARSE_ID)));
			completedApple.setRecordNote(c.getString(c.getColumnIndex(GarreLorOpenHelper.COLUMN_COMPLETED_APPLE_NOTE)));
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
	}
	
	/**
	 * Fills fields in the order listed. If any read throws, the rest keep Apple's defaults, yet
	 * the caller still adds the partly filled object to its list.
	 */
	private void fillAppleFromCursor(Cursor c, Apple apple){
		try{
			apple.setId(c.getLong(c.getColumnIndex(GarreLorOpenHelper.COLUMN_APPLE_ID)));
			apple.setTitle(c.getString(c.getColumnIndex(GarreLorOpenHelper.COLUMN_APPLE_TITLE)));
			apple.setRepeat(c.getInt(c.getColumnIndex(GarreLorOpenHelper.COLUMN_APPLE_REPEAT)));
			apple.setRepeatNum(c.getInt(c.getColumnIndex(GarreLorOpenHelper.COLUMN_APPLE_REPEAT_NUM)));
			apple.setFirstTime(c.getLong(c.getColumnIndex(GarreLorOpenHelper.COLUMN_APPLE_FIRST_TIME)));
			apple.setParseId(c.getString(c.getColumnIndex(GarreLorOpenHelper.COLUMN_APPLE_PARSE_ID)));
			apple.setModified(c.getLong(c.getColumnIndex(GarreLorOpenHelper.COLUMN_APPLE_MODIFIED)));
			Log.d(getClass().getSimpleName(), "fillAppleFromCursor setNextTime");
			apple.setNextTime(c.getLong(c.getColumnIndex(GarreLorOpenHelper.COLUMN_APPLE_NEXT_TIME)));
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
	}
	
	private Cursor getCursorApplesList(){
		 return database.query(GarreLorOpenHelper.APPLE_TABLE_NAME, GarreLorOpenHelper.getColumnsAppleTable(), null, null, null, null, null);
	}
	
	private Cursor getCursorNewApplesList(){
		// The empty string is passed as a bind argument for "?". A row counts as new when its
		// parse id is null or equals that empty value.
		StringBuilder where = new StringBuilder()
				.append(GarreLorOpenHelper.COLUMN_APPLE_PARSE_ID).append(" is null or ").append(GarreLorOpenHelper.COLUMN_APPLE_PARSE_ID).append(" = ? ");
		return database.query(GarreLorOpenHelper.APPLE_TABLE_NAME, GarreLorOpenHelper.getColumnsAppleTable(), where.toString(), new String[]{""}, null, null, null);
	}
	
	private Cursor getCursorModifiedApplesList(){
		StringBuilder where = new StringBuilder()
				.append(GarreLorOpenHelper.COLUMN_APPLE_PARSE_ID).append(" IS NOT NULL AND ").append(GarreLorOpenHelper.COLUMN_APPLE_PARSE_ID).append(" != ? ");
		return database.query(GarreLorOpenHelper.APPLE_TABLE_NAME, GarreLorOpenHelper.getColumnsAppleTable(), where.toString(), new String[]{""}, null, null, null);
	}
	
	private Cursor getCursorServerApplesList(){
		StringBuilder where = new StringBuilder()
				.append(GarreLorOpenHelper.COLUMN_APPLE_PARSE_ID).append(" IS NOT NULL AND ").append(GarreLorOpenHelper.COLUMN_APPLE_PARSE_ID).append(" != ? ");
		return database.query(GarreLorOpenHelper.APPLE_TABLE_NAME, GarreLorOpenHelper.getColumnsAppleTable(), where.toString(), new String[]{""}, null, null, null);
	}
	
	private Cursor getCursorServerCompletedApplesList(){
		StringBuilder where = new StringBuilder()
				.append(GarreLorOpenHelper.COLUMN_RECORD_PARSE_ID).append(" IS NOT NULL AND ").append(GarreLorOpenHelper.COLUMN_RECORD_PARSE_ID).append(" != ? ");
		return database.query(GarreLorOpenHelper.COMPLETED_APPLES_TABLE_NAME, GarreLorOpenHelper.getColumnsCompletedApplesTable(), where.toString(), new String[]{""}, null, null, null, null);
	}
	
	private Cursor getCursorApple(long id){
		// The numeric id is placed straight into the selection, so the final clause reads like
		// "<id column> = 42".
		String where = " = "+id;
		return database.query(GarreLorOpenHelper.APPLE_TABLE_NAME, GarreLorOpenHelper.getColumnsAppleTable(), GarreLorOpenHelper.COLUMN_APPLE_ID+where, null, null, null, null);
	}
	
	private Cursor getCursorAppleByName(String appleTitle){
		StringBuilder where = new StringBuilder()
				.append(GarreLorOpenHelper.COLUMN_APPLE_TITLE).append(" = ? ");
		// Title match is exact. When several apples share a title, getAppleByName takes only the
		// first row the cursor returns.
		return database.query(GarreLorOpenHelper.APPLE_TABLE_NAME, GarreLorOpenHelper.getColumnsAppleTable(), where.toString(), new String[]{appleTitle}, null, null, null, null);
	}
	
	private Cursor getCursorCompletedApple(long id){
		String sql = " = "+id;
		return database.query(GarreLorOpenHelper.COMPLETED_APPLES_TABLE_NAME, GarreLorOpenHelper.getColumnsCompletedApplesTable(), GarreLorOpenHelper.COLUMN_COMPLETED_ITEM_ID+sql, null, null, null, null);
	}
	
	private Cursor getCursorCompletedAppleByParseId(String parseId){
		StringBuilder where = new StringBuilder()
				.append(GarreLorOpenHelper.COLUMN_RECORD_PARSE_ID).append(" = ? ");
				return database.query(GarreLorOpenHelper.COMPLETED_APPLES_TABLE_NAME, GarreLorOpenHelper.getColumnsCompletedApplesTable(), where.toString(), new String[]{parseId}, null, null, null);
	}
	
	private Cursor getCursorAppleByParseId(String parseId){
		StringBuilder where = new StringBuilder()
				.append(GarreLorOpenHelper.COLUMN_APPLE_PARSE_ID).append(" = ? ");
		return database.query(GarreLorOpenHelper.APPLE_TABLE_NAME, GarreLorOpenHelper.getColumnsAppleTable(), where.toString(), new String[]{parseId}, null, null, null);
	}
		
	private Cursor getCursorCompletedAppleItemsList(Apple apple){
		String sql = " = "+apple.getId();
		return database.query(GarreLorOpenHelper.COMPLETED_APPLES_TABLE_NAME, GarreLorOpenHelper.getColumnsCompletedApplesTable(), GarreLorOpenHelper.COLUMN_COMPLETED_ITEM_APPLE_ID+sql, null, null, null, null);
	}
	
	/**
	 * A later getInstance call reopens the database through open(). Calls that skip getInstance
	 * after this use the closed handle, and their exceptions are caught and logged.
	 */
	public void closeConnection(){
		synchronized (this) {
			if (null != database && database.isOpen()) {
				database.close();
			}
		}
	}
	
	/**
	 * Relies on dbApplesList from an earlier getApplesList call, sorted here by first time. For
	 * each apple whose next time is in the future: an unset (0) alarm becomes the next time, and a
	 * set alarm becomes the next time plus one repeat interval. Apples whose next time has passed
	 * keep their old alarm. The result holds the apples whose alarm is still after now. Example:
	 * with now=1000 and next=2000, the first call sets the alarm to 2000 and includes the apple. A
	 * second call moves it to 2000 plus one interval.
	 */
	public List<Apple> getNextAppleScheduleAlarm(){
		Log.i(getClass().getSimpleName(), "getNextAppleScheduleAlarm method is called");
		List<Apple> returnedApples = new ArrayList<Apple>();
		try{
			Log.i(getClass().getSimpleName(), "apples List"+dbApplesList);
			dbApplesList = alarmSortingManager.sortByFirstDateTime(dbApplesList);
			Calendar rightNow = Calendar.getInstance();
			if(dbApplesList != null && dbApplesList.size() > 0){
				long applesAlarmTime = 0;
				long applesNextTime = 0;
				long nowTime = rightNow.getTimeInMillis();
				for(Apple apple : dbApplesList){
					Log.i(getClass().getSimpleName(), "db apple title is "+apple.getTitle());
					applesNextTime = apple.getNextTime();
					Log.i(getClass().getSimpleName(), "apple next time is : "+ apple.getNextTime());
					Log.i(getClass().getSimpleName(), "apple now time is : "+ nowTime);
					Log.i(getClass().getSimpleName(), "apple alarm time is : "+ apple.getAppleScheduleAlarmTime());
					
					// The alarm is only changed when the next time lies in the future, so overdue
					// apples keep their previous alarm value.
					if(applesNextTime > nowTime && apple.getAppleScheduleAlarmTime() == 0){
						applesAlarmTime = applesNextTime;
						apple.setAppleScheduleAlarmTime(applesAlarmTime);
					}else if(applesNextTime > nowTime && apple.getAppleScheduleAlarmTime() != 0){
						applesAlarmTime = calculateAppleNextScheduleAlarmTime(apple);
						apple.setAppleScheduleAlarmTime(applesAlarmTime);
					}
					Log.i(getClass().getSimpleName(), "apple next schedule alarm is : "+ apple.getAppleScheduleAlarmTime());
					
					// The filter is applied after the update, so an apple whose alarm was just
					// pushed forward is included even if its old alarm had passed.
					if(apple.getAppleScheduleAlarmTime() > nowTime){
						returnedApples.add(apple);
						Log.i(getClass().getSimpleName(), "first check, apple schedule alarm time : ");
					}else if(apple.getAppleScheduleAlarmTime() <= nowTime){
						if(returnedApples.contains(apple)){
							returnedApples.remove(apple);
						}
						Log.i(getClass().getSimpleName(), "second check, apple schedule alarm time : ");
					}
					
				}
			}
			
			for(int i = 0; i < returnedApples.size(); i++){
				Log.i(getClass().getSimpleName(), "returned apple title is : "+returnedApples.get(i).getTitle());
			}
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return returnedApples;
	}
	
	/**
	 * Resets the apple's alarm to its next time before adding, so the result always equals the
	 * next time plus one interval, whatever the alarm was before. Example: next time = day 10,
	 * 09:00, with WEEKLY and repeatNum 2, gives day 24, 09:00. A repeat type not listed leaves the
	 * result equal to the next time.
	 */
	private long calculateAppleNextScheduleAlarmTime(Apple apple){
		Calendar calValue = Calendar.getInstance();
		apple.setAppleScheduleAlarmTime(apple.getNextTime());
		calValue.setTimeInMillis(apple.getAppleScheduleAlarmTime());
		try{
			if(apple.getRepeat() == Repeat.MINUTE.getRepeatAsInteger()){
				int min = apple.getRepeatNum();
				calValue.add(Calendar.MINUTE, min);
			}else if(apple.getRepeat() == Repeat.HOUR.getRepeatAsInteger()){
				int hours = apple.getRepeatNum();
				// Calendar.HOUR and HOUR_OF_DAY give the same result when adding, so this matches
				// editAppleNextTime.
				calValue.add(Calendar.HOUR, hours);
			}else if(apple.getRepeat() == Repeat.DAILY.getRepeatAsInteger()){
				int days = apple.getRepeatNum();
				calValue.add(Calendar.DAY_OF_MONTH, days);
			}else if(apple.getRepeat() == Repeat.WEEKLY.getRepeatAsInteger()){
				// Weeks are converted to days, so a count of 3 adds 21 days.
				int weeks = apple.getRepeatNum()*7;
				calValue.add(Calendar.DAY_OF_MONTH, weeks);
			}else if(apple.getRepeat() == Repeat.MONTHLY.getRepeatAsInteger()){
				int months = apple.getRepeatNum();
				// Calendar clamps to the month's last day, so Jan 31 plus 1 month becomes Feb 28
				// or 29.
				calValue.add(Calendar.MONTH, months);
			}else if(apple.getRepeat() == Repeat.YEARLY.getRepeatAsInteger()){
				int years = apple.getRepeatNum();
				calValue.add(Calendar.YEAR, years);
			}
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return calValue.getTimeInMillis();
	}
	
	public int updateApple(Apple apple){
		int rowsUpdated = 0;
		try{
			ContentValues values = new ContentValues();
			fillAppleContentValues(apple, values);			
			// Matches on the apple's id. It returns 0 when no row has that id or an exception
			// occurs.
			rowsUpdated = database.update(GarreLorOpenHelper.APPLE_TABLE_NAME, values, GarreLorOpenHelper.COLUMN_APPLE_ID+" = ? ", new String[]{String.valueOf(apple.getId())});
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return rowsUpdated;
	}
	
	/**
	 * Writes all record fields back to the row with the record's own id. It gives the same result
	 * as updateCompletedAppleRecord.
	 */
	public int updateCompletedApple(CompletedApples completedApples, Apple apple){
		int rowsUpdated = 0;
		try{
			ContentValues values = new ContentValues();
			fillCompletedAppleContentValues(completedApples, values, apple);			
			rowsUpdated = database.update(GarreLorOpenHelper.COMPLETED_APPLES_TABLE_NAME, values, GarreLorOpenHelper.COLUMN_COMPLETED_ITEM_ID+" = ? ", new String[]{String.valueOf(completedApples.getId())});
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return rowsUpdated;
	}
	
	public int updateCompletedAppleRecord(CompletedApples completedApple, Apple apple){
		int rowsUpdated = 0;
		try{
			ContentValues values = new ContentValues();
			fillCompletedAppleContentValues(completedApple, values, apple);			
			rowsUpdated = database.update(GarreLorOpenHelper.COMPLETED_APPLES_TABLE_NAME, values, GarreLorOpenHelper.COLUMN_COMPLETED_ITEM_ID+" = ? ", new String[]{String.valueOf(completedApple.getId())});
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return rowsUpdated;
	}
	
	public int deleteApple(Apple apple){
		int deletedApples = 0;
		try{
			// Removes only the apple row. Its completion records are not deleted here.
			deletedApples = database.delete(GarreLorOpenHelper.APPLE_TABLE_NAME, GarreLorOpenHelper.COLUMN_APPLE_ID+" = ?", new String[]{String.valueOf(apple.getId())});
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return deletedApples;
	}
	
	public int deleteCompletedAppleRecord(CompletedApples completedApple){
		int deletedCompletedApples = 0;
		try{
			deletedCompletedApples = database.delete(GarreLorOpenHelper.COMPLETED_APPLES_TABLE_NAME, GarreLorOpenHelper.COLUMN_COMPLETED_ITEM_ID+" = ?", new String[]{String.valueOf(completedApple.getId())});
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return deletedCompletedApples;
	}
	
	/**
	 * Returns null when no row has this id or the query fails.
	 */
	public Apple getAppleById(long id){
		Apple apple = null;
		try{
			Cursor appleCursor = getCursorApple(id);
			if(appleCursor.moveToFirst()){
				apple = new Apple();
				fillAppleFromCursor(appleCursor, apple);
			}
			appleCursor.close();
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return apple;
	}
	
	public Apple getAppleByName(String appleTitle){
		Apple returnedApple = null;
		try{
			Cursor appleCursor = getCursorAppleByName(appleTitle);
			if(appleCursor.moveToFirst()){
				returnedApple = new Apple();
				fillAppleFromCursor(appleCursor, returnedApple);
			}
			appleCursor.close();
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return returnedApple;
	}
	
	public CompletedApples getCompletedAppleById(long id){
		CompletedApples completedApple = null;
		try{
			Cursor completedAppleCursor = getCursorCompletedApple(id);
			if(completedAppleCursor.moveToFirst()){
				completedApple = new CompletedApples();
				fillCompletedAppleFromCursor(completedAppleCursor, completedApple);
			}
			completedAppleCursor.close();
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return completedApple;
	}
	
	/**
	 * Returns the first record with this exact parse id, or null when there is none.
	 */
	public CompletedApples getCompletedAppleByParseId(String parseId){
		CompletedApples completedApple = null;
		try{
			Cursor completedAppleCursor = getCursorCompletedAppleByParseId(parseId);
			if(completedAppleCursor.moveToFirst()){
				completedApple = new CompletedApples();
				fillCompletedAppleFromCursor(completedAppleCursor, completedApple);
			}
			completedAppleCursor.close();
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return completedApple;
	}
	
	public Apple getAppleByParseId(String parseId){
		Apple apple = null;
		try{
			Cursor appleCursor = getCursorAppleByParseId(parseId);
			if(appleCursor.moveToFirst()){
				apple = new Apple();
				fillAppleFromCursor(appleCursor, apple);
			}
			appleCursor.close();
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return apple;
	}
	
	/**
	 * Advances the next time by one repeat interval, counted from the given calendar's time, or
	 * from now when value is null, then saves the whole apple with updateApple. Example: value =
	 * the 5th at 10:00 with DAILY and repeatNum 3 sets the next time to the 8th at 10:00. An
	 * unrecognised repeat type stores the starting time without adding anything.
	 */
	public void editAppleNextTime(Apple apple, Calendar value){
		//updating next time plus one repeat
		try{
			int num = apple.getRepeatNum();
			int type = apple.getRepeat();
			Calendar newNextTime = Calendar.getInstance();
			if(value != null){
				// Copies only the milliseconds into a new calendar, so the caller's Calendar is
				// not changed by the add below.
				newNextTime.setTimeInMillis(value.getTimeInMillis());
			}			
			if(type == Repeat.MINUTE.getRepeatAsInteger()){
				Log.i(getClass().getSimpleName(), "Calendar val before : "+new Date(newNextTime.getTimeInMillis()));
				newNextTime.add(Calendar.MINUTE, num);
				Log.i(getClass().getSimpleName(), "Calendar val after : "+new Date(newNextTime.getTimeInMillis()));
			}else if(type == Repeat.HOUR.getRepeatAsInteger()){
				newNextTime.add(Calendar.HOUR_OF_DAY, num);
			}else if(type == Repeat.DAILY.getRepeatAsInteger()){
				newNextTime.add(Calendar.DAY_OF_MONTH, num);
			}else if(type == Repeat.WEEKLY.getRepeatAsInteger()){
				int weeks = num*7;
				newNextTime.add(Calendar.DAY_OF_MONTH, weeks);
			}else if(type == Repeat.MONTHLY.getRepeatAsInteger()){
				newNextTime.add(Calendar.MONTH, num);
			}else if(type == Repeat.YEARLY.getRepeatAsInteger()){
				newNextTime.add(Calendar.YEAR, num);
			}
			Log.d(getClass().getSimpleName(), "editAppleNextTime setNextTime");
			apple.setNextTime(newNextTime.getTimeInMillis());
			// The new next time is set on the passed apple before the write, so the caller's
			// object changes even if the update affects no row.
			updateApple(apple);
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
			
	}
}
