/*
 * Theme that SVIStyleFactory returns for SOLID_LIGHT_THEME. Its text color, background, tints and
 * standby color are the same light resources LightTheme uses, while its normal and dimmed button
 * drawables come from the solid light selectors. Unlike LightTheme, it gives buttons a constant
 * elevation of zero.
 */
package com.samsung.android.svoiceime.themes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.samsung.android.svoiceime.R;

public class SolidLightTheme implements ISVIStyle {

    @Override
    public ColorStateList getFontColor(Context context) {
        return context.getColorStateList(R.color.keypad_text_color_selector_light);
    }

    @Override
    public int getSVIBackground(Context context) {
        return context.getColor(R.color.background_color_light);
    }

    public Drawable getButtonBackGround(Context context) {
        return context.getDrawable(R.drawable.btn_bg_selector_solid_light);
    }

    @Override
    public Drawable getDimmedButtonBackGround(Context context) {
        return context.getDrawable(R.drawable.btn_bg_selector_dim_solid_light);
    }

    @Override
    public int getIconTint(Context context) {
        // Returns the default color of the light text selector as one int, whereas getIconTintList
        // returns the whole state list.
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
        return 0.0f;
    }

    @Override
    public int getStandByFontColor(Context context) {
        return context.getColor(R.color.background_color_standby_light);
    }

    public String toString() {
        return "LightTheme ";
    }
}
