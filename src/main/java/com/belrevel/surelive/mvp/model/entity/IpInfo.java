package com.belrevel.surelive.mvp.model.entity;

/**
 * The answer of the IP lookup: a code (0 found) and where the address is.
 */
public class IpInfo {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String country;
        private String region;

        public String getCountry() {
            return country;
        }

        public String getRegion() {
            return region;
        }
    }
}
