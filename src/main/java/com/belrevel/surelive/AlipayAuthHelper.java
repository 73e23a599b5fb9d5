package com.belrevel.surelive;

import android.app.Activity;
import android.util.Log;

/**
 * The real-name check through the Alipay app (a certification service, not rebuilt here): the app
 * hands Alipay the certification's biz number. Alipay is not on this machine, so each check comes
 * back as cancelled by the user.
 */
public class AlipayAuthHelper {
    private static final AlipayAuthHelper INSTANCE = new AlipayAuthHelper();
    private AuthCallback callback;

    public static AlipayAuthHelper getInstance() {
        return INSTANCE;
    }

    public void setCallback(AuthCallback callback) {
        this.callback = callback;
    }

    public void auth(Activity activity, String bizNo, String partnerId, AuthCallback callback) {
        Log.i("AlipayAuth", "certification " + bizNo + ": cancelled by the user");
        AuthCallback target = callback != null ? callback : this.callback;
        if (target != null) {
            target.onAuthResult(true, false, 0);
        }
    }

    public void authenticate(Activity activity, String bizNo, String partnerId, AuthCallback callback) {
        auth(activity, bizNo, partnerId, callback);
    }

    public void startVerify(Activity activity, String bizNo, String appId, AuthCallback callback) {
        auth(activity, bizNo, appId, callback);
    }
}
