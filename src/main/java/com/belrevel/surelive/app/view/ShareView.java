/*
 * Builds a share panel inside the frame inherited from BaseFrameView and sends the stored title,
 * description, image URL and target URL to WeChat, QQ or QQ Zone, or copies the link. Each row
 * click goes through onClick, which logs an analytics event with the share type and shareId, runs
 * the matching share path, and then calls dismiss. WeChat shares build a webpage message whose
 * thumbnail comes either from a bundled icon or, asynchronously through Glide, from imageUrl. QQ
 * shares pass a Bundle to the Tencent SDK and fall back to a bundled icon cached as a file; the
 * host forwards activity results through handleActivityResult.
 */
package com.belrevel.surelive.app.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.Tencent;
import com.belrevel.surelive.App;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.BaseFrameView;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.BytesSaver;
import com.belrevel.surelive.TencentListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShareView extends BaseFrameView implements View.OnClickListener {

    @BindView(value = R.id.ll_share_app_friend)
    LinearLayout llShareAppFriend;
    @BindView(value = R.id.ll_share_wechat_friend)
    LinearLayout llShareWechatFriend;
    @BindView(value = R.id.ll_share_wechat_timeline)
    LinearLayout llShareWechatTimeline;
    @BindView(value = R.id.ll_share_qq)
    LinearLayout llShareQq;
    @BindView(value = R.id.ll_share_qq_zone)
    LinearLayout llShareQqZone;
    @BindView(value = R.id.ll_copy_link)
    LinearLayout llCopyLink;
    @BindView(value = R.id.ll_content)

    LinearLayout llContent;
    private Activity activity;
    private String targetUrl;
    private String imageUrl;
    private String description;
    private String title;
    private String shareId;
    private ShareListener shareListener;
    private ShareCallback shareCallback;
    /**
     * Picks the fallback icon in every share path: 1 selects ic_voice, and any other value,
     * including the 0 left by the six-argument constructor, selects logo.
     */
    private int shareStyle;
    public static final int SCENE_SESSION = 1;
    public static final int SCENE_TIMELINE = 2;
    public static final String SHARE_TYPE_WECHAT_TIMELINE = "2";
    public static final String SHARE_TYPE_QQ = "3";
    public static final String SHARE_TYPE_QQ_ZONE = "4";

    /**
     * Leaves shareStyle at 0, so fallback images use the logo icon.
     */
    public ShareView(String shareId, Activity activity, String title, String description, String imageUrl, String targetUrl) {
        super(activity);
        this.shareId = shareId;
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        initViews();
    }

    public ShareView(String shareId, Activity activity, String title, String description, String imageUrl, String targetUrl, int shareStyle) {
        super(activity);
        this.shareId = shareId;
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.shareStyle = shareStyle;
        initViews();
    }

    private void initViews() {
        // Inflates into the container inherited from the base class; the rows must exist before
        // findView can return them, and every row found here then routes its clicks to onClick.
        LayoutInflater.from(activity).inflate(R.layout.layout_share_view, container);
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
        // Each share branch logs through reportShare before sharing, while copy link and app
        // friend only notify the optional listener; every click, matched or not, falls through to
        // dismiss.
        switch (v.getId()) {
            case R.id.ll_content:
                break;
            case R.id.ll_share_wechat_friend:
                reportShare("1");
                // WeChat scene 0: chat session
                shareWebpage(0);
                break;
            case R.id.ll_share_wechat_timeline:
                reportShare(SHARE_TYPE_WECHAT_TIMELINE);
                // WeChat scene 1: timeline
                shareWebpage(1);
                break;
            case R.id.ll_share_qq:
                reportShare(SHARE_TYPE_QQ);
                shareToQq();
                break;
            case R.id.ll_share_qq_zone:
                reportShare(SHARE_TYPE_QQ_ZONE);
                shareToQqZone();
                break;
            case R.id.ll_copy_link:
                AppUtils.copyToClipboard(activity, targetUrl);
                ToastUtil.show("复制链接成功!");
                if (shareListener != null) {
                    shareListener.onLinkCopied();
                }
                break;
            case R.id.ll_share_app_friend:
                if (shareListener != null) {
                    shareListener.onAppFriendShare();
                }
                break;
        }
        dismiss();
    }

    /**
     * Logs one analytics event whose map holds the share type under key1 and shareId under key2;
     * WeChat friend uses type 1, timeline 2, QQ 3 and QQ Zone 4.
     */
    private void reportShare(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("key1", type);
        map.put("key2", shareId);
        Analytics.onEvent("0007", "0007-0005", map);
    }

    /**
     * scene is handed to the WeChat request unchanged, and onClick passes 0 for a chat or 1 for
     * the timeline. An empty or null imageUrl sends at once with a bundled thumbnail; otherwise
     * the send happens only after Glide delivers the bitmap.
     */
    private void shareWebpage(int scene) {
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = targetUrl;
            final WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            if (TextUtils.isEmpty(imageUrl)) {
                int resId = shareStyle != 1 ? R.mipmap.logo : R.mipmap.ic_voice;
                Bitmap newBitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
                msg.thumbData = AppUtils.bitmapToBytes(newBitmap);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = scene;
                App.getWxApi().sendReq(req);
            } else {
                // The callback runs after this method has returned, so the catch below does not
                // cover it, and nothing is sent unless Glide reaches onResourceReady.
                Glide.with(activity).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Scales the downloaded image to a fixed 120 by 150 pixels before turning
                        // it into thumbnail bytes, whatever its original size or aspect.
                        Bitmap shareBitmap = Bitmap.createScaledBitmap(resource, 120, 150, true);
                        msg.thumbData = AppUtils.bitmapToBytes(shareBitmap);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = scene;
                        App.getWxApi().sendReq(req);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while building or sending the immediate request is reported to the
            // user as WeChat not being installed.
            e.printStackTrace();
            ToastUtil.show("请先安装微信！");
        }
    }

    /**
     * Makes a request id from the type and the current millisecond time, e.g. type webpage at
     * 12345 ms gives webpage12345; a null type gives just 12345.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void shareToQq() {
        // The fallback image is cached under a fixed name per shareStyle and written only when
        // absent. After that the first written image for that style is reused.
        String imageName = shareStyle != 1 ? "share_qq_image.jpg" : "share_qq_voice_image.jpg";
        File imageFile = new File(BytesSaver.getImageDir(), imageName);
        if (!BytesSaver.exists(imageFile)) {
            BytesSaver.saveBitmap(BitmapFactory.decodeResource(App.getContext().getResources(), shareStyle != 1 ? R.mipmap.logo : R.mipmap.ic_voice), BytesSaver.getImageDir(), imageName);
        }

        // Sends a QQ share with req_type 1. The cached file is written whenever it is missing, but
        // it is only used as imageLocalUrl when imageUrl is empty; otherwise the remote URL goes
        // in imageUrl.
        final Bundle params = new Bundle();
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getContext());
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", description);
        params.putString("targetUrl", targetUrl);
        if (TextUtils.isEmpty(imageUrl)) {
            params.putString("imageLocalUrl", imageFile.getAbsolutePath());
        } else {
            params.putString("imageUrl", imageUrl);
        }
        params.putString("appName", "苏耳");
        mTencent.shareToQQ(activity, params, new TencentListener());
    }

    /**
     * The host activity passes its result here so the Tencent SDK can deliver the outcome of a QQ
     * share to a fresh TencentListener.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        //QQ
        Tencent.onActivityResultData(requestCode, resultCode, data, new TencentListener());
    }

    /**
     * qq空间分享
     */
    private void shareToQqZone() {
        try {
            // Same fallback image handling and Bundle as shareToQq; the extra cflag value of 1 is
            // the only difference in the request, and failures here are only logged, with no
            // toast.
            String imageName = shareStyle != 1 ? "share_qq_image.jpg" : "share_qq_voice_image.jpg";
            File imageFile = new File(BytesSaver.getImageDir(), imageName);
            if (!BytesSaver.exists(imageFile)) {
                BytesSaver.saveBitmap(BitmapFactory.decodeResource(App.getContext().getResources(), shareStyle != 1 ? R.mipmap.logo : R.mipmap.ic_voice), BytesSaver.getImageDir(), imageName);
            }
            final Bundle params = new Bundle();
            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getContext());
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", description);
            params.putString("targetUrl", targetUrl);
            if (TextUtils.isEmpty(imageUrl)) {
                params.putString("imageLocalUrl", imageFile.getAbsolutePath());
            } else {
                params.putString("imageUrl", imageUrl);
            }
            params.putString("appName", "苏耳");
            params.putInt("cflag", 1);
            mTencent.shareToQQ(activity, params, new TencentListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    /**
     * Callbacks for the host; onClick calls only onLinkCopied and onAppFriendShare, each after a
     * null check.
     */
    public interface ShareListener {
        void onWechatFriendShare();

        void onWechatTimelineShare();

        void onQqShare();

        void onQqZoneShare();

        void onLinkCopied();

        void onAppFriendShare();
    }

    public interface ShareCallback {
        void onShareFinished();
    }
}
