/*
 * ImageButton styled like CustomButton, but it tints its icon instead of its text. The
 * dim-background and elevation flags come from the KeypadButton attributes at construction.
 * onFinishInflate then applies the current keyboard theme's icon tint, the normal or dimmed
 * background, and the elevation when enabled.
 */
package com.samsung.android.svoiceime.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.ImageButton;

import com.samsung.android.svoiceime.R;
import com.samsung.android.svoiceime.themes.ISVIStyle;
import com.samsung.android.svoiceime.themes.SVIStyleManager;

public class CustomImageButton extends ImageButton {
    private boolean isDimBackground;
    private boolean hasElevation;

    public CustomImageButton(Context context, AttributeSet attributeSet) {
        super(new ContextThemeWrapper(context, SVIStyleManager.getStyleManager().getPopupToolTipStyle(context)),
                attributeSet);
        // Missing attributes give a normal background (false) and elevation on (true).
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attributeSet,
                R.styleable.KeypadButton,
                0,0);

        try {
            isDimBackground = a.getBoolean(R.styleable.KeypadButton_dimBackground, false);
            hasElevation = a.getBoolean(R.styleable.KeypadButton_buttonElevation, true);
        } finally {
            // recycle runs in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ISVIStyle style = SVIStyleManager.getStyleManager().getCurrentKeyboardTheme(getContext());
        setImageTintList(style.getIconTintList(getContext()));
        setBackground(isDimBackground ? style.getDimmedButtonBackGround(getContext()): style.getButtonBackGround(getContext()));
        if(hasElevation) {
            setElevation(style.getElevation(getContext()));
        }
    }
}
