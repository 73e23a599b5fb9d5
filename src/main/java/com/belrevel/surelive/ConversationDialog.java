package com.belrevel.surelive;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.protobuf.Message;

/**
 * An H5 page of the room (the smash-egg game, the mythical animals, a rank) in a dialog over the room, as
 * TreasureBoxWebDialog shows a box's page. The page gets the room and the user in its query, reaches the app as
 * "Android" (hideView/dismissDialog close it through the listener) and is handed the room's pushes as
 * onBroadcastCallJS(cmdId, json), as BaseWebViewActivity.broadcastToJs does for a full-screen page.
 */
public class ConversationDialog extends Dialog implements JsBridge.JsCallback {

    /** Told when the page asks to be closed; status is the visibility it asks for. */
    public interface ConversationDialogListener {
        void setVisible(int status);
    }

    private final WebView webView;
    private final ConversationDialogListener listener;

    public static ConversationDialog create(Context context, String url, String roomId, int roomType,
            ConversationDialogListener listener) {
        String query = "roomId=" + roomId + "&roomType=" + roomType + "&userId=" + UserSession.getUserId();
        return new ConversationDialog(context, url + (url.contains("?") ? "&" : "?") + query, listener);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private ConversationDialog(Context context, String url, ConversationDialogListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setBackgroundColor(0);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JsBridge(this), "Android");
        setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
    }

    /** Loads the page again (each time the dialog is shown anew). */
    public void reload() {
        webView.reload();
    }

    public void close() {
        dismiss();
    }

    /** A push of the room, for the page. */
    public void onBroadcast(final int cmdId, Message data) {
        final String js = "javascript:onBroadcastCallJS(" + cmdId + "," + MessageUtils.toJson(data) + ")";
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(js, null);
            }
        });
    }

    @Override
    public void hideView() {
        askToClose();
    }

    @Override
    public void dismissDialog() {
        askToClose();
    }

    /** The page calls on the web view's thread; the listener is told on the main thread. */
    private void askToClose() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.setVisible(View.GONE);
                }
            }
        });
    }
}
