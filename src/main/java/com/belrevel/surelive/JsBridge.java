/*
 * Forwards calls from a web page to one of two handlers: a general host (JsCallback) or the
 * invitation page's sharer (JsBridgeCallback). Each constructor sets one handler and leaves the
 * other null. Each exposed method checks its handler before forwarding, so a call meant for the
 * unset handler does nothing. Only showMessage can reach either handler, trying the general host
 * first.
 */
package com.belrevel.surelive;

import android.webkit.JavascriptInterface;

/**
 * The object the app's web pages reach as "Android": each call of the page is handed to the screen
 * or view that hosts it. The page calls on the web view's own thread, not the main thread.
 */
public class JsBridge {

    /**
     * The calls a page makes; a host handles those its pages use.
     */
    public interface JsCallback {
        /**
         * Every method here has an empty default body, so a host overrides only the calls its
         * pages make and the rest are silently dropped.
         */
        default void enterRoom(String roomId) {
        }

        default void showShare(int type, String roomName) {
        }

        default void startWxAuth() {
        }

        default void openUrl(String url) {
        }

        default void toRecharge(String differenceMoney) {
        }

        default void queryGift(String queryGift, String starId, String activityId) {
        }

        default void loadMore(String lastId) {
        }

        default void hideView() {
        }

        default void showRechargeDialog(String showType, String dueNum, String price) {
        }

        default void onPageReady() {
        }

        default void onClose(String executeClose) {
        }

        default void showMessage(String message) {
        }

        default void openChat(int chatType, String signUrl) {
        }

        default void setCloseVisibility(int visibility) {
        }

        default void openWebPage(String url) {
        }

        default void dismissDialog() {
        }

        default void sendMessage(String message) {
        }

        default void sendCommand(String message) {
        }

        default void sendPayment(String message) {
        }

        default void onAction(int action) {
        }
    }

    /**
     * The calls of the invitation page: sharing its picture.
     */
    public interface JsBridgeCallback {
        /**
         * Unlike JsCallback, these have no defaults, so a share host must implement all five.
         */
        void shareToPlatform(int platform);

        void onShareResult(int code);

        void onShareContent(String content, String title, String url);

        void onError(String msg);

        void showMessage(String message);
    }

    /**
     * The first constructor fills callback and the second fills shareCallback, each leaving the
     * other null; both are final, so a bridge keeps its handler for its whole life.
     */
    private final JsCallback callback;
    private final JsBridgeCallback shareCallback;

    /**
     * A bridge for general pages; the four share-only calls on it are ignored.
     */
    public JsBridge(JsCallback callback) {
        this.callback = callback;
        this.shareCallback = null;
    }

    /**
     * A bridge for the invitation page; only showMessage and the four share calls reach its
     * handler.
     */
    public JsBridge(JsBridgeCallback shareCallback) {
        this.callback = null;
        this.shareCallback = shareCallback;
    }

    /**
     * The annotation is what lets page script call this method; the null check makes it a no-op on
     * a bridge built for sharing.
     */
    @JavascriptInterface
    public void enterRoom(String roomId) {
        if (callback != null) {
            callback.enterRoom(roomId);
        }
    }

    @JavascriptInterface
    public void showShare(int type, String roomName) {
        if (callback != null) {
            callback.showShare(type, roomName);
        }
    }

    @JavascriptInterface
    public void startWxAuth() {
        if (callback != null) {
            callback.startWxAuth();
        }
    }

    @JavascriptInterface
    public void openUrl(String url) {
        if (callback != null) {
            callback.openUrl(url);
        }
    }

    @JavascriptInterface
    public void toRecharge(String differenceMoney) {
        if (callback != null) {
            callback.toRecharge(differenceMoney);
        }
    }

    /**
     * All three arguments reach the host unchanged as strings; any parsing of them is left to the
     * host.
     */
    @JavascriptInterface
    public void queryGift(String queryGift, String starId, String activityId) {
        if (callback != null) {
            callback.queryGift(queryGift, starId, activityId);
        }
    }

    @JavascriptInterface
    public void loadMore(String lastId) {
        if (callback != null) {
            callback.loadMore(lastId);
        }
    }

    @JavascriptInterface
    public void hideView() {
        if (callback != null) {
            callback.hideView();
        }
    }

    @JavascriptInterface
    public void showRechargeDialog(String showType, String dueNum, String price) {
        if (callback != null) {
            callback.showRechargeDialog(showType, dueNum, price);
        }
    }

    @JavascriptInterface
    public void onPageReady() {
        if (callback != null) {
            callback.onPageReady();
        }
    }

    @JavascriptInterface
    public void onClose(String executeClose) {
        if (callback != null) {
            callback.onClose(executeClose);
        }
    }

    /**
     * The one call served by both handlers: the general host takes it when present, otherwise the
     * sharer, and with neither it is dropped.
     */
    @JavascriptInterface
    public void showMessage(String message) {
        if (callback != null) {
            callback.showMessage(message);
        } else if (shareCallback != null) {
            shareCallback.showMessage(message);
        }
    }

    @JavascriptInterface
    public void openChat(int chatType, String signUrl) {
        if (callback != null) {
            callback.openChat(chatType, signUrl);
        }
    }

    @JavascriptInterface
    public void setCloseVisibility(int visibility) {
        if (callback != null) {
            callback.setCloseVisibility(visibility);
        }
    }

    @JavascriptInterface
    public void openWebPage(String url) {
        if (callback != null) {
            callback.openWebPage(url);
        }
    }

    @JavascriptInterface
    public void dismissDialog() {
        if (callback != null) {
            callback.dismissDialog();
        }
    }

    @JavascriptInterface
    public void sendMessage(String message) {
        if (callback != null) {
            callback.sendMessage(message);
        }
    }

    @JavascriptInterface
    public void sendCommand(String message) {
        if (callback != null) {
            callback.sendCommand(message);
        }
    }

    @JavascriptInterface
    public void sendPayment(String message) {
        if (callback != null) {
            callback.sendPayment(message);
        }
    }

    @JavascriptInterface
    public void onAction(int action) {
        if (callback != null) {
            callback.onAction(action);
        }
    }

    /**
     * From here on, calls go only to the sharer; on a bridge built with a JsCallback they do
     * nothing.
     */
    @JavascriptInterface
    public void shareToPlatform(int platform) {
        if (shareCallback != null) {
            shareCallback.shareToPlatform(platform);
        }
    }

    @JavascriptInterface
    public void onShareResult(int code) {
        if (shareCallback != null) {
            shareCallback.onShareResult(code);
        }
    }

    @JavascriptInterface
    public void onShareContent(String content, String title, String url) {
        if (shareCallback != null) {
            shareCallback.onShareContent(content, title, url);
        }
    }

    /**
     * The error text goes only to the sharer; the general host never receives it.
     */
    @JavascriptInterface
    public void onError(String msg) {
        if (shareCallback != null) {
            shareCallback.onError(msg);
        }
    }
}
