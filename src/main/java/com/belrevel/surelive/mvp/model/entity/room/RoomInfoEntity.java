/*
 * Describes one room as an entry in a list, with id, name, creator, online count, password flag
 * and owner base info, and doubles as a banner row through itemType and squareBanners via
 * MultiItemEntity.getItemType. Identity rests on roomId alone: equals and hashCode both key on it,
 * so hash-based collections and list lookups treat two snapshots of the same room as one entry.
 */
package com.belrevel.surelive.mvp.model.entity.room;

import android.support.annotation.Nullable;

import com.belrevel.common.base.adapter.entity.MultiItemEntity;
import com.belrevel.surelive.mvp.model.entity.AbstractEntity;
import com.belrevel.surelive.mvp.model.entity.SquareBanner;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import java.util.List;

public class RoomInfoEntity extends AbstractEntity implements MultiItemEntity {
    private String roomId;        //房间ID
    private String roomName;    //房间名称
    private String createId;    //房主id
    private int onlineNum;        //在线人数
    private UserBaseVo base;
    private boolean password;    //是否需要密码
    private int roomType;
    private int type;
    private int logoTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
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

    /**
     * Two entries are equal when their roomId matches, even if onlineNum, name or base differ, so
     * list lookups find a room by id. Entries without a roomId are equal only to each other. Any
     * other type falls back to the superclass check.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof RoomInfoEntity) {
            String otherId = ((RoomInfoEntity) other).getRoomId();
            // Calls equals on the other entry's id, so a null local roomId never throws. For
            // example, two entries with roomId "a" match even when one has onlineNum 3 and the
            // other 40.
            return otherId == null ? getRoomId() == null : otherId.equals(getRoomId());
        } else {
            return super.equals(other);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, using 0 for a null id, so equal
        // entries (same roomId, or both null) always share a hash code as HashMap and HashSet
        // require. Changing roomId while an entry sits in such a set makes it unreachable there.
        return roomId == null ? 0 : roomId.hashCode();
    }

    /**
     * Writes lableId, which getLableId reads; the field itself is declared just below these two
     * methods.
     */
    public void setRoomLabel(int id) {
        this.lableId = id;
    }

    public int getLableId(){
        return lableId;
    }

    private int lableId;

    public int getLogoTime() {
        return logoTime;
    }

    public void setLogoTime(int logoTime) {
        this.logoTime = logoTime;
    }

    /**
     * A row of a list that mixes rooms (1) with a banner head (2) that carries squareBanners.
     */
    private int itemType = 1;
    /**
     * Null unless setSquareBanners is called; getSquareBanners returns the stored list without
     * copying it.
     */
    private List<SquareBanner> squareBanners;
    /**
     * The user on the room's first mic, when there is one.
     */
    private MicUserBase micUserBase;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<SquareBanner> getSquareBanners() {
        return squareBanners;
    }

    public void setSquareBanners(List<SquareBanner> squareBanners) {
        this.squareBanners = squareBanners;
    }

    public MicUserBase getMicUserBase() {
        return micUserBase;
    }

    public void setMicUserBase(MicUserBase micUserBase) {
        this.micUserBase = micUserBase;
    }

    /**
     * Leaves out type, lableId, itemType, squareBanners and micUserBase, so log lines built from
     * it show only the listed fields; base is printed through its own toString.
     */
    @Override
    public String toString() {
        return "RoomInfoEntity{" +
                "roomId='" + roomId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", createId='" + createId + '\'' +
                ", onlineNum=" + onlineNum +
                ", base=" + base +
                ", password=" + password +
                ", roomType=" + roomType +
                ", logoTime=" + logoTime +
                '}';
    }
}
