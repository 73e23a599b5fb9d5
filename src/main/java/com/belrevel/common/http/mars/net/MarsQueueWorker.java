/*
 * Runs Mars network events on one background thread through a double-buffered task queue. Senders
 * and the Mars callbacks append tasks to curQueue while holding lock_queue. Every 50 ms the worker
 * swaps curQueue to the other list under that lock, runs the taken list outside it, clears it and
 * checks task timeouts. LogicCallBackIml answers the native stack and turns responses, task ends
 * and connection changes into queued tasks, while pushes go straight to receivers registered per
 * command id.
 */
package com.belrevel.common.http.mars.net;

import android.content.Context;
import android.os.Build;

import com.tencent.mars.app.AppLogic;
import com.tencent.mars.stn.StnLogic;
import com.belrevel.common.base.BaseApplication;
import com.belrevel.common.http.mars.CustomMessageData;
import com.belrevel.common.http.mars.IPushMessageReceiver;
import com.belrevel.common.http.mars.MarsPushMessageFilter;
import com.belrevel.common.http.mars.MarsServiceNative;
import com.belrevel.common.http.mars.ProtobufController;
import com.belrevel.common.http.mars.net.task.AbstractMarsTaskWrapper;
import com.belrevel.common.http.mars.net.task.ChangeTask;
import com.belrevel.common.http.mars.net.task.ConnectTask;
import com.belrevel.common.http.mars.net.task.ITask;
import com.belrevel.common.http.mars.net.task.ResponseTask;
import com.belrevel.common.http.mars.net.task.SendTask;
import com.belrevel.common.http.mars.net.task.TaskEndTask;
import com.google.protobuf.Message;
import com.belrevel.surelive.Logger;
import com.google.protobuf.TextFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * mars 连接工作
 */
public class MarsQueueWorker extends Thread {

    private static MarsQueueWorker instance;

    /**
     * The two lists take turns: at any moment one is curQueue being filled and the other is being
     * run or is empty.
     */
    private static List<ITask> cache_queue1 = new ArrayList<>();

    private static List<ITask> cache_queue2 = new ArrayList<>();

    private static List<ITask> curQueue = cache_queue1;

    /**
     * Monitor that guards every read, swap and append of curQueue; it is also handed to
     * ConnectTask.connect.
     */
    private final static Integer lock_queue = 1;

    private static final LogicCallBackIml logicCallBackIml = new LogicCallBackIml();

    /**
     * Synchronized so that concurrent connect calls start at most one worker. If start throws, the
     * instance is cleared so a later connect can try again.
     */
    private static synchronized void startInstance() {
        if (instance != null) return;
        instance = new MarsQueueWorker();
        try {
            instance.start();
        } catch (Exception e) {
            e.printStackTrace();
            instance = null;
        }
    }

    private MarsQueueWorker() {
        super("mars_data");
    }

    @Override
    public void run() {

        while (true) {
            List<ITask> queue;
            synchronized (lock_queue) {
                queue = curQueue;
                // Swapping under the lock means producers only ever append to the list that is not
                // being run, so doQueue needs no lock and no appended task is missed.
                curQueue = cache_queue1 == queue ? cache_queue2 : cache_queue1;
            }
            doQueue(queue);

            // Clearing after the run empties this list before it becomes curQueue again on the
            // next swap.
            queue.clear();

            try {
                // Timeouts are checked on every pass even when no task ran, and a failure here
                // must not end the loop.
                ITask.checkTaskTimeout();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The loop never exits; an interrupt is printed and the loop carries on.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }


    private void doQueue(List<ITask> queue1) {
        if (queue1.isEmpty()) return;
        int size1 = queue1.size();
        // Tasks run in the order they were queued, one after another on this thread.
        for (int i = 0; i < size1; i++) {
            ITask task = queue1.get(i);
            task.run();
        }

    }

    public static void connect(String host, int[] ports) {
        // Connection setup is handed off before the worker is made sure to exist. Tasks queued by
        // send before the first connect wait until this call starts the thread.
        ConnectTask.connect(host, ports, lock_queue, logicCallBackIml);
        startInstance();
    }

    public static void send(AbstractMarsTaskWrapper abstractMarsTaskWrapper) {
        synchronized (lock_queue) {
            // The task is not run here; it runs on the worker's next pass, within about 50 ms once
            // the worker is running.
            curQueue.add(new SendTask(abstractMarsTaskWrapper));
        }
    }

    static void disconnect() {
        // Only the native stack is stopped; the worker thread keeps looping.
        MarsServiceNative.disconnect();
    }


    /**
     * Holds one receiver per command id, so a later registration replaces the earlier one.
     */
    private static final ConcurrentHashMap<Integer, IPushMessageReceiver> pushMessageHandlerHashMap = new ConcurrentHashMap<>();

    private static final MarsPushMessageFilter filter = new MarsPushMessageFilter() {
        @Override
        public boolean onRecv(int cmd_id, byte[] pushMessageData) throws Exception {
            IPushMessageReceiver handler = pushMessageHandlerHashMap.get(cmd_id);
            if (handler != null) {
                CustomMessageData customMessageData = new CustomMessageData(pushMessageData);
                handler.onPushData(cmd_id, customMessageData.protoData);
                return true;
            } else {
                return false;
            }
        }
    };

    static void setOnPushMessageListener(int cmd_id, IPushMessageReceiver handler) {
        // A null handler works as a removal.
        if (handler == null) {
            pushMessageHandlerHashMap.remove(cmd_id);
        } else {
            pushMessageHandlerHashMap.put(cmd_id, handler);
        }
    }

    static void removeOnPushMessageListener(int cmd_id) {
        pushMessageHandlerHashMap.remove(cmd_id);
    }

    static void removeAllPushMessageListener() {
        pushMessageHandlerHashMap.clear();
    }


    /**
     * Answers the native stack's callbacks. Task callbacks find their wrapper by task id through
     * ITask. The isMarsCallback flag on the wrapper lets only the first of buf2Resp or onTaskEnd
     * queue a task for it.
     */
    static class LogicCallBackIml implements MarsServiceNative.ILogicCallBack {

        private static final String TAG = "mars_data";

        private final String DEVICE_NAME = Build.MANUFACTURER + "-" + Build.MODEL;
        /**
         * For example, SDK level 33 gives android-33.
         */
        private final String DEVICE_TYPE = "android-" + Build.VERSION.SDK_INT;

        private AppLogic.AccountInfo accountInfo = new AppLogic.AccountInfo();
        private AppLogic.DeviceInfo info = new AppLogic.DeviceInfo(DEVICE_NAME, DEVICE_TYPE);

        private LogicCallBackIml() {
        }

        @Override
        public String[] onNewDns(final String host) {
            // Returning null supplies no extra addresses for the host.
            return null;
        }

        @Override
        public void onPush(int cmd_id, byte[] data) {
            try {
                filter.onRecv(cmd_id, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, int[] errCode, int channelSelect) {
            AbstractMarsTaskWrapper wrapper = ITask.getAbstractMarsTaskWrapper(taskID);
            if (wrapper == null) {
                Logger.error(TAG, "invalid req2Buf for task, taskId=%d", taskID);
                return false;
            }

            try {
                // The message is serialized once and cached, so a repeated request for the same
                // task writes the same bytes. A missing message or a failed write is logged and
                // returns false.
                if (wrapper.msgBytes == null) {
                    wrapper.msgBytes = wrapper.msg.toByteArray();
                }
                reqBuffer.write(wrapper.msgBytes);
            } catch (Exception e) {
                Logger.error(TAG, "task wrapper req2buf failed for short, check your encode process" + " taskId=%d, %s", taskID, e.toString());
                return false;
            }

            return true;
        }

        @Override
        public int buf2Resp(int taskID, Object userContext, byte[] respBuffer, int[] errCode, int channelSelect) {
            AbstractMarsTaskWrapper wrapper = ITask.getAbstractMarsTaskWrapper(taskID);
            if (wrapper == null) {
                Logger.error(TAG, "buf2Resp: wrapper not found for stn task, taskId=%d", taskID);
                return 0;
            }
            CustomMessageData customMessageData = new CustomMessageData(respBuffer);
            Message message = null;
            // Decoding needs a positive command id and a non-empty payload, and because the id is
            // a signed short, ids above 32767 skip it. Decoding happens before the isMarsCallback
            // check, so a duplicate response is still parsed and then dropped.
            if (customMessageData.cmdId > 0 && customMessageData.protoData != null && customMessageData.protoData.length != 0) {
                message = ProtobufController.decode(customMessageData.cmdId, customMessageData.protoData);
            }

            if (wrapper.isMarsCallback) {
                return 0;
            }
            // Setting the flag before queueing makes a later onTaskEnd for the same task return
            // without queueing anything.
            wrapper.isMarsCallback = true;
            synchronized (lock_queue) {
                curQueue.add(new ResponseTask(taskID, customMessageData, message));
            }
            return 0;
        }

        private void printSendMessage(AbstractMarsTaskWrapper wrapper) {
            if (wrapper.msg == null) {
                Logger.error(TAG, "req2Buf taskId:%d, cmdId:%d", wrapper.getTaskId(), wrapper.cmdId);
                return;
            }
            // Keeps the text after the last dot of the class name, so a.b.LoginReq becomes
            // LoginReq.
            final String[] s = wrapper.msg.getClass().getName().split("\\.");
            final String realClsName = s[s.length - 1];
            Logger.error(TAG, "send message taskId:%d, cmdId:%d, cmdName:%s, %s", wrapper.getTaskId(),
                    wrapper.cmdId, realClsName, TextFormat.printToString(wrapper.msg));
        }


        private void printRecvMessage(AbstractMarsTaskWrapper wrapper, int state, int cmdId, Message message) {
            if (message == null) {
                Logger.debug(TAG, "buf2Resp taskId:%d, state:%d, cmdId:%d, isMarsCallback:%b", wrapper.getTaskId(), state,
                        cmdId, wrapper.isMarsCallback);
                return;
            }

            final String[] s = message.getClass().getName().split("\\.");
            final String realClsName = s[s.length - 1];
            Logger.debug(TAG, "receive message taskId:%d, state:%d, cmdId:%d, isMarsCallback:%b, cmdName:%s", wrapper.getTaskId(), state,
                    cmdId, wrapper.isMarsCallback, realClsName);

            Logger.error("mars_response_data", message.toString());
        }

        @Override
        public int onTaskEnd(int taskID, Object userContext, int errType, int errCode) {
            AbstractMarsTaskWrapper wrapper = ITask.getAbstractMarsTaskWrapper(taskID);
            if (wrapper == null) {
                Logger.error(TAG, "onTaskEnd: wrapper not found for stn task, taskId:%d", taskID);
                return 0;
            }

            if (wrapper.isMarsCallback) {
                return 0;
            }
            wrapper.isMarsCallback = true;
            synchronized (lock_queue) {
                // Reached only when buf2Resp has not already queued a response for this task, so
                // the error details become the task's single queued result.
                curQueue.add(new TaskEndTask(taskID, userContext, errType, errCode));
            }
            return 0;
        }

        @Override
        public boolean makesureAuthed() {
            return true;
        }

        //求取长链接验证buf
        @Override
        public int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream identifyReqBuf, ByteArrayOutputStream hashCodeBuffer, int[] reqRespCmdID) {
            // ECHECK_NEVER asks the stack for no identify exchange on the long link.
            return StnLogic.ECHECK_NEVER;
        }

        //请求需要网络诊断的列表
        @Override
        public String[] requestNetCheckShortLinkHosts() {
            return new String[0];
        }

        @Override
        public void requestDoSync() {
        }

        @Override
        public void trafficData(int send, int recv) {
            // The totals are static, so they add up across all instances for the life of the
            // process.
            iTotalSend += send;
            iTotalRecv += recv;
            Logger.verbose(TAG, "trafficData-------- send:%s, recv:%d, ts:%d, tr:%d", send, recv, iTotalSend, iTotalRecv);
        }

        @Override
        public void reportConnectInfo(int status, int longlinkstatus) {
            Logger.error(TAG, "reportConnectInfo  longlinkstatus:%d", longlinkstatus);
            // Only state 4 counts as connected; state 3 still reports false.
            ITask.setConnected(longlinkstatus == 4);
            // 3 and 4 are the connecting and connected states; any other state asks for a reconnect
            switch (longlinkstatus) {
                case 3:
                case 4:
                    break;
                default:
                    StnLogic.makesureLongLinkConnected();
                    break;
            }
            synchronized (lock_queue) {
                // The change is also queued so that it is handled on the worker thread, in order
                // with the other tasks.
                curQueue.add(new ChangeTask(status, longlinkstatus));
            }

        }

        @Override
        public void reportSignalDetectResults(String string) {

        }

        @Override
        public void reportTaskProfile(String s) {

        }

        @Override
        public String getAppFilePath() {
            Context mContext = BaseApplication.getInstance().getApplicationContext();
            if (mContext == null) return null;
            try {
                File filesDir = mContext.getFilesDir();
                if (!filesDir.exists()) {
                    // If mkdirs returns false but the directory now exists, the isDirectory check
                    // still accepts it.
                    if (!filesDir.mkdirs() && !filesDir.isDirectory()) return null;
                }
                return filesDir.toString();
            } catch (Exception e) {
                Logger.error("mars_data",e.toString());
            }
            return null;
        }

        @Override
        public AppLogic.AccountInfo getAccountInfo() {
            return accountInfo;

        }

        @Override
        public AppLogic.DeviceInfo getDeviceType() {
            return info;
        }

        @Override
        public int getClientVersion() {
            // This is the same value passed to setClientVersion and written into short-link
            // headers.
            return MarsServiceNative.CLIENT_VERSION;
        }

        @Override
        public boolean onLongLinkIdentifyResp(byte[] buffer, byte[] hashCode) {
            return false;
        }

        @Override
        public boolean isLogoned() {
            return false;
        }

        private static int iTotalSend, iTotalRecv;

    }

}
