package com.samsung.android.recognizer.ondevice.stt.func;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.samsung.phoebus.data.SttConfiguration;
import com.samsung.phoebus.recognizer.SttData;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public interface ILangPackFunc {
    /**
     * Builds a new anonymous instance on each call, and its methods do nothing, return null or
     * return false, so callers must handle null models, streams and results.
     */
    @NonNull
    static ILangPackFunc getDummyFunc() {
        return new ILangPackFunc() {
            @Override
            public void prepare(@NonNull Context context, @NonNull String language) {
            }

            @Nullable
            @Override
            public Uri getAsrModels(long bindTimeout) {
                return null;
            }

            @Nullable
            @Override
            public InputStream openAsrModels(long bindTimeout) {
                return null;
            }

            @Nullable
            @Override
            public AssetFileDescriptor openNLEpdRes(long bindTimeout) {
                return null;
            }

            // Always reports false, and the enable flag is ignored.
            @Override
            public boolean setCensorFilter(boolean enable, long bindTimeout) {
                return false;
            }

            // Returns null, and so do the five- and six-argument defaults on this instance,
            // because they end here. The four-argument form still throws, since it is not
            // overridden.
            @Override
            public SttData getAsrData(OnDeviceASRResponse response, boolean isJson, long bindTimeout) {
                return null;
            }
        };
    }

    void prepare(@NonNull Context context, @NonNull String language);

    Uri getAsrModels(long bindTimeout) throws RemoteException, InterruptedException, TimeoutException;

    InputStream openAsrModels(long bindTimeout) throws RemoteException, IOException, InterruptedException, TimeoutException;

    AssetFileDescriptor openNLEpdRes(long bindTimeout) throws RemoteException, InterruptedException;

    boolean setCensorFilter(boolean enable, long bindTimeout) throws RemoteException, InterruptedException, TimeoutException;

    /**
     * Is the form that the five- and six-argument defaults finally call, so overriding it alone
     * covers them.
     */
    SttData getAsrData(OnDeviceASRResponse response, boolean isJson, long bindTimeout) throws RemoteException, InterruptedException, TimeoutException, JSONException;

    /**
     * Throws by default and is not reached by the other defaults, so an implementation that only
     * overrides the three-argument form still fails here.
     */
    default SttData getAsrData(OnDeviceASRResponse response, boolean isJson, long bindTimeout, SttConfiguration sttConfig) throws RemoteException, InterruptedException, TimeoutException, JSONException {
        throw new UnsupportedOperationException("This method is not implemented.");
    }

    /**
     * Ignores the configuration and the labels by default and falls back to the three-argument
     * form, so both may be null.
     */
    default SttData getAsrData(OnDeviceASRResponse response, boolean isJson, long bindTimeout, @Nullable SttConfiguration sttConfig, @Nullable Map<String, Set<String>> bagOfLabels) throws RemoteException, InterruptedException, TimeoutException, JSONException {
        return getAsrData(response, isJson, bindTimeout);
    }

    /**
     * Drops asrMode by default and passes on to the five-argument form, which in turn reaches
     * the three-argument one.
     */
    default SttData getAsrData(OnDeviceASRResponse response, boolean isJson, long bindTimeout, @Nullable SttConfiguration sttConfig, @Nullable Map<String, Set<String>> bagOfLabels, String asrMode) throws RemoteException, InterruptedException, TimeoutException, JSONException {
        return getAsrData(response, isJson, bindTimeout, sttConfig, bagOfLabels);
    }
}
