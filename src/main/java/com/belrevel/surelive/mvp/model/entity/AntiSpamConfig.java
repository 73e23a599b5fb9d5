/*
 * Holds one anti-spam row of static data, with a full constructor, an empty one and a getter and
 * setter for each field, and no logic of its own.
 */
package com.belrevel.surelive.mvp.model.entity;

import com.belrevel.surelive.mvp.model.entity.staticentity.BaseStaticDataEntity;

/**
 * One anti-spam setting from static data: value "1" turns the server check on.
 */
public class AntiSpamConfig extends BaseStaticDataEntity {

    /**
     * The empty constructor leaves ids null and id at 0; these are separate fields, a boxed Long
     * and a plain int.
     */
    private Long ids;
    private int id;
    private String value;

    public AntiSpamConfig(Long ids, int id, String value) {
        this.ids = ids;
        this.id = id;
        this.value = value;
    }

    public AntiSpamConfig() {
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

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
