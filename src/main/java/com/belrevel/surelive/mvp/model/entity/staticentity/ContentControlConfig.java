/*
 * Holds one switch row: an int id, an int value and a description, with a nullable Long key; the
 * four-argument constructor or the setters fill them without checks.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One content switch from static data: value 1 turns it on.
 */
public class ContentControlConfig extends BaseStaticDataEntity {

    private Long ids;
    private int id;
    /**
     * Any int is accepted; for example 2 or -1 is stored as is, and the class itself does not test
     * for 1.
     */
    private int value;
    private String desc;

    public ContentControlConfig(Long ids, int id, int value, String desc) {
        this.ids = ids;
        this.id = id;
        this.value = value;
        this.desc = desc;
    }

    public ContentControlConfig() {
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

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
