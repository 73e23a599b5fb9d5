package com.belrevel.surelive.mvp.model.entity.room;

/**
 * What a mic operation needs to know about its target: a seat (MicInfoEntity) or the room owner's own seat
 * (RoomDataEntity).
 */
public interface IMicOpEntiry {
    int getPosition();

    String getUserId();

    String getNickName();

    boolean isForbidMic();

    boolean isLock();

    int getJobId();
    int getSex();
}
