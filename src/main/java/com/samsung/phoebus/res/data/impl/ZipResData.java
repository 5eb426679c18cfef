package com.samsung.phoebus.res.data.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.samsung.phoebus.res.data.PhResData;
import com.samsung.phoebus.res.data.PhResVersion;
import com.samsung.phoebus.utils.FileUtil;
import com.samsung.phoebus.utils.PhLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.Supplier;

/**
 * A zip resource copied into a temporary file, so it can be unzipped. The copy is owned by this
 * object and removed by delete().
 */
public class ZipResData<VersionType> implements PhResData<File, VersionType> {

    private static final String TAG = "ZipResData";

    private final File mFile;
    private final PhResVersion<VersionType> mVersion;

    private ZipResData(File file, PhResVersion<VersionType> version) {
        mFile = file;
        mVersion = version;
    }

    /**
     * Copies the stream to the temporary file of the given name. Returns null when there is no
     * stream or the copy fails.
     */
    @Nullable
    public static <V> ZipResData<V> getZipResData(@NonNull Context context, @NonNull String name, @NonNull Supplier<InputStream> source, @NonNull PhResVersion<V> version) {
        // The temporary file exists before the stream is opened, so every failure path below has
        // to delete it.
        File file = FileUtil.getTemporaryFile(context, name);
        // Both streams close on leaving the block, by return or by exception; a null in is
        // allowed, as try-with-resources skips closing it.
        try (InputStream in = source.get(); FileOutputStream out = new FileOutputStream(file)) {
            if (in == null || !FileUtil.copyFile(in, out)) {
                PhLog.e(TAG, "copy failed : " + name);
                file.delete();
                return null;
            }
        } catch (IOException e) {
            // Opening the output file or closing either stream can fail here; the partial copy is
            // removed before returning null.
            PhLog.e(TAG, "copy failed : " + name + ", " + e.getMessage());
            file.delete();
            return null;
        }
        return new ZipResData<>(file, version);
    }

    @Override
    public PhResVersion<VersionType> getPhVersion() {
        return mVersion;
    }

    @Override
    public File getRes() {
        return mFile;
    }

    @Override
    public String getResPath() {
        return mFile.getAbsolutePath();
    }

    @Override
    public boolean isValid() {
        // Checked on every call, since the file may have been removed by delete() or otherwise
        // after construction.
        return mFile.isFile() && mFile.canRead();
    }

    @Override
    public boolean delete() {
        // False when the file was already gone; the path is kept, so isValid reports false
        // afterwards.
        return mFile.delete();
    }

    @Override
    public String toString() {
        return "ZipResData{" +
                "mFile=" + mFile +
                ", mVersion=" + mVersion +
                '}';
    }
}
