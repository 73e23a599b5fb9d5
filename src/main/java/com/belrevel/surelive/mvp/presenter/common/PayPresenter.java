/*
 * Turns a PayOrderParam into a server order and passes the returned channel data to the handler
 * for its pay type. PayHandlerFactory picks the handler before the order is created. Type 1 passes
 * the orderString, type 2 builds WeChat parameters from payInfo, and any other type stops once the
 * order exists. A failed order posts PayResultEvent(2), and activity results are forwarded to the
 * most recent handler.
 */
package com.belrevel.surelive.mvp.presenter.common;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ApiErrorSubscriber;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.PayHandler;
import com.belrevel.surelive.PayHandlerFactory;
import com.belrevel.surelive.PayOrderContract;
import com.belrevel.surelive.PayResultEvent;
import com.belrevel.surelive.WechatPayHandler;
import com.belrevel.surelive.mvp.model.common.PayModel;
import com.belrevel.surelive.mvp.model.entity.AbstractApiEntity;
import com.belrevel.surelive.mvp.model.entity.PayOrderEntity;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PayPresenter extends BasePresenter<PayOrderContract.PayOrderModel, PayOrderContract.PayOrderView>{
    /**
     * Replaced on every pay call; onActivityResult forwards to whichever handler was set last.
     */
    private PayHandler payHandler;

    public PayPresenter(PayOrderContract.PayOrderView view){
        super(new PayModel(), view);
    }


    public void pay(final Activity activity, final PayOrderParam param){
        payHandler = PayHandlerFactory.create(param.getPayType());

        model.createOrder(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiErrorSubscriber() {
                    @Override
                    public void onSuccess(AbstractApiEntity rsb) {
                        PayOrderEntity payOrderEntity = (PayOrderEntity) rsb;
                        handleEntity(payOrderEntity);
                    }

                    public void handleEntity(PayOrderEntity entity){
                        if(param.getPayType() == 1){
                            String orderString = entity.getPayChannelData().get("orderString").getAsString();
                            payHandler.pay(activity, PayPresenter.this, orderString);
                        }else if(param.getPayType() == 2){
                            // A missing orderString, payInfo or payInfo field makes get return
                            // null, so the chained call throws.
                            JsonObject payInfoObject = entity.getPayChannelData().getAsJsonObject("payInfo");

                            WechatPayHandler.WechatPayParams wechatPayParams = new WechatPayHandler.WechatPayParams();
                            wechatPayParams.setNonceStr(payInfoObject.get("noncestr").getAsString());
                            wechatPayParams.setPartnerId(payInfoObject.get("partnerid").getAsString());
                            wechatPayParams.setPrepayId(payInfoObject.get("prepayid").getAsString());
                            wechatPayParams.setSign(payInfoObject.get("sign").getAsString());
                            wechatPayParams.setTimeStamp(payInfoObject.get("timestamp").getAsString());
                            wechatPayParams.setAppId(payInfoObject.get("appid").getAsString());

                            payHandler.pay(activity, PayPresenter.this, wechatPayParams);

                        }
                    }
                    @Override
                    public void onError(Throwable error) {
                        // Any failure of order creation reports result 2 on the event bus, and no
                        // handler is invoked.
                        EventBus.post(new PayResultEvent(2));
                    }
                });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Does nothing before the first pay call; the hosting activity has to forward its results
        // here.
        if(payHandler != null){
            payHandler.onActivityResult(requestCode, resultCode, data);
        }
    }
}
