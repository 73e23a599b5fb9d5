package com.belrevel.common.http.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrevel.common.base.BaseApplication;

/** The app's switches kept on the device (remind on broadcast, say hello, traffic monitor ...). */
public class SPDownloadUtil {
    private static final String FILE = "sp_download_util";
    private static SPDownloadUtil instance;

    private final SharedPreferences preferences;

    private SPDownloadUtil(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized SPDownloadUtil getInstance() {
        if (instance == null) {
            instance = new SPDownloadUtil(BaseApplication.getInstance());
        }
        return instance;
    }

    public boolean get(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
