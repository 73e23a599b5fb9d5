/*
 * Vivo push receiver that treats notification clicks as a no-op and, on receiving a registration
 * id, saves it as the Vivo token and links it to the current user id.
 */
package com.belrevel.surelive.mvp.ui.push.umeng;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.PushTokenStore;

public class Vivo extends OpenClientPushMessageReceiver {

    /**
     * 通知点击回调，此处不做处理
     * @param upsNotificationMessage 通知消息内容
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
    }

    /**
     * 获取RegId的回调
     * @param s regId
     */
    @Override
    public void onReceiveRegId(Context context, String s) {
        // Unlike the other channels, the id is saved without an emptiness check.
        PushTokenStore.getInstance().saveVivoToken(s);
        Logger.i("设置VIVO唯一设备凭证：" + s);
        long userId = PushTokenStore.getInstance().getUserId();
        PushTokenStore.getInstance().saveTokenWithId(userId, s);
    }
}
