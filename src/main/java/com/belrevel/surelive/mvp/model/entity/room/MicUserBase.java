/*
 * Holds one mic user's display data as plain fields, each with a getter and setter pair; nothing
 * is checked or derived, so every value is exactly what the last setter call stored, and unset
 * fields stay null for strings and 0 for numbers.
 */
package com.belrevel.surelive.mvp.model.entity.room;

/**
 * The user on a room's mic, as a room list shows them.
 */
public class MicUserBase {
    private String userId;
    private String nickName;
    private long logoTime;
    private String thirdIconurl;
    private int age;
    /**
     * Kept as a String, so any parsing to a number is left to whoever reads this value.
     */
    private String position;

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

    public long getLogoTime() {
        return logoTime;
    }

    public void setLogoTime(long logoTime) {
        this.logoTime = logoTime;
    }

    public String getThirdIconurl() {
        return thirdIconurl;
    }

    public void setThirdIconurl(String thirdIconurl) {
        this.thirdIconurl = thirdIconurl;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
