// Stands in for the vendor SDK's com.samsung.android.sdk.SsdkUnsupportedException: thrown when a
// device does not support an SDK feature.
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {
    public SsdkUnsupportedException(String message) {
        super(message);
    }
}
