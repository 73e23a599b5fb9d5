/*
 * Receives JPush wake results. onWake takes no action for any wake type.
 */
package com.belrevel.surelive.mvp.ui.push.receiver;

import android.content.Context;

import cn.jpush.android.service.WakedResultReceiver;

public class JPushWakedResultReceiver extends WakedResultReceiver {

    @Override
    public void onWake(Context context, int wakeType) {
    }
}
