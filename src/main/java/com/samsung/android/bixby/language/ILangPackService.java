/*
 * Binder plumbing for this interface: Stub turns incoming transactions into calls on a local
 * implementation, and Proxy turns calls into transactions on a remote binder. Clients get an
 * instance from Stub.asInterface, which hands back the object itself when it lives in the same
 * process. Each call writes the interface token and then its arguments in a fixed order, and the
 * Stub reads them back in that same order. The Stub replies with a no-exception header followed by
 * the result. Nullable Uri and AssetFileDescriptor results travel behind a leading int flag, as
 * writeParcelable describes.
 */
package com.samsung.android.bixby.language;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.Map;

/**
 * Binder interface of a language pack: its ASR model (as a Uri or a file descriptor) and the
 * post-processing of recognizer results. Both sides must agree on the descriptor string and the
 * transaction codes below.
 */
public interface ILangPackService extends IInterface {
   Uri getAsrModelsUri(String callerPackage) throws RemoteException;

   Uri getAsrModels() throws RemoteException;

   AssetFileDescriptor getAsrModelsFD() throws RemoteException;

   String getItn(String text) throws RemoteException;

   String asrPostProcessJsonWithExtra(String asrJson, String extraJson) throws RemoteException;

   /**
    * bagOfLabels travels through Parcel.writeMap and comes back as a HashMap, so its keys and
    * values must be types that Parcel can write.
    */
   String asrPostProcessJsonWithRejection(String asrJson, String extraJson, Map bagOfLabels) throws RemoteException;

   /**
    * The boolean travels as an int: 1 for true and 0 for false.
    */
   boolean setOptBool(String key, boolean value) throws RemoteException;

   public abstract static class Stub extends Binder implements ILangPackService {
      /**
       * Serves both as the interface token that onTransact enforces and as the key that
       * queryLocalInterface looks up, so a mismatch on either side breaks every call.
       */
      private static final String DESCRIPTOR = "com.samsung.android.bixby.language.ILangPackService";
      /**
       * Codes run 1 to 7 without gaps, and setOptBool is the highest. The range check in
       * onTransact and its default branch both depend on that, so a new code needs the range
       * widened and its own case.
       */
      static final int TRANSACTION_getAsrModelsUri = 1;
      static final int TRANSACTION_getAsrModels = 2;
      static final int TRANSACTION_getAsrModelsFD = 3;
      static final int TRANSACTION_getItn = 4;
      static final int TRANSACTION_asrPostProcessJsonWithExtra = 5;
      static final int TRANSACTION_asrPostProcessJsonWithRejection = 6;
      static final int TRANSACTION_setOptBool = 7;

      /**
       * Registering this object under DESCRIPTOR lets queryLocalInterface find it in the same
       * process, so asInterface can skip the Proxy.
       */
      public Stub() {
         this.attachInterface(this, DESCRIPTOR);
      }

      /**
       * A null binder gives null. A local Stub is returned as is, with no parceling. Any other
       * binder is wrapped in a new Proxy on every call.
       */
      public static ILangPackService asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         }
         IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
         return localInterface instanceof ILangPackService ? (ILangPackService) localInterface : new Proxy(binder);
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Answers the framework's interface query with the descriptor, without reading any
         // arguments.
         if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
         }
         // Codes outside 1..7 go to Binder's own handling, before any token is read.
         if (code < TRANSACTION_getAsrModelsUri || code > TRANSACTION_setOptBool) {
            return super.onTransact(code, data, reply, flags);
         }
         // Reads the token that Proxy.call wrote first, and rejects the call when it names another
         // interface.
         data.enforceInterface(DESCRIPTOR);
         switch (code) {
            case TRANSACTION_getAsrModelsUri: {
               Uri uri = this.getAsrModelsUri(data.readString());
               // The header has to precede the result, because Proxy.call reads it with
               // readException before reading any value.
               reply.writeNoException();
               // A null Uri is sent as a single 0, and no writer runs.
               writeParcelable(reply, uri == null ? null : p -> Uri.writeToParcel(p, uri));
               return true;
            }
            case TRANSACTION_getAsrModels: {
               Uri uri = this.getAsrModels();
               reply.writeNoException();
               writeParcelable(reply, uri == null ? null : p -> Uri.writeToParcel(p, uri));
               return true;
            }
            case TRANSACTION_getAsrModelsFD: {
               AssetFileDescriptor fd = this.getAsrModelsFD();
               reply.writeNoException();
               // The descriptor may be released once it is written.
               writeParcelable(reply, fd == null ? null : p -> fd.writeToParcel(p, Parcelable.PARCELABLE_WRITE_RETURN_VALUE));
               return true;
            }
            case TRANSACTION_getItn: {
               String result = this.getItn(data.readString());
               reply.writeNoException();
               reply.writeString(result);
               return true;
            }
            case TRANSACTION_asrPostProcessJsonWithExtra: {
               String result = this.asrPostProcessJsonWithExtra(data.readString(), data.readString());
               reply.writeNoException();
               reply.writeString(result);
               return true;
            }
            case TRANSACTION_asrPostProcessJsonWithRejection: {
               String asrJson = data.readString();
               String extraJson = data.readString();
               // The stub class's loader is used to resolve any Parcelable values inside the map.
               Map bagOfLabels = data.readHashMap(getClass().getClassLoader());
               String result = this.asrPostProcessJsonWithRejection(asrJson, extraJson, bagOfLabels);
               reply.writeNoException();
               reply.writeString(result);
               return true;
            }
            // Only code 7 reaches this branch, because the range check has already filtered every
            // other value.
            default: {
               String key = data.readString();
               // Any nonzero int reads as true, not only 1.
               boolean result = this.setOptBool(key, data.readInt() != 0);
               reply.writeNoException();
               reply.writeInt(result ? 1 : 0);
               return true;
            }
         }
      }

      /**
       * A leading int of 0 means null, 1 that the object follows.
       */
      private static void writeParcelable(Parcel reply, java.util.function.Consumer<Parcel> writer) {
         // Callers pass null instead of a writer when the value itself is null, so a writer never
         // runs on a null object.
         if (writer == null) {
            reply.writeInt(0);
         } else {
            reply.writeInt(1);
            writer.accept(reply);
         }
      }

      /**
       * Every method obtains a data parcel and recycles its parcels in a finally block, including
       * when the remote side throws.
       */
      private static class Proxy implements ILangPackService {
         private final IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         /**
          * Writes the interface token and the arguments, runs the transaction and rethrows any
          * exception the remote side recorded; the caller reads the result and recycles both.
          */
         private Parcel call(int code, Parcel data, java.util.function.Consumer<Parcel> args) throws RemoteException {
            Parcel reply = Parcel.obtain();
            // The token goes first so that enforceInterface on the Stub side reads it before the
            // arguments.
            data.writeInterfaceToken(DESCRIPTOR);
            args.accept(data);
            // Flags of 0 make the call synchronous, so the reply is filled when transact returns.
            this.mRemote.transact(code, data, reply, 0);
            // Rethrows the exception that the Stub recorded. Otherwise it consumes the
            // no-exception header, which leaves the result next in the reply.
            reply.readException();
            return reply;
         }

         private Uri readUri(int code, java.util.function.Consumer<Parcel> args) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = null;
            try {
               reply = call(code, data, args);
               // Reads the 0/1 flag, then the Uri only when the flag is set.
               return reply.readInt() != 0 ? Uri.CREATOR.createFromParcel(reply) : null;
            } finally {
               // reply stays null when call threw, so this method recycles only the parcel it
               // actually received.
               if (reply != null) reply.recycle();
               data.recycle();
            }
         }

         private String readString(int code, java.util.function.Consumer<Parcel> args) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = null;
            try {
               reply = call(code, data, args);
               return reply.readString();
            } finally {
               if (reply != null) reply.recycle();
               data.recycle();
            }
         }

         public Uri getAsrModelsUri(String callerPackage) throws RemoteException {
            return readUri(Stub.TRANSACTION_getAsrModelsUri, p -> p.writeString(callerPackage));
         }

         public Uri getAsrModels() throws RemoteException {
            // The empty writer adds nothing after the token, because this transaction takes no
            // arguments.
            return readUri(Stub.TRANSACTION_getAsrModels, p -> { });
         }

         public AssetFileDescriptor getAsrModelsFD() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = null;
            try {
               reply = call(Stub.TRANSACTION_getAsrModelsFD, data, p -> { });
               // Same flag-then-object layout as readUri, decoded with
               // AssetFileDescriptor.CREATOR.
               return reply.readInt() != 0 ? AssetFileDescriptor.CREATOR.createFromParcel(reply) : null;
            } finally {
               if (reply != null) reply.recycle();
               data.recycle();
            }
         }

         public String getItn(String text) throws RemoteException {
            return readString(Stub.TRANSACTION_getItn, p -> p.writeString(text));
         }

         public String asrPostProcessJsonWithExtra(String asrJson, String extraJson) throws RemoteException {
            return readString(Stub.TRANSACTION_asrPostProcessJsonWithExtra, p -> {
               p.writeString(asrJson);
               p.writeString(extraJson);
            });
         }

         public String asrPostProcessJsonWithRejection(String asrJson, String extraJson, Map bagOfLabels) throws RemoteException {
            return readString(Stub.TRANSACTION_asrPostProcessJsonWithRejection, p -> {
               p.writeString(asrJson);
               p.writeString(extraJson);
               // The map goes last, matching the Stub's read order: two strings, then readHashMap.
               p.writeMap(bagOfLabels);
            });
         }

         public boolean setOptBool(String key, boolean value) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = null;
            try {
               reply = call(Stub.TRANSACTION_setOptBool, data, p -> {
                  p.writeString(key);
                  p.writeInt(value ? 1 : 0);
               });
               // The Stub writes 1 or 0, and any nonzero value counts as true.
               return reply.readInt() != 0;
            } finally {
               if (reply != null) reply.recycle();
               data.recycle();
            }
         }
      }
   }
}
