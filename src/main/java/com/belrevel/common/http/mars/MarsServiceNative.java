/*
 * Starts and stops the native Mars networking stack as process-wide static state. initMars first
 * tears down any previous session. It then wires one callback object into the app, long-link and
 * signal modules and points the long link at the host and ports. Finally it marks the stack live,
 * and the bInited flag decides whether onForeground and disconnect have any effect.
 */
package com.belrevel.common.http.mars;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mars.BaseEvent;
import com.tencent.mars.Mars;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.sdt.SdtLogic;
import com.tencent.mars.stn.StnLogic;
import com.tencent.mars.xlog.Log;
import com.belrevel.common.base.BaseApplication;
import com.belrevel.surelive.Logger;

public class MarsServiceNative {
    public static final int CLIENT_VERSION = 0xC8;
    private static boolean bInited = false;
    private static final String TAG = "MarsServiceNative";


    public static void initMars(String host, int[] longLinePorts, ILogicCallBack mCallBack) {
        destroy();
        // longLinePorts must hold at least one port, since index 0 is read here and again in the
        // final log.
        Logger.error("init mars ：  host :" + host + "  longLinePorts:" + longLinePorts[0]);
        Mars.loadDefaultMarsLibrary();
        AppLogic.setCallBack(mCallBack);
        StnLogic.setCallBack(mCallBack);
        SdtLogic.setCallBack(mCallBack);
        Mars.init(BaseApplication.getInstance(), new Handler(Looper.getMainLooper()));
        StnLogic.setLonglinkSvrAddr(host, longLinePorts);

        StnLogic.setClientVersion(CLIENT_VERSION);
        StnLogic.setBackupIPs(host, new String[]{host});

        Mars.onCreate(true);
        bInited = true;
        onForeground(true);
        StnLogic.makesureLongLinkConnected();

        Logger.info(TAG, "mars init, host:%s, port:%s", host, longLinePorts[0]);
    }


    public static void onForeground(boolean isForeground) {
        if (!bInited) return;
        BaseEvent.onForeground(isForeground);
    }

    public static void disconnect() {
        if (!bInited) return;
        // The flag drops before onDestroy runs, so a second disconnect or a later onForeground
        // does nothing even if onDestroy throws.
        bInited = false;
        try {
            Log.d("mars destroy :", "mars service native destroying");
            Mars.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void destroy() {
        Logger.error("mars destroy");
        disconnect();
        try {
            Logger.debug("mars destroy :", new Object[]{"mars service native destroyed"});
            // The log appender is closed whether or not the stack was running.
            Log.appenderClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Joins the three Mars callback interfaces so that one object can be handed to all three
     * setCallBack calls.
     */
    public interface ILogicCallBack extends AppLogic.ICallBack, SdtLogic.ICallBack, StnLogic.ICallBack {
    }
}
