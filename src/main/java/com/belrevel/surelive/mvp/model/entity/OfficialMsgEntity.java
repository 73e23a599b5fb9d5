package com.belrevel.surelive.mvp.model.entity;

/**
 * A message of the officials ("13#") or the secretary ("14#"): type 2 text, 3 text with a link,
 * 4 picture, text and link.
 */
public class OfficialMsgEntity {
    private int type;
    private String data;
    private String title;
    private String url;
    private String pic;

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }
}
