// Compile-time overlay of the stock android.app.ActivityManager: declares the vendor member
// semGetCurrentUser (DeviceInfoUtil). Never used at run time: the host's own class always wins
// (on Robolectric the call throws NoSuchMethodError; see README).
package android.app;

public class ActivityManager {
    public static int semGetCurrentUser() {
        throw new UnsupportedOperationException("compile-time overlay");
    }
}
