package com.belrevel.surelive;

/**
 * Takes say-hello conversations off the conversation list: one peer's, or all (no peer).
 */
public class ClearHelloEvent {
    private final String identify;

    public ClearHelloEvent(String identify) {
        this.identify = identify;
    }

    public boolean isClearAll() {
        return identify == null;
    }

    public String getIdentify() {
        return identify;
    }
}
