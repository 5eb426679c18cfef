/*
 * Sends a Bundle request through IUtteranceProvider's generated proxy and stub over a real Parcel
 * transaction, and gets back a ParcelFileDescriptor for a file it wrote. The stub opens the named
 * file read-only and returns null for a null bundle.
 */
package com.samsung.android.bixby.wakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class IUtteranceProviderTest {
    @Test
    public void proxyAndStubCarryTheRequestAndTheDescriptor() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        Files.write(new File(dir, "hello.pcm").toPath(), new byte[]{1, 2, 3});
        // Returns null for a null bundle; any error opening the file is rethrown as a
        // RemoteException.
        IUtteranceProvider.Stub provider = new IUtteranceProvider.Stub() {
            @Override
            public ParcelFileDescriptor getFd(Bundle bundle) throws RemoteException {
                if (bundle == null) {
                    return null;
                }
                try {
                    return ParcelFileDescriptor.open(new File(dir, bundle.getString("name")), ParcelFileDescriptor.MODE_READ_ONLY);
                } catch (Exception e) {
                    throw new RemoteException(e.toString());
                }
            }
        };
        // a binder with no local interface, as another process's would be
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Forwards the raw parcels to the stub, so the stub's own unmarshalling and reply
                // writing are exercised.
                return provider.transact(code, data, reply, flags);
            }
        };
        // This Binder has no attached local interface, so asInterface returns the proxy rather
        // than the stub itself.
        IUtteranceProvider proxy = IUtteranceProvider.Stub.asInterface(remote);

        Bundle request = new Bundle();
        request.putString("name", "hello.pcm");
        // Three bytes were written, so exactly three must come back through the received
        // descriptor.
        try (FileInputStream in = new FileInputStream(proxy.getFd(request).getFileDescriptor())) {
            assertEquals(3, in.readAllBytes().length);
        }
        // A null bundle must survive the round trip and produce a null descriptor.
        assertNull(proxy.getFd(null));
    }
}
