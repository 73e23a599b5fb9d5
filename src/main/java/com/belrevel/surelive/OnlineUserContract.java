/*
 * Declares the guardian and online user contract. OnlineUserModel returns guardian info, guardian
 * list and name query results as JsonResultModel envelopes. Every callback declared in
 * OnlineUserView is a default method with an empty body, so calling one that an implementation
 * does not override does nothing.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import io.reactivex.Observable;

import java.util.Map;

public class OnlineUserContract {

    /**
     * Implementations must also supply the PayOrderContract.ViewCallback methods. The guard
     * screens (GuardMeFragment, GuardianFragment) fill in the callbacks they use; the others keep
     * the empty defaults.
     */
    public interface OnlineUserView extends BaseView, PayOrderContract.ViewCallback {

        default void onGuardianListLoaded(int activityMode, GuardianProto.GuardianListResponse response) {
        }

        /**
         * The name passed the sensitive-word check (code 0) and can be saved.
         */
        default void onEditNameFailed(int activityMode, String errorInfo) {
        }

        /**
         * onGuardianInfoLoaded is overloaded: one form takes the whole GuardianInfoResponse and
         * the other a single GuardianInfo. Passing a literal null is therefore ambiguous at the
         * call site without a cast.
         */
        default void onGuardianInfoLoaded(GuardianProto.GuardianInfoResponse guardianInfo) {
        }

        default void onGuardianInfoLoaded(GuardianProto.GuardianInfo guardianInfo) {
        }

        default void onGuardianInfoReceived(GuardianProto.GuardianInfo guardianInfo) {
        }

        default void onPrivilegeLoaded(GuardianProto.GuardianInfoResponse guardianInfo) {
        }

        default void onUserInfoLoaded(UserBaseVo userBaseVo) {
        }

        /**
         * onNameRejected and onEventReceived share one signature: a user id, a pair flag and a map
         * of user statuses keyed by String.
         */
        default void onNameRejected(String userid, boolean isPair, Map<String,String> userStatus) {
        }

        default void onEventReceived(String userid, boolean isPair, Map<String,String> userStatus) {
        }

        default void onTokenExpired() {
        }
    }

    public interface OnlineUserModel extends BaseModel2 {

        Observable<JsonResultModel<GuardianProto.GuardianInfoResponse>> getGuardianInfo();

        Observable<JsonResultModel<GuardianProto.GuardianListResponse>> getGuardianList(String userId,int id,int position);

        Observable<JsonResultModel<RedEnvelopeProto.PullBlackResponse>> queryByName(String userId);
    }
}
