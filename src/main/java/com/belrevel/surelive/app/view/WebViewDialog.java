/*
 * A view that hosts a WebView showing an H5 page for the current user and room, with a JsBridge
 * exposed to the page as "Android". Calls from the page are sent either to WebViewPresenter
 * (messages, commands, payments) or to DialogListener (result, cancel, dismiss). While the view is
 * attached, it listens on the EventBus and tells the page when a type 1 RechargeEvent arrives.
 * Navigation inside the page is limited to URLs with the same host and scheme as the H5 base URL.
 */
package com.belrevel.surelive.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RechargeEvent;
import com.belrevel.surelive.UrlUtils;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.presenter.WebViewPresenter;
import com.belrevel.surelive.JsBridge;
import com.belrevel.surelive.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewDialog extends LinearLayout implements JsBridge.JsCallback {
    private final Context context;
    private final DialogListener listener;
    /**
     * The room id passed to the constructor; it is placed into the page's query string as roomId.
     */
    private final String roomUrlParam;
    private final WebViewPresenter presenter;
    private WebView webView;

    public WebViewDialog(Context context, String roomId, DialogListener listener) {
        super(context);

        this.context = context;
        this.roomUrlParam = roomId;
        this.listener = listener;
        presenter = new WebViewPresenter(context);

        initWebView();
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregistration in onDetachedFromWindow, so events are
        // received only while the view is on screen.
        EventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComingEvent(RechargeEvent rechargeEvent){
        // Any event type other than 1 is ignored.
        if (rechargeEvent.getType() != 1){
            return;
        }

        // The script call is posted to the WebView's own queue, so it runs on the view's thread
        // after any pending work.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:rechargeSuccess()", new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object o) {
                        String s = (String) o;

                    }
                });
            }
        });
    }

    private void initWebView(){
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final View root = inflater.inflate(R.layout.dialog_web, this);


        webView = root.findViewById(R.id.webView);
        // Cache and history are cleared before the first load, so each new dialog starts without
        // stored pages and has no back history.
        webView.clearCache(true);

        webView.clearHistory();

        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setBackgroundColor(0);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new PageClient());


        // The bridge gets this view as its callback target; the page calls it through the global
        // name Android.
        final JsBridge bridge = new JsBridge(this);
        webView.addJavascriptInterface(bridge, "Android");

        WebSettings ws = webView.getSettings();
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);

        // The page URL is the H5 base plus /smashEgg, with the current user id and room id as
        // query parameters.
        String url = UrlUtils.getH5Url("") + "/smashEgg?userId=" + UserSession.getUserId() + "&roomId=" + roomUrlParam;
        webView.loadUrl(url);
    }

    private void init() {

    }

    /**
     * Host and scheme are compared without case. The result is false if the base URL has no host
     * or scheme, and a same-host URL using a different scheme is rejected.
     */
    private static boolean isWebBaseUrl(String url) {
        Uri base = Uri.parse(UrlUtils.getH5Url(""));
        Uri target = Uri.parse(url);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme());
    }

    /**
     * 关闭
     */
    @Override
    public void dismissDialog() {
        // The view changes are routed through an Observable onto the Android main thread, so they
        // run there whichever thread the bridge calls from.
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String s = (String) o;
                        setVisibility(View.GONE);
                        listener.onResult(View.GONE);
                    }
                });
    }

    @Override
    public void sendMessage(String message) {
        presenter.sendMessage(message);
    }

    @Override
    public void sendCommand(String message) {
        presenter.sendCommand(message);
    }

    @Override
    public void sendPayment(String message) {
        presenter.sendPayment(message);
    }

    @Override
    public void onAction(int action) {
        // Action 0 is reported as a cancel and action 1 as a dismiss. Any other value is ignored.
        if (action == 0) {
            listener.onCancel();
        }
        if (action == 1){
            listener.onDismiss();
        }
    }

    public interface DialogListener {
        void onResult(int action);
        void onCancel();
        void onDismiss();
    }

    public class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }


    }

    private class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Both branches return true, so the WebView never follows a link by itself: matching
            // URLs are loaded into this view explicitly, and all others are dropped.
            if (AppUtils.isUrl(url) && isWebBaseUrl(url)) {
                view.loadUrl(url);
                return true;
            } else {
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }
}
