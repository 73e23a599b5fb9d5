/*
 * Carries one head frame entry: the nine-argument constructor sets the stored columns, and
 * remainTime and num are filled afterwards only through their setters. Nothing is validated or
 * computed, so the time strings, price and validity flag come back exactly as stored.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One head frame from static data. remainTime and num are not stored: they hold the user's own
 * copy.
 */
public class AvatarBox extends BaseStaticDataEntity {

    /**
     * Boxed so it can be null; the no-arg constructor leaves it null.
     */
    private Long ids;
    private String avatarboxid;
    private String name;
    private int price;
    private int gifttype;
    private boolean valid;
    /**
     * The three time values are plain strings; no parsing or ordering between start, end and
     * update is enforced here.
     */
    private String starttime;
    private String endtime;
    private String updatetime;

    // Not stored in the table.
    private long remainTime;
    /**
     * Like remainTime, this stays 0 after construction until setNum is called, since neither
     * constructor takes it.
     */
    private int num;

    /**
     * Takes only the stored columns in declaration order; passing arguments in a different order
     * silently swaps same-typed values such as starttime and endtime.
     */
    public AvatarBox(Long ids, String avatarboxid, String name, int price, int gifttype, boolean valid, String starttime, String endtime, String updatetime) {
        this.ids = ids;
        this.avatarboxid = avatarboxid;
        this.name = name;
        this.price = price;
        this.gifttype = gifttype;
        this.valid = valid;
        this.starttime = starttime;
        this.endtime = endtime;
        this.updatetime = updatetime;
    }

    public AvatarBox() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getAvatarboxid() {
        return this.avatarboxid;
    }

    public void setAvatarboxid(String avatarboxid) {
        this.avatarboxid = avatarboxid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return this.price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getGifttype() {
        return this.gifttype;
    }

    public void setGifttype(int gifttype) {
        this.gifttype = gifttype;
    }

    /**
     * Boolean getter named get rather than is; false until set.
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

    public String getUpdatetime() {
        return this.updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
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
}
