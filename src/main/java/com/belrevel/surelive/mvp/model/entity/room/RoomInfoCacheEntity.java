/*
 * Holds one cached room row: the nine-argument constructor fills every field at once in
 * declaration order, while the no-arg constructor plus setters builds a row field by field. No
 * accessor checks or converts anything, so the object is a plain carrier of values between storage
 * and list code.
 */
package com.belrevel.surelive.mvp.model.entity.room;

/**
 * One room of a list as kept in the database; base holds the creator as JSON.
 */
public class RoomInfoCacheEntity {

    /**
     * Boxed Long rather than long, so it can be null, which is the state a row built with the
     * no-arg constructor starts in.
     */
    private Long ids;
    private String roomId;
    private String createId;
    private String roomName;
    private int roomType;
    private int type;
    private int onlineNum;
    /**
     * Only a true or false flag; no password text is kept in this class.
     */
    private boolean password;
    private String base;

    public RoomInfoCacheEntity(Long ids, String roomId, String createId, String roomName, int roomType, int type, int onlineNum, boolean password, String base) {
        this.ids = ids;
        this.roomId = roomId;
        this.createId = createId;
        this.roomName = roomName;
        this.roomType = roomType;
        this.type = type;
        this.onlineNum = onlineNum;
        this.password = password;
        this.base = base;
    }

    public RoomInfoCacheEntity() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getCreateId() {
        return this.createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getRoomType() {
        return this.roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOnlineNum() {
        return this.onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    /**
     * Named get rather than is although the field is boolean; false until set.
     */
    public boolean getPassword() {
        return this.password;
    }

    public void setPassword(boolean password) {
        this.password = password;
    }

    /**
     * Returned as the raw string; turning it back into an object is up to the caller.
     */
    public String getBase() {
        return this.base;
    }

    public void setBase(String base) {
        this.base = base;
    }
}
