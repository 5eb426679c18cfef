/*
 * Works out, for each locale, whether the offline dictation language pack is absent, downloadable,
 * updatable or installed, and stores that status and a version through LanguageUtil.
 * updateCacheForCurrentLocale and updateLanguagePackage both compare a cached version with the
 * installed package's version code through checkAndUpdateVersion. updateLanguagePackage does this
 * off the caller's thread, then applies server results with updateLanguagePackStatus on the main
 * thread. It reports progress through the RxJava emitter. HandlerExecutor carries
 * CompletableFuture stages onto the main looper.
 */
package com.samsung.android.svoiceime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.samsung.android.svoiceime.util.DictationUtils;
import com.samsung.android.svoiceime.util.LanguageUtil;
import com.samsung.android.svoiceime.util.PackageUtils;
import com.samsung.android.utils.galaxystore.DeviceInfoUtils;
import com.samsung.android.utils.galaxystore.data.AppUpdateData;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.stream.Collectors;

public class OfflineDictationChecker {
    private static final String TAG = "OfflineDictationChecker";

    // Package status values: 0 = no pack, 1 = downloadable, 2 = update available, 3 = downloaded
    private static void checkAndUpdateVersion(Context context, String cachedVersion, String installedVersion, String localeCode) {
        PhLog.d(TAG, "checkAndUpdateVersion cachedVersion : " + cachedVersion + " " + "installedVersion : " + installedVersion);
        // getVersion turns each version string into an integer so the two versions can be ordered.
        int cachedVersionVC = DictationUtils.getVersion(cachedVersion);
        int installedVersionVC = DictationUtils.getVersion(installedVersion);
        // Example: a cached 0 and an installed 0 give 0. A cached 7 over an installed 5 gives 2
        // when the matched package is installed and 1 when it is not. A cached 5 with an installed
        // 7, or equal non-zero values, give 3.
        int status =
                cachedVersionVC == installedVersionVC && cachedVersionVC == 0 ? 0 :
                cachedVersionVC > installedVersionVC ? (PackageUtils.isPackageInstalled(context,
                        PackageUtils.getMatchedPackageName(localeCode)) ?
                        2 : 1) :
                        3;
        LanguageUtil.setLanguagePackageStatus(context, localeCode, status);

        // Only an up-to-date install replaces the cached version with the installed one. For
        // statuses 1 and 2 the newer cached version is kept.
        if(status == 3) {
            LanguageUtil.setLanguagePackageVersion(context, localeCode, installedVersion);
        }
    }

    /**
     * Each call builds a new executor around a Handler on the main looper, so tasks run on the
     * main thread in posting order.
     */
    private static Executor getMainExecutor() {
        return new HandlerExecutor(new Handler(Looper.getMainLooper()));
    }

    private static class HandlerExecutor implements Executor {
        private final Handler mHandler;

        private HandlerExecutor(@NonNull Handler handler) {
            Objects.requireNonNull(handler);
            PhLog.d(TAG, "handler not null");
            mHandler = handler;
        }

        @Override
        public void execute(Runnable command) {
            // Handler.post returns false when the looper is quitting, so the task is refused with
            // RejectedExecutionException instead of being dropped silently.
            if (!mHandler.post(command)) {
                throw new RejectedExecutionException(mHandler + " is shutting down");
            }
        }
    }

    /**
     * Runs the same check synchronously. The installed version starts as the LanguageUtil default
     * and is replaced by the package's version code only when the matched package is installed.
     */
    public static void updateCacheForCurrentLocale(Context context, String localeCode) {
        PhLog.d(TAG, "updateCacheForCurrentLocale localeCode: " + localeCode);
        String cachedVersion = LanguageUtil.getLanguagePackageVersion(context, localeCode);
        String installedVersion = LanguageUtil.getLanguagePackageDefaultVersion();

        if(PackageUtils.isPackageInstalled(context, PackageUtils.getMatchedPackageName(localeCode))) {
            installedVersion = String.valueOf(DeviceInfoUtils
                    .getVersionCode(context, PackageUtils.getMatchedPackageName(localeCode)));
        }

        PhLog.d(TAG, "cachedVersion : " + cachedVersion + " " + "installedVersion : " + installedVersion);

        checkAndUpdateVersion(context, cachedVersion, installedVersion, localeCode);
    }

    /**
     * runAsync is given no executor, so the work runs on the common ForkJoinPool and the caller
     * returns at once; results arrive only through the emitter. needDictationLangPackReq is read
     * first, on the caller's thread, and captured for the main-thread stage.
     */
    public static void updateLanguagePackage(final Context context, final ObservableEmitter<Boolean> emitter) {
        PhLog.d(TAG, "updateLanguagePackage");
        boolean needDictationLangPackReq = DictationUtils.isLangPackRequestNeeded(context);
        CompletableFuture.runAsync(() -> {
            // Only the saved locale is checked, and it is skipped when isLocaleCodeAvaiable
            // returns false.
            List<String> locales = new ArrayList<>(1);
            locales.add(LanguageUtil.getSavedLocale(context));
            List<CompletableFuture<CustomAppUpdateData>> futureList = new ArrayList<>();
            // A RuntimeException is logged and ends the loop, but the stages below still run, so
            // the emitter is still notified.
            try {
                for(String locale : locales) {
                    if(PackageUtils.isLocaleCodeAvaiable(locale)) {
                        PhLog.d(TAG, "locale " + locale);
                        Locale.forLanguageTag(locale);
                        String cachedVersion = LanguageUtil.getLanguagePackageVersion(context, locale);
                        String installedVersion = LanguageUtil.getLanguagePackageDefaultVersion();
                        if (PackageUtils.isPackageInstalled(context,
                                PackageUtils.getMatchedPackageName(locale))) {
                            installedVersion = String.valueOf(DeviceInfoUtils
                                    .getVersionCode(context,
                                            PackageUtils.getMatchedPackageName(locale)));
                        }
                        PhLog.d(TAG, "cachedVersion : " + cachedVersion + " " + "installedVersion : " + installedVersion);

                        checkAndUpdateVersion(context, cachedVersion, installedVersion, locale);
                    }
                }
            } catch (RuntimeException e) {
                PhLog.e(TAG, "locale check failed: " + e);
            }
            // allOf completes once every future in futureList is done, so join in the map step
            // never blocks, and the list keeps futureList order.
            CompletableFuture.allOf(futureList.toArray(new CompletableFuture[futureList.size()]))
                    .thenApply(v -> {
                        return futureList.stream()
                                .map(future -> future.join()).collect(Collectors.toList());
                    }).thenAcceptAsync(listCustomAppUpdateData -> {
                PhLog.d(TAG, "listCustomAppUpdateData size = " + listCustomAppUpdateData.size());

                // A null entry counts as a failed lookup. Only when no entry is null are the
                // first-fetch flag and the request time updated.
                boolean isAllSuccess = listCustomAppUpdateData
                        .stream().allMatch(data -> data != null);
                PhLog.d(TAG, "isAllSuccess = " + isAllSuccess);
                if(isAllSuccess) {
                    // The first successful fetch emits true and clears the flag, so later runs
                    // skip this emission.
                    if(LanguageUtil.getFirstFetchStatus(context)) {
                        PhLog.d(TAG, "Updating First Fetch Status");
                        emitter.onNext(true);
                        LanguageUtil.setFirstFetchStatus(context, false);
                    }

                    if(needDictationLangPackReq) {
                        LanguageUtil.setDictationLangPackRequestTime(context, System.currentTimeMillis());
                    }
                }

                // Null entries are skipped here as well, so a partial failure still updates the
                // locales that succeeded.
                listCustomAppUpdateData.stream().filter(data -> data != null).forEach(data -> {
                    updateLanguagePackStatus(context, data);
                });

            }, OfflineDictationChecker.getMainExecutor()).whenComplete((result, exception) -> {
                PhLog.d(TAG, "whenComplete " + Thread.currentThread().getName());
                emitter.onNext(true);
                emitter.onComplete();
            });
        });
    }

    /**
     * Applies one server result. When the server reports content, the status is 2 if the matched
     * package is installed and 1 if not, and the server version is stored. Otherwise the status is
     * 3 if installed and 0 if not, and the stored version is left alone.
     */
    public static void updateLanguagePackStatus(Context context, CustomAppUpdateData customAppUpdateData) {
        AppUpdateData appUpdateData = customAppUpdateData.appUpdateData;
        String localeCode = customAppUpdateData.localeCode;

        if(DictationUtils.isAppContentAvailable(appUpdateData.getResultCode())) {
            String versionFromServer = appUpdateData.getVersionCode();

            PhLog.d(TAG, "versionFromServer : " + versionFromServer);

            String savedVersionFromServer = LanguageUtil.getLanguagePackageVersion(context, localeCode);

            PhLog.d(TAG, "savedVersionFromServer : " + savedVersionFromServer);

            // This comparison only logs; the status chosen below does not depend on it.
            if(DictationUtils.getVersion(versionFromServer) > DictationUtils
                    .getVersion(savedVersionFromServer)) {
                PhLog.d(TAG, "next update available... show badge");
            }

            int status =
                    PackageUtils.isPackageInstalled(context,
                            PackageUtils.getMatchedPackageName(localeCode)) ?
                            2 : 1;
            if(status == 1) {
                PhLog.d(TAG, "Need to download pack for localeCode :: " + localeCode);
            }
            LanguageUtil.setLanguagePackageStatus(context, localeCode, status);
            LanguageUtil.setLanguagePackageVersion(context, localeCode, versionFromServer);
        } else {
            int status =
                    PackageUtils.isPackageInstalled(context,
                            PackageUtils.getMatchedPackageName(localeCode)) ?
                            3 : 0;

            if(status == 3) {
                PhLog.d(TAG, "Updated Package downloaded :: " + localeCode);
            } else {
                PhLog.d(TAG, "No Package Available for localeCode :: " + localeCode);
            }
            LanguageUtil.setLanguagePackageStatus(context, localeCode, status);

        }
    }

    /**
     * Pairs a locale code with its server update result; toString needs a non-null appUpdateData.
     */
    public static class CustomAppUpdateData {
        private String localeCode;
        private AppUpdateData appUpdateData;

        public CustomAppUpdateData(String localeCode, AppUpdateData appUpdateData) {
            this.localeCode = localeCode;
            this.appUpdateData = appUpdateData;
        }

        @Override
        public String toString() {
            return localeCode + ":" + appUpdateData.toString();
        }
    }
}
