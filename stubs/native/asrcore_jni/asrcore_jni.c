/*
 * Stands in for the on-device ASR core libasrcore_jni.so: the SWIG JNI side of
 * com.samsung.sec.sr.spl.asr.AsrNativeJNI (AsrJni and ListenerJava objects).
 *
 * Speech is recognised by Debian's libpocketsphinx. The model folder handed to init() is the
 * language pack's unzipped model; its file "model.args" holds pocketsphinx arguments
 * ("-hmm <dir>", "-lm <file>", "-dict <file>", one per line).
 *
 * Audio (16 kHz, 16-bit mono) is queued by sendAsrData and decoded on a worker thread, which
 * sends results through AsrNativeJNI.SwigDirector_ListenerJava_onAsrResult: partial results
 * while audio flows, exactly one final result ("isFinal":true) after onSpeechEnd, none after
 * cancel. Return codes: 0 on success, -1 on failure.
 *
 * ENROLLMENT: the voiced frames' features (c1..c12 and the pitch) are cut into 5 parts and each
 * part's mean and spread are written as text to <spk path>/spk_<n>.feat. FILTERING: those files
 * are read, and every half second of audio whose voiced frames lie far from the enrolled
 * speaker's is muted before decoding.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <math.h>
#include <dirent.h>
#include <sys/stat.h>
#include <sys/time.h>
#include <pocketsphinx.h>
#include <sphinxbase/fe.h>
#include <sphinxbase/err.h>

#define MODE_ENROLLMENT 5
#define MODE_FILTERING 6
#define NCEP 12
#define NFEAT (NCEP + 1) /* c1..c12 and the pitch */
#define NSPK 5
#define PARTIAL_EVERY 6400   /* samples between partial results (0.4 s) */
#define FILTER_WINDOW 8000   /* samples per filtering decision (0.5 s) */
#define FILTER_LIMIT 1.45    /* distance, in enrolled spreads, beyond which audio is muted */
#define PITCH_WEIGHT 8       /* the pitch counts as this many cepstral coefficients */

static JavaVM *jvm;
static jclass nativeClass;
static jmethodID upcall;

typedef struct {
  jweak self;
} listener_t;

typedef struct {
  int mode;
  char res[4096];
  char spk[4096];
  ps_decoder_t *ps;
  fe_t *fe;
  int has_speaker;
  float spk_mean[NFEAT], spk_spread[NFEAT];
  jweak listener;
  pthread_t worker;
  pthread_mutex_t mu;      /* queue, session flags, listener */
  pthread_mutex_t dec;     /* decoder */
  pthread_cond_t cv;
  short *buf;
  size_t len, cap;
  int active, ended, quit;
  unsigned gen;
  /* worker-side session state */
  unsigned utt_gen;
  int utt_open;
  size_t processed, last_emit;
  char last_partial[4096];
  short *win;
  size_t win_len;
  struct timeval t_end;
} asr_t;

/* Decoders are costly to load; one whose owner is done is kept for the next owner of the same
 * model folder. */
typedef struct {
  char res[4096];
  ps_decoder_t *ps;
} spare_t;
static spare_t spares[4];
static pthread_mutex_t spares_mu = PTHREAD_MUTEX_INITIALIZER;

static ps_decoder_t *take_decoder(const char *res) {
  ps_decoder_t *ps = NULL;
  pthread_mutex_lock(&spares_mu);
  for (int i = 0; i < 4 && ps == NULL; i++) {
    if (spares[i].ps != NULL && strcmp(spares[i].res, res) == 0) {
      ps = spares[i].ps;
      spares[i].ps = NULL;
    }
  }
  pthread_mutex_unlock(&spares_mu);
  if (ps != NULL) return ps;

  char path[4200];
  snprintf(path, sizeof path, "%s/model.args", res);
  cmd_ln_t *config = cmd_ln_parse_file_r(NULL, ps_args(), path, FALSE);
  if (config == NULL) return NULL;
  cmd_ln_set_str_r(config, "-logfn", "/dev/null");
  ps = ps_init(config);
  cmd_ln_free_r(config);
  return ps;
}

static void give_back_decoder(const char *res, ps_decoder_t *ps) {
  pthread_mutex_lock(&spares_mu);
  for (int i = 0; i < 4 && ps != NULL; i++) {
    if (spares[i].ps == NULL) {
      snprintf(spares[i].res, sizeof spares[i].res, "%s", res);
      spares[i].ps = ps;
      ps = NULL;
    }
  }
  pthread_mutex_unlock(&spares_mu);
  if (ps != NULL) ps_free(ps);
}

static fe_t *new_fe(void) {
  /* every frame is kept (no silence removal), so frame i starts at sample 160 * i */
  cmd_ln_t *config = cmd_ln_init(NULL, fe_get_args(), FALSE, "-samprate", "16000", "-remove_silence", "no", NULL);
  fe_t *fe = fe_init_auto_r(config);
  cmd_ln_free_r(config);
  return fe;
}

/* Pitch of the 40 ms at s, in semitones above 100 Hz, or NAN when they are not periodic: the
 * shortest lag (50..400 Hz) whose normalised autocorrelation is within 0.9 of the best, at
 * least 0.7. */
static float pitch(const short *s, size_t n) {
  if (n < 640) return NAN;
  double r[321], e0 = 0, best = 0;
  for (int i = 0; i < 320; i++) e0 += (double) s[i] * s[i];
  for (int l = 40; l <= 320; l++) {
    double x = 0, e1 = 0;
    for (int i = 0; i < 320; i++) {
      x += (double) s[i] * s[i + l];
      e1 += (double) s[i + l] * s[i + l];
    }
    r[l] = e0 > 0 && e1 > 0 ? x / sqrt(e0 * e1) : 0;
    if (r[l] > best) best = r[l];
  }
  if (best < 0.7) return NAN;
  int lag = 40;
  while (lag < 320 && !(r[lag] >= 0.9 * best && r[lag] >= r[lag + 1])) lag++;
  return 12 * log2f(160.0f / lag);
}

/* Features (c1..c12, pitch) of the voiced frames of the samples: frames with c0 at or above the
 * median and a pitch. Returns their number; *out (to free) holds them. */
static int voiced_features(fe_t *fe, const short *s, size_t n, float (**out)[NFEAT]) {
  mfcc_t **cep = NULL;
  int32 nfr = 0;
  *out = NULL;
  fe_start_utt(fe);
  if (fe_process_utt(fe, s, n, &cep, &nfr) < 0 || nfr <= 0) {
    if (cep) fe_free_2d(cep);
    return 0;
  }
  fe_mfcc_to_float(fe, cep, (float32 **) cep, nfr);
  float32 **c = (float32 **) cep;
  float *c0 = malloc(sizeof(float) * nfr);
  for (int i = 0; i < nfr; i++) c0[i] = c[i][0];
  /* median by partial selection sort is enough for these sizes */
  for (int i = 0; i <= nfr / 2; i++)
    for (int j = i + 1; j < nfr; j++)
      if (c0[j] < c0[i]) { float t = c0[i]; c0[i] = c0[j]; c0[j] = t; }
  float median = c0[nfr / 2];
  free(c0);
  *out = malloc(sizeof(**out) * nfr);
  int voiced = 0;
  for (int i = 0; i < nfr; i++) {
    if (c[i][0] < median) continue;
    float p = (size_t) i * 160 < n ? pitch(s + i * 160, n - i * 160) : NAN;
    if (isnan(p)) continue;
    for (int k = 0; k < NCEP; k++) (*out)[voiced][k] = c[i][k + 1];
    (*out)[voiced++][NCEP] = p;
  }
  fe_free_2d(cep);
  return voiced;
}

static int write_speaker_features(asr_t *a, const short *s, size_t n) {
  if (a->spk[0] == 0 || n < NSPK * 1600) return -1;
  mkdir(a->spk, 0700);
  if (a->fe == NULL) a->fe = new_fe();
  float (*v)[NFEAT];
  int nv = voiced_features(a->fe, s, n, &v);
  int rc = nv >= NSPK * 10 ? 0 : -1;
  for (int p = 0; p < NSPK && rc == 0; p++) {
    int from = p * nv / NSPK, to = (p + 1) * nv / NSPK;
    float m[NFEAT], sd[NFEAT];
    for (int k = 0; k < NFEAT; k++) {
      float sum = 0, sq = 0;
      for (int i = from; i < to; i++) sum += v[i][k];
      m[k] = sum / (to - from);
      for (int i = from; i < to; i++) sq += (v[i][k] - m[k]) * (v[i][k] - m[k]);
      sd[k] = sqrtf(sq / (to - from));
    }
    char path[4200];
    snprintf(path, sizeof path, "%s/spk_%d.feat", a->spk, p);
    FILE *f = fopen(path, "w");
    if (f == NULL) rc = -1;
    for (int k = 0; k < NFEAT && f != NULL; k++) fprintf(f, "%f%s", m[k], k + 1 < NFEAT ? " " : "\n");
    for (int k = 0; k < NFEAT && f != NULL; k++) fprintf(f, "%f%s", sd[k], k + 1 < NFEAT ? " " : "\n");
    if (f != NULL) fclose(f);
  }
  free(v);
  return rc;
}

/* Reads the enrolled parts (each a line of means and a line of spreads) and pools them: the
 * speaker's mean and spread of each feature (at least 0.1, and 1.5 semitones for the pitch). */
static int read_speaker_features(asr_t *a) {
  float v[NSPK * 4][2][NFEAT];
  int count = 0;
  DIR *d = opendir(a->spk);
  if (d == NULL) return -1;
  struct dirent *e;
  while ((e = readdir(d)) != NULL && count < NSPK * 4) {
    size_t l = strlen(e->d_name);
    if (strncmp(e->d_name, "spk_", 4) != 0 || l < 5 || strcmp(e->d_name + l - 5, ".feat") != 0) continue;
    char path[4400];
    snprintf(path, sizeof path, "%s/%s", a->spk, e->d_name);
    FILE *f = fopen(path, "r");
    if (f == NULL) continue;
    int k = 0;
    while (k < 2 * NFEAT && fscanf(f, "%f", &v[count][k / NFEAT][k % NFEAT]) == 1) k++;
    fclose(f);
    if (k == 2 * NFEAT) count++;
  }
  closedir(d);
  if (count == 0) return -1;
  for (int k = 0; k < NFEAT; k++) {
    float sum = 0, sq = 0;
    for (int i = 0; i < count; i++) {
      sum += v[i][0][k];
      sq += v[i][1][k] * v[i][1][k] + v[i][0][k] * v[i][0][k];
    }
    a->spk_mean[k] = sum / count;
    a->spk_spread[k] = fmaxf(sqrtf(fmaxf(sq / count - a->spk_mean[k] * a->spk_mean[k], 0)), k < NCEP ? 0.1f : 1.5f);
  }
  a->has_speaker = 1;
  return 0;
}

/* 1 when the samples sound like the enrolled speaker (or hold no voiced frames to judge): the
 * root mean square, over the voiced frames, of their features' distances in enrolled spreads
 * (the pitch weighted) is at most FILTER_LIMIT. */
static int is_speaker(asr_t *a, const short *s, size_t n) {
  if (!a->has_speaker || a->fe == NULL) return 1;
  float (*v)[NFEAT];
  int nv = voiced_features(a->fe, s, n, &v);
  float d = 0;
  for (int i = 0; i < nv; i++) {
    for (int k = 0; k <= NCEP; k++) {
      float z = (v[i][k] - a->spk_mean[k]) / a->spk_spread[k];
      d += z * z * (k < NCEP ? 1 : PITCH_WEIGHT);
    }
  }
  free(v);
  return nv == 0 || sqrtf(d / nv / (NCEP + PITCH_WEIGHT)) <= FILTER_LIMIT;
}

static void json_text(char *out, size_t cap, const char *s) {
  size_t o = 0;
  for (; s && *s && o + 7 < cap; s++) {
    if (*s == '"' || *s == '\\') out[o++] = '\\';
    if ((unsigned char) *s < 0x20) continue;
    out[o++] = *s;
  }
  out[o] = 0;
}

static int is_filler(const char *w) {
  return w[0] == '<' || w[0] == '[' || w[0] == '+';
}

static char *result_json(asr_t *a, const char *hyp, int final) {
  size_t cap = 16384;
  char *j = malloc(cap), text[4096];
  json_text(text, sizeof text, hyp);
  double ms = a->processed / 16.0;
  if (!final) {
    snprintf(j, cap, "{\"text\":\"%s\",\"isFinal\":false,\"audio_length\":%.0f}", text, ms);
    return j;
  }
  char beg[4096] = "", end[4096] = "", words[8192] = "";
  for (ps_seg_t *seg = ps_seg_iter(a->ps); seg != NULL; seg = ps_seg_next(seg)) {
    const char *w = ps_seg_word(seg);
    if (is_filler(w)) continue;
    int sf, ef;
    ps_seg_frames(seg, &sf, &ef);
    char word[256], esc[512];
    snprintf(word, sizeof word, "%s", w);
    char *alt = strchr(word, '(');
    if (alt != NULL && alt != word) *alt = 0;
    json_text(esc, sizeof esc, word);
    size_t lb = strlen(beg), le = strlen(end), lw = strlen(words);
    snprintf(beg + lb, sizeof beg - lb, "%s%d", lb ? " " : "", sf);
    snprintf(end + le, sizeof end - le, "%s%d", le ? " " : "", ef);
    snprintf(words + lw, sizeof words - lw, "%s%s", lw ? ", " : "", esc);
  }
  double confidence = hyp && *hyp ? logmath_exp(ps_get_logmath(a->ps), ps_get_prob(a->ps)) : 0;
  struct timeval now;
  gettimeofday(&now, NULL);
  double latency = (now.tv_sec - a->t_end.tv_sec) * 1000.0 + (now.tv_usec - a->t_end.tv_usec) / 1000.0;
  snprintf(j, cap, "{\"text\":\"%s\",\"isFinal\":true,\"confidence\":%.4f,\"frame_beg\":\"%s\","
           "\"frame_end\":\"%s\",\"word\":\"%s\",\"latency\":%.0f,\"audio_length\":%.0f}",
           text, confidence, beg, end, words, latency, ms);
  return j;
}

static void deliver(JNIEnv *env, asr_t *a, unsigned gen, char *json, int final) {
  jobject self = NULL;
  pthread_mutex_lock(&a->mu);
  if (a->gen == gen && a->listener != NULL) self = (*env)->NewLocalRef(env, a->listener);
  pthread_mutex_unlock(&a->mu);
  if (self != NULL) {
    jstring s = (*env)->NewStringUTF(env, json);
    (*env)->CallStaticVoidMethod(env, nativeClass, upcall, self, s, final);
    if ((*env)->ExceptionCheck(env)) {
      (*env)->ExceptionDescribe(env);
      (*env)->ExceptionClear(env);
    }
    (*env)->DeleteLocalRef(env, s);
    (*env)->DeleteLocalRef(env, self);
  }
  free(json);
}

/* Feeds samples to the decoder; in FILTERING mode they pass through half-second windows first. */
static void decode(asr_t *a, const short *s, size_t n, int flush) {
  if (a->mode != MODE_FILTERING || !a->has_speaker) {
    ps_process_raw(a->ps, s, n, FALSE, FALSE);
    a->processed += n;
    return;
  }
  while (n > 0 || (flush && a->win_len > 0)) {
    size_t take = FILTER_WINDOW - a->win_len < n ? FILTER_WINDOW - a->win_len : n;
    memcpy(a->win + a->win_len, s, take * sizeof(short));
    a->win_len += take;
    s += take;
    n -= take;
    if (a->win_len == FILTER_WINDOW || (flush && n == 0)) {
      if (!is_speaker(a, a->win, a->win_len)) memset(a->win, 0, a->win_len * sizeof(short));
      ps_process_raw(a->ps, a->win, a->win_len, FALSE, FALSE);
      a->processed += a->win_len;
      a->win_len = 0;
    }
  }
}

static void *work(void *arg) {
  asr_t *a = arg;
  JNIEnv *env;
  (*jvm)->AttachCurrentThreadAsDaemon(jvm, (void **) &env, NULL);
  short *chunk = NULL;
  size_t chunk_cap = 0;
  pthread_mutex_lock(&a->mu);
  while (!a->quit) {
    if (!(a->active && (a->len > 0 || a->ended))) {
      pthread_cond_wait(&a->cv, &a->mu);
      continue;
    }
    size_t n = a->len;
    if (n > chunk_cap) {
      chunk = realloc(chunk, n * sizeof(short));
      chunk_cap = n;
    }
    memcpy(chunk, a->buf, n * sizeof(short));
    a->len = 0;
    unsigned gen = a->gen;
    int ended = a->ended;
    if (ended) {
      a->active = 0;
      a->ended = 0;
    }
    pthread_mutex_unlock(&a->mu);

    char *json = NULL;
    pthread_mutex_lock(&a->dec);
    if (a->ps != NULL) {
      if (a->utt_gen != gen || !a->utt_open) {
        if (a->utt_open) ps_end_utt(a->ps);
        ps_start_utt(a->ps);
        a->utt_open = 1;
        a->utt_gen = gen;
        a->processed = a->last_emit = 0;
        a->last_partial[0] = 0;
        a->win_len = 0;
      }
      decode(a, chunk, n, ended);
      if (ended) {
        gettimeofday(&a->t_end, NULL);
        ps_end_utt(a->ps);
        a->utt_open = 0;
        const char *hyp = ps_get_hyp(a->ps, NULL);
        json = result_json(a, hyp ? hyp : "", 1);
      } else if (a->processed - a->last_emit >= PARTIAL_EVERY) {
        a->last_emit = a->processed;
        const char *hyp = ps_get_hyp(a->ps, NULL);
        if (hyp != NULL && *hyp && strcmp(hyp, a->last_partial) != 0) {
          snprintf(a->last_partial, sizeof a->last_partial, "%s", hyp);
          json = result_json(a, hyp, 0);
        }
      }
    }
    pthread_mutex_unlock(&a->dec);
    if (json != NULL) deliver(env, a, gen, json, ended);
    pthread_mutex_lock(&a->mu);
  }
  pthread_mutex_unlock(&a->mu);
  free(chunk);
  (*jvm)->DetachCurrentThread(jvm);
  return NULL;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
  jvm = vm;
  return JNI_VERSION_1_6;
}

#define FN(name) Java_com_samsung_sec_sr_spl_asr_AsrNativeJNI_##name
#define A(p) ((asr_t *) (intptr_t) (p))

JNIEXPORT void JNICALL FN(swig_1module_1init)(JNIEnv *env, jclass cls) {
  nativeClass = (*env)->NewGlobalRef(env, cls);
  upcall = (*env)->GetStaticMethodID(env, cls, "SwigDirector_ListenerJava_onAsrResult",
                                     "(Lcom/samsung/sec/sr/spl/asr/ListenerJava;Ljava/lang/String;I)V");
}

JNIEXPORT jlong JNICALL FN(new_1AsrJni)(JNIEnv *env, jclass cls) {
  asr_t *a = calloc(1, sizeof(asr_t));
  pthread_mutex_init(&a->mu, NULL);
  pthread_mutex_init(&a->dec, NULL);
  pthread_cond_init(&a->cv, NULL);
  a->win = malloc(FILTER_WINDOW * sizeof(short));
  pthread_create(&a->worker, NULL, work, a);
  return (jlong) (intptr_t) a;
}

JNIEXPORT void JNICALL FN(delete_1AsrJni)(JNIEnv *env, jclass cls, jlong p) {
  asr_t *a = A(p);
  pthread_mutex_lock(&a->mu);
  a->quit = 1;
  a->gen++;
  pthread_cond_signal(&a->cv);
  pthread_mutex_unlock(&a->mu);
  pthread_join(a->worker, NULL);
  if (a->ps != NULL) {
    if (a->utt_open) ps_end_utt(a->ps);
    give_back_decoder(a->res, a->ps);
  }
  if (a->fe != NULL) fe_free(a->fe);
  if (a->listener != NULL) (*env)->DeleteWeakGlobalRef(env, a->listener);
  free(a->buf);
  free(a->win);
  free(a);
}

JNIEXPORT jint JNICALL FN(AsrJni_1init)(JNIEnv *env, jclass cls, jlong p, jobject o, jint mode, jstring path) {
  asr_t *a = A(p);
  const char *s = (*env)->GetStringUTFChars(env, path, NULL);
  struct stat st;
  int ok = stat(s, &st) == 0 && S_ISDIR(st.st_mode);
  pthread_mutex_lock(&a->dec);
  if (a->ps != NULL && strcmp(a->res, s) != 0) {
    give_back_decoder(a->res, a->ps);
    a->ps = NULL;
    a->utt_open = 0;
  }
  snprintf(a->res, sizeof a->res, "%s", s);
  a->mode = mode;
  pthread_mutex_unlock(&a->dec);
  (*env)->ReleaseStringUTFChars(env, path, s);
  return ok ? 0 : -1;
}

JNIEXPORT jint JNICALL FN(AsrJni_1loadDecoder)(JNIEnv *env, jclass cls, jlong p, jobject o) {
  asr_t *a = A(p);
  pthread_mutex_lock(&a->dec);
  if (a->ps == NULL) a->ps = take_decoder(a->res);
  int rc = a->ps != NULL ? 0 : -1;
  pthread_mutex_unlock(&a->dec);
  return rc;
}

JNIEXPORT jint JNICALL FN(AsrJni_1resetInputBuffer)(JNIEnv *env, jclass cls, jlong p, jobject o) {
  asr_t *a = A(p);
  pthread_mutex_lock(&a->mu);
  a->len = 0;
  pthread_mutex_unlock(&a->mu);
  return 0;
}

JNIEXPORT jint JNICALL FN(AsrJni_1startDecoding)(JNIEnv *env, jclass cls, jlong p, jobject o) {
  asr_t *a = A(p);
  if (a->ps == NULL) return -1;
  pthread_mutex_lock(&a->mu);
  a->gen++;
  a->active = 1;
  a->ended = 0;
  pthread_mutex_unlock(&a->mu);
  return 0;
}

JNIEXPORT jint JNICALL FN(AsrJni_1sendAsrData)(JNIEnv *env, jclass cls, jlong p, jobject o, jshortArray data, jint len) {
  asr_t *a = A(p);
  pthread_mutex_lock(&a->mu);
  if (a->len + len > a->cap) {
    a->cap = (a->len + len) * 2;
    a->buf = realloc(a->buf, a->cap * sizeof(short));
  }
  (*env)->GetShortArrayRegion(env, data, 0, len, a->buf + a->len);
  a->len += len;
  pthread_cond_signal(&a->cv);
  pthread_mutex_unlock(&a->mu);
  return 0;
}

JNIEXPORT jint JNICALL FN(AsrJni_1onSpeechEnd)(JNIEnv *env, jclass cls, jlong p, jobject o) {
  asr_t *a = A(p);
  if (a->mode == MODE_ENROLLMENT) {
    /* Enrollment works on the calling thread: the features are on disk when this returns. */
    pthread_mutex_lock(&a->mu);
    int rc = write_speaker_features(a, a->buf, a->len);
    a->len = 0;
    unsigned gen = a->gen;
    pthread_mutex_unlock(&a->mu);
    if (rc == 0) {
      char *json = strdup("{\"text\":\"\",\"isFinal\":true}");
      deliver(env, a, gen, json, 1);
    }
    return rc;
  }
  pthread_mutex_lock(&a->mu);
  if (a->active) a->ended = 1;
  pthread_cond_signal(&a->cv);
  pthread_mutex_unlock(&a->mu);
  return 0;
}

JNIEXPORT jint JNICALL FN(AsrJni_1cancel)(JNIEnv *env, jclass cls, jlong p, jobject o) {
  asr_t *a = A(p);
  pthread_mutex_lock(&a->mu);
  a->gen++;
  a->active = 0;
  a->ended = 0;
  a->len = 0;
  pthread_mutex_unlock(&a->mu);
  return 0;
}

JNIEXPORT jint JNICALL FN(AsrJni_1deinit)(JNIEnv *env, jclass cls, jlong p, jobject o) {
  asr_t *a = A(p);
  FN(AsrJni_1cancel)(env, cls, p, o);
  pthread_mutex_lock(&a->dec);
  if (a->ps != NULL) {
    if (a->utt_open) ps_end_utt(a->ps);
    a->utt_open = 0;
    give_back_decoder(a->res, a->ps);
    a->ps = NULL;
  }
  pthread_mutex_unlock(&a->dec);
  return 0;
}

JNIEXPORT jint JNICALL FN(AsrJni_1setListener)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong lp, jobject listener) {
  asr_t *a = A(p);
  pthread_mutex_lock(&a->mu);
  if (a->listener != NULL) (*env)->DeleteWeakGlobalRef(env, a->listener);
  a->listener = listener != NULL ? (*env)->NewWeakGlobalRef(env, listener) : NULL;
  pthread_mutex_unlock(&a->mu);
  return 0;
}

JNIEXPORT jint JNICALL FN(AsrJni_1setSpkFeaturePath)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring path) {
  asr_t *a = A(p);
  const char *s = (*env)->GetStringUTFChars(env, path, NULL);
  pthread_mutex_lock(&a->dec);
  snprintf(a->spk, sizeof a->spk, "%s", s);
  int rc = 0;
  if (a->mode == MODE_FILTERING) {
    if (a->fe == NULL) a->fe = new_fe();
    rc = read_speaker_features(a);
  }
  pthread_mutex_unlock(&a->dec);
  (*env)->ReleaseStringUTFChars(env, path, s);
  return rc;
}

/* Mutes the samples in place unless they sound like the enrolled speaker; returns 1 when kept. */
JNIEXPORT jint JNICALL FN(AsrJni_1filterAsrData)(JNIEnv *env, jclass cls, jlong p, jobject o, jshortArray data, jint len) {
  asr_t *a = A(p);
  short *s = (*env)->GetShortArrayElements(env, data, NULL);
  pthread_mutex_lock(&a->dec);
  int keep = is_speaker(a, s, len);
  pthread_mutex_unlock(&a->dec);
  if (!keep) memset(s, 0, len * sizeof(short));
  (*env)->ReleaseShortArrayElements(env, data, s, 0);
  return keep;
}

JNIEXPORT jstring JNICALL FN(AsrJni_1version)(JNIEnv *env, jclass cls, jlong p, jobject o) {
  return (*env)->NewStringUTF(env, "2.4.5");
}

JNIEXPORT jlong JNICALL FN(new_1ListenerJava)(JNIEnv *env, jclass cls) {
  return (jlong) (intptr_t) calloc(1, sizeof(listener_t));
}

JNIEXPORT void JNICALL FN(delete_1ListenerJava)(JNIEnv *env, jclass cls, jlong p) {
  listener_t *l = (listener_t *) (intptr_t) p;
  if (l->self != NULL) (*env)->DeleteWeakGlobalRef(env, l->self);
  free(l);
}

JNIEXPORT void JNICALL FN(ListenerJava_1director_1connect)(JNIEnv *env, jclass cls, jobject self, jlong p, jboolean own, jboolean weak) {
  listener_t *l = (listener_t *) (intptr_t) p;
  l->self = (*env)->NewWeakGlobalRef(env, self);
}

JNIEXPORT void JNICALL FN(ListenerJava_1change_1ownership)(JNIEnv *env, jclass cls, jobject self, jlong p, jboolean take) {
}

/* The base listener has no behaviour of its own: a result sent to it goes nowhere. */
JNIEXPORT void JNICALL FN(ListenerJava_1onAsrResult)(JNIEnv *env, jclass cls, jlong p, jobject self, jstring r, jint f) {
}

JNIEXPORT void JNICALL FN(ListenerJava_1onAsrResultSwigExplicitListenerJava)(JNIEnv *env, jclass cls, jlong p, jobject self, jstring r, jint f) {
}
