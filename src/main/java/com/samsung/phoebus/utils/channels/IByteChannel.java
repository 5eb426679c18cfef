/*
 * Binder interface with one call, getFd, which returns a ParcelFileDescriptor for an optional
 * Bundle argument, in the usual AIDL layout. Stub is the service side, and asInterface hands back
 * the local Stub when the binder lives in this process. Otherwise asInterface wraps the binder in
 * Proxy, which marshals the call as transaction code 1. Both sides share one Parcel layout: the
 * interface token, an int flag of 1 or 0 for whether a Bundle follows, then the Bundle. The reply
 * holds the exception header, the same kind of flag, then the descriptor.
 */
package com.samsung.phoebus.utils.channels;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IByteChannel extends IInterface {
    public ParcelFileDescriptor getFd(Bundle bundle) throws RemoteException;


    public static abstract class Stub extends Binder implements IByteChannel {
        private static final String DESCRIPTOR = "com.samsung.phoebus.utils.channels.IByteChannel";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it for callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IByteChannel asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A non-null binder never yields null here: anything not found locally, including a
            // binder for another interface, is wrapped in a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IByteChannel)) {
                return new Proxy(iBinder);
            }
            return (IByteChannel) queryLocalInterface;
        }

        public static IByteChannel getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Only a second call after a successful one throws; a call with null returns false and
         * leaves the fallback unset, so a later call can still set it.
         */
        public static boolean setDefaultImpl(IByteChannel iByteChannel) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iByteChannel == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iByteChannel;
                return true;
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is getFd, and INTERFACE_TRANSACTION answers with the descriptor string; every
            // other code goes to Binder's default handling.
            if (code != 1) {
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            // Reads the presence flag written by Proxy.getFd and rebuilds the Bundle only when
            // that flag is non-zero.
            ParcelFileDescriptor fd = getFd((data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            if (fd != null) {
                reply.writeInt(1);
                // The descriptor may be closed once it is written to the reply.
                fd.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
                reply.writeInt(0);
            }
            return true;
        }

        private static class Proxy implements IByteChannel {
            public static IByteChannel sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.samsung.phoebus.utils.channels.IByteChannel
            public ParcelFileDescriptor getFd(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The remote reply is read when transact succeeds or when no default is set;
                    // only a false transact with a default installed falls back to the default.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().getFd(bundle);
                } finally {
                    // Both parcels are recycled on every path, including when readException
                    // rethrows a remote exception.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }


    static class Default implements IByteChannel {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.samsung.phoebus.utils.channels.IByteChannel
        public ParcelFileDescriptor getFd(Bundle bundle) {
            return null;
        }
    }
}
