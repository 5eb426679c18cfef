/*
 * Callback contract for the outcome of a token refresh request.
 */
package com.samsung.android.bixby.service.common.samsungaccount;

public interface TokenRefreshResultListener {
    void onError();

    void onResult();
}
