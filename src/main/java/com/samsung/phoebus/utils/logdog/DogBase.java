/*
 * Keeps a capped log table in a SQLite file, opened lazily with the global application context.
 * Callers insert rows of level, tag, key, time and message, and an after-insert trigger trims the
 * table. clean, deleteTable, query and selectAll delete or read rows. The writable handle is
 * opened once and cached in the instance, so a version set after the first database call has no
 * effect on it.
 */
package com.samsung.phoebus.utils.logdog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.Nullable;

import com.samsung.phoebus.utils.GlobalConstant;

import java.util.Optional;

public class DogBase {
    private SQLiteDatabase writableDatabase;

    public static final String LOGDOG_DB_NAME = "LogDog.db";
    /**
     * Passed to the helper when the database is first opened; a higher value than the one stored
     * in the file makes onUpgrade wipe and rebuild the schema.
     */
    private static int version = 5;


    /**
     * Row count above which the trigger fires, and how many rows each firing removes. Example: the
     * 5001st insert makes the count 5001, which is greater than 5000, so 1000 rows are deleted and
     * 4001 remain.
     */
    public final static int DB_COUNT_MAX_ROWS = 5000;
    public final static int DB_COUNT_DELETE_ROWS_FOR_ONE_TIME = 1000;

    public static final String TABLE_NAME_LOG = "LogsTable";
    public static final String TRIGGER_NAME_CLEAN_LOS = "clean_log_trigger";

    public static final String KEY_ID = "_ID";
    public static final String KEY_LOG_LEVEL = "_LEVEL";
    public static final String KEY_LOG_TAG = "_TAG";
    public static final String KEY_LOG_KEY = "_KEY";
    public static final String KEY_LOG_TIME = "_TIME";
    public static final String KEY_LOG_MESSAGE = "_MESSAGE";

    private static class DBHelper extends SQLiteOpenHelper {

        public DBHelper(@Nullable Context context,
                        @Nullable String name,
                        @Nullable SQLiteDatabase.CursorFactory factory,
                        int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE_LOG);
            db.execSQL(CREATE_TRIGGER_CLEAN_LOGS);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // No data is kept across an upgrade: the table and its trigger are dropped and created
            // anew.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_LOG);
            db.execSQL("DROP TRIGGER IF EXISTS " + TRIGGER_NAME_CLEAN_LOS);
            onCreate(db);
        }
    }

    /**
     * _ID is INTEGER PRIMARY KEY, so SQLite fills it as the rowid on insert. _TIME is TEXT, so
     * ORDER BY _TIME compares text.
     */
    private static final String CREATE_TABLE_LOG =
            "CREATE TABLE " + TABLE_NAME_LOG + "(" +
                    KEY_ID + " INTEGER PRIMARY KEY , " +
                    KEY_LOG_LEVEL + " INT , " +
                    KEY_LOG_TAG + " TEXT , " +
                    KEY_LOG_KEY + " TEXT , " +
                    KEY_LOG_TIME + " TEXT , " +
                    KEY_LOG_MESSAGE + " TEXT " +
                    ")";

    private static final String QUERY_DELETE_LOGS_BY_TIME =
            " DELETE " + "FROM " + TABLE_NAME_LOG + " " +
                    "WHERE " +
                    KEY_ID + " in " +
                    "(SELECT " + KEY_ID + " FROM " + TABLE_NAME_LOG + " ORDER BY " + KEY_LOG_TIME + " " +
                    "LIMIT " + DB_COUNT_DELETE_ROWS_FOR_ONE_TIME + " )" + ";";

    /**
     * FUNCTION HINT
     * 1. trigger will be invoked by the action: 'AFTER INSERT'
     * 2. the SQL query in 'WHEN' section will trigger 'BEGIN' to execute the content.
     * 3. query the max row count in current database
     * 4. if the amount of rows is larger the max count, delete the oldest DB_COUNT_DELETE_ROWS_FOR_ONE_TIME rows
     */
    private static final String CREATE_TRIGGER_CLEAN_LOGS =
            " CREATE TRIGGER IF NOT EXISTS " + TRIGGER_NAME_CLEAN_LOS +
                    " AFTER INSERT " +
                    "ON " + TABLE_NAME_LOG +
                    " WHEN " +
                    "(SELECT COUNT(*) FROM " + TABLE_NAME_LOG + ") > " + DB_COUNT_MAX_ROWS + " " +
                    "BEGIN " +
                    " " +
                    "DELETE FROM " + TABLE_NAME_LOG + " " +
                    "WHERE " +
                    KEY_ID + " in " +
                    "(SELECT " + KEY_ID + " FROM " + TABLE_NAME_LOG + " " +
                    "ORDER BY " + KEY_LOG_TIME + " " +
                    "LIMIT " + DB_COUNT_DELETE_ROWS_FOR_ONE_TIME + " " +
                    ")" + ";" +
                    " END;";

    /**
     * Opens the database on first call with double-checked locking on this instance, so
     * GlobalConstant.getGlobalContext() must return a usable context by then. Later calls return
     * the cached handle.
     */
    private SQLiteDatabase getDB() {
        if (writableDatabase == null) {
            synchronized (this) {
                if (writableDatabase == null) {
                    writableDatabase = new DBHelper(GlobalConstant.getGlobalContext(), LOGDOG_DB_NAME, null, version).getWritableDatabase();
                }
            }
        }

        return writableDatabase;
    }

    public static int getVersion() {
        return version;
    }

    /**
     * Deletes up to count rows with the lowest _TIME text values and returns how many were
     * deleted. Any negative count is bound as -1, which SQLite reads as no limit, so clean(-1)
     * empties the table and clean(0) deletes nothing.
     */
    public int clean(int count) {
        final String cleanCount = Optional.of(count)
                .filter(c -> c >= 0)
                .map(String::valueOf)
                .orElse(String.valueOf(-1));

        return getDB().delete(TABLE_NAME_LOG,
                "_ID in (" + " SELECT _ID FROM " + TABLE_NAME_LOG + " ORDER BY " + KEY_LOG_TIME + " LIMIT ?" + " )",
                new String[]{cleanCount});
    }

    /**
     * SQLite drops the table's trigger along with it, so both are created again right after the
     * drop; onCreate runs only for a new file or a version change.
     */
    public void deleteTable() {
        String sql = "DROP TABLE " + TABLE_NAME_LOG;
        getDB().execSQL(sql);
        getDB().execSQL(CREATE_TABLE_LOG);
        getDB().execSQL(CREATE_TRIGGER_CLEAN_LOGS);
    }

    public boolean insert(ContentValues contentValues) {
        getDB().insert(TABLE_NAME_LOG, null, contentValues);
        return true;
    }

    /**
     * Passes straight through to SQLiteDatabase.query on the log table; the caller owns the
     * returned Cursor and must close it.
     */
    public Cursor query(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        Cursor cursor = getDB().query(TABLE_NAME_LOG, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        return cursor;
    }

    public Cursor selectAll(int limit) {
        // Reads up to limit rows with no ORDER BY, so row order is whatever SQLite returns; the
        // caller closes the Cursor.
        return getDB().rawQuery("select _TIME, _LEVEL, _TAG, _KEY, _MESSAGE from " + DogBase.TABLE_NAME_LOG + " limit " + limit, null);
    }

    /**
     * Changes the static version shared by all instances; it only matters for a database not yet
     * opened, since getDB caches its handle.
     */
    public void setVersion(int version) {
        DogBase.version = version;
    }
}
