/*
 * Manages the on-device speech model files for one locale by keeping an installed copy under the
 * app's files directory in step with the version offered by a separate language-pack service. The
 * constructor reads the installed and target versions of two resources, the main models under
 * "dictation" and the nlEPD models under "AEPD", and wraps each installed copy in its own
 * PhResourceManager. update() compares the main target with the installed copy and copies it in
 * from the service's stream when it is updatable. It then starts the nlEPD update on another
 * thread without waiting for it. Callers read the installed path, version and availability from
 * the main manager only.
 */
package com.samsung.android.recognizer.ondevice.stt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.JobIntentService;

import com.samsung.android.recognizer.ondevice.stt.data.ResourceUpdateService;
import com.samsung.android.recognizer.ondevice.stt.func.LangPackFuncs;
import com.samsung.android.recognizer.ondevice.stt.func.LangPackServiceManager;
import com.samsung.android.recognizer.ondevice.stt.func.LangpackManager;
import com.samsung.phoebus.res.PhResourceManager;
import com.samsung.phoebus.res.data.PhResData;
import com.samsung.phoebus.res.data.PhResVersion;
import com.samsung.phoebus.res.data.VersionInfo;
import com.samsung.phoebus.res.data.impl.InputStreamZipResData;
import com.samsung.phoebus.utils.PhLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

@RequiresApi(api = Build.VERSION_CODES.O)
public class OnDeviceSttResourceManager {
    /**
     * Result codes returned by update() and updateNLEpdRes(); the annotation is kept only in
     * source, so at run time these are plain int constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdateResult {
        int UPDATE_FAILED = -1;
        int NO_UPDATE = 0;
        int UPDATE_SUCCESS = 1;
        /**
         * Returned when the main target version is invalid, before any stream is opened or any
         * nlEPD work starts.
         */
        int NO_TARGET_PACKAGE = -2;
    }

    private static final String TAG = "OnDeviceSttResourceManager";
    private final PhResourceManager<VersionInfo> mResManager;
    private final Context mContext;
    private final PhResVersion<VersionInfo> mTargetVersion;
    private final PhResVersion<VersionInfo> mNLEpdTargetVersion;
    /**
     * Each open method calls get() on this supplier and closes the LangPackFuncs it receives
     * through try-with-resources.
     */
    private final Supplier<LangPackFuncs> mLangPackServiceManager;
    private final PhResourceManager<VersionInfo> mResNLEPDManager;

    public OnDeviceSttResourceManager(@NonNull Context context, @NonNull Locale targetLangPack) {
        mContext = context;
        mLangPackServiceManager = new LangPackServiceManager(context, targetLangPack.toLanguageTag());

        // The installed state comes from files on disk and the target version comes from the
        // language pack, so the two can differ; update() decides between them.
        Path resourcePath = getPdssPath(context, targetLangPack);
        PhResVersion<VersionInfo> resVersion = VersionInfo.getPhResVersion(LangpackManager.getCurrentVersion(resourcePath));
        PhResData<File, VersionInfo> currentResInfo = PhResData.getInUseResInfo(resourcePath.toString(), resVersion);
        mResManager = new PhResourceManager<>(currentResInfo);

        mTargetVersion = VersionInfo.getPhResVersion(LangpackManager.getTargetLangpackVersion(context, targetLangPack));
        // init nlEPD
        Path resNlEPDPath = getAEPDPath(context, targetLangPack);
        PhResVersion<VersionInfo> nlEPDResVersion = VersionInfo
                .getPhResVersion(LangpackManager.getCurrentVersion(resNlEPDPath));
        mNLEpdTargetVersion = VersionInfo
                .getPhResVersion(LangpackManager.getTargetNLEpdLangpackVersion(context, targetLangPack));

        PhResData<File, VersionInfo> currentNlEPDResInfo = PhResData
                .getInUseResInfo(resNlEPDPath.toString(), nlEPDResVersion);
        mResNLEPDManager = new PhResourceManager<>(currentNlEPDResInfo);

        PhLog.i(TAG, "OnDeviceSttResourceManager created. " + "current : " + resVersion.getVersion() + ", "
                + "target : " + mTargetVersion.getVersion());
        PhLog.i(TAG, "nlEPD. " + "current : " + nlEPDResVersion.getVersion() + ", " + "target : "
                + mNLEpdTargetVersion.getVersion());
    }

    private Path getAEPDPath(Context context, Locale targetLangPack) {
        return Paths.get(context.getFilesDir().toString() + "/AEPD/" + targetLangPack.toLanguageTag());
    }

    public static Path getPdssPath(Context context, Locale targetLangPack) {
        return Paths.get(context.getFilesDir().toString() + "/dictation/" + targetLangPack.toLanguageTag());
    }

    /**
     * Opens the nlEPD archive from the language-pack service, passing 10000L. On any exception it
     * logs the message and returns null.
     */
    private InputStream openNLEPDResourceStream() {
        PhLog.e(TAG, "openNLEPDResourceStream");
        try (LangPackFuncs targetPackage = mLangPackServiceManager.get()) {
            return targetPackage.openNLEpdRes(10000L)
                    .createInputStream();
        } catch (Exception e) {
            PhLog.e(TAG, "openNLEPDResourceStream Error :: " + e.getMessage());
        }

        return null;
    }

    /**
     * Opens the main model stream directly from the service. On any exception it retries once
     * through the content-Uri route below, whose own failure yields null.
     */
    private InputStream openResourceStream() {
        PhLog.e(TAG, "openResourceStream");
        try (LangPackFuncs targetPackage = mLangPackServiceManager.get()) {
            return targetPackage.openAsrModels(10000L);
        } catch (Exception e) {
            PhLog.e(TAG, "openResourceStream Error :: " + e.getMessage());
            return openResourceStreamFromUri(); // Fall back to opening via content Uri
        }
    }

    /**
     * Asks the service for a content Uri and opens it read-only through the ContentResolver. The
     * AutoCloseInputStream closes the file descriptor when the stream is closed, so closing it is
     * left to whoever reads the stream.
     */
    private InputStream openResourceStreamFromUri() {
        PhLog.e(TAG, "openResourceStreamFromUri");
        try (LangPackFuncs targetPackage = mLangPackServiceManager.get()) {
            Uri uri = targetPackage.getAsrModels(10000L);

            final ParcelFileDescriptor pfd = mContext.getContentResolver().openFileDescriptor(uri, "r");
            return new ParcelFileDescriptor.AutoCloseInputStream(pfd);
        } catch (Exception e) {
            PhLog.e(TAG, "openResourceStreamFromUri Error :: " + e.getMessage());
        }

        return null;
    }

    /**
     * Queues a background resource check for the locale on ResourceUpdateService. JobIntentService
     * requires every enqueue for one service class to use the same job id, so 9000 must stay the
     * same across calls.
     */
    public static void requestResourceUpdate(Context context, Locale locale) {
        Intent intent = new Intent();
        intent.setAction("com.samsung.android.bixby.action.EASR_RESOURCE_CHECK");
        intent.putExtra("locale", locale.toLanguageTag());
        JobIntentService.enqueueWork(context, ResourceUpdateService.class, 9000, intent);
    }

    /**
     * Marks an installed version by creating an empty file named getVersionString() plus
     * ".version" in the output directory. It returns true even when the file already existed, and
     * false only on an IOException.
     */
    private boolean saveAsrModelResVersion(VersionInfo resVersion, String resOutPath) {
        try {
            new File(resOutPath, resVersion.getVersionString() + ".version").createNewFile();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Runs the update flow for the nlEPD resource. The result stays NO_UPDATE when the pack is not
     * updatable or when any exception is thrown, because the catch only logs.
     */
    private int updateNLEpdRes() {
        PhLog.e(TAG, "updateNLEpdRes");
        int result = UpdateResult.NO_UPDATE;

        try {
            // A supplier is passed rather than an open stream, so when the stream is opened is
            // left to InputStreamZipResData.
            InputStreamZipResData<VersionInfo> nlEpdModel = new InputStreamZipResData<>(mContext, this::openNLEPDResourceStream,
                    mNLEpdTargetVersion);

            boolean isNLEpdUpdatable = mResNLEPDManager.isUpdatable(nlEpdModel);
            PhLog.i(TAG, "targetModel :: " + nlEpdModel + ", isUpdatable :: " + isNLEpdUpdatable);

            if (isNLEpdUpdatable) {
                boolean isNlEpdUpdated = mResNLEPDManager.update(nlEpdModel.getRes(),
                        this::saveAsrModelResVersion);

                result = isNlEpdUpdated ? UpdateResult.UPDATE_SUCCESS : UpdateResult.UPDATE_FAILED;
            }
        } catch (Exception e) {
            PhLog.e(TAG, "Failed to update adaptive epd");
        }

        return result;
    }

    public String getPath() {
        return mResManager.getResourcePath();
    }

    public VersionInfo getVersion() {
        return mResManager.getVersion();
    }

    public boolean isAvailable() {
        boolean isAvailable = mResManager.isAvailable();
        PhLog.i(TAG, "isAvailable : " + isAvailable);
        return isAvailable;
    }

    public int update() {
        // Locks on the static TAG string literal, so update() calls on every instance of this
        // class run one at a time.
        synchronized (TAG) {
            // check target package
            if (!mTargetVersion.getVersion().isValid()) {
                return UpdateResult.NO_TARGET_PACKAGE;
            }

            int result = UpdateResult.NO_UPDATE;
            InputStreamZipResData<VersionInfo> targetModel = new InputStreamZipResData<>(mContext,
                    this::openResourceStream, mTargetVersion);

            boolean isUpdatable = mResManager.isUpdatable(targetModel);
            PhLog.i(TAG, "targetModel :: " + targetModel + ", isUpdatable :: " + isUpdatable);
            try {
                if (isUpdatable) {
                    boolean isUpdated = mResManager.update(targetModel.getRes(),
                            this::saveAsrModelResVersion);
                    result = isUpdated ? UpdateResult.UPDATE_SUCCESS : UpdateResult.UPDATE_FAILED;
                }
            } finally {
                // The finally block starts the nlEPD update whether the main copy was skipped,
                // succeeded, failed or threw inside the try. It runs asynchronously and its result
                // is only logged, so the returned code covers the main model alone.
                CompletableFuture.supplyAsync(this::updateNLEpdRes).whenCompleteAsync((updateResult, e) -> {
                    PhLog.i(TAG, "Finished to update nl epd res :: " + updateResult + ", error :: " + e);
                });
            }

            return result;
        }
    }
}
