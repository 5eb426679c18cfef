/*
 * Maps a theme type number to an ISVIStyle and creates a new theme object on every call. Types are
 * compared against SVIStyleManager's constants, whose values depend on the device check made
 * there. Any other value, including the -1 "not cached" marker or an unmatched provider number,
 * falls back to LightTheme.
 */
package com.samsung.android.svoiceime.themes;

import com.samsung.android.svoiceime.PhLog;

public class SVIStyleFactory {
    private static SVIStyleFactory sviStyleFactory;
    private String TAG = SVIStyleFactory.class.getSimpleName();

    private SVIStyleFactory() {

    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static SVIStyleFactory getSviStyleFactory() {
        if (sviStyleFactory == null) {
            sviStyleFactory = new SVIStyleFactory();
        }
        return sviStyleFactory;
    }


    public ISVIStyle getTheme(int type) {
        if (type == SVIStyleManager.LIGHT_THEME) {
            PhLog.d(TAG, "light theme requested type : " + type);
            return new LightTheme();
        } else if (type == SVIStyleManager.SOLID_LIGHT_THEME) {
            PhLog.d(TAG, "solid light theme requested type : " + type);
            return new SolidLightTheme();
        } else if (type == SVIStyleManager.DARK_THEME) {
            PhLog.d(TAG, "dark theme requested type : " + type);
            return new DarkTheme();
        } else if (type == SVIStyleManager.SOLID_DARK_THEME) {
            PhLog.d(TAG, "solid dark theme requested type : " + type);
            return new SolidDarkTheme();
        } else {
            PhLog.d(TAG, "default light theme requested");
            return new LightTheme();
        }
    }
}
