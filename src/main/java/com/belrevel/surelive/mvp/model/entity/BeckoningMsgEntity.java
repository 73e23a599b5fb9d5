/*
 * A mutable holder with a getter and setter for each field of the beckoning gift; nothing here
 * checks or derives the values.
 */
package com.belrevel.surelive.mvp.model.entity;

/**
 * A beckoning in the video room: the gift that goes with it ("9#" custom message).
 */
public class BeckoningMsgEntity {
    /**
     * alterdatetime stays the raw string and is never parsed into a time.
     */
    private String alterdatetime;
    private String giftId;
    private String giftName;
    /**
     * giftNum and groupNum are separate ints that are 0 until set, so a missing count reads as
     * zero.
     */
    private int giftNum;
    private int groupNum;

    public String getAlterdatetime() {
        return alterdatetime;
    }

    public void setAlterdatetime(String alterdatetime) {
        this.alterdatetime = alterdatetime;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }
}
