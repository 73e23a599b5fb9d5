/*
 * Pairs a String mode key with its description and stores both as given.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One income split mode of a room from static data.
 */
public class RoomDividedRateMode extends BaseStaticDataEntity {

    private Long ids;
    private String id;
    private String desc;

    /**
     * id and desc are adjacent Strings, so a swapped call compiles. Neither is checked for null or
     * empty.
     */
    public RoomDividedRateMode(Long ids, String id, String desc) {
        this.ids = ids;
        this.id = id;
        this.desc = desc;
    }

    /**
     * Leaves all three fields null.
     */
    public RoomDividedRateMode() {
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
