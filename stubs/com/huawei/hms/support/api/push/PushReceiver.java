// Stand-in for the Huawei push SDK (com.huawei.hms.support.api.push, a push service that cannot be
// had here): the receiver the vendor's service calls with the device token, messages and taps.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {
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

    /** Nothing is delivered here: no vendor service runs. */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
