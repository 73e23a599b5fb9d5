/*
 * Loads the red-packet list and red-packet info, the center command, anchor-center info and a
 * payout rate for the red-packet center screen, and opens a live room. Each result goes to the
 * view. Each public method starts one independent request; none waits for another, so the view may
 * receive results in any order. The red-envelope model comes from the base presenter as mModel,
 * while the command, room-entry, anchor-center and config sources are built on first use and kept
 * in fields for later calls. Only loadMasterCenter registers its subscription with the base
 * presenter through addDisposable.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.EventReporter;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RedEnvelopeProto2;
import com.belrevel.surelive.RedPacketCenterContract;
import com.belrevel.surelive.AnchorCenterProto;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.mvp.model.CenterCmdModel;
import com.belrevel.surelive.mvp.model.MasterCenterModel;
import com.belrevel.surelive.mvp.model.RedEnvelopeModel;
import com.belrevel.surelive.mvp.model.common.EnterRoomModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RedPacketCenterPresenter extends BasePresenter<RedPacketCenterContract.RedPacketCenterModel, RedPacketCenterContract.RedPacketCenterView> {
    /**
     * Each of these four helpers stays null until the method that needs it first runs, and is then
     * reused, so a presenter that never calls enterRoom never builds a room-entry model.
     */
    private ConfigRepository configRepository;
    private CenterCmdModel cmdModel;
    private EnterRoomModel enterRoomModel;
    private MasterCenterModel masterCenterModel;
    /**
     * The base presenter receives a fresh RedEnvelopeModel as mModel, so the red-packet list and
     * info calls go through it while the other sources are separate objects.
     */
    public RedPacketCenterPresenter(RedPacketCenterContract.RedPacketCenterView mView) {
        super(new RedEnvelopeModel(), mView);
    }

    public void loadRedPackets() {
        // There is no subscribeOn here, so the request runs on whatever scheduler the model's
        // observable sets up, or on the caller's thread; observeOn only moves delivery to the main
        // thread.
        mModel.getRedPackets()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto.PullBlackResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto.PullBlackResponse> data) {
                        // The response is unwrapped twice, first the JsonResultModel payload and
                        // then the data inside the PullBlackResponse, and only that inner value
                        // reaches the view.
                        mView.showRedPackets(data.getData().getData());
                    }
                });
    }

    public void loadRedPacketInfo() {
        mModel.getRedPacketInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto2.RedPacketInfoResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto2.RedPacketInfoResponse> data) {
                        // Unlike the list, the whole RedPacketInfoResponse goes to the view
                        // without further unwrapping.
                        mView.showRedPacketInfo(data.getData());
                    }
                });
    }

    public void loadCenterCommand() {
        if (cmdModel == null) {
            cmdModel = new CenterCmdModel();
        }
        cmdModel.getCenterCommand()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto.CenterCmdResultProto>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto.CenterCmdResultProto> data) {
                       mView.showCenterCommand(data.getData());
                    }
                });
    }

    public void enterRoom(final String id, final String password) {
        if (enterRoomModel == null) {
            enterRoomModel = new EnterRoomModel();
        }
        // The entry call runs on the io scheduler and returns to the main thread, so the view
        // callbacks below run on the main thread.
        enterRoomModel.enterLiveRoom(id, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> data) {
                        // The entry is reported with the fixed arguments 7 and -4, whereas
                        // RedPacketPresenter passes the caller's room type and the room type the
                        // server returned.
                        EventReporter.reportEvent0005_0001(7, -4);
                        // The view is told the room was entered before it is asked to start the
                        // live room with the returned RoomInfo and a false flag.
                        mView.onRoomEntered();
                        mView.startLiveRoom(data.getData(),false);

                    }
                });
    }
    public void loadMasterCenter() {
        if (masterCenterModel == null) {
            masterCenterModel = new MasterCenterModel();
        }
        masterCenterModel.getMasterCenterInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<AnchorCenterProto.AnchorInfoProto>>() {
                    @Override
                    public void onSuccess(JsonResultModel<AnchorCenterProto.AnchorInfoProto> data) {
                        mView.showMasterCenter(data.getData());
                    }
                });
    }

    public void loadRedPacketRate() {
        if (configRepository == null) {
            configRepository = new ConfigRepository();
        }
        // Config entry 47 is read without observeOn, so onSuccess runs on whichever thread the
        // repository's observable emits on.
        configRepository.getPublicConfig(47)
                .subscribe(new ResponseSubscriber<PublicConfig>() {
                    @Override
                    public void onSuccess(PublicConfig data) {
                        // Float.valueOf turns the config value into a Float before it is handed to
                        // the view as the rate.
                        Float rate = Float.valueOf(data.getValue());
                        mView.showRedPacketRate(rate);
                    }
                });
    }
}
