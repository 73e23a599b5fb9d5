/*
 * Holds one purchase option and builds its label from the price and a duration picked by timeType.
 */
package com.belrevel.surelive.mvp.model.entity;

public class BuyPriceEntity {
    /**
     * Indexed by timeType, so 0 is 1 day, 1 is 30 days, 2 is 365 days and 3 is 7 days; any other
     * timeType makes getDay and getDes throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] DAY_NAMES = {"1天", "30天", "365天", "7天"};

    private int timeType;
    private int price;
    private boolean isChoose = false;
    private String day;

    public BuyPriceEntity(int timeType, int price, boolean isChoose) {
        this.timeType = timeType;
        this.price = price;
        this.isChoose = isChoose;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * For price 100 and timeType 1 this returns "100钻石 / 30天".
     */
    public String getDes() {
        return price + "钻石 / " + getDay();
    }

    public String getDay() {
        return DAY_NAMES[timeType];
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean isChoose() {
        return isChoose;
    }
}
