/*
 * Carries one box entry: the eight-argument constructor sets every field in declaration order, and
 * the no-arg constructor with setters does the same one field at a time. Dates are strings and
 * price is an int, none of them checked or converted.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One treasure box of the gift panel from static data.
 */
public class CS_TreasureBox extends BaseStaticDataEntity {

    /**
     * Boxed Long key, null when built with the no-arg constructor.
     */
    private Long ids;
    private String boxid;
    private String boxname;
    private String detail;
    /**
     * Stored as an int with no bound; 0 is also the value left by the no-arg constructor.
     */
    private int price;
    /**
     * The three dates are raw strings; nothing here checks that startdate comes before enddate.
     */
    private String startdate;
    private String enddate;
    private String updatedate;

    /**
     * Six of the eight parameters are Strings, so a swapped argument compiles and goes unnoticed.
     */
    public CS_TreasureBox(Long ids, String boxid, String boxname, String detail, int price, String startdate, String enddate, String updatedate) {
        this.ids = ids;
        this.boxid = boxid;
        this.boxname = boxname;
        this.detail = detail;
        this.price = price;
        this.startdate = startdate;
        this.enddate = enddate;
        this.updatedate = updatedate;
    }

    public CS_TreasureBox() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getBoxid() {
        return this.boxid;
    }

    public void setBoxid(String boxid) {
        this.boxid = boxid;
    }

    public String getBoxname() {
        return this.boxname;
    }

    public void setBoxname(String boxname) {
        this.boxname = boxname;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getPrice() {
        return this.price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getStartdate() {
        return this.startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return this.enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getUpdatedate() {
        return this.updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }
}
