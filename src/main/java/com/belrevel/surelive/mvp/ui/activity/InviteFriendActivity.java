/*
 * The invite-friends screen. It fills a shareable panel with the user's avatar, nickname, ID and a
 * QR code, and loads a web page for the current user into an embedded WebView. The page calls back
 * into the activity through a JsBridge registered as "Android". shareToPlatform renders the panel
 * into a PNG file and, on the main thread, hands that file to ShareHelper for the chosen platform.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.JsBridge;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.ShareHelper;
import com.belrevel.surelive.UserSession;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

/**
 * 邀请好友
 */
public class InviteFriendActivity extends BaseActivity implements JsBridge.JsBridgeCallback {

    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 分享页面
     */
    @BindView(R.id.rl_share_pic)
    View rlSharePic;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_userID)
    TextView tvUserID;
    @BindView(R.id.iv_qrCode)
    ImageView ivQrCode;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Created in initData before the web page starts loading. captureAndShare's success callback
     * uses it to send the saved image.
     */
    private ShareHelper shareHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText("邀请好友");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The panel's content comes from AppSettings and UserSession, and the QR code is loaded by
        // Glide from ServerConfig2's URL. The panel must be filled and laid out before any
        // capture.
        GlideManager.loaderCircle(this, ivHead, AppSettings.getAvatarUrl());
        tvNickName.setText(AppSettings.getNickName());
        tvUserID.setText("ID：" + (UserSession.getUserId()));

        Glide.with(this).load(ServerConfig2.getQrCodeUrl()).into(ivQrCode);
        // shareHelper is assigned before initWebView calls loadUrl, so it exists by the time the
        // page can trigger shareToPlatform through the bridge.
        shareHelper = new ShareHelper(this);
        initWebView();
    }


    private void initWebView() {
        // Cache and history are cleared before configuration, so the page is fetched again on each
        // opening and Back cannot return to pages from an earlier load.
        webView.clearCache(true);
        webView.clearHistory();

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Scripts on the page cannot open new windows by themselves.
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        settings.setDatabaseEnabled(true);   //开启 database storage API 功能
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webView.setVerticalScrollbarOverlay(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebChromeClient(new WebProgressChromeClient());
        webView.setWebViewClient(new PageWebViewClient());

        // The bridge is exposed to page script as the object "Android"; its callbacks land on this
        // activity, of which shareToPlatform does real work.
        JsBridge jsBridge = new JsBridge(this);
        webView.addJavascriptInterface(jsBridge, "Android");

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Back is consumed only on key-down while the web view has history to go back to.
                // Otherwise false is returned, so the activity's normal back handling runs and
                // closes the screen.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (i == KeyEvent.KEYCODE_BACK) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        // The URL is the H5 base address plus a fixed path and the user id as a query parameter.
        // For example, user id 1001 gives base + "/h5activity/redindex?userId=1001".
        webView.loadUrl(ServerConfig2.getH5Url() + "/h5activity/redindex?userId=" + UserSession.getUserId());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Of the bridge callbacks, only shareToPlatform acts; this one and the content callback do
     * nothing.
     */
    @Override
    public void onShareResult(int code) {

    }

    @Override
    public void shareToPlatform(int platform) {
        // The platform code from the page is passed through unchanged and interpreted by the
        // switch in captureAndShare.
        captureAndShare(platform);
    }

    @Override
    public void onShareContent(String content, String title, String url) {

    }

    @OnClick(R.id.iv_back)
    protected void onBack() {
        finish();
    }

    /**
     * 分享
     */
    private void captureAndShare(final int platform) {
        // There is no subscribeOn, so drawing and file writing run on whichever thread calls
        // shareToPlatform. observeOn moves only the delivery of the saved file to the main thread.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) {
                // If the subscription has already been disposed, nothing is drawn or written.
                if (emitter.isDisposed()) {
                    return;
                }
                // The bitmap takes the panel's current laid-out size. A zero width or height makes
                // createBitmap throw, and Observable.create routes that exception to the
                // subscriber's error path. RGB_565 uses two bytes per pixel and has no alpha
                // channel.
                Bitmap bitmap = Bitmap.createBitmap(rlSharePic.getWidth(), rlSharePic.getHeight(), Bitmap.Config.RGB_565);
                if (bitmap != null && !bitmap.isRecycled()) {
                    Canvas canvas = new Canvas(bitmap);
                    rlSharePic.draw(canvas);
                    // The file is named after the current time in milliseconds with a .png suffix.
                    String fileName = new Date().getTime() + ".png";
                    // Images go into the DCIM/Camera folder on primary external storage.
                    String absoluteSavePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";

                    File dir = new File(absoluteSavePath);
                    // The result of mkdirs is not checked; if the folder cannot be created,
                    // opening the stream throws and the error is emitted below.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    File file = new File(dir.getAbsolutePath(), fileName);
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(file);
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                        return;
                    } finally {
                        // The bitmap is recycled on success and on failure, since only the file on
                        // disk is needed afterwards.
                        bitmap.recycle();
                    }
                    emitter.onNext(file);
                    emitter.onComplete();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<File>() {
            @Override
            public void onSuccess(File file) {
                // Codes 0 to 3 select WeChat chat, WeChat Moments, QQ and QZone. Any other code
                // leaves the saved file unshared.
                switch (platform) {
                    case 0:
                        shareHelper.shareImageToWechatSession(file);
                        break;
                    case 1:
                        shareHelper.shareImageToWechatMoments(file);
                        break;
                    case 2:
                        shareHelper.shareImageToQQ(file);
                        break;
                    case 3:
                        shareHelper.shareImageToQZone(file);
                        break;
                }
            }
        });
    }


    /**
     * Keeps every navigation inside this WebView and drives the progress bar's visibility.
     */
    class PageWebViewClient extends WebViewClient {

        private PageWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Every branch returns true, so the WebView never follows a link on its own. Only URLs
            // accepted by AppUtils.isUrl are reloaded here explicitly, and only when presenter is
            // non-null.
            if (presenter == null) {
                return true;
            }
            if (AppUtils.isUrl(url)) {
                webView.loadUrl(url);
                return true;
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The null check protects against callbacks arriving after the bound views have been
            // cleared.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // The bar is shown only when presenter is non-null, while onPageFinished hides it in
            // every case.
            if (presenter == null) {
                return;
            }
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
        }
    }

    /**
     * Copies the page's load progress, from 0 to 100, into progressBar.
     */
    public class WebProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress updates after the views are unbound are dropped.
            if (progressBar == null) {
                return;
            }
            progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            if (presenter == null) {
                return;
            }
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            if (presenter == null) {
                return;
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (presenter == null) {
                return;
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            if (presenter == null) {
                return true;
            }
            return true;
        }
    }
}
