package com.belrevel.surelive.mvp.model.entity;

/**
 * The answer of GetDownloadUrl: where this channel's installer is.
 */
public class ApkBean {
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
