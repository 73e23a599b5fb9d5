/*
 * Loads the user's friends through two chained requests and stores them locally. loadFriends asks
 * for friend ids with a type-3 MessageRequest, then flatMaps into a batch profile request for
 * those ids. insertFriends turns each profile into a FriendUserInfo with a header from the model,
 * sorts the list, replaces the stored friends through FriendUserDbManager and shows the same list.
 * A failed profile result, or an error reaching handleError, reports onLoadError to the view.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.CountryContract;
import com.belrevel.surelive.FriendHeaderComparator;
import com.belrevel.surelive.FriendUserDbManager;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.MessageModel;
import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessagePresenter extends BasePresenter<CountryContract.CountryModel, CountryContract.CountryView> {
   public MessagePresenter(CountryContract.CountryView view) {
       super(new MessageModel(), view);
   }

    public void loadFriends() {
        ChatProto.MessageRequest.Builder requestBuilder = ChatProto.MessageRequest.newBuilder();
        requestBuilder.setType(3);
        mModel.getFriendIds(requestBuilder.build())
                 .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .flatMap(new Function<JsonResultModel<UserProto.FriendIdsResponse>, ObservableSource<JsonResultModel<UserProto.UserListResponse>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<UserProto.UserListResponse>> apply(JsonResultModel<UserProto.FriendIdsResponse> model) throws Exception {
                        return loadFriendUsers(model);
                    }

                    public ObservableSource<JsonResultModel<UserProto.UserListResponse>> loadFriendUsers(JsonResultModel<UserProto.FriendIdsResponse> model) throws Exception {
                        // A failed id result becomes an Observable error, so the profile request
                        // is never made and the chain ends on the subscriber's error path.
                        if (!model.isSuccess()) {
                            return Observable.error(new ServerException(model.getState()));
                        }
                        ChatProto.RoomUsersRequest.Builder requestBuilder = ChatProto.RoomUsersRequest.newBuilder();
                        // Null data or a null id list still sends a profile request, with no ids.
                        requestBuilder.addAllUserIds((model.getData() == null || model.getData().getUserIdsList() == null)?new ArrayList<String>():model.getData().getUserIdsList())
                                        .setType(134218135L);
                       return mModel.getRoomUsers(requestBuilder.build());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>(){

                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> model) {
                        // The profile response carries its own success flag; a failure here is
                        // reported the same way as an error.
                        if (!model.isSuccess()) {
                            if (mView != null) {
                                mView.onLoadError();
                            }
                            return;
                        }
                        insertFriends(model.getData());
                    }

                    // Overrides ResponseSubscriber's error hook; with no view attached the error
                    // is dropped.
                    @Override
                    public void handleError(int errorCode, String msg) {
                        if (mView == null) {
                            return;
                        }
                        mView.onLoadError();
                    }
                });
    }

    private void insertFriends(UserProto.UserListResponse userList){
        List<UserProto.UserInfo3> userInfo3s = new ArrayList<>();
        // A null response or list yields an empty friend list, which still replaces the stored
        // friends.
        if (userList != null && userList.getListList() != null) {
            userInfo3s = userList.getListList();
        }
        ArrayList<FriendUserInfo> friendUserInfos = new ArrayList<>();
        for (int i = 0; i < userInfo3s.size(); i++) {
            UserProto.UserInfo3 userInfo = userInfo3s.get(i);
            FriendUserInfo friendUserInfo = new FriendUserInfo();
            friendUserInfo.setUserId(userInfo.getUserId());
            // orEmpty keeps a null nickname or slogan out of the entity, and the header is
            // computed from the same non-null nickname.
            friendUserInfo.setUserName(StringUtils.orEmpty(userInfo.getNickName()));
            friendUserInfo.setSlogan(StringUtils.orEmpty(userInfo.getSlogan()));
            friendUserInfo.setPosition(userInfo.getPosition());
            friendUserInfo.setAge(userInfo.getAge());
            friendUserInfo.setSex(userInfo.getSex());
            // The head URL is resolved from the whole profile by ImageUrls rather than copied from
            // a single field.
            friendUserInfo.setHeadUrl(ImageUrls.resolveLogoUrl(userInfo));
            friendUserInfo.setHeadFrameId(userInfo.getHeadFrameId());
            friendUserInfo.setRoomId(userInfo.getRoomId());
            friendUserInfo.setRoomStatus(userInfo.getRoomStatus());

            String header = mModel.getHeader(StringUtils.orEmpty(userInfo.getNickName()));
            friendUserInfo.setHeader(header);
            friendUserInfos.add(friendUserInfo);
        }
        // Sorted before both the database write and the view call, so the stored and displayed
        // orders match.
        Collections.sort(friendUserInfos, new FriendHeaderComparator());
        // The view below is updated without waiting for this write's result; the write's success
        // only logs.
        FriendUserDbManager.getInstance().replaceAll(friendUserInfos).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<List<FriendUserInfo>>() {
            @Override
            public void onSuccess(List<FriendUserInfo> list) {
                Logger.debug("insertFriends--------------------------");
            }
        });

        if (mView != null) {
            mView.showFriends(friendUserInfos);
        }
    }
}
