/*
 * Reports the end of a long-link task to its wrapper as a MarsServerException built from the error
 * type and code pair. The wrapper is removed from the shared map first. If a response or timeout
 * already took it, this task only logs and does nothing else.
 */
package com.belrevel.common.http.mars.net.task;

import com.belrevel.common.http.exception.MarsServerException;
import com.belrevel.surelive.Logger;

public class TaskEndTask extends ITask {

    private final int taskId;
    private final Object userContext;
    private final int errType;
    private final int errCode;

    public TaskEndTask(int taskId, Object userContext, int errType, int errCode) {
        super(g_socketId);
        this.taskId = taskId;
        this.userContext = userContext;
        this.errType = errType;
        this.errCode = errCode;
    }

    @Override
    public void run() {
        AbstractMarsTaskWrapper wrapper = TASK_ID_TO_WRAPPER.remove(taskId);
        if(wrapper == null) {
            Logger.debug(TAG, "TaskEndTask not found wrapper taskId:%d", taskId);
            return;
        }

        MarsServerException behaviorException = null;

        // Fixed pairs. (0,0) uses the same message and true flag as the timeout sweep. (7,0) and
        // (-3,-3) get an empty message with false. (9,-1) and (9,-4) get their own messages. Any
        // other pair gets a message ending in the two numbers, e.g. (9,-2) ends in "9:-2".
        if ((errType == 0 && errCode == 0)) {
            behaviorException = new MarsServerException(errType, errCode, "请求超时", true);
        } else if (errType == 7 && errCode == 0) {
            behaviorException = new MarsServerException(errType, errCode, "", false);
        } else if (errType == 9 && errCode == -1) {
            behaviorException = new MarsServerException(errType, errCode, "请求失败，请稍后重试！", true);
        } else if (errType == 9 && errCode == -4) {
            behaviorException = new MarsServerException(errType, errCode, "应用出现异常，请尝试重启", true);
        } else if(errType == -3 && errCode == -3) {
            behaviorException = new MarsServerException(errType, errCode, "", false);
        } else {
            behaviorException = new MarsServerException(errType, errCode, "未知错误" + errType + ":" + errCode, true);
        }

        Logger.error(TAG, "TaskEndTask onTaskError taskId:%d   ====================== %d", taskId, taskId);
        try {
            // Exceptions are swallowed here as well as inside onTaskError, so the task thread
            // keeps running.
            wrapper.onTaskError(behaviorException);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getType() {
        return TYPE_END;
    }
}
