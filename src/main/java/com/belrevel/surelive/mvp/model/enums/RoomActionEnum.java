package com.belrevel.surelive.mvp.model.enums;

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
}
