package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * The make-friend records screen: the pages of records (cursor: the id of the last record) and
 * deleting them all.
 */
public class MakeFriendRecordContract {

    public interface MakeFriendRecordView extends BaseView {

        void onRecordsLoaded(boolean refresh, int totalNum, boolean noMore);

        void clearRecords();
    }

    public interface Model extends BaseModel2 {

        Observable<JsonResultModel<UserInfoProto.MakeFriendRecordList>> getMakeFriendLogs(String userId, String lastId, int row);

        Observable<JsonResultModel<Object>> clearMakeFriendLogs(String userId);
    }
}
