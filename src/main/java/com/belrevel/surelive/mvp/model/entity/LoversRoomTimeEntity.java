package com.belrevel.surelive.mvp.model.entity;

/**
 * One length a lovers room can be opened for: its label and its length in seconds.
 */
public class LoversRoomTimeEntity {
    private final String text;
    private final long seconds;

    public LoversRoomTimeEntity(String text, long seconds) {
        this.text = text;
        this.seconds = seconds;
    }

    public String getText() {
        return text;
    }

    public long getSeconds() {
        return seconds;
    }

    @Override
    public String toString() {
        return text;
    }
}
