package com.samsung.sep.extension;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

@RunWith(RobolectricTestRunner.class)
public class SepBluetoothTest {
    @Test
    public void highPriorityDeviceIsTheFirstVoiceCapableHeadsetThatIsNotAWatch() {
        // stock Android: no semGetHighPriorityDevice, so the connected-device fallback is taken
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(headset).setVoiceRecognitionSupported(true);
        BluetoothDevice watch = ShadowBluetoothDevice.newInstance("00:11:22:33:44:01");
        shadowOf(watch).setName("Galaxy Watch5");
        BluetoothDevice gear = ShadowBluetoothDevice.newInstance("00:11:22:33:44:02");
        shadowOf(gear).setName("Gear S3");
        BluetoothDevice buds = ShadowBluetoothDevice.newInstance("00:11:22:33:44:03");
        shadowOf(buds).setName("Galaxy Buds2");
        shadowOf(headset).addConnectedDevice(watch);
        shadowOf(headset).addConnectedDevice(gear);
        shadowOf(headset).addConnectedDevice(buds);

        assertSame(buds, SepBluetooth.getHighPriorityDevice(headset));
    }
}
