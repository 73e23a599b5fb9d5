/*
 * Holds basic room fields with plain getters and setters and no validation; RoomPkInfoEntity uses
 * it for its target room.
 */
package com.belrevel.surelive.mvp.model.entity.room;

import com.belrevel.surelive.mvp.model.entity.AbstractEntity;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

public class BaseRoomInfoEntity extends AbstractEntity {
    private String roomId;
    private String roomName;
    private String createId;
    /**
     * Base user info is held by reference and its contents are not checked here.
     */
    private UserBaseVo base;
    /**
     * A boolean flag only; no password text is stored in this class.
     */
    private boolean password;
    /**
     * roomType and logoTime are plain ints with no range check; their meaning is set by whoever
     * fills them.
     */
    private int roomType;
    private int logoTime;
    /**
     * Defaults to false until setLive is called.
     */
    private boolean isLive;
    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public UserBaseVo getBase() {
        return base;
    }

    public void setBase(UserBaseVo base) {
        this.base = base;
    }

    public boolean isPassword() {
        return password;
    }

    public void setPassword(boolean password) {
        this.password = password;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getLogoTime() {
        return logoTime;
    }

    public void setLogoTime(int logoTime) {
        this.logoTime = logoTime;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }
}
