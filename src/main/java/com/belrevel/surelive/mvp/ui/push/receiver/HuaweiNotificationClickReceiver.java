/*
 * Handles taps on Huawei push notifications. When a notification is opened or one of its buttons
 * is tapped, it cancels the shown notification, reads the payload and opens the chat screen for
 * the user id inside it. Parsing has two stages: the pushMsg extra is a JSON array whose first
 * object holds an ext string, and that string is itself JSON containing userId.
 */
package com.belrevel.surelive.mvp.ui.push.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hms.support.api.push.PushReceiver;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.ui.activity.chat.ChatActivity;

public class HuaweiNotificationClickReceiver extends PushReceiver {

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event)
                || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            int notifyId = extras.getInt("pushNotifyId", 0);
            // A missing extra gives the default of 0, and then nothing is cancelled.
            if (0 != notifyId) {
                NotificationManager   manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
            String content = extras.getString("pushMsg");

            // A missing or empty payload returns before any parsing.
            if (StringUtils.isEmpty(content)){
                return;
            }

            String userId;
            try {
                JsonParser jp = new JsonParser();
                JsonArray jsonArray = jp.parse(content).getAsJsonArray();
                if (jsonArray.size() == 0){
                    return;
                }
                JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();
                if (jsonObject == null){
                    return;
                }
                // Traced example: a payload of [{"ext":"{\"userId\":\"42\"}"}] yields ext
                // {"userId":"42"} and then userId "42".
                String ext = jsonObject.get("ext").getAsString();

                JsonParser jp2 = new JsonParser();
                JsonObject jo = jp2.parse(ext).getAsJsonObject();
                userId = jo.get("userId").getAsString();
            } catch (RuntimeException e) {
                return;
            }
            ChatActivity.startWithSource(context, userId, 8);
            // The payload is logged only after the chat screen has been started.
            Logger.log("华为推送：收到通知附加消息:" + content);
        }
    }
}
