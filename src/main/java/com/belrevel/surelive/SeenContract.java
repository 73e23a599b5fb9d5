package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * Holds the view and model interfaces for the recent visitors (who looked at the user's profile).
 */
public class SeenContract {

    public interface View extends BaseView {
        /** A page of visitors; null once the request ended. */
        void showSeenList(UserProto.SeenListResponse response);

        void onSeenUserDeleted(int position);
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<UserProto.SeenListResponse>> loadSeenList(ChatProto.SeenListRequest request);

        Observable<JsonResultModel<Object>> deleteSeenUser(ChatProto.DeleteSeenRequest request);
    }
}
