// Compile-time overlay of the stock android.os.PowerManager: declares the vendor members (semWakeUp) next to the stock
// members the project calls, so javac sees them. Never used at run time: the host's own class
// always wins (on Robolectric a sem* call throws NoSuchMethodError; see README).
package android.os;

public final class PowerManager {
    public static final int SCREEN_BRIGHT_WAKE_LOCK = 0x0000000a;

    public WakeLock newWakeLock(int levelAndFlags, String tag) {
        return null;
    }

    public void semWakeUp(long time, int reason, String details) {
    }

    public final class WakeLock {
        public void setReferenceCounted(boolean value) {
        }

        public void acquire() {
        }

        public void release() {
        }

        public boolean isHeld() {
            return false;
        }
    }
}
