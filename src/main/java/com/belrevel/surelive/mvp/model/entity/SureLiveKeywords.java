/*
 * A keyword row of the static data set, with a constructor taking all four values, an empty one,
 * and a getter and setter for each field. None of them check their input.
 */
package com.belrevel.surelive.mvp.model.entity;

import com.belrevel.surelive.mvp.model.entity.staticentity.BaseStaticDataEntity;

/**
 * One sensitive keyword from static data: level 1 blocks, otherwise it is replaced.
 */
public class SureLiveKeywords extends BaseStaticDataEntity {

    /**
     * A boxed Long, so it can be null.
     */
    private Long ids;
    private String key;
    /**
     * Reads 0 when unset, so a keyword built with the empty constructor is never at the blocking
     * level 1 by default.
     */
    private int level;
    /**
     * The text that takes the place of key when level isn't 1; nothing here checks that it is set.
     */
    private String replace;

    public SureLiveKeywords(Long ids, String key, int level, String replace) {
        this.ids = ids;
        this.key = key;
        this.level = level;
        this.replace = replace;
    }

    public SureLiveKeywords() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getReplace() {
        return this.replace;
    }

    public void setReplace(String replace) {
        this.replace = replace;
    }
}
