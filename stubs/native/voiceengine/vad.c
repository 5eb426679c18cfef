/*
 * Stands in for the voice engine's VAD library (libvoiceengine.so behind
 * com.samsung.android.voice.engine.NativeLibrary). WebRTC's VAD from Debian's
 * libwebrtc-audio-processing decides speech per 10 ms; the end-point logic here turns that into
 * VoiceActivityDetector.SpeechState codes, one per 320-sample frame.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

/* WebRTC's C VAD calls, exported by libwebrtc_audio_processing.so (its header is not shipped). */
typedef struct WebRtcVadInst VadInst;
VadInst *WebRtcVad_Create(void);
void WebRtcVad_Free(VadInst *handle);
int WebRtcVad_Init(VadInst *handle);
int WebRtcVad_set_mode(VadInst *handle, int mode);
int WebRtcVad_Process(VadInst *handle, int fs, const int16_t *frame, size_t length);

enum { NO_SPEECH = 0, SPEECH = 1, END_SPEECH = 2, START_SPEECH = 3 };
enum { PASSTHROUGH = 0, ACOUSTIC = 1, WITH_ASR = 2 };
#define FRAME 320        /* samples per result, VoiceActivityDetector.AUDIO_SIZE */
#define START_FRAMES 5   /* speech frames in a row that start speech (100 ms at 16 kHz) */

/* WebRTC aggressiveness (0..3) per VadMode: DEFAULT, WAKEUP, RTS, SIGNAL, FARFIELD */
static const int kAggressiveness[] = {2, 3, 1, 0, 1};

typedef struct {
    VadInst *vad;
    int decision, mode, rate, frameMs;
    int epdWaitMs, maxNoSpeechMs;
    int inSpeech, speechRun, silenceMs, waitedMs, hasText;
    int16_t pending[FRAME];
    int npending;
} Engine;

static void clear(Engine *e) {
    e->inSpeech = e->speechRun = e->silenceMs = e->waitedMs = e->hasText = e->npending = 0;
}

/* A frame is speech when at least half of its 10 ms parts are. */
static int isSpeech(Engine *e, const int16_t *frame) {
    int step = e->rate / 100, parts = FRAME / step, voiced = 0;
    for (int i = 0; i < parts; i++)
        if (WebRtcVad_Process(e->vad, e->rate, frame + i * step, step) == 1) voiced++;
    return voiced * 2 >= parts;
}

static int step(Engine *e, int speech) {
    if (e->decision == PASSTHROUGH) return speech ? SPEECH : NO_SPEECH;
    if (!e->inSpeech) {
        e->waitedMs += e->frameMs;
        e->speechRun = speech ? e->speechRun + 1 : 0;
        if (e->speechRun >= START_FRAMES) {
            e->inSpeech = 1;
            e->silenceMs = 0;
            return START_SPEECH;
        }
        if (e->maxNoSpeechMs > 0 && e->waitedMs >= e->maxNoSpeechMs) {
            e->waitedMs = 0;
            return END_SPEECH;
        }
        return NO_SPEECH;
    }
    if (speech) {
        e->silenceMs = 0;
        return SPEECH;
    }
    e->silenceMs += e->frameMs;
    if (e->silenceMs < e->epdWaitMs) return SPEECH;
    e->inSpeech = e->speechRun = e->waitedMs = 0;
    /* With ASR, a pause ends speech only once the recognizer has heard words. */
    if (e->decision == WITH_ASR && !e->hasText) return NO_SPEECH;
    return END_SPEECH;
}

/* Feeds samples through the frame buffer; results[] gets one code per completed frame. */
static int feed(Engine *e, const int16_t *audio, int size, int *results, int count) {
    int done = 0;
    for (int i = 0; i < size; i++) {
        e->pending[e->npending++] = audio[i];
        if (e->npending == FRAME) {
            int code = step(e, isSpeech(e, e->pending));
            e->npending = 0;
            if (done < count) results[done] = code;
            done++;
        }
    }
    return done;
}

JNIEXPORT jlong JNICALL Java_com_samsung_android_voice_engine_NativeLibrary_native_1vad_1init(
        JNIEnv *env, jobject self, jint decision, jint mode, jint rate) {
    if ((rate != 8000 && rate != 16000) || decision < 0 || decision > 2 || mode < 0 || mode > 4) return 0;
    Engine *e = calloc(1, sizeof(Engine));
    e->vad = WebRtcVad_Create();
    if (!e->vad || WebRtcVad_Init(e->vad) != 0 || WebRtcVad_set_mode(e->vad, kAggressiveness[mode]) != 0) {
        if (e->vad) WebRtcVad_Free(e->vad);
        free(e);
        return 0;
    }
    e->decision = decision;
    e->mode = mode;
    e->rate = rate;
    e->frameMs = FRAME * 1000 / rate;
    e->epdWaitMs = 600;
    return (jlong) (intptr_t) e;
}

JNIEXPORT jint JNICALL Java_com_samsung_android_voice_engine_NativeLibrary_native_1vad_1execute(
        JNIEnv *env, jobject self, jlong h, jshortArray audio, jint size) {
    Engine *e = (Engine *) (intptr_t) h;
    jshort *a = (*env)->GetShortArrayElements(env, audio, NULL);
    int n = size / FRAME + 1, *codes = malloc(sizeof(int) * n);
    int done = feed(e, a, size, codes, n);
    int result = done ? codes[done - 1] : (e->inSpeech ? SPEECH : NO_SPEECH);
    (*env)->ReleaseShortArrayElements(env, audio, a, JNI_ABORT);
    /* An end or a start inside the block outweighs the state it leaves. */
    for (int i = 0; i < done; i++) {
        if (codes[i] == END_SPEECH) result = END_SPEECH;
        else if (codes[i] == START_SPEECH && result != END_SPEECH) result = START_SPEECH;
    }
    free(codes);
    return result;
}

JNIEXPORT void JNICALL Java_com_samsung_android_voice_engine_NativeLibrary_native_1vad_1executeArray(
        JNIEnv *env, jobject self, jlong h, jshortArray audio, jint size, jintArray results, jint count) {
    Engine *e = (Engine *) (intptr_t) h;
    jshort *a = (*env)->GetShortArrayElements(env, audio, NULL);
    jint *r = (*env)->GetIntArrayElements(env, results, NULL);
    int done = feed(e, a, size, (int *) r, count);
    for (int i = done; i < count; i++) r[i] = e->inSpeech ? SPEECH : NO_SPEECH;
    (*env)->ReleaseIntArrayElements(env, results, r, 0);
    (*env)->ReleaseShortArrayElements(env, audio, a, JNI_ABORT);
}

JNIEXPORT void JNICALL Java_com_samsung_android_voice_engine_NativeLibrary_native_1vad_1setEPDWaitTime(
        JNIEnv *env, jobject self, jlong h, jint time) {
    ((Engine *) (intptr_t) h)->epdWaitMs = time;
}

JNIEXPORT void JNICALL Java_com_samsung_android_voice_engine_NativeLibrary_native_1vad_1setMaxWaitTimeForNoSpeech(
        JNIEnv *env, jobject self, jlong h, jint time) {
    ((Engine *) (intptr_t) h)->maxNoSpeechMs = time;
}

JNIEXPORT void JNICALL Java_com_samsung_android_voice_engine_NativeLibrary_native_1vad_1setASRText(
        JNIEnv *env, jobject self, jlong h, jstring text) {
    Engine *e = (Engine *) (intptr_t) h;
    e->hasText = 0;
    if (text == NULL) return;
    const char *s = (*env)->GetStringUTFChars(env, text, NULL);
    for (const char *p = s; *p; p++)
        if (*p != ' ') e->hasText = 1;
    (*env)->ReleaseStringUTFChars(env, text, s);
}

JNIEXPORT void JNICALL Java_com_samsung_android_voice_engine_NativeLibrary_native_1vad_1reset(
        JNIEnv *env, jobject self, jlong h) {
    Engine *e = (Engine *) (intptr_t) h;
    clear(e);
    WebRtcVad_Init(e->vad);
    WebRtcVad_set_mode(e->vad, kAggressiveness[e->mode]);
}

JNIEXPORT void JNICALL Java_com_samsung_android_voice_engine_NativeLibrary_native_1vad_1release(
        JNIEnv *env, jobject self, jlong h) {
    Engine *e = (Engine *) (intptr_t) h;
    WebRtcVad_Free(e->vad);
    free(e);
}
