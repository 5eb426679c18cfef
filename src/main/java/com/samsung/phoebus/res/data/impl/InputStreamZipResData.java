/*
 * Wraps a caller-supplied InputStream source as a zip resource. The first successful getRes passes
 * the supplier to ZipResData.getZipResData, with TAG as the copy name, and caches the resulting
 * ZipResData. There is no constructor probe, so validity is decided by attempting the copy.
 */
package com.samsung.phoebus.res.data.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.samsung.phoebus.res.data.PhResData;
import com.samsung.phoebus.res.data.PhResVersion;
import com.samsung.phoebus.utils.PhLog;

import java.io.InputStream;
import java.util.function.Supplier;

/**
 * InputStream 을 이용하여 ZipResData 를 구하는 클래스
 */
public class InputStreamZipResData<VersionType> implements PhResData<ZipResData<VersionType>, VersionType> {

    private final static String TAG = "InputStreamZipResData";

    private final Context mContext;
    private final Supplier<InputStream> mInputStreamSuppl;
    private ZipResData<VersionType> mRes;
    private final PhResVersion<VersionType> mVersion;

    public InputStreamZipResData(@NonNull Context context, @NonNull Supplier<InputStream> supplier, @NonNull PhResVersion<VersionType> version) {
        mContext = context;
        mInputStreamSuppl = supplier;
        mVersion = version;
    }

    @Override
    public PhResVersion<VersionType> getPhVersion() {
        return mVersion;
    }

    @Override
    @Nullable
    public ZipResData<VersionType> getRes() {
        // A failed copy leaves mRes null, so every later call tries again with the supplier.
        if (mRes == null) {
            mRes = ZipResData.getZipResData(mContext, TAG, mInputStreamSuppl, mVersion);
            if (mRes == null) {
                return null;
            }
            PhLog.d(TAG, "resource copied " + mRes);
        }
        return mRes;
    }

    @Override
    public String getResPath() {
        // Asking for the path can trigger the copy; it returns "" when the copy failed.
        if (getRes() == null) {
            return "";
        } else {
            return mRes.getResPath();
        }
    }

    @Override
    public boolean isValid() {
        // This triggers the copy. Once the first getRes call returns non-null, the second returns
        // the same cached object.
        return getRes() != null && getRes().isValid();
    }

    @Override
    public String toString() {
        return "InputStreamZipResData{" +
                "mVersion=" + mVersion +
                '}';
    }
}
