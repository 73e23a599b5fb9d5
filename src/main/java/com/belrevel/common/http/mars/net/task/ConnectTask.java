/*
 * Keeps the last host and port list used to start Mars and decides whether a new connect call
 * needs a full init or only a reset. Each call bumps the global socket generation, so pending
 * SendTasks from before the call fail when they run. The class is used only through the static
 * connect method: its constructor is private and run does nothing.
 */
package com.belrevel.common.http.mars.net.task;

import com.tencent.mars.stn.StnLogic;
import com.belrevel.common.http.mars.MarsServiceNative;
import com.belrevel.surelive.Logger;

import java.util.Arrays;

public class ConnectTask extends ITask {
    private static String host;
    private static int[] port;

    private ConnectTask() {
        super(++g_socketId);
    }

    public static void connect(String host, int[] port, Integer integer, MarsServiceNative.ILogicCallBack iLogicCallBack) {
        // The counter is incremented while holding the caller-supplied object's lock. Only callers
        // that pass the same object are serialized here.
        synchronized (integer) {
            g_socketId++;
        }

        // Same endpoint: only reset and make sure the long link is up
        if (ConnectTask.host != null && ConnectTask.host.equals(host) && Arrays.equals(ConnectTask.port, port)) {
            // The first call always falls through to init because the stored host starts as null.
            // Arrays.equals also treats two null port arrays as equal.
            Logger.error(TAG, "mars makesureLongLinkConnected ==================host:%s, port:%s", ConnectTask.host, port != null ? Arrays.toString(port) : "");
            StnLogic.reset();
            StnLogic.makesureLongLinkConnected();
        } else {
            // The new endpoint is stored before initMars, so the next call to the same endpoint
            // takes the reset path.
            ConnectTask.host = host;
            ConnectTask.port = port;

            MarsServiceNative.initMars(ConnectTask.host, ConnectTask.port, iLogicCallBack);

            Logger.error(TAG, "connect mars ==================host:%s, port:%s", ConnectTask.host, port != null ? Arrays.toString(port) : "");
        }
    }


    @Override
    public int getType() {
        return -1;
    }

    @Override
    public void run() {

    }
}
