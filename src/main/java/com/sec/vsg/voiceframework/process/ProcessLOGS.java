package com.sec.vsg.voiceframework.process;

import com.samsung.phoebus.utils.PhLog;

/**
 * Log calls of the voice framework's audio processes, sent to the app's log.
 */
public class ProcessLOGS {
    /**
     * Both levels go straight to PhLog, keeping the caller's tag.
     */
    public static void info(String tag, String msg) {
        PhLog.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        PhLog.w(tag, msg);
    }
}
