// Stand-in for the Huawei push SDK (com.huawei.hms.support.api.push, a push service that cannot be
// had here): the receiver the vendor's service calls with the device token, messages and taps. The
// vendor's broadcasts are handed on to the callbacks: REGISTRATION (the token in "device_token",
// UTF-8 bytes) to onToken, RECEIVE ("msg_data" bytes) to onPushMsg, CLICK (a tapped notification, its
// extras "pushMsg" and "pushNotifyId") to onEvent; the intent's extras go along.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;

public abstract class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_MESSAGE = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_CLICK = "com.huawei.android.push.intent.CLICK";

    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if (ACTION_TOKEN.equals(intent.getAction()) && intent.getByteArrayExtra("device_token") != null) {
            onToken(context, new String(intent.getByteArrayExtra("device_token"), StandardCharsets.UTF_8), extras);
        } else if (ACTION_MESSAGE.equals(intent.getAction()) && intent.getByteArrayExtra("msg_data") != null) {
            onPushMsg(context, intent.getByteArrayExtra("msg_data"), extras);
        } else if (ACTION_CLICK.equals(intent.getAction())) {
            onEvent(context, Event.NOTIFICATION_OPENED, extras);
        }
    }
}
