/*
 * Holds one id and value string pair with only the implicit constructor, so both are null until
 * set by the setters.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One gift tip setting.
 */
public class GiftTipConfig extends BaseStaticDataEntity {

    private String id;
    private String value;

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
