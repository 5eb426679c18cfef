/*
 * Drives a voice dictation keypad view. onFinishInflate sizes the container, inflates the mic
 * layout, binds the keys and sets the locale labels; the host then supplies languages, editor
 * options, the session type and state numbers. setState drops repeated states and posts the rest
 * to UIHandler, whose setGuiState switches between the idle, listening, processing, error and
 * timeout UI. The mic buttons' onClick picks the next state from mState and reports it to the
 * IUserActionListener, which also receives typed text, deletes, editor actions and language
 * changes. Swiping the space key steps through dictationLocales and rebuilds the configuration
 * context that string lookups use.
 */
package com.samsung.android.svoiceime;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.svoiceime.customview.ActionButton;
import com.samsung.android.svoiceime.customview.DownloadKeypadButton;
import com.samsung.android.svoiceime.customview.OnSwipeTouchListener;
import com.samsung.android.svoiceime.model.Language;
import com.samsung.android.svoiceime.samsunganalytics.SamsungAnalyticsUILog;
import com.samsung.android.svoiceime.themes.ISVIStyle;
import com.samsung.android.svoiceime.themes.SVIStyleManager;
import com.samsung.android.svoiceime.util.DictationUtils;
import com.samsung.android.svoiceime.util.LanguageUtil;
import com.samsung.android.svoiceime.vi.BaseMicAnimation;
import com.samsung.android.svoiceime.vi.DynamicAnimatorHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class BixbyDictView extends ImeView implements View.OnClickListener, IVoiceStateListener {

    private static String TAG = BixbyDictView.class.getSimpleName();
    /**
     * Read once in the constructor; only updateBackgroundTheme uses it, for the root background
     * colour.
     */
    private ISVIStyle currentStyle;
    private CompositeDisposable mCompositeDisposable;
    private View listeningBtn, spaceBtnContainer, deleteBtn, keyboardBtn, goBtn, enterBtn;
    private ActionButton actionBtn;
    private TextView mStandbyBtn, dotBtn, commaBtn, spaceBtn;
    private ImageView staticView, animatedView, animatedView1, animatedView2, animatedView3;
    private ImageButton leftArrow, rightArrow;
    private DownloadKeypadButton downloadBtn;
    private BaseMicAnimation mVoiceCueBtn;
    /**
     * Created in onFinishInflate, so setState can only be used after inflation.
     */
    private Handler mHandler;
    private boolean isOpenedByPowerKey;
    private Constants.DictationSession dictationSession;
    private static final int ASR_RMS_THRESHOLD_LEVEL = 40;
    /**
     * False from a listening-view click or updateListeningUI until another UI update sets it back
     * to true; updateWaveVI reacts to loud input only while this is false.
     */
    private boolean isIdle = true;
    /**
     * The last number passed to setState, set before the posted message is handled; onClick
     * reports it to the listener and setDictationSession checks it for 2.
     */
    private int mCurrentState;
    /**
     * Set by setBixbyLanguages; the swipe handlers index into it, so it must hold at least one
     * entry before the space key is swiped.
     */
    private List<Language> dictationLocales;
    /**
     * The context returned by updateConfiguration, replaced on every language change; visible
     * texts come from it, while content descriptions come from the system locale.
     */
    private Context context;
    /**
     * Changes only inside setGuiState, so it lags behind mCurrentState until the handler has run;
     * onClick bases the next state on it.
     */
    private TaskGuiState.GuiState mState = TaskGuiState.GuiState.INIT;


    public BixbyDictView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The theme is fetched before inflation, so updateBackgroundTheme in onFinishInflate can
        // use it.
        this.currentStyle = SVIStyleManager.getStyleManager().getCurrentKeyboardTheme(context);
        mCompositeDisposable = new CompositeDisposable();
    }

    private void checkUpdateForLanguagePack() {
        // The badge is shown only when an offline model update is pending and the badge preference
        // is set; the download button's click clears both the preference and the badge.
        if (DictationUtils.getOfflineModelsUpdateCount() > 0 && DictationUtils.getPrefBool(context, "pref_display_badge_key", false)) {
            downloadBtn.setBadgeIconVisibility(View.VISIBLE);
        }
    }

    private static String getLogTag() {
        return TAG;
    }

    /**
     * Linear scan that returns the first entry whose code matches value ignoring case, or -1 when
     * none matches or the list is empty.
     */
    private int getIndex(List<Language> locales, String value) {
        for (int i = 0; i < locales.size(); i++) {
            if (locales.get(i).getCode().equalsIgnoreCase(value)) {
                return i;
            }
        }
        return -1;
    }

    private Language getNextLanguage() {
        // The saved locale uses hyphens while Language codes use underscores, so "en-US" becomes
        // "en_US" before the lookup.
        String currentLan = LanguageUtil.getSavedLocale(getContext()).replace("-", "_");
        int currentLocaleIndex = getIndex(dictationLocales, currentLan);
        // Wraps forward: with 3 locales index 2 gives (2 + 1) % 3 = 0, and a missing locale (-1)
        // gives 0, the first entry. An empty list makes the modulo divide by zero.
        int nextLocaleIndex = (currentLocaleIndex + 1) % dictationLocales.size();
        return dictationLocales.get(nextLocaleIndex);
    }

    /**
     * Mirror of getNextLanguage, stepping one entry back with the same locale normalisation.
     */
    private Language getPreviousLanguage() {
        String currentLan = LanguageUtil.getSavedLocale(getContext()).replace("-", "_");
        int currentLocaleIndex = getIndex(dictationLocales, currentLan);
        // When the saved locale is first in the list, wrap to the end, so with 3 locales index 0
        // gives 3 and the decrement below makes it 2. When the saved locale is not in the list,
        // getIndex returns -1, which also wraps, so the last entry is used.
        int previousLocaleIndex = currentLocaleIndex <= 0 ? dictationLocales.size() : currentLocaleIndex;
        previousLocaleIndex--;
        return dictationLocales.get(previousLocaleIndex);
    }

    private void openDictationSettings() {
        String deepLinkStr = "bixbyvoice://com.samsung.android.bixby.agent/GoToFeature?featureName=Dictation";
        Intent dictationSettings = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkStr));
        // The activity is started from a view's context rather than an activity, which Android
        // allows only with FLAG_ACTIVITY_NEW_TASK.
        dictationSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(dictationSettings);
    }

    /**
     * Runs on the handler thread and maps state numbers to UI updates: -1 error, 1 idle, 2
     * listening, 3 processing, 14 timeout; any other number does nothing.
     */
    private void setGuiState(int state) {
        PhLog.d(TAG, "setGuiState " + state);
        switch (state) {
            case -1:
                mState = TaskGuiState.GuiState.INIT;
                updateErrorUI();
                break;
            // Timeout and processing leave mState as it was, so after processing mState stays
            // LISTENING and the next mic click asks for state 3 again; setState drops that repeat
            // and onMicClick gets 3.
            case 14:
                updateTimeoutUI();
                break;
            case 1:
                mState = TaskGuiState.GuiState.INIT;
                updateIdleUI();
                break;
            case 2:
                mState = TaskGuiState.GuiState.LISTENING;
                updateListeningUI();
                break;
            case 3:
                updateProcessingUI();
                break;
        }
    }

    private void setKeypadClickListeners() {
        // The keyboard key hands input back to the previously used input method.
        keyboardBtn.setOnClickListener(v -> (userActionListener).switchToLastIME());
        downloadBtn.setOnClickListener((v) -> {
            // Opening dictation settings also clears the update badge and closes the dictation
            // view.
            SamsungAnalyticsUILog.sendScreenEventLog("190", "1904");
            openDictationSettings();
            DictationUtils.putPrefBool(context, "pref_display_badge_key", false);
            downloadBtn.setBadgeIconVisibility(View.INVISIBLE);
            userActionListener.hideDictation();
        });
        commaBtn.setOnClickListener(v -> userActionListener.commitText(DictationUtils.getCommaSymbol(v.getContext()), 1));
        dotBtn.setOnClickListener(v -> userActionListener.commitText(DictationUtils.getPeriodSymbol(v.getContext()), 1));
        deleteBtn.setOnClickListener(v -> userActionListener.onDeleteIconClick());
        // This class declares only OnClickListener itself, so the touch and long-press handling
        // for delete comes from the ImeView base class.
        deleteBtn.setOnTouchListener(this);
        deleteBtn.setOnLongClickListener(this);
        // Action 7 stands for "no specific editor action": the key then inserts a line break
        actionBtn.setOnClickListener(v -> {
            // The action code is read at click time, so changes made later by setImeOptions apply
            // without rebinding.
            if (actionBtn.getAction() == 7) {
                userActionListener.commitText("\n", 1);
            } else {
                userActionListener.sendEnterKeyHandle(actionBtn.getAction());
            }
        });

        // The go and enter keys share the same action-key logic, whichever of them the layout
        // shows.
        View.OnClickListener temp = (v) -> {
            if (actionBtn.getAction() == 7) {
                userActionListener.commitText("\n", 1);
            } else {
                userActionListener.sendEnterKeyHandle(actionBtn.getAction());
            }
        };

        goBtn.setOnClickListener(temp);
        enterBtn.setOnClickListener(temp);

    }

    /**
     * Covers only the keypad keys; the mic views and space arrows are handled separately by the
     * state updates.
     */
    private void setKeypadEnabled(boolean value) {
        keyboardBtn.setEnabled(value);
        downloadBtn.setEnabled(value);
        commaBtn.setEnabled(value);
        spaceBtnContainer.setEnabled(value);
        dotBtn.setEnabled(value);
        deleteBtn.setEnabled(value);
        actionBtn.setEnabled(value);
    }

    private void setLocaleSpecificViews(Language language) {
        // Pinyin mode draws a different full stop glyph, which gets 10 px of left padding;
        // otherwise the padding is reset to zero so the previous mode leaves nothing behind.
        if (DictationUtils.isPYModeEnabled(getContext())) {
            dotBtn.setPadding(10, 0, 0, dotBtn.getPaddingBottom());
        } else {
            dotBtn.setPadding(0, 0, 0, dotBtn.getPaddingBottom());
        }
        dotBtn.setText(DictationUtils.isPYModeEnabled(getContext()) ? Character.toString('\uFF61') : ".");
        commaBtn.setText(DictationUtils.getCommaSymbol(getContext()));
        spaceBtn.setText(language.getName());
        String id = context.getResources().getString(R.string.tap_to_talk);
        String replaceString = context.getResources().getString(R.string.dictation_notification_sub_body_bixby_key);
        // The tap-to-talk string is a format pattern that takes the key name as its argument.
        mStandbyBtn.setText(String.format(id, replaceString));
        // Runs again on every swipe, so the action key's label follows the newly set locale.
        actionBtn.setLocalizedText(context);
    }

    /**
     * Gives the space key a plain tap that commits a space and left and right swipes that move
     * through the locale list.
     */
    private void setupSpaceBtn(List<Language> dictationLocale) {
        spaceBtn.setText((LanguageUtil.getSipLanguageName(getContext(), LanguageUtil.getSavedLocale(getContext()))));
        // The arrows are only ever made visible here; with one locale they keep whatever
        // visibility the layout gives them.
        if (dictationLocale.size() > 1) {
            findViewById(R.id.left_arrow).setVisibility(View.VISIBLE);
            findViewById(R.id.right_arrow).setVisibility(View.VISIBLE);
        }
        spaceBtnContainer.setOnClickListener(v -> userActionListener.commitText(" ", 1));
        spaceBtnContainer.setOnTouchListener(new OnSwipeTouchListener(getContext()) {

            @Override
            public void onClick() {
                PhLog.d(getLogTag(), "onClick SpaceBtn");
                // The touch listener takes all touches, so a tap is forwarded through performClick
                // to the click listener that commits the space.
                spaceBtnContainer.performClick();
            }

            @Override
            public void onSwipeLeft() {
                PhLog.d(getLogTag(), "onSwipeLeft SpaceBtn");
                // Swiping left moves forward in the list and swiping right moves back, both
                // wrapping around the ends.
                Language language = getNextLanguage();
                SamsungAnalyticsUILog.sendScreenEventLog("190", "Dictation", "1903", language.getName());
                // setIMELanguage must come first: it rebuilds context, and setLocaleSpecificViews
                // reads its strings from that context.
                setIMELanguage(language.getCode());
                setLocaleSpecificViews(language);
            }

            @Override
            public void onSwipeRight() {
                PhLog.d(getLogTag(), "onSwipeRight SpaceBtn");
                Language language = getPreviousLanguage();
                SamsungAnalyticsUILog.sendScreenEventLog("190", "Dictation", "1903", language.getName());
                setIMELanguage(language.getCode());
                setLocaleSpecificViews(language);
            }
        });
    }

    private void showDictationOfflineErrorPopup() {
        String language = LanguageUtil.getFullCurrentLanguageName(context);
        Toast.makeText(getContext(), getResources().getString(R.string.dictation_offline_language_pack_deepsleep, language), Toast.LENGTH_SHORT).show();
    }

    private void showNetworkErrorPopup() {
        // The no-network toast appears only with accessibility enabled; sighted users see the same
        // text in the standby label.
        if (DictationUtils.isAccessibilityEnabled(getContext())) {
            Toast.makeText(getContext(), getResources().getString(R.string.web_tos_no_network_connection_title), Toast.LENGTH_SHORT).show();
        }
    }

    private void updateBackgroundTheme() {
        getRootView().setBackgroundColor(currentStyle.getSVIBackground(getContext()));
    }

    /**
     * Copies the application's locale list into this view's configuration and returns a context
     * built from it, so resource strings follow the app locale rather than the host's.
     */
    private Context updateConfiguration() {
        LocaleList localeList = getContext().getApplicationContext().getResources().getConfiguration().getLocales();
        Configuration tempConfig = getContext().getResources().getConfiguration();
        tempConfig.setLocales(localeList);
        Context tempContext = getContext().createConfigurationContext(tempConfig);
        // Also updates the view's own resources in place, so getResources() lookups use the same
        // locales as the returned context.
        getContext().getResources().updateConfiguration(tempConfig, getContext().getResources().getDisplayMetrics());
        return tempContext;
    }

    private void updateErrorUI() {
        PhLog.d(TAG, "updateErrorUI");
        isIdle = true;
        if (!DictationUtils.isNetworkConnected(context)) {
            mStandbyBtn.setText(context.getResources().getString(R.string.web_tos_no_network_connection_title));
            mStandbyBtn.setContentDescription(DictationUtils.getStringInSystemLocale(getContext(), R.string.web_tos_no_network_connection_title));
            // Without a network, a missing offline language pack gets its own toast when dictation
            // is otherwise available; in every other case the generic network toast is used.
            if (DictationUtils.isDictationAvailable(context) && !DictationUtils.isLanguagePackageEnable(context)) {
                showDictationOfflineErrorPopup();
            } else {
                showNetworkErrorPopup();
            }
        } else {
            mStandbyBtn.setText(context.getResources().getString(R.string.voice_error));
            mStandbyBtn.setContentDescription(DictationUtils.getStringInSystemLocale(getContext(), R.string.voice_error));
        }
        // An error ends the session, so the keypad is usable again and the mic cue returns to its
        // initial look.
        setKeypadEnabled(true);
        mVoiceCueBtn.setState(TaskGuiState.GuiState.INIT);
    }

    /**
     * Restores the mic views' clickability, which updateProcessingUI turns off.
     */
    private void updateIdleUI() {
        PhLog.d(TAG, "updateIdleUI");
        isIdle = true;
        staticView.setClickable(true);
        listeningBtn.setClickable(true);
        String message = context.getResources().getString(R.string.tap_to_talk);
        String replaceString = context.getResources().getString(R.string.dictation_notification_sub_body_bixby_key);
        mStandbyBtn.setText(String.format(message, replaceString));
        String messageInbixby = DictationUtils.getStringInSystemLocale(getContext(), R.string.tap_to_talk);
        mStandbyBtn.setContentDescription(String.format(messageInbixby, replaceString));
        setKeypadEnabled(true);
        mVoiceCueBtn.setState(TaskGuiState.GuiState.INIT);
    }

    private void updateListeningUI() {
        PhLog.d(TAG, "updateListeningUI");
        // Marks the view as active, so updateWaveVI starts reacting to loud input.
        isIdle = false;
        setKeypadEnabled(false);
        // The label depends on how dictation started: key-held sessions pause on release, user
        // sessions on a tap. Switching on a null session throws NullPointerException, so
        // setDictationSession must come first.
        switch (this.dictationSession) {
            case BIXBY_KEY_SESSION:
                mStandbyBtn.setText(context.getResources().getString(R.string.release_to_pause));
                mStandbyBtn.setContentDescription(DictationUtils.getStringInSystemLocale(getContext(), R.string.release_to_pause));
                break;
            case USER_SESSION:
                mStandbyBtn.setText(context.getResources().getString(R.string.tap_to_pause));
                mStandbyBtn.setContentDescription(DictationUtils.getStringInSystemLocale(getContext(), R.string.tap_to_pause));
                break;
        }
        mVoiceCueBtn.setState(TaskGuiState.GuiState.LISTENING);
    }

    private void updateMicContainer(int orientation) {
        // Shrinks the mic area to 80% either in landscape with no candidate view height, or with a
        // car link connected when the orientation is reported wrongly or is landscape.
        if((DictationUtils.getCanditateViewHeight(getContext()) == 0 && orientation == Configuration.ORIENTATION_LANDSCAPE) ||
                (DictationUtils.isCarLinkConnected(getContext()) && (DictationUtils.isIncorrectOrientation(getContext()) || orientation == Configuration.ORIENTATION_LANDSCAPE))) {
            Log.i(TAG, "updateMicContainer: Parameters compressed");
            RelativeLayout.LayoutParams layoutParamsListening = (RelativeLayout.LayoutParams) listeningBtn.getLayoutParams();
            // Each size is scaled from its current value, for example 100 px becomes 80 px; this
            // runs once, from onFinishInflate.
            layoutParamsListening.height = (int)(layoutParamsListening.height * 0.8);
            layoutParamsListening.width = (int)(layoutParamsListening.width * 0.8);
            listeningBtn.setLayoutParams(layoutParamsListening);

            RelativeLayout.LayoutParams layoutParamsStaticView = (RelativeLayout.LayoutParams) staticView.getLayoutParams();
            layoutParamsStaticView.height = (int)(layoutParamsStaticView.height * 0.8);
            layoutParamsStaticView.width = (int)(layoutParamsStaticView.width * 0.8);
            staticView.setLayoutParams(layoutParamsStaticView);

            RelativeLayout.LayoutParams layoutParamsAnimatedView = (RelativeLayout.LayoutParams) animatedView.getLayoutParams();
            layoutParamsAnimatedView.height = (int)(layoutParamsAnimatedView.height * 0.8);
            layoutParamsAnimatedView.width = (int)(layoutParamsAnimatedView.width * 0.8);
            animatedView.setLayoutParams(layoutParamsAnimatedView);

            RelativeLayout.LayoutParams layoutParamsAnimatedView1 = (RelativeLayout.LayoutParams) animatedView1.getLayoutParams();
            layoutParamsAnimatedView1.height = (int)(layoutParamsAnimatedView1.height * 0.8);
            layoutParamsAnimatedView1.width = (int)(layoutParamsAnimatedView1.width * 0.8);
            animatedView1.setLayoutParams(layoutParamsAnimatedView1);

            RelativeLayout.LayoutParams layoutParamsAnimatedView2 = (RelativeLayout.LayoutParams) animatedView2.getLayoutParams();
            layoutParamsAnimatedView2.height = (int)(layoutParamsAnimatedView2.height * 0.8);
            layoutParamsAnimatedView2.width = (int)(layoutParamsAnimatedView2.width * 0.8);
            animatedView2.setLayoutParams(layoutParamsAnimatedView2);

            RelativeLayout.LayoutParams layoutParamsAnimatedView3 = (RelativeLayout.LayoutParams) animatedView3.getLayoutParams();
            layoutParamsAnimatedView3.height = (int)(layoutParamsAnimatedView3.height * 0.8);
            layoutParamsAnimatedView3.width = (int)(layoutParamsAnimatedView3.width * 0.8);
            animatedView3.setLayoutParams(layoutParamsAnimatedView3);

            RelativeLayout.LayoutParams layoutParamsLeftArrow = (RelativeLayout.LayoutParams) leftArrow.getLayoutParams();
            layoutParamsLeftArrow.height = (int)(layoutParamsLeftArrow.height * 0.8);
            layoutParamsLeftArrow.width = (int)(layoutParamsLeftArrow.width * 0.8);
            leftArrow.setLayoutParams(layoutParamsLeftArrow);

            RelativeLayout.LayoutParams layoutParamsRightArrow = (RelativeLayout.LayoutParams) rightArrow.getLayoutParams();
            layoutParamsRightArrow.height = (int)(layoutParamsRightArrow.height * 0.8);
            layoutParamsRightArrow.width = (int)(layoutParamsRightArrow.width * 0.8);
            rightArrow.setLayoutParams(layoutParamsRightArrow);

            // getDimension returns pixels, so the text sizes are set in pixel units to avoid
            // scaling them a second time.
            mStandbyBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (getResources().getDimension(R.dimen.standby_text_size) * 0.8));
            dotBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (getResources().getDimension(R.dimen.keypadbtn_textsize) * 0.8));
            commaBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (getResources().getDimension(R.dimen.keypadbtn_textsize) * 0.8));
        }
    }

    private void updateProcessingUI() {
        PhLog.d(TAG, "updatePreIdleUI");
        // Counts as idle for the rms gate, but the mic views and keypad stay locked until idle or
        // error UI runs.
        isIdle = true;
        staticView.setClickable(false);
        listeningBtn.setClickable(false);
        String message = context.getResources().getString(R.string.tap_to_talk);
        String replaceString = context.getResources().getString(R.string.dictation_notification_sub_body_bixby_key);
        mStandbyBtn.setText(String.format(message, replaceString));
        String messageInbixby = DictationUtils.getStringInSystemLocale(getContext(), R.string.tap_to_talk);
        mStandbyBtn.setContentDescription(String.format(messageInbixby, replaceString));
        setKeypadEnabled(false);
        mVoiceCueBtn.setState(TaskGuiState.GuiState.PROCESSING);
        mVoiceCueBtn.setClickable(false);
    }

    private void updateTimeoutUI() {
        PhLog.d(TAG, "updateTimeoutUI");
        isIdle = true;
        String message = DictationUtils.getStringInSystemLocale(getContext(), R.string.speech_timeout_message);
        String unitSecond = DictationUtils.getStringInSystemLocale(getContext(), R.string.unit_second);
        // The timeout message is a format pattern filled with Constants.MAX_TIMEOUT and the
        // localised unit word.
        String timeoutMessage = String.format(message, Constants.MAX_TIMEOUT, unitSecond);
        Toast.makeText(getContext(), timeoutMessage, Toast.LENGTH_LONG).show();
        PhLog.d(TAG, "updateTimeoutUI");
    }

    @Override
    public void dispose() {
        // The check prevents a second dispose call from running.
        if (!mCompositeDisposable.isDisposed()) {
            PhLog.d(TAG, "disposing --- ");
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public void languageChangeTest(String languageCode) {
        PhLog.d(TAG, "languageChangeTest : lang " + languageCode);
        // String is immutable and the result of replace is discarded, so languageCode is passed
        // on unchanged.
        languageCode.replace("-", "_");
        // Wraps the code and its display name in a Language so the same label refresh as a swipe
        // can be reused.
        String sipLanguageName = LanguageUtil.getSipLanguageName(context, languageCode);
        setIMELanguage(languageCode);
        setLocaleSpecificViews(new Language(languageCode, sipLanguageName));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.listening_view:
                PhLog.v(TAG, "Listening button pressed");
                SamsungAnalyticsUILog.sendScreenEventLog("190", "1905");
                isIdle = false;
                // Removing the listener here blocks repeated listening-view clicks until
                // setDictationSession or a static-view click restores it.
                listeningBtn.setOnClickListener(null);
                break;
            case R.id.static_view:
                PhLog.v(TAG, "Idle button pressed");
                SamsungAnalyticsUILog.sendScreenEventLog("190", "1906");
                isIdle = true;
                setDictationSession(Constants.DictationSession.USER_SESSION);
                listeningBtn.setOnClickListener(this);
                // Without wake-up mic access the click ends here, after the user session has been
                // set.
                if (!DictationUtils.isWakeUpMicAccessIsEnabled(context))
                    return;
                break;
        }
        if (DictationUtils.isUserOnCall(getContext())) {
            PhLog.d(TAG, "User is already in Call");
            Toast.makeText(getContext(), R.string.user_on_call, Toast.LENGTH_SHORT).show();
            return;
        }
        // If dictation is unavailable or the engine endpoint is invalid, the error UI is shown
        // directly and -1 is reported without going through setState.
        if (!DictationUtils.isDictationAvailable(context) || !DictationUtils.isValidEngineEndpoint(context)) {
            updateErrorUI();
            userActionListener.onMicClick(-1);
            return;
        }

        // From INIT the click requests listening (2), and from LISTENING processing (3).
        if (TaskGuiState.GuiState.INIT.equals(mState)) {
            setState(2);
        } else if (!TaskGuiState.GuiState.LISTENING.equals(mState)) {
            setState(1);
        } else {
            setState(3);
        }
        // Reports mCurrentState, which setState has already updated even though the handler may
        // not yet have changed the UI.
        userActionListener.onMicClick(mCurrentState);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with the show broadcast sent at the end of onFinishInflate.
        ClientViewStateBroadcastHelper.getInstance().sendHideBroadcast(context);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Handler() binds to the looper of the thread running inflation, so posted states are
        // handled on the UI thread.
        mHandler = new UIHandler();
        // Must come before any string lookup below, because setLocaleSpecificViews reads from
        // context.
        context = updateConfiguration();
        actionBtn = findViewById(R.id.action_button);
        ViewStub stub = findViewById(R.id.mic_stub);
        ViewGroup containerView = findViewById(R.id.container_view);
        int deviceOrientation = getContext().getResources().getConfiguration().orientation;
        PhLog.i(TAG, "onFinishInflate orientation " + deviceOrientation);
        int stubRes = R.layout.mic_2_0;
        // The container's parent must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) containerView.getLayoutParams();

        int keyboardHeight =0;
        // A car link with a wrongly reported orientation gets the car layout and the landscape
        // keypad height; otherwise the height follows the orientation and is left as it is for any
        // other orientation value.
        if (DictationUtils.isIncorrectOrientation(getContext()) && DictationUtils.isCarLinkConnected(getContext())) {
            Log.i(TAG, "Incorrect orientation fetched when CarLink connected");
            stubRes = R.layout.mic_2_0_carlife;
            keyboardHeight = DictationUtils.getLandKeypadHeight(getContext());
            marginLayoutParams.height = keyboardHeight;
            containerView.setLayoutParams(marginLayoutParams);
        } else {
            if (deviceOrientation == Configuration.ORIENTATION_PORTRAIT) {
                keyboardHeight = DictationUtils.getPortKeypadHeight(getContext());
                marginLayoutParams.height = keyboardHeight;
            } else if (deviceOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                keyboardHeight = DictationUtils.getLandKeypadHeight(getContext());
                marginLayoutParams.height = keyboardHeight;
            }
            containerView.setLayoutParams(marginLayoutParams);
        }
        stub.setLayoutResource(stubRes);
        stub.inflate();
        // The mic views live in the stub's layout, so they can only be found after stub.inflate().
        staticView = (ImageView) findViewById(R.id.static_view);
        animatedView = (ImageView) findViewById(R.id.animated_view);
        animatedView1 = (ImageView) findViewById(R.id.animated_view1);
        animatedView2 = (ImageView) findViewById(R.id.animated_view2);
        animatedView3 = (ImageView) findViewById(R.id.animated_view3);

        // The mic container is a DynamicAnimatorHelper used through the BaseMicAnimation type; all
        // state and rms updates go through it.
        mVoiceCueBtn = (DynamicAnimatorHelper) findViewById(R.id.mic_view_container);
        goBtn = findViewById(R.id.go_btn);
        dotBtn = findViewById(R.id.dot_btn);
        enterBtn = findViewById(R.id.enter_btn);
        spaceBtnContainer = findViewById(R.id.space_btn_container);
        spaceBtn = findViewById(R.id.space_btn);
        leftArrow = findViewById(R.id.left_arrow);
        rightArrow = findViewById(R.id.right_arrow);
        commaBtn = findViewById(R.id.comma_btn);
        deleteBtn = findViewById(R.id.delete_btn);
        keyboardBtn = findViewById(R.id.keyboard_btn);
        downloadBtn = findViewById(R.id.download_btn);
        mStandbyBtn = findViewById(R.id.standby_text);
        listeningBtn = findViewById(R.id.listening_view);
        isOpenedByPowerKey = DictationUtils.getPrefBool(context, "pref_opened_by_power_key", false);
        updateBackgroundTheme();
        // The views have to be found before this point, because updateMicContainer reads and
        // resizes their layout params.
        updateMicContainer(deviceOrientation);
        setLocaleSpecificViews(new Language(LanguageUtil.getSavedLocale(context), LanguageUtil.getSipLanguageName(context, LanguageUtil.getSavedLocale(context))));
        // Only the static view is bound here; the listening view gets its listener from
        // setDictationSession or a static-view click.
        staticView.setOnClickListener(this);
        setKeypadClickListeners();
        checkUpdateForLanguagePack();
        ClientViewStateBroadcastHelper.getInstance().sendShowBroadcast(context);
    }

    @Override
    public void setBixbyLanguages(List<Language> languages, String lastInputMethod) {
        // When DictationUtils.isSamsungKeyboard accepts lastInputMethod, the view's own dictation
        // locales replace the passed list.
        dictationLocales = DictationUtils.isSamsungKeyboard(lastInputMethod) ? LanguageUtil.getDictationLocales(getContext()) : languages;
        PhLog.d(TAG, "Dictation Locales size : " + dictationLocales.size());
        setupSpaceBtn(dictationLocales);
    }

    @Override
    public void setDictationSession(Constants.DictationSession dictationSession) {
        this.dictationSession = dictationSession;
        // Forwards the session to userActionListener without a null check, so
        // setUserActionListener must be called first.
        this.userActionListener.setDictationSession(dictationSession);
        // Key-held sessions leave the listening view without a click listener, while user sessions
        // make it clickable for pausing.
        if (Constants.DictationSession.BIXBY_KEY_SESSION == dictationSession) {
            listeningBtn.setOnClickListener(null);
        } else {
            listeningBtn.setOnClickListener(this);
        }
        // If listening is already active, the label is refreshed to match the new session type.
        if (mCurrentState == 2) {
            updateListeningUI();
        }
    }

    protected void setIMELanguage(String lan) {
        PhLog.d(TAG, " lang selected is: " + lan);
        LanguageUtil.updateAppLocale(getContext(), lan);
        // Rebuilds context after the app locale changes, so later string lookups pick up the new
        // language.
        context = updateConfiguration();
        if (userActionListener != null) {
            // Unlike setDictationSession, this tolerates a missing listener; when present it is
            // moved to state 1 before the language update.
            userActionListener.setState(1);
            userActionListener.updateLanguage();
        }
        DictationUtils.checkOfflineUseCase(context, false);
    }

    @Override
    public void setImeOptions(int options) {
        PhLog.d(TAG, "setImeOptions:: " + options);
        int action = 7;
        // Masking keeps the action bits plus the no-enter-action flag; with the flag set no case
        // matches and 7 is kept. For example IME_ACTION_SEARCH gives SEARCH, while
        // IME_ACTION_SEARCH with IME_FLAG_NO_ENTER_ACTION, or an unlisted action such as SEND,
        // gives 7.
        switch (options & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            case EditorInfo.IME_ACTION_GO:
                action = EditorInfo.IME_ACTION_GO;
                break;
            case EditorInfo.IME_ACTION_NEXT:
                action = EditorInfo.IME_ACTION_NEXT;
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                action = EditorInfo.IME_ACTION_SEARCH;
                break;
            case EditorInfo.IME_ACTION_DONE:
                action = EditorInfo.IME_ACTION_DONE;
                break;
        }
        actionBtn.setAction(action);
    }

    @Override
    public void setState(int state) {
        // Repeats are dropped, so a state is posted to the handler only when it differs from the
        // last one requested.
        if (mCurrentState == state) return;
        mCurrentState = state;
        // The UI change is posted rather than applied directly; mState and the views update only
        // when UIHandler handles the message.
        Message message = Message.obtain();
        message.arg1 = state;
        mHandler.sendMessage(message);
    }

    @Override
    public void setUserActionListener(IUserActionListener userActionListener) {
        this.userActionListener = userActionListener;
    }

    @Override
    public void updateWaveVI(short[] bufferData, int rms) {
        if (DictationUtils.isBixbyInstalled(getContext()) && DictationUtils.getBixbyVersion(getContext()) == 2) {
            // Loud input while active restates LISTENING on the cue: with the threshold at 40, an
            // rms of 39 only updates the level, while 40 also sets the state.
            if (rms >= ASR_RMS_THRESHOLD_LEVEL && !isIdle) {
                mVoiceCueBtn.setState(TaskGuiState.GuiState.LISTENING);
            }
            mVoiceCueBtn.setRms(rms);
        }
    }

    /**
     * Carries state numbers in arg1 from setState to setGuiState on the thread that created the
     * handler.
     */
    private class UIHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setGuiState(msg.arg1);
        }

    }
}
