package com.belrevel.common.pictureselector.entity;

/** A picker event on RxBus, e.g. 2770 when the compression of a selection has ended. */
public class EventEntity {
    public final int what;

    public EventEntity(int what) {
        this.what = what;
    }
}
