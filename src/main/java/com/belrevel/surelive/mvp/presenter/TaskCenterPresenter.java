/*
 * Drives the task center: wallet info, the sign-in list, the task list, signing in, reward
 * dialogs, entering a live room and delayed task progress reports. Most network calls run on the
 * io scheduler and deliver on the main thread, showing loading on subscribe and hiding it in
 * success or failure callbacks. signIn reloads the wallet and sign list after success. showReward
 * chains a second request for tips before opening the reward view.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomCallbacks;
import com.belrevel.surelive.TaskCenterContract;
import com.belrevel.surelive.TaskDrawProto;
import com.belrevel.surelive.TaskProto;
import com.belrevel.surelive.TaskRewardProto;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.app.ApiSubscriber;
import com.belrevel.surelive.mvp.model.MainModel;
import com.belrevel.surelive.mvp.model.SignIconProvider;
import com.belrevel.surelive.mvp.model.TaskModel;
import com.belrevel.surelive.mvp.model.common.CommonModel;
import com.belrevel.surelive.mvp.model.common.EnterRoomModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.RandomMatchingTip;
import com.belrevel.surelive.mvp.model.entity.staticentity.SignEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.TaskEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 *个人中心任务
 *
 */

public class TaskCenterPresenter extends BasePresenter<TaskModel, TaskCenterContract.TaskCenterView>
{

    /**
     * Supplies the sign-in list and the sign-in request; it is created once in the constructor.
     */
    SignIconProvider signModel;

    public TaskCenterPresenter(TaskCenterContract.TaskCenterView rootView)
    {
        super(new TaskModel(), rootView);
        signModel = new SignIconProvider();
    }

    /**
     * Fetches wallet data through MainModel with an empty TaskListRequest and passes it to
     * updateWallet.
     */
    public void loadUserInfo()
    {
        TaskProto.TaskListRequest.Builder builder = TaskProto.TaskListRequest.newBuilder();
        //个人钱包金钱和积分
        MainModel mainModel = new MainModel();
        mainModel.getUserInfo(builder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<JsonResultModel<TaskRewardProto.WalletInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<TaskRewardProto.WalletInfo> response)
                    {
                        mRootView.updateWallet(response.getData());
                    }
                });
    }

    /**
     * Shows loading and hides it once the sign list arrives, which also closes the loading that a
     * successful signIn opens.
     */
    public void loadSignList()
    {
        mRootView.showLoading();
        signModel.loadSignList(new SignIconProvider.SignListCallback() {
            @Override
            public void onSignsLoaded(List<SignEntity> data)
            {
                mRootView.showSignList(data);
                mRootView.hideLoading();
            }
        });
    }

    public void loadTaskList()
    {
        mModel.loadTasks(new TaskModel.TaskListCallback()
        {
            @Override
            public void onTasksLoaded(List<TaskEntity> taskEntities)
            {
                mRootView.showTaskList(taskEntities);
            }
        });
    }

    // sign in
    public void signIn(final String type)
    {
        // On success the wallet and sign list are reloaded and a toast confirms the sign-in. The
        // loading opened here is closed by the hideLoading in loadSignList's callback.
        signModel.signIn()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<JsonResultModel<RoomCallbacks.SignInResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomCallbacks.SignInResponse> response)
                    {
                        loadUserInfo();
                        loadSignList();
                        ToastUtil.show("签到成功");
                    }
                });
    }

    public void showReward(final int rewardType, final String rewardWord, final String rewardImg)
    {
        // Loads stranger tasks, and on success loads matching tips, picks one at random and opens
        // the reward view with both. Each failure path hides loading before the default failure
        // handling.
        mModel.getStrangerTasks()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<JsonResultModel<TaskDrawProto.TaskListResponse2>>() {
                    @Override
                    public void onSuccess(final JsonResultModel<TaskDrawProto.TaskListResponse2> drawModel)
                    {
                        new CommonModel()
                                .getMatchingTips()
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(@NonNull Disposable disposable) throws Exception {
                                        addDisposable(disposable);
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApiSubscriber<List<RandomMatchingTip>>() {
                                    @Override
                                    public void onSuccess(List<RandomMatchingTip> randomMatchingTips)
                                    {
                                        String tips = "";
                                        if (randomMatchingTips != null && randomMatchingTips.size() > 0)
                                        {
                                            // The tip is chosen uniformly: with four tips the
                                            // index is 0 to 3, and a null or empty list leaves the
                                            // tip as an empty string.
                                            int index = new Random().nextInt(randomMatchingTips.size());
                                            tips = randomMatchingTips.get(index).getTips();

                                        }
                                        mRootView.hideLoading();
                                        // drawModel comes from the outer callback, which is why
                                        // that parameter is declared final.
                                        mRootView.openTarget(rewardType, drawModel.getData().getData(), rewardWord, rewardImg, tips);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String errorMessage)
                                    {
                                        mRootView.hideLoading();
                                        super.onFailure(errorCode, errorMessage);
                                    }
                                });
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage)
                    {
                        mRootView.hideLoading();
                        super.onFailure(errorCode, errorMessage);
                    }
                });
    }

    public void showTaskReward(final int rewardType, final String rewardWord, final String rewardImg)
    {
        // Works like showReward, but loads the default tasks and opens the reward view with an
        // empty tip.
        mModel.getDefaultTasks()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<JsonResultModel<TaskDrawProto.TaskListResponse2>>() {
                    @Override
                    public void onSuccess(JsonResultModel<TaskDrawProto.TaskListResponse2> drawModel)
                    {
                        mRootView.hideLoading();
                        mRootView.openTarget(rewardType, drawModel.getData().getData(), rewardWord, rewardImg, "");
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage)
                    {
                        mRootView.hideLoading();
                        super.onFailure(errorCode, errorMessage);
                    }
                });
    }

    public void enterRoom(final String liveId, String liveType, final boolean show, final String rewardWord, final String rewardImg)
    {
        // Enters a live room and, on success, opens it with the show flag and the reward text and
        // image.
        new EnterRoomModel()
                .enterLiveRoom(liveId, liveType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mRootView.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> response) {
                        mRootView.hideLoading();
                        mRootView.openLiveRoom(response.getData(), show, rewardWord, rewardImg);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage)
                    {
                        if (mRootView == null)
                            return;
                        // Error code -15 is handled here by hiding loading and passing liveId to
                        // showMessage; every other code gets ApiSubscriber's default handling. A
                        // null view drops the failure.
                        if (errorCode == -15)
                        {
                            mRootView.hideLoading();
                            mRootView.showMessage(liveId);
                        }
                        else
                        {
                            super.onFailure(errorCode, errorMessage);
                        }
                    }

                });
    }


    public void reportTaskAction(final String action)
    {
        // The report is sent 700 milliseconds later, and its result is ignored. The timer
        // subscription is registered with addDisposable, so disposing it before it fires skips the
        // report.
        Observable.timer(700, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // A fresh TaskModel is made for each report rather than reusing mModel.
                        TaskModel taskModel = new TaskModel();
                        taskModel.reportTaskProgress(action)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApiSubscriber<JsonResultModel<Object>>() {
                                    @Override
                                    public void onSuccess(JsonResultModel<Object> Object) {

                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
