/*
 * A plain mutable bean holding one user's display data: name, sex, avatar and frame, three levels,
 * guardian and hat marks, and a new-user flag. Setters fill it and getters read it back, each as
 * is, with no checks or derived values. It has only strings, ints and booleans, so Serializable
 * needs nothing more for it to travel inside a SendMessageEntity.
 */
package com.belrevel.surelive.mvp.model.entity;

import java.io.Serializable;

/**
 * The sender or receiver of a public-screen message, as the message carries it to every user in the room.
 */
public class SendUserEntity implements Serializable {

    /**
     * The only identity field; the rest is display data, and nothing here refreshes it once it is
     * set.
     */
    private String userId;
    private String nickName;
    private int sex;
    private String headUrl;
    private String headFrameId;
    /**
     * The three levels are ints with no range checks; an unset level reads 0.
     */
    private int contributeLv;
    private int charmLv;
    private int vipLv;
    /**
     * guardian and guardianLv are set apart. Nothing here ties the level to the flag, so a level
     * can hold a value while the flag is false.
     */
    private boolean guardian;
    private int guardianLv;
    private String guardianName;
    private String hatId;
    private boolean newUser;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadFrameId() {
        return headFrameId;
    }

    public void setHeadFrameId(String headFrameId) {
        this.headFrameId = headFrameId;
    }

    public int getContributeLv() {
        return contributeLv;
    }

    public void setContributeLv(int contributeLv) {
        this.contributeLv = contributeLv;
    }

    public int getCharmLv() {
        return charmLv;
    }

    public void setCharmLv(int charmLv) {
        this.charmLv = charmLv;
    }

    public int getVipLv() {
        return vipLv;
    }

    public void setVipLv(int vipLv) {
        this.vipLv = vipLv;
    }

    public boolean isGuardian() {
        return guardian;
    }

    public void setGuardian(boolean guardian) {
        this.guardian = guardian;
    }

    public int getGuardianLv() {
        return guardianLv;
    }

    public void setGuardianLv(int guardianLv) {
        this.guardianLv = guardianLv;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public String getHatId() {
        return hatId;
    }

    public void setHatId(String hatId) {
        this.hatId = hatId;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }
}
