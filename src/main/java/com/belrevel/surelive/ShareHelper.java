/*
 * Sends a saved picture file to WeChat (a chat or moments) or to QQ (a chat or QZone). The four
 * public methods only choose the target. The WeChat path builds an image request and sends it
 * through the app's shared WeChat API. The QQ path fills a parameter bundle, with an extra flag
 * for QZone, and hands it to the Tencent SDK. Only the QQ path reports a result: a toast on
 * success and a log line on error or cancel.
 */
package com.belrevel.surelive;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;

/**
 * Shares a saved picture to a WeChat chat or moments, to QQ or to QZone.
 */
public class ShareHelper {
    private final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void shareImageToWechatSession(File file) {
        shareImageToWechat(file, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareImageToWechatMoments(File file) {
        shareImageToWechat(file, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void shareImageToQQ(File file) {
        shareImageToQq(file, false);
    }

    public void shareImageToQZone(File file) {
        shareImageToQq(file, true);
    }

    /**
     * The file is passed by its absolute path, so it must still exist when WeChat reads it after
     * this method returns.
     */
    private void shareImageToWechat(File file, int scene) {
        WXImageObject image = new WXImageObject();
        image.setImagePath(file.getAbsolutePath());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "img" plus the current time in milliseconds, which tells apart
        // requests made in different milliseconds.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = new WXMediaMessage(image);
        req.scene = scene;
        // Nothing here waits for or reports WeChat's answer; sendReq only hands the request over.
        App.getWxApi().sendReq(req);
    }

    private void shareImageToQq(File file, boolean zone) {
        Bundle params = new Bundle();
        // req_type 5: a local picture only
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", file.getAbsolutePath());
        params.putString("appName", "苏耳");
        if (zone) {
            // With cflag 1 the share opens on QZone; without the flag the picture goes to a QQ
            // chat.
            params.putInt("cflag", 1);
        }
        // A Tencent instance is created for each share, and the IUiListener below is its only
        // feedback.
        Tencent.createInstance("YOUR_QQ_APP_ID", App.getInstance()).shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                ToastUtil.show("分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                Logger.e("onError" + uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                Logger.e("onCancel");
            }
        });
    }
}
