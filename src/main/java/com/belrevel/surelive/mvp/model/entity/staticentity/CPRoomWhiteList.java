/*
 * Holds one listed user id with a nullable Long key, stored exactly as passed to either
 * constructor or the setters.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One user allowed into CP rooms, from static data.
 */
public class CPRoomWhiteList extends BaseStaticDataEntity {

    private Long ids;
    /**
     * Null after the no-arg constructor until setUserid is called.
     */
    private String userid;

    public CPRoomWhiteList(Long ids, String userid) {
        this.ids = ids;
        this.userid = userid;
    }

    public CPRoomWhiteList() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
