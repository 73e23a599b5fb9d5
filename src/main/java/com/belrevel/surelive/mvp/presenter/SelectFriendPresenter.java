/*
 * Builds the friend list for a picker. loadFriends fetches the friend ids and then their profiles;
 * showFriends turns each profile into a FriendUserInfo, sorts the list with
 * FriendHeaderComparator, writes it to the local friend database and hands it to the view. The
 * database write and the view update run side by side, so the view gets the sorted list without
 * waiting for the write. All requests go through the messageModel field rather than the base
 * model.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.FriendHeaderComparator;
import com.belrevel.surelive.SelectFriendContract;
import com.belrevel.surelive.FriendUserDbManager;
import com.belrevel.surelive.mvp.model.MessageModel;
import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;
import com.belrevel.surelive.ImageUrls;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectFriendPresenter extends BasePresenter<SelectFriendContract.Model, SelectFriendContract.View2> {

    MessageModel messageModel = new MessageModel();

    public SelectFriendPresenter(SelectFriendContract.View2 b) {
        super(b);
    }

    public void loadFriends() {
        ReportProtos.FriendListRequest.Builder builder = ReportProtos.FriendListRequest.newBuilder();
        builder.setType(3);
        messageModel.getFriendIds(builder.build())
                .flatMap(new Function<JsonResultModel<UserInfoProto.FriendIdList>, ObservableSource<JsonResultModel<UserInfoProto.RankInfo>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<UserInfoProto.RankInfo>> apply(JsonResultModel<UserInfoProto.FriendIdList> json) throws Exception {
                        // Only a successful id response leads to the profile request; a failed one
                        // becomes a ServerException carrying the response state, which reaches
                        // onFailure and so onLoadFailed.
                        if (json.isSuccess()) {
                            ReportProtos.UserInfoRequest.Builder builder1 = ReportProtos.UserInfoRequest.newBuilder();
                            // Null data or a null id list sends an empty id list instead of
                            // failing.
                            builder1.addAllUserIds((json.getData() == null || json.getData().getUserIdsList() == null) ? new ArrayList<String>() : json.getData().getUserIdsList())
                                    .setType(134218135L);
                            return messageModel.getUserInfos(builder1.build());
                        } else {
                            return Observable.error(new ServerException(json.getState()));
                        }
                    }
                })
                .compose(RxSchedulers.ioMain())
                .subscribe(new ApiObserver<JsonResultModel<UserInfoProto.RankInfo>>() {
                    @Override
                    public void onResult(JsonResultModel<UserInfoProto.RankInfo> rankInfoJsonResultModel) {
                        // The profile data goes to showFriends, which treats a null result as no
                        // friends.
                        showFriends(rankInfoJsonResultModel.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (view == null)
                            return;
                        view.onLoadFailed();
                    }
                });
    }

    private void showFriends(UserInfoProto.RankInfo rankInfoList) {
        List<UserInfoProto.UserInfo> friends;
        // Null data or a null list yields an empty friend list, which is still written to the
        // database and shown.
        if (rankInfoList != null && rankInfoList.getListList() != null) {
            friends = rankInfoList.getListList();
        } else {
            friends = new ArrayList<>();
        }

        List<FriendUserInfo> list = new ArrayList<FriendUserInfo>();
        for (int i = 0; i < friends.size(); i++) {
            UserInfoProto.UserInfo user = friends.get(i);
            FriendUserInfo friend = new FriendUserInfo();
            friend.setUserId(user.getUserId());
            friend.setUserName(StringUtils.orEmpty(user.getNickName()));
            friend.setSlogan(StringUtils.orEmpty(user.getSlogan()));
            friend.setPosition(user.getPosition());
            friend.setAge(user.getAge());
            friend.setSex(user.getSex());
            friend.setHeadUrl(ImageUrls.resolveLogoUrl(user));
            friend.setHeadFrameId(user.getHeadFrameId());
            friend.setRoomId(user.getRoomId());
            friend.setRoomStatus(user.getRoomStatus());
            // The header comes from messageModel.getHeader applied to the nickname, with a null
            // name turned into an empty one first; the finished list is then sorted with
            // FriendHeaderComparator.
            friend.setHeader(messageModel.getHeader(StringUtils.orEmpty(user.getNickName())));
            list.add(friend);
        }

        Collections.sort(list,new FriendHeaderComparator());

        // replaceAll swaps the stored friends for this list; its result is only logged.
        FriendUserDbManager.getInstance().replaceAll(list)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ApiObserver<List<FriendUserInfo>>() {
                    @Override
                    public void onResult(List<FriendUserInfo> friendUserInfos) {
                        Logger.debug("insertFriends--------------------------");
                    }
                });

        // The cast to ArrayList holds because list was created as one. A detached view skips the
        // update, while the database write still goes ahead.
        if (view != null)
            view.showFriends((ArrayList<FriendUserInfo>) list);
    }
}
