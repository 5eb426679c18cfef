// Compile-time overlay of the stock android.os.Build: declares the vendor field VERSION.SEM_INT
// (SepPowerManager) next to the stock members the project calls. Never used at run time: the
// host's own Build always wins (on Robolectric SEM_INT is missing: NoSuchFieldError; see README).
// The values are not constants, so javac never inlines them. (Code outside Robolectric's sandbox,
// e.g. Conscrypt, may load this class from the class path: SDK_INT 0 reads as "not Android".)
package android.os;

public class Build {
    /**
     * Null here; Android reads these from system properties and gives "unknown" when one is unset.
     */
    public static final String MODEL = unknownString();
    public static final String DEVICE = unknownString();
    public static final String TYPE = unknownString();
    public static final String MANUFACTURER = unknownString();

    public static String getSerial() {
        throw new UnsupportedOperationException("compile-time overlay");
    }

    private static String unknownString() {
        return null;
    }

    private static int unknownInt() {
        return 0;
    }

    public static class VERSION {
        public static final int SDK_INT = unknownInt();
        public static final String RELEASE = unknownString();
        public static final int SEM_INT = unknownInt();
    }

    public static class VERSION_CODES {
        public static final int CUR_DEVELOPMENT = 10000;
        public static final int M = 23;
        public static final int N = 24;
        public static final int N_MR1 = 25;
        public static final int O = 26;
        public static final int O_MR1 = 27;
        public static final int P = 28;
        public static final int Q = 29;
        public static final int R = 30;
        public static final int S = 31;
        public static final int S_V2 = 32;
        public static final int TIRAMISU = 33;
        public static final int UPSIDE_DOWN_CAKE = 34;
        public static final int VANILLA_ICE_CREAM = 35;
    }
}
