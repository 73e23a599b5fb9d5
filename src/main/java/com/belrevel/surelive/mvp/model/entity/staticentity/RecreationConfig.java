/*
 * Pairs an int id with a setting name and its value, both kept as text and never converted.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One room entertainment setting from static data.
 */
public class RecreationConfig extends BaseStaticDataEntity {

    private Long ids;
    private int id;
    private String name;
    /**
     * value is a String whatever the setting, so a numeric value such as "5" must be parsed by
     * whoever reads it.
     */
    private String value;

    /**
     * name and value are adjacent String parameters, so a call that swaps them still compiles.
     */
    public RecreationConfig(Long ids, int id, String name, String value) {
        this.ids = ids;
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public RecreationConfig() {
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

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
