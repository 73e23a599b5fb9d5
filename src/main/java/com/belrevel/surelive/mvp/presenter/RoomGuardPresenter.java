/*
 * Drives the room guardian screen. checkGuardian fetches the current guardian info and then
 * branches: a guardian gets the guarded user's info and the task lists, and anyone else gets the
 * guardian list. The other methods add, remove or update a guardian and read guardian levels,
 * tasks and gifts from the config repository, each pushing its result to the view on the main
 * thread. The guardian and user-info models are created on first use and kept in fields. Several
 * callbacks act only when the response reports success, so a delivered but unsuccessful response
 * leaves the view unchanged.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.RoomGuardContract;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.mvp.model.GuardianModel;
import com.belrevel.surelive.mvp.model.RoomGuardModel;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianLevel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianTask;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoomGuardPresenter extends BasePresenter<RoomGuardContract.RoomGuardModel2, RoomGuardContract.RoomGuardView> {
    /**
     * Both helper models stay null until loadGuardianList or loadUserInfos first needs them.
     */
    private GuardianModel guardianModel;
    private CommonUserInfoModel userInfoModel;

    public RoomGuardPresenter(RoomGuardContract.RoomGuardView mView) {
        super(new RoomGuardModel(), mView);
    }

    public void checkGuardian(final String roomId) {
        mModel.getGuardianInfo(roomId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<GuardianProto.GuardianInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GuardianProto.GuardianInfo> data) {
                        // Nothing reaches the view, and no follow-up load starts, unless
                        // isSuccess() is true.
                        if (data.isSuccess()) {
                            GuardianProto.GuardianInfo info = data.getData();
                            mView.showGuardianInfo(info);
                            // The info is shown first; then a guardian gets the user list plus the
                            // task lists, while anyone else gets the guardian list for the room.
                            if (info.getIsGuardian()) {
                                // The same roomId is used as the id for the user-info lookup.
                                loadUserInfos(roomId);
                                loadGuardianTasks();
                            } else {
                                loadGuardianList(roomId);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void loadGuardianList(String roomId) {
        if (guardianModel == null) {
            guardianModel = new GuardianModel();
        }
        // The arguments 0 and 10 are fixed in this method, so it fetches only that one slice of
        // the guardian list.
        guardianModel.getGuardianList(roomId, 0, 10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<GuardianProto.GuardianListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GuardianProto.GuardianListResponse> data) {
                        if (data.isSuccess()) {
                            mView.showGuardianList(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void loadUserInfos(String uid) {
        if (userInfoModel == null) {
            userInfoModel = new CommonUserInfoModel();
        }
        userInfoModel.getUserInfoList(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> data) {
                        // Each user in the response is converted to a UserBaseVo and sent on its
                        // own, so showGuardedUser runs once per entry and not at all for an empty
                        // list.
                        for (int i = 0; i < data.getData().getListCount(); i++) {
                            UserBaseVo userBaseVo = UserConvert.userInfo2UserBaseVo(data.getData().getList(i));
                            mView.showGuardedUser(userBaseVo);
                        }
                    }
                });
    }

    public void removeGuardian(String uid) {
        mModel.removeGuardian(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> data) {
                        // A successful removal is reported to the view through onSignSuccess.
                        if (data.isSuccess()) {
                            mView.onSignSuccess();
                        }
                    }
                });
    }

    public void addGuardian(String roomId, String uid) {
        mModel.addGuardian(roomId, uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> data) {
                        // After an add succeeds, the view is asked to reload instead of this
                        // presenter refetching the data itself.
                        if (data.isSuccess()) {
                            mView.reloadGuardInfo();
                        }
                    }
                });
    }

    public void updateGuardianLevel(String roomId, String uid, int guardianLevel) {
        // guardianLevel is not sent with the request; it is only handed to onTaskAward once the
        // update reports success.
        mModel.updateGuardian(roomId, uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> data) {
                        if (data.isSuccess()) {
                            // 设置成功
                            mView.onTaskAward(guardianLevel);
                        }
                    }
                });
    }

    public void loadGuardianTasks() {
        ConfigRepository.getGuardianTasks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<GuardianTask>>() {
                    @Override
                    public void onSuccess(List<GuardianTask> data) {
                        // Tasks are split by type: type 1 goes to the daily list and every other
                        // type, for example 2 or 0, goes to the seven-day sign list. Null entries
                        // are skipped.
                        List<GuardianTask> daily = new ArrayList<>();
                        List<GuardianTask> sevenDay = new ArrayList<>();
                        // For a null or empty result, both lists stay empty and the view still
                        // receives two empty lists.
                        if (!ListUtils.isEmpty(data)) {
                            for (GuardianTask task: data) {
                                if (task == null) {
                                    continue;
                                }
                                if (task.getType() == 1) {
                                    daily.add(task);
                                } else {
                                    sevenDay.add(task);
                                }
                            }
                        }
                        mView.showTasks(daily);
                        mView.showSignTasks(sevenDay);
                    }
                });
    }

    public void loadGuardianLevel(final boolean isNext, final int level) {
        // This is a static config lookup, so no model field is needed.
        ConfigRepository.getGuardianLevel(level)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<GuardianLevel>() {
                    @Override
                    public void onSuccess(GuardianLevel data) {
                        mView.showGuardianLevel(isNext,data);
                        // A call with isNext false shows the given level, then makes one call for
                        // level + 1 with isNext true, which ends the chain. For example,
                        // loadGuardianLevel(false, 3) shows level 3 as current and then level 4 as
                        // next.
                        if (!isNext) {
                            loadGuardianLevel(true, level + 1);
                        }
                    }
                });
    }

    public void loadGift(final String id) {
        // The whole gift map is loaded and one entry is picked from it by id.
        ConfigRepository.getGiftMap()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<Map<String, GiftListEntity>>() {
                    @Override
                    public void onSuccess(Map<String, GiftListEntity> data) {
                        GiftListEntity giftListEntity = data.get(id);
                        // An id missing from the map gives null, and then the view is not called.
                        if (giftListEntity != null) {
                            mView.showLastGift(giftListEntity);
                        }
                    }
                });
    }

}
