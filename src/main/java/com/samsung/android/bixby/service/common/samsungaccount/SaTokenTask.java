/*
 * Fetches a fresh access token from an external account service over a bound AIDL interface and
 * fans the outcome out to waiting listeners. execute binds the service. onServiceConnected
 * registers mSaCallback and calls requestToken. The callback or a 10-second timer then ends in
 * sendResult, which stores the result through SaPreferenceManager, notifies the listeners and
 * unbinds. All of this state lives in one process-wide singleton, so calls to execute made while a
 * request is pending share that request instead of binding again. The result code -1 means success
 * and -1000 means failure.
 */
package com.samsung.android.bixby.service.common.samsungaccount;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.msc.sa.aidl.ISACallback;
import com.msc.sa.aidl.ISAService;
import com.samsung.android.bixby.service.common.LogCommon;
import com.samsung.android.bixby.service.common.samsungaccount.constant.Contract;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SaTokenTask implements ServiceConnection {
    private static final String TAG = "SaTokenTask";
    /**
     * Ten seconds, used as both the countdown length and its tick interval.
     */
    private static final long TIMEOUT = TimeUnit.SECONDS.toMillis(10);
    private Context mContext;
    private CountDownTimer mCountDownTimer;
    private String mExpiredToken;
    private List<TokenRefreshResultListener> mListeners;
    private ISAService mSaService;
    /**
     * Registration handle returned by registerCallback; it is needed for both requestAccessToken
     * and unregisterCallback.
     */
    private String mCallbackResult = null;
    /**
     * The stub belongs to the singleton, so mRetryCount persists across requests and is reset to 0
     * on every terminal result.
     */
    private ISACallback.Stub mSaCallback = new ISACallback.Stub() {
        private final int REQUEST_RETRY_MAX_COUNT = 2;
        private final long REQUEST_RETRY_DELAY = TimeUnit.MILLISECONDS.toMillis(500);
        private int mRetryCount = 0;

        public void onReceiveAccessToken(int resultCode, boolean isSuccess, final Bundle bundle) {
            LogCommon.i(TAG, "onReceiveAccessToken, isSuccess: " + isSuccess + " , resultData: " + (bundle != null ? bundle.getString("error_code") : "null"));
            if (SaTokenTask.this.mCountDownTimer != null) {
                SaTokenTask.this.mCountDownTimer.cancel();
            }
            // After unbind clears mSaService, late callbacks are dropped so listeners are not
            // notified twice.
            if (SaTokenTask.this.mSaService == null) {
                LogCommon.i(TAG, "SA Service is null. It was already unbind");
            } else if (isSuccess) {
                SaTokenTask.this.sendResult(-1, bundle);
                this.mRetryCount = 0;
            } else if (bundle == null || this.mRetryCount == 2) {
                SaTokenTask.this.sendResult(-1000, bundle);
                this.mRetryCount = 0;
            } else {
                String errorCode = bundle.getString("error_code");
                // Retry the request after a short delay for these error codes
                if ("SAC_0301".equalsIgnoreCase(errorCode) || "SAC_0401".equalsIgnoreCase(errorCode)) {
                    // The retry reuses the existing registration. The expired token was already
                    // cleared, so it is not sent again.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> SaTokenTask.this.requestToken(), this.REQUEST_RETRY_DELAY);
                    this.mRetryCount++;
                    return;
                }
                SaTokenTask.this.sendResult(-1000, bundle);
                this.mRetryCount = 0;
            }
        }

        public void onReceiveAuthCode(int requestId, boolean result, Bundle resultData) {
        }

        public void onReceivePasswordConfirmation(int requestId, boolean result, Bundle resultData) {
        }

        public void onReceiveChecklistValidation(int requestId, boolean result, Bundle resultData) {
        }

        public void onReceiveDisclaimerAgreement(int requestId, boolean result, Bundle resultData) {
        }

        public void onReceiveSCloudAccessToken(int requestId, boolean result, Bundle resultData) {
        }

        public void onReceiveRubinRequest(int requestId, boolean result, Bundle resultData) {
        }

        public void onReceiveRLControlFMM(int requestId, boolean result, Bundle resultData) {
        }
    };

    /**
     * Holder idiom: the instance is created on first use of getInstance, and class initialization
     * makes that creation happen once.
     */
    private static class LazyHolder {
        @SuppressLint("StaticFieldLeak")
        private static final SaTokenTask INSTANCE = new SaTokenTask();

        private LazyHolder() {
        }
    }

    public static SaTokenTask getInstance() {
        return LazyHolder.INSTANCE;
    }

    private void requestToken() {
        LogCommon.i(TAG, "requestToken()");
        Bundle request = new Bundle();
        // These extra fields are requested so setResult can read user_id, api_server_url and the
        // two timestamps from the reply.
        request.putStringArray("additional", new String[]{"login_id", "user_id", "auth_server_url", "api_server_url", "cc", "token_issue_time", "token_expires_in"});
        if (!TextUtils.isEmpty(this.mExpiredToken)) {
            request.putString("expired_access_token", this.mExpiredToken);
            // Clearing the expired token makes only the first attempt of a request carry it.
            this.mExpiredToken = null;
        }
        try {
            this.mSaService.requestAccessToken(18, this.mCallbackResult, request);
            // CountDownTimer relies on a Handler, so it is created on the main looper's thread. It
            // finishes after TIMEOUT and reports failure if no callback cancelled it first.
            new Handler(Looper.getMainLooper()).post(() -> this.mCountDownTimer = new CountDownTimer(SaTokenTask.TIMEOUT, SaTokenTask.TIMEOUT) {

                @Override // android.os.CountDownTimer
                public void onTick(long millisUntilFinished) {
                    LogCommon.d(SaTokenTask.TAG, "CountDownTimer, onTick");
                }

                @Override // android.os.CountDownTimer
                public void onFinish() {
                    LogCommon.d(SaTokenTask.TAG, "CountDownTimer, onFinish");
                    SaTokenTask.this.sendResult(-1000, null);
                }
            }.start());
        } catch (RemoteException e) {
            LogCommon.e(TAG, "Failed to register callback, " + e);
            sendResult(-1000, null);
        }
    }

    /**
     * Synchronized together with execute, so a new listener cannot be added while the current list
     * is being notified and discarded.
     */
    private synchronized void sendResult(int result, @Nullable Bundle bundle) {
        LogCommon.d(TAG, "sendResult, " + result);
        if (-1 == result) {
            SaPreferenceManager.setResult(this.mContext, bundle);
            if (this.mListeners != null && !this.mListeners.isEmpty()) {
                // Each listener runs in its own try block, so one throwing listener does not stop
                // the rest from being notified.
                this.mListeners.forEach(listener -> {
                    try {
                        listener.onResult();
                    } catch (Exception e) {
                        LogCommon.e(TAG, "Exception happens, " + e);
                    }
                });
                this.mListeners.clear();
            }
        } else {
            SaPreferenceManager.setError(this.mContext, bundle);
            if (this.mListeners != null && !this.mListeners.isEmpty()) {
                this.mListeners.forEach(listener -> {
                    try {
                        listener.onError();
                    } catch (Exception e) {
                        LogCommon.e(TAG, "Exception happens, " + e);
                    }
                });
                this.mListeners.clear();
            }
        }
        // Nulling the list lets the next execute call start a fresh bind.
        this.mListeners = null;
        unbind();
    }

    /**
     * Tears down one request cycle in order: timer, callback registration, service reference,
     * binding and context. Afterwards the singleton is ready for a new execute.
     */
    private void unbind() {
        CountDownTimer countDownTimer = this.mCountDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        LogCommon.d(TAG, "unregisterCallback");
        if (!(this.mSaService == null || this.mCallbackResult == null)) {
            try {
                this.mSaService.unregisterCallback(this.mCallbackResult);
            } catch (RemoteException e) {
                LogCommon.e(TAG, "Failed to unregister callback, " + e);
            }
        }
        this.mSaService = null;
        this.mCallbackResult = null;
        LogCommon.d(TAG, "unbindService");
        Context context = this.mContext;
        if (context != null) {
            // The context is non-null only between execute and this point, so a second unbind does
            // not call unbindService again.
            context.unbindService(this);
        }
        this.mContext = null;
    }

    /**
     * A non-empty listener list means a request is in flight. The caller then joins that request,
     * and a listener already waiting is not added twice. The passed expiredToken is ignored in
     * that case.
     */
    public synchronized void execute(@NonNull Context context, @Nullable String expiredToken, TokenRefreshResultListener resultListener) {
        if (this.mListeners != null && !this.mListeners.isEmpty()) {
            LogCommon.i(TAG, "Token is already requested");
            if (!this.mListeners.contains(resultListener)) {
                this.mListeners.add(resultListener);
            }
        } else {
            LogCommon.i(TAG, "bindService");
            this.mContext = context;
            this.mExpiredToken = expiredToken;
            this.mListeners = new ArrayList<>();
            this.mListeners.add(resultListener);
            Intent intent = new Intent("com.msc.action.samsungaccount.REQUEST_SERVICE").setClassName("com.osp.app.signin", "com.msc.sa.service.RequestService");
            boolean bound;
            try {
                // BIND_AUTO_CREATE starts the service if needed. A false return or a
                // SecurityException fails the request right away.
                bound = this.mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                LogCommon.e(TAG, "Failed to bind service, " + e);
                bound = false;
            }
            if (!bound) {
                LogCommon.i(TAG, "bindService failed");
                sendResult(-1000, null);
            }
        }
    }

    /**
     * Runs after a successful bind. Every failure path here goes through sendResult, so the
     * binding is always released.
     */
    public void onServiceConnected(ComponentName componentName, IBinder service) {
        LogCommon.i(TAG, "onServiceConnected");
        this.mSaService = ISAService.Stub.asInterface(service);
        if (this.mSaService == null) {
            LogCommon.i(TAG, "SAService is null");
            sendResult(-1000, null);
            return;
        }
        try {
            // A RemoteException leaves mCallbackResult null, which the check below turns into a
            // failure.
            this.mCallbackResult = this.mSaService.registerCallback("YOUR_CLIENT_ID", Contract.ExtraValue.CLIENT_SECRET, this.mContext.getPackageName(), this.mSaCallback);
        } catch (RemoteException e) {
            LogCommon.e(TAG, "Failed to register callback, " + e);
        }
        if (this.mCallbackResult == null) {
            LogCommon.i(TAG, "CallbackResult is null");
            sendResult(-1000, null);
            return;
        }
        requestToken();
    }

    /**
     * Only logs; the request still ends through the callback, the timer or an earlier failure.
     */
    public void onServiceDisconnected(ComponentName componentName) {
        LogCommon.i(TAG, "onServiceDisconnected()");
    }
}
