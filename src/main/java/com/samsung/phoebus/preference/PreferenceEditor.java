/*
 * Adds writes to PreferenceObserver. Each default setter opens an editor on getPreferences(),
 * applies one change and commits it, so each call is a separate write. DEFAULT wraps the
 * application's default shared preferences.
 */
package com.samsung.phoebus.preference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.samsung.phoebus.utils.GlobalConstant;

public interface PreferenceEditor extends PreferenceObserver {

    default void clear() {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.clear();
        // commit writes synchronously on the calling thread before returning, so avoid calling
        // these setters from time-sensitive threads.
        editor.commit();
    }

    default PreferenceObserver getObserver() {
        // The lambda reads the same SharedPreferences but exposes only the read and observe
        // methods, without the setters.
        return this::getPreferences;
    }

    default void removeKey(String key) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove(key);
        editor.commit();
    }

    default void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    default void setFloat(String key, float value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    default void setInt(String key, int value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    default void setLong(String key, long value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putLong(key, value);
        editor.commit();
    }

    default void setString(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        editor.commit();
    }

    class DefaultEditor implements PreferenceEditor {

        private final SharedPreferences mPref;

        /**
         * Private, so the DEFAULT constant below is the only instance.
         */
        private DefaultEditor() {
            mPref = PreferenceManager.getDefaultSharedPreferences(GlobalConstant.getGlobalContext());
        }

        /**
         * get SharedPreferences object
         */
        @Override
        public SharedPreferences getPreferences() {
            return mPref;
        }
    }

    /**
     * Interface fields are implicitly static final, so this is built when the interface is first
     * initialized. The global context must already be available at that point.
     */
    PreferenceEditor DEFAULT = new DefaultEditor();
}
