package com.belrevel.common.base;

import android.app.Application;

import com.belrevel.surelive.ActivityStack;

/**
 * The application the common code reaches without knowing the app: one instance, set when it is
 * created, which keeps the stack of open activities.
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
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
    }
}
