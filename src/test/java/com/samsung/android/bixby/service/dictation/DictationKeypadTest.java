/*
 * Checks the dictation keypad's views: theme colours taken from the keyboard's theme index, the
 * editing keys, the action key, the keyboard key and space-bar swipes among offered languages.
 * Each test builds a DictationDevice, shows it, then clicks or sends touches to its views and runs
 * the main looper so posted work completes. tearDown closes the device and clears the saved input
 * method id that showOffering sets.
 */
package com.samsung.android.bixby.service.dictation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.samsung.android.bixby.hosts.HostProviders;
import com.samsung.android.bixby.service.dictation.util.DictationUtils;
import com.samsung.android.svoiceime.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The keypad of the input method as the start brings it up. */
@RunWith(RobolectricTestRunner.class)
public class DictationKeypadTest {
    private DictationDevice device;

    @Before
    public void setUp() {
        HostProviders.setUpDevice();
    }

    @After
    public void tearDown() {
        if (device != null) {
            device.close();
        }
        // Clears the input method id that showOffering stores, so later tests start without it.
        DictationUtils.setDictationInputMethodService("");
    }

    /**
     * Reads a key's background colour; any background that is neither a ColorDrawable nor a
     * GradientDrawable at its current state makes the cast throw.
     */
    private int color(int id) {
        View key = device.view(id);
        return key.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) key.getBackground()).getColor()
                : ((GradientDrawable) key.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void keypadTakesTheThemeTheKeyboardReports() {
        // light, dark, solid light, solid dark: background and key colours
        String[][] themes = {{"285212672", "FFF2F2F2", "FFFFFFFF"}, {"301989888", "FF1C1C1E", "FF3A3A3C"},
                {"822149120", "FFF2F2F2", "FFE4E4E4"}, {"838926336", "FF1C1C1E", "FF2C2C2E"}};
        for (String[] theme : themes) {
            // The theme index must be in the table before the device is built, because the keypad
            // is created with it.
            HostProviders.TABLE.put("keyboard/current_theme_index", theme[0]);
            device = new DictationDevice(0).show();
            // toHexString of a colour with full alpha is always eight digits, for example
            // 0xFFF2F2F2 becomes "FFF2F2F2"; the theme index is the failure message.
            assertEquals(theme[0], theme[1], Integer.toHexString(color(R.id.container_view)).toUpperCase());
            assertEquals(theme[0], theme[2], Integer.toHexString(color(R.id.space_btn_container)).toUpperCase());
            // Each theme needs its own device, so every one is closed inside the loop.
            device.close();
        }
        device = null;
    }

    @Test
    public void editingKeysEditTheText() {
        device = new DictationDevice(0).show();
        device.editor.setText("abcdefghij");
        // The cursor goes to the end of the ten characters, so each key acts there.
        device.editor.setSelection(10);
        device.view(R.id.comma_btn).performClick();
        device.view(R.id.dot_btn).performClick();
        device.view(R.id.space_btn_container).performClick();
        device.view(R.id.enter_btn).performClick();
        device.idle();
        // Comma, dot, space and a newline from the enter key are appended in click order.
        assertEquals("abcdefghij,. \n", device.editor.getText().toString());
        device.view(R.id.delete_btn).performClick();
        device.idle();
        assertEquals("abcdefghij,. ", device.editor.getText().toString());

        // a long press deletes every 100 ms until the finger is lifted
        View delete = device.view(R.id.delete_btn);
        // The long press starts the repeating delete; 350 ms of looper time allows three or four
        // repeats.
        delete.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        long now = SystemClock.uptimeMillis();
        delete.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        String afterRelease = device.editor.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Starting from 13 characters, three to five deletions leave 10 down to 8, which absorbs
        // timing slack at either end.
        assertTrue(afterRelease, afterRelease.length() <= 10 && afterRelease.length() >= 8);
        // No deletion may happen in the 500 ms after the finger is lifted.
        assertEquals(afterRelease, device.editor.getText().toString());
    }

    @Test
    public void actionKeyFollowsTheEditorAction() {
        for (int action : new int[]{EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEARCH}) {
            // A non-zero option makes DictationDevice set the editor to a single line.
            device = new DictationDevice(action);
            int[] performed = {0};
            // Stores the action id the editor receives; the listener returns true only for a
            // non-zero id.
            device.editor.setOnEditorActionListener((v, actionId, event) -> (performed[0] = actionId) != 0);
            device.show();
            // Go is read from the go button's text, Search from the enter key's content
            // description, as actionKey does.
            assertEquals(action == EditorInfo.IME_ACTION_GO ? "Go" : "Search", device.actionKey());
            device.view(action == EditorInfo.IME_ACTION_GO ? R.id.go_btn : R.id.enter_btn).performClick();
            device.idle();
            assertEquals(action, performed[0]);
            device.close();
        }
        device = null;
    }

    @Test
    public void keyboardKeySwitchesBackToThePreviousInputMethod() {
        device = new DictationDevice(0).show();
        device.view(R.id.keyboard_btn).performClick();
        device.idle();
        // The keyboard key ends the service itself, which isStoppedBySelf reports.
        assertTrue(shadowOf(device.service).isStoppedBySelf());
    }

    /** Brings the keypad up with the languages the agent offers and pauses its listening. */
    private void showOffering(String... languages) {
        // what the agent hands over: the last input method and its dictation languages
        DictationUtils.setDictationInputMethodService("com.google.android.inputmethod.latin/.LatinIME");
        // The same list is passed twice, so both parameters hold identical languages.
        DictationUtils.setDictationLocaleLanguageList(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(languages)), new ArrayList<>(Arrays.asList(languages)));
        device = new DictationDevice(0).show();
        // the keys work once the user has paused the listening that starts with the keypad
        device.view(R.id.listening_view).performClick();
        // Waits for idle so the keys respond to the swipes that follow.
        assertTrue(device.waitFor(device::isIdle, 20000));
    }

    @Test
    public void spaceBarArrowsSwitchAmongOfferedLanguages() {
        showOffering("en-US", "ko-KR");
        assertEquals("English (US)", device.text(R.id.space_btn));
        assertEquals(View.VISIBLE, device.view(R.id.left_arrow).getVisibility());
        // A negative dx swipes left, moving to the next offered language.
        swipe(-300);
        assertEquals("한국어", device.text(R.id.space_btn));
        swipe(300);
        assertEquals("English (US)", device.text(R.id.space_btn));
    }

    @Test
    public void spaceBarArrowLeavesALanguageThatIsNotOffered() {
        showOffering("ko-KR", "fr-FR");
        // the saved language, English, is not offered: the arrow back goes to the last one
        swipe(300);
        // With ko-KR and fr-FR offered, the backward step lands on fr-FR, the last in the list.
        assertEquals("Français", device.text(R.id.space_btn));
    }

    /**
     * Sends down at x=400, a move halfway and up at 400 plus dx, spaced 10 ms apart in event time.
     */
    private void swipe(int dx) {
        View space = device.view(R.id.space_btn_container);
        long t = SystemClock.uptimeMillis();
        space.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 20, 0));
        space.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 400 + dx / 2f, 20, 0));
        space.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 400 + dx, 20, 0));
        device.idle();
    }
}
