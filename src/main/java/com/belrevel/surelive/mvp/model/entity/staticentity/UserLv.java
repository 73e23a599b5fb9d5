/*
 * Carries one level record: the level number, the exp tied to it and a desc text, beside the
 * nullable Long ids. The four-argument constructor sets them in that order.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One user (growth) level from static data.
 */
public class UserLv extends BaseStaticDataEntity {

    private Long ids;
    private int level;
    /**
     * Stored as an int per record; nothing here ties it to the level value or keeps it rising with
     * the level.
     */
    private int exp;
    private String desc;

    public UserLv(Long ids, int level, int exp, String desc) {
        this.ids = ids;
        this.level = level;
        this.exp = exp;
        this.desc = desc;
    }

    public UserLv() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getExp() {
        return this.exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
