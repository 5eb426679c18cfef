/*
 * Specialises PcmDump so that its save directory is the app cache directory, or the parent's
 * choice when no Context is given. Both capture methods drain an AudioReader in a polling loop.
 * They take chunks until the reader reports closed, sleeping 50 ms whenever no chunk is ready.
 * saveAudioBuffer gathers the byte audio in memory and returns it. saveFile writes through the
 * inherited openFile, writeData and closeFile calls and reports whether every chunk could be
 * written.
 */
package com.samsung.phoebus.utils.audio;

import android.content.Context;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.utils.PcmDump;
import com.samsung.phoebus.utils.PhLog;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class InternalPcmDump extends PcmDump {

    private final File mFileSavedPath;
    public InternalPcmDump(Context context) {
        // super.getSaveDirectory() bypasses the override, which at this point would only return
        // this still-unset field.
        mFileSavedPath = context != null? context.getCacheDir() : super.getSaveDirectory();
    }

    @Override
    protected File getSaveDirectory() {
        return mFileSavedPath;
    }

    public File getFilePath(){
        // Adds the same "Phoebus" subfolder that TtsUriUtil uses under the cache directory.
        return new File(this.getSaveDirectory(), "Phoebus/");
    }

    public byte[] saveAudioBuffer(AudioReader audioReader) {
        PhLog.d(TAG, "saveAudioBuffer()");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    if (null != audioReader) {
                        while (!audioReader.isClosed()) {
                            AudioChunk audioChunk = audioReader.getChunk();
                            if (audioChunk == null) {
                                // If the chunk is null and the reader is now closed, the loop ends
                                // at once instead of sleeping.
                                if (audioReader.isClosed()) break;
                                try {
                                    Thread.sleep(50);
                                } catch (InterruptedException ex) {
                                    // An interrupt stops the capture, and the bytes gathered so
                                    // far are still returned.
                                    break;
                                }
                            } else {
                                byte[]encoded_audio = audioChunk.getByteAudio();
                                // Only chunks that carry byte audio are kept here. A chunk with
                                // short audio alone adds nothing.
                                if (null != encoded_audio) {
                                    int totalSize = encoded_audio.length;
                                    PhLog.d(TAG, " request encoded :" + encoded_audio.length + "/" + totalSize);
                                    out.write(encoded_audio, 0, totalSize);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception also ends the loop, and the partial buffer is returned rather
                    // than discarded.
                    PhLog.e(TAG, e.getMessage());
                }
        return out.toByteArray();
    }

    public boolean saveFile(AudioReader audioReader, String path) {
        boolean result = true;
        // With a null reader no file is opened and the method returns true.
        if (null != audioReader) {
            openFile(path);
            try {
                while (!audioReader.isClosed()) {
                    AudioChunk audioChunk = audioReader.getChunk();
                    if (audioChunk == null) {
                        if (audioReader.isClosed()) break;
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException ex) {
                            PhLog.e(TAG, ex.getMessage());
                            result = false;
                            break;
                        }
                    } else {
                        byte[]encoded_audio = audioChunk.getByteAudio();
                        if (null != encoded_audio) {
                            int totalSize = encoded_audio.length;
                            PhLog.d(TAG, "getByteAudio request encoded :" + encoded_audio.length + "/" + totalSize);
                            writeData(encoded_audio, 0, encoded_audio.length);
                        } else {
                            // A chunk without byte audio falls back to its 16-bit samples, which
                            // are written through the short overload.
                            short raw_audio[] = audioChunk.getShortAudio();
                            if (null != raw_audio) {
                                int totalSize = raw_audio.length;
                                PhLog.d(TAG, "getShortAudio request encoded :" + raw_audio.length + "/" + totalSize);
                                writeData(raw_audio, raw_audio.length);
                            } else {
                                PhLog.e(TAG, "encoded_audio, raw_audio are null");
                                // The failure is recorded but the loop goes on, so later chunks
                                // are still written.
                                result = false;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                PhLog.e(TAG, e.getMessage());
                result = false;
            }
            // Reached after a normal exit, a break or a caught exception, so the file opened above
            // is closed on each of these paths.
            closeFile();
        }
        return result;
    }
}
