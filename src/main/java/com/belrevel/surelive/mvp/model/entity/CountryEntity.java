package com.belrevel.surelive.mvp.model.entity;

/**
 * A country of the country list, grouped under its header (the index letter it is sorted by).
 */
public class CountryEntity extends AbstractEntity {
    private String code;
    private String name;
    private String header;

    public CountryEntity(String code, String name, String header) {
        this.code = code;
        this.name = name;
        this.header = header;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getHeader() {
        return header;
    }
}
