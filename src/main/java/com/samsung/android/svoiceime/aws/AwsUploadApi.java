/*
 * Runs one upload request with a fixed header map and body map. post creates the Retrofit service
 * and returns a deferred call, so the request is sent only on subscription and on an IO thread.
 * onResult then logs the outcome by status code.
 */
package com.samsung.android.svoiceime.aws;

import android.util.Log;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.Retrofit;

class AwsUploadApi {
    private static final String TAG = "AwsUploadApi";
    private final Map<String, String> mBody;
    private final Map<String, String> mHeader;

    public AwsUploadApi(Map<String, String> header, Map<String, String> body) {
        mHeader = header;
        mBody = body;
    }

    /**
     * Logs known status codes and always returns a completed Completable, so non-200 responses end
     * the chain without an error. Only transport failures from post reach the subscriber as
     * errors.
     */
    public Completable onResult(RetrofitResponse response) {
        Log.i(TAG, "response : " + response.getCode() + " " + response.getMessage());
        switch (response.getCode()) {
            case 500:
                Log.e(TAG, "INTERNAL SERVER ERROR");
                break;
            case 403:
                Log.e(TAG, "FORBIDDEN ERROR, failed to verify samsung account");
                break;
            case 400:
                Log.e(TAG, "BAD REQUEST ERROR, input params might be wrong");
                break;
            case 200:
                Log.d(TAG, "SUCCESS, called upload api");
                break;
        }
        return Completable.complete();
    }

    public Observable<RetrofitResponse> post(Retrofit retrofit) {
        AwsUploadService service = retrofit.create(AwsUploadService.class);
        // defer makes each subscription send a fresh request. onErrorResumeNext turns any failure
        // into a new Throwable whose message is the original's string form.
        return Observable.defer(
                () -> service.post(mHeader, mBody).subscribeOn(Schedulers.io()).onErrorResumeNext(
                        (Throwable t) -> Observable.error(new Throwable(t != null ? t.toString() : "Remote call error"))));
    }
}
