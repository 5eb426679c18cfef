/*
 * Tracks Bluetooth HEADSET profile state and starts and stops voice recognition on a headset so
 * that a SCO audio link opens or closes. A static initializer asks the default adapter for the
 * HEADSET proxy. When the proxy connects, a broadcast receiver is registered, and its connection
 * and audio intents update the address-keyed device list, the SCO-connected device, the sample
 * rate and EventMonitor group 10 events. Callers take the headset with useBluetoothHeadset and
 * give it up with stopUsingHeadset, keyed by caller objects. mTransition is a future that stays
 * pending between a start or stop request and the next SCO audio event, and waitTransition blocks
 * on it.
 */
package com.samsung.phoebus.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.VisibleForTesting;

import com.samsung.phoebus.event.EventMonitor;
import com.samsung.sep.extension.SepBluetooth;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * To control headset status using BluetoothHeadset(HEADSET profile) to use
 * voice interface
 */
public class BTHeadsetInfo {

    private static final String TAG = "BTHeadsetInfo";

    /**
     * Only handles the HEADSET profile.
     */
    private static final BluetoothProfile.ServiceListener mProxyListener =
            new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    PhLog.i(TAG,"Proxy Connected with profile:"+proxy+"("+profile+")");
                    if (profile == BluetoothProfile.HEADSET) {
                        mProxy = (BluetoothHeadset) proxy;
                        // The receiver is registered before mProxyConnected becomes true, so any
                        // caller that sees the flag set already has headset intents being
                        // delivered.
                        onProxyConnected();
                        mProxyConnected = true;
                        EventMonitor.sendEvent(10, 23);
                    }
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    PhLog.i(TAG,"Proxy Disconnected:"+profile);
                    // Drops all proxy-dependent state: the caller keys, the proxy, the device list
                    // and the receiver. Until the service reconnects, each call that needs the
                    // proxy throws ProxyNotConnectedException.
                    if (profile == BluetoothProfile.HEADSET) {
                        mProxyConnected = false;
                        mCallerSet.clear();
                        mProxy = null;
                        clearHeadsetList();
                        EventMonitor.sendEvent(10, 24);
                        onProxyDisconnected();
                    }
                }
            };

    /**
     * SystemClock.uptimeMillis() of the last SCO audio disconnect, or 0 if none has been seen
     * since the class loaded.
     */
    private static long mLastScoDisconnectedTime = 0;
    private static BluetoothHeadset mProxy;
    private static BluetoothDevice mCurrentHeadset;
    private static BluetoothDevice mScoConnectedHeadset;
    /**
     * Keys of callers currently using the headset. Because it is a set, adding the same key twice
     * counts once, so a single stopUsingHeadset with that key releases it.
     */
    private static HashSet<Object> mCallerSet = new HashSet<>();
    private static boolean mProxyConnected = false;

    /**
     * HeadsetDevice(Headset) list, keyed by device address
     */
    private static final Map<String, BTHeadsetDevice> mHeadsetList = new ConcurrentHashMap<>(5);
    /**
     * Raised on each connect event and lowered on each disconnecting or disconnected event,
     * counting only devices that pass the BVRA check in selectConnectedHeadset.
     */
    private static int mSupportBvraDeviceCount = 0;

    /**
     * For SCO sample rate (1 is 8k, 2 is 16k)
     */
    private static int mSampleRate = 1;

    /**
     * Pending between a start or stop request and the SCO audio event that follows; inTransition()
     * is true exactly while this future is not done.
     */
    private static CompletableFuture<Void> mTransition;

    static {
        PhLog.i(TAG,"get BluetoothHeadset Proxy ");
        // Runs once at class load and needs the global context to be set by then; the proxy
        // arrives later through mProxyListener.
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(GlobalConstant.getGlobalContext(),
                mProxyListener, BluetoothHeadset.HEADSET);
        // Starts as completed, so inTransition() is false until the first start or stop request.
        mTransition = CompletableFuture.completedFuture(null);
    }

    //Received DEVICE CONNECTED
    private static void addHeadsetList(BluetoothDevice dev) {
        String log;
        BTHeadsetDevice entry = new BTHeadsetDevice(dev);

        // Devices whose names pass the watch-name check are logged but never stored, so later
        // sample-rate updates for them find no entry.
        if (isSamsungWatch(dev.getName())) {
            log = "It seems like GEAR:" + dev;
        } else {
            // Keyed by address, so a device that reconnects replaces its earlier entry rather than
            // adding a duplicate.
            mHeadsetList.put(dev.getAddress(), entry);
            log = entry + " added:" + entry;
        }
        PhLog.i(TAG, log);
    }

    static void onProxyConnected() {
        registerReceiver();
    }

    private static void clearHeadsetList() {
        Map<String, BTHeadsetDevice> list = mHeadsetList;
        PhLog.i(TAG, "clearHeadsetList size:" + list);
        list.clear();
    }

    /**
     * Per-device record used for the sample rate; equals and hashCode compare only the wrapped
     * BluetoothDevice, so two records for the same device are equal whatever their rates are.
     */
    private static class BTHeadsetDevice {
        final BluetoothDevice device;
        private int mSupportSampleRate = 8000;
        private boolean mSamsungWatch = false;

        BTHeadsetDevice(BluetoothDevice dev) {
            device = dev;
        }

        void setSupportSampleRate(int rate) {
            mSupportSampleRate = rate;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BTHeadsetDevice that = (BTHeadsetDevice) o;
            return device != null ? device.equals(that.device) : that.device == null;
        }

        @Override
        public int hashCode() {
            return device != null ? device.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "BTHeadsetDevice{" +
                    "dev=" + device +
                    "), rate=" + mSupportSampleRate +
                    ", swatch=" + mSamsungWatch +
                    '}';
        }
    }

    /**
     * Returns connected headset list
     *
     * @return connected headset list
     * @throws ProxyNotConnectedException if proxy is not connected
     */
    public static List<BluetoothDevice> getHeadsets() throws ProxyNotConnectedException {
        // Both the flag and the reference are checked because the flag is set only after the proxy
        // is stored and cleared before it is dropped.
        if (!mProxyConnected || mProxy == null) {
            throw new ProxyNotConnectedException();
        }
        List<BluetoothDevice> devices = mProxy.getConnectedDevices();
        List<BluetoothDevice> skipped = new ArrayList<>();
        // Keeps a connected device only if it supports BVRA and its name does not pass the
        // watch-name check; with no connected devices the list is empty, not null.
        for (BluetoothDevice dev : devices) {
            //filtering not supporting bvra device
            if (!SepBluetooth.isSupportBvra(mProxy, dev)) {
                PhLog.i(TAG, dev + " is not support bvra... so skip ");
                continue;
            }

            if (isSamsungWatch(dev.getName())) {
                continue;
            }
            skipped.add(dev);
        }
        return skipped;
    }

    /**
     * return high priority Device which connected headset profile
     *
     * @return device which has high priority
     * @throws ProxyNotConnectedException if proxy is not connected
     */
    public static BluetoothDevice getHighPriorityDevice() throws ProxyNotConnectedException {
        if (!mProxyConnected || mProxy == null) {
            throw new ProxyNotConnectedException();
        }
        // Which device counts as highest priority is decided by the SepBluetooth extension.
        return SepBluetooth.getHighPriorityDevice(mProxy);
    }

    public static long getLastScoDisconnectedTime() {
        return mLastScoDisconnectedTime;
    }

    /**
     * to get sample rate of Connected HEADSET
     *
     * @return sample_rate
     */
    public static int getSampleRate() {
        // Maps the raw SCO extra to Hz: 2 gives 16000, while 1 or any other value gives 8000.
        return (mSampleRate == 2) ? 16000 : 8000;
    }

    /**
     * Get HEADSET device which established sco connection
     *
     * @return device or null if not connected
     */
    public static BluetoothDevice getScoConnectedHeadset() {
        return mScoConnectedHeadset;
    }

    static void onProxyDisconnected() {
        unregisterReceiver();
    }

    /**
     * to know the state of changing bluetooth connection state
     * if in transition the true returned
     *
     * @return true if in transition
     */
    public static boolean inTransition() {
        return !mTransition.isDone();
    }

    public static boolean isBluetoothHeadsetConnected() {
        boolean ret = false;
        int state = BluetoothHeadset.STATE_DISCONNECTED;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Connecting counts as connected here, so a headset still being set up makes this method
        // return true.
        state = adapter.getProfileConnectionState(BluetoothProfile.HEADSET);

        if ((BluetoothHeadset.STATE_CONNECTED == state) || (BluetoothHeadset.STATE_CONNECTING == state)) {
            PhLog.i(TAG, "BluetoothAdapter connected state:" + state);
            if (!mProxyConnected) {
                PhLog.i(TAG, "Proxy Not Connected Wait More");
                // While the adapter reports a connection but the proxy has not been bound yet, the
                // answer is true, so callers wait instead of giving up.
                return true;
            }
            try {
                List<BluetoothDevice> headsets = getHeadsets();
                int headsetSize = headsets.size();
                // A connected adapter can still give false when every device is filtered out by
                // getHeadsets, for example when no device supports BVRA.
                if (headsetSize == 0) {
                    PhLog.i(TAG, "Proxy Connected but no headset");
                } else {
                    ret = true;
                }
            } catch (ProxyNotConnectedException e) {
                PhLog.i(TAG, "Proxy is not connected. exception: " + e);
            }
        } else {
            PhLog.i(TAG, "BluetoothAdapter disconnected state:" + state);
        }

        return ret;
    }

    public static boolean isBluetoothSettingEnabled() {
        boolean ret = BluetoothAdapter.getDefaultAdapter().isEnabled();
        PhLog.i(TAG, " BluetoothAdapter setting:" + ret);
        return ret;
    }

    /**
     * Don't Use BTHeadset if proxy is samsung watch
     *
     * @param deviceName BluetoothDevice name to validate
     * @return true if the name looks like a Samsung watch
     */
    private static boolean isSamsungWatch(String deviceName) {
        PhLog.i(TAG, "deviceName : " + deviceName);
        // Null names are never treated as watches. The first phrase is matched case-sensitively;
        // the second keyword is matched on the lower-cased name, and the two exclusion phrases are
        // again case-sensitive.
        return deviceName != null && (
                deviceName.contains("Galaxy Watch")
                        ||
                        (deviceName.toLowerCase().contains("gear")
                                && !deviceName.contains("Gear Circle")
                                && !deviceName.contains("Gear IconX")));
    }

    /**
     * return whether a headset is currently in use for voice recognition
     *
     * @return true if a headset is in use
     */
    public static boolean isScoConnected() {
        // True from the moment useBluetoothHeadsetInner stores a device until
        // stopUsingHeadsetInner succeeds. It tracks the requested device, not whether SCO audio is
        // actually open.
        return mCurrentHeadset != null;
    }

    private static void nextTransition() {
        // Releases anyone waiting on the old transition, then installs a new pending future that
        // the next SCO audio event completes.
        mTransition.complete(null);
        mTransition = new CompletableFuture<>();
    }

    private static void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        // Only connection-state and audio-state intents are delivered; both are handled in
        // mHeadsetReceiver.onReceive.
        GlobalConstant.getGlobalContext().registerReceiver(mHeadsetReceiver, filter);
    }

    private static void removeHeadsetFromList(BluetoothDevice dev) {
        String log;

        if (dev == null) {
            return;
        }

        // Returns null when the address was never added, for example for watch-named devices.
        BTHeadsetDevice entry = mHeadsetList.remove(dev.getAddress());
        log = entry + " removed:" + entry;
        PhLog.i(TAG, log);
    }

    private static void scoConnectedHeadset(BluetoothDevice dev, boolean connetced) {
        // Completes whatever transition is pending but does not create a new one, so
        // inTransition() stays false until the next start or stop request.
        mTransition.complete(null);
        int event;

        if (connetced) {
            PhLog.i(TAG, "sco load:" + dev);
            mScoConnectedHeadset = dev;
            event = 27;
        } else {
            // Uptime in milliseconds since boot, which does not move backwards when the wall clock
            // changes.
            mLastScoDisconnectedTime = SystemClock.uptimeMillis();
            PhLog.i(TAG, "sco unload:" + dev + "(" + mLastScoDisconnectedTime);
            mScoConnectedHeadset = null;
            event = 28;
            // A SCO close ends every caller's use, so the keys are dropped even if no one called
            // stopUsingHeadset.
            mCallerSet.clear();
        }
        EventMonitor.sendEvent(10, event);
    }

    private static void selectConnectedHeadset(BluetoothDevice dev, boolean connected) {
        //filtering not supporting bvra device
        if (!SepBluetooth.isSupportBvra(mProxy, dev)) {
            PhLog.d(TAG, dev + " is not support bvra... so skip ");
            return;
        }

        String state;
        int event;
        // Events 25 and 26 in group 10 are the ones BTProfileHelper turns into
        // BT_CONNECTION_CONNECTED and BT_CONNECTION_DISCONNECTED.
        if (connected) {
            state = "load";
            mSupportBvraDeviceCount++;
            event = 25;
        } else {
            state = "unload";
            mSupportBvraDeviceCount--;
            event = 26;
        }
        PhLog.i(TAG, mSupportBvraDeviceCount + ") " + state + ":" + dev);
        EventMonitor.sendEvent(10, event);
    }

    private static void setHeadsetDeviceSampleRate(BluetoothDevice dev, int rate) {
        String log;

        if (dev == null) {
            return;
        }

        // Only devices already stored by addHeadsetList are updated; other addresses are ignored
        // silently.
        BTHeadsetDevice entry = mHeadsetList.get(dev.getAddress());
        if (entry != null) {
            entry.setSupportSampleRate(rate);
            log = entry + " modi_sample:" + entry;
            PhLog.i(TAG, log);
        }
    }

    public static void stopUsingHeadset(Object key) throws NoSuchDeviceException, ProxyNotConnectedException {
        mCallerSet.remove(key);
        PhLog.i(TAG, "stopUsingHeadset(" + mCallerSet.size() + "). key :: " + key);
        // Voice recognition stops only when the last key is removed. Removing a key that was never
        // added still stops it if the set is empty.
        if (mCallerSet.isEmpty()) {
            stopUsingHeadsetInner();
        }
    }

    @VisibleForTesting
    public static void stopUsingHeadsetInner() throws NoSuchDeviceException, ProxyNotConnectedException {
        PhLog.i(TAG, "stopUsingHeadset:" + mCurrentHeadset);
        if (!mProxyConnected || mProxy == null) {
            throw new ProxyNotConnectedException();
        }
        // Also thrown after an earlier successful stop, because that stop cleared mCurrentHeadset.
        if (mCurrentHeadset == null) {
            throw new NoSuchDeviceException(null);
        }
        if (!mProxy.stopVoiceRecognition(mCurrentHeadset)) {
            throw new NoSuchDeviceException("No Device:" + mCurrentHeadset);
        }
        // Reaching this point means the stop request was accepted, so a new pending transition
        // starts and stays pending until the SCO disconnect event arrives.
        nextTransition();
        PhLog.i(TAG, mCurrentHeadset + ".stopVoiceRecognition: true");
        mCurrentHeadset = null;
    }

    private static void unregisterReceiver() {
        try {
            GlobalConstant.getGlobalContext().unregisterReceiver(mHeadsetReceiver);
        } catch (IllegalArgumentException e) {
            PhLog.e(TAG, "mHeadsetReceiver is not registered.");
        }
    }

    /**
     * use the given headset device to start voice recognition.
     * it will make BTSCO open
     *
     * @param key    key identifying the caller
     * @param device connected headset device
     * @return false if BTSCO is not open yet.
     * @throws NoSuchDeviceException    if voice recognition could not be started on the device
     * @throws ProxyNotConnectedException if proxy is not ready
     */
    public static boolean useBluetoothHeadset(Object key, BluetoothDevice device)
            throws NoSuchDeviceException, ProxyNotConnectedException {
        // A null device returns before the key is added, so such a caller holds no claim and needs
        // no stopUsingHeadset.
        if (device == null) {
            PhLog.e(TAG, "device is null. do not call startvoicerecognition");
            return false;
        }
        PhLog.i(TAG, "useBluetoothHeadset(" + mCallerSet.size() + "). key :: " + key);
        mCallerSet.add(key);

        return useBluetoothHeadsetInner(device);
    }

    @VisibleForTesting
    public static boolean useBluetoothHeadsetInner(BluetoothDevice device)
            throws NoSuchDeviceException, ProxyNotConnectedException {
        // The device is recorded before the proxy check, so it is set even when
        // ProxyNotConnectedException is thrown.
        mCurrentHeadset = device;
        if (!mProxyConnected || mProxy == null) {
            throw new ProxyNotConnectedException();
        }
        // A start is requested when a transition is pending or SCO audio is not yet up. Example:
        // in the first call, audio is down, the start succeeds and false is returned. In a later
        // call after the audio-connected event, no transition is pending and audio is up, so true
        // is returned.
        if (inTransition() || !mProxy.isAudioConnected(device)) {
            if (mProxy.startVoiceRecognition(device)) {
                nextTransition();
                PhLog.i(TAG, device + " startVoiceRecognition SUCCESS");
            } else {
                PhLog.w(TAG, device + " startVoiceRecognition FAIL, inTransition::" + inTransition());
                // A failed start while a transition is pending is taken as the link still
                // settling, so false is returned and the caller may retry.
                if (!inTransition()) {//If even fail to start voice recognition while not in transition, there may be no device.
                    throw new NoSuchDeviceException("Failed start with device:" + device);
                }
            }
            // False tells the caller to wait, for example with waitTransition, and then call again
            // until true comes back.
            return false;
        }
        PhLog.i(TAG, device + ".isAudioConnected(): true ");

        return true;
    }

    public static void waitTransition() {
        PhLog.i(TAG, "waitTransition");
        try {
            if (inTransition()) {
                // Blocks for at most 30 seconds. A timeout or an interrupt is only printed, so the
                // caller carries on whether or not the transition finished.
                mTransition.get(30, TimeUnit.SECONDS);
            }
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }
    }

    public static void waitTransitionWithDelay() {
        try {
            if (inTransition()) {
                mTransition.get(30, TimeUnit.SECONDS);
                // The extra 300 ms sleep happens only when a transition was actually awaited.
                Thread.sleep(300);
            }
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }
    }

    /**
     * BroadcastReceiver for
     * headset connection state changes and
     * (audio connected  - disconnected) sco events
     */
    private static final BroadcastReceiver mHeadsetReceiver = new BroadcastReceiver() {

        /**
         * For SCO sample_rate. 8k(1) or 16k(2)
         */
        final String scoSampleRateExtra = "android.bluetooth.hfp.extra.SCO_SAMPLERATE";

        // Debug-only dump of the action and every extra in the intent.
        private void printIntent(Intent intent) {
            if (intent == null) {
                return;
            }
            PhLog.d(TAG, "Got Intent Action:" + intent.getAction());
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Set<String> set = bundle.keySet();
                for (String key : set) {
                    PhLog.d(TAG, "\t extra:" + key + "::" + bundle.get(key));
                }
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // A missing state extra reads as 0, which equals STATE_DISCONNECTED, so such an intent
            // is handled as a disconnect.
            int extraState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
            int extraPreState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, 0);
            PhLog.i(TAG, "receive intent:" + action + " device:" + device);
            printIntent(intent);

            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                PhLog.i(TAG, " state: " + extraPreState + " ==> " + extraState);
                // CONNECTING and other intermediate states match neither branch and are ignored.
                if (extraState == BluetoothHeadset.STATE_CONNECTED) {
                    PhLog.i(TAG, " selected for call");
                    addHeadsetList(device);
                    selectConnectedHeadset(device, true);
                } else if (extraState == BluetoothHeadset.STATE_DISCONNECTING
                        || extraState == BluetoothHeadset.STATE_DISCONNECTED) {
                    PhLog.i(TAG, " deselected");
                    removeHeadsetFromList(device);
                    selectConnectedHeadset(device, false);
                }
            } else if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(action)) {
                int sample;
                // A missing SCO sample-rate extra defaults to 1, which getSampleRate reports as
                // 8000.
                sample = intent.getIntExtra(scoSampleRateExtra, 1);
                PhLog.i(TAG, " 16k(2),8k(1)="+sample+" ");
                PhLog.i(TAG, " state: " + extraPreState + " ==> " + extraState);
                if (sample == 2) {
                    setHeadsetDeviceSampleRate(device, 16000);
                }
                // Stored for every audio-state intent, including disconnects, so the latest intent
                // decides getSampleRate.
                mSampleRate = sample;

                // The audio connect and disconnect events complete the transition that
                // useBluetoothHeadsetInner or stopUsingHeadsetInner opened.
                if (extraState == BluetoothHeadset.STATE_AUDIO_CONNECTED) {
                    PhLog.i(TAG, " sco connected");
                    scoConnectedHeadset(device, true);
                } else if (extraState == BluetoothHeadset.STATE_AUDIO_DISCONNECTED) {
                    PhLog.i(TAG, " sco closed");
                    scoConnectedHeadset(device, false);
                }
            }
        }
    };

    public static class ProxyNotConnectedException extends Exception {

    }

    public static class NoSuchDeviceException extends Exception {
        public NoSuchDeviceException(String msg) {
            super(msg);
        }
    }

}
