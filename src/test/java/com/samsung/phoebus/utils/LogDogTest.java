package com.samsung.phoebus.utils;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogDogTest {
    @Test
    public void phLogReachesTheLog() {
        PhLog.i("LogDogTest", "hello from the log");
        assertTrue(ShadowLog.getLogsForTag("LogDogTest").stream()
                .anyMatch(item -> item.msg.contains("hello from the log")));
    }
}
