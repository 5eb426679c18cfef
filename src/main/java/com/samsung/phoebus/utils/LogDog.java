/*
 * Logging front end: each level method wraps its arguments, the calling thread, the time and, for
 * INFO and above, a stack trace in a LogDogElements and passes it to the single LogDogRoot. The
 * root forwards every record first to a main sink chosen once at class load by build type, then to
 * an optional second sink on eng builds, then to an external string consumer installed via
 * setExternalLogger. The main sinks render differently: with caller method and line, with thread
 * name only, or as plain stdout.
 */
package com.samsung.phoebus.utils;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.samsung.phoebus.utils.logdog.DBLogDog;

import java.text.DateFormat;
import java.util.Date;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public interface LogDog {
    public static final String PH_PREFIX = "Ph_";
    /**
     * True on any build whose type is not "user".
     */
    public static final boolean isDevelop = !"user".equals(Build.TYPE);

    int VERBOSE = Log.VERBOSE;
    int DEBUG = Log.DEBUG;
    int INFO = Log.INFO;
    int WARN = Log.WARN;
    int ERROR = Log.ERROR;
    int ASSERT = Log.ASSERT;

    public static void v(String TAG, Object... objects) {
        LogDog.log(VERBOSE, TAG, objects);
    }

    public static void d(String TAG, Object... objects) {
        LogDog.log(DEBUG, TAG, objects);
    }

    public static void i(String TAG, Object... objects) {
        LogDog.log(INFO, TAG, objects);
    }

    public static void w(String TAG, Object... objects) {
        LogDog.log(WARN, TAG, objects);
    }

    public static void e(String TAG, Object... objects) {
        LogDog.log(ERROR, TAG, objects);
    }


    /**
     * Builds the record on the calling thread, so the captured thread and stack are the caller's,
     * then hands it to the root.
     */
    @Deprecated
    public static void log(int level, String TAG, Object... objects) {
        LogDogRoot.root.accept(new LogDogElements(level, TAG, objects));
    }


    public static void setExternalLogger(Consumer<String> logger) {
        LogDogRoot.root.externalLog.set(logger);
    }

    /**
     * Passes an empty string before message, so the record holds two objects and renders as a
     * list; e.g. log("Net", "hi") prints "[, hi]" and getKey returns "".
     */
    public static void log(String CATEGORY, String message) {
        log(VERBOSE, CATEGORY, "", message);
    }

    static class LogDogElements {
        public static final StackTraceElement[] EMPTY_TRACE = new StackTraceElement[0];

        private final Thread mCallerThread;
        private final StackTraceElement[] stackTrace;
        private final String mTAG;
        private final long mEventTime = System.currentTimeMillis();
        private final int mLevel;
        private final Object[] mObjects;

        /**
         * Stack traces are captured only above DEBUG, i.e. INFO through ASSERT; VERBOSE and DEBUG
         * records keep an empty trace, which makes the sinks' frame lookups fall back to empty
         * text.
         */
        LogDogElements(int level, String TAG, Object[] objects) {
            mLevel = level;
            mTAG = TAG;
            mCallerThread = Thread.currentThread();
            if(level > DEBUG) {
                stackTrace = mCallerThread.getStackTrace();
            } else {
                stackTrace = EMPTY_TRACE;
            }

            mObjects = objects;
        }

        private String makeString(Object o) {
            return String.valueOf(o);
        }

        public Thread getCallerThread() {
            return mCallerThread;
        }

        @Deprecated
        public String getEventTime() {
            return DateFormat.getDateInstance().format(new Date(mEventTime));
        }

        public long getEventTimeMillis() {
            return mEventTime;
        }

        /**
         * The first argument doubles as a key only when it is a String; otherwise, or with no
         * arguments, "" is returned.
         */
        public String getKey() {
            return mObjects.length > 0 && mObjects[0] instanceof String ? (String) mObjects[0] : "";
        }

        public int getLevel() {
            return mLevel;
        }

        public String getTag() {
            return mTAG;
        }

        /**
         * No arguments render as "[]", one as its own String.valueOf text without brackets, and
         * several as a bracketed comma list; e.g. ("a", 3) gives "[a, 3]" while ("a") gives "a".
         */
        @NonNull
        @Override
        public String toString() {
            if(mObjects == null)
                return "null";
            int iMax = mObjects.length - 1;
            if(iMax == -1)
                return "[]";
            if(iMax == 0)
                return makeString(mObjects[0]);
            StringBuilder b = new StringBuilder();
            b.append('[');
            for(int i = 0; ; i++) {
                b.append(makeString(mObjects[i]));
                if(i == iMax)
                    return b.append(']').toString();
                b.append(", ");
            }
        }

        /**
         * Adds PH_PREFIX in front and the thread and location text passed in at the end.
         */
        public String toString(String threadFileLine) {
            return PH_PREFIX + toString() + " " + threadFileLine;
        }
    }

    /**
     * The single instance root is constructed before the static block below runs, because static
     * initializers run in textual order, so the block can assign its sinks.
     */
    class LogDogRoot implements Consumer<LogDogElements> {
        static final LogDogRoot root = new LogDogRoot();

        // Pick log sinks by build type; fall back to stdout when Build fields are unavailable
        static {
            try {
                if(Build.DEVICE == null) {
                    root.mainNode = new SystemOutLog();
                } else if("eng".equals(Build.TYPE)) {
                    root.mainNode = new FullLog();
                    root.optNode = new AsyncLogDog(DBLogDog::new);
                } else {
                    root.mainNode = new RestrictedLog();
                }
            } catch(NoSuchFieldError e) {
                root.mainNode = new SystemOutLog();
            }
        }

        private final ExternalLog externalLog = new ExternalLog();
        private Consumer<LogDogElements> mainNode;
        private Consumer<LogDogElements> optNode;

        /**
         * Each sink receives the same record object in this order: main, optional, then external.
         */
        @Override
        public void accept(LogDogElements logDogElements) {
            mainNode.accept(logDogElements);
            if(optNode != null)
                optNode.accept(logDogElements);
            externalLog.accept(logDogElements);
        }

        private static class ExternalLog implements Consumer<LogDogElements> {
            private final Pattern mCompile = Pattern.compile("::");

            private Consumer<String> mExternalLogger;

            /**
             * Drops records below INFO. Otherwise the tag, thread and caller location are
             * prepended and every "::" becomes "#" before the string goes to the installed logger;
             * nothing is sent when no logger is set.
             */
            @Override
            public void accept(LogDogElements logDogElements) {
                if(logDogElements.mLevel < INFO) return;
                String fullMessage = getThreadFileLine(logDogElements) + logDogElements.toString();
                fullMessage = logDogElements.mTAG + " " + fullMessage;
                if(mExternalLogger != null) {
                    fullMessage = mCompile.matcher(fullMessage).replaceAll("#");
                    mExternalLogger.accept(fullMessage);
                }
            }

            /**
             * Reports the frame at fixed index 5 of the captured trace, so adding or removing a
             * wrapper call between the caller and the record constructor changes which frame
             * appears. An empty trace yields "() " and any failure yields "Unknown".
             */
            String getThreadFileLine(LogDogElements logDogElements) {
                //print caller's thread name and file's line of stack trace
                String threadFileLine;
                try {
                    threadFileLine = "[" + logDogElements.mCallerThread.getName() + "]" +
                            " at ." + Stream.of(logDogElements.stackTrace).skip(5).findFirst()
                            .map(s -> s.getMethodName() + "(" + s.getFileName() + ":" + s.getLineNumber() + ") ")
                            .orElse("() ");
                } catch(Throwable e) {
                    threadFileLine = "Unknown";
                }
                return threadFileLine;
            }

            public void set(Consumer<String> logger) {
                mExternalLogger = logger;
            }
        }

        private static class FullLog implements Consumer<LogDogElements> {
            /**
             * DEBUG, ASSERT and any unlisted level all print at DEBUG priority; e.g. ASSERT (7)
             * reaches the log as a debug line.
             */
            private BiConsumer<String, String> getLogger(int level) {
                switch(level) {
                    case VERBOSE:
                        return (t, m) -> Log.println(VERBOSE, t, m);
                    case INFO:
                        return (t, m) -> Log.println(INFO, t, m);
                    case WARN:
                        return (t, m) -> Log.println(WARN, t, m);
                    case ERROR:
                        return (t, m) -> Log.println(ERROR, t, m);
                    default:
                        return (t, m) -> Log.println(DEBUG, t, m);
                }
            }

            /**
             * Lists the action and then each extra as key::value on its own line, or ";no extras;"
             * when the bundle is null.
             */
            private String printIntent(Intent intent) {
                if(intent == null) return "";
                StringBuilder builder = new StringBuilder();
                builder.append("Got Intent Action:").append(intent.getAction());

                Bundle extras = intent.getExtras();
                if(extras != null) {
                    for(String key : extras.keySet()) {
                        builder.append("\n extra:").append(key).append("::").append(extras.get(key));
                    }
                } else
                    builder.append(";no extras;");
                return builder.toString();
            }

            /**
             * Out-of-range indexes, as with the empty trace of VERBOSE and DEBUG records, give "".
             */
            private String stackToStr(StackTraceElement[] stack, int i) {
                try {
                    return stack[i].getMethodName() + "(:" + stack[i].getLineNumber() + ")";
                } catch(ArrayIndexOutOfBoundsException ignored) {
                    return "";
                }
            }

            /**
             * Logs the record once, then logs an extra line for each Intent among its arguments,
             * all at the record's level.
             */
            @Override
            public void accept(LogDogElements logDogElements) {
                //print caller's thread name and file's line of stack trace
                String threadFileLine = getThreadFileLine(logDogElements);

                BiConsumer<String, String> mainLogger = getLogger(logDogElements.mLevel);

                mainLogger.accept(logDogElements.mTAG, logDogElements.toString(threadFileLine));

                Stream.of(logDogElements.mObjects).filter(o -> o instanceof Intent).map(Intent.class::cast)
                        .map(this::printIntent).forEach(s -> mainLogger.accept(logDogElements.mTAG, s));
            }

            String getThreadFileLine(LogDogElements logDogElements) {
                return "[" + logDogElements.mCallerThread.getName() + "]." + stackToStr(logDogElements.stackTrace, 5);
            }
        }

        /**
         * Log simply.
         */
        private static class RestrictedLog implements Consumer<LogDogElements> {
            private BiConsumer<String, String> getLogger(int level) {
                switch(level) {
                    case VERBOSE:
                        return (t, m) -> Log.println(VERBOSE, t, m);
                    case INFO:
                        return (t, m) -> Log.println(INFO, t, m);
                    case WARN:
                        return (t, m) -> Log.println(WARN, t, m);
                    case ERROR:
                        return (t, m) -> Log.println(ERROR, t, m);
                    default:
                        return (t, m) -> Log.println(DEBUG, t, m);
                }
            }

            /**
             * Catches Throwable so that a failing thread lookup still yields text.
             */
            static String getThreadNameOnly(LogDogElements logDogElements) {
                //print caller's thread name
                String threadName;
                try {
                    threadName = "[" + logDogElements.mCallerThread.getName() + "] ";
                } catch(Throwable e) {
                    threadName = "Unknown";
                }
                return threadName;
            }

            @Override
            public void accept(LogDogElements logDogElements) {
                //print caller's thread name
                String threadName = getThreadNameOnly(logDogElements);

                BiConsumer<String, String> mainLogger = getLogger(logDogElements.mLevel);

                mainLogger.accept(logDogElements.mTAG, logDogElements.toString(threadName));
            }
        }

        /**
         * Used when Build fields are absent; prints the tag right-aligned to 10 characters and
         * then the record text, with no thread or location.
         */
        private static class SystemOutLog implements Consumer<LogDogElements> {
            @Override
            public void accept(LogDogElements logDogElements) {
                System.out.printf("%10s: %s%n", logDogElements.mTAG, logDogElements.toString());
            }
        }
    }
}
