package com.belrevel.surelive.mvp.model.entity;

import com.google.gson.JsonObject;

/**
 * An order the server created: what the pay channel needs to take the payment
 * ("orderString" for Alipay, the "payInfo" object for WeChat Pay).
 */
public class PayOrderEntity extends AbstractApiEntity {
    private JsonObject payChannelData;

    public JsonObject getPayChannelData() {
        return payChannelData;
    }
}
