/*
 * Lazily created singleton that, in the app's main process, registers itself as the IM SDK's
 * offline push listener. Each notification's ext bytes are read as UTF-8 JSON holding userId,
 * userName and content. These are passed to ConfigManager together with the record it finds for
 * that user.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushListener;
import com.tencent.imsdk.TIMOfflinePushNotification;
import com.tencent.imsdk.session.SessionWrapper;

import java.util.Observable;

import org.json.JSONObject;

public class OfflinePushManager extends Observable implements TIMOfflinePushListener {
    private static OfflinePushManager instance;
    private Context context;

    /**
     * Only the context from the first call is kept; later calls ignore their argument until
     * release clears the instance.
     */
    public static OfflinePushManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OfflinePushManager.class) {
                if (instance == null) {
                    instance = new OfflinePushManager(context);
                }
            }
        }
        return instance;
    }

    private OfflinePushManager(Context context) {
        this.context = context;
        // In any other process the SDK is not given this listener.
        if (SessionWrapper.isMainProcess(context)) {
            Logger.log("注册离线推送监听器");
           TIMManager.getInstance().setOfflinePushListener(this);
        }
    }

    @Override
    public void handleNotification(TIMOfflinePushNotification notification) {
        try {
            Logger.log("收到离线推送消息");
            String extStr = new String(notification.getExt(), "UTF-8");
            if(TextUtils.isEmpty(extStr)){
                return;
            }
            JSONObject jsonObj = new JSONObject(extStr);
            // A missing key throws JSONException, which is caught below, so the notification is
            // dropped after its stack trace prints.
            String userId = jsonObj.getString("userId");
            String userName = jsonObj.getString("userName");
            String content = jsonObj.getString("content");
            ConfigManager.getInstance().onOfflineMessage(userId, userName, content, ConfigManager.getInstance().findByUserId(userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        // The next getInstance call builds a new manager, which registers itself again.
        this.instance = null;
    }
}
