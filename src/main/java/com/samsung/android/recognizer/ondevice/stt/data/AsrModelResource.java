/*
 * Describes one ASR model resource by path, locale and version, plus whether it is internal
 * (reported by isReadable) or comes from an external package and service. Instances are created
 * only through Builder. Giving the builder a package name makes build mark the resource external,
 * and execute later marks it internal again. compareTo sorts by version and breaks ties by
 * readability. Each getter logs the value it returns.
 */
package com.samsung.android.recognizer.ondevice.stt.data;

import android.support.annotation.NonNull;

import com.samsung.phoebus.utils.PhLog;

import java.nio.file.Path;
import java.util.Optional;

public class AsrModelResource implements Comparable<AsrModelResource> {
    private static final String TAG = "AsrModelResource";

    private final Path mPath;
    private final String mLocale;
    private final int mVersion;

    private String mPackageName;
    private String mServiceName;

    private boolean mIsInternal = true;

    private AsrModelResource(Path path, String locale, int version) {
        mPath = path;
        mLocale = locale;
        mVersion = version;
    }

    /**
     * Called only from Builder.build when a package name was set; it is what makes isReadable
     * return false.
     */
    private void setExternalInfo(@NonNull String packageName, String serviceName) {
        PhLog.i(TAG, "setExternalInfo:" + packageName + ", " + serviceName);
        mPackageName = packageName;
        mServiceName = serviceName;
        mIsInternal = false;
    }

    @Override
    public int compareTo(@NonNull AsrModelResource o) {
        // Orders by version difference, so version 3 against 5 gives -2. Equal versions never give
        // 0: the result is 1 if this resource is readable, else -1, whatever the other's flag.
        return (mVersion == o.getVersion()) ? (isReadable()? 1 : -1) : mVersion - o.getVersion();
    }

    /**
     * Only sets the internal flag, so isReadable becomes true; package and service names stay as
     * they were.
     */
    public void execute() {
        PhLog.i(TAG, "execute");
        mIsInternal = true;
    }

    public String getLocale() {
        PhLog.i(TAG, "getLocale:" + mLocale);
        return mLocale;
    }

    public String getPackageName() {
        PhLog.i(TAG, "getPackageName:" + mPackageName);
        return mPackageName;
    }

    public Path getPath() {
        PhLog.i(TAG, "getPath:" + mPath);
        return mPath;
    }

    public String getServiceName() {
        PhLog.i(TAG, "getServiceName:" + mServiceName);
        return mServiceName;
    }

    public int getVersion() {
        PhLog.i(TAG, "getVersion:" + mVersion);
        return mVersion;
    }

    public boolean isReadable() {
        PhLog.i(TAG, "isReadable:" + mIsInternal);
        return mIsInternal;
    }

    public static class Builder {
        private final Path mPath;
        private final String mLocale;
        private final int mVersion;

        private String mPackageName;
        private String mServiceName;

        public Builder(Path path, String locale, int version) {
            mPath = path;
            mLocale = locale;
            mVersion = version;
        }

        /**
         * External info is applied only when a package name was given; a null service name is
         * passed along as is.
         */
        public AsrModelResource build() {
            AsrModelResource resource = new AsrModelResource(mPath, mLocale, mVersion);
            Optional.ofNullable(mPackageName)
                    .ifPresent(p -> resource.setExternalInfo(mPackageName, mServiceName));
            return resource;
        }

        public Builder setExternalInfo(@NonNull String packageName, String serviceName) {
            mPackageName = packageName;
            mServiceName = serviceName;
            return this;
        }
    }
}
