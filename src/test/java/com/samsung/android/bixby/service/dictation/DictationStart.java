package com.samsung.android.bixby.service.dictation;

import com.samsung.android.bixby.hosts.HostProviders;
import com.samsung.android.svoiceime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: a set-up device focuses an editor, the dictation input method shows its keypad and
 * the keypad is printed. With -Dwav=file the user taps the mic, the microphone hears the file and,
 * once the keypad is idle again, the editor's text is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class DictationStart {
    @Test
    public void start() throws Exception {
        HostProviders.setUpDevice();
        String wav = System.getProperty("wav");
        if (wav != null && !wav.isEmpty()) {
            DictationDevice.microphone(wav);
        }
        DictationDevice device = new DictationDevice(0).show();
        System.out.println("== keypad\n" + device.keypad());
        if (wav != null && !wav.isEmpty()) {
            // stop the listening that starts with the keypad, then tap the mic as a user does
            device.waitFor(() -> device.view(R.id.static_view).isShown(), 5000);
            device.view(R.id.static_view).performClick();
            device.waitFor(() -> device.view(R.id.listening_view).isShown(), 5000);
            device.waitFor(() -> device.view(R.id.static_view).isShown()
                    && device.editor.getText().length() > 0, 60000);
            System.out.println("== editor\n" + device.editor.getText().toString().trim());
        }
        device.close();
    }
}
