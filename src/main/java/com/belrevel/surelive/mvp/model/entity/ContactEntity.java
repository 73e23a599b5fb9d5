/*
 * A mutable row for a multi-type list. getItemType hands the adapter the itemType field, which
 * picks the row layout, and the other fields hold the contact's data and its selection and
 * membership flags. equals and hashCode look only at userId, so the other fields have no effect on
 * list or set lookups.
 */
package com.belrevel.surelive.mvp.model.entity;

import com.belrevel.common.base.adapter.entity.MultiItemEntity;

/**
 * A row of the contact screens. Item types: 1 a contact that opens a letter section (title), 2 a contact within
 * one, 3 a group member, 4 and 5 the member grid's remove and add entries. Two contacts are the same user when
 * their user ids are.
 */
public class ContactEntity implements MultiItemEntity {
    private int itemType;
    private String userId;
    private String name;
    private String avatarUrl;
    private String cuteUserId;
    private String title;
    private boolean onRoom;
    private int roomType;
    private boolean selected;
    private boolean member;

    /**
     * itemType is 0 until setItemType is called, and 0 is none of the five types listed above.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCuteUserId() {
        return cuteUserId;
    }

    public void setCuteUserId(String cuteUserId) {
        this.cuteUserId = cuteUserId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isOnRoom() {
        return onRoom;
    }

    public void setOnRoom(boolean onRoom) {
        this.onRoom = onRoom;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    /**
     * A row with a null userId equals nothing, not even itself, so contains or indexOf never finds
     * it. Two rows with the same userId count as one even if their item type, title or flags
     * differ.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ContactEntity && userId != null && userId.equals(((ContactEntity) o).userId);
    }

    /**
     * This agrees with equals: equal userIds give equal hashes, and every null userId hashes to 0.
     */
    @Override
    public int hashCode() {
        return userId == null ? 0 : userId.hashCode();
    }
}
