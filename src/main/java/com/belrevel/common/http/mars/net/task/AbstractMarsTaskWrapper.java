/*
 * Carries one outgoing protobuf message with its proto id for the long link and turns task-layer
 * callbacks into the two subclass hooks. SendTask sets the task id and start time once.
 * ResponseTask, TaskEndTask and the timeout sweep in ITask then find the wrapper by that id. Both
 * callback entry points print and swallow exceptions, so a failing subscriber does not break the
 * task thread.
 */
package com.belrevel.common.http.mars.net.task;

import com.belrevel.common.http.exception.MarsServerException;
import com.belrevel.common.http.mars.ProtobufController;
import com.google.protobuf.Message;

public abstract class AbstractMarsTaskWrapper {
    /**
     * Stays -1 until setTaskId. The timeout sweep measures elapsed time from this value.
     */
    private long iStartTick = -1;
    /**
     * Null means not yet sent. SendTask will not send a wrapper whose id is already set, and
     * checkTaskTimeout skips wrappers that are still null.
     */
    Integer taskId = null;
    /**
     *     proto消息
     */
    public final Message msg;
    public final int cmdId;
    public final Message.Builder builder;

    public byte[] msgBytes = null;
    public boolean isMarsCallback = false;

    public AbstractMarsTaskWrapper(Message msg) {
          this.msg = msg;
          this.builder = msg.toBuilder();
          // The command id is worked out once here from the builder, so it is fixed for the
          // wrapper's lifetime.
          this.cmdId = ProtobufController.getProtoId(builder);
      }


    /**
     * Records the id and the start time together, so the timeout clock starts when the native task
     * is created.
     */
    void setTaskId(int taskId) {
        this.taskId = taskId;
        this.iStartTick = System.currentTimeMillis();
    }


    void onTaskError(MarsServerException e) {
        try {
            onEnd(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void doResponse(int type, int cmdId, Message respData) {
        try {
            onResponse(type, cmdId, respData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void onEnd(MarsServerException e);

    protected abstract void onResponse(int type, int cmdId, Message respData);

    public Integer getTaskId() {
        return taskId;
    }

    public long getStartTick() {
        return iStartTick;
    }
}
