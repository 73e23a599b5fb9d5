/*
 * Base of the tasks that the long-link layer runs, and home of their shared static state. That
 * state is the socket generation counter, the connection flag and the map from native task id to
 * waiting wrapper. Each task captures the generation when it is built. SendTask adds wrappers to
 * the map, and ResponseTask, TaskEndTask and checkTaskTimeout each remove one before calling it.
 * Because of that, whichever path removes a wrapper first is the only one to deliver its final
 * callback.
 */
package com.belrevel.common.http.mars.net.task;

import com.tencent.mars.stn.StnLogic;
import com.belrevel.common.http.exception.MarsServerException;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ITask {

    static final int TYPE_CHANGE = 3;
    static final int TYPE_SEND = 4;
    static final int TYPE_RESPONSE = 5;
    static final int TYPE_END = 6;

    public static final String TAG = "mars_data";

    /**
     * Timeout in milliseconds: 10 * 1000 is 10000, i.e. ten seconds. It is public and can be
     * changed at runtime.
     */
    public static int REQUEST_TIMEOUT = 10 * 1000;

    /**
     * socket连接标志符，断开重连加1
     */
    static int g_socketId = 0;
    /**
     * The generation at construction time. SendTask compares it with g_socketId to detect a
     * reconnect between creation and run.
     */
    final int socketId;

    /**
     * Set from outside through setConnected. SendTask fails immediately while it is false.
     */
    protected static boolean m_bConnected;
    public static void setConnected(boolean m_bConnected) {
        ITask.m_bConnected = m_bConnected;
    }
    public static boolean isConnected() {
        return m_bConnected;
    }

    protected static ConcurrentHashMap<Integer, AbstractMarsTaskWrapper> TASK_ID_TO_WRAPPER = new ConcurrentHashMap<>();

    public static AbstractMarsTaskWrapper getAbstractMarsTaskWrapper(int taskId) {
        return TASK_ID_TO_WRAPPER.get(taskId);
    }

    protected ITask(int socketId) {
        this.socketId = socketId;
    }

    public abstract int getType();


    public abstract void run();

    /**
     * Collects every sent wrapper that has waited at least REQUEST_TIMEOUT and sorts them by start
     * time, oldest first. It then removes each from the map, fails it with a shared exception and
     * stops the native task.
     */
    public static void checkTaskTimeout() {
        long iNowTick = System.currentTimeMillis();
        List<AbstractMarsTaskWrapper> listTimeoutMsg = null;

        for (AbstractMarsTaskWrapper wrapper : TASK_ID_TO_WRAPPER.values()) {
            if (wrapper.taskId == null) {
                continue;
            }

            // Example: a start of 1000 and a now of 11000 gives 10000, which meets the 10000 limit
            // and counts as timed out.
            if (iNowTick - wrapper.getStartTick() >= REQUEST_TIMEOUT) {
                if (listTimeoutMsg == null) {
                    listTimeoutMsg = new ArrayList<>();
                    listTimeoutMsg.add(wrapper);
                    continue;
                }

                // Insert keeping the timed-out tasks ordered by start time
                listTimeoutMsg.add(wrapper);
                // Insertion sort. With list [5, 9], adding 7 gives i = 2. Since 7 < 9, the 9
                // shifts right to index 2 and i becomes 1. Since 7 is not below 5, 7 lands at
                // index 1, giving [5, 7, 9]. Equal ticks keep their scan order because the test is
                // strict.
                int i = listTimeoutMsg.size() - 1;

                while (true) {
                    if (i > 0) {
                        AbstractMarsTaskWrapper next = listTimeoutMsg.get(i - 1);
                        if (wrapper.getStartTick() < next.getStartTick()) {
                            listTimeoutMsg.set(i, next);
                            i--;
                            continue;
                        }
                    }

                    listTimeoutMsg.set(i, wrapper);
                    break;
                }
            }
        }

        if (listTimeoutMsg != null) {
            // One exception instance is reported once per sweep and passed to every timed-out
            // wrapper.
            MarsServerException exception = new MarsServerException(7, 0, "请求超时", true);
            ErrorReporter.report(exception);

            AbstractMarsTaskWrapper wrapper;
            for (Object object : listTimeoutMsg) {
                wrapper = (AbstractMarsTaskWrapper) object;
                // A null result means a response or end event already took this wrapper after the
                // scan. It is then skipped, so it never gets two final callbacks.
                if (TASK_ID_TO_WRAPPER.remove(wrapper.taskId) == null) {
                    continue;
                }

                Logger.debug(TAG, "timeout message taskId:%d, startTick:%d, nowTick:%d, deltaTick:%d", wrapper.taskId, wrapper.getStartTick(), iNowTick, iNowTick - wrapper.getStartTick());

                try {
                    wrapper.onTaskError(exception);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Tells the native layer to drop the task. Any exception from that call is
                    // ignored so the remaining wrappers are still processed.
                    StnLogic.stopTask(wrapper.taskId);
                } catch (Exception e) {
                }
            }
        }
    }
}
