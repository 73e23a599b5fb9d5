package com.belrevel.surelive.mvp.model.entity;

/**
 * The WeChat user's profile: nickname, sex (1 male) and avatar.
 */
public class WeChatInfoEntity {
    private String nickname;
    private int sex;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
