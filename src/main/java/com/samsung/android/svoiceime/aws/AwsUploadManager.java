/*
 * Entry point for uploading recorded audio. The file variant checks the voice-data-review setting,
 * reads the whole file, turns its bytes into 16-bit samples and passes them to the array variant.
 * The array variant builds headers and body at once and returns a Completable that sends the POST
 * and checks the response when subscribed.
 */
package com.samsung.android.svoiceime.aws;

import android.util.Log;

import com.samsung.android.svoiceime.util.DictationUtils;
import com.samsung.phoebus.utils.GlobalConstant;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AwsUploadManager {
    public static final String TAG = "AwsUploadManager";

    public static Completable upload(String path, File file) {
        Completable completable;
        // When review is off, or the file read fails, an error Completable is returned and no
        // request is ever built.
        if (DictationUtils.isVoiceDataReviewEnabled(GlobalConstant.getGlobalContext())) {
            try (FileInputStream fis = new FileInputStream(file)) {
                int file_size = (int) file.length();

                // Padding to an even length makes the buffer divide cleanly into 16-bit samples.
                byte[] byte_buffer = new byte[file_size + file_size % 2];
                fis.read(byte_buffer);

                ByteBuffer converter = ByteBuffer.wrap(byte_buffer);
                // Samples are decoded in native order and then encoded again low byte first by
                // AwsConfig, so on a little-endian device the uploaded bytes match the file, plus
                // any padding byte.
                converter.order(ByteOrder.nativeOrder());

                // With an odd byte count a zero byte pads the last sample, so 5 bytes give 3 samples.
                short[] short_buffer = new short[byte_buffer.length / 2];
                converter.asShortBuffer().get(short_buffer);

                completable = upload(path, short_buffer);
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
                completable = Completable.error(new RuntimeException("IOException error"));
            }
        } else {
            completable = Completable.error(new RuntimeException("Upload isn't available"));
        }
        return completable;
    }

    public static Completable upload(String path, short[] buffer) {
        Log.i(TAG, "upload() " + path + " " + buffer.length);
        // Headers and body are built at call time, so the account token and timestamp are fixed
        // before subscription. The first call also triggers the endpoint lookup through
        // AwsConfig.Value.
        AwsUploadApi api = new AwsUploadApi(AwsConfig.buildHeaders(), AwsConfig.buildBody(path, buffer));
        Completable completable = Observable.just(RetrofitCreator.createRetrofit(AwsConfig.Value.POST_URL)).flatMap(api::post).flatMapCompletable(api::onResult);
        return completable;
    }
}
