/*
 * Each Proxy method writes the interface token and its arguments into a fresh parcel and hands it
 * to call. call performs a blocking transact, rethrows any exception the remote side reported
 * through readException, and always recycles the request parcel; the caller then reads the result
 * and recycles the reply. Stub.onTransact reads the same fields in the same order, runs the
 * method, and writes writeNoException before the result, so both sides must change together. A
 * null Bundle travels as a 0 marker, and a non-null one as 1 followed by its contents.
 */
package com.msc.sa.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the account app's request-service binder interface (com.msc.sa.aidl.ISAService):
 * a client registers a callback (getting a callback id back), asks for an access token under that
 * id, and unregisters. Only the members the app calls; transaction codes in that order.
 */
public interface ISAService extends IInterface {
    String registerCallback(String clientId, String clientSecret, String packageName, ISACallback callback) throws RemoteException;

    boolean requestAccessToken(int requestId, String callbackId, Bundle data) throws RemoteException;

    boolean unregisterCallback(String callbackId) throws RemoteException;

    abstract class Stub extends Binder implements ISAService {
        private static final String DESCRIPTOR = "com.msc.sa.aidl.ISAService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ISAService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISAService ? (ISAService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    String id = registerCallback(data.readString(), data.readString(), data.readString(),
                            ISACallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeString(id);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    int requestId = data.readInt();
                    String callbackId = data.readString();
                    Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    boolean ok = requestAccessToken(requestId, callbackId, bundle);
                    reply.writeNoException();
                    reply.writeInt(ok ? 1 : 0);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean ok = unregisterCallback(data.readString());
                    reply.writeNoException();
                    reply.writeInt(ok ? 1 : 0);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ISAService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } catch (RuntimeException | RemoteException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                return reply;
            }

            public String registerCallback(String clientId, String clientSecret, String packageName, ISACallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(clientId);
                data.writeString(clientSecret);
                data.writeString(packageName);
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                Parcel reply = call(1, data);
                String id = reply.readString();
                reply.recycle();
                return id;
            }

            public boolean requestAccessToken(int requestId, String callbackId, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(requestId);
                data.writeString(callbackId);
                if (bundle != null) {
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                Parcel reply = call(2, data);
                boolean ok = reply.readInt() != 0;
                reply.recycle();
                return ok;
            }

            public boolean unregisterCallback(String callbackId) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(callbackId);
                Parcel reply = call(3, data);
                boolean ok = reply.readInt() != 0;
                reply.recycle();
                return ok;
            }
        }
    }
}
