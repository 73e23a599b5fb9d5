/*
 * Backs a search screen: keeps a per-user keyword history in UserSession, searches users and rooms
 * through SearchModel, loads room types from ConfigRepository and enters a live room through
 * EnterRoomModel. Each network call runs its subscription on the IO scheduler and delivers results
 * on the main thread. Most calls also register their Disposable with addDisposable, and room
 * search and room entry wrap the call with showLoading and hideLoading. The history is one
 * comma-joined string stored under "search_user_history" plus the current user id, so each user
 * has a separate history.
 */
package com.belrevel.surelive.mvp.presenter;

import android.text.TextUtils;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.SensitiveCheckProtos;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.SearchContract;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.mvp.model.SearchModel;
import com.belrevel.surelive.mvp.model.common.EnterRoomModel;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> {
    /**
     * Replaced with a new instance on every enterLiveRoom call, so it only ever refers to the
     * model of the most recent entry attempt.
     */
    private EnterRoomModel enterRoomModel;

    public SearchPresenter(SearchContract.View view) {
        super(new SearchModel(), view);
    }

    public void saveSearchHistory(String keyWord) {
        // An empty or null keyword is never stored.
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }

        String keySearchHistorys = UserSession.getString("search_user_history" + UserSession.getUserId());
        // With no stored history, the keyword alone becomes the whole stored value.
        if (TextUtils.isEmpty(keySearchHistorys)) {
            UserSession.putString("search_user_history" + UserSession.getUserId(), keyWord);
        } else {
            // Rebuilds the list so the new keyword comes first and any earlier copy of it is
            // dropped. For example, with "a,b,c" stored and keyword "b", the loop builds ",a,c"
            // and "b,a,c" is saved.
            List<String> data = getSearchHistory();
            keySearchHistorys = "";
            for (int i = 0; i < data.size(); i++) {
                String s = data.get(i);
                if (!keyWord.equals(s)) {
                    keySearchHistorys = keySearchHistorys + "," + s;
                }
            }
            UserSession.putString("search_user_history" + UserSession.getUserId(), keyWord + keySearchHistorys);
        }
    }

    public void loadRoomTypes() {
        // Unlike the other requests here, this subscription is not passed to addDisposable.
        ConfigRepository.getRoomTypes().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<RoomType>>() {

                    @Override
                    public void onSuccess(List<RoomType> data) {
                        view.showRoomTypes(data);
                    }
                });
    }

    public List<String> getSearchHistory() {
        String keySearchHistorys = UserSession.getString("search_user_history" + UserSession.getUserId());
        List<String> data = new ArrayList<>();
        // A value with no comma is a single entry; with commas it is split, and empty pieces are
        // skipped. A null or empty stored value yields an empty list.
        if (!TextUtils.isEmpty(keySearchHistorys) && keySearchHistorys.contains(",")) {
            String[] strArry = keySearchHistorys.split(",");
            for (String s : strArry) {
                if (!TextUtils.isEmpty(s)) {
                    data.add(s);
                }
            }
        } else if (!TextUtils.isEmpty(keySearchHistorys)) {
            data.add(keySearchHistorys);
        }
        return data;
    }

    public void clearSearchHistory() {
        // Writes null under the same per-user key that saveSearchHistory and getSearchHistory use.
        UserSession.putString("search_user_history" + UserSession.getUserId(), null);
    }

    public void searchByKeyword(String key, int start, int size, String rqtId) {

        SensitiveCheckProtos.SearchRequest.Builder requestBuilder = SensitiveCheckProtos.SearchRequest.newBuilder();
        // The size argument is stored in the request's end field exactly as given, not added to
        // start.
        requestBuilder.setKeyword(key)
                .setStart(start)
                .setEnd(size);
        model.searchUsers(requestBuilder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        bindDisposable((Disposable) o);
                    }

                    public void bindDisposable(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.SearchUserResponse>>() {

                    @Override
                    public void onSuccess(JsonResultModel<UserProto.SearchUserResponse> data) {
                        view.showSearchUsers(data.getData());
                    }
                });
    }

    public void searchRoomsByType(String key, String typeId, int category) {
        model.searchRooms(key, typeId, category)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        bindDisposable((Disposable) o);
                    }

                    public void bindDisposable(Disposable disposable) throws Exception {
                        // showLoading runs when the chain is subscribed, before any result, and is
                        // paired with hideLoading in both onSuccess and onError.
                        view.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<RoomInfoEntity>>() {
                    @Override
                    public void onSuccess(List<RoomInfoEntity> data) {
                        view.showRooms(data);
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may already be gone when an error arrives, so it is
                        // null-checked before the base error handling runs.
                        if (view != null) {
                            view.hideLoading();
                        }
                        super.onError(e);
                    }
                });
    }

    public void enterLiveRoom(String roomId, String rqtId) {
        enterRoomModel = new EnterRoomModel();
        enterRoomModel.enterLiveRoom(roomId, rqtId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        bindDisposable((Disposable) o);
                    }

                    public void bindDisposable(Disposable disposable) throws Exception {
                        view.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {

                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> data) {
                        view.hideLoading();
                        view.onEnterRoomSuccess(data.getData());
                    }

                    @Override
                    public void handleError(int code, String msg) {
                        // Only the handled rejection codes are turned into view callbacks. -15 and
                        // 15 both report the captured roomId as rejected, and every other code
                        // goes to ResponseSubscriber's own handleError after loading is hidden.
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        if (code == -15) {
                            view.onEnterRoomRejected(roomId);
                        } else if (code == 15) {
                            view.onEnterRoomRejected(roomId);
                        } else {
                            super.handleError(code, msg);
                        }
                    }
                });
    }


}
