package com.belrevel.surelive.mvp.ui.web;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belrevel.surelive.mvp.model.entity.H5Entity;

import java.lang.ref.WeakReference;

/**
 * The app's web page screen: opens the page an H5Entity names (or the markup it holds) with the
 * "Android" bridge. The page that is open also hears what other parts of the app broadcast to it
 * (WebReceiver).
 */
public class WebViewActivity extends BaseWebViewActivity {
    private static WeakReference<WebViewActivity> current = new WeakReference<>(null);

    private H5Entity entity;

    public static void start(Context context, H5Entity entity) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("h5Entity", entity);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Hands a broadcast to the open page as onBroadcastCallJS(cmdId, message). */
    public static void sendBroadcastToJs(int cmdId, String message) {
        WebViewActivity activity = current.get();
        if (activity != null) {
            activity.loadUrl("javascript:onBroadcastCallJS(" + cmdId + "," + message + ")");
        }
    }

    /** The bridge screen that entered a room or recharged for the page has closed. */
    public static void onBridgeFinished() {
        WebViewActivity activity = current.get();
        if (activity != null) {
            activity.hideLoading();
        }
    }

    @Override
    protected void initWebContent() {
        current = new WeakReference<>(this);
        entity = (H5Entity) getIntent().getSerializableExtra("h5Entity");
        if (entity != null && !TextUtils.isEmpty(entity.getH5Titlt())) {
            titleBar.setTitle(entity.getH5Titlt());
        }
    }

    @Override
    protected void initPageData() {
        if (entity == null) {
            return;
        }
        if (!TextUtils.isEmpty(entity.getUrl())) {
            loadUrl(entity.getUrl());
        } else if (!TextUtils.isEmpty(entity.getContent())) {
            loadData(entity.getContent());
        }
    }

    @Override
    protected boolean shouldInterceptBack() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        current = new WeakReference<>(this);
    }

    @Override
    public void onDestroy() {
        if (current.get() == this) {
            current.clear();
        }
        super.onDestroy();
    }
}
