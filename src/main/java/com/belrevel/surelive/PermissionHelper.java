/*
 * Asks for coarse and fine location and, only when the permission result is true, looks up the
 * freshest fix the device already has without starting new updates. It turns that fix into a city
 * name and hands coordinates and city to the callback in one event. setCallback has to be called
 * before the grant arrives, or the lookup ends with nothing reported.
 */
package com.belrevel.surelive;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.belrevel.common.pictureselector.permissions.RxPermissions;

import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Consumer;

/**
 * Asks the main screen's permissions; once location may be read, reports where the device last was
 * to the callback.
 */
public class PermissionHelper {
    private final Activity activity;
    private Callback callback;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Only a true result goes on; a refusal ends silently with no callback.
     */
    public void requestPermissions() {
        new RxPermissions(activity)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            reportLocation();
                        }
                    }
                });
    }

    /**
     * The lint check is suppressed because this runs only after the location grant.
     */
    @SuppressLint("MissingPermission")
    private void reportLocation() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // Only enabled providers are asked; the fix with the latest time wins, e.g. gps at 1000 ms
        // and network at 2000 ms picks network.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        // With no stored fix or no callback, it returns before geocoding, so no event is sent.
        if (location == null || callback == null) {
            return;
        }
        // The city stays empty when the geocoder throws, finds no address or has no locality; the
        // event is still sent with the coordinates.
        String city = "";
        try {
            // Asks for at most one address, with names in the Chinese locale; this runs on the
            // thread that delivered the permission result.
            List<Address> addresses = new Geocoder(activity, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                city = addresses.get(0).getLocality();
            }
        } catch (Exception e) {
            // The failure is only logged, so a missing city never stops the report.
            Logger.e("no city for the location: " + e);
        }
        callback.onLocationUpdated(new LocationEvent(location.getLatitude(), location.getLongitude(), city));
    }

    public interface Callback {
        void onLocationUpdated(LocationEvent event);
    }
}
