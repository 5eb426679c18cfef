/*
 * Voice dictation input method that, once started, makes itself the active input method, registers
 * with DictationControlManager and posts a foreground notification. Key press and release events
 * from the manager start and stop recognition. Closing switches back to the previous input method,
 * falling back to a fixed keyboard ID, then stops the service and reports onDictationClosed. In
 * messenger mode, fixed at creation, a release schedules the close after LAST_ASR_RECEIVED_TIMEOUT
 * and sends Alt+Enter first if recognition produced text. A broadcast receiver stops the service
 * as soon as the system switches to any other input method.
 */
package com.samsung.android.bixby.service.dictation;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.samsung.android.bixby.service.common.bixbyvoice.BixbyVoiceContentHelper;
import com.samsung.android.bixby.service.dictation.util.DictationUtils;
import com.samsung.android.bixby.service.dictation.util.LogDictation;
import com.samsung.android.svoiceime.DictationParams;
import com.samsung.android.svoiceime.IDictationCallback;
import com.samsung.android.svoiceime.SamsungVoiceReco;

import java.util.Optional;
import java.util.Properties;

public class DictationInputMethodService extends SamsungVoiceReco implements DictationController, IDictationCallback {

    private static final String TAG = "DictationInputMethodService";
    private static final String SAMSUNG_KEYBOARD_ID = "com.samsung.android.honeyboard/.service.HoneyBoardService";
    private static final String SAMSUNG_KEYBOARD_ID_FOR_P = "com.sec.android.inputmethod/.SamsungKeypad";
    private static final String NOTIFICATION_CHANNEL_ID = "bixby_channel";
    private static final int NOTIFICATION_ID = 2;
    /**
     * Milliseconds between key release and close in messenger mode; results arriving in that
     * window still update hasText before switchToLastIME reads it.
     */
    private static final int LAST_ASR_RECEIVED_TIMEOUT = 1500;

    private Context mContext;
    /**
     * Set once switchToLastIME starts switching away; it keeps the switch from running twice and
     * suppresses showWindow afterward.
     */
    private boolean mIsDestroying = false;
    private DictationCloseCallback mDictationCloseCallback;
    /**
     * Toggled by the delayed close task; see closeDictationMode(int).
     */
    private boolean mIsDictationClosed;
    /**
     * True only between a release and the next press or send; triggerSendEvent depends on it, so
     * text is submitted only after the key has been let go.
     */
    private boolean isKeyReleased;

    /**
     * Delayed closes run on the main thread whichever thread requested them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isMessengerMode = false;
    /**
     * Cleared only when switchInputMethod throws in onStartCommand; while false, this instance
     * neither registers with nor unregisters from the manager.
     */
    private boolean isInputMethodSwitched;
    private boolean hasText;

    public interface DictationCloseCallback {
        void onDictationClosed();

        void onTextResults(int length);
    }

    @Override
    public void onCreate() {
        // mContext must be set before super.onCreate because createDictationParams reads it.
        mContext = this.getApplicationContext();
        super.onCreate(createDictationParams());
        LogDictation.i(TAG, "onCreate");
        mIsDestroying = false;
        isInputMethodSwitched = true;
        isKeyReleased = false;
        // Messenger mode stays fixed for the lifetime of this instance.
        isMessengerMode = DictationUtils.isForQuickMessageSender();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_INPUT_METHOD_CHANGED);
        // Paired with unregisterReceiver in onDestroy.
        mContext.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public View onCreateInputView() {
        LogDictation.d(TAG, "onCreateInputView");
        return super.onCreateInputView();
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);

        LogDictation.d(TAG, "onStartInput  :: EditorInfo input type :: " + attribute.inputType
                + ", isMessengerMode :: " + isMessengerMode);

        if (isMessengerMode) {
            // Keeps bit 0 of the input class, so TYPE_CLASS_TEXT (1) and TYPE_CLASS_PHONE (3)
            // pass, while TYPE_CLASS_NUMBER (2), TYPE_CLASS_DATETIME (4) and 0 fail. For example,
            // 0x20001 (text with the multi-line flag) masks to 1 and passes.
            boolean isEmptyTextField = (attribute.inputType & InputType.TYPE_MASK_CLASS & 1) == 1;

            if (!isEmptyTextField) {
                switchToLastIME();
                return;
            }

            int androidVersion = Build.VERSION.SDK_INT;
            LogDictation.d(TAG, "onStartInput. Call requestShowSelf, Android : " + androidVersion);
            // requestShowSelf exists only from API 28, hence the check for versions above 27.
            if (androidVersion > 27) {
                requestShowSelf(InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        LogDictation.i(TAG, "onStartInputView");

        // registerAll does nothing when the manager already reports dictation on, so repeated
        // input views do not register twice.
        if (isInputMethodSwitched) {
            registerAll();
        }

        super.onStartInputView(info, restarting);
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        LogDictation.i(TAG, "onFinishInputView");
        super.onFinishInputView(finishingInput);
    }

    @Override
    public void onDestroy() {
        LogDictation.i(TAG, "onDestroy");

        // Only an instance that registered itself clears the manager's controller.
        if (isInputMethodSwitched) {
            DictationControlManager.getInstance(mContext).unRegisterDictationController();
        }
        mContext.unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
        mIsDestroying = false;
        isInputMethodSwitched = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogDictation.d(TAG, "onStartCommand");

        try {
            // On success the flag keeps its value from onCreate and the service registers here; on
            // API 26 and up, that registration also enters the foreground as required after
            // startForegroundService.
            switchInputMethod("com.samsung.android.bixby.service/.dictation.DictationInputMethodService");
        } catch (Exception e) {
            isInputMethodSwitched = false;
            LogDictation.e(TAG, "Exception :: " + e.getMessage());
        }

        if (isInputMethodSwitched) {
            registerAll();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onBixbyKeyPressEvent() {
        LogDictation.i(TAG, "onBixbyKeyPressEvent");

        // Resets the release flag so that a press after a release cannot trigger a send.
        isKeyReleased = false;
        onBixbyKeyPressed();
    }

    @Override
    public void onBixbyKeyReleaseEvent(DictationCloseCallback dictationCloseCallback) {
        LogDictation.i(TAG, "onBixbyKeyReleaseEvent");

        isKeyReleased = true;
        // Stored so that onResults and switchToLastIME can report back to the manager after
        // recognition stops.
        mDictationCloseCallback = dictationCloseCallback;
        stopDictation();

        if (isMessengerMode) {
            // Outside messenger mode nothing schedules the close here.
            closeDictationMode(LAST_ASR_RECEIVED_TIMEOUT);
        }
    }

    //Logic for current QuickMessage
    @Override
    public void onPartialResults(Properties props) {
        super.onPartialResults(props);
        String text = props.getProperty("utterance_original");
        // Tracks only the latest partial result, so a blank one clears the flag again.
        hasText = text != null && !text.trim().isEmpty();
    }

    //Logic for current QuickMessage
    @Override
    public void onResults(Properties properties) {
        String text = properties.getProperty("utterance_original");
        // hasText is set before the superclass handles the results. The length passed on is the
        // raw utterance length, for example 5 for "hello", and it is reported only once a release
        // has stored a callback.
        hasText = text != null && !text.trim().isEmpty();

        super.onResults(properties);

        if (mDictationCloseCallback != null && text != null) {
            mDictationCloseCallback.onTextResults(text.length());
        }
    }

    @Override
    public void showWindow(boolean showInput) {
        LogDictation.i(TAG, "showWindow");
        // Once switching away has begun, the window is never shown again.
        if (!mIsDestroying) {
            super.showWindow(showInput);
        } else {
            LogDictation.i(TAG, "Skip the showWindow() because of destroying");
        }
    }

    @Override
    public void closeDictationMode() {
        closeDictationMode(0);
    }

    /**
     * The task alternates: a run with mIsDictationClosed false switches away and sets the flag,
     * and the next run only clears it, so of two back-to-back closes only the first switches.
     * registerAll resets the flag to false.
     */
    private void closeDictationMode(int delay) {
        mHandler.postDelayed(() -> {
                    LogDictation.d(TAG, "closeDictationMode");
                    if (!mIsDictationClosed) {
                        mIsDictationClosed = true;
                        switchToLastIME();
                    } else {
                        mIsDictationClosed = false;
                    }
                },
                delay);
    }

    @Override
    public void switchToLastIME() {
        LogDictation.i(TAG, "Switching to last IME");

        // All three must hold: messenger mode, non-blank recognized text, and a key release not
        // yet used up by a send.
        if (hasText && isMessengerMode && isKeyReleased) {
            triggerSendEvent();
        }

        try {
            if (!mIsDestroying) {
                mIsDestroying = true;

                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);

                // Uses this window's token; a false return leads to forcing the keyboard ID chosen
                // by isPieDevice.
                boolean canSwitch = imm.switchToLastInputMethod(
                        getWindow().getWindow().getAttributes().token);

                LogDictation.d(TAG, "switchToLastInputMethod " + canSwitch);

                /*
                 * if switchToLastInputMethod() fails, change InputMethod to KeyPad by force.
                 */
                if (!canSwitch) {
                    try {
                        LogDictation.i(TAG, "switchToLastIME : setInputMethod");
                        if (com.samsung.android.svoiceime.util.DictationUtils.isPieDevice()) {
                            imm.setInputMethod(
                                    getWindow().getWindow().getAttributes().token,
                                    SAMSUNG_KEYBOARD_ID_FOR_P);
                        } else {
                            imm.setInputMethod(
                                    getWindow().getWindow().getAttributes().token,
                                    SAMSUNG_KEYBOARD_ID);
                        }
                    } catch (Exception e) {
                        LogDictation.i(TAG, "switchToLastIME : exception " + e);
                    }
                }
            }
            // These steps run even when a switch was already in progress, so every call that gets
            // this far stops the service and notifies the close callback again.
            unregisterBixbyDictationNotification();
            if (mDictationCloseCallback != null) {
                mDictationCloseCallback.onDictationClosed();
            }
        } catch (Exception e) {
            // An exception earlier in the block, such as from the window token lookup, skips the
            // remaining steps, including the close callback.
            e.printStackTrace();
        }
    }

    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogDictation.i(TAG, "got intent : " + action);

            if (Intent.ACTION_INPUT_METHOD_CHANGED.equals(action)) {
                String inputMethodId = intent.getStringExtra("input_method_id");
                LogDictation.i(TAG, "input method changed to " + inputMethodId);

                // When any other input method becomes active, the notification is removed and this
                // service stops.
                if (!"com.samsung.android.bixby.service/.dictation.DictationInputMethodService".equals(inputMethodId)) {
                    stopForeground(true);
                    DictationInputMethodService.this.stopSelf();
                }
            }
        }
    };

    private void registerAll() {
        // Only the first registration per dictation session takes effect; the manager's flag is
        // cleared again by unRegisterDictationController.
        if (DictationControlManager.getInstance(mContext).isDictationOn()) {
            LogDictation.i(TAG, "already registered");
            return;
        }

        DictationControlManager.getInstance(mContext).registerDictationController(this);
        mIsDictationClosed = false;
        registerBixbyDictationNotification();
    }

    @SuppressLint("StringFormatInvalid")
    private void registerBixbyDictationNotification() {
        LogDictation.d(TAG, "registerBixbyDictationNotification");

        // Below API 26, no channel or foreground notification is created.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Both strings are resolved in the system locale, and the app name is inserted into
            // the body text.
            String appName = DictationUtils.getStringInSystemLocale(mContext, R.string.bixby_dictation);
            String notificationStr = String.format(DictationUtils.getStringInSystemLocale(mContext, R.string.dictation_notification_main_body), appName);

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                            .setSmallIcon(R.drawable.stat_notify_bixby)
                            .setContentTitle(notificationStr);
            // The ID is fixed at 2, so a repeat call replaces the same notification.
            startForeground(NOTIFICATION_ID, mBuilder.build());
        }
    }

    private void unregisterBixbyDictationNotification() {
        LogDictation.d(TAG, "unregisterBixbyDictationNotification");

        // stopForeground(false) drops the foreground state but leaves the notification posted;
        // stopSelf then ends the service.
        stopForeground(false);
        this.stopSelf();
    }

    private KeyEvent getKeyEvent(int action, int code, int flag) {
        // Down time and event time are both the current uptime, the repeat count is 0, and the
        // flag argument is passed as the meta state.
        return new KeyEvent(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                action, code, 0, flag);
    }

    private void triggerSendEvent() {
        LogDictation.i(TAG, "triggerSendEvent");

        // Cleared first so that a later switchToLastIME for the same release cannot send again.
        isKeyReleased = false;

        Optional.ofNullable(getCurrentInputConnection()).ifPresent(inputConnection -> {
            LogDictation.i(TAG, "inputConnection is present. call sendKeyEvent to send message");
            // Commits the recognized composing text before the Enter key so that it is part of
            // what gets submitted.
            inputConnection.finishComposingText();

            // An Alt+Enter down/up pair; nothing is sent when there is no input connection.
            inputConnection.sendKeyEvent(getKeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_ENTER, KeyEvent.META_ALT_ON));
            inputConnection.sendKeyEvent(getKeyEvent(KeyEvent.ACTION_UP,
                    KeyEvent.KEYCODE_ENTER, KeyEvent.META_ALT_ON));
            LogDictation.d(TAG, "QMS done");
        });
    }

    private DictationParams createDictationParams() {
        // The service ID is read from a content provider; the other builder values come from
        // DictationUtils, several of them through mContext.
        String serviceId = BixbyVoiceContentHelper.getStringFromContentProvider("content://com.samsung.android.bixby.agent.common.provision", "service_id");

        return new DictationParams.Builder(this, DictationUtils.getDictationBixbyLocale())
                .setLastInputMethod(DictationUtils.getDictationInputMethodService())
                .setBixbyLocaleCodes(DictationUtils.getDictationLocaleList(mContext))
                .setDictationLocaleFromBixby(DictationUtils.getCurrentDictationLocale(mContext))
                .setServiceId(serviceId)
                .setOpenByPowerKey(DictationUtils.isOpenedByPowerKey(mContext))
                .setPCMSaveState(DictationUtils.getPCMSaveState(mContext))
                .build();
    }
}
