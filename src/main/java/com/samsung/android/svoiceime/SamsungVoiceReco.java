/*
 * Runs a voice-dictation input method. It builds a speech recognizer for the current language and
 * starts listening when its keypad view is shown or the mic is tapped. Partial results are written
 * into the focused editor as composing text and final results as committed text. Control goes
 * through one Handler whose message codes are the STATE_* values; handleMessage passes them to
 * updateState, which drives the recognizer, audio focus, countdown timer and mic UI, while a
 * second handler carries audio buffers to the waveform view. Shared flags such as mState,
 * isSameWindow, isSpeechTimeout and hasAudioFocus decide whether results are written and whether
 * listening starts again. onCreate(DictationParams) must run first, since it stores the callback
 * and languages and calls create(), which builds both handlers, the wake lock and the receivers.
 */
package com.samsung.android.svoiceime;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.samsung.android.svoiceime.cover.CoverController;
import com.samsung.android.svoiceime.model.Language;
import com.samsung.android.svoiceime.repository.BixbyLocaleRepository;
import com.samsung.android.svoiceime.samsunganalytics.SamsungAnalyticsUILog;
import com.samsung.android.svoiceime.themes.SVIStyleManager;
import com.samsung.android.svoiceime.tone.IToneListener;
import com.samsung.android.svoiceime.tone.TonePlayer;
import com.samsung.android.svoiceime.util.DictationUtils;
import com.samsung.android.svoiceime.util.LanguageUtil;
import com.samsung.android.svoiceime.util.PackageUtils;
import com.samsung.vsf.RecognitionListener;
import com.samsung.vsf.SpeechRecognizer;
import com.samsung.vsf.recognition.RecognizerConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.Consumer;

/**
 * Main entry point of the dictation keypad engine <br/>
 */
public class SamsungVoiceReco extends InputMethodService
        implements RecognitionListener, Handler.Callback, IToneListener, AudioManager.OnAudioFocusChangeListener,
        IUserActionListener {
    /**
     * State codes double as message codes for mHandler. handleMessage sends any code it does not
     * handle itself to updateState, so each STATE_* value must differ from RELEASE_WAKE_LOCK,
     * UPDATE_LANGUAGE, DELETE_TEXT and CLOSE_DICTATION.
     */
    private static final int STATE_ERROR = -1;

    private static final int STATE_IDLE = 1;

    private static final int STATE_LISTENING = 2;

    private static final int STATE_PROCESSING = 3;

    private static final int STATE_CANCEL = 4;

    /**
     * Sent with a 10 s delay by releaseAudioFocus and removed by acquireAudioFocus, so the wake
     * lock survives short gaps between sessions.
     */
    private static final int RELEASE_WAKE_LOCK = 5;

    /**
     * UPDATE_SPEAKING and UPDATE_WAVE_VI belong to mUIHandler, not mHandler. Only UPDATE_WAVE_VI
     * is acted on there, and both are cleared before a mic-tap start and in onDestroy.
     */
    private static final int UPDATE_SPEAKING = 10;

    /**
     * Handled by rebuilding the recognizer for the current language.
     */
    private static final int UPDATE_LANGUAGE = 11;

    private static final int UPDATE_WAVE_VI = 12;

    private static final int NUM_OF_PARAMS = 2;

    /**
     * As an mHandler message it asks the host callback to close dictation; postTimeoutMessage also
     * passes it to the view's setState when the countdown ends.
     */
    private static final int CLOSE_DICTATION = 14;

    /**
     * Re-posted every 100 ms for as long as the view reports the delete key held.
     */
    private static final int DELETE_TEXT = 13;

    private static final String TAG = "DictationVoiceReco";

    private static final String TAGL = "ASRProfiling";

    /**
     * Keypad view made in onCreateInputView; the same object is also stored as mVoiceInput.
     */
    private ImeView v;

    /**
     * Engine state, one of the STATE_* codes. updateState returns early when asked for the state
     * already held, so repeated messages do nothing.
     */
    private int mState;

    private int mTextVariation;

    /**
     * Selection start read when listening begins, -1 until then. processText adds no leading space
     * when it is 0. textBeforeCursor holds one character before the cursor and is refreshed only
     * by commitText(CharSequence, int).
     */
    private int cursorPosition = -1;
    private String textBeforeCursor = "";

    /**
     * Made in onStartInput and rebuilt by updateLanguage; while it is null, onStartInputView shows
     * the error state instead.
     */
    private SpeechRecognizer recognizer;

    /**
     * Session timeout timer. stopCountDown drops it, so the next startCountDown builds a fresh
     * one.
     */
    private CountDownTimer timer;

    private IVoiceStateListener mVoiceInput;

    /**
     * Carries state and housekeeping messages; its callback is this class's handleMessage.
     */
    private Handler mHandler;

    private UIHandler mUIHandler;

    private AudioManager mAudioManager;

    private Vibrator vibrator;

    /**
     * Set only when a focus request is granted and cleared by releaseAudioFocus.
     * playToneAndListening reads it right after asking for focus to decide whether to start.
     */
    private boolean hasAudioFocus = false;

    private InputConnection inputConnection;

    /**
     * Latest level from onRmsChanged, sent along with each audio buffer.
     */
    private int mRms;

    /**
     * True when results may be written to the editor. Listening, rotations and restarts on the
     * same editor set it; a fresh input view clears it and then starts listening by itself.
     */
    private boolean isSameWindow;

    /**
     * Set by onFinishInputView and cleared in onCreateInputView. While it is set, a fresh
     * onStartInputView does not start listening.
     */
    private boolean isFinished = false;

    /**
     * True for the locales listed in createNewSpeechRecognizer; processText then strips all
     * whitespace instead of adding a leading space.
     */
    private boolean removeSpaces = false;

    /**
     * False after a partial result, true after a final result or an error. onBeginningOfSpeech
     * finishes composing text only when it is true, so an open partial stays in place to be
     * replaced.
     */
    private boolean hasResultReceived = true;

    // check orientation
    private int mOrientation;

    /**
     * Last raw text from either result callback.
     */
    private String partialResult;

    /**
     * Last partial seen. A new partial equal to it ignoring case is dropped; onResults clears it
     * so the first partial of the next utterance always passes.
     */
    private String mPartialResult = null;

    private int errorCount = 0;

    /**
     * Package of the focused editor from onStartInput, given to the recognizer as the calling
     * package.
     */
    private String currentFocusedPackage;

    /**
     * Length of one listening session before the timeout fires.
     */
    private long countDownTime = Constants.MAX_TIMEOUT_MILLIS;

    /**
     * Tick period of the CountDownTimer; only onFinish does work.
     */
    private long tickInterval = Constants.TICK_INTERVAL;

    /**
     * Session type given to startListening. create() resets it to USER_SESSION, and
     * onBixbyKeyPressed and stopDictation change it; callers copy each change to the view.
     */
    private Constants.DictationSession session = Constants.DictationSession.BIXBY_KEY_SESSION;

    /**
     * Set when the countdown ends and cleared by startCountDown. While it is set, partial and
     * final results are not written.
     */
    private boolean isSpeechTimeout = false;

    private IDictationCallback mIDictationCallback;

    /**
     * Taken from the params in onCreate and passed to the recognizer factory, so it must be set
     * before onStartInput builds the recognizer.
     */
    private String serviceId = "";

    /**
     * State last shown by the mic UI, which can differ from mState. onBeginningOfSpeech checks
     * this value, not mState.
     */
    private int mCurrentMicUiState;
    private BroadcastReceiver mNetworkChangeReceiver;

    /**
     * Copied from the params and written to preferences by create().
     */
    private boolean isOpenedByPowerKey = false;
    /**
     * Turns false while provisioning is pending. This blocks the view, the recognizer and any
     * start of listening.
     */
    private boolean isProvisioningOver = true;
    private boolean isPCMSave = false;
    /**
     * Set by setupDictationLanguage and used once by onStartInputView.
     */
    private boolean shouldShowUnsupportedLocaleToast;

    /**
     * Screen-bright lock made non-reference-counted in create(), so a single release frees it
     * however many acquires came before.
     */
    private PowerManager.WakeLock mWakeLock;
    private BroadcastReceiver mLanguageChangeTestReceiver;
    private TalkBackSpeakObservable talkBackSpeakObservable;
    private TalkBackSpeakObserver talkBackSpeakObserver;
    private PowerManager mPowerManager;
    private boolean mIsViewShown;
    private String mDictLocale;
    private String lastInputMethod;
    private CoverController mCoverController;
    private String toSpeak;
    private BroadcastReceiver screenStateOffReceiver;
    /**
     * Set once the view exists; handleMessage drops every message until then.
     */
    private boolean isKeypadViewInitialized;
    /**
     * Languages built from the param locale codes and handed to the view in onCreateInputView.
     */
    private List<Language> bixbyLanguageList;

    /**
     * Starts a key-triggered session. When dictation is available and the endpoint is valid, it
     * asks for audio focus and replaces any queued STATE_LISTENING with one new message; otherwise
     * it queues STATE_ERROR. The listening message is queued even when focus is refused.
     * onStartCommand calls it; messages sent before the view exists are dropped by handleMessage.
     */
    protected void onBixbyKeyPressed() {
        PhLog.d(TAG, "onBixbyKeyPressed");

        setDictationSession(Constants.DictationSession.BIXBY_KEY_SESSION);
        if (mVoiceInput != null) {
            mVoiceInput.setDictationSession(session);
        }

        int what;
        if (DictationUtils.isDictationAvailable(this) && DictationUtils.isValidEngineEndpoint(this)) {
            if (mHandler == null) {
                return;
            }

            acquireAudioFocus();
            mHandler.removeMessages(STATE_LISTENING);
            what = STATE_LISTENING;
        } else {
            what = STATE_ERROR;
        }

        mHandler.sendEmptyMessage(what);
    }

    /**
     * Switches to a user session and ends listening. A pending auto-idle is always removed, but
     * STATE_PROCESSING is queued only while listening; in any other state nothing is queued. When
     * dictation is unavailable, STATE_ERROR is queued instead.
     */
    protected void stopDictation() {
        PhLog.d(TAG, "Stop Dictation mState " + mState);
        SamsungAnalyticsUILog.sendScreenEventLog("190", "1902");
        setDictationSession(Constants.DictationSession.USER_SESSION);
        if (mVoiceInput != null) {
            mVoiceInput.setDictationSession(session);
        }

        int what;

        if (!DictationUtils.isDictationAvailable(this)) {
            what = STATE_ERROR;
        } else {
            if (mHandler == null) {
                return;
            }

            mHandler.removeMessages(STATE_IDLE);

            if (mState != STATE_LISTENING) {
                return;
            }

            what = STATE_PROCESSING;
        }

        mHandler.sendEmptyMessage(what);
    }

    /**
     * Runs for every mHandler message and always returns false. RELEASE_WAKE_LOCK,
     * UPDATE_LANGUAGE, DELETE_TEXT and CLOSE_DICTATION are handled here; any other code is taken
     * as a target state for updateState, such as STATE_IDLE from onEndOfSpeech.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if(!isKeypadViewInitialized){
            return false;
        }
        final int what = msg.what;
        PhLog.d(TAG, "inside handleMessage and what = " + what);
        switch (what) {
            case RELEASE_WAKE_LOCK:
                PhLog.v(TAG, "Got release wake lock");
                if(mWakeLock != null && mWakeLock.isHeld()){
                    mWakeLock.release();
                }
                break;

            case UPDATE_LANGUAGE:
                updateLanguage();
                break;

            case DELETE_TEXT:
                // Deletes one character now and re-posts itself 100 ms later, so holding delete
                // removes about ten characters a second until the view reports release.
                if(v != null && v.isDeletePressed()){
                    onDeleteIconClick();
                    mHandler.sendEmptyMessageDelayed(DELETE_TEXT, 100);
                }
                break;

            case CLOSE_DICTATION:
                closeDictation();
                break;

            default:
                updateState(what);
                break;
        }

        return false;
    }

    /**
     * Used in place of the framework onCreate. It stores the params, sets up languages and the
     * service id, then calls super.onCreate() and create(). create() writes isOpenedByPowerKey and
     * isPCMSave to preferences, so both must be read from the params first.
     */
    public void onCreate(DictationParams params) {
        if(!DictationUtils.isProvisioningOver(getApplicationContext())){
            isProvisioningOver = false;
            DictationUtils.requestProvisioning(getApplicationContext());
        }

        PhLog.d(TAG, "onCreate()::DictationParams:"+params.toString());
        PhLog.v(TAG, "Dictation Aar version : " + DictationUtils.getDictationAarVersion());
        // The new handler keeps the previous default handler and calls it after switching back to
        // the last input method.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());

        mIDictationCallback = params.getCallback();
        lastInputMethod = params.getLastInputMethod();
        isOpenedByPowerKey = params.isOpenedByPowerKey();
        isPCMSave = params.isPCMSave();

        setupDictationLanguage(params);

        serviceId = params.getServiceId();

        if (getApplication() != null) {
            SamsungAnalyticsUILog.initialize( getApplication());
        }

        super.onCreate();
        create();
    }

    /**
     * Only stores the value; callers copy it to the view themselves.
     */
    @Override
    public void setDictationSession(Constants.DictationSession value) {
        PhLog.i(TAG, "setDictationSession " + value);
        session = value;
    }

    @Override
    public int getCurrentState() {
        return mState;
    }

    /**
     * Returns no view while provisioning is pending. Otherwise it applies the navigation bar
     * colour and the saved app locale, builds the view, hands it the languages, the listener and
     * the session, and marks it ready so handleMessage starts acting.
     */
    @Override
    public View onCreateInputView() {
        PhLog.d(TAG, "onCreateInputView is called");
        if(!isProvisioningOver){
            return null;
        }

        setNavigationBarColor();

        LanguageUtil.updateAppLocale(getApplicationContext(), LanguageUtil.getSavedLocale(getApplicationContext()));

        isFinished = false;
        v = new IMEViewFactory().getView(this);
        mVoiceInput = (IVoiceStateListener) v;
        mVoiceInput.setBixbyLanguages(bixbyLanguageList, lastInputMethod);
        mVoiceInput.setUserActionListener(this);
        mVoiceInput.setDictationSession(session);
        isKeypadViewInitialized = true;

        return v;
    }

    /**
     * A new orientation marks the next show as the same window, so onStartInputView redraws the
     * current state instead of starting a new session.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PhLog.d(TAG, "onConfigurationChanged is called");
        int nextOrientation = newConfig.orientation;
        if (nextOrientation != mOrientation) {
            mOrientation = nextOrientation;
            isSameWindow = true;
        }
    }

    /**
     * This will track whether input view is
     * finished due to configuration change or not <br/>
     *
     * @see android.inputmethodservice.InputMethodService#onStartInputView(EditorInfo, boolean)
     * @see android.inputmethodservice.InputMethodService#onFinishInputView(boolean)
     */
    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        PhLog.d(TAG, "onStartInputView is called restarting : " + restarting);

        // Without a recognizer the view shows the error state, and the rest of the method,
        // including super, is skipped.
        if (recognizer == null) {
            updateState(STATE_ERROR);
            return;
        }

        super.onStartInputView(info, restarting);

        mIsViewShown = true;

        if (v != null) {
            v.setImeOptions(info.imeOptions);
            v.setPrivateImeOptions(info.privateImeOptions);
        }

        // The orientation differs from the stored one, so this is taken as the same session
        // resuming after a rotation.
        if (mOrientation != getResources().getConfiguration().orientation) {
            PhLog.d(TAG, "onStartInputView detected config change");
            isSameWindow = true;
            // Resetting the class variable to avoid
            // detection of config change multiple times
            mOrientation = getResources().getConfiguration().orientation;
        } else {
            isSameWindow = restarting;
            // On a restart for the same editor, composing text is ended and a live or failed
            // session is cancelled quietly. STATE_CANCEL is set directly so the stop below is not
            // repeated.
            if (restarting) {
                // Have to reset the Candidates and Composing text.
                finishComposingText();
                if (mState == STATE_LISTENING || mState == STATE_ERROR) {
                    releaseAudioFocus();
                    PhLog.v(TAG, "Calling stop and cancel");
                    if (recognizer != null) {
                        recognizer.stopListening();
                        recognizer.cancelRecognition();
                    }
                    mState = STATE_CANCEL;
                }
            }
        }
        // Refreshed on every show; results, deletes and editor actions all go to this connection.
        inputConnection = getCurrentInputConnection();
        PhLog.d(TAG, "onStartInputView isSameWindow : " + isSameWindow);
        PhLog.d(TAG, "onStartInputView state : " + mState);
        // For a fresh editor, any live session is stopped, idle is shown, and listening starts
        // unless the view was finished earlier.
        if (!isSameWindow) {
            if (mState != STATE_CANCEL) {
                PhLog.v(TAG, "Calling stop listening onstartinputview");
                if (recognizer != null) {
                    recognizer.stopListening();
                }
            }
            updateIdleUI(false);
            mState = STATE_IDLE;
            if (!isFinished) {
                PhLog.d(TAG, "onStartInputView playToneAndListening");
                playToneAndListening();
            }
        } else {
            // For the same window, only the UI is redrawn to match mState.
            if (mState == STATE_LISTENING) {
                updateListeningUI();
            } else {
                updateIdleUI(false);
            }
        }
        // Shown only after provisioning. The flag is cleared first, so later shows skip the toast.
        if (shouldShowUnsupportedLocaleToast && isProvisioningOver) {
            shouldShowUnsupportedLocaleToast = false;
            showUnsupportedLocaleToast(getApplicationContext());
        }
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        // Queues STATE_CANCEL so a live session is stopped and cancelled. It also marks the view
        // finished, so the next fresh start does not begin listening by itself.
        super.onFinishInputView(finishingInput);
        PhLog.d(TAG, "onFinishInputView called");
        /*
         * Send Cancel message if input view is going to be closed, so that state
         * will go back to IDLE
         */
        mHandler.sendEmptyMessage(STATE_CANCEL);
        isFinished = true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Queues idle, which stops any listening, then sends one DEL key-down to the editor as if from
     * the virtual keyboard, with the soft-keyboard and keep-touch-mode flags.
     */
    @Override
    public void onDeleteIconClick(){
        PhLog.d(TAG,"onDeleteIconClick ");
        setState(STATE_IDLE);

        if(inputConnection != null) {
            long now = SystemClock.uptimeMillis();
            inputConnection.sendKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
        }
    }

    /**
     * Ends composing text before queuing the state, so text shown as a partial stays in the editor
     * when the state changes.
     */
    @Override
    public void setState(int state){
        finishComposingText();
        if(mHandler != null){
            mHandler.sendEmptyMessage(state);
        }
    }

    /**
     * Stops the timeout, then rebuilds the recognizer for the current language and focused
     * package; the old recognizer is cancelled and destroyed first.
     */
    @Override
    public void updateLanguage(){
        stopCountDown();
        createNewSpeechRecognizer(
                DictationUtils.getCurrentLanguage(getBaseContext()), currentFocusedPackage);
    }

    /**
     * Stops listening, then runs the editor action chosen by the view, such as send or search.
     */
    @Override
    public void sendEnterKeyHandle(final int actionId){
        PhLog.d(TAG, "sendEnterKeyHandle:: action::"+actionId);
        setState(STATE_IDLE);
        if(inputConnection != null) {
            inputConnection.performEditorAction(actionId);
        }
    }

    /**
     * Marks the view hidden and asks the host callback to close dictation. It is reached from
     * hideWindow, screen off, editor taps, unsupported fields and uncaught exceptions.
     */
    @Override
    public void switchToLastIME() {
        PhLog.v(TAG, "Switching to last IME");
        mIsViewShown = false;
        closeDictation();
    }

    /**
     * Toggles a session from the mic button. When not listening, it needs either a network
     * connection or the offline package for the saved locale, plus a valid endpoint; stale
     * waveform messages are then dropped and listening starts once focus is held. When listening,
     * the auto-idle is removed and STATE_PROCESSING is queued.
     */
    @Override
    public void onMicClick(int micState){
        mCurrentMicUiState = micState;
        PhLog.d(TAG, "Current Mic State in Engine is: " + mState);
        PhLog.d(TAG, "Current Mic State in UI is: " + mCurrentMicUiState);

        if (mState != STATE_LISTENING) {
            PhLog.v(TAG, "Idle button pressed");
            String appPackageName = PackageUtils.getMatchedPackageName(LanguageUtil.getSavedLocale(this));
            boolean isLanguagePackageInstalled = PackageUtils.isPackageInstalled(this, appPackageName);
            if ((DictationUtils.isNetworkConnected(this) || isLanguagePackageInstalled)
                    && DictationUtils.isValidEngineEndpoint(this)) {
                PhLog.d(TAG, "onTouch playToneAndListening");
                mUIHandler.removeMessages(UPDATE_WAVE_VI);
                mUIHandler.removeMessages(UPDATE_SPEAKING);
                playToneAndListening();

            } else {
                updateState(STATE_ERROR);
            }
        } else {
            mHandler.removeMessages(STATE_IDLE);
            mHandler.sendEmptyMessage(STATE_PROCESSING);
        }
    }

    /*
     * On focus loss the state goes back to idle. On focus gain while not
     * listening the audio focus is abandoned. A held wake lock is released
     * in both cases.
     */

    @Override
    public void onAudioFocusChange(int focusChange) {
        PhLog.d(TAG, "onAudioFocusChange : " + focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Gaining focus while listening keeps both the focus and the wake lock.
                if (mState == STATE_LISTENING) {
                    return;
                }

                if(mAudioManager != null && hasAudioFocus)
                    mAudioManager.abandonAudioFocus(this);
                break;
            default:
                // Audio focus lost send to idle state
                PhLog.d(TAG, "onaudiofocus changed send state to idle");
                mHandler.sendEmptyMessage(STATE_IDLE);
                break;
        }

        if (mWakeLock == null || !mWakeLock.isHeld())
            return;
        mWakeLock.release();
    }

    /**
     * Goes through hideWindow, which also stops the countdown and closes dictation.
     */
    @Override
    public void destroyDictation() {
        PhLog.v(TAG, "destroyDictation");
        hideWindow();
    }

    /**
     * Only the host callback ends dictation mode; without one, this does nothing.
     */
    private void closeDictation() {
        PhLog.d(TAG, "close Dictation");
        if (mIDictationCallback != null) {
            mIDictationCallback.closeDictationMode();
        }
    }

    /**
     * Hides the input window through the input method manager using this window's token and stops
     * the countdown. It does not ask the host to close dictation.
     */
    @Override
    public void hideDictation() {
        PhLog.v(TAG, "hideDictation");
        mIsViewShown = false;
        stopCountDown();
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromInputMethod(getWindow().getWindow().getAttributes().token, 0);
    }

    // *****************Release Audio Focus and Wake Lock************//

    /**
     * This will abandon the audio focus and if
     * wake lock is held, it will send message to release wake lock after 10
     * secs</br>
     *
     * @see android.media.AudioManager#abandonAudioFocus(OnAudioFocusChangeListener)
     * @see Handler#sendEmptyMessageDelayed(int, long)
     * @see android.os.PowerManager.WakeLock#release()
     * @see android.os.PowerManager.WakeLock#isHeld()
     */
    private void releaseAudioFocus() {
        // The flag guard makes repeat calls do nothing. The wake lock is freed later by
        // RELEASE_WAKE_LOCK, and acquireAudioFocus cancels that message if a new session starts
        // within 10 s.
        if (hasAudioFocus) {
            hasAudioFocus = false;
            if (mAudioManager != null) {
                mAudioManager.abandonAudioFocus(this);
            }

            if (mWakeLock != null && mWakeLock.isHeld()) {
                PhLog.v(TAG, "Sending release wake lock");
                mHandler.sendEmptyMessageDelayed(RELEASE_WAKE_LOCK, 10000);
            }
        }
    }

    /**
     * This will close the view, stop the count down and switch to the last IME</br>
     *
     * @see android.inputmethodservice.InputMethodService#hideWindow()
     */
    @Override
    public void hideWindow() {
        // Closing the window always switches away as well, so a hidden view never stays in
        // dictation mode.
        super.hideWindow();
        PhLog.v(TAG, "hideWindow");
        mIsViewShown = false;
        stopCountDown();
        switchToLastIME();
    }

    /**
     * releasing all IME resources</br>
     *
     * */
    @Override
    public void onDestroy() {
        PhLog.v(TAG, "Destroy");

        mIsViewShown = false;

        if (talkBackSpeakObservable != null) {
            talkBackSpeakObservable.setStopTimer();
        }
        isProvisioningOver = true;
        if(v != null) {
            v.dispose();
        }

        // Pending waveform and wake-lock messages are removed before the lock is released below,
        // so none of them run after teardown.
        mUIHandler.removeMessages(UPDATE_WAVE_VI);
        mUIHandler.removeMessages(UPDATE_SPEAKING);

        mHandler.removeMessages(RELEASE_WAKE_LOCK);

        if (hasAudioFocus && mAudioManager != null) {
            mAudioManager.abandonAudioFocus(this);
        }

        if(mWakeLock != null && mWakeLock.isHeld()){
            mWakeLock.release();
        }

        unregisterReceivers();
        mCoverController.unregisterCoverListener();

        // Stopped, cancelled and destroyed, then cleared so no later call reaches it.
        if (recognizer != null) {
            PhLog.v(TAG, "Cancel and Destroy old one");
            recognizer.stopListening();
            recognizer.cancelRecognition();
            recognizer.destroy();
            recognizer = null;

        }
        mAudioManager = null;
        mPowerManager = null;
        mWakeLock = null;
        mOrientation = -1;
        hasResultReceived = true;
        stopCountDown();
        SVIStyleManager.getStyleManager().invalidateTheme(this);
        super.onDestroy();
    }

    /**
     * Each start command logs an event and starts a key-triggered session.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PhLog.i(TAG, "onStartCommand");
        SamsungAnalyticsUILog.sendScreenEventLog("190", "1901");
        onBixbyKeyPressed();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Only while listening, each buffer is posted to mUIHandler with STATE_LISTENING in arg1 and
     * the latest level in arg2. UIHandler passes obj and arg2 to the waveform.
     */
    @Override
    public void onBufferReceived(short[] buffer) {
        if (null != mUIHandler && mState == STATE_LISTENING) {
            mUIHandler.sendMessage(Message.obtain(mUIHandler, UPDATE_WAVE_VI, STATE_LISTENING, mRms, buffer));
        }
    }

    /**
     * The cast truncates toward zero: -2.7 becomes -2 and 5.9 becomes 5.
     */
    @Override
    public void onRmsChanged(float rmsdB) {
        mRms = (int) rmsdB;
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        // not using
    }

    /**
     * After a final result, the old composing span is closed so new speech starts fresh text. When
     * the mic UI shows listening, the STATE_IDLE queued after EPD_HANGOVER is removed so the
     * session does not end while the user talks.
     */
    @Override
    public void onBeginningOfSpeech() {
        PhLog.v(TAG, "on begin speech");
        if (hasResultReceived){
            finishComposingText();
        } else {
            PhLog.v(TAG, "on begin speech : hasResultReceived FALSE");
        }
        if (mCurrentMicUiState == STATE_LISTENING) {
            mHandler.removeMessages(STATE_IDLE);
        }
    }

    /**
     * Queues idle at once, which stops the timer, releases focus and stops the recognizer.
     */
    @Override
    public void onEndOfSpeech() {
        PhLog.v(TAG, "on end of speech");
        mHandler.sendEmptyMessageDelayed(STATE_IDLE, 0);
    }

    // ------------Result values---------------------
    @Override
    public void onResults(Properties engineResult) {
        // Writes the final utterance. The text is processed for spacing and committed, replacing
        // any composing partial, only when the window is the same, the text is not empty and the
        // timeout has not fired. The dedupe state is then cleared and, with accessibility on, a
        // paused-feedback toast is shown. This path does not refresh textBeforeCursor.
        String recognizedText = engineResult.getProperty("utterance_original");
        partialResult = recognizedText;
        recognizedText = processText(recognizedText);
        PhLog.secure(TAG, "onResult:" + recognizedText);
        PhLog.i(TAG, "onResult: isSameWindow = " + isSameWindow + ", isSpeechTimeout = " + isSpeechTimeout);
        if (isSameWindow && !recognizedText.isEmpty() && !isSpeechTimeout) {
            v.resetSpecialCharCount();
            inputConnection.commitText(recognizedText, 1);
        } else {
            PhLog.i(TAG, "onResult:cannot print partials");
        }
        mPartialResult = null;
        hasResultReceived = true;

        if (DictationUtils.isAccessibilityEnabled(this)) {
            Toast.makeText(this, toSpeak, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Moves a listening or processing session to the error state and
     * finishes the composing text.
     *
     * @param error error description from the recognizer
     */
    @Override
    public void onError(String error) {
        PhLog.e(TAG, "onError:" + error + " in state" + mState);

        // Only live or processing sessions move to the error state; the pending auto-idle is
        // removed so it cannot override the error.
        if (mState == STATE_LISTENING || mState == STATE_PROCESSING) {
            mHandler.removeMessages(STATE_IDLE);
            mHandler.sendEmptyMessage(STATE_ERROR);
        }
        // Finishing keeps any shown partial in the editor as plain text.
        if (isSameWindow) {
            finishComposingText();
        } else {
            PhLog.i(TAG, "onError:cannot print partials");
        }
        hasResultReceived = true;
        stopCountDown();
    }

    /**
     * Only marks the result cycle as done; state changes come through onError.
     */
    @Override
    public void onErrorString(String errorMessage) {
        hasResultReceived = true;
    }

    // *********Partial Result*********

    @Override
    public void onPartialResults(Properties engineResult) {

        // Partials arrive repeatedly. One equal to the previous raw text ignoring case, such as
        // "Hello" after "hello", is skipped. Otherwise it is stored, processed for spacing and set
        // as composing text, replacing the previous partial, when the window is the same and no
        // timeout has fired. hasResultReceived is cleared in every case.
        String recognizedText = engineResult.getProperty("utterance_original");
        // Filtering partial result which are same as before.
        String tempResult = recognizedText;
        PhLog.secure(TAG, "onPartialResult:" + recognizedText);
        partialResult = recognizedText;
        if (null != mPartialResult && mPartialResult.equalsIgnoreCase(tempResult)) {
            PhLog.i(TAG, "onPartialResult: Is same as before. Hence, ignore");
        } else {
            mPartialResult = tempResult;
            PhLog.i(TAG, "onPartialResult: isSameWindow : " + isSameWindow + ", isSpeechTimeout = " + isSpeechTimeout);
            if (isSameWindow && !isSpeechTimeout) {
                recognizedText = processText(recognizedText);

                inputConnection.setComposingText(recognizedText, 1);
                v.resetSpecialCharCount();
            } else {
                PhLog.i(TAG, "onPartialResult:cannot print partials");
            }
        }
        hasResultReceived = false;
    }

    /**
     * Null gives an empty string. For space-free locales all whitespace is removed, so "a b c"
     * becomes "abc". Otherwise the text is trimmed and one space is prepended unless it is empty,
     * the cursor was at 0, or the recorded character before the cursor is a space or newline.
     * Example: " hello " with cursorPosition 5 and textBeforeCursor "a" gives " hello"; with
     * cursorPosition 0 it gives "hello".
     */
    private String processText(final String recognizedText){
        if(recognizedText == null){return "";}
        String processedText;
        if (removeSpaces) {
            processedText = recognizedText.replaceAll("\\s+", "");
        } else {
            processedText = recognizedText.trim();
            if (!processedText.isEmpty() & cursorPosition != 0 &&
                    !" ".equals(textBeforeCursor) &&
                    !"\n".equals(textBeforeCursor)) {
                processedText = " " + processedText;
            }
        }
        return processedText;
    }

    /**
     * A tap in the editor ends dictation, except the first tap in a short-message field. That tap
     * only resets mTextVariation to 0, so the next tap ends it.
     */
    @Override
    public void onViewClicked(boolean focusChanged) {
        PhLog.d(TAG, "onViewClicked()" + focusChanged);
        super.onViewClicked(focusChanged);
        if (mTextVariation == InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE) {
            mTextVariation = 0;
        } else {
            if(mHandler != null) {
                mHandler.sendEmptyMessage(STATE_CANCEL);
            }
            switchToLastIME();
        }
    }

    /**
     * Limits touches to the keypad view's bounds through the private overload below.
     */
    @Override
    public void onComputeInsets(Insets outInsets) {
        super.onComputeInsets(outInsets);
        PhLog.d(TAG, "onComputeInsets()");
        onComputeInsets(outInsets, v);
    }

    /**
     * Splits the input type with the masks; for example, TYPE_CLASS_TEXT |
     * TYPE_TEXT_VARIATION_SHORT_MESSAGE gives class TYPE_CLASS_TEXT and variation
     * TYPE_TEXT_VARIATION_SHORT_MESSAGE. Unsupported fields get a toast and a switch away before
     * super runs. Otherwise the package is recorded and a recognizer is built if provisioning is
     * over and none exists yet.
     */
    @Override
    public void onStartInput(EditorInfo editorInfo, boolean restarting) {
        PhLog.d(TAG, "onStartInput is called restarting : " + restarting);

        int inputType = editorInfo.inputType;
        int inputClass = (inputType & InputType.TYPE_MASK_CLASS);
        mTextVariation = inputType & InputType.TYPE_MASK_VARIATION;
        PhLog.v(TAG, "Input Type " + editorInfo.inputType + " Class: " + inputClass
                + " Variation: " + mTextVariation);

        if (!DictationUtils.isDictationSupported(inputClass, mTextVariation)) {
            Toast.makeText(this, DictationUtils.getStringInSystemLocale(getBaseContext(),R.string.error_dictation_not_supported),
                    Toast.LENGTH_SHORT).show();
            switchToLastIME();
            return;
        }

        super.onStartInput(editorInfo, restarting);
        PhLog.d(TAG, "onStartInput() called from " + editorInfo.packageName
                + ", restarting: " + restarting);
        currentFocusedPackage = editorInfo.packageName;
        if (isProvisioningOver && (recognizer == null)) {
            createNewSpeechRecognizer(
                    DictationUtils.getCurrentLanguage(getBaseContext()), currentFocusedPackage);
        }
    }

    // -------------------------- Tone Callback Implementation
    // onStarted,Stopped---------------

    /**
     * This will be called when tone started playing. It only logs the tone.
     *
     * @param toneId tone identifier</br>
     * @see com.samsung.android.svoiceime.tone.IToneListener#onStarted(int)
     */
    @Override
    public void onStarted(int toneId) {
        PhLog.v(TAG, "Tone started : " + toneId);
    }

    /**
     * Acts only while the input view is shown. After an error tone the audio focus is released;
     * after any other tone, listening is queued in place of any queued listening message.
     */
    @Override
    public void onStopped(int toneId) {
        if (isInputViewShown()) {
            if (TonePlayer.isErrorTone(toneId)) {
                PhLog.d(TAG, "Tone stopped : Error tone. Do not start listening");
                releaseAudioFocus();
            } else {
                PhLog.d(TAG, "Tone stopped : start listening");
                mHandler.removeMessages(STATE_LISTENING);
                mHandler.sendEmptyMessage(STATE_LISTENING);
            }
        } else {
            PhLog.d(TAG, "Input View is not shown. So not showing Listening state!");
        }
    }

    /**
     * Registered for three actions but acts only on Wi-Fi state changes. With no network and no
     * offline package for the saved locale, it calls updateState directly, not through the
     * handler.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PhLog.d(TAG, "intent " + intent.toString());
            if (intent.getAction().equalsIgnoreCase(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                if (!DictationUtils.isNetworkConnected(context) &&
                        !PackageUtils.isPackageInstalled(context, PackageUtils.getMatchedPackageName(LanguageUtil.getSavedLocale(context)))) {
                    updateState(STATE_ERROR);
                }
            }
        }
    }

    /**
     * The field is read when the object is built, which happens before onCreate installs it as the
     * default, so it holds the previous default handler.
     */
    private class ExceptionHandler implements Thread.UncaughtExceptionHandler {

        private final Thread.UncaughtExceptionHandler handler = Thread
                .getDefaultUncaughtExceptionHandler();

        @Override
        public void uncaughtException(Thread thread, Throwable e) {
            switchToLastIME();
            handler.uncaughtException(thread, e);
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that calls
     * create(); only UPDATE_WAVE_VI is acted on.
     */
    class UIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case UPDATE_WAVE_VI:
                    updateSpeakingUI((short[]) msg.obj, msg.arg2);
                    break;
            }
        }
    }

    /**
     * Keeps mCurrentMicUiState in step with what the view shows.
     */
    private void updateListeningUI() {
        mCurrentMicUiState = STATE_LISTENING;
        mVoiceInput.setState(STATE_LISTENING);
    }

    /**
     * This will start counting the time. It also
     * reset the speech timeout</br>
     *
     * @see android.os.CountDownTimer
     */
    private void startCountDown() {

        // The timer is built once from countDownTime and tickInterval and restarted on later
        // calls; its onFinish posts the timeout. Starting clears isSpeechTimeout, so results from
        // the new session are written.
        if (null == timer) {
            timer = new CountDownTimer(countDownTime, tickInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long second = millisUntilFinished / 1000;
                }

                @Override
                public void onFinish() {
                    PhLog.d(TAG, "CountDownTimer onFinish");
                    postTimeoutMessage();
                }
            };
        }
        timer.start();
        isSpeechTimeout = false;
    }

    /**
     * This will stop the count down timer</br>
     *
     * @see CountDownTimer#cancel()
     */
    private void stopCountDown() {
        // Dropping the reference makes the next start build a fresh timer.
        if (null != timer) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * This will update the visualizer based on rms
     * value and buffer</br>
     *
     * @see com.samsung.android.svoiceime.IVoiceStateListener#updateWaveVI(short[], int)
     */
    private void updateSpeakingUI(short[] buffer, int rms) {
        // Runs on mUIHandler's thread with the buffer and the level from onBufferReceived.
        mVoiceInput.updateWaveVI(buffer, rms);

    }

    /**
     * Moves the engine to the requested state and updates the recognizer,
     * audio focus and UI accordingly.
     */
    private void updateState(int what) {
        PhLog.i(TAG, "Update state from :" + mState + " to:" + what);
        // Requests for the current state are ignored, so duplicate queued messages do nothing.
        if (what == mState) {
            return;
        }

        switch (what) {
            case STATE_IDLE:
                // Ending a session stops the timer, releases focus, and stops the recognizer
                // unless it was already cancelled.
                stopCountDown();
                releaseAudioFocus();
                if (mState != STATE_CANCEL) {
                    PhLog.v(TAG, "Calling stop listening idle state");
                    if (recognizer != null) {
                        recognizer.stopListening();
                    }
                }
                updateIdleUI(false);
                mState = STATE_IDLE;
                break;
            case STATE_LISTENING:
                // Listening always allows results to be written to this window.
                isSameWindow = true;
                updateListeningUI();
                if (recognizer != null) {
                    PhLog.v(TAG, "Calling start listening");
                    DictationUtils.playHapticFeedback(getApplicationContext());
                    recognizer.startListening(session);

                    startCountDown();
                }
                // The selection start is read so processText can tell whether the text begins at
                // position 0.
                InputConnection currentInputConnection = inputConnection;
                if (currentInputConnection != null) {
                    final ExtractedText extractedText = currentInputConnection.getExtractedText(
                            new ExtractedTextRequest(), 0);
                    if (extractedText != null) {
                        cursorPosition = extractedText.selectionStart;
                    }
                }
                PhLog.d(TAG, "Current Cursor position " + cursorPosition);
                mState = STATE_LISTENING;
                // Goes idle after EPD_HANGOVER unless speech begins, the mic is tapped,
                // stopDictation runs or an error arrives first.
                mHandler.sendEmptyMessageDelayed(STATE_IDLE, Constants.EPD_HANGOVER);
                break;
            case STATE_PROCESSING:
                // Only stopListening is called here; onResults still writes text while in this
                // state.
                if (mState != STATE_CANCEL) {
                    PhLog.v(TAG, "Calling stop listening preidle state");
                    if (recognizer != null) {
                        recognizer.stopListening();
                    }
                }
                updateProcessingUI();
                mState = STATE_PROCESSING;
                break;
            case STATE_CANCEL:
                PhLog.v(TAG, "mState when STATE_CANCEL requested : " + mState);
                // Only live or failed sessions are cancelled. Leaving an error when
                // DictationUtils.isBixbyInstalled is true plays the error tone if focus is held,
                // and onStopped then releases focus. In the other cases focus is released at once.
                if (mState == STATE_LISTENING || mState == STATE_ERROR) {
                    PhLog.v(TAG, "Calling stop and cancel");

                    if (recognizer != null) {
                        recognizer.stopListening();
                        recognizer.cancelRecognition();
                    }
                    if (mState == STATE_ERROR
                            && DictationUtils.isBixbyInstalled(getBaseContext())) {
                        if (hasAudioFocus) {
                            int toneId = TonePlayer.getBixbyErrorToneResId();
                            PhLog.d(TAG, "playing error Tone : " + toneId);
                            TonePlayer.getPlayer(this, AudioManager.STREAM_MUSIC, toneId,
                                    SamsungVoiceReco.this).play();
                        }
                    } else {
                        releaseAudioFocus();
                    }
                }
                mState = STATE_CANCEL;
                break;
            case STATE_ERROR:
                // Shows the error UI and queues STATE_CANCEL, which stops the recognizer and
                // handles focus.
                updateIdleUI(true);
                mState = STATE_ERROR;
                mHandler.sendEmptyMessage(STATE_CANCEL);
            default:
                break;
        }
    }

    /**
     * Updates the mic UI to the idle state, or to the error state
     * when isError is true</br>
     *
     * @see com.samsung.android.svoiceime.IVoiceStateListener#setState(int)
     */
    private void updateIdleUI(boolean isError) {
        // mCurrentMicUiState is updated even when there is no view yet.
        if (isError) {
            mCurrentMicUiState = STATE_ERROR;
        } else {
            mCurrentMicUiState = STATE_IDLE;
        }
        if (mVoiceInput != null) {
            mVoiceInput.setState(mCurrentMicUiState);
        }
    }

    /**
     * This will update the visualizer UI to processing</br>
     *
     * @see com.samsung.android.svoiceime.IVoiceStateListener#setState(int)
     */
    private void updateProcessingUI() {
        mCurrentMicUiState = STATE_PROCESSING;
        if (mVoiceInput != null) {
            mVoiceInput.setState(STATE_PROCESSING);
        }
    }

    // Starts deleting text; repeats while the delete key stays pressed
    @Override
    public void startDelete() {
        // The first deletion happens when this message is handled; the repeats come from
        // handleMessage.
        if(mHandler != null) {
            mHandler.sendEmptyMessage(DELETE_TEXT);
        }
    }

    /**
     * Handles text from the view itself. It stops listening, commits the text, then reads one
     * character before the cursor so processText knows whether the next result needs a leading
     * space.
     */
    @Override
    public void commitText(CharSequence text, int newCursorPosition) {
        PhLog.d(TAG, "commit Text ");
        setState(STATE_IDLE);
        if(inputConnection != null) {
            inputConnection.commitText(text,newCursorPosition);
            CharSequence charSequence = inputConnection.getTextBeforeCursor(1,0);
            if(charSequence != null) {
                textBeforeCursor = charSequence.toString();
            }
        }
    }

    /**
     * Called from onCreate(DictationParams). It builds both handlers, loads the feedback string,
     * gets the audio and power services, makes the wake lock, records the orientation baseline,
     * registers the receivers and the cover listener, and sets a user session. The TalkBack
     * speaking helpers are made only when TalkBack is on.
     */
    public void create() {
        PhLog.d(TAG, "create() isProvisioningOver : "+isProvisioningOver);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // *** Handler ***
        mHandler = new Handler(SamsungVoiceReco.this);
        mUIHandler = new UIHandler();

        toSpeak = (getString(R.string.dictation_paused_feedback));

        Context context = getApplicationContext();

        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                "SVI:SVoiceIMEWakeLock");
        mWakeLock.setReferenceCounted(false);

        // Baseline for the orientation checks in onConfigurationChanged and onStartInputView.
        mOrientation = getResources().getConfiguration().orientation;
        registerReceivers();

        setDictationSession(Constants.DictationSession.USER_SESSION);
        DictationUtils.putPrefBool(this, "pref_opened_by_power_key", isOpenedByPowerKey);
        DictationUtils.putPrefBool(this, "pcm_save", isPCMSave);
        setupCoverActions(context);
        if (DictationUtils.isTalkBackEnabled(context)) {
            talkBackSpeakObservable = new TalkBackSpeakObservable(context);
            talkBackSpeakObserver = new TalkBackSpeakObserver(this);
            talkBackSpeakObservable.addObserver(talkBackSpeakObserver);
        }
    }

    /**
     * Any cover event queues idle, which ends a live session.
     */
    private void setupCoverActions(Context context) {
        Consumer consumer = coverAction -> {
            setStateToIdle();
        };
        mCoverController = new CoverController(context, consumer);
        mCoverController.registerCoverListener();
    }

    private void setStateToIdle() {
        PhLog.d(TAG, "Switching to Idle State");
        if (mHandler != null) {
            mHandler.sendEmptyMessage(STATE_IDLE);
        }
    }

    /**
     * Runs when the countdown ends. It marks the timeout so late results are not written, shows
     * CLOSE_DICTATION on the view and queues idle.
     */
    private void postTimeoutMessage() {
        PhLog.d(TAG, "postTimeoutMessage");
        isSpeechTimeout = true;
        mVoiceInput.setState(CLOSE_DICTATION);
        setState(STATE_IDLE);
    }

    /**
     * Bounds come from the view's position and measured size: at (0, 300) with size 1080x600 the
     * rect is (0, 300, 1080, 900).
     */
    private Rect getKeyboardTouchRegion(View keyboardView) {
        int keyboardX = (int) keyboardView.getX();
        int keyboardY = (int) keyboardView.getY();
        int keyboardWidth = keyboardView.getMeasuredWidth();
        int keyboardHeight = keyboardView.getMeasuredHeight();
        return new Rect(keyboardX, keyboardY, keyboardX + keyboardWidth, keyboardY + keyboardHeight);
    }

    /**
     * Sets top insets of 1 and a touchable region limited to the view, so touches outside it go to
     * the app beneath. With no view, nothing is added to the region.
     */
    private void onComputeInsets(InputMethodService.Insets outInsets, View keyboardContainer) {
        outInsets.contentTopInsets = 1;
        outInsets.visibleTopInsets = 1;
        outInsets.touchableInsets = InputMethodService.Insets.TOUCHABLE_INSETS_REGION;
        if (null != keyboardContainer) {
            final Rect region = getKeyboardTouchRegion(keyboardContainer);
            outInsets.touchableRegion.union(region);
        }
    }

    /**
     * Runs in onCreate before create(). When the keyboard language differs from the saved one
     * ("unknown" if none is saved), the new one is saved, and a toast is flagged if dictation does
     * not support it while online. The dictation locale settings are then stored and the param
     * codes turned into Language entries; for example, "en-US" becomes "en_US" with its display
     * name. The last step runs only after provisioning.
     */
    private void setupDictationLanguage(DictationParams params) {
        Context context = getApplicationContext();
        DictationUtils.getOfflineDictationEnabledLocales(context);
        BixbyLocaleRepository.initialize(params.getBixbyLocaleCodes());

        String savedLanguageCode = LanguageUtil.getKeyboardLocale(context, "unknown");
        String selectedKeyboardLanguageCode = LanguageUtil.getSipLanguage(context);
        if (!savedLanguageCode.equalsIgnoreCase(selectedKeyboardLanguageCode)){
            LanguageUtil.saveKeyboardLocale(context, selectedKeyboardLanguageCode);
            if(!LanguageUtil.isLanguageSupported(context,selectedKeyboardLanguageCode)) {
                if (DictationUtils.isNetworkConnected(context)) {
                    shouldShowUnsupportedLocaleToast = true;
                }
            }
        }
        LanguageUtil.updateDictationLocale(getBaseContext(),
                params.getDictationLocaleFromBixby(), params.getBixbyLocale(), params.getLastInputMethod());
        LanguageUtil.setBixbyLocale(getBaseContext(),params.getBixbyLocale());
        LanguageUtil.saveBixbyClientDictationLocale(getApplicationContext(),params.getDictationLocaleFromBixby());
        List<String> languageCodes = params.getBixbyLocaleCodes();
        bixbyLanguageList = new ArrayList<>(languageCodes.size());
        for(int ids=0; ids<languageCodes.size(); ids++){
            String languageCode = languageCodes.get(ids).replace("-", "_");
            String languageName = LanguageUtil.getSipLanguageName(getApplicationContext(), languageCode);
            bixbyLanguageList.add(new Language(languageCode, languageName));
        }
        if(isProvisioningOver){
            LocaleList localeList = getApplicationContext().getResources().getConfiguration().getLocales();
            Configuration config = getApplicationContext().getResources().getConfiguration();
            config.setLocales(localeList);
            Context tempContext = getApplicationContext().createConfigurationContext(config);
            getApplicationContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
            DictationUtils.checkOfflineUseCase(tempContext, true);
        }
    }

    /**
     * The toast names both the current and the selected language in one formatted string and is
     * shown at the bottom centre.
     */
    private void showUnsupportedLocaleToast(Context context){
        String selectedKeyboardLanguage = LanguageUtil.getFullSipLanguageName(context);
        PhLog.d(TAG, "showunsupportedLocaleToast called for localeCode= " + LanguageUtil.getSipLanguage(context));
        String currentKeyboardLanguage = LanguageUtil.getFullCurrentLanguageName(context);
        Toast toast = Toast.makeText(context, context.getString(
                R.string.language_support_desc, currentKeyboardLanguage, selectedKeyboardLanguage), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM|Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Requests transient focus on the music stream only when focus is not already held. On grant,
     * the delayed wake-lock release is removed and the lock is acquired if free. On denial, a
     * toast is shown only when a call is in progress.
     */
    private void acquireAudioFocus(){
        if (mAudioManager != null && !hasAudioFocus) {
            if (mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasAudioFocus = true;
                PhLog.d(TAG, "audio focus granted");
                mHandler.removeMessages(RELEASE_WAKE_LOCK);
                if (mWakeLock != null && !mWakeLock.isHeld()) {
                    mWakeLock.acquire();
                }
            } else {
                // Focus denied; tell the user when an ongoing call is the reason.
                boolean isOnCall = DictationUtils.isUserOnCall(this);
                PhLog.d(TAG, "User is on call: " + isOnCall);
                if (isOnCall) {
                    Toast.makeText(this, R.string.user_on_call, Toast.LENGTH_SHORT).show();
                } else {
                    PhLog.d(TAG, "User is not on call");
                }
            }
        }
    }

    /**
     * Unregisters each receiver that registerReceivers made; called from onDestroy.
     */
    private void unregisterReceivers(){
        if (null != screenStateOffReceiver) {
            unregisterReceiver(screenStateOffReceiver);
        }

        if (null != mNetworkChangeReceiver) {
            unregisterReceiver(mNetworkChangeReceiver);
        }
        if (null != mLanguageChangeTestReceiver) {
            unregisterReceiver(mLanguageChangeTestReceiver);
        }
    }

    /**
     * Called once from create(). Screen off leaves dictation, network changes may show the error
     * state, and the test action can switch the view language.
     */
    private void registerReceivers(){
        screenStateOffReceiver = new ScreenOffReceiver();
        IntentFilter screenStateOffFilter = new IntentFilter();
        screenStateOffFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenStateOffReceiver, screenStateOffFilter);

        mNetworkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter networkIntentFilter = new IntentFilter();
        networkIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        networkIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        networkIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetworkChangeReceiver, networkIntentFilter);

        mLanguageChangeTestReceiver = new LanguageChangeTestReceiver();
        IntentFilter languageTestIntentFilter = new IntentFilter();
        languageTestIntentFilter.addAction("com.samsung.android.svoiceime.LANGUAGE_TEST_ACTION");
        registerReceiver(mLanguageChangeTestReceiver, languageTestIntentFilter);
    }

    /**
     * Acts only when the action matches and the LANGUAGE_TEST extra holds a non-empty, supported
     * code, which is then passed to the view.
     */
    private class LanguageChangeTestReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PhLog.d(TAG, "LanguageChangeTestReceiver:: onReceive() = " + intent.getAction());
            if ("com.samsung.android.svoiceime.LANGUAGE_TEST_ACTION".equalsIgnoreCase(intent.getAction())) {
                if (intent.hasExtra("LANGUAGE_TEST")) {
                    String bixbyLanguage = intent.getStringExtra("LANGUAGE_TEST");
                    if(bixbyLanguage != null && !bixbyLanguage.isEmpty()){
                        if(LanguageUtil.isLanguageSupported(context, bixbyLanguage)){
                            mVoiceInput.languageChangeTest(bixbyLanguage);
                        }
                    }
                }
            }
        }
    }

    /**
     * The dark theme clears the light-navigation-bar flag, so the bar icons turn light, and sets
     * the dark background. Otherwise the flag is set and the light colour is used.
     */
    private void setNavigationBarColor() {
        Window window = null;
        Dialog dialog = this.getWindow();
        if(dialog != null){
            window = dialog.getWindow();
        }
        int systemUiVisibilityFlags = window.getDecorView().getSystemUiVisibility();
        int color = 0;

        if (DictationUtils.isSVIDarkTheme(getBaseContext())) {
                systemUiVisibilityFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                color = getResources().getColor(R.color.background_color_dark);
        } else {
                systemUiVisibilityFlags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                color = getResources().getColor(R.color.background_color_light);
        }
        window.getDecorView().setSystemUiVisibility(systemUiVisibilityFlags);
        window.setNavigationBarColor(color);
    }

    private class ScreenOffReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            PhLog.d(TAG, "ScreenOffReceiver:: onReceive() = " + intent.getAction());
            if (Intent.ACTION_SCREEN_OFF.equalsIgnoreCase(intent.getAction())) {
                switchToLastIME();
            }
        }
    }

    /**
     * Asks for audio focus. Only if focus is held and provisioning is over does it play haptic
     * feedback and replace any queued STATE_LISTENING with one new message. If focus is refused,
     * nothing is queued.
     */
    private void playToneAndListening(){
        acquireAudioFocus();
        if(hasAudioFocus && isProvisioningOver) {

            DictationUtils.playHapticFeedback(getApplicationContext());
            mHandler.removeMessages(STATE_LISTENING);
            mHandler.sendEmptyMessage(STATE_LISTENING);
        }
    }

    /**
     * Turns the current composing text into plain text; does nothing without a connection.
     */
    private void finishComposingText(){
        if (inputConnection != null) {
            inputConnection.finishComposingText();
        }
    }

    /**
     * Destroys any old recognizer first, so only one exists at a time. The locale is normalised to
     * hyphens and at most five characters: "zh_CN_#Hans" becomes "zh-CN-#Hans" and then "zh-CN",
     * which sets removeSpaces; "en_US" becomes "en-US" and leaves it false.
     */
    private void createNewSpeechRecognizer(String locale, String callingPackage){
        PhLog.v(TAG, "Create New Speech Recognizer");
        if (null != recognizer) {
            PhLog.v(TAG, "Cancel and Destroy old one");
            recognizer.cancelRecognition();
            recognizer.destroy();
            recognizer = null;
        }
        //Do not remove spaces for unknown cases
        removeSpaces = false;
        locale = locale.replace("_", "-");
        if (locale.length() > 5) {
            locale = locale.substring(0, 5);
        }
        //For CJK languages, do not give space in front of text
        if (locale.equalsIgnoreCase("zh-CN")
                || locale.equalsIgnoreCase("ja-JP")
                || locale.equalsIgnoreCase("zh-TW")
                || locale.equalsIgnoreCase("zh-SG")
                || locale.equalsIgnoreCase("zh-HK")) {
            removeSpaces = true;
        }

        PhLog.secure(TAG, "createNewSpeechRecognizer() Server  Port 0 locale " + locale);

        // The config is built anew each time from the normalised locale and the focused package;
        // every other value is fixed.
        SpeechRecognizer.Config config = new SpeechRecognizer.Config()
                .setUsePLM(true)
                .setLocale(locale)
                .setIsRMSRequired(true)
                .setIsSpeechDetectionNotificationRequired(true)
                .setIsRecordingRequired(true)
                .setIsRecordedBufferRequired(true)
                .setEncodingType(1)
                .setEPDThresholdDuration(3000)
                .setSilenceThresholdDuration(5000)
                .setSDKClientType(RecognizerConstants.Client.SIP_DICTATION)
                .setServerDetails("", 0, true, "/system/etc/security/cacerts/399e7759.0")
                .setIsCensored(false)
                .setCallingPackage(callingPackage);

        // When the factory gives null, no listener is set and onStartInputView later shows the
        // error state.
        recognizer = SpeechRecognizer.createSpeechRecognizer(getApplicationContext(), config, serviceId);

        PhLog.d(TAG, "createNewSpeechRecognizer recognizer: " + recognizer);
        if (null != recognizer) {
            recognizer.setListener(this);
        }
    }
}
