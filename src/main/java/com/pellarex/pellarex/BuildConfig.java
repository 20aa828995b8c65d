package com.pellarex.pellarex;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.pellarex.android";
  public static final String BUILD_TYPE = "release";
  public static final boolean LOG_DEBUG = false;
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.1.3";
}
