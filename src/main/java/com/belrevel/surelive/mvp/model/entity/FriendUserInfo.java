/*
 * A mutable record of one friend. The twelve-argument constructor fills every field in declaration
 * order, and the empty constructor leaves each field at its default. There is a getter and setter
 * for each field, and nothing checks or derives a value, so the meaning of each int is set by the
 * code that writes it.
 */
package com.belrevel.surelive.mvp.model.entity;

/**
 * One friend of the logged-in user, kept in the per-user friend database.
 */
public class FriendUserInfo {

    /**
     * No equals or hashCode is defined, so two instances with the same userId are still different
     * objects in lists and sets.
     */
    private String userId;
    private String userName;
    private String headUrl;
    private String headFrameId;
    /**
     * age, sex, roomStatus and friendStatus are ints that start at 0, so a 0 can't tell an unset
     * value from one that was sent.
     */
    private int age;
    private int sex;
    private String position;
    private String slogan;
    private String header;
    private String roomId;
    private int roomStatus;
    private int friendStatus;

    /**
     * The arguments follow the field order. headFrameId comes right after headUrl, header after
     * slogan and roomId after header, and these neighbours are all Strings, so a swap compiles
     * without warning.
     */
    public FriendUserInfo(String userId, String userName, String headUrl, String headFrameId, int age, int sex, String position, String slogan, String header, String roomId, int roomStatus, int friendStatus) {
        this.userId = userId;
        this.userName = userName;
        this.headUrl = headUrl;
        this.headFrameId = headFrameId;
        this.age = age;
        this.sex = sex;
        this.position = position;
        this.slogan = slogan;
        this.header = header;
        this.roomId = roomId;
        this.roomStatus = roomStatus;
        this.friendStatus = friendStatus;
    }

    /**
     * Every String is left null and every int 0.
     */
    public FriendUserInfo() {
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadUrl() {
        return this.headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadFrameId() {
        return this.headFrameId;
    }

    public void setHeadFrameId(String headFrameId) {
        this.headFrameId = headFrameId;
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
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

    public String getHeader() {
        return this.header;
    }

    public void setHeader(String header) {
        this.header = header;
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

    public int getFriendStatus() {
        return this.friendStatus;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }
}
