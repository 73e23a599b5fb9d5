package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import java.util.List;

import io.reactivex.Observable;

/**
 * The room's managers screen: the list of a room's managers, and a manager's removal.
 */
public class RoomManagerContract {

    public interface RoomManagerView extends BaseView {
        void showManagers(List<RoomProto.RoomManagerItem> managers);

        void onManagerRemoved();
    }

    public interface RoomManagerModel2 extends BaseModel2 {
        Observable<JsonResultModel<RoomProto.RoomManagerListResponse>> getManagers(String roomId);

        /**
         * Job 3 makes the user a manager, -1 takes the job away.
         */
        Observable<JsonResultModel<Object>> setManager(String roomId, String userId, int jobId);
    }
}
