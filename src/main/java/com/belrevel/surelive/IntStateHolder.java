/*
 * Mutable int holder; NONE equals 0, which is also the value a new holder starts with.
 */
package com.belrevel.surelive;

public class IntStateHolder {
    private int value;
    public static final int NONE = 0;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
