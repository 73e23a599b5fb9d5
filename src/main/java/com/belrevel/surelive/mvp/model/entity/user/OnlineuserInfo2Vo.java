/*
 * Converts an online-user proto into an OnLineUserInfoVo through one static factory. It merges
 * fields from the nested base record with fields from the outer record.
 */
package com.belrevel.surelive.mvp.model.entity.user;

import com.belrevel.surelive.UserProto;

/**
 * 在线用户信息
 */
public class OnlineuserInfo2Vo {

    public static OnLineUserInfoVo OnlineuserInfo2Vo(UserProto.OnlineUserProto info){
        OnLineUserInfoVo onLineUserInfoVo=new OnLineUserInfoVo();
        // Profile fields come from the nested base record; the fields set below come from the
        // outer proto.
        UserProto.UserInfo2 userInfo =info.getBase();
        onLineUserInfoVo.setUserId(userInfo.getUserId());
        onLineUserInfoVo.setNickName(userInfo.getNickName());
        onLineUserInfoVo.setLogoTime(userInfo.getLogoTime());
        onLineUserInfoVo.setThirdIconurl(userInfo.getThirdIconurl());
        onLineUserInfoVo.setHeadFrameId(userInfo.getHeadFrameId());
        onLineUserInfoVo.setSex(userInfo.getSex());
        onLineUserInfoVo.setAge(userInfo.getAge());
        onLineUserInfoVo.setVipLv(userInfo.getVipLv());
        
        // These fields describe the user's online state, such as login time, room and online type,
        // and are read from the outer proto rather than its base.
        onLineUserInfoVo.setLoginTime(info.getLoginTime());
        onLineUserInfoVo.setPosition(info.getPosition());
        onLineUserInfoVo.setSlogan(info.getSlogan());
        onLineUserInfoVo.setRoomId(info.getRoomId());
        onLineUserInfoVo.setRoomStatus(info.getRoomStatus());
        onLineUserInfoVo.setConstellation(info.getConstellation());
        onLineUserInfoVo.setOnlineType(info.getOnlineType());
        
        return onLineUserInfoVo;
    }
}
