/*
 * Describes a resource directory that is in use, together with its version. It counts as valid
 * only when the path exists and is a directory. The File and the path string are both built from
 * the same constructor argument.
 */
package com.samsung.phoebus.res.data;

import java.io.File;

/**
 * 리소스에 대한 정보
 *  - InUseResInfo: 사용중인 리소스에 대한 정보
 */
class InUseResData<VersionType> implements PhResData<File, VersionType> {
    private PhResVersion<VersionType> version;
    private final File mRootDir;
    private final String mRootDirPath;

    InUseResData(String rootDir, PhResVersion<VersionType> version) {
        mRootDirPath = rootDir;
        mRootDir = new File(rootDir);
        this.version = version;
    }

    @Override
    public PhResVersion<VersionType> getPhVersion() {
        return version;
    }

    @Override
    public File getRes() {
        return mRootDir;
    }

    @Override
    public String getResPath() {
        return mRootDirPath;
    }

    @Override
    public boolean isValid() {
        return mRootDir.exists() && mRootDir.isDirectory();
    }

}
