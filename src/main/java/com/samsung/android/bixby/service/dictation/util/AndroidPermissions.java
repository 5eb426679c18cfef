package com.samsung.android.bixby.service.dictation.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks a fixed list of runtime permissions, requests the ones still missing, and hands off to a
 * settings runnable when every missing one can no longer be requested through a dialog.
 */
public class AndroidPermissions {
    private static final String TAG = "AndroidPermissions";
    private final WeakReference<Activity> mActivity;
    private final List<String> mPermissions;
    private final int mRequestCode;
    private Runnable mOnGuideDismissRunnable;
    private List<String> mPermanentlyDeniedPermissions;
    private Runnable mOnPermissionSettingsDialog;

    /**
     * A class to handle runtime permissions.
     *
     * @param activity    The activity requesting the permissions.
     * @param permissions A list containing permissions to be checked.
     * @param requestCode An integer indicating the request code of the permission being requested.
     */
    public AndroidPermissions(@NonNull Activity activity,
                              @NonNull List<String> permissions,
                              int requestCode) {
        mActivity = new WeakReference<>(activity);
        mPermissions = permissions;
        mRequestCode = requestCode;
    }

    /**
     * Requires setOnSettingsRunnable to have been called first; otherwise run() throws a
     * NullPointerException.
     */
    private void guideToSettings() {
        mOnPermissionSettingsDialog.run();
    }

    /**
     * Checks whether all the permissions in the list have been granted.
     *
     * @return {@link Result#GRANTED} if all permissions has been granted;
     * {@link Result#DENIED} if any permission is not granted but guide to settings is not triggered;
     * {@link Result#GUIDED} if any permission is not granted and guide to settings is triggered;
     */
    public Result checkSelfPermissions() {
        final Activity activity = mActivity.get();
        // The activity is held weakly; once it is collected, the check reports DENIED without
        // requesting anything.
        if (activity == null) {
            LogDictation.d(TAG, "Cleared activity reference on checkSelfPermissions!");
            return Result.DENIED;
        }

        List<String> deniedPermissions = new ArrayList<>();
        // step 1: Loop through all the permissions to check if the permission is already granted.
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            } else {
                // Clear requested flag
                if (PreferenceManager.isRequested(activity, permission)) {
                    PreferenceManager.clearRequested(activity, permission);
                }
            }
        }

        // All checked permissions have been granted.
        if (deniedPermissions.isEmpty()) {
            return Result.GRANTED;
        }

        // step 2: Loop through again to check if permission request should be shown or not.
        mPermanentlyDeniedPermissions = new ArrayList<>();
        for (String permission : deniedPermissions) {
            boolean showShow =
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            boolean isRequested = PreferenceManager.isRequested(activity, permission);
            LogDictation.i(TAG, "showShow: %b, requested: %b", showShow, isRequested);

            // No requests should be shown and the permission is previously requested before.
            if (!showShow && isRequested) {
                mPermanentlyDeniedPermissions.add(permission);
            }
        }

        // Sizes are compared because every permanently denied entry comes from deniedPermissions;
        // equal sizes mean no denied permission can still show a system dialog.
        if (mPermanentlyDeniedPermissions.size() == deniedPermissions.size()) {
            // If all denied permissions cannot show a dialog; directly open settings.
            LogDictation.i(TAG,"Directly guide to settings!");
            guideToSettings();
            return Result.GUIDED;
        } else {
            // step 3: Requests permissions for those not permanently denied by users.
            ActivityCompat.requestPermissions(activity,
                    deniedPermissions.toArray(new String[0]),
                    mRequestCode);
            return Result.DENIED;
        }
    }

    /**
     * To be called when permission results come back.
     *
     * @param requestCode  The code of the permission request.
     * @param grantResults Result for the request.
     * @return {@link Result#GRANTED} if all permissions has been granted;
     * {@link Result#DENIED} if any permission is not granted but guide to settings is not triggered;
     * {@link Result#GUIDED} if any permission is not granted and guide to settings is triggered;
     * {@link Result#UNHANDLED} if requestCode is not the same as we specified.
     */
    public Result onRequestPermissionsResult(int requestCode,
                                             @NonNull String[] permissions,
                                             @NonNull int[] grantResults) {
        // Results for other request codes belong to other callers and are left for them to handle.
        if (requestCode != mRequestCode) {
            return Result.UNHANDLED;
        }

        final Activity activity = mActivity.get();
        if (activity == null) {
            LogDictation.e(TAG,"Cleared activity reference on onRequestPermissionsResult!");
            return Result.DENIED;
        }

        boolean allGranted = grantResults.length > 0;

        // Iterates over grantResults, so permissions must be at least as long; an empty result
        // counts as not granted.
        for (int i = 0; i < grantResults.length; i++) {
            String permission = permissions[i];

            // Note: At this point, any requested permission should be marked as requested regardless
            // whether it has been granted or not.
            if (!PreferenceManager.isRequested(activity, permission)) {
                PreferenceManager.setRequested(activity, permission);
            }

            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }

        if (allGranted) {
            return Result.GRANTED;
        }

        // Guide to settings.
        if (mPermanentlyDeniedPermissions != null && !mPermanentlyDeniedPermissions.isEmpty()) {
            LogDictation.d(TAG, "Guide to settings from onRequestPermissionsResult()");
            guideToSettings();
            return Result.GUIDED;
        } else {
            return Result.DENIED;
        }
    }

    public void setOnGuideDismissRunnable(Runnable runnable) {
        mOnGuideDismissRunnable = runnable;
    }

    public void setOnSettingsRunnable(Runnable settingsRunnable) {
        mOnPermissionSettingsDialog = settingsRunnable;
    }

    /**
     * Stores one boolean per permission name in a private preference file, keyed by the permission
     * string itself.
     */
    private static class PreferenceManager {
        private static final String PREFERENCE_ANDROID_PERMISSION = "preference_android_permission";

        private static SharedPreferences getSharedPreferences(@NonNull Context context) {
            return context.getSharedPreferences(PREFERENCE_ANDROID_PERMISSION, Context.MODE_PRIVATE);
        }

        private static void clearRequested(@NonNull Context context, @NonNull String permission) {
            getSharedPreferences(context)
                    .edit()
                    .remove(permission)
                    .apply();
        }

        private static boolean isRequested(@NonNull Context context, @NonNull String permission) {
            return getSharedPreferences(context).getBoolean(permission, false);
        }

        private static void setRequested(@NonNull Context context, @NonNull String permission) {
            getSharedPreferences(context)
                    .edit()
                    .putBoolean(permission, true)
                    .apply();
        }
    }

    public enum Result {
        GRANTED,
        DENIED,
        GUIDED,
        UNHANDLED
    }
}
