/*
 * Copies files, assets and streams, hashes file contents with MD5, builds paths under the external
 * cache, deletes directory trees and extracts zip archives. Failures are logged and reported as
 * false or an empty value; the buffered copy throws only for a non-positive buffer size. The copy
 * overloads chain downward: file to file opens streams, file streams copy through their channels,
 * and other streams go through a buffer loop. Unzipping passes every entry name through
 * resolveEntry and creates directories before writing files.
 */
package com.samsung.phoebus.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@SuppressLint("NewApi")
public class FileUtil {
    private static final String TAG = "FileUtil";
    /**
     * Returned by both getMd5 methods on failure; getMd5String detects it by its zero length.
     */
    private static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Buffer size in bytes for the two-argument stream copy and for MD5 reading.
     */
    public static final int DEFAULT_READ_SIZE = 4 * 1024;

    /**
     * The asset is opened as a plain InputStream, so the call below resolves to the buffered
     * InputStream overload, not the channel one. Missing parent directories are created first,
     * since FileOutputStream cannot create them.
     */
    public static boolean copyAsset(@NonNull Context context, @NonNull String assetFileName, @NonNull File dstFile) {
        try {
            InputStream in = context.getResources().getAssets().open(assetFileName);
            if(!dstFile.getParentFile().exists()) {
                dstFile.getParentFile().mkdirs();
            }
            return copyFile(in, new FileOutputStream(dstFile));
        } catch(IOException e) {
            PhLog.e(TAG, e.getClass() + "::" + e.getMessage() + ":" + e.getCause());
            return false;
        }
    }
    /**
     * An existing destination is deleted first; only when it is absent are its parent directories
     * created. Any exception, such as a missing source, yields false.
     */
    public static boolean copyFile(File src, File dst) {
        if(dst.exists())
            dst.delete();
        else if(dst.getParentFile() != null)
            dst.getParentFile().mkdirs();

        try (FileInputStream inputStream = new FileInputStream(src);
             FileOutputStream outputStream = new FileOutputStream(dst)) {
            return copyFile(inputStream, outputStream);

        } catch(Exception e) {
            PhLog.e(TAG, e);
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Copies only when the source reports available bytes, so an empty source returns false
     * although nothing failed. Closes out but not in.
     */
    public static boolean copyFile(@NonNull FileInputStream in, @NonNull FileOutputStream out) {
        boolean ret = false;
        try {
            PhLog.d(TAG, "copyFile : START!! in:" + in.available() + ", out:" + out);
            if(in.available() > 0) {
                ret = copyFile(in.getChannel(), out.getChannel());
            }
            PhLog.d(TAG, "copyFile : DONE!! in:" + in.available() + ", out:" + out);
            out.close();
        } catch(IOException e) {
            PhLog.e(TAG, e.getLocalizedMessage());
        }

        return ret;
    }

    public static boolean copyFile(@NonNull InputStream in, @NonNull OutputStream out) {
        return copyFile(in, out, DEFAULT_READ_SIZE);
    }

    /**
     * Writes each chunk as it is read, so the last one may be short; e.g. 10,000 bytes with
     * readSize 4096 go out as 4096, 4096 and 1808. Neither stream is closed, and an IOException
     * returns false after any partial output.
     */
    public static boolean copyFile(@NonNull InputStream in, @NonNull OutputStream out, int readSize) {
        if(readSize <= 0) {
            throw new IllegalArgumentException(readSize + " is not proper read size. readSize should be bigger than 0");
        }
        try {
            byte[] buf = new byte[readSize];
            int len;
            while((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch(IOException e) {
            PhLog.e(TAG, e.getClass() + "::" + e.getMessage() + ":" + e.getCause());
            return false;
        }

        return true;
    }

    /**
     * Starts at position 0 and requests the channel's full size, whatever the current read
     * position.
     */
    public static boolean copyFile(@NonNull FileChannel inChannel, @NonNull FileChannel outChannel) {
        try {
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } catch(IOException e) {
            PhLog.e(TAG, e.getLocalizedMessage());
            return false;
        }

        return true;
    }

    /**
     * FileAlreadyExistsException, raised when the path exists as a non-directory, is swallowed.
     * Other IOExceptions are rethrown unchecked so the method fits a forEach reference, and unzip
     * turns them into false.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createFolder(Path path) {
        try {
            Files.createDirectories(path);
        } catch(FileAlreadyExistsException ignored) {
        } catch(IOException e) {
            throw new RuntimeException("Error processing zip entry '" + path + "': " + e, e);
        }
    }

    /**
     * E.g. base /data/out with entry ../x normalizes to /data/x, fails startsWith and throws,
     * aborting the unzip; dir/../a.txt becomes /data/out/a.txt and passes.
     */
    private static Path resolveEntry(Path dst, String entryName) {
        Path base = dst.toAbsolutePath().normalize();
        Path target = base.resolve(entryName).normalize();
        if(!target.startsWith(base)) {
            throw new RuntimeException("Error processing zip entry '" + entryName + "': outside of " + dst);
        }
        return target;
    }

    /**
     * Files go first, then subdirectories recursively, both in parallel, so dir is empty when its
     * own delete runs. A plain file is deleted directly; delete results are only logged.
     */
    public static void deleteFile(File dir) {
        if(dir.isDirectory()) {
            Stream.of(dir.listFiles()).filter(File::isFile).parallel().forEach(File::delete);
            Stream.of(dir.listFiles()).filter(File::isDirectory).parallel().forEach(FileUtil::deleteFile);
        }
        PhLog.d(TAG, "delete file " + dir + " => " + dir.delete());
    }

    /**
     * Any IOException, such as a missing file, gives EMPTY_BYTES instead of a 16-byte digest.
     */
    public static byte[] getMd5(@NonNull File file) {
        try(FileInputStream inputStream = new FileInputStream(file)) {
            return getMd5(inputStream);
        } catch(IOException e) {
            PhLog.e(TAG, "getMd5 : file is not existed. msg:" + e.getMessage());
        }
        return EMPTY_BYTES;
    }

    /**
     * Reads in DEFAULT_READ_SIZE chunks until read returns no bytes, and leaves the stream open.
     */
    private static byte[] getMd5(InputStream inputStream) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            int numRead;
            byte[] buffer = new byte[DEFAULT_READ_SIZE];
            do {
                numRead = inputStream.read(buffer);
                PhLog.d(TAG, "read : " + numRead);
                if(numRead > 0) {
                    md.update(buffer, 0, numRead);
                }
            } while(numRead > 0);

            return md.digest();

        } catch(NoSuchAlgorithmException | IOException e) {
            PhLog.e(TAG, e.getClass() + "::" + e.getMessage() + " - " + e.getCause());
        }
        return EMPTY_BYTES;
    }


    public static String getMd5EncodedBase64(@NonNull File file) {
        return Base64.encodeToString(getMd5(file), Base64.NO_WRAP);
    }

    /**
     * Signum 1 reads the digest as unsigned, and the hex form drops leading zeros, which %32s
     * restores as spaces that are then turned into zeros; e.g. a digest starting with byte 0x0f
     * gives 31 hex digits, padded to 32 starting "0f".
     */
    public static String getMd5String(@NonNull File file) {
        byte[] arr = getMd5(file);
        if(arr.length == 0) {
            return "";
        }
        String ret = String.format("%32s", new BigInteger(1, arr).toString(16)).replace(' ', '0');
        PhLog.d(TAG, "getMd5String : " + ret);
        return ret;
    }

    /**
     * With a null external cache directory the result is the relative path filename. Only the
     * directory is created, not the file.
     */
    public static File getTemporaryFile(Context context, String filename) {
        File cacheDir = context.getExternalCacheDir();
        if(cacheDir != null) {
            cacheDir.mkdirs();
        }
        return new File(cacheDir, filename);
    }


    public static File getTemporaryFolder(Context context, String folderName) {
        File cache = new File(context.getExternalCacheDir(), folderName);
        if(!cache.exists()) {
            PhLog.d(TAG, "Make TemporaryCache/" + folderName + "/ result:" + cache.mkdirs());
        }
        return cache;
    }

    /**
     * Directory entries are created first, then file entries are written in parallel, each also
     * creating its parent since archives may omit directory entries. partitioningBy always yields
     * both keys, so neither get returns null. Existing files are replaced; any failure, including
     * a rejected path thrown from a worker thread, returns false and leaves already extracted
     * files in place.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static boolean unzip(@NonNull final File file, @NonNull final String destination) {
        try {
            Path dst = Paths.get(destination);

            final ZipFile zip = new ZipFile(file);
            PhLog.d(TAG, "unzip : START!! " + zip.getName() + " to " + destination);
            final Map<Boolean, List<ZipEntry>> entries = zip.stream().collect(Collectors.partitioningBy(ZipEntry::isDirectory));

            createFolder(dst);

            entries.get(Boolean.TRUE).stream().map(ZipEntry::getName).map(name -> resolveEntry(dst, name)).forEach(FileUtil::createFolder);

            entries.get(Boolean.FALSE).parallelStream().forEach((entry) -> {
                try(final InputStream is = zip.getInputStream(entry)) {
                    final Path target = resolveEntry(dst, entry.getName());
                    createFolder(target.getParent());
                    Files.copy(is, target, StandardCopyOption.REPLACE_EXISTING);
                } catch(IOException e) {
                    PhLog.e(TAG, "unzipEntry got " + e.getMessage());
                    throw new RuntimeException("Error processing zip entry '" + entry + "': " + e, e);
                }
            });
            PhLog.d(TAG, "unzip : DONE!! " + zip + " to " + destination);

            return true;
        } catch(Exception e) {
            PhLog.e(TAG, "unzip got " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Same steps as the File variant, run on a ZipFile the caller has opened.
     */
    public static boolean unzip(@NonNull final ZipFile zip, @NonNull final String destination) {
        try {
            Path dst = Paths.get(destination);

            PhLog.d(TAG, "unzip : START!! " + zip.getName() + " to " + destination);
            final Map<Boolean, List<ZipEntry>> entries = zip.stream().collect(Collectors.partitioningBy(ZipEntry::isDirectory));

            createFolder(dst);

            entries.get(Boolean.TRUE).stream().map(ZipEntry::getName).map(name -> resolveEntry(dst, name)).forEach(FileUtil::createFolder);

            entries.get(Boolean.FALSE).parallelStream().forEach((entry) -> {
                try(final InputStream is = zip.getInputStream(entry)) {
                    final Path target = resolveEntry(dst, entry.getName());
                    createFolder(target.getParent());
                    Files.copy(is, target, StandardCopyOption.REPLACE_EXISTING);
                } catch(IOException e) {
                    PhLog.e(TAG, "unzipEntry got " + e.getMessage());
                    throw new RuntimeException("Error processing zip entry '" + entry + "': " + e, e);
                }
            });
            PhLog.d(TAG, "unzip : DONE!! " + zip + " to " + destination);

            return true;
        } catch(Exception e) {
            PhLog.e(TAG, "unzip got " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }
}
