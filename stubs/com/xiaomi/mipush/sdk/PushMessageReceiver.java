// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, a push service that cannot be had here):
// the receiver the vendor's service calls with registration results and notifications.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    /** Nothing is delivered here: no vendor service runs. */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
