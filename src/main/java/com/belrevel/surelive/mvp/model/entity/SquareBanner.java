package com.belrevel.surelive.mvp.model.entity;

/**
 * A banner of the square page (the server's list): what it opens (type 2 a room, else a web
 * page), when and where it shows.
 */
public class SquareBanner {
    private int id;
    private String title;
    private int type;
    private String targetobject;
    private int state;
    private int platform;
    private String versionhide;
    private String channelhide;
    private String starttime;
    private String endtime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getTargetobject() {
        return targetobject;
    }

    public int getState() {
        return state;
    }

    public int getPlatform() {
        return platform;
    }

    public String getVersionhide() {
        return versionhide;
    }

    public String getChannelhide() {
        return channelhide;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }
}
