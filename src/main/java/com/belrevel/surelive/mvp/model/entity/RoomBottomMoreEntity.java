package com.belrevel.surelive.mvp.model.entity;

/**
 * One function of a room's "more" panel: its icon, its label and whether it can be used now.
 */
public class RoomBottomMoreEntity {
    private int resId;
    private String text;
    private boolean enable;

    public RoomBottomMoreEntity(int resId, String text, boolean enable) {
        this.resId = resId;
        this.text = text;
        this.enable = enable;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
