package com.sec.android.diagmonagent.log.provider;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * Stand-in for the DiagMon SDK entry points: the app's default configuration (its service id)
 * is kept where the app's log provider serves it to the diagnostics agent, and uncaught-exception
 * logging writes each crash's stack trace into the log directory the provider lists, then hands
 * the crash on to the handler that was there before.
 */
public class DiagMonSDK {
    static final String PREFERENCES = "diagmon_sdk";
    static final String KEY_SERVICE_ID = "serviceId";
    static final String LOG_DIR = "diagmon";

    public static void setDefaultConfiguration(Context context, String serviceId) {
        preferences(context).edit().putString(KEY_SERVICE_ID, serviceId).apply();
    }

    public static void enableUncaughtExceptionLogging(Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            File dir = logDir(app);
            if (dir.isDirectory() || dir.mkdirs()) {
                try (PrintStream out = new PrintStream(new FileOutputStream(new File(dir, "crash_" + System.currentTimeMillis() + ".log")))) {
                    out.println("thread: " + thread.getName());
                    throwable.printStackTrace(out);
                } catch (Exception ignored) {
                    // the crash is still handed on below
                }
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    static File logDir(Context context) {
        return new File(context.getFilesDir(), LOG_DIR);
    }
}
