package com.belrevel.surelive;

/**
 * Where the device is: its coordinates and the city they lie in ("" when unknown).
 */
public class LocationEvent {
    private final double latitude;
    private final double longitude;
    private final String city;

    public LocationEvent(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}
