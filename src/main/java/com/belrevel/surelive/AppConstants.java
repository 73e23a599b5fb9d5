package com.belrevel.surelive;

import android.Manifest;

/**
 * Keys and fixed values several parts share.
 */
public final class AppConstants {
    /**
     * Where the app init stored the CDN address the static tables download from.
     */
    public static final String INIT_CDN_SERVER = ApiConfig.KEY_CDN_SERVER;

    /**
     * The music the room's player had last, kept in the session.
     */
    public static final String KEY_MUSIC_PATH = "music_path";
    public static final String KEY_MUSIC_NAME = "music_name";
    public static final String KEY_SINGER_NAME = "singer_name";

    /**
     * The page the main screen's pop-ups (red envelope rules) are shown for.
     */
    public static final int MAIN_PAGE = 1;

    /**
     * What the app needs before it starts (storage for its caches and downloads).
     */
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * What signing in asks for: storage and the microphone the rooms and voice messages use.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Whether a level's car or head frame is shown.
     */
    public interface ShowType {
        int SHOW = 1;
    }

    private AppConstants() {
    }
}
