/*
 * Holds one level row of five ints plus a nullable Long key, filled by the six-argument
 * constructor or by setters. No value is derived from another, and no order across rows is kept
 * here.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One guardian level from static data.
 */
public class GuardianLevel extends BaseStaticDataEntity {

    private Long ids;
    private int level;
    /**
     * Stored as given; the class does not check that higher levels carry more exp.
     */
    private int exp;
    /**
     * Kept apart from level, so the two can differ.
     */
    private int iconLevel;
    /**
     * Reduction and roomShow are plain ints with no range check; 0 is their default.
     */
    private int reduction;
    private int roomShow;

    public GuardianLevel(Long ids, int level, int exp, int iconLevel, int reduction, int roomShow) {
        this.ids = ids;
        this.level = level;
        this.exp = exp;
        this.iconLevel = iconLevel;
        this.reduction = reduction;
        this.roomShow = roomShow;
    }

    public GuardianLevel() {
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

    public int getIconLevel() {
        return this.iconLevel;
    }

    public void setIconLevel(int iconLevel) {
        this.iconLevel = iconLevel;
    }

    public int getReduction() {
        return this.reduction;
    }

    public void setReduction(int reduction) {
        this.reduction = reduction;
    }

    public int getRoomShow() {
        return this.roomShow;
    }

    public void setRoomShow(int roomShow) {
        this.roomShow = roomShow;
    }
}
