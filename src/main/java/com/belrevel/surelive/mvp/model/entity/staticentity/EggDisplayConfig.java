package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One display setting of the egg game from static data.
 */
public class EggDisplayConfig extends BaseStaticDataEntity {

    private Long ids;
    private int id;
    private String value;

    public EggDisplayConfig(Long ids, int id, String value) {
        this.ids = ids;
        this.id = id;
        this.value = value;
    }

    public EggDisplayConfig() {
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

    /** The contribution level from which the egg rank shows. */
    public String getContribute() {
        return this.value;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
