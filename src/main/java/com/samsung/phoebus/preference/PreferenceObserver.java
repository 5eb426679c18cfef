package com.samsung.phoebus.preference;

import android.content.SharedPreferences;

import java.util.Optional;

/**
 * Helper interface to get shared preference values
 */
@FunctionalInterface
public interface PreferenceObserver {

    /**
     * Getters other than getString fall back to defaultValue when getPreferences returns null.
     */
    default boolean getBoolean(String key, boolean defaultValue) {
        return Optional.ofNullable(getPreferences()).map(pref -> pref.getBoolean(key, defaultValue)).orElse(defaultValue);
    }

    default float getFloat(String key, float defaultValue) {
        return Optional.ofNullable(getPreferences()).map(pref -> pref.getFloat(key, defaultValue)).orElse(defaultValue);
    }

    default int getInt(String key, int defaultValue) {
        return Optional.ofNullable(getPreferences()).map(pref -> pref.getInt(key, defaultValue)).orElse(defaultValue);
    }

    default long getLong(String key, long defaultValue) {
        return Optional.ofNullable(getPreferences()).map(pref -> pref.getLong(key, defaultValue)).orElse(defaultValue);
    }

    /**
     * Retrieve a stored String value from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or defaultValue.
     */
    default String getString(String key, String defaultValue) {
        // No null check here, unlike the other getters.
        return getPreferences().getString(key, defaultValue);
    }

    SharedPreferences getPreferences();

    /**
     * Set listener for preferences changing
     */
    default void observe(ChangeListener changeListener) {
        // Registering is skipped silently when there are no preferences.
        Optional.ofNullable(getPreferences()).ifPresent(pref -> pref.registerOnSharedPreferenceChangeListener(changeListener));
    }

    default void stopObserve(ChangeListener changeListener) {
        Optional.ofNullable(getPreferences()).ifPresent(pref -> pref.unregisterOnSharedPreferenceChangeListener(changeListener));
    }

    interface ChangeListener extends SharedPreferences.OnSharedPreferenceChangeListener {
    }


}
