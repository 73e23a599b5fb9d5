package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.RandomMatchingTip;

import java.util.List;

import io.reactivex.Observable;

/**
 * Random matching: batches of matched users shown as cards, and the opening lines a chat with one starts with.
 */
public class RandomMatchingContract {

    public interface MatchingView extends BaseView {
        void onMatchListLoaded(MatchingProto.MatchListResponse response);

        void onTipsLoaded(List<RandomMatchingTip> tipList);
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<MatchingProto.MatchListResponse>> matchRandomUser(MatchingRequests.RandomMatchRequest request);

        Observable<JsonResultModel<Object>> cancelRandomMatch(MatchingRequests.CancelMatchRequest request);
    }
}
