/*
 * Stores a nullable Long and one user id string, with no check on either value.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One patrol manager account from static data.
 */
public class PatrolManager extends BaseStaticDataEntity {

    private Long ids;
    private String userId;

    public PatrolManager(Long ids, String userId) {
        this.ids = ids;
        this.userId = userId;
    }

    /**
     * Leaves ids and userId null until their setters run. The getters return whatever was last
     * stored.
     */
    public PatrolManager() {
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
}
