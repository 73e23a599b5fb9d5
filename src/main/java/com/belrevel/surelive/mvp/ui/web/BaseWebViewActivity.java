/*
 * Hosts a Tencent X5 WebView page with a title bar and a progress bar. It configures JavaScript,
 * storage and an "Android" script interface, then leaves the content to subclasses through
 * initWebContent and initPageData. Page callbacks drive the progress bar and title. JS bridge
 * callbacks go to the WebViewPresenter for gifts, paging and WeChat auth, or launch
 * WebBridgeActivity to enter a room or recharge. Native results return to the page as javascript:
 * calls posted on the WebView. File chooser callbacks are held until onActivityResult answers
 * them, and webView is null after onDestroy, so later entry points check it.
 */
package com.belrevel.surelive.mvp.ui.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.Logger;
import com.google.protobuf.Message;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.JsBridge;
import com.belrevel.surelive.MessageUtils;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RechargeEvent;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.ShareDialog;
import com.belrevel.surelive.WebChromeClientImpl;
import com.belrevel.surelive.WebContract;
import com.belrevel.surelive.WebEventListener;
import com.belrevel.surelive.WebViewClientImpl;
import com.belrevel.surelive.mvp.presenter.WebViewPresenter;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description webview基类
 */
public abstract class BaseWebViewActivity extends BaseActivity<BasePresenter> implements View.OnKeyListener, WebContract.WebContractView,
        JsBridge.JsCallback, WebEventListener {

    /**
     * onActivityResult sends results carrying this request code to whichever file chooser callback
     * is pending.
     */
    public static final int REQUEST_FILE_CHOOSER = 100; // 文件选择请求码

    /**
     * Looked up by hand in initView instead of being bound, and set to null in onDestroy.
     */
    private WebView webView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.fl_rootView)
    FrameLayout flRootView;
    private String defaultTitle;
    private String title;
    /**
     * Set to 2 when request 10001 comes back with result code 10002.
     */
    private int resultState;
    private String originUrl;
    /**
     * Single-URI chooser callback, answered with one Uri or null and then cleared.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Multi-URI chooser callback, answered by handleFileChooserResult and then cleared.
     */
    private ValueCallback<Uri[]> filePathsCallback;
    /**
     * Reported as the only result when a chooser returns RESULT_OK with no intent.
     */
    private Uri cameraImageUri;
    private ShareDialog shareDialog;
    private int loadState;  // 加载状态标志
    private String refererUrl;
    /**
     * Created and registered once by the first startWxAuth call, and unregistered in onDestroy.
     */
    private WxCodeReceiver wxCodeReceiver;


    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Posting queues the call on the WebView, so the page's refreshSum runs each time the
        // activity returns from being stopped.
        webView.post(this::refreshSum2);
    }

    private void refreshSum2() {
        webView.evaluateJavascript("javascript:refreshSum()", null);
    }

    /**
     * 充值成功回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComingEvent(RechargeEvent event) {
        // Only status 1 counts as a successful recharge; every other status leaves the page as it
        // is.
        if (event.getStatus() != 1) {
            return;
        }
        //支付完成后刷新数据
        webView.post(new Runnable() {
            @Override
            public void run() {
                //方便回调成功处理
                webView.evaluateJavascript("javascript:rechargeSuccess()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.webView);
        // Title precedence is title, then defaultTitle, then empty; for example, a null title with
        // defaultTitle "Help" shows "Help".
        titleBar.setTitle(!TextUtils.isEmpty(title) ? title : !TextUtils.isEmpty(defaultTitle) ? defaultTitle : "")
                .setOnBackClickListener(this::handleBack);

        WebSettings webSettings = webView.getSettings();
        // Clearing cache and history before any load makes each opening start with no cached pages
        // and no back stack.
        webView.clearCache(true);
        webView.clearHistory();
        webSettings.setJavaScriptEnabled(true); // 可用JS
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        //隐藏滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Both clients receive this activity, which implements WebEventListener and so takes the
        // page start, progress and finish callbacks.
        webView.setWebChromeClient(new WebChromeClientImpl(this));
        webView.setWebViewClient(createWebViewClient());
        // 添加js交互接口类，并起别名
        JsBridge jsBridge = new JsBridge(this);
        // Exposes the bridge to page scripts as window.Android; it is removed by name in
        // onDestroy.
        webView.addJavascriptInterface(jsBridge, "Android");
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //将https和http混用链接也能访问
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed http/https content is allowed only on API 21 and up, using the android.webkit
            // constant on the X5 settings.
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setOnKeyListener(this);
        // The subclass hooks run after the WebView is fully configured, so they can call loadUrl
        // or loadData at once.
        initWebContent();
        initPageData();
    }


    protected abstract void initWebContent();

    protected abstract void initPageData();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter(this);
    }

    /**
     * Title-bar back steps through web history only when a subclass returns true from
     * shouldInterceptBack; otherwise it closes the activity.
     */
    protected void handleBack() {
        if (webView != null && webView.canGoBack() && shouldInterceptBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    protected boolean shouldInterceptBack() {
        return false;
    }

    /**
     * 跳转ROOM
     *
     * @param roomId
     */
    @Override
    public void enterRoom(String roomId) {
        // The loading indicator shown here is cleared in onResume when the user returns from the
        // bridge.
        showLoading();
        //跳转至对应房间
        WebBridgeActivity.start(this, 1, roomId);
    }

    @Override
    public void showShare(int type, String roomName){
        if(shareDialog == null){
            shareDialog = new ShareDialog(this, false);
        }
        shareDialog.showShare(type, roomName);
    }

    @Override
    public void onEvent(EventMessage msg) {
        String action = msg.getAction();
        // Only "WECHAT_CANCLE" is handled; any other action does nothing.
        switch (action) {
            case "WECHAT_CANCLE":
                // An empty value goes through RxSchedulers.applySchedulers so that hideLoading
                // runs inside the observer's onResult.
                Observable.just("")
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ResultObserver<String>() {
                            @Override
                            public void onResult(String s) {
                                BaseWebViewActivity.this.hideLoading();
                            }
                        });
                break;
        }
    }

    /**
     * 自定义WebUrl加载
     *
     * @return
     */
    protected WebViewClient createWebViewClient() {
        return new WebViewClientImpl(this);
    }
    @Override
    public void startWxAuth() {
        // The null check registers the receiver only once, so repeated auth requests reuse it.
        // LocalBroadcastManager delivers only broadcasts sent inside this process.
        if (wxCodeReceiver == null) {
            wxCodeReceiver = new WxCodeReceiver();
            IntentFilter filter = new IntentFilter("get_wx_code_handler");
            LocalBroadcastManager.getInstance(this).registerReceiver(wxCodeReceiver, filter);
        }
        ((WebViewPresenter) presenter).startWxAuth();
    }


    class WxCodeReceiver extends BroadcastReceiver {
        private WxCodeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the "wx_auth_code" extra, which is null if the broadcast lacks it, and hands
            // it straight to the presenter.
            String code = intent.getStringExtra("wx_auth_code");
            ((WebViewPresenter) presenter).onWxAuthCode(code);
        }
    }

    @Override
    public void openUrl(String url) {

    }

    @Override
    public void onPageFinished(String title) {
        // Page callbacks are ignored while the presenter is null.
        if(presenter == null){
            return;
        }
        progressBar.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
    }

    @Override
    public void onPageStarted() {
        if(presenter == null){
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressChanged(int newProgress) {
        if(presenter == null){
            return;
        }
        progressBar.setProgress(newProgress);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> filePathCallback) {
        if(presenter == null){
            return;
        }
        // The callback is stored before media permissions are requested, and onActivityResult
        // answers it later with REQUEST_FILE_CHOOSER.
        this.filePathCallback = filePathCallback;
        ((WebViewPresenter) presenter).requestMediaPermissions();
    }

    @Override
    public void showFileChooser(ValueCallback<Uri[]> filePathsCallback) {
        if(presenter == null){
            return;
        }
        this.filePathsCallback = filePathsCallback;
        ((WebViewPresenter) presenter).requestMediaPermissions();
    }

    @Override
    public void startIntent(Intent intent) {
        this.startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // This request and result code pair is checked before the file chooser case.
        if (requestCode == 10001 && resultCode == 10002) {
            resultState = 2;
        } else if(requestCode == REQUEST_FILE_CHOOSER){
            // With no pending callback there is nobody to answer, so the result is dropped.
            if (filePathCallback == null && filePathsCallback == null) {
                return;
            }
            // The Uri is null when the user cancels or the intent is missing, and the single
            // callback receives that null.
            Uri uri = (intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData());
            // A pending multi-URI callback is served first, through handleFileChooserResult.
            if (filePathsCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(uri);
                    filePathCallback = null;
                }
            }
        }
    }

    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {

        // Returns early for any other request code or when no multi-URI callback is pending.
        if (requestCode != REQUEST_FILE_CHOOSER ||
                filePathsCallback == null) {
            return;
        }

        Uri[] results = null;

        //检查反馈的结果
        if (resultCode == Activity.RESULT_OK) {
            // An OK result with no intent is treated as a camera capture and reports
            // cameraImageUri.
            if (intent == null) {
                results = new Uri[]{cameraImageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();

                // A multi-selection fills one slot for each ClipData item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces the clip results. For example, two clip items
                // plus a data string give a one-element array holding the data string.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        //返回选中的文件
        filePathsCallback.onReceiveValue(results);
        // On cancel, results stays null and the page is told nothing was picked. Clearing the
        // callback afterwards keeps a later result from being delivered twice.
        filePathsCallback = null;
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before the WebView is torn down.
        if(wxCodeReceiver != null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxCodeReceiver);
            wxCodeReceiver = null;
        }
        if (webView != null) {
            // An empty document replaces the page before the view is detached from its parent and
            // its interface, listener, client and history are removed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeJavascriptInterface("Android");
            webView.setOnKeyListener(null);
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.setWebViewClient(null);
            // destroy comes last, after the view is detached and stripped of its bridge and
            // clients.
            webView.destroy();
            webView = null;
            // flRootView is cleared and set to null as well, so no view code may use it after
            // this.
            flRootView.removeAllViews();
            flRootView =null;
        }
        // The superclass runs only after the WebView teardown.
        super.onDestroy();
    }

    /**
     * 供应用内部H5调用，可进行H5与native之间广播数据传递
     *
     * @param cmdId         命令id
     * @param broadcastData 广播命令
     */
    @Override
    public void broadcastToJs(int cmdId, Message broadcastData) {
        if(webView == null){
            return;
        }
        try {
            // The JSON is inserted as a literal argument; for example, cmdId 5 with JSON {"a":1}
            // gives javascript:onBroadcastCallJS(5,{"a":1}). Exceptions, such as one from toJson,
            // are logged and the call is dropped.
            String jsStr = "javascript:onBroadcastCallJS(" + cmdId + "," + MessageUtils.toJson(broadcastData) + ")";
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript(jsStr, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                }
            });
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    @Override
    public void onWeChatUnionid(String unionid) {
        if(webView == null){
            return;
        }
        try {
            // The unionid is wrapped in double quotes as a JS string; for example, abc becomes
            // javascript:onWeChatUnionidJs("abc").
            String jsStr = "javascript:" + "onWeChatUnionidJs(\"" + unionid + "\")";
            webView.post(() -> runJavascript(jsStr));
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    private void runJavascript(String jsStr) {
        // The script's return value goes to onJsResult, which does nothing with it.
        webView.evaluateJavascript(jsStr, s -> {
            onJsResult(s);
        });
    }

    private static void onJsResult(String s) {
    }

    protected void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    protected void loadData(String html) {
        if (webView != null) {
            // With about:blank as the base URL, relative links in the HTML are resolved against
            // it.
            webView.loadDataWithBaseURL("about:blank", html, "text/html", "utf-8", null);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void toRecharge(String differenceMoney) {
        // Type 2 makes WebBridgeActivity open the recharge dialog for this amount.
        WebBridgeActivity.start(this, 2, differenceMoney);
    }

    @Override
    public void queryGift(String queryGift, String starId, String activityId) {
        ((WebViewPresenter)presenter).queryGift(queryGift, starId, activityId);
    }

    @Override
    public void loadMore(String lastId) {
        ((WebViewPresenter)presenter).loadMore(lastId);
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Unlike title-bar back, the hardware back key goes back in web history whenever it
            // can. Returning true consumes the key; other keys fall through to the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  //表示按返回键时的操作
                webView.goBack();   //后退
                return true;    //已处理
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any loading indicator left up, such as the one enterRoom shows before launching
        // the bridge.
        hideLoading();
    }


}
