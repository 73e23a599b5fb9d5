/*
 * Requests runtime permissions through a view-less fragment added to the activity and turns the
 * answer into a one-shot Observable of Boolean. If every permission is already granted, request
 * returns true at once without a fragment. Otherwise the fragment's subject is set before the
 * system request, so onRequestPermissionsResult can emit into it. Refusal counts live in a static
 * map shared by every instance.
 */
package com.belrevel.common.pictureselector.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks the user for runtime permissions: request(...) emits true once all are granted, false when
 * any is refused. Refusals are counted per permission while the app runs.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    /**
     * Refusals per permission name, counted for the process lifetime across all instances.
     */
    private static final Map<String, Integer> REJECTS = new HashMap<>();

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public static int getPermissionRejectCount(String permission) {
        Integer count = REJECTS.get(permission);
        return count == null ? 0 : count;
    }

    private boolean isGranted(String permission) {
        // Before Android M, permissions are granted at install, so they always count as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        boolean all = true;
        for (String permission : permissions) {
            // Every permission is checked; a single one not granted sends the whole set to the
            // system dialog.
            all &= isGranted(permission);
        }
        if (all) {
            return Observable.just(true);
        }
        RequestFragment fragment = fragment();
        PublishSubject<Boolean> subject = PublishSubject.create();
        fragment.subject = subject;
        fragment.requestPermissions(permissions, 42);
        // take(1) completes the stream after the first answer.
        return subject.take(1);
    }

    private RequestFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // executePendingTransactions attaches the fragment now, so requestPermissions can be
            // called on it right away.
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /** A view-less fragment that receives the answer to the permission request. */
    public static class RequestFragment extends Fragment {
        PublishSubject<Boolean> subject;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An empty result, as when the request is interrupted, counts as refused but adds no
            // refusal count.
            boolean granted = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    REJECTS.put(permissions[i], getPermissionRejectCount(permissions[i]) + 1);
                }
            }
            if (subject != null) {
                subject.onNext(granted);
                subject.onComplete();
            }
        }
    }
}
