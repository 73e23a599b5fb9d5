package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Holds the view and model interfaces for the online user screen.
 */
public class OnlineUserContract {

    /**
     * Implementations must also supply the PayOrderContract.ViewCallback methods.
     */
    public interface OnlineUserView extends BaseView, PayOrderContract.ViewCallback {

        void showGuardianList(int activityMode, GuardianProto.GuardianListResponse response);

        /**
         * activityMode is passed again with the error, so the view can tell which list failed.
         */
        void showStatus(int activityMode, String errorInfo);

        void showGuardianInfo(GuardianProto.GuardianInfoResponse guardianInfo);

        void showGuardianDetail(GuardianProto.GuardianInfo guardianInfo);

        void showUser(UserBaseVo userBaseVo);

        /**
         * The status arrives as a String-to-String map with no key set fixed by the signature.
         */
        void showUserStatus(String userid, boolean isPair, Map<String,String> userStatus);

        void onTokenExpired();
    }

    public interface OnlineUserModel extends BaseModel2 {

        Observable<JsonResultModel<GuardianProto.GuardianInfoResponse>> loadGuardianInfo();

        /**
         * The user ID is a String and is followed by two ints, id and position, whose swap would
         * still compile.
         */
        Observable<JsonResultModel<GuardianProto.GuardianListResponse>> loadOnlineUsers(String userId,int id,int position);

        Observable<JsonResultModel<CmdResultProto.PullBlackResponse>> loadBlackList(String userId);
    }
}
