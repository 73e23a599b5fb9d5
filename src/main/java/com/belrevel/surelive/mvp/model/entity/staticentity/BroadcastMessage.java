/*
 * Holds one template with its id, text and description; getMessage and getZh_cn read the same
 * field, so either returns the raw template with its placeholders still unfilled.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One broadcast text template from static data; {0}, {1} ... stand for its parameters.
 */
public class BroadcastMessage extends BaseStaticDataEntity {

    private Long ids;
    private String id;
    /**
     * Set only through the constructor or setZh_cn; there is no separate message field.
     */
    private String zh_cn;
    private String desc;

    public BroadcastMessage(Long ids, String id, String zh_cn, String desc) {
        this.ids = ids;
        this.id = id;
        this.zh_cn = zh_cn;
        this.desc = desc;
    }

    public BroadcastMessage() {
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

    /** The message's text. */
    public String getMessage() {
        // Returns zh_cn unchanged; filling {0}, {1} with values is left to the caller.
        return this.zh_cn;
    }

    public String getZh_cn() {
        return this.zh_cn;
    }

    public void setZh_cn(String zh_cn) {
        this.zh_cn = zh_cn;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
