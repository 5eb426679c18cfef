/*
 * Broadcasts a show or hide view-state value and counts nested show requests. Only the first show
 * goes out, and only the hide that balances the last show goes out. All callers share the one
 * instance returned by getInstance.
 */
package com.samsung.android.svoiceime;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

public class ClientViewStateBroadcastHelper {

    public static final int VALUE_BIXBY_WINDOW_HIDE = 0;
    public static final int VALUE_BIXBY_WINDOW_SHOW = 1;

    public static final String ACTION_BIXBY_VIEW_STATE = "com.samsung.android.bixby.intent.action.CLIENT_VIEW_STATE_UPDATED";
    public static final String EXTRA_BIXBY_VIEW_STATE = "com.samsung.android.bixby.intent.extra.VIEW_STATE";

    private int mSentCount = 0;

    @NonNull
    public static ClientViewStateBroadcastHelper getInstance() {
        return LazyHolder.mInstance;
    }

    private void sendBroadcast(Context context, int value) {
        Intent ivsm = new Intent(ACTION_BIXBY_VIEW_STATE);
        ivsm.putExtra(EXTRA_BIXBY_VIEW_STATE, value);
        context.sendBroadcast(ivsm);
    }

    /**
     * Example: two shows send one broadcast and leave the count at 2. The first hide drops it to 1
     * without sending. The second hide reaches 0 and broadcasts. An unmatched hide goes to -1,
     * still broadcasts, and resets the count to 0.
     */
    public synchronized void sendHideBroadcast(Context context) {
        mSentCount--;

        if (mSentCount < 1) {
            sendBroadcast(context, VALUE_BIXBY_WINDOW_HIDE);
            mSentCount = 0;
        }
    }

    public synchronized void sendShowBroadcast(Context context) {
        if (mSentCount == 0) {
            sendBroadcast(context, VALUE_BIXBY_WINDOW_SHOW);
        }

        mSentCount++;
    }

    /**
     * The JVM initializes this holder on its first access from getInstance, so the instance is
     * created once even across threads.
     */
    private static class LazyHolder {
        private static final ClientViewStateBroadcastHelper mInstance = new ClientViewStateBroadcastHelper();
    }
}
