package com.belrevel.surelive.mvp.model.entity;

/**
 * WeChat's answer to a sign-in code: the access token, the user's open id and union id.
 */
public class WeChatTokenEntity {
    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
