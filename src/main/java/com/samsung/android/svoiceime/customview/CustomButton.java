/*
 * Button styled from the current keyboard theme. The constructor reads the dim-background and
 * elevation flags from the KeypadButton attributes. onFinishInflate then applies the theme's font
 * color, the normal or dimmed background, and the elevation unless the flag turned it off.
 */
package com.samsung.android.svoiceime.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.Button;

import com.samsung.android.svoiceime.R;
import com.samsung.android.svoiceime.themes.ISVIStyle;
import com.samsung.android.svoiceime.themes.SVIStyleManager;

public class CustomButton extends Button {
    private boolean isDimBackground;
    private boolean hasElevation;

    public CustomButton(Context context, @Nullable AttributeSet attributeSet) {
        super(new ContextThemeWrapper(context, SVIStyleManager.getStyleManager().getPopupToolTipStyle(context)),
                attributeSet);
        // These are read from the unwrapped context's theme with no default style, so missing
        // attributes give dim false and elevation true.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attributeSet,
                R.styleable.KeypadButton,
                0,0);

        try {
            isDimBackground = a.getBoolean(R.styleable.KeypadButton_dimBackground, false);
            hasElevation = a.getBoolean(R.styleable.KeypadButton_buttonElevation, true);
        } finally {
            a.recycle();
        }
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Theme values are applied once at inflation, and nothing in this class applies them
        // again.
        ISVIStyle style = SVIStyleManager.getStyleManager().getCurrentKeyboardTheme(getContext());
        setTextColor(style.getFontColor(getContext()));
        setBackground(isDimBackground ? style.getDimmedButtonBackGround(getContext()): style.getButtonBackGround(getContext()));
        if(hasElevation) {
            setElevation(style.getElevation(getContext()));
        }
    }
}
