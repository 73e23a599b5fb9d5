/*
 * Holds one banner row with no explicit constructor, so objects start with 0 and null fields and
 * are filled only through setters. It has an int id and no Long ids field.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One banner of a module, with the channels and versions it is hidden from ("all" hides it
 * everywhere) and its time window.
 */
public class CommonBanner extends BaseStaticDataEntity {

    /**
     * The only key of this row, an int that starts at 0 until setId is called.
     */
    private int id;
    private int moduletype;
    /**
     * State and platform are plain ints with no range check.
     */
    private int state;
    private int platform;
    /**
     * Raw strings; this class does no matching, so checking a channel or version against them,
     * including the "all" case, is left to callers.
     */
    private String channelhide;
    private String versionhide;
    /**
     * Start and end times are strings, not parsed or ordered here.
     */
    private String starttime;
    private String endtime;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getModuletype() {
        return this.moduletype;
    }

    public void setModuletype(int moduletype) {
        this.moduletype = moduletype;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPlatform() {
        return this.platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getChannelhide() {
        return this.channelhide;
    }

    public void setChannelhide(String channelhide) {
        this.channelhide = channelhide;
    }

    public String getVersionhide() {
        return this.versionhide;
    }

    public void setVersionhide(String versionhide) {
        this.versionhide = versionhide;
    }

    public String getStarttime() {
        return this.starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return this.endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
