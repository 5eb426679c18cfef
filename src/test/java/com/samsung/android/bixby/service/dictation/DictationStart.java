package com.samsung.android.bixby.service.dictation;

import com.samsung.android.bixby.hosts.HostProviders;
import com.samsung.android.svoiceime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: a set-up device focuses an editor, the dictation input method shows its keypad and
 * the keypad is printed. With -Dwav=file the user taps the mic, the microphone hears the file and,
 * once dictation has ended by itself and the keypad is idle, the editor's text is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class DictationStart {
    @Test
    public void start() throws Exception {
        HostProviders.setUpDevice();
        // Set with -Doffline=true; it must come before the device is built.
        if (Boolean.getBoolean("offline")) {
            DictationDevice.offline();
        }
        DictationDevice device = new DictationDevice(0).show();
        System.out.println("== keypad\n" + device.keypad());
        // With no wav given, only the keypad is printed.
        String wav = System.getProperty("wav", "");
        if (!wav.isEmpty()) {
            // the keypad starts listening by itself; the user pauses it, then taps the mic to speak
            device.view(R.id.listening_view).performClick();
            // The result is not checked: the run goes on and prints whatever state the keypad is
            // in.
            device.waitFor(device::isIdle, 20000);
            DictationDevice.microphone(wav);
            device.view(R.id.static_view).performClick();
            device.idle();
            System.out.println("== keypad\n" + device.keypad());
            // dictation ends by itself a few seconds after the speaker stops
            device.waitFor(device::isIdle, 60000);
            // Trimmed, since a result may start with a space.
            System.out.println("== editor\n" + device.editor.getText().toString().trim());
        }
        device.close();
    }
}
