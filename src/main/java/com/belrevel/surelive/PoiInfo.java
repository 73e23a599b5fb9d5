/*
 * A plain holder for a posting place. Its fields are set one by one through setters, with no
 * checks. Strings stay null until set, and lat and lng stay 0.0 until set.
 */
package com.belrevel.surelive;

/**
 * A place a moment is posted from: its address, region and coordinates.
 */
public class PoiInfo {

    private String address1;
    private String province;
    private String city;
    private String district;
    private String cityCode;
    /**
     * Because lat and lng are primitive doubles defaulting to 0.0, an unset position cannot be
     * told apart from a real point at 0, 0.
     */
    private double lat;
    private double lng;

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

}
