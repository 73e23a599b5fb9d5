package com.belrevel.surelive.mvp.model.entity;

import com.belrevel.surelive.IgnoredStates;

/**
 * An answer of the JSON APIs: its state (success as in IgnoredStates), a description and the
 * server's message for the user.
 */
public class AbstractApiEntity extends AbstractEntity {
    private int state;
    private String desc;
    private String message;

    public boolean isSuccess() {
        return state == IgnoredStates.SUCCESS_STATE;
    }

    public int getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }

    public String getMessage() {
        return message;
    }
}
