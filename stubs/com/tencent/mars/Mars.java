// Stand-in for Tencent Mars (com.tencent.mars): the native library cannot load here. Loading does
// nothing; onDestroy ends the long link of StnLogic.
package com.tencent.mars;

import android.content.Context;
import android.os.Handler;

import com.tencent.mars.stn.StnLogic;

public class Mars {
    public static void loadDefaultMarsLibrary() {
    }

    public static void init(Context context, Handler handler) {
    }

    public static void onCreate(boolean isFirstStartup) {
    }

    public static void onDestroy() {
        StnLogic.destroy();
    }
}
