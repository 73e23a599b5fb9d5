/*
 * When Vivo push hands over a registration id, this receiver saves it as the Vivo token through
 * UmengPushManager and logs it. It also passes the id, together with the manager's last-time
 * value, to saveVivoRegId. Notification clicks take no action.
 */
package com.belrevel.surelive.mvp.ui.push.receiver;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.mvp.ui.push.umeng.UmengPushManager;

public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onReceiveRegId(Context context, String regId){
        UmengPushManager.getInstance().saveVivoToken(regId);
        Logger.log("设置VIVO唯一设备凭证：" + regId);

        // The last-time value is read from the same manager after the token is saved and is passed
        // along with the id.
        long lastTime = UmengPushManager.getInstance().getLastTime();
        UmengPushManager.getInstance().saveVivoRegId(lastTime, regId);
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
    }
}
