package com.android.bastillepost;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bastillepost.newsapp";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 448;
  public static final String VERSION_NAME = "4.1.48";
}
