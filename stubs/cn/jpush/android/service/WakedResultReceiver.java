// Stand-in for JPush (cn.jpush.android.service): the receiver told when another app woke this one.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class WakedResultReceiver extends BroadcastReceiver {
    public void onWake(Context context, int wakeType) {
    }

    /** Nothing is delivered here: no vendor service runs. */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
