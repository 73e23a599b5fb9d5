/*
 * Declares the anchor income and public config contract. getIncome's AnchorIncomeProto payload
 * matches onIncome, while public configs reach the view as a list of PublicConfig entities and
 * anchor info as an AnchorInfoProto.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;

import io.reactivex.Observable;

import java.util.List;

public class PublicConfigContract {

    public interface PublicConfigView extends BaseView {

        void onIncome(AnchorProto.AnchorIncomeProto anchorIncome);

        void onPublicConfigs(List<PublicConfig> publicConfig);

        void showAnchorInfo(AnchorCenterProto.AnchorInfoProto anchorInfo);
    }

    public interface PublicConfigModel extends BaseModel2 {

        Observable<JsonResultModel<AnchorProto.AnchorIncomeProto>> getIncome();

        Observable<JsonResultModel<UserProto.UserListResponse>> loadUserList(ChatProto.RoomUsersRequest request);
    }
}
