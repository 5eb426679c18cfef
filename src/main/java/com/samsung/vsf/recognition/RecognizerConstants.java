/*
 * Gathers the recognizer's shared settings into one class of static members: option keys, the
 * values those options take, error codes, locale tags, and server host and port pairs. Most
 * members are compile-time constants. SERVER_HOST_IP, PORT, IP_PORT_CHANGED, useJSpeexEncoder,
 * USE_TLS and CERT_PATH are mutable statics, so they act as process-wide state that any code can
 * reassign and that every later reader sees. The class holds values only and runs no logic.
 */
package com.samsung.vsf.recognition;

public class RecognizerConstants {
    public static final String SDK_VERSION = "20181130.1.31";
    public static final String ON = "On";
    public static final String OFF = "Off";
    /**
     * Only two session modes are defined, 1 and 2, so a mode of 0 matches neither.
     */
    public static final int SINGLE_SESSION_MODE = 1;
    public static final int MULTI_SESSION_MODE = 2;
    public static final String SESSION_ID = "sessionid";
    public static final String START_SEQUENCE_NUMBER = "startSequenceNumber";

    /**
     * Defaults for the SPD, EPD and silence thresholds; this class does not fix their units.
     */
    public static final int SPD_THRESHOLD_DEFAULT = 1;
    public static final int EPD_THRESHOLD_DEFAULT = 2000;
    public static final int SILENCE_THRESHOLD_DEFAULT = 60000;
    /**
     * The EPD presets rise 400, 750, 2000. The long preset and EPD_THRESHOLD_DEFAULT both hold
     * 2000 but are separate constants, so editing one leaves the other unchanged.
     */
    public static final int EPD_THRESHOLD_SHORT = 400;
    public static final int EPD_THRESHOLD_MEDIUM = 750;
    public static final int EPD_THRESHOLD_LONG = 2000;
    public static final int INTERNAL_EPD_THRESHOLD_DEFAULT = 1000;
    public static final String TRUE = "True";
    public static final String FALSE = "False";

    /**
     * Not final: the host starts equal to QA_VOICEAPI_SERVER_IP but can be reassigned at run time,
     * and every later reader sees the new host.
     */
    public static String SERVER_HOST_IP = "speech-host-8.example";

    /**
     * 1000 * 60 folds to 60000 at compile time. As a static final primitive it is inlined into
     * callers, so classes compiled against an old value keep that value until they are rebuilt.
     */
    public static final int DEFAULT_RPC_TIMEOUT = 1000 * 60;

    // ASR IP & PORT
    public static boolean IP_PORT_CHANGED = false;

    public static final String RECOGNIZER_INTENT = "com.samsung.vsf.run";
    public static final String RECOGNIZER_RESULTS = "utterance";
    public static final String RECOGNIZER_RESULTS_ASR_LATENCY = "asrLatency";
    public static final String RECOGNIZER_RESULTS_INSTANCE_ID = "instanceId";
    public static final String RECOGNIZER_RESULTS_ORIGINAL = "utterance_original";

    public static final int THRESHOLD_SILENCE_BEFORE_EPD = 500;

    /**
     * Plain mutable static defaulting to true, shared by every user of this class in the process.
     */
    public static boolean useJSpeexEncoder = true;

    /**
     * Tags in language-region form; go by the string each constant holds.
     */
    public static final String LOCALE_KOREAN = "ko-KR";
    public static final String LOCALE_ENG_US = "en-US";
    public static final String LOCALE_ENG_UK = "en-GB";
    public static final String LOCALE_SPANISH_SPAIN = "es-ES";
    public static final String LOCALE_FRANCH = "fr-FR";
    public static final String LOCALE_SPANISH_US = "es-US";
    public static final String LOCALE_CHINESE = "zh-CN";
    public static final String LOCALE_CHINESE_HONGKONG = "zh-HK";
    public static final String LOCALE_CHINESE_TAIWAN = "zh-TW";
    public static final String LOCALE_ITALIAN = "it-IT";
    public static final String LOCALE_GERMEN = "de-DE";
    public static final String LOCALE_PORTUGESE_BRAZIL = "pt-BR";
    public static final String LOCALE_CANTONESE_GUANGDONG = "zh-SG";
    public static final String LOCALE_JAPANESE = "ja-JP";
    public static final String LOCALE_RUSSIAN = "ru-RU";

    /**
     * Integer codes 1 through 10 form a dense run, while 611 and 612 sit apart for the two timeout
     * cases. The string constants after them are separate error names, not part of this numbering.
     */
    public static final int ERROR_NETWORK_TIMEOUT = 1;
    public static final int ERROR_NETWORK = 2;
    public static final int ERROR_AUDIO = 3;
    public static final int ERROR_SERVER = 4;
    public static final int ERROR_CLIENT = 5;
    public static final int ERROR_SPEECH_TIMEOUT = 6;
    public static final int ERROR_NO_MATCH = 7;
    public static final int ERROR_RECOGNIZER_BUSY = 8;
    public static final int ERROR_INSUFFICIENT_PERMISSIONS = 9;
    public static final int ERROR_UNKNOWN = 10;
    public static final int ERROR_TIMEOUT_BTW_CONSECUTIVE_CALLS = 611;
    public static final int ERROR_TIMEOUT_BTW_PROCESS_RESULT_ASR = 612;
    public static final String ERROR_ASR = "server_error";
    public static final String ERROR_NO_NETWORK = "no_network";
    public static final String ERROR_RECORDER = "recorder_error";
    /**
     * Option keys. Each string must stay unique, since two options sharing a key could not be told
     * apart in one map or bundle.
     */
    public static final String KEY_MIME_TYPE = "mimeType";
    public static final String KEY_SERVER_IP = "serverAddress";
    public static final String KEY_LOCALE = "locale";
    public static final String KEY_SAMPLE_RATE = "samplingRate";
    public static final String KEY_DOES_CLIENT_NEEDS_RMS = "clientNeedsRMS";
    public static final String KEY_DUMP_TO_BE_DONE = "dumpNeeded";
    public static final String KEY_SDK_CLIENT = "clientType";

    public static final String KEY_RECORDING_TO_BE_DONE_BY_SDK = "clientOwnsRecorder";
    public static final String KEY_NOISE_SEPARATION_TO_BE_DONE_BY_SDK = "clientOwnsNoiseSeparation";
    public static final String KEY_ENCODING_TO_BE_DONE_BY_SDK = "needEncoding";
    public static final String KEY_DOES_CLIENT_NEEDS_SASR = "clientNeedsSASR";
    //customer providing epd or not
    public static final String KEY_SPEECH_DETECTION_REQUIRED = "requireSpeechDetection";
    public static final String KEY_SPEECH_DETECTION_TO_BE_DONE_BY_SDK = "clientOwnsSpeechDetector";
    public static final String KEY_SILENCE_DUR_THRESH = "silenceDurationThreshHold";
    public static final String KEY_EPD_DUR_THRESH = "epdDurationThreshHold";
    public static final String KEY_SPD_DUR_THRESH = "spdDurationThreshHold";

    public static final String KEY_CERT_PATH = "certPath";
    public static final String KEY_IS_CENSORED = "censor";
    public static final String KEY_SESSION_MODE = "sessionMode";
    public static final String KEY_TOS_FULL_ACCEPTED = "tos_full";
    public static final String KEY_TOS_OPTION_ACCEPTED = "tos_optional";
    public static final String KEY_RPC_TIMEOUT = "rpc_timeout";
    public static final String KEY_PORT_NUM = "portNumber";
    public static final String KEY_RECORDED_BUFFER_NEEDED = "bufferNeeded";
    public static final String KEY_PCM_DUMP_TO_BE_DONE = "pcmDumpNeeded";
    public static final String KEY_IS_BYTE_ORDER_LITTLE_ENDIAN = "isByteOrderLittleEndian";
    public static final String KEY_SPX_DUMP_TO_BE_DONE = "spxDumpNeeded";
    // PLM
    public static final String KEY_USE_PLM = "usePLM";
    public static final String KEY_USE_TLS = "useTLS";
    // Server model selection
    public static final String KEY_ASR_MODELS_DICT = "asrDictModels";
    public static final String ASR_DICT_MODEL_DASH_DICT = "dash_dict";
    public static final String ASR_DICT_MODEL_DASH = "dash";
    public static final String ASR_DICT_MODEL_WATSON_DICT = "watson_dict";

    /**
     * ENCODING_TYPE is the key, and the ints 0 to 3 below are its values. ENCODING_TYPE_NONE is 0,
     * so an int left at Java's default of zero reads as no encoding.
     */
    public static final String ENCODING_TYPE = "encodingType";
    public static final int ENCODING_TYPE_NONE = 0;
    public static final int ENCODING_TYPE_OPUS = 1;
    public static final int ENCODING_TYPE_SPEEX = 2;
    public static final int ENOCDING_TYPE_WAV = 3;

    /**
     * Two-letter ISO 3166 country codes.
     */
    public static final String ISO_COUNTRY_CODE_CHINA = "CN";
    public static final String ISO_COUNTRY_CODE_KOREA = "KR";
    /**
     * Per-region hosts, each paired with a port constant below. Every port is 443 today, but each
     * pair has its own constant so one port can change alone.
     */
    public static final String KR_SERVER_HOST_IP = "speech-host-3.example";
    public static final String KR_SERVER_HOST_IP_2 = "speech-host-4.example";
    public static final String KR_SERVER_DEV_IP = "speech-host-2.example";
    public static final String KR_SERVER_PROD_IP = "speech-host-5.example";
    public static final String QA_SERVER_HOST_IP = "speech-host-7.example";
    public static final String SANDBOX_SERVER_HOST_IP = "speech-host-9.example";
    public static final String US_SERVER_HOST_IP = "speech-host-11.example";
    public static final int KR_SERVER_PORT = 443;
    public static final int KR_SERVER_PORT_2 = 443;
    public static final int KR_SERVER_DEV_PORT = 443;
    public static final int KR_SERVER_PROD_PORT = 443;
    /**
     * Unlike the other ports, PORT is not final and can be reassigned at run time. It is a
     * separate field from SERVER_HOST_IP, so changing one does not update the other.
     */
    public static int PORT = 443;
    public static final int QA_SERVER_PORT = 443;
    public static final int SANDBOX_SERVER_PORT = 443;
    public static final int US_SERVER_PORT = 443;

    public static final String KR_PROD2_SERVER_IP = "speech-host-1.example";
    public static final int KR_PROD2_SERVER_PORT = 443;

    public static final String KR_VOICEAPI_SERVER_IP = "speech-host-6.example";
    public static final int KR_VOICEAPI_SERVER_PORT = 443;

    public static final String US_PROD2_SERVER_IP = "speech-host-10.example";
    public static final int US_PROD2_SERVER_PORT = 443;

    public static final String US_VOICEAPI_SERVER_IP = "speech-host-12.example";
    public static final int US_VOICEAPI_SERVER_PORT = 443;

    /**
     * Holds the same host that SERVER_HOST_IP starts with, but SERVER_HOST_IP may later be
     * reassigned while this constant cannot.
     */
    public static final String QA_VOICEAPI_SERVER_IP = "speech-host-8.example";
    public static final int QA_VOICEAPI_SERVER_PORT = 443;

    public static final int CCL_LOG_LEVEL = 7;

    /**
     * USE_TLS and CERT_PATH are mutable, so later code reads whatever TLS flag and certificate
     * path were last assigned.
     */
    public static boolean USE_TLS = true;
    public static String CERT_PATH = "/system/etc/security/cacerts/399e7759.0";

    /**
     * Inserting or reordering values shifts ordinal() and the order of values(), so append new
     * kinds at the end if any code stores ordinals.
     */
    public enum Client {
        UNKNOWN,
        VOICE_MEMO,
        GEAR,
        SIP,
        HALO,
        OTHER,
        SIP_IME,
        SIP_DICTATION
    }

    /**
     * Its string must differ from every other key in this class so that lookups by it cannot
     * collide.
     */
    public static final String ITN_TIMEFRAME_INFO = "itn";
}
