package com.synera;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "site.shopsite.example";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.9";
  public static final int VERSION_CODE = 38;
  public static final String HOST_ADDRESS="https://shopsite.example/";
  public static final String MIDLE_URL="wp-json/appsite/v1/";
  public static final String TOPIC_NAME="shopsite.example";
  public static final boolean ENABLE_DEBUG=false;
}
