/*
 * Builds a UserBaseVo for the signed-in user. The id comes from UserSession and the profile fields
 * from AppSettings. The other four static methods all return getUserBase(), so any new field only
 * needs adding there.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

/**
 * The signed-in user as the room shows users: built from the session and the user's stored profile.
 */
public class UserInfoModel {

    public static UserBaseVo getUserBase() {
        // A new object on every call, so a caller can change it without affecting other callers.
        UserBaseVo user = new UserBaseVo();
        user.setUserId(UserSession.getUserId());
        user.setNickName(AppSettings.getNickName());
        user.setThirdIconurl(AppSettings.getThirdIconUrl());
        user.setHeadFrameId(AppSettings.getHeadFrameId());
        user.setSex(AppSettings.getSex());
        user.setAge(AppSettings.getAge());
        user.setVipLv(AppSettings.getVipLv());
        user.setContributeLv(AppSettings.getContributeLv());
        user.setCharmLv(AppSettings.getCharmLv());
        return user;
    }

    public static UserBaseVo getUserBaseVo() {
        return getUserBase();
    }

    public static UserBaseVo createUserVo() {
        return getUserBase();
    }

    public static UserBaseVo getCurrentUser() {
        return getUserBase();
    }

    public static UserBaseVo getCurrentUserBase() {
        return getUserBase();
    }
}
