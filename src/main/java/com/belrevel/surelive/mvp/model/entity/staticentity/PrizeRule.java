/*
 * Keeps a String key, its description text and a separate nullable Long exactly as given, without
 * validation.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One prize rule from static data.
 */
public class PrizeRule extends BaseStaticDataEntity {

    private Long ids;
    private String id;
    private String desc;

    /**
     * id and desc are both Strings, so passing them in swapped order compiles and stores each in
     * the other's field.
     */
    public PrizeRule(Long ids, String id, String desc) {
        this.ids = ids;
        this.id = id;
        this.desc = desc;
    }

    public PrizeRule() {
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

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
