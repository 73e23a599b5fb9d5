/*
 * Carries one background record: the backgroundid and name strings, an int type and updatetime as
 * a String, beside the nullable Long ids. The five-argument constructor sets them in field order;
 * the empty one leaves the strings null and type at 0.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One voice room background picture from static data.
 */
public class VoiceRoomBackground extends BaseStaticDataEntity {

    private Long ids;
    private String backgroundid;
    private String name;
    private int type;
    /**
     * Kept as the raw String it was built with; nothing here parses or compares it, so its format
     * is up to whoever fills it.
     */
    private String updatetime;

    public VoiceRoomBackground(Long ids, String backgroundid, String name, int type, String updatetime) {
        this.ids = ids;
        this.backgroundid = backgroundid;
        this.name = name;
        this.type = type;
        this.updatetime = updatetime;
    }

    public VoiceRoomBackground() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getBackgroundid() {
        return this.backgroundid;
    }

    public void setBackgroundid(String backgroundid) {
        this.backgroundid = backgroundid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpdatetime() {
        return this.updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
