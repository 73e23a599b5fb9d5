/*
 * Receives Huawei push callbacks. A new token is stored in PushTokenStore and saved again against
 * the current user id. When a notification or one of its buttons is opened, the notification is
 * cancelled and its payload is parsed, so that a user-type message can update the saved user id.
 */
package com.belrevel.surelive.mvp.ui.push.umeng;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hms.support.api.push.PushReceiver;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.ConfigManager;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.PushTokenStore;
import com.belrevel.surelive.StringUtils;

public class Hw extends PushReceiver {
    /**
     * 华为通道token回调
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // A null or empty token is ignored, so the previously stored token is kept.
        if (StringUtils.isNotEmpty(token)) {
            PushTokenStore.getInstance().saveHuaweiToken(token);
            Logger.i("设置华为唯一设备凭证：" + token);
            long userId = PushTokenStore.getInstance().getUserId();
            PushTokenStore.getInstance().saveTokenWithId(userId, token);
        }
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // 0 is the default when the extra is missing and means there is no notification to
            // cancel.
            int id = extras.getInt("pushNotifyId", 0);
            if (id != 0) {
                ConfigManager.getInstance().cancelNotification(id);
            }
            handlePushMessage(extras);
        }

    }

    private void handlePushMessage(Bundle extras) {
        try {
            String pushMsg = extras.getString("pushMsg");
            if (StringUtils.isNotEmpty(pushMsg)) {
                JsonParser jsonParser = new JsonParser();
                // pushMsg must be a JSON array, and only its first object is read; that object's
                // ext field is itself a JSON string, which is parsed a second time. Any parse
                // error or missing field lands in the outer catch, which only prints the stack
                // trace.
                JsonArray jsonArray = jsonParser.parse(pushMsg).getAsJsonArray();
                JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();
                String ext = jsonObject.get("ext").getAsString();
                JsonParser jsonParser1 = new JsonParser();
                JsonObject jsonObject1 = jsonParser1.parse(ext).getAsJsonObject();

                // A missing or unreadable msgType falls back to 0, so a payload without a type is
                // handled as a user message; every other type is ignored.
                String msgType = "0";
                try {
                    msgType = jsonObject1.get("msgType").getAsString();
                } catch (Exception e) {
                }

                switch (msgType) {
                    case "0":
                        // 处理用户通知
                        handleUserMessage(jsonObject1);
                        break;
                }
            }

        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 处理用户通知
     */
    private void handleUserMessage(JsonObject jsonObject1) throws Exception {
        String userId = jsonObject1.get("userId").getAsString();
        AppSettings.saveUserId(userId);
    }
}
