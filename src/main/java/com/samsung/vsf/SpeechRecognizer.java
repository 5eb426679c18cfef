/*
 * Wraps a speech-to-text recognizer, either on-device or cloud over gRPC, behind a callback API
 * that reports to a RecognitionListener on the main thread. The static factory picks the
 * recognizer type for the configured locale and stores that choice, the Config and the QA and PCM
 * flags in static fields that every instance shares. startListening opens an audio session and
 * wraps its reader in an IRequest that runs on a single-thread executor; the request's observer,
 * onChanged, turns results and errors into listener callbacks. A 20 ms poller on the main thread
 * forwards RMS levels and raw buffers. The usual call order is createSpeechRecognizer,
 * setListener, startListening, then stopListening or cancelRecognition, and destroy last.
 */
package com.samsung.vsf;

import android.content.Context;
import android.media.AudioFormat;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.samsung.android.recognizer.cloudstt.GrpcChannel;
import com.samsung.android.recognizer.cloudstt.SecCloudRecognizer;
import com.samsung.android.recognizer.cloudstt.data.ChannelInfoBuilder;
import com.samsung.android.recognizer.ondevice.stt.OnDeviceSttFactory;
import com.samsung.android.recognizer.ondevice.stt.func.LangPackServiceManager;
import com.samsung.android.recognizer.ondevice.stt.utils.OnDeviceSttUtils;
import com.samsung.android.svoiceime.Constants;
import com.samsung.android.svoiceime.aws.UtteranceUploadManager;
import com.samsung.android.svoiceime.util.DictationUtils;
import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.audio.AudioSessionBuilder;
import com.samsung.phoebus.audio.AudioSessionControl;
import com.samsung.phoebus.audio.AudioSessionState;
import com.samsung.phoebus.audio.AudioSrc;
import com.samsung.phoebus.audio.SpeechEndPoint;
import com.samsung.phoebus.audio.generate.AudioParameters;
import com.samsung.phoebus.audio.pipe.PipeFileWrite;
import com.samsung.phoebus.gui.data.AudioWaveReader;
import com.samsung.phoebus.recognizer.IRequest;
import com.samsung.phoebus.recognizer.ISttRecognizer;
import com.samsung.phoebus.recognizer.RecognizerConfig;
import com.samsung.phoebus.utils.DeviceInfo;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.PhLog;
import com.samsung.vsf.recognition.RecognizerConstants;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BinaryOperator;
import java.util.function.Supplier;

public class SpeechRecognizer {

    private static final String TAG = "SpeechRecognizer";
    /**
     * One folder name with three uses: the QA trigger folder in external storage, the saved-audio
     * folder under the app's external files dir, and the parent of each on-device model path under
     * the app files dir.
     */
    private static final String FOLDER_NAME_FOR_SAVING = "dictation";
    private static final String FILE_NAME_ADDRESS = "dictation_server_address.txt";
    /**
     * Decides in startListening whether the request gets a string reducer (SERVER) or not
     * (ON_DEVICE).
     */
    enum Type {
        SERVER,
        ON_DEVICE;
    }

    /**
     * Set by createSpeechRecognizer as "Audio_" + type + "_" + locale, for example
     * "Audio_SERVER_en-US".
     */
    private static String mFileName = "Audio";
    /**
     * Static, so the latest createSpeechRecognizer call decides how every existing instance builds
     * its next request.
     */
    private static Type mCurrentType = Type.SERVER;
    /**
     * Keyed by locale tag. computeIfAbsent builds the LangPackServiceManager and the on-device
     * factory only once per locale for the life of the process.
     */
    private static Map<String, Supplier<ISttRecognizer<String>>> mOnDeviceFactoryPool = new ConcurrentHashMap<>();
    /**
     * Set only by checkQaStatus, and only ever to true. When true, captured audio is also written
     * to a file.
     */
    private static boolean mIsQaEnabled = false;
    /**
     * Read from the "pcm_save" preference on each creation and passed to the upload call after a
     * final result.
     */
    private static boolean isPcmSavedEnabled = false;


    /**
     * Fluent settings holder, where each setter returns this so calls can be chained. The factory
     * reads the locale and the censoring flag, and init reads the silence and EPD durations for
     * user sessions.
     */
    public static class Config {
        private String callerAppPkg, cert_path, server;
        private int port;
        private boolean useTLS, usePLM;
        private String locale, clientType;
        /**
         * -1 stays the value passed to SpeechEndPoint unless a setter overrides it.
         */
        private long silenceThreshold = -1;
        private long epdThreshold = -1;
        private boolean isCensored;

        public String getCallerPackage() {
            return callerAppPkg;
        }

        public long getEPDThresholdDuration() {
            return epdThreshold;
        }

        public boolean getIsCensored() {
            return isCensored;
        }

        public long getSilenceThresholdDuration() {
            return silenceThreshold;
        }

        public Config setCallingPackage(String callerPackage) {
            this.callerAppPkg = callerPackage;
            return this;
        }

        public Config setEPDThresholdDuration(long epd) {
            this.epdThreshold = epd;
            return this;
        }

        public Config setEncodingType(int encodingType) {
            return this;
        }

        public Config setIsCensored(boolean isCensored) {
            this.isCensored = isCensored;
            return this;
        }

        public Config setIsRMSRequired(boolean isRMSRequired) {
            return this;
        }

        public Config setIsRecordedBufferRequired(boolean isRecordedBufferRequired) {
            return this;
        }

        public Config setIsRecordingRequired(boolean isRecordingRequired) {
            return this;
        }

        public Config setIsSpeechDetectionNotificationRequired(boolean isSpeechDetectionNotificationRequired) {
            return this;
        }

        public Config setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        /**
         * Stores only the enum constant's name, not the constant itself.
         */
        public Config setSDKClientType(RecognizerConstants.Client clientType) {
            this.clientType = clientType.name();
            return this;
        }

        public Config setServerDetails(String server, int port, boolean useTLS, String cert_path) {
            this.server = server;
            this.port = port;
            this.useTLS = useTLS;
            this.cert_path = cert_path;
            return this;
        }

        public Config setSilenceThresholdDuration(long silence) {
            this.silenceThreshold = silence;
            return this;
        }

        public Config setUsePLM(boolean usePLM) {
            this.usePLM = usePLM;
            return this;
        }
    }

    /**
     * Read each time a callback runnable is built, so a new listener applies to later
     * notifications. It may be null, since every runnable checks for null first.
     */
    private RecognitionListener mListener;
    /**
     * Has one thread, so recognition requests run one after another. destroy shuts it down, and an
     * ExecutorService rejects any task submitted after shutdown.
     */
    private ExecutorService mExecutor = Executors.newFixedThreadPool(1);
    /**
     * Bound to the main looper, so all listener callbacks and the wave polling run on the UI
     * thread.
     */
    private Handler mUserThread;
    private IRequest<String> mRequest;
    private AudioSessionControl mAudioControl;
    private Supplier<ISttRecognizer<String>> mRecognizerFactory;
    /**
     * Static and overwritten on every createSpeechRecognizer call. init reads the endpoint
     * thresholds from whichever Config was set last.
     */
    private static Config speechConfig;


    private SpeechRecognizer(Supplier<ISttRecognizer<String>> factory) {
        mRecognizerFactory = factory;
        mUserThread = new Handler(Looper.getMainLooper());
    }

    /**
     * Turns QA mode on when a "dictation" folder exists at the root of external storage. Removing
     * the folder later does not turn it off.
     */
    private static void checkQaStatus() {
        if(new File(Environment.getExternalStorageDirectory(), FOLDER_NAME_FOR_SAVING).exists()) {
            mIsQaEnabled = true;
        }
        PhLog.d(TAG, "checkQaStatus : " + mIsQaEnabled);
    }

    /**
     * Uses on-device recognition only if the engine reports the locale available and the locale is
     * also in the offline-enabled list; otherwise it builds a cloud factory. Returns null, without
     * building a recognizer, when the engine endpoint fails validation, so callers must handle
     * null.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static SpeechRecognizer createSpeechRecognizer(@Nullable Context context, @Nullable Config config, String radius) {
        speechConfig = config;
        isPcmSavedEnabled = DictationUtils.getPrefBool(context, "pcm_save", false);

        List<String> offlineEnabledLocaleList = DictationUtils.getOfflineEnabledLocales();
        PhLog.d(TAG, "createSpeechRecognizer : offlineEnabledLocaleList size: "+offlineEnabledLocaleList.size());

        checkQaStatus();
        String engineEndpoint = DictationUtils.getBixbyEngineEndPoint(context);

        Supplier<ISttRecognizer<String>> factory;
        // Check on-device stt feasibility only
        if (OnDeviceSttUtils.isAvailable(context, config.locale) && offlineEnabledLocaleList.contains(config.locale)) {
            PhLog.d(TAG, "OnDevice recognizer enabled for "+config.locale);
            mCurrentType = Type.ON_DEVICE;
            mFileName = "Audio_"+mCurrentType.name()+"_"+ config.locale;
            // Within the lambda, locale is the map key, i.e. config.locale.
            factory = mOnDeviceFactoryPool.computeIfAbsent(config.locale, locale->{
                LangPackServiceManager langPackServiceManager = new LangPackServiceManager(context, locale);
                // Resolves to something like <filesDir>/dictation/en-US.
                Path onDeviceDbPathAlter =  Paths.get(context.getFilesDir().toString() + "/" + FOLDER_NAME_FOR_SAVING+"/"+locale);
                PhLog.i(TAG, "CREATE New OnDeviceSttFactory");
                return OnDeviceSttFactory.getFactory(langPackServiceManager::get, onDeviceDbPathAlter, true);
            });
        } else {
            PhLog.d(TAG, "Server Recognizer enabled for "+config.locale);
            mCurrentType = Type.SERVER;
            mFileName = "Audio_"+mCurrentType.name()+"_"+ config.locale;

            // The language tag must be well-formed BCP 47 (for example "en-US"), or Locale.Builder
            // throws.
            RecognizerConfig recognizerConfig = new RecognizerConfig.Builder()
                    .setLocale(new Locale.Builder().setLanguageTag(config.locale).build())
                    .setClientType(RecognizerConfig.Client.SIP_DICTATION)
                    .setIsCensored(config.isCensored)
                    .setServiceId(radius)
                    .setRampCode("dict")
                    .setCallerApp(speechConfig.getCallerPackage())
                    .setSavePcm(true)
                    .build();

            if (!DictationUtils.isValidEngineEndpoint(context)) {
                return null;
            }
            // The channel supplier is lazy: a channel to the engine endpoint on port 443 with TLS
            // is requested only when the recognizer factory calls it.
            factory = SecCloudRecognizer.getStringFactory(()-> GrpcChannel.getGrpcChannel(new ChannelInfoBuilder(engineEndpoint, 443).setEnabledTLS(true).build()), recognizerConfig);
        }



        return createSpeechRecognizer(context, config, factory);
    }

    /**
     * Ignores context and config and uses only the supplied factory.
     */
    public static SpeechRecognizer createSpeechRecognizer(@Nullable Context context, @Nullable Config config, @NonNull Supplier<ISttRecognizer<String>> factory) {
        return new SpeechRecognizer(factory);
    }

    /**
     * In QA mode the session reader is wrapped in PipeFileWrite, named with the current epoch
     * milliseconds, so the audio is also written to a file. The save folder is resolved once and
     * cached in mSavePath.
     */
    private AudioReader getAudioReader(final AudioSessionControl audioControl) {
        if (mIsQaEnabled) {
            PhLog.i(TAG, "getAudioReader WITH saving");
            Optional.ofNullable(mSavePath).orElseGet(() ->
                    mSavePath = GlobalConstant.getGlobalContext().getExternalFilesDir(FOLDER_NAME_FOR_SAVING));
            String name = "" + System.currentTimeMillis();
            PhLog.d(TAG, "SAVE to " + mSavePath + File.separator + name);
            return new PipeFileWrite(audioControl.getAudioReader(), mSavePath, name);
        } else {
            PhLog.i(TAG, "getAudioReader WITHOUT saving");
            return audioControl.getAudioReader();
        }
    }

    /**
     * AUTO on API levels above Q (29), the built-in microphone on Q and below.
     */
    private AudioSrc getAudioSourceType() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ?
                AudioSrc.AUTO : AudioSrc.BUILTIN_MIC;
    }

    private AudioWaveReader getAudioWaveReader(final AudioSessionControl audioControl) {
        return audioControl.getWaveReader();
    }


    /**
     * Each runnable factory below wraps one listener call in a null check. The runnables execute
     * later on the main thread through notifyToUser.
     */
    private Runnable getBegin(RecognitionListener listener) {
        return () -> Optional.ofNullable(listener).ifPresent(
                RecognitionListener::onBeginningOfSpeech
        );
    }

    private Runnable getBufferFunc(RecognitionListener listener, short[] shortArray) {
        return () -> Optional.ofNullable(listener).ifPresent(
                listener1 -> {
                    listener1.onBufferReceived(shortArray);
                }
        );
    }

    private Runnable getEnd(RecognitionListener listener) {
        return () -> Optional.ofNullable(listener).ifPresent(
                RecognitionListener::onEndOfSpeech
        );
    }

    /**
     * The QA log line is written when the runnable is built, not when it runs on the main thread.
     */
    private Runnable getErrorFunc(RecognitionListener listener, String error) {
        PhLog.qa("ERROR " + error);
        return () -> Optional.ofNullable(listener).ifPresent(
                listener1 -> listener1.onError(error)
        );
    }

    private Runnable getFinalFunc(RecognitionListener listener, Properties judgements) {
        PhLog.qa("VOICE_SEARCH_COMPLETE");
        return () -> Optional.ofNullable(listener).ifPresent(
                listener1 -> listener1.onResults(judgements)
        );
    }



    /**
     * Delivers partial, non-final results, as chosen by onChanged.
     */
    private Runnable getFunc(RecognitionListener listener, Properties judgements) {
        return () -> Optional.ofNullable(listener).ifPresent(
                listener1 -> listener1.onPartialResults(judgements)
        );
    }

    private Runnable getRmsFunc(RecognitionListener listener, float rmsDb) {
        return () -> Optional.ofNullable(listener).ifPresent(
                recognitionListener -> recognitionListener.onRmsChanged(rmsDb)
        );
    }


    private static String getServerAddress(String defaultServer) {
        String address = "";

        if (mIsQaEnabled) {
            File rootFile = new File(Environment.getExternalStorageDirectory(), FOLDER_NAME_FOR_SAVING);
            File file = new File(rootFile, FILE_NAME_ADDRESS);

            if (file.exists()) {
                try {
                    PhLog.d(TAG, "getServerAddress : Change server address!!!!");
                    Scanner s = new Scanner(file);
                    if (s.hasNext()) {
                        address = s.nextLine();   //read 1st line only
                    } else {
                        PhLog.e(TAG, "File doesn't have text.");
                        address = defaultServer;
                    }
                    PhLog.secure(TAG, "getServerAddress::Change from \"" + defaultServer + "\" to \"" + address + "\"");
                } catch (IOException e) {
                    PhLog.e(TAG, "Scanner got error:" + e.getMessage());
                    address = defaultServer;
                }
            } else {
                PhLog.d(TAG, "getServerAddress : default server address. (Address file is not exist)");
                address = defaultServer;
            }
        } else {
            PhLog.d(TAG, "getServerAddress : default server address. (QA folder is not created)");
            address = defaultServer;
        }
        PhLog.secure(TAG, "getServerAddress : " + address);

        return address;
    }

    /**
     * Joins the accumulated text and the new segment with one space; null or empty values count as
     * "". For example, "hello" and "world" give "hello world", and "" and "hi" give " hi", which
     * trims to "hi". Used only for server requests.
     */
    private static final BinaryOperator<String> STRING_REDUCER = (old, val) -> {
        if(TextUtils.isEmpty(old)) old = "";
        if(TextUtils.isEmpty(val)) val = "";
        String ret = (old + " " + val).trim();
        PhLog.secure(TAG, "reducer : "+old+" + "+val+" = "+ ret);
        return ret;
    };

    /**
     * Reads one chunk per run and reposts a fresh updater 20 ms later until the reader reports
     * closed. A null wave reader yields a null chunk, so nothing is sent, but polling continues.
     */
    private Runnable getWaveUpdater(AudioReader reader, final AudioWaveReader waveReader) {
        return () -> {
            final AudioChunk chunk = Optional.ofNullable(waveReader)
                    .map(AudioWaveReader::getChunk)
                    .orElse(null);
            updateUiNotifier(chunk);

            if (!reader.isClosed()) {
                mUserThread.postDelayed(getWaveUpdater(reader, waveReader), 20);
            }
        };
    }


    /**
     * Builds a new audio session on every start. The parameters begin as dual-mic stereo and are
     * then forced to mono input. Only USER_SESSION gets the speech endpoint thresholds and the
     * automatic stop on endpoint detection. A session ERROR state is reported to the listener as
     * "recorder_error".
     */
    private void init(Constants.DictationSession dictSession) {
        AudioParameters srcParams = AudioParameters.createDualMicStereoParam();
        srcParams.setChannelConfig(AudioFormat.CHANNEL_IN_MONO);
        mAudioControl = (new AudioSessionBuilder()).setAudioParams(srcParams)
                .setAudioSrcType(getAudioSourceType())
                .setAudioFocusControl(true).build();
        if (dictSession.equals(Constants.DictationSession.USER_SESSION)) {
            mAudioControl.setSpeechEndPoint(new SpeechEndPoint(speechConfig.getSilenceThresholdDuration(),
                    speechConfig.getEPDThresholdDuration()));
            mAudioControl.stopAfterEndPointDetected(true);
        }
        mAudioControl.setVibration(false);
        mAudioControl.setSessionStateChangeListener(new AudioSessionControl.OnSessionChangeListener() {
            @Override
            public void onParamsChanged(AudioParams param) {
                PhLog.i(TAG, "onParamsChanged");
            }

            @Override
            public void onSessionStateChange(AudioSessionState state) {
                PhLog.i(TAG, "onSessionStateChange " + state);
                if (AudioSessionState.ERROR.equals(state)) {
                    // Reads the mAudioControl field when the callback fires, which is the session
                    // current at that moment.
                    PhLog.e(TAG, "AudioSession got Error : " + mAudioControl.getError().name());
                    notifyToUser(getErrorFunc(mListener, "recorder_error"));
                }
            }
        });
    }

    /**
     * Returns true whenever the network is connected, whatever the locale. The on-device check
     * runs only when the network is down.
     */
    public static boolean isAvailable(@NonNull Context context, @NonNull Locale locale) {
        boolean isAvailable = DeviceInfo.isNetworkConnected(context);
        if(!isAvailable) {
            isAvailable = OnDeviceSttUtils.isAvailable(context, locale);
        }
        PhLog.d(TAG, locale+" isAvailable:"+isAvailable);
        return isAvailable;
    }

    private void notifyToUser(Runnable runnable) {
        mUserThread.post(runnable);
    }


    /**
     * Invoked by the request's observer. When there is no error, the same text goes into both
     * "utterance" and "utterance_original". A finished request gets the final callback and the
     * upload, and an unfinished one gets a partial callback. When there is an error, it is
     * reported, and then the audio session is stopped and the request cancelled.
     */
    private void onChanged() {
        PhLog.i(TAG, "onChanged");
        String error = mRequest.getErrorResult();
        PhLog.i(TAG, "onChanged, Got error? " + error);
        if (error == null) {
            String utterance = mRequest.getResult();
            boolean last = mRequest.isFinished();
            PhLog.d(TAG, "onChanged, isLast:" + last);
            PhLog.secure(TAG, "onChanged, onAsr:" + utterance);
            Properties bundle = new Properties();
            bundle.setProperty("utterance", utterance);
            bundle.setProperty("utterance_original", utterance);
            RecognitionListener listener = mListener;
            if (last) {
                // Posted before onEndOfSpeech, so the main thread delivers the results first.
                notifyToUser(getFinalFunc(listener, bundle));
                notifyToUser(getEnd(mListener));
                utteranceUploadManager.upload(isPcmSavedEnabled);
            } else {
                notifyToUser(getFunc(listener, bundle));
            }
        } else {
            PhLog.e(TAG, "Recognizer got error : " + error);
            notifyToUser(getErrorFunc(mListener, error));
            stopListening();
            cancelRecognition();
        }
    }



    /**
     * For each non-null chunk, the RMS level is posted before the raw short buffer.
     */
    private void updateUiNotifier(AudioChunk audioChunk) {
        if (audioChunk != null) {
            float audioEnergyLevel = audioChunk.getAudioEnergyLevel();
            notifyToUser(getRmsFunc(mListener, audioEnergyLevel));

            final short[] shortAudio = audioChunk.getShortAudio();
            notifyToUser(getBufferFunc(mListener, shortAudio));

        }
    }

    /**
     * Does nothing when no request has been created yet. It only cancels the request and leaves
     * the audio session running.
     */
    public void cancelRecognition() {
        PhLog.i(TAG, "cancelListening");
        Optional.ofNullable(mRequest).ifPresent(iRequest -> iRequest.cancel());
    }

    /**
     * Stops audio and shuts the executor down. After this, startListening cannot submit a new
     * request.
     */
    public void destroy() {
        PhLog.i(TAG, "destroy");
        stopListening();
        mExecutor.shutdown();
    }

    public void setListener(RecognitionListener listener) {
        mListener = listener;
        PhLog.i(TAG, "setListener " + mListener);
    }

    private File mSavePath;
    /**
     * One upload manager per instance, triggered after each final result.
     */
    private UtteranceUploadManager utteranceUploadManager = new UtteranceUploadManager();

    /**
     * Steps, in order: stop any previous session, build a new one and start it, cancel a previous
     * request that is still unfinished, create the request, attach the observer, and run it on the
     * executor. It then posts onBeginningOfSpeech and starts the wave poller.
     */
    public void startListening(Constants.DictationSession session) {
        PhLog.i(TAG, "startListening");
        PhLog.qa("SPEAK_NOW");
        stopListening();
        init(session);
        mAudioControl.startSession();

        if (mRequest != null && !mRequest.isFinished()) {
            PhLog.d(TAG, "cancel previous request");
            mRequest.cancel();
        }

        // Server requests get STRING_REDUCER to join the result segments, while on-device requests
        // are built without a reducer.
        mRequest = Type.SERVER.equals(mCurrentType) ?
                IRequest.of(getAudioReader(mAudioControl), mRecognizerFactory, STRING_REDUCER) :
                IRequest.of(getAudioReader(mAudioControl), mRecognizerFactory);
        mRequest.setObserver(SpeechRecognizer.this::onChanged);
        mExecutor.execute(mRequest::run);
        notifyToUser(getBegin(mListener));
        // The poller gets a reader from its own getAudioReader call and stops once that reader
        // reports closed.
        notifyToUser(getWaveUpdater(getAudioReader(mAudioControl), mAudioControl.getWaveReader()));
    }



    /**
     * Does nothing before the first startListening, because there is no audio session yet.
     */
    public void stopListening() {
        PhLog.i(TAG, "stopListening");
        Optional.ofNullable(mAudioControl).ifPresent(AudioSessionControl::stopSession);
    }

}
