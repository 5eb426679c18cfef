package com.msc.sa.service;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.msc.sa.aidl.ISACallback;
import com.msc.sa.aidl.ISAService;

import org.robolectric.Robolectric;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the account app's sign-in request service (com.osp.app.signin /
 * com.msc.sa.service.RequestService, action com.msc.action.samsungaccount.REQUEST_SERVICE).
 * Its table holds the account signed in for each client package; a token request is answered on
 * the service's own thread through the caller's callback: a token (kept until it is sent back as
 * expired, then replaced) with the asked-for additional fields, or SAC_0102 (login required)
 * when no account is signed in for that package.
 */
public class RequestService extends Service {
    public static final String ACTION = "com.msc.action.samsungaccount.REQUEST_SERVICE";
    public static final ComponentName COMPONENT = new ComponentName("com.osp.app.signin", RequestService.class.getName());
    public static final long EXPIRES_IN_SECONDS = 3600;

    /** package name → account fields (login_id, user_id, api_server_url, auth_server_url, cc) */
    private static final Map<String, Bundle> ACCOUNTS = new ConcurrentHashMap<>();
    /** package name → current token */
    private static final Map<String, Bundle> TOKENS = new ConcurrentHashMap<>();

    private final Map<String, ISACallback> callbacks = new ConcurrentHashMap<>();
    private final Map<String, String> callbackPackages = new ConcurrentHashMap<>();
    private final ExecutorService binderThread = Executors.newSingleThreadExecutor();

    /** Creates the service and registers it with the host for the account app's bind intent. */
    public static void install(Application app) {
        RequestService service = Robolectric.setupService(RequestService.class);
        Intent intent = new Intent(ACTION).setClassName(COMPONENT.getPackageName(), COMPONENT.getClassName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(COMPONENT);
        shadowOf(app.getPackageManager()).addIntentFilterForService(COMPONENT, new IntentFilter(ACTION));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, COMPONENT, service.onBind(intent));
    }

    public static void signIn(String packageName, String loginId, String userId, String apiServerUrl, String authServerUrl, String cc) {
        Bundle account = new Bundle();
        account.putString("login_id", loginId);
        account.putString("user_id", userId);
        account.putString("api_server_url", apiServerUrl);
        account.putString("auth_server_url", authServerUrl);
        account.putString("cc", cc);
        ACCOUNTS.put(packageName, account);
    }

    public static void signOut(String packageName) {
        ACCOUNTS.remove(packageName);
        TOKENS.remove(packageName);
    }

    /** The token the service last issued for a package, or null. */
    public static String currentToken(String packageName) {
        Bundle token = TOKENS.get(packageName);
        return token == null ? null : token.getString("access_token");
    }

    private Bundle answer(String packageName, Bundle request) {
        Bundle account = ACCOUNTS.get(packageName);
        if (account == null) {
            return null;
        }
        Bundle token = TOKENS.get(packageName);
        String expired = request == null ? null : request.getString("expired_access_token");
        if (token == null || (expired != null && expired.equals(token.getString("access_token")))) {
            token = new Bundle();
            token.putString("access_token", UUID.randomUUID().toString());
            token.putLong("token_issue_time", System.currentTimeMillis());
            token.putLong("token_expires_in", EXPIRES_IN_SECONDS);
            TOKENS.put(packageName, token);
        }
        Bundle result = new Bundle();
        result.putString("access_token", token.getString("access_token"));
        String[] additional = request == null ? null : request.getStringArray("additional");
        if (additional != null) {
            for (String key : additional) {
                if (account.containsKey(key)) {
                    result.putString(key, account.getString(key));
                } else if (token.containsKey(key)) {
                    result.putLong(key, token.getLong(key));
                }
            }
        }
        return result;
    }

    private final ISAService.Stub binder = new ISAService.Stub() {
        @Override
        public String registerCallback(String clientId, String clientSecret, String packageName, ISACallback callback) {
            if (clientId == null || packageName == null || callback == null) {
                return null;
            }
            String id = UUID.randomUUID().toString();
            callbacks.put(id, callback);
            callbackPackages.put(id, packageName);
            return id;
        }

        @Override
        public boolean requestAccessToken(int requestId, String callbackId, Bundle data) {
            ISACallback callback = callbackId == null ? null : callbacks.get(callbackId);
            if (callback == null) {
                return false;
            }
            String packageName = callbackPackages.get(callbackId);
            binderThread.execute(() -> {
                Bundle result = answer(packageName, data);
                try {
                    if (result != null) {
                        callback.onReceiveAccessToken(requestId, true, result);
                    } else {
                        Bundle error = new Bundle();
                        error.putString("error_code", "SAC_0102");
                        error.putString("error_message", "Login required");
                        callback.onReceiveAccessToken(requestId, false, error);
                    }
                } catch (RemoteException ignored) {
                    // the client is gone
                }
            });
            return true;
        }

        @Override
        public boolean unregisterCallback(String callbackId) {
            callbackPackages.remove(callbackId);
            return callbacks.remove(callbackId) != null;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
