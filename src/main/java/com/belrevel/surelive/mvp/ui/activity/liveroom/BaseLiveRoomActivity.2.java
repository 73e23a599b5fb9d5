package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.ActivityUtils;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.AppConfig;
import com.belrevel.surelive.AppLog;
import com.belrevel.surelive.AppStateChecker;
import com.belrevel.surelive.AudioController;
import com.belrevel.surelive.BannerController;
import com.belrevel.surelive.BannerImageLoader;
import com.belrevel.surelive.BitmapDialog;
import com.belrevel.surelive.DensityUtils2;
import com.belrevel.surelive.InviteHelper;
import com.belrevel.surelive.ListCallbackHelper;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.LiveRoomCallback;
import com.belrevel.surelive.LiveRoomController;
import com.belrevel.surelive.LogUtil;
import com.belrevel.surelive.LoverRoomDialog;
import com.belrevel.surelive.MemberListHelper;
import com.belrevel.surelive.MicCallbackHelper;
import com.belrevel.surelive.MicHelper;
import com.belrevel.surelive.MicQueueHelper;
import com.belrevel.surelive.MicSeatHelper;
import com.belrevel.surelive.OnBannerClickListener;
import com.belrevel.surelive.OnlineUserHelper;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomEventCallback;
import com.belrevel.surelive.RoomEventHelper;
import com.belrevel.surelive.RoomHelper;
import com.belrevel.surelive.RoomOwnerHelper;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.RoomStatusHelper;
import com.belrevel.surelive.RoomTaskHelper;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.mvp.model.entity.H5Entity;
import com.belrevel.surelive.mvp.model.entity.room.IMicOpEntiry;
import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendSmallBanner;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.view.LiveRedPacketView;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;
import com.youth.banner.Banner;
import java.util.List;

/**
 * Shared base for live room screens. It wires the header and bottom bars, the banners, the headset
 * receiver and the seat clicks, and it receives the callbacks of the room helpers.
 */
public abstract class BaseLiveRoomActivity extends BaseActivity implements
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        RoomGuardDialogFragment.GuardDialogListener,
        LiveRoomCallback,
        RoomStateListener,
        MicCallbackHelper.MicCallbackListener,
        InviteHelper.InviteCallbackListener,
        MicSeatHelper.MicSeatCallbackListener,
        ListCallbackHelper.ListCallbackListener,
        MicQueueHelper.MicQueueListener,
        MemberListHelper.MemberListCallback,
        LiveRoomController.LiveRoomControllerListener,
        OnlineUserHelper.OnlineUserCallbackListener,
        RoomOwnerHelper.RoomOwnerListener,
        RoomEventHelper.RoomEventListener,
        RoomEventCallback {

    private static final long DEFAULT_FREE_GIFT_TIME = 180L;
    protected MemberListHelper memberListHelper;
    protected TextView tvGuard;
    protected TextView tvLike;
    protected RelativeLayout flCreate;
    protected RoomHelper roomHelper;
    private ImageView giftPanelIcon;
    private ListCallbackHelper listCallbackHelper;
    private TextView tvHouseOwnerName;
    private TextView tvRoomType;
    private TextView tvRoomOwnerId;
    private RelativeLayout rlRoomGuard;
    private LinearLayout llRight;
    private LinearLayout llOnlineMember;
    private ImageView ivRoomOwnerIdIcon;
    private ImageView ivPasswordRoom;
    private ImageView ivHeader1;
    private ImageView ivHeader2;
    private ImageView ivHeader3;
    private ObjectAnimator giftPanelAnimator;
    private String currentUserId;
    private HeadsetPlugReceiver headsetReceiver;
    private ImageView ivVulgarTycoon;
    private RoomGuardDialogFragment guardDialogFragment;
    private LoverRoomDialog loverRoomDialog;
    private LiveRedPacketView redPacketView;
    private BannerController bannerController;
    private RoomTaskHelper.Task roomTask;
    private boolean needRefreshOnResume;
    private TextView tvNotice;
    private TextView tvOnlineNum;
    protected ImageView ivBottomMsg;
    private RoomStatusHelper roomStatusHelper;
    protected TextView tvUnreadMessage;
    protected TextView tvUnreadPoint;
    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
    protected ImageView ivBottomMore;
    protected ImageView ivCloseAnim;
    protected TextView tvRoomCharmLv;
    @BindView(R.id.google_sequence_image) ImageView googleSequenceImage;
    protected ImageView ivCloseMicrophone;
    protected ImageView ivCloseSpeaker;
    @BindView(R.id.iv_background) ImageView ivBackground;
    protected ImageView bigEmojiIcon;
    protected ImageView ivMoreHeiba;
    protected ImageView ivUpMic;
    @BindView(R.id.living_banner) Banner livingBanner;
    @BindView(R.id.ll_message_tips) LinearLayout llMessageTips;
    @BindView(R.id.ll_room_bottom) FrameLayout llRoomBottom;
    @BindView(R.id.lv_message) RecyclerView lvMessage;
    protected TextView tvUpMicQuesNum;
    protected FrameLayout bottomContainer;
    protected ImageView ivSex;
    protected TextView hintView;
    protected String roomIdExtra;
    protected String sourceExtra;
    protected String currentUserId2;
    @BindView(R.id.small_banner) Banner smallBanner;
    protected RoomDataEntity roomData;
    protected AudioController audioController;
    protected LiveRoomController liveRoomController;
    protected LinearLayout inputLayout;
    protected boolean isMuted;
    private long freeGiftTime = 180L;
    /**
     * Starts true, since the message list is at the bottom when the room opens.
     */
    private boolean atBottom = true;
    protected boolean hasEnteredRoom = false;
    private int micSeatIndex = 0;
    /**
     * -1 means no new-message position is recorded.
     */
    private int lastVisibleIndex = -1;

    class HeadsetPlugReceiver extends BroadcastReceiver {
        private HeadsetPlugReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.intent.action.HEADSET_PLUG".equals(intent.getAction())) {
                // A missing "state" extra defaults to 0 and is handled as unplugged. Values other
                // than 0 and 1 are ignored.
                int state = intent.getIntExtra("state", 0);
                AppLog.e("---------------onReceive--" + state);
                if (state == 1) {
                    audioController.onHeadsetPlugged();
                } else if (state == 0) {
                    audioController.onHeadsetUnplugged();
                }
            }
        }
    }

    private void bindHeaderViews(View view) {
        tvRoomCharmLv = (TextView) view.findViewById(R.id.tv_room_charm_lv);
        ivSex = (ImageView) view.findViewById(R.id.iv_sex);
        rlRoomGuard = (RelativeLayout) view.findViewById(R.id.rl_room_guard);
        ivRoomOwnerIdIcon = (ImageView) view.findViewById(R.id.room_owner_id_icon);
        ivPasswordRoom = (ImageView) view.findViewById(R.id.tv_password_room);
        tvGuard = (TextView) view.findViewById(R.id.tv_guard);
        tvNotice = (TextView) view.findViewById(R.id.tv_notice);
        tvLike = (TextView) view.findViewById(R.id.tv_like);
        tvOnlineNum = (TextView) view.findViewById(R.id.tv_online_num);
        tvHouseOwnerName = (TextView) view.findViewById(R.id.tv_house_owner_name);
        tvRoomType = (TextView) view.findViewById(R.id.tv_room_type);
        tvRoomOwnerId = (TextView) view.findViewById(R.id.room_owner_id);
        llRight = (LinearLayout) view.findViewById(R.id.ll_right);
        flCreate = (RelativeLayout) view.findViewById(R.id.fl_create);
        ivHeader1 = (ImageView) view.findViewById(R.id.iv_header1);
        ivHeader2 = (ImageView) view.findViewById(R.id.iv_header2);
        ivHeader3 = (ImageView) view.findViewById(R.id.iv_header3);
        llOnlineMember = (LinearLayout) view.findViewById(R.id.ll_online_member);
        ivVulgarTycoon = (ImageView) view.findViewById(R.id.iv_vulgar_tycoon);
        // These views may be absent from the header layout, so they are only wired when found.
        // tv_notice is not checked, so the layout must contain it.
        if (llRight != null) {
            llRight.setOnClickListener(this::onViewClicked);
        }
        if (tvLike != null) {
            tvLike.setOnClickListener(this::onViewClicked);
        }
        if (llOnlineMember != null) {
            llOnlineMember.setOnClickListener(this::onViewClicked);
        }
        tvNotice.setOnClickListener(this::onNoticeClicked);
    }

    private void bindBottomViews(View view) {
        // The bottom view is attached to the container first. The lookups below only search inside
        // this view.
        llRoomBottom.addView(view);
        redPacketView = (LiveRedPacketView) view.findViewById(R.id.live_redpacket_view);
        ivCloseMicrophone = (ImageView) view.findViewById(R.id.iv_close_microphone);
        ivCloseSpeaker = (ImageView) view.findViewById(R.id.iv_close_speaker);
        hintView = (TextView) view.findViewById(R.id.tv_message);
        ivBottomMsg = (ImageView) view.findViewById(R.id.iv_bottom_msg);
        tvUnreadMessage = (TextView) view.findViewById(R.id.unread_message);
        tvUnreadPoint = (TextView) view.findViewById(R.id.unread_point);
        ivBottomMore = (ImageView) view.findViewById(R.id.iv_bottom_more);
        ivCloseAnim = (ImageView) view.findViewById(R.id.iv_close_anim);
        bigEmojiIcon = (ImageView) view.findViewById(R.id.iv_big_emoji);
        ivMoreHeiba = (ImageView) view.findViewById(R.id.iv_more_heiba);
        inputLayout = (LinearLayout) view.findViewById(R.id.ll_input);
        giftPanelIcon = (ImageView) view.findViewById(R.id.iv_gift_panel);
        ivUpMic = (ImageView) view.findViewById(R.id.iv_up_mic);
        tvUpMicQuesNum = (TextView) view.findViewById(R.id.iv_up_mic_ques_num);
        bottomContainer = (FrameLayout) view.findViewById(R.id.rl_ques_num);
    }

    @OnClick({2131298466, 2131297094, 2131298061, 2131296752})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_message: // 关闭消息
                scrollToNewMessages(false);
                break;
            case R.id.ll_online_member: // 点在线人数
                // The right-hand drawer holds the online member list. It is only opened if the
                // layout provided a drawer.
                if (drawerLayout != null) {
                    // 打开 在线成员页
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.ll_right:
                showShareWindow();
                break;
            case R.id.tv_jump_bottom: // 点击更多新消息
                // canScrollVertically(1) is true while there is still content below the visible
                // part of the list.
                atBottom = lvMessage.canScrollVertically(1);
                LogUtil.e("----------------onScrollStateChanged-jumpBottom---公屏是否自动回底部------>" + atBottom);
                scrollToNewMessages(true);
                break;
            case R.id.tv_like:
                // Unfollow uses the room id, while follow uses the creator id and nickname.
                if (MicHelper.isRoomFollowed(roomData.getRoomId())) {
                    ((AbstractLiveRoomPresenter) presenter).unfollowRoom(roomData.getRoomId(), true);
                } else {
                    ((AbstractLiveRoomPresenter) presenter).followRoom(roomData.getCreateId(), roomData.getNickName(), true, 3);
                }
                break;
            case R.id.view_game:   //砸蛋
                showSmashEggDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏新消息提示，并清除未读位置
     * @param isScrollToBottom true：先滚动到记录的新消息位置，false：不滚动
     */
    private void scrollToNewMessages(boolean isScrollToBottom) {
        // Exceptions are printed and swallowed. If one is thrown before the reset lines, the tip
        // stays visible and the recorded indexes are kept.
        try {
            // -1 means no new-message position has been recorded, so there is nothing to jump to.
            // scrollToPositionWithOffset with offset 0 puts the recorded item at the top of the
            // list. scrollToPosition alone only brings it somewhere into view.
            if (isScrollToBottom && lastVisibleIndex != -1) {
                lvMessage.scrollToPosition(lastVisibleIndex);
                // 强制定位到该位置
                LinearLayoutManager layoutManager = (LinearLayoutManager) lvMessage.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(lastVisibleIndex, 0);
                }
            }
            llMessageTips.setVisibility(View.GONE);
            // Both counters are reset together. After this, lastVisibleIndex is -1 again until a
            // new position is recorded.
            micSeatIndex = 0;
            lastVisibleIndex = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 礼物图标摇摆动画
     * 动画效果：0,15,-15,15,0 后停顿
     * 动画时间：1.5秒一轮，无限循环
     */
    public void setGiftIconSpinning(boolean spinning) {
        // While the controller is showing, every call returns here. That includes a request to
        // stop, so the icon's state is left unchanged.
        if (liveRoomController != null && liveRoomController.isShowing()) {
            return;
        }
        if (giftPanelIcon == null) {
            return;
        }
        if (spinning) {
            // The animator is built once and reused. Later calls with true only restart it, so
            // changing the keyframes or duration here does not affect an animator that already
            // exists.
            if (giftPanelAnimator == null) {
                // The ten keyframes are spaced evenly over 1500 ms, so each step takes about 167
                // ms (1500 / 9). The swing 0, 15, -15, 15, 0 uses the first four steps, about 667
                // ms. The six trailing zeros hold the icon still for about 833 ms, and that hold
                // is the pause between rounds. Dropping them removes the pause and speeds up the
                // swing.
                giftPanelAnimator = ObjectAnimator.ofFloat(giftPanelIcon, "rotation", 0f,
                        15f, -15f, 15f, 0f, 0f, 0f, 0f, 0f, 0f);
                giftPanelAnimator.setDuration(1500); // 1.5秒
                giftPanelAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                giftPanelAnimator.setRepeatMode(ObjectAnimator.RESTART);
                giftPanelAnimator.setInterpolator(new LinearInterpolator());
            }
            giftPanelAnimator.start();
        } else {
            if (giftPanelAnimator != null) {
                // After cancel the icon stays at whatever angle it had reached, not necessarily at
                // 0.
                giftPanelAnimator.pause();
                giftPanelAnimator.cancel();
            }
        }
    }

    private void updateBackgroundSize() {
        int width = DensityUtils2.getScreenWidth();
        // The height adds the navigation bar and the status bar to the screen height, so the
        // background also covers the system bars. For example, 1920 + 126 + 72 = 2118 px.
        int statusBarHeightByMethod = DensityUtils2.getScreenHeight() + DensityUtils2.getNavigationBarHeight(getContext())
                + ActivityUtils.getStatusBarHeight(this);
        int height = statusBarHeightByMethod;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        // Both views share one LayoutParams instance, so they always get the same size.
        ivBackground.setLayoutParams(params);
        googleSequenceImage.setLayoutParams(params);
    }

    @Override
    public void showSmallBanners(List<RoomFriendSmallBanner> banners) {
        LogUtil.e("-----------------------------设置直播间小banner--------------" + (smallBanner ==
                null));
        if (smallBanner != null) {
            smallBanner.a(new BannerImageLoader());
            if (banners != null && banners.size() > 0) {
                smallBanner.b(banners);
                smallBanner.a(true);
                smallBanner.a(3000);
                // rechargetype is checked before type. A banner with rechargetype 1 to 4 never
                // reaches the type 2 room-jump branch, whatever its type is.
                smallBanner.a(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (ListUtils.isEmpty(banners)) {
                            return;
                        }
                        // The position comes from the banner view, so it is looked up without
                        // throwing. A null result ends the click without action.
                        RoomFriendSmallBanner bean = ListUtils.getSafely(banners, position);
                        if (bean == null) {
                            return;
                        }
                        // Small banners report "4" and the living banner reports "2".
                        Analytics.trackBannerClick("4");
                        if (bean.getRechargetype() == 1) {
                            // The lover room dialog is created on first use and reused for later
                            // clicks.
                            if (loverRoomDialog == null) {
                                loverRoomDialog = new LoverRoomDialog(getContext());
                            }
                            loverRoomDialog.show();
                        } else if (bean.getRechargetype() == 2) {
                            openRechargePanel();
                        } else if (bean.getRechargetype() == 3) {
                            showAnimalDialog();
                        } else if (bean.getRechargetype() == 4) {
                            showRankDialog(bean.getTargetobject());
                        } else if (bean.getType() == 2) {
                            String targetobject = bean.getTargetobject();
                            if (StringUtils.isNotEmpty(targetobject)) {
                                joinRoomConfirm(targetobject);
                            }
                        } else {
                            H5Entity h5Entity = new H5Entity(bean.getTitle(), bean.getTargetobject
                                    (), bean.getSharedsubtitle(), bean.getSharediconurl(), bean
                                    .getIsshare());
                            h5Entity.setIsShare(bean.getIsshare());
                            WebViewActivity.start(getContext(), h5Entity);
                        }
                    }
                });
                smallBanner.setVisibility(View.VISIBLE);
                smallBanner.a();
            } else {
                smallBanner.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public void showLivingBanners(final List<RoomFriendBanner> banners) {
        if (banners != null && banners.size() > 0) {
            // The controller is created only once, with the creator and room id that were current
            // at the first non-empty load. Later loads reuse it.
            if (bannerController == null) {
                bannerController = new BannerController(roomData.getCreateId(),
                        roomData.getRoomId());
            }
            livingBanner.setVisibility(View.VISIBLE);
            livingBanner.b(banners);
            livingBanner.c(banners.size());
            livingBanner.a(bannerController);
            livingBanner.a(true);
            livingBanner.a(3000);
            livingBanner.a(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    Analytics.trackBannerClick("2");
                    if (banners.get(position).getType() == 2) {
                        String targetobject = banners.get(position).getTargetobject();
                        if (StringUtils.isNotEmpty(targetobject)) {
                            joinRoomConfirm(targetobject);
                        }
                    } else {
                        H5Entity h5Entity = new H5Entity(banners.get(position).getTitle(), banners
                                .get(position).getTargetobject(), banners.get(position)
                                .getSharedsubtitle(), banners.get(position).getSharediconurl(),
                                banners
                                        .get(position).getIsshare());
                        h5Entity.setIsShare(banners.get(position).getIsshare());
                        WebViewActivity.start(getContext(), h5Entity);
                    }
                }
            });
            livingBanner.a();
        } else {
            livingBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void resumeLivingBanner() {
        // This does nothing until showLivingBanners has run with a non-empty list, because only
        // that creates the controller.
        if (bannerController != null) {
            bannerController.setRefresh(true);
            livingBanner.a(bannerController);
            livingBanner.a();
        }
    }

    private void registerHeadsetReceiver() {
        // HEADSET_PLUG is a sticky broadcast, so registering can deliver the current plug state at
        // once. The audio controller has to be prepared before the receiver is registered, because
        // onReceive calls into it.
        audioController.prepare();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HEADSET_PLUG");
        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver instance is kept in a field because unregisterReceiver must be given the
        // same object that was registered.
        headsetReceiver = new HeadsetPlugReceiver();
        registerReceiver(headsetReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is resumed before the room is refreshed.
        if (presenter != null) {
            ((AbstractLiveRoomPresenter) presenter).resume();
        }
        if (presenter != null) {
            ((AbstractLiveRoomPresenter) presenter).refreshRoom();
        }
        AudioController.refreshAudioState();
        AudioController.setForeground(true);
        requestBitmap(bitmap -> showBitmapDialog(bitmap));
        if (needRefreshOnResume) {
            refreshOnResume();
        }
        getMicAdapter().notifyDataSetChanged();
        // The room task runs only when the feature is enabled, a token exists, a task has been
        // set, and the app is not in the background.
        if (AppConfig.isRoomTaskEnabled() && !TextUtils.isEmpty(UserSession.getToken()) && roomTask != null
                && !AppStateChecker.isInBackground(this)) {
            roomTask.execute();
        }
        if (presenter != null) {
            // With no status helper, the presenter is marked not paused. Otherwise the paused flag
            // follows isActive().
            boolean paused = roomStatusHelper != null ? roomStatusHelper.isActive() : false;
            ((AbstractLiveRoomPresenter) presenter).setPaused(paused);
        }
    }

    private void showBitmapDialog(Bitmap bitmap) {
        // A recycled bitmap cannot be drawn, so null or recycled bitmaps get no dialog.
        if (bitmap != null && !bitmap.isRecycled()) {
            new BitmapDialog(this, bitmap).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always marks the presenter paused. Only onResume can clear the flag again.
        onRoomPaused();
        AudioController.setForeground(false);
        if (presenter != null) {
            ((AbstractLiveRoomPresenter) presenter).setPaused(true);
        }
    }

    private void sendAutoRoomMessage() {
        boolean hostMode = isHostMode();
        // In room type 2 a non-host sends a message with their own seat number, counted from 1.
        // For example, the third seat sends 3. Only the first matching seat is used. If the user
        // holds no seat, nothing is sent and the method still returns.
        if (!hostMode && StringUtils.isNotEmpty(currentUserId) && roomData.getRoomType() == 2) {
            int userCount = getMicAdapter().getCount();
            // 找到自己所在的麦位，按从1开始的位置发送
            for (int i = 0; i < userCount; i++) {
                if (StringUtils.isSelf(getMicAdapter().getItemAt(i).getBase().getUserId())) {
                    Analytics.trackMessageSend("2");
                    sendMessageWithType(currentUserId2, i + 1);
                    break;
                }
            }
            return;
        }
        // Other room types send room action 11 for the current user instead.
        if (!isHostMode() && !TextUtils.isEmpty(currentUserId) && roomData.getRoomType
                () != 2) {
            ((AbstractLiveRoomPresenter) presenter).sendRoomAction(11, UserSession.getUserId(), 0, "");
        }
    }

    /**
     * All three seat-selection callbacks go through here. A host gets the full options for an
     * occupied seat and the empty-seat options for a free one. Everyone else gets the normal seat
     * click.
     */
    protected void onMicOperate(IMicOpEntiry iMicInfo, int index) {
        if (isHostMode()) {
            if (StringUtils.isNotEmpty(iMicInfo.getUserId())) {
                showMainMicOptions(iMicInfo, index); // 房主模式 (有用户)
            } else {
                showEmptyMicOptions(iMicInfo, index, true); // 房主模式 (无用户)
            }
        } else {
            onMicClick(iMicInfo, index); // 非房主模式
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position is used as the seat index here. onMicEntitySelected uses the
        // entity's own position instead.
        onMicOperate((IMicOpEntiry) getMicAdapter().getItemAt(position), position);
    }

    @Override
    public final void onMicInfoSelected(MicInfoEntity micSeatView, int index) {
        onMicOperate((IMicOpEntiry) micSeatView, index);
    }

    @Override
    public final void onMicEntitySelected(IMicOpEntiry iMicInfo) {
        onMicOperate(iMicInfo, iMicInfo.getPosition());
    }
}
