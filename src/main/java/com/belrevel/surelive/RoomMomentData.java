package com.belrevel.surelive;

/**
 * One row of the find-friends list: an open room, its owner (user id, sex) and the line the owner
 * wrote to bring people in, with the number of people in the room. type 1 marks the pinned room.
 */
public class RoomMomentData {
    private final String id;
    private final String userId;
    private final int sex;
    private final RoomProto.RoomInfo2 room;
    private final int type;
    private final String word;
    private final int onlineTotal;
    private final long date;

    public RoomMomentData(String id, String userId, int sex, RoomProto.RoomInfo2 room, int type, String word,
                          int onlineTotal, long date) {
        this.id = id;
        this.userId = userId;
        this.sex = sex;
        this.room = room;
        this.type = type;
        this.word = word;
        this.onlineTotal = onlineTotal;
        this.date = date;
    }

    public RoomProto.RoomInfo2 getRoom() {
        return room;
    }

    public String getRoomId() {
        return room.getRoomId();
    }

    public int getTopFlag() {
        return type;
    }

    public int getSex() {
        return sex;
    }

    public int getUserCount() {
        return onlineTotal;
    }

    public String getNotice() {
        return word;
    }

    /** The owner's avatar is found by the owner's user id. */
    public String getAvatar() {
        return userId;
    }
}
