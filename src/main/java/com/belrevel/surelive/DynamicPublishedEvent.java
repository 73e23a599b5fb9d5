package com.belrevel.surelive;

/**
 * A moment was published for a task (its id and info), posted for the task center.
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
