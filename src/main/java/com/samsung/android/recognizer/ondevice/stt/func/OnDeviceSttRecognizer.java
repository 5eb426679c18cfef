/*
 * Wraps the on-device speech decoder behind the recognizer interface. Construction reads the
 * decoder resource version from the model folder, compares it with the language-pack version, and
 * either initializes the decoder or records an error code. A session runs start, then repeated
 * sendAsrData, then end; the decoder calls back onASRResponse, which converts each response
 * through a freshly obtained LangPackFuncs and passes it to the partial or final listener. Results
 * go through mResultDispatcher, which start points at real delivery and cancel or release point at
 * a logging no-op. A final result or a cancel ends the session through inactive, and the next
 * start re-runs init whenever cancel or release has cleared mInitialized.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.samsung.android.recognizer.ondevice.stt.VoiceFilterUtils;
import com.samsung.android.recognizer.ondevice.stt.data.SttDataExt;
import com.samsung.android.recognizer.ondevice.stt.utils.LangPackUtils;
import com.samsung.android.recognizer.ondevice.stt.utils.OnDeviceSttUtils;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.data.SttConfiguration;
import com.samsung.phoebus.recognizer.INlEpd;
import com.samsung.phoebus.recognizer.ISttRecognizer;
import com.samsung.phoebus.recognizer.SttData;
import com.samsung.phoebus.recognizer.SttErrorCode;
import com.samsung.phoebus.recognizer.SyncData;
import com.samsung.phoebus.res.data.VersionInfo;
import com.samsung.phoebus.utils.FileUtil;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.LogDog;
import com.samsung.phoebus.utils.PcmDump;
import com.samsung.phoebus.utils.PhLog;
import com.samsung.sec.sr.spl.asr.AsrStatus;
import com.samsung.sec.svoice.asr.ondeviceasr.ASRCoreMode;
import com.samsung.sec.svoice.asr.ondeviceasr.OnDeviceAsrAPI;
import com.samsung.sec.svoice.asr.ondeviceasr.asr.ASRCore;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRError;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRResponse;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRStatus;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.json.JSONException;

public class OnDeviceSttRecognizer implements ISttRecognizer<SttData>, ASRCore.onASRResponseListener, ASRCore.onASRErrorListener {
    private static final String TAG = "OnDeviceSttRecognizer";
    /**
     * Version string reported by the decoder library, quoted in the compatibility error messages
     * built by init.
     */
    public static final String EASR_VERSION;
    private static final boolean IS_USER_BINARY;
    private static final int LOG_LEVEL_USER = 0;
    private static final int LOG_LEVEL_ENG = 1;
    /**
     * Threshold 1.1.99 built in the static block; a decoder or language pack version ranking below
     * it turns off post-processing in initFunctionForLangPack.
     */
    private static final VersionInfo VERSION_WITHOUT_JSON_PROCESS;
    /**
     * Driven only by the decoder status listener installed in init: set on DECODING_STARTED,
     * cleared on DECODING_DONE or DECODING_CANCELED, and checked by start to cancel a decode still
     * running.
     */
    private final AtomicBoolean mIsProcessing = new AtomicBoolean(false);
    @Nullable
    private INlEpd mNlEpdWrapper = null;
    @Nullable
    private OnDeviceAsrAPI deviceASR;
    /**
     * Together with mLangPackDecoderMismatched this decides isIdle; start and active set it,
     * inactive clears it.
     */
    private boolean mWorking;
    /**
     * Passed to getAsrData on every response; initFunctionForLangPack may clear it once, at
     * construction.
     */
    private boolean mEnabledPostProcess = true;
    private final Path asrModelPath;
    private final Locale mLocale;
    private final Supplier<LangPackFuncs> langpackSupplier;
    private final VersionInfo mDecoderResourceVersion;
    private final VersionInfo mLangPackResourceVersion;
    private final ASRCoreMode mAsrCoreMode;
    @Nullable
    private SttConfiguration mConfiguration;
    /**
     * True only after init passes the compatibility check; cancel and release clear it so the next
     * start re-initializes the decoder.
     */
    private boolean mInitialized = false;
    private SttErrorCode mErrorCode = SttErrorCode.NOT_SET;
    /**
     * Count of samples sent since the last start, read by onASRResponse to fill the audioLength
     * extra.
     */
    private final AtomicInteger mAudioLength = new AtomicInteger();
    private final boolean mSavePcm;
    public static final int CANCEL_TIMEOUT = 2;
    @Nullable
    private Supplier<Map<String, Set<String>>> mDispatcherInfoSuppl;
    @Nullable
    private Map<String, Set<String>> mDispatcherInfo;
    @Nullable
    private Consumer<SttData> mFinalListener;
    @Nullable
    private Consumer<SttData> mPartialListener;
    @Nullable
    private Consumer<String> mErrorListener;
    @Nullable
    private PcmDump mPcmDump;
    private AudioReader mAudioReader;
    /**
     * Route for every converted result: start installs resultDispatcher, while the constructor,
     * cancel and release install skipResult, so responses arriving outside a session are only
     * logged.
     */
    private BiConsumer<SttData, Boolean> mResultDispatcher;
    /**
     * Set once at construction when the decoder is new enough but the language pack is not; it
     * keeps isIdle false and makes every init take the failure path.
     */
    private boolean mLangPackDecoderMismatched;

    /**
     * Opens a dump file named after the request id inside the temporary OnDeviceStt folder;
     * sendAsrData writes into it and releasePcmDump closes it.
     */
    private PcmDump createPcmDump(long requestId) {
        PcmDump pcmDump = new PcmDump();
        pcmDump.openFile(FileUtil.getTemporaryFolder(GlobalConstant.getGlobalLocaleContext(), "OnDeviceStt"), Long.toString(requestId));
        return pcmDump;
    }

    /**
     * Falls back to the failed-version value whenever no version could be read, so callers never
     * receive null.
     */
    @NonNull
    private VersionInfo getCurrentResourceVersion(Path asrModelPath) {
        VersionInfo versionInfo = null;
        // Below Android O no version file is searched, so versionInfo stays null and the
        // failed-version value is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            File dir = asrModelPath.toFile();
            // Accepts names such as 1.2.3.version; stripping the suffix leaves 1.2.3 for parsing,
            // and only the first listed match is used.
            FilenameFilter filter = (d, name) -> name.matches("[0-9]+\\.[0-9]+\\.[0-9]+\\.version");
            File[] files = dir.listFiles(filter);
            if (files != null && files.length > 0) {
                String fileName = files[0].getName();
                versionInfo = LangPackUtils.parseVersionInfo(fileName.replaceAll("\\.version", ""));
            } else {
                PhLog.e(TAG, "getCurrentVersionFailed.");
            }
        }
        PhLog.i(TAG, "getCurrentResourceVersion : " + versionInfo);
        return Optional.ofNullable(versionInfo).orElseGet(() -> {
            return LangPackUtils.createFailedVersionInfo();
        });
    }

    /**
     * Ends the session: dispatcher info, configuration and end-point detector are dropped so the
     * next start begins clean; the decoder and listeners are kept.
     */
    private synchronized void inactive() {
        PhLog.i(TAG, "inactive @" + this.hashCode());
        this.mDispatcherInfo = null;
        this.mWorking = false;
        Optional.ofNullable(this.mNlEpdWrapper).filter(INlEpd::isWorking).ifPresent(INlEpd::end);
        this.mNlEpdWrapper = null;
        this.mConfiguration = null;
    }

    /**
     * Two cases: if the threshold ranks above the decoder version, post-processing is simply off;
     * if the decoder passes but the language pack ranks below the threshold, post-processing is
     * off and the pair is flagged as mismatched, which later fails init.
     */
    private void initFunctionForLangPack() {
        if (VERSION_WITHOUT_JSON_PROCESS.compareTo(this.mDecoderResourceVersion) > 0) {
            this.mEnabledPostProcess = false;
        } else if (VERSION_WITHOUT_JSON_PROCESS.compareTo(this.mLangPackResourceVersion) > 0) {
            PhLog.e(TAG, "Decoder support RNNT, But LangPack doesn't support RNNT, use getItn() instead of postProcess");
            this.mEnabledPostProcess = false;
            this.mLangPackDecoderMismatched = true;
        }

        LogDog.i(TAG, "decoder resource version ", this.mDecoderResourceVersion.getVersionString());
        LogDog.i(TAG, "lanpack resource version ", this.mLangPackResourceVersion.getVersionString());
        PhLog.i(TAG, "PostProcess enabled? " + this.mEnabledPostProcess);
    }

    private void releasePcmDump() {
        Optional.ofNullable(this.mPcmDump).ifPresent(PcmDump::closeFile);
        this.mPcmDump = null;
    }

    /**
     * Real delivery, installed by start: final results go to mFinalListener and partial ones to
     * mPartialListener, each skipped silently when no listener has been set.
     */
    private void resultDispatcher(SttData data, boolean isFinal) {
        if (isFinal) {
            Optional.ofNullable(this.mFinalListener).ifPresent((c) -> {
                c.accept(data);
            });
            PhLog.i(TAG, "final result dispatched");
        } else {
            Optional.ofNullable(this.mPartialListener).ifPresent((c) -> {
                c.accept(data);
            });
        }

    }

    /**
     * No-op dispatcher used whenever no session is active; the result is discarded.
     */
    private void skipResult(SttData data, boolean isFinal) {
        PhLog.i(TAG, "Skip Result!!");
    }

    public OnDeviceSttRecognizer(Path asrModelPath, Supplier<LangPackFuncs> langPackFuncsSupplier) {
        this(asrModelPath, langPackFuncsSupplier, ASRCoreMode.NONE, false);
    }

    /**
     * Order matters: the locale comes from the path, both versions are read,
     * initFunctionForLangPack sets the mismatch flag, and only then does init run, because init
     * relies on that flag. mErrorListener is still unset here, so a failed init at construction is
     * visible only through getErrorCode.
     */
    public OnDeviceSttRecognizer(Path asrModelPath, Supplier<LangPackFuncs> langPackFuncsSupplier, ASRCoreMode mode, boolean savePcm) {
        this.mResultDispatcher = (data, isFinal) -> {
            this.skipResult(data, isFinal);
        };
        this.mLangPackDecoderMismatched = false;
        this.asrModelPath = asrModelPath;
        this.langpackSupplier = langPackFuncsSupplier;
        this.mAsrCoreMode = mode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The last path element is the language tag, e.g. a folder named en-US gives Locale
            // en-US.
            this.mLocale = Locale.forLanguageTag(asrModelPath.getFileName().toString());
        } else {
            // Without the Path API the last five characters of the path serve as the tag, so only
            // five-character tags such as en-US parse correctly here.
            this.mLocale = Locale.forLanguageTag(asrModelPath.toString().substring(asrModelPath.toString().length() - 5));
        }

        this.mDecoderResourceVersion = this.getCurrentResourceVersion(asrModelPath);
        this.mLangPackResourceVersion = LangpackManager.getTargetLangpackVersion(GlobalConstant.getGlobalLocaleContext(), this.mLocale);
        this.initFunctionForLangPack();
        this.init(this.mLocale);
        this.mSavePcm = savePcm;
        PhLog.i(TAG, "constructor @" + this.hashCode() + " : " + this.mLocale + ", mode : " + this.mAsrCoreMode.name());
    }

    public synchronized void active() {
        PhLog.i(TAG, "active @" + this.hashCode());
        this.mWorking = true;
    }

    /**
     * Stored so the listener wrappers can link it into SyncData results at the moment they are
     * delivered, not when the listener is set.
     */
    @Override
    public AudioReader attachAudioReader(AudioReader reader) {
        this.mAudioReader = reader;
        LogDog.i(TAG, "attachAudioReader : ", Optional.ofNullable(reader).map(AudioReader::getOffset).map(String::valueOf).orElse("none"));
        return reader;
    }

    /**
     * Swaps in the no-op dispatcher first, so any response the decoder still emits is dropped.
     * When not idle it cancels decoding, clears mInitialized so start re-inits, and ends the
     * session; the dump file is closed in either case.
     */
    @Override
    public void cancel() {
        PhLog.i(TAG, "cancel  @" + this.hashCode());
        this.mResultDispatcher = (data, isFinal) -> {
            this.skipResult(data, isFinal);
        };
        if (!this.isIdle()) {
            OnDeviceAsrAPI deviceASR = this.deviceASR;
            if (deviceASR != null) {
                PhLog.i(TAG, "cancel result : " + deviceASR.cancel());
            }

            this.mInitialized = false;
            this.inactive();
        } else {
            PhLog.i(TAG, "cancel is ignored because OnDeviceStt is not working now.");
        }

        this.releasePcmDump();
    }

    @Override
    public void end() {
        PhLog.i(TAG, "end @" + this.hashCode() + ", audioLength " + this.mAudioLength.get());
        this.deviceASR.onSpeechEnd();
        this.releasePcmDump();
    }

    @Override
    public SttErrorCode getErrorCode() {
        return this.mErrorCode;
    }

    @Override
    @Nullable
    public Locale getLocale() {
        return this.mLocale;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void init(Locale locale) {
        PhLog.i(TAG, "init  @" + this.hashCode() + " : " + locale);
        PhLog.secure(TAG, "AsrModelPath : " + this.asrModelPath.toString());
        if (this.deviceASR != null) {
            this.deviceASR.deinit();
        }
        this.deviceASR = new OnDeviceAsrAPI();
        this.deviceASR.setASRStatusListener((status) -> {
            int code = status.getCode();
            PhLog.i(TAG, "onAsrStatus @" + this.hashCode() + " : " + code + " " + status.getInfo());
            if (code == AsrStatus.DECODING_STARTED.getCode()) {
                this.mIsProcessing.set(true);
            } else if (code == AsrStatus.DECODING_DONE.getCode() || code == AsrStatus.DECODING_CANCELED.getCode()) {
                this.mIsProcessing.set(false);
            }

        });
        // This object receives both errors and responses, feeding onASRError and onASRResponse.
        this.deviceASR.setASRErrorListener(this);
        this.deviceASR.setASRResponseListener(this);
        boolean isCompatibleResource = !this.mLangPackDecoderMismatched && OnDeviceAsrAPI.checkLanguagePackCompatibility(this.mDecoderResourceVersion.getVersionString());
        PhLog.i(TAG, "isCompatibleResource > " + isCompatibleResource);
        if (isCompatibleResource) {
            PhLog.i(TAG, "asr core initialized : " + this.deviceASR.init(this.mAsrCoreMode, this.asrModelPath.toString()) + ", mAsrCoreMode : " + this.mAsrCoreMode + ", asrModelPath : " + this.asrModelPath.toString());
            // Filtering mode needs an extra voice-filter model for the locale, supplied after core
            // init.
            if (this.mAsrCoreMode.equals(ASRCoreMode.FILTERING)) {
                PhLog.i(TAG, "+++setExtra");
                this.deviceASR.setExtra(ASRCoreMode.FILTERING, VoiceFilterUtils.getModelPath(locale));
                PhLog.i(TAG, "---setExtra");
            }

            this.mErrorCode = SttErrorCode.NONE;
            // User builds get verbosity 0, all other build types 1.
            if (IS_USER_BINARY) {
                this.deviceASR.setVerbose(0);
            } else {
                this.deviceASR.setVerbose(1);
            }

            this.mInitialized = true;
            PhLog.i(TAG, "initialized  @" + this.hashCode());
        } else {
            // A mismatched pair deletes the decoder model folder on disk and ends the session,
            // while a plain incompatibility keeps the files; both leave mInitialized false and
            // notify the error listener if one exists.
            if (this.mLangPackDecoderMismatched) {
                this.mErrorCode = SttErrorCode.DECODER_LANGPACK_MISMATCHED;
                this.mErrorCode.setErrorMessage("Resource Compatibility Check Error  Decoder Resource Version : " + this.mDecoderResourceVersion.getVersionString() + " Decoder Version : " + EASR_VERSION + " LangPack Resource Version : " + this.mLangPackResourceVersion.getVersionString());
                LogDog.e(TAG, "delete current resource");
                FileUtil.deleteFile(this.asrModelPath.toFile());
                this.inactive();
            } else {
                this.mErrorCode = SttErrorCode.INCOMPATIBLE_RESOURCE;
                this.mErrorCode.setErrorMessage("Resource Compatibility Check Error : current resource version : " + this.mDecoderResourceVersion.getVersionString() + " core version : " + EASR_VERSION);
            }

            Optional.ofNullable(this.mErrorListener).ifPresent((listener) -> {
                listener.accept(this.mErrorCode.getErrorMessage());
            });
        }

    }

    @Override
    public boolean isIdle() {
        return !this.mWorking && !this.mLangPackDecoderMismatched;
    }

    @Override
    public void onASRError(OnDeviceASRError error) {
        PhLog.e(TAG, "onAsrError @" + this.hashCode() + " : " + error.getCode() + " " + error.getInfo());
        // Maps the decoder's numeric error to an SttErrorCode before notifying the listener with
        // the raw info text.
        this.mErrorCode = OnDeviceSttUtils.parseErrorCode(error.error);
        Optional.ofNullable(this.mErrorListener).ifPresent((c) -> {
            c.accept(error.getInfo());
        });
    }

    @Override
    public void onASRResponse(OnDeviceASRResponse response) {
        String responseLogPrefix = "onAsr @" + this.hashCode() + " ";
        if (response != null) {
            PhLog.i(TAG, responseLogPrefix + "isLast?" + response.isFinal());
            PhLog.secure(TAG, responseLogPrefix + "text:" + response.getText());

            try {
                LangPackFuncs langPackFuncs = this.langpackSupplier.get();
                Throwable primaryError = null;

                try {
                    // Final results get a much longer conversion timeout than partial ones.
                    long timeout = response.isFinal() ? 10000L : 200L;
                    // Resolved lazily once per session and reused for later responses until
                    // inactive clears it.
                    this.mDispatcherInfo = Optional.ofNullable(this.mDispatcherInfo).orElseGet(() -> {
                        return this.mDispatcherInfoSuppl.get();
                    });
                    PhLog.secure(TAG, "mDispatcherInfo >> " + this.mDispatcherInfo);
                    SttData data = langPackFuncs.getAsrData(response, this.mEnabledPostProcess, timeout, this.mConfiguration, this.mDispatcherInfo, this.mAsrCoreMode.name());
                    if (data != null) {
                        Optional.ofNullable(this.mNlEpdWrapper).ifPresent((epd) -> {
                            epd.process(data.getText());
                        });
                        Bundle extra = new Bundle();
                        // Integer arithmetic: 16000 samples gives 16000 / 320 * 20 = 1000, while
                        // fewer than 320 samples gives 0.
                        extra.putInt("audioLength", this.mAudioLength.get() / 320 * 20);
                        if (!response.isFinal()) {
                            SttDataExt dataExt = new SttDataExt(data, extra);
                            this.mResultDispatcher.accept(dataExt, false);
                        } else {
                            // Only the final result carries the end-point detector logs and the
                            // language-pack version, which defaults to -1 when absent.
                            Optional.ofNullable(this.mNlEpdWrapper).map(INlEpd::getLogs).ifPresent(extra::putAll);
                            Bundle resourceVersion = data.getResourceVersion();
                            extra.putString("elangpack_version", Optional.ofNullable(resourceVersion).map((versions) -> {
                                return versions.getString("eLangPack", "-1");
                            }).orElse("-1"));
                            SttDataExt dataExt = new SttDataExt(data, extra);
                            this.mResultDispatcher.accept(dataExt, true);
                            // A delivered final result closes the session, so start must be called
                            // for the next utterance.
                            this.inactive();
                        }
                    } else {
                        PhLog.e(TAG, "asr data is null.");
                    }
                } catch (Throwable error) {
                    primaryError = error;
                    throw error;
                } finally {
                    if (langPackFuncs != null) {
                        if (primaryError != null) {
                            try {
                                langPackFuncs.close();
                            } catch (Throwable closeError) {
                                primaryError.addSuppressed(closeError);
                            }
                        } else {
                            langPackFuncs.close();
                        }
                    }

                }
                return;
            } catch (InterruptedException | RemoteException | JSONException | NullPointerException e) {
                e.printStackTrace();
                PhLog.e(TAG, e.getClass() + ":" + e.getMessage() + ", cause : " + e.getCause());
                if (!response.isFinal()) {
                    return;
                }

                this.mErrorCode = SttErrorCode.FAILED;
                this.mErrorCode.setErrorMessage(e.getMessage());
                Optional.ofNullable(this.mErrorListener).ifPresent((c) -> {
                    c.accept(e.getMessage());
                });
            } catch (TimeoutException e) {
                PhLog.e(TAG, e.getClass() + ":" + e.getMessage() + ", cause : " + e.getCause());
                if (!response.isFinal()) {
                    return;
                }

                this.mErrorCode = SttErrorCode.TIMEOUT;
                this.mErrorCode.setErrorMessage(e.getMessage());
                Optional.ofNullable(this.mErrorListener).ifPresent((listener) -> {
                    listener.accept(e.getMessage());
                });
            } catch (Exception e) {
                PhLog.e(TAG, e.getClass() + ":" + e.getMessage() + ", cause : " + e.getCause());
                this.mErrorCode = SttErrorCode.INTERNAL;
                this.mErrorCode.setErrorMessage(e.getMessage());
                Optional.ofNullable(this.mErrorListener).ifPresent((listener) -> {
                    listener.accept(e.getMessage());
                });
            }

            // Reached only after a handled failure; stops decoding and discards further results.
            this.cancel();
        } else {
            PhLog.e(TAG, "AsrResponse is null.");
        }

    }

    @Override
    public void release() {
        PhLog.i(TAG, "release @" + this.hashCode());
        this.mResultDispatcher = (data, isFinal) -> {
            this.skipResult(data, isFinal);
        };
        if (this.deviceASR != null) {
            this.deviceASR.deinit();
        }

        this.mInitialized = false;
    }

    @Override
    public void sendAsrData(short[] data) {
        // Counts samples before forwarding them so the audioLength extra covers all audio sent
        // this session.
        this.mAudioLength.addAndGet(data.length);
        this.deviceASR.sendAsrData(data, data.length);
        Optional.ofNullable(this.mPcmDump).ifPresent((dump) -> {
            dump.writeData(data);
        });
    }

    @Override
    public boolean setCensorFilter(boolean enable) {
        boolean isSuccess = false;

        try {
            LangPackFuncs langPackFuncs = this.langpackSupplier.get();
            Throwable primaryError = null;

            try {
                isSuccess = langPackFuncs.setCensorFilter(enable, 10000L);
            } catch (Throwable error) {
                primaryError = error;
                throw error;
            } finally {
                if (langPackFuncs != null) {
                    if (primaryError != null) {
                        try {
                            langPackFuncs.close();
                        } catch (Throwable closeError) {
                            primaryError.addSuppressed(closeError);
                        }
                    } else {
                        langPackFuncs.close();
                    }
                }

            }
        } catch (Exception e) {
            PhLog.e(TAG, "setCensorFilter got Error : " + e);
        }

        return isSuccess;
    }

    @Override
    public void setFinalASRResponseListener(Consumer<SttData> callback) {
        // The wrapper reads mAudioReader at delivery time, so a reader attached after this call is
        // still linked into SyncData results.
        this.mFinalListener = (sttData) -> {
            if (sttData != null && sttData instanceof SyncData) {
                ((SyncData)sttData).linkAudioReader(this.mAudioReader);
            }

            callback.accept(sttData);
        };
    }

    @Override
    public void setOnErrorListener(Consumer<String> listener) {
        this.mErrorListener = listener;
    }

    @Override
    public void setStreamingASRResponseListener(Consumer<SttData> callback) {
        this.mPartialListener = (sttData) -> {
            if (sttData != null && sttData instanceof SyncData) {
                ((SyncData)sttData).linkAudioReader(this.mAudioReader);
            }

            callback.accept(sttData);
        };
    }

    @Override
    public void start(@Nullable SttConfiguration config, @Nullable Supplier<Map<String, Set<String>>> dispatcherInfo) {
        PhLog.i(TAG, "start @" + this.hashCode() + ", Config : " + config + ", dispatcher suppl " + dispatcherInfo);
        this.start(config, dispatcherInfo, (INlEpd)null);
    }

    @Override
    public void start(@Nullable SttConfiguration config, @Nullable Supplier<Map<String, Set<String>>> dispatcherInfo, @Nullable INlEpd nlEpd) {
        PhLog.i(TAG, "start @" + this.hashCode() + ", initialized : " + this.mInitialized + ", Config : " + config + ", dispatcher suppl " + dispatcherInfo + ", nlepd " + nlEpd);
        Optional.ofNullable(this.mNlEpdWrapper).filter(INlEpd::isWorking).ifPresent(INlEpd::end);
        if (this.mIsProcessing.get()) {
            this.cancel();
        }

        this.mWorking = true;
        this.mAudioLength.set(0);
        if (nlEpd != null) {
            this.mNlEpdWrapper = nlEpd;
            if (config != null) {
                // With a null config the detector is started without an STT context.
                nlEpd.setSttContext(config.getSttContext());
            }

            PhLog.i(TAG, "NlEpd option is enabled. create NlEpdWrapper, started : " + this.mNlEpdWrapper.start(this.mLocale));
        }

        this.mResultDispatcher = (data, isFinal) -> {
            this.resultDispatcher(data, isFinal);
        };
        this.mDispatcherInfoSuppl = Optional.ofNullable(dispatcherInfo).orElse(Collections::emptyMap);
        this.mConfiguration = config;
        // Needed after cancel, release or a failed init; if init fails again, decoding is still
        // requested and the outcome is only logged.
        if (!this.mInitialized) {
            this.init(this.mLocale);
        }

        int result = this.deviceASR.startDecoding();
        long requestId = System.currentTimeMillis();
        if (this.mSavePcm) {
            this.mPcmDump = this.createPcmDump(requestId);
        }

        PhLog.i(TAG, "startDecoding @" + this.hashCode() + " result:" + result + " requestid[" + requestId + "]");
    }

    static {
        EASR_VERSION = OnDeviceAsrAPI.getVersion();
        IS_USER_BINARY = "user".equals(Build.TYPE);
        VERSION_WITHOUT_JSON_PROCESS = new VersionInfo() {
            @Override
            public int getMajorVersion() {
                return 1;
            }

            @Override
            public int getMinorVersion() {
                return 1;
            }

            @Override
            public int getPatchVersion() {
                return 99;
            }
        };
    }
}
