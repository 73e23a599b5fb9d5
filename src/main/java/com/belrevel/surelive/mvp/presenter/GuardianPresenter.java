package com.belrevel.surelive.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.OnlineUserContract;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.SensitiveWordChecker;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.GuardianModel;
import com.belrevel.surelive.mvp.model.RoomGuardModel;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;
import com.belrevel.surelive.mvp.presenter.common.PayPresenter;
import com.belrevel.surelive.mvp.ui.sensitive.SensitiveWordFilter;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 守护Presenter
 */
public class GuardianPresenter extends BasePresenter<OnlineUserContract.OnlineUserModel, OnlineUserContract.OnlineUserView> {

    /**
     * userInfoModel and roomGuardModel are created on first use. payPresenter is created in the
     * constructor with the same view.
     */
    private CommonUserInfoModel userInfoModel;
    private RoomGuardModel roomGuardModel;
    private PayPresenter payPresenter;

    public GuardianPresenter(OnlineUserContract.OnlineUserView view) {
        super(new GuardianModel(), view);
        // Payment calls and activity results are forwarded to this PayPresenter.
        payPresenter = new PayPresenter(view);
    }

    /**
     * 拉取守护列表
     * @param page 加载页码(偏移行)
     */
    public void loadGuardList(String roomId, final int page) {
        // currentPage is the end offset, page + 10. For page 0 the range is 0 to 10.
        int currentPage = page + 10;
        mModel.getGuardianList(roomId, page, currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<GuardianProto.GuardianListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GuardianProto.GuardianListResponse> model) {
                        // Nothing is shown when the call fails or the body is empty.
                        if (model.isSuccess() && model.getData() != null) {
                            mView.onGuardianListLoaded(page, model.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取守护信息
     */
    public void loadRoomGuard(String anchorId) {
        if (roomGuardModel == null) {
            roomGuardModel = new RoomGuardModel();
        }
        roomGuardModel.getRoomGuard(anchorId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<GuardianProto.GuardianInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GuardianProto.GuardianInfo> model) {
                        if (model.isSuccess()) {
                            mView.onGuardianInfoLoaded(model.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 加载多个用户信息
     */
    public void loadUserInfos(String userId) {
        if (userInfoModel == null) {
            userInfoModel = new CommonUserInfoModel();
        }
        userInfoModel.getUserInfoList(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> model) {
                        if (model.getData() == null) {
                            return;
                        }
                        // Calls showUserInfo once per returned user, in response order. A null
                        // body shows nothing.
                        for (int i=0;i<model.getData().getListCount();i++) {
                            UserBaseVo userBaseVo = UserConvert.userInfo2UserBaseVo(model.getData().getList(i));
                            mView.onUserInfoLoaded(userBaseVo);
                        }
                    }
                });
    }

    /**
     * 获取守护信息
     */
    public void loadGuardInfo() {
        mModel.getGuardianInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<GuardianProto.GuardianInfoResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GuardianProto.GuardianInfoResponse> model) {
                        if (model.isSuccess()) {
                            mView.onGuardianInfoLoaded(model.getData());
                        }
                    }
                });
    }

    /**
     * 过滤敏感词
     * @param content 过滤的内容
     */
    public void checkSensitiveWords(final String content) {
        toObservable(content)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<Set<String>>>() {
                    @Override
                    public ObservableSource<Set<String>> apply(String text) throws Exception {
                        return SensitiveWordFilter.getSensitiveWord(text, 2);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<Set<String>>() {
                    @Override
                    public void onSuccess(Set<String> words) {
                        // An empty set means no sensitive words, so the content passes with 0 as
                        // the first argument.
                        if (words.size() == 0) {
                            mView.onEditNameFailed(0, content);
                        } else {
                            // 显示敏感词过滤文本
                            SensitiveWordChecker checker = new SensitiveWordChecker();
                            checker.check(words)
                                    .subscribe(new ResultObserver<SparseArray<Map<String, String>>>() {
                                        @Override
                                        public void onResult(SparseArray<Map<String, String>> sparseArray) {
                                            checkResult(sparseArray);
                                        }

                                        /**
                                         * 检测结果
                                         */
                                        public void checkResult(SparseArray<Map<String, String>> sparseArray) {
                                            // The check result arrives asynchronously, so the view
                                            // may already be gone.
                                            if (mView == null) {
                                                return;
                                            }
                                            // Only the first key of the result is read. Key 1
                                            // shows the words with the flag true, and any other
                                            // key with false. The map under that key is passed
                                            // along.
                                            int key = sparseArray.keyAt(0);
                                            Map<String, String> data = sparseArray.get(key);
                                            if (key == 1) {
                                                mView.onNameRejected(content, true, data);
                                            } else {
                                                mView.onNameRejected(content, false, data);
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 购买守护
     */
    public void purchaseGuard(String roomId) {
        mModel.queryByName(roomId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto.PullBlackResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto.PullBlackResponse> model) {
                        // Success calls onTokenExpired on the view. Failure goes to
                        // showErrorOrRetry with the server state.
                        if (model.isSuccess()) {
                            mView.onTokenExpired();
                        } else {
                            List<String> strParams = new ArrayList<>();
                            // A nonzero data value is passed as a message parameter. A zero value
                            // or a missing body gives no parameters.
                            if (model.getData() != null && model.getData().getData() != 0) {
                                strParams.add(String.valueOf(model.getData().getData()));
                            }
                            showErrorOrRetry(model.getState(), strParams);
                        }
                    }
                });
    }

    /**
     * 支付
     */
    public void pay(Activity activity, PayOrderParam orderParam) {
        if (payPresenter != null) {
            payPresenter.pay(activity, orderParam);
        }
    }

    /**
     * Activity results reach PayPresenter only through this forward.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (payPresenter != null) {
            payPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }
}
