/*
 * Provides a zip resource read from a content URI. The constructor opens a read-only
 * ParcelFileDescriptor through the ContentResolver, and validity means only that this open
 * succeeded. getRes lazily copies the zip via ZipResData.getZipResData, reading from a stream over
 * that descriptor, and caches the copy. PhResourceManager's update methods reach the zip through
 * getRes.
 */
package com.samsung.phoebus.res.data.impl;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.samsung.phoebus.res.data.PhResData;
import com.samsung.phoebus.res.data.PhResVersion;
import com.samsung.phoebus.utils.PhLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

/**
 * Uri 를 이용하여 ZipResData 를 구하는 클래스
 */
public class UriZipResData<VersionType> implements PhResData<ZipResData<VersionType>, VersionType> {

    private final static String TAG = "UriZipResData";

    private final Context mContext;
    private final boolean mIsValid;
    private ParcelFileDescriptor pfd;
    private ZipResData<VersionType> mRes;
    private final PhResVersion<VersionType> mVersion;
    private final String mCopyName;

    public UriZipResData(@NonNull Context context, @Nullable Uri uri, @NonNull PhResVersion<VersionType> version) {
        mContext = context;
        // A null URI is replaced by Uri.EMPTY so that hashing and the resolver call receive a
        // non-null value.
        Uri finalUri = Optional.ofNullable(uri).orElse(Uri.EMPTY);
        mVersion = version;
        // The name uses the hex hash of the URI string; a hash of 255 gives "UriZipResData_ff".
        // Different URIs with equal hashes produce the same name.
        mCopyName = TAG + "_" + Integer.toHexString(finalUri.toString().hashCode());

        try {
            // FileNotFoundException is an IOException, so a failed open is caught and leaves pfd
            // null.
            pfd = mContext.getContentResolver().openFileDescriptor(finalUri, "r");
        } catch (IOException e) {
            e.printStackTrace();
        }
        mIsValid = pfd != null;
    }

    private InputStream getUriZipInputStream() {
        if (!isValid()) {
            PhLog.d(TAG, "pfd is invalid");
            return null;
        }
        // Every call wraps the same pfd, and AutoCloseInputStream closes that descriptor when the
        // stream is closed.
        return new ParcelFileDescriptor.AutoCloseInputStream(pfd);
    }

    @Override
    public PhResVersion<VersionType> getPhVersion() {
        return mVersion;
    }

    @Override
    @Nullable
    public ZipResData<VersionType> getRes() {
        // An invalid descriptor returns null without copying; a failed copy leaves mRes null, so
        // the next call tries again.
        if (!isValid()) {
            return null;
        }
        if (mRes == null) {
            // A name derived from the URI is passed as the copy name. The copy is cached after the first success.
            mRes = ZipResData.getZipResData(mContext, mCopyName, this::getUriZipInputStream, mVersion);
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
        return mIsValid;
    }
}
