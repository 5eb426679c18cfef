/*
 * Hands out LangPackFuncs instances from an ObjectPool rather than creating one per request, so
 * get just delegates to the pool.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import android.content.Context;

import com.samsung.phoebus.recognizer.ObjectPool;
import com.samsung.phoebus.utils.PhLog;

import java.util.function.Supplier;

public class LangPackServiceManager implements Supplier<LangPackFuncs>
{
    private static final String TAG = "LangPackServiceManager";
    private static final long IDLE_TIMEOUT = 10000L;    // 10 seconds
    private final ObjectPool<LangPackFuncs> mLangPackServiceObjectPool;

    public LangPackServiceManager(Context context, String langPackInfoPath)
    {
        PhLog.d(TAG, "LangPackServiceManager created");
        // The pool receives a factory that calls LangPackFuncs.getInstance with the constructor's
        // context and path, plus idle-check, activate and release callbacks and a 10,000 ms idle
        // timeout.
        mLangPackServiceObjectPool = new ObjectPool<>(() -> LangPackFuncs.getInstance(context, langPackInfoPath),
                it -> it.isIdle(), it -> it.active(), it -> it.release(),
                IDLE_TIMEOUT);
    }

    @Override
    public LangPackFuncs get()
    {
        PhLog.d(TAG, "LangPackServiceManager.get called");
        return mLangPackServiceObjectPool.get();
    }
}
