/*
 * Connects a native environment-analysis handle from mSpeechKit to the BaseAudioProcess frame
 * pipeline. Construction creates the handle, and frames reaching processFrame go to
 * processENVFrame. The getEnv methods feed audio directly, and getEnvResult then reads a value
 * from the handle. destroy frees the handle. Every native call is guarded, so a missing library or
 * a destroyed handle yields 0.
 */
package com.sec.vsg.voiceframework;

import com.sec.vsg.voiceframework.process.BaseAudioProcess;
import com.sec.vsg.voiceframework.process.ProcessLOGS;

public class NoiseChecker extends BaseAudioProcess {

	private static final String TAG = NoiseChecker.class.getSimpleName();

	public enum Mode {
		DEFAULT
	}

	public NoiseChecker(Mode mode, int sampleRate) {
		// Fixes the base class's third argument at 16, where the other constructor passes
		// windowTimeMS.
		super(mode, sampleRate, 16);
		// A null mSpeechKit means no native library; the handle is then never created.
		if (mSpeechKit != null) {
			setMode(mode);
			mHandle = mSpeechKit.initializeENV();
			ProcessLOGS.info(TAG, "NC initialized");
		}
	}

	public NoiseChecker(Mode mode, int sampleRate, int windowTimeMS) {
		super(mode, sampleRate, windowTimeMS);
		if (mSpeechKit != null) {
			setMode(mode);
			mHandle = mSpeechKit.initializeENV();
			ProcessLOGS.info(TAG, "NC initialized");
		}
	}

	@Override
	public int process(short[] in, int inLength) {
		return super.process(in, inLength);
	}

	@Override
	public int process(short[] in, int inLength, int channel) {
		return super.process(in, inLength, channel);
	}

	@Override
	protected int processFrame(short[] in, int inLength, short[] out, int outLength) {
		// Nothing is written to out. The native return value becomes the frame result, and -1
		// marks a handle that was never created or has been freed.
		if (mSpeechKit != null && mHandle != -1L) {
			return mSpeechKit.processENVFrame(this.mHandle, in, inLength);
		}
		return 0;
	}

	@Override
	public void destroy() {
		ProcessLOGS.info(TAG, "NC destroy()");
		// Setting mHandle to -1 before freeing means later processFrame or getEnv calls return 0
		// instead of reaching the native side with a stale handle.
		long handle = mHandle;
		this.mHandle = -1L;
		if (mSpeechKit != null && handle != -1L) {
			mSpeechKit.freeMemoryDoENV(handle);
		}
	}

	/**
	 * Passes utteranceStartFrm in the slot where processFrame passes the sample count.
	 */
	public int getEnvMinima(short[] audio, int utteranceStartFrm) {
		if (mSpeechKit != null && mHandle != -1L)
			return mSpeechKit.processENVFrame(mHandle, audio, utteranceStartFrm);

		return 0;
	}

	public int getEnvResult(short[] audio, int utteranceEndFrm) {
		if (mSpeechKit != null && mHandle != -1L) {
			// Feeds this audio before reading the result from the same handle.
			mSpeechKit.processENVFrame(mHandle, audio, utteranceEndFrm);
			return mSpeechKit.getEnvResultValue(mHandle);
		}

		return 0;
	}
}
