/*
 * Handles Xiaomi push callbacks. Tapping a notification cancels it by id and opens ChatActivity
 * for the userId in the message extras. A successful register command stores the first command
 * argument through UmengPushManager as the registration id. A notification arriving takes no
 * action.
 */
package com.belrevel.surelive.mvp.ui.push.receiver;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.NotificationHelper;
import com.belrevel.surelive.mvp.ui.activity.chat.ChatActivity;
import com.belrevel.surelive.mvp.ui.push.umeng.UmengPushManager;

import java.util.List;

public class XiaomiPushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        try {
            int notifyId = message.getNotifyId();
            // A notify id of 0 skips cancelling.
            if (0 != notifyId) {
                NotificationHelper.getInstance().cancel(notifyId);
            }
            // If the userId key is missing, get returns null, and null is still put under
            // "identify".
            String userId = message.getExtra().get("userId");
            Intent launchIntent = new Intent(context, ChatActivity.class);
            launchIntent.putExtra("identify", userId);
            // This flag is required to start an activity from the receiver's non-activity context.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        } catch (Exception e) {
            // Any exception thrown while reading the message or starting the activity is printed,
            // and the tap then opens nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String miToken = null;
        // Only the first argument is used. With null or empty arguments, miToken stays null.
        if (arguments != null && arguments.size() > 0) {
            miToken = arguments.get(0);
        }
        if ("register".equals(command)) {
            // A result code of 0 means success. For other codes nothing is saved, and with empty
            // arguments and code 0 a null id is passed to saveXiaomiRegId.
            if (message.getResultCode() == 0L) {
                UmengPushManager.getInstance().saveXiaomiRegId(miToken);
                Logger.log("设置小米唯一设备凭证：" + miToken);
            }
        }
    }
}
