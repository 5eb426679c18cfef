/*
 * Reports the langpack version installed in a directory, read from a version file's name, and the
 * target ASR and NL EPD versions for a locale. When no version file is found or a lookup returns
 * null, a failed VersionInfo is returned instead.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import android.annotation.SuppressLint;
import android.content.Context;

import com.samsung.android.recognizer.ondevice.stt.utils.LangPackUtils;
import com.samsung.phoebus.res.data.VersionInfo;

import java.io.File;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Optional;

@SuppressLint({"NewApi"})
public class LangpackManager
{
    private static final String TAG = "LangpackManager";

    public static VersionInfo getCurrentVersion(Path dir)
    {
        // Accepts only names such as "1.2.3.version". listFiles yields null when the path can't be
        // listed, and that case falls through to the failed result.
        File[] versionFile = dir.toFile().listFiles((d, path) -> path.matches("[0-9]+\\.[0-9]+\\.[0-9]+\\.version"));
        VersionInfo ret;
        if (versionFile != null && versionFile.length > 0)
        {
            // If several files match, the first in listing order wins. Removing ".version" turns
            // "1.2.3.version" into "1.2.3" before parsing.
            ret = LangPackUtils.parseVersionInfo(versionFile[0].getName().replaceAll("\\.version", ""));
        }
        else
        {
            ret = LangPackUtils.createFailedVersionInfo();
        }

        return ret;
    }

    public static VersionInfo getTargetLangpackVersion(Context context, Locale locale)
    {
        // A null lookup result becomes a failed VersionInfo here, so callers never receive null
        // from this path.
        return Optional.ofNullable(LangPackUtils.getTargetAsrModelVersion(context, locale))
                .orElseGet(() -> LangPackUtils.createFailedVersionInfo());
    }

    public static VersionInfo getTargetNLEpdLangpackVersion(Context context, Locale locale)
    {
        return Optional.ofNullable(LangPackUtils.getTargetNLEpdVersion(context, locale))
                .orElseGet(() -> LangPackUtils.createFailedVersionInfo());
    }
}
