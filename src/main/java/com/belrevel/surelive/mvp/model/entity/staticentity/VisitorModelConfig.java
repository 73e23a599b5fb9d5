/*
 * Carries one visitor mode setting as a pair of ints, id and value, beside the nullable Long ids;
 * the empty constructor leaves id and value at 0.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One visitor mode setting from static data.
 */
public class VisitorModelConfig extends BaseStaticDataEntity {

    private Long ids;
    private int id;
    /**
     * Stored as given, with no range check.
     */
    private int value;

    public VisitorModelConfig(Long ids, int id, int value) {
        this.ids = ids;
        this.id = id;
        this.value = value;
    }

    public VisitorModelConfig() {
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

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
