package com.belrevel.surelive.mvp.model.entity.room;

import java.io.Serializable;

/**
 * The make-friends part of a room: its current stage and the time left in it.
 */
public class FriendRoomDataEntity implements Serializable {
    private int stage;
    private long stageLeftTime;

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public long getStageLeftTime() {
        return stageLeftTime;
    }

    public void setStageLeftTime(long stageLeftTime) {
        this.stageLeftTime = stageLeftTime;
    }
}
