// Compile-time overlay of the stock android.os.Vibrator: declares the vendor members (semGetSupportedVibrationType, semIsHapticSupported) next to the stock
// members the project calls, so javac sees them. Never used at run time: the host's own class
// always wins (on Robolectric a sem* call throws NoSuchMethodError; see README).
package android.os;

import android.media.AudioAttributes;

public abstract class Vibrator {
    public abstract boolean hasVibrator();

    /**
     * Does nothing here; Android vibrates.
     */
    public void vibrate(VibrationEffect vibe) {
    }

    public void vibrate(VibrationEffect vibe, AudioAttributes attributes) {
    }

    public int semGetSupportedVibrationType() {
        return 1;
    }

    public boolean semIsHapticSupported() {
        return false;
    }
}
