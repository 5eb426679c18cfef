// Stands in for the vendor framework class com.samsung.android.view.SemWindowManager: the fold
// state of the display; a device without a folding display is never folded.
package com.samsung.android.view;

public class SemWindowManager {
    private static final SemWindowManager sInstance = new SemWindowManager();

    public static SemWindowManager getInstance() {
        return sInstance;
    }

    public boolean isFolded() {
        return false;
    }
}
