/*
 * Default theme. SVIStyleFactory returns it for LIGHT_THEME and for any type it does not
 * recognize. SVIStyleManager falls back to it when the keyboard provider yields nothing, and
 * forces it for Bixby version 1. It uses the light text selector and the light button drawables,
 * resolved from the Context on every call.
 */
package com.samsung.android.svoiceime.themes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.samsung.android.svoiceime.R;
import com.samsung.android.svoiceime.util.DictationUtils;

public class LightTheme implements ISVIStyle {

    @Override
    public ColorStateList getFontColor(Context context) {
        return context.getColorStateList(R.color.keypad_text_color_selector_light);
    }

    @Override
    public int getSVIBackground(Context context) {
        return context.getColor(R.color.background_color_light);
    }

    public Drawable getButtonBackGround(Context context) {
        return context.getDrawable(R.drawable.btn_bg_selector_light);
    }

    @Override
    public Drawable getDimmedButtonBackGround(Context context) {
        return context.getDrawable(R.drawable.btn_bg_selector_dim_light);
    }

    @Override
    public int getIconTint(Context context) {
        return context.getColor(R.color.keypad_text_color_selector_light);
    }

    @Override
    public ColorStateList getIconTintList(Context context) {
        return context.getColorStateList(R.color.keypad_text_color_selector_light);
    }

    @Override
    public ColorStateList getBackgroundTintColor(Context context) {
        return context.getColorStateList(R.color.button_background_tint_selector_light);
    }

    @Override
    public float getElevation(Context context) {
        // The other three themes return a constant 0. Here the elevation comes from
        // DictationUtils.dpTopixel applied to 1.0f, so it depends on the Context passed in.
        return DictationUtils.dpTopixel(context, 1.0f);
    }

    @Override
    public int getStandByFontColor(Context context) {
        return context.getColor(R.color.background_color_standby_light);
    }

    public String toString() {
        return "LightTheme ";
    }
}
