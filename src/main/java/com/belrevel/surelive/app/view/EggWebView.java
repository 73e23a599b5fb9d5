/*
 * Hosts a transparent WebView over a room and loads the smash-egg page with the room and user ids
 * as query parameters. It exposes a bridge object to the page's JavaScript, and calls from the
 * page are moved onto the UI thread before they reach the EggListener. Smash broadcasts go the
 * other way, as Base64 text passed to a page function.
 */
package com.belrevel.surelive.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.UrlUtils;
import com.belrevel.surelive.UserSession;

/**
 * The smash-egg game of a room: its H5 page over the room. The page reports through "Android" when a smash starts
 * and stops (the room's egg icon follows) and when it closes; the room's smash results are passed to the page.
 */
public class EggWebView extends FrameLayout {

    public interface EggListener {
        void onStart();

        void onStop();

        void onClose(int h5Height);
    }

    private final WebView webView;
    private final EggListener listener;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public EggWebView(Context context, String roomId, EggListener listener) {
        super(context);
        this.listener = listener;
        webView = new WebView(context);
        // Transparent, so the room stays visible behind the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A WebViewClient keeps page navigation inside this WebView rather than handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The page reaches the Bridge methods as window.Android.
        webView.addJavascriptInterface(new Bridge(), "Android");
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView.loadUrl(UrlUtils.getH5Url("/h5activity/smashEgg") + "?roomId=" + roomId
                + "&userId=" + UserSession.getUserId());
    }

    /** A smash result of this room, for the page to show. */
    public void handleSmashBroadcast(GoodsProto.SmashBroadcast broadcast) {
        // NO_WRAP keeps the Base64 on one line with no line breaks, so it fits inside the
        // single-quoted string of the script.
        final String data = android.util.Base64.encodeToString(broadcast.toByteArray(), android.util.Base64.NO_WRAP);
        // evaluateJavascript must run on the WebView's thread, so the call is posted there.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:smashBroadcast('" + data + "')", null);
            }
        });
    }

    private class Bridge {
        @JavascriptInterface
        public void startSmash() {
            // JavascriptInterface methods run on a WebView background thread, so each listener
            // call is posted to the UI thread.
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                }
            });
        }

        @JavascriptInterface
        public void stopSmash() {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onStop();
                }
            });
        }

        @JavascriptInterface
        public void close(final int h5Height) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onClose(h5Height);
                }
            });
        }
    }
}
