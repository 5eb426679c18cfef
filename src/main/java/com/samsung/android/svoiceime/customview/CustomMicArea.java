/*
 * RelativeLayout that paints itself with the current keyboard theme's background color once
 * inflated, built on the same popup-tooltip-styled ContextThemeWrapper as the button views.
 */
package com.samsung.android.svoiceime.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.RelativeLayout;

import com.samsung.android.svoiceime.themes.SVIStyleManager;

public class CustomMicArea extends RelativeLayout {

    public CustomMicArea(Context context, AttributeSet attributeSet) {
        super(new ContextThemeWrapper(context, SVIStyleManager.getStyleManager().getPopupToolTipStyle(context)),
                attributeSet);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The color is set once at inflation, and this class does not update it afterwards.
        setBackgroundColor(SVIStyleManager.getStyleManager().getCurrentKeyboardTheme(getContext()).getSVIBackground(getContext()));
    }
}
