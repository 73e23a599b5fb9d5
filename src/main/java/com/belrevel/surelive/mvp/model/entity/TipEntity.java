package com.belrevel.surelive.mvp.model.entity;

/**
 * A notice line shown in a chat ("11#" custom message).
 */
public class TipEntity {
    private String tip;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
