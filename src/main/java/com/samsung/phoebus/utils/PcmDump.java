/*
 * Records raw 16-bit PCM into one file at a time. openFile closes any open file and creates the
 * new one, writeData appends bytes while a file is open, and closeFile ends it. The stream is
 * shared, so each method that touches it is synchronized, and writes made with no open file are
 * dropped.
 */
package com.samsung.phoebus.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes raw 16-bit PCM to a file, for checking what was recorded or sent.
 */
public class PcmDump {

    protected static final String TAG = "PcmDump";

    private OutputStream mOut;

    /**
     * The default save folder: external storage.
     */
    protected File getSaveDirectory() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * Opens name in the "Phoebus/" folder of the save folder.
     */
    public void openFile(String name) {
        openFile(new File(getSaveDirectory(), GlobalConstant.PCM_PATH), name);
    }

    public synchronized void openFile(File dir, String name) {
        // Closing first means a reopen never leaves the previous stream open.
        closeFile();
        File file = new File(dir, name);
        try {
            // The result of mkdirs is ignored; if the folder cannot be made, the FileOutputStream
            // constructor fails, the error is logged and mOut stays null.
            dir.mkdirs();
            mOut = new FileOutputStream(file);
            PhLog.d(TAG, "openFile " + file);
        } catch (IOException e) {
            PhLog.e(TAG, "openFile " + file + " : " + e.getMessage());
        }
    }

    public void writeData(short[] data) {
        writeData(data, data.length);
    }

    /**
     * Writes the first len samples, little-endian.
     */
    public void writeData(short[] data, int len) {
        // Each sample becomes two bytes, low byte first: 0x1234 is written as 0x34 then 0x12.
        byte[] bytes = new byte[len * 2];
        for (int i = 0; i < len; i++) {
            bytes[2 * i] = (byte) data[i];
            bytes[2 * i + 1] = (byte) (data[i] >> 8);
        }
        writeData(bytes, 0, bytes.length);
    }

    public synchronized void writeData(byte[] data, int off, int len) {
        if (mOut == null) {
            return;
        }
        try {
            mOut.write(data, off, len);
        } catch (IOException e) {
            PhLog.e(TAG, "writeData : " + e.getMessage());
        }
    }

    public synchronized void closeFile() {
        if (mOut == null) {
            return;
        }
        try {
            mOut.close();
        } catch (IOException e) {
            PhLog.e(TAG, "closeFile : " + e.getMessage());
        }
        // Cleared even when close throws, so later writes are dropped and the next open starts
        // fresh.
        mOut = null;
    }
}
