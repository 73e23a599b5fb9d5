/*
 * Carries one online user's profile, the room the user is in and time values as flat fields, with
 * a getter and setter for each. The sixteen-argument constructor takes every field in declaration
 * order, so adding or reordering a field means changing it in step; the empty constructor leaves
 * references null and numbers at 0. It defines no equals or hashCode, so two instances with the
 * same userId are still different objects to collections.
 */
package com.belrevel.surelive.mvp.model.entity.user;

/**
 * One online user as the online list shows it; the first page is kept in the database.
 */
public class OnLineUserInfoVo {

    /**
     * Boxed Long, so unlike the other number fields it can be null until set.
     */
    private Long ids;
    private String userId;
    private String nickName;
    /**
     * An int while loginTime is a long, so a long time value passed to setLogoTime needs a
     * narrowing cast.
     */
    private int logoTime;
    private String thirdIconurl;
    private String headFrameId;
    private int sex;
    private int age;
    private int vipLv;
    /**
     * A long, so it can hold values past the int range that logoTime is limited to.
     */
    private long loginTime;
    private String position;
    private String slogan;
    private String roomId;
    /**
     * Stored as given; no check limits it to a set of values.
     */
    private int roomStatus;
    private String constellation;
    /**
     * Set only through the constructor or setOnlineType; nothing here derives it from roomId or
     * loginTime.
     */
    private int onlineType;

    /**
     * Sixteen values in field order; neighbours of the same type, such as sex and age or position,
     * slogan and roomId, still compile when swapped, so the order must be checked by hand.
     */
    public OnLineUserInfoVo(Long ids, String userId, String nickName, int logoTime, String thirdIconurl, String headFrameId, int sex, int age, int vipLv, long loginTime, String position, String slogan, String roomId, int roomStatus, String constellation, int onlineType) {
        this.ids = ids;
        this.userId = userId;
        this.nickName = nickName;
        this.logoTime = logoTime;
        this.thirdIconurl = thirdIconurl;
        this.headFrameId = headFrameId;
        this.sex = sex;
        this.age = age;
        this.vipLv = vipLv;
        this.loginTime = loginTime;
        this.position = position;
        this.slogan = slogan;
        this.roomId = roomId;
        this.roomStatus = roomStatus;
        this.constellation = constellation;
        this.onlineType = onlineType;
    }

    public OnLineUserInfoVo() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getLogoTime() {
        return this.logoTime;
    }

    public void setLogoTime(int logoTime) {
        this.logoTime = logoTime;
    }

    public String getThirdIconurl() {
        return this.thirdIconurl;
    }

    public void setThirdIconurl(String thirdIconurl) {
        this.thirdIconurl = thirdIconurl;
    }

    public String getHeadFrameId() {
        return this.headFrameId;
    }

    public void setHeadFrameId(String headFrameId) {
        this.headFrameId = headFrameId;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getVipLv() {
        return this.vipLv;
    }

    public void setVipLv(int vipLv) {
        this.vipLv = vipLv;
    }

    public long getLoginTime() {
        return this.loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSlogan() {
        return this.slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getRoomStatus() {
        return this.roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getConstellation() {
        return this.constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getOnlineType() {
        return this.onlineType;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }
}
