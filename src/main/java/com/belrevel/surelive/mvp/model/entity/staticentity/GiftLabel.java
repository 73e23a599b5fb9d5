/*
 * Holds one tab row: int id, name, two gradient colour strings and an int weight, filled by the
 * six-argument constructor or by setters. The class does no colour parsing and no sorting by
 * weight.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One gift tab from static data, with the two colours of its gradient.
 */
public class GiftLabel extends BaseStaticDataEntity {

    private Long ids;
    /**
     * An int id separate from the nullable Long ids key.
     */
    private int id;
    private String giftlabelname;
    /**
     * Begin and end colours are kept as strings; turning them into colour values is up to the
     * caller.
     */
    private String gradientbegin;
    private String gradientend;
    /**
     * Stored as given with no range check; ordering tabs by it is not done here.
     */
    private int weight;

    public GiftLabel(Long ids, int id, String giftlabelname, String gradientbegin, String gradientend, int weight) {
        this.ids = ids;
        this.id = id;
        this.giftlabelname = giftlabelname;
        this.gradientbegin = gradientbegin;
        this.gradientend = gradientend;
        this.weight = weight;
    }

    public GiftLabel() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGiftlabelname() {
        return this.giftlabelname;
    }

    public void setGiftlabelname(String giftlabelname) {
        this.giftlabelname = giftlabelname;
    }

    public String getGradientbegin() {
        return this.gradientbegin;
    }

    public void setGradientbegin(String gradientbegin) {
        this.gradientbegin = gradientbegin;
    }

    public String getGradientend() {
        return this.gradientend;
    }

    public void setGradientend(String gradientend) {
        this.gradientend = gradientend;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
