package com.belrevel.surelive.app.chat.model;

/**
 * One button of the chat's bottom bar: its name and its icons, normal and pressed.
 */
public class ChatBottomFunction {
    private final String name;
    private final int resId;
    private final int selectResId;

    public ChatBottomFunction(String name, int resId, int selectResId) {
        this.name = name;
        this.resId = resId;
        this.selectResId = selectResId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getSelectResId() {
        return selectResId;
    }
}
