package com.belrevel.surelive;

/**
 * Keys of the server addresses kept in the session. AppInit stores what the server hands back
 * under the KEY_* names; the *_HOST_KEY names that ServerConfig2 reads are the same keys, so each
 * host is the server that AppInit named for it.
 */
public class ApiConfig {
    public static final String KEY_API_SERVER = "api_server";
    public static final String KEY_CDN_SERVER = "cdn_server";
    public static final String KEY_ENV_TYPE = "env_type";
    public static final String KEY_CENTER_SERVER = "center_server";
    public static final String KEY_OFFICIAL_SERVER = "official_server";
    public static final String KEY_LOGIC_HOST = "logic_host";
    public static final String KEY_LOGIC_PORT = "logic_port";
    public static final String KEY_LOGO_SERVER = "logo_server";
    public static final String KEY_MUSIC_SERVER = "music_server";
    public static final String KEY_RES_SERVER = "res_server";
    public static final String KEY_H5_SERVER = "h5_server";
    public static final String KEY_DOWNLOAD_URL = "download_url";
    public static final String KEY_VERSION = "server_version";

    /** The short link (center commands) goes to the center server. */
    public static final String SHORT_LINK_HOST = KEY_CENTER_SERVER;
    public static final String SHORT_LINK_URL_KEY = KEY_CENTER_SERVER;
    public static final String API_HOST_KEY = KEY_API_SERVER;
    public static final String IMAGE_HOST_KEY = KEY_CDN_SERVER;
    public static final String USER_BANNER_HOST_KEY = KEY_RES_SERVER;
    public static final String LOGO_HOST_KEY = KEY_LOGO_SERVER;
    public static final String UPLOAD_HOST_KEY = KEY_LOGO_SERVER;
    public static final String HEAD_HOST_KEY = KEY_LOGO_SERVER;
    public static final String PORTS_KEY = KEY_LOGIC_PORT;
}
