package com.drarovo.android.paopao;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jldaqq.android.zhisheng";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 349101;
  public static final String VERSION_NAME = "349.101";
}
