package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * Holds the view and model interfaces for the profile editor.
 */
public class EditProfileContract {

    public interface EditProfileView extends BaseView {

        void showProfile(AnchorProto.AnchorCenterInfo resp);

        void showSaveResult(int resultCode);

        void showField(AnchorProto.AnchorInfoResponse response);

        void onSaveSuccess();
    }

    public interface EditProfileModel extends BaseModel2 {

        Observable<JsonResultModel<AnchorProto.AnchorCenterInfo>> loadProfile();

        Observable<JsonResultModel<Object>> updateAvatar(String avatar);

        /**
         * Both image arguments are Strings in the order avatar then cover, followed by configId
         * and tagId as ints.
         */
        Observable<JsonResultModel<Object>> updateProfile(String avatar, String cover, int configId, int tagId);

        /**
         * This is the only update call that returns data. The response feeds showField, while the
         * other updates return the untyped envelope.
         */
        Observable<JsonResultModel<AnchorProto.AnchorInfoResponse>> updateField(String key, int value);

        Observable<JsonResultModel<Object>> updateNickname(String field);
    }
}
