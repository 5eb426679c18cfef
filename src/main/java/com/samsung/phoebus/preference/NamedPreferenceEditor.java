/*
 * PreferenceEditor backed by a private-mode SharedPreferences file named at construction. The
 * inherited default getters and setters all act on that file.
 */
package com.samsung.phoebus.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.phoebus.utils.GlobalConstant;

public class NamedPreferenceEditor implements PreferenceEditor {

    private final String mPreferenceName;
    private final SharedPreferences mPref;

    public NamedPreferenceEditor(String name) {
        mPreferenceName = name;
        // Resolved once from the global context, so that context must be set before any instance
        // is built.
        mPref = GlobalConstant.getGlobalContext()
                .getSharedPreferences(mPreferenceName, Context.MODE_PRIVATE);
    }

    public String getName() {
        return mPreferenceName;
    }

    @Override
    public SharedPreferences getPreferences() {
        return mPref;
    }
}
