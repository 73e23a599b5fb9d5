/*
 * Starts one long-link request for a wrapper. It captures the socket generation when created and
 * fails at run time if that generation has changed or the link is down. Otherwise it creates a
 * native StnLogic task and registers the wrapper under its id before starting it. After starting,
 * it checks that the native layer kept the task and that no reconnect happened meanwhile. If
 * either check fails, it takes the registration back and fails the wrapper.
 */
package com.belrevel.common.http.mars.net.task;

import com.tencent.mars.stn.StnLogic;
import com.belrevel.common.http.exception.MarsServerException;
import com.belrevel.surelive.Logger;

public class SendTask extends ITask {

    private AbstractMarsTaskWrapper marsTaskWrapper;

    public SendTask(AbstractMarsTaskWrapper marsTaskWrapper) {
        super(g_socketId);
        this.marsTaskWrapper = marsTaskWrapper;
    }

    @Override
    public void run() {
        // Example: built while g_socketId was 6, then a ChangeTask moved it to 7. The request is
        // failed here instead of being sent on the new connection.
        if (g_socketId != socketId || !m_bConnected) {
            Logger.error(TAG, "SendTask socket change bConnected:%b   ======================", m_bConnected);
            MarsServerException exception = new MarsServerException(7, 0, "链接断开", false);
            marsTaskWrapper.onTaskError(exception);

            return;
        }


        // The wrapper was sent before. This path only logs and returns, with no callback to the
        // wrapper.
        if (marsTaskWrapper.taskId != null) {
            Logger.error(TAG, "SendTask 不能重用一个wrapper----  原来taskId:%d, cmdId:%d",
                    marsTaskWrapper.taskId,
                    marsTaskWrapper.cmdId
            );

            return;
        } else {
            StnLogic.Task task =
                    new StnLogic.Task(
                            2,
                            marsTaskWrapper.cmdId,
                            "",
                            null);

            // Also stamps the start tick, which is where the timeout sweep begins counting.
            marsTaskWrapper.setTaskId(task.taskID);

            task.limitFlow = false;
            task.limitFrequency = false;

            // Registered before startTask, so a response or end event that arrives quickly can
            // already find the wrapper.
            TASK_ID_TO_WRAPPER.put(task.taskID, marsTaskWrapper);
            StnLogic.startTask(task);

            // The native layer did not keep the task, so the registration is undone and the
            // wrapper fails at once.
            if (!StnLogic.hasTask(task.taskID)) {
                AbstractMarsTaskWrapper wrapper = TASK_ID_TO_WRAPPER.remove(task.taskID);
                Logger.error(TAG, "SendTask stn task start failed no task taskId:%d, wrapper:%b   ====================== %d",
                        task.taskID, wrapper == marsTaskWrapper, task.taskID);
                MarsServerException exception = new MarsServerException(7, 0, "", false);
                marsTaskWrapper.onTaskError(exception);
            } else if (g_socketId != socketId) {
                AbstractMarsTaskWrapper wrapper = TASK_ID_TO_WRAPPER.remove(task.taskID);

                Logger.error(TAG, "SendTask stn task start failed socket change taskId:%d, wrapper:%b   ====================== %d",
                        task.taskID, wrapper == marsTaskWrapper, task.taskID);
                MarsServerException exception = new MarsServerException(7, 0, "", false);
                marsTaskWrapper.onTaskError(exception);

                StnLogic.stopTask(task.taskID);
            }
        }
    }

    @Override
    public int getType() {
        return TYPE_SEND;
    }
}
