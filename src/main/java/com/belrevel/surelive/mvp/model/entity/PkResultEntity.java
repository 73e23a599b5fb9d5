/*
 * Pairs a PK level with a WebP sequence drawable and a filter flag; all three are set in the
 * constructor and can be replaced through setters, with no null checks.
 */
package com.belrevel.surelive.mvp.model.entity;

import android.support.rastermill.WebpSequenceDrawable;

import com.belrevel.surelive.mvp.model.entity.staticentity.PKLevel;

public class PkResultEntity {
    private PKLevel pkLevel;
    /**
     * Held by reference, so getDrawable returns the same instance that was passed in.
     */
    private WebpSequenceDrawable drawable;
    private boolean isFilter;

    public PkResultEntity(PKLevel pkLevel, WebpSequenceDrawable drawable, boolean isFilter) {
        this.pkLevel = pkLevel;
        this.drawable = drawable;
        this.isFilter = isFilter;
    }

    public boolean isFilter() {
        return isFilter;
    }

    public void setFilter(boolean filter) {
        isFilter = filter;
    }

    public PKLevel getPkLevel() {
        return pkLevel;
    }

    public void setPkLevel(PKLevel pkLevel) {
        this.pkLevel = pkLevel;
    }

    public WebpSequenceDrawable getDrawable() {
        return drawable;
    }

    public void setDrawable(WebpSequenceDrawable drawable) {
        this.drawable = drawable;
    }
}
