/*
 * Provides a zip from an app raw resource, versioned by a plain int. The constructor probes by
 * opening and closing the raw resource. getRes lazily copies it through ZipResData.getZipResData
 * under the name TEMP_NAME, with a supplier that reopens the raw resource on each call, and caches
 * the copy.
 */
package com.samsung.phoebus.res.data.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.samsung.phoebus.res.data.PhResData;
import com.samsung.phoebus.res.data.PhResVersion;
import com.samsung.phoebus.utils.PhLog;

import java.io.IOException;
import java.io.InputStream;

public class RawZipResData implements PhResData<ZipResData<Integer>, Integer> {

    private static final String TAG = "RawZipResData";
    /**
     * Every instance passes this same name as the copy name.
     */
    private static final String TEMP_NAME = "ZIP_RES";

    private ZipResData<Integer> mRes;
    private Context mContext;
    private int mResId;
    private final RawResVersion mVersion;
    private boolean mValid = true;

    public RawZipResData(Context context, int resId, int version) {
        mContext = context;
        mResId = resId;
        mVersion = new RawResVersion(version);
        // mValid is cleared only when closing the probe stream throws IOException.
        try {
            InputStream istream = getZipInputStream();
            if (istream != null) {
                istream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            mValid = false;
        }
    }

    private InputStream getZipInputStream() {
        return mContext.getResources().openRawResource(mResId);
    }

    @Override
    public PhResVersion<Integer> getPhVersion() {
        return mVersion;
    }

    @Override
    @Nullable
    public ZipResData<Integer> getRes() {
        if (!isValid()) {
            return null;
        }
        if (mRes == null) {
            // A failed copy leaves mRes null, so the next call tries again.
            mRes = ZipResData.getZipResData(mContext, TEMP_NAME, this::getZipInputStream, mVersion);
            if (mRes == null) {
                return null;
            }

            PhLog.d(TAG, "asset copied " + mRes);
        }

        return mRes;
    }

    @Override
    public String getResPath() {
        // Asking for the path can trigger the copy; it returns "" when none exists.
        if (getRes() == null) {
            return "";
        } else {
            return mRes.getResPath();
        }
    }

    @Override
    public boolean isValid() {
        return mValid;
    }

    /**
     * Compares by subtraction: a version of 4 against 6 returns -2, meaning candidate 6 is newer.
     * toString gives "RawVersion{version=4}".
     */
    private static class RawResVersion implements PhResVersion<Integer> {
        private int version;

        public RawResVersion(int version) {
            this.version = version;
        }

        @Override
        public int compareTo(@NonNull Integer integer) {
            return this.version - integer;
        }

        @Override
        public Integer getVersion() {
            return version;
        }

        @Override
        public String toString() {
            return "RawVersion{" +
                    "version=" + version +
                    '}';
        }
    }
}
