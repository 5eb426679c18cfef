/*
 * Represents a three-part major.minor.patch version, parsed from strings such as "1.2.3" and
 * compared field by field. getPhResVersion wraps an instance so it can serve as a PhResVersion.
 * The wrapper compares by delegating to the instance and prints itself with getVersionString.
 */
package com.samsung.phoebus.res.data;

import android.support.annotation.NonNull;

public interface VersionInfo extends Comparable<VersionInfo> {

    static PhResVersion<VersionInfo> getPhResVersion(@NonNull final VersionInfo v) {
        return new PhResVersion<VersionInfo>() {
            @Override
            public int compareTo(@NonNull VersionInfo versionInfo) {
                return v.compareTo(versionInfo);
            }

            @Override
            public VersionInfo getVersion() {
                return v;
            }

            @Override
            public String toString() {
                return v.getVersionString();
            }
        };
    }

    static PhResVersion<VersionInfo> getPhResVersion(@NonNull String v) {
        return getPhResVersion(parse(v));
    }

    static VersionInfo parse(@NonNull String s) {
        if (!s.matches("[-]?[0-9]+\\.[-]?[0-9]+\\.[-]?[0-9]+")) {
            throw new IllegalArgumentException("version is wrong format :: " + s);
        }
        String[] split = s.split("\\.");

        final int major = Integer.parseInt(split[0]);
        final int minor = Integer.parseInt(split[1]);
        final int patch = Integer.parseInt(split[2]);

        return new VersionInfo() {
            @Override
            public int getMajorVersion() {
                return major;
            }

            @Override
            public int getMinorVersion() {
                return minor;
            }

            @Override
            public int getPatchVersion() {
                return patch;
            }

            @Override
            public String toString() {
                return major + "." + minor + "." + patch;
            }
        };
    }

    int getMajorVersion();

    int getMinorVersion();

    int getPatchVersion();

    @Override
    default int compareTo(@NonNull VersionInfo versionInfo) {
        // The first non-zero difference decides the result. For 1.4.0 against 1.2.9, the major
        // difference is 0 and the minor difference is 2, so the result is 2.
        int result = getMajorVersion() - versionInfo.getMajorVersion();
        result = (result == 0) ? getMinorVersion() - versionInfo.getMinorVersion() : result;
        result = (result == 0) ? getPatchVersion() - versionInfo.getPatchVersion() : result;
        return result;
    }

    default String getVersionString() {
        return getMajorVersion() + "." + getMinorVersion() + "." + getPatchVersion();
    }

    /**
     * This is true only when all three parts are non-negative, so "-1.0.0" parses but is not
     * valid.
     */
    default boolean isValid() {
        return !(getMajorVersion() < 0) && !(getMinorVersion() < 0) && !(getPatchVersion() < 0);
    }
}
