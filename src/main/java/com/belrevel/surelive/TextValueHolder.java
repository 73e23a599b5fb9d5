/*
 * Immutable holder for one string fixed at construction.
 */
package com.belrevel.surelive;

public class TextValueHolder {

    private String value;

    public TextValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
