package com.belrevel.surelive.mvp.model.entity.user;

import java.util.List;

/**
 * A change of the video room's group ("10#" custom message): the users who joined the room's group
 * and the user the join concerns.
 */
public class GroupMessageEntity {
    private String roomId;
    private List<UserBaseVo> members;
    private UserBaseVo user;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public List<UserBaseVo> getMembers() {
        return members;
    }

    public void setMembers(List<UserBaseVo> members) {
        this.members = members;
    }

    public UserBaseVo getUser() {
        return user;
    }

    public void setUser(UserBaseVo user) {
        this.user = user;
    }
}
