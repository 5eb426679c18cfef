/*
 * Declares the two calls of a multi-track provider and carries them across processes by Binder. A
 * caller wraps a binder with Stub.asInterface; the Proxy then writes the interface token and the
 * arguments into a Parcel and transacts. On the service side, Stub.onTransact checks the token,
 * reads the arguments in the same order, calls its own implementation and writes the reply. Both
 * sides must agree on the transaction codes and on the order of fields in each parcel.
 */
package com.samsung.phoebus.track;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder interface of a multi-track audio provider: getFd hands out the audio pipe and
 * registerListener subscribes to a named cue track. Written out in the standard AIDL parcel
 * layout, like utils.channels.IByteChannel.
 */
public interface IMultiTrackProvider extends IInterface {
    /**
     * Returns the audio pipe as a file descriptor, or null; a leading int flag in the reply tells
     * the two cases apart.
     */
    ParcelFileDescriptor getFd() throws RemoteException;

    void registerListener(String track, ICueChangedListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IMultiTrackProvider {
        private static final String DESCRIPTOR = "com.samsung.phoebus.track.IMultiTrackProvider";
        /**
         * Transaction codes shared by Proxy and onTransact; numbering starts at 1, the value of
         * IBinder.FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_getFd = 1;
        static final int TRANSACTION_registerListener = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, else a proxy; null only for a
         * null binder.
         */
        public static IMultiTrackProvider asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMultiTrackProvider) {
                return (IMultiTrackProvider) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's interface query with the descriptor, without a token
                // check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getFd:
                    // Fails the call when the parcel's leading token is not this descriptor, so a
                    // caller of another interface cannot reach getFd.
                    data.enforceInterface(DESCRIPTOR);
                    ParcelFileDescriptor fd = getFd();
                    reply.writeNoException();
                    // A 1 flag followed by the descriptor, or a lone 0 for null, is exactly what
                    // Proxy.getFd reads back.
                    if (fd != null) {
                        reply.writeInt(1);
                        // With PARCELABLE_WRITE_RETURN_VALUE the descriptor closes its own copy
                        // once written, since it is handed out as a return value.
                        fd.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_registerListener:
                    data.enforceInterface(DESCRIPTOR);
                    String track = data.readString();
                    // The listener arrives as a raw binder and is wrapped by
                    // ICueChangedListener.Stub.asInterface, so a null binder gives a null
                    // listener.
                    registerListener(track, ICueChangedListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side, used when the binder lives in another process; each call marshals its
         * arguments into a freshly obtained Parcel.
         */
        private static class Proxy implements IMultiTrackProvider {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public ParcelFileDescriptor getFd() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first, because enforceInterface on the service side
                    // reads it before any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getFd, data, reply, 0);
                    // Rethrows an exception the service wrote in place of writeNoException, before
                    // any result is read.
                    reply.readException();
                    // Reads the same flag onTransact writes: 0 means the service returned null.
                    return reply.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // Parcels come from a pool, so both are recycled on every path, including a
                    // thrown exception.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerListener(String track, ICueChangedListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(track);
                    // A null listener is sent as a null binder rather than failing on asBinder.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(TRANSACTION_registerListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
