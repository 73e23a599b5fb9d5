/*
 * Holds a room entry in a ranking: the same room fields as BaseRoomInfoEntity, declared as its own
 * fields rather than inherited, plus rank and score. Two entries are equal when their room ids
 * match, and toString prints every field.
 */
package com.belrevel.surelive.mvp.model.entity.room;

import android.support.annotation.Nullable;

import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.entity.AbstractEntity;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

public class RankRoomInfoEntity extends AbstractEntity {
    private String roomId;
    private String roomName;
    private String createId;
    private UserBaseVo base;
    private boolean password;
    private int roomType;
    private int logoTime;
    private boolean isLive;
    /**
     * Rank and score are stored as given; nothing here computes rank from score or keeps the two
     * consistent.
     */
    private int rank;
    private long score;
    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public UserBaseVo getBase() {
        return base;
    }

    public void setBase(UserBaseVo base) {
        this.base = base;
    }

    public boolean isPassword() {
        return password;
    }

    public void setPassword(boolean password) {
        this.password = password;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getLogoTime() {
        return logoTime;
    }

    public void setLogoTime(int logoTime) {
        this.logoTime = logoTime;
    }

    /**
     * Against another RankRoomInfoEntity only room ids count: "r1" equals "r1" even if rank and
     * score differ. The other entry's id must pass StringUtils.isNotEmpty, so an empty or null id
     * there gives false even when both ids are empty; a null id on this side also gives false,
     * since String.equals(null) is false. Any other type falls back to AbstractEntity's equals.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof RankRoomInfoEntity) {
            RankRoomInfoEntity roomInfoEntity =
                    (RankRoomInfoEntity) obj;
            return StringUtils.isNotEmpty(roomInfoEntity.getRoomId()) && roomInfoEntity.getRoomId().equals(this.getRoomId());
        }
        return super.equals(obj);
    }

    @Override
    public String toString() {
        return "RankRoomInfoEntity{" +
                "roomId='" + roomId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", createId='" + createId + '\'' +
                ", base=" + base +
                ", password=" + password +
                ", roomType=" + roomType +
                ", logoTime=" + logoTime +
                ", isLive=" + isLive +
                ", rank=" + rank +
                ", score=" + score +
                '}';
    }
}
