// Compile-time overlay of the stock android.app.ActivityManager: declares the vendor members (semGetCurrentUser) next to the stock
// members the project calls, so javac sees them. Never used at run time: the host's own class
// always wins (on Robolectric a sem* call throws NoSuchMethodError; see README).
package android.app;

public class ActivityManager {
    public static int semGetCurrentUser() {
        return 0;
    }
}
