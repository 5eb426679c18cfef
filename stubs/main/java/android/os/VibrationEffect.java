// Compile-time overlay of the stock android.os.VibrationEffect: declares the vendor members (semCreateWaveform, SemMagnitudeType) next to the stock
// members the project calls, so javac sees them. Never used at run time: the host's own class
// always wins (on Robolectric a sem* call throws NoSuchMethodError; see README).
package android.os;

public abstract class VibrationEffect {
    public static final int DEFAULT_AMPLITUDE = -1;

    public static VibrationEffect createOneShot(long milliseconds, int amplitude) {
        return null;
    }

    public static VibrationEffect semCreateWaveform(int type, int repeat, SemMagnitudeType magnitudeType) {
        return null;
    }

    public enum SemMagnitudeType {
        TYPE_TOUCH, TYPE_MIN, TYPE_MAX
    }
}
