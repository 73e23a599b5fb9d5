/*
 * Groups the data a gift tip needs: a user's info, a list of tip configs and a map of gift entries
 * keyed by string; it only stores and returns them.
 */
package com.belrevel.surelive.mvp.model.entity;

import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftTipConfig;

import java.util.List;
import java.util.Map;

public class GiftTipInfo {
    private UserInfoProto.UserInfo userInfo;

    /**
     * The getters return the stored list and map themselves, so changes a caller makes to them
     * show up in this object.
     */
    private List<GiftTipConfig> giftTipConfigList;

    private Map<String, GiftListEntity> giftMap;

    public UserInfoProto.UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoProto.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public List<GiftTipConfig> getGiftTipConfigList() {
        return giftTipConfigList;
    }

    public void setGiftTipConfigList(List<GiftTipConfig> giftTipConfigList) {
        this.giftTipConfigList = giftTipConfigList;
    }

    public void setGiftMap(Map<String, GiftListEntity> giftMap) {
        this.giftMap = giftMap;
    }

    public Map<String, GiftListEntity> getGiftMap() {
        return giftMap;
    }
}
