/*
 * Holds one side of a PK: its room id, the target room's base info, star count, PK level, three
 * scores, an add ratio, MVP data and a cute number entity. RoomPkEntity keeps two of these, one
 * for the current room and one for the target.
 */
package com.belrevel.surelive.mvp.model.entity.room;

import com.belrevel.surelive.mvp.model.entity.AbstractEntity;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PKLevel;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import java.util.List;

public class RoomPkInfoEntity extends AbstractEntity {
    private String roomId;
    private BaseRoomInfoEntity targetRoom;
    private int star;
    private PKLevel pkLevel;
    /**
     * totalScore, addScore and baseScore are separate fields; nothing here sums base and add into
     * total, so each must be set on its own.
     */
    private long totalScore;
    private long addScore;
    private long baseScore;
    /**
     * RoomPkEntity has its own addRatio too; no code here links the two values.
     */
    private double addRatio;
    /**
     * A plain flag; no code here reads it or clears it after the MVP fields change.
     */
    private boolean needUpdateMvp;
    /**
     * The list and mvpUser are independent fields; the getter returns the stored list itself,
     * which is null if it was never set.
     */
    private List<CrossRoomMvpInfoEntity> mvps;
    private UserBaseVo mvpUser;
    private CuteNumberEntity cuteNumber;

    public CuteNumberEntity getCuteNumber() {
        return cuteNumber;
    }

    public void setCuteNumber(CuteNumberEntity cuteNumber) {
        this.cuteNumber = cuteNumber;
    }

    public UserBaseVo getMvpUser() {
        return mvpUser;
    }

    public void setMvpUser(UserBaseVo mvpUser) {
        this.mvpUser = mvpUser;
    }

    public PKLevel getPkLevel() {
        return pkLevel;
    }

    public void setPkLevel(PKLevel pkLevel) {
        this.pkLevel = pkLevel;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public BaseRoomInfoEntity getTargetRoom() {
        return targetRoom;
    }

    public void setTargetRoom(BaseRoomInfoEntity targetRoom) {
        this.targetRoom = targetRoom;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public long getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(long totalScore) {
        this.totalScore = totalScore;
    }

    public long getAddScore() {
        return addScore;
    }

    public void setAddScore(long addScore) {
        this.addScore = addScore;
    }

    public long getBaseScore() {
        return baseScore;
    }

    public void setBaseScore(long baseScore) {
        this.baseScore = baseScore;
    }

    public double getAddRatio() {
        return addRatio;
    }

    public void setAddRatio(double addRatio) {
        this.addRatio = addRatio;
    }

    public boolean isNeedUpdateMvp() {
        return needUpdateMvp;
    }

    public void setNeedUpdateMvp(boolean needUpdateMvp) {
        this.needUpdateMvp = needUpdateMvp;
    }

    public List<CrossRoomMvpInfoEntity> getMvps() {
        return mvps;
    }

    public void setMvps(List<CrossRoomMvpInfoEntity> mvps) {
        this.mvps = mvps;
    }
}
