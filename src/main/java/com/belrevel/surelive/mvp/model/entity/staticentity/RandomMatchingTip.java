/*
 * Stores one tip text under an int id and changes it only through plain setters.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One tip shown while a random match is searched.
 */
public class RandomMatchingTip extends BaseStaticDataEntity {

    private Long ids;
    /**
     * Because id is an int, it starts at 0 after the empty constructor, while ids and tips start
     * null.
     */
    private int id;
    private String tips;

    /**
     * Stores the arguments unchanged, with no trimming or null check on tips.
     */
    public RandomMatchingTip(Long ids, int id, String tips) {
        this.ids = ids;
        this.id = id;
        this.tips = tips;
    }

    public RandomMatchingTip() {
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

    public String getTips() {
        return this.tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
