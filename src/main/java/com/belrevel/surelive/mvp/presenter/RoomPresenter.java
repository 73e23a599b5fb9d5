/*
 * Feeds the live-room lobby with rank lists, room lists by tag, type and page, recommended and hot
 * rooms, room types, banners and the users in a room. It also decodes a looping WebP animation
 * from app assets. Each method subscribes once and hands its result to the view. Most move
 * delivery to the main thread first, but loadRoomsByType, loadHotRooms and sendRoomRequest's
 * sibling loaders without observeOn deliver on whatever thread their observable emits on.
 * loadRoomList reroutes type -1 to the recommended rooms, and loadRoomUserInfo chains two
 * requests, from user ids to the user list.
 */
package com.belrevel.surelive.mvp.presenter;

import android.content.res.AssetManager;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.LiveProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.LoveBellContract;
import com.belrevel.surelive.mvp.model.RoomModel;
import com.belrevel.surelive.mvp.model.entity.room.LiveRankInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.List;

public class RoomPresenter extends BasePresenter<LoveBellContract.RoomModel2, LoveBellContract.LoveBellView> {
    public RoomPresenter(LoveBellContract.LoveBellView mView) {
        super(new RoomModel(), mView);

    }


    /**
     * Both rank loaders send their result through showRankList, so the view cannot tell which
     * source produced it.
     */
    public void loadRankList() {
        mModel.getRankList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<List<LiveRankInfoEntity>>>() {
                    @Override
                    public void onSuccess(List<List<LiveRankInfoEntity>> data) {
                        mView.showRankList(data);
                    }
                });
    }
    public void loadRankListAlt() {
        mModel.getRankListAlt()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<List<LiveRankInfoEntity>>>() {
                    @Override
                    public void onSuccess(List<List<LiveRankInfoEntity>> data) {
                        mView.showRankList(data);
                    }
                });
    }

    public void loadRoomList(String tag, final int type,int page) {
        Logger.e("获取房间列表" + page);
        // Type -1 goes to the recommended-rooms request and ignores tag and page; for example,
        // loadRoomList("x", -1, 2) ends up in loadRecommendedRooms with page 2 unused.
        if (type == -1) {
            loadRecommendedRooms();
            return;
        }
        mModel.getRoomList(tag, type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<RoomInfoEntity>>() {
                    @Override
                    public void onSuccess(List<RoomInfoEntity> data) {
                        if (mView == null) {
                            return;
                        }
                        mView.showRoomList(data);
                    }
                    @Override
                    public void handleError(int errno, String msg) {
                        // The base error handling runs first, and then the view is switched to its
                        // error state if it is still attached.
                        super.handleError(errno, msg);
                        if (mView == null) {
                            return;
                        }
                        mView.showRoomListError();
                    }
                });
    }

    /** A room type's page: its first rooms. */
    public void loadRoomData(int type) {
        // The current user's id is passed as the tag argument.
        loadRoomList(UserSession.getUserId(), type, 0);
    }

    private void loadRecommendedRooms() {
        mModel.getRecommendedRooms()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<RoomInfoEntity>>() {
                    @Override
                    public void onSuccess(List<RoomInfoEntity> data) {
                        if (mView == null) {
                            return;
                        }
                        mView.showRoomList(data);
                    }

                    @Override
                    public void handleError(int errno, String msg) {
                        // Unlike loadRoomList, this override does not call super.handleError, so
                        // the view's error state is the only reaction.
                        if (mView == null) {
                            return;
                        }
                        mView.showRoomListError();
                    }
                });
    }

    public void loadRoomsByType(int t) {
        // There is no subscribeOn or observeOn, so the callback runs on whatever thread the
        // model's observable emits on.
        mModel.getRoomsByType(t)
                .subscribe(new ResponseSubscriber<List<RoomInfoEntity>>() {
                    @Override
                    public void onSuccess(List<RoomInfoEntity> data) {
                        if (mView == null) {
                            return;
                        }
                        mView.showTypeRooms(data);
                    }
                });
    }

    public void loadHotRooms() {
        // This shares showTypeRooms with loadRoomsByType, so the view shows hot rooms through the
        // same callback.
        mModel.getHotRooms()
                .subscribe(new ResponseSubscriber<List<RoomInfoEntity>>() {
                    @Override
                    public void onSuccess(List<RoomInfoEntity> data) {
                        if (mView == null) {
                            return;
                        }
                        mView.showTypeRooms(data);
                    }
                });
    }

    public void loadRoomUserInfo() {
        // No fields are set on this builder before the room's user ids are requested.
        LiveProto.RoomInfoRequest.Builder builder = LiveProto.RoomInfoRequest.newBuilder();
        mModel.getRoomUserIds(builder.build())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<JsonResultModel<RoomProto.RoomUserIdsResponse>, ObservableSource<JsonResultModel<UserProto.UserListResponse>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<UserProto.UserListResponse>> apply(JsonResultModel<RoomProto.RoomUserIdsResponse> data) throws Exception {
                        // In the second step of the chain, the ids from the first response become
                        // the body of the user-list request, and flatMap subscribes to it, so the
                        // view only sees the user list, never the id list.
                        List<String> ids = data.getData().getUserIdsList();
                        ChatProto.RoomUsersRequest.Builder builder = ChatProto.RoomUsersRequest.newBuilder();
                        builder.addAllUserIds(ids);
                        // The request type is fixed to this constant value.
                        builder.setType(134217751L);
                        return mModel.getUserList(builder.build());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> data) {
                        mView.showRoomUsers(data.getData());
                    }
                });
    }

    public void loadRoomTypes() {
        mModel.getRoomTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<RoomType>>() {
                    @Override
                    public void onSuccess(List<RoomType> data) {
                        mView.showRoomTypes(data);
                    }
                });
    }

    public void loadBanners() {
        mModel.getBanners()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<RoomBanner>>() {
                    @Override
                    public void onSuccess(List<RoomBanner> data) {
                        mView.showBanners(data);
                    }
                });
    }

    public void sendRoomRequest(int type) {
        mModel.sendRoomRequest(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onResult(Object data) {
                        // The untyped result is cast to JsonResultModel<Object> before it is
                        // passed to handleResult.
                        handleResult((JsonResultModel<Object>)data);
                    }

                    public void handleResult(JsonResultModel<Object> model) {

                    }
                });
    }

    public void loadWebpAnimation(AssetManager assetManager, final String path) {
        // The chain starts from the AssetManager itself, so the file open and the decode inside
        // map run on the io scheduler, off the main thread.
        Observable.just(assetManager)
                .subscribeOn(Schedulers.io())
                .map(new Function<AssetManager, WebpSequenceDrawable>() {
                    @Override
                    public WebpSequenceDrawable apply(AssetManager assetManager) throws Exception {
                        InputStream in = assetManager.open(path);
                        FrameSequence sequence;
                        // The stream is closed in finally whether decoding succeeds or throws, and
                        // an exception from a failed decode still travels down the stream as an
                        // error.
                        try {
                            sequence = FrameSequence.decodeStream(in);
                        } finally {
                            in.close();
                        }

                        WebpSequenceDrawable drawable = new WebpSequenceDrawable(sequence);

                        drawable.setLoopCount(-1);
                        drawable.setLoopBehavior(1);
                        return drawable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<WebpSequenceDrawable>() {
                    @Override
                    public void onSuccess(WebpSequenceDrawable drawable) {
                        // The decoded drawable reaches the view on the main thread.
                        mView.showWebpAnimation(drawable);
                    }
                });
    }
}
