package com.belrevel.surelive.mvp.model.entity;

/**
 * A step of a video moment published in the background: 1 started, 2 progress (percent), 3 done,
 * 4 failed.
 */
public class UploadVideoStatus {
    private final int status;
    private final int progress;

    public UploadVideoStatus(int status, int progress) {
        this.status = status;
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }
}
