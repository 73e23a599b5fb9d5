/*
 * Carries one car entry: the ten-argument constructor sets the stored columns, while remainTime,
 * num and enterTime are left at 0 until their setters run. No accessor validates or converts, so
 * strings and numbers come back exactly as stored.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One car (mount) from static data. remainTime, num and enterTime are not stored: they hold the
 * user's own copy and its entrance time.
 */
public class CarList extends BaseStaticDataEntity {

    /**
     * Boxed Long key that can be null, as after the no-arg constructor.
     */
    private Long ids;
    private String carid;
    private String carname;
    /**
     * A plain int with no range check; it stays 0 unless set.
     */
    private int coinyear;
    private int gifttype;
    private int pictype;
    private boolean valid;
    /**
     * Start, end and alteration times are raw strings, so comparing or parsing them is left to
     * callers.
     */
    private String starttime;
    private String endtime;
    private String alterdatetime;

    // Not stored in the table.
    private long remainTime;
    /**
     * Together with remainTime and enterTime, outside the constructor's parameters; a fresh object
     * therefore reports 0 for all three.
     */
    private int num;
    /**
     * A long like remainTime; its unit is whatever the caller passes to setEnterTime.
     */
    private long enterTime;

    /**
     * Parameters follow field order; the three time strings sit next to each other, so swapping
     * two of them compiles without error.
     */
    public CarList(Long ids, String carid, String carname, int coinyear, int gifttype, int pictype, boolean valid, String starttime, String endtime, String alterdatetime) {
        this.ids = ids;
        this.carid = carid;
        this.carname = carname;
        this.coinyear = coinyear;
        this.gifttype = gifttype;
        this.pictype = pictype;
        this.valid = valid;
        this.starttime = starttime;
        this.endtime = endtime;
        this.alterdatetime = alterdatetime;
    }

    public CarList() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getCarid() {
        return this.carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public String getCarname() {
        return this.carname;
    }

    public void setCarname(String carname) {
        this.carname = carname;
    }

    public int getCoinyear() {
        return this.coinyear;
    }

    public void setCoinyear(int coinyear) {
        this.coinyear = coinyear;
    }

    public int getGifttype() {
        return this.gifttype;
    }

    public void setGifttype(int gifttype) {
        this.gifttype = gifttype;
    }

    public int getPictype() {
        return this.pictype;
    }

    public void setPictype(int pictype) {
        this.pictype = pictype;
    }

    /**
     * Boolean getter named get rather than is; false for a new object.
     */
    public boolean getValid() {
        return this.valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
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

    public String getAlterdatetime() {
        return this.alterdatetime;
    }

    public void setAlterdatetime(String alterdatetime) {
        this.alterdatetime = alterdatetime;
    }

    public long getRemainTime() {
        return this.remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getEnterTime() {
        return this.enterTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }
}
