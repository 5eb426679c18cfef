/*
 * Stores log entries at INFO level or higher in a local SQLite table through one shared DogBase.
 * It can also delete every row, or drop and recreate the table.
 */
package com.samsung.phoebus.utils.logdog;

import android.content.ContentValues;
import android.util.Log;

import com.samsung.phoebus.utils.LogDog;

import java.util.function.Consumer;

public class DBLogDog implements Consumer<LogDog.LogDogElements> {
    private static final int CLEAN_ALL_ROWS = -1;

    /**
     * Holder class: the JVM creates the single DogBase on first access to DB.mDB, so every
     * DBLogDog shares one database handle.
     */
    private static class DB {
        private static final DogBase mDB = new DogBase();
    }

    @Override
    public void accept(LogDog.LogDogElements mElements) {
        final int level = mElements.getLevel();
        final String tag = mElements.getTag();

        // VERBOSE and DEBUG entries are dropped; INFO, WARN, ERROR and ASSERT are stored.
        if (level < Log.INFO) return;

        ContentValues cv = new ContentValues();
        cv.put(DogBase.KEY_LOG_LEVEL, level);
        cv.put(DogBase.KEY_LOG_TAG, tag);
        cv.put(DogBase.KEY_LOG_KEY, mElements.getKey());
        cv.put(DogBase.KEY_LOG_TIME, mElements.getEventTime());
        cv.put(DogBase.KEY_LOG_MESSAGE, mElements.toString());
        DB.mDB.insert(cv);
    }


    public void cleanLogs() {
        DB.mDB.clean(CLEAN_ALL_ROWS);
    }

    public void reset() {
        DB.mDB.deleteTable();
    }
}
