package com.belrevel.surelive.mvp.model.entity;

/**
 * The body of a say-hello ("3#") message: its kind and text.
 */
public class DataMsg {
    private int type;
    private String data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
