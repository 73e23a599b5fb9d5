/*
 * Fixed constants for a release build. Because DEBUG is false, ServerConfig skips its launch
 * config file and RetrofitFactory logs HTTP at BASIC level.
 */
package com.belrevel.surelive;

public final class AppBuildConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.belrevel.surelive";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "official";
    public static final int VERSION_CODE = 63;
    public static final String VERSION_NAME = "3.1.3";
    public static final int FLAVOR_CODE = 1;
    public static final boolean ENABLE_LOG = true;
}
