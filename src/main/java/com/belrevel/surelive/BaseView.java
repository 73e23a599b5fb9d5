package com.belrevel.surelive;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * What every contract's view offers its presenter. The screens that need these fill them in; the
 * others keep the empty defaults.
 */
public interface BaseView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showToast(String msg) {
    }

    default void navigateTo(Class<?> clazz) {
    }

    default void navigateToWithBundle(Class<?> clazz, Bundle bundle) {
    }

    default FragmentActivity getLifecycleActivity() {
        return null;
    }
}
