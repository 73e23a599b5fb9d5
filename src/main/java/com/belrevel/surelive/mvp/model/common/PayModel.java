/*
 * Sends a form-encoded POST that creates an order and returns the server's answer as a
 * PayOrderEntity Observable. createOrder asks RetrofitFactory for a PayOrderApi service on every
 * call and copies the param's eleven getters into the interface's form fields. It subscribes on
 * the io scheduler so the request leaves the caller's thread, and the caller decides where to
 * observe the result.
 */
package com.belrevel.surelive.mvp.model.common;

import com.belrevel.surelive.ApkApi;
import com.belrevel.surelive.PayOrderContract;
import com.belrevel.surelive.RetrofitFactory;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.PayOrderEntity;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Creates an order on the server (ApkApi.PAY_ORDER); its answer carries the pay channel's data.
 */
public class PayModel extends BaseModel implements PayOrderContract.PayOrderModel {

    interface PayOrderApi {
        @POST(ApkApi.PAY_ORDER)
        @FormUrlEncoded
        Observable<PayOrderEntity> createOrder(@Field("appName") String appName, @Field("appPackage") String appPackage,
                                               @Field("money") int money, @Field("payType") int payType,
                                               @Field("productDesc") String productDesc, @Field("productId") String productId,
                                               @Field("productName") String productName, @Field("userId") String userId,
                                               @Field("userName") String userName, @Field("wapPay") boolean wapPay,
                                               @Field("extension") String extension);
    }

    @Override
    public Observable<PayOrderEntity> createOrder(PayOrderParam param) {
        // Arguments are bound by position, so they must stay in the interface's parameter order;
        // money goes as an int and wapPay as a boolean form value, and several neighbours are
        // Strings that would compile if swapped.
        return RetrofitFactory.createService(PayOrderApi.class)
                .createOrder(param.getAppName(), param.getAppPackage(), param.getMoney(), param.getPayType(),
                        param.getProductDesc(), param.getProductId(), param.getProductName(), param.getUserId(),
                        param.getUserName(), param.isWapPay(), param.getExtension())
                .subscribeOn(Schedulers.io());
    }
}
