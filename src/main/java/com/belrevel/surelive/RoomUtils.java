package com.belrevel.surelive;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomName;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;

import io.reactivex.Observable;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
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

    /** What the go-live screen loads and sends (ReadyBroadcastingPresenter). */
    public interface Model extends BaseModel2 {
        Observable<List<RoomName>> loadRoomNames();

        Observable<InputStream> downloadBackground(String url);

        Observable<JsonResultModel<RoomProto.RoomDetail>> loadRoomInfo();

        Observable<List<VoiceRoomBackground>> loadAllBackgrounds();

        Observable<Map<String, CuteNumberEntity>> loadCuteNumbers(List<String> hallIds);

        Observable<Boolean> checkRecordPermission(String userId);

        Observable<List<RoomType>> loadRoomTypes();

        Observable<SparseArray<Map<String, String>>> checkSensitiveWords(Set<String> words);

        Observable<JsonResultModel<RedEnvelopeProto.CenterCmdResultProto>> createRoom(int type, String roomName, String desc,
                                                                                     boolean uploaded, String bgRoomImageId);

        Observable<JsonResultModel<RoomProto.RoomInfo>> fetchRoom(String roomId);
    }

    /** The go-live screen. */
    public interface View extends BaseView {
        void refreshRoomName();

        void showBackground(Drawable drawable);

        void showRoomInfo(RoomProto.RoomDetail detail);

        void showItems(List<Item> items);

        void showSensitiveResult(int type, String roomName, boolean blocked, Map<String, String> replaceMap);

        void showImage(File file);
    }

    /** A room the user can go live in: a room type of the user's own room, or one of the user's halls. */
    public interface Item {
        /** The room type's name, or the hall's (cute) number. */
        String getTitle();

        String getRoomName();

        void setRoomName(String name);

        int getType();

        /** The chosen background ("" for none). */
        String getBackgroundId();
    }
}

