// Stand-in for the Vivo push SDK (com.vivo.push.sdk, a push service that cannot be had here): the
// receiver the vendor's service calls with the registration id and taps. The vendor's broadcast
// (RECEIVE) is handed on: with a registration id ("regId") to onReceiveRegId, else (a tapped
// notification) to onNotificationMessageClicked.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.vivo.pushclient.action.RECEIVE";

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_RECEIVE.equals(intent.getAction()) && intent.getStringExtra("regId") != null) {
            onReceiveRegId(context, intent.getStringExtra("regId"));
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            onNotificationMessageClicked(context, new UPSNotificationMessage());
        }
    }
}
