/*
 * Holds one listed user id with a nullable Long key; both constructors and the setters store
 * values as given, with no checks.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One user allowed into BE rooms, from static data.
 */
public class BERoomWhiteList extends BaseStaticDataEntity {

    private Long ids;
    /**
     * Null after the no-arg constructor until setUserid is called.
     */
    private String userid;

    public BERoomWhiteList(Long ids, String userid) {
        this.ids = ids;
        this.userid = userid;
    }

    public BERoomWhiteList() {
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
