/*
 * Static helpers for raw audio. They give the sample width of an encoding, convert 16-bit PCM
 * between bytes and shorts, read the tags of AudioAttributes and make a short vibration. No method
 * keeps state.
 */
package com.samsung.phoebus.utils.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.samsung.phoebus.utils.GlobalConstant;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Set;

public class AudioUtils {
    public static int getBytePerSample(int format) {
        // Only ENCODING_PCM_8BIT gives 1 byte. Every other encoding, known or not, counts as 2.
        return (format == AudioFormat.ENCODING_PCM_8BIT)?1:2;
    }

    // AudioAttributes.getTags() is called through reflection
    public static Set<String> getAudioTags(AudioAttributes attr) {
        Set<String> tags = null;
        try {
            Class<?> audioAttributesClass = Class.forName("android.media.AudioAttributes");
            Method getTagsMethod = audioAttributesClass.getMethod("getTags");
            // The unchecked cast relies on getTags returning a Set of strings. On any caught
            // reflection error the method returns null.
            tags = (Set<String>)getTagsMethod.invoke(attr);
        } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return tags;
    }

    public static short[] getShortAudio(byte[] audioData) {
        short[] shortAudio = null;
        if (audioData != null) {
            // Each sample takes two bytes, so an odd trailing byte is dropped: 5 bytes give 2
            // samples.
            int len = audioData.length/2;
            shortAudio = new short[len];

            for (int i = 0; i < len; i++) {
                ByteBuffer bb = ByteBuffer.wrap(audioData, i * 2, 2);
                // Pairs are read low byte first: the bytes 0x34, 0x12 give the short 0x1234.
                bb.order(ByteOrder.LITTLE_ENDIAN);
                shortAudio[i] = bb.getShort();
            }
        }
        return shortAudio;
    }

    public static byte[] toBytes(short[] s) {
        ByteBuffer buffer = ByteBuffer.allocate(s.length * 2);
        // Uses the platform's native order, whereas getShortAudio always reads little-endian.
        buffer.order(ByteOrder.nativeOrder());
        for (short value : s) {
            buffer.putShort(value);
        }
        return buffer.array();
    }

    /**
     * One short buzz; a device without a vibrator stays still.
     */
    public static void makeVibration() {
        Vibrator vibrator = (Vibrator) GlobalConstant.getGlobalContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // The buzz lasts 50 ms at the default amplitude.
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
