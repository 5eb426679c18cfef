/*
 * Keypad key with a download icon and a badge view. The constructor reads only the dim-background
 * flag. onFinishInflate finds both children, tints the icon, and applies the theme's normal or
 * dimmed background plus elevation. setBadgeIconVisibility changes the badge found there, so it
 * must not be called before inflation finishes.
 */
package com.samsung.android.svoiceime.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.samsung.android.svoiceime.R;
import com.samsung.android.svoiceime.themes.ISVIStyle;
import com.samsung.android.svoiceime.themes.SVIStyleManager;

public class DownloadKeypadButton extends RelativeLayout {
    private ImageView downloadIcon;
    private View badgeIcon;
    private boolean isDimBackground;

    public DownloadKeypadButton(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, SVIStyleManager.getStyleManager().getPopupToolTipStyle(context)), attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.KeypadButton,
                0, 0);

        try {
            // Only dimBackground is read, defaulting to false; buttonElevation is not read, so
            // this key always gets the theme elevation.
            isDimBackground = a.getBoolean(R.styleable.KeypadButton_dimBackground, false);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        badgeIcon = findViewById(R.id.badge);
        downloadIcon = findViewById(R.id.download_image);
        ISVIStyle style = SVIStyleManager.getStyleManager().getCurrentKeyboardTheme(getContext());
        downloadIcon.setImageTintList(style.getIconTintList(getContext()));
        setBackground(isDimBackground ? style.getDimmedButtonBackGround(getContext()):
                        style.getButtonBackGround(getContext()));
        setElevation(style.getElevation(getContext()));
    }

    public void setBadgeIconVisibility(int visibility) {
        // Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        badgeIcon.setVisibility(visibility);
    }
}
