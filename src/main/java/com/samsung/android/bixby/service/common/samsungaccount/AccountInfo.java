/*
 * Immutable holder for a user id, an auth token and an API server URL, filled from stored
 * preferences when the token is still valid.
 */
package com.samsung.android.bixby.service.common.samsungaccount;

public class AccountInfo {
    private String mApiServerUrl;
    private String mAuthToken;
    private String mUserId;

    public AccountInfo(String userId, String token, String apiServerUrl) {
        this.mUserId = userId;
        this.mAuthToken = token;
        this.mApiServerUrl = apiServerUrl;
    }

    public String getUserId() {
        return this.mUserId;
    }

    public String getAuthToken() {
        return this.mAuthToken;
    }

    public String getApiServerUrl() {
        return this.mApiServerUrl;
    }
}
