/*
 * Carries one display setting for treasure boxes: a numeric id, the roomtype string, an int
 * landtype, the landh5url string and a description. The six-argument constructor sets them in
 * field order; the empty one leaves them at defaults for the setters.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * How treasure boxes show in one room type, from static data.
 */
public class TreasureBoxDisplayConfig extends BaseStaticDataEntity {

    private Long ids;
    private int id;
    private String roomtype;
    /**
     * An int with no check limiting it to any set of values here.
     */
    private int landtype;
    /**
     * Stored as given; nothing here checks that it is non-null or well formed.
     */
    private String landh5url;
    private String description;

    public TreasureBoxDisplayConfig(Long ids, int id, String roomtype, int landtype, String landh5url, String description) {
        this.ids = ids;
        this.id = id;
        this.roomtype = roomtype;
        this.landtype = landtype;
        this.landh5url = landh5url;
        this.description = description;
    }

    public TreasureBoxDisplayConfig() {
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

    public String getRoomtype() {
        return this.roomtype;
    }

    public void setRoomtype(String roomtype) {
        this.roomtype = roomtype;
    }

    public int getLandtype() {
        return this.landtype;
    }

    public void setLandtype(int landtype) {
        this.landtype = landtype;
    }

    public String getLandh5url() {
        return this.landh5url;
    }

    public void setLandh5url(String landh5url) {
        this.landh5url = landh5url;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
