package com.belrevel.surelive;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;

/**
 * The payment page's client: once the page hands on to the payment app, the page's screen closes;
 * without that app it says so and stays.
 */
public class ActivityWebViewClient extends WebViewClientImpl {
    private final Activity activity;

    public ActivityWebViewClient(Activity activity, WebEventListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            activity.finish();
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("未安装支付应用");
        }
        return true;
    }
}
