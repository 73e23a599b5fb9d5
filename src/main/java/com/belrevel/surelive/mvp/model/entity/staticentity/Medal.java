/*
 * Pairs five stored values with four screen-only values. The five-argument constructor fills only
 * the stored ones, and afterwards each field changes only through its own setter, none of which
 * validates.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One medal from static data. remainTime, overTime, isNew and select are not stored: they describe
 * the user's own medal on screen.
 */
public class Medal extends BaseStaticDataEntity {

    private Long ids;
    private String medalid;
    private String medalname;
    private String description;
    /**
     * updatedate is kept as text and never parsed here. Ordered as a String it compares character
     * by character, so "9" sorts after "10".
     */
    private String updatedate;

    // Not stored in the table.
    private long remainTime;
    /**
     * Both constructors leave overTime, isNew and select at null, false and false, and remainTime
     * at 0, until their setters are called.
     */
    private String overTime;
    private boolean isNew;
    private boolean select;

    /**
     * Takes its arguments in field declaration order. Four of them are Strings in a row, so
     * swapping two still compiles and silently stores them in the wrong fields.
     */
    public Medal(Long ids, String medalid, String medalname, String description, String updatedate) {
        this.ids = ids;
        this.medalid = medalid;
        this.medalname = medalname;
        this.description = description;
        this.updatedate = updatedate;
    }

    public Medal() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getMedalid() {
        return this.medalid;
    }

    public void setMedalid(String medalid) {
        this.medalid = medalid;
    }

    public String getMedalname() {
        return this.medalname;
    }

    public void setMedalname(String medalname) {
        this.medalname = medalname;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUpdatedate() {
        return this.updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public long getRemainTime() {
        return this.remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public String getOverTime() {
        return this.overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public boolean isNew() {
        return this.isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isSelect() {
        return this.select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
