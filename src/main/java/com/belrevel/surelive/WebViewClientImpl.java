package com.belrevel.surelive;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The web screens' page client: web links load in the page, any other link (a payment or chat app,
 * a phone number) is handed to the app that opens it; the load's start and end go to the screen.
 */
public class WebViewClientImpl extends WebViewClient {
    protected final WebEventListener listener;

    public WebViewClientImpl(WebEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        listener.startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        listener.onPageStarted();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        listener.onPageFinished(view.getTitle());
    }
}
