/*
 * Manages one resource directory, whose path and current version come from a PhResData, and
 * replaces its contents from zip sources. Each update renames the current directory to a "_backup"
 * sibling and unzips into the resource path. It then runs the caller's checker with the new
 * version and the path. On success it records the new version, rebuilds resInfo through
 * PhResData.getInUseResInfo, and deletes the source and the backup; on failure it restores the
 * backup. mBackup is the state shared by backup, restore and deleteBackup, so backup must run
 * before either of the others does anything.
 */
package com.samsung.phoebus.res;

import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.samsung.phoebus.res.data.PhResData;
import com.samsung.phoebus.res.data.PhResVersion;
import com.samsung.phoebus.res.data.impl.UriZipResData;
import com.samsung.phoebus.res.data.impl.ZipResData;
import com.samsung.phoebus.utils.FileUtil;
import com.samsung.phoebus.utils.PhLog;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

/**
 * Resource Folder를 관리하는 클래스.
 * 이 클래스는 관리하는 자원의 번호를 관리하고 필요에 따라 업데이트를 수행 할수 있으며.
 * 업데이트는 크게 두가지로 분류된다.
 *   1. patch : 리소스의 일부가 변경되는 경우
 *   2. update : 새로운 리소스로 덮어씌울 경우
 */

public class PhResourceManager<VersionType> {

    private final static String TAG = "PhResourceManager";

    /**
     * Describes the directory in use. After a successful update it is replaced by a new descriptor
     * for the same path, so its validity is checked again against the files on disk.
     */
    private PhResData<?, VersionType> resInfo;
    private PhResVersion<VersionType> version;
    /**
     * Set by backup and cleared by restore or deleteBackup; null means no backup is pending.
     */
    private File mBackup;

    public PhResourceManager(PhResData<?, VersionType> resInfo) {
        this.resInfo = resInfo;
        this.version = resInfo.getPhVersion();
    }

    /**
     * If the resource directory does not exist, mBackup is still set but nothing is renamed, so a
     * later restore or deleteBackup finds no backup file and does nothing. The result of renameTo
     * is not checked.
     */
    private void backup() {
        PhLog.e(TAG, "backup :: " + resInfo.getResPath());
        File src = new File(resInfo.getResPath());
        mBackup = new File(resInfo.getResPath() + "_backup");
        if (src.exists()) {
            src.renameTo(mBackup);
        }
    }

    private void deleteBackup() {
        if (mBackup != null && mBackup.exists()) {
            PhLog.e(TAG, "deleteBackup :: " + mBackup.getName());
            FileUtil.deleteFile(mBackup);
            mBackup = null;
        }
    }

    /**
     * The partly extracted directory is deleted first so the backup can be renamed back onto the
     * original path.
     */
    private void restore() {
        if (mBackup != null && mBackup.exists()) {
            PhLog.e(TAG, "restoreBackup :: " + mBackup.getPath());
            File current = new File(resInfo.getResPath());
            FileUtil.deleteFile(current);
            mBackup.renameTo(current);
            mBackup = null;
        }
    }

    @VisibleForTesting
    File[] getCurrentInUseResFiles () {
        // listFiles returns null when the path is missing or is not a directory.
        return new File(resInfo.getResPath()).listFiles();
    }

    public String getResourcePath() {
        return resInfo.getResPath();
    }

    public VersionType getVersion() {
        return version.getVersion();
    }

    /**
     * 현재 넣어준 파일은 사용 가능한가.
     *
     * @return 사용가능하면 true
     */
    public boolean isAvailable() {
        return resInfo.isValid();
    }

    /**
     * 업데이트 할 수 있는가.
     * 지금 들어있는것 보다 새것인가.
     *
     * @return true : 업데이트 가능
     */
    public boolean isUpdatable(PhResData<?, VersionType> resInfo) {
        // A negative result means the candidate is newer. With an integer version of 3 and a
        // candidate of 5, 3 - 5 = -2, so the update is allowed. While no resource is in use
        // (NoInUseResData), compareTo always returns -1, so any candidate passes.
        return version.compareTo(resInfo.getVersion()) < 0;
    }

    /**
     * res 를 이용하여 patch 를 한다.
     *
     * @return patch 에 성공하면 true
     */
    public boolean patch(UriZipResData<?> zipResInfo) {
        // A null from either lookup gives false. Patching unzips over the existing files with no
        // backup and leaves the stored version unchanged.
        return Optional.ofNullable(zipResInfo.getRes())
                .map(ZipResData::getRes)
                .map(file -> FileUtil.unzip(file, resInfo.getResPath()))
                .orElse(false);
    }

    /**
     * 압축을 해제하여 체크하고 문제가 생기면 복구하고 실패를 반환한다.
     */
    public boolean update(@Nullable UriZipResData<VersionType> resInfo, @Nullable BiFunction<VersionType, String, Boolean> checker) {
        if (resInfo == null || checker == null) {
            return false;
        }
        // The URI's zip copy may be null, in which case the next overload returns false.
        return update(resInfo.getRes(), checker);
    }

    public boolean update(@Nullable ZipResData<VersionType> resInfo, @Nullable BiFunction<VersionType, String, Boolean> checker) {
        if (resInfo == null || checker == null) {
            return false;
        }
        // The order is version check, then validity check, then backup, so nothing on disk changes
        // unless both checks pass.
        if (isUpdatable(resInfo)) {
            if (resInfo.isValid()) {

                backup();

                // The && short-circuits, so the checker runs only when unzip succeeded.
                boolean isSuccess = FileUtil.unzip(resInfo.getRes(), this.resInfo.getResPath()) && checker.apply(resInfo.getVersion(), this.resInfo.getResPath());

                if (isSuccess) {
                    version = resInfo.getPhVersion();
                    // If the directory is missing after the update, this yields a NoInUseResData
                    // that keeps the new version value.
                    this.resInfo = PhResData.getInUseResInfo(this.resInfo.getResPath(), version);
                    resInfo.delete();
                    deleteBackup();
                    PhLog.i(TAG, "Update done : " + version);
                    return true;
                } else {
                    PhLog.e(TAG, "Update Failed");
                    restore();
                }
            } else {
                PhLog.e(TAG, "Update Target Resource is NOT valid");
                return false;
            }
        } else {
            PhLog.i(TAG, "Not Updatable");
            return false;
        }
        // Reached only after a failed extraction or check, once restore has run.
        return false;
    }

    public boolean update(@Nullable List<UriZipResData<VersionType>> resInfoList, @Nullable BiFunction<VersionType, String, Boolean> checker) {
        if (resInfoList == null) {
            return false;
        } else if (checker == null) {
            return false;
        }

        // An empty list is rejected here, which also makes the get(0) calls below safe.
        if (resInfoList.size() == 0) {
            return false;
        }

        // Every entry must resolve to a valid zip. For example, with 3 URIs where one getRes is
        // null, verifiedList has size 2, the sizes differ, and the method returns false before any
        // backup is made.
        List<ZipResData<VersionType>> verifiedList = resInfoList.stream()
                .map(UriZipResData::getRes)
                .filter(Objects::nonNull)
                .filter(ZipResData::isValid)
                .collect(Collectors.toList());

        if (verifiedList.size() != resInfoList.size()) {
            PhLog.e(TAG, "Can Not Update, Invalid Resources " + verifiedList.size() + ", " + resInfoList.size());
            return false;
        }

        backup();

        // All zips are extracted into the same path in list order, so a later zip overwrites files
        // of the same name from an earlier one. count consumes the whole stream, so extraction
        // goes on after a failed entry.
        long successExtract = verifiedList
                .stream()
                .map(resInfo -> FileUtil.unzip(resInfo.getRes(), this.resInfo.getResPath()))
                .filter(isSuccessful -> isSuccessful)
                .count();

        // No version comparison is made in this overload. The checker receives the first entry's
        // version, and all entries must have extracted.
        boolean isSuccess = (successExtract == resInfoList.size()) && checker.apply(verifiedList.get(0).getVersion(), this.resInfo.getResPath());

        if (isSuccess) {
            // The new version is taken from the first entry in the list.
            version = resInfoList.get(0).getPhVersion();
            this.resInfo = PhResData.getInUseResInfo(this.resInfo.getResPath(), version);
            verifiedList.forEach(PhResData::delete);
            deleteBackup();
            PhLog.i(TAG, "Update done : " + version);
            return true;
        } else {
            PhLog.e(TAG, "Update Failed");
            restore();
        }
        return false;
    }

}
