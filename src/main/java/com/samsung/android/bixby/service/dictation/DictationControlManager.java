/*
 * Coordinates the callers that open and close dictation with the dictation input method service
 * that carries it out, for the whole process. Opening starts that service, or only forwards a key
 * press when a controller is already registered. The service reports in through
 * registerDictationController, which fires the stored open callback. A close that arrives while
 * the open is still pending is remembered and replayed at registration, and the result of a close
 * reaches the caller through the internal DictationCloseCallback.
 */
package com.samsung.android.bixby.service.dictation;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.samsung.android.bixby.service.dictation.permission.PermissionUtil;
import com.samsung.android.bixby.service.dictation.util.DictationUtils;
import com.samsung.android.bixby.service.dictation.util.LogDictation;

public class DictationControlManager {
    private static final String TAG = "DictationControlManager";
    private static final String DICTATION_INPUT_METHOD_SERVICE =
            "com.samsung.android.bixby.service.dictation.DictationInputMethodService";

    /**
     * volatile makes the double-checked lazy creation in getInstance publish a fully built
     * instance to other threads.
     */
    private static volatile DictationControlManager mInstance;

    private final Application mApplication;
    private DictationController mDictationController;

    /**
     * True from registerDictationController until unRegisterDictationController; it decides
     * whether requests go straight to the controller or must wait for the service to come up.
     */
    private boolean mIsDictationOn = false;
    private boolean mNeedToCloseDictation = false;
    /**
     * Set when a start has been requested and cleared once the service registers; a close is
     * deferred only while it is set.
     */
    private boolean mIsWaitingForDictationOpen = false;

    private ResponseCallback mOpenDictationResponseCallback;
    private ResponseCallback mCloseDictationResponseCallback;

    /**
     * onTextResults defaults to a no-op, so callers that only need completion implement onDone
     * alone.
     */
    public interface ResponseCallback {
        void onDone(boolean completeState);

        default void onTextResults(int length) {
        }
    }

    private DictationControlManager(Context context) {
        // The cast requires an Application instance, so any other kind of Context throws
        // ClassCastException; only the context from the first getInstance call is ever used.
        mApplication = (Application) context;
    }

    public static DictationControlManager getInstance(Context context) {

        if (mInstance == null) {
            synchronized (DictationControlManager.class)  {
                if (mInstance == null) {
                    mInstance = new DictationControlManager(context);
                }
            }
        }
        return mInstance;
    }

    private void startInputMethodService(Context context) {

        // With a car display connected, the dictation input method is selected directly through
        // InputMethodManager; otherwise it is started as a foreground service, which then has to
        // enter the foreground itself.
        if (DictationUtils.isCarDisplayConnected(context)) {
            LogDictation.i(TAG, "setInputMethod for CarLink");

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.setInputMethod(null, "com.samsung.android.bixby.service/.dictation.DictationInputMethodService");

        } else {
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), DICTATION_INPUT_METHOD_SERVICE);
            context.startForegroundService(intent);
        }
    }

    /**
     * The callback is stored first, so it is also the one notified for a deferred close; when
     * dictation is neither on nor awaited, the call does nothing and the callback is never
     * invoked.
     */
    void closeInputMethodServiceForDictation(ResponseCallback responseCallback) {
        LogDictation.i(TAG, "closeInputMethodServiceForDictation, mIsDictationOn : " + mIsDictationOn + ", mIsWaitingForDictationOpen : " + mIsWaitingForDictationOpen + ", mDictationController : " + mDictationController);

        mCloseDictationResponseCallback = responseCallback;

        if (mIsDictationOn) {
            if (mDictationController == null) {
                return;
            }
            mDictationController.onBixbyKeyReleaseEvent(mDictationCloseCallback);
        } else {
            if (mIsWaitingForDictationOpen) {
                mNeedToCloseDictation = true;
            }
        }
    }

    void startInputMethodServiceForDictation(Context context, ResponseCallback responseCallback) {

        // Without permission the request is dropped and the callback is not called.
        if (!PermissionUtil.checkPermission(context)) {
            LogDictation.d(TAG, "onCreate: Permission not granted");
            return;
        }
        LogDictation.i(TAG, "startInputMethodServiceForDictation, mIsDictationOn : " + mIsDictationOn);

        mOpenDictationResponseCallback = responseCallback;

        if (mIsDictationOn) {
            // Already running: a repeat press goes to the registered controller instead of
            // starting another service.
            mDictationController.onBixbyKeyPressEvent();
        } else {
            mIsWaitingForDictationOpen = true;
            startInputMethodService(context);
        }
    }

    void unRegisterDictationController() {
        LogDictation.i(TAG, "unRegisterDictationController, mIsDictationOn : " + mIsDictationOn);

        if (mIsDictationOn) {
            mIsDictationOn = false;
        }
        mDictationController = null;
    }

    public boolean isDictationOn() {
        return mIsDictationOn;
    }

    public void registerDictationController(DictationController dictationController) {
        LogDictation.i(TAG, "registerDictationController, mNeedToCloseDictation : " + mNeedToCloseDictation);

        mDictationController = dictationController;
        mIsDictationOn = true;
        mIsWaitingForDictationOpen = false;

        // The open callback is not cleared, so it fires again on every later registration.
        if (mOpenDictationResponseCallback != null) {
            mOpenDictationResponseCallback.onDone(true);
        }

        // Replays a close that was requested before the service was up. For example, with start
        // followed quickly by close, closeInputMethodServiceForDictation sets the flag, and the
        // release is sent here right after onDone(true).
        if (mNeedToCloseDictation) {
            mNeedToCloseDictation = false;
            mDictationController.onBixbyKeyReleaseEvent(mDictationCloseCallback);
        }
    }

    /**
     * Passes service events to whichever close callback was stored most recently; both events are
     * dropped when none is set.
     */
    private DictationInputMethodService.DictationCloseCallback mDictationCloseCallback = new DictationInputMethodService.DictationCloseCallback() {
        @Override
        public void onDictationClosed() {
            LogDictation.i(TAG, "onDictationClosed");

            if (mCloseDictationResponseCallback != null) {
                mCloseDictationResponseCallback.onDone(true);
            }
        }

        @Override
        public void onTextResults(int length) {

            if (mCloseDictationResponseCallback != null) {
                mCloseDictationResponseCallback.onTextResults(length);
            }
        }
    };
}
