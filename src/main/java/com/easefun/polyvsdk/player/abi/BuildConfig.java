package com.easefun.polyvsdk.player.abi;

/**
 * Compile-time constants; referencing classes get these values inlined when compiled.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.easefun.polyvsdk.player.abi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 19500;
  public static final String VERSION_NAME = "1.9.5";
}
