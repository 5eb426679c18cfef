/*
 * Opens or creates a SQLite file that holds a log table and an event table. Both tables use an
 * integer id key and text columns for date, time, tag, timestamp and text, and the log table adds
 * a detail flag column. init gets the writable handle through the nested helper. The helper
 * creates both tables on first open and, when the stored schema version is older, drops and
 * recreates them, which discards the existing rows.
 */
package com.samsung.phoebus.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * SQLite database abstraction class
 */

public class Database {
    public static final String TABLE_NAME_LOG = "LogsTable";
    public static final String TABLE_NAME_EVENT = "EventTable";
    private static final String dbName = "PhoebusDB.db";
    private static final String KEY_ID = "_ID";
    private static final String KEY_DATE_CREATED = "_DATE";
    private static final String KEY_TIME = "_TIME";
    private static final String KEY_TAG = "_TAG";
    private static final String KEY_TIME_STAMP = "_TIME_STAMP";
    private static final String KEY_DETAIL_FLAG = "_DETAIL_FLAG";
    private static final String KEY_LOG_TEXT = "_LOGS";
    private static final String CREATE_TABLE_LOG = "CREATE TABLE " + TABLE_NAME_LOG + "(" + KEY_ID + " INTEGER PRIMARY KEY , " + KEY_DATE_CREATED + " TEXT , " + KEY_TIME + " TEXT , "+ KEY_DETAIL_FLAG + " TEXT , " + KEY_TAG + " TEXT , " + KEY_TIME_STAMP + " TEXT ," + KEY_LOG_TEXT + " TEXT )";
    private static final String CREATE_TABLE_EVENT = "CREATE TABLE " + TABLE_NAME_EVENT + "(" + KEY_ID + " INTEGER PRIMARY KEY , " + KEY_DATE_CREATED + " TEXT , " + KEY_TIME + " TEXT , " + KEY_TAG + " TEXT , " + KEY_TIME_STAMP + " TEXT ," + KEY_LOG_TEXT + " TEXT )";
    /**
     * Raising this number makes the helper run onUpgrade on existing files, which deletes every
     * stored log and event row.
     */
    private static final int version = 5;
    private SQLiteDatabase writableDatabase;
    private ArrayList<ContentValues> valuesLog = new ArrayList<>();
    private ArrayList<ContentValues> valuesEvent = new ArrayList<>();

    /**
     * Must run before writableDatabase is used. If the global context is not set yet, it returns
     * early and leaves the handle null. getWritableDatabase may create or upgrade the file on the
     * calling thread.
     */
    public void init() {
        Context context = GlobalConstant.getGlobalContext();
        if (context == null) {
            return;
        }
        SQLiteOpenHelper dbHelper = new OpenHelper(context, dbName, null, version);
        writableDatabase = dbHelper.getWritableDatabase();
    }

    /**
     * Helper class for the database
     */
    private static class OpenHelper extends SQLiteOpenHelper {
        private OpenHelper(Context context, String name,SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            sqLiteDatabase.execSQL(CREATE_TABLE_LOG);
            sqLiteDatabase.execSQL(CREATE_TABLE_EVENT);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_LOG);
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_EVENT);
            onCreate(sqLiteDatabase);
        }

        @Override
        public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            try {
                sqLiteDatabase.execSQL(CREATE_TABLE_LOG);
                sqLiteDatabase.execSQL(CREATE_TABLE_EVENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
