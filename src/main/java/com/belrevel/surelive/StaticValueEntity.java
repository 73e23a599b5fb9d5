/*
 * Static-data record with a Long key ids, a String id, a value for each of two platforms and a
 * description, all plain fields with getters and setters. The full constructor fills every field,
 * while the no-argument one leaves them all null.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.staticentity.BaseStaticDataEntity;

public class StaticValueEntity extends BaseStaticDataEntity {

    private Long ids;
    private String id;
    private String androidvalue;
    private String iosvalue;
    private String desc;

    public StaticValueEntity(Long ids, String id, String androidvalue, String iosvalue, String desc) {
        this.ids = ids;
        this.id = id;
        this.androidvalue = androidvalue;
        this.iosvalue = iosvalue;
        this.desc = desc;
    }

    public StaticValueEntity() {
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

    /**
     * The accessor names use AndroidValue and IosValue, while the fields are androidvalue and
     * iosvalue.
     */
    public String getAndroidValue() {
        return this.androidvalue;
    }

    public void setAndroidValue(String androidvalue) {
        this.androidvalue = androidvalue;
    }

    public String getIosValue() {
        return this.iosvalue;
    }

    public void setIosValue(String iosvalue) {
        this.iosvalue = iosvalue;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
