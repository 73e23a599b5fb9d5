package com.belrevel.surelive.mvp.model.entity.room;

import java.io.Serializable;

/**
 * The lovers (cp) part of a room: the time left and the room the pair came from.
 */
public class CpRoomDataEntity implements Serializable {
    private long cpLeftTime;
    private String oldRoomId;

    public long getCpLeftTime() {
        return cpLeftTime;
    }

    public void setCpLeftTime(long cpLeftTime) {
        this.cpLeftTime = cpLeftTime;
    }

    public String getOldRoomId() {
        return oldRoomId;
    }

    public void setOldRoomId(String oldRoomId) {
        this.oldRoomId = oldRoomId;
    }
}
