// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog): writes to the Android log.
package com.tencent.mars.xlog;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void appenderClose() {
    }
}
