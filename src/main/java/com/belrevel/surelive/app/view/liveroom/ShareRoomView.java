/*
 * Share panel for the share URL that UserSession holds when the panel is built. Targets are an
 * in-app friend, WeChat chat and timeline, QQ, QQ Zone, and a link copy. onClick handles every tap
 * and then dismisses the panel. The WeChat and QQ targets first record an analytics event keyed by
 * target. WeChat gets a webpage message through the app's WX API, while QQ and QQ Zone go through
 * the Tencent SDK with the logo cached to a file. QQ results come back only through
 * handleActivityResult, which hands them to qqShareListener to fire ShareCallback and post a
 * share-success event.
 */
package com.belrevel.surelive.app.view.liveroom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.belrevel.surelive.App;
import com.belrevel.surelive.R;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.BaseFrameView;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.BytesSaver;
import com.belrevel.surelive.AppConstants3;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ShareRoomView extends BaseFrameView implements View.OnClickListener {

    @BindView(R.id.ll_share_app_friend)
    LinearLayout llShareAppFriend;

    @BindView(R.id.ll_share_wechat_friend)
    LinearLayout llShareWechatFriend;

    @BindView(R.id.ll_share_wechat_timeline)
    LinearLayout llShareWechatTimeline;

    @BindView(R.id.ll_share_qq)
    LinearLayout llShareQq;

    @BindView(R.id.ll_share_qq_zone)
    LinearLayout llShareQqZone;

    @BindView(R.id.ll_copy_link)
    LinearLayout llCopyLink;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * One of these two titles is picked at random for each WeChat or QQ share.
     */
    private String[] shareTexts = new String[]{"线上party火热进行中，就差你啦！！！", " Sure的他，正在等你"};

    private Activity activity;

    private ShareListener shareListener;

    private String shareUrl;

    private String description;

    public ShareRoomView(Activity activity, String description) {
        super(activity);
        this.activity = activity;
        this.description = description;
        // Read once, so a later change to the stored URL does not affect this panel.
        this.shareUrl = UserSession.getString(AppConstants3.SHARE_URL_KEY);
        initViews();
    }

    private void initViews() {
        // The layout goes into the base view's container, and the fields are then assigned by
        // findView lookups.
        LayoutInflater.from(activity).inflate(R.layout.layout_share_room_view, container);
        llShareAppFriend = (LinearLayout) findView(R.id.ll_share_app_friend);
        llShareWechatFriend = (LinearLayout) findView(R.id.ll_share_wechat_friend);
        llShareWechatTimeline = (LinearLayout) findView(R.id.ll_share_wechat_timeline);
        llShareQq = (LinearLayout) findView(R.id.ll_share_qq);
        llShareQqZone = (LinearLayout) findView(R.id.ll_share_qq_zone);
        llCopyLink = (LinearLayout) findView(R.id.ll_copy_link);

        llShareAppFriend.setOnClickListener(this);
        llShareWechatFriend.setOnClickListener(this);
        llShareWechatTimeline.setOnClickListener(this);
        llShareQq.setOnClickListener(this);
        llShareQqZone.setOnClickListener(this);
        llCopyLink.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share_app_friend:
                if (shareListener != null) {
                    shareListener.onAppFriendShare();
                }
                break;
            case R.id.ll_share_wechat_friend:
                // Keys "1" to "4" identify WeChat chat, WeChat timeline, QQ and QQ Zone. Each is
                // reported before the share is attempted, so failed attempts are counted too.
                reportShare("1");
                shareToWechat(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.ll_share_wechat_timeline:
                reportShare("2");
                shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.ll_share_qq:
                reportShare("3");
                shareToQq();
                break;
            case R.id.ll_share_qq_zone:
                reportShare("4");
                shareToQzone();
                break;
            case R.id.ll_copy_link:
                AppUtils.copyText(activity, shareUrl);
                ToastUtil.show("复制链接成功!");
                if (shareListener != null) {
                    shareListener.onLinkCopied();
                }
                break;
            default:
                break;
        }
        // Runs after every branch, including unmatched ids, so the panel closes on any tap.
        dismiss();
    }

    private void reportShare(String key) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("key1", key);
        // key2 is fixed at "1" for every target.
        hashMap.put("key2", "1");
        Analytics.track("0007", "0007-0005", hashMap);
    }


    private ShareCallback shareCallback;

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    private void shareToWechat(final int shareType) {
        try {
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webPage);
            // With two titles nextInt returns 0 or 1.
            int index = new Random().nextInt(shareTexts.length);
            msg.title = shareTexts[index];
            msg.description = description;
            // The app logo is decoded and converted to bytes as the message thumbnail.
            Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.logo);
            byte[] logoBytes = AppUtils.bitmapToBytes(bmp);
            msg.thumbData = logoBytes;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Prefixes the current millisecond time with the type, giving for example
            // "webpage123456" for a time of 123456.
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = shareType;
            App.getWxApi().sendReq(req);
        } catch (Exception e) {
            // Any failure while building or sending shows the toast, and onClick still dismisses
            // the panel.
            e.printStackTrace();
            ToastUtil.show("请先安装微信！");
        }
    }

    private static String buildTransaction(final String type) {
        // A null type gives just the timestamp string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * QQ分享
     */
    private void shareToQq() {
        // The logo is written to the share directory only if the file is missing, and later shares
        // reuse it because QQ takes a local image path.
        File outFile = new File(BytesSaver.getShareDir(), "share_qq_image.jpg");
        if (!BytesSaver.isFileExists(outFile)) {
            BytesSaver.saveBitmap(BitmapFactory.decodeResource(App.getInstance().getResources(),
                    R.mipmap.logo), BytesSaver.getShareDir(), "share_qq_image.jpg");
        }
        final Bundle params = new Bundle();
        // A Tencent instance is created on every share, and the result goes to qqShareListener.
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getInstance());
        params.putInt("req_type", 1);
        params.putString("title", shareTexts[new Random().nextInt(shareTexts.length)]);
        params.putString("summary", description);
        params.putString("targetUrl", shareUrl);
        params.putString("imageLocalUrl", outFile.getAbsolutePath());
        params.putString("appName", "苏耳");
        tencent.shareToQQ(activity, params, qqShareListener);
    }

    private IUiListener qqShareListener = new IUiListener() {
        // Completion shows a toast, fires the optional ShareCallback and posts a share-success
        // event; errors and cancels are only logged.
        @Override
        public void onComplete(Object response) {
            Logger.e("--------------------mTencent--onComplete");
            ToastUtil.show("分享成功");
            if (shareCallback != null) {
                shareCallback.onShareSuccess();
            }
            EventBus.post(new EventMessage("SHARE_SUC_EVENT"));
        }

        @Override
        public void onError(UiError error) {
            Logger.e("onError" + error.errorMessage);
        }

        @Override
        public void onCancel() {
            Logger.e("onCancel");
        }
    };

    /**
     * 调用回调
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the host's activity result to the Tencent SDK, which dispatches it to
        // qqShareListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
    }

    private void shareToQzone() {
        try {
            File outFile = new File(BytesSaver.getShareDir(), "share_qq_image.jpg");
            if (!BytesSaver.isFileExists(outFile)) {
                BytesSaver.saveBitmap(BitmapFactory.decodeResource(App.getInstance().getResources(),
                        R.mipmap.logo), BytesSaver.getShareDir(), "share_qq_image.jpg");
            }
            final Bundle params = new Bundle();
            Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getInstance());

            params.putInt("req_type", 1);
            params.putString("title", shareTexts[new Random().nextInt(shareTexts.length)]);
            params.putString("summary", description);
            params.putString("targetUrl", shareUrl);
            params.putString("imageLocalUrl", outFile.getAbsolutePath());
            params.putString("appName", "苏耳");
            // The extra cflag value is the only parameter that differs from shareToQq; unlike
            // shareToQq, exceptions here are caught and only printed.
            params.putInt("cflag", 1);
            tencent.shareToQQ(activity, params, qqShareListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * onClick calls onAppFriendShare and onLinkCopied from this panel.
     */
    public interface ShareListener {
        void onAppFriendShare();

        /**
         * 点击分享给微信好友
         */
        void onWechatShare();

        /**
         * 点击分享到微信朋友圈
         */
        void onWechatTimelineShare();

        /**
         * 点击分享给QQ好友
         */
        void onQqShare();

        /**
         * 点击分享给QQ空间
         */
        void onQqZoneShare();

        void onLinkCopied();
    }

    /**
     * Called from qqShareListener's onComplete, so it reports QQ and QQ Zone completions.
     */
    public interface ShareCallback {

        void onShareSuccess();
    }
}
