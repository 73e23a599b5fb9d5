/*
 * Pages through the current user's make-friend log with a cursor. loadRecords asks for PAGE_SIZE
 * entries after lastId, appends them to records, and tells the view the running total and whether
 * the end was reached; deleteRecords clears the log on the server. records and lastId persist
 * between calls, so each page request uses the cursor left by the last successful load.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.MakeFriendRecordContract;
import com.belrevel.surelive.mvp.model.MakeFriendRecordModel;

import java.util.ArrayList;
import java.util.List;

public class MakeFriendRecordPresenter extends BasePresenter<MakeFriendRecordContract.Model, MakeFriendRecordContract.MakeFriendRecordView> {
    // 一页多少条
    private static final int PAGE_SIZE = 20;
    /**
     * Id of the last record appended; it is sent as the cursor for the next page and is empty for
     * the first page.
     */
    private String lastId = "";
    private List<UserInfoProto.MakeFriendRecord> records = new ArrayList<>();

    public MakeFriendRecordPresenter(MakeFriendRecordContract.MakeFriendRecordView b) {
        super(new MakeFriendRecordModel(), b);
    }

    /**
     * A refresh requests the first page, but the old records and the cursor are reset only once a
     * successful response arrives. A failed refresh therefore keeps the current list.
     */
    public void loadRecords(boolean refresh) {
        String cursor = lastId;
        if (refresh)
            cursor = "";
        model.getMakeFriendLogs(UserSession.getUserId(), cursor, PAGE_SIZE)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ApiObserver<JsonResultModel<UserInfoProto.MakeFriendRecordList>>() {
                    @Override
                    public void onResult(JsonResultModel<UserInfoProto.MakeFriendRecordList> json) {
                        if (!json.isSuccess())
                            throw new ServerException(json.getState());

                        UserInfoProto.MakeFriendRecordList data = json.getData();
                        List<UserInfoProto.MakeFriendRecord> infoList = null;
                        int size = 0;
                        // Only a response that carries a log list clears or extends records; a
                        // missing payload leaves the list and the cursor as they were and counts
                        // as zero new items.
                        if (data != null && (infoList = data.getLogInfoList()) != null) {
                            if (refresh) {
                                records.clear();
                                lastId = "";
                            }

                            size = infoList.size();
                            for (int i = 0; i < size; i++) {
                                UserInfoProto.MakeFriendRecord record = infoList.get(i);
                                records.add(record);
                                // The cursor moves to the final item's id; an empty page leaves
                                // lastId unchanged.
                                if (i == size - 1) {
                                    lastId = record.getId();
                                }
                            }
                        }

                        // size != PAGE_SIZE marks the last page: 20 new items means more may
                        // follow, while 13 means the end. The count passed is the whole
                        // accumulated list, not just this page.
                        if (view != null)
                            view.onRecordsLoaded(refresh, records.size(), size != PAGE_SIZE);
                    }
                });
    }

    public void deleteRecords() {
        model.clearMakeFriendLogs(UserSession.getUserId())
                .compose(RxSchedulers.ioMain())
                .subscribe(new ApiObserver<JsonResultModel<Object>>() {
                    @Override
                    public void onResult(JsonResultModel<Object> json) {
                        // The view is told to clear only after the server confirms; otherwise the
                        // response state is thrown as a ServerException.
                        if (json.isSuccess()) {
                            if (view != null)
                                view.clearRecords();
                        } else
                            throw new ServerException(json.getState());
                    }
                });
    }

    /**
     * Returns the presenter's own list, which later loads keep changing.
     */
    public List<UserInfoProto.MakeFriendRecord> getRecords() {
        return records;
    }
}
