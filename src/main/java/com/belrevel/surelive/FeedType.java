/*
 * Feed kinds, each carrying the int code held in its public type field.
 */
package com.belrevel.surelive;

public enum FeedType {

    newest(1),
    recommon(2),
    attaction(3),
    topic(4);

    public int type;

    FeedType(int type) {
        this.type = type;
    }
}
