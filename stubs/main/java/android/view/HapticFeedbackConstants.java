// Compile-time overlay of the stock android.view.HapticFeedbackConstants: declares the vendor members (semGetVibrationIndex) next to the stock
// members the project calls, so javac sees them. Never used at run time: the host's own class
// always wins (on Robolectric a sem* call throws NoSuchMethodError; see README).
package android.view;

public class HapticFeedbackConstants {
    public static int semGetVibrationIndex(int index) {
        return index;
    }
}
