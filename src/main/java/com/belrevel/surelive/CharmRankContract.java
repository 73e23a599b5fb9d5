package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.CharmLv;

import io.reactivex.Observable;

import java.util.List;

/**
 * Holds the view and model interfaces for the charm rank screen.
 */
public class CharmRankContract {

    public interface CharmRankView extends BaseView{

        void showUserList(UserProto.UserListResponse response);

        void showFlag(Boolean flag);

        void showCharmLvs(List<CharmLv> entitys);

        /**
         * The anchor id is passed separately from the info, although loadAnchorInfo itself takes
         * no argument.
         */
        void showAnchorInfo(AnchorCenterProto.AnchorInfoProto info, int anchorId);

        void showAnchorStatus(AnchorProto.AnchorStatusProto status, int anchorId);

        void showCertification(CmdResultProto.CertificationInfoProto2 status);
    }

    public interface CharmRankModel extends BaseModel2{

        Observable<JsonResultModel<UserProto.UserListResponse>> loadUserList(ChatProto.RoomUsersRequest request);

        Observable<JsonResultModel<AnchorCenterProto.AnchorInfoProto>> loadAnchorInfo();

        Observable<JsonResultModel<AnchorProto.AnchorStatusProto>> loadAnchorStatus();
    }
}
