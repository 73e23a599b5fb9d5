package com.belrevel.surelive.mvp.ui.push.umeng;

import com.belrevel.surelive.PushTokenStore;

/**
 * The vendor channels' receivers hand their tokens here; they are kept in PushTokenStore, a
 * registration id also bound to the signed-in user.
 */
public class UmengPushManager {
    private static final UmengPushManager INSTANCE = new UmengPushManager();

    public static UmengPushManager getInstance() {
        return INSTANCE;
    }

    public void saveHuaweiToken(String token) {
        PushTokenStore.getInstance().saveHuaweiToken(token);
    }

    public void saveXiaomiRegId(String regId) {
        PushTokenStore.getInstance().saveXiaomiToken(regId);
        PushTokenStore.getInstance().saveTokenWithId(PushTokenStore.getInstance().getUserId(), regId);
    }

    public void saveMeizuPushId(String pushId) {
        PushTokenStore.getInstance().saveMeizuToken(pushId);
        PushTokenStore.getInstance().saveTokenWithId(PushTokenStore.getInstance().getUserId(), pushId);
    }

    public void saveVivoToken(String token) {
        PushTokenStore.getInstance().saveVivoToken(token);
    }

    /** When the newest token came (ms). */
    public long getLastTime() {
        return PushTokenStore.getInstance().getTokenTime();
    }

    /** Binds the registration id to the signed-in user (lastTime: when it came). */
    public void saveVivoRegId(long lastTime, String regId) {
        PushTokenStore.getInstance().saveTokenWithId(PushTokenStore.getInstance().getUserId(), regId);
    }
}
