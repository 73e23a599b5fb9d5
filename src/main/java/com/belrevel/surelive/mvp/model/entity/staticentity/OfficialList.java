/*
 * Wraps one user id string beside a nullable Long, both reached only through plain getters and
 * setters.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One official account from static data.
 */
public class OfficialList extends BaseStaticDataEntity {

    private Long ids;
    private String userid;

    public OfficialList(Long ids, String userid) {
        this.ids = ids;
        this.userid = userid;
    }

    /**
     * Leaves both fields null until setIds and setUserid are called.
     */
    public OfficialList() {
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
