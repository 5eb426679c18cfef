// Compile-time overlay of the stock android.os.Build: declares the vendor members (VERSION.SEM_INT) next to the stock
// members the project calls, so javac sees them. Never used at run time: the host's own class
// always wins (on Robolectric a sem* call throws NoSuchMethodError; see README).
package android.os;

public class Build {
    public static final String DEVICE = SystemProperties.get("ro.product.device");
    public static final String MODEL = SystemProperties.get("ro.product.model");
    public static final String TYPE = SystemProperties.get("ro.build.type");

    public static String getSerial() {
        return SystemProperties.get("ro.serialno");
    }

    public static class VERSION {
        public static final int SDK_INT = SystemProperties.getInt("ro.build.version.sdk", 0);
        public static final int SEM_INT = SystemProperties.getInt("ro.build.version.sem", 0);
    }

    public static class VERSION_CODES {
        public static final int O = 26;
        public static final int O_MR1 = 27;
        public static final int P = 28;
        public static final int Q = 29;
        public static final int R = 30;
        public static final int S = 31;
        public static final int TIRAMISU = 33;
    }
}
