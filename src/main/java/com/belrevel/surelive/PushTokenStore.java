package com.belrevel.surelive;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the device tokens the vendors' push channels (Huawei, Xiaomi, Meizu, Vivo) hand out, the
 * token each user id was bound to, and the tags (sex, user, region) of the signed-in user. The
 * newest token of any channel is the push token the session report sends.
 */
public class PushTokenStore {
    private static final String PREFS = "push_tokens";
    private static final PushTokenStore INSTANCE = new PushTokenStore();

    private String sexTag = "";
    private String userId = "";
    private String region = "";

    public static PushTokenStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void saveToken(String channel, String token) {
        prefs().edit().putString(channel, token).putString("push_token", token)
                .putLong("token_time", System.currentTimeMillis()).apply();
    }

    public void saveHuaweiToken(String token) {
        saveToken("huawei", token);
    }

    public void saveXiaomiToken(String token) {
        saveToken("xiaomi", token);
    }

    public void saveMeizuToken(String token) {
        saveToken("meizu", token);
    }

    public void saveVivoToken(String token) {
        saveToken("vivo", token);
    }

    public String getPushToken() {
        return prefs().getString("push_token", "");
    }

    /** When the newest token came (ms), 0 before any. */
    public long getTokenTime() {
        return prefs().getLong("token_time", 0);
    }

    /** The token bound to a user: the pair is also the last one kept. */
    public void saveTokenWithId(long uid, String token) {
        prefs().edit().putString("token_of_" + uid, token).apply();
        setUidAndToken(uid, token);
    }


    public void setUidAndToken(long uid, String token) {
        prefs().edit().putLong("last_uid", uid).putString("last_token", token).apply();
    }

    public long getLastUid() {
        return prefs().getLong("last_uid", 0);
    }

    public String getLastToken() {
        return prefs().getString("last_token", "");
    }

    public void setSexTag(String sexTag) {
        this.sexTag = sexTag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /** Keeps the tags set since the last save. */
    public void save() {
        prefs().edit().putString("sex_tag", sexTag).putString("user_id", userId).putString("region", region).apply();
    }

    /** The signed-in user's id as saved with the tags, 0 before any. */
    public long getUserId() {
        try {
            return Long.parseLong(prefs().getString("user_id", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
