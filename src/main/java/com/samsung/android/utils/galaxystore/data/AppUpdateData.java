/*
 * Holds one update-check response as plain string fields, each read and written through a matching
 * getter and setter with no parsing or validation. Every field starts as an empty string, so a
 * getter returns "" rather than null until its setter runs, and each setter stores whatever it is
 * passed, including null.
 */
package com.samsung.android.utils.galaxystore.data;

/**
 * Galaxy App Update 시 받는 응답 데이터
 */

public class AppUpdateData {
    private String mAppId = "";
    /**
     * The result code and version code are kept as strings, so comparing them with the int result
     * codes in AppUpdateConstants needs a conversion first, which fails on the initial empty
     * value.
     */
    private String mResultCode = "";
    private String mResultMsg = "";
    private String mVersionCode = "";
    private String mVersionName = "";
    private String mContentSize = "";
    private String mProductId = "";
    private String mProductName = "";
    private String mChinaUrl = "";

    public String getAppId() {
        return mAppId;
    }

    public String getChinaUrl() {
        return mChinaUrl;
    }

    public String getContentSize() {
        return mContentSize;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getResultCode() {
        return mResultCode;
    }

    public String getResultMsg() {
        return mResultMsg;
    }

    public String getVersionCode() {
        return mVersionCode;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public void setChinaUrl(String chinaUrl) {
        mChinaUrl = chinaUrl;
    }

    public void setContentSize(String contentSize) {
        mContentSize = contentSize;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public void setProductName(String productName) {
        mProductName = productName;
    }

    public void setResultCode(String resultCode) {
        mResultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        mResultMsg = resultMsg;
    }

    public void setVersionCode(String versionCode) {
        mVersionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        mVersionName = versionName;
    }

    @Override
    public String toString() {
        // Lists every field except mContentSize, so the content size never appears in this text.
        return "AppUpdateData{" +
                "mAppId='" + mAppId + '\'' +
                ", mResultCode='" + mResultCode + '\'' +
                ", mResultMsg='" + mResultMsg + '\'' +
                ", mVersionCode='" + mVersionCode + '\'' +
                ", mVersionName='" + mVersionName + '\'' +
                ", mProductId='" + mProductId + '\'' +
                ", mProductName='" + mProductName + '\'' +
                ", mChinaUrl='" + mChinaUrl + '\'' +
                '}';
    }
}
