/*
 * Receives Huawei push callbacks. A new device token is handed to UmengPushManager to be saved and
 * is then logged. Pass-through messages are decoded as UTF-8 and only a log line is written.
 */
package com.belrevel.surelive.mvp.ui.push.receiver;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.mvp.ui.push.umeng.UmengPushManager;

public class HuaweiPushMessageReceiver extends PushReceiver {

    @Override
    public void onToken(Context context, String token, Bundle extras){
        UmengPushManager.getInstance().saveHuaweiToken(token);
        Logger.log("设置华为唯一设备凭证：" + token);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            String content = new String(msg, "UTF-8");
            Logger.log("华为推送：收到Push消息");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The method returns false whether or not decoding succeeded.
        return false;
    }
}
