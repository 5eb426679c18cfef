// Compile-time overlay of the stock android.view.HapticFeedbackConstants: declares the vendor
// member semGetVibrationIndex (SepVibrator). Never used at run time: the host's own class always
// wins (on Robolectric the call throws NoSuchMethodError; see README).
package android.view;

public class HapticFeedbackConstants {
    public static int semGetVibrationIndex(int index) {
        throw new UnsupportedOperationException("compile-time overlay");
    }
}
