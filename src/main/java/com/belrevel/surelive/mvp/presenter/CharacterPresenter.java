/*
 * Backs a screen that runs a random character test, loads a center command, enters a live room and
 * shows an animated petal background. No model is passed to the base class; each method builds a
 * fresh model object, subscribes to it and forwards the outcome to the view on the main thread.
 * None of these subscriptions go through addDisposable. Several handlers check mView for null
 * before using it.
 */
package com.belrevel.surelive.mvp.presenter;

import android.content.res.AssetManager;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.text.TextUtils;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.EventReporter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.WebpGiftContract;
import com.belrevel.surelive.mvp.model.CenterCmdModel;
import com.belrevel.surelive.mvp.model.MyModel;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;
import com.belrevel.surelive.mvp.model.common.EnterRoomModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.Random;

public class CharacterPresenter extends BasePresenter<WebpGiftContract.WebpGiftModel, WebpGiftContract.WebpGiftView> {
    /**
     * Labels, label string ids and result string ids are parallel arrays: one random index selects
     * an entry from all three, so they must keep the same length and order.
     */
    private final String[] labels = {"A", "B", "C", "D"};
    private final int[] labelResIds = {
            R.string.character_test_label_A,
            R.string.character_test_label_B,
            R.string.character_test_label_C,
            R.string.character_test_label_D
    };
    private final int[] resultResIds = {
            R.string.character_test_result_A,
            R.string.character_test_result_B,
            R.string.character_test_result_C,
            R.string.character_test_result_D,
    };

    public CharacterPresenter(WebpGiftContract.WebpGiftView view) {
        super(view);
    }

    /**
     * Fetches the current user's character list; a missing or empty list, or any error, dismisses
     * the view instead of showing a result.
     */
    public void randomCharacterTest() {
        mView.showLoading();
        new CommonUserInfoModel()
                .fetchUserInfoList(UserSession.getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.CharacterListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.CharacterListResponse> model) {
                        if (model.getData() == null || (model.getData().getListList() == null || model.getData().getListList().size() == 0)) {
                            mView.onDismiss();
                        } else {
                            UserProto.UserInfo2 localUser = model.getData().getList(0);
                            // nextInt(4) yields 0 to 3. For example, 2 picks "C",
                            // character_test_label_C and character_test_result_C, and "C" is then
                            // sent as the new status.
                            int index = new Random().nextInt(labels.length);
                            mView.showCharacter(localUser, labelResIds[index], resultResIds[index]);
                            updateMyStatus(labels[index]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onDismiss();
                    }
                });
    }

    /**
     * Clears the AppSettings flag and sends the label as the user's status; both the result and
     * any error are ignored.
     */
    private void updateMyStatus(String label) {
        AppSettings.setFlag(false);
        MyModel myModel = new MyModel();
        myModel.updateStatus(label)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> { }, e -> { });
    }

    /**
     * An empty data string in the center command means there is nothing to show, so the view is
     * told the animation has ended; errors take the same path.
     */
    public void loadCenterCmd() {
        mView.showLoading();
        new CenterCmdModel()
                .getCenterCommand()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto.CenterCmdResultProto>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto.CenterCmdResultProto> model) {
                        // The reply can arrive when there is no view, and in that case nothing is
                        // done.
                        if (mView == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(model.getData().getData())) {
                            mView.onAnimationEnd();
                        } else {
                            mView.showCenterCmd(model.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onAnimationEnd();
                        }
                    }
                });
    }

    /**
     * Enters the room with its password on the io scheduler. A reply without room data is ignored.
     * Otherwise the entry is reported with the room type, and then the view is told and shown the
     * room info.
     */
    public void enterRoom(String roomId, String password) {
        new EnterRoomModel()
                .enterLiveRoom(roomId, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> model) {
                        RoomProto.RoomInfo roomInfo = model.getData();
                        if (roomInfo == null) {
                            return;
                        }

                        EventReporter.reportEvent0005_0001(9, roomInfo.getType());
                        mView.onRoomEntered();
                        mView.showRoomInfo(model.getData(), false);
                    }
                });
    }

    /**
     * Calls MyModel.refresh and discards both its result and any error.
     */
    public void refreshMyModel() {
        MyModel model = new MyModel();
        model.refresh()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> { }, e -> { });
    }

    /**
     * Decodes the animated WebP asset bg_petal.webp on the io scheduler and delivers the drawable
     * to the view on the main thread.
     */
    public void loadPetalBackground(AssetManager assets) {
        Observable.just(assets)
                .subscribeOn(Schedulers.io())
                .map(new Function<AssetManager, WebpSequenceDrawable>() {
                    @Override
                    public WebpSequenceDrawable apply(AssetManager assets) throws Exception {
                        AssetManager assetManager = assets;
                        InputStream inputStream = assetManager.open("bg_petal.webp");
                        FrameSequence frameSequence;
                        // The finally block closes the asset stream whether or not decoding
                        // throws.
                        try {
                            frameSequence = FrameSequence.decodeStream(inputStream);
                        } finally {
                            inputStream.close();
                        }
                        WebpSequenceDrawable drawable = new WebpSequenceDrawable(frameSequence);
                        drawable.setLoopCount(-1);
                        drawable.setLoopBehavior(1);
                        return drawable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<WebpSequenceDrawable>() {
                    @Override
                    public void onSuccess(WebpSequenceDrawable drawable) {
                        // A drawable that is null or already destroyed is not handed to the view.
                        if (drawable == null || drawable.isDestroyed()) {
                            return;
                        }
                        mView.showBackground(drawable);
                    }
                });
    }
}
