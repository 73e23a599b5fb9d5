/*
 * Sends a WeChat Pay request built from the order fields held in WechatPayParams, through the
 * app-wide WeChat API object. A successful send returns with nothing further happening in this
 * class. A refused send is reported at once as a PayResultEvent. onActivityResult has no work, so
 * the presenter and activity never hear from it.
 */
package com.belrevel.surelive;

import android.app.Activity;
import android.content.Intent;

import com.belrevel.surelive.mvp.presenter.common.PayPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * WeChat Pay: the order's pay info goes to WeChat as a PayReq; if WeChat does not take it, the
 * payment ends unpaid.
 */
public class WechatPayHandler implements PayHandler<WechatPayHandler.WechatPayParams> {

    @Override
    public void pay(Activity activity, PayPresenter presenter, WechatPayParams params) {
        PayReq req = new PayReq();
        req.appId = params.appId;
        req.partnerId = params.partnerId;
        req.prepayId = params.prepayId;
        req.nonceStr = params.nonceStr;
        req.timeStamp = params.timeStamp;
        // The package value is the fixed text "Sign=WXPay", not a server field. The server's sign
        // has to cover this same value together with the other fields.
        req.packageValue = "Sign=WXPay";
        req.sign = params.sign;
        // A false result means the request never reached WeChat, so no answer will come from
        // there. Posting the event is then the only way the waiting pay flow learns the attempt
        // ended.
        if (!App.getWxApi().sendReq(req)) {
            EventBus.post(new PayResultEvent(2));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Holds the fields as the server returns them, with setters only. pay reads the private fields
     * directly, and any field left unset goes into the PayReq as null.
     */
    public static class WechatPayParams {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
