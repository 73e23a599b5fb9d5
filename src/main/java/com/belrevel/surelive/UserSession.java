/*
 * Keeps the signed-in user's session and the screens' small saved values in one private
 * SharedPreferences file, taken from the application instance on each access. Every setter goes
 * through put, which stores String.valueOf(value) or removes the key when the value is null. Every
 * getter goes through getString, which yields "" for a missing key, and the typed getters parse
 * that text and fall back to a default when it does not parse. Many methods are aliases that read
 * or write the same entry. Per-user and per-conversation entries are keyed by joining a prefix and
 * an id.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrevel.common.base.BaseApplication;

import org.json.JSONObject;

/**
 * The signed-in user's session and the small values the screens keep between runs, stored in
 * SharedPreferences so that they survive a restart. Every value is kept as text and read back in
 * the type asked for; a value read under another name than the one it was written under reads the
 * same entry (the token, the user id, the phone number ...).
 */
public final class UserSession {
    /**
     * The file name all entries live under; renaming it would leave every stored value behind
     * unread.
     */
    private static final String PREFS = "user_session";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_TICK_TOKEN = "tick_token";
    private static final String KEY_PHONE = "phone_number";
    private static final String KEY_ACCOUNT = "user_logon_userName";
    private static final String KEY_PASSWORD = "user_logon_password";

    private UserSession() {
    }

    /**
     * Looked up again on every call rather than cached, so each read and write goes to the
     * application's shared instance.
     */
    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- plain values

    public static void put(String key, Object value) {
        // A null removes the entry, so it reads back as "" and the typed getters give their
        // defaults; setFlag(null), for example, makes isRestricted false.
        if (value == null) {
            prefs().edit().remove(key).apply();
        } else {
            // Everything is stored as text: putInt(k, 5) keeps "5" and putBoolean(k, true) keeps
            // "true". apply() writes to disk later, but reads in this process see the new value at
            // once.
            prefs().edit().putString(key, String.valueOf(value)).apply();
        }
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static void putInt(String key, int value) {
        put(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public static void saveValue(String key, Object value) {
        put(key, value);
    }

    public static void setInt(String key, int value) {
        put(key, value);
    }

    /**
     * The text kept under the key, or "" when there is none.
     */
    public static String getString(String key) {
        // Returns "" rather than null, so callers can call trim or isEmpty without a null check.
        return prefs().getString(key, "");
    }

    public static String get(String key) {
        return getString(key);
    }

    public static String getValue(String key) {
        return getString(key);
    }

    public static String getPref(String key) {
        return getString(key);
    }

    public static String saveValueGet(String key) {
        return getString(key);
    }

    public static String getConfig(String key) {
        return getString(key);
    }

    public static String getParam(String key) {
        return getString(key);
    }

    public static int getInt(String key, int defaultValue) {
        try {
            // Padding is trimmed away; a missing key ("") or non-numeric text throws
            // NumberFormatException and gives defaultValue, so a missing key read through
            // getInt(key) gives 0.
            return Integer.parseInt(getString(key).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getConfigInt(String key) {
        return getInt(key, 0);
    }

    public static long getLong(String key) {
        try {
            // Missing or non-numeric text, or a number outside the long range, gives 0.
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static boolean getBoolean(String key) {
        // Only text equal to "true", ignoring case, reads as true; a missing key reads as false.
        return Boolean.parseBoolean(getString(key).trim());
    }

    private static boolean getBoolean(String key, boolean defaultValue) {
        String value = getString(key);
        // Unlike the public getBoolean, an absent entry gives defaultValue, so isFirstTrueWords is
        // true until a value is stored. Present text is not trimmed here.
        return value.isEmpty() ? defaultValue : Boolean.parseBoolean(value);
    }

    /**
     * Forgets everything: the session and the kept values.
     */
    public static void clear() {
        // Removes every key in the file, including the token and all per-user flags, so isLogin
        // becomes false.
        prefs().edit().clear().apply();
    }

    // ---- values kept per user or per conversation (the key followed by the id)

    public static int getInt(String key, String id) {
        // The id is appended with no separator, so key "a" with id "12" and key "a1" with id "2"
        // both use the entry "a12".
        return getInt(key + id, 0);
    }

    public static void saveConversationInt(String key, String id, int value) {
        put(key + id, value);
    }

    public static int getStrangerCount(String key, String id) {
        return getInt(key + id, 0);
    }

    public static void setStrangerCount(String key, String id, int count) {
        put(key + id, count);
    }

    public static void setChatted(String peer, boolean chatted) {
        // setChatted, isFriend and isContact all use this one entry.
        put("chatted_" + peer, chatted);
    }

    public static boolean isFriend(String peer) {
        return getBoolean("chatted_" + peer);
    }

    public static boolean isContact(String peer) {
        return getBoolean("chatted_" + peer);
    }

    public static boolean isFirstTrueWords(String userId) {
        return getBoolean("first_true_words_" + userId, true);
    }

    public static void setFirstTrueWords(String userId, boolean first) {
        put("first_true_words_" + userId, first);
    }

    /**
     * The young (minor) type of a user is kept under the user id itself.
     */
    public static void saveYoungType(String userId, Object youngType) {
        // The entry is the bare user id, and getBindType reads that same entry, so it returns the
        // young type stored here when that type's text is an integer, and 0 otherwise.
        put(userId, youngType);
    }

    public static int getBindType(String userId) {
        return getInt(userId, 0);
    }

    public static void saveAuthType(String userId, Object authType) {
        put("auth_type_" + userId, authType);
    }

    public static int getAuthStatus(String userId) {
        return getInt("auth_type_" + userId, 0);
    }

    public static void saveTlsSig(String userId, String sig) {
        put("tls_sig_" + userId, sig);
    }

    public static String getUserSig(String userId) {
        return getString("tls_sig_" + userId);
    }

    // ---- the signed-in user

    public static void setUserId(String userId) {
        put(KEY_USER_ID, userId);
    }

    public static void setCurrentUserId(String userId) {
        put(KEY_USER_ID, userId);
    }

    public static String getUserId() {
        return getString(KEY_USER_ID);
    }

    public static String getCurrentUserId() {
        return getUserId();
    }

    public static void setTickToken(String token) {
        put(KEY_TICK_TOKEN, token);
    }

    /**
     * The token the login gave; while there is one the user counts as signed in.
     */
    public static String getToken() {
        return getString(KEY_TICK_TOKEN);
    }

    public static String getSessionId() {
        return getToken();
    }

    public static boolean isLogin() {
        // A non-empty token means signed in; setTickToken(null) removes the entry and so signs the
        // user out.
        return !getToken().isEmpty();
    }

    public static void setPhoneNumber(String phone) {
        put(KEY_PHONE, phone);
    }

    public static void setPhoneNum(String phone) {
        put(KEY_PHONE, phone);
    }

    public static String getPhoneNumber() {
        return getString(KEY_PHONE);
    }

    public static String getPhone() {
        return getPhoneNumber();
    }

    public static String getAccount() {
        return getString(KEY_ACCOUNT);
    }

    public static String getPassword() {
        return getString(KEY_PASSWORD);
    }

    public static String getLiveId() {
        // The live id is the same entry as the user id.
        return getUserId();
    }

    public static void setLastSummary(String summary) {
        put("last_summary", summary);
    }

    public static String getLastSummary() {
        return getString("last_summary");
    }

    // ---- third-party sign-in

    public static String getWeChatAccessToken() {
        return weChatToken("access_token");
    }

    public static String getWeChatOpenId() {
        return weChatToken("openid");
    }

    private static String weChatToken(String field) {
        // The entry holds a JSON object's text; a missing entry, text that does not parse, or a
        // missing field (optString) all give "".
        String json = getString("user_wechat_token");
        if (json.isEmpty()) {
            return "";
        }
        try {
            return new JSONObject(json).optString(field);
        } catch (Exception e) {
            return "";
        }
    }

    public static void setQqAccessToken(String token) {
        put("qq_access_token", token);
    }

    public static String getQqAccessToken() {
        return getString("qq_access_token");
    }

    public static void setQqOpenId(String openId) {
        put("qq_open_id", openId);
    }

    public static String getQqOpenId() {
        return getString("qq_open_id");
    }

    // ---- flags the server or the checks set

    /**
     * Whether the user's IP region is one where content is restricted.
     */
    public static void setFlag(Boolean restricted) {
        // A null Boolean removes the entry, which reads back as false.
        put("region_restricted", restricted);
    }

    public static boolean isRestricted() {
        return getBoolean("region_restricted");
    }

    public static void setSettingFlag(Boolean open) {
        put("setting_open", open);
    }

    public static boolean isPrivacyEnabled() {
        return getBoolean("setting_open");
    }

    /**
     * Official accounts are let through the content controls.
     */
    public static void setOfficial(boolean official) {
        put("official", official);
    }

    public static boolean isWhitelisted() {
        return getBoolean("official");
    }

    /**
     * Real-name certification; nothing in the app records it yet, so a user counts as not certified.
     */
    public static boolean isCertified() {
        return getBoolean("certified");
    }

    public static boolean isVerified() {
        return isCertified();
    }

    public static boolean isRealNameVerified() {
        return isCertified();
    }

    public static void saveBlackState(Object black) {
        // saveBlackState and setBlackState write the same entry.
        put("black_state", black);
    }

    public static void setBlackState(boolean black) {
        put("black_state", black);
    }

    public static void saveYoungOpen(Object open) {
        // saveYoungOpen and setTeenagerMode write the same entry.
        put("teenager_mode", open);
    }

    public static void setTeenagerMode(boolean open) {
        put("teenager_mode", open);
    }
}
