/*
 * Forwards the host's onStart, onStop, onDestroyView and onDestroy to one LifecycleListener, so an
 * observer can follow the host's lifecycle without subclassing it; each callback runs the
 * framework super method first, then the listener.
 */
package com.belrevel.surelive.mvp.ui.guide.lifecycle;

import android.app.Fragment;

import com.belrevel.surelive.Logger;
import com.belrevel.surelive.LifecycleListener;

/**
 *@Comment: ---------透明的 Fragment，把宿主的生命周期变化转发给监听器----------------
 */
public class ListenerFragment extends Fragment {
    /**
     * Null until setListener is called, and every callback skips forwarding while it is null; a
     * later setListener replaces the earlier listener.
     */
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
