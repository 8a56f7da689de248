package com.meltalix.bajiepower;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.meltalix.bajiepower";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "rechargy_dtaDtaStripe";
  public static final int VERSION_CODE = 2350;
  public static final String VERSION_NAME = "2.3.50";
  public static final String FLAVOR_brand = "rechargy_dta";
  public static final String FLAVOR_transfer = "dta";
  public static final String FLAVOR_postype = "stripe";
  public static final String hideQRCode = "0";
  public static final String videoPlayerType = "hard";
}
