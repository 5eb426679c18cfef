package com.samsung.android.voice.engine;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.samsung.android.voice.engine";
  @Deprecated
  public static final String APPLICATION_ID = "com.samsung.android.voice.engine";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mobile";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "4.1.15";
}
