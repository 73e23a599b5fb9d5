package com.belrevel.surelive.mvp.model.enums;

import com.belrevel.surelive.BehaviorRules;
import com.belrevel.surelive.RoomUtils;
import com.belrevel.surelive.mvp.model.entity.room.IMicOpEntiry;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * What a room manager or user can do to a seat or a member, with the label the action sheet shows.
 */
public enum RoomActionEnum {
    MIC_UP("上麦"),
    MIC_DOWN("下麦"),
    MAIN_MIC_UP("上主持麦"),
    MAIN_MIC_DOWN("下主持麦"),
    HUG_MIC_UP("抱上麦"),
    HUG_MIC_DOWN("抱下麦"),
    HUG_MAIN_MIC_UP("抱上主持麦"),
    HUG_MAIN_MIC_DOWN("抱下主持麦"),
    MIC_LOCK("锁麦"),
    MIC_UNLOCK("解锁麦位"),
    MIC_FORBID("禁麦"),
    MIC_UNFORBID("解除禁麦"),
    FORBID("禁言"),
    UNFORBID("解除禁言"),
    KICK_MEMBER("踢出房间"),
    SETTING_MANAGER("设为管理员"),
    CANCEL_SET_MANAGER("取消管理员"),
    VIEW_INFO("查看资料"),
    SEND_GIFTS("送礼物"),
    CLEAR_HEART_VALUE("清空心动值"),
    CLEAR_ALL_HEART_VALUE("清空全部心动值"),
    ROOM_CARD_MANAGER("房卡管理");

    private final String text;

    RoomActionEnum(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * The actions on an empty seat at position pos for a user with job jobId: lock or unlock it (tab: without the
     * rules' check) and, off the tab, take it.
     */
    public static List<RoomActionEnum> getEmptyOption(IMicOpEntiry entity, boolean isTab, int jobId, int pos) {
        List<RoomActionEnum> actions = new ArrayList<>();
        if (isTab) {
            if (entity.isLock()) {
                actions.add(MIC_UNLOCK);
            } else if (!RoomDataEntity.isMainMicPosition(entity.getPosition())) {
                actions.add(MIC_LOCK);
            }
        } else {
            if (entity.isLock()) {
                if (BehaviorRules.hasNextRule(9, jobId)) {
                    actions.add(MIC_UNLOCK);
                }
            } else if (!RoomDataEntity.isMainMicPosition(entity.getPosition()) && BehaviorRules.hasNextRule(8, jobId)) {
                actions.add(MIC_LOCK);
            }
        }
        if (!entity.isLock() && !isTab) {
            actions.add(pos < 0 ? MAIN_MIC_UP : MIC_UP);
        }
        return actions;
    }

    /**
     * What a manager with job jobId may do to the user on a seat: the rules decide each action by the target's job;
     * the main seat of a mic room offers only its info, hugging up or down, and gifts. canManageMic adds clearing
     * every seat's heart value.
     */
    public static List<RoomActionEnum> getPowerToManagerOption(IMicOpEntiry entity, String roomId, int jobId, boolean canManageMic) {
        List<RoomActionEnum> actions = new ArrayList<>();
        if (RoomUtils.isMicRoom(roomId) && RoomDataEntity.isMainMicPosition(entity.getPosition())) {
            actions.add(VIEW_INFO);
            if (entity.getUserId() == null || entity.getUserId().isEmpty()) {
                if (BehaviorRules.hasRule(30, jobId, entity.getJobId())) {
                    actions.add(HUG_MAIN_MIC_UP);
                }
            } else if (BehaviorRules.hasRule(31, jobId, entity.getJobId())) {
                actions.add(HUG_MAIN_MIC_DOWN);
            }
            actions.add(SEND_GIFTS);
            return actions;
        }
        if (canManageMic) {
            actions.add(CLEAR_ALL_HEART_VALUE);
        }
        if (BehaviorRules.hasRule(10, jobId, entity.getJobId())) {
            actions.add(KICK_MEMBER);
        }
        actions.add(VIEW_INFO);
        if (entity.getJobId() == 3) {
            if (BehaviorRules.hasRule(60, jobId, entity.getJobId())) {
                actions.add(CANCEL_SET_MANAGER);
            }
        } else if (entity.getJobId() == 4) {
            if (BehaviorRules.hasRule(59, jobId, entity.getJobId())) {
                actions.add(SETTING_MANAGER);
            }
        }
        actions.add(SEND_GIFTS);
        if (BehaviorRules.hasRule(2, jobId, entity.getJobId())) {
            actions.add(HUG_MIC_DOWN);
        }
        if (entity.isForbidMic()) {
            if (BehaviorRules.hasRule(7, jobId, entity.getJobId())) {
                actions.add(MIC_UNFORBID);
            }
        } else if (BehaviorRules.hasRule(6, jobId, entity.getJobId())) {
            actions.add(MIC_FORBID);
        }
        return actions;
    }
    /**
     * What a manager with job jobId may do to a member (off a seat when micIndex is -1) whose job is roleType:
     * the rules decide each action by the member's job; forbidTime != 0 means the member is muted. isAdmin adds
     * clearing every seat's heart value first.
     */
    public static List<RoomActionEnum> getPowerManagerOption(int micIndex, String roomId, String userId, long forbidTime,
                                                             int jobId, int roleType, boolean isAdmin) {
        List<RoomActionEnum> list = new ArrayList<>();
        if (isAdmin) {
            list.add(CLEAR_ALL_HEART_VALUE);
        }
        if (BehaviorRules.hasRule(10, jobId, roleType)) {
            list.add(KICK_MEMBER);
        }
        list.add(VIEW_INFO);
        if (roleType == 3) {
            if (BehaviorRules.hasRule(60, jobId, roleType)) {
                list.add(CANCEL_SET_MANAGER);
            }
        } else if (roleType == 4 && BehaviorRules.hasRule(59, jobId, roleType)) {
            list.add(SETTING_MANAGER);
        }
        list.add(SEND_GIFTS);
        if (micIndex == -1) {
            if (BehaviorRules.hasRule(1, jobId, roleType)) {
                list.add(HUG_MIC_UP);
            }
            // A room with a main mic also offers hugging the member up onto it.
            if (RoomUtils.hasMainMic(roomId) && BehaviorRules.hasRule(30, jobId, roleType)) {
                list.add(HUG_MAIN_MIC_UP);
            }
        } else if (BehaviorRules.hasRule(2, jobId, roleType)) {
            list.add(HUG_MIC_DOWN);
        }
        if (forbidTime != 0L) {
            if (BehaviorRules.hasRule(14, jobId, roleType)) {
                list.add(UNFORBID);
            }
        } else if (BehaviorRules.hasRule(13, jobId, roleType)) {
            list.add(FORBID);
        }
        return list;
    }
}
