/*
 * Integer constants for event categories (TYPE_) and for single events (EVENT_), with no behavior
 * of their own. The two sets overlap: TYPE_SCREEN_STATUS and EVENT_SCREEN_OFF are both 2, so a
 * bare int only has meaning together with the set it was taken from.
 */
package com.samsung.phoebus.event;

public class EventList {
	
	/**
	 * Category values are not contiguous: 1, 3 and 9 are unused.
	 */
	public static final int TYPE_SCREEN_STATUS = 2;
	
	public static final int TYPE_EXTERNAL_INTENT = 4;
	public static final int TYPE_PHONE_STATE = 5;
	public static final int TYPE_SYSTEM_KEY = 6;
	public static final int TYPE_UI = 7;
	public static final int TYPE_ACTIVITY_STATE = 8;
	public static final int TYPE_BT = 10;
	public static final int TYPE_USB_HEADSET = 11;

	/**
	 * Event codes are unique among themselves and run from 1 to 30 without 10 or 11, so a new code
	 * must not reuse one listed here.
	 */
	public static final int EVENT_SCREEN_ON = 1;
	public static final int EVENT_SCREEN_OFF = 2;


	public static final int EVENT_ACTION_VOICE_SEARCH_HANDS_FREE_EVENT = 3;
	public static final int EVENT_ACTION_ASSIST_EVENT = 4;
	public static final int EVENT_PHONE_STATE_IDLE = 5;
	public static final int EVENT_PHONE_STATE_OFFHOOK = 6;
	public static final int EVENT_PHONE_STATE_RINGING = 7;

	public static final int EVENT_KEY_HOME = 8;
	public static final int EVENT_KEY_BACK = 9;
	
	public static final int EVENT_UI_LISTENING_CLICK = 12;
	public static final int EVENT_UI_PROCESSING_CLICK = 13;
	public static final int EVENT_UI_IDLE_CLICK = 14;
	public static final int EVENT_INCALL_UI_FOREGROUND = 15;
	public static final int EVENT_OTHER_ACTIVITY_FOREGROUND = 16;

	public static final int EVENT_ACTION_READY_EVENT = 17;
	public static final int EVENT_ACTION_TOS_EVENT = 18;
	public static final int EVENT_AIRPLANE_MODE_ON = 19;
	public static final int EVENT_AIRPLANE_MODE_OFF = 20;

	public static final int EVENT_COVER_STATE_OPEN = 21;
	public static final int EVENT_COVER_STATE_CLOSE = 22;

	public static final int EVENT_BT_PROXY_CONNECTED = 23;
	public static final int EVENT_BT_PROXY_DISCONNECTED = 24;
	public static final int EVENT_BT_HEADSET_CONNECTED = 25;
	public static final int EVENT_BT_HEADSET_DISCONNECTED = 26;
	public static final int EVENT_BT_SCO_CONNECTED = 27;
	public static final int EVENT_BT_SCO_DISCONNECTED = 28;

	public static final int EVENT_VIEW_SHOW = 29;
	public static final int EVENT_VIEW_HIDE = 30;

	/**
	 * The USB headset codes, 1101 and 1102, sit outside the 1 to 30 run.
	 */
	public static final int EVENT_USB_HEADSET_PLUGGED = 1101;
	public static final int EVENT_USB_HEADSET_UNPLUGGED = 1102;

}
