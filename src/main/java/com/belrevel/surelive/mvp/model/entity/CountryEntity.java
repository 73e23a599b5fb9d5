package com.belrevel.surelive.mvp.model.entity;

/**
 * A country of the country list, grouped under its header (the index letter it is sorted by).
 */
public class CountryEntity extends AbstractEntity {
    private String header;

    public String getHeader() {
        return header;
    }
}
