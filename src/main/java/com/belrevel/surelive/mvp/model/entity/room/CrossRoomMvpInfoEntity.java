package com.belrevel.surelive.mvp.model.entity.room;

import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

/**
 * One of a PK side's top givers: the user and the score the user brought.
 */
public class CrossRoomMvpInfoEntity {
    private UserBaseVo user;
    private long score;

    public UserBaseVo getUser() {
        return user;
    }

    public void setUser(UserBaseVo user) {
        this.user = user;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }
}
