/*
 * Handles Meizu push registration. On status code 200 with a non-empty push id, it stores the id
 * as the Meizu token and saves it again against the user id read from PushTokenStore; other codes
 * and empty ids leave the stored token unchanged.
 */
package com.belrevel.surelive.mvp.ui.push.umeng;

import android.content.Context;

import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.PushTokenStore;
import com.belrevel.surelive.StringUtils;

import org.android.agoo.mezu.MeizuPushReceiver;

public class Mz extends MeizuPushReceiver {

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // The superclass handler runs first, before the token is stored here.
        super.onRegisterStatus(context, registerStatus);

        // 注册成功
        if ("200".equals(registerStatus.code)) {
            //注册之后，成功之后返回一个 pushId
            String pushID = registerStatus.getPushId();
            if (StringUtils.isNotEmpty(pushID)) {
                PushTokenStore.getInstance().saveMeizuToken(pushID);
                Logger.i("设置魅族唯一设备凭证：" + pushID);
                long userId = PushTokenStore.getInstance().getUserId();
                PushTokenStore.getInstance().saveTokenWithId(userId, pushID);
            }
        }
    }
}
