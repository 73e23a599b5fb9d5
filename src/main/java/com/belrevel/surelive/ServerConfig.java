/*
 * Holds the server and SDK identifiers for the running environment in static fields and sets them
 * up at start. init sets the API URL and production values first. Then, in debug builds only, a
 * JSON file on external storage may switch the environment and override individual values. If that
 * file was read and its API server differs from the one stored last time, the stored session and
 * local database tables are wiped before the new server is recorded. switchEnvironment reapplies
 * preset values later at run time, and the static getters expose the current values.
 */
package com.belrevel.surelive;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import org.json.JSONObject;


public class ServerConfig {

    private static final String LOG_TAG = "Configuration";

    private static final String LAUNCH_CONFIG_FILE = "com.belrevel.surelive.conf.txt";

    /**
     * Held as a decimal string. init and getImAppId parse it with Integer.parseInt, which throws
     * if it is null or not a number.
     */
    private static String imAppId;

    private static String appKey;

    private static String apiUrl = "http://api.service.example";

    private static String agoraAppId;

    /**
     * 1 is the default. applyEnvironment maps 2 and 3 to their own presets and maps any other
     * value back to 1.
     */
    private static int environment = 1;

    public static void init() {
        // The URL is set before the file is read, so the file's API_SERVER can override it.
        ServerConfig2.API_BASE_URL = apiUrl;
        applyEnvironment(1, false);

        // The order matters: presets first, then file overrides, and only then the server-change
        // check, which compares the final API URL.
        boolean loaded = loadLaunchConfig();
        checkServerChange(loaded);
        // ImConfig receives the final IM app id, after any file override.
        ImConfig.appId = Integer.parseInt(imAppId);

        logConfig();
    }

    private static boolean loadLaunchConfig() {
        // Release builds return here, so init keeps the production presets and checkServerChange
        // does nothing.
        if (!AppBuildConfig.DEBUG) {
            return false;
        }
        try {
            File externalFile = new File(Environment.getExternalStorageDirectory(), LAUNCH_CONFIG_FILE);
            if (!externalFile.exists() || !externalFile.isFile()) {
                return false;
            }

            JSONObject jsonObject = FilePathUtils.readJson(externalFile);
            if (jsonObject == null) {
                return false;
            }

            // NAME applies a preset before the keys below are read, so APP_KEY, IM_APPID and
            // AGORA_APPID override that preset wherever they appear in the file. The two listed
            // names select 2 and 3, and any other name selects 1.
            if (jsonObject.has("NAME")) {
                String environmentName = jsonObject.getString("NAME");
                switch (environmentName) {
                    case "外测":
                        environment = 2;
                        break;
                    case "内测":
                        environment = 3;
                        break;
                    default:
                        environment = 1;
                        break;
                }
                applyEnvironment(environment, false);
            }
            if (jsonObject.has("API_SERVER")) {
                ServerConfig2.API_BASE_URL = jsonObject.getString("API_SERVER");
            }
            if (jsonObject.has("APP_KEY")) {
                appKey = jsonObject.getString("APP_KEY");
            }
            if (jsonObject.has("IM_APPID")) {
                imAppId = jsonObject.getString("IM_APPID");
            }
            if (jsonObject.has("AGORA_APPID")) {
                agoraAppId = jsonObject.getString("AGORA_APPID");
            }
            // True means a JSON object was read, even if it held none of the known keys.
            return true;
        } catch (Exception e) {
            Logger.e("read launch config file failed");
            return false;
        }
    }

    /**
     * Example: the file sets API_SERVER to a new host. The stored host differs, so the session and
     * tables are reset and the new host is saved. On the next start with the same file, nothing is
     * cleared.
     */
    private static void checkServerChange(boolean launchConfigExists) {
        if (!launchConfigExists) {
            return;
        }

        final String SP_KEY_API_SERVER = "app_sure_debug_config_api_server";

        String spApiSever = UserSession.getString(SP_KEY_API_SERVER);
        if (TextUtils.equals(ServerConfig2.API_BASE_URL, spApiSever)) {
            return;
        }
        Logger.e(LOG_TAG, "===== server config change ======", ServerConfig2.API_BASE_URL, spApiSever);

        // A different server invalidates the stored session and local databases
        UserSession.clear();
        OpenRoomDao.resetTables();
        LocalDbManager.resetTables();
        FriendUserDbManager.resetTables();

        // Written after clear so that it survives it; the next start compares against this value.
        UserSession.putString(SP_KEY_API_SERVER, ServerConfig2.API_BASE_URL);
    }

    /**
     * Replaces the three ids and the environment with the preset, discarding any file overrides,
     * and then logs. The API URL is left unchanged.
     */
    public static void switchEnvironment(int environment) {
        applyEnvironment(environment, true);
    }

    private static void applyEnvironment(int environment, boolean log) {
        switch (environment) {
            case 2:
                imAppId = App.getInstance().getString(R.string.im_app_id_external_measurement);
                appKey = App.getInstance().getString(R.string.test_app_key);
                agoraAppId = App.getInstance().getString(R.string.agora_external_app_id);
                ServerConfig.environment = 2;
                break;
            case 3:
                imAppId = App.getInstance().getString(R.string.im_app_id_Internal_measurement);
                appKey = App.getInstance().getString(R.string.test_app_key);
                agoraAppId = App.getInstance().getString(R.string.agora_external_app_id);
                ServerConfig.environment = 3;
                break;

            default:
                imAppId = App.getInstance().getString(R.string.im_app_id);
                appKey = App.getInstance().getString(R.string.formal_app_key);
                agoraAppId = App.getInstance().getString(R.string.agora_app_id);
                ServerConfig.environment = 1;
                break;
        }

        if (log) {
            logConfig();
        }
    }

    private static void logConfig() {
        Log.w(LOG_TAG, "api url:" + ServerConfig2.API_BASE_URL);
        // The key is masked in the log, so only whether it is null shows.
        Log.w(LOG_TAG, "appKey:" + (appKey == null ? "null" : "***"));
        Log.w(LOG_TAG, "im appId:" + imAppId);
        Log.w(LOG_TAG, "agoraAppId:" + agoraAppId);
    }

    public static int getImAppId() {
        return Integer.parseInt(imAppId);
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAgoraAppId() {
        return agoraAppId;
    }

    public static int getEnvironment() {
        return environment;
    }
}
