package com.belrevel.surelive;

/**
 * The names of events the screens post to each other on the event bus.
 */
public enum EventCode {
    REFRESH_UNREAD,
    REFRESH_SQUARE,
    REFRESH_TABS,
    RELOAD_GIFT,
    EVENT_HELPER_REFRESH,
    HAT_CONFIG_UPDATE,
    BANNER_UPDATE,
    BEHAVIOR_RULES_UPDATE,
    CONTROLLER_RESET,
    ROOM_INFO_REFRESH,
    ROOM_DATA_REFRESH,
    LIVING_STATE_REFRESH,
    USER_INFO_REFRESH,
    CONFIG_EVENT;

    public final String code = name();
    public final String key = name();
}
