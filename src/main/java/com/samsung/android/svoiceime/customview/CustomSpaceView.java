/*
 * RelativeLayout that takes the current keyboard theme's normal button background and elevation
 * once inflated. Unlike the button views it reads no XML flags, so it is never dimmed and always
 * elevated.
 */
package com.samsung.android.svoiceime.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.RelativeLayout;

import com.samsung.android.svoiceime.themes.ISVIStyle;
import com.samsung.android.svoiceime.themes.SVIStyleManager;

public class CustomSpaceView extends RelativeLayout {

    public CustomSpaceView(Context context, AttributeSet attributeSet) {
        super(new ContextThemeWrapper(context,
                        SVIStyleManager.getStyleManager().getPopupToolTipStyle(context)),
                attributeSet);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ISVIStyle style = SVIStyleManager.getStyleManager().getCurrentKeyboardTheme(getContext());
        setBackground(style.getButtonBackGround(getContext()));
        setElevation(style.getElevation(getContext()));
    }
}
