/*
 * Sends "com.belrevel.broadcast" intents on to static WebViewActivity methods by the integer
 * "type" extra: 1 forwards cmdId and a message string to the page, and 2 reports that the bridge
 * finished. Other actions, missing extras or other types are ignored.
 */
package com.belrevel.surelive.mvp.ui.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WebReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.belrevel.broadcast".equals(action)) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A missing "type" reads as 0, which matches no case.
                int type = extras.getInt("type"); //消息类型

                switch (type) {
                    case 1:
                        //发送广播数据到主webview
                        WebViewActivity.sendBroadcastToJs(extras.getInt("cmdId"), extras.getString("message"));
                        break;
                    case 2:
                        WebViewActivity.onBridgeFinished();
                        break;

                }

            }
        }
    }
}
