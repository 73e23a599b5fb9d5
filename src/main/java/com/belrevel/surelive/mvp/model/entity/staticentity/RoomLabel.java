/*
 * Holds one label's int id, its name and a change time kept as text.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One room label from static data.
 */
public class RoomLabel extends BaseStaticDataEntity {

    private Long ids;
    private int id;
    private String name;
    /**
     * alterdatetime is an unparsed String, so comparing two of them as text goes character by
     * character, and "9" sorts after "10". Nothing here checks its format.
     */
    private String alterdatetime;

    public RoomLabel(Long ids, int id, String name, String alterdatetime) {
        this.ids = ids;
        this.id = id;
        this.name = name;
        this.alterdatetime = alterdatetime;
    }

    /**
     * Leaves id at 0 and the other fields null.
     */
    public RoomLabel() {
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

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlterdatetime() {
        return this.alterdatetime;
    }

    public void setAlterdatetime(String alterdatetime) {
        this.alterdatetime = alterdatetime;
    }
}
