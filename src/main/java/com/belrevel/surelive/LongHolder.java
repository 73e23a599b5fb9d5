/*
 * Immutable holder for one long value fixed at construction.
 */
package com.belrevel.surelive;

public class LongHolder {

    private long value;

    public LongHolder(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
