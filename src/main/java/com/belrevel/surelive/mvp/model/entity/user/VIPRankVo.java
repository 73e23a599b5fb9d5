/*
 * Holds one row of a VIP ranking: the ranked user, their weekly and total contribution, the keep
 * and upgrade thresholds, remaining days, live room details and a cute number. It also implements
 * MultiItemEntity, so the same class can describe rows of different item types. itemType is
 * separate from the type field. The no-argument constructor sets itemType to 0, and the int
 * constructor takes it as given.
 */
package com.belrevel.surelive.mvp.model.entity.user;

import com.belrevel.common.base.adapter.entity.MultiItemEntity;
import com.belrevel.surelive.mvp.model.entity.AbstractEntity;

public class VIPRankVo extends AbstractEntity implements MultiItemEntity {
    private String userId;
    /**
     * Held alongside userId; the two are set independently and nothing here keeps them consistent.
     */
    private UserBaseVo userBase;
    private String des;
    private long weekContribute;//一周贡献
    private boolean isLive;
    private long keepContribute;//保级线
    private int remainDays;//剩余天数
    private long totalContribute;//总贡献
    /**
     * Independent of itemType: getType returns this field, while getItemType returns the other.
     */
    private int type;
    private String roomName;
    private String roomId;
    private  int starLimit;

    /**
     * Set as received; no method here derives it from upContribute or the contribution totals.
     */
    private int upType;//升级降级
    private long upContribute;//升级差距贡献

    private String cuteNumber;//靓号id

    public String getCuteNumber() {
        return cuteNumber;
    }

    public void setCuteNumber(String cuteNumber) {
        this.cuteNumber = cuteNumber;
    }

    /**
     * 用于判断Item类型，默认0
     */
    private int itemType;

    public VIPRankVo() {
        // The explicit 0 matches the documented default, so rows built this way report item type
        // 0.
        this.itemType = 0;
    }

    public VIPRankVo(int itemType) {
        this.itemType = itemType;
    }


    @Override
    public int getItemType() {
        // The MultiItemEntity override; it returns itemType, not type.
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getStarLimit() {
        return starLimit;
    }

    public void setStarLimit(int starLimit) {
        this.starLimit = starLimit;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTotalContribute() {
        return totalContribute;
    }

    public void setTotalContribute(long totalContribute) {
        this.totalContribute = totalContribute;
    }

    public int getRemainDays() {
        return remainDays;
    }

    public void setRemainDays(int remainDays) {
        this.remainDays = remainDays;
    }

    public long getKeepContribute() {
        return keepContribute;
    }

    public void setKeepContribute(long keepContribute) {
        this.keepContribute = keepContribute;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        // Named setLive for the isLive field, pairing with the isLive getter.
        isLive = live;
    }

    public long getWeekContribute() {
        return weekContribute;
    }

    public void setWeekContribute(long weekContribute) {
        this.weekContribute = weekContribute;
    }

    public UserBaseVo getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBaseVo userBase) {
        this.userBase = userBase;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUpType() {
        return upType;
    }

    public void setUpType(int upType) {
        this.upType = upType;
    }

    public long getUpContribute() {
        return upContribute;
    }

    public void setUpContribute(long upContribute) {
        this.upContribute = upContribute;
    }
}
