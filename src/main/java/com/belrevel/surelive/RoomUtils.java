package com.belrevel.surelive;

import android.text.TextUtils;

/**
 * What a room's id says about the room. Ids are numbers: the platform's hall rooms have ids up to
 * {@link #HALL_ROOM_MAX_ID}; a personal room's id is its owner's user id. Hall rooms have a main (host) seat, and a
 * gift there must go to someone on a seat.
 */
public class RoomUtils {
    public static final long HALL_ROOM_MAX_ID = 99999L;

    private static long number(String roomId) {
        if (TextUtils.isEmpty(roomId) || !TextUtils.isDigitsOnly(roomId)) {
            return -1;
        }
        try {
            return Long.parseLong(roomId);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean isValidRoomId(String roomId) {
        return number(roomId) > 0;
    }

    public static boolean isValidRoom(String roomId) {
        return isValidRoomId(roomId);
    }

    public static boolean isPersonalRoom(String roomId) {
        return number(roomId) > HALL_ROOM_MAX_ID;
    }

    /** The owner of a personal room ("" for a hall room). */
    public static String getOwnerId(String roomId) {
        return isPersonalRoom(roomId) ? roomId : "";
    }

    public static boolean isMainMicRoom(String roomId) {
        long id = number(roomId);
        return id > 0 && id <= HALL_ROOM_MAX_ID;
    }

    public static boolean hasMainMic(String roomId) {
        return isMainMicRoom(roomId);
    }

    public static boolean isMicRoom(String roomId) {
        return isMainMicRoom(roomId);
    }

    public static boolean requiresMicReceiver(String roomId) {
        return isMicRoom(roomId);
    }

    /** A hall room's id as it is shown and keyed: without leading zeros. */
    public static String formatRoomId(String roomId) {
        long id = number(roomId);
        return id < 0 ? StringUtils.nullToEmpty(roomId) : String.valueOf(id);
    }
}
