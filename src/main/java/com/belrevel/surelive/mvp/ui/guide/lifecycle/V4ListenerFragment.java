/*
 * Same forwarding as the framework-Fragment variant, but built on the support-library Fragment so
 * it can be attached through a support fragment manager; in each of the four callbacks super runs
 * before the listener, and nothing is forwarded while no listener is set.
 */
package com.belrevel.surelive.mvp.ui.guide.lifecycle;

import android.support.v4.app.Fragment;

import com.belrevel.surelive.Logger;
import com.belrevel.surelive.LifecycleListener;

public class V4ListenerFragment extends Fragment {

    LifecycleListener listener;

    public void setListener(LifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log( "onStart: ");
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (listener != null) {
            listener.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listener != null) {
            listener.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log( "onDestroy: ");
        if (listener != null) {
            listener.onDestroy();
        }
    }
}
