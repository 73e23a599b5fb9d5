/*
 * Has the same fields as the make-friends banner plus rechargetype. All ten are kept as plain
 * values behind unchecked setters.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One small banner inside a room from static data.
 */
public class RoomFriendSmallBanner extends BaseStaticDataEntity {

    private Long ids;
    private int id;
    private String title;
    private int type;
    private String targetobject;
    private String sharedsubtitle;
    private String sharediconurl;
    /**
     * isshare, rechargetype and weight are three ints in a row. None is range-checked, and the
     * empty constructor sets each to 0.
     */
    private int isshare;
    /**
     * rechargetype is only stored. Nothing here reads it to choose any behaviour.
     */
    private int rechargetype;
    private int weight;

    /**
     * Takes ten positional arguments in declaration order, with rechargetype between isshare and
     * weight. A call written for the nine-argument RoomFriendBanner constructor, with the extra
     * int added in the wrong place, still compiles and shifts the values.
     */
    public RoomFriendSmallBanner(Long ids, int id, String title, int type, String targetobject, String sharedsubtitle, String sharediconurl, int isshare, int rechargetype, int weight) {
        this.ids = ids;
        this.id = id;
        this.title = title;
        this.type = type;
        this.targetobject = targetobject;
        this.sharedsubtitle = sharedsubtitle;
        this.sharediconurl = sharediconurl;
        this.isshare = isshare;
        this.rechargetype = rechargetype;
        this.weight = weight;
    }

    /**
     * Leaves ids, title, targetobject, sharedsubtitle and sharediconurl null and sets the five int
     * fields to 0.
     */
    public RoomFriendSmallBanner() {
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

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTargetobject() {
        return this.targetobject;
    }

    public void setTargetobject(String targetobject) {
        this.targetobject = targetobject;
    }

    public String getSharedsubtitle() {
        return this.sharedsubtitle;
    }

    public void setSharedsubtitle(String sharedsubtitle) {
        this.sharedsubtitle = sharedsubtitle;
    }

    public String getSharediconurl() {
        return this.sharediconurl;
    }

    public void setSharediconurl(String sharediconurl) {
        this.sharediconurl = sharediconurl;
    }

    public int getIsshare() {
        return this.isshare;
    }

    public void setIsshare(int isshare) {
        this.isshare = isshare;
    }

    /**
     * Returns the raw int, so a default-constructed entity reports 0 here.
     */
    public int getRechargetype() {
        return this.rechargetype;
    }

    public void setRechargetype(int rechargetype) {
        this.rechargetype = rechargetype;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
