package com.samsung.android.utils.galaxystore.data;

/**
 * Galaxy App Store App Update 구동시 관련 Constant
 */

public class AppUpdateConstants {
    /**
     * Update API connect timeout
     */
    public static final int CONNECT_TIME_OUT = 10000;

    /**
     * Update API read timeout
     */
    public static final int READ_TIME_OUT = 30000;

    /**
     * Result Code - 콘텐츠 없음
     */
    public static final int RESULT_CODE_NO_CONTENT = 0;

    /**
     * Result Code - 업데이트 필요 없음
     */
    public static final int RESULT_CODE_NO_UPDATE = 1;

    /**
     * Result Code - 업데이트 필요
     */
    public static final int RESULT_CODE_NEED_UPDATE = 2;

    /**
     * Result Code - DDOS 오류
     */
    public static final int RESULT_CODE_ERROR_DDOS = -1;

    /**
     * Result Code - 파라메터 오류
     */
    public static final int RESULT_CODE_ERROR_PARAMETER = 1000;

    /**
     * Result Code - 서비스 오류
     */
    public static final int RESULT_CODE_ERROR_SERVICE = 2000;

    /**
     * Result Code - 지원하지 않는 국가
     */
    public static final int RESULT_CODE_ERROR_NOT_SUPPORTED_COUNTRY = 1002;

    /**
     * Result Code - 서버 과부하로 인한 에러
     */
    public static final int RESULT_CODE_ERROR_SERVER_BUSY = 8800;

    /**
     * Galaxy Store Package Name
     */
    public static final String PACKAGE_NAME_GALAXY_APP_STORE = "com.sec.android.app.samsungapps";

    /**
     * Galaxy Store Update API
     */
    public static final String API_URL_UPDATE_CHECK = "https://vas.samsungapps.com/stub/stubUpdateCheck.as";

    /**
     * Global Server
     */
    public static final String GLOBAL_URL_BODY = "vas.samsungapps.com";
}
