// Compile-time overlay of the stock android.os.Vibrator: declares the vendor members
// semGetSupportedVibrationType/semIsHapticSupported (DictationUtils, SepVibrator) next to the stock members the project calls.
// Never used at run time: the host's own Vibrator class always wins (on Robolectric the sem*
// calls throw NoSuchMethodError, so the test device has no vibrator service; see README).
package android.os;

public abstract class Vibrator {
    public abstract boolean hasVibrator();

    public void vibrate(VibrationEffect vibe) {
    }

    public void vibrate(VibrationEffect vibe, android.media.AudioAttributes attributes) {
    }

    public int semGetSupportedVibrationType() {
        return 1;
    }

    public boolean semIsHapticSupported() {
        return false;
    }
}
