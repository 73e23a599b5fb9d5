/*
 * Holds one level row: level number, its exp value, a description and an isSendMsg flag, all set
 * together by the five-argument constructor or singly by setters, with no checks.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One charm level from static data.
 */
public class CharmLv extends BaseStaticDataEntity {

    private Long ids;
    private int level;
    /**
     * Stored as given; nothing here ties exp to level or keeps the rows in order.
     */
    private int exp;
    private String levelDesc;
    /**
     * An int used as a flag; the class accepts any value, and 0 is the default.
     */
    private int isSendMsg;

    public CharmLv(Long ids, int level, int exp, String levelDesc, int isSendMsg) {
        this.ids = ids;
        this.level = level;
        this.exp = exp;
        this.levelDesc = levelDesc;
        this.isSendMsg = isSendMsg;
    }

    public CharmLv() {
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

    public String getLevelDesc() {
        return this.levelDesc;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public int getIsSendMsg() {
        return this.isSendMsg;
    }

    public void setIsSendMsg(int isSendMsg) {
        this.isSendMsg = isSendMsg;
    }
}
