/*
 * Links a user id string to an int label id under its own int id, with plain accessors only.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One label given to the rooms of one user, from static data.
 */
public class RoomLabelManager extends BaseStaticDataEntity {

    private Long ids;
    private int id;
    private String userid;
    /**
     * labeid has the same int type as the id in RoomLabel. Nothing here checks that a label with
     * that value exists.
     */
    private int labeid;

    public RoomLabelManager(Long ids, int id, String userid, int labeid) {
        this.ids = ids;
        this.id = id;
        this.userid = userid;
        this.labeid = labeid;
    }

    /**
     * Leaves id and labeid at 0 and both ids and userid null.
     */
    public RoomLabelManager() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getLabeid() {
        return this.labeid;
    }

    public void setLabeid(int labeid) {
        this.labeid = labeid;
    }
}
