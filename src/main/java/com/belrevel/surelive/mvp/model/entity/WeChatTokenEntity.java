package com.belrevel.surelive.mvp.model.entity;

/**
 * WeChat's answer to a sign-in code: the access token and the user's open id.
 */
public class WeChatTokenEntity {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
