/*
 * Random voice-match screen driven by RandomFitPresenter. initView wires the buttons and asks for
 * the first card, and the presenter answers through the view callbacks. The card on screen lives
 * in voiceInfo, which the like, next, block and play handlers read for its user id or voice file.
 * Each answer or block loads a fresh card with refresh set, which stops any voice still playing.
 * Playing downloads the voice file and starts voicePlayer on the main thread, and the player is
 * released in onDestroy.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.support.rastermill.WebpSequenceDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.AudioDownloader;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.MomentProto2;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RandomFitContract;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.VoicePlayer;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.RandomFitPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The random voice match: the voice card of a random other user, played on a tap; the user likes
 * it (and follows its owner), passes to the next card, or blocks its owner.
 */
public class RandomFitActivity extends BaseActivity<RandomFitPresenter> implements RandomFitContract.RandomFitView {

    /** The sex of the voices asked for: anyone. */
    private static final int TYPE_ANYONE = 0;
    /**
     * Action codes passed to sendAction for the card just answered.
     */
    private static final int ACTION_LIKE = 1;
    private static final int ACTION_PASS = 2;

    private View layoutCard;
    private TextView tvEmpty;
    private ImageView ivAvatar;
    private TextView tvNickName;
    private TextView tvDuration;
    /**
     * One player shared by every card. showRandomFit with refresh and showEmpty stop it, and
     * onDestroy tells it the host is ending.
     */
    private final VoicePlayer voicePlayer = new VoicePlayer();
    /**
     * The card now shown; null until the presenter first calls showRandomFit, and showEmpty leaves
     * the last card here.
     */
    private MomentProto2.VoiceInfo voiceInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_random_fit;
    }

    @Override
    protected RandomFitPresenter createPresenter() {
        return new RandomFitPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.random_fit_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutCard = findViewById(R.id.layout_card);
        tvEmpty = findViewById(R.id.tv_empty);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickName = findViewById(R.id.tv_nick_name);
        tvDuration = findViewById(R.id.tv_voice_duration);
        findViewById(R.id.iv_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVoice();
            }
        });
        findViewById(R.id.tv_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.followUser(voiceInfo.getUserId());
                answer(ACTION_LIKE);
            }
        });
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(ACTION_PASS);
            }
        });
        findViewById(R.id.tv_block).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.blockUser(voiceInfo.getUserId());
                // Blocking sends no action for the card; it only moves on to the next card with
                // refresh set.
                presenter.loadRandomFit(TYPE_ANYONE, true);
            }
        });
        // The first load passes refresh false, so no stop is asked of the player before any card
        // exists.
        presenter.loadRandomFit(TYPE_ANYONE, false);
    }

    /** The user's answer to this card, then the next card. */
    private void answer(int action) {
        // The action is sent before the next load is asked for, and it uses the user id of the
        // card still held in voiceInfo.
        presenter.sendAction(voiceInfo.getUserId(), action);
        presenter.loadRandomFit(TYPE_ANYONE, true);
    }

    private void playVoice() {
        // The URL is the server's voice base URL followed by the card's voice value. The
        // downloaded file path is delivered on the main thread, where the player starts it.
        new AudioDownloader().downloadAudio(ServerConfig2.getVoiceUrl() + voiceInfo.getVoice())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onSuccess(String path) {
                        voicePlayer.play(path);
                    }
                });
    }

    @Override
    public void showRandomFit(MomentProto2.VoiceInfo voiceInfo, boolean refresh) {
        // Only a refreshed card stops the voice still playing from the previous card.
        if (refresh) {
            voicePlayer.stop();
        }
        this.voiceInfo = voiceInfo;
        layoutCard.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);
        tvNickName.setText(voiceInfo.getNickName());
        // The nickname set here can later be overwritten by showUserInfo with the user's base
        // info.
        tvDuration.setText(getString(R.string.random_fit_duration, voiceInfo.getVoiceDuration()));
    }

    @Override
    public void showEmpty() {
        voicePlayer.stop();
        layoutCard.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUserInfo(UserBaseVo userBaseVo) {
        tvNickName.setText(userBaseVo.getNickName());
        // The avatar URL is built from the user id, the logo time and the third-party icon URL,
        // then loaded as a circle.
        GlideManager.loaderCircle(this, ivAvatar, ImageUrls.resolveLogoUrlWithTime(userBaseVo.getUserId(),
                userBaseVo.getLogoTime(), userBaseVo.getThirdIconurl()));
    }

    @Override
    public void showWebpAvatar(WebpSequenceDrawable drawable, int index) {
        // index is not used here; the drawable replaces the avatar image.
        ivAvatar.setImageDrawable(drawable);
    }

    @Override
    protected void onDestroy() {
        // The player is told of the host's end before super.onDestroy runs.
        voicePlayer.onHostDestroy();
        super.onDestroy();
    }
}
