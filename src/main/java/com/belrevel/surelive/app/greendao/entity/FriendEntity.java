/*
 * Plain data holder for one stored row that pairs a user id with a friend id, plus a nullable Long
 * row id.
 */
package com.belrevel.surelive.app.greendao.entity;

/**
 * One follow relation kept in the database.
 */
public class FriendEntity {

    /**
     * Boxed, so it can stay null, which is how the no-argument constructor leaves it.
     */
    private Long ids;
    private String userId;
    private String friendId;

    public FriendEntity(Long ids, String userId, String friendId) {
        this.ids = ids;
        this.userId = userId;
        this.friendId = friendId;
    }

    /**
     * Leaves every field null; the setters fill them in afterwards.
     */
    public FriendEntity() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFriendId() {
        return this.friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }
}
