package com.sz90.xl;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "xunliao.name";

  public static final String BUILD_TYPE = "release";

  public static final String MAPS_API_KEY = "YOUR_MAPS_API_KEY";

  public static final int VERSION_CODE = 653;

  public static final String VERSION_NAME = "1.0.653";

}
