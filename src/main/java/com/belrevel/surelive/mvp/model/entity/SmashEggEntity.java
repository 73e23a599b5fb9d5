package com.belrevel.surelive.mvp.model.entity;

/**
 * One egg smash win as the egg rank shows it: who won, with how many smashes at once (action) of which
 * egg (eggType "1" the mallet), the gift and its count, when, and whether the winner is in a room now.
 */
public class SmashEggEntity {
    private String userId;
    private long logoTime;
    private String thirdIconUrl;
    private String nickname;
    private int action;
    private String eggType;
    private String giftId;
    private String giftName;
    private long giftPrice;
    private int giftAmount;
    private String timeStr;
    private boolean isInRoom;

    public SmashEggEntity(String userId, long logoTime, String thirdIconUrl, String nickname, int action, String eggType,
                          String giftId, String giftName, long giftPrice, int giftAmount, String timeStr, boolean isInRoom) {
        this.userId = userId;
        this.logoTime = logoTime;
        this.thirdIconUrl = thirdIconUrl;
        this.nickname = nickname;
        this.action = action;
        this.eggType = eggType;
        this.giftId = giftId;
        this.giftName = giftName;
        this.giftPrice = giftPrice;
        this.giftAmount = giftAmount;
        this.timeStr = timeStr;
        this.isInRoom = isInRoom;
    }

    public String getUserId() {
        return userId;
    }

    public long getLogoTime() {
        return logoTime;
    }

    public String getThirdIconUrl() {
        return thirdIconUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getAction() {
        return action;
    }

    public String getEggType() {
        return eggType;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public long getGiftPrice() {
        return giftPrice;
    }

    public int getGiftAmount() {
        return giftAmount;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public boolean isInRoom() {
        return isInRoom;
    }
}
