/*
 * A microphone input that starts Bluetooth SCO when it is built while a Bluetooth headset is
 * connected. It records that start in a flag. Both stop and release run the parent's work first,
 * then stop SCO only if this instance started it.
 */
package com.samsung.phoebus.audio.generate;

import android.support.annotation.NonNull;

import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioSrc;
import com.samsung.phoebus.utils.BTHeadsetInfo;
import com.samsung.phoebus.utils.PhLog;

/**
 * For handling Bluetooth devices.
 */
class WakeupLessMicInput extends AudioMicInput {
    private static final String TAG = "WakeupLessMicInput";
    /**
     * Set by startBluetoothSco and cleared by stopBluetoothSco, so a stop followed by release
     * stops SCO only once.
     */
    private boolean mIsStartedBluetoothSco = false;

    public WakeupLessMicInput(@NonNull AudioParams audioParams, @NonNull AudioSrc audioSrc) {
        super(audioParams, audioSrc);
        PhLog.i(TAG, "WakeupLessMicInput construct.");
        // The headset is checked only here, so one connected after construction gets no SCO for
        // this input.
        if (BTHeadsetInfo.isBluetoothHeadsetConnected()) {
            PhLog.i(TAG, "Bluetooth Headset connected.");
            startBluetoothSco();
        }
    }

    private void startBluetoothSco() {
        PhLog.i(TAG, "call startBluetoothSco");
        a().startBluetoothSco();
        mIsStartedBluetoothSco = true;
    }

    private void stopBluetoothSco() {
        PhLog.i(TAG, "call stopBluetoothSco");
        a().stopBluetoothSco();
        mIsStartedBluetoothSco = false;
    }

    @Override
    public void release() {
        super.release();
        if (mIsStartedBluetoothSco) {
            stopBluetoothSco();
        }
    }

    @Override
    public void stop() {
        super.stop();
        if (mIsStartedBluetoothSco) {
            stopBluetoothSco();
        }
    }
}
