/*
 * A service that only logs when it is created. onBind returns null, so clients cannot bind to it
 * and it can only be started.
 */
package com.belrevel.surelive.mvp.ui.web;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.belrevel.surelive.Logger;

public class WebViewService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.e("---------------------------------------WebViewService");

    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }
}
