/*
 * Holds one user's basic profile and presents it through ConversationVo, the user-side counterpart
 * of GroupVo. Setters fill the raw fields. The overrides map userId to the conversation id and
 * build the header URL from userId, logoTime and thirdIconurl. Charm, contribute, count and head
 * frame pass straight through, while member count and last-message nickname are fixed.
 */
package com.belrevel.surelive.mvp.model.entity.user;

import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.entity.AbstractEntity;
import com.belrevel.surelive.ImageUrls;

public class StrangerBaseVo extends AbstractEntity implements ConversationVo {

    private String userId;
    private String nickName;
    /**
     * Kept as an int here, while GroupVo stores its logo timestamp as a long.
     */
    private int logoTime;
    private String thirdIconurl;
    private long charm;//魅力值
    private long contribute;//贡献值
    private int count;
    private String headFrameId;//头像框


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String getId() {
        return userId;
    }

    @Override
    public String getName() {
        // Reads through getNickName and then StringUtils.nonNull, so getNickName itself still
        // returns the raw field.
        return StringUtils.nonNull(getNickName());
    }

    @Override
    public String getLastMessageNickName() {
        return null;
    }


    public int getLogoTime() {
        return logoTime;
    }

    @Override
    public int getMemberCount() {
        // A single user has no members, so this is always 0; GroupVo returns its stored member
        // count instead.
        return 0;
    }

    @Override
    public String getHeaderUrl() {
        // Recomputed on each call from three fields, so setting userId, logoTime or thirdIconurl
        // changes the result.
        return ImageUrls.resolveLogoUrlWithTime(userId, logoTime, thirdIconurl);
    }

    public void setLogoTime(int logoTime) {
        this.logoTime = logoTime;
    }

    @Override
    public int getType() {
        // Fixed at 1 for every stranger, while GroupVo returns 2.
        return 1;
    }

    public String getThirdIconurl() {
        return thirdIconurl;
    }

    public void setThirdIconurl(String thirdIconurl) {
        this.thirdIconurl = thirdIconurl;
    }

    @Override
    public long getCharm() {
        return charm;
    }

    public void setCharm(long charm) {
        this.charm = charm;
    }

    @Override
    public long getContribute() {
        return contribute;
    }

    public void setContribute(long contribute) {
        this.contribute = contribute;
    }

    @Override
    public int getCount() {
        // Returns the stored count, where GroupVo returns -1.
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String getHeadFrameId() {
        return headFrameId;
    }

    public void setHeadFrameId(String headFrameId) {
        this.headFrameId = headFrameId;
    }

    @Override
    public String toString() {
        return "StrangerBaseVo{" +
                "userId='" + userId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", logoTime=" + logoTime +
                ", thirdIconurl='" + thirdIconurl + '\'' +
                ", charm=" + charm +
                ", contribute=" + contribute +
                ", count=" + count +
                ", headFrameId='" + headFrameId + '\'' +
                '}';
    }
}
