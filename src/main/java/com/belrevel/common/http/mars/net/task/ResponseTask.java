/*
 * Hands a decoded long-link response to the wrapper waiting for it. It takes the wrapper out of
 * the shared map first, so a later end event or timeout sweep for the same id finds nothing. It
 * uses the current generation and does not bump it.
 */
package com.belrevel.common.http.mars.net.task;

import com.belrevel.common.http.mars.CustomMessageData;
import com.google.protobuf.Message;
import com.belrevel.surelive.Logger;

public class ResponseTask extends ITask {

    private final CustomMessageData msgData;
    private final Message messageLite;
    private final int taskId;

    public ResponseTask(int taskId, CustomMessageData msgData, Message messageLite) {
        super(ITask.g_socketId);
        this.taskId = taskId;
        this.msgData = msgData;
        this.messageLite = messageLite;
    }


    @Override
    public void run() {
        // A missing wrapper means the task already timed out or ended. The response is then only
        // logged.
        AbstractMarsTaskWrapper wrapper = TASK_ID_TO_WRAPPER.remove(taskId);
        if (wrapper == null) {
            Logger.debug(TAG, "ResponseTask not found wrapper taskId:%d", taskId);
        } else {
            // Passes the wrapper's own cmdId first and the response state second. RequestUtils
            // reads these as cmd and respType.
            wrapper.doResponse(wrapper.cmdId, msgData.state, messageLite);
        }
    }

    @Override
    public int getType() {
        return TYPE_RESPONSE;
    }
}
