/*
 * A cache row for one moment: a boxed Long ids, the moment's id, an int type, and the moment as a
 * JSON string in data. It has a full constructor, an empty one and plain accessors. The class
 * neither parses data nor gives type a meaning, so the code that stores and loads rows must agree
 * on both.
 */
package com.belrevel.surelive.mvp.model.entity.moment;

/**
 * One cached moment; data holds the moment as JSON.
 */
public class DynamicCacheEntity {

    private Long ids;
    private String momentId;
    /**
     * Reads 0 when unset, including on rows built with the empty constructor.
     */
    private int type;
    private String data;

    public DynamicCacheEntity(Long ids, String momentId, int type, String data) {
        this.ids = ids;
        this.momentId = momentId;
        this.type = type;
        this.data = data;
    }

    public DynamicCacheEntity() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getMomentId() {
        return this.momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
