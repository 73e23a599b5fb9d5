/*
 * Match confirmation screen shown for another user. It loads that user's profile into a banner and
 * labels, plays a sound, vibrates and starts a presenter countdown. The user accepts through the
 * live view or declines through the close button. The presenter passes server match broadcasts to
 * onLoveRingStatus, where each accept status adds 50 to progress. When the wave animation
 * completes, the screen finishes and posts START_LIVE_ROOM_WITH_KEY with the room key. Rejection
 * or timeout finishes with a result code for the caller that used start().
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.BalanceContract;
import com.belrevel.surelive.BannerImageLoader;
import com.belrevel.surelive.BlackBroadcastProto;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.EventReporter;
import com.belrevel.surelive.ExitConfirmDialog;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.LevelIconUtil;
import com.belrevel.surelive.R;
import com.belrevel.surelive.SoundPlayer;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.TextFormatter;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.ViewUtils;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.LoveRingPresenter;
import com.belrevel.surelive.mvp.ui.view.LoveRingLiveView;
import com.belrevel.surelive.mvp.ui.view.WaveProgressView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 恋爱铃铛
 */
public class LoveRingActivity extends BaseActivity implements BalanceContract.BalanceView {


    /**
     * Extra key that start writes and requestUserInfo reads.
     */
    private static final String EXTRA_USER_ID = "userId";

    /**
     * Passed as the request code in start(), so the caller's onActivityResult sees this value as
     * requestCode, not as resultCode.
     */
    public static final int RESULT_MATCH_SUCCESS = 10003;
    /**
     * 拒绝匹配
     */
    public static final int RESULT_REJECT = 10004;
    /**
     * 匹配倒计时结束
     */
    public static final int RESULT_TIMEOUT = 10005;

    @BindView(R.id.banner_avatar)
    Banner banner;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.ll_age)
    LinearLayout llAge;

    @BindView(R.id.iv_gender)
    ImageView ivGender;

    @BindView(R.id.tv_age)
    TextView tvAge;

    @BindView(R.id.iv_rich_lv)
    ImageView ivRichLv;

    @BindView(R.id.iv_charm_lv)
    ImageView ivCharmLv;

    @BindView(R.id.iv_lv)
    ImageView ivLv;

    @BindView(R.id.iv_city)
    TextView tvCity;

    @BindView(R.id.tv_slogan)
    TextView tvSlogan;

    @BindView(R.id.view_love_ring_live)
    LoveRingLiveView loveRingLiveView;

    @BindView(R.id.tv_wait_content)
    TextView tvWaitContent;

    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Moves in steps of 50 from 0 to at most 100. A value of 50 means exactly one accept status
     * has arrived.
     */
    private int progress = 0;

    /**
     * 已经向服务器发送同意匹配
     */
    private boolean matchRequested = false;

    /**
     * cancelCountdown acts on this only when it is non-null and not yet disposed.
     */
    private Disposable disposable;

    /**
     * 跳转房间key
     */
    private String cpRoomId;

    /**
     * Created on the first close that needs confirmation and reused after that.
     */
    private ExitConfirmDialog dialog;

    private UserBaseVo userInfo;

    /**
     * Records whether onResume ever ran, and onDestroy reports it as "1" or "2".
     */
    private boolean isResumed = false;

    @Override
    public BasePresenter createPresenter() {
        return createLoveRingPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The profile arrives later through onUserInfoLoaded, so the banner starts empty.
        requestUserInfo();
        findViewById(R.id.fl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close exits at once, sending a reject, when this user has already accepted or
                // progress is 0 or 100. Only when progress is exactly 50 and no accept was sent
                // does a confirm dialog appear.
                if (matchRequested || progress != 50) {
                    EventReporter.reportEvent0009_0003("1");
                    sendChoice(false);
                    finish();
                } else {
                    if (dialog == null) {
                        dialog = new ExitConfirmDialog(getActivity());
                        dialog.setListener(new ExitConfirmDialog.ExitDialogListener() {
                            @Override
                            public void onConfirm() {
                                EventReporter.reportEvent0009_0003("1");
                                sendChoice(false);
                                finish();
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling the exit dialog counts as accepting the match.
                                sendMatchRequest();
                            }
                        });
                    }
                    dialog.show();
                }
            }
        });

        banner.setImageLoader(new BannerImageLoader());
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Taps are ignored until bindUserInfo has stored a profile.
                if (userInfo == null) return;
                UserInfoActivity.start2(getActivity(), userInfo.getUserId(), 7);
            }
        });


        // Shows "60s" until the first countdown tick replaces it.
        tvTime.setText(MessageFormat.format("{0}s", 60));
        loveRingLiveView.setOnLoveBelleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMatchRequest();
            }
        });

        loveRingLiveView.setOnWaveProgressListener(new WaveProgressView.WaveProgressListener() {
            @Override
            public void onComplete() {
                finish();
                // cpRoomId was set by the status broadcast that raised progress. It is posted with
                // the value 8 as a two-element list.
                EventBus.post(new EventMessage("START_LIVE_ROOM_WITH_KEY", Arrays.asList(new Serializable[]{cpRoomId, 8})));
            }
        });
        // Sound and vibration announce the match before the countdown starts.
        SoundPlayer.getInstance().play(1, 0);
        ViewUtils.vibrate(getContext(), 300L);
        startMatching();
    }

    private void requestUserInfo() {
        // Null when the activity was started without start().
        String uuid = getIntent().getStringExtra(EXTRA_USER_ID);
        ((LoveRingPresenter) presenter).loadUserInfo(uuid);
    }

    /**
     * 发送同意或拒绝指令
     *
     * @param status 同意, true; 拒绝, false
     */
    private void sendChoice(boolean status) {
        ((LoveRingPresenter) presenter).requestLoveRing(status ? 1 : 2);
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_love_ring;
    }

    protected LoveRingPresenter createLoveRingPresenter() {
        return new LoveRingPresenter(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Sends "1" if the screen was ever resumed, otherwise "2".
        EventReporter.reportEvent0009_0002(isResumed ? "1" : "2");

        // Reports "4" when this user accepted but progress was still at 50 on teardown.
        if (matchRequested && progress == 50) {
            EventReporter.reportEvent0009_0003("4");
        }
        // Dialog, countdown and wave are stopped here so none of them outlives the activity.
        dismissDialog();
        cancelCountdown();

        if (loveRingLiveView != null) {
            loveRingLiveView.stopWave();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    /**
     * 发送同意匹配请求
     */
    private void sendMatchRequest() {
        // The guard keeps accepting idempotent, so repeated taps or a dialog cancel send only one
        // accept.
        if (matchRequested) return;
        sendChoice(true);
        matchRequested = true;
        setWaitText(getString(R.string.txt_wait_Other_choose));
    }

    private void setWaitText(String content) {
        // Null-checked because the bound view can already be cleared at this point.
        if (null != tvWaitContent) {
            tvWaitContent.setText(content);
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * 开始匹配
     */
    private void startMatching() {
        ((LoveRingPresenter) presenter).startCountdown();
    }

    @Override
    public void onCountdownTick(boolean complete, String time) {
        // The final tick finishes with RESULT_TIMEOUT and reports "2". Earlier ticks only update
        // the label with the given time text.
        if (complete) {
            Logger.log("LoveRingActivity loveRingBroadcast 倒计时");
            setResult(RESULT_TIMEOUT);
            finish();
            EventReporter.reportEvent0009_0003("2");
        } else {
            if (tvTime != null) {
                tvTime.setText(time);
            }
        }
    }

    private void cancelCountdown() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * 增加匹配进度, 一般监控broadcast来更新
     */
    public void increaseProgress() {
        // Calls after unbinding or once 100 is reached are ignored, so progress goes 0, 50, 100
        // and no higher.
        if (loveRingLiveView == null) return;

        if (progress >= 100) return;

        progress += 50;

        loveRingLiveView.setCurrent(progress);
    }

    @Override
    public void onUserInfoLoaded(UserBaseVo userInfo) {
        bindUserInfo(userInfo);
    }

    public void bindUserInfo(UserBaseVo userInfo) {

        // A null profile is ignored and the previous one is kept.
        if (userInfo == null) return;
        this.userInfo = userInfo;

        String userId = userInfo.getUserId();
        String photoUrl = userInfo.getBanners();
        List<Object> bannerImages = new ArrayList<>();


        int logoUpdatedTime = userInfo.getLogoTime();

        // The size query is built from 30, the dp values 280 and 215 converted to pixels, and the
        // logo time. It is appended to every banner URL.
        String imageSize =  TextFormatter.buildImageSizeQuery(30, AutoSizeUtils.dp2px(getContext(), 280), AutoSizeUtils.dp2px(getContext(), 215), logoUpdatedTime);
        // With no banners, a single logo URL is used without the size query. Otherwise each
        // comma-separated name becomes its own image, so "a.jpg,b.jpg" gives two banner pages.
        if (StringUtils.isEmpty(photoUrl)) {
            bannerImages.add(ImageUrls.resolveLogoUrl(userInfo));
        } else {
            String[] split = photoUrl.split(",");
            for (int i = 0, photoSize = split.length; i < photoSize; i++) {
                bannerImages.add(ImageUrls.userBannerUrl(userId, split[i])+imageSize);
            }
        }
        // Images are set before start so the banner restarts with the new list.
        banner.setImages(bannerImages);
        banner.start();
        tvName.setText(AppUtils.formatNickName(userInfo.getNickName()));
        int sex = userInfo.getSex();
        // Only sex 1 counts as male, and any other value gets the female icon and pink age
        // background.
        boolean isBoy = sex == 1;
        ivGender.setBackgroundResource(isBoy ? R.mipmap.ic_male4 : R.mipmap.ic_female4);

        llAge.setBackgroundResource(isBoy ? R.drawable.shape_bg_54b8ff_r7 : R.drawable.shape_bg_ff76ba_r7);
        tvAge.setText(String.valueOf(userInfo.getAge()));

        //贡献等级
        ivRichLv.setImageResource(LevelIconUtil.getRichLevelIcon(userInfo.getContributeLv()));
        //魅力等级
        ivCharmLv.setImageResource(LevelIconUtil.getCharmLevelIcon(userInfo.getCharmLv()));
        //用户等级
        ivLv.setImageResource(LevelIconUtil.getUserLevelIcon(userInfo.getLevel()));
        tvCity.setText(userInfo.getPosition());
        String slogan = userInfo.getSlogan();
        if (StringUtils.isEmpty(slogan)) {
            // Fallback text when the slogan is null or empty.
            slogan = "用户很懒，没有都没有留下";
        }
        tvSlogan.setText(slogan);

    }

    /**
     * 恋爱交友匹配状态
     */
    @Override
    public void onLoveRingStatus(BlackBroadcastProto.LoveRingNotify matchStatusEvent) {
        UserProto.UserInfo2 user1 = matchStatusEvent.getUser1();
        UserProto.UserInfo2 user2 = matchStatusEvent.getUser2();

        // Notifications missing either user or either id are dropped.
        if (user1 == null || user2 == null) return;
        String id1 = user1.getUserId();
        String id2 = user2.getUserId();
        if (StringUtils.isEmpty(id1) || StringUtils.isEmpty(id2)) return;


        String currentId = UserSession.getUserId();

        // Only broadcasts that name the current user as one of the two parties are handled.
        boolean isMyEvent = currentId.equals(id1) || currentId.equals(id2);
        if (!isMyEvent) return;

        int status = matchStatusEvent.getStatus();
        // The room key is stored from every handled broadcast, whatever its status.
        cpRoomId = matchStatusEvent.getCpRoomId();
        // Statuses 1 and 2 both add 50, so two of them bring progress to 100. Statuses 3 and 4
        // finish with a result code, and other values are ignored.
        if (1 == status) {
            increaseProgress();

        } else if (2 == status) {

            increaseProgress();
        } else if (3 == status) {
            // 3: 拒绝
            Logger.log("LoveRingActivity loveRingBroadcast 一方拒绝匹配");
            // The caller receives RESULT_REJECT through onActivityResult.
            setResult(RESULT_REJECT);
            finish();
        } else if (4 == status) {
            // 4:匹配倒计时结束
            Logger.log("LoveRingActivity loveRingBroadcast 匹配倒计时结束");
            setResult(RESULT_TIMEOUT);
            finish();

        }
    }

    /**
     * 启动界面
     *
     * @param userId   被匹配的用户
     */
    public static void start(Activity activity, String userId) {
        Intent intent = new Intent(activity, LoveRingActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        // Started for a result so the caller gets RESULT_REJECT or RESULT_TIMEOUT back under this
        // request code.
        activity.startActivityForResult(intent, RESULT_MATCH_SUCCESS);
    }
}
