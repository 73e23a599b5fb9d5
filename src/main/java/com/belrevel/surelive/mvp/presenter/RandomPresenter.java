/*
 * Finds users for a random match in two chained requests. It asks RoomModel for room info with an
 * empty request; on success it asks for the room's users by the returned ids, and the resulting
 * user list goes to the view. A failed first response becomes a ServerException carrying its
 * state, so the second call is skipped and the error reaches the subscriber. The constructor
 * passes no model to the base class, and each call builds a fresh RoomModel.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.LiveProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.RandomContract;
import com.belrevel.surelive.mvp.model.RoomModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.List;

public class RandomPresenter extends BasePresenter<RandomContract.RandomModel,RandomContract.RandomView> {

    public RandomPresenter(RandomContract.RandomView randomView) {
        super(randomView);
    }

    public void matchRandomUser() {
        // The request is built without setting any fields.
        LiveProto.RoomInfoRequest.Builder builder =  LiveProto.RoomInfoRequest.newBuilder();
        // final so the flatMap function can reuse this same instance for the second request.
        final RoomModel roomModel=new RoomModel();
        LiveProto.RoomInfoRequest request=builder.build();
        roomModel.getRoomInfo(request)
                .flatMap(new Function<JsonResultModel<RoomProto.RoomUserIdsResponse>, ObservableSource<JsonResultModel<UserProto.UserListResponse>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<UserProto.UserListResponse>> apply(JsonResultModel<RoomProto.RoomUserIdsResponse> roomUserIdsResponseJsonResultModel) throws Exception {
                        if (roomUserIdsResponseJsonResultModel.isSuccess()) {
                            // getData is read only after isSuccess holds, and every returned id is
                            // copied into the users request.
                            List<String> userList = roomUserIdsResponseJsonResultModel.getData().getUserIdsList();
                            ChatProto.RoomUsersRequest.Builder builder1 = ChatProto.RoomUsersRequest.newBuilder();
                            builder1.addAllUserIds(userList);
                            builder1.setType(134217751L);
                            ChatProto.RoomUsersRequest request=builder1.build();
                            return roomModel.getRoomUsers(request);
                        } else {
                            return Observable.error(new ServerException(roomUserIdsResponseJsonResultModel.getState()));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> userListResponseJsonResultModel) {
                        // The final response's data is passed as is, with no isSuccess or null
                        // check.
                        mView.showRandomUsers(userListResponseJsonResultModel.getData());
                    }
                });
    }
}
