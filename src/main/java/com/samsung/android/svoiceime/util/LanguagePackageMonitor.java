/*
 * A base receiver that listens for package added, removed, changed and replaced broadcasts and
 * forwards each one to an abstract hook, with the package name taken from the intent's URI.
 * register and unregister must alternate: registering twice, or unregistering while not
 * registered, throws IllegalStateException. The context passed to register is kept until
 * unregister. Subclasses also supply dispose and registerObservable.
 */
package com.samsung.android.svoiceime.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.samsung.android.svoiceime.PhLog;

public abstract class LanguagePackageMonitor extends BroadcastReceiver {
    private static String TAG = LanguagePackageMonitor.class.getSimpleName();
    /**
     * The "package" data scheme is needed because package broadcasts carry a package: data URI,
     * which a filter without a scheme does not match.
     */
    private final IntentFilter mPackageFilter;
    /**
     * Non-null exactly while the receiver is registered; it is the context unregister later uses.
     */
    private Context mRegisteredContext;

    public LanguagePackageMonitor() {
        this.mPackageFilter = new IntentFilter();
        this.mPackageFilter.addAction("android.intent.action.PACKAGE_ADDED");
        this.mPackageFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        this.mPackageFilter.addAction("android.intent.action.PACKAGE_CHANGED");
        this.mPackageFilter.addAction("android.intent.action.PACKAGE_REPLACED");
        this.mPackageFilter.addDataScheme("package");
    }

    public void register(Context context) {
        if (this.mRegisteredContext != null) {
            throw new IllegalStateException("Already registered");
        }
        this.mRegisteredContext = context;
        context.registerReceiver(this, this.mPackageFilter);
    }

    public void unregister() {
        if (this.mRegisteredContext == null) {
            throw new IllegalStateException("Not registered");
        }
        this.mRegisteredContext.unregisterReceiver(this);
        this.mRegisteredContext = null;
    }
    public abstract void dispose();




    public abstract void registerObservable(int i);

    protected abstract void onPackageAdded(String packageName);

    protected abstract void onPackageRemoved(String packageName);

    protected abstract void onPackageChanged(String packageName);

    protected abstract void onPackageReplaced(String packageName);

    /**
     * For "package:com.example.app" this returns "com.example.app". It returns null when the
     * intent has no data, and the hooks then receive null.
     */
    private static String getPackageName(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            return null;
        }
        return uri.getSchemeSpecificPart();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PhLog.d(TAG, "onReceive" + intent.getAction());
        String pkgName = getPackageName(intent);
        // Actions other than the four handled here are ignored after logging.
        String action = intent.getAction();
        if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
            onPackageAdded(pkgName);
        } else if ("android.intent.action.PACKAGE_REMOVED".equals(action)) {
            onPackageRemoved(pkgName);
        } else if ("android.intent.action.PACKAGE_CHANGED".equals(action)) {
            onPackageChanged(pkgName);
        } else if ("android.intent.action.PACKAGE_REPLACED".equals(action)) {
            onPackageReplaced(pkgName);
        }
    }
}
