package com.obtetix.mindcherish;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.obtetix.mindcherish";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 97;
    public static final String VERSION_NAME = "2.5.8";
}
