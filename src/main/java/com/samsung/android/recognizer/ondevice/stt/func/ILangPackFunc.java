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

/**
 * Language-pack operations used by on-device recognition. Most methods may block on a remote call
 * and so can throw RemoteException, InterruptedException or TimeoutException.
 */
public interface ILangPackFunc {
    /**
     * Never returns null: a no-op implementation whose lookups return null and whose censor filter
     * call reports false, for callers that need an instance when no pack is bound.
     */
    @NonNull
    static ILangPackFunc getDummyFunc() {
        return new ILangPackFunc() {
            @Override
            public void prepare(@NonNull Context context, @NonNull String str) {
            }

            @Nullable
            @Override
            public Uri getAsrModels(long which) {
                return null;
            }

            @Nullable
            @Override
            public InputStream openAsrModels(long which) {
                return null;
            }

            @Nullable
            @Override
            public AssetFileDescriptor openNLEpdRes(long which) {
                return null;
            }

            @Override
            public boolean setCensorFilter(boolean on, long which) {
                return false;
            }

            // Returns null, so callers of the dummy get no recognition data.
            @Override
            public SttData getAsrData(OnDeviceASRResponse onDeviceASRResponse, boolean endOfRecognition, long language) {
                return null;
            }
        };
    }

    void prepare(@NonNull Context context, @NonNull String str);

    Uri getAsrModels(long j) throws RemoteException, InterruptedException, TimeoutException;

    InputStream openAsrModels(long j) throws RemoteException, IOException, InterruptedException, TimeoutException;

    AssetFileDescriptor openNLEpdRes(long j) throws RemoteException, InterruptedException;

    boolean setCensorFilter(boolean z, long j) throws RemoteException, InterruptedException, TimeoutException;

    SttData getAsrData(OnDeviceASRResponse onDeviceASRResponse, boolean z, long j) throws RemoteException, InterruptedException, TimeoutException, JSONException;

    /**
     * Unlike the other overloads this one does not delegate: any implementation that doesn't
     * override it throws UnsupportedOperationException.
     */
    default SttData getAsrData(OnDeviceASRResponse onDeviceASRResponse, boolean z, long j, SttConfiguration sttConfiguration) throws RemoteException, InterruptedException, TimeoutException, JSONException {
        throw new UnsupportedOperationException("This method is not implemented.");
    }

    /**
     * Ignores configuration and contacts by default and falls back to the three-argument form, so
     * both may be null.
     */
    default SttData getAsrData(OnDeviceASRResponse response, boolean endOfRecognition, long count, @Nullable SttConfiguration configuration, @Nullable Map<String, Set<String>> contacts) throws RemoteException, InterruptedException, TimeoutException, JSONException {
        return getAsrData(response, endOfRecognition, count);
    }

    /**
     * Drops profilePath by default and passes on to the five-argument form, which in turn reaches
     * the three-argument one.
     */
    default SttData getAsrData(OnDeviceASRResponse response, boolean endOfRecognition, long count, @Nullable SttConfiguration configuration, @Nullable Map<String, Set<String>> contacts, String profilePath) throws RemoteException, InterruptedException, TimeoutException, JSONException {
        return getAsrData(response, endOfRecognition, count, configuration, contacts);
    }
}
