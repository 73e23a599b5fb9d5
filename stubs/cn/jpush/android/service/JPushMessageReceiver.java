// Stand-in for JPush (cn.jpush.android.service, a push service that cannot be had here): the
// receiver of tag and alias results. The vendor's broadcast (RECEIVE_MESSAGE) is handed on by its
// "operation" extra: "tag" to onTagOperatorResult, "check_tag" to onCheckTagOperatorResult, "alias"
// to onAliasOperatorResult.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String operation = String.valueOf(intent.getStringExtra("operation"));
        if (operation.equals("tag")) {
            onTagOperatorResult(context, new JPushMessage());
        } else if (operation.equals("check_tag")) {
            onCheckTagOperatorResult(context, new JPushMessage());
        } else if (operation.equals("alias")) {
            onAliasOperatorResult(context, new JPushMessage());
        }
    }
}
