/*
 * Backs a dress-up screen for avatar frames and cars. It loads the items the user owns and which
 * one is in use, and equips, unequips, switches and toggles items. It lists catalogue frames and
 * cars filtered by a valid flag and time window, hands purchases to a PayPresenter given the same
 * view, and decodes an animated WebP avatar for display. Most item actions end by asking the view
 * to refresh its items rather than patching local state. The item-action chains set no schedulers
 * here, while the catalogue and avatar loads move work to io and deliver on the main thread.
 */
package com.belrevel.surelive.mvp.presenter;

import android.app.Activity;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.DressContract;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.mvp.model.PersonalityDressModel;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;
import com.belrevel.surelive.mvp.model.entity.staticentity.AvatarBox;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.presenter.common.PayPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PersonalityDressPresenter extends BasePresenter<DressContract.DressModel, DressContract.DressView> {
    /**
     * Created in the constructor with the same view instance; payOrder only forwards to it.
     */
    private PayPresenter payPresenter;

    public PersonalityDressPresenter(DressContract.DressView dressView) {
        super(new PersonalityDressModel(), dressView);
        payPresenter = new PayPresenter(dressView);
    }

    public void equipItem(String id, int type) {
        mModel.equipItem(id, type)
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> objectJsonResultModel) {
                        // Any success callback triggers a refresh; isSuccess is not checked here,
                        // and the same holds for unequip and switch.
                        mView.refreshItems();
                    }
                });
    }

    public void loadDressInfo(int type) {
        mModel.loadDressInfo(type)
                .subscribe(new ResponseSubscriber<JsonResultModel<GoodsProto.GoodsBag>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GoodsProto.GoodsBag> goodsBagJsonResultModel) {
                        // A null payload is ignored. Type 3 selects the car in use; any other type
                        // selects the head frame in use, so callers must pass 3 for cars.
                        if (goodsBagJsonResultModel.getData() != null){
                            String selectedId = "";
                            if(type==3){
                                //正在使用的座驾id
                                selectedId = goodsBagJsonResultModel.getData().getUseCarId();
                            }else{
                                //正在使用的头像框id
                                selectedId = goodsBagJsonResultModel.getData().getUseHeadFrameId();
                            }
                            mView.updateOwnedGoods(selectedId,goodsBagJsonResultModel.getData().getGoodsList());
                        }
                    }
                });
    }

    public void setItemEnabled(String itemId, boolean enable) {
        mModel.setItemEnabled(itemId, enable)
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> objectJsonResultModel) {
                        // The view receives the requested arguments echoed back, not a value read
                        // from the response.
                        mView.showItemEnabled(itemId, enable);
                    }
                });
    }

    /**
     * 脱下装备
     */
    public void unequipItem(String goodsId, int type) {
        mModel.unequipItem(goodsId, type)
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> objectJsonResultModel) {
                        mView.refreshItems();
                    }
                });
    }

    public void switchItem(String newId, String oldId) {
        mModel.switchItem(newId, oldId)
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> objectJsonResultModel) {
                        mView.refreshItems();
                    }
                });
    }

    public void setItemUsed(String itemId, boolean used) {
        mModel.setItemUsed(itemId, used)
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> objectJsonResultModel) {
                        // Only the item id reaches the view; the used flag is not forwarded.
                        mView.showItemUsed(itemId);
                    }
                });
    }

    /**
     * Catalogue source for frames and cars; as a field initializer it is set before the
     * constructor's own statements run.
     */
    private ConfigRepository shopModel = new ConfigRepository();

    public void loadAvatarBoxes() {
        shopModel.getAvatarBoxes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<AvatarBox>>() {
                    @Override
                    public void onSuccess(List<AvatarBox> avatarBoxes) {
                        // An item is kept only when its valid flag is set, its start time passes
                        // checkValidTime with true, and its end time passes with false. Kept items
                        // stay in server order. An empty or fully filtered input still sends an
                        // empty list to the view.
                        List<AvatarBox> avatarBoxes2 = new ArrayList<>();
                        for (int i = 0; i < avatarBoxes.size(); i++) {
                            if (avatarBoxes.get(i).getValid()) {
                                if (AppUtils.checkValidTime(avatarBoxes.get(i).getStarttime(), true)
                                        && AppUtils.checkValidTime(avatarBoxes.get(i).getEndtime(), false)) {
                                    avatarBoxes2.add(avatarBoxes.get(i));
                                }
                            }
                        }
                        mView.showAvatarBoxes(avatarBoxes2);
                    }
                });
    }

    public void loadCarList() {
        shopModel.getCarList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<CarList>>() {
                    @Override
                    public void onSuccess(List<CarList> carLists) {
                        // The same valid-flag and start/end time filter as for avatar boxes,
                        // applied to cars.
                        List<CarList> carLists2 = new ArrayList<>();
                        for (int i = 0; i < carLists.size(); i++) {
                            if (carLists.get(i).getValid()) {
                                if (AppUtils.checkValidTime(carLists.get(i).getStarttime(), true)
                                        && AppUtils.checkValidTime(carLists.get(i).getEndtime(), false)) {
                                    carLists2.add(carLists.get(i));
                                }
                            }
                        }
                        mView.showCarList(carLists2);
                    }
                });
    }

    /**
     * 支付下单
     *
     */
    public void payOrder(Activity activit, PayOrderParam orderParam) {
        payPresenter.pay(activit, orderParam);
    }

    /**
     * 加载Webp头像
     */
    public void loadWebpAvatar(String url) {
        mModel.downloadAvatar(url)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registering the subscription with addDisposable ties this download to
                        // the presenter's disposable set, which the other item calls in this class
                        // do not use.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<InputStream>() {
                    @Override
                    public void onSuccess(InputStream inputStream) {
                        FrameSequence fs;
                        // The stream is closed in finally whether or not decoding succeeds, and a
                        // close failure is swallowed so it cannot replace the decode outcome.
                        try {
                            fs = FrameSequence.decodeStream(inputStream);
                        } finally {
                            try {
                                inputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        WebpSequenceDrawable drawable = new WebpSequenceDrawable(fs);
                        drawable.setLoopCount(-1);
                        drawable.setLoopBehavior(1);
                        mView.showAvatar(drawable);
                    }
                });
    }
}
