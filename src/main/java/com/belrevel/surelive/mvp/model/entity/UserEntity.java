/*
 * A database row with a boxed Long ids, the user's id, and the whole user stored as a JSON string
 * in data. It offers a full constructor, an empty one and plain accessors. Nothing here parses
 * data, so reading the user means parsing that string.
 */
package com.belrevel.surelive.mvp.model.entity;

/**
 * One user as kept in the database; data holds the user as JSON.
 */
public class UserEntity {

    private Long ids;
    private String userId;
    private String data;

    public UserEntity(Long ids, String userId, String data) {
        this.ids = ids;
        this.userId = userId;
        this.data = data;
    }

    public UserEntity() {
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

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
