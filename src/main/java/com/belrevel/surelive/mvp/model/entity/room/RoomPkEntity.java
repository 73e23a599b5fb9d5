/*
 * Describes one PK between the current room and a target room: a RoomPkInfoEntity for each side,
 * start, end and remaining time, an added duration and ratio, a pk int and a map of cross-room
 * configs keyed by string. It is a plain holder with no logic.
 */
package com.belrevel.surelive.mvp.model.entity.room;

import com.belrevel.surelive.mvp.model.entity.AbstractEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.CrossRoomConfigVo;

import java.util.Map;

public class RoomPkEntity extends AbstractEntity {
    private long addDuration;
    private double addRatio;
    private int pk;
    /**
     * Stored as given and not derived from startTime and endTime here, so code that updates one of
     * these must keep the others in step itself.
     */
    private long remainTime;
    /**
     * Both sides use the same RoomPkInfoEntity type, so scores and levels for each room are read
     * the same way.
     */
    private RoomPkInfoEntity currentRoomPkInfo;
    private RoomPkInfoEntity targetRoomPkInfo;
    private long startTime;
    private long endTime;
    private Map<String, CrossRoomConfigVo> crossRoomConfig;

    public Map<String, CrossRoomConfigVo> getCrossRoomConfig() {
        return crossRoomConfig;
    }

    public void setCrossRoomConfig(Map<String, CrossRoomConfigVo> crossRoomConfig) {
        this.crossRoomConfig = crossRoomConfig;
    }

    public long getAddDuration() {
        return addDuration;
    }

    public void setAddDuration(long addDuration) {
        this.addDuration = addDuration;
    }

    public double getAddRatio() {
        return addRatio;
    }

    public void setAddRatio(double addRatio) {
        this.addRatio = addRatio;
    }

    public int getPk() {
        return pk;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public RoomPkInfoEntity getCurrentRoomPkInfo() {
        return currentRoomPkInfo;
    }

    public void setCurrentRoomPkInfo(RoomPkInfoEntity currentRoomPkInfo) {
        this.currentRoomPkInfo = currentRoomPkInfo;
    }

    public RoomPkInfoEntity getTargetRoomPkInfo() {
        return targetRoomPkInfo;
    }

    public void setTargetRoomPkInfo(RoomPkInfoEntity targetRoomPkInfo) {
        this.targetRoomPkInfo = targetRoomPkInfo;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
