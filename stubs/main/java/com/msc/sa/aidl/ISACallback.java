/*
 * Marshals each callback as a binder call that does not wait for an answer. Proxy.send writes the
 * interface token, the request id, the success flag as 1 or 0, and a 1 or 0 marker ahead of the
 * optional Bundle, then passes no reply parcel. Stub.onTransact reads the same fields in the same
 * order and picks the method by code 1 to 8. asInterface returns the local object when the binder
 * lives in this process, otherwise a Proxy.
 */
package com.msc.sa.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the account app's callback binder interface (com.msc.sa.aidl.ISACallback): the
 * account service answers each request through one of these methods (request id, success,
 * result Bundle). Transaction codes follow the declaration order, one-way like a callback.
 */
public interface ISACallback extends IInterface {
    void onReceiveAccessToken(int requestId, boolean isSuccess, Bundle resultData) throws RemoteException;

    void onReceiveAuthCode(int requestId, boolean isSuccess, Bundle resultData) throws RemoteException;

    void onReceivePasswordConfirmation(int requestId, boolean isSuccess, Bundle resultData) throws RemoteException;

    void onReceiveChecklistValidation(int requestId, boolean isSuccess, Bundle resultData) throws RemoteException;

    void onReceiveDisclaimerAgreement(int requestId, boolean isSuccess, Bundle resultData) throws RemoteException;

    void onReceiveSCloudAccessToken(int requestId, boolean isSuccess, Bundle resultData) throws RemoteException;

    void onReceiveRubinRequest(int requestId, boolean isSuccess, Bundle resultData) throws RemoteException;

    void onReceiveRLControlFMM(int requestId, boolean isSuccess, Bundle resultData) throws RemoteException;

    abstract class Stub extends Binder implements ISACallback {
        private static final String DESCRIPTOR = "com.msc.sa.aidl.ISACallback";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ISACallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISACallback ? (ISACallback) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < 1 || code > 8) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            int requestId = data.readInt();
            boolean isSuccess = data.readInt() != 0;
            Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            switch (code) {
                case 1: onReceiveAccessToken(requestId, isSuccess, resultData); break;
                case 2: onReceiveAuthCode(requestId, isSuccess, resultData); break;
                case 3: onReceivePasswordConfirmation(requestId, isSuccess, resultData); break;
                case 4: onReceiveChecklistValidation(requestId, isSuccess, resultData); break;
                case 5: onReceiveDisclaimerAgreement(requestId, isSuccess, resultData); break;
                case 6: onReceiveSCloudAccessToken(requestId, isSuccess, resultData); break;
                case 7: onReceiveRubinRequest(requestId, isSuccess, resultData); break;
                default: onReceiveRLControlFMM(requestId, isSuccess, resultData); break;
            }
            return true;
        }

        private static class Proxy implements ISACallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private void send(int code, int requestId, boolean isSuccess, Bundle resultData) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(requestId);
                    data.writeInt(isSuccess ? 1 : 0);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(code, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            public void onReceiveAccessToken(int requestId, boolean isSuccess, Bundle resultData) throws RemoteException {
                send(1, requestId, isSuccess, resultData);
            }

            public void onReceiveAuthCode(int requestId, boolean isSuccess, Bundle resultData) throws RemoteException {
                send(2, requestId, isSuccess, resultData);
            }

            public void onReceivePasswordConfirmation(int requestId, boolean isSuccess, Bundle resultData) throws RemoteException {
                send(3, requestId, isSuccess, resultData);
            }

            public void onReceiveChecklistValidation(int requestId, boolean isSuccess, Bundle resultData) throws RemoteException {
                send(4, requestId, isSuccess, resultData);
            }

            public void onReceiveDisclaimerAgreement(int requestId, boolean isSuccess, Bundle resultData) throws RemoteException {
                send(5, requestId, isSuccess, resultData);
            }

            public void onReceiveSCloudAccessToken(int requestId, boolean isSuccess, Bundle resultData) throws RemoteException {
                send(6, requestId, isSuccess, resultData);
            }

            public void onReceiveRubinRequest(int requestId, boolean isSuccess, Bundle resultData) throws RemoteException {
                send(7, requestId, isSuccess, resultData);
            }

            public void onReceiveRLControlFMM(int requestId, boolean isSuccess, Bundle resultData) throws RemoteException {
                send(8, requestId, isSuccess, resultData);
            }
        }
    }
}
