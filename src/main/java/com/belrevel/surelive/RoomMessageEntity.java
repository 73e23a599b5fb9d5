/*
 * Plain data holder for one room gift message: the room, the gift and its counts, the sender and
 * receiver nicknames, a CarList and a prebuilt SpannableString for display. Each field has a plain
 * getter and setter with no checks, and unset object fields stay null.
 */
package com.belrevel.surelive;

import android.text.SpannableString;

import com.belrevel.surelive.mvp.model.entity.AbstractEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;

public class RoomMessageEntity extends AbstractEntity {
    private String roomId;              //礼物播放的房间id
    private String roomName;             //礼物播放的房间名
    private GiftListEntity giftListEntity;   //礼物
    /**
     * groupNum and giftNum are separate counts set independently; both default to 0, and nothing
     * here ties one to the other.
     */
    private int groupNum;
    //送礼物人昵称
    private String fromNickName;
    //收到礼物人昵称
    private String toNickName;

    private int giftNum;

    /**
     * Holds display text built elsewhere; this class never builds it from the other fields, so it
     * can fall out of step with them when they change.
     */
    private SpannableString spannableString;

    private CarList carList;

    public GiftListEntity getGiftListEntity() {
        return giftListEntity;
    }

    public void setGiftListEntity(GiftListEntity giftListEntity) {
        this.giftListEntity = giftListEntity;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public SpannableString getSpannableString() {
        return spannableString;
    }

    public void setSpannableString(SpannableString spannableString) {
        this.spannableString = spannableString;
    }

    public CarList getCarList() {
        return carList;
    }

    public void setCarList(CarList carList) {
        this.carList = carList;
    }
}
