/*
 * Acts as a process-wide SQLite helper storing apples in two tables with identical columns, future
 * and late, plus a table of finished-apple records. Each method opens the database, runs one query
 * or write, and builds models from cursor columns read by position. Column order in onCreate must
 * therefore match the get indices used. Apple rows are found, edited and deleted by title, and
 * records link to their apple by that same title, while single records are removed by _id. Raising
 * DATABASE_VERSION drops and recreates every table, discarding stored data.
 */
package com.garreLor.manager

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.garreLor.model.Apple
import com.garreLor.model.AppleRecord

/***
 * SQLite open helper to handle all Database queries and transactions
 * @constructor
 * Creates database with 3-Tables named
 * @property TITLE_COL = Apple's Name.
 * @property START_DATE_COL = Apple's start date.
 * @property END_DATE_COL = Apple's end date.
 * @property TIME_INTERVAL_COL = Apple's countdown time in millis.
 * @property REPEATED_TIMES_COL = Counter for Apple's repetition.
 * @property IMAGE_COL = Apple's assigned integer for thumbnail.
 * @property ID_COL = Apple's ID in DB.
 * @property TIME_REMAINING_COL = Apple's set time remaining in the Record Dialog Fragment. (can be a string formatted)
 * @property FINISH_DATE_COL = Apple's finish date in the Record Dialog Fragment.
 * @property RECORD_NOTE_COL = Apple's editable note in the Record Dialog Fragment.
 * @property APPLE_TYPE_COL = the apple type of the Recorded Apple.
 */
class DatabaseManager private constructor(context: Context) : SQLiteOpenHelper(
    context,
    DATABASE_NAME,
    null,
    DATABASE_VERSION
) {

    override fun onCreate(db: SQLiteDatabase) {
        // Column positions for both apple tables: _id 0, title 1, startDate 2, endDate 3,
        // timeInterval 4, repeatedTimes 5, image 6. Every Apple(...) built below reads these
        // indices. The declared type LONG gives NUMERIC affinity, which keeps millisecond values
        // as integers.
        db.execSQL(
            "CREATE TABLE $FUTURE_TABLE_NAME($ID_COL INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "$TITLE_COL TEXT,$START_DATE_COL LONG,$END_DATE_COL LONG,$TIME_INTERVAL_COL LONG,$REPEATED_TIMES_COL INTEGER,$IMAGE_COL INTEGER)"
        )

        db.execSQL(
            "CREATE TABLE $LATE_TABLE_NAME($ID_COL INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "$TITLE_COL TEXT,$START_DATE_COL LONG,$END_DATE_COL LONG,$TIME_INTERVAL_COL LONG,$REPEATED_TIMES_COL INTEGER,$IMAGE_COL INTEGER)"
        )

        // Record positions: _id 0, title 1, finishDate 2, recordNote 3, timeInterval 4, appleType
        // 5, timeRemaining 6. getAppleRecords depends on this order.
        db.execSQL(
            "CREATE TABLE $APPLE_RECORD_TABLE($ID_COL INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "$TITLE_COL TEXT,$FINISH_DATE_COL LONG,$RECORD_NOTE_COL TEXT,$TIME_INTERVAL_COL " +
                    "LONG,$APPLE_TYPE_COL TEXT,$TIME_REMAINING_COL LONG)"
        )
    }

    /**
     * Any version increase drops all three tables before recreating them, so every apple and
     * record is lost rather than migrated.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $FUTURE_TABLE_NAME")
        db.execSQL("DROP TABLE IF EXISTS $LATE_TABLE_NAME")
        db.execSQL("DROP TABLE IF EXISTS $APPLE_RECORD_TABLE")
        onCreate(db)
    }

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that read it in
         * the unlocked fast path.
         */
        @Volatile
        private var instance: DatabaseManager? = null

        /**
         * Uses double-checked locking, so only the first caller builds the helper. Later calls
         * ignore their context argument.
         */
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: DatabaseManager(context).also { instance = it }
            }

        private const val DATABASE_NAME = "Apple"
        /**
         * Changing this number triggers onUpgrade on the next open, which wipes the tables.
         */
        private const val DATABASE_VERSION = 9

        private const val FUTURE_TABLE_NAME = "futureApplesTable"
        private const val LATE_TABLE_NAME = "lateApplesTable"
        private const val APPLE_RECORD_TABLE = "appleRecordTable"
        private const val TITLE_COL = "title"
        private const val START_DATE_COL = "startDate"
        private const val END_DATE_COL = "endDate"
        private const val TIME_INTERVAL_COL = "timeInterval"
        private const val REPEATED_TIMES_COL = "repeatedTimes"
        private const val IMAGE_COL = "image"
        private const val ID_COL = "_id"
        private const val TIME_REMAINING_COL = "timeRemaining"
        private const val FINISH_DATE_COL = "finishDate"
        private const val RECORD_NOTE_COL = "recordNote"
        private const val APPLE_TYPE_COL = "appleType"
    }

    /*APPLE RECORDS---------------------------------------------------------------------------*/
    /**
     * Generates a list of Apple Records from Database
     * @param appleTitle current title Apple from Record.
     * @return list of Apple Records attached to current pressed apple from Home Screen.
     */
    fun getAppleRecords(appleTitle: String): ArrayList<AppleRecord> {
        val db = this.readableDatabase
        val appleRecordModelArrayList = ArrayList<AppleRecord>()
        // on below line we are creating a cursor with query to read data from database.
        val cursorAppleRecords: Cursor = db.rawQuery(
            "SELECT * FROM $APPLE_RECORD_TABLE WHERE title = ?",
            arrayOf(appleTitle)
        )
        // moving our cursor to first position.
        if (cursorAppleRecords.moveToFirst()) {
            // Columns are passed in the order 0, 1, 6, 2, 4, 5, 3, that is _id, title,
            // timeRemaining, finishDate, timeInterval, appleType, recordNote. AppleRecord's
            // constructor must take its arguments in this order. When no title matches,
            // moveToFirst is false and the list is empty.
            do {
                // on below line we are adding the data from cursor to our array list.
                appleRecordModelArrayList.add(
                    AppleRecord(
                        cursorAppleRecords.getInt(0),
                        cursorAppleRecords.getString(1),
                        cursorAppleRecords.getLong(6),
                        cursorAppleRecords.getLong(2),
                        cursorAppleRecords.getLong(4),
                        cursorAppleRecords.getString(5),
                        cursorAppleRecords.getString(3)
                    )
                )
            } while (cursorAppleRecords.moveToNext()) // moving our cursor to next.
        }
        // at last closing our cursor
        // and returning our array list.
        cursorAppleRecords.close()
        return appleRecordModelArrayList
    }

    /**
     * Add new record row to Database, Table=AppleRecord
     * @param apple
     * @param appleType Future/Late apple type of the recorded Apple
     */
    fun addAppleRecord(apple: Apple, appleType: String) {
        val db = this.writableDatabase
        val contentValues = ContentValues()
        val currentMillis = System.currentTimeMillis()
        // Time left at completion is endDate minus now. For example, an endDate of 10:00:00
        // finished at 09:59:00 gives 60000; finishing after the end date gives a negative value.
        val differenceTime = apple.endDate - currentMillis
        contentValues.apply {
            put(TITLE_COL, apple.title)
            put(TIME_REMAINING_COL, differenceTime)
            // The same currentMillis feeds both values, so the finish date and the remaining time
            // agree exactly.
            put(FINISH_DATE_COL, currentMillis)
            // The note starts empty; addRecordNote fills it later by record id.
            put(RECORD_NOTE_COL, "")
            put(TIME_INTERVAL_COL, apple.timeInterval)
            put(APPLE_TYPE_COL, appleType)
        }
        db.insert(APPLE_RECORD_TABLE, null, contentValues)
    }

    /**
     * Deletes every record whose title matches exactly, for instance when an apple is removed.
     */
    fun deleteAppleRecords(title: String) {
        val db = this.writableDatabase
        db.delete(APPLE_RECORD_TABLE, "title = ?", arrayOf(title))
    }

    fun addRecordNote(appleRecordId: Int, note: String) {
        val db = this.writableDatabase
        val contentValues = ContentValues()
        contentValues.put(RECORD_NOTE_COL, note)
        // Only the note column changes. An id that matches no row updates nothing.
        db.update(APPLE_RECORD_TABLE, contentValues, "_id = ?", arrayOf(appleRecordId.toString()))
    }

    fun editRecord(oldTitle: String, apple: Apple) {
        val db = this.writableDatabase
        val values = ContentValues()
        values.put(TITLE_COL, apple.title)
        // Renames every record of oldTitle so the records stay linked to a renamed apple. No other
        // column changes.
        db.update(APPLE_RECORD_TABLE, values, "title = ?", arrayOf(oldTitle))
    }

    fun deleteSingleAppleRecord(appleRecord: AppleRecord) {
        val db = this.writableDatabase
        // Deletes the row with this record's id. deleteCurrentRecord below does the same from a
        // bare id.
        db.delete(APPLE_RECORD_TABLE, "_id = ?", arrayOf(appleRecord.id.toString()))
    }

    fun deleteCurrentRecord(appleRecordId: Int) {
        val db = this.writableDatabase
        db.delete(APPLE_RECORD_TABLE, "_id = ?", arrayOf(appleRecordId.toString()))
    }


    /*FUTURE APPLE / DATABASE TABLE1----------------------------------------------------------*/

    /**
     * List of futureApplesTable COL=TITLE_COL
     * @return list of Apple titles stored in DB.
     */
    fun listOfFutureAppleTitles(): ArrayList<String> {
        val db = this.readableDatabase
        val appleTitles = ArrayList<String>()
        // There is no ORDER BY, so titles come back in whatever order SQLite returns.
        val cursorApples: Cursor = db.rawQuery("SELECT * FROM " + FUTURE_TABLE_NAME, null)
        if (cursorApples.moveToFirst()) {
            do {
                appleTitles.add(cursorApples.getString(1))
            } while (cursorApples.moveToNext())
        }
        cursorApples.close()
        return appleTitles
    }

    fun listOfFutureApples(): ArrayList<Apple> {
        val db = this.readableDatabase
        val appleModelArrayList = ArrayList<Apple>()
        // Sorted by endDate ascending, so the apple due soonest comes first.
        val cursorApples: Cursor =
            db.rawQuery("SELECT * FROM " + FUTURE_TABLE_NAME + " ORDER BY " + END_DATE_COL + " ASC", null)
        if (cursorApples.moveToFirst()) {
            do {
                appleModelArrayList.add(
                    Apple(
                        cursorApples.getInt(0),
                        cursorApples.getString(1),
                        cursorApples.getLong(2),
                        cursorApples.getLong(3),
                        cursorApples.getLong(4),
                        cursorApples.getInt(5),
                        cursorApples.getInt(6)
                    )
                )
            } while (cursorApples.moveToNext())
        }
        cursorApples.close()
        return appleModelArrayList
    }

    fun addFutureApple(apple: Apple) {
        val db = this.writableDatabase
        val values = ContentValues()
        values.apply {
            put(TITLE_COL, apple.title)
            put(START_DATE_COL, apple.startDate)
            put(END_DATE_COL, apple.endDate)
            put(TIME_INTERVAL_COL, apple.timeInterval)
            put(REPEATED_TIMES_COL, apple.repeatedTimes)
            put(IMAGE_COL, apple.image)
        }
        // The id is left out so AUTOINCREMENT assigns it. The schema does not make titles unique,
        // so every title-keyed method affects all rows sharing a title.
        db.insert(FUTURE_TABLE_NAME, null, values)
    }

    fun deleteFutureAppleByTitle(title: String) {
        val db = this.writableDatabase
        db.delete(FUTURE_TABLE_NAME, "$TITLE_COL = ?", arrayOf(title))
    }

    fun addFutureAppleRepeat(apple: Apple) {
        val db = this.writableDatabase
        val values = ContentValues()
        values.apply {
            // Stores the caller's repeatedTimes plus one rather than incrementing in SQL. The
            // passed apple must therefore carry the current count: 3 is stored as 4.
            put(REPEATED_TIMES_COL, apple.repeatedTimes + 1)
        }
        db.update(FUTURE_TABLE_NAME, values, "$TITLE_COL = ?", arrayOf(apple.title))
    }

    fun removeFutureAppleRepeat(apple: Apple) {
        val db = this.writableDatabase
        val values = ContentValues()
        values.apply {
            // Likewise stores the caller's count minus one, so 0 is written as -1.
            put(REPEATED_TIMES_COL, apple.repeatedTimes - 1)
        }
        db.update(FUTURE_TABLE_NAME, values, "$TITLE_COL = ?", arrayOf(apple.title))
    }

    fun updateFutureAppleEndDate(apple: Apple) {
        val db = this.writableDatabase
        val values = ContentValues()
        values.apply {
            // Restarts the deadline from now. With an interval of 3600000, the end date becomes
            // the current time plus one hour.
            put(END_DATE_COL, (System.currentTimeMillis() + apple.timeInterval))
        }
        db.update(FUTURE_TABLE_NAME, values, "$TITLE_COL = ?", arrayOf(apple.title))
    }

    fun updateFutureAppleStartDate(apple: Apple) {
        val db = this.writableDatabase
        val values = ContentValues()
        values.apply {
            // Only the start date is reset to now; the end date changes solely through
            // updateFutureAppleEndDate.
            put(START_DATE_COL, System.currentTimeMillis())
        }
        db.update(FUTURE_TABLE_NAME, values, "$TITLE_COL = ?", arrayOf(apple.title))
    }

    fun clearAllFutureApples() {
        val db = this.writableDatabase
        // Removes every row but keeps the AUTOINCREMENT counter, so new ids continue after the old
        // highest.
        db.execSQL("DELETE FROM $FUTURE_TABLE_NAME")
    }

    fun editFutureApple(oldTitle: String, apple: Apple) {
        val db = this.writableDatabase
        val values = ContentValues()
        // repeatedTimes and image are not touched. The WHERE uses oldTitle so a rename finds the
        // row, but record rows keep the old title unless editRecord is also called.
        values.apply {
            put(TITLE_COL, apple.title)
            put(START_DATE_COL, apple.startDate)
            put(END_DATE_COL, apple.endDate)
            put(TIME_INTERVAL_COL, apple.timeInterval)
        }
        db.update(FUTURE_TABLE_NAME, values, "$TITLE_COL = ?", arrayOf(oldTitle))
    }

    fun getFutureAppleByTitle(appleTitle: String): Apple {
        val db = this.readableDatabase
        val cursor: Cursor =
            db.rawQuery("SELECT * FROM $FUTURE_TABLE_NAME WHERE $TITLE_COL = ?", arrayOf(appleTitle))
        // Expects a matching row. With none, the cursor is not on a row and the get calls throw;
        // with duplicate titles, the first row returned is used.
        cursor.moveToPosition(0)
        val apple = Apple(
            cursor.getInt(0),
            cursor.getString(1),
            cursor.getLong(2),
            cursor.getLong(3),
            cursor.getLong(4),
            cursor.getInt(5),
            cursor.getInt(6)
        )
        cursor.close()
        return apple
    }

    /*LATE APPLE / DATABASE TABLE2-----------------------------------------------------------*/
    fun listOfLateApples(): ArrayList<Apple> {
        val db = this.readableDatabase
        val appleModelArrayList = ArrayList<Apple>()
        // Uses the same column positions and endDate ordering as listOfFutureApples, applied to
        // the late table.
        val cursorApples: Cursor = db.rawQuery("SELECT * FROM $LATE_TABLE_NAME ORDER BY $END_DATE_COL ASC", null)
        if (cursorApples.moveToFirst()) {
            do {
                appleModelArrayList.add(
                    Apple(
                        cursorApples.getInt(0),
                        cursorApples.getString(1),
                        cursorApples.getLong(2),
                        cursorApples.getLong(3),
                        cursorApples.getLong(4),
                        cursorApples.getInt(5),
                        cursorApples.getInt(6)
                    )
                )
            } while (cursorApples.moveToNext())
        }
        cursorApples.close()
        return appleModelArrayList

    }

    fun listOfLateAppleTitles(): ArrayList<String> {
        val db = this.readableDatabase
        val appleTitles = ArrayList<String>()
        // Unordered, like the future-title list.
        val cursorApples: Cursor = db.rawQuery("SELECT * FROM $LATE_TABLE_NAME", null)
        if (cursorApples.moveToFirst()) {
            do {
                appleTitles.add(cursorApples.getString(1))
            } while (cursorApples.moveToNext())
        }
        cursorApples.close()
        return appleTitles

    }

    fun addLateApple(apple: Apple) {
        val db = this.writableDatabase
        val values = ContentValues()
        values.apply {
            put(TITLE_COL, apple.title)
            put(START_DATE_COL, apple.startDate)
            put(END_DATE_COL, apple.endDate)
            put(TIME_INTERVAL_COL, apple.timeInterval)
            put(REPEATED_TIMES_COL, apple.repeatedTimes)
            put(IMAGE_COL, apple.image)
        }
        // Copies every column except _id, so a new late id is assigned even when the apple came
        // from the future table.
        db.insert(LATE_TABLE_NAME, null, values)
    }

    fun deleteLateAppleByTitle(title: String) {
        val db = this.writableDatabase
        // Removes all late rows with this title. Records are kept unless deleteAppleRecords is
        // called.
        db.delete(LATE_TABLE_NAME, "$TITLE_COL = ?", arrayOf(title))
    }

    fun clearAllLateApples() {
        val db = this.writableDatabase
        // Clears the table while keeping its AUTOINCREMENT counter.
        db.execSQL("DELETE FROM $LATE_TABLE_NAME")
    }

    fun editLateApple(oldTitle: String, apple: Apple) {
        val db = this.writableDatabase
        val values = ContentValues()
        values.apply {
            put(TITLE_COL, apple.title)
            put(START_DATE_COL, apple.startDate)
            put(END_DATE_COL, apple.endDate)
            put(TIME_INTERVAL_COL, apple.timeInterval)
        }
        // Changes title, dates and interval only, keyed by the old title.
        db.update(LATE_TABLE_NAME, values, "$TITLE_COL = ?", arrayOf(oldTitle))
    }

    fun removeLateAppleRepeat(apple: Apple) {
        val db = this.writableDatabase
        val values = ContentValues()
        values.apply {
            // Writes the caller's count minus one, so the passed apple must be current. A count of
            // 0 is stored as -1.
            put(REPEATED_TIMES_COL, apple.repeatedTimes - 1)
        }
        db.update(LATE_TABLE_NAME, values, "$TITLE_COL = ?", arrayOf(apple.title))
    }

    fun getLateAppleByTitle(appleTitle: String): Apple {
        val db = this.readableDatabase
        val cursor: Cursor =
            db.rawQuery("SELECT * FROM $LATE_TABLE_NAME WHERE $TITLE_COL = ?", arrayOf(appleTitle))
        // moveToFirst matches moveToPosition(0) in the future lookup. The same no-row and
        // duplicate-title rules apply.
        cursor.moveToFirst()
        val apple = Apple(
            cursor.getInt(0),
            cursor.getString(1),
            cursor.getLong(2),
            cursor.getLong(3),
            cursor.getLong(4),
            cursor.getInt(5),
            cursor.getInt(6)
        )
        cursor.close()
        return apple
    }

}
