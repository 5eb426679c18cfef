/*
 * Decides which ISVIStyle the dictation UI uses. getCurrentKeyboardTheme checks, in order, a theme
 * type cached in preferences, system night mode, and the theme index in the keyboard settings
 * provider; it then applies the Bixby override and caches the result. invalidateTheme clears the
 * cache, so the next call reads everything again. The theme types are the int constants shared
 * with SVIStyleFactory.
 */
package com.samsung.android.svoiceime.themes;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.svoiceime.PhLog;
import com.samsung.android.svoiceime.R;
import com.samsung.android.svoiceime.util.DictationUtils;

public class SVIStyleManager {
    /**
     * The constants take one set of values when DictationUtils.isPieDevice reports true and
     * another otherwise; they are computed once, when the class loads.
     */
    private static final boolean isPie = DictationUtils.isPieDevice();
    public static int LIGHT_THEME = isPie ? 285212672 : 4;
    public static int DARK_THEME = isPie ? 301989888 : 5;
    public static int SOLID_LIGHT_THEME = isPie ? 822149120 : 6;
    public static int SOLID_DARK_THEME = isPie ? 838926336 : 7;
    private static SVIStyleManager sviStyleManager;
    private String TAG = SVIStyleManager.class.getSimpleName();
    private final String CURRENT_THEME_INDEX = "current_theme_index";
    /**
     * Used when the provider gives no value or reading it fails.
     */
    private int DEFAULT_THEME = LIGHT_THEME;

    private SVIStyleManager() {
    }

    public static SVIStyleManager getStyleManager() {
        if (sviStyleManager == null) {
            sviStyleManager = new SVIStyleManager();
        }
        return sviStyleManager;
    }

    public ISVIStyle getCurrentKeyboardTheme(Context context) {

        // -1 marks "not cached", and invalidateTheme writes it back.
        int cahchedThemeType = DictationUtils.getPrefInt(context, "bixby_dictation_theme", -1);

        if (cahchedThemeType != -1) {
            PhLog.d(TAG, "theme already fetched. No need to refetch again cachedThemeType = " +
                    cahchedThemeType);

            return SVIStyleFactory.getSviStyleFactory().getTheme(cahchedThemeType);
        }

        // The night-mode result is returned without caching. Once a theme is cached, however,
        // night mode stops affecting the result until invalidateTheme runs.
        if (DictationUtils.isNightMode(context)) {
            PhLog.d(TAG, "Night mode is on system settings to enforcing Night theme in SVoiceIME");
            return SVIStyleFactory.getSviStyleFactory().getTheme(DARK_THEME);
        }

        String result = "";
        Cursor cursor = null;
        String[] colsToDisplay = new String[1];
        colsToDisplay[0] = CURRENT_THEME_INDEX;

        try {
            // Which provider URI is queried depends on the keyboard that DictationUtils reports;
            // both are queried with the same arguments.
            if (DictationUtils.isHoneyBoardKeyboard()) {
                cursor = context
                        .getContentResolver()
                        .query(Uri.parse("content://com.samsung.android.honeyboard.provider.KeyboardSettingsProvider"),
                                null, null, colsToDisplay, null);
            } else {
                cursor = context
                        .getContentResolver()
                        .query(Uri.parse("content://com.sec.android.inputmethod.implement.setting.provider.KeyboardSettingsProvider"),
                                null, null, colsToDisplay, null);
            }
            if (cursor != null) {
                PhLog.d(TAG, "cursor..::" + cursor.getCount());
                // Every row is scanned, and the VALUE of the last row whose NAME equals
                // current_theme_index wins. Rows with a missing or empty NAME are skipped.
                while (cursor.moveToNext()) {
                    boolean isMatchWithFindingObject = false;
                    int index = cursor.getColumnIndex("NAME");
                    PhLog.d(TAG, "index..::" + index);
                    if (index != -1) {
                        String name = cursor.getString(index);
                        PhLog.d(TAG, "name..::" + name);
                        if (name != null && !name.isEmpty()) {
                            String settingName = cursor.getString(cursor.getColumnIndex("NAME"));
                            if (settingName.equals(CURRENT_THEME_INDEX)) {
                                isMatchWithFindingObject = true;
                            }
                        }
                        PhLog.d(TAG, "isMatchWithFindingObject..::"
                                + isMatchWithFindingObject);
                        if (isMatchWithFindingObject) {
                            result = Integer.toString(cursor.getInt(cursor
                                    .getColumnIndex("VALUE")));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while querying or reading is logged and swallowed. result stays empty
            // in that case, so the default theme applies.
            PhLog.d(TAG, "exception.. caught reading theme provider " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        int theme = DEFAULT_THEME;

        PhLog.d(TAG, "result::" + result);
        if (!TextUtils.isEmpty(result)) {
            // result only ever comes from Integer.toString, so parsing it back cannot fail.
            theme = Integer.parseInt(result);
        }

        int bixbyVersion = DictationUtils.getBixbyVersion(context);
        PhLog.d(TAG, "bixbyVersion " + bixbyVersion);
        // With Bixby installed at version 1, the provider value is overridden by LIGHT_THEME, and
        // that forced value is the one cached.
        if (DictationUtils.isBixbyInstalled(context) && bixbyVersion == 1) {
            theme = LIGHT_THEME;
        }

        PhLog.d(TAG, "theme fetched from keyboard provider. updating cachedThemeType = " + theme);
        DictationUtils.putPrefInt(context, "bixby_dictation_theme",
                theme);
        ISVIStyle sviStyle = SVIStyleFactory.getSviStyleFactory().getTheme(theme);
        PhLog.d(TAG, "style::" + sviStyle);
        return sviStyle;
    }

    /**
     * Follows night mode only and ignores the cached or provider theme, so it can disagree with
     * getCurrentKeyboardTheme.
     */
    public int getPopupToolTipStyle(Context context) {
        if (DictationUtils.isNightMode(context)) {
            return R.style.tooltip_popup_dark;
        } else {
            return R.style.tooltip_popup_light;
        }
    }

    public void invalidateTheme(Context context) {
        PhLog.d(TAG, "invalidating theme");
        DictationUtils.putPrefInt(context, "bixby_dictation_theme", -1);
    }
}
