/*
 * Checks the logging helpers against Robolectric's log shadow and database. The first test finds a
 * PhLog call in the captured log. The second feeds two entries through the asynchronous database
 * sink, polls until a row appears, and checks that only the warning entry was stored.
 */
package com.samsung.phoebus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.util.Log;

import com.samsung.phoebus.utils.logdog.DBLogDog;
import com.samsung.phoebus.utils.logdog.DogBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogDogTest {
    @Test
    public void phLogReachesTheLog() {
        PhLog.i("LogDogTest", "hello from the log");
        assertTrue(ShadowLog.getLogsForTag("LogDogTest").stream()
                .anyMatch(item -> item.msg.contains("hello from the log")));
    }

    @Test
    public void engBuildSinkStoresInfoAndAboveInTheDatabase() throws Exception {
        GlobalConstant.setApplicationContext(RuntimeEnvironment.getApplication());
        DogBase db = new DogBase();
        assertEquals(0, count(db)); // creates the table before the sink's thread opens it
        // The sink LogDog adds on eng builds.
        AsyncLogDog sink = new AsyncLogDog(DBLogDog::new);
        // The debug entry falls below the stored levels and never reaches the table.
        sink.accept(new LogDog.LogDogElements(Log.DEBUG, "DbTag", new Object[]{"key", "debug line"}));
        sink.accept(new LogDog.LogDogElements(Log.WARN, "DbTag", new Object[]{"key", "warn line"}));
        // The sink writes on its own thread, so the test polls for up to 100 x 50 ms = 5 s.
        for (int i = 0; i < 100 && count(db) == 0; i++) Thread.sleep(50);
        try (Cursor c = db.query(null, "_TAG=?", new String[]{"DbTag"}, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getCount());
            // The message column holds the element array in its list form.
            assertEquals("[key, warn line]", c.getString(c.getColumnIndex(DogBase.KEY_LOG_MESSAGE)));
            assertEquals(Log.WARN, c.getInt(c.getColumnIndex(DogBase.KEY_LOG_LEVEL)));
        }
        // clean(-1) deletes the one stored row and returns that count.
        assertEquals(1, db.clean(-1));
    }

    /**
     * Counts every row and closes the cursor before returning.
     */
    private static int count(DogBase db) {
        try (Cursor c = db.selectAll(-1)) {
            return c.getCount();
        }
    }
}
