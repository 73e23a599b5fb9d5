/*
 * Holds one id and value pair plus a boxed Long key; the value is a raw string that callers must
 * parse themselves.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One head frame setting from static data.
 */
public class AvatarBoxConfig extends BaseStaticDataEntity {

    private Long ids;
    /**
     * Distinct from ids: this is a String key, while ids is the nullable Long one.
     */
    private String id;
    private String value;

    public AvatarBoxConfig(Long ids, String id, String value) {
        this.ids = ids;
        this.id = id;
        this.value = value;
    }

    public AvatarBoxConfig() {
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

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
