/*
 * Creates the app's SQLite schema and names the column sets that cursor readers ask for. The
 * database name, the version and every table and column name come from the DatabaseNamesList
 * interface it implements. onCreate runs only when the database file does not exist yet, so
 * changing its statements affects new installs alone.
 */
package com.garreLor.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens GarreLor.db with the Apple and Record tables. Ids are AUTOINCREMENT, so an insert's
 * rowid is the new row's id.
 */
public class GarreLorOpenHelper extends SQLiteOpenHelper implements DatabaseNamesList {

	public GarreLorOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + APPLE_TABLE_NAME + " ("
				+ COLUMN_APPLE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ COLUMN_APPLE_TITLE + " TEXT, "
				+ COLUMN_APPLE_REPEAT + " INTEGER, "
				+ COLUMN_APPLE_REPEAT_NUM + " INTEGER, "
				+ COLUMN_APPLE_FIRST_TIME + " INTEGER, "
				+ COLUMN_APPLE_NEXT_TIME + " INTEGER, "
				+ COLUMN_APPLE_PARSE_ID + " TEXT, "
				+ COLUMN_APPLE_MODIFIED + " INTEGER)");
		// A Record row points to its apple only through the apple id column, with no foreign key
		// declared, so deleting an apple does not remove its records by itself.
		db.execSQL("CREATE TABLE " + COMPLETED_APPLES_TABLE_NAME + " ("
				+ COLUMN_COMPLETED_ITEM_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ COLUMN_COMPLETED_ITEM_DATETIME + " INTEGER, "
				+ COLUMN_COMPLETED_ITEM_APPLE_ID + " INTEGER, "
				+ COLUMN_RECORD_START_DATE + " INTEGER, "
				+ COLUMN_RECORD_LATE_PERCENTAGE + " REAL, "
				+ COLUMN_RECORD_PARSE_ID + " TEXT, "
				+ COLUMN_COMPLETED_APPLE_NOTE + " TEXT, "
				+ COLUMN_RECORD_APPLE_TITLE + " TEXT)");
	}

	/**
	 * Only version 1 exists.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Columns read by AppleDatabaseHelper.fillAppleFromCursor.
	 */
	public static String[] getColumnsAppleTable() {
		// This order is the cursor's column order, and a reader that goes by index must match it;
		// COLUMN_APPLE_NEXT_TIME comes last here although the table creates it before the parse
		// id.
		return new String[]{COLUMN_APPLE_ID, COLUMN_APPLE_TITLE, COLUMN_APPLE_REPEAT, COLUMN_APPLE_REPEAT_NUM,
				COLUMN_APPLE_FIRST_TIME, COLUMN_APPLE_PARSE_ID, COLUMN_APPLE_MODIFIED, COLUMN_APPLE_NEXT_TIME};
	}

	/**
	 * Columns read by AppleDatabaseHelper.fillCompletedAppleFromCursor.
	 */
	public static String[] getColumnsCompletedApplesTable() {
		// Leaves out the late-percentage and apple-title columns that onCreate adds to the record
		// table, so a cursor built from this projection cannot read them.
		return new String[]{COLUMN_COMPLETED_ITEM_ID, COLUMN_COMPLETED_ITEM_DATETIME, COLUMN_COMPLETED_ITEM_APPLE_ID,
				COLUMN_RECORD_START_DATE, COLUMN_RECORD_PARSE_ID, COLUMN_COMPLETED_APPLE_NOTE};
	}
}
