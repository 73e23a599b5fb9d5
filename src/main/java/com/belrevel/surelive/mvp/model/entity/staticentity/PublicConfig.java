/*
 * Maps a numeric id to a setting held as text, plus a description. Nothing here converts the
 * value.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One public setting from static data: a numeric id and its value as text.
 */
public class PublicConfig extends BaseStaticDataEntity {

    private Long ids;
    private int id;
    /**
     * value stays a String even for numeric settings, so a reader must turn "30" into 30 itself. A
     * null or non-numeric value is not rejected here.
     */
    private String value;
    private String desc;

    public PublicConfig(Long ids, int id, String value, String desc) {
        this.ids = ids;
        this.id = id;
        this.value = value;
        this.desc = desc;
    }

    public PublicConfig() {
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

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
