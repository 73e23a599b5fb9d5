/*
 * Turns guild actions into family request messages and sends each one through
 * RequestHelper.request, returning the reply Observable. The class holds no state. Join, quit and
 * force-quit calls return an untyped reply, while the lookups return AnchorProto responses.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.EditProfileContract;
import com.belrevel.surelive.FamilyReqProto;
import com.belrevel.surelive.RequestHelper;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class GuildInfoModel extends BaseModel  implements EditProfileContract.EditProfileModel{

    @Override
    public Observable<JsonResultModel<Object>> applyToFamily(String guildId, String qq, int signYears, int anchorType) {
        FamilyReqProto.FamilyApplyRequest.Builder builder = FamilyReqProto.FamilyApplyRequest.newBuilder();
        // All four fields come straight from the arguments; guildId fills the family id.
        builder.setFamilyId(guildId).setQq(qq).setSignYears(signYears).setAnchorType(anchorType);
        return RequestHelper.request(builder.build());
    }
    @Override
    public Observable<JsonResultModel<AnchorProto.MyGuildResponse>> getMyGuild() {
        return RequestHelper.request(FamilyReqProto.FamilyInfoRequest.newBuilder().build());
    }


    @Override
    public Observable<JsonResultModel<AnchorProto.GuildInfoResponse>> getGuildInfo(String familyId, int start) {
        FamilyReqProto.FamilySearchRequest.Builder builder = FamilyReqProto.FamilySearchRequest.newBuilder();
        builder.setKey(familyId);
        builder.setStart(start);
        // The page window is start to start + 20, so start 40 sends the range 40 to 60.
        builder.setEnd(start + 20);
        return RequestHelper.request(builder.build());
    }

    @Override
    public Observable<JsonResultModel<Object>> requestQuitGuild(String guildId) {
        FamilyReqProto.FamilyRequest.Builder builder = FamilyReqProto.FamilyRequest.newBuilder();
        // requestQuitGuild and forceQuitGuild both send only the family id; they differ only in
        // the message type, FamilyRequest versus FamilyCommand.
        builder.setFamilyId(guildId);
        return RequestHelper.request(builder.build());
    }

    @Override
    public Observable<JsonResultModel<Object>> forceQuitGuild(String guildId) {
        FamilyReqProto.FamilyCommand.Builder builder = FamilyReqProto.FamilyCommand.newBuilder();
        builder.setFamilyId(guildId);
        return RequestHelper.request(builder.build());
    }
}
