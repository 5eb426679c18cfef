/*
 * Checks the container's keyed tracks and its byte ring generator. In the first test, a track
 * delivers each put item to its registered consumer, to listeners on its key and to any linked
 * track. The container is built on an executor that runs each task on the calling thread, so every
 * list is filled before put returns. The second test pushes bytes into an eight-byte generator and
 * records the window that each attached reader sees.
 */
package com.samsung.phoebus.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContainerTest {

    @Test
    public void tracksForwardItemsToConsumersListenersAndLinks() {
        Container container = new Container(Runnable::run);
        Key<String> words = new Key<>("words", String.class), copy = new Key<>("copy", String.class);
        List<String> direct = new ArrayList<>(), heard = new ArrayList<>(), linked = new ArrayList<>();
        Track<String> track = container.generateTrack(words, direct::add);
        container.listen(words, heard::add);
        container.listen(copy, linked::add); // no track yet: dropped
        Track<String> copyTrack = container.getOrGenerateTrack(copy);
        assertSame(copyTrack, container.getOrGenerateTrack(copy));
        copyTrack.register(linked::add);
        track.link(copyTrack);

        track.put("hello");
        assertEquals(List.of("hello"), direct);
        assertEquals(List.of("hello"), heard);
        // linked holds one copy only: the listener added before the copy track existed never
        // fires, and the item arrives through the link to the consumer registered on the copy
        // track.
        assertEquals(List.of("hello"), linked);
        assertEquals(2, container.trackCount());
        assertEquals(0, container.dumpTracks().size());
        // A fresh key with the same name and type finds nothing, so track lookup goes by the key
        // instance rather than by its name.
        assertNull(container.getTrack(new Key<>("words", String.class)));
    }

    @Test
    public void generatorBroadcastsPushedBytesThroughTheRing() {
        Generator generator = Generator.create(8);
        List<String> seen = new ArrayList<>();
        generator.attach(reader -> {
            // Read back the last two bytes by absolute position, as one little-endian sample.
            ShortBuffer shorts = ShortBuffer.allocate(1);
            reader.slice(reader.limit() - 2, reader.limit()).get(reader.limit() - 2, 2, shorts);
            seen.add(reader.position() + "-" + reader.limit() + ":" + shorts.get(0));
        });
        generator.push(ByteBuffer.wrap(new byte[]{1, 2, 3, 4, 5, 6}));
        generator.push(ByteBuffer.wrap(new byte[]{0, 1, 0, 2}));
        generator.push(ByteBuffer.allocate(0));
        // Worked values: after the first push the window runs 0 to 6, and the last bytes 5, 6 give
        // 5 + 6*256 = 1541. After the second push the window ends at 10 and starts eight bytes
        // back at 2, and the bytes 0, 2 give 2*256 = 512. The empty push adds no entry.
        assertEquals(List.of("0-6:1541", "2-10:512"), seen);
    }
}
