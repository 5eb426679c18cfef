package com.samsung.android.bixby.service.dictation;

import com.samsung.android.bixby.hosts.HostProviders;
import com.samsung.android.svoiceime.R;

import hosts.mic.WavMicrophone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: a set-up device focuses an editor, the dictation input method shows its keypad and
 * the keypad is printed. With -Dwav=file the user taps the mic, the microphone hears the file, the
 * user taps the listening mic when done and, once the keypad is idle, the editor's text is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class DictationStart {
    @Test
    public void start() throws Exception {
        HostProviders.setUpDevice();
        if (Boolean.getBoolean("offline")) {
            DictationDevice.offline();
        }
        DictationDevice device = new DictationDevice(0).show();
        System.out.println("== keypad\n" + device.keypad());
        String wav = System.getProperty("wav", "");
        if (!wav.isEmpty()) {
            // the keypad starts listening by itself; the user pauses it, then taps the mic to speak
            device.view(R.id.listening_view).performClick();
            device.waitFor(device::isIdle, 20000);
            WavMicrophone mic = DictationDevice.microphone(wav);
            device.view(R.id.static_view).performClick();
            device.idle();
            System.out.println("== keypad\n" + device.keypad());
            device.waitFor(mic::isDone, 60000);
            device.waitFor(() -> false, 1000);
            device.view(R.id.listening_view).performClick();
            device.waitFor(device::isIdle, 30000);
            System.out.println("== editor\n" + device.editor.getText().toString().trim());
        }
        device.close();
    }
}
