/*
 * A Serializable holder for a web page to open. Each longer constructor calls the shorter
 * title-and-url one before it adds subtitle, icon and isShare. Only the title, url, content and
 * isShare fields have setters, so subtitle, iconUrl and from are set only when the object is
 * built.
 */
package com.belrevel.surelive.mvp.model.entity;

/**
 * A web page to open in the app's web screen: its address and title, what sharing it shows
 * (subtitle, icon, whether sharing is offered) and where it was opened from.
 */
public class H5Entity extends AbstractEntity {
    private String h5Titlt;
    private String url;
    private String subtitle;
    private String iconUrl;
    private String content;
    /**
     * isShare is 0 after any constructor that doesn't take it.
     */
    private int isShare;
    private int from;

    public H5Entity() {
    }

    /**
     * Here the title stays null, and from is set only by the url-and-int constructor below.
     */
    public H5Entity(String url) {
        this.url = url;
    }

    public H5Entity(String url, int from) {
        this.url = url;
        this.from = from;
    }

    /**
     * With two Strings the title comes first and the url second; a url passed alone picks the
     * one-argument form instead, with a null title.
     */
    public H5Entity(String title, String url) {
        this.h5Titlt = title;
        this.url = url;
    }

    public H5Entity(String title, String url, String subtitle, String iconUrl) {
        this(title, url);
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
    }

    public H5Entity(String title, String url, String subtitle, String iconUrl, int isShare) {
        this(title, url, subtitle, iconUrl);
        this.isShare = isShare;
    }

    public String getH5Titlt() {
        return h5Titlt;
    }

    public void setH5Titlt(String title) {
        this.h5Titlt = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public int getFrom() {
        return from;
    }
}
