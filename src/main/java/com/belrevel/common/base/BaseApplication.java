package com.belrevel.common.base;

import android.app.Application;

/**
 * The application the common code reaches without knowing the app: one instance, set when it is created.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
