package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * A topic's page: its counts, and entering the rooms its moments' authors are live in.
 */
public class TopicDetailsContract {

    public interface View extends BaseView {

        void showTopicDetails(MomentProto2.TopicStats stats);

        void onEnterRoomSuccess(RoomProto.RoomInfo info);

        void onEnterRoomRejected(String roomId, int type, int adver);
    }

    public interface Model extends BaseModel2 {

        Observable<JsonResultModel<MomentProto2.TopicStats>> getTopicDetails(String topicId);
    }
}
