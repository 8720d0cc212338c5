package com.garnetec.base_network_library;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.garnetec.base_network_library";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_B2B_URL = "https://global.toyapp.example/api";
  public static final String BASE_BEYOURLOVER_URL = "https://admin.partnerapp.example/api";
  public static final String BASE_LWM_URL = "https://admin.partnerapp-cn.example/api";
  public static final String BASE_SVAKOM_PLUS_URL = "https://admin.partnerapp-cn.example/api";
  public static final String BASE_URL = "https://admin.toyapp.example/api";
}
