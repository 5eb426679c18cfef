// Compile-time overlay of the stock android.os.VibrationEffect: declares the vendor members
// semCreateWaveform and SemMagnitudeType (SepVibrator) next to the stock members the project calls.
// Never used at run time: the host's own VibrationEffect always wins (on Robolectric the sem*
// calls throw NoSuchMethodError/NoClassDefFoundError; see README).
package android.os;

public abstract class VibrationEffect {
    public static final int DEFAULT_AMPLITUDE = -1;

    public static VibrationEffect createOneShot(long milliseconds, int amplitude) {
        throw new UnsupportedOperationException("compile-time overlay");
    }

    public static VibrationEffect semCreateWaveform(int type, int repeat, SemMagnitudeType magnitudeType) {
        throw new UnsupportedOperationException("compile-time overlay");
    }

    public enum SemMagnitudeType {
        TYPE_TOUCH, TYPE_NOTIFICATION, TYPE_CALL, TYPE_MAX, TYPE_MIN
    }
}
