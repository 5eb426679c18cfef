/*
 * Themed action key holding a text Button (go_btn) and an ImageButton (enter_btn); setAction shows
 * one and hides the other according to the editor's IME action. The constructor reads the
 * dim-background and elevation flags. onFinishInflate finds both children, stores the current
 * keyboard theme, and applies background, outline clipping and elevation. setAction, setEnabled
 * and setLocalizedText all use the children, and setAction's default branch uses the stored theme,
 * so all three must run after inflation finishes.
 */
package com.samsung.android.svoiceime.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.samsung.android.svoiceime.R;
import com.samsung.android.svoiceime.themes.ISVIStyle;
import com.samsung.android.svoiceime.themes.SVIStyleManager;
import com.samsung.android.svoiceime.util.DictationUtils;

public class ActionButton extends RelativeLayout {
    /**
     * getAction reports this value until setAction is first called.
     */
    private int editorAction = EditorInfo.IME_ACTION_DONE;
    private Button button;
    private ImageButton imageButton;
    private boolean isDimBackground;
    private boolean hasElevation;
    private ISVIStyle theme;

    public ActionButton(Context context, AttributeSet attrs) {
        // The view is built on a ContextThemeWrapper with the popup tooltip style, but the flags
        // below are read from the unwrapped context's theme.
        super(new ContextThemeWrapper(context, SVIStyleManager.getStyleManager().getPopupToolTipStyle(context)),
                attrs);

        // With defStyleAttr and defStyleRes both 0, only the XML attributes and the theme supply
        // values; when absent, dimBackground defaults to false and buttonElevation to true.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.KeypadButton,
                0, 0);

        try {
            isDimBackground = a.getBoolean(R.styleable.KeypadButton_dimBackground, false);
            hasElevation = a.getBoolean(R.styleable.KeypadButton_buttonElevation, true);
        } finally {
            // recycle runs in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }
    }

    public int getAction() { return editorAction; }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageButton = findViewById(R.id.enter_btn);
        button = findViewById(R.id.go_btn);
        theme = SVIStyleManager.getStyleManager().getCurrentKeyboardTheme(getContext());
        setBackground(isDimBackground ?
                theme.getDimmedButtonBackGround(getContext()): theme.getButtonBackGround(getContext()));
        // Clips the children to the outline of the background set just above.
        setClipToOutline(true);
        if(hasElevation) {
            setElevation(theme.getElevation(getContext()));
        }
    }

    public void setAction(int action) {
        // DONE, GO and NEXT show the text button with their label in action_text_color, and SEARCH
        // shows the search icon tinted with action_text_color. Content descriptions use the
        // system-locale string from DictationUtils rather than the view's context.
        switch (action) {
            case EditorInfo.IME_ACTION_DONE:
                editorAction = EditorInfo.IME_ACTION_DONE;
                imageButton.setVisibility(GONE);
                button.setVisibility(VISIBLE);
                button.setText(R.string.done_btn_text);
                button.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.action_text_color));
                button.setContentDescription(DictationUtils.getStringInSystemLocale(getContext(), R.string.done_btn_text));
                break;
            case EditorInfo.IME_ACTION_GO:
                editorAction = EditorInfo.IME_ACTION_GO;
                imageButton.setVisibility(GONE);
                button.setVisibility(VISIBLE);
                button.setText(R.string.go_btn_text);
                button.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.action_text_color));
                button.setContentDescription(DictationUtils.getStringInSystemLocale(getContext(), R.string.go_btn_text));

                break;
            case EditorInfo.IME_ACTION_NEXT:
                editorAction = EditorInfo.IME_ACTION_NEXT;
                imageButton.setVisibility(GONE);
                button.setVisibility(VISIBLE);
                button.setText(R.string.next_btn_text);
                button.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.action_text_color));
                button.setContentDescription(DictationUtils.getStringInSystemLocale(getContext(), R.string.next_btn_text));
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                editorAction = EditorInfo.IME_ACTION_SEARCH;
                imageButton.setVisibility(VISIBLE);
                imageButton.setImageResource(R.drawable.ic_textinput_qwerty_ic_search);
                imageButton.setContentDescription(DictationUtils.getStringInSystemLocale(getContext(), R.string.talkback_search));
                imageButton.setImageTintList(ContextCompat.getColorStateList(getContext(), R.color.action_text_color));
                button.setVisibility(GONE);
                break;
            default:
                // every other action shows the enter icon
                editorAction = EditorInfo.IME_ACTION_PREVIOUS;
                imageButton.setVisibility(VISIBLE);
                imageButton.setImageResource(R.drawable.ic_textinput_qwerty_ic_enter);
                imageButton.setImageTintList(theme.getIconTintList(getContext()));
                imageButton.setContentDescription(DictationUtils.getStringInSystemLocale(getContext(), R.string.talkback_enter));
                button.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super.setEnabled is not called, so the container's own enabled flag never changes. Only
        // the visible child is switched, and the hidden one keeps whatever state it had.
        if(imageButton.getVisibility() == VISIBLE)
            imageButton.setEnabled(enabled);
        else
            button.setEnabled(enabled);
    }

    /**
     * Only the three text-button actions are relabelled; for SEARCH or the normalized PREVIOUS
     * nothing changes, and content descriptions stay as setAction set them.
     */
    public void setLocalizedText(Context context) {
        // reload the text button's label from the given context's resources
        switch (getAction()) {
            case EditorInfo.IME_ACTION_DONE:
                button.setText(context.getResources().getString(R.string.done_btn_text));
                break;
            case EditorInfo.IME_ACTION_GO:
                button.setText(context.getResources().getString(R.string.go_btn_text));
                break;
            case EditorInfo.IME_ACTION_NEXT:
                button.setText(context.getResources().getString(R.string.next_btn_text));
        }
    }
}
