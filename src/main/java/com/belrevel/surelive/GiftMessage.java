/*
 * Carries the data of one queued animation or banner as a plain mutable holder with no checks.
 * Only type is fixed, at construction; every other field starts as null, 0 or false and is filled
 * by chained setters. Many getters and setters are aliases over one field, so a value written
 * under one name is read back under another: setContent writes the text that getHtml reads, and
 * getCount and getQuantity both read giftNum. Which fields matter depends on the type, and the
 * class never checks that they match it.
 */
package com.belrevel.surelive;

import android.graphics.PointF;

import com.belrevel.surelive.app.chat.model.EnterShowModel;
import com.belrevel.surelive.mvp.model.entity.FlashModuleEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;

import java.util.List;

/**
 * One item of the room's animation and banner queues: a gift sent (who to whom, how many, where to fly), a
 * platform-wide banner (its text), a car entering, a flash animation. Its type says which: 1 gift, 3 grab-hat
 * banner, 4 egg banner, 5 service message, 6 car, 7 flash only, 8 big-gift flash. Setters return the item, so an
 * item is built in one statement.
 */
public class GiftMessage {

    /**
     * Cannot change after construction; the class doc lists which value means which item.
     */
    private final int type;
    /**
     * Written by both setGift and setGiftEntity. It is kept apart from giftId, giftName and
     * giftIcon, which are set on their own, so the entity and those fields can disagree.
     */
    private GiftListEntity gift;
    private String giftId;
    private String giftName;
    /**
     * Read alike by getGiftNum, getCount and getQuantity.
     */
    private int giftNum;
    /**
     * Kept apart from giftNum; nothing here multiplies or combines the two.
     */
    private int groupNum;
    private String giftIcon;
    private int giftType;
    /**
     * Stored as given; the class applies no unit or clock to it.
     */
    private long time;
    private boolean flag;
    /**
     * Also returned by getSenderId; fromNickName and fromHeadIcon have matching sender aliases.
     */
    private String fromUserId;
    private String fromNickName;
    private String fromHeadIcon;
    /**
     * Also returned by getReceiverId, as toNickName is by getReceiverName.
     */
    private String toUserId;
    private String toNickName;
    /**
     * Also returned by getTargetId.
     */
    private String roomId;
    private String roomName;
    private String boxId;
    private String createId;
    private int status;
    /**
     * Written by setText, setContent and setMessageText, and read by getText and getHtml. getHtml
     * performs no conversion and returns the same string.
     */
    private String text;
    /**
     * A CharSequence, so styled text keeps its spans; getBroadcastInfo returns the same object.
     */
    private CharSequence spanContent;
    /**
     * The first user's avatar, also read as getAvatar1Url and written by setUserAvatar; cpUserIcon
     * is the partner's, under getAvatar2Url and setCpAvatar.
     */
    private String userIcon;
    private String cpUserIcon;
    /**
     * The hat images follow the same pairing: getGrab1Url reads hatIcon and getGrab2Url reads
     * cpHatIcon, and each field has a second setter.
     */
    private String hatIcon;
    private String cpHatIcon;
    private FlashModuleEntity flashModule;
    private CarList car;
    private EnterShowModel enterShow;
    /**
     * Stored by reference, so a caller that changes the list afterwards changes what this item
     * holds.
     */
    private List<PointF> targetPoints;
    private String url;
    /**
     * A field of its own, separate from fromUserId and toUserId; nothing here copies one into
     * another.
     */
    private String userId;

    /**
     * Only the type is set; for example, new GiftMessage(6).setCar(car) leaves every gift and
     * sender field empty.
     */
    public GiftMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public GiftListEntity getGift() {
        return gift;
    }

    public GiftMessage setGift(GiftListEntity gift) {
        this.gift = gift;
        return this;
    }

    /**
     * Same write as setGift; either name may be used.
     */
    public GiftMessage setGiftEntity(GiftListEntity gift) {
        this.gift = gift;
        return this;
    }

    public String getGiftId() {
        return giftId;
    }

    public GiftMessage setGiftId(String giftId) {
        this.giftId = giftId;
        return this;
    }

    public String getGiftName() {
        return giftName;
    }

    public GiftMessage setGiftName(String giftName) {
        this.giftName = giftName;
        return this;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getCount() {
        return giftNum;
    }

    public int getQuantity() {
        return giftNum;
    }

    public GiftMessage setGiftNum(int giftNum) {
        this.giftNum = giftNum;
        return this;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public GiftMessage setGroupNum(int groupNum) {
        this.groupNum = groupNum;
        return this;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public GiftMessage setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
        return this;
    }

    public int getGiftType() {
        return giftType;
    }

    public GiftMessage setGiftType(int giftType) {
        this.giftType = giftType;
        return this;
    }

    public long getTime() {
        return time;
    }

    public GiftMessage setTime(long time) {
        this.time = time;
        return this;
    }

    public boolean getFlag() {
        return flag;
    }

    public GiftMessage setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getSenderId() {
        return fromUserId;
    }

    public GiftMessage setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
        return this;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public String getSenderName() {
        return fromNickName;
    }

    public GiftMessage setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
        return this;
    }

    public String getFromHeadIcon() {
        return fromHeadIcon;
    }

    public String getSenderAvatar() {
        return fromHeadIcon;
    }

    public GiftMessage setFromHeadIcon(String fromHeadIcon) {
        this.fromHeadIcon = fromHeadIcon;
        return this;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getReceiverId() {
        return toUserId;
    }

    public GiftMessage setToUserId(String toUserId) {
        this.toUserId = toUserId;
        return this;
    }

    public String getToNickName() {
        return toNickName;
    }

    public String getReceiverName() {
        return toNickName;
    }

    public GiftMessage setToNickName(String toNickName) {
        this.toNickName = toNickName;
        return this;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Returns roomId, not a user id.
     */
    public String getTargetId() {
        return roomId;
    }

    public GiftMessage setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public String getRoomName() {
        return roomName;
    }

    public GiftMessage setRoomName(String roomName) {
        this.roomName = roomName;
        return this;
    }

    public String getBoxId() {
        return boxId;
    }

    public GiftMessage setBoxId(String boxId) {
        this.boxId = boxId;
        return this;
    }

    /** The send's status; 2 is a send the room's chat does not show. No broadcast carries one yet, so it stays 0. */
    public int getStatus() {
        return status;
    }

    public String getCreateId() {
        return createId;
    }

    public GiftMessage setCreateId(String createId) {
        this.createId = createId;
        return this;
    }

    public String getText() {
        return text;
    }

    public String getHtml() {
        return text;
    }

    public GiftMessage setText(String text) {
        this.text = text;
        return this;
    }

    public GiftMessage setContent(String text) {
        this.text = text;
        return this;
    }

    public GiftMessage setMessageText(String text) {
        this.text = text;
        return this;
    }

    /**
     * Null unless set; getText does not fall back to it, and it does not fall back to text.
     */
    public CharSequence getSpanContent() {
        return spanContent;
    }

    public CharSequence getBroadcastInfo() {
        return spanContent;
    }

    public GiftMessage setSpanContent(CharSequence spanContent) {
        this.spanContent = spanContent;
        return this;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getAvatar1Url() {
        return userIcon;
    }

    public GiftMessage setUserIcon(String userIcon) {
        this.userIcon = userIcon;
        return this;
    }

    public GiftMessage setUserAvatar(String userIcon) {
        this.userIcon = userIcon;
        return this;
    }

    public String getCpUserIcon() {
        return cpUserIcon;
    }

    public String getAvatar2Url() {
        return cpUserIcon;
    }

    public GiftMessage setCpUserIcon(String cpUserIcon) {
        this.cpUserIcon = cpUserIcon;
        return this;
    }

    public GiftMessage setCpAvatar(String cpUserIcon) {
        this.cpUserIcon = cpUserIcon;
        return this;
    }

    public String getHatIcon() {
        return hatIcon;
    }

    public String getGrab1Url() {
        return hatIcon;
    }

    public GiftMessage setHatIcon(String hatIcon) {
        this.hatIcon = hatIcon;
        return this;
    }

    public GiftMessage setHatUrl(String hatIcon) {
        this.hatIcon = hatIcon;
        return this;
    }

    public String getCpHatIcon() {
        return cpHatIcon;
    }

    public String getGrab2Url() {
        return cpHatIcon;
    }

    public GiftMessage setCpHatIcon(String cpHatIcon) {
        this.cpHatIcon = cpHatIcon;
        return this;
    }

    public GiftMessage setCpHatUrl(String cpHatIcon) {
        this.cpHatIcon = cpHatIcon;
        return this;
    }

    public FlashModuleEntity getFlashModule() {
        return flashModule;
    }

    /**
     * Same object as getFlashModule.
     */
    public FlashModuleEntity getFlash() {
        return flashModule;
    }

    public GiftMessage setFlashModule(FlashModuleEntity flashModule) {
        this.flashModule = flashModule;
        return this;
    }

    /**
     * Null unless setCar was called.
     */
    public CarList getCar() {
        return car;
    }

    public GiftMessage setCar(CarList car) {
        this.car = car;
        return this;
    }

    public EnterShowModel getEnterShow() {
        return enterShow;
    }

    /**
     * getEnterShow, getEnterShowModel and getEnterInfo all return the one enterShow field.
     */
    public EnterShowModel getEnterShowModel() {
        return enterShow;
    }

    public EnterShowModel getEnterInfo() {
        return enterShow;
    }

    public GiftMessage setEnterShow(EnterShowModel enterShow) {
        this.enterShow = enterShow;
        return this;
    }

    /**
     * Null when no points were set; the class never creates an empty list.
     */
    public List<PointF> getTargetPoints() {
        return targetPoints;
    }

    /**
     * Same list as getTargetPoints, so the by-reference note applies to both.
     */
    public List<PointF> getPoints() {
        return targetPoints;
    }

    public GiftMessage setTargetPoints(List<PointF> targetPoints) {
        this.targetPoints = targetPoints;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public GiftMessage setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public GiftMessage setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
