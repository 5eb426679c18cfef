/*
 * Defines a Binder interface with one cross-process call, getFd, which sends an optional Bundle
 * and returns an optional ParcelFileDescriptor. Stub is the receiving side: onTransact unpacks
 * transaction code 1 and hands the Bundle to the implementation's getFd. Proxy is the calling
 * side: it writes the same layout into a Parcel and sends it through the remote IBinder. Both
 * sides encode a nullable object as an int flag (1 present, 0 absent) followed by the object, so
 * any change must be made on both sides together.
 */
package com.samsung.android.bixby.wakeup;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IUtteranceProvider extends IInterface {
   ParcelFileDescriptor getFd(Bundle bundle) throws RemoteException;

   public abstract static class Stub extends Binder implements IUtteranceProvider {
      private static final String DESCRIPTOR = "com.samsung.android.bixby.wakeup.IUtteranceProvider";

      public Stub() {
         // Registering under the descriptor lets queryLocalInterface in asInterface find this
         // object when the caller is in the same process.
         this.attachInterface(this, "com.samsung.android.bixby.wakeup.IUtteranceProvider");
      }

      public static IUtteranceProvider asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.samsung.android.bixby.wakeup.IUtteranceProvider");
            // A caller in the same process gets the local object and calls it directly, with no
            // parceling; any other binder is wrapped in a Proxy. A null binder yields null.
            return localInterface != null && localInterface instanceof IUtteranceProvider ? (IUtteranceProvider)localInterface : new Proxy(binder);
         }
      }

      public static IUtteranceProvider getDefaultImpl() {
         return Proxy.sDefaultImpl;
      }

      public static boolean setDefaultImpl(IUtteranceProvider impl) {
         // Once a fallback is stored, every later call throws, even one passing null; a null
         // argument before that returns false and stores nothing.
         if (Proxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
         } else if (impl != null) {
            Proxy.sDefaultImpl = impl;
            return true;
         } else {
            return false;
         }
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if (code != 1) {
            // Answering the interface query with the descriptor lets callers check which interface
            // this object implements.
            if (code != INTERFACE_TRANSACTION) {
               return super.onTransact(code, data, reply, flags);
            } else {
               reply.writeString("com.samsung.android.bixby.wakeup.IUtteranceProvider");
               return true;
            }
         } else {
            // This checks the token that Proxy writes with writeInterfaceToken, so a parcel built
            // for another interface is rejected before any field is read.
            data.enforceInterface("com.samsung.android.bixby.wakeup.IUtteranceProvider");
            // A flag of 0 means the caller passed a null Bundle, so getFd receives null.
            ParcelFileDescriptor fd = this.getFd(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            // The no-exception marker must come before the result because Proxy calls
            // readException before it reads the flag.
            reply.writeNoException();
            if (fd != null) {
               reply.writeInt(1);
               // The descriptor may be released after it is written into the reply.
               fd.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
               reply.writeInt(0);
            }

            return true;
         }
      }

      private static class Proxy implements IUtteranceProvider {
         public static IUtteranceProvider sDefaultImpl;
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public ParcelFileDescriptor getFd(Bundle bundle) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            ParcelFileDescriptor result;
            try {
               data.writeInterfaceToken("com.samsung.android.bixby.wakeup.IUtteranceProvider");
               if (bundle != null) {
                  data.writeInt(1);
                  bundle.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // A false result means the remote did not handle code 1. If a default
               // implementation was installed, it answers instead; otherwise the code goes on to
               // read the reply.
               if (!this.mRemote.transact(1, data, reply, 0)) {
                  if (Stub.getDefaultImpl() != null) {
                     result = Stub.getDefaultImpl().getFd(bundle);
                     return result;
                  }
               }

               reply.readException();
               if (reply.readInt() != 0) {
                  result = ParcelFileDescriptor.CREATOR.createFromParcel(reply);
               } else {
                  result = null;
               }
            } finally {
               // Both parcels go back to the pool even when transact or readException throws; the
               // result has already been unparceled at this point.
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public String getInterfaceDescriptor() {
            return "com.samsung.android.bixby.wakeup.IUtteranceProvider";
         }
      }
   }

   public static class Default implements IUtteranceProvider {
      public IBinder asBinder() {
         return null;
      }

      public ParcelFileDescriptor getFd(Bundle bundle) {
         return null;
      }
   }
}
