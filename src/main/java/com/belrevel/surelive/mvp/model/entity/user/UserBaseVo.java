/*
 * Carries one user's profile, level, room and seat data as mutable fields with a getter and setter
 * each, and can be serialized as a whole. Identity rests on userId alone: equals and hashCode read
 * only that field. Two instances with different nicknames or levels still count as equal once
 * their ids match, so a list or set lookup finds a user through a fresh copy. Changing userId
 * after an instance goes into a HashSet or becomes a HashMap key leaves it under the old hash.
 */
package com.belrevel.surelive.mvp.model.entity.user;

import java.io.Serializable;

/**
 * A user as the room, chat and profile screens show it: filled from the server's UserInfo messages by UserConvert.
 * micPostion is the seat index the room gives the user (0 for none).
 */
public class UserBaseVo implements Serializable {

    /**
     * The only field equals and hashCode read; while it is null the instance equals only itself.
     */
    private String userId;
    private String nickName;
    private int logoTime;
    private String thirdIconurl;
    private String headFrameId;
    private int sex;
    private int age;
    private int level;
    private int vipLv;
    private int friendStatus;
    private String constellation;
    private String position;
    private int contributeLv;
    private long roomLogoTime;
    private int charmLv;
    private String slogan;
    private String banners;
    private String familyId;
    private int micPostion;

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

    public int getLogoTime() {
        return logoTime;
    }

    public void setLogoTime(int logoTime) {
        this.logoTime = logoTime;
    }

    public String getThirdIconurl() {
        return thirdIconurl;
    }

    public void setThirdIconurl(String thirdIconurl) {
        this.thirdIconurl = thirdIconurl;
    }

    public String getHeadFrameId() {
        return headFrameId;
    }

    public void setHeadFrameId(String headFrameId) {
        this.headFrameId = headFrameId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getVipLv() {
        return vipLv;
    }

    public void setVipLv(int vipLv) {
        this.vipLv = vipLv;
    }

    public int getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getContributeLv() {
        return contributeLv;
    }

    public void setContributeLv(int contributeLv) {
        this.contributeLv = contributeLv;
    }

    public long getRoomLogoTime() {
        return roomLogoTime;
    }

    public void setRoomLogoTime(long roomLogoTime) {
        this.roomLogoTime = roomLogoTime;
    }

    public int getCharmLv() {
        return charmLv;
    }

    public void setCharmLv(int charmLv) {
        this.charmLv = charmLv;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getBanners() {
        return banners;
    }

    public void setBanners(String banners) {
        this.banners = banners;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public int getMicPostion() {
        return micPostion;
    }

    public void setMicPostion(int micPostion) {
        this.micPostion = micPostion;
    }

    /** Two entries are the same user when their ids are equal (the mic queue finds users this way). */
    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once, before any field is read.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and lets a subclass instance equal a UserBaseVo with the
        // same userId.
        if (!(o instanceof UserBaseVo)) {
            return false;
        }
        // Equal only when this userId is non-null and matches. Two users both lacking an id are
        // not equal: for a = new UserBaseVo() and b = new UserBaseVo(), a.equals(b) is false.
        return userId != null && userId.equals(((UserBaseVo) o).userId);
    }

    @Override
    public int hashCode() {
        // Uses 0 for a null userId and otherwise the string's hash, so equal objects, which must
        // share a non-null userId, always get the same hash.
        return userId == null ? 0 : userId.hashCode();
    }

    @Override
    public String toString() {
        // Prints only userId and nickName, so log lines leave out the other profile fields.
        return "UserBaseVo{userId=" + userId + ", nickName=" + nickName + "}";
    }
}
