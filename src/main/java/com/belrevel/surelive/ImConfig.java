package com.belrevel.surelive;

/**
 * The IM SDK's settings: its app id (set by ServerConfig for the environment).
 */
public class ImConfig {
    public static int appId;
}
