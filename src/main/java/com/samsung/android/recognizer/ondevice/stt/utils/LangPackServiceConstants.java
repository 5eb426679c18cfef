/*
 * Builds langpack package names from a locale by appending the locale's language tag, with hyphens
 * removed and lower-cased, to a package prefix chosen once in the static initializer.
 */
package com.samsung.android.recognizer.ondevice.stt.utils;

import android.os.Build;

import java.util.Locale;
import java.util.function.Supplier;

public class LangPackServiceConstants {
    public static final String ACTION_BIXBY_LANG_PACK_SEARCH = "com.samsung.android.bixby.asr.action.SEARCH_LANGPACK";
    public static final String LANGPACK_PACKAGE_PREFIX = "com.samsung.android.bixby.language.";
    public static final String LANGPACK_ONDEVICE_PACKAGE__PREFIX = "com.samsung.android.bixby.ondevice.";

    private static final Supplier<String> sPrefixSupplier;

    static {
        sPrefixSupplier = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ?
                () -> LANGPACK_ONDEVICE_PACKAGE__PREFIX : () -> LANGPACK_ONDEVICE_PACKAGE__PREFIX;
    }

    public static String getLangPackPackageName(Locale locale) {
        // For example, Locale.US gives the tag en-US, then enus, so the name becomes
        // com.samsung.android.bixby.ondevice.enus.
        return getLangPackPackageNamePrefix() + locale.toLanguageTag().replace("-", "").toLowerCase();
    }

    public static String getLangPackPackageNamePrefix() {
        return sPrefixSupplier.get();
    }
}
