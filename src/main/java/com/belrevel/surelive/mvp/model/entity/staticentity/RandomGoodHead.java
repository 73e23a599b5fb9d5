/*
 * Holds one String id beside a nullable Long, with nothing else.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One random head picture from static data.
 */
public class RandomGoodHead extends BaseStaticDataEntity {

    private Long ids;
    private String id;

    /**
     * Stores both arguments as given. The empty constructor instead leaves each of them null.
     */
    public RandomGoodHead(Long ids, String id) {
        this.ids = ids;
        this.id = id;
    }

    public RandomGoodHead() {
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
}
