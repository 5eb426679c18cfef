/*
 * Drives the dictation keyboard through a start command, a swipe on the space bar, taps on the
 * listening views, a key release and the download button. It then checks which analytics events
 * were logged and in what order. The events are read back from the analytics log tag as event
 * numbers with any custom data.
 */
package com.samsung.android.bixby.service.dictation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.android.bixby.hosts.HostProviders;
import com.samsung.android.bixby.service.dictation.util.DictationUtils;
import com.samsung.android.svoiceime.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** What SamsungAnalyticsUILog sends, as the analytics SDK stand-in records it. */
@RunWith(RobolectricTestRunner.class)
public class DictationAnalyticsTest {
    private DictationDevice device;

    @After
    public void tearDown() {
        // Closes the device and clears the input method setting so later tests start without them.
        device.close();
        DictationUtils.setDictationInputMethodService("");
    }

    /**
     * Turns each logged line into its en number, plus a space and the cd={...} part when present;
     * a line with en=1903 and cd={det=X} becomes "1903 cd={det=X}". stripTrailing removes the
     * blank left when there is no cd part.
     */
    private static List<String> events() {
        return ShadowLog.getLogsForTag("SamsungAnalytics").stream()
                .map(item -> item.msg.replaceAll(".*\\ben=(\\d+).*", "$1")
                        + item.msg.replaceAll(".*(\\bcd=\\{[^}]*}).*|.*", " $1").stripTrailing())
                .collect(Collectors.toList());
    }

    @Test
    public void startSwipeMicTapsStopAndDownloadKeyAreSent() {
        HostProviders.setUpDevice();
        DictationUtils.setDictationInputMethodService("com.google.android.inputmethod.latin/.LatinIME");
        DictationUtils.setDictationLocaleLanguageList(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList("en-US", "ko-KR")), new ArrayList<>(Arrays.asList("English", "Korean")));
        device = new DictationDevice(0).show();
        device.controller.startCommand(0, 1);
        // the key release pauses the listening the start command began; then the keys work
        device.service.onBixbyKeyReleaseEvent(null);
        // The taps below are made only once the service reports idle; 20000 ms bounds that wait.
        assertTrue(device.waitFor(device::isIdle, 20000));

        View space = device.view(R.id.space_btn_container);
        long t = SystemClock.uptimeMillis();
        // Down, move and up on the space bar, from x 400 to 100 within 20 ms: a leftward swipe.
        space.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 20, 0));
        space.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 250, 20, 0));
        space.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 20, 0));
        device.view(R.id.static_view).performClick();
        device.view(R.id.listening_view).performClick();
        device.service.onBixbyKeyReleaseEvent(null);
        device.view(R.id.download_btn).performClick();
        // Runs pending work so every event is logged before the list is read.
        device.idle();

        // Seven events in this exact order; 1902 appears twice, and only 1903 carries custom data,
        // a det entry.
        assertEquals(Arrays.asList("1901", "1902", "1903 cd={det=한국어}", "1906", "1905", "1902", "1904"), events());
    }
}
