package com.belrevel.surelive;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen's runtime permissions: tells whether they are all granted and asks the user for the
 * missing ones. The screen hands the user's answer back through onRequestPermissionsResult.
 */
public class ActivityHelper {
    private static final int REQUEST_PERMISSIONS = 0x100;

    private final Activity activity;
    private int page;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when every permission is granted; otherwise the missing ones are asked for and this is
     * false.
     */
    public boolean checkPermissions(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        return false;
    }

    public void check(String[] permissions) {
        checkPermissions(permissions);
    }

    /**
     * A refused permission is explained; the screen asks again when it comes back to the front.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(R.string.tip_permission_denied);
                return;
            }
        }
    }

    /**
     * The page the screen shows now.
     */
    public void setPage(int page) {
        this.page = page;
    }
}
