/*
 * Gathers the constants used to talk to the account service: the package, service class and intent
 * action to bind with, bundle keys for request extras and token fields, the access token request
 * code, result codes, and the server error code strings that SaTokenErrorType.convert maps to enum
 * values.
 */
package com.samsung.android.bixby.service.common.samsungaccount.constant;

public class Contract {
    public static final String PACKAGE_NAME = "com.osp.app.signin";
    public static final String BINDING_CLASS_NAME = "com.msc.sa.service.RequestService";

    public interface ExtraValue {
        String CLIENT_ID = "YOUR_CLIENT_ID";
        String CLIENT_SECRET = null;
    }

    public interface ExtraKey {
        String ADDITIONAL = "additional";
        String EXPIRED_ACCESS_TOKEN = "expired_access_token";
    }

    public interface TokenInfo {
        String ACCESS_TOKEN = "access_token";

        String API_SERVER_URL = "api_server_url";
        String AUTH_SERVER_URL = "auth_server_url";
        String USER_ID = "user_id";
        String LOGIN_ID = "login_id";

        String TOKEN_EXPIRES_IN = "token_expires_in";
        String TOKEN_ISSUED_TIME = "token_issue_time";
        String COUNTRY_NAME = "cc";
    }

    public interface IntentAction {
        String SERVICE_BINDING = "com.msc.action.samsungaccount.REQUEST_SERVICE";
    }

    public interface RequestCode {
        int ACCESS_TOKEN = 18;
    }

    public interface ResultCode {
        /**
         * Same value as Android's Activity.RESULT_OK.
         */
        int OK = -1;
        /**
         * SaTokenErrorType counts down from this base, so its error codes run from -1000 for the
         * generic error to -1009.
         */
        int ERROR = -1000;
    }

    public interface ResultKey {
        String ERROR_CODE = "error_code";
    }

    public interface ResultErrorCode {
        String USR_1312 = "USR_1312";
        String SAC_0102 = "SAC_0102";
        String SAC_0203 = "SAC_0203";
        String SAC_0204 = "SAC_0204";
        String SAC_0205 = "SAC_0205";
        String SAC_0206 = "SAC_0206";
        String SAC_0207 = "SAC_0207";
        String SAC_0301 = "SAC_0301";
        String SAC_0302 = "SAC_0302";
        String SAC_0401 = "SAC_0401";
        String SAC_0402 = "SAC_0402";
        String SAC_0501 = "SAC_0501";
    }
}
