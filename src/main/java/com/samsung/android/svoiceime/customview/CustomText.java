/*
 * TextView that takes the current keyboard theme's regular font color when inflation finishes;
 * this class sets the color once and never updates it.
 */
package com.samsung.android.svoiceime.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.samsung.android.svoiceime.themes.ISVIStyle;
import com.samsung.android.svoiceime.themes.SVIStyleManager;

public class CustomText extends TextView {

    public CustomText(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ISVIStyle style = SVIStyleManager.getStyleManager().getCurrentKeyboardTheme(getContext());
        setTextColor(style.getFontColor(getContext()));
    }
}
