/*
 * Holds one listed user id with a nullable Long key; values pass through the constructors and
 * setters unchanged, with no trimming or checks.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One user allowed into make-friends rooms, from static data.
 */
public class FriendRoomWriteList extends BaseStaticDataEntity {

    private Long ids;
    /**
     * Null after the no-arg constructor until setUserid is called.
     */
    private String userid;

    public FriendRoomWriteList(Long ids, String userid) {
        this.ids = ids;
        this.userid = userid;
    }

    public FriendRoomWriteList() {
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
