// Stands in for the vendor Cover SDK's com.samsung.android.sdk.cover.ScoverManager: keeps the
// registered cover-state listeners. A device without a cover accessory never reports a change.
package com.samsung.android.sdk.cover;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ScoverManager {
    private final List<CoverStateListener> mListeners = new ArrayList<>();

    public ScoverManager(Context context) {
    }

    public void registerListener(CoverStateListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(CoverStateListener listener) {
        mListeners.remove(listener);
    }

    public abstract static class CoverStateListener {
        public CoverStateListener() {
        }

        public abstract void onCoverAttachStateChanged(boolean attached);

        public abstract void onCoverSwitchStateChanged(boolean open);
    }
}
