/*
 * Carries one room type record: the same ids and id pair as the other static entries plus a type
 * text and an int weight. The four-argument constructor sets them together, or the setters set
 * them one by one.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One room category from static data: id and display name.
 */
public class RoomType extends BaseStaticDataEntity {

    private Long ids;
    private int id;
    private String type;
    /**
     * Stays 0 when the empty constructor is used and setWeight is never called.
     */
    private int weight;

    public RoomType(Long ids, int id, String type, int weight) {
        this.ids = ids;
        this.id = id;
        this.type = type;
        this.weight = weight;
    }

    public RoomType() {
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

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
