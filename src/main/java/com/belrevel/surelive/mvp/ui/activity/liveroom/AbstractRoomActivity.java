package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.rastermill.WebpSequenceDrawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.R;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.app.chat.model.EnterShowModel;
import com.belrevel.surelive.app.view.BottomUpView;
import com.belrevel.surelive.app.view.EggWebView;
import com.belrevel.surelive.app.view.livemsgbubble.MsgBubbleView;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.app.view.liveroom.RoomGuardRechargeDialogFragment;
import com.belrevel.surelive.app.view.liveroom.ShareRoomView;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.app.widget.LiveRoomImageView;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.AlertDialogBuilder;
import com.belrevel.surelive.RecyclerViewUtils;
import com.belrevel.surelive.LoversTimer;
import com.belrevel.surelive.ImManager;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.RoomBannerAdapter;
import com.belrevel.surelive.DensityUtil3;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.ActionMenuDialog;
import com.belrevel.surelive.CpInviteDialog;
import com.belrevel.surelive.ChatInputDialog;
import com.belrevel.surelive.DividedRatePicker;
import com.belrevel.surelive.RoomNoticeDialog;
import com.belrevel.surelive.BottomDialog;
import com.belrevel.surelive.GiftEvents;
import com.belrevel.surelive.MusicPanelView;
import com.belrevel.surelive.RoomBackgroundView;
import com.belrevel.surelive.RoomBottomMoreView;
import com.belrevel.surelive.RoomRechargeGradePopup;
import com.belrevel.surelive.PaymentPage;
import com.belrevel.surelive.LoversRoomDialog;
import com.belrevel.surelive.FloatingPopup;
import com.belrevel.surelive.GiftPanelView;
import com.belrevel.surelive.RoomContract;
import com.belrevel.surelive.BallAnimationHelper;
import com.belrevel.surelive.BroadcastPlayer;
import com.belrevel.surelive.LiveStateEvents;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.MicSeatAdapter;
import com.belrevel.surelive.DivideDialog;
import com.belrevel.surelive.NoticeEditDialog;
import com.belrevel.surelive.PayDialog;
import com.belrevel.surelive.RoomChatHelper;
import com.belrevel.surelive.mvp.model.UserInfoModel;
import com.belrevel.surelive.mvp.model.entity.LoversRoomTimeEntity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.adapter.PublicScreenMessageAdapter;
import com.belrevel.surelive.mvp.ui.view.LiveRedPacketView;
import com.youth.banner.Banner;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base screen for a live room. Subclasses supply the presenter, layouts, mic grid and content.
 * onInitialize fixes the order in which views, chat, audio and presenter calls are set up.
 */
public abstract class AbstractRoomActivity<P extends AbstractLiveRoomPresenter>
        extends BaseActivity
        implements View.OnClickListener,
                   AdapterView.OnItemClickListener,
                   RoomGuardDialogFragment.RoomGuardDialogListener,
                   ChatInputDialog.ChatInputListener, DividedRatePicker.GiftPanelListener, RoomNoticeDialog.ChatListener,
                   BottomDialog.InfoDialogListener, GiftEvents.GiftListener, RoomBottomMoreView.BottomMoreListener, GiftPanelView.GiftPanelListener,
                   RoomContract.RoomView, LiveStateEvents.LiveStateListener, MicSeatAdapter.MicClickListener {

    protected int micCount = 4;
    /**
     * Starting value for freeGiftRemainTime. onInitialize replaces it with the room's own value
     * once room data parses.
     */
    private static final long DEFAULT_FREE_GIFT_TIME = 180L;
    @BindView(R.id.view_game)
    ImageView ivGameView;
    @BindView(R.id.rootView)
    FrameLayout rootView;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.mbv_add_view)
    MsgBubbleView msgBubbleView;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.ll_room_bottom)
    FrameLayout llRoomBottom;
    @BindView(R.id.ll_gift_parent)
    LinearLayout llGiftParent;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.gv_chatroom_microphone)
    GridView gvChatroomMicrophone;
    @BindView(R.id.lv_message)
    RecyclerView lvMessage;
    @BindView(R.id.buv_msg_list)
    BottomUpView buvMsgList;
    @BindView(R.id.buv_msg_detail)
    BottomUpView buvMsgDetail;
    @BindView(R.id.tv_password_room)
    ImageView tvPasswordRoom;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_public)
    RelativeLayout rlPublic;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.periscope1)
    RelativeLayout periscope1;
    @BindView(R.id.rl_create_main)
    RelativeLayout rlCreateMain;
    @BindView(R.id.tv_house_owner_name)
    TextView tvHouseOwnerName;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_room_type)
    TextView tvRoomType;
    @BindView(R.id.room_owner_id)
    TextView roomOwnerId;
    @BindView(R.id.room_owner_id_icon)
    ImageView roomOwnerIdIcon;
    @BindView(R.id.living_banner)
    Banner livingBanner;
    @BindView(R.id.google_sequence_image)
    ImageView googleSequenceImage;
    @BindView(R.id.iv_header1)
    HeaderImageView ivHeader1;
    @BindView(R.id.iv_header2)
    HeaderImageView ivHeader2;
    @BindView(R.id.iv_header3)
    HeaderImageView ivHeader3;
    protected TextView countText;
    protected HeaderImageView ownerAvatar;
    protected TextView charmLevelText;
    protected TextView hotText;
    protected LiveRoomImageView roomBackground;
    protected ImageView createLeaveIcon;
    protected ImageView closeMicIcon;
    protected ImageView closeSpeakerIcon;
    protected ImageView bottomMsgIcon;
    protected TextView messageText;
    protected ImageView sexIcon;
    protected ImageView bigEmojiIcon;
    protected ImageView bigEmojiImage;
    protected ImageView giftIcon;
    private ImageView contributeIcon;
    private TextView guardText;
    private ImageView closeImage;
    protected TextView countView;
    protected TextView bottomMoreView;
    protected FrameLayout effectContainer;
    private boolean hornMuted;
    private RelativeLayout charmLevelLayout;
    protected TextView guardTimeText;
    protected RelativeLayout createLayout;

    private List<SendMessageEntity> messageList = new ArrayList<SendMessageEntity>();

    protected List<GiftLabel> giftLabels = new ArrayList<>();

    private long freeGiftRemainTime = DEFAULT_FREE_GIFT_TIME;

    private boolean heibaShowing = false;

    private int micStyle = 2;

    private String pendingInput = "";

    private List<UserBaseVo> userList = new ArrayList<>();

    protected RoomDataEntity roomData;
    protected P presenter;

    protected String nickName;
    protected String roomTitle;
    protected String createId;
    protected int roomType;

    protected boolean giftLabelsLoaded = false;

    private boolean isSeatOpen = false;

    private Boolean isRoomLocked = false;
    private RelativeLayout charmLayout;
    private String currentRoomId;

    private boolean hasLoaded = false;
    private PublicScreenMessageAdapter publicScreenAdapter;
    private List<VoiceRoomBackground> backgroundList;
    /**
     * Created lazily. Its handler calls audioController, so it must not receive broadcasts before
     * initRoomData has run.
     */
    private AbstractRoomActivity<P>.HeadsetPlugReceiver headsetReceiver;

    @Override
    public BasePresenter obtainPresenter() {
        return getLiveRoomPresenter();
    }

    class HeadsetPlugReceiver extends BroadcastReceiver {

        /**
         * Private, so only the enclosing activity can create one. As an inner class it keeps a
         * reference to that activity.
         */
        private HeadsetPlugReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A switch on a String calls hashCode, so the broadcast must carry an action.
            switch (action) {
                case AudioManager.ACTION_HEADSET_PLUG:
                    // For ACTION_HEADSET_PLUG, "state" is 1 when a headset is plugged in and 0
                    // when it is removed. Any other value leaves the speaker routing unchanged.
                    int state = intent.getIntExtra("state", 0);
                    Logger.e("---------------onReceive--" + state);
                    if (state == 1) {
                        audioController.disableSpeakerphone();
                    } else if (state == 0) {
                        audioController.enableSpeakerphone();
                    }
                    break;
            }
        }
    }
    /**
     * Runs after initChat in onInitialize, so the IM room is joined before the RTC channel.
     * roomData is non-null here because onInitialize returns early otherwise.
     */
    private void initRoomData() {
        audioController = RtcAudioEngine.getInstance();
        // The engine is initialised before joinChannel, which needs it.
        audioController.initEngine();
        // The channel is keyed by room id. The user id is passed as an int through
        // StringUtils.toInt.
        audioController.joinChannel(roomData.getRoomId(), StringUtils.toInt(UserSession.getUserId()));
    }

    /**
     * The ids listed here must match the R.id case labels below. A clicked view with no matching
     * case does nothing.
     */
    @OnClick({2131297037, 2131297761, 2131297048, 2131298057, 2131296972})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_online_member:
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(Gravity.LEFT);
                    // Page 0 of the left drawer fragment is selected each time the drawer opens.
                    leftFragment.setCurrentPage(0);
                }
                break;
            case R.id.tv_like:
                // Sends the owner id together with the text of guardTimeText, which is bound to
                // tv_owner_name in bindTopViews.
                presenter.setFriendRelation(roomData.getCreateId(), guardTimeText.getText().toString(),true,3);
                break;
            case R.id.ll_right:
                // The dialog is created once and reused. The listener is set again on every show.
                if (bottomDialog == null) {
                    bottomDialog = new BottomDialog(AbstractRoomActivity.this);
                }
                bottomDialog.setListener(this);
                bottomDialog.showAtLocation(llRight, Gravity.TOP | Gravity.RIGHT, 0, 0);
                break;
            case R.id.view_game:
                initEggView();
                Map<String,String> tags1 = new HashMap<>();
                tags1.put("key1","3");
                Analytics.onEvent("0007","0007-0006",tags1);
                break;

        }
    }

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        // Created first because the history callback, enterRoom and the other presenter calls
        // below all need it.
        presenter = createPresenter();
        assets = getResources().getAssets();
        String roomStr = getIntent().getStringExtra("roomData");
        roomData = JsonUtils.fromJson(roomStr, RoomDataEntity.class);
        currentRoomId=getIntent().getStringExtra("isInvite");
        // Everything after this point may assume roomData is non-null. On a parse failure the
        // screen shows a toast and closes without joining IM or RTC.
        if (roomData == null) {
            ToastUtil.show(R.string.tip_enter_fail);
            finish();
            return;
        }
        freeGiftRemainTime = roomData.getFreeGiftRemainTime();

        String username = AppSettings.getBackgroundUrl();
        if (StringUtils.isNotEmpty(username)) {
            AppUtils.loadImage(ivBackground, username);
        }
        //顶部
        View top = LayoutInflater.from(getContext()).inflate(getSlideLayoutId(), null);
        bindTopViews(top);
        //底部
        View bottom = LayoutInflater.from(getContext()).inflate(getDrawerLayoutId(), null);
        bindBottomViews(bottom);
        // Also sets roomTitle, which is read at the end of this method.
        initChat();
        initRoomData();
        setupContent(savedInstanceState, top, bottom);
        initMicGrid(gvChatroomMicrophone);
        roomBackground.setImageResource(R.mipmap.default_head_icon);
        presenter.enterRoom(roomData);
        showRoomInfo(roomData);
        VoiceRoomBackground room = new VoiceRoomBackground();
        room.setBackgroundid(roomData.getBg());
        setRoomBackground(room);
        updateMicButtons();
        autoJoinMicIfEmpty();
        initRoomLayout();
        bindClickListeners();
        setupMessageAdapter();
        refreshMicQueue();
        adjustBackgroundSize();
        presenter.loadBanners();
        presenter.loadSmallBanners();
        initDrawerFragments();
        presenter.loadRoomMembers(roomData.getRoomId());
        // roomTitle holds the avatar URL that initChat read from AppSettings, not a room title.
        ivHeader1.setAvatarUrl(roomTitle);
        ivHeader1.setAvatarFrame(AppSettings.getAvatarFrame(), 11);
    }


    private void initChat() {
        nickName = AppSettings.getNickName();
        // Despite the field name, roomTitle stores the user's avatar URL.
        roomTitle = AppSettings.getAvatarUrl();
        createId = UserSession.getUserId();
        roomType = AppSettings.getRoomType();
        // 初始化message助手
        chatHelper = new RoomChatHelper();
        chatHelper.attachView(this);
        // 初始化消息列表
        publicScreenAdapter = new PublicScreenMessageAdapter(messageList);
        lvMessage.setLayoutManager(new CustomManager(getActivity()));
        lvMessage.setAdapter(publicScreenAdapter);

        // The history callback is registered after joinRoom. The welcome sequence below depends on
        // that callback firing.
        RecyclerViewUtils.configure(lvMessage, 0);

        ImManager.getInstance().joinRoom(roomData.getRoomId());
        ImManager.getInstance().setHistoryCallback(new ImManager.HistoryCallback() {
            @Override
            public void onHistory(List<SendMessageEntity> messageEntities) {
                // Non-empty history replaces the list, and nothing else in this callback runs. The
                // tip, notice, enter message and entry show happen only when the room's history is
                // empty.
                if (messageEntities.size() != 0) {
                    publicScreenAdapter.setNewData(messageEntities);
                    refreshMessageList();
                } else {
                    SendMessageEntity msg = presenter.createMessageEntity(2, getResources().getString(R.string.txt_live_room_tips));
                    // The tip is saved to the room's IM store as JSON and also added to the list
                    // on screen.
                    ImManager.getInstance().saveMessage(roomData.getRoomId(), JsonUtils.toJson(msg));
                    publicScreenAdapter.addData( msg);
                    // The notice is posted only when the room has non-empty notice text.
                    if (StringUtils.isNotEmpty(roomData.getNotic())) {
                        SendMessageEntity notice = presenter.createMessageEntity(2, "房间公告：\n" + roomData.getNotic());
                        postMessage(notice);
                    }

                    // A failure here, such as a null creator id, is only printed. This lets the
                    // tips and entry show below still run.
                    try {
                        // The room creator gets no enter message for their own room.
                        if (!roomData.getCreateId().equals(UserSession.getUserId())) {
                            sendEnterMessage();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    presenter.sendRoomTips();
                    // With a car id set, the presenter shows the car. Without one, the
                    // guardian-based entry show is built locally.
                    if (StringUtils.isNotEmpty(AppSettings.getCarId())) {
                        presenter.showCarInfo(AppSettings.getCarId(), true, null);
                    } else {
                        String masterId = roomData.getCreateId();
                        String selfId = UserSession.getUserId();
                        EnterShowModel showModel = new EnterShowModel();
                        showModel.setGuardian(AppSettings.getGuardian(masterId, selfId));
                        // In this branch the car id is empty, so the model carries no car.
                        showModel.setCarId(AppSettings.getCarId());
                        showModel.setGuardianLv(AppSettings.getGuardianLevel(masterId, selfId));
                        showModel.setGuardianName(roomData.getGuardName());
                        showModel.setUserBase(UserInfoModel.getUserBase());
                        dispatchEnterShow(showModel);
                    }
                }
            }
        });

        // currentRoomId comes from the "isInvite" extra. The invite tip appears only to the owner
        // and only when that extra is non-empty.
        if (isRoomOwner() && StringUtils.isNotEmpty(currentRoomId)) {
            postMessage(presenter.createMessageEntity(2, "已发起房间邀请，等TA一下下哦~"));
        }
        bindPhoneDialog = new AlertDialogBuilder.Builder(this, false);
    }

    private void bindTopViews(View top) {
        // The inflated header is attached first. Every lookup below searches this header view, not
        // the activity.
        rlCreateMain.addView(top);
        roomBackground = top.findViewById(R.id.iv_room_owner_avatar);
        banner = top.findViewById(R.id.small_banner);
        charmLevelText = (TextView) top.findViewById(R.id.tv_room_charm_lv);
        createLeaveIcon = (ImageView) top.findViewById(R.id.iv_owner_microphone);
        ownerAvatar = (HeaderImageView) top.findViewById(R.id.iv_owner_avatar);
        guardTimeText = (TextView) top.findViewById(R.id.tv_owner_name);
        sexIcon = (ImageView) top.findViewById(R.id.iv_sex);
        createLayout = (RelativeLayout) top.findViewById(R.id.fl_create);
        charmLevelLayout = (RelativeLayout) top.findViewById(R.id.rl_room_charm_lv);
        charmLayout = (RelativeLayout) top.findViewById(R.id.rl_room_guard);
        countView = (TextView) top.findViewById(R.id.tv_guard);
        guardText = (TextView) top.findViewById(R.id.tv_notice);
        closeImage = (ImageView) top.findViewById(R.id.iv_divide);
        contributeIcon = (ImageView) top.findViewById(R.id.iv_vulgar_tycoon);
    }

    /**
     * Fields here are found inside the inflated bottom bar. backgroundImage (iv_gift_panel) stays
     * null until this runs.
     */
    private void bindBottomViews(View bottom) {
        llRoomBottom.addView(bottom);
        redPacketView = (LiveRedPacketView) bottom.findViewById(R.id.live_redpacket_view);
        closeMicIcon = (ImageView) bottom.findViewById(R.id.iv_close_microphone);
        closeSpeakerIcon = bottom.findViewById(R.id.iv_close_speaker);
        messageText = (TextView) bottom.findViewById(R.id.tv_message);
        bottomMsgIcon = (ImageView) bottom.findViewById(R.id.iv_bottom_msg);
        hotText = (TextView) bottom.findViewById(R.id.unread_message);
        countText = (TextView) bottom.findViewById(R.id.unread_point);
        avatarView = (ImageView) bottom.findViewById(R.id.iv_bottom_more);
        bigEmojiIcon = (ImageView) bottom.findViewById(R.id.iv_big_emoji);
        bigEmojiImage = (ImageView) bottom.findViewById(R.id.iv_more_heiba);
        bottomLayout = (LinearLayout) bottom.findViewById(R.id.ll_input);
        backgroundImage = (ImageView) bottom.findViewById(R.id.iv_gift_panel);
        giftIcon = (ImageView) bottom.findViewById(R.id.iv_up_mic);
        bottomMoreView = (TextView) bottom.findViewById(R.id.iv_up_mic_ques_num);
        effectContainer = (FrameLayout) bottom.findViewById(R.id.rl_ques_num);
    }

    private ObjectAnimator giftAnimator;

    private boolean giftAnimating;

    /**
     * 播放礼物动画
     *
     * @param animtion
     */
    public void animateGiftIcon(boolean animtion) {

        // While the gift panel is open, calls are ignored; neither start nor stop takes effect.
        if (giftPanel != null && giftPanel.isShowing()){

            return;

        }

        // Guards calls made before bindBottomViews has run.
        if (backgroundImage == null) return;

        if (animtion) {

            if (giftAnimator == null) {

                // 10 keyframes over 1500 ms give 9 steps of about 167 ms each. The wobble
                // 0→15→-15→15→0 takes the first 4 steps, about 667 ms. The icon then holds still
                // for about 833 ms before the cycle repeats.
                giftAnimator = ObjectAnimator.ofFloat(backgroundImage, "rotation"

                        , 0f, 15f, -15f, 15f, 0f, 0f, 0f, 0f, 0f, 0f);

                giftAnimator.setDuration(1500);

                // -1 is ValueAnimator.INFINITE, so the wobble runs until stopped.
                giftAnimator.setRepeatCount(-1);

                giftAnimator.setRepeatMode(ValueAnimator.RESTART);

                giftAnimator.setInterpolator(new LinearInterpolator());

            }

            // The same animator is reused, so repeated calls restart one animation rather than
            // stacking several.
            giftAnimator.start();

        } else {

            if (giftAnimator != null) {

                giftAnimator.pause();

                // cancel stops at the current angle. It does not return the rotation to 0.
                giftAnimator.cancel();

            }

        }

    }



    private RoomChatHelper chatHelper;

    private AlertDialogBuilder.Builder bindPhoneDialog;

    private String anchorId;

    private String contributeValue;

    private String charmUserId;

    private String charmValue;
    private View dimView;
    private RoomGuardDialogFragment guardDialog;
    private RoomGuardRechargeDialogFragment guardRechargeDialog;
    private DividedRatePicker dividedRatePicker;
    private PayDialog payDialog;

    private LiveRoomLeftFragment leftFragment;
    private LiveRoomRankFragment rankFragment;
    private BallAnimationHelper  flashBallAnimator;

    private Banner banner;
    private ImageView backgroundImage;
    private LinearLayout bottomLayout;
    private LiveRedPacketView redPacketView;


    private FloatingPopup recreationDialog;
    private List<VoiceRoomBackground> backgroundGroups;
    private GiftEvents bottomListener;
    private BottomDialog bottomDialog;
    private RoomNoticeDialog noticeDialog;
    private ChatInputDialog chatInputDialog;
    private NoticeEditDialog msgListHelper;
    protected GiftPanelView giftPanel;
    private DivideDialog divideDialog;
    private PaymentPage gameManager;
    private ShareRoomView shareView;
    private boolean isHeadsetPlugged;
    private RoomRechargeGradePopup rechargeGradePopup;
    private LoversRoomDialog loversRoomDialog;
    private LoversTimer<LoversRoomTimeEntity> loversTimer;
    private String cpRoomId;
    private MusicPanelView actionPopup;
    private RoomBackgroundView backgroundPicker;
    private CpInviteDialog cpInviteDialog;
    private LiveStateEvents periscopeGiftView;
    private ActionMenuDialog actionDialog;

    protected RtcAudioEngine audioController;
    protected ImageView avatarView;
    private BroadcastPlayer bannerView;
    private RoomBottomMoreView bottomMenu;

    private Disposable timerSubscription;
    private EggWebView eggWebView;
    private AssetManager assets;
    private WebpSequenceDrawable normalEggDrawable;
    private WebpSequenceDrawable googleSequenceDrawable;
    private RoomBannerAdapter roomBannerAdapter;
    private boolean bannerShowing;

    /**
     * Sizes both the background image and the sequence image to cover the full screen plus the
     * status bar.
     */
    private void adjustBackgroundSize() {

        // 获取屏幕宽度
        int screenWidth = DensityUtil3.getScreenWidth();

        // 获取屏幕高度与状态栏高度
        int screenHeight = DensityUtil3.getScreenHeight()+DensityUtil3.getStatusBarHeight(getActivity());

        FrameLayout.LayoutParams lp  = new FrameLayout.LayoutParams(screenWidth, screenHeight);

        ivBackground.setLayoutParams(lp);

        // The same LayoutParams instance is shared by both views. Changing lp later affects both.
        googleSequenceImage.setLayoutParams(lp);

    }

}
