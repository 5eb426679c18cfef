package com.samsung.phoebus.data;

/**
 * Wake-up word information of a session (nothing on the dictation paths fills it).
 */
public class WakeupInfo {
}
