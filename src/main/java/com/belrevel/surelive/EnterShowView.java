/*
 * Builds one entrance card per call from the entering user's data, adds it to the given container
 * and removes it after a fixed delay, so several cards can be in the container at once. Level 20
 * and 30 medals are animated WebP assets decoded off the main thread. Those loads are collected in
 * one CompositeDisposable, so release can cancel them while it clears the container. Levels other
 * than 10, 20 and 30 hide the whole guard part.
 */
package com.belrevel.surelive;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;

import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.app.chat.model.EnterShowModel;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * A user's entrance card in the room: avatar, rich level, "... entered the room", the car, and for guards of level
 * 10/20/30 the guard medal with the room's guardian name. The card slides into the container, stays and is removed
 * again (the card AbstractRoomActivity.showEnterEffect builds for its room).
 */
public class EnterShowView {
    /**
     * How long, in milliseconds, a card stays in the container after it is added; the slide-in
     * runs within this time.
     */
    private static final long SHOW_MILLIS = 2250L;

    private final Context context;
    private final LinearLayout container;
    /**
     * Holds the medal decodes that are still running; clear in release disposes them but leaves
     * the container usable, so show works again afterwards.
     */
    private final CompositeDisposable loads = new CompositeDisposable();

    public EnterShowView(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
    }

    /**
     * level: the user's guard level (10, 20 or 30 show the medal); guardName: the room's name for its guardians.
     */
    public void show(EnterShowModel enterShow, int level, String guardName) {
        // Without the user base there is no avatar or name to show, so no card is built.
        if (enterShow == null || enterShow.getUserBase() == null) {
            return;
        }
        final View view = View.inflate(context, R.layout.layout_room_enter_show, null);
        HeaderImageView headView = view.findViewById(R.id.iv_guard_head);
        ImageView levelIcon = view.findViewById(R.id.iv_guard_rich_level);
        final View guardLevelInfo = view.findViewById(R.id.v_guard_level);
        final ImageView medal = view.findViewById(R.id.iv_guard_medal);
        TextView tvGuardLevel = view.findViewById(R.id.tv_guard_level);
        TextView tvGuardianName = view.findViewById(R.id.tv_guardian_name);
        TextView tvGuardMemberName = view.findViewById(R.id.tv_guard_member_name);
        ImageView carPic = view.findViewById(R.id.iv_guard_car);
        if (level == 10) {
            guardLevelInfo.setVisibility(View.VISIBLE);
            medal.setImageResource(R.mipmap.icon_guard_medal_ten);
        } else if (level == 20 || level == 30) {
            // Only 20 and 30 reach here, so any level other than 20 picks the thirty asset.
            final String asset = level == 20 ? "screen_guard_twenty.webp" : "screen_guard_thirty.webp";
            Disposable load = Observable.just(context.getAssets())
                    .subscribeOn(Schedulers.io())
                    .map(new Function<AssetManager, WebpSequenceDrawable>() {
                        @Override
                        public WebpSequenceDrawable apply(AssetManager assets) throws Exception {
                            InputStream in = assets.open(asset);
                            WebpSequenceDrawable drawable;
                            try {
                                // The finally closes the asset stream even when decoding throws;
                                // the error then goes to the error consumer and the medal stays
                                // empty.
                                drawable = new WebpSequenceDrawable(FrameSequence.decodeStream(in));
                            } finally {
                                in.close();
                            }
                            drawable.setLoopCount(-1);
                            drawable.setLoopBehavior(1);
                            return drawable;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(drawable -> {
                        // The views are touched here on the main thread, and the guard part is
                        // made visible together with its medal.
                        guardLevelInfo.setVisibility(View.VISIBLE);
                        medal.setImageDrawable(drawable);
                    }, Throwable::printStackTrace);
            loads.add(load);
        } else {
            tvGuardLevel.setVisibility(View.GONE);
            medal.setVisibility(View.GONE);
            tvGuardianName.setVisibility(View.GONE);
            guardLevelInfo.setVisibility(View.GONE);
        }
        // The level text and guardian name are filled for every level, even when the branch above
        // has hidden them.
        tvGuardLevel.setText(String.valueOf(enterShow.getGuardianLv()));
        // A null or empty room guardian name falls back to the default string.
        if (TextUtils.isEmpty(guardName)) {
            tvGuardianName.setText(context.getString(R.string.txt_guard_default_guardian_name));
        } else {
            tvGuardianName.setText(StringUtils.formatName(guardName));
        }
        UserBaseVo userBase = enterShow.getUserBase();
        headView.setAvatarUrl(userBase);
        headView.setHeadFrame(userBase.getHeadFrameId());
        levelIcon.setImageResource(LevelIconUtil.getRichLevelIcon(userBase.getContributeLv()));
        tvGuardMemberName.setText(StringUtils.format("%s进入房间", new Object[]{StringUtils.formatName(userBase.getNickName())}));
        // The car picture is made visible only for a non-empty car id; otherwise it keeps its
        // layout visibility.
        if (!TextUtils.isEmpty(enterShow.getCarId())) {
            carPic.setVisibility(View.VISIBLE);
            GlideManager.loader(context, carPic, ImageUrls.carUrl(enterShow.getCarId(), ""));
        }
        container.addView(view);
        // The animator is kept so the delayed removal below can cancel it before the view leaves
        // the container.
        final ObjectAnimator animator = AnimatorUtil.slideIn(view, AppUtils.dp2px(91.0F), 0.0F, 0, 1000, new DecelerateInterpolator());
        animator.start();
        // The removal is posted on the card itself, so each card removes only itself, 2250 ms
        // after it was added.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                animator.cancel();
                container.removeView(view);
            }
        }, SHOW_MILLIS);
    }

    /** Drops the cards on screen and the medal loads still running. */
    public void release() {
        loads.clear();
        // Removes every child of the container, not only the cards this object added.
        container.removeAllViews();
    }
}
