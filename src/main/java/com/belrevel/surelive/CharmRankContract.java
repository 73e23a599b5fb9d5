/*
 * Declares the charm rank screen's callbacks and two data interfaces built on BaseModel2.
 * CharmRankModel serves user, anchor info and anchor status lookups whose payloads match the
 * onUserInfo, onAnchorInfo and onAnchorStatus callbacks, while Model serves real-name, room
 * settings, rank and certification calls.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.CharmLv;

import io.reactivex.Observable;

import java.util.List;

public class CharmRankContract {

    public interface CharmRankView extends BaseView{

        void onUserInfo(UserProto.UserListResponse response);

        void onRealNameChecked(Boolean flag);

        /**
         * Charm levels arrive as a list of CharmLv entities rather than as a proto.
         */
        void onCharmLevels(List<CharmLv> entitys);

        /**
         * onAnchorInfo and onAnchorStatus both pair their payload with an int anchorId, unlike the
         * other callbacks here.
         */
        void onAnchorInfo(AnchorCenterProto.AnchorInfoProto info, int anchorId);

        void onAnchorStatus(AnchorProto.AnchorStatusProto status, int anchorId);

        void onCertification(RedEnvelopeProto.CertificationInfoProto status);
    }

    public interface CharmRankModel extends BaseModel2{

        Observable<JsonResultModel<UserProto.UserListResponse>> getUserInfo(ChatProto.RoomUsersRequest request);

        Observable<JsonResultModel<AnchorCenterProto.AnchorInfoProto>> getAnchorInfo();

        Observable<JsonResultModel<AnchorProto.AnchorStatusProto>> getAnchorStatus();
    }

    /**
     * The anchor center's real-name, room settings, rank and certification calls (AnchorCenterModel).
     */
    public interface Model extends BaseModel2 {

        Observable<JsonResultModel<GiftMessageProto.RealNameStatus>> getRealNameStatus();

        Observable<JsonResultModel<GiftMessageProto.GuildSignInfo>> getRoomSettings();

        Observable<JsonResultModel<UserInfoProto.RankInfo>> getMyRankInfo(String userId, long type);

        Observable<JsonResultModel<RedPacketProto.CertificationResult>> getCertification();
    }
}
