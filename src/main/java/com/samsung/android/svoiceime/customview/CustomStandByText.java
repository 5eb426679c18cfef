/*
 * TextView whose text color is set, once inflated, to the current keyboard theme's stand-by font
 * color.
 */
package com.samsung.android.svoiceime.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.samsung.android.svoiceime.themes.ISVIStyle;
import com.samsung.android.svoiceime.themes.SVIStyleManager;

public class CustomStandByText extends TextView {

    public CustomStandByText(Context context, @Nullable AttributeSet attributeSet) {
        // Unlike the button views, the context is passed straight through without a
        // ContextThemeWrapper.
        super(context, attributeSet);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ISVIStyle style = SVIStyleManager.getStyleManager().getCurrentKeyboardTheme(getContext());
        setTextColor(style.getStandByFontColor(getContext()));
    }
}
