package com.belrevel.surelive;

/**
 * A task's action was done (a moment published, another's profile viewed, a room entered) with its id and info,
 * for the task center.
 */
public class DynamicPublishedEvent {
    private final String taskId;
    private final String taskInfo;

    public DynamicPublishedEvent(String taskId, String taskInfo) {
        this.taskId = taskId;
        this.taskInfo = taskInfo;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskInfo() {
        return taskInfo;
    }
}
