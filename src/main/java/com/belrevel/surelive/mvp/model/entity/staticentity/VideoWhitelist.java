/*
 * Carries one whitelist entry as a nullable Long ids and the userid string; the two-argument
 * constructor sets both, while the empty one leaves both null until the setters run.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One user allowed to open video rooms, from static data.
 */
public class VideoWhitelist extends BaseStaticDataEntity {

    private Long ids;
    private String userid;

    public VideoWhitelist(Long ids, String userid) {
        this.ids = ids;
        this.userid = userid;
    }

    public VideoWhitelist() {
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
