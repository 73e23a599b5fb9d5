package com.belrevel.surelive.mvp.model.entity;

/**
 * A user's special ("cute") number in force and the icon of its kind.
 */
public class CuteNumberEntity extends AbstractEntity {
    private final String id;
    private final String url;

    public CuteNumberEntity(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
