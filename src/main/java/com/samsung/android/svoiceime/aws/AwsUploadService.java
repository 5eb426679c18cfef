/*
 * Declares the upload call for Retrofit: a POST to /voice sending a header map and a body map,
 * with the response given as an Observable.
 */
package com.samsung.android.svoiceime.aws;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface AwsUploadService {
    @POST("/voice")
    Observable<RetrofitResponse> post(@HeaderMap Map<String, String> headerMap, @Body Map<String, String> body);
}
