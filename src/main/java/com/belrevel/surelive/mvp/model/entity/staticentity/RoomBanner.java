/*
 * Keeps a banner's display, target, ordering and visibility values as flat fields. Nothing here
 * filters by channel, version or time, so the hide lists and time window are stored as raw strings
 * for a reader to interpret. The fourteen-argument constructor sets everything at once, and each
 * setter replaces one field.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One banner of the home room list from static data, with the channels and versions it is hidden
 * from and its time window.
 */
public class RoomBanner extends BaseStaticDataEntity {

    private Long ids;
    private int id;
    private String title;
    private int type;
    private String targetobject;
    private String sharedsubtitle;
    private String sharediconurl;
    /**
     * weight and state are plain ints with no range check. The empty constructor sets both of
     * them, along with type and isplatfrom, to 0.
     */
    private int weight;
    private int state;
    private int isplatfrom;
    /**
     * channelhide and versionhide are single Strings, not lists. Any separator inside them is not
     * split here, and a null or empty value passes through.
     */
    private String channelhide;
    private String versionhide;
    /**
     * The start and end times are text and are never parsed or compared here. Nothing checks that
     * the end follows the start, and as plain Strings "9" sorts after "10".
     */
    private String startdatetime;
    private String enddatetime;

    /**
     * Arguments follow declaration order, with runs of three adjacent ints and up to four adjacent
     * Strings. Swaps such as weight with state, or startdatetime with enddatetime, compile
     * unnoticed.
     */
    public RoomBanner(Long ids, int id, String title, int type, String targetobject, String sharedsubtitle, String sharediconurl, int weight, int state, int isplatfrom, String channelhide, String versionhide, String startdatetime, String enddatetime) {
        this.ids = ids;
        this.id = id;
        this.title = title;
        this.type = type;
        this.targetobject = targetobject;
        this.sharedsubtitle = sharedsubtitle;
        this.sharediconurl = sharediconurl;
        this.weight = weight;
        this.state = state;
        this.isplatfrom = isplatfrom;
        this.channelhide = channelhide;
        this.versionhide = versionhide;
        this.startdatetime = startdatetime;
        this.enddatetime = enddatetime;
    }

    /**
     * Leaves ids and every String null and sets the five int fields to 0.
     */
    public RoomBanner() {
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

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsplatfrom() {
        return this.isplatfrom;
    }

    public void setIsplatfrom(int isplatfrom) {
        this.isplatfrom = isplatfrom;
    }

    public String getChannelhide() {
        return this.channelhide;
    }

    public void setChannelhide(String channelhide) {
        this.channelhide = channelhide;
    }

    public String getVersionhide() {
        return this.versionhide;
    }

    public void setVersionhide(String versionhide) {
        this.versionhide = versionhide;
    }

    public String getStartdatetime() {
        return this.startdatetime;
    }

    public void setStartdatetime(String startdatetime) {
        this.startdatetime = startdatetime;
    }

    public String getEnddatetime() {
        return this.enddatetime;
    }

    public void setEnddatetime(String enddatetime) {
        this.enddatetime = enddatetime;
    }
}
