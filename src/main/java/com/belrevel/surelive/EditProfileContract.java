package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * Holds the view and model interfaces for the profile editor.
 */
public class EditProfileContract {

    public interface EditProfileView extends BaseView {

        void showGuildInfo(AnchorProto.GuildInfoResponse resp);

        void onQuitError(int resultCode);

        void showMyGuild(AnchorProto.MyGuildResponse response);

        void onSaveSuccess();
    }

    public interface EditProfileModel extends BaseModel2 {

        Observable<JsonResultModel<AnchorProto.MyGuildResponse>> getMyGuild();

        Observable<JsonResultModel<Object>> forceQuitGuild(String guildId);

        /**
         * Asks to sign with the guild: its id, then the applicant's QQ, the years to sign for and the
         * anchor type (a FamilyApplyRequest).
         */
        Observable<JsonResultModel<Object>> applyToFamily(String guildId, String qq, int signYears, int anchorType);

        /**
         * This is the only update call that returns data. The response feeds showGuildInfo, while the
         * other updates return the untyped envelope.
         */
        Observable<JsonResultModel<AnchorProto.GuildInfoResponse>> getGuildInfo(String guildId, int type);

        Observable<JsonResultModel<Object>> requestQuitGuild(String guildId);
    }
}
