/*
 * Maps protobuf user, group, room-member and VIP-card messages onto the app's view objects, with
 * one static method per source type. Each method copies fields one by one into a fresh object. The
 * UserInfo2 and UserInfo3 converters return an empty UserBaseVo for null input, while the other
 * proto converters read their input directly. memberInfo2Vo converts the member's base with
 * userBase2UserBaseVo and then adds the member-only fields. createGroupMessage does no conversion
 * and only bundles values the caller has already built.
 */
package com.belrevel.surelive.mvp.model.entity.user;

import java.util.List;

import com.belrevel.surelive.ContactProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.VipCardProto;

/**
 * 用户信息转化类
 */
public class UserConvert {

    /**
     * UserInfo2转换为 UserBaseVo
     */
    public static UserBaseVo userBase2UserBaseVo(UserProto.UserInfo2 userInfo2) {

        // Returning an empty object instead of null lets callers such as memberInfo2Vo store the
        // result without checking it.
        if (null == userInfo2) {
            return new UserBaseVo();
        }

        // 用户基础信息
        UserBaseVo userBaseVo = new UserBaseVo();
        userBaseVo.setUserId(userInfo2.getUserId());
        userBaseVo.setNickName(userInfo2.getNickName());
        userBaseVo.setLogoTime(userInfo2.getLogoTime());
        userBaseVo.setThirdIconurl(userInfo2.getThirdIconurl());
        userBaseVo.setHeadFrameId(userInfo2.getHeadFrameId());
        userBaseVo.setSex(userInfo2.getSex());
        userBaseVo.setAge(userInfo2.getAge());
        userBaseVo.setVipLv(userInfo2.getVipLv());
        userBaseVo.setContributeLv(userInfo2.getContributeLv());

        return userBaseVo;

    }
    
    /**
     * UserBase转换为 StrangerBaseVo (a stranger's row of the conversation list)
     */
    public static StrangerBaseVo userBase2UserBaseVo(UserInfoProto.UserBase userBase) {
        // Copies only id, nickname, logo time and third-party icon. This overload shares its name
        // with the UserInfo2 one and is chosen by the argument's type.
        StrangerBaseVo strangerBaseVo = new StrangerBaseVo();
        strangerBaseVo.setUserId(userBase.getUserId());
        strangerBaseVo.setNickName(userBase.getNickName());
        strangerBaseVo.setLogoTime(userBase.getLogoTime());
        strangerBaseVo.setThirdIconurl(userBase.getThirdIconurl());
        return strangerBaseVo;
    }

    /**
     * GroupInfo转换为 GroupVo (a group's row of the conversation list)
     */
    public static GroupVo groupInfo2GroupVo(ContactProto.GroupInfo info) {
        // Copies the group fields one to one, including the job id and the notice red-point flag
        // carried by the proto.
        GroupVo groupVo = new GroupVo();
        groupVo.setGroupId(info.getGroupId());
        groupVo.setOwner(info.getOwner());
        groupVo.setGroupName(info.getGroupName());
        groupVo.setNotice(info.getNotice());
        groupVo.setMemberCount(info.getMemberCount());
        groupVo.setNoticeRedPoint(info.getNoticeRedPoint());
        groupVo.setJobId(info.getJobId());
        groupVo.setLogoTime(info.getLogoTime());
        return groupVo;
    }

    /**
     * UserInfo3转换为 UserBaseVo
     */
    public static UserBaseVo userInfo2UserBaseVo(UserProto.UserInfo3 userInfo3) {
        
        // Uses the same null rule as the UserInfo2 converter. This richer source also supplies
        // level, friend status, charm level, slogan, banners and room logo time.
        if (null == userInfo3) {
            return new UserBaseVo();
        }
        
        // 用户基础信息
        UserBaseVo userBaseVo = new UserBaseVo();
        userBaseVo.setUserId(userInfo3.getUserId());
        userBaseVo.setNickName(userInfo3.getNickName());
        userBaseVo.setLogoTime(userInfo3.getLogoTime());
        userBaseVo.setThirdIconurl(userInfo3.getThirdIconurl());
        userBaseVo.setHeadFrameId(userInfo3.getHeadFrameId());
        userBaseVo.setSex(userInfo3.getSex());
        userBaseVo.setAge(userInfo3.getAge());
        userBaseVo.setLevel(userInfo3.getLevel());
        userBaseVo.setVipLv(userInfo3.getVipLv());
        userBaseVo.setFriendStatus(userInfo3.getFriendStatus());
        userBaseVo.setConstellation(userInfo3.getConstellation());
        userBaseVo.setPosition(userInfo3.getPosition());
        userBaseVo.setContributeLv(userInfo3.getContributeLv());
        userBaseVo.setRoomLogoTime(userInfo3.getRoomLogoTime());
        userBaseVo.setPosition(userInfo3.getPosition());
        userBaseVo.setCharmLv(userInfo3.getCharmLv());
        userBaseVo.setSlogan(userInfo3.getSlogan());
        userBaseVo.setBanners(userInfo3.getBanners());
        
        return userBaseVo;
        
    }

    /**
     * memberInfoProto转Vo
     */
    public static MemberInfoVo memberInfo2Vo(RoomProto.MemberInfoProto memberInfo){

        // 用户基础信息
        UserBaseVo userBaseVo = userBase2UserBaseVo(memberInfo.getBase());

        // The member's job id replaces the default of 2 held by MemberInfoVo.
        MemberInfoVo memberInfoVo = new MemberInfoVo();
        memberInfoVo.setBase(userBaseVo);
        memberInfoVo.setJobId(memberInfo.getJobId());
        memberInfoVo.setOnMic(memberInfo.getOnMic());

        return memberInfoVo;

    }

    /**
     * A VIP card of the card bag as its view object.
     */
    public static VIPRankVo cardInfo2VO(VipCardProto.CardItem card) {
        // Maps the proto's isLive flag to setLive; the other fields keep their names.
        VIPRankVo vo = new VIPRankVo();
        vo.setType(card.getType());
        vo.setRoomId(card.getRoomId());
        vo.setRoomName(card.getRoomName());
        vo.setLive(card.getIsLive());
        vo.setTotalContribute(card.getTotalContribute());
        vo.setKeepContribute(card.getKeepContribute());
        vo.setRemainDays(card.getRemainDays());
        return vo;
    }


    /**
     * The group change the video room sends when users join its group.
     */
    public static GroupMessageEntity createGroupMessage(String roomId, List<UserBaseVo> members, UserBaseVo user) {
        // The room id, member list and user go straight to the entity's setters, with no checks.
        GroupMessageEntity entity = new GroupMessageEntity();
        entity.setRoomId(roomId);
        entity.setMembers(members);
        entity.setUser(user);
        return entity;
    }

    /**
     * A broadcast's UserBase (the PK's MVP) as a UserBaseVo.
     */
    public static UserBaseVo pkUser2UserBaseVo(UserInfoProto.UserBase userBase) {
        // Fills only id, nickname, logo time, icon, sex and age; head frame, VIP and other levels
        // are left unset.
        UserBaseVo userBaseVo = new UserBaseVo();
        userBaseVo.setUserId(userBase.getUserId());
        userBaseVo.setNickName(userBase.getNickName());
        userBaseVo.setLogoTime(userBase.getLogoTime());
        userBaseVo.setThirdIconurl(userBase.getThirdIconurl());
        userBaseVo.setSex(userBase.getSex());
        userBaseVo.setAge(userBase.getAge());
        return userBaseVo;
    }
}
