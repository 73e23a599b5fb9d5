/*
 * Holds a pack key and its goods as one unparsed String, set through the constructor or the
 * setters.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One newcomer gift pack from static data.
 */
public class NewHandPkg extends BaseStaticDataEntity {

    /**
     * ids is a nullable Long kept apart from the String id. The empty constructor leaves all three
     * fields null.
     */
    private Long ids;
    private String id;
    private String goods;

    public NewHandPkg(Long ids, String id, String goods) {
        this.ids = ids;
        this.id = id;
        this.goods = goods;
    }

    public NewHandPkg() {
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

    public String getGoods() {
        return this.goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }
}
