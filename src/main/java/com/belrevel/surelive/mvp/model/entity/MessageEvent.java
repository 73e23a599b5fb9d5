package com.belrevel.surelive.mvp.model.entity;

/**
 * A bus event naming what happened ("go_square", "follow" ...).
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getAction() {
        return message;
    }
}
