/*
 * Holds the AppInit answer in private fields with getters. apiServer is the one field with a
 * setter, so it is the only value that can be changed after the object is filled. toString gives a
 * short form for logs.
 */
package com.belrevel.surelive.mvp.model.entity;

/**
 * The answer of AppInit: where the servers are (the long link's host and port among them), the
 * rooms' share page, update hints and the device's flags.
 */
public class AppInitEntity {
    private String apiServer;
    private String cdnServer;
    /**
     * envtype is a plain int, so it reads 0 when the answer leaves it out.
     */
    private int envtype;
    private String centerServer;
    private String officialServer;
    private String logicHost;
    private int logicPort;
    private String logoServer;
    private String musicServer;
    private String resServer;
    private String h5Server;
    private String shareUrl;
    /**
     * forceUpdate is an int, not a boolean, so its meaning comes from the number the server sends;
     * when the field is absent it reads 0.
     */
    private int forceUpdate;
    private String downloadUrl;
    private String version;
    private boolean isNew;
    private boolean isVisitor;

    public String getApiServer() {
        return apiServer;
    }

    public void setApiServer(String apiServer) {
        this.apiServer = apiServer;
    }

    public String getCdnServer() {
        return cdnServer;
    }

    public int getEnvtype() {
        return envtype;
    }

    public String getCenterServer() {
        return centerServer;
    }

    public String getOfficialServer() {
        return officialServer;
    }

    public String getLogicHost() {
        return logicHost;
    }

    public int getLogicPort() {
        return logicPort;
    }

    public String getLogoServer() {
        return logoServer;
    }

    public String getMusicServer() {
        return musicServer;
    }

    public String getResServer() {
        return resServer;
    }

    public String getH5Server() {
        return h5Server;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersion() {
        return version;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isVisitor() {
        return isVisitor;
    }

    /**
     * Prints only the api, center and logic servers, the port, envtype and the two flags; the cdn,
     * logo, music, res, h5, share, update, download and version values never appear in this log
     * line.
     */
    @Override
    public String toString() {
        return "AppInitEntity{apiServer=" + apiServer + ", centerServer=" + centerServer + ", logicHost=" + logicHost
                + ", logicPort=" + logicPort + ", envtype=" + envtype + ", isNew=" + isNew + ", isVisitor=" + isVisitor + "}";
    }
}
