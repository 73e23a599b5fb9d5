/*
 * Loads pages of monthly records for a hall and the list of hall IDs for the history screen.
 * loadHistory hands the refresh flag back with each result, so the view can tell a reload from a
 * further page. loadHallIds gives the view a list whose first ID is built from the current user's
 * ID. Both deliver on the main thread and do nothing once the view is gone.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.HistoryRecordView;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.HistoryRecordModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录的Presenter
 */
public class HistoryRecordPresenter extends BasePresenter<HistoryRecordView.Model, HistoryRecordView.HistoryRecordCallback> {

    public HistoryRecordPresenter(HistoryRecordView.HistoryRecordCallback view) {
        super(new HistoryRecordModel(), view);
    }

    /**
     * Overload without a keyword; it forwards null in its place.
     */
    public void loadHistory(final boolean refresh, String hallId, int page, String endTime) {
        loadHistory(refresh, hallId, page, null,endTime);
    }

    /**
     * refresh plays no part in the request; it is only handed back to the view together with the
     * result.
     */
    public void loadHistory(final boolean refresh, String hallId, int page, String keyword,String endTime) {
        model.getMonthlyRecords(hallId, page, keyword,endTime)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<JsonResultModel<GiftMessageProto.RecordListResponse>>() {

                    @Override
                    public void onSuccess(JsonResultModel<GiftMessageProto.RecordListResponse> jsonResultModel) {
                        if (view == null) {
                            return;
                        }
                        // The payload is passed on as returned, with no null check.
                        view.onRecordsLoaded(refresh, jsonResultModel.getData());
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        if (view == null) {
                            return;
                        }
                        // On failure the view gets null data. The cast fixes which onRecordsLoaded
                        // overload the null argument binds to.
                        view.onRecordsLoaded(refresh, (GiftMessageProto.RecordListResponse) null);
                    }
                });
    }

    /**
     * On success the list always starts with the current user's ID prefixed by "A", followed by
     * each hall's room ID in server order. Example: user 1001 with halls R1 and R2 gives [A1001,
     * R1, R2]. A missing payload or hall list leaves only the first ID.
     */
    public void loadHallIds() {
        model.getRoomSummary()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<JsonResultModel<RoomResult.HallListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomResult.HallListResponse> response) {
                        if (view == null) {
                            return;
                        }
                        ArrayList<String> hallIds = new ArrayList<>();
                        hallIds.add("A" + UserSession.getUserId());
                        if (response.getData() != null && response.getData().getHallsList() != null) {
                            List<RoomResult.HallItem> halls = response.getData().getHallsList();
                            for (int i = 0, size = halls.size(); i < size; i++) {
                                hallIds.add(halls.get(i).getRoomId());
                            }
                        }
                        view.onLiveIdsLoaded(hallIds);
                    }
                });
    }
}
