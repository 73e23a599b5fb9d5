/*
 * Picks one label for another user in the order nearby, same city, friend, follower, returning an
 * empty string when none applies.
 */
package com.belrevel.surelive;

import com.amap.api.maps2d.model.LatLng;

/**
 * 附近 > 同城 > 好友 > 粉丝
 */

public class RelationLabelHelper {

    public static String getRelationLabel(double lat, double lng, String city, int AppConstants3_IS_FRIEND) {
        double myLat = AppConstants3.currentLatitude;
        double myLng = AppConstants3.currentLongitude;
        String myCity = AppConstants3.currentCity;
        // The location labels need all four coordinates above zero; a zero or negative value skips
        // straight to the relation code.
        if (lat > 0 && lng > 0 && myLat > 0 && myLng > 0) {
            float distance = DistanceUtils.calculateDistance(new LatLng(myLat, myLng), new LatLng(lat, lng));
            // A distance below 2000 wins before the city is compared.
            if (distance < 2000) {
                return "附近";
            }
            if (myCity.equals(city)) {
                return "同城";
            }
        }
        // 1好友 3粉丝
        if (AppConstants3_IS_FRIEND == 1) {
            return "好友";
        }
        if (AppConstants3_IS_FRIEND == 3) {
            return "粉丝";
        }
        return "";
    }
}
