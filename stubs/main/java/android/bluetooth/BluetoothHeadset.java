// Compile-time overlay of the stock android.bluetooth.BluetoothHeadset: declares the vendor members
// semGetHeadsetSetting/semGetHighPriorityDevice (SepBluetooth) next to the stock members the
// project calls. Never used at run time: the host's own class always wins (on Robolectric the sem*
// calls throw NoSuchMethodError, which SepBluetooth catches; see README).
package android.bluetooth;

import java.util.List;

/**
 * Abstract here; Android's BluetoothHeadset is a final class.
 */
public abstract class BluetoothHeadset implements BluetoothProfile {
    public static final String ACTION_CONNECTION_STATE_CHANGED = "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED";
    public static final String ACTION_AUDIO_STATE_CHANGED = "android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED";
    public static final int STATE_AUDIO_DISCONNECTED = 10;
    public static final int STATE_AUDIO_CONNECTING = 11;
    public static final int STATE_AUDIO_CONNECTED = 12;

    public abstract List<BluetoothDevice> getConnectedDevices();

    public abstract boolean startVoiceRecognition(BluetoothDevice device);

    public abstract boolean stopVoiceRecognition(BluetoothDevice device);

    public abstract boolean isAudioConnected(BluetoothDevice device);

    public abstract boolean isVoiceRecognitionSupported(BluetoothDevice device);

    public abstract int semGetHeadsetSetting(BluetoothDevice device, int setting);

    public abstract BluetoothDevice semGetHighPriorityDevice();
}
