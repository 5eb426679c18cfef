/*
 * Stands in for the voice framework's preprocess library (libspeechkit.so behind
 * com.sec.vsg.voiceframework.SpeechKit): an environment noise-level tracker (minimum statistics
 * of frame levels, written here) and noise suppression handed on to WebRTC's noise suppressor
 * from Debian's libwebrtc-audio-processing.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>

/* WebRTC's C noise suppressor, exported by libwebrtc_audio_processing.so (header not shipped). */
typedef struct NsHandleT NsHandle;
NsHandle *WebRtcNs_Create(void);
void WebRtcNs_Free(NsHandle *handle);
int WebRtcNs_Init(NsHandle *handle, uint32_t fs);
int WebRtcNs_set_policy(NsHandle *handle, int mode);
void WebRtcNs_Analyze(NsHandle *handle, const float *frame);
void WebRtcNs_Process(NsHandle *handle, const float *const *frame, size_t bands, float *const *out);

#define BLOCK 32 /* frames per minimum-statistics block */

typedef struct {
    double blockMin, lastBlockMin, *minima;
    int frames, blocks;
} Env;

/* Level of a frame in dB over one sample step: 0 for silence, about 90 at full scale. */
static double level(const jshort *a, int n) {
    double sum = 0;
    for (int i = 0; i < n; i++) sum += (double) a[i] * a[i];
    return n ? 20.0 * log10(sqrt(sum / n) + 1.0) : 0;
}

JNIEXPORT jlong JNICALL Java_com_sec_vsg_voiceframework_SpeechKit_initializeENV(JNIEnv *env, jobject self) {
    Env *e = calloc(1, sizeof(Env));
    e->blockMin = e->lastBlockMin = 1e9;
    return (jlong) (intptr_t) e;
}

/* Adds a frame; returns the noise floor so far (the lowest level of this and the last block). */
JNIEXPORT jint JNICALL Java_com_sec_vsg_voiceframework_SpeechKit_processENVFrame(
        JNIEnv *env, jobject self, jlong h, jshortArray frame, jint length) {
    Env *e = (Env *) (intptr_t) h;
    int n = (*env)->GetArrayLength(env, frame);
    if (length < n) n = length;
    jshort *a = (*env)->GetShortArrayElements(env, frame, NULL);
    double l = level(a, n);
    (*env)->ReleaseShortArrayElements(env, frame, a, JNI_ABORT);
    if (l < e->blockMin) e->blockMin = l;
    if (++e->frames == BLOCK) {
        if ((e->blocks & (e->blocks - 1)) == 0) e->minima = realloc(e->minima, sizeof(double) * (e->blocks ? e->blocks * 2 : 1));
        e->minima[e->blocks++] = e->blockMin;
        e->lastBlockMin = e->blockMin;
        e->blockMin = 1e9;
        e->frames = 0;
    }
    double floor = e->blockMin < e->lastBlockMin ? e->blockMin : e->lastBlockMin;
    return floor > 1e8 ? 0 : (jint) lround(floor);
}

/*
 * The environment's noise level: the mean of the block minima within 6 dB of the lowest one, so
 * blocks that speech fills are left out (the open block counts too).
 */
JNIEXPORT jint JNICALL Java_com_sec_vsg_voiceframework_SpeechKit_getEnvResultValue(JNIEnv *env, jobject self, jlong h) {
    Env *e = (Env *) (intptr_t) h;
    double lowest = e->frames > 0 ? e->blockMin : 1e9, sum = 0;
    int count = 0;
    for (int i = 0; i < e->blocks; i++)
        if (e->minima[i] < lowest) lowest = e->minima[i];
    for (int i = 0; i <= e->blocks; i++) {
        double m = i < e->blocks ? e->minima[i] : e->frames > 0 ? e->blockMin : 1e9;
        if (m <= lowest + 6) {
            sum += m;
            count++;
        }
    }
    return count ? (jint) lround(sum / count) : 0;
}

JNIEXPORT void JNICALL Java_com_sec_vsg_voiceframework_SpeechKit_freeMemoryDoENV(JNIEnv *env, jobject self, jlong h) {
    Env *e = (Env *) (intptr_t) h;
    free(e->minima);
    free(e);
}

typedef struct {
    NsHandle *ns;
    int frame;
} Nr;

JNIEXPORT jlong JNICALL Java_com_sec_vsg_voiceframework_SpeechKit_initializeNR(JNIEnv *env, jobject self, jint rate) {
    if (rate != 8000 && rate != 16000) return 0;
    Nr *r = malloc(sizeof(Nr));
    r->ns = WebRtcNs_Create();
    if (!r->ns || WebRtcNs_Init(r->ns, rate) != 0 || WebRtcNs_set_policy(r->ns, 2) != 0) {
        if (r->ns) WebRtcNs_Free(r->ns);
        free(r);
        return 0;
    }
    r->frame = rate / 100;
    return (jlong) (intptr_t) r;
}

/* Suppresses noise in one 10 ms frame; a shorter frame is copied through unchanged. */
JNIEXPORT jint JNICALL Java_com_sec_vsg_voiceframework_SpeechKit_processNRFrame(
        JNIEnv *env, jobject self, jlong h, jshortArray in, jint length, jshortArray out) {
    Nr *r = (Nr *) (intptr_t) h;
    jshort *a = (*env)->GetShortArrayElements(env, in, NULL);
    jshort *o = (*env)->GetShortArrayElements(env, out, NULL);
    if (length == r->frame) {
        float fin[160], fout[160];
        const float *bands[1] = {fin};
        float *outs[1] = {fout};
        for (int i = 0; i < length; i++) fin[i] = a[i];
        WebRtcNs_Analyze(r->ns, fin);
        WebRtcNs_Process(r->ns, bands, 1, outs);
        for (int i = 0; i < length; i++) {
            float v = fout[i];
            o[i] = (jshort) (v > 32767 ? 32767 : v < -32768 ? -32768 : lrintf(v));
        }
    } else {
        for (int i = 0; i < length; i++) o[i] = a[i];
    }
    (*env)->ReleaseShortArrayElements(env, out, o, 0);
    (*env)->ReleaseShortArrayElements(env, in, a, JNI_ABORT);
    return 0;
}

JNIEXPORT void JNICALL Java_com_sec_vsg_voiceframework_SpeechKit_freeMemoryDoNR(JNIEnv *env, jobject self, jlong h) {
    Nr *r = (Nr *) (intptr_t) h;
    WebRtcNs_Free(r->ns);
    free(r);
}
