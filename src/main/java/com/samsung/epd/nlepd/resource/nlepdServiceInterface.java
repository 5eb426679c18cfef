/*
 * Carries one Binder call that returns an AssetFileDescriptor. Stub answers the call in the
 * serving process, and Proxy sends it from a client; both share the descriptor string and reply
 * layout. Callers use Stub.asInterface to get whichever side fits.
 */
package com.samsung.epd.nlepd.resource;

import android.content.res.AssetFileDescriptor;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder interface of a language pack's NL-EPD resource: one call handing back the resource zip
 * as a file descriptor, transaction code 1.
 */
public interface nlepdServiceInterface extends IInterface {
   AssetFileDescriptor getNlepdResFD() throws RemoteException;

   public abstract static class Stub extends Binder implements nlepdServiceInterface {
      /**
       * Interface token: Proxy writes it and onTransact checks it, so both sides must use the same
       * string.
       */
      private static final String DESCRIPTOR = "com.samsung.epd.nlepd.resource.nlepdServiceInterface";

      public Stub() {
         this.attachInterface(this, DESCRIPTOR);
      }

      public static nlepdServiceInterface asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         }
         IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
         // Callers in the same process get the Stub itself and skip marshalling; others get a
         // Proxy around the binder.
         return localInterface instanceof nlepdServiceInterface ? (nlepdServiceInterface) localInterface : new Proxy(binder);
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
         } else if (code != 1) {
            return super.onTransact(code, data, reply, flags);
         }
         // Throws if the caller's token differs, before the service method runs.
         data.enforceInterface(DESCRIPTOR);
         AssetFileDescriptor fd = this.getNlepdResFD();
         reply.writeNoException();
         // Reply layout: an exception header, then 1 followed by the descriptor, or 0 for null;
         // Proxy reads it in this order.
         if (fd != null) {
            reply.writeInt(1);
            // This flag lets the descriptor be closed on the serving side once it is written.
            fd.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
         } else {
            reply.writeInt(0);
         }
         return true;
      }

      private static class Proxy implements nlepdServiceInterface {
         private final IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public AssetFileDescriptor getNlepdResFD() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               this.mRemote.transact(1, data, reply, 0);
               // Rethrows an exception recorded by the serving side instead of reading a result.
               reply.readException();
               return reply.readInt() != 0 ? AssetFileDescriptor.CREATOR.createFromParcel(reply) : null;
            } finally {
               // Done in finally, so both parcels go back to the pool even when the call throws.
               reply.recycle();
               data.recycle();
            }
         }
      }
   }
}
