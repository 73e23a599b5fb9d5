/*
 * Stores one topic text under an int id, with plain accessors.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One random topic from static data.
 */
public class RandomThesaurus extends BaseStaticDataEntity {

    private Long ids;
    private int id;
    private String content;

    /**
     * Copies each argument straight into its field. content may be null or empty, because nothing
     * checks it.
     */
    public RandomThesaurus(Long ids, int id, String content) {
        this.ids = ids;
        this.id = id;
        this.content = content;
    }

    /**
     * Leaves id at 0 and both ids and content null.
     */
    public RandomThesaurus() {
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

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
