/*
 * Runs ASR resource updates as queued JobIntentService work that the two receivers feed. Each
 * intent is routed by its action. Package-replaced and update-requested intents rerun the resource
 * manager update for the intent's locale. Asset-update results for the eASR module also run that
 * update, then apply the delivered zip as a patch over the resource under
 * files/dictation/<language tag>. Each job builds a fresh OnDeviceSttResourceManager from the
 * locale extra, and nothing is kept between jobs.
 */
package com.samsung.android.recognizer.ondevice.stt.data;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.samsung.android.recognizer.ondevice.stt.OnDeviceSttResourceManager;
import com.samsung.android.recognizer.ondevice.stt.func.LangpackManager;
import com.samsung.phoebus.res.PhResourceManager;
import com.samsung.phoebus.res.data.PhResData;
import com.samsung.phoebus.res.data.PhResVersion;
import com.samsung.phoebus.res.data.VersionInfo;
import com.samsung.phoebus.res.data.impl.UriZipResData;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.PhLog;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.stream.Stream;

/**
 * Asr Resource Update 담당
 * 1) Resource를 package 형태로 갱신하는 경우
 * 2) Patch로 Resrouce를 갱신하는 경우
 */
@SuppressLint("NewApi")
public class ResourceUpdateService extends JobIntentService {
    private static final String TAG = ResourceUpdateService.class.getSimpleName();

    //JobIntentService 작업 id
    public static final int ServiceId = 9000;

    //package type으로 update 되었을때 수신하는 action
    public static final String ACTION_RESOURCE_UPDATE_REQUESTED =
            "com.samsung.android.bixby.action.EASR_RESOURCE_CHECK";
    /**
     * Handled the same way as ACTION_RESOURCE_UPDATE_REQUESTED in onHandleWork.
     */
    private static final String ACTION_RESOURCE_PACKAGE_REPLACED =
            "com.samsung.android.bixby.asr.action.LANG_PACK_REPLACED";

    //patch 응답으로 수신하는 action
    private static final String ACTION_RESOURCE_PATCHED =
            "com.samsung.android.utils.asset.action.ASSET_UPDATE_RESULT";

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String action = intent.getAction();
        PhLog.e(TAG, action);
        // Actions other than the three constants fall to default and are ignored.
        switch (action) {
            case ACTION_RESOURCE_PACKAGE_REPLACED:
            case ACTION_RESOURCE_UPDATE_REQUESTED:
                //type1) ASR Resource 갱신 요청 처리
                checkResourceUpdate(intent);
                break;
            case ACTION_RESOURCE_PATCHED:
                //type2) ASR Resource Patch 정보 수신 및 적용
                handlePatchResult(intent);
                break;
            default:
                break;
        }
    }

    private void checkResourceUpdate(Intent intent) {
        // The locale extra is read as a BCP 47 language tag such as "en-US"; the code update
        // returns is only logged, so no outcome is acted on here.
        String locale = intent.getStringExtra("locale");
        PhLog.d(TAG, "handleUpdateResultPackage " + intent.getAction() + ", " + locale);

        Locale ll  = Locale.forLanguageTag(locale);

        OnDeviceSttResourceManager resourceManager = new OnDeviceSttResourceManager(getApplicationContext(), ll);
        PhLog.d(TAG, "isAvailable :: " + resourceManager.isAvailable());

        //외부 경로에서 package형태로 다운로드 된 Resource로 갱신되었는지 share preference업데이트
        final int res = resourceManager.update();
        PhLog.d(TAG, "update result : " + res);
    }

    /**
     * Only the "eASR" module is processed; any other module name is logged and the intent dropped.
     */
    private void handlePatchResult(Intent intent) {
        String patchedModule = intent.getStringExtra("patched_module");
        String locale = intent.getStringExtra("locale");
        String version = intent.getStringExtra("patched_version");
        Uri file = null;

        //eASR patch.zip 갱신 처리
        if ("eASR".equals(patchedModule)) {
            file = intent.getParcelableExtra("patched_file_uri");
            // Throws MissingFormatArgumentException if locale, module or version is missing; this
            // runs before the URI check, so missing extras throw even when no file came with the
            // intent.
            nullCheck(locale, patchedModule, version);

            if (file != null) {
                Locale ll  = Locale.forLanguageTag(locale);

                //Patch 대상 Resource 결정
                OnDeviceSttResourceManager resourceManager = new OnDeviceSttResourceManager(GlobalConstant.getGlobalContext(), ll);

                PhLog.d(TAG, "ASR Patch uri : " + file + ", patch version : "+ version + ", local resource version : " + resourceManager.getVersion().getVersionString());
                //Data Pack 형태로 갱신된 경우 OnDevice Resource를 Patch 받은 형태로 반영한다.
                final int res = resourceManager.update();
                PhLog.d(TAG, "Asr Resource Update Result " + res);

                //Patch를 적용할 수 없는 경우 종료
                if (res == -1) {
                    PhLog.e(TAG, "Can NOT apply patch!");
                    return;
                }

                //Resource 절대경로 결정
                //"/data/user/0/com.samsung.android.bixby.service/files/dictation/" + "en.us.snd"
                Path resourcePath = Paths.get(GlobalConstant.getGlobalContext().getFilesDir().toString() + "/dictation/" + ll.toLanguageTag());

                //현재 사용중인 Resrouce Version
                final VersionInfo currentVer = LangpackManager.getCurrentVersion(resourcePath);
                final PhResVersion<VersionInfo> currentAsrVer = VersionInfo.getPhResVersion(currentVer);

                PhResourceManager<VersionInfo> patchAsr = new PhResourceManager<>(
                        PhResData.getInUseResInfo(resourcePath.toString(),
                                VersionInfo.getPhResVersion(LangpackManager.getCurrentVersion(resourcePath))));

                //FIXME Patch 적용 버전정보를 갱신해야한다. 이 경우에는 반영되지 않음
                final boolean result = patchAsr.patch(new UriZipResData<>(getApplicationContext(), file, currentAsrVer));
                // The patch result is only logged; the job ends the same way whether it succeeded
                // or not.
                PhLog.d(TAG, "ASR patched : " + result);
            } else {
                PhLog.i(TAG, "eASR patched uri is NULL");
            }
        } else {
            PhLog.e(TAG, "undefined module : " + patchedModule);
        }

    }

    /**
     * Throws if any argument is null; the message doesn't say which one.
     */
    private void nullCheck(Object... exArray) {
        if (Stream.of(exArray).anyMatch(Objects::isNull)) {
            throw new MissingFormatArgumentException("extra data missing!!");
        }
    }
}
