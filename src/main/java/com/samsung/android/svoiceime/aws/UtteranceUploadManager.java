/*
 * Zips each regular, non-zip file found anywhere under the app's external cache directory into a
 * .zip next to it. It keeps only zips between 3 KiB and 6 MiB and starts an upload for each one
 * through AwsUploadManager on a background task. uploader calls createUploadFile, then checks the
 * network before each zip and either uploads it or skips it. The keepFiles flag decides whether a
 * zip is deleted after success, after failure, or when there is no network. createUploadFolder
 * builds a similar list from folders and existing zips in a fixed directory.
 */
package com.samsung.android.svoiceime.aws;

import android.support.annotation.NonNull;
import android.util.Log;

import com.samsung.android.svoiceime.util.DictationUtils;
import com.samsung.android.svoiceime.util.ZipManager;
import com.samsung.phoebus.utils.GlobalConstant;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class UtteranceUploadManager {
    private static final String TAG = "UtteranceUploadManager";
    /**
     * Both size bounds are in bytes and both are inclusive in createUploadFile: 3 * 1024 = 3072
     * and 6 * 1024 * 1024 = 6291456.
     */
    private final int MIN_UPLOAD_ZIP_FILE_SIZE = 3 * 1024;
    private final int MAX_UPLOAD_ZIP_FILE_SIZE = 6 * 1024 * 1024;

    @NonNull
    private ArrayList<File> createUploadFile() {
        ArrayList<File> fileArrayList = new ArrayList<>();
        // Files.walk descends into subdirectories, and the try-with-resources closes its stream.
        // If getExternalCacheDir returns null because storage is unavailable, the resulting
        // NullPointerException lands in the catch below and an empty list is returned.
        try (Stream<Path> s = Files.walk(Paths.get(GlobalConstant.getGlobalContext().getExternalCacheDir().getPath()))) {
            // partitioningBy splits on a .zip name and get(false) keeps only the other files, so
            // zips already in the cache are never zipped again here. The regex drops only the last
            // extension of the file name: cache/a/rec.pcm becomes cache/a/rec.zip, and a name
            // without a dot just gains .zip.
            s.filter(Files::isRegularFile)
                    .map(Path::toFile)
                    .collect(Collectors.partitioningBy(f -> f.getName().endsWith(".zip")))
                    .get(false)
                    .stream()
                    .map(file -> ZipManager.zipFiles(true, file.toString().replaceFirst("\\.[^./]*$", "") + ".zip", file))
                    .forEach(
                            file -> {
                                // A zip outside the range is deleted instead of uploaded. The log
                                // shows its size in whole KiB by integer division, so 2500 bytes
                                // logs 2.
                                if (file.length() >= MIN_UPLOAD_ZIP_FILE_SIZE && file.length() <= MAX_UPLOAD_ZIP_FILE_SIZE)
                                    fileArrayList.add(file);
                                else {
                                    Log.i(TAG, "cannot upload file, because of file size : " + file.length() / 1024);
                                    file.delete();
                                }
                            }
                    );
        } catch (Exception e) {
            // Any failure stops the walk, but zips added before it are still returned.
            Log.e(TAG, "cannot create upload file : " + e.getMessage());
        }
        Log.d(TAG, "createUploadFile: " + fileArrayList.size());
        return fileArrayList;
    }

    @NonNull
    private ArrayList<File> createUploadFolder() {
        ArrayList<File> fileArrayList = new ArrayList<>();
        // One Date is formatted for the whole loop, so every zip made in a call gets the same
        // suffix.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss.SSSSSSS", Locale.US);
        Date date = new Date();
        Optional.ofNullable(new File("Constants.PATH_UPLOAD_NOSLASH").listFiles())
                .ifPresent(fileArray -> Arrays.asList(fileArray)
                        .forEach(folder -> {
                            if (folder.isDirectory()) {
                                fileArrayList.add(ZipManager.zipFolder(folder, folder.getName() + "_" + sdf.format(date) + ".zip"));
                            } else if (folder.getName().contains(".zip")) {
                                Log.d(TAG, "There is already zip file, so upload: " + folder);
                                fileArrayList.add(folder);
                            }
                        }));

        Log.d(TAG, "createUploadFile: " + fileArrayList.size());
        return fileArrayList;
    }

    public void upload(boolean keepFiles) {
        uploader(keepFiles);
    }

    public void uploader(boolean keepFiles) {
        // runAsync runs on the common ForkJoinPool and the returned future is discarded. The call
        // therefore returns at once, and callers cannot wait for the uploads or see their errors.
        CompletableFuture.runAsync(() -> {
            ArrayList<File> fileArrayList = createUploadFile();
            Log.d(TAG, "upload: " + fileArrayList.size());
            fileArrayList.forEach(
                    file -> {
                        // The network state is checked for each file, just before that file's
                        // upload starts.
                        if (DictationUtils.isNetworkConnected(GlobalConstant.getGlobalContext())) {
                            // The remote key comes from AwsConfig.getFullAudioPath with the local
                            // path. The first callback runs on completion and the second on error,
                            // and both delete the zip only when keepFiles is false.
                            new AwsUploadManager().upload(AwsConfig.getFullAudioPath("dictation",
                                    file.toString()), file).
                                    subscribe(() -> {
                                        Log.d(TAG, "upload succeded" + file);
                                        if (!keepFiles) {
                                            Log.d(TAG, " so delete file " + file + " " + file.hashCode());
                                            file.delete();
                                        }
                                    }, e -> {
                                        Log.e(TAG, "upload fail " + e.getMessage());
                                        if (!keepFiles) {
                                            Log.d(TAG, " so delete file "+file);
                                            file.delete();
                                        }
                                    });
                        } else {
                            // Without a network a kept zip stays in the cache, and because its
                            // name ends in .zip, later runs of createUploadFile skip it.
                            if (!keepFiles) {
                                Log.d(TAG, " no network present with nosavepcm set , so deleting file ");
                                file.delete();
                            }
                        }
                    }
            );
        });
    }
}
