package com.belrevel.surelive;

import android.app.Activity;
import android.support.rastermill.WebpSequenceDrawable;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.PkResultEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomPkEntity;

import io.reactivex.Observable;

/**
 * The older voice room (LiveRoomBaseVoiceModel): the room as the server holds it, and its
 * cross-room PK as LiveRoomBaseVoicePresenter shows it.
 */
public class VoiceRoomContract {

    public interface VoiceRoomListener extends BaseView {
        Activity getActivity();

        /** The PK's seconds left. */
        void updateCountdown(long remaining);

        /** Cross-room PK is off: no PK shows. */
        void hidePk();

        void showPkProgressIcon(WebpSequenceDrawable drawable);

        /** The room is looking for an opponent (pk 0). */
        void showPkEntity(RoomPkEntity roomPkEntity);

        /** The PK runs; matched: it has just begun (the match animation plays). */
        void showPkEntity(RoomPkEntity roomPkEntity, boolean matched);

        void showPkResult(BroadcastResultHolder.PkResultMessage message, PkResultEntity pkResult);

        void showPkScore(BroadcastResultHolder.PkScoreMessage message);

        void showPkAddDuration(BroadcastResultHolder.PkAddDurationMessage message);
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<RoomProto.RoomInfo>> getRoomInfo(String roomId);

        Observable<JsonResultModel<RoomResult.Data>> fetchPkInfo(String roomId);
    }
}
