/*
 * Checks device extension helpers on a stock Robolectric device, where vendor-specific calls are
 * absent and each helper takes its fallback. The Bluetooth helper picks a device from the
 * headset's connected list. The property reader returns a default for unknown keys, and the
 * AudioRecord setters return the builder unchanged.
 */
package com.samsung.sep.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.media.AudioRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class SepExtensionTest {
    @Test
    public void highPriorityDeviceIsTheFirstVoiceCapableHeadsetThatIsNotAWatch() {
        // stock Android: no semGetHighPriorityDevice, so the connected-device fallback is taken
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        // The headset reports voice recognition support, so its connected devices are considered
        // at all.
        shadowOf(headset).setVoiceRecognitionSupported(true);
        BluetoothDevice watch = ShadowBluetoothDevice.newInstance("00:11:22:33:44:01");
        shadowOf(watch).setName("Galaxy Watch5");
        BluetoothDevice gear = ShadowBluetoothDevice.newInstance("00:11:22:33:44:02");
        shadowOf(gear).setName("Gear S3");
        BluetoothDevice buds = ShadowBluetoothDevice.newInstance("00:11:22:33:44:03");
        shadowOf(buds).setName("Galaxy Buds2");
        // Devices are added in this order: the first two carry watch-style names and are passed
        // over, so the third, the earbuds, is the one picked.
        shadowOf(headset).addConnectedDevice(watch);
        shadowOf(headset).addConnectedDevice(gear);
        shadowOf(headset).addConnectedDevice(buds);

        assertSame(buds, SepBluetooth.getHighPriorityDevice(headset));
    }

    @Test
    public void devicePropertiesFallBackToNoneAndFoldIsFalseOnAPlainDevice() {
        ShadowSystemProperties.override("ro.csc.sales_code", "XAA");
        assertEquals("XAA", SepDeviceInfo.get("ro.csc.sales_code"));
        // An unknown key reads as NONE rather than as empty or null.
        assertEquals("NONE", SepDeviceInfo.get("ro.csc.no_such_key"));
        // A plain device reports no folded state, so isFolded is false.
        assertFalse(SepDeviceInfo.isFolded());
    }

    @Test
    public void audioRecordSettersHandBackTheSameBuilderWhereTheOptionIsMissing() {
        AudioRecord.Builder builder = new AudioRecord.Builder();
        // Each setter returns the builder it was given when its option is unavailable, so callers
        // can chain the result either way.
        assertSame(builder, AudioRecordIntSetter.INSTANCE.apply(builder, 1));
        assertSame(builder, AudioRecordIntSetterAlt.INSTANCE.apply(builder, 1));
        assertSame(builder, AudioRecordBooleanSetter.INSTANCE.apply(builder, true));
    }
}
