/*
 * Holds one row of a live ranking: the user, their rank, the rank type and score, and whether the
 * user is live. The user's profile is kept as JSON text, and userBase() turns that text into a
 * UserBaseVo on demand. RoomConvert.rankInfo2RankInfoEntity fills only live, rank, score and
 * userId, so ids, userBase and rankType stay at their defaults when the row is built that way.
 */
package com.belrevel.surelive.mvp.model.entity.room;

import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.entity.AbstractEntity;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

public class LiveRankInfoEntity extends AbstractEntity {

    private Long ids;
    private String userId;
    /**
     * The profile is stored as JSON text, not as an object. getUserBase returns the raw text, and
     * userBase() returns it parsed.
     */
    private String userBase;
    private int rank;
    private int rankType;
    private long rankScore;
    private boolean isLive;

    public LiveRankInfoEntity(Long ids, String userId, String userBase, int rank, int rankType, long rankScore, boolean isLive) {
        this.ids = ids;
        this.userId = userId;
        this.userBase = userBase;
        this.rank = rank;
        this.rankType = rankType;
        this.rankScore = rankScore;
        this.isLive = isLive;
    }

    public LiveRankInfoEntity() {
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getRankScore() {
        return rankScore;
    }

    public void setRankScore(long rankScore) {
        this.rankScore = rankScore;
    }


    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public Long getIds() {
        return ids;
    }


    /**
     * Parses userBase on every call, and returns null unless StringUtils.isNotEmpty accepts the
     * text. The stored string is never reassigned here, so changes made to the returned object are
     * not kept.
     */
    public UserBaseVo userBase() {
        if (StringUtils.isNotEmpty(userBase)) {
            return JsonUtils.fromJson(userBase, UserBaseVo.class);
        }
        return null;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    /**
     * Reads the same field as isLive(). Both accessor pairs, isLive/setLive and
     * getIsLive/setIsLive, read and write isLive.
     */
    public boolean getIsLive() {
        return this.isLive;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    public int getRankType() {
        return this.rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setUserBase(String userBase) {
        this.userBase = userBase;
    }

    public String getUserBase() {
        return userBase;
    }

    @Override
    public String toString() {
        return "LiveRankInfoEntity{" +
                "ids=" + ids +
                ", userId='" + userId + '\'' +
                ", userBase='" + userBase + '\'' +
                ", rank=" + rank +
                ", rankType=" + rankType +
                ", rankScore=" + rankScore +
                ", isLive=" + isLive +
                '}';
    }
}
