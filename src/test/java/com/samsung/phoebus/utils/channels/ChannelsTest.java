/*
 * Checks that an intent can carry a byte pipe between two sides. For a push request the creator
 * keeps the writable end and the receiver takes the readable end from the intent. A pull request
 * reverses the ends, and an intent without a pipe is refused.
 */
package com.samsung.phoebus.utils.channels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {

    /**
     * Sends one message, closes the writer so the reader sees end of stream, then reads until read
     * returns -1 and returns the bytes gathered; without the close the read loop would not end.
     */
    private static byte[] pass(WritableByteChannel writer, ReadableByteChannel reader) throws Exception {
        writer.write(ByteBuffer.wrap("pcm bytes".getBytes()));
        writer.close();
        ByteBuffer got = ByteBuffer.allocate(64);
        while (reader.read(got) >= 0) { }
        reader.close();
        byte[] out = new byte[got.position()];
        got.flip();
        got.get(out);
        return out;
    }

    @Test
    public void bytesCrossThePipeBothWays() throws Exception {
        Intent push = new Intent("push");
        WritableByteChannel writer = Channels.newAudioPushRequest(push);
        assertArrayEquals("pcm bytes".getBytes(), pass(writer, Channels.fromAudioPushRequest(push)));

        Intent pull = new Intent("pull");
        ReadableByteChannel reader = Channels.newAudioPullRequest(pull);
        assertArrayEquals("pcm bytes".getBytes(), pass(Channels.fromAudioPullRequest(pull), reader));
    }

    @Test
    public void intentWithoutPipeIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> Channels.fromAudioPullRequest(new Intent()));
        // A bundle under the binder key that holds no binder still yields the no-pipe error.
        Intent noBinder = new Intent().putExtra(Channels.EXTRA_BUNDLE_BINDER, new Bundle());
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> Channels.fromAudioPushRequest(noBinder));
        assertEquals("no pipe for communication", e.getMessage());
    }
}
