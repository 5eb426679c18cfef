package com.samsung.android.recognizer.ondevice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.samsung.android.recognizer.ondevice";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "shipBixby";
  public static final long VERSION_CODE = 146L;
  public static final String VERSION_NAME = "2.0.146";
  public static final String PACKAGE_NAME_LANGAPACK_PREFIX = "com.samsung.android.bixby.ondevice.";
  public static final String LANGPACK_SEARCH_ACTION = "com.samsung.android.bixby.asr.action.SEARCH_LANGPACK";
  // Field from product flavor: ship
  public static final String FLAVOR_tier = "ship";
  // Field from product flavor: bixby
  public static final String FLAVOR_asr_mode = "bixby";
}
