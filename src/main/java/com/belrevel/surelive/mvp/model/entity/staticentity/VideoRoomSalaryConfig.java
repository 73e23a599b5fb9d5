/*
 * Holds one salary split setting, a nullable Long ids and four strings, with constructors and
 * plain accessors only; it extends BaseStaticDataEntity and adds no logic.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 *  描述说明：视频房间主播收益分成控制
 */
public class VideoRoomSalaryConfig extends BaseStaticDataEntity {
    private Long ids;
    /**
     * A String kept separately from the Long ids above; each is stored and returned as given.
     */
    private String id;
    /**
     * liveProfit and ratio are plain strings that this class never parses, so any numeric use of
     * them needs a conversion outside this class.
     */
    private String liveProfit;
    private String descr;
    private String ratio;

    public VideoRoomSalaryConfig(Long ids, String id, String liveProfit, String descr, String ratio) {
        this.ids = ids;
        this.id = id;
        this.liveProfit = liveProfit;
        this.descr = descr;
        this.ratio = ratio;
    }

    public VideoRoomSalaryConfig() {
    }

    public Long getIds() {
        return ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveProfit() {
        return liveProfit;
    }

    public void setLiveProfit(String liveProfit) {
        this.liveProfit = liveProfit;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
