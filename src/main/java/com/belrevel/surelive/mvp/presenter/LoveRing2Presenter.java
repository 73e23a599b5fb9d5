/*
 * Loads the ring's looping animation from the app assets off the main thread, sends the user's
 * ring actions through the model, and passes love ring pushes to the view. The presenter joins
 * PushDispatcher's listeners in its constructor and leaves them only in onDestroy, so onDestroy
 * must run for the dispatcher to let go of it. Every result reaches the view on the main thread
 * and is dropped once the view is null.
 */
package com.belrevel.surelive.mvp.presenter;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.App;
import com.belrevel.surelive.BlackBroadcastProto;
import com.belrevel.surelive.BroadcastResultHolder;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.LoveRingContract;
import com.belrevel.surelive.ProtoCallback;
import com.belrevel.surelive.PushDispatcher;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.mvp.model.LoveRingModel;
import com.google.protobuf.Message;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;

/**
 * The love ring screen: its animation, the user's actions at the ring (5 come, 6 leave) and the
 * ring's pushes, heard from construction until onDestroy.
 */
public class LoveRing2Presenter extends BasePresenter<LoveRingContract.Model, LoveRingContract.View> implements ProtoCallback {
    /** The ring's animation, the one the love ring's live view plays. */
    private static final String RING_ANIM_FILE = "love_wave_anim.webp";

    public LoveRing2Presenter(LoveRingContract.View view) {
        super(new LoveRingModel(), view);
        // Registering here means pushes can arrive before loadData has run; onProto handles them
        // without needing the animation.
        PushDispatcher.getInstance().addListener(this);
    }

    public void loadData() {
        Observable.fromCallable(() -> {
            WebpSequenceDrawable drawable;
            // The asset is opened and decoded inside the callable, so the work runs on the io
            // scheduler chosen below; try-with-resources closes the stream once the frames are
            // decoded.
            try (InputStream in = App.getInstance().getAssets().open(RING_ANIM_FILE)) {
                drawable = new WebpSequenceDrawable(FrameSequence.decodeStream(in));
            }
            drawable.setLoopCount(-1);
            drawable.setLoopBehavior(1);
            return drawable;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<WebpSequenceDrawable>() {
                    @Override
                    public void onSuccess(WebpSequenceDrawable drawable) {
                        // The decode can finish after the screen has gone, so the drawable is only
                        // handed over while a view is attached.
                        if (view != null) {
                            view.setRingWebp(drawable);
                        }
                    }
                });
    }

    public void sendUserAction(int action) {
        model.sendUserAction(action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserReqProto.LoveRingActionResult>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserReqProto.LoveRingActionResult> result) {
                        // A reply without data is ignored; otherwise the view gets whether the
                        // action was accepted and the ring's online count.
                        if (view != null && result.getData() != null) {
                            view.loveRingUserAction(result.getData().getAccept(), result.getData().getOnlineNum());
                        }
                    }
                });
    }

    @Override
    public void onProto(int type, Message message) {
        // Pushes of every other type are ignored; the cast below relies on this type's message
        // being a LoveRingNotify.
        if (type == BroadcastType.BroadcastResultLoveRingBroadcast.getNumber()) {
            BroadcastResultHolder.LoveRingBroadcast broadcast =
                    BroadcastResultHolder.LoveRingBroadcast.newBuilder()
                            .setNotify((BlackBroadcastProto.LoveRingNotify) message).build();
            // The view is touched on the main thread whatever thread the dispatcher calls onProto
            // from, and is checked again there since it may have been detached meanwhile.
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (view != null) {
                    view.loveRingBroadcast(broadcast);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this removal the dispatcher would keep the presenter and keep calling onProto
        // after the screen is gone.
        PushDispatcher.getInstance().removeListener(this);
    }
}
