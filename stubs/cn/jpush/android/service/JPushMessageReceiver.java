// Stand-in for JPush (cn.jpush.android.service, a push service that cannot be had here): the
// receiver of tag and alias results.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    /** Nothing is delivered here: no vendor service runs. */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
