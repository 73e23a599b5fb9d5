package com.belrevel.surelive;

/**
 * Told of the lifecycle of the fragment it is attached to.
 */
public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
