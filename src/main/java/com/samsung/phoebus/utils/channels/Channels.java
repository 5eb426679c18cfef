/*
 * Hands a one-way byte pipe from one component to another through an Intent extra. The creating
 * side (newAudioPullRequest or newAudioPushRequest) makes a reliable pipe and keeps one end as an
 * NIO channel. It puts a binder that serves the other end into a Bundle, stored under
 * EXTRA_BUNDLE_BINDER, with the binder itself under EXTRA_BINDER. The receiving side
 * (fromAudioPullRequest or fromAudioPushRequest) reads that Bundle back, asks the provider for the
 * descriptor through getFd and wraps it in the opposite direction. A pull pair therefore gives the
 * creator a reader and the receiver a writer, and a push pair does the reverse.
 */
package com.samsung.phoebus.utils.channels;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.samsung.phoebus.track.ICueChangedListener;
import com.samsung.phoebus.track.IMultiTrackProvider;
import com.samsung.phoebus.utils.LogDog;

import java.io.IOException;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

public class Channels {
    public static final String EXTRA_BINDER = "DataStreamBinder";
    public static final String EXTRA_BUNDLE_BINDER = "DETAILS_META_DATA";
    private static final String TAG = "Channels";

    /**
     * create Writable bytes channel to communicate
     *
     * @param intent convey the pipe for writable channel
     * @return return writable pipe
     * @throws RemoteException
     */
    public static WritableByteChannel fromAudioPullRequest(Intent intent) throws RemoteException {
        return fromAudioPullRequest(intent, new Bundle());
    }

    public static WritableByteChannel fromAudioPullRequest(Intent intent, Bundle dest) throws RemoteException {
        // Each of the three checks below throws IllegalArgumentException rather than returning
        // null, so a caller gets a channel only when the Intent carries a Bundle with a binder
        // that asInterface turns into a provider.
        Bundle bundle = intent.getBundleExtra(EXTRA_BUNDLE_BINDER);
        if (null == bundle) {
            throw new IllegalArgumentException("no bundle for communication");
        }
        IBinder pipe = bundle.getBinder(EXTRA_BINDER);
        if (null == pipe) {
            throw new IllegalArgumentException("no pipe for communication");
        }
        IMultiTrackProvider provider = IMultiTrackProvider.Stub.asInterface(pipe);
        if (null == provider) {
            throw new IllegalArgumentException("not matched pipe for communication");
        }

        // getFd is a binder call and may throw RemoteException; the AutoCloseOutputStream closes
        // the descriptor when the returned channel is closed, so the caller must close the channel
        // to release its pipe end.
        ParcelFileDescriptor pfd = provider.getFd();
        return java.nio.channels.Channels.newChannel(new ParcelFileDescriptor.AutoCloseOutputStream(pfd));
    }

    /**
     * make a read channel
     *
     * @param intent convey the pipe for readable channel
     * @return return readable pipe
     * @throws RemoteException
     */
    public static ReadableByteChannel fromAudioPushRequest(Intent intent) throws RemoteException {

        // Only the Bundle lookup happens here; the binder and provider checks are done by the
        // Bundle overload.
        Bundle bundle = intent.getBundleExtra(EXTRA_BUNDLE_BINDER);
        if (null == bundle) {
            throw new IllegalArgumentException("no bundle for communication");
        }
        return fromAudioPushRequest(bundle);
    }

    public static ReadableByteChannel fromAudioPushRequest(Bundle bundle) throws RemoteException {
        // Passes a null listener, so the four registerListener calls below receive null.
        return fromAudioPushRequest(bundle, null);
    }

    public static ReadableByteChannel fromAudioPushRequest(
            Bundle bundle, ICueChangedListener.Stub listener) throws RemoteException {
        IBinder pipe = bundle.getBinder(EXTRA_BINDER);
        if (null == pipe) {
            throw new IllegalArgumentException("no pipe for communication");
        }
        IMultiTrackProvider provider = IMultiTrackProvider.Stub.asInterface(pipe);
        if (null == provider) {
            throw new IllegalArgumentException("not matched pipe for communication");
        }

        ParcelFileDescriptor pfd = provider.getFd();
        LogDog.i("Channels", "registerListeners");
        // The same listener is registered for four track names, in this order, after the
        // descriptor has been obtained; each is a separate call on the provider and may throw
        // RemoteException.
        provider.registerListener("VADTrack", listener);
        provider.registerListener("WuWTrack", listener);
        provider.registerListener("BOSTrack", listener);
        provider.registerListener("FEEDBACKTrack", listener);

        final ReadableByteChannel reader = java.nio.channels.Channels.newChannel(
                new ParcelFileDescriptor.AutoCloseInputStream(pfd));
        return reader;

    }

    /**
     * create readable bytes channel to communicate.
     *
     * @param intent Intent to convey the pipe for writable channel
     * @return readable channel, or null if the pipe could not be created
     */
    public static ReadableByteChannel newAudioPullRequest(Intent intent) {
        try {
            // pipe[0] is the read end and pipe[1] the write end; the write end goes behind the
            // binder for the receiving side to claim through fromAudioPullRequest, and this side
            // keeps the read end.
            ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createReliablePipe();
            BinderChannel binder = new BinderChannel(pipe[1]);

            // Capacity 1 fits the single binder entry; putExtra replaces any earlier
            // EXTRA_BUNDLE_BINDER extra on the Intent.
            Bundle bundle = new Bundle(1);
            bundle.putBinder(EXTRA_BINDER, binder);
            intent.putExtra(EXTRA_BUNDLE_BINDER, bundle);

            ReadableByteChannel reader = java.nio.channels.Channels.newChannel(
                    new ParcelFileDescriptor.AutoCloseInputStream(pipe[0]));
            return reader;
        } catch (IOException e) {
            // When pipe creation throws IOException, the stack trace is printed and null is
            // returned, so callers must check for null.
            e.printStackTrace();
        }
        return null;
    }


    public static WritableByteChannel newAudioPushRequest(Intent intent) {
        try {
            ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createReliablePipe();
            // Mirror of newAudioPullRequest: the read end goes behind the binder for
            // fromAudioPushRequest, and this side keeps the write end.
            BinderChannel binder = new BinderChannel(pipe[0]);

            Bundle bundle = new Bundle(1);
            bundle.putBinder(EXTRA_BINDER, binder);
            intent.putExtra(EXTRA_BUNDLE_BINDER, bundle);

            WritableByteChannel writer = java.nio.channels.Channels.newChannel(
                    new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]));
            return writer;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Binder implementation for {@link WritableByteChannel}, {@link ReadableByteChannel}
     */
    private static class BinderChannel extends IMultiTrackProvider.Stub {
        /**
         * The pipe end handed to the receiving side; getFd returns this same object on every call.
         */
        private final ParcelFileDescriptor mFileDescriptor;

        private BinderChannel(ParcelFileDescriptor fileDescriptor) {
            mFileDescriptor = fileDescriptor;
        }

        @Override
        public ParcelFileDescriptor getFd() {
            return mFileDescriptor;
        }

        @Override
        public void registerListener(String uri, ICueChangedListener listener) {

        }
    }
}
