/*
 * Provides a zip file stored in the app's assets as a resource. The constructor probes the asset
 * once. getRes then lazily copies it through ZipResData.getZipResData, passing the asset name and
 * a supplier that reopens the asset on each call, and caches the result. getResPath returns the
 * path of that copy.
 */
package com.samsung.phoebus.res.data.impl;

import android.content.Context;
import android.support.annotation.Nullable;

import com.samsung.phoebus.res.data.PhResData;
import com.samsung.phoebus.res.data.PhResVersion;
import com.samsung.phoebus.utils.PhLog;

import java.io.IOException;
import java.io.InputStream;

/**
 * assets 에 있는 ZIP 파일을 리소스로 사용하기 위한 클래스
 */
public class AssetZipResData<VersionType> implements PhResData<ZipResData<VersionType>, VersionType> {

    private static final String TAG = "AssetResInfo";

    /**
     * Stays null until a copy succeeds; a failed copy leaves it null, so the next getRes call
     * tries again.
     */
    private ZipResData<VersionType> mRes;
    private Context mContext;
    private String mAssetName;
    private final PhResVersion<VersionType> mVersion;
    private boolean mValid = true;

    /**
     * Opens the asset once as a probe and closes it straight away. Open failures are caught inside
     * getAssetZipInputStream, which returns null. So mValid becomes false when the probe stream is
     * null or closing it throws.
     */
    public AssetZipResData(Context context, String assetName, PhResVersion<VersionType> version) {
        mContext = context;
        mAssetName = assetName;
        mVersion = version;
        try {
            InputStream istream = getAssetZipInputStream();
            if (istream != null) {
                istream.close();
            } else {
                mValid = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            mValid = false;
        }
    }

    /**
     * Each call opens a new stream. An IOException is printed and turned into null, so callers
     * must handle null.
     */
    private InputStream getAssetZipInputStream() {
        try {
            return mContext.getAssets().open(mAssetName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public PhResVersion<VersionType> getPhVersion() {
        return mVersion;
    }

    @Override
    @Nullable
    public ZipResData<VersionType> getRes() {
        // When the constructor probe failed, no copy is attempted.
        if (!isValid()) {
            return null;
        }
        if (mRes == null) {
            mRes = ZipResData.getZipResData(mContext, mAssetName, this::getAssetZipInputStream, mVersion);
            if (mRes == null) {
                return null;
            }
            PhLog.d(TAG, "asset copied " + mRes);
        }

        return mRes;
    }

    @Override
    public String getResPath() {
        // Asking for the path can trigger the copy; it returns "" when no copy exists.
        if (getRes() == null) {
            return "";
        } else {
            return mRes.getResPath();
        }
    }

    @Override
    public boolean isValid() {
        // Reflects only the constructor probe, not whether the copy later succeeded.
        return mValid;
    }
}
