package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.rastermill.WebpSequenceDrawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AppLog;
import com.belrevel.surelive.BottomBarView;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.JsonUtil;
import com.belrevel.surelive.LogUtil;
import com.belrevel.surelive.ActivityUtils;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.CommonDialog;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RecyclerUtils;
import com.belrevel.surelive.LoversTimeView;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.app.view.BottomUpView;
import com.belrevel.surelive.app.view.GashaponWebView;
import com.belrevel.surelive.app.view.livemsgbubble.MsgBubbleView;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.app.view.liveroom.RoomGuardRechargeDialogFragment;
import com.belrevel.surelive.LiveRoomCallback;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.ChatLimitMessages;
import com.belrevel.surelive.LiveRoomStatusTracker;
import com.belrevel.surelive.AnimationManager;
import com.belrevel.surelive.GuardUtil;
import com.belrevel.surelive.ActionMenuProtos;
import com.belrevel.surelive.RoomInfoHelper;
import com.belrevel.surelive.LiveRoomInputDialog;
import com.belrevel.surelive.RoomPopup;
import com.belrevel.surelive.InviteCallback;
import com.belrevel.surelive.MicSeatCallback;
import com.belrevel.surelive.ListCallback;
import com.belrevel.surelive.MicQueueDialog;
import com.belrevel.surelive.MicSeatView;
import com.belrevel.surelive.ChatPanel;
import com.belrevel.surelive.MemberListAdapter;
import com.belrevel.surelive.LoversPanel;
import com.belrevel.surelive.RoomAudienceManager;
import com.belrevel.surelive.GiftPanel;
import com.belrevel.surelive.LiveRoomController;
import com.belrevel.surelive.AnimConfig;
import com.belrevel.surelive.DragonBallAnimator;
import com.belrevel.surelive.GuardPanel;
import com.belrevel.surelive.EnterShowView;
import com.belrevel.surelive.MusicPlayerController;
import com.belrevel.surelive.AudioController;
import com.belrevel.surelive.RoomEventCallback;
import com.belrevel.surelive.GiftTipDialog;
import com.belrevel.surelive.RoomRuleDialog;
import com.belrevel.surelive.LiveRoomTimerHelper;
import com.belrevel.surelive.ConfirmDialog;
import com.belrevel.surelive.RechargeDialog;
import com.belrevel.surelive.LoverRoomDialog;
import com.belrevel.surelive.ChatHelper;
import com.belrevel.surelive.GlideUtils;
import com.belrevel.surelive.OnBannerClickListener;
import com.belrevel.surelive.mvp.model.entity.LoversRoomTimeEntity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.adapter.PublicScreenMessageAdapter;
import com.belrevel.surelive.mvp.ui.view.LiveRedPacketView;
import com.youth.banner.Banner;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * BaseLiveRoomActivity - 直播间基类
 */
public abstract class BaseLiveRoomActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RoomGuardDialogFragment.GuardDialogListener, LiveRoomCallback, RoomStateListener, LiveRoomInputDialog.MicCallbackListener, InviteCallback.InviteCallbackListener, MicSeatCallback.MicSeatCallbackListener, ListCallback.ListCallbackListener, MicQueueDialog.MicQueueListener, MemberListAdapter.MemberListCallback, LiveRoomController.LiveRoomControllerListener, AnimConfig.OnlineUserCallbackListener, GuardPanel.RoomOwnerListener, MusicPlayerController.RoomEventListener, RoomEventCallback {

    /**
     * 耳机插拔广播
     */
    class HeadsetPlugReceiver extends BroadcastReceiver {
        private HeadsetPlugReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the headset plug broadcast is handled; any other action delivered to this
            // receiver is ignored.
            if ("android.intent.action.HEADSET_PLUG".equals(intent.getAction())) {
                // A missing "state" extra reads as 0, so it is treated as an unplug. Values other
                // than 0 and 1 change nothing.
                int state = intent.getIntExtra("state", 0);
                AppLog.e("---------------onReceive--" + state);
                if (state == 1) {
                    BaseLiveRoomActivity.this.audioController.onHeadsetPlugged();
                } else if (state == 0) {
                    BaseLiveRoomActivity.this.audioController.onHeadsetUnplugged();
                }
            }
        }
    }

    /**
     * Used only as the starting value of countdownSeconds until initActivity copies the room's own
     * remaining time over it.
     */
    private static final long DEFAULT_FREE_GIFT_TIME = 180L;
    protected String extraInfo;
    protected GiftPanel giftPanel;
    protected MicSeatCallback chatHelper;
    protected MemberListAdapter micAdapter;
    protected ActionMenuProtos actionSheet;
    protected MicQueueDialog micQueueDialog;
    protected RechargeDialog giftPanelHelper;
    protected ChatHelper bottomPanel; // 底部输入面板
    protected boolean isRoomReady;
    protected TextView followText;
    protected TextView rankText;
    protected RelativeLayout topLayout;
    protected ImageView gameImage;
    protected String selectedText;
    protected BottomBarView bottomBarView;
    private ImageView bgImage;
    private boolean isMuted;              // 静音状态
    private LoversTimeView<LoversRoomTimeEntity> loversRoomTimeLoader;
    private LoversPanel loversRoomDialog;
    private ListCallback listCallback;
    private LiveRoomInputDialog inputDialog;
    private RoomAudienceManager audienceManager;
    private InviteCallback cpHelper;
    private TextView leftTimeText;
    private TextView rightTimeText;
    private TextView tipText;
    private RelativeLayout anchorInfoLayout;
    private LinearLayout rightLayout;
    private LinearLayout leftLayout;
    private ImageView goodNumberIcon;
    private ImageView ivGameVideo;
    private ImageView firstSeatAvatar;
    private ImageView header2Icon;
    private ImageView crownBadge;
    private ObjectAnimator giftPanelAnimator;
    private View maskView;
    private RoomInfoHelper roomInfoHelper;
    private String backgroundUrl;
    private MusicPlayerController musicPlayerController; // 音乐播放控制器
    private GuardPanel guardPanel;
    private List<VoiceRoomBackground> roomBackgrounds;
    private List<VoiceRoomBackground> ownedBackgrounds;
    private boolean backgroundsLoaded;
    private ConfirmDialog networkErrorDialog;
    private MicSeatView micView; // 麦位视图
    private ChatPanel chatPanel;
    private PublicScreenMessageAdapter publicScreenAdapter;
    private String isInvite;
    private HeadsetPlugReceiver headsetReceiver;
    private RoomRuleDialog ruleDialog;
    private LiveRoomTimerHelper timerHelper;
    private ImageView contributeIcon;
    private String shareTitle;
    private String shareContent;
    private String shareLink;
    private String shareImage;
    private RoomGuardDialogFragment guardDialog;
    private RoomGuardRechargeDialogFragment guardRechargeDialog;
    private LoverRoomDialog loverRoomDialog;
    private LiveRedPacketView redPacketView;
    private AnimationManager animationManager;
    private int micSeatIndex;
    private CommonDialog.CommonDialogBuilder bindPhoneDialog;
    private boolean hornMuted;            // 喇叭静音
    private TextView countdownText;
    private TextView contributeText;
    protected ImageView backIcon;
    private EnterShowView enterShowView;
    private Disposable disposable;
    private RoomPopup audioStateProvider;
    private LiveRoomLeftFragment leftFragment;
    private LiveRoomRankFragment rightFragment;
    private DragonBallAnimator dragonBallAnimator;
    @BindView(R.id.buv_msg_detail)
    BottomUpView buvMsgDetail;
    @BindView(R.id.buv_msg_list)
    BottomUpView buvMsgList;
    protected TextView nameText;
    protected TextView idText;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_left_view)
    LinearLayout drawerLeftView;
    @BindView(R.id.drawer_right_view)
    LinearLayout drawerRightView;
    protected ImageView avatarView;
    protected ImageView levelIcon;
    @BindView(R.id.fl_apply_mic)
    LinearLayout flApplyMic;
    @BindView(R.id.fl_mic)
    FrameLayout flMic;
    protected TextView noticeText;
    @BindView(R.id.google_sequence_image)
    ImageView googleSequenceImage;
    protected ImageView closeMicIcon;
    protected ImageView closeSpeakerIcon;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_close_message)
    ImageView ivCloseMessage;
    protected ImageView bigEmojiIcon;
    protected ImageView giftButton;
    protected ImageView backIcon2;
    @BindView(R.id.left_slide)
    FrameLayout leftSlide;
    @BindView(R.id.living_banner)
    Banner livingBanner;
    @BindView(R.id.living_room_root_view)
    FrameLayout livingRoomRootView;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.ll_enter_show)
    LinearLayout llEnterShow;
    @BindView(R.id.ll_gift_parent)
    LinearLayout llGiftParent;
    @BindView(R.id.ll_message_tips)
    LinearLayout llMessageTips;
    @BindView(R.id.ll_room_bottom)
    FrameLayout llRoomBottom;
    @BindView(R.id.ll_video_make_friends)
    ConstraintLayout llVideoMakeFriends;
    @BindView(R.id.lv_message)
    RecyclerView lvMessage;
    protected TextView countText;
    @BindView(R.id.mbv_add_view)
    MsgBubbleView mbvAddView;
    protected FrameLayout menuContainer;
    protected ImageView sexIcon;
    protected TextView tagText;
    protected String userNickname;
    protected String userAvatar;
    protected String currentUserId;
    @BindView(R.id.right_slide)
    FrameLayout rightSlide;
    @BindView(R.id.rl_public)
    RelativeLayout rlPublic;
    protected String currentUserId2Placeholder;
    @BindView(R.id.small_banner)
    Banner smallBanner;
    protected int userType;
    @BindView(R.id.tv_apply_mic_des)
    TextView tvApplyMicDes;
    @BindView(R.id.tv_apply_up_mic)
    TextView tvApplyUpMic;
    @BindView(R.id.tv_des_man)
    TextView tvDesMan;
    @BindView(R.id.tv_jump_bottom)
    TextView tvJumpBottom;
    protected RoomDataEntity roomData;
    @BindView(R.id.view_game)
    ImageView viewGame;
    protected AudioController audioController;
    protected LiveRoomController bottomPanel2;
    protected LinearLayout inputLayout;
    protected boolean micEnabled;
    protected int currentTab = 1; // 当前麦位tab
    protected List<GiftLabel> giftLabels = new ArrayList<>();
    private WeakReference<GiftTipDialog> bannerRef = null;
    /**
     * Holds the 180 default only until initActivity reads the room's free-gift remaining time.
     */
    private long countdownSeconds = DEFAULT_FREE_GIFT_TIME;
    /**
     * Starts true, so new messages are treated as arriving while the list is at the bottom until a
     * scroll settles elsewhere.
     */
    private boolean atBottom = true;
    private long lastClickTime = 0L;
    private boolean heibaShown = false;   // 黑吧弹窗
    private int roomMode = 2;
    private String lastContent = "";
    private WeakReference<ConfirmDialog> confirmDialogRef = null;
    protected boolean isExiting = false;
    private int unreadCount = 0;
    /**
     * -1 means no new-message marker is set. The scroll listener does nothing with it while it is
     * -1.
     */
    private int lastVisibleIndex = -1;
    private boolean guardShown = false;
    private RoomPopup animalDialog = null;   // 动物弹窗
    private RoomPopup rankDialog = null;     // 排行榜弹窗
    private WeakReference<GashaponWebView> gashaponWebRef = null;
    private boolean gashaponShown = false;
    /**
     * A boxed Boolean, so it can be null if assigned null. It starts as false.
     */
    protected Boolean isLocked = false;
    private boolean rankShown = false;

    /**
     * Delegates to createPresenter(), so subclasses change the presenter by overriding that
     * method.
     */
    @Override
    public BasePresenter obtainPresenter() {
        return createPresenter();
    }

    /**
     * 释放所有资源
     */
    protected void releaseResources() {
        // The player is stopped before its listener is cleared and then released, so no playback
        // callback reaches this activity during teardown.
        if (musicPlayerController != null) {
            musicPlayerController.stop();
            musicPlayerController.setListener((MusicPlayerController.RoomEventListener) null);
            musicPlayerController.release();
            // Each block nulls its field after releasing it. A second call to this method skips
            // work that is already done.
            musicPlayerController = null;
        }

        if (publicScreenAdapter != null) {
            publicScreenAdapter.destroyAdapter();
            publicScreenAdapter = null;
        }

        if (bottomPanel2 != null) {
            bottomPanel2.release();
            bottomPanel2 = null;
        }

        // 停止轮播图
        if (smallBanner != null) {
            smallBanner.d();
            smallBanner = null;
        }

        // 清理房间数据
        if (roomData != null) {
            roomData = null;
        }

        if (animationManager != null) {
            animationManager.release();
            animationManager = null;
        }

        // 释放红包视图
        if (redPacketView != null) {
            redPacketView.release();
            redPacketView = null;
        }

        if (guardPanel != null) {
            guardPanel.release();
            guardPanel = null;
        }

        // 释放龙珠动画
        if (dragonBallAnimator != null) {
            dragonBallAnimator.release();
            dragonBallAnimator = null;
        }

        if (buvMsgList != null) {
            buvMsgList.release();
            buvMsgList = null;
        }

        // 释放情侣房相关
        if (loversRoomDialog != null) {
            loversRoomDialog.release();
            loversRoomDialog = null;
        }

        if (loversRoomTimeLoader != null) {
            loversRoomTimeLoader.release();
            loversRoomTimeLoader = null;
        }

        // 释放进场动画
        if (enterShowView != null) {
            enterShowView.release();
            enterShowView = null;
        }

        if (audienceManager != null) {
            audienceManager.release();
            audienceManager = null;
        }

        if (micQueueDialog != null) {
            micQueueDialog.release();
            micQueueDialog = null;
        }

        // 释放滚动监听
        if (lvMessage != null) {
            lvMessage.clearOnScrollListeners();
            lvMessage = null;
        }

        if (livingBanner != null) {
            livingBanner.a((OnBannerClickListener) null);
            livingBanner = null;
        }

        if (smallBanner != null){
            smallBanner.a((OnBannerClickListener) null);
            smallBanner = null;
        }

        if (leftFragment != null) {
            leftFragment = null;
        }

        if (rightFragment != null) {
            rightFragment = null;
        }

        // 释放弹窗
        if (audioStateProvider != null) {
            audioStateProvider.dismiss();
            audioStateProvider = null;
        }
        if (rankDialog != null) {
            rankDialog.dismiss();
            rankDialog = null;
        }
        if (animalDialog != null) {
            animalDialog.dismiss();
            animalDialog = null;
        }

        // 释放扭蛋WebView
        if (gashaponWebRef != null && gashaponWebRef.get() != null) {
            gashaponWebRef.get().release();
            gashaponWebRef = null;
        }

        if (loverRoomDialog != null) {
            loverRoomDialog = null;
        }

        // 释放监听器和Fragment
        if (guardRechargeDialog != null) {
            guardRechargeDialog.setListener(null);
            guardRechargeDialog = null;
        }
        if (guardDialog != null) {
            guardDialog.setListener((RoomGuardDialogFragment.GuardDialogListener) null);
            guardDialog = null;
        }
        if (contributeIcon != null) {
            contributeIcon = null;
        }

        // 释放底部面板
        if (bottomPanel != null) {
            bottomPanel = null;
        }

        // 释放其他UI组件引用
        if (countdownText != null) {
            countdownText = null;
        }
        if (anchorInfoLayout != null) {
            anchorInfoLayout = null;
        }
        if (inputLayout != null) {
            inputLayout = null;
        }
        if (giftPanel != null) {
            giftPanel = null;
        }
        if (listCallback != null) {
            listCallback = null;
        }
        if (chatHelper != null) {
            chatHelper = null;
        }
        if (inputDialog != null) {
            inputDialog = null;
        }
        if (cpHelper != null) {
            cpHelper = null;
        }
        if (micView != null) {
            micView = null;
        }
        if (chatPanel != null) {
            chatPanel = null;
        }
        if (micAdapter != null) {
            micAdapter = null;
        }
        if (actionSheet != null) {
            actionSheet = null;
        }

        if (giftPanelHelper != null) {
            giftPanelHelper.release();
            giftPanelHelper = null;
        }
        if (ruleDialog != null) {
            ruleDialog = null;
        }
        if (timerHelper != null) {
            timerHelper = null;
        }

        // 释放弹窗引用
        if (bannerRef != null) {
            // Both listener types are cleared on the dialog, because it is typed to take a
            // GiftTipDialog.TipListener and a RechargeDialog.RechargeListener.
            if(bannerRef.get()!=null){
                bannerRef.get().setListener((GiftTipDialog.TipListener) null);
                bannerRef.get().setListener((RechargeDialog.RechargeListener) null);
            }
            bannerRef = null;
        }

        // 释放动画
        if (dragonBallAnimator != null) {
            dragonBallAnimator.release();
            dragonBallAnimator = null;
        }

        // 释放轮播图
        if (livingBanner != null) {
            livingBanner.a((OnBannerClickListener) null);
            livingBanner = null;
        }
        if (smallBanner != null){
            smallBanner.a((OnBannerClickListener) null);
            smallBanner = null;
        }

        // 释放Fragment
        if (leftFragment != null) {
            leftFragment = null;
        }
        if (rightFragment != null) {
            rightFragment = null;
        }

        // 清理数据集合
        if (giftLabels != null) {
            // The list is emptied and then dropped, so later code that touches giftLabels must
            // check it for null.
            giftLabels.clear();
            giftLabels = null;
        }

        // 释放RxJava订阅
        if (disposable != null) {
            // dispose() is called only on a live subscription. The field is nulled either way.
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = null;
        }
    }

    /**
     * 回收所有ImageView占用的内存
     */
    protected void recycleImages() {
        // Fields nulled by releaseResources, such as contributeIcon, may be null when this runs.
        GlideUtils.clear(ivBackground);
        // WebpSequenceDrawable需要单独销毁
        if (googleSequenceImage != null && googleSequenceImage.getDrawable() instanceof WebpSequenceDrawable) {
            ((WebpSequenceDrawable) googleSequenceImage.getDrawable()).destroy();
        }
        GlideUtils.clear(googleSequenceImage);
        GlideUtils.clear(contributeIcon);
        GlideUtils.clear(bgImage);
        GlideUtils.clear(ivCloseMessage);
        GlideUtils.clear(firstSeatAvatar);
        GlideUtils.clear(header2Icon);
        GlideUtils.clear(crownBadge);
        GlideUtils.clear(goodNumberIcon);
        GlideUtils.clear(ivGameVideo);
        GlideUtils.clear(backIcon);
        GlideUtils.clear(avatarView);
        GlideUtils.clear(closeMicIcon);
        GlideUtils.clear(closeSpeakerIcon);
        GlideUtils.clear(bigEmojiIcon);
        GlideUtils.clear(giftButton);
        GlideUtils.clear(backIcon2);
        GlideUtils.clear(sexIcon);
    }

    /**
     * 创建Presenter
     */
    protected AbstractLiveRoomPresenter createPresenter() {
        return new AbstractLiveRoomPresenter(this);
    }

    /**
     * The popup is created once and reused. The listener is set again on every call.
     */
    protected void showShareWindow() {
        if(listCallback == null){
            listCallback = new ListCallback(this);
        }
        listCallback.setListener(this);
        listCallback.showAtLocation(rightLayout, 53, 0, 0);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ActivityUtils.setupActivity(this);
        initPresenter();

        // 解析传入数据
        roomData = JsonUtil.fromJson(getIntent().getStringExtra("roomData"), RoomDataEntity.class);
        isInvite = getIntent().getStringExtra("isInvite");

        // 数据校验
        if (roomData == null) {
            ToastUtil.show(R.string.tip_enter_fail);
            finish();
            return;
        }

        LiveRoomStatusTracker.init();
        // This replaces the 180 default with the room's own remaining free-gift time, so the
        // default only holds if the countdown is read before this line.
        countdownSeconds  = roomData.getFreeGiftRemainTime();

        String selectedBackgroundUrl = GuardUtil.getBackgroundUrl();
        if(StringUtils.isNotEmpty(selectedBackgroundUrl)){
            ChatLimitMessages.loadImage(getContext(), ivBackground, selectedBackgroundUrl);
        }
        gameImage = (ImageView) findViewById(R.id.view_game);
        View view = createRoomView();

        // The room view is initialised before it is attached to flMic. The menu view is inflated
        // with a null parent and is handed to initContent rather than attached here.
        initRoomViews(view);
        flMic.addView(view);

        View view2 = LayoutInflater.from(getActivityContext()).inflate(getMenuResId(), null);
        initBottomViews(view2);

        ((AbstractLiveRoomPresenter)presenter).setRoomData(roomData);
        initData();

        onDataInitialized();

        initContent(savedInstanceState, view, view2);

        bindRoomData(roomData);

        loadBackground(roomData.getBg());

        updateMicButtons();

        updateMicState(this.currentUserId);

        sendAutoRoomMessage();

        registerHeadsetReceiver();

        bindClickListeners();

        initTopBar();

        refreshMicQueue();

        updateBackgroundSize();

        ((AbstractLiveRoomPresenter)presenter).refreshFreeGiftTime(false);

        ((AbstractLiveRoomPresenter)presenter).connectIm();
        ((AbstractLiveRoomPresenter)presenter).connectSocket();

        initSlideFragments();

        ((AbstractLiveRoomPresenter)presenter).enterRoom(roomData.getRoomId());

        // Entry is reported only for visitors. The room creator entering their own room is not
        // reported. getCreateId() is dereferenced directly, so it must be non-null here.
        if (!roomData.getCreateId().equals(UserSession.getUserId())) {
            ((AbstractLiveRoomPresenter)presenter).reportEnterRoom();
        }

        // 消息列表滚动监听
        lvMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                try {
                    // The cast and position lookups sit inside the try, so a layout manager that
                    // is not a LinearLayoutManager is only logged and leaves atBottom as it was.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Worked example: with 20 items, a last fully visible position of 19 gives
                    // atBottom true, and 18 gives false. With an empty list the position is -1
                    // (RecyclerView.NO_POSITION) and itemCount - 1 is also -1, so an empty list
                    // counts as at the bottom.
                    int itemCount = layoutManager.getItemCount();
                    // 判断是否自动滚动到底部
                    atBottom = lastCompletelyVisibleItemPosition >= itemCount - 1;
                    LogUtil.e("----------------onScrollStateChanged---公屏是否自动回底部------>" + atBottom);

                    // -1 means no marker is set, so the jump below never fires. Otherwise the list
                    // jumps to the new messages only when the scroll came to rest at or past the
                    // marker and the last movement was downward.
                    if (lastVisibleIndex != -1) {
                        if (lastCompletelyVisibleItemPosition >= lastVisibleIndex) {
                            if (scrolledDown) {
                                scrollToNewMessages(false);
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A zero dy counts as not scrolling down, so a settle with no vertical movement
                // clears the flag.
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });
    }

    /**
     * 加载背景图
     */
    protected void loadBackground(String url) {
        ((AbstractLiveRoomPresenter)presenter).loadRoomBackground(url);
    }

    protected void loadRoomNotice(String text) {
        ((AbstractLiveRoomPresenter)presenter).loadRoomBackground(text);
    }

    /**
     * It must run after roomData is set and the presenter has it, because it requests history for
     * roomData's room id.
     */
    private void initData() {
        // 获取初始数据
        userNickname = GuardUtil.getUserNickname();
        userAvatar = GuardUtil.getUserAvatar();
        currentUserId = UserSession.getUserId();
        userType = GuardUtil.getUserType();

        // 初始化底部面板
        bottomPanel = new ChatHelper();
        bottomPanel.setCallback(this);

        // 初始化公屏适配器
        publicScreenAdapter = new PublicScreenMessageAdapter();
        publicScreenAdapter.setUserInfoInterface(this);
        // The scroll listener added in initActivity expects this manager to be usable as a
        // LinearLayoutManager.
        lvMessage.setLayoutManager(new CustomManager(getContext()));
        lvMessage.setAdapter(publicScreenAdapter);

        RecyclerUtils.setup(lvMessage, 0);

        ((AbstractLiveRoomPresenter)presenter).loadHistoryMessages(roomData.getRoomId());

        // The builder is created here, once per activity, and reused later.
        bindPhoneDialog = new CommonDialog.CommonDialogBuilder(this, false);
    }

    @Override
    public void showMessages(List<SendMessageEntity> messages) {
        // A null or empty history is handled like a fresh room. Local system messages and the
        // welcome flow are built instead of replacing the adapter data.
        if (messages == null || messages.size() == 0) {
            SendMessageEntity systemMessage = ((AbstractLiveRoomPresenter)presenter).createSystemMessage(2, getResources().getString(R.string.txt_live_room_tips));
            addMessage(systemMessage);
            // The notice message is added only when the room has a non-empty notice. It goes after
            // the general tips message.
            if(StringUtils.isNotEmpty(roomData.getNotic())){
                //房间公告
                SendMessageEntity systemMessage2 = ((AbstractLiveRoomPresenter)presenter).createSystemMessage(16, "房间公告："+"\n"+roomData.getNotic());
                addMessage(systemMessage2);
            }

            // The join tip is shown only to visitors, not to the room creator.
            if (!currentUserId.equals(roomData.getCreateId())) {
                showJoinTip();
            }
            ((AbstractLiveRoomPresenter)presenter).loadWelcomeInfo();

            String voiceUrl = GuardUtil.getVoiceUrl();
            // When a voice URL is configured it is played. Otherwise the room history is loaded
            // instead, so exactly one of the two runs.
            if (StringUtils.isNotEmpty(voiceUrl)) {
                ((AbstractLiveRoomPresenter)presenter).playVoice(voiceUrl, true, null);
            } else {
                loadRoomHistory();
            }
        } else {
            // A non-empty history replaces whatever the adapter held rather than appending to it.
            publicScreenAdapter.replaceData(messages);
            refreshMessageList();
        }

        // Runs on both paths, empty and non-empty.
        onMessagesLoaded();
    }

}
