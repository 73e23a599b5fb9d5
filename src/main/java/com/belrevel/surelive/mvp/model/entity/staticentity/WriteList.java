/*
 * Carries one list entry as a nullable Long ids and the userid string, the same shape as
 * VideoWhitelist; both fields stay null when the empty constructor is used.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One user on the chat white list, from static data.
 */
public class WriteList extends BaseStaticDataEntity {

    private Long ids;
    private String userid;

    public WriteList(Long ids, String userid) {
        this.ids = ids;
        this.userid = userid;
    }

    public WriteList() {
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
