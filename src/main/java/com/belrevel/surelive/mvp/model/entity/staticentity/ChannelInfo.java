/*
 * Holds one channel's release entry: id, version string, description, download address and a
 * force-update number, set together by the six-argument constructor or singly through setters.
 * Nothing here compares versions or reads the address.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * The newest version of one release channel from static data.
 */
public class ChannelInfo extends BaseStaticDataEntity {

    /**
     * Boxed Long key, null until set when built without arguments.
     */
    private Long ids;
    private String channelid;
    /**
     * A string, so any version comparison must parse it; this class only stores it.
     */
    private String version;
    private String desc;
    private String downloadurl;
    /**
     * An int rather than a boolean, so callers must decide how its values map to forcing; 0 after
     * the no-arg constructor.
     */
    private int forceupdate;

    public ChannelInfo(Long ids, String channelid, String version, String desc, String downloadurl, int forceupdate) {
        this.ids = ids;
        this.channelid = channelid;
        this.version = version;
        this.desc = desc;
        this.downloadurl = downloadurl;
        this.forceupdate = forceupdate;
    }

    public ChannelInfo() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getChannelid() {
        return this.channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDownloadurl() {
        return this.downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public int getForceupdate() {
        return this.forceupdate;
    }

    public void setForceupdate(int forceupdate) {
        this.forceupdate = forceupdate;
    }
}
