/*
 * Holds the database file name, the schema version and the table and column name strings shared by
 * the SQL layer, all as constants with no behaviour. Interface fields are implicitly public,
 * static and final, so any class can read them. The completed-apples table is stored under the
 * name "Record".
 */
package com.garreLor.sql;

public interface DatabaseNamesList {
	
	static final int DATABASE_VERSION = 1;
	static final String DATABASE_NAME = "GarreLor.db";
	
	/*Apple Table properties*/
	static final String APPLE_TABLE_NAME = "Apple";
	static final String COLUMN_APPLE_ID = "apple_id";
	static final String COLUMN_APPLE_TITLE = "apple_title";
	static final String COLUMN_APPLE_REPEAT = "apple_repeat";
	static final String COLUMN_APPLE_REPEAT_NUM = "apple_repeat_num";
	static final String COLUMN_APPLE_FIRST_TIME = "apple_first_time";
	/**
	 * The stored column name differs from the constant's wording, so SQL must always go through
	 * this constant rather than a literal.
	 */
	static final String COLUMN_APPLE_NEXT_TIME = "apple_next_done_time";
	static final String COLUMN_APPLE_PARSE_ID = "apple_parse_id";
	static final String COLUMN_APPLE_MODIFIED = "apple_modified";
	
	/*Completed Apple Table properties*/
	static final String COMPLETED_APPLES_TABLE_NAME = "Record";
	static final String COLUMN_COMPLETED_ITEM_ID = "completed_item_id";
	static final String COLUMN_COMPLETED_ITEM_DATETIME = "completed_item_date_time";
	static final String COLUMN_COMPLETED_ITEM_APPLE_ID = "completed_item_apple_id";
	static final String COLUMN_RECORD_START_DATE = "record_start_date";
	static final String COLUMN_RECORD_LATE_PERCENTAGE = "record_late_percentage";
	static final String COLUMN_RECORD_PARSE_ID = "record_parse_id";
	static final String COLUMN_COMPLETED_APPLE_NOTE = "completed_apple_note";
	
	static final String COLUMN_RECORD_APPLE_TITLE = "completed_item_apple";
	
	static final String COLUMN_LOGIN_USER_ID = "login_user_id";
}
