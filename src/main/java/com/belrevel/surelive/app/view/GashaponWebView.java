/*
 * Hosts a transparent WebView that loads the gashapon H5 page for the signed-in user and passes
 * the page's JavaScript calls to a WebViewPresenter. The constructor registers the view on the
 * EventBus, builds the presenter, and then configures and loads the web view. release undoes all
 * of this, and it is the only place that unregisters from the EventBus. The page reaches this view
 * through a JsBridge exposed as "Android", and most callbacks are delegated to the presenter.
 * hideView takes the view out of a FrameLayout parent and reports GONE to the OnHideListener, and
 * a RechargeEvent of type 1 runs the page's rechargeSuccess script.
 */
package com.belrevel.surelive.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.belrevel.surelive.R;
import com.belrevel.surelive.H5Events;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.RechargeEvent;
import com.belrevel.surelive.SimpleObserver;
import com.belrevel.surelive.ChatLimitMessages;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.UrlUtils;
import com.belrevel.surelive.JsBridge;
import com.belrevel.surelive.mvp.model.entity.H5Entity;
import com.belrevel.surelive.mvp.presenter.WebViewPresenter;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;
import com.belrevel.surelive.AppUtils;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GashaponWebView extends LinearLayout implements JsBridge.JsCallback {
    /**
     * Set in initWebView from the inflated layout and set back to null by release.
     */
    private WebView webView;
    private final String name;
    /**
     * Told GONE when hideView takes the view out; release clears it.
     */
    private OnHideListener listener;
    private WebViewPresenter presenter;

    public GashaponWebView(Context context,
            String name, OnHideListener listener) {
        super(context);
        // This registration pairs with the unregister at the end of release, and onComingEvent
        // receives RechargeEvent from here on.
        EventBus.register(this);
        this.name = name;
        this.listener = listener;
        presenter = new WebViewPresenter(context);
        // The presenter is created first because initWebView starts loading the page right away,
        // and bridge callbacks such as enterRoom use the presenter.
        initWebView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComingEvent(RechargeEvent event) {
        // Only recharge events of type 1 reach the page; any other type is ignored.
        if (event.getType() != 1) {
            return;
        }
        // Posting to the web view's queue runs the script on its UI thread. The script's result
        // string is handed to onRecharged, which does nothing with it.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:rechargeSuccess()", new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object value) {
                        onRecharged((String) value);
                    }

                    public void onRecharged(String result) {
                    }
                });
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Inflates transparency_web_view into this layout, so the WebView becomes a child of this
        // view.
        LayoutInflater.from(getContext()).inflate(R.layout.transparency_web_view, this);
        webView = (WebView) findViewById(R.id.webView);

        // If the layout has no webView id, nothing is configured or loaded and the field stays
        // null.
        if (webView == null) {
            return;
        }
        // clearCache(true) also drops disk files, so each new view loads the page without earlier
        // cached content.
        webView.clearCache(true);
        webView.clearHistory();

        WebSettings settings = webView.getSettings();
        // 让 WebView 支持 JavaScript 脚本
        settings.setJavaScriptEnabled(true);
        // 设置支持透明
        webView.setBackgroundColor(0);

        //核心设置项
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // DOM storage and the database API are both enabled for the page's scripts.
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(true);
        //设置overlay方式滚动显示
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        //核心配置
        webView.setWebViewClient(new CustomWebViewClient());
        // The bridge is built with this view as its JsCallback and is exposed to the page under
        // the name "Android".
        JsBridge jsBridge = new JsBridge(this);

        // Compatibility mode lets an HTTPS page load some HTTP subresources. It is applied only
        // from API 21, where the setting exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.addJavascriptInterface(jsBridge, "Android");
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The user name is URL-encoded, followed by a fixed version and channel.
        String loadUrl = UrlUtils.getH5Url(
                "/h5activity/gashapon") + "?userId=" + UserSession.getUserId() + "&userName=" + Uri.encode(AppSettings.getUserName())
                + "&version=4.3.0&channels=official";
        //加载页面
        webView.loadUrl(loadUrl);
    }

    /**
     * 隐藏自己
     */
    @Override
    public void hideView() {
        // The work is wrapped in a one-item Observable so that hide runs on the scheduler set by
        // applySchedulers rather than directly on the caller's thread. The emitted empty string is
        // ignored.
        Observable.just("").compose(RxSchedulers.applySchedulers())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(Object value) {
                        hide((String) value);
                    }

                    public void hide(String action) {
                        setVisibility(GONE);
                        // The view is removed only from a FrameLayout parent; under any other
                        // parent it stays attached but GONE.
                        if (getParent() instanceof FrameLayout) {
                            FrameLayout parent = (FrameLayout) getParent();
                            if (parent != null) {
                                parent.removeView(GashaponWebView.this);
                            }
                        }

                        // The listener is told GONE whether or not the view was removed.
                        listener.onVisibilityChanged(GONE);
                    }
                });
    }

    @Override
    public void enterRoom(String roomId) {
        presenter.checkAndEnterRoom(roomId);
    }

    @Override
    public void showRechargeDialog(String showType, String dueNum, String price) {
        // Only dueNum is forwarded; showType and price are not used.
        presenter.showRechargeDialog(dueNum);
    }

    @Override
    public void onPageReady() {

    }

    @Override
    public void onClose(String executeClose) {
        presenter.executeClose(executeClose);
    }

    @Override
    public void showMessage(String messageShow) {
        presenter.showMessage(messageShow);
    }

    @Override
    public void openChat(int chatType, String signURL) {

    }

    @Override
    public void setCloseVisibility(int visibility) {

    }

    private void initData() {
    }

    @Override
    public void openWebPage(String url) {
        // Opens the URL in a separate WebViewActivity with H5Entity type 3, instead of loading it
        // into this view.
        H5Entity h5Entity = new H5Entity(url, 3);
        WebViewActivity.start(getContext(), h5Entity);
    }

    public interface OnHideListener {
        void onVisibilityChanged(int visibility);
    }

    /**
     * Only URL handling is changed; the other callbacks defer to the base class or do nothing.
     */
    class CustomWebViewClient extends WebViewClient {

        /**
         * Always returns true, so the WebView never navigates on its own. Only http(s) URLs on the
         * page's own host (UrlUtils.getH5Url) are loaded into this view, which keeps the "Android"
         * bridge; every other URL is dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The host is null for URLs without an authority, such as a relative path or a mailto
            // link, so those never load. The page's own host is read by parsing getH5Url(""), and
            // the match ignores letter case.
            String host = Uri.parse(url).getHost();
            if (AppUtils.isUrl(url) && host != null && host.equalsIgnoreCase(Uri.parse(UrlUtils.getH5Url("")).getHost())) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    public void onEvent(H5Events.DialogEvent event) {
    }

    /**
     * Tears down in order: first the presenter and listener, then the web view, and finally the
     * EventBus registration. The presenter and webView are null-checked, so a second call skips
     * them.
     */
    public void release() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        listener = null;
        if (webView != null) {
            //释放H5缓存数据
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ViewParent viewParent = webView.getParent();
            // The WebView is detached from its parent before destroy, because destroy is meant to
            // be called after the view has been removed from the view system.
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(webView);
            }
            webView.removeJavascriptInterface("Android");
            webView.setOnKeyListener(null);
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.setWebViewClient(null);
            // destroy comes after the bridge, the client and JavaScript have been removed, so no
            // callback can reach this view during teardown.
            webView.destroy();
            webView = null;
        }
        EventBus.unregister(this);
    }
}
