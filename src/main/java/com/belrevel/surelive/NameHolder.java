/*
 * Mutable holder for one string; unlike TitleHolder, the value can be replaced later through
 * setValue.
 */
package com.belrevel.surelive;

public class NameHolder {

    private String value;

    public NameHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
