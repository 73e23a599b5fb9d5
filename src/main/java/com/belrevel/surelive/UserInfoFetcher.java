/*
 * Fetches one user's record through CommonUserInfoModel, emits the first UserInfo3 of the returned
 * list and then completes. Before the request, the caller's flags are widened to a long mask with
 * the three lowest bits set.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class UserInfoFetcher {

    /**
     * Fetch user information and detail
     */
    public static Observable<UserProto.UserInfo3> fetchUserInfo(final String userId, int flags) {

        // OR with 7 forces bits 0 to 2 on whatever the caller passes: flags 8 gives mask 15 and
        // flags 0 gives 7. A negative int is sign-extended when widened, so its upper bits are all
        // set.
        final long mask = flags | 7L;

        return Observable.create(new ObservableOnSubscribe<UserProto.UserInfo3>() {
            @Override
            public void subscribe(final ObservableEmitter<UserProto.UserInfo3> emitter) throws Exception {

                CommonUserInfoModel commonUserInfoModel = new CommonUserInfoModel();

                commonUserInfoModel.getUserInfo(userId, mask).subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> userListResponseJsonResultModel) {

                        // Only the first user of the list is used; missing data or an empty list
                        // yields null, and the stream then completes without emitting an item.
                        final UserProto.UserInfo3 info = (userListResponseJsonResultModel.getData() != null &&
                                userListResponseJsonResultModel.getData().getListList() != null &&
                                !userListResponseJsonResultModel.getData().getListList().isEmpty()) ?
                                userListResponseJsonResultModel.getData().getList(0) : null;

                        if (info != null) {
                            emitter.onNext(info);
                        }
                        emitter.onComplete();
                    }
                });
            }
        });
    }
}
