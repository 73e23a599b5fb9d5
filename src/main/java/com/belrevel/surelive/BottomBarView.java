package com.belrevel.surelive;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.belrevel.common.pictureselector.permissions.RxPermissions;

/**
 * Asks the runtime permissions a room action needs (the microphone to take a seat, the camera too for a
 * video seat) and tells the caller whether all of them were granted.
 */
public class BottomBarView {
    private final Activity activity;

    public BottomBarView(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(String[] permissions, final ChoiceCallback callback) {
        new RxPermissions(activity).request(permissions).subscribe(granted -> {
            if (granted) {
                callback.onPositive();
            } else {
                callback.onNegative();
            }
        });
    }

    /** Every one of permissions is granted already. */
    public boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface ChoiceCallback {
        /** Every permission asked for is granted. */
        void onPositive();

        /** At least one was refused. */
        void onNegative();
    }
}
