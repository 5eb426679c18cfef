/*
 * Holds gRPC header metadata and hands it to every call that uses these credentials, through
 * applyRequestMetadata. Public methods take string names, turn them into ASCII-marshalled keys and
 * delegate to private synchronized overloads, so edits and applies share the instance lock.
 * setMetadata replaces everything, updateMetadata replaces the values of the given keys only, and
 * addMetadata appends another value beside any existing ones.
 */
package com.samsung.android.recognizer.cloudstt;

import android.support.annotation.NonNull;

import com.samsung.phoebus.utils.PhLog;

import io.grpc.CallCredentials;
import io.grpc.Metadata;

import java.util.Map;
import java.util.concurrent.Executor;

public class MetadataCredentials extends CallCredentials {

    private static final String TAG = "MetadataCredentials";
    private final Metadata mMetadata = new Metadata();

    private synchronized void addMetadata(Metadata.Key<String> key, String value) {
        PhLog.d(TAG, "addMetadata: " + key + " = " + value);
        mMetadata.put(key, value);
    }

    private synchronized void clearMetadata() {
        PhLog.d(TAG, "clearMetadata");
        mMetadata.keys().forEach(this::removeMetadata);
    }

    private Metadata.Key<String> getMetaKey(@NonNull String name) {
        // gRPC rejects names ending in "-bin" for the ASCII marshaller, so such a name throws
        // here.
        return Metadata.Key.of(name, Metadata.ASCII_STRING_MARSHALLER);
    }

    private synchronized void removeMetadata(Metadata.Key<String> key) {
        PhLog.d(TAG, "removeMetadata:(" + key + ")");
        // discardAll drops every value under the key. The two-argument overload below drops only
        // one matching value and reports whether it found one.
        mMetadata.discardAll(key);
    }

    private synchronized boolean removeMetadata(Metadata.Key<String> key, String value) {
        boolean rst = mMetadata.remove(key, value);
        PhLog.d(TAG, "removeMetadata:(" + key + ", " + value + ") : " + rst);
        return rst;
    }

    private synchronized void updateMetadata(Metadata.Key<String> key, String value) {
        PhLog.d(TAG, "updateMetadata: " + key + " = " + value);
        // Clearing first leaves the key with exactly one value: if "a" holds x and y, updating it
        // to z leaves only z, whereas addMetadata would leave x, y and z.
        if (mMetadata.containsKey(key)) {
            removeMetadata(key);
        }
        addMetadata(key, value);
    }

    public void addMetadata(@NonNull String name, @NonNull String value) {
        PhLog.d(TAG, "addMetadata: " + name + " = " + value);
        addMetadata(getMetaKey(name), value);
    }

    @Override
    public synchronized void applyRequestMetadata(RequestInfo brief, Executor appExecutor, MetadataApplier metadataApplier) {
        PhLog.d(TAG, "applyRequestMetadata::RequestInfo : " + brief.toString());
        // The applier receives the live Metadata object; the lock keeps edits from running while
        // it is being applied.
        metadataApplier.apply(mMetadata);
    }

    public void removeMetadata(@NonNull String name) {
        PhLog.d(TAG, "removeMetadata: " + name);
        removeMetadata(getMetaKey(name));
    }

    public boolean removeMetadata(@NonNull String name, String value) {
        PhLog.d(TAG, "removeMetadata: " + name + " = " + value);
        return removeMetadata(getMetaKey(name), value);
    }

    public synchronized void setMetadata(@NonNull Map<String, String> map) {
        // Clearing and refilling run under one lock, so applyRequestMetadata cannot run between
        // them and see a half-built set.
        clearMetadata();
        map.forEach(this::addMetadata);
    }

    @Override
    public void thisUsesUnstableApi() {

    }

    public void updateMetadata(@NonNull String name, String value) {
        PhLog.d(TAG, "updateMetadata: " + name + " = " + value);
        updateMetadata(getMetaKey(name), value);
    }

    public synchronized void updateMetadata(@NonNull Map<String, String> map) {
        // Only keys present in the map change; all other entries stay as they were.
        map.forEach(this::updateMetadata);
    }

}
