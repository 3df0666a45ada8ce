package com.rennero.sellquick;

/**
 * Automatic generated.
 * Do not modify this file.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rennero.sellquick.gokiosk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gokioskProduction";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.3.0";
  public static final String PRODUCT_CODE = "747";
  public static final AppConstants.PRODUCT_NAME PRODUCT_NAME_2 = AppConstants.PRODUCT_NAME.GOKIOSK;
  public static final boolean IS_ZOHO = false;
  public static final boolean IS_PRODUCTION = true;
  public static final boolean IS_KIOSK = true;
  public static final boolean IS_NO_GOOGLE = false;
}
