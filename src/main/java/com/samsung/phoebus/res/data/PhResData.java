/*
 * Common contract for resource sources: a version, an optional resource object, a path and a
 * validity check. getInUseResInfo builds the descriptor for the directory in use. When that
 * directory is missing or is not a directory, it falls back to NoInUseResData with the same
 * version value. delete defaults to returning false without doing anything.
 */
package com.samsung.phoebus.res.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;

/**
 * 리소스에 대한 정보
 */
public interface PhResData<ResType, VersionType> {
    @NonNull
    static <T> PhResData<File, T> getInUseResInfo(@NonNull String dir, @NonNull PhResVersion<T> version) {
        PhResData<File, T> inuseResInfo = new InUseResData<>(dir, version);
        if (inuseResInfo.isValid()) {
            return inuseResInfo;
        } else {
            return getNoInUseResInfo(dir, version.getVersion());
        }
    }

    @NonNull
    static <V> NoInUseResData<V> getNoInUseResInfo(@NonNull String dir, @NonNull V version) {
        return new NoInUseResData<>(dir, version);
    }

    default VersionType getVersion() {
        return getPhVersion().getVersion();
    }

    PhResVersion<VersionType> getPhVersion();

    @Nullable
    ResType getRes();

    String getResPath();

    boolean isValid();

    default boolean delete() {
        return false;
    }
}
