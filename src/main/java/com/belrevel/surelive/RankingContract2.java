package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * The charm / rich / popularity boards: one board's rows with the users they name.
 */
public class RankingContract2 {

    public interface View extends BaseView {
        void showRanking(List<RankingProto.RankingItem> rankings, List<UserProto.UserInfo2> users);

        void showError();
    }

    public interface RankingView extends View {
    }

    public interface Model extends BaseModel2 {
        /**
         * @param type 1-3 charm, 4-6 rich, 11-13 popularity (day, week, month)
         * @param page the page wanted, from 1 (ranks (page - 1) * size + 1 to page * size)
         * @param size the ranks on a page
         */
        Observable<JsonResultModel<RankingProto.RankingResponse>> getRanking(int type, int page, int size);
    }
}
