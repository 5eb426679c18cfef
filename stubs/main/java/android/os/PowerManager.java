// Compile-time overlay of the stock android.os.PowerManager: declares the vendor member semWakeUp
// (SepPowerManager) next to the stock members the project calls. Never used at run time: the
// host's own class always wins (see README).
package android.os;

public final class PowerManager {
    public static final int SCREEN_BRIGHT_WAKE_LOCK = 0x0000000a;

    private PowerManager() {
    }

    public WakeLock newWakeLock(int levelAndFlags, String tag) {
        throw new UnsupportedOperationException("compile-time overlay");
    }

    public boolean isInteractive() {
        throw new UnsupportedOperationException("compile-time overlay");
    }

    public void semWakeUp(long time, int reason, String details) {
        throw new UnsupportedOperationException("compile-time overlay");
    }

    public final class WakeLock {
        private WakeLock() {
        }

        public void setReferenceCounted(boolean value) {
        }

        public void acquire() {
        }

        public void acquire(long timeout) {
        }

        public void release() {
        }

        /**
         * False even after acquire, unlike Android, which tracks holding.
         */
        public boolean isHeld() {
            return false;
        }
    }
}
