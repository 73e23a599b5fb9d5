// Stand-in for JPush (cn.jpush.android.service): the receiver told when another app woke this one.
// The vendor's broadcast (WakedReceiver) is handed on to onWake with its "wakeType" extra.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class WakedResultReceiver extends BroadcastReceiver {
    public static final String ACTION_WAKED = "cn.jpush.android.intent.WakedReceiver";

    public void onWake(Context context, int wakeType) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_WAKED.equals(intent.getAction())) {
            onWake(context, intent.getIntExtra("wakeType", 0));
        }
    }
}
