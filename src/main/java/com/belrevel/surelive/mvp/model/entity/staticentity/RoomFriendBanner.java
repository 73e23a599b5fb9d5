/*
 * Holds nine values for one banner, set together by the constructor or one at a time by the
 * setters, with no validation or derived state.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One banner of the make-friends room from static data.
 */
public class RoomFriendBanner extends BaseStaticDataEntity {

    private Long ids;
    private int id;
    private String title;
    private int type;
    private String targetobject;
    private String sharedsubtitle;
    private String sharediconurl;
    /**
     * isshare is an int rather than a boolean, so any value is stored. Both isshare and weight
     * start at 0 after the empty constructor.
     */
    private int isshare;
    /**
     * weight is only stored here. Nothing in this class sorts banners by it or limits its range.
     */
    private int weight;

    /**
     * Arguments follow declaration order. targetobject, sharedsubtitle and sharediconurl are
     * adjacent Strings, and isshare and weight are adjacent ints, so swapping within either group
     * compiles and stores values in the wrong fields.
     */
    public RoomFriendBanner(Long ids, int id, String title, int type, String targetobject, String sharedsubtitle, String sharediconurl, int isshare, int weight) {
        this.ids = ids;
        this.id = id;
        this.title = title;
        this.type = type;
        this.targetobject = targetobject;
        this.sharedsubtitle = sharedsubtitle;
        this.sharediconurl = sharediconurl;
        this.isshare = isshare;
        this.weight = weight;
    }

    /**
     * Leaves ids and the four Strings null and sets id, type, isshare and weight to 0.
     */
    public RoomFriendBanner() {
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

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
