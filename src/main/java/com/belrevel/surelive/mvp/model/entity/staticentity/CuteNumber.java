/*
 * Holds one kind's string id and icon string with a nullable Long key, set by the three-argument
 * constructor or by setters without checks.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One kind of pretty number from static data, with its icon.
 */
public class CuteNumber extends BaseStaticDataEntity {

    private Long ids;
    private String id;
    /**
     * Only the string is kept; this class does not load or check the icon.
     */
    private String icon;

    public CuteNumber(Long ids, String id, String icon) {
        this.ids = ids;
        this.id = id;
        this.icon = icon;
    }

    public CuteNumber() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
