/*
 * Contract that every theme implements, so views can fetch colors, drawables and elevation for the
 * current keyboard theme. SVIStyleManager and SVIStyleFactory pick the implementation, and each
 * method takes the Context used to resolve resources.
 */
package com.samsung.android.svoiceime.themes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public interface ISVIStyle {

    ColorStateList getFontColor(Context context);

    int getSVIBackground(Context context);

    Drawable getButtonBackGround(Context context);

    Drawable getDimmedButtonBackGround(Context context);

    int getIconTint(Context context);

    ColorStateList getIconTintList(Context context);

    ColorStateList getBackgroundTintColor(Context context);

    int getStandByFontColor(Context context);

    //getting background button elevation
    float getElevation(Context context);
}
