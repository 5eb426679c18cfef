/*
 * Defers getting a single URI until first use, then wraps it in a UriZipResData with the given
 * version and caches it. getResPath and isValid delegate to the wrapped object. A null URI keeps
 * mRes null, so the supplier is called again on the next access.
 */
package com.samsung.phoebus.res.data.impl;

import android.content.Context;
import android.net.Uri;

import com.samsung.phoebus.res.data.PhResData;
import com.samsung.phoebus.res.data.PhResVersion;
import com.samsung.phoebus.utils.PhLog;

import java.util.Optional;
import java.util.function.Supplier;

/**
 * 나중에 실제로 요청하는 업데이트인 경우 URI를 지정하고 나중에 실제로 Uri 객체를 얻기 위한 용도로 사용하는 객체.
 */

public class PostUriZipResData<VersionType>
        implements PhResData<UriZipResData<VersionType>, VersionType> {

    private final static String TAG = "UriZipResData";

    private Context mContext;
    private final Supplier<Uri> mUriSupplier;
    private UriZipResData<VersionType> mRes;
    private final PhResVersion<VersionType> mVersion;

    public PostUriZipResData(Context context, Supplier<Uri> uriSupplier, PhResVersion<VersionType> version) {
        mContext = context;
        mUriSupplier = uriSupplier;
        mVersion = version;
    }

    @Override
    public PhResVersion<VersionType> getPhVersion() {
        return mVersion;
    }

    @Override
    public UriZipResData<VersionType> getRes() {
        mRes = Optional.ofNullable(mRes)
                .orElseGet(() -> {
                    Uri uri = mUriSupplier.get();
                    if (uri == null) {
                        PhLog.e(TAG, "Can not get resource file uri");
                        return null;
                    }

                    return new UriZipResData<>(mContext, uri, mVersion);
                });
        return mRes;
    }

    @Override
    public String getResPath() {
        if (getRes() == null) {
            return "";
        } else {
            return mRes.getResPath();
        }
    }

    /**
     * Returns false when no URI was obtained; otherwise it reports whether the wrapped object
     * opened its file descriptor.
     */
    @Override
    public boolean isValid() {
        if (getRes() == null) {
            return false;
        } else {
            return mRes.isValid();
        }
    }
}
