/*
 * Keeps three name parts side by side under an int id. Nothing here joins the parts or checks
 * them.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One row of random nickname parts from static data.
 */
public class RandomName extends BaseStaticDataEntity {

    private Long ids;
    private int id;
    private String part1;
    private String part2;
    private String part3;

    /**
     * part1, part2 and part3 are three adjacent String parameters, so the argument order must
     * match the fields. A swap compiles and silently reorders the parts.
     */
    public RandomName(Long ids, int id, String part1, String part2, String part3) {
        this.ids = ids;
        this.id = id;
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
    }

    /**
     * Leaves id at 0 and every other field null.
     */
    public RandomName() {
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

    public String getPart1() {
        return this.part1;
    }

    public void setPart1(String part1) {
        this.part1 = part1;
    }

    public String getPart2() {
        return this.part2;
    }

    public void setPart2(String part2) {
        this.part2 = part2;
    }

    public String getPart3() {
        return this.part3;
    }

    public void setPart3(String part3) {
        this.part3 = part3;
    }
}
