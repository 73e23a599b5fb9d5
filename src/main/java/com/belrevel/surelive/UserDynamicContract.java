package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * One user's moments: the user's info for the header, then the moments page by page.
 */
public class UserDynamicContract {

    public interface View2 extends BaseView {
        void showDynamicList(List<SquareMomentEntity> dynamicEntities);

        void showUserInfo(MatchingProto.UserInfoResponse response);
    }

    /** The model (its name as UserDynamicModel implements it). */
    public interface DynamicContractView extends BaseModel2 {
        /** Answered with a MomentProto2.SquareMomentListResponse. */
        Observable<JsonResultModel<Object>> loadDynamicList(UserDynamicProto.DynamicListRequest dynamicListRequest);

        /** Answered with the user's MatchingProto.UserInfoResponse. */
        Observable<JsonResultModel<Object>> loadDynamicDetail(UserDynamicProto.DynamicDetailRequest loadDynamicDetail);
    }
}
