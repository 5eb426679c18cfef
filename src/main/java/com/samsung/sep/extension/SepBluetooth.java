/*
 * Static helpers over a headset profile proxy: one checks whether a device supports voice
 * recognition, the other picks the preferred headset device. Each prefers a vendor call and falls
 * back when that method is absent at run time.
 */
package com.samsung.sep.extension;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.os.Build;
import android.util.Log;

import java.util.function.BiFunction;

/**
 * Bluetooth Headset Related APIs
 */
@SuppressLint("MissingPermission")
public class SepBluetooth {

    private final static String TAG = "SepBluetooth";

    /**
     * Chosen once at class load: from API level S the platform check is used, below it a vendor
     * headset setting query where any nonzero value means supported.
     */
    static BiFunction<BluetoothHeadset, BluetoothDevice, Boolean> voiceRecognitionSupportedFunc =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? BluetoothHeadset::isVoiceRecognitionSupported :
                    (headset, dev) -> headset.semGetHeadsetSetting(dev, 100) != 0;

    /**
     * check if supporting voice recognition
     * @param headset headset profile proxy
     * @param device bt device to check
     * @return true if supports otherwise false
     */
    public static boolean isSupportBvra(BluetoothHeadset headset, BluetoothDevice device) {
        boolean result;
        try {
            result = voiceRecognitionSupportedFunc.apply(headset, device);
        } catch (NoSuchMethodError e) {
            Log.e(TAG, "isSupportBvra got error : " + e.getMessage());
            // A missing method is treated as support, so the fallback filter in
            // getHighPriorityDevice keeps such devices.
            result = true;
        }
        return result;
    }

    /**
     * get high priority device
     * @param headset headset profile proxy
     * @return the high priority device
     */
    public static BluetoothDevice getHighPriorityDevice(BluetoothHeadset headset) {
        BluetoothDevice device;
        try {
            device = headset.semGetHighPriorityDevice();
        } catch (NoSuchMethodError e) {
            Log.w(TAG, "getHighPriorityDevice got error : " + e.getMessage());
            // The fallback takes the first connected device that supports voice recognition and
            // fails the watch name check; get() throws NoSuchElementException when none qualify.
            device = headset.getConnectedDevices().stream()
                    .filter(dev -> isSupportBvra(headset, dev))
                    .filter(dev -> !isSamsungWatch(dev.getName()))
                    .findFirst().get();
        }
        return device;
    }

    private static boolean isSamsungWatch(String deviceName) {
        Log.i(TAG, "deviceName : " + deviceName);
        // Null is false; lowercasing lets a name like "GEAR 2" match "gear", while the two
        // exclusions compare case-sensitively.
        return deviceName != null && (deviceName.contains("Galaxy Watch")
                || (deviceName.toLowerCase().contains("gear") && !deviceName.contains("Gear Circle") && !deviceName.contains("Gear IconX")));
    }
}
