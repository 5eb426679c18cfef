/*
 * Defers fetching a list of URIs until first use, then turns each URI into a UriZipResData that
 * shares one version. The list is cached in mRes once it is non-null. getResPath and isValid both
 * call getRes, so either one can be the call that invokes the supplier.
 */
package com.samsung.phoebus.res.data.impl;

import android.content.Context;
import android.net.Uri;

import com.samsung.phoebus.res.data.PhResData;
import com.samsung.phoebus.res.data.PhResVersion;
import com.samsung.phoebus.utils.PhLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

/**
 * 여러개의 ZIP Uri를 갖는 ZipUriList 객체.
 *
 */

public class PostUriZipListResData<VersionType>
        implements PhResData<List<UriZipResData<VersionType>>, VersionType> {

    private final static String TAG = "PostUriZipListResData";

    private final Context mContext;
    private final Supplier<List<Uri>> mUriSupplier;
    private List<UriZipResData<VersionType>> mRes;
    private String mResPath;
    private final PhResVersion<VersionType> mVersion;

    public PostUriZipListResData(Context context, Supplier<List<Uri>> uriSupplier, PhResVersion<VersionType> version) {
        mContext = context;
        mUriSupplier = uriSupplier;
        mVersion = version;
    }

    @Override
    public PhResVersion<VersionType> getPhVersion() {
        return mVersion;
    }

    @Override
    public List<UriZipResData<VersionType>> getRes() {
        // The supplier is called only while mRes is null. An empty list yields null, so the
        // supplier is asked again on the next call. A null list from the supplier makes
        // uriList.size() throw NullPointerException.
        mRes = Optional.ofNullable(mRes)
                .orElseGet(() -> {
                    List<Uri> uriList = mUriSupplier.get();
                    PhLog.e(TAG, "uriList.size : " + uriList.size());
                    if (uriList.size() > 0) {
                        List<UriZipResData<VersionType>> resList = new ArrayList<>();
                        uriList.stream()
                                .map(uri -> new UriZipResData<VersionType>(mContext, uri, mVersion))
                                .forEach(resList::add);
                        return resList;
                    }
                    PhLog.e(TAG, "Can not get resource file uri");
                    return null;
                });
        return mRes;
    }

    @Override
    public String getResPath() {
        // 하나만 있다고 가정
        getRes();
        if (mRes == null || mRes.size() == 0) {
            return "";
        }
        // The path comes from the first entry only and is then cached in mResPath; the paths of
        // later entries are not read.
        mResPath = Optional.ofNullable(mResPath)
                .orElseGet(() -> mRes.get(0).getResPath());
        return mResPath;
    }

    @Override
    public boolean isValid() {
        // Because an empty list is stored as null, this amounts to "the list was obtained". The
        // validity of each entry is not checked here.
        return Optional.ofNullable(getRes())
                .map(resList -> mRes.size() > 0)
                .orElse(false);
    }
}
