package com.belrevel.surelive;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;

/**
 * Distances between two places on the map.
 */
public final class DistanceUtils {
    private DistanceUtils() {
    }

    /** The straight distance in metres (AMap's line distance). */
    public static float calculateDistance(LatLng from, LatLng to) {
        return AMapUtils.calculateLineDistance(from, to);
    }
}
