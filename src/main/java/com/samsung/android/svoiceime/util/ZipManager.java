/*
 * Extracts files from a zip archive into one flat directory, and packs single files into a new zip
 * archive. Extraction starts at a public entry point that first makes sure the target directory
 * exists. A private loop then walks each entry, copies the matching files out one by one and
 * collects the written files. Any failure yields an empty array, even though files written before
 * it stay on disk. Packing writes each non-directory input as a top-level entry under its bare
 * file name and can delete each input once it has been copied.
 */
package com.samsung.android.svoiceime.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.samsung.android.util.SemLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipManager {
    /**
     * Size of the copy buffer used both when extracting and when packing; each read moves at most
     * this many bytes.
     */
    private static final int BUFFER_SIZE = 1024;
    private static String TAG = "ZipManager";

    /**
     * Opens the archive file and hands it to the stream overload, closing the file stream whether
     * that returns or throws. An open or read failure, including a missing file, is logged and
     * reported as false instead of thrown.
     */
    private static boolean unzipAfterCheckingDirectory(File sourceFile, File targetDirectory, String filter, List<File> list) {
        try {
            InputStream inputStream = new FileInputStream(sourceFile);
            try {
                boolean unzipAfterCheckingDirectory = unzipAfterCheckingDirectory(inputStream, targetDirectory, filter, list);
                inputStream.close();
                return unzipAfterCheckingDirectory;
            } catch (Throwable error) {
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
        } catch (IOException e) {
            SemLog.secE(TAG, e.getMessage());
            return false;
        }
    }

    /**
     * Walks the entries in order and extracts each non-directory entry whose name starts with
     * filter; an empty filter matches every name, because every string starts with the empty
     * string. Returns true only when the entry list is exhausted. An exception leaves the files
     * extracted so far on disk and in list. Closing the ZipInputStream also closes the stream
     * passed in.
     */
    private static boolean unzipAfterCheckingDirectory(InputStream inputStream, File targetDirectory, String filter, List<File> list) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
        boolean completed = false;
        try {
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    completed = true;
                    break;
                }
                String name = nextEntry.getName();
                Log.d(TAG, "zeName : " + name);
                // Directory entries are skipped rather than recreated, since getUnzippedFile drops
                // the folder part of every name anyway.
                if (!nextEntry.isDirectory() && name.startsWith(filter)) {
                    File unzippedFile = getUnzippedFile(targetDirectory, zipInputStream, name);
                    if (unzippedFile == null) {
                        break;
                    }
                    list.add(unzippedFile);
                    Log.d(TAG, "complete to unzip : " + unzippedFile.getAbsolutePath());
                }
            }
        } catch (Throwable error) {
            try {
                zipInputStream.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        zipInputStream.close();
        return completed;
    }

    /**
     * Returns true if file is already a directory, otherwise tries to create it with any missing
     * parents; callers treat false as an unusable target and return an empty result.
     */
    private static boolean makeDirectory(File file) {
        if (file.isDirectory()) {
            return true;
        }
        return file.mkdirs();
    }

    /**
     * The archive path is built by plain concatenation, so targetDirectoryPath must end with a
     * separator: "/sdcard/x/" plus "a.zip" gives "/sdcard/x/a.zip", while "/sdcard/x" would give
     * "/sdcard/xa.zip". The archive is extracted into that same directory, and the array of
     * extracted files is discarded.
     */
    public static void unZipFiles(String inputFileName, String targetDirectoryPath) {
        unzipSpecificFiles(new File(targetDirectoryPath + inputFileName), "", new File(targetDirectoryPath));
    }

    @NonNull
    public static File[] unZipFiles(InputStream inputStream, File targetDirectory) {
        File[] emptyFiles = new File[0];
        List unzippedFiles = new ArrayList();
        try {
            if (!makeDirectory(targetDirectory)) {
                return emptyFiles;
            }
            if (!unzipAfterCheckingDirectory(inputStream, targetDirectory, "", unzippedFiles)) {
                return emptyFiles;
            }
            return (File[]) unzippedFiles.toArray(new File[unzippedFiles.size()]);
        } catch (IOException e) {
            SemLog.secE(TAG, e.getMessage());
            return emptyFiles;
        }
    }

    @Nullable
    private static File getUnzippedFile(File targetDirectory, ZipInputStream zipInputStream, String targetFileName) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        File file = new File(targetDirectory, targetFileName.substring(targetFileName.lastIndexOf(File.separator) + 1));
        FileOutputStream fileOutputStream = new FileOutputStream(file, false);
        try {
            while (true) {
                int read = zipInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            zipInputStream.closeEntry();
        } catch (Throwable error) {
            try {
                fileOutputStream.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        fileOutputStream.close();
        return file;
    }

    @NonNull
    public static File[] unzipSpecificFiles(File sourceFile, String filter, File targetDirectory) {
        File[] emptyFiles = new File[0];
        List unzippedFiles = new ArrayList();
        if (!makeDirectory(targetDirectory)) {
            return emptyFiles;
        }
        if (!unzipAfterCheckingDirectory(sourceFile, targetDirectory, filter, unzippedFiles)) {
            return emptyFiles;
        }
        return (File[]) unzippedFiles.toArray(new File[unzippedFiles.size()]);
    }

    /**
     * Convenience overload that keeps the input files.
     */
    public static File zipFiles(String zipFileName, File... filesToZip) {
        return zipFiles(false, zipFileName, filesToZip);
    }

    /**
     * Builds a new archive at zipFileName, truncating any file already there. A failure on one
     * input is logged and the loop moves on, so the archive may hold fewer entries than inputs.
     * The same File is returned whether or not writing succeeded, so the return value does not
     * show failure.
     */
    public static File zipFiles(boolean deleteOriginals, String zipFileName, File... filesToZip) {
        File file = new File(zipFileName);
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(file));
            try {
                for (File fileToZip : filesToZip) {
                    if (fileToZip.isDirectory()) {
                        Log.e(TAG, "it is directory, skip add to zip : " + fileToZip.getName());
                    } else {
                        Log.d(TAG, "add to zip : " + fileToZip.getName());
                        try {
                            InputStream fileInputStream = new FileInputStream(fileToZip);
                            try {
                                // Entry names use only getName(), so two inputs with the same name
                                // from different folders produce a duplicate entry and throw,
                                // which the outer catch logs; that file is not deleted.
                                zipOutputStream.putNextEntry(new ZipEntry(fileToZip.getName()));
                                while (true) {
                                    int read = fileInputStream.read(buffer, 0, BUFFER_SIZE);
                                    if (read == -1) {
                                        break;
                                    }
                                    zipOutputStream.write(buffer, 0, read);
                                }
                            } catch (Throwable error) {
                                try {
                                    fileInputStream.close();
                                } catch (Throwable closeError) {
                                    error.addSuppressed(closeError);
                                }
                                throw error;
                            }
                            fileInputStream.close();
                            // Deletion happens only after the whole file was copied into its entry
                            // and its stream closed; an exception skips it through the catch
                            // below.
                            if (deleteOriginals) {
                                fileToZip.delete();
                            }
                        } catch (IOException e) {
                            SemLog.secE(TAG, e.getMessage());
                        }
                    }
                }
            } catch (Throwable error) {
                try {
                    zipOutputStream.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
            zipOutputStream.close();
            return file;
        } catch (Exception e) {
            SemLog.secE(TAG, e.getMessage());
            return file;
        }
    }

    /**
     * Packs the top-level regular files of folder into zipFileName, placed beside the folder in
     * its parent directory. Subfolders are skipped by zipFiles, so nested content is left out, and
     * a folder holding only subfolders yields an archive with no entries. Returns null when folder
     * is not a directory or has no children.
     */
    public static File zipFolder(File folder, String zipFileName) {
        if (folder.isDirectory()) {
            File zipTo = new File(folder.getParent(), zipFileName);
            File[] listFiles = folder.listFiles();
            if (listFiles.length == 0) {
                Log.i(TAG, "There isn't any file, so skip zip");
                return null;
            }
            Log.d(TAG, "zipFolder with file size: " + listFiles.length);
            return zipFiles(zipTo.getPath(), listFiles);
        }
        Log.i(TAG, "it isn't directory, " + folder);
        return null;
    }
}
