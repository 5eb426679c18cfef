/*
 * Wraps the native recogniser in AsrJni, turning each nonzero native return code into 1 and zero
 * into 0. Each call also reports to the shared AsrState. A successful init, loadDecoder,
 * startDecoding, cancel or deinit records a transition, and a failure of any of them records the
 * matching failed event. Results reach the caller through a ListenerJavaImpl that also holds that
 * state.
 */
package com.samsung.sec.sr.spl.asr;

public class AsrJava {
	private static String TAG="eASR";
	private AsrState state;
	private AsrJni asr;
	private ListenerJava listener;
	private boolean nnsInitialized = false;

	public static void setLogger(AsrLogger.Loggable logger) {
		AsrLogger.setLogger(logger);
	}

	public AsrJava() {
		listener=null;
		asr = new AsrJni();
		state = new AsrState();
	}

	public boolean checkLanguagePackCompatibility(String lmFilePath) {
		return true;
	}

	public int cancel() {
		int rc = asr.cancel();
		if (rc != 0) {
			state.cancelFailed();
			return 1;
		} else {
			state.cancel();
			return 0;
		}
	}

	public int deinit() {
		int rc = asr.deinit();
		if (rc != 0) {
			state.deinitFailed();
			return 1;
		} else {
			state.deinit();
			return 0;
		}
	}

	public int filterAsrData(short[] iData, int iLen) {
		return asr.filterAsrData(iData, iLen);
	}

	public String getModelName() {
		return "";
	}

	public String getVersion() {
		return asr.version();
	}

	public int init(AsrMode mode, String resPath, Object context) {
		// Native nnstreamer setup runs at most once per instance and only when a context is given;
		// a null context skips it without blocking init.
		if (!nnsInitialized && context != null) {
			NnstreamerJNI.nnstreamer_native_initialize(context);
			nnsInitialized = true;
		}

		int rc = asr.init(mode, resPath);
		if (rc != 0) {
			state.initFailed();
			return 1;
		} else {
			state.init();
			return 0;
		}
	}

	public int loadDecoder() {
		int rc = asr.loadDecoder();
		if (rc != 0) {
			state.loadDecoderFailed();
			return 1;
		} else {
			state.loadDecoder();
			return 0;
		}
	}

	/**
	 * A success leaves the state untouched here and only a failure is reported; resetInputBuffer
	 * and sendAsrData follow the same rule.
	 */
	public int onSpeechEnd() {
		int rc = asr.onSpeechEnd();
		if (rc != 0) {
			state.onSpeechEndFailed();
			return 1;
		} else {
			return 0;
		}
	}

	@Deprecated
	public int prepare(String uri) {
		AsrLogger.w(TAG, "prepare(String) is deprecated.");
		return 1;
	}

	public int resetInputBuffer() {
		int rc = asr.resetInputBuffer();
		if (rc != 0) {
			state.resetInputBufferFailed();
			return 1;
		} else {
			return 0;
		}
	}

	@Deprecated
	public int sendAsrData(short[] data) {
		AsrLogger.w(TAG, "sendAsrData(short[]) is deprecated. please use sendAsrData(short[], int)");
		// data must not be null, since its full length is passed as the sample count.
		return this.sendAsrData(data, data.length);
	}

	public int sendAsrData(short[] data, int len) {
		int rc = asr.sendAsrData(data, len);
		if (rc != 0) {
			state.sendAsrDataFailed();
			return 1;
		} else {
			return 0;
		}
	}

	public int setErrorListener(AsrState.ErrorListener listener){
		return state.setErrorListener(listener);
	}

	public int setOption(String base, String modelDir) {
		return 1;
	}

	public int setResultListener(AsrListener listener) {
		// The wrapper is kept in a field so it stays reachable from Java while registered with the
		// native side; each new call replaces it.
		this.listener = new ListenerJavaImpl(listener, state);
		return asr.setListener(this.listener);
	}

	public int setSpkFeaturePath(String path) {
		return asr.setSpkFeaturePath(path);
	}

	public int setStatusListener(AsrState.StatusListener listener) {
		return state.setStatusListener(listener);
	}

	public void setVerbose(int mode) {

	}

	public int startDecoding() {
		int rc = asr.startDecoding();
		if (rc != 0) {
			state.startDecodingFailed();
			return 1;
		} else {
			state.startDecoding();
			return 0;
		}
	}

	public interface AsrListener {
		void onAsrResult(AsrResult result);
	}
}
