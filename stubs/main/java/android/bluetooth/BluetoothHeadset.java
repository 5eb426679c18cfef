// Compile-time overlay of the stock android.bluetooth.BluetoothHeadset: declares the vendor members (semGetHeadsetSetting, semGetHighPriorityDevice) next to the stock
// members the project calls, so javac sees them. Never used at run time: the host's own class
// always wins (on Robolectric a sem* call throws NoSuchMethodError; see README).
package android.bluetooth;

public abstract class BluetoothHeadset implements BluetoothProfile {
    public static final String ACTION_CONNECTION_STATE_CHANGED = "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED";
    public static final String ACTION_AUDIO_STATE_CHANGED = "android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED";
    public static final int STATE_AUDIO_DISCONNECTED = 10;
    public static final int STATE_AUDIO_CONNECTED = 12;

    public java.util.List<BluetoothDevice> getConnectedDevices() {
        return null;
    }

    public java.util.List<BluetoothDevice> getDevicesMatchingConnectionStates(int[] states) {
        return null;
    }

    public int getConnectionState(BluetoothDevice device) {
        return 0;
    }

    public boolean isVoiceRecognitionSupported(BluetoothDevice device) {
        return false;
    }

    public boolean isAudioConnected(BluetoothDevice device) {
        return false;
    }

    public boolean startVoiceRecognition(BluetoothDevice device) {
        return false;
    }

    public boolean stopVoiceRecognition(BluetoothDevice device) {
        return false;
    }

    public int semGetHeadsetSetting(BluetoothDevice device, int key) {
        return 0;
    }

    public BluetoothDevice semGetHighPriorityDevice() {
        return null;
    }
}
