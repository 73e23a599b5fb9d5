/*
 * Public entry point for the Mars network layer from outside its package. Each method forwards to
 * MarsQueueWorker, MarsServiceNative or ITask, and those classes keep all the state.
 */
package com.belrevel.common.http.mars.net;

import com.belrevel.common.http.mars.IPushMessageReceiver;
import com.belrevel.common.http.mars.MarsServiceNative;
import com.belrevel.common.http.mars.net.task.AbstractMarsTaskWrapper;
import com.belrevel.common.http.mars.net.task.ITask;

public class MarsServiceProxy2 {

    public static void setOnPushMessageListener(int cmd_id, IPushMessageReceiver handler) {

        MarsQueueWorker.setOnPushMessageListener(cmd_id, handler);
    }

    public static void removeOnPushMessageListener(int cmd_id) {
        MarsQueueWorker.removeOnPushMessageListener(cmd_id);
    }

    public static void removeAllPushMessageListener() {
        MarsQueueWorker.removeAllPushMessageListener();
    }

    public static void setForeground(boolean bForeground) {
        // Has no effect before the stack is initialised or after disconnect.
        MarsServiceNative.onForeground(bForeground);

    }

    public static boolean isConnected() {
        // Reads the flag that reportConnectInfo sets, which is true only for long-link state 4.
        return ITask.isConnected();
    }


    public static void connect(String host, int[] longlink) {
        MarsQueueWorker.connect(host, longlink);
    }

    public static void disconnect() {
        MarsQueueWorker.disconnect();
    }

    public static void send(AbstractMarsTaskWrapper task) {
        MarsQueueWorker.send(task);
    }


}
