/*
 * Immutable string holder whose value is set once by the constructor.
 */
package com.belrevel.surelive;

public class TitleHolder {

    private String value;

    public TitleHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
