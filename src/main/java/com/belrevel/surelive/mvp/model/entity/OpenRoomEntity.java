/*
 * A mutable row for one room invitation, with a full constructor in field order, an empty one and
 * a getter and setter for each field; no method reads or changes a field by itself.
 */
package com.belrevel.surelive.mvp.model.entity;

/**
 * One invitation into a room: who created it, who invited, whether it is still valid ("0") and
 * whether it was used (1).
 */
public class OpenRoomEntity {

    /**
     * ids is a boxed Long that is null after the empty constructor, unlike the String ids below.
     */
    private Long ids;
    private String createId;
    private String inviterId;
    private String roomId;
    private int roomType;
    /**
     * invalid is a String while invited is an int, so a validity check compares text and a used
     * check compares a number; mixing the two still compiles.
     */
    private String invalid;
    /**
     * inviteTime is stored as given and is 0 after the empty constructor.
     */
    private long inviteTime;
    private int invited;

    /**
     * createId, inviterId and roomId are adjacent Strings, so swapping those arguments compiles
     * without warning.
     */
    public OpenRoomEntity(Long ids, String createId, String inviterId, String roomId, int roomType, String invalid, long inviteTime, int invited) {
        this.ids = ids;
        this.createId = createId;
        this.inviterId = inviterId;
        this.roomId = roomId;
        this.roomType = roomType;
        this.invalid = invalid;
        this.inviteTime = inviteTime;
        this.invited = invited;
    }

    public OpenRoomEntity() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getCreateId() {
        return this.createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getInviterId() {
        return this.inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getRoomType() {
        return this.roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getInvalid() {
        return this.invalid;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }

    public long getInviteTime() {
        return this.inviteTime;
    }

    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }

    public int getInvited() {
        return this.invited;
    }

    public void setInvited(int invited) {
        this.invited = invited;
    }
}
