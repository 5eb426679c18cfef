/*
 * Lazily creates one shared SpeechKit, and only after SpeechKit.init() returns 0. Because the
 * method is synchronized, concurrent first calls cannot create two instances.
 */
package com.sec.vsg.voiceframework;

import com.sec.vsg.voiceframework.process.ProcessLOGS;

public class SpeechKitWrapper {
	private static SpeechKit uniqueInstance;
	private static final String TAG = SpeechKitWrapper.class.getSimpleName();

	private SpeechKitWrapper() {
	}

	public static synchronized SpeechKit getInstance() {
		if (uniqueInstance == null) {
			if(SpeechKit.init() == 0) {
				uniqueInstance = new SpeechKit();
			} else {
				// uniqueInstance stays null here, so null is returned and the next call retries
				// init().
				ProcessLOGS.warn(TAG, "getInstance() : No Preprocess Library is exist");
			}
		}
		return uniqueInstance;
	}
}
