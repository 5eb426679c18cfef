// Stands in for the vendor framework class com.samsung.android.util.SemLog: the "secure" error
// log, written to the ordinary log.
package com.samsung.android.util;

import android.util.Log;

public class SemLog {
    public static int secE(String tag, String msg) {
        return Log.e(tag, String.valueOf(msg));
    }
}
