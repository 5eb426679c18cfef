/*
 * Holds the fixed text labels for profiling log entries, grouped as audio capture, session
 * lifecycle and recognizer stages. Every member is a public static final String with no behavior.
 * Most values are readable event phrases with spaces. The four recognizer values userId,
 * utterance, utteranceId and sessionId are camel-case instead, in the style of field keys.
 */
package com.samsung.phoebus.logger;

public class ProfilingLogConstants {

    // Audio Manager
    public static final String AUDIO_REQUEST_AUDIO_FOCUS = "Audio Focus Requested";
    public static final String AUDIO_RECEIVED_AUDIO_FOCUS = "Audio Focus Received";
    public static final String AUDIO_DETECT_START_OF_SPEECH = "Audio Start of Speech Detected";
    public static final String AUDIO_DETECT_END_OF_SPEECH = "Audio End of Speech Detected";
    /**
     * The value is "Audio Ready", not a phrase built from the constant name, so search logs by
     * this text.
     */
    public static final String AUDIO_DETECT_AUDIO_READER = "Audio Ready";
    public static final String AUDIO_RECORDING_FAILED = "Audio Recording Failed";
    public static final String AUDIO_RECORDING_STARTED = "Audio Recording Started";
    public static final String AUDIO_RECORDING_STOPPED = "Audio Recording Stopped";
    public static final String AUDIO_REQUEST_RECORDING_START = "Audio Recording Start Requested";
    public static final String AUDIO_REQUEST_RECORDING_STOP = "Audio Recording Stop Requested";

    // Session
    public static final String SESSION_OPEN = "SessionOPEN";
    /**
     * The session values join word and state with no space, unlike the audio labels, so an
     * exact-match search must use "SessionCLOSE" as written.
     */
    public static final String SESSION_CLOSE = "SessionCLOSE";
    public static final String SESSION_ERROR = "SessionERROR";

    // Recognizer
    public static final String RECOGNIZER_USER_ID = "userId";
    public static final String RECOGNIZER_UTTERANCE = "utterance";
    public static final String RECOGNIZER_UTTERANCE_ID = "utteranceId";
    public static final String RECOGNIZER_SESSION_ID = "sessionId";
    /**
     * From here on the recognizer values are event labels rather than the camel-case keys above.
     */
    public static final String RECOGNIZER_REQUEST_INIT = "Recognizer INIT";
    public static final String RECOGNIZER_REQUEST_READY = "Recognizer Ready";
    public static final String RECOGNIZER_REQUEST_CONNECT = "Recognizer Connected";
    /**
     * This label has no "Recognizer" prefix, so a search on that prefix will not find it.
     */
    public static final String RECOGNIZER_SEND_VALID_DATA = "Send Valid Data";
    public static final String RECOGNIZER_REQUEST_STREAMING = "Recognizer Streaming";
    public static final String RECOGNIZER_RECEIVED_TTS_STREAM = "Recognizer TTS Stream Received";
    public static final String RECOGNIZER_REQUEST_COMPLETE = "Recognizer Complete";
    public static final String RECOGNIZER_RECEIVED_ASR = "Recognizer GotASR";
    public static final String RECOGNIZER_RECEIVED_LAST_ASR = "Recognizer GotLAST_ASR";
    public static final String RECOGNIZER_RECEIVED_NLU = "Recognizer GotNLU";
    /**
     * The text reads "NLUResult Requested", so it does not follow the word "PROCESS" in the
     * constant name.
     */
    public static final String RECOGNIZER_REQUEST_PROCESS = "Recognizer NLUResult Requested";
    public static final String RECOGNIZER_REQUEST_NLG = "Recognizer Request NLG";
    public static final String RECOGNIZER_RECEIVED_NLG = "Recognizer GotNLG";
    public static final String RECOGNIZER_GOT_ERROR = "Recognizer Got Error";
    public static final String RECOGNIZER_GOT_RESULT = "Recognizer Got Result";

}
