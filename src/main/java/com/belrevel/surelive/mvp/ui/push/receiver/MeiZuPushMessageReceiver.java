/*
 * Receives Meizu push callbacks, and only registration status changes any state. A status code of
 * "200" saves the push id through UmengPushManager and logs it, while any other code logs the
 * failure message. Notification clicks and the other subscription and switch callbacks store
 * nothing.
 */
package com.belrevel.surelive.mvp.ui.push.receiver;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.mvp.ui.push.umeng.UmengPushManager;

/**
 * 自定义接收消息
 */
public class MeiZuPushMessageReceiver extends MzPushMessageReceiver {

    @Override
    public void onRegister(Context context, String pushId) {
    }

    @Override
    public void onUnRegister(Context context, boolean success) {
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        // 消息栏点击事件
        mzPushMessage.getContent();
        mzPushMessage.getSelfDefineContentString();
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // 状态码 200 表示注册成功
        if ("200".equals(registerStatus.code)) {
            // The push id is read from the status, saved, then logged with the same getter.
            UmengPushManager.getInstance().saveMeizuPushId(registerStatus.getPushId());
            Logger.log("设置魅族唯一设备凭证：" + registerStatus.getPushId());
        } else {
            // The status object's message text is appended to the failure log.
            Logger.log("订阅失败，" +  registerStatus.getMessage());
        }
    }
}
