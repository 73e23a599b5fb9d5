/*
 * Gathers what the go-live screen needs. Room names, types and backgrounds come from
 * ConfigRepository. Room detail, room info and creation go through BaseModel requests. Cute
 * numbers, sensitive word levels and anchor status come from their own helpers. RoomTypeItem and
 * HallItem give the screen one Item view over two sources: a type of the user's own room, or a
 * hall. A type item's name and background sit in holders that several items can share.
 */
package com.belrevel.surelive.mvp.model;

import android.util.SparseArray;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.BackgroundRef;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.CuteNumberProvider;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RetrofitFactory;
import com.belrevel.surelive.RoomActionProto;
import com.belrevel.surelive.RoomNameHolder;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.RoomUtils;
import com.belrevel.surelive.SensitiveWordChecker;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomName;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The go-live screen's data: the user's room and halls, room types, backgrounds and names from the
 * static tables, and the room's creation.
 */
public class ReadyBroadcastingModel extends BaseModel implements RoomUtils.Model {

    @Override
    public Observable<List<RoomName>> loadRoomNames() {
        return ConfigRepository.getRoomNames();
    }

    @Override
    public Observable<InputStream> downloadBackground(final String url) {
        // The HTTP call runs on subscription and blocks the subscribing thread, because it uses
        // OkHttp's synchronous execute.
        return Observable.fromCallable(() -> {
            Response response = RetrofitFactory.createDefaultClient()
                    .newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                // A failed response is closed before the IOException, so its connection is
                // released. On success the caller owns the byte stream and must close it.
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            return response.body().byteStream();
        });
    }

    @Override
    public Observable<JsonResultModel<RoomProto.RoomDetail>> loadRoomInfo() {
        return request(RoomReqProto.RoomDetailRequest.newBuilder().build());
    }

    @Override
    public Observable<List<VoiceRoomBackground>> loadAllBackgrounds() {
        return ConfigRepository.getRoomBackgrounds();
    }

    @Override
    public Observable<Map<String, CuteNumberEntity>> loadCuteNumbers(List<String> hallIds) {
        return new CuteNumberProvider().getCuteNumbers(hallIds, ReadyBroadcastingModel.class);
    }

    /** Only a certified anchor (status 2) may open the recording room type. */
    @Override
    public Observable<Boolean> checkRecordPermission(String userId) {
        // Missing data counts as no permission, so the stream emits false instead of failing.
        return new MasterCenterModel().getAnchorInfo()
                .map(result -> result.getData() != null && result.getData().getStatus() == 2);
    }

    @Override
    public Observable<List<RoomType>> loadRoomTypes() {
        return ConfigRepository.getRoomTypes();
    }

    @Override
    public Observable<SparseArray<Map<String, String>>> checkSensitiveWords(Set<String> words) {
        return new SensitiveWordChecker().getSensitiveLevels(words);
    }

    @Override
    public Observable<JsonResultModel<RedEnvelopeProto.CenterCmdResultProto>> createRoom(int type, String roomName, String desc,
                                                                                        boolean uploaded, String bgRoomImageId) {
        // A null description or background id is sent as an empty string.
        return request(RoomReqProto.CreateRoomRequest.newBuilder().setType(type).setRoomName(roomName)
                .setDesc(desc == null ? "" : desc).setUploaded(uploaded).setBg(bgRoomImageId == null ? "" : bgRoomImageId).build());
    }

    @Override
    public Observable<JsonResultModel<RoomProto.RoomInfo>> fetchRoom(String roomId) {
        return request(RoomActionProto.GetRoomInfoReq.newBuilder().setRoomId(roomId).build());
    }

    /** A room type of the user's own room; the room's name and background are shared by all types. */
    public static class RoomTypeItem implements RoomUtils.Item {
        private final RoomType type;
        /**
         * A holder, not a string, so that renaming one item renames every item built with the same
         * holder.
         */
        private final RoomNameHolder name;
        /**
         * A reference that can be shared and changed after construction; getBackgroundId reads its
         * current value each time.
         */
        private final BackgroundRef<VoiceRoomBackground> background;

        public RoomTypeItem(RoomType type, RoomNameHolder name, List<VoiceRoomBackground> backgrounds,
                            BackgroundRef<VoiceRoomBackground> background) {
            this.type = type;
            this.name = name;
            this.background = background;
        }

        @Override
        public String getTitle() {
            return type.getType();
        }

        @Override
        public String getRoomName() {
            return name.name;
        }

        @Override
        public void setRoomName(String roomName) {
            name.name = roomName;
        }

        @Override
        public int getType() {
            return type.getId();
        }

        @Override
        public String getBackgroundId() {
            // No background picked yet gives an empty id.
            return background.value == null ? "" : background.value.getBackgroundid();
        }
    }

    /** One of the user's halls, shown under its cute number when it has one. */
    public static class HallItem implements RoomUtils.Item {
        private final RoomProto.Hall hall;
        private final String id;
        private final VoiceRoomBackground background;
        private String roomName;

        public HallItem(RoomProto.Hall hall, String id, List<VoiceRoomBackground> backgrounds, VoiceRoomBackground background) {
            this.hall = hall;
            this.id = id;
            this.background = background;
            // The name starts as the hall's own name. Later edits change only this item's copy,
            // not the hall proto.
            this.roomName = hall.getRoomName();
        }

        @Override
        public String getTitle() {
            // The title is the id given to the constructor, not a field of the hall.
            return id;
        }

        @Override
        public String getRoomName() {
            return roomName;
        }

        @Override
        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        @Override
        public int getType() {
            // Every hall item reports type 1, whatever the hall is.
            return 1;
        }

        @Override
        public String getBackgroundId() {
            // A hall with no background gives an empty id.
            return background == null ? "" : background.getBackgroundid();
        }
    }
}
