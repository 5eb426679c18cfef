package com.samsung.phoebus.track;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface a client hands to IMultiTrackProvider.registerListener to follow a cue track.
 * Nothing in the app calls into it, so it declares no calls of its own.
 */
public interface ICueChangedListener extends IInterface {

    abstract class Stub extends Binder implements ICueChangedListener {
        private static final String DESCRIPTOR = "com.samsung.phoebus.track.ICueChangedListener";

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface in the same process
            // returns it directly.
            attachInterface(this, DESCRIPTOR);
        }

        public static ICueChangedListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICueChangedListener) {
                return (ICueChangedListener) local;
            }
            // The interface declares only asBinder, so a lambda that returns the remote binder is
            // a complete implementation.
            return () -> binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
