/*
 * Immutable holder for one int fixed at construction; no setter exists.
 */
package com.belrevel.surelive;

public class IntHolder {

    private int value;

    public int getValue() {
        return value;
    }

    public IntHolder(int value) {
        this.value = value;
    }
}
