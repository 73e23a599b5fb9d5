package com.belrevel.surelive;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;

import com.belrevel.surelive.mvp.model.common.EnterRoomModel;
import com.belrevel.surelive.mvp.model.entity.room.RoomConvert;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.ui.activity.liveroom.LiveRoomActivity;
import com.belrevel.surelive.mvp.ui.activity.liveroom.LoversRoomActivity;
import com.belrevel.surelive.mvp.ui.activity.liveroom.MFriendsLiveRoomActivity;
import com.belrevel.surelive.mvp.ui.activity.liveroom.VideoMakeFriendActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The one way into a room: from the room the server answered for, opens the room screen of the room's template
 * (ordinary, make-friends, lovers, video) with the room as its data. One entry at a time: a second call is ignored
 * until the room screen has started (init).
 */
public class RoomEnterHelper {
    public static final int TEMPLATE_ORDINARY = 0;
    public static final int TEMPLATE_MAKE_FRIENDS = 1;
    public static final int TEMPLATE_LOVERS = 2;
    public static final int TEMPLATE_VIDEO = 6;
    public static final int REQUEST_RECORD_AUDIO = 0x520;

    private static boolean entering;

    /** The room screen has started: the next entry may go ahead. */
    public static void init() {
        entering = false;
    }

    /**
     * @param fromRoom  the call comes from a room screen, which closes as the other room opens
     * @param inviterId who invited the user into the room ("" when nobody did)
     */
    public static void enterRoom(Context context, RoomProto.RoomInfo info, boolean fromRoom, String inviterId) {
        open(context, info, fromRoom, inviterId, 0);
    }

    /**
     * @param source where the entry was made (1 profile, 7 lists and pages ...), for the room's first tab
     */
    public static void enterRoom(Context context, RoomProto.RoomInfo info, boolean fromRoom, int source) {
        open(context, info, fromRoom, "", source);
    }

    /**
     * @param notEntered the room was only looked up: the user is entered first
     */
    public static void enterRoom(final Context context, RoomProto.RoomInfo info, final boolean fromRoom, boolean notEntered) {
        if (!notEntered) {
            open(context, info, fromRoom, "", 0);
            return;
        }
        new EnterRoomModel().enterLiveRoom(info.getRoomId(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<com.belrevel.common.http.JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(com.belrevel.common.http.JsonResultModel<RoomProto.RoomInfo> result) {
                        open(context, result.getData(), fromRoom, "", 0);
                    }
                });
    }

    private static void open(Context context, RoomProto.RoomInfo info, boolean fromRoom, String inviterId, int source) {
        if (entering || info == null) {
            return;
        }
        entering = true;
        RoomDataEntity room = RoomConvert.roomData2Entity(info);
        Intent intent = new Intent(context, screenOf(room.getRoomType()));
        intent.putExtra("roomData", JsonUtils.toJson(room));
        intent.putExtra("isInvite", inviterId == null ? "" : inviterId);
        intent.putExtra("source", source == 0 ? 1 : source);
        intent.putExtra("isEnterRoom", true);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (fromRoom && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    private static Class<?> screenOf(int template) {
        switch (template) {
            case TEMPLATE_MAKE_FRIENDS:
                return MFriendsLiveRoomActivity.class;
            case TEMPLATE_LOVERS:
                return LoversRoomActivity.class;
            case TEMPLATE_VIDEO:
                return VideoMakeFriendActivity.class;
            default:
                return LiveRoomActivity.class;
        }
    }

    public static void requestRecordPermission(Context context) {
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_RECORD_AUDIO);
        }
    }
}
