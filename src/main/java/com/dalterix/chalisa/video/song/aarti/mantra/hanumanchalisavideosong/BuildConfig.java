package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.05";
}
