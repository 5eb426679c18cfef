/*
 * Robolectric test with two shadows that make the Bluetooth adapter and audio manager act like a
 * device: the headset proxy connects later through the main looper, and starting or stopping SCO
 * flips the SCO audio flag. A single test walks one headset through a whole session: a connected
 * headset makes a microphone input with the automatic source start SCO at once; main-looper runs
 * then let BTHeadsetInfo bind its proxy, take the connection broadcast and bring SCO up, and
 * stopping the input turns SCO off. A listener on BTProfileHelper records the state sequence. Each
 * idle() drains work that the next assertion depends on, so their order matters.
 */
package com.samsung.phoebus.audio.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioSrc;
import com.samsung.phoebus.utils.BTHeadsetInfo;
import com.samsung.phoebus.utils.BTProfileHelper;
import com.samsung.phoebus.utils.GlobalConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WakeupLessMicInputTest.DeviceAdapter.class, WakeupLessMicInputTest.DeviceAudioManager.class})
public class WakeupLessMicInputTest {

    /** As on a device, the profile proxy connects later, through the main thread. */
    @Implements(BluetoothAdapter.class)
    public static class DeviceAdapter extends ShadowBluetoothAdapter {
        @Implementation
        @Override
        protected boolean getProfileProxy(Context context, BluetoothProfile.ServiceListener listener, int profile) {
            // Defers the real proxy connection until the main looper is idled while reporting the
            // request as accepted at once, so callers must cope with the proxy arriving later.
            new Handler(Looper.getMainLooper()).post(() -> DeviceAdapter.super.getProfileProxy(context, listener, profile));
            return true;
        }
    }

    /** As on a device, a started SCO link turns SCO audio on. */
    @Implements(AudioManager.class)
    public static class DeviceAudioManager extends ShadowAudioManager {
        @Implementation
        protected void startBluetoothSco() {
            // Makes isBluetoothScoOn follow start and stop, which the assertions below rely on.
            setBluetoothScoOn(true);
        }

        @Implementation
        protected void stopBluetoothSco() {
            setBluetoothScoOn(false);
        }
    }

    /** BTHeadsetInfo binds its proxy once per process, so the whole headset story is one test. */
    @Test
    public void headsetMicOpensScoAndHeadsetEventsReachListeners() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalConstant.setApplicationContext(app);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(headset).setVoiceRecognitionSupported(true);
        BluetoothDevice buds = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(buds).setName("Galaxy Buds2");
        shadowOf(headset).addConnectedDevice(buds);
        // The adapter will hand this headset out as the headset profile proxy.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);
        // The adapter reports the headset profile connected before any proxy is bound.
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        List<BTProfileHelper.State> states = new CopyOnWriteArrayList<>();
        // Records each Bluetooth state change in order.
        BTProfileHelper.register(states::add);

        // The adapter reports the headset before the proxy is bound: SCO is started at once.
        WakeupLessMicInput mic = new WakeupLessMicInput(AudioParams.createDefaultParams(), AudioSrc.AUTO);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // SCO is on straight after construction, before any looper run, so it was started from the
        // adapter's state alone.
        assertTrue(audio.isBluetoothScoOn());
        // Runs the posted proxy connection, after which BTHeadsetInfo lists the connected device.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(buds), BTHeadsetInfo.getHeadsets());

        app.sendBroadcast(new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, buds).putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        // The test instance is the owner passed here and later released with
        // stopUsingHeadset(this).
        assertFalse(BTHeadsetInfo.useBluetoothHeadset(this, buds)); // SCO is not up yet
        assertTrue(BTHeadsetInfo.inTransition());
        shadowOf(Looper.getMainLooper()).idle(); // the headset answers with its SCO audio state
        assertFalse(BTHeadsetInfo.inTransition());
        assertSame(buds, BTHeadsetInfo.getScoConnectedHeadset());
        // With SCO up the headset reports 8000 Hz.
        assertEquals(8000, BTHeadsetInfo.getSampleRate());

        BTHeadsetInfo.stopUsingHeadset(this);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BTHeadsetInfo.isScoConnected());
        // Stopping the input stops SCO, which the shadow turns into SCO off.
        mic.stop();
        assertFalse(audio.isBluetoothScoOn());
        mic.release();
        // Exactly one state per change: connected, SCO connected, SCO disconnected, with no
        // repeats.
        assertEquals(List.of(BTProfileHelper.State.BT_CONNECTION_CONNECTED, BTProfileHelper.State.BT_SCO_CONNECTED,
                BTProfileHelper.State.BT_SCO_DISCONNECTED), states);
    }
}
