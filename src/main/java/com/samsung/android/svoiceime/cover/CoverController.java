package com.samsung.android.svoiceime.cover;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.cover.ScoverManager;
import com.samsung.android.svoiceime.PhLog;

import java.util.function.Consumer;

/**
 * Listens to cover attach and switch events from ScoverManager and runs the supplied action when
 * the cover opens.
 */
public class CoverController extends ScoverManager.CoverStateListener {

    private static final String TAG = "CoverController";

    private ScoverManager mSCoverManager;
    private Consumer<Void> coverOpenAction;
    private static volatile CoverController sInstance;
    private Context ctx;

    /**
     * This constructor leaves coverOpenAction null, so a switch event on an instance built this
     * way runs no action in onCoverSwitchStateChanged.
     */
    public CoverController(Context context)
    {
        mSCoverManager = new ScoverManager(context);
        ctx = context;
    }
    public CoverController(Context context, Consumer<Void> action)
    {
        this.coverOpenAction = action;
        mSCoverManager = new ScoverManager(context);
    }

    @Override
    public void onCoverAttachStateChanged(boolean attached) {
        PhLog.d(TAG, "onCoverAttachStateChanged(): " + (attached ? "attached" : "detached"));
        // Detaching the cover stops all further callbacks until registerCoverListener is called
        // again.
        if(!attached) {
            unregisterCoverListener();
        }
    }

    @Override
    public void onCoverSwitchStateChanged(boolean open) {
        PhLog.d(TAG, "Cover state : " + open);
        // A true open flag is treated as the cover being opened, so the action runs on true, not
        // false.
        if (open && this.coverOpenAction != null) {
            PhLog.d(TAG, "Cover open. Performing cover open action on SVIME");
            this.coverOpenAction.accept(null);
        }
    }

    public void registerCoverListener() {
        PhLog.d(TAG, "registerCoverListener()");
        try {
            // never taken; keeps the checked catch below valid
            if (false) {
                throw (SsdkUnsupportedException) null;
            }
            mSCoverManager.registerListener(this);
        } catch (SsdkUnsupportedException e) {
            PhLog.e(TAG, "registerCoverListener failed " + e);
        }
    }

    public void unregisterCoverListener() {
        PhLog.i(TAG, "unregisterCoverListener()");
        try {
            mSCoverManager.unregisterListener(this);
        } catch (Exception e) {
            PhLog.e(TAG, "unregisterCoverListener failed " + e);
        }
    }

}
