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
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.BottomBarView;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.ActivityUtils;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.R;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.app.view.BottomUpView;
import com.belrevel.surelive.app.view.GashaponWebView;
import com.belrevel.surelive.app.view.livemsgbubble.MsgBubbleView;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.app.view.liveroom.RoomGuardRechargeDialogFragment;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.ChatLimitMessages;
import com.belrevel.surelive.LiveRoomStatusTracker;
import com.belrevel.surelive.GuardUtil;
import com.belrevel.surelive.ActionMenuProtos;
import com.belrevel.surelive.AnimConfig;
import com.belrevel.surelive.EnterShowView;
import com.belrevel.surelive.GiftTipDialog;
import com.belrevel.surelive.ConfirmDialog;
import com.belrevel.surelive.RechargeDialog;
import com.belrevel.surelive.GlideUtils;
import com.belrevel.surelive.mvp.model.entity.LoversRoomTimeEntity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.adapter.PublicScreenMessageAdapter;
import com.belrevel.surelive.mvp.ui.view.LiveRedPacketView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import io.reactivex.disposables.Disposable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import butterknife.OnClick;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.BannerImageLoader;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.mvp.model.entity.H5Entity;
import com.belrevel.surelive.mvp.model.entity.room.IMicOpEntiry;
import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendSmallBanner;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import com.tencent.imsdk.TIMConversationType;
import com.belrevel.surelive.app.chat.model.Conversation;
import com.belrevel.surelive.mvp.model.UserInfoModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RecreationConfig;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.ui.fragment.ConversationFragment;
import com.belrevel.surelive.mvp.ui.fragment.chat.ChatFragment;
import java.util.HashMap;
import java.util.Map;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.CardTypeUtil;
import com.belrevel.surelive.CpInviteDialog;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;
import java.text.DecimalFormat;
import me.jessyan.autosize.utils.AutoSizeUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import com.belrevel.surelive.mvp.model.enums.RoomActionEnum;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.TreasureBoxDialog;
import com.belrevel.surelive.TreasureBoxWebDialog;
import com.belrevel.surelive.mvp.model.entity.SendUserEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.TreasureBoxDisplayConfig;
import com.belrevel.surelive.mvp.ui.activity.ImageActivity;
import io.reactivex.functions.Function;
import com.belrevel.surelive.ErrorReporter;
import com.belrevel.surelive.ApiService;
import android.graphics.PointF;
import android.util.SparseArray;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.mvp.model.entity.FlashModuleEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomDividedRateMode;
import com.belrevel.surelive.mvp.model.enums.FlashModuleType;
import com.belrevel.surelive.mvp.ui.activity.BindPhoneActivity;
import com.belrevel.surelive.mvp.ui.activity.MusicLibraryActivity;
import android.view.KeyEvent;
import com.belrevel.common.http.mars.MarsConnectInfo;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.ConversationDialog;
import com.belrevel.surelive.PasswordDialog;
import com.belrevel.surelive.InputPasswordDialog;
import com.belrevel.surelive.mvp.model.enums.CardEnum;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.belrevel.common.pictureselector.rxbus2.RxBus;
import com.belrevel.surelive.app.chat.model.EnterShowModel;
import com.belrevel.surelive.app.chat.model.Message;
import com.belrevel.surelive.app.chat.model.MessageFactory;
import com.belrevel.surelive.SimpleObserver;
import com.belrevel.surelive.AppInfo;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.OpenRoomDao;
import com.belrevel.surelive.mvp.model.entity.OpenRoomEntity;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.presenter.MainPresenter;
import com.belrevel.surelive.mvp.ui.activity.MyWalletActivity;
import io.reactivex.schedulers.Schedulers;
import android.support.v4.app.FragmentTransaction;
import com.belrevel.surelive.UrlUtils;
import com.belrevel.surelive.mvp.ui.activity.RoomManagerActivity;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import java.util.Random;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.support.annotation.Nullable;
import com.shenqi.app.client.flash.component.RCTFlashTextureView;
import com.belrevel.common.pictureselector.PictureSelector;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.surelive.mvp.model.entity.GiftTipInfo;
import com.belrevel.surelive.mvp.model.entity.RoomBottomMoreEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GrabHatConfig;
import com.belrevel.surelive.mvp.ui.activity.VerifyPayPasswordActivity;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.AppUtils;
import io.agora.rtc.IRtcEngineEventHandler;
import com.belrevel.surelive.ChatInputDialog;
import com.belrevel.surelive.DividedRatePicker;
import com.belrevel.surelive.NoticeSettingDialog;
import com.belrevel.surelive.BottomDialog;
import com.belrevel.surelive.GiftEvents;
import com.belrevel.surelive.RoomBottomMoreView;
import com.belrevel.surelive.GiftPanelView;
import com.belrevel.surelive.RoomContract;
import com.belrevel.surelive.LiveStateEvents;
import com.belrevel.surelive.MicSeatAdapter;
import com.belrevel.surelive.BaseFrameView;
import com.belrevel.surelive.RoomUtils;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.BehaviorRules;
import com.belrevel.surelive.RtcAudioEngine;
import io.reactivex.Observable;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.BroadcastPlayer;
import com.belrevel.surelive.InputDialog;
import com.belrevel.surelive.FloatingPopup;
import com.belrevel.surelive.RoomChatHelper;
import com.belrevel.surelive.LoversTimer;
import com.belrevel.surelive.LoversRoomDialog;
import com.belrevel.surelive.app.view.liveroom.ShareRoomView;
import com.belrevel.surelive.MusicPanelView;
import com.belrevel.surelive.RoomBackgroundView;
import com.belrevel.surelive.DivideDialog;
import com.belrevel.surelive.NoticeEditDialog;
import com.belrevel.surelive.AlertDialogBuilder;
import com.belrevel.surelive.BallAnimationHelper;
import com.belrevel.surelive.RoomBannerAdapter;
import com.belrevel.surelive.ActionGuard;
import com.belrevel.surelive.GiftMessage;
import com.belrevel.surelive.EventCode;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.ActionPopup;
import com.belrevel.surelive.UserInfoFetcher;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.BlackBroadcastProto;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.ActionMenuDialog;
import com.belrevel.surelive.ImManager;
import com.belrevel.surelive.RecyclerViewUtils;
import com.belrevel.surelive.PlayerManager;
import com.belrevel.surelive.ScreenshotDialog;
import com.belrevel.surelive.NewUserGiftDialog;
import com.belrevel.surelive.ContentControlManager;
import com.belrevel.surelive.RoomCleanup;
import com.belrevel.surelive.PaymentPage;
import com.belrevel.surelive.GrabHatAnimator;
import com.belrevel.surelive.PayResultEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.drawable.Drawable;
import com.belrevel.surelive.ActivityStack;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.App;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;

/**
 * BaseLiveRoomActivity - 直播间基类
 */
public abstract class BaseLiveRoomActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RoomGuardDialogFragment.RoomGuardDialogListener, RoomStateListener, ChatInputDialog.ChatInputListener, DividedRatePicker.RateSelectListener, NoticeSettingDialog.ChatListener, BottomDialog.InfoDialogListener, GiftEvents.GiftListener, RoomBottomMoreView.BottomMoreListener, GiftPanelView.GiftPanelListener, RoomContract.RoomView, LiveStateEvents.LiveStateListener, MicSeatAdapter.MicClickListener, com.belrevel.surelive.WebViewContract.WebViewView {

    /**
     * 耳机插拔广播
     */
    class HeadsetPlugReceiver extends BroadcastReceiver {
        /**
         * Only registerHeadsetReceiver builds one, and as an inner class it reaches this
         * activity's audioController.
         */
        private HeadsetPlugReceiver() {}

        /**
         * The receiver is registered for the headset plug, outgoing call and connectivity actions,
         * but only the headset plug action is handled. The state extra reads 0 when it is absent.
         * State 1 (plugged) turns the speakerphone off, state 0 (unplugged) turns it back on, and
         * any other value leaves the audio routing alone.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.intent.action.HEADSET_PLUG".equals(intent.getAction())) {
                int state = intent.getIntExtra("state", 0);
                Logger.e("---------------onReceive--" + state);
                if (state == 1) {
                    BaseLiveRoomActivity.this.audioController.disableSpeakerphone();
                } else if (state == 0) {
                    BaseLiveRoomActivity.this.audioController.enableSpeakerphone();
                }
            }
        }
    }

    /**
     * Starting value of countdownSeconds. initActivity replaces it with the room's remaining
     * free-gift time, and the restarts in onGiftSent and showRoomOptions use the same 180 as a
     * literal.
     */
    private static final long DEFAULT_FREE_GIFT_TIME = 180L;
    protected String extraInfo;
    /**
     * Big-emoji popup, created on the first showBigEmojiPanel and reused. refreshMicView re-shows
     * it with the current seat state while it is open.
     */
    protected FloatingPopup giftPanel;
    /**
     * Notice editor for the owner and managers, opened from onNoticeClick. onContentChecked tells
     * it when a notice update passed the sensitive-word check.
     */
    protected NoticeSettingDialog chatHelper;
    /**
     * The "more" bottom panel. showRoomEnterDialog builds a new one on each call, and back presses
     * hide it through onKeyDown.
     */
    protected RoomBottomMoreView micAdapter;
    /**
     * The last action menu shown for a seat or a member. Each menu method replaces it with a new
     * dialog, and onKeyDown hides it on back.
     */
    protected ActionMenuDialog actionSheet;
    /**
     * Mic queue panel built by applyForMic. updateMicQueue, onUserLoaded and room action 61 keep
     * its list and mode in step with roomData.
     */
    protected GiftEvents micQueueDialog;
    /**
     * Recharge dialog from onLocalRecharge, built once. Back presses dismiss it first, before any
     * other panel.
     */
    protected RechargeDialog giftPanelHelper;
    protected RoomChatHelper bottomPanel; // 底部输入面板
    protected boolean isRoomReady;
    protected TextView followText;
    protected TextView rankText;
    protected RelativeLayout topLayout;
    protected ImageView gameImage;
    protected String selectedText;
    protected BottomBarView bottomBarView;
    /**
     * Same view as ivBottomMsg (see bindBottomViews). It is the message button, and onClick
     * answers it through the iv_bottom_msg case.
     */
    private ImageView bgImage;
    /**
     * Set only by a successful payment in onPayResult. After that, each onResume runs
     * checkBindPhoneForCharge.
     */
    private boolean isMuted;              // 静音状态
    /**
     * Duration picker of the lovers room, built once in showRoomTimePicker with its option list.
     */
    private LoversTimer<LoversRoomTimeEntity> loversRoomTimeLoader;
    private LoversRoomDialog loversRoomDialog;
    /**
     * Popup shown by showShareWindow, built once with this activity as its listener. A back press
     * with nothing else open also shows it.
     */
    private BottomDialog listCallback;
    private ChatInputDialog inputDialog;
    /**
     * Share panel. showShareDialog builds a new one each time, and onActivityResult forwards
     * results to it.
     */
    private ShareRoomView audienceManager;
    private DividedRatePicker cpHelper;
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
    /**
     * Rotation animator of the gift icon. It is built on the first spin and reused after that, and
     * onDestroy cancels it.
     */
    private ObjectAnimator giftPanelAnimator;
    private View maskView;
    private RoomEnterHelper roomInfoHelper;
    /**
     * Static background URL last applied by applyRoomBackground. loadRoomFriendPanel paints the
     * gift panel with it, or with the saved URL when it is empty.
     */
    private String backgroundUrl;
    private LiveStateEvents musicPlayerController; // 音乐播放控制器
    private BroadcastPlayer guardPanel;
    private List<VoiceRoomBackground> roomBackgrounds;
    private List<VoiceRoomBackground> ownedBackgrounds;
    private boolean backgroundsLoaded;
    /**
     * Built on the first NETWORK_UNAVAILABLE event and reused after that. It is shown only when it
     * is not showing already.
     */
    private ConfirmDialog networkErrorDialog;
    /**
     * Used as the music panel by showMusicDialog. onAudioEffectFinished and onOnlineChanged(int)
     * act on it only once it exists.
     */
    private MusicPanelView micView; // 麦位视图
    private RoomBackgroundView chatPanel;
    /**
     * Adapter of the public-screen list lvMessage. showLocalMessage appends to it, showMessages
     * replaces its data with the IM history, and setupPublicScreenAdapter wires its child taps.
     */
    private PublicScreenMessageAdapter publicScreenAdapter;
    private String isInvite;
    /**
     * Registered by registerHeadsetReceiver during initActivity and unregistered in onDestroy. It
     * is set to null there so that a second unregister is never tried.
     */
    private HeadsetPlugReceiver headsetReceiver;
    private DivideDialog ruleDialog;
    private NoticeEditDialog timerHelper;
    private ImageView contributeIcon;
    private String shareTitle;
    private String shareContent;
    private String shareLink;
    private String shareImage;
    /**
     * One guard dialog fragment, reused by showGuardDialog with new arguments.
     */
    private RoomGuardDialogFragment guardDialog;
    private RoomGuardRechargeDialogFragment guardRechargeDialog;
    /**
     * Recharge dialog opened by small-banner recharge type 1. onPayResult dismisses it when a
     * payment succeeds.
     */
    private RechargeDialog loverRoomDialog;
    private LiveRedPacketView redPacketView;
    private LiveStateEvents animationManager;
    /**
     * Counts the messages added while the public screen is away from its bottom; tv_jump_bottom
     * shows this count. showLocalMessage inserts a history divider only while it is 0, and
     * scrollToNewMessages resets it.
     */
    private int micSeatIndex;
    /**
     * Bind-phone prompt, created in initData. onResume shows it as it is, while
     * showBindPhoneDialog and checkBindPhoneForCharge set their own message and buttons before
     * showing it.
     */
    private AlertDialogBuilder.Builder bindPhoneDialog;
    /**
     * Holds the flag passed to setRemoteAudioEnabled. The speaker click flips it and passes it on,
     * updateMicState reads it back from isRemoteAudioEnabled, and while it is true the speaker
     * icon shows the muted picture.
     */
    private boolean hornMuted;            // 喇叭静音
    private TextView countdownText;
    private TextView contributeText;
    protected ImageView backIcon;
    private EnterShowView enterShowView;
    private Disposable disposable;
    private ConversationDialog audioStateProvider;
    /**
     * Drawer pages, created once by initSlideFragments and refreshed when their drawer opens.
     */
    private LiveRoomLeftFragment leftFragment;
    private LiveRoomRankFragment rightFragment;
    /**
     * Ball animation on the creator's seat area (mic 0). It is created on first need by the
     * dragon-ball methods.
     */
    private BallAnimationHelper dragonBallAnimator;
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
    /**
     * Room state parsed from the intent. Broadcasts change it in place and onRoomDataUpdated
     * replaces it. Most methods read it without a null check after initActivity, and
     * releaseResources sets it to null.
     */
    protected RoomDataEntity roomData;
    @BindView(R.id.view_game)
    ImageView viewGame;
    /**
     * Used directly by registerHeadsetReceiver, the speaker and mic clicks and onMicListLoaded.
     * Those calls need it set before initActivity reaches them. Other calls go to
     * RtcAudioEngine.getInstance().
     */
    protected RtcAudioEngine audioController;
    /**
     * The gift panel. showGiftDialog builds a new one when there is none or its normal gift list
     * is empty, and it points liveRoomController at the same object.
     */
    protected GiftPanelView bottomPanel2;
    protected LinearLayout inputLayout;
    protected boolean micEnabled;
    /**
     * sendEnterRoomMessage checks this value: 3 picks the 从寻友广播进来 wording, and any other value
     * picks 进入了房间.
     */
    protected int currentTab = 1; // 当前麦位tab
    /**
     * Gift labels from onGiftLabelsLoaded. They go to the gift panel once, guarded by
     * giftLabelsLoaded.
     */
    protected List<GiftLabel> giftLabels = new ArrayList<>();
    /**
     * Held weakly, so the gift tip dialog can be collected once nothing else holds it. showGiftTip
     * builds a new one when the referent is gone.
     */
    private WeakReference<GiftTipDialog> bannerRef = null;
    /**
     * Free-gift countdown in seconds. It is passed to the presenter's startCountDown, whose ticks
     * come back through onCountDown.
     */
    private long countdownSeconds = DEFAULT_FREE_GIFT_TIME;
    /**
     * true while the public screen shows its last item. showLocalMessage then scrolls down;
     * otherwise it counts new messages. It starts true, so the first lines always scroll.
     */
    private boolean atBottom = true;
    private long lastClickTime = 0L;
    /**
     * toggleHeibaPanel is the only writer. It sets this flag when it attaches heibaPopupView to
     * livingRoomRootView and clears it when it detaches the view, and onClick ignores the heiba
     * button while the flag is set.
     */
    private boolean heibaShown = false;   // 黑吧弹窗
    /**
     * Sent as the sender's sex in the level-up messages of onEventMessage. The UPDATE_GENDER event
     * replaces it.
     */
    protected int roomMode = 2;
    private String lastContent = "";
    private WeakReference<ConfirmDialog> confirmDialogRef = null;
    protected boolean isExiting = false;
    private int unreadCount = 0;
    /**
     * Adapter position of the history divider added when the first unseen message arrived, or -1
     * when there is none. tv_jump_bottom scrolls to it, and scrollToNewMessages resets it.
     */
    private int lastVisibleIndex = -1;
    private boolean guardShown = false;
    private ConversationDialog animalDialog = null;   // 动物弹窗
    private ConversationDialog rankDialog = null;     // 排行榜弹窗
    /**
     * Gashapon web view, held weakly; livingRoomRootView holds it strongly while it is attached.
     */
    private WeakReference<GashaponWebView> gashaponWebRef = null;
    /**
     * Set on the first showGashaponView call and never cleared in this class, so the gashapon view
     * opens at most once per activity.
     */
    private boolean gashaponShown = false;
    protected Boolean isLocked = false;
    private boolean rankShown = false;

    /**
     * The base activity gets its presenter here. Subclasses supply another one by overriding
     * createPresenter, and every ((AbstractLiveRoomPresenter) presenter) cast in this class relies
     * on that type.
     */
    @Override
    public BasePresenter obtainPresenter() {
        return createPresenter();
    }

    /**
     * 释放所有资源
     */
    protected void releaseResources() {
        // Called from onDestroy after recycleImages. Each block stops a component or clears its
        // listener before dropping the reference, so no callback reaches the finished activity
        // through these objects. Some fields appear in more than one block; later blocks find them
        // already null and skip them.
        if (musicPlayerController != null) {
            musicPlayerController.setAudioEnabled(false);
            musicPlayerController.setListener((LiveStateEvents.LiveStateListener) null);
            musicPlayerController.release();
            musicPlayerController = null;
        }

        if (publicScreenAdapter != null) {
            // Empties the adapter's data before the adapter itself is dropped.
            publicScreenAdapter.setNewData(null);
            publicScreenAdapter = null;
        }

        if (bottomPanel2 != null) {
            bottomPanel2.dismiss();
            bottomPanel2 = null;
        }

        // 停止轮播图
        if (smallBanner != null) {
            smallBanner.stopAutoPlay();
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
            guardPanel.setCallback(null);
            guardPanel = null;
        }

        // 释放龙珠动画
        if (dragonBallAnimator != null) {
            dragonBallAnimator.release();
            dragonBallAnimator = null;
        }

        if (buvMsgList != null) {
            // Removes the hide listener, which would otherwise call LiveRoomStatusTracker and
            // showWelcomeTip.
            buvMsgList.setonViewHideListener(null);
            buvMsgList = null;
        }

        // 释放情侣房相关
        if (loversRoomDialog != null) {
            loversRoomDialog.dismiss();
            loversRoomDialog = null;
        }

        if (loversRoomTimeLoader != null) {
            loversRoomTimeLoader.dismiss();
            loversRoomTimeLoader = null;
        }

        // 释放进场动画
        if (enterShowView != null) {
            enterShowView.release();
            enterShowView = null;
        }

        if (audienceManager != null) {
            audienceManager.dismiss();
            audienceManager = null;
        }

        if (micQueueDialog != null) {
            micQueueDialog.dismiss();
            micQueueDialog = null;
        }

        // 释放滚动监听
        if (lvMessage != null) {
            // Removes the scroll listener added in initActivity, which writes atBottom and calls
            // scrollToNewMessages.
            lvMessage.clearOnScrollListeners();
            lvMessage = null;
        }

        if (livingBanner != null) {
            livingBanner.setOnBannerClickListener(null);
            livingBanner = null;
        }

        if (smallBanner != null){
            smallBanner.setOnBannerClickListener(null);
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
            // Releases the web view only while the weak referent is alive. When it has been
            // collected, the reference stays as it is.
            gashaponWebRef.get().release();
            gashaponWebRef = null;
        }

        if (loverRoomDialog != null) {
            loverRoomDialog = null;
        }

        // 释放监听器和Fragment
        if (guardRechargeDialog != null) {
            guardRechargeDialog.setPayListener(null);
            guardRechargeDialog = null;
        }
        if (guardDialog != null) {
            // The cast selects the listener overload of setListener for the null argument.
            guardDialog.setListener((RoomGuardDialogFragment.RoomGuardDialogListener) null);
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
            giftPanelHelper.dismiss();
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
            // GiftTipDialog.GiftTipListener and a RechargeDialog.RechargeListener.
            if(bannerRef.get()!=null){
                bannerRef.get().setGiftTipListener((GiftTipDialog.GiftTipListener) null);
                bannerRef.get().setRechargeListener((RechargeDialog.RechargeListener) null);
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
            livingBanner.setOnBannerClickListener(null);
            livingBanner = null;
        }
        if (smallBanner != null){
            smallBanner.setOnBannerClickListener(null);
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
            giftLabels.clear();
            giftLabels = null;
        }

        // 释放RxJava订阅
        if (disposable != null) {
            // Disposes only a live subscription, then drops the reference in either case.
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
        // Runs before releaseResources in onDestroy, while the view fields are still set. Each
        // GlideUtils.clear drops whatever Glide loaded into that view; several of these fields are
        // aliases of header or bottom-bar views bound under another name.
        GlideUtils.clear(ivBackground);
        // WebpSequenceDrawable需要单独销毁
        if (googleSequenceImage != null && googleSequenceImage.getDrawable() instanceof WebpSequenceDrawable) {
            ((WebpSequenceDrawable) googleSequenceImage.getDrawable()).destroy();
        }
        // The animated WebP drawable is destroyed first, above, because clearing the view through
        // Glide does not destroy it.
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
        // Default presenter, bound to this activity as its view. Override it to use a subclass.
        return new AbstractLiveRoomPresenter(this);
    }

    /**
     * Builds the popup on first use and sets this activity as its listener on each call, then
     * shows it anchored to the header's right layout, which bindHeaderViews must have bound.
     */
    protected void showShareWindow() {
        if(listCallback == null){
            listCallback = new BottomDialog(this);
        }
        listCallback.setListener(this);
        listCallback.showAtLocation(rightLayout, 53, 0, 0);
    }

    /**
     * Entry point of the screen, and the order of steps matters. roomData must be parsed and
     * checked before anything reads it, the header must be bound before onRoomDataUpdated writes
     * to it, the presenter gets roomData before initData and setupRoom, and
     * registerHeadsetReceiver needs audioController. Subclasses plug in through loadData,
     * getContentView, getMenuResId, setupRoom and setupViews, called in that order.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ActivityUtils.setupWindow(this);
        // Subclass hook that runs before roomData is parsed, so it cannot read roomData.
        loadData();

        // 解析传入数据
        roomData = JsonUtils.fromJson(getIntent().getStringExtra("roomData"), RoomDataEntity.class);
        isInvite = getIntent().getStringExtra("isInvite");

        // 数据校验
        if (roomData == null) {
            // A missing or unparsable roomData extra ends the screen before any view or presenter
            // work, because all later steps read roomData.
            ToastUtil.show(R.string.tip_enter_fail);
            finish();
            return;
        }

        LiveRoomStatusTracker.init();
        // The free-gift countdown starts from the room's remaining time rather than the 180 s
        // default. initData(Bundle) hands it to startCountDown.
        countdownSeconds  = roomData.getFreeGiftRemainTime();

        // A background saved earlier (see applyRoomBackground) is painted at once, before the
        // room's own background arrives through loadBackground.
        String selectedBackgroundUrl = AppSettings.getBackgroundUrl();
        if(StringUtils.isNotEmpty(selectedBackgroundUrl)){
            ChatLimitMessages.loadImage(getContext(), ivBackground, selectedBackgroundUrl);
        }
        // This is the same view as the bound viewGame, kept in its own field for the smash-egg and
        // banner code.
        gameImage = (ImageView) findViewById(R.id.view_game);
        // Header layout from the subclass. Its views are bound before it is added to flMic.
        View view = getContentView();

        bindHeaderViews(view);
        flMic.addView(view);

        // Bottom-bar layout from the subclass. bindBottomViews adds it to llRoomBottom and binds
        // its buttons.
        View view2 = LayoutInflater.from(getActivityContext()).inflate(getMenuResId(), null);
        bindBottomViews(view2);

        ((AbstractLiveRoomPresenter)presenter).setRoomData(roomData);
        // The no-argument initData fills the user fields, creates the message adapter and joins
        // the IM room. It is a different method from the initData(Bundle) override.
        initData();

        setupRoom();

        setupViews(savedInstanceState, view, view2);

        // First full refresh of the header, seats and role-dependent state, using the intent's
        // data.
        onRoomDataUpdated(roomData);

        loadBackground(roomData.getBg());

        updateMicButtons();

        updateMicState(this.currentUserId);

        sendAutoRoomMessage();

        registerHeadsetReceiver();

        bindClickListeners();

        // Hooks the item clicks onto the adapter created in initData, so this must come after
        // initData.
        setupPublicScreenAdapter();

        refreshMicQueue();

        updateBackgroundSize();

        ((AbstractLiveRoomPresenter)presenter).refreshRoomData();

        // IM history for this room arrives in showMessages, which writes the welcome lines when
        // there is none.
        ImManager.getInstance().setHistoryCallback(this::showMessages);
        // Starts the long-link network logic when it is not connected yet.
        if (!MarsServiceProxy2.isConnected()) App.getInstance().startNetworksLogic();

        initSlideFragments();

        ((AbstractLiveRoomPresenter)presenter).enterRoom(roomData);

        // Only users who did not create the room start the presenter's pingRoom.
        if (!roomData.getCreateId().equals(UserSession.getUserId())) {
            ((AbstractLiveRoomPresenter)presenter).pingRoom();
        }

        // 消息列表滚动监听
        lvMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the last scroll delta: true after a downward scroll (dy > 0), false
            // after an upward scroll or no movement.
            boolean scrolledDown = false;

            // Acts only once a scroll settles. atBottom is true when the last fully visible item
            // is the last item: with 20 items and item 19 fully visible it is true, so
            // showLocalMessage scrolls automatically again. When a divider is recorded and a
            // downward scroll brought it into view, the tip is cleared without jumping. Errors,
            // such as a layout manager that is not linear, are caught and printed.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // 判断是否自动滚动到底部
                    atBottom = lastCompletelyVisibleItemPosition >= itemCount - 1;
                    Logger.e("----------------onScrollStateChanged---公屏是否自动回底部------>" + atBottom);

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
                // Any dy of 0 or less counts as not scrolling down, so the tip is only cleared by
                // a downward scroll.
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
        ((AbstractLiveRoomPresenter)presenter).loadBackgroundById(url);
    }

    /**
     * Called by room action 53 with the action's parameter, and it goes to the same presenter call
     * as loadBackground.
     */
    protected void loadRoomNotice(String text) {
        ((AbstractLiveRoomPresenter)presenter).loadBackgroundById(text);
    }

    /**
     * Stores the signed-in user in both name pairs (userNickname and roomName, currentUserId and
     * currentUserId2) and creates the chat helper bound to this view. It also creates the
     * public-screen adapter over an empty list and joins the IM room, so roomData must be set and
     * lvMessage bound first.
     */
    private void initData() {
        // 获取初始数据
        userNickname = roomName = AppSettings.getNickName();
        userAvatar = AppSettings.getAvatarUrl();
        currentUserId = currentUserId2 = UserSession.getUserId();
        userType = AppSettings.getRoomType();

        // 初始化底部面板
        bottomPanel = new RoomChatHelper();
        bottomPanel.attachView(this);

        // 初始化公屏适配器
        publicScreenAdapter = new PublicScreenMessageAdapter(new ArrayList<SendMessageEntity>());
        publicScreenAdapter.setUserInfoInterface(this);
        // The scroll listener in initActivity and scrollToNewMessages cast this layout manager to
        // LinearLayoutManager.
        lvMessage.setLayoutManager(new CustomManager(getContext()));
        lvMessage.setAdapter(publicScreenAdapter);

        RecyclerViewUtils.configure(lvMessage, 0);

        // Joins the IM room whose messages feed showMessage and the history cache.
        ImManager.getInstance().joinRoom(roomData.getRoomId());

        // Built here so that onResume can show it. The other prompt methods reuse this builder.
        bindPhoneDialog = new AlertDialogBuilder.Builder(this, false);
    }

    /**
     * History callback from ImManager. With no history it writes local lines: the live-room tip,
     * the notice as type 16 when one is set, the user's own entry line unless they created the
     * room, the presenter's room tips, and then the car entrance or the user's own enter show.
     * With history it replaces the list and scrolls down. onRoomReady runs in both cases.
     */
    public void showMessages(List<SendMessageEntity> messages) {
        if (messages == null || messages.size() == 0) {
            SendMessageEntity systemMessage = ((AbstractLiveRoomPresenter)presenter).createMessageEntity(2, getResources().getString(R.string.txt_live_room_tips));
            showLocalMessage(systemMessage);
            if(StringUtils.isNotEmpty(roomData.getNotic())){
                //房间公告
                SendMessageEntity systemMessage2 = ((AbstractLiveRoomPresenter)presenter).createMessageEntity(16, "房间公告："+"\n"+roomData.getNotic());
                showLocalMessage(systemMessage2);
            }

            // The creator gets no entry line in their own room.
            if (!currentUserId.equals(roomData.getCreateId())) {
                sendEnterRoomMessage();
            }
            ((AbstractLiveRoomPresenter)presenter).sendRoomTips();

            String voiceUrl = AppSettings.getCarId();
            // With a car set, the presenter shows the car's entrance. Otherwise the user's own
            // entrance show is built here, so exactly one of the two runs.
            if (StringUtils.isNotEmpty(voiceUrl)) {
                ((AbstractLiveRoomPresenter)presenter).showCarInfo(voiceUrl, true, null);
            } else {
                showSelfEnterShow();
            }
        } else {
            // History replaces any local lines already in the list.
            publicScreenAdapter.setNewData(messages);
            scrollToBottom();
        }

        onRoomReady();
    }
    protected RoomBottomMoreView memberListHelper;
    protected TextView tvGuard;
    protected TextView tvLike;
    protected RelativeLayout flCreate;
    protected RoomChatHelper roomHelper;
    private ImageView giftPanelIcon;
    private BottomDialog listCallbackHelper;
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
    private ImageView ivVulgarTycoon;
    private RoomGuardDialogFragment guardDialogFragment;
    private RoomBannerAdapter bannerController;
    private Runnable roomTask;
    private boolean needRefreshOnResume;
    private TextView tvNotice;
    private TextView tvOnlineNum;
    protected ImageView ivBottomMsg;
    private BaseFrameView roomStatusHelper;
    protected TextView tvUnreadMessage;
    protected TextView tvUnreadPoint;
    protected ImageView ivBottomMore;
    protected ImageView ivCloseAnim;
    protected TextView tvRoomCharmLv;
    protected ImageView ivCloseMicrophone;
    protected ImageView ivCloseSpeaker;
    protected ImageView ivMoreHeiba;
    protected ImageView ivUpMic;
    protected TextView tvUpMicQuesNum;
    protected FrameLayout bottomContainer;
    protected ImageView ivSex;
    protected TextView hintView;
    protected String roomIdExtra;
    protected String sourceExtra;
    /**
     * The signed-in user's id, set together with currentUserId in initData. Seat lookups use this
     * one, and unlike currentUserId it is not cleared by the BREAK_INVITE event.
     */
    protected String currentUserId2;
    /**
     * Alias of bottomPanel2, set by showGiftDialog, through which the gift panel is updated after
     * sends and seat changes.
     */
    protected GiftPanelView liveRoomController;
    private long freeGiftTime = 180L;
    protected boolean hasEnteredRoom = false;

    /**
     * Finds the header views in the subclass's content view and stores each in two or three fields
     * at once. For example, tvOnlineNum, onlineCountView and watchCountView are one view, and
     * tvHouseOwnerName is also countdownText, which shows the room name. tvNotice gets its
     * listener without a null check, so the layout must contain it.
     */
    private void bindHeaderViews(View view) {
        tvRoomCharmLv = contributionView = (TextView) view.findViewById(R.id.tv_room_charm_lv);
        ivSex = sexIcon = (ImageView) view.findViewById(R.id.iv_sex);
        rlRoomGuard = (RelativeLayout) view.findViewById(R.id.rl_room_guard);
        ivRoomOwnerIdIcon = goodNumberIcon = (ImageView) view.findViewById(R.id.room_owner_id_icon);
        ivPasswordRoom = ivGameVideo = (ImageView) view.findViewById(R.id.tv_password_room);
        tvGuard = guardText = (TextView) view.findViewById(R.id.tv_guard);
        tvNotice = (TextView) view.findViewById(R.id.tv_notice);
        tvLike = followButton = (TextView) view.findViewById(R.id.tv_like);
        tvOnlineNum = onlineCountView = watchCountView = (TextView) view.findViewById(R.id.tv_online_num);
        tvHouseOwnerName = countdownText = (TextView) view.findViewById(R.id.tv_house_owner_name);
        tvRoomType = roomTypeText = (TextView) view.findViewById(R.id.tv_room_type);
        tvRoomOwnerId = goodNumberView = (TextView) view.findViewById(R.id.room_owner_id);
        llRight = rightLayout = (LinearLayout) view.findViewById(R.id.ll_right);
        flCreate = createRoomLayout = anchorInfoLayout = (RelativeLayout) view.findViewById(R.id.fl_create);
        ivHeader1 = firstSeatAvatar = (ImageView) view.findViewById(R.id.iv_header1);
        ivHeader2 = header2Icon = (ImageView) view.findViewById(R.id.iv_header2);
        ivHeader3 = crownBadge = (ImageView) view.findViewById(R.id.iv_header3);
        llOnlineMember = (LinearLayout) view.findViewById(R.id.ll_online_member);
        ivVulgarTycoon = (ImageView) view.findViewById(R.id.iv_vulgar_tycoon);
        if (llRight != null) {
            llRight.setOnClickListener(this::onViewClicked);
        }
        if (tvLike != null) {
            tvLike.setOnClickListener(this::onViewClicked);
        }
        if (llOnlineMember != null) {
            llOnlineMember.setOnClickListener(this::onViewClicked);
        }
        tvNotice.setOnClickListener(this::onNoticeClick);
    }

    /**
     * Attaches the bottom bar to llRoomBottom first, then binds its buttons under two names each.
     * ivBottomMore is also avatarView, ivUpMic is also backIcon2, tvUpMicQuesNum is also hintView
     * and tvUnreadPoint is also subtitleView. bindClickListeners and updateMicButtons use the
     * second names.
     */
    private void bindBottomViews(View view) {
        llRoomBottom.addView(view);
        redPacketView = (LiveRedPacketView) view.findViewById(R.id.live_redpacket_view);
        ivCloseMicrophone = closeMicIcon = (ImageView) view.findViewById(R.id.iv_close_microphone);
        ivCloseSpeaker = closeSpeakerIcon = (ImageView) view.findViewById(R.id.iv_close_speaker);
        messageText = (TextView) view.findViewById(R.id.tv_message);
        ivBottomMsg = bgImage = (ImageView) view.findViewById(R.id.iv_bottom_msg);
        tvUnreadMessage = nameView = (TextView) view.findViewById(R.id.unread_message);
        tvUnreadPoint = subtitleView = (TextView) view.findViewById(R.id.unread_point);
        ivBottomMore = avatarView = (ImageView) view.findViewById(R.id.iv_bottom_more);
        ivCloseAnim = animToggleIcon = (ImageView) view.findViewById(R.id.iv_close_anim);
        bigEmojiIcon = secondaryActionIcon = (ImageView) view.findViewById(R.id.iv_big_emoji);
        ivMoreHeiba = giftButton = (ImageView) view.findViewById(R.id.iv_more_heiba);
        inputLayout = (LinearLayout) view.findViewById(R.id.ll_input);
        giftPanelIcon = backIcon = (ImageView) view.findViewById(R.id.iv_gift_panel);
        ivUpMic = backIcon2 = (ImageView) view.findViewById(R.id.iv_up_mic);
        tvUpMicQuesNum = hintView = (TextView) view.findViewById(R.id.iv_up_mic_ques_num);
        bottomContainer = (FrameLayout) view.findViewById(R.id.rl_ques_num);
    }

    /**
     * Bound through ButterKnife and also set directly by bindHeaderViews on ll_right, tv_like and
     * ll_online_member.
     */
    @OnClick({2131298466, 2131297094, 2131298061, 2131296752})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_message: // 关闭消息
                scrollToNewMessages(false);
                break;
            case R.id.ll_online_member: // 点在线人数
                if (drawerLayout != null) {
                    // 打开 在线成员页
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.ll_right:
                showShareWindow();
                break;
            case R.id.tv_jump_bottom: // 点击更多新消息
                // Reads the bottom state from the list itself before the jump, since the scroll
                // listener only updates it when a scroll settles. canScrollVertically(1) is false
                // at the bottom.
                atBottom = !lvMessage.canScrollVertically(1);
                Logger.e("----------------onScrollStateChanged-jumpBottom---公屏是否自动回底部------>" + atBottom);
                scrollToNewMessages(true);
                break;
            case R.id.tv_like:
                // A hall the user has favourited is removed from favourites by room id. Otherwise
                // the creator is followed, with source 3.
                if (roomData.isFavourHall()) {
                    ((AbstractLiveRoomPresenter) presenter).unfollowRoom(roomData.getRoomId(), true);
                } else {
                    ((AbstractLiveRoomPresenter) presenter).followUser(roomData.getCreateId(), roomData.getNickName(), true, 3);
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
        // When isScrollToBottom is set and a divider is recorded, the list jumps so the divider
        // sits at the top edge. In every case the tip hides and both the counter (micSeatIndex)
        // and the divider index reset, so the next unseen message starts a new divider.
        try {
            if (isScrollToBottom && lastVisibleIndex != -1) {
                lvMessage.scrollToPosition(lastVisibleIndex);
                // 强制定位到该位置
                LinearLayoutManager layoutManager = (LinearLayoutManager) lvMessage.getLayoutManager();
                if (layoutManager != null) {
                    // scrollToPosition only makes the item visible somewhere on screen, while
                    // scrollToPositionWithOffset with 0 pins it to the top edge.
                    layoutManager.scrollToPositionWithOffset(lastVisibleIndex, 0);
                }
            }
            llMessageTips.setVisibility(View.GONE);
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
        // Does nothing while the gift panel is showing. Turning the swing on builds the animator
        // once and starts it; turning it off pauses and cancels it. The ten keyframes split the
        // 1500 ms into nine steps of about 167 ms, so the swing 0, 15, -15, 15, 0 takes about 667
        // ms and the five trailing zeros hold still for about 833 ms.
        if (liveRoomController != null && liveRoomController.isShowing()) {
            return;
        }
        if (giftPanelIcon == null) {
            return;
        }
        if (spinning) {
            if (giftPanelAnimator == null) {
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
                giftPanelAnimator.pause();
                giftPanelAnimator.cancel();
            }
        }
    }

    /**
     * Sizes both background layers to the screen width and to the screen height plus the
     * navigation bar and the status bar, so they also cover the area behind the system bars. For
     * example, a 1080 × 1920 screen with a 126 px navigation bar and a 72 px status bar gives 1080
     * × 2118.
     */
    private void updateBackgroundSize() {
        int width = DensityUtils.getScreenWidth();
        int statusBarHeightByMethod = DensityUtils.getScreenHeight() + DensityUtils.getNavigationBarHeight(getContext())
                + DensityUtils.getStatusBarHeight(this);
        int height = statusBarHeightByMethod;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        ivBackground.setLayoutParams(params);
        googleSequenceImage.setLayoutParams(params);
    }

    /**
     * Presenter result for the small banner. A null or empty list hides it. A click goes by
     * recharge type first: 1 opens a recharge dialog, 2 the guard dialog, 3 the animal page and 4
     * the rank page with the target as its URL. After that, banner type 2 opens the target room
     * and anything else opens the target in a web page. getSafely guards against stale positions.
     */
    @Override
    public void showSmallBanners(List<RoomFriendSmallBanner> banners) {
        Logger.e("-----------------------------设置直播间小banner--------------" + (smallBanner ==
                null));
        if (smallBanner != null) {
            smallBanner.setImageLoader(new BannerImageLoader());
            if (banners != null && banners.size() > 0) {
                smallBanner.setImages(banners);
                smallBanner.isAutoPlay(true);
                smallBanner.setDelayTime(3000);
                smallBanner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (ListUtils.isEmpty(banners)) {
                            return;
                        }
                        RoomFriendSmallBanner bean = ListUtils.getSafely(banners, position);
                        if (bean == null) {
                            return;
                        }
                        Analytics.trackBannerClick("4");
                        if (bean.getRechargetype() == 1) {
                            if (loverRoomDialog == null) {
                                loverRoomDialog = new RechargeDialog(getContext());
                            }
                            loverRoomDialog.show();
                        } else if (bean.getRechargetype() == 2) {
                            openGuardDialog();
                        } else if (bean.getRechargetype() == 3) {
                            showAnimalDialog();
                        } else if (bean.getRechargetype() == 4) {
                            showRankDialog(bean.getTargetobject());
                        } else if (bean.getType() == 2) {
                            String targetobject = bean.getTargetobject();
                            if (StringUtils.isNotEmpty(targetobject)) {
                                openRoom(targetobject);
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
                smallBanner.start();
            } else {
                smallBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The image loader is built once per activity with the creator id. The offscreen page limit
     * equals the banner count, so every page stays created. Unlike the small banner, a click reads
     * banners.get(position) directly; type 2 opens the target room and other types open a web
     * page.
     */
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public void showLivingBanners(final List<RoomFriendBanner> banners) {
        if (banners != null && banners.size() > 0) {
            if (bannerController == null) {
                bannerController = new RoomBannerAdapter(roomData.getCreateId());
            }
            livingBanner.setVisibility(View.VISIBLE);
            livingBanner.setImages(banners);
            livingBanner.setOffscreenPageLimit(banners.size());
            livingBanner.setImageLoader(bannerController);
            livingBanner.isAutoPlay(true);
            livingBanner.setDelayTime(3000);
            livingBanner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    Analytics.trackBannerClick("2");
                    if (banners.get(position).getType() == 2) {
                        String targetobject = banners.get(position).getTargetobject();
                        if (StringUtils.isNotEmpty(targetobject)) {
                            openRoom(targetobject);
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
            livingBanner.start();
        } else {
            livingBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Does something only after showLivingBanners has built the loader. Setting it again with the
     * refresh flag and restarting makes the pages load again.
     */
    @Override
    public void refreshBanner() {
        if (bannerController != null) {
            bannerController.setRefresh(true);
            livingBanner.setImageLoader(bannerController);
            livingBanner.start();
        }
    }

    /**
     * Refreshes the speaker routing for the current state first, then listens for plug changes;
     * the outgoing-call and connectivity actions reach onReceive but are ignored there. onDestroy
     * unregisters the receiver.
     */
    private void registerHeadsetReceiver() {
        audioController.refreshSpeakerphone();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HEADSET_PLUG");
        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        headsetReceiver = new HeadsetPlugReceiver();
        registerReceiver(headsetReceiver, filter);
    }

    /**
     * Each resume checks the room permission again, refreshes room data, resumes audio and
     * installs the screenshot listener. After a successful payment (isMuted) it checks whether a
     * phone must be bound. Last, PlayerManager is marked visible unless the status panel is
     * showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            ((AbstractLiveRoomPresenter) presenter).checkRoomPermission(roomData.getRoomId());
        }
        if (presenter != null) {
            ((AbstractLiveRoomPresenter) presenter).refreshRoomData();
        }
        PlayerManager.getInstance().resumeAudio();
        PlayerManager.getInstance().setActivityVisible(true);
        // Paired with removeScreenshotListener in onPause. A screenshot opens ScreenshotDialog.
        setScreenshotListener(bitmap -> showBitmapDialog(bitmap));
        if (isMuted) {
            checkBindPhoneForCharge();
        }
        // Redraws the seats, which may have changed while the activity was paused.
        getMicController().notifyDataSetChanged();
        // The bind-phone dialog shows only when the feature is enabled, a token exists, the dialog
        // has been built, and the activity is not destroyed.
        if (AppSettings.isBindPhoneEnabled() && !TextUtils.isEmpty(UserSession.getToken()) && bindPhoneDialog != null
                && !ActionGuard.isActivityDestroyed(this)) {
            bindPhoneDialog.show();
        }
        if (presenter != null) {
            // With no status panel, the room screen is marked visible. Otherwise it stays hidden
            // while that panel shows.
            boolean paused = roomStatusHelper != null ? roomStatusHelper.isPanelShowing() : false;
            PlayerManager.getInstance().setActivityVisible(!paused);
        }
    }

    /**
     * Ignores a null or recycled bitmap, which the dialog cannot draw.
     */
    private void showBitmapDialog(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            new ScreenshotDialog(this, bitmap).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always marks the room screen hidden. Only onResume can mark it visible again.
        removeScreenshotListener();
        PlayerManager.getInstance().setActivityVisible(false);
        if (presenter != null) {
            PlayerManager.getInstance().setActivityVisible(false);
        }
    }

    /**
     * Runs once from initActivity, and the owner skips both branches. In a room of type 2, a
     * visitor who already sits on a seat sends that seat again one-based, so seat index 2 sends 3,
     * through sendMessageWithType; the method returns even when no seat is found. In other room
     * types a visitor sends mic operation 11 for themself.
     */
    private void sendAutoRoomMessage() {
        boolean hostMode = isRoomOwner();
        if (!hostMode && StringUtils.isNotEmpty(currentUserId) && roomData.getRoomType() == 2) {
            int userCount = getMicController().getCount();
            // 找到自己所在的麦位，按从1开始的位置发送
            for (int i = 0; i < userCount; i++) {
                if (StringUtils.isSelf(getMicController().getSeat(i).getBase().getUserId())) {
                    Analytics.trackMessageSend("2");
                    sendMessageWithType(currentUserId2, i + 1);
                    break;
                }
            }
            return;
        }
        if (!isRoomOwner() && !TextUtils.isEmpty(currentUserId) && roomData.getRoomType
                () != 2) {
            ((AbstractLiveRoomPresenter) presenter).operateMic(11, UserSession.getUserId(), 0, "");
        }
    }

    /**
     * Single dispatcher for seat taps from the list, the seat view and the presenter. The owner
     * gets the occupied-seat menu or the empty-seat menu, and everyone else goes through
     * onMicClick.
     */
    protected void onMicOperate(IMicOpEntiry iMicInfo, int index) {
        if (isRoomOwner()) {
            if (StringUtils.isNotEmpty(iMicInfo.getUserId())) {
                showMainMicOptions(iMicInfo, index); // 房主模式 (有用户)
            } else {
                showEmptyMicOptions(iMicInfo, index, true); // 房主模式 (无用户)
            }
        } else {
            onMicClick(iMicInfo, index); // 非房主模式
        }
    }

    /**
     * Uses the list row as the seat index, so the adapter's order must match the list's order.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onMicOperate((IMicOpEntiry) getMicController().getSeat(position), position);
    }

    @Override
    public final void onMicClick(MicInfoEntity micSeatView, int index) {
        onMicOperate((IMicOpEntiry) micSeatView, index);
    }

    /**
     * Uses the seat's own position as the index.
     */
    @Override
    public final void showMicOperations(IMicOpEntiry iMicInfo) {
        onMicOperate(iMicInfo, iMicInfo.getPosition());
    }

    /**
     * Divided-rate id. Room action 56, the rate picker and onDivisionSelected set it, and the
     * divide dialog shows it.
     */
    protected String broadcastParam;
    protected RoomBottomMoreView memberListAdapter;
    /**
     * Ear-return switch from the more panel. When the mic is opened with the mic button, recording
     * follows this flag.
     */
    protected boolean earMonitorOn;
    protected ImageView statusIcon;
    protected String pendingMessage;
    private ShareRoomView roomAudienceManager;
    private DividedRatePicker inviteCallback;
    private ImageView decorationImage;
    private View heibaPopupView;
    private LiveStateEvents giftPanel2;
    private MusicPanelView micSeatView;
    private HeadsetPlugReceiver headsetPlugReceiver;
    /**
     * Divide dialog opened from iv_divide. It is built with broadcastParam and gets the current
     * value on each open.
     */
    private DivideDialog micPresenterHolder;
    private NoticeEditDialog noticeHelper;
    /**
     * User id of the room's top contributor. iv_vulgar_tycoon opens that user, or shows 虚位以待 when
     * the id is empty.
     */
    private String contributeKingRoomId;
    private String pendingTarget;
    protected TextView titleView;
    protected TextView subtitleView;
    protected ImageView animToggleIcon;
    protected TextView countView;
    protected ImageView secondaryActionIcon;
    protected String roomName;
    /**
     * Flipped by the mic button and passed unchanged to setRecordingEnabled, so true means
     * recording is on and the open-microphone icon shows. For the owner, onRoomDataUpdated starts
     * it from isCreateOpenMic.
     */
    protected boolean micMuted;
    /**
     * Time of the last guard dialog show, used for the one-second guard in showGuardDialog.
     */
    private long lastDialogTime = 0L;
    protected Boolean loadingFlag = false;

    /** 绑定点击监听器 */
    protected void bindClickListeners() {
        ((AbstractLiveRoomPresenter) presenter).attachView(this);
        // The presenter is attached first, then the header and bottom-bar views route their clicks
        // to onClick. gameImage, secondaryActionIcon, animToggleIcon, bottomContainer,
        // tvApplyUpMic and flApplyMic are optional. inputLayout, bgImage, the mic and speaker
        // icons, backIcon, avatarView and anchorInfoLayout must exist.
        if (gameImage != null) {
            gameImage.setOnClickListener(this);
        }
        if (secondaryActionIcon != null) {
            secondaryActionIcon.setOnClickListener(this);
        }
        inputLayout.setOnClickListener(this);
        bgImage.setOnClickListener(this);
        closeSpeakerIcon.setOnClickListener(this);
        closeMicIcon.setOnClickListener(this);
        this.backIcon.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        if (animToggleIcon != null) {
            this.animToggleIcon.setOnClickListener(this);
        }
        if (bottomContainer != null) {
            bottomContainer.setOnClickListener(this);
        }
        if (tvApplyUpMic != null) {
            tvApplyUpMic.setOnClickListener(this);
        }
        if (flApplyMic != null) {
            flApplyMic.setOnClickListener(this);
        }
        anchorInfoLayout.setOnClickListener(this);

        // 天降红包事件
        if (this.redPacketView != null) {
            // The red packet view asks this listener two things: hasNextPacket answers whether the
            // user holds a seat, and isEnabled answers whether they own the room.
            this.redPacketView.setListener(new LiveRedPacketView.RedPacketListener() {
                @Override
                public boolean hasNextPacket() {
                    return getMicController().findSeat(UserSession.getUserId()) != null;
                }

                @Override
                public boolean isEnabled() {
                    return isRoomOwner();
                }
            });
        }

        // A pending new-user gift count is shown once and then set to zero, so the dialog does not
        // appear again in the next room.
        if (AppSettings.getNewUserGiftCount() > 0) {
            new NewUserGiftDialog(getContext(), AppSettings.getNewUserGiftCount()).show();
            AppSettings.setNewUserGiftCount(0);
        }
    }

    /**
     * userMicPosition is the user's seat index, or -1 when they hold no seat. Owners, managers and
     * users already in the queue see the queue panel, filled from roomData, and closing it clears
     * the tracker flag. Any other user applies through sendMessageWithType with seat 0, unless
     * they already sit on a seat. The queue check uses contains on a UserBaseVo that carries only
     * the user id.
     */
    protected void applyForMic(int userMicPosition, UserBaseVo userVo) {
        boolean onMic = userMicPosition != -1;
        boolean manager = isManagerJob();
        boolean owner = isRoomOwner();
        if (owner || manager || roomData.getMicQues().contains(userVo)) {
            micQueueDialog = new GiftEvents(getContext(), isRoomOwner(), manager,
                    roomData.getRoomMode());
            micQueueDialog.setListener(this);
            micQueueDialog.setData(roomData.getMicQues(), onMic);
            micQueueDialog.setOnDismissListener(new BaseFrameView.OnDismissListener() {
                @Override
                public void onDismiss() {
                    LiveRoomStatusTracker.setQueueOpen(false);
                    showWelcomeTip();
                }
            });
            micQueueDialog.show();
            LiveRoomStatusTracker.setQueueOpen(true);
        } else {
            if (onMic || roomData.getMicQues().contains(userVo))
                return;
            Analytics.report("1");
            sendMessageWithType(currentUserId2, 0);
        }
    }
    
    /**
     * Click handler for every view that sets this activity as its listener, from the bottom bar,
     * the header, the heiba popup and the notice views.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_notice:
        case R.id.tv_notice:
        case R.id.iv_divide:
            onNoticeClick(v);
            break;
        case R.id.ll_input: // 输入框
            // A content-control switch blocks chat input and shows a notice instead.
            if (ContentControlManager.getInstance().isConfigEnabled("3")) {
                ToastUtil.show(ChatLimitMessages.getMessage());
                return;
            }
            if (inputDialog == null) {
                inputDialog = new ChatInputDialog(this);
            }
            inputDialog.setListener(this);
            inputDialog.setOnDismissListener(new BaseFrameView.OnDismissListener() {
                @Override
                public void onDismiss() {
                    LiveRoomStatusTracker.setInputOpen(false);
                    showWelcomeTip();
                }
            });
            Logger.e("liveRoomInputView show");
            inputDialog.show();
            LiveRoomStatusTracker.setInputOpen(true);
            break;
        case R.id.iv_close_speaker: // 扬声器开关
            // Speaker toggle. The flag goes to the RTC engine unchanged, and sound for gift
            // animations is on only while the flag is false; initGiftPanel makes sure that panel
            // exists first.
            hornMuted = !hornMuted;
            closeSpeakerIcon.setImageResource(hornMuted ? R.mipmap.icon_horn_mute : R.mipmap.icon_close_voice);
            audioController.setRemoteAudioEnabled(hornMuted);
            this.initGiftPanel();
            this.giftPanel2.setAudioEnabled(!hornMuted);
            break;
        case R.id.iv_close_anim: // 开关动画
            // AnimConfig.enabled is a global switch, so it also applies to enter shows (see
            // showEnterShow).
            AnimConfig.enabled = !AnimConfig.enabled;
            if(AnimConfig.enabled) {
                animToggleIcon.setImageResource(R.mipmap.icon_anim_open);
                ToastUtil.show("动画已开启，再次点击可关闭");
            } else {
                animToggleIcon.setImageResource(R.mipmap.icon_anim_close);
                ToastUtil.show("动画已关闭，再次点击可开启");
            }
            break;
        case R.id.iv_close_microphone:// 关闭麦克风
            // Opening the mic passes earMonitorOn to setVoiceEnabled, and closing passes false.
            // audioController then gets micMuted, and the presenter gets operation 12 when opening
            // and 11 when closing.
            micMuted = !micMuted;
            closeMicIcon.setImageResource(
                    micMuted ? R.mipmap.icon_open_microphone : R.mipmap.icon_close_microphone);
            if (micMuted) {
                setVoiceEnabled(earMonitorOn);
            } else {
                setVoiceEnabled(false);
            }
            audioController.setRecordingEnabled(micMuted);
            ((AbstractLiveRoomPresenter) presenter).operateMic(micMuted ? 12 : 11, UserSession.getUserId(), 0, "");
            break;
        case R.id.view_game_video:
            showSmashEggDialog();
            break;
        case R.id.tv_apply_up_mic:
        case R.id.fl_apply_mic:
        case R.id.rl_ques_num:// 申请麦序
            // A seat index of -1 means the user holds no seat. The new user object carries only
            // the id, which is what the queue check compares.
            int micIndex = getMicController().findSeatIndex(currentUserId2);
            UserBaseVo userVo = UserInfoModel.createUserVo();
            userVo.setUserId(currentUserId2);
            this.applyForMic(micIndex, userVo);
            break;
        case R.id.rl_room_charm_lv:
            if (this.drawerLayout != null)
                this.drawerLayout.openDrawer(5);// 开启右侧抽屉
            break;
        case R.id.iv_big_emoji:
            showBigEmojiPanel();
            break;
        case R.id.iv_bottom_msg:// 点击信息icon
            // Opens the conversation list sheet only when it is hidden, so a tap on an open sheet
            // does nothing. The item click is bound 500 ms later through postDelayed.
            if (buvMsgList == null) {
                return;
            }
            if (buvMsgList.getVisibility() == View.GONE) {
                buvMsgList.setVisibility(View.VISIBLE);

                // subtitleView is the unread dot (tvUnreadPoint), and opening the list hides it.
                if (subtitleView.getVisibility() == View.VISIBLE) {
                    subtitleView.setVisibility(View.GONE);
                }
                buvMsgList.setonViewHideListener(new BottomUpView.HideListener() {
                    @Override
                    public void onShow() {
                        LiveRoomStatusTracker.setMsgListOpen(true);
                    }

                    @Override
                    public void onHide() {
                        LiveRoomStatusTracker.setMsgListOpen(false);
                        showWelcomeTip();
                    }
                });
                buvMsgList.showFragment((FragmentActivity) getActivity(), ConversationFragment.newInstance(1), "消息列表");// 消息列表
                buvMsgList.postDelayed(() -> bindMsgListItemClick(), 500);
            }
            break;
        case R.id.iv_bottom_more:
            // Owners and managers load public config 44, whose result reaches showRoomOptions and
            // opens the more panel. Other users with recording on open the more panel directly,
            // and everyone else gets the share panel.
            if (isRoomOwner() || isManagerJob()) {
                ((AbstractLiveRoomPresenter) presenter).loadPublicConfig(44);
            } else {
                if (audioController.isRecordingEnabled()) {
                    showRoomEnterDialog((PublicConfig) null);
                    break;
                }
                this.showShareDialog();
            }
            break;
        case R.id.iv_room_owner_avatar:// 房主头像
            onRoomOwnerAvatarClick();
            break;
        case R.id.rl_room_guard:// 守护榜
            this.openGuardDialog();
            break;
        case R.id.iv_gift_panel: // 送礼物dialog
            // The swing stops before the panel opens, because setGiftIconSpinning does nothing
            // once the panel shows.
            setGiftIconSpinning(false);
            this.showGiftDialog(getRoomOwnerId(), false);
            break;
        case R.id.iv_more_heiba:
            // Ignored while the panel is already shown or a ball animation is active, and for
            // anyone who may not manage the mic (neither seated, owner nor manager).
            if (heibaShown || BallAnimationHelper.isAnimating) {
                return;
            }
            if (!canManageMic()) return;
            ((AbstractLiveRoomPresenter) presenter).loadDatasList(roomData.getRoomId(), 1);
            toggleHeibaPanel(true);
            break;
        // iv_show and iv_give live in the heiba popup. Each loads its own list (2 or 3) and then
        // closes the popup.
        case R.id.iv_show:
            ((AbstractLiveRoomPresenter) presenter).loadDatasList(roomData.getRoomId(), 2);
            toggleHeibaPanel(false);
            break;
        case R.id.iv_give:
            ((AbstractLiveRoomPresenter) presenter).loadDatasList(roomData.getRoomId(), 3);
            toggleHeibaPanel(false);
            break;
        case R.id.iv_vulgar_tycoon:// 贡献王
            // Empty while no one holds the room's top contributor place, and set by
            // updateContributeAndCharm and onContributeKingChanged.
            if (StringUtils.isEmpty(contributeKingRoomId)) {
                ToastUtil.show("虚位以待");
                return;
            }
            this.onUserClick(contributeKingRoomId, true);
            break;
        default:

            break;
        }
    }

    /*
     * Presenter callbacks of RoomContract.RoomView that no method of this base answered under
     * another name: each does what AbstractRoomActivity's does, on this screen's views.
     */

    /** The presenter hands no @ target to this screen; as in AbstractRoomActivity nothing is done. */
    @Override
    public void onAtUser(RoomProto.RoomActionListener mainView) {
    }

    /**
     * Clears the effect choice in the music panel when the panel exists.
     */
    @Override
    public void onAudioEffectFinished(int state) {
        if (micView != null) {
            micView.clearEffectSelection();
        }
    }

    /** The signed-in user's guard count; this base shows it nowhere (the presenter keeps it). */
    @Override
    public void onGuardCountChanged(long count) {
    }

    /**
     * Writes the guard member count with the 人 suffix, for example 12 becomes "12人".
     */
    @Override
    public void onGuardInfoUpdated() {
        if (tvGuard != null) {
            tvGuard.setText(StringUtils.format("%d人", roomData.getGuardMemberCount()));
        }
    }

    /**
     * Shows the smash-egg entry and loads the idle egg WebP from assets with intensity 0. The
     * result goes to showAssetWebp, which is empty in this base.
     */
    @Override
    public void onPasswordVerified() {
        gameImage.setVisibility(View.VISIBLE);
        ((AbstractLiveRoomPresenter) presenter).loadAssetWebp(getAssets(), "egg_normal_webp.webp", 0);
    }

    /**
     * Hides the result in the big-emoji popup when it exists.
     */
    @Override
    public void onRecreationFailed() {
        if (giftPanel != null) {
            giftPanel.hideResult();
        }
    }

    /** A smash result goes to the smash-egg page when it is open. */
    @Override
    public void onSmashEgg(GoodsProto.SmashBroadcast smashBroadcast) {
        if (smashEggDialog != null) {
            smashEggDialog.onBroadcast(BroadcastType.BagResultSmashEggResultBroadcast.getCode(), smashBroadcast);
        }
    }

    /** The base keeps no list of the top members, so any leave reloads them. */
    @Override
    public void onUserLeave(RoomProto.LeaveRoomMessage updateEvent) {
        ((AbstractLiveRoomPresenter) presenter).loadMemberList(roomData.getRoomId());
    }

    @Override
    public void showSmashMessage(SendMessageEntity data) {
        if (data != null) {
            showLocalMessage(data);
        }
    }

    @Override
    public void showSpanMessage(GiftMessage data) {
        if (data != null) {
            showBroadcast(data);
        }
    }

    /**
     * Opens the user's page with source 2, whatever isOwner is.
     */
    @Override
    public void showUserCard(String userId, boolean isOwner) {
        UserInfoActivity.start(getContext(), userId, 2);
    }

    /**
     * Only the red packet type is read: 4 hides the red packet view and any other value shows it.
     */
    @Override
    public void updateRoomStatus(String roomId, String userId, int redPacketType) {
        redPacketView.setVisibility(redPacketType == 4 ? View.GONE : View.VISIBLE);
    }

    /** The base's gift panel has no heart choice; as in AbstractRoomActivity nothing is done. */
    @Override
    public void onHeartSelect(String selectedHeartId) {
    }

    /** 绑定消息列表项点击 */
    private void bindMsgListItemClick() {
        if (buvMsgList == null) {
            return;
        }
        buvMsgList.setOnItemClickListener((conversation) -> openConversation(conversation));
    }

    /** 打开会话 */
    private void openConversation(Conversation conversation) {
        // Reports the analytics event with source 6 (bubble taps in initData(Bundle) report 7),
        // then opens the chat detail. A null conversation name becomes an empty title.
        Map<String, String> params = new HashMap<>();
        params.put("key1", "6");
        Analytics.onEvent("0006", "0006-0001", params);
        String title = conversation.getName();
        if (title == null) {
            title = "";
        }
        openChatDetail(title, conversation.getIdentify(), conversation.getType());
    }

    /** 房主头像点击 */
    protected void onRoomOwnerAvatarClick() {
        // In a personal room the owner's avatar acts like a tap on the room's own mic entity. In
        // other rooms it opens the gift panel aimed at the creator, in person mode.
        if (RoomUtils.isPersonalRoom(roomData.getRoomId())) {
            showMicOperations(roomData.getMicOpEntiry());
        } else {
            this.showGiftDialog(roomData.getCreateId(), true);
        }
    }

    /** 发送文本消息 @param content 文本内容 */
    private void sendTextMessage(String content) {
        // Type 14 message sent over IM. The dragon-ball texts in onDataListUpdated go out through
        // it.
        SendMessageEntity message = new SendMessageEntity(14);
        message.setContent(content);
        ((AbstractLiveRoomPresenter) presenter).sendIMMessage(message);
    }

    /** 通知点击事件 @param view 点击的视图 */
    protected void onNoticeClick(View view) {
        // Owners and managers get the editable notice panel. Others get a read-only notice dialog,
        // built once and given the current notice on each open. iv_divide opens the divide dialog
        // with the latest broadcastParam.
        switch (view.getId()) {
        case R.id.iv_notice:
        case R.id.tv_notice:
            if (isRoomOwner() || isManagerJob()) {
                if (chatHelper == null) {
                    chatHelper = new NoticeSettingDialog(this);
                }
                chatHelper.setListener(this);
                chatHelper.setNotice(roomData.getNotic());
                chatHelper.setOnDismissListener(new BaseFrameView.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        LiveRoomStatusTracker.setNoticeOpen(false);
                        showWelcomeTip();
                    }
                });
                chatHelper.showPanel();
                LiveRoomStatusTracker.setNoticeOpen(true);
            } else {
                if (noticeHelper == null) {
                    noticeHelper = new NoticeEditDialog(this, roomData.getNotic());
                }
                noticeHelper.setNotice(roomData.getNotic());
                noticeHelper.setOnDismissListener(dialog -> onNoticeDismiss(dialog));
                noticeHelper.show();
                LiveRoomStatusTracker.setNoticeOpen(true);
            }
            break;
        case R.id.iv_divide:
            if (micPresenterHolder == null) {
                micPresenterHolder = new DivideDialog(getContext(), broadcastParam);
            }
            micPresenterHolder.setData(broadcastParam);
            micPresenterHolder.show();
            break;
        default:
            break;
        }
    }

    /** 通知弹窗关闭回调 @param dialog 关闭的对话框 */
    private void onNoticeDismiss(DialogInterface dialog) {
        LiveRoomStatusTracker.setNoticeOpen(false);
        showWelcomeTip();
    }

    /**
     * Shows at most once per second (see lastDialogTime) and ignores an empty id. It is not shown
     * again while the fragment is added or one with the same tag already exists. The fragment is
     * created once and later receives new arguments.
     */
    public void showGuardDialog(String roomId, String guardName) {
        // 1秒内不重复弹出
        if (System.currentTimeMillis() - this.lastDialogTime < 1000) {
            return;
        }
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        if (guardDialog == null) {
            guardDialog = RoomGuardDialogFragment.newInstance(roomId, guardName, 0);
            guardDialog.setListener(this);
        } else {
            guardDialog.updateArguments(roomId, guardName, 0);
        }
        if (guardDialog.isAdded() || getSupportFragmentManager().findFragmentByTag(RoomGuardDialogFragment.DIALOG_TAG) != null) {
            return;
        }
        guardDialog.setRoomId(roomId);
        guardDialog.show(getSupportFragmentManager(), RoomGuardDialogFragment.DIALOG_TAG);
        lastDialogTime = System.currentTimeMillis();
    }

    /** 打开守护弹窗 */
    protected void openGuardDialog() {
        // Passes the creator id and the room's guard name as the guard target.
        if (roomData == null) {
            return;
        }
        showGuardDialog(roomData.getCreateId(), roomData.getGuardName());
    }

    /**
     * Records in the tracker that the heiba panel is open; onMicClosed clears the flag and may
     * show the welcome.
     */
    public void onMicOpened() {
        LiveRoomStatusTracker.setHeibaOpen(true);
    }

    public void onMicClosed() {
        LiveRoomStatusTracker.setHeibaOpen(false);
        showWelcomeTip();
    }

    /** 切换黑马面板显示状态 @param show 是否显示 */
    private void toggleHeibaPanel(boolean show) {
        // Inflates the popup once and adds it to livingRoomRootView at child index 4, so the root
        // needs at least four children. It is 40 dp high, 108 dp from the right and 50 dp from the
        // bottom. Showing does nothing while heibaShown is set, and hiding clears the flag even
        // when the view was never inflated.
        if (show) {
            if (heibaShown) return;
            if (heibaPopupView == null) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                heibaPopupView = inflater.inflate(R.layout.layout_popupwindow_heiba, null);
                heibaPopupView.setId(R.id.view_heiba);
                FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        DensityUtils.dp(40.0F));

                lps.gravity = Gravity.BOTTOM | Gravity.END;//右下角
                lps.rightMargin = DensityUtils.dp(108.0F);
                lps.bottomMargin = DensityUtils.dp(50.0F);

                heibaPopupView.setLayoutParams(lps);
                // Both buttons route to onClick, which loads list 3 (iv_give) or list 2 (iv_show)
                // and closes the popup.
                ImageView show1 = (ImageView) heibaPopupView.findViewById(R.id.iv_give);
                ImageView give = (ImageView) heibaPopupView.findViewById(R.id.iv_show);
                show1.setOnClickListener(this);
                give.setOnClickListener(this);
            }
            livingRoomRootView.addView(heibaPopupView, 4);
            heibaShown = true;
        } else {
            heibaShown = false;
            if (heibaPopupView == null) return;
            livingRoomRootView.removeView(heibaPopupView);
        }
    }

    /** 显示大表情面板 */
    private void showBigEmojiPanel() {
        // Creates the popup once but sets its listeners again on each call. Picking an item loads
        // that recreation by its id. showPanel receives isMicLayoutEmpty, which returns true in
        // this base.
        if (giftPanel == null) {
            giftPanel = new FloatingPopup(this);
        }
        giftPanel.setListener(new FloatingPopup.RecreationSelectListener() {
            @Override
            public void onSelected(RecreationConfig item) {
                ((AbstractLiveRoomPresenter) presenter).loadRecreations(String.valueOf(item.getId()));
            }
        });
        giftPanel.setOnDismissListener(new BaseFrameView.OnDismissListener() {
            @Override
            public void onDismiss() {
                LiveRoomStatusTracker.setGiftOpen(false);
                showWelcomeTip();
            }
        });
        giftPanel.showPanel(isMicLayoutEmpty());
        LiveRoomStatusTracker.setGiftOpen(true);
    }

    /**
     * Whether the user's own seat plays no big emoji or flash now (the big-emoji panel and the heiba popup wait for it);
     * the screens that have seats answer it.
     */
    protected boolean isMicLayoutEmpty() {
        return true;
    }

    /** 打开会话详情 @param title 标题 @param identify 会话标识 @param type 会话类型 */
    private void openChatDetail(String title, String identify, TIMConversationType type) {
        // Does nothing while the detail sheet is already visible. On hide, the list sheet reloads
        // its conversations, and when the list holds no fragment the presenter's startTimer gets
        // false.
        if (buvMsgDetail == null) {
            return;
        }
        ChatFragment fragment = ChatFragment.newInstance(1, identify, type);
        if (buvMsgDetail.getVisibility() == View.GONE) {
            buvMsgDetail.setVisibility(View.VISIBLE);
            buvMsgDetail.showFragment(((FragmentActivity) getActivity()), fragment, title);
            buvMsgDetail.setonViewHideListener(new BottomUpView.HideListener() {
                public void onShow() {
                    LiveRoomStatusTracker.setDetailOpen(true);
                }

                @Override
                public void onHide() {
                    if (buvMsgList != null) {
                        buvMsgList.getConversationFromFragment();
                        if (!buvMsgList.hasFragment()) {
                            ((AbstractLiveRoomPresenter) presenter).startTimer(false);
                        }
                    }
                    LiveRoomStatusTracker.setDetailOpen(false);
                    showWelcomeTip();
                }
            });
        }
    }

    /** 工具栏操作回调 @param actionResId 操作资源ID */
    @Override
    public void onMoreItemSelected(int actionResId) {
        // Items are identified by their icon resource. The animation item flips according to its
        // current icon: the closed icon turns animations on, and the open icon turns them off and
        // releases the gift-animation panel. The ear-return items toggle earMonitorOn and apply it
        // to recording at once.
        switch (actionResId) {
        case R.mipmap.icon_anim_close:// 开关动画
            AnimConfig.enabled = true;
            if (animToggleIcon != null) {
                animToggleIcon.setImageResource(R.mipmap.icon_anim_open);
            }
            ToastUtil.show("动画已开启，再次点击可关闭");
            break;
        case R.mipmap.icon_anim_open:
            AnimConfig.enabled = false;
            if (animToggleIcon != null) {
                animToggleIcon.setImageResource(R.mipmap.icon_anim_close);
            }
            if(giftPanel2 != null) {
                giftPanel2.release();
            }
            ToastUtil.show("动画已关闭，再次点击可开启");
            break;
        case R.mipmap.icon_bottom_big_emoji:// 大表情
            showBigEmojiPanel();
            break;
        case R.mipmap.icon_room_share: // 分享
            this.showShareDialog();
            break;
        case R.mipmap.icon_music_bg:// 音乐
            showMusicDialog();
            break;
        case R.mipmap.icon_room_manager:// 设置管理员弹窗
            openRoomManager();
            break;
        case R.mipmap.icon_lovers_room: // 情侣房
            showLoversRoomDialog();
            break;
        case R.mipmap.icon_setting_divided:
            showRateDialog();
            break;
        case R.mipmap.icon_room_bg: // 背景设置
            showBackgroundDialog();
            break;

        case R.mipmap.icon_room_lock: // 加锁
        case R.mipmap.icon_room_lock_white:
            showPasswordDialog();
            break;
        case R.mipmap.icon_ear_monitoring_normal: // 耳返
        case R.mipmap.icon_ear_monitoring_selected:
            earMonitorOn = !earMonitorOn;
            setVoiceEnabled(earMonitorOn);
            break;
        default:
            break;
        }
    }

    /**
     * Builds the dialog and its listener once. Each show, refresh and load asks the presenter for
     * the member list with true, and closing asks with false. Confirming sends operation 27 with
     * the chosen user and the duration in whole minutes.
     */
    private void showLoversRoomDialog() {
        if (loversRoomDialog == null) {
            loversRoomDialog = new LoversRoomDialog(getContext());
            loversRoomDialog.setListener(new LoversRoomDialog.OnLoversRoomListener() {

                @Override
                public void onConfirm(long countdownSeconds, String userId) {
                    // Integer division drops leftover seconds: 5400 s gives 90 minutes, and 90 s
                    // gives 1.
                    long count = countdownSeconds / 60;
                    ((AbstractLiveRoomPresenter) presenter).operateMic(27, userId, (int) count, "");
                    Analytics.reportCpRoom("1", "");
                }

                @Override
                public void onSelectTime() {
                    showRoomTimePicker();
                }

                @Override
                public void onRefresh() {
                    ((AbstractLiveRoomPresenter) presenter).loadMemberPage(roomData.getRoomId(), true);

                }

                @Override
                public void onClose() {
                    ((AbstractLiveRoomPresenter) presenter).loadMemberPage(roomData.getRoomId(), false);
                }

                @Override
                public void onLoadUsers() {
                    ((AbstractLiveRoomPresenter) presenter).loadMemberPage(roomData.getRoomId(), true);
                }
            });
        }
        loversRoomDialog.show();
        ((AbstractLiveRoomPresenter) presenter).loadMemberPage(roomData.getRoomId(), true);
    }

    /**
     * Builds the picker once, styled in white with the pink submit button. A pick stores its index
     * in messageRefreshCount and passes that entry to the lovers dialog as the room time.
     */
    private void showRoomTimePicker() {
        if (loversRoomTimeLoader == null) {
            loversRoomTimeLoader = new LoversTimer<>(getContext());
            loversRoomTimeLoader.setTitleBgColor(getResources().getColor(R.color.white));
            loversRoomTimeLoader.setTitleColor(getResources().getColor(R.color.color_black_333333));
            loversRoomTimeLoader.setTitleSize((float) AutoSizeUtils.sp2px(getContext(), 16));
            loversRoomTimeLoader.setTitleText(getResources().getString(R.string.txt_select_room_time));
            loversRoomTimeLoader.setCancelColor(getResources().getColor(R.color.color_black_333333));
            loversRoomTimeLoader.setCancelSize(14.0F);
            loversRoomTimeLoader.setCancelText(getResources().getString(R.string.pickerview_cancel));
            loversRoomTimeLoader.setSubmitColor(getResources().getColor(R.color.color_FE668C));
            loversRoomTimeLoader.setSubmitSize(14.0F);
            loversRoomTimeLoader.setSubmitText(getResources().getString(R.string.pickerview_submit));

            // 可选时长：1/10/20/30 分钟，以及 1 到 12 小时（每半小时一档）
            DecimalFormat df = new DecimalFormat("#.#");
            final List<LoversRoomTimeEntity> times = new ArrayList<>();
            // The fixed minute entries come first, then the hour entries, so the hour entries
            // start at index 4.
            times.add(new LoversRoomTimeEntity("1分钟", 60));
            times.add(new LoversRoomTimeEntity("10分钟", 600));
            times.add(new LoversRoomTimeEntity("20分钟", 1200));
            times.add(new LoversRoomTimeEntity("30分钟", 1800));
            // Half-hour steps from 1 to 12 inclusive add 23 entries, 27 in all. DecimalFormat
            // "#.#" prints 1.0 as "1" and 1.5 as "1.5", and the seconds are i × 3600, for example
            // 5400 for 1.5.
            for (double i = 1; i <= 12; i = i + 0.5) {
                times.add(new LoversRoomTimeEntity(df.format(i) + "小时", (long) (i * 3600)));
            }
            loversRoomTimeLoader.setPicker(times);
            // Initial selection index 2 is the 20-minute entry. Later picks keep their index here
            // because the picker is not rebuilt.
            loversRoomTimeLoader.setSelectOptions(messageRefreshCount);


            loversRoomTimeLoader.setOnOptionsSelectListener(new LoversTimer.OnTimeSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int option3) {
                    messageRefreshCount = option1;
                    if (loversRoomDialog != null) {
                        loversRoomDialog.setRoomTime(times.get(messageRefreshCount));
                    }
                }
            });
        }
        loversRoomTimeLoader.show();
    }

    @Override
    public void onLoverInviteSuccess() {
        if (loversRoomDialog != null && loversRoomDialog.isPanelShowing()) {
            loversRoomDialog.hidePanel();
        }
    }

    /**
     * Selected picker index, shared by the picker's initial selection and its select listener.
     */
    private int messageRefreshCount = 2;

    /**************************************
     * CP房
     **********************************************************/
    private String cpRoomId = "";
    /**
     * The latest CP invite dialog. Each invitation builds a new one, and cancelCpInvite and
     * onLoverActionFailed act on it.
     */
    private CpInviteDialog cpInviteDialog;

    /**
     * Handles CP notices for members of the pair, the owner and managers, and ignores notices
     * whose users or ids are missing. Status 0 is an invitation. Status 1 is success, statuses 2
     * and 5 are failure, and statuses 3 and 4 report leaving. On success the pair force-exits
     * after keeping cpRoomId, and onExitRoom then enters that room.
     */
    @Override
    public void onCpInvite(RoomProto.CpInviteNotify chatMessage) {
        boolean isOwnRoom = isRoomOwner();
        boolean isAdmin = isManagerJob();
        UserProto.UserInfo2 user1 = chatMessage.getUser1();
        UserProto.UserInfo2 user2 = chatMessage.getUser2();
        if (user1 == null || user2 == null) {
            return;
        }
        String user1Id = user1.getUserId();
        String user2Id = user2.getUserId();
        if (StringUtils.isEmpty(user1Id) || StringUtils.isEmpty(user2Id)) {
            return;
        }
        String userId = UserSession.getUserId();
        boolean isUser1Me = userId.equals(user1Id);
        boolean isUser2Me = userId.equals(user2Id);
        if (!isUser1Me && !isUser2Me && !isOwnRoom && !isAdmin) {
            return;
        }
        int status = chatMessage.getStatus();
        if (0 == status) {
            // The owner never gets the invitation dialog. An inviter who is not one of the pair
            // gets nothing either.
            if (isOwnRoom)
                return;

            UserProto.UserInfo2 inviter = chatMessage.getInviter();
            if (inviter == null)
                return;

            String inviterId = inviter.getUserId();
            if (StringUtils.isEmpty(inviterId))
                return;

            if (inviterId.equals(UserSession.getUserId()) && !isUser1Me && !isUser2Me)
                return;

            String inviterNickName = inviter.getNickName();
            if (StringUtils.isEmpty(inviterNickName))
                return;

            // The dialog shows the other member of the pair: user 2 for user 1, and user 1 for
            // everyone else.
            String inviterAvatar = ImageUrls.resolveLogoUrl(isUser1Me ? chatMessage.getUser2() :
                    chatMessage.getUser1());
            // The duration arrives in minutes and the dialog takes seconds, so 3 becomes 180. A
            // duration of 0 shows no dialog.
            long duration = chatMessage.getDuration() * 60;
            if (0 == duration) // 邀请进入时长为0则不显示邀请弹窗
                return;

            showCpInviteDialog(duration, StringUtils.nullToEmpty(inviterNickName), inviterAvatar);
            return;
        } else if (1 == status) {
            // Closes a showing invite first; for success (status 1) no toast follows.
            cancelCpInvite(status);
            showCpMessage(user1, user2, "进入情侣房成功");
            if (isUser1Me || isUser2Me) {
                cpRoomId = chatMessage.getCpRoomId();
                ((AbstractLiveRoomPresenter) presenter).exitRoomForce();
                Analytics.reportCpRoom("", "1");//进入情侣房
            }
        } else if (2 == status || 5 == status) {
            cancelCpInvite(status);
            showCpMessage(user1, user2, "进入情侣房失败");
        } else if (3 == status || 4 == status) {
            //退出情侣房
            showCpMessage(user1, user2, "退出情侣房");
        }
    }

    /**
     * Public-screen system line (type 2) reading "A和B" followed by the given text. It is skipped
     * while the adapter does not exist.
     */
    private void showCpMessage(UserProto.UserInfo2 user1, UserProto.UserInfo2 user2, String chatMessage) {
        if (publicScreenAdapter == null) return;
        String message = StringUtils.nullToEmpty(user1.getNickName())
                + "和" + StringUtils.nullToEmpty(user2.getNickName()) + chatMessage;
        showLocalMessage(((AbstractLiveRoomPresenter) presenter).createMessageEntity(2, message));
    }

    /**
     * Only guard purchases aimed at this room's creator count. The buyer gets a toast and a
     * refreshed left drawer when it is visible, and everyone gets a public line naming the
     * creator. When roomData has no creator id, the nickname is fetched for the target id first.
     */
    @Override
    public void onGuardJoined(GuardianProto.GuardBuyNotify message) {
        if (roomData == null) {
            return;
        }
        if (!message.getTargetId().equals(roomData.getCreateId())) {
            return;
        }
        if (TextUtils.equals(message.getBase().getUserId(), UserSession.getUserId())) {
            if (leftFragment != null && leftFragment.isVisible()) {
                leftFragment.updateData(roomData.getRoomId(), RoomUtils.isMainMicRoom(roomData.getRoomId()) ? roomData.getRoomOwnerId() : roomData.getCreateId(),
                        getMicController().findSeat(currentUserId2) != null, roomData.getJobId());
            }
            ToastUtil.show(getString(R.string.txt_guard_buy_success));
        }
        if (TextUtils.isEmpty(roomData.getCreateId())) {
            UserInfoFetcher.fetchUserInfo(message.getTargetId(), 0).subscribe(new ResponseSubscriber<UserProto.UserInfo3>() {
                @Override
                public void onSuccess(UserProto.UserInfo3 userInfo) {
                    if (userInfo == null) {
                        return;
                    }
                    showGuardMessage(message, StringUtils.nullToEmpty(userInfo.getNickName()));
                }
            });
        } else {
            showGuardMessage(message, roomData.getNickName());
        }
    }

    /**
     * A new guard uses the count wording and a renewal uses the days wording. An empty result
     * shows nothing. At 365 days or more, the same text also goes out as a type 5 banner.
     */
    private void showGuardMessage(GuardianProto.GuardBuyNotify message, String ownerNickname) {
        if (roomData == null) {
            return;
        }
        String defaultNickname = StringUtils.nullToEmpty(message.getBase().getNickName());
        String result;
        if (message.getIsNew()) {
            result = getResources().getString(R.string.txt_guard_message_one, defaultNickname, ownerNickname, message.getNum());
        } else {
            result = getResources().getString(R.string.txt_guard_message_two, defaultNickname, ownerNickname, message.getDays());
        }
        if (TextUtils.isEmpty(result)) return;
        showLocalMessage(((AbstractLiveRoomPresenter) presenter).createMessageEntity(3, result));
        if (message.getTargetId().equals(message.getTargetId()) && message.getDays() >= 365) {
            GiftMessage sendInfo = new GiftMessage(5);
            sendInfo.setText(result);
            showBroadcast(sendInfo);
        }
    }

    /**
     * Agreeing sends operation 28 and refusing sends 29, both for the current user.
     */
    private void showCpInviteDialog(long durationSeconds, String userNickname, String userHeadUrl) {
        cpInviteDialog = new CpInviteDialog(getContext());
        cpInviteDialog.setDuration(durationSeconds);
        cpInviteDialog.setNickName(userNickname);
        cpInviteDialog.setAvatarUrl(userHeadUrl);
        cpInviteDialog.setListener(new CpInviteDialog.CpInviteListener() {
            @Override
            public void onResult(boolean agree) {
                int operateCode = agree ? 28 : 29;
                ((AbstractLiveRoomPresenter) presenter).operateMic(operateCode, UserSession.getUserId(), 0, "");
            }
        });
        cpInviteDialog.show();
    }

    @Override
    public void onLoverActionFailed() {
        if (cpInviteDialog != null && cpInviteDialog.isShowing()) {
            cpInviteDialog.stop();
        }
    }

    /**
     * Closes a showing invite. For failure statuses 2 and 5 the toast says whether the invite
     * timed out (对方未响应) or failed for another reason.
     */
    private void cancelCpInvite(int status) {
        if (cpInviteDialog == null) {
            return;
        }
        if (cpInviteDialog.isShowing()) {
            cpInviteDialog.cancel();
        }
        if (2 == status || 5 == status) {
            if (cpInviteDialog.isTimedOut()) {
                ToastUtil.show("对方未响应，进入情侣房失败");
            } else {
                ToastUtil.show("进入情侣房失败");
            }
        }
    }

    /**
     * Drops members with no base and the creator, then passes the list to the lovers dialog when
     * it exists. A total of 1 replaces its list and any other total appends to it.
     */
    @Override
    public void onMemberPage(int total, List<RoomProto.MemberInfoProto> userBaseVoList) {
        if (loversRoomDialog != null) {
            List<RoomProto.MemberInfoProto> newList = new ArrayList<>();
            int size = userBaseVoList.size();
            for (int i = 0; i < size; i++) {
                RoomProto.MemberInfoProto baseVo = userBaseVoList.get(i);
                UserProto.UserInfo2 base = baseVo.getBase();
                if (base == null) continue;
                if (base.getUserId().equals(roomData.getCreateId())) continue;
                newList.add(baseVo);
            }
            if (1 == total) {
                loversRoomDialog.setUserList(newList);
            } else {
                loversRoomDialog.addUserList(newList);
            }
        }
    }

    /**
     * Fills the three header avatars with the first three members. Missing ones fall back to the
     * default seat icon, so with two members the third avatar shows the default.
     */
    @Override
    public void onTopMembers(List<RoomProto.MemberInfoProto> members) {
        List<UserBaseVo> userBaseVoList = new ArrayList<>();
        for (RoomProto.MemberInfoProto member : members) {
            userBaseVoList.add(UserConvert.userBase2UserBaseVo(member.getBase()));
        }
        UserBaseVo userBaseVo1 =
                ListUtils.getItem(userBaseVoList, 0);
        UserBaseVo userBaseVo2 = ListUtils.getItem(userBaseVoList, 1);
        UserBaseVo userBaseVo3 = ListUtils.getItem(userBaseVoList, 2);
        if (userBaseVo1 != null) {
            String logoUrl = ImageUrls.resolveLogoUrl(userBaseVo1);
            GlideManager.loaderCircle(getContext(), firstSeatAvatar,
                    logoUrl, R.mipmap.default_seat_icon);
        } else {
            firstSeatAvatar.setImageResource(R.mipmap.default_seat_icon);
        }
        if (userBaseVo2 != null) {
            String logoUrl = ImageUrls.resolveLogoUrl(userBaseVo2);
            GlideManager.loaderCircle(getContext(), header2Icon, logoUrl,R.mipmap.default_seat_icon);
        } else {
            header2Icon.setImageResource(R.mipmap.default_seat_icon);
        }
        if (userBaseVo3 != null) {
            String logoUrl = ImageUrls.resolveLogoUrl(userBaseVo3);
            GlideManager.loaderCircle(getContext(), crownBadge, logoUrl,R.mipmap.default_seat_icon);
        } else {
            crownBadge.setImageResource(R.mipmap.default_seat_icon);
        }
    }


    public void onRoomFinished() {
        onExitRoom();
    }
    private TextView goodNumberView;
    protected TextView followButton;
    private BottomDialog chatListener;
    private TextView roomTypeText;
    private boolean isMinimized = false;

    /** The follow button is gone (the owner's own room, a friend, a favourited hall): no follow prompts. */
    private boolean isLeftPanelHidden() {
        return followButton.getVisibility() == View.GONE;
    }

    /**
     * Applies a full room snapshot. It pushes room id, job and type to the RTC engine, updates the
     * online count, the room name and the contribution, and rebuilds the seats from
     * roomData.getInfos(). It also sets the owner's mic, the kings, the dragon balls, the hat and
     * the follow button. setRoomJob calls it again after a role change.
     */
    @Override
    public void onRoomDataUpdated(RoomDataEntity roomData) {
        this.roomData = roomData;
        clearInternalState();
        RtcAudioEngine.getInstance().setRoomId(roomData.getRoomId());
        RtcAudioEngine.getInstance().setJobId(roomData.getJobId());
        RtcAudioEngine.getInstance().setRoomType(roomData.getRoomType());
        onlineCountView.setText(StringUtils.format("在线 %d", roomData.getOnlineNum()));
        countdownText.setText(StringUtils.nullToEmpty(roomData.getRoomName()));

        setContributionText(roomData.getContribute());

        countdownText.setSelected(true);
        ((AbstractLiveRoomPresenter) presenter).loadCuteNumber();
        onMicListLoaded(roomData.getInfos());
        onMicLoadFinished();

        if (roomData.isNeedPassword()) {
            ivGameVideo.setVisibility(View.VISIBLE);
        } else {
            ivGameVideo.setVisibility(View.GONE);
        }

        // The owner always takes client role 1, the role seated users get in onMicListLoaded, and
        // starts with the mic state stored on the room.
        if (isRoomOwner()) {
            micMuted = roomData.isCreateOpenMic();
            RtcAudioEngine.getInstance().setClientRole(1);
            RtcAudioEngine.getInstance().setRecordingEnabled(micMuted);
            closeMicIcon.setImageResource(micMuted ? R.mipmap.icon_open_microphone : R.mipmap.icon_close_microphone);
        }
        refreshMicPosition();
        updateContributeAndCharm();

        updateMicState(currentUserId2);
        ((AbstractLiveRoomPresenter) presenter).loadRoomOwnerInfo(false);
        refreshGuardStatus();

        // Balls show on the creator's seat area only when there are exactly three and the creator
        // is online. The owner's heiba popup opens or closes with them.
        if (roomData.getDragonBalls() != null && roomData.getDragonBalls().size() == 3 && roomData.isCreateOnline()) { //判断是否有龙珠
            showDragonBallsWithFlag(0, roomData.getDragonBalls(), false, currentUserId2.equals(roomData.getCreateId())
            );
            if (isRoomOwner()) {
                toggleHeibaPanel(true);
            }
        } else {
            clearDragonBalls(0);
            if (isRoomOwner()) {
                toggleHeibaPanel(false);
            }
        }
        // The creator's hat icon is removed while the creator is offline.
        updateGrabHatIcon(!roomData.isCreateOnline(), roomData.getAnchorHatId());
        // A room with H5 set opens the gashapon view 1.5 s later; showGashaponView lets that
        // happen only once per activity.
        if (roomData.getRoomH5() > 0 && ivBackground != null) {
            ivBackground.postDelayed(this::showGashaponView, 1500);
        }

        // Halls (isMainMicRoom) label the button 收藏 and hide it once favourited or when there is
        // no creator. Other rooms label it 关注, and onRoomOwnerLoaded decides whether it shows.
        if (RoomUtils.isMainMicRoom(this.roomData.getRoomId())) {
            followButton.setText("收藏");
            if (roomData.isFavourHall()) {
                followButton.setVisibility(View.GONE);
            } else {
                if (StringUtils.isNotEmpty(roomData.getCreateId())) {
                    followButton.setVisibility(View.VISIBLE);
                } else {
                    followButton.setVisibility(View.GONE);
                }
            }
        } else {
            followButton.setText("关注");
        }
    }

    /**
     * A null type or an empty type name hides the label.
     */
    @Override
    public void onRoomTypeChanged(RoomType roomType) {
        if (roomType != null && StringUtils.isNotEmpty(roomType.getType())) {
            roomTypeText.setVisibility(View.VISIBLE);
            roomTypeText.setText(roomType.getType());
        } else {
            roomTypeText.setVisibility(View.GONE);
        }
    }

    /**
     * 主播信息更新，关注按钮显示等
     *
     * @param anchor
     */
    @Override
    public void onRoomOwnerLoaded(UserProto.UserInfo3 anchor, UserProto.UserInfo3 lastInfo) {
        // Applies the speaker visibility first. With no anchor, the engine's setCurrentSongName
        // gets lastInfo's logo URL, the badge clears, and in halls the owner area and follow
        // button hide. Otherwise the badge is the card icon, or the sex icon when the card type
        // has none, and a positive logoTime goes into the logo URL. Outside halls the follow
        // button hides for the owner and for friend statuses 0, 1 and 2.
        onPermissionChecked(isMinimized);
        if (anchor == null) {
            if (lastInfo != null) {
                RtcAudioEngine.getInstance().setCurrentSongName(ImageUrls.resolveLogoUrl(lastInfo));
            }
            if (sexIcon != null) {
                sexIcon.setImageResource(0);
            }
            if (RoomUtils.isMainMicRoom(roomData.getRoomId())) {
                anchorInfoLayout.setVisibility(View.INVISIBLE);
                followButton.setVisibility(View.GONE);
            }
            return;
        }
        anchorInfoLayout.setVisibility(View.VISIBLE);
        if (sexIcon != null) {
            int cardIcon = CardTypeUtil.getCardIcon(roomData.getAnchorCardType());
            if (0 != cardIcon) {
                sexIcon.setImageResource(cardIcon);
            } else {
                if (anchor.getSex() == 1) {
                    sexIcon.setImageResource(R.mipmap.icon_room_man);
                } else {
                    sexIcon.setImageResource(R.mipmap.icon_room_woman);
                }
            }
        }
        int logoTime = roomData.getLogoTime();
        if (logoTime > 0) {
            RtcAudioEngine.getInstance().setCurrentSongName(ImageUrls.roomLogoUrl(logoTime,
                    UserConvert.userInfo2UserBaseVo(anchor), roomData.getRoomId()));
        } else {
            RtcAudioEngine.getInstance().setCurrentSongName(ImageUrls.resolveLogoUrl(anchor));
        }
        final String atUserId = anchor.getUserId();
        if (publicScreenAdapter != null) {
            publicScreenAdapter.setFamilyAndUserId(anchor.getFamilyId(), atUserId);
        }
        int friendStatus = anchor.getFriendStatus();
        if (RoomUtils.isMainMicRoom(roomData.getRoomId())) {
            return;
        }
        if (isRoomOwner() || friendStatus == 0
                || friendStatus == 1
                || friendStatus == 2) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Formats with StringUtils.formatNumber, and does nothing when the header has no contribution
     * view.
     */
    private void setContributionText(long goodValue) {
        if (contributionView != null) {
            contributionView.setText(StringUtils.formatNumber(goodValue));
        }

    }

    @Override
    public void onBackgroundLoaded(VoiceRoomBackground background) {
        if (background != null) {
            applyRoomBackground(background);
        }
    }

    /**
     * A cute number shows its id and icon. Otherwise the room id is shown without its first
     * character, so "812345" shows as "ID:12345", and the icon hides.
     */
    @Override
    public final void applyCuteNumber(CuteNumberEntity number) {
        if (number != null && StringUtils.isNotEmpty(number.getId())) {
            goodNumberView.setText(String.format("ID:%s", number.getId()));
            goodNumberIcon.setVisibility(View.VISIBLE);
            GlideManager.loader(getContext(), goodNumberIcon, number.getUrl(),
                    R.mipmap.ic_good_number);
        } else {
            goodNumberView.setText(String.format("ID:%s", roomData.getRoomId().substring(1)));
            goodNumberIcon.setVisibility(View.GONE);
        }
    }
    /**
     * The world contributor and both charm kings. They go to the public-screen adapter in pairs,
     * together with the room-level id.
     */
    private String contributeKingId;
    private String charmKingRoomId;
    private String charmKingId;

    /**
     * Takes the room and world kings from roomData and hands both pairs to the adapter. The header
     * contributor avatar shows only when the room contributor has an id. publicScreenAdapter and
     * the room's contribute and charm objects must be non-null.
     */
    private void updateContributeAndCharm() {
        UserBaseVo contribute = roomData.getRoomContribute();
        contributeKingRoomId = contribute.getUserId();
        contributeKingId = roomData.getWorldContribute();

        publicScreenAdapter.setContributeId(contributeKingRoomId, contributeKingId);

        charmKingRoomId = roomData.getRoomCharm().getUserId();
        charmKingId = roomData.getWorldCharm();
        publicScreenAdapter.setCharmId(charmKingRoomId, charmKingId);

        if (contributeIcon == null) {
            return;
        }
        if (!StringUtils.isEmpty(contribute.getUserId())) {
            ImageUrls.loadCircleLogo(getContext(), contributeIcon, contribute);
            contributeIcon.setVisibility(View.VISIBLE);
        } else {
            contributeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 房间类型改变
     *
     * @param typeChange
     */
    @Override
    public void onRoomTypeBroadcast(RoomProto.RoomTypeChange typeChange) {
        // Ignores a repeat of the current type. The room is joined again only when
        // ChatLimitMessages.needReload says the old and new types require it.
        if (roomData == null) {
            return;
        }
        if (typeChange.getType() == roomData.getType()) {
            return;
        }
        if (ChatLimitMessages.needReload(roomData.getType(), typeChange.getType())) {
            ((AbstractLiveRoomPresenter) presenter).joinRoom(roomData.getRoomId(), "", false);
        }
    }

    /**
     * Enters the loaded room through RoomEnterHelper, passing whether it is an open room.
     */
    @Override
    public void onRoomInfoLoaded(RoomProto.RoomInfo result, boolean isOpenRoom) {
        RoomEnterHelper.enterRoom(getContext(), result, true, isOpenRoom);
    }

    @Override
    public void onRoomInfo(RoomProto.RoomInfo result) {
        RoomEnterHelper.enterRoom(getContext(), result, true, false);
    }
    /**
     * Bottom-bar speak hint, written by setSpeakHint.
     */
    protected TextView messageText;

    private NoticeEditDialog bidHelper;
    private RoomEnterHelper liveRoomHelper;
    protected TextView nameView;
    protected ImageView giftIcon;
    protected ImageView moreIcon;
    protected TextView contributionView;
    private TextView onlineCountView;
    private int belongViewId;
    protected BottomBarView bottomBar;

    /**
     * Reloads the member list on every call, even for a null notice. A room-level king updates
     * contributeKingRoomId and the header avatar, and a world king updates only contributeKingId.
     * Both ids then go to the adapter.
     */
    @Override
    public void onContributeKingChanged(BlackBroadcastProto.ContributeKingNotify contributeKing) {
        Logger.info("changeContributeKing");
        ((AbstractLiveRoomPresenter) presenter).loadMemberList(roomData.getRoomId());
        if (contributeKing == null || contributeKing.getBase() == null) {
            return;
        }
        Logger.info("changeContributeKing contributeKing room" + contributeKing.getRoom());
        UserProto.UserInfo2 base = contributeKing.getBase();
        if (contributeKing.getRoom()) {
            contributeKingRoomId = base.getUserId();
            contributeIcon.setVisibility(View.VISIBLE);
            String avatarUrl = ImageUrls.resolveLogoUrlWithTime(base.getUserId(), base.getLogoTime(), base.getThirdIconurl());
            GlideManager.loaderCircle(this, contributeIcon, avatarUrl, R.mipmap.icon_vulgar_tycoon);
        } else {
            contributeKingId = base.getUserId();
        }
        publicScreenAdapter.setContributeId(contributeKingRoomId, contributeKingId);
    }

    /**
     * Like onContributeKingChanged, but there is no avatar and no member reload.
     */
    @Override
    public void onCharmKingChanged(BlackBroadcastProto.CharmKingNotify charmKing) {
        Logger.info("changeCharmKing");
        if (charmKing == null || charmKing.getBase() == null) {
            return;
        }
        Logger.info("changeCharmKing contributeKing room" + charmKing.getRoom());
        UserProto.UserInfo2 base = charmKing.getBase();
        if (charmKing.getRoom()) {
            charmKingRoomId = base.getUserId();
        } else {
            charmKingId = base.getUserId();
        }
        publicScreenAdapter.setCharmId(charmKingRoomId, charmKingId);
    }

    /**
     * Refreshes the subclass views, then sets the queue button: it is hidden for a seated visitor
     * and shown otherwise. The count shows roomData.getMicQues().size(), so three queued users
     * show "3". Queued users, owners and managers see the count, and others see the up-mic icon.
     */
    private void refreshMicPosition() {
        refreshViews();
        if (bottomContainer == null) return;
        boolean jobOfManager = isManagerJob();
        if (!isRoomOwner() && !jobOfManager) {
            int seatIndex = getMicController().findSeatIndex(this.currentUserId2);
            if (seatIndex != -1) {
                bottomContainer.setVisibility(View.GONE);
            } else {
                bottomContainer.setVisibility(View.VISIBLE);
            }
        } else {
            bottomContainer.setVisibility(View.VISIBLE);
        }
        hintView.setText(String.valueOf(roomData.getMicQues().size()));
        UserBaseVo userBaseVo = new UserBaseVo();
        userBaseVo.setUserId(currentUserId2);
        if (roomData.getMicQues().contains(userBaseVo)) {
            hintView.setVisibility(View.VISIBLE);
            backIcon2.setVisibility(View.GONE);
        } else if (isRoomOwner() || jobOfManager) {
            hintView.setVisibility(View.VISIBLE);
            backIcon2.setVisibility(View.GONE);
        } else {
            hintView.setVisibility(View.GONE);
            backIcon2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The owner's menu for an occupied seat. On a main-mic seat in a room that has one, an empty
     * seat offers only hug-up. An occupied main-mic seat offers the heart clears, for the owner or
     * with rule 42, and then step-down for oneself or hug-down for others. Other seats use a fixed
     * array whose entries are swapped by index: unforbid for a forbidden mic, and cancel-manager
     * for job 3.
     */
    protected void showMainMicOptions(IMicOpEntiry entity, int pos) {
        RoomActionEnum[] funcList;
        if (RoomUtils.hasMainMic(roomData.getRoomId()) && RoomDataEntity.isMainMicPosition(pos)) {
            if (TextUtils.isEmpty(entity.getUserId())) {
                List<RoomActionEnum> roomActionEnums = new ArrayList<>();
                roomActionEnums.add(RoomActionEnum.HUG_MIC_UP);
                actionSheet = new ActionMenuProtos(this);
                actionSheet.setActionList(roomActionEnums);
                actionSheet.setOnActionClickListener((anView, i) -> onHugMicOptionClick(roomActionEnums, entity, pos, anView, i));
            } else {
                List<RoomActionEnum> roomActionEnums = new ArrayList<>();
                if (canManageMic()) {
                    if (isRoomOwner() || BehaviorRules.hasNextRule(42, roomData.getJobId())) {
                        roomActionEnums.add(RoomActionEnum.CLEAR_ALL_HEART_VALUE);
                    }
                    if (entity.getUserId().equals(currentUserId2)) {
                        roomActionEnums.add(RoomActionEnum.CLEAR_HEART_VALUE);
                    }
                }
                roomActionEnums.add(entity.getUserId().equals(currentUserId2) ? RoomActionEnum.MAIN_MIC_DOWN : RoomActionEnum.HUG_MAIN_MIC_DOWN);
                actionSheet = new ActionMenuProtos(this);
                actionSheet.setActionList(roomActionEnums);
                actionSheet.setOnActionClickListener((anView, i) -> onMainMicOptionClick(roomActionEnums, entity, pos, anView, i));
            }
            actionSheet.show();
            return;
        }
        // The array for users who may manage the mic has one extra leading entry, so the swapped
        // indexes differ by one: 7 and 3 here, 6 and 2 below.
        if (canManageMic()) {
            funcList = new RoomActionEnum[]{RoomActionEnum.CLEAR_ALL_HEART_VALUE, RoomActionEnum.KICK_MEMBER, RoomActionEnum.VIEW_INFO, RoomActionEnum.SETTING_MANAGER,
                    RoomActionEnum.ROOM_CARD_MANAGER, RoomActionEnum.SEND_GIFTS, RoomActionEnum.HUG_MIC_DOWN, RoomActionEnum.MIC_FORBID};
            if (entity.isForbidMic()) {
                funcList[7] = RoomActionEnum.MIC_UNFORBID;
            }
            if (entity.getJobId() == 3) {
                funcList[3] = RoomActionEnum.CANCEL_SET_MANAGER;
            }
        } else {
            funcList = new RoomActionEnum[]{ RoomActionEnum.KICK_MEMBER, RoomActionEnum.VIEW_INFO, RoomActionEnum.SETTING_MANAGER, RoomActionEnum.ROOM_CARD_MANAGER,
                    RoomActionEnum.SEND_GIFTS, RoomActionEnum.HUG_MIC_DOWN, RoomActionEnum.MIC_FORBID};
            if (entity.isForbidMic()) {
                funcList[6] = RoomActionEnum.MIC_UNFORBID;
            }
            if (entity.getJobId() == 3) {
                funcList[2] = RoomActionEnum.CANCEL_SET_MANAGER;
            }
        }
        actionSheet = new ActionMenuProtos(this);
        actionSheet.setActions(funcList);
        actionSheet.setOnActionClickListener((anView, i) -> onMicOptionClick(funcList, entity, pos, anView, i));
        actionSheet.show();
    }

    /**
     * Seat numbers sent to the presenter are one-based, so pos 0 sends 1.
     */
    private void onHugMicOptionClick(List<RoomActionEnum> roomActionEnums, IMicOpEntiry entity, int pos, View anView, int i) {
        RoomActionEnum roomActionEnum = roomActionEnums.get(i);
        switch (roomActionEnum) {
            case HUG_MIC_UP:
                ((AbstractLiveRoomPresenter) presenter).operateMic(1, entity.getUserId(), pos + 1, "true");
                break;
        }
    }

    /**
     * Any entry other than the two clears is the step-down entry, sent as operation 2 with the
     * one-based seat.
     */
    private void onMainMicOptionClick(List<RoomActionEnum> roomActionEnums, IMicOpEntiry entity, int pos, View anView, int i) {
        RoomActionEnum roomActionEnum = roomActionEnums.get(i);
        if (roomActionEnum == RoomActionEnum.CLEAR_ALL_HEART_VALUE) {
            confirmClearAllHeartValue();
        } else if (roomActionEnum == RoomActionEnum.CLEAR_HEART_VALUE) {
            confirmClearHeartValue();
        } else {
            ((AbstractLiveRoomPresenter) presenter).operateMic(2, entity.getUserId(), pos + 1, "true");
        }
    }

    /**
     * Setting or cancelling a manager sends job -1 when the target already has job 3, and 3
     * otherwise. Forbidding sends operation 6 with 30, and unforbidding sends operation 7.
     */
    private void onMicOptionClick(RoomActionEnum[] funcList, IMicOpEntiry entity, int pos, View anView, int i) {
        RoomActionEnum actionEnum = funcList[i];
        switch (actionEnum) {
            case VIEW_INFO:
                onUserClick(entity.getUserId(), true);
                break;
            case SETTING_MANAGER:
            case CANCEL_SET_MANAGER:
                ((AbstractLiveRoomPresenter) presenter)
                        .sendMicRequest(roomData.getRoomId(), entity.getUserId(), entity.getNickName(), entity.getJobId() == 3 ? -1 : 3, entity.getPosition());
                break;
            case ROOM_CARD_MANAGER:
                LiveRoomRankingActivity.start(getContext(), entity.getUserId(), roomData.getRoomId());
                break;
            case SEND_GIFTS:
                showGiftDialog(entity.getUserId(), true);
                break;
            case HUG_MIC_DOWN:
                ((AbstractLiveRoomPresenter) presenter).operateMic(2, entity.getUserId(), pos + 1, "true");
                break;
            case MIC_FORBID:
            case MIC_UNFORBID:
                if (entity.isForbidMic()) {
                    ((AbstractLiveRoomPresenter) presenter).operateMic(7, entity.getUserId(), 0, "");
                } else {
                    ((AbstractLiveRoomPresenter) presenter).operateMic(6, entity.getUserId(), 30, "");
                    ToastUtil.show("您已将" + StringUtils.formatName(entity.getNickName()) + "禁麦");
                }
                break;
            case KICK_MEMBER:
                showKickMemberDialog(entity.getUserId(), StringUtils.formatName(entity.getNickName()), entity.getSex(), pos + 1);
                break;
            case CLEAR_ALL_HEART_VALUE:
                confirmClearAllHeartValue();
                break;
        }
    }

    private void clearHeartValue() {
        ((AbstractLiveRoomPresenter) presenter).operateMic(39, currentUserId2, 0, "");
    }

    /**
     * Asks first. Confirming sends operation 39 for the current user.
     */
    protected void confirmClearHeartValue() {
        new ConfirmDialog(getActivityContext(), "是否确认清空个人的心动值？清空后无法复原哦", () -> clearHeartValue()).show();
    }

    private void clearAllHeartValue() {
        ((AbstractLiveRoomPresenter) presenter).operateMic(42, currentUserId2, 0, "");
    }

    /**
     * Asks first. Confirming sends operation 42, which clears the heart values of all seats.
     */
    protected void confirmClearAllHeartValue() {
        new ConfirmDialog(getActivityContext(), "是否确认清空全麦的心动值？清空后无法复原哦", () -> clearAllHeartValue()).show();
    }

    /**
     * Colours the nickname inside the message from character 3 to 3 plus the name length, which
     * expects the formatted text to place the name at index 3. A four-character name colours
     * characters 3 to 7. Sex 2 gets pink and anything else lilac. Confirming sends operation 10
     * with the seat and "30".
     */
    private void showKickMemberDialog(String userId, String nickName, int sex, int pos) {
        ConfirmDialog dialog = new ConfirmDialog(getActivityContext());
        SpannableString spannableString = new SpannableString(getString(R.string.tip_kick_member, nickName));
        int color = sex == 2 ? R.color.color_FF8AA7 : R.color.color_B7B2FF;
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(color)), 3, 3 + nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setMessage(spannableString);
        dialog.setCancelButton("取消", (ConfirmDialog.CancelListener) null);
        dialog.setSureButton("确定", (ConfirmDialog.CommonAlertDialogSureListener) () -> kickMember(userId, pos));
        dialog.show();
    }

    private void kickMember(String userId, int pos) {
        ((AbstractLiveRoomPresenter) presenter).operateMic(10, userId, pos, "30");
    }

    /**
     * type -1 means the manager role was removed, and any other type means it was set. A seat
     * position other than -1 reloads that seat's info.
     */
    @Override
    public void onMicRequestResult(String userId, int type, int pos) {
        ToastUtil.show(type == -1 ? "撤销房间管理员成功" : "设为房间管理员成功");
        String name = StringUtils.formatName(userId);
        String content = "您已将" + name + (type == -1 ? "撤销房间管理员" : "设为房间管理员");
        if (pos != -1) {
            ((AbstractLiveRoomPresenter) presenter).loadMicInfo(pos);
        }
        showLocalMessage(((AbstractLiveRoomPresenter) presenter).createMessageEntity(3, content));
    }

    /**
     * The options come from RoomActionEnum.getEmptyOption for this job and seat. An empty list
     * shows no menu.
     */
    protected void showEmptyMicOptions(IMicOpEntiry entity, int pos, boolean canDown) {
        List<RoomActionEnum> optionList = RoomActionEnum.getEmptyOption(entity, canDown, roomData.getJobId(), pos);
        if (optionList.size() == 0) {
            return;
        }
        actionSheet = new ActionMenuProtos(this);
        actionSheet.setActionList(optionList);
        actionSheet.setOnActionClickListener((anView, i) -> onEmptyMicOptionClick(optionList, entity, pos, anView, i));
        actionSheet.show();
    }

    /**
     * Lock and unlock share one toggle, decided by the seat's current state: a locked seat sends 9
     * and an unlocked one 8, with the one-based seat.
     */
    private void onEmptyMicOptionClick(List<RoomActionEnum> optionList, IMicOpEntiry entity, int pos, View anView, int i) {
        RoomActionEnum roomActionEnum = optionList.get(i);
        switch (roomActionEnum) {
            case MIC_UNLOCK:
            case MIC_LOCK:
                if (entity.isLock()) {
                    ((AbstractLiveRoomPresenter) presenter).operateMic(9, "", pos + 1, "");
                } else {
                    ((AbstractLiveRoomPresenter) presenter).operateMic(8, "", pos + 1, "");
                }
                break;
            case MAIN_MIC_UP:
            case MIC_UP:
                takeMic(entity, pos);
                break;
        }
    }

    /**
     * A visitor's seat tap. On an empty seat, managers get the empty-seat menu and others try to
     * take it. On their own seat, users get the clears and step-down. On someone else's seat,
     * non-managers pass the user to onUserClick and managers get the manager menu.
     */
    protected void onMicClick(IMicOpEntiry entity, int pos) {
        if (StringUtils.isEmpty(entity.getUserId())) {
            if (isManagerJob()) {
                showEmptyMicOptions(entity, pos, false);
            } else {
                takeMic(entity, pos);
            }
        } else if (currentUserId2.equals(entity.getUserId())) {
            List<RoomActionEnum> optionList = new ArrayList<>();
            if (canManageMic()) {
                if (isRoomOwner() || BehaviorRules.hasNextRule(42, roomData.getJobId())) {
                    optionList.add(RoomActionEnum.CLEAR_ALL_HEART_VALUE);
                }
                optionList.add(RoomActionEnum.CLEAR_HEART_VALUE);
            }
            optionList.add(RoomActionEnum.MIC_DOWN);
            actionSheet = new ActionMenuProtos(this);
            actionSheet.setActionList(optionList);
            actionSheet.setOnActionClickListener((anView, i) -> onSelfMicOptionClick(optionList, pos, anView, i));
            actionSheet.show();
        } else {
            if (!isManagerJob()) {
                onUserClick(entity.getUserId(), true);
            } else {
                showManagerOptions(entity, pos);
            }
        }
    }

    /**
     * Each choice also dismisses the menu.
     */
    private void onSelfMicOptionClick(List<RoomActionEnum> optionList, int pos, View anView, int i) {
        RoomActionEnum roomActionEnum = optionList.get(i);
        switch (roomActionEnum) {
            case MIC_DOWN:
                ((AbstractLiveRoomPresenter) presenter).operateMic(2, UserSession.getUserId(), pos + 1, "");
                actionSheet.dismiss();
                break;
            case CLEAR_HEART_VALUE:
                confirmClearHeartValue();
                actionSheet.dismiss();
                break;
            case CLEAR_ALL_HEART_VALUE:
                confirmClearAllHeartValue();
                actionSheet.dismiss();
                break;
            default:
                actionSheet.dismiss();
                break;
        }
    }

    /**
     * A locked seat is ignored. Otherwise the one-based seat goes to sendMessageWithType.
     */
    private void takeMic(IMicOpEntiry entity, int pos) {
        if (!entity.isLock()) {
            Analytics.trackMicUp("1");
            sendMessageWithType(currentUserId2, pos + 1);
        }
    }

    /**
     * The manager's menu comes from getPowerToManagerOption. Main-mic hug-down is operation 31 at
     * position -2, and ordinary hug-down is operation 2 at the one-based seat.
     */
    protected void showManagerOptions(IMicOpEntiry entity, int pos) {
        List<RoomActionEnum> list = RoomActionEnum.getPowerToManagerOption(entity, roomData.getRoomId(), roomData.getJobId(), canManageMic());
        actionSheet = new ActionMenuProtos(this);
        actionSheet.setActionList(list);
        actionSheet.setOnActionClickListener(new ActionMenuDialog.OnActionClickListener() {
                          @Override
                          public void onActionClick(View anView, int i) {
                              RoomActionEnum roomActionEnum = list.get(i);
                              switch (roomActionEnum) {
                                  case VIEW_INFO:
                                      onUserClick(entity.getUserId(), true);
                                      break;
                                  case SETTING_MANAGER:
                                      ((AbstractLiveRoomPresenter) presenter)
                                              .sendMicRequest(roomData.getRoomId(), entity.getUserId(), entity.getNickName(), 3, entity.getPosition());
                                      break;
                                  case ROOM_CARD_MANAGER:
                                      LiveRoomRankingActivity.start(getContext(), entity.getUserId(), roomData.getRoomId());
                                      break;
                                  case CANCEL_SET_MANAGER:
                                      ((AbstractLiveRoomPresenter) presenter)
                                              .sendMicRequest(roomData.getRoomId(), entity.getUserId(), entity.getNickName(), -1, entity.getPosition());
                                      break;
                                  case SEND_GIFTS:
                                      showGiftDialog(entity.getUserId(), true);
                                      break;
                                  case HUG_MIC_DOWN:
                                      ((AbstractLiveRoomPresenter) presenter)
                                              .operateMic(2, entity.getUserId(), pos + 1, "true");
                                      break;
                                  case HUG_MAIN_MIC_DOWN:
                                      ((AbstractLiveRoomPresenter) presenter)
                                              .operateMic(31, entity.getUserId(), -2, "true");
                                      break;
                                  case MIC_FORBID:
                                  case MIC_UNFORBID:
                                      if (entity.isForbidMic()) {
                                          ((AbstractLiveRoomPresenter) presenter).operateMic(7, entity.getUserId(), 0, "");
                                      } else {
                                          ((AbstractLiveRoomPresenter) presenter).operateMic(6, entity.getUserId(), 30, "");
                                          ToastUtil.show("您已将" + StringUtils.formatName(entity.getNickName()) + "禁麦");
                                      }
                                      break;
                                  case KICK_MEMBER:
                                      showKickMemberDialog(entity.getUserId(), StringUtils.formatName(entity.getNickName()), entity.getSex(), pos + 1);
                                      break;
                                  case CLEAR_ALL_HEART_VALUE:
                                      confirmClearAllHeartValue();
                                      break;
                              }
                          }
                      }
        );
        actionSheet.show();
    }

    /**
     * Builds a new more panel each time. Its items come from the subclass's getMoreEntities for
     * the given config, which is null when the recording shortcut in onClick opens it. The lock
     * state is applied before and after the items are set.
     */
    protected void showRoomEnterDialog(PublicConfig config) {
        micAdapter = new RoomBottomMoreView(getActivityContext());
        micAdapter.setListener(this);
        micAdapter.updateLockState(roomData.isNeedPassword(), roomData.getRoomType());
        micAdapter.setEntities(getMoreEntities(config));
        micAdapter.updateLockState(roomData.isNeedPassword(), roomData.getRoomType());
        micAdapter.setOnDismissListener(new BaseFrameView.OnDismissListener() {
            @Override
            public void onDismiss() {
                LiveRoomStatusTracker.setEnterDialogShowing(false);
                showWelcomeTip();
            }
        });
        micAdapter.show();
        LiveRoomStatusTracker.setEnterDialogShowing(true);
    }

    public void updateLoversTimer(long millisecond) {
        if (bottomPanel2 != null) {
            bottomPanel2.updateTime(millisecond);
        }
    }

    protected void stopRoomTimer() {
        if (bottomPanel2 != null) {
            bottomPanel2.stopTimer();
        }
    }
    protected String roomTitle;
    protected GiftPanelView roomController;
    protected String ownerAvatarUrl;
    protected RoomUtils roomManager;
    private LinearLayout llBottomBar;
    private ImageView ivMicQueue;
    private MusicPanelView.MusicPanelListener musicListener;
    private TextView tvOnlineCount;
    protected ImageView ivBack;
    protected TextView tvTitle;
    protected TextView tvRoomId;
    protected ImageView ivMore;
    protected ImageView ivShare;
    protected ImageView ivGift;
    protected ImageView ivMic;
    protected TextView tvHostName;
    protected ImageView ivHostAvatar;
    protected int roomType;
    private boolean isFirstResume = true;

    /**
     * Compares the cost of the pending send with the balance. leftGold adds the item's count times
     * its price to the diamond balance. An all-seats send costs once for each other seated user,
     * plus once for the creator when the sender did not create the room. With price 10, amount 2,
     * the creator and two others seated, the cost is 60; against a balance of 50 that is a
     * shortfall of 10.
     */
    @Override
    public void onGiftSelected(GiftListEntity giftListEntity, int amount, boolean isAll) {
        if (giftListEntity == null) {
            return;
        }
        long leftGold = AppSettings.getDiamonds() + giftListEntity.getCount() * giftListEntity.getPrice();
        int costGold;
        if (isAll) {
            int playerNum = (!roomData.getCreateId().equals(UserSession.getUserId()) ? 1 : 0);
            int chatNum = getMicController().getCount();

            for (int i = 0; i < chatNum; i++) {
                if (StringUtils.isNotEmpty(getMicController().getSeat(i).getBase().getUserId())
                        && !getMicController().getSeat(i).getBase().getUserId().equals(UserSession.getUserId())) {
                    playerNum++;
                }
            }
            costGold = giftListEntity.getPrice() * amount * playerNum;
        } else {
            costGold = giftListEntity.getPrice() * amount;
        }

        if (bottomPanel2 != null) {
            bottomPanel2.updateShortfall((costGold > leftGold), costGold - leftGold, giftListEntity);
        }
    }

    /**
     * Binds the adapter to lvMessage and routes its child taps. The avatar runs the friend check,
     * an image opens a shared-element viewer, follow follows the creator unless the follow button
     * is gone, the queue entry applies for the mic and removes its line, welcome sends a one-time
     * greeting, and an entry line runs the sender check.
     */
    private void setupPublicScreenAdapter() {
        /*消息*/
        publicScreenAdapter.bindToRecyclerView(lvMessage);
        publicScreenAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Consumes long clicks on whole items, so only the child long-click handler below
                // acts.
                return true;
            }
        });

        publicScreenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                SendMessageEntity entity = publicScreenAdapter.getItem(position);
                if (entity != null) {
                    SendUserEntity sendUserEntity = entity.getSender();

                    switch (view.getId()) {
                        case R.id.iv_avatar:
                            if (sendUserEntity != null)
                                reportMember(sendUserEntity.getNickName(), sendUserEntity.getSex(), sendUserEntity.getUserId());//点击头像
                            break;

                        case R.id.iv_image:
                            /*图片*/
                            String path = entity.getContent();
                            // The message content is the image path, and the viewer's shared
                            // element is this row's image view, named "image".
                            Intent intent = new Intent(getActivity(), ImageActivity.class);
                            intent.putExtra("path", path);
                            ActivityOptionsCompat optionsCompat
                                    = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), publicScreenAdapter.getViewByPosition(position, R.id.iv_image), "image");
                            ActivityCompat.startActivity(getActivity(), intent, optionsCompat.toBundle());

                            break;

                        case R.id.rl_follow:
                            // No follow prompt action while the follow button is gone (the owner's
                            // room, a friend, or a favourited hall).
                            if(isLeftPanelHidden()){
                                return;
                            }

                            ((AbstractLiveRoomPresenter) presenter).followUser(roomData.getCreateId(), roomData.getNickName(), true, 4);
                            break;

                        case R.id.rl_add_ques:
                            // Applies for the mic as the queue button does, then removes the
                            // prompt line from the list.
                            int micPo = getMicController().findSeatIndex(currentUserId2);
                            UserBaseVo game = UserInfoModel.getUserBaseVo();
                            game.setUserId(currentUserId2);
                            applyForMic(micPo, game);
                            if (publicScreenAdapter != null) {
                                publicScreenAdapter.remove(position);
                            }
                            break;

                        case R.id.welcome:
                            if (sendUserEntity == null) {
                                return;
                            }

                            /** 更改数据*/
                            view.setClickable(false);
                            // The greeting is sent only once: the row loses its welcome button
                            // before the message goes out.
                            entity.setShowWelcome(false);
                            publicScreenAdapter.notifyItemChanged(position);

                            SendMessageEntity message = ((AbstractLiveRoomPresenter) presenter).createMessageEntity(1, "欢迎  " + StringUtils.decodeNickName(sendUserEntity.getNickName()));
                            ((AbstractLiveRoomPresenter) presenter).sendIMMessage(message);
                            break;

                        case R.id.tv_message:
                            // Entry lines (type 9 plain, type 10 with a car; see
                            // addEnterRoomMessage) run the friend check on their sender.
                            if (entity.getType() == 9 || (entity.getType() == 10 && sendUserEntity != null)) {
                                reportMember(sendUserEntity.getNickName(), sendUserEntity.getSex(), sendUserEntity.getUserId());
                            }
                            break;

                    }
                }
            }
        });

        publicScreenAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                SendMessageEntity entity = publicScreenAdapter.getItem(position);
                if (entity != null) {
                    SendUserEntity sendUserEntity = entity.getSender();
                    switch (view.getId()) {
                        case R.id.iv_avatar:
                            if (sendUserEntity != null)
                                showUserMenu(sendUserEntity.getNickName(), sendUserEntity.getUserId());  //长按头像
                            break;

                        case R.id.rl_message_content:
                            String copyContent = entity.getContent();
                            showCopyMenu(view, position, copyContent);
                            break;
                    }
                }

                return true;
            }
        });
    }

    /**
     * 点击用户昵称,周围列表的用户
     */
    private void reportMember(String userNick, int sex, String userId) {
        ((AbstractLiveRoomPresenter) presenter).checkFriend(roomData.getRoomId(), userId, userNick, sex);
    }

    /**
     * 长按头像时调用
     *
     * @param userNick
     * @param memberId
     */
    private void showUserMenu(String userNick, String memberId) {
        // Both branches put the decoded nickname into the chat input.
        if (memberId.equals(UserSession.getUserId())) {
            /*自己*/
            showUserCardMenu(StringUtils.decodeNickName(userNick));
        } else {
            showUserCardMenu(StringUtils.decodeNickName(userNick));
        }
    }

    /**
     * 用户昵称操作
     */
    protected void showUserCardMenu(final String userNick) {
        // Reuses the chat input and fills it with the nickname when one is given.
        if (inputDialog == null) {
            inputDialog = new ChatInputDialog(BaseLiveRoomActivity.this);
        }

        inputDialog.setListener(this);
        if (!TextUtils.isEmpty(userNick)) {
            inputDialog.setContent(userNick);
        }
        inputDialog.show();
    }

    /**
     * Returns false before roomData exists; otherwise it compares the creator id with the
     * signed-in user.
     */
    protected boolean isRoomOwner() {
        if (roomData == null) {
            return false;
        }
        return roomData.getCreateId().equals(UserSession.getUserId());
    }


    /**
     * 添加坐骑或进入消息
     *
     * @param info
     */
    private void addEnterRoomMessage(RoomProto.EnterRoomMessage info) {
        // Builds the entry line inside an RxSchedulers.ioMain chain and shows it from the
        // observer. The nickname and car id are HTML-escaped, source 3 uses the 从寻友广播进来 wording,
        // and a car adds an image tag. Welcome buttons appear only for users who may manage the
        // mic.
        Logger.e("addEnterRoomMessage进入信息-------------------->");
        toObservable(info)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        RoomProto.EnterRoomMessage enterInfo = (RoomProto.EnterRoomMessage) o;
                        // Type 10 when the broadcast carries a non-empty car id, otherwise 9. The
                        // tap handler in setupPublicScreenAdapter relies on these two types.
                        SendMessageEntity entity = new SendMessageEntity(enterInfo.getCarId() != null && enterInfo.getCarId().length() > 0 ? 10 : 9);
                        SendUserEntity userEntity = new SendUserEntity();
                        userEntity.setUserId(enterInfo.getBase().getUserId());
                        userEntity.setNickName(StringUtils.decodeNickName(enterInfo.getBase().getNickName()));
                        userEntity.setContributeLv(enterInfo.getContributeLv());
                        userEntity.setSex(enterInfo.getBase().getSex());
                        entity.setCarId(enterInfo.getCarId());
                        entity.setShowWelcome(canManageMic());
                        userEntity.setGuardian(enterInfo.getIsGuardian());
                        userEntity.setGuardianName(roomData.getGuardName());
                        userEntity.setGuardianLv(enterInfo.getGuardianLv());
                        entity.setSender(userEntity);

                        // Lilac by default and pink for sex 2, the same colours
                        // sendEnterRoomMessage uses.
                        String userNameColor = "<font color=#B7B2FF>";
                        if (enterInfo.getBase().getSex() == 2) {
                            userNameColor = "<font color=#FF8AA7>";
                        }

                        String finalUserNameColor = userNameColor;
                        String nickHtml = htmlText(StringUtils.decodeNickName(enterInfo.getBase().getNickName()));
                        String carHtml = htmlText(enterInfo.getCarId());
                        String content = TextUtils.isEmpty(enterInfo.getCarId()) ?
                                (enterInfo.getSource() == 3 ?  finalUserNameColor + nickHtml + "</font>从寻友广播进来 " :
                                        finalUserNameColor + nickHtml + "</font>进入了房间 ") :
                                (enterInfo.getSource() == 3 ?
                                        finalUserNameColor + nickHtml + "</font>从寻友广播进来 <img src='" + carHtml + "'>" :
                                        finalUserNameColor + nickHtml + "</font>进入了房间 <img src='" + carHtml + "'>");

                        entity.setContent(content);
                        Logger.e("addEnterRoomMessage--apply-------------------->" + entity.toString());
                        return entity;
                    }
                }).compose(RxSchedulers.ioMain())
                .subscribe(new ApiObserver<SendMessageEntity>() {
                    @Override
                    public void onResult(SendMessageEntity sendMessageEntity) {
                        showLocalMessage(sendMessageEntity);

                    }
                });
    }


    /**
     * Escapes HTML special characters so a name or car id shows as text inside the markup; "a<b"
     * becomes "a&lt;b", and null stays null.
     */
    private static String htmlText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Wraps one value so it can pass through an Rx scheduler chain.
     */
    private <T> Observable<T> toObservable(T value) {
        return Observable.just(value);
    }

    /**
     * Saves this user's guard flag and level for this creator in AppSettings, where
     * showSelfEnterShow reads them back.
     */
    private void refreshGuardStatus() {
        if (roomData == null) {
            return;
        }
        String hmId = roomData.getCreateId();
        String jId = UserSession.getUserId();

        AppSettings.setGuardian(hmId, jId, roomData.getIsGuardian());
        AppSettings.setGuardianLv(hmId, jId, roomData.getGuardianLv());
    }

    /**
     * Local entry line for the current user, in the same format as addEnterRoomMessage; type 10
     * with a car and 9 without.
     */
    private void sendEnterRoomMessage() {
        String carId = AppSettings.getCarId();

        String userNameColor = "<font color=#B7B2FF>";
        if (AppSettings.getSex() == 2) {
            userNameColor = "<font color=#FF8AA7>";
        }
        String nickHtml = htmlText(StringUtils.decodeNickName(roomName));
        String carHtml = htmlText(carId);
        String content = TextUtils.isEmpty(carId) ? (currentTab == 3 ? userNameColor + nickHtml + "</font>从寻友广播进来 " : userNameColor + nickHtml + "</font>进入了房间 ")
                : (currentTab == 3 ? userNameColor + nickHtml + "</font>从寻友广播进来 <img src='" + carHtml + "'>" : userNameColor + nickHtml + "</font>进入了房间 <img src='" + carHtml + "'>");

        showLocalMessage(((AbstractLiveRoomPresenter) presenter).createMessageEntity(TextUtils.isEmpty(carId) ? 9 : 10, content));
    }

    /**
     * Framework setup hook. It checks the background permission and refreshes room data, then
     * wires bubble taps to open the sender's chat. It then starts the owner, room, member,
     * gift-label and free-gift countdown loads. Users who did not create the room see the red
     * packet when it is enabled.
     */
    @Override
    public void initData(Bundle state) {
        checkJobPermission();
        ((AbstractLiveRoomPresenter) presenter).refreshRoomData();

        mbvAddView.setOnMsgBubbleClickListener(new MsgBubbleView.MsgBubbleClickListener() {

            @Override
            public void onBubbleAction(String userId, String userNick) {
                /*点击消息气泡*/
                Map<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("key1", "7");
                Analytics.onEvent("0006", "0006-0001", paramsMap);
                openChatDetail(userNick, userId, TIMConversationType.C2C);
            }

            @Override
            public void onBubbleClick() {

            }
        });

        ((AbstractLiveRoomPresenter) presenter).loadRoomOwnerInfo(true);
        ((AbstractLiveRoomPresenter) presenter).refreshRoomInfo();
        ((AbstractLiveRoomPresenter) presenter).loadMemberList(roomData.getRoomId());
        ((AbstractLiveRoomPresenter) presenter).loadGiftLabels();
        ((AbstractLiveRoomPresenter) presenter).startCountDown(countdownSeconds);

        // The room's creator never sees the red packet here.
        if (redPacketView != null && AppSettings.isRedPacketEnabled() && !roomData.getCreateId().equals(UserSession.getUserId())) {
            redPacketView.show();
        }
    }


    /**
     * hasNextRule runs before the Observable is built, and only its result is delivered through
     * the scheduler chain. Owners and holders of rule 53 load the voice backgrounds.
     */
    private void checkJobPermission() {
        toObservable(BehaviorRules.hasNextRule(53, roomData.getJobId()))
                .compose(RxSchedulers.ioMain())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        if (isRoomOwner() || aBoolean) {
                            ((AbstractLiveRoomPresenter) presenter).loadVoiceBackgrounds();
                        }
                    }
                });
    }


    /**
     * 长按消息弹出复制菜单
     *
     * @param view
     * @param index
     * @param content
     */
    private void showCopyMenu(View view, int index, final String content) {
        // One-item popup 150 px to the right of the view's window position. Item 0 copies non-null
        // content to the clipboard, and any tap closes the popup.
        List<String> typeArray = new ArrayList<String>();
        typeArray.add("复制");
        final ActionPopup popup = new ActionPopup(getContext());

        int[] location = new int[2];
        view.getLocationInWindow(location);
        popup.show(view, index, location[0] + 150, location[1], typeArray, new ActionPopup.ActionPopupListener() {
            @Override
            public void onItemClick(View itemView, int position, int menuIndex) {
                if (menuIndex == 0 && content != null) {
                    AppUtils.copyToClipboard(getActivity(), content);
                    ToastUtil.show("复制成功！");
                }
                popup.dismiss();
            }

            @Override
            public boolean onItemLongClick(View parent, View view, int position) {
                return true;
            }
        });
    }

    /**
     * An empty target in a mic room is refused. Otherwise the creator or the given user gets one
     * free gift, combo count 1.
     */
    @Override
    public void onFreeGiftSend(GiftListEntity giftListEntity, String userId) {
        if (TextUtils.isEmpty(userId) && RoomUtils.isMicRoom(roomData.getRoomId())) {
            ToastUtil.show("麦位无人，不能送出礼物~");
            return;
        }

        List<String> userIdList = new ArrayList<String>();
        if (roomData.getCreateId().equals(userId)) {//房主
            userIdList.add(roomData.getCreateId());
        } else {
            userIdList.add(userId);
        }
        ((AbstractLiveRoomPresenter) presenter).sendGiftToRoom(giftListEntity, userIdList, 1, 1, userIdList.size());
    }

    /**
     * Asks first. The 赠送 button sends all package gifts with the given content and isAll.
     */
    public void onGiveAllPackageGifts(final String content, final boolean isAll) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setTitle("提示");
        confirmDialog.setMessage("是否确定赠送所有包裹礼物？");
        confirmDialog.setNegativeButton("取消", null);
        confirmDialog.setPositiveButton("赠送", view -> updateRoomFlag(content, isAll));
        confirmDialog.show();
    }

    private void updateRoomFlag(String flag, boolean isAll) {
        ((AbstractLiveRoomPresenter) presenter).sendAllPackageGifts(flag, isAll);
    }

    /**
     * Land type 0 opens the box's H5 page with the room type, user id and box id appended as a
     * query, for example "?roomType=2&userId=u1&boxId=b9". Any other type, or no config, opens the
     * native box dialog.
     */
    public void onOpenTreasureBox(GiftListEntity giftListEntity, TreasureBoxDisplayConfig item, String boxId) {
        if (item != null && item.getLandtype() == 0) {
            String url = StringUtils.format("?roomType=%s&userId=%s&boxId=%s", item.getRoomtype(), currentUserId2, boxId);
            new TreasureBoxWebDialog(getActivity(), item.getLandh5url() + url).show();
        } else {
            new TreasureBoxDialog(getActivity()).show();
        }
    }

    /**
     * Reloads the gifts. syncMic also loads public config 39, whose result restarts the 180 s
     * countdown in showRoomOptions.
     */
    public void onGiftPanelRefresh(boolean syncMic) {
        if (bottomPanel2 != null) {
            bottomPanel2.loadGifts();
        }

        if (syncMic) {
            ((AbstractLiveRoomPresenter) presenter).loadPublicConfig(39);
        }
    }

    /**
     * An all-seats send goes to the creator, unless the sender is the creator, and to each other
     * seated user. An empty list then shows a toast. A single send goes to the given user. An
     * empty list in a mic room is refused. For example, with creator A and sender B seated next to
     * C, the list is [A, C].
     */
    @Override
    public void onGiftSendWithCount(GiftListEntity giftListEntity, String userId, boolean isAll, int comboCount) {
        Logger.e("----------onGiveGift----toUserId----------->" + userId);
        List<String> userIdList = new ArrayList<String>();
        if (isAll) {
            if (!TextUtils.isEmpty(roomData.getCreateId())) {
                if (!roomData.getCreateId().equals(UserSession.getUserId())) {
                    userIdList.add(roomData.getCreateId());
                }
            }

            int chatNum = getMicController().getCount();
            for (int i = 0; i < chatNum; i++) {
                if (StringUtils.isNotEmpty(getMicController().getSeat(i).getBase().getUserId())) {
                    if (!getMicController().getSeat(i).getBase().getUserId().equals(UserSession.getUserId())) {
                        userIdList.add(getMicController().getSeat(i).getBase().getUserId());
                    }
                }
            }

            if (userIdList.size() == 0) {
                ToastUtil.show("当前麦位上木有人哦！");
                return;
            }
        } else {
            if (!TextUtils.isEmpty(roomData.getCreateId()) && roomData.getCreateId().equals(userId)) {
                userIdList.add(roomData.getCreateId());
            } else {
                if (!TextUtils.isEmpty(userId)) {
                    userIdList.add(userId);
                }
            }
        }

        if (userIdList.isEmpty() && RoomUtils.isMicRoom(roomData.getRoomId())) {
            ToastUtil.show("麦位无人，不能送出礼物~");
            return;
        }

        ((AbstractLiveRoomPresenter) presenter).sendGiftToRoom(giftListEntity, userIdList, 1, comboCount, userIdList.size());
    }

    /**
     * 输入框发送文本
     */
    @Override
    public void onSensitiveInput(String text) {
        ((AbstractLiveRoomPresenter) presenter).checkContent("sensitive_input_view", text, false);
    }
    /**
     * Alias of tvGuard, set in bindHeaderViews.
     */
    protected TextView guardText;
    protected String roomCover;
    private String backgroundId;

    /**弹窗Dialog*/
    private WeakReference<ConfirmDialog> dialogRef = null;

    /**
     * Shared by loadRoomFriendPanel and onGiftLabelsLoaded, so the labels reach the gift panel
     * only once.
     */
    protected boolean giftLabelsLoaded = false;

    /**
     * Result of the presenter's content check. Empty content is refused, and the text is filtered
     * before use.
     */
    @Override
    public void onContentChecked(String checkType, Integer serious, String content) {
        if (StringUtils.isEmpty(content)) {
            ToastUtil.show("输入内容不能为空！");
            return;
        }

        String filterText = ChatLimitMessages.filter(content);
        Logger.e("------------serious-->"+serious);
        if (checkType.equals("sensitive_input_view")) {
            // Serious level 0 hands the message to the presenter's sendIMMessage, and any other
            // level goes only to this activity's showLocalMessage. The input dialog closes either
            // way.
            if (serious == 0) {
                ((AbstractLiveRoomPresenter)presenter).sendIMMessage(((AbstractLiveRoomPresenter)presenter).createMessageEntity(1, filterText));
            } else {
                showLocalMessage(((AbstractLiveRoomPresenter)presenter).createMessageEntity(1, filterText));
            }

            if (inputDialog != null) {
                inputDialog.dismiss();
            }
        } else if (checkType.equals("sensitive_notify")) {
            // A notice that passes goes to the room settings under "notic" and the notice panel is
            // told. Any other level shows the sensitive-word toast.
            if (serious == 0) {
                ((AbstractLiveRoomPresenter)presenter).updateRoomPassword("notic", filterText);
                if (chatHelper != null) {
                    chatHelper.onNoticeUpdated();
                }
            } else {
                ToastUtil.show(R.string.txt_sensitive_word);
            }
        }
    }

    /**
     * An empty hint falls back to the default speak text.
     */
    @Override
    public void setSpeakHint(String hint) {
        if (TextUtils.isEmpty(hint)) {
            messageText.setText(getString(R.string.txt_speak));
        } else {
            messageText.setText(hint);
        }
    }

    /**
     * Dispatches room action broadcasts by act type. Broadcasts that arrive before roomData exists
     * are dropped. Most cases update roomData or the seats and return at once.
     */
    @Override
    public void onRoomAction(RoomProto.RoomActionBroadcast action) {
        int actType = action.getActType();

        Logger.e("actType--" + actType);
        if (roomData == null) {
            return;
        }

        // Only actions 56 and 18 go on to the member lookup after the switch
        switch (actType) {
            case 56: {
                // Action 56 stores the divided-rate id and lets the presenter load its details.
                broadcastParam = action.getParam();
                if (presenter != null) {
                    ((AbstractLiveRoomPresenter) presenter).loadBroadcastParam(broadcastParam);
                }
                break;
            }
            case 61: {
                Logger.e("actionBroadcast -----"+action.getParam());
                // Action 61 flips the queue mode locally between 0 and 1, so 0 becomes 1 and
                // anything else becomes 0, and tells an open queue panel.
                int mode = roomData.getRoomMode();
                roomData.setRoomMode(mode == 0 ? 1 : 0);
                if (micQueueDialog != null) {
                    micQueueDialog.setRoomMode(roomData.getRoomMode());
                }
                return;
            }
            case 1: {
                // Action 1 reloads seat info and removes the target from the queue each time. Only
                // when someone else put the current user on a seat, and that user is not the
                // owner, do the steps below run.
                Logger.e("----------------------------------收到上麦广播"+"-----userId--->"+action.getUserId() +"-----------我的mUserId----->"+currentUserId2);
                if (presenter != null) {
                    ((AbstractLiveRoomPresenter) presenter).loadMicInfo(0);
                }
                String userId = action.getUserId();
                String targetId = action.getTargetId();
                updateMicQueue(targetId, false);
                // In this case recording turns on, the subclass sets up listeners, operation 11 is
                // sent one second later, and a tip dialog appears. Type 6 rooms skip all of it.
                if (!userId.equals(targetId) && currentUserId2.equals(targetId) && !isRoomOwner()) {
                    if (roomData.getType() == 6) {
                        return;
                    }
                    micMuted = false;
                    RtcAudioEngine.getInstance().setRecordingEnabled(!micMuted);

                    setupListeners();
                    closeMicIcon.setImageResource(R.mipmap.icon_close_microphone);

                    closeMicIcon.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (presenter != null) {
                                ((AbstractLiveRoomPresenter) presenter).operateMic(11, currentUserId2, 0, "");
                            }
                        }
                    }, 1000);

                    // The tip dialog is built once and held weakly. It is reused while alive and
                    // shown only when it is not showing already.
                    if (dialogRef == null || dialogRef.get() == null) {
                        ConfirmDialog dialog = new ConfirmDialog(getActivityContext());
                        dialog.setTitle("提示");
                        dialog.setMessage(getResources().getString(R.string.tip_invite_mic));
                        dialog.create();
                        dialog.setPositiveButton("确定", null);
                        dialogRef = new WeakReference<>(dialog);
                    }
                    if (!dialogRef.get().isShowing()) {
                        dialogRef.get().show();
                    }
                }
                return;
            }
            case 2: {
                // Action 2: the param "true" marks a forced step-down of the current user.
                // "offlineMode" for the current user reports error 289.
                if ("true".equals(action.getParam()) && UserSession.getUserId().equals(action.getTargetId())) {
                    showLocalMessage(((AbstractLiveRoomPresenter)presenter).createMessageEntity(3, getResources().getString(R.string.txt_down_mic)));
                }
                if ("offlineMode".equals(action.getParam())) {
                    if (currentUserId2.equals(action.getTargetId())) {
                        ErrorReporter.report(289);
                    }
                }
                if (presenter != null) {
                    ((AbstractLiveRoomPresenter) presenter).loadMicInfo(0);
                }
                return;
            }
            case 6: {
                // Actions 6 and 7 forbid and unforbid the target's mic on its seat. Only the
                // target gets a line.
                getMicController().setForbidMicByUser(action.getTargetId(), true);
                refreshMicList();
                if (action.getTargetId().equals(currentUserId2)) {
                    showLocalMessage(((AbstractLiveRoomPresenter)presenter).createMessageEntity(3, getResources().getString(R.string.txt_forbid_mic)));
                }
                return;
            }
            case 7: {
                getMicController().setForbidMicByUser(action.getTargetId(), false);
                refreshMicList();
                if (action.getTargetId().equals(UserSession.getUserId()) && presenter != null) {
                    showLocalMessage(((AbstractLiveRoomPresenter)presenter).createMessageEntity(3, getResources().getString(R.string.txt_unforbid_mic)));
                }
                return;
            }
            case 18: {
                break;
            }
            case 13: {
                if (UserSession.getUserId().equals(action.getTargetId())) {
                    if (presenter != null) {
                        showLocalMessage(((AbstractLiveRoomPresenter)presenter).createMessageEntity(3, getResources().getString(R.string.txt_forbid)));
                    }
                }
                return;
            }
            case 14: {
                if (UserSession.getUserId().equals(action.getTargetId())) {
                    if (presenter != null) {
                        showLocalMessage(((AbstractLiveRoomPresenter)presenter).createMessageEntity(3, getResources().getString(R.string.txt_unforbid)));
                    }
                }
                return;
            }
            case 8: {
                // Actions 8 and 9 lock and unlock the seat at the broadcast's position.
                getMicController().setSeatLock(action.getPosition(), true);
                refreshMicList();
                return;
            }
            case 9: {
                getMicController().setSeatLock(action.getPosition(), false);
                refreshMicList();
                return;
            }
            case 10: {
                // Action 10: a kicked current user gets a 30-minute notice and leaves the room.
                if (action.getTargetId().equals(UserSession.getUserId())) {
                    ToastUtil.show(getString(R.string.tip_kick_out_room, "30"));
                    if (presenter != null) {
                        ((AbstractLiveRoomPresenter) presenter).exitRoom();
                    }
                }
                return;
            }
            case 11:
            case 12: {
                // Action 11 mutes and action 12 unmutes. The creator's state is kept apart from
                // the mic seats, and the local microphone follows only when the target is the
                // current user.
                boolean mute = actType == 11;

                if (action.getTargetId().equals(roomData.getCreateId())) {
                    setInteractive(!mute);
                } else {
                    getMicController().setOpenMicByUser(action.getTargetId(), !mute);
                    refreshMicList();
                }

                if (action.getTargetId().equals(currentUserId2)) {
                    RtcAudioEngine.getInstance().setRecordingEnabled(!mute);
                }
                return;
            }
            case 53: {
                // Action 53 changes the background. The owner who made the change already shows
                // it, so only others load it. Owners and holders of rule 53 reload the background
                // list.
                if (action.getRoomId().equals(roomData.getRoomId())) {
                    if (!(isRoomOwner() && action.getUserId().equals(roomData.getCreateId()))) {
                        roomData.setBg(action.getParam());
                        loadRoomNotice(action.getParam());
                    }

                    if ((isRoomOwner() || BehaviorRules.hasNextRule(53, roomData.getJobId())) && (presenter != null)) {
                        ((AbstractLiveRoomPresenter)presenter).loadVoiceBackgrounds();
                    }
                }
                return;
            }
            case 52: {
                // Action 52 changes the notice: a non-empty notice is shown as a type 16 line and
                // stored in every case.
                if (StringUtils.isNotEmpty(action.getParam())) {
                    if (presenter != null) {
                        showLocalMessage(((AbstractLiveRoomPresenter)presenter).createMessageEntity(16, "房间公告：\n" + action.getParam()));
                    }
                }

                roomData.setNotic(action.getParam());

                return;
            }
            case 20: {
                // Action 20 moves the target to the head of the queue.
                updateMicQueue(action.getTargetId(), true);
                return;
            }
            case 19: {

                // Action 19: an empty target clears the whole queue; otherwise the target leaves
                // the queue.
                if (StringUtils.isEmpty(action.getTargetId())) {
                    roomData.getMicQues().clear();
                }
                updateMicQueue(action.getTargetId(), false);
                return;
            }
            case 30: {
                // Action 30 makes the target the online creator. Action 31 below clears the
                // creator. Both reload the owner info, the buttons and the room.
                roomData.setCreateId(action.getTargetId());
                roomData.setCreateOnline(true);
                ((AbstractLiveRoomPresenter) presenter).loadRoomOwnerInfo(false);
                updateMicButtons();
                ((AbstractLiveRoomPresenter)presenter).refreshRoomInfo();
                return;
            }
            case 31: {
                if ("offlineMode".equals(action.getParam())) {
                    if (currentUserId2.equals(action.getTargetId())) {
                        ErrorReporter.report(289);
                    }
                }

                roomData.clearCreater();
                ((AbstractLiveRoomPresenter) presenter).loadRoomOwnerInfo(false);
                updateMicButtons();
                ((AbstractLiveRoomPresenter)presenter).refreshRoomInfo();
                return;
            }
            case 59: {
                // Actions 59 and 60 give the target job 3 or job 4 (see setRoomJob).
                setRoomJob(action, 3);
                return;
            }
            case 60: {
                setRoomJob(action, 4);
                return;
            }
            case 51: {
                // Action 51: position 1 locks the room with a password and anything else unlocks
                // it. The password icon and the left drawer update through the scheduler chain.
                roomData.setNeedPassword(action.getPosition() == 1);
                boolean needPassword = action.getPosition() == 1 ? true : false;
                toObservable(needPassword).compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean s) {

                        ivGameVideo.setVisibility(s ? View.VISIBLE : View.GONE);

                        leftFragment.updateData(roomData.getRoomId(), (RoomUtils.isMainMicRoom(roomData.getRoomId()) ? roomData
                                        .getRoomOwnerId() : roomData.getCreateId()),getMicController().findSeat(currentUserId2) != null, roomData.getJobId());

                    }
                });

                return;
            }
            default:
                return;
        }

        // Reached only after actions 56 and 18. A target who holds no seat is loaded and then
        // added to the queue by onUserLoaded.
        if (getMicController().findSeat(action.getTargetId()) == null) {
            if (presenter != null) {
                ((AbstractLiveRoomPresenter) presenter).loadUserList(action.getTargetId());
            }
        }
    }

    /**
     * Acts only for the current user. onRoomDataUpdated then applies the role-dependent views
     * again, and the line says manager set for job 3 or removed for any other job.
     */
    protected void setRoomJob(RoomProto.RoomActionBroadcast action, int jobId) {
        if (!UserSession.getUserId().equals(action.getTargetId())) {
            return;
        }

        roomData.setJobId(jobId);
        onRoomDataUpdated(roomData);
        showLocalMessage(((AbstractLiveRoomPresenter)presenter).createMessageEntity(3,
                getString(roomData.getJobId() == 3 ? R.string.txt_notify_set_manager : R.string.txt_notify_remove_manager)));
    }

    /**
     * Refreshes the queue button and tells an open queue panel whether the user may manage the
     * queue.
     */
    private void refreshMicQueue() {
        refreshMicPosition();
        if (micQueueDialog != null) {
            micQueueDialog.setMicQueueEnabled(isManagerJob());
        }
    }

    /**
     * Removes the first queue entry with this user id and, on success, puts it back at index 0:
     * [a, b, c] with b gives [b, a, c]. An empty id leaves the queue unchanged but still refreshes
     * the panel and the buttons. The panel refreshes fully only for the seated current user.
     */
    private void updateMicQueue(String userId, boolean success) {
        if (StringUtils.isNotEmpty(userId)) {
            for (int i = 0; i < roomData.getMicQues().size(); i++) {
                UserBaseVo userBase = roomData.getMicQues().get(i);
                if (userId.equals(userBase.getUserId())) {
                    roomData.getMicQues().remove(userBase);
                    if (success) {
                        roomData.getMicQues().add(0, userBase);
                    }
                    break;
                }
            }
        }

        if (micQueueDialog != null) {
            // findSeatIndex gives -1 when the current user holds no mic seat. The dialog is told
            // whether the user is seated, and it fully refreshes only when the changed user is the
            // current user and is seated.
            int queue = getMicController().findSeatIndex(currentUserId2);
            micQueueDialog.setMicQueue(roomData.getMicQues(), queue != -1);
            if (userId.equals(currentUserId2) && queue != -1) {
                micQueueDialog.onMicUp();
            }
        }

        clearInternalState();

        refreshMicPosition();
    }

    /**
     * Appends the user loaded after action 56 or 18 to the queue, then refreshes the panel and the
     * buttons.
     */
    @Override
    public void onUserLoaded(UserBaseVo userInfo) {
        roomData.getMicQues().add(userInfo);

        if (micQueueDialog != null) {
            int queue = getMicController().findSeatIndex(currentUserId2);
            micQueueDialog.setMicQueue(roomData.getMicQues(), queue != -1);
        }

        clearInternalState();

        refreshMicPosition();
    }

    /**
     * Needs roomData and a background id. The static image is painted at once and kept in
     * backgroundUrl, and the animated WebP is loaded by the presenter and arrives in
     * showWebpAnimation.
     */
    public void applyRoomBackground(VoiceRoomBackground background){
        if(roomData==null){
            return;
        }
        if(!(background == null || StringUtils.isEmpty(background.getBackgroundid()))){
            // The stamp is the update time with '-', ':' and spaces removed, so "12-34 56:78"
            // becomes "12345678". When no time is given it is the current time in milliseconds.
            String updatetime = StringUtils.isNotEmpty(background.getUpdatetime())?background.getUpdatetime().replace("-","").replace(":","").replace(" ",""):String.valueOf(System.currentTimeMillis());

            // The static image takes the stamp as a path segment, and the animated one takes it as
            // a "v" query parameter. Only the room creator's device saves the static URL through
            // AppSettings.
            String bkUrl = ImageUrls.voiceRoomBackgroundUrl(background.getBackgroundid(), true)+ "/" +updatetime;
            if (StringUtils.isNotEmpty(bkUrl)) {
                if (UserSession.getUserId().equals(roomData.getCreateId())) {
                    AppSettings.saveBackgroundUrl(bkUrl);
                }
                backgroundUrl = bkUrl;
                ChatLimitMessages.loadImage(getActivityContext(),ivBackground,bkUrl);
            }

            //动画webp
            String webpUrl = ImageUrls.voiceRoomBackgroundUrl(background.getBackgroundid(), false)+"?v="+updatetime;

            // The old animated drawable is destroyed and detached before the new one loads, so it
            // stops drawing on the view.
            if(googleSequenceImage!=null&&googleSequenceImage.getDrawable() instanceof WebpSequenceDrawable){
                ((WebpSequenceDrawable)googleSequenceImage.getDrawable()).destroy();
            }
            if(googleSequenceImage!=null)googleSequenceImage.setImageDrawable(null);


            ((AbstractLiveRoomPresenter)presenter).loadWebpDrawable(webpUrl);
        }
    }



    /**
     * Builds a new gift panel when there is none or its normal gift list is empty, and points both
     * aliases at it. Only a newly built panel gets the dismiss listener. loadRoomFriendPanel then
     * fills and shows it.
     */
    @Override
    public void showGiftDialog(String friendId, boolean init) {
        if (bottomPanel2 == null || bottomPanel2.getNormalGifts() == null || bottomPanel2.getNormalGifts().size() == 0) {
            liveRoomController = bottomPanel2 = new GiftPanelView(this);

            bottomPanel2.setOnDismissListener(new BaseFrameView.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On dismiss, a non-creator with a pending enter notice gets the welcome, as
                    // every other panel of the room does when it closes.
                    LiveRoomStatusTracker.setPanelShown(false);
                    if (!roomData.getCreateId().equals(UserSession.getUserId())) {
                        if (LiveRoomStatusTracker.isEnterNotifyPending()) {
                            showWelcomeTip();
                        }
                    }
                }
            });
        }

        loadRoomFriendPanel(friendId, init);
    }

    /**
     * The value is the free-gift countdown, called friendId here. At 0 the gift icon starts to
     * swing.
     */
    public void updateRoomFriendId(long friendId) {
        if (bottomPanel2 == null) {
            return;
        }

        bottomPanel2.setFreeGiftCountdown(friendId);
        if (friendId == 0) {
            setGiftIconSpinning(true);
        }
    }

    /**
     * Countdown tick from the presenter, passed to the gift panel.
     */
    @Override
    public void onCountDown(long friendId) {
        updateRoomFriendId(friendId);
    }

    protected void loadRoomFriendPanel(String friendId, boolean init) {

        // Applies the room's background again by id before the panel opens.
        applyRoomBackground(new VoiceRoomBackground(null, roomData.getBg(), null, 0, null));

        bottomPanel2.setListener(this);
        List<UserBaseVo> userDatas = new ArrayList<UserBaseVo>();
        // Passes each seated user with their seat index, so the panel can target seats.
        for (int i = 0, count = getMicController().getCount(); i < count; i++) {
            UserBaseVo base = getMicController().getSeat(i).getBase();
            if (!StringUtils.isEmpty(base.getUserId())) {
                base.setMicPostion(i);
                userDatas.add(base);
            }
        }

        // init false opens the panel in room mode and true in person mode.
        if (!init) {
            bottomPanel2.showRoomGiftMode(userDatas, roomData);
        } else {
            bottomPanel2.showPersonGiftMode(userDatas, roomData);
        }
        // giftLabelsLoaded is shared with onGiftLabelsLoaded, so labels reach the panel once. A list
        // that arrives after that is stored in giftLabels but not pushed here.
        if (!giftLabelsLoaded) {
            giftLabelsLoaded = true;
            bottomPanel2.setGiftLabels(giftLabels);
        }

        // The panel background is the last static URL applied, or the saved one when none has been
        // applied yet.
        if (StringUtils.isEmpty(backgroundUrl)) {
            String bk = AppSettings.getBackgroundUrl();
            loadPanelBackground(bk);
        } else {
            loadPanelBackground(backgroundUrl);
        }

        bottomPanel2.loadRecipient(friendId);
        bottomPanel2.show();



        LiveRoomStatusTracker.setPanelShown(true);

        if (roomData != null) {
            if (roomData.getRoomType() == 6) {
                Analytics.trackRoomType(bottomPanel2.isShowingFriends() ? "1" : "2");
            }
        }
    }

    /**
     * Loads the picture at url as the gift panel's background. While it loads, or when it fails,
     * the panel keeps the background it has.
     */
    private void loadPanelBackground(String url) {
        Glide.with(this).load(url).into(new CustomViewTarget<GiftPanelView, Drawable>(bottomPanel2) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setBackground(resource);
            }
        });
    }




    @Override
    public void onGiftLabelsLoaded(List<GiftLabel> labels) {

        // a list of its own: the static-data cache hands out an unmodifiable one, and onDestroy clears it
        this.giftLabels = new ArrayList<>(labels);

        // Pushes the labels only when the panel exists and has not had them yet.
        if (bottomPanel2 != null && !giftLabelsLoaded) {
            giftLabelsLoaded = true;
            bottomPanel2.setGiftLabels(giftLabels);
        }
    }

    /**
     * Status 2 gifts are not shown. Otherwise config 132 is fetched each time as the price
     * threshold: -1 hides prices and an empty value counts as 0. Any other value shows the price
     * only when the gift's price reaches it, so a threshold of 100 shows a 100-priced gift and
     * hides a 99 one.
     */
    protected void sendGiftMessage(GiftMessage info) {
        if(info.getStatus()==2){
            return;
        }
        ApiService.getPublicConfig(132).compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver<PublicConfig>() {
            @Override
            public void onSuccess(PublicConfig config) throws Exception {
                SendMessageEntity messageEntity = new SendMessageEntity(4);
                messageEntity.setGroupNum(info.getGroupNum());
                messageEntity.setGiftNum(String.valueOf(info.getGiftNum()));
                messageEntity.setGiftId(info.getGiftId());
                messageEntity.setGiftPicUrl(info.getGiftIcon());
                messageEntity.setGiftPrice(String.valueOf(info.getGift().getPrice()));
                messageEntity.setBoxId(info.getBoxId());
                SendUserEntity sendUser = new SendUserEntity();
                sendUser.setUserId(info.getSenderId());
                sendUser.setNickName(info.getSenderName());
                SendUserEntity receiver = new SendUserEntity();
                receiver.setUserId(info.getReceiverId());
                receiver.setNickName(info.getReceiverName());
                messageEntity.setSender(sendUser);
                messageEntity.setReceiver(receiver);
                if(TextUtils.isEmpty(config.getValue())){
                    config.setValue("0");
                }
                if(Integer.parseInt(config.getValue())==-1){
                    messageEntity.setShowPrice(false);
                }else {
                    messageEntity.setShowPrice(info.getGift().getPrice()>=Integer.parseInt(config.getValue()));
                }
                BaseLiveRoomActivity.this.showLocalMessage(messageEntity);
            }
        });


    }

    protected boolean isLiving;
    protected TextView watchCountView;
    protected boolean micOpen;
    private LoversRoomDialog loversPanel;
    private int timerCount;
    private boolean giftButtonEnabled = false;
    protected RechargeDialog rechargeDialog;

    /**
     * The config value names the magic gift id, and "G101" is used when there is no config.
     * Sending that gift restarts the 180 s countdown 500 ms later. The panel deducts the count and
     * total price and learns the free gift id in any case.
     */
    @Override
    public void onGiftSent(GiftListEntity activeGiftEntity, List<String> user_ids, int heart, int count, int totalPrice, PublicConfig config) {
        String gift = config == null ? "G101" : config.getValue();
        // 判断是否赠送了魔术礼物
        if (activeGiftEntity.getGiftid().equals(gift)) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (presenter == null) {
                        return;
                    }
                    countdownSeconds = 180;
                    ((AbstractLiveRoomPresenter) presenter).startCountDown(countdownSeconds);
                }
            }, 500);

        }
        if (liveRoomController != null) {
            liveRoomController.consumeGifts(count, totalPrice);
            liveRoomController.setFreeGiftId(gift);
        }
    }

    /**
     * For this room, the method updates the contribution, plays a 1314 or 520 flash for normal
     * gifts sent in those group numbers, and aims the effect at seat points. Box gifts go through
     * the treasure effect, with the banner player paused, instead of the plain effect. Broadcast
     * type 2, or type 1 for this room, also queues a banner.
     */
    @Override
    public void onGiftBroadcast(AnchorProto.SendGiftsBroadcast message, GiftMessage giftInfo) {
        if (message.getRoomId().equals(roomData.getRoomId())) {
            roomData.setContribute(message.getNewContribute());
            setContributionText(message.getNewContribute());
        }

        if (message.getRoomId().equals(roomData.getRoomId())) {
            // Gift type 0 sent in a group of exactly 520 or 1314 adds a flash effect of the
            // matching kind.
            if (giftInfo.getGift().getGifttype() == 0 && (message.getGroupNum() == 520 || message.getGroupNum() == 1314)) {
                GiftMessage sendInfo = new GiftMessage(8);
                FlashModuleType flashModuleType;
                if (message.getGroupNum() == 1314) {
                    flashModuleType = FlashModuleType.DONGXIAO_1314;
                } else {
                    flashModuleType = FlashModuleType.DONGXIAO_520;
                }
                sendInfo.setFlashModule(new FlashModuleEntity(giftInfo.getGift().getGiftid(), flashModuleType, ImageUrls.giftUrl(giftInfo.getGift().getGiftid(), giftInfo.getGift().getAlterdatetime())));
                playGiftEffect(sendInfo);
            }
            // An empty point list keeps the gift's default target.
            List<PointF> pointFS = getSeatPoints(message);
            if (pointFS.size() > 0) {
                giftInfo.setTargetPoints(pointFS);
            }
            String imageSc = giftInfo.getBoxId();
            if (StringUtils.isNotEmpty(imageSc)) {
                if (specialGiftPanel == null) {
                    specialGiftPanel = new BroadcastPlayer(getActivity());
                    specialGiftPanel.setCallback(this::openRoom);
                }
                specialGiftPanel.setPaused(true);
                ((AbstractLiveRoomPresenter) presenter).showTreasureBoxEffect(giftInfo, imageSc);
            } else {
                playGiftEffect(giftInfo);
            }
        }
        // && binds tighter than ||, so a type 2 banner shows from any room, while a type 1 banner
        // shows only for this room.
        if (message.getBroadcastType() == 2 || message.getBroadcastType() == 1 && message.getRoomId().equals(roomData.getRoomId())) {
            if (message.getRoomId().equals(roomData.getRoomId())) {
                giftInfo.setRoomName(StringUtils.nonNull(roomData.getRoomName()));
            }
            showBroadcast(giftInfo);
        }
    }
    /**
     * Banner player, created on first need by whichever method needs it. Its callback opens a
     * room.
     */
    private BroadcastPlayer specialGiftPanel;

    /**
     * Types 1 and 2 also mark the gift banner as showing.
     */
    @Override
    public void playGiftEffect(GiftMessage giftInfo) {
        initGiftPanel();
        giftPanel2.addGift(giftInfo);
        if (giftInfo.getType() == 2 || giftInfo.getType() == 1)
            LiveRoomStatusTracker.setGiftBannerShowing(true);
    }

    /**
     * Builds the gift-animation panel once, in the subclass's root layout and llGiftParent.
     */
    protected void initGiftPanel() {
        if (giftPanel2 == null) {
            giftPanel2 = new LiveStateEvents(getActivity(), getRootLayout(), llGiftParent);
            giftPanel2.setListener(this);
        }
    }

    /**
     * Queues the banner in the banner player; the player is built on first use with openRoom as
     * its click callback.
     */
    @Override
    public void showBroadcast(GiftMessage sendInfo) {
        if (specialGiftPanel == null) {
            specialGiftPanel = new BroadcastPlayer(getActivity());
            specialGiftPanel.setCallback(this::openRoom);
        }
        specialGiftPanel.enqueue(sendInfo);
    }

    /**
     * Asks for a password and enters the room with it.
     */
    @Override
    public void showPasswordDialog(final String roomId) {
        new InputDialog.Builder(getActivity()).build().show(input -> onInputConfirmed(roomId, input));
    }

    private void onInputConfirmed(String roomId, String input) {
        ((AbstractLiveRoomPresenter) presenter).enterLiveRoom2(roomId, input);
    }

    public void showShareDialog() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("isLockup", roomData.isNeedPassword() ? 2 : 1);
        map.put("userName", roomData.getNickName());
        map.put("anchorHead", roomData.getHeadIcon());
        map.put("roomId", roomData.getRoomId());
        map.put("contribution", contributionView != null ? contributionView.getText().toString() : "");
        map.put("personNumber", watchCountView != null ? watchCountView.getText().toString() : "");
        int maxCount = getMicController().getCount();
        for (int i = 0; i < maxCount; i++) {
            MicInfoEntity micInfo = getMicController().getSeat(i);
            UserBaseVo base = micInfo.getBase();
            if (!TextUtils.isEmpty(base.getUserId())) {
                int index = i + 1;
                map.put("upperWheatHead" + index, ImageUrls.resolveLogoUrl(base));
            }
        }
        // Builds a new share panel on each call. Its dismissal clears the tracker flag and may
        // show the welcome.
        audienceManager = new ShareRoomView(getActivity(), roomData.getRoomName());

        audienceManager.setOnDismissListener(this::onShareResult);
        audienceManager.show();
        LiveRoomStatusTracker.setShareShowing(true);
    }

    private void onShareResult() {
        LiveRoomStatusTracker.setShareShowing(false);
        showWelcomeTip();
    }

    /**
     * A hall id means the room was favourited: the button hides and a 收藏 line is sent.
     */
    @Override
    public void onFollowSuccess(String targetUserId, String targetUserName) {
        if (RoomUtils.isMainMicRoom(targetUserId)) {
            followButton.setVisibility(View.GONE);
            roomData.setFavourHall(true);
            SendMessageEntity sendMessageEntity = new SendMessageEntity(3);
            sendMessageEntity.setContent(GuardUtil.getNickName() + "收藏了" + StringUtils.nonNull(roomData.getRoomName()));
            ((AbstractLiveRoomPresenter) presenter).sendIMMessage(sendMessageEntity);
            return;
        }
        // For a user, the method shows a toast, adds to the follow count when logged in, hides the
        // gift panel's heart and tells an open tip dialog. It hides the button for the creator of
        // a non-hall room, removes a pending follow prompt and sends a 关注 line.
        ToastUtil.show("关注成功");
        if (AppSettings.isLoggedIn()) {
            AppSettings.setFollowCount(AppSettings.getFollowCount() + 1);
        }
        if (liveRoomController != null) {
            liveRoomController.hideHeartIcon();
        }
        if (bannerRef != null && bannerRef.get() != null && bannerRef.get().isShowing()) {
            bannerRef.get().onFollowed();
        }
        // The follow button is hidden only when the followed user is the room's creator and the
        // room's own id is not a hall's (isMainMicRoom).
        if (roomData != null && targetUserId.equals(roomData.getCreateId()) && !RoomUtils.isMainMicRoom(roomData.getRoomId())) {
            followButton.setVisibility(View.GONE);
        }
        // Set by onStayTimeout. The prompt line is removed from the list together with the flag.
        if (followPending) {
            followPending = false;
            publicScreenAdapter.removeFollow();
        }
        SendMessageEntity sendMessageEntity = new SendMessageEntity(3);
        sendMessageEntity.setContent(GuardUtil.getNickName() + "关注了" + StringUtils.nonNull(targetUserName));
        ((AbstractLiveRoomPresenter) presenter).sendIMMessage(sendMessageEntity);
    }

    /**
     * Set when onStayTimeout adds the follow prompt, and cleared with the prompt when a follow
     * succeeds.
     */
    private boolean followPending = false;

    @Override
    public void onFollowRejected() {
        showBindPhoneDialog();
    }

    /**
     * Skipped when ActionGuard says so. Otherwise the visitor wording is shown with a button that
     * opens BindPhoneActivity, and the dialog cannot be cancelled.
     */
    private void showBindPhoneDialog() {
        if (!ActionGuard.shouldSkip(this)) {
            if (bindPhoneDialog == null) {
                bindPhoneDialog = new AlertDialogBuilder.Builder(this, false);
            }
            bindPhoneDialog.setCancelable(false);
            bindPhoneDialog.setMessage(R.string.txt_visitor_model_bind_phone_message);
            bindPhoneDialog.setNegativeButton(getResources().getString(R.string.txt_visitor_model_bind_phone_negative), null);
            bindPhoneDialog.setPositiveButton(getResources().getString(R.string.txt_visitor_model_bind_phone_positive), new AlertDialogBuilder.DialogConfirmListener() {

                @Override
                public void onConfirm(View view) {
                    BindPhoneActivity.start(BaseLiveRoomActivity.this);
                }
            });

            bindPhoneDialog.show();
        }
    }

    private RoomBackgroundView backgroundDialog;

    /**
     * Cached so that a later showBackgroundDialog has them.
     */
    @Override
    public void onBackgroundsLoaded(List<VoiceRoomBackground> backgrounds, List<VoiceRoomBackground> mDefaultBackgrounds) {
        if (backgroundDialog != null) {
            backgroundDialog.setBackgrounds(backgrounds, mDefaultBackgrounds);
        }
        this.voiceBackgrounds = backgrounds;
        this.defaultBackgrounds = mDefaultBackgrounds;
    }

    private List<VoiceRoomBackground> defaultBackgrounds;
    private List<VoiceRoomBackground> voiceBackgrounds;

    /**
     * A tap shows the background locally. Choosing it saves it as the room's "bg" through
     * updateRoomPassword and reports analytics.
     */
    public void showBackgroundDialog() {
        if (backgroundDialog == null) {
            backgroundDialog = new RoomBackgroundView(this);
        }
        backgroundDialog.setTag(roomData.getRoomId());
        backgroundDialog.setBackgrounds(voiceBackgrounds, defaultBackgrounds);
        backgroundDialog.setListener(new RoomBackgroundView.BackgroundListener() {

            @Override
            public void onBackgroundClick(View view, VoiceRoomBackground background) {
                applyRoomBackground(background);
            }

            @Override
            public void onBackgroundChosen(VoiceRoomBackground background) {
                if (background != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("key1", "1");
                    Analytics.onEvent("0005", "0005-0009", map);
                    ((AbstractLiveRoomPresenter) presenter).updateRoomPassword("bg", background.getBackgroundid());
                }
            }
        });
        backgroundDialog.show();
    }

    /**
     * Built once and stored under both inviteCallback and bannerDialog; onKeyDown closes it
     * through bannerDialog.
     */
    public void showRateDialog() {
        if (inviteCallback == null) {
            bannerDialog = inviteCallback = new DividedRatePicker(this);
        }
        inviteCallback.setListener(this);
        inviteCallback.setSelectedId(broadcastParam);
        inviteCallback.show();
    }

    /**
     * Stores the chosen id locally and saves it as the room's "dividedId".
     */
    @Override
    public void onDividedRateSelected(RoomDividedRateMode mode) {
        if (mode != null) {
            broadcastParam = mode.getId();
            ((AbstractLiveRoomPresenter) presenter).updateRoomPassword("dividedId", mode.getId());
        }
    }

    /**
     * Picking an effect plays effect 12 on the seat id, and dropping one stops all effects. The
     * play button goes by mixing state: 0 starts the file, 1 resumes and 2 pauses. The speaker
     * flag is applied again after that.
     */
    public void showMusicDialog() {
        if (micView == null) {
            micView = new MusicPanelView(this);
        }
        micView.setListener(new MusicPanelView.MusicPanelListener() {
            @Override
            public void onEffectPicked(String seatId) {
                RtcAudioEngine.getInstance().playEffect2(12, seatId, 0.0);
            }

            @Override
            public void onEffectDropped(String seatId) {
                RtcAudioEngine.getInstance().stopAllSoundEffects();
            }

            @Override
            public void onPlayToggled(boolean isOpen, String connectUserId) {
                RtcAudioEngine controller = RtcAudioEngine.getInstance();
                if (RtcAudioEngine.getInstance().getMixingState() == 0) {
                    controller.playMixingFile(connectUserId);
                } else if (RtcAudioEngine.getInstance().getMixingState() == 1) {
                    controller.resumeMixing();
                } else if (RtcAudioEngine.getInstance().getMixingState() == 2) {
                    controller.pauseMixing();
                }
                controller.setRemoteAudioEnabled(hornMuted);
            }

            @Override
            public void onLibraryOpen() {
                startActivity(new Intent(getActivity(), MusicLibraryActivity.class));
            }
        });
        micView.show();
    }

    /**
     * Skipped when ActionGuard says so. With a phone bound, a logged-in user's prompt is
     * dismissed. Without one, logged-in users get the charge wording, and logged-out users get
     * nothing.
     */
    private void checkBindPhoneForCharge() {
        if (ActionGuard.shouldSkip(this)) {
            return;
        }
        boolean loggedIn = AppSettings.isLoggedIn();
        if (!TextUtils.isEmpty(UserSession.getPhone())) {
            if (loggedIn && bindPhoneDialog != null)
                bindPhoneDialog.dismiss();
        } else if (loggedIn) {
            if (bindPhoneDialog == null) {
                bindPhoneDialog = new AlertDialogBuilder.Builder(this, false);
            }
            bindPhoneDialog.setMessage(R.string.txt_visitor_model_bind_phone_charge_message);
            bindPhoneDialog.setCancelable(false);
            bindPhoneDialog.setNegativeButton(getResources().getString(R.string.txt_visitor_model_bind_phone_negative), null);
            bindPhoneDialog.setPositiveButton(getResources().getString(R.string.txt_visitor_model_bind_phone_positive), new AlertDialogBuilder.DialogConfirmListener() {

                @Override
                public void onConfirm(View view) {
                    BindPhoneActivity.start(BaseLiveRoomActivity.this);
                }
            });

            bindPhoneDialog.show();
        }
    }

    @Override
    public void onDivisionSelected(String dividedId) {
        this.broadcastParam = dividedId;
    }

    @Override
    public void onSensitiveNotify(String param) {
        ((AbstractLiveRoomPresenter) presenter).checkContent("sensitive_notify", param, false);
    }

    /**
     * A null list makes onMicListLoaded rebuild from the adapter's own seats.
     */
    public void refreshMicList() {
        onMicListLoaded(null);
    }

    /**
     * A list goes into the adapter first. roomData always ends up with a seat list: the given one
     * when it has exactly 8 entries, otherwise one read from the adapter. For type 6 rooms, the
     * RTC engine receives the seated users for video. The owner skips the per-user sync below.
     */
    @Override
    public void onMicListLoaded(List<MicInfoEntity> entities) {
        int size = 0;
        if (entities != null) {
            getMicController().updateMics(entities);
            size = entities.size();
        }

        // Reads keys 0 to size-1 of the adapter's SparseArray, so seats end up in index order.
        if (entities == null || size != 8) {
            entities = new ArrayList<>();
            SparseArray<MicInfoEntity> data = getMicController().getMicSeats();
            for (int i = 0; i < data.size(); i++) {
                entities.add(data.get(i));
            }
        }
        roomData.setInfos(entities);
        if (roomData.getType() == 6) {
            // The videos received are those of the seated users and of the creator.
            List<String> videoUserIds = new ArrayList<>();
            for (MicInfoEntity info : entities) {
                if (info != null && StringUtils.isNotEmpty(info.getBase().getUserId())) videoUserIds.add(info.getBase().getUserId());
            }
            RtcAudioEngine.getInstance().updateVideoUsers(videoUserIds, roomData.getCreateId());
        }
        // The anchor skips all per-user mic syncing. Only listeners go through the seat lookup,
        // the audience-role call and the button refresh.
        if (!isRoomOwner()) {
            MicInfoEntity mine = getMicController().findSeat(currentUserId2);
            // The found seat must carry a non-empty user id equal to the current user. Otherwise
            // the user is treated as off mic and takes the audience role (2).
            if (mine != null && StringUtils.isNotEmpty(mine.getBase().getUserId()) && currentUserId2.equals(mine.getBase().getUserId())) {
                audioController.setClientRole(1);
                boolean open = mine.isOpenMic() && !mine.isForbidMic();
                RtcAudioEngine.getInstance().setRecordingEnabled(open);
                updateMicState(mine.getBase().getUserId());
                if (mine.getDragonBalls() != null && mine.getDragonBalls().size() == 3) {
                    toggleHeibaPanel(true);
                } else {
                    toggleHeibaPanel(false);
                }
            } else {
                audioController.setClientRole(2);
            }
            refreshMicView();
            updateMicButtons();

            refreshMicPosition();
        }
    }


    /**
     * Starts with all role buttons hidden (resetBottomViews). Owners get the more icon, mic and
     * speaker. Visitors off a seat get the share icon and the animation toggle, or the more icon
     * as managers, with no mic button. Seated users get the more icon, big emoji unless they are
     * managers, and a mic button greyed out when forbidden. In type 6 rooms non-managers lose the
     * speaker, and seated ones the mic as well.
     */
    protected void updateMicButtons() {
        resetBottomViews();

        if (isRoomOwner()) {
            avatarView.setImageResource(R.mipmap.icon_more);
            if (animToggleIcon != null) {
                animToggleIcon.setVisibility( View.GONE);
            }
            closeMicIcon.setVisibility(View.VISIBLE);
            closeSpeakerIcon.setVisibility(View.VISIBLE);
            if (bigEmojiIcon != null) {
                bigEmojiIcon.setVisibility(View.GONE);
            }
            if (giftButtonEnabled) {
                if (giftButton != null) {
                    giftButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            MicInfoEntity mine = getMicController().findSeat(currentUserId2);
            if (mine == null) {
                // 当前不在麦序上
                if (!isManagerJob()) {
                    //不是管理员
                    if (animToggleIcon != null) {
                        animToggleIcon.setVisibility(View.VISIBLE);
                        if (AnimConfig.enabled) {
                            animToggleIcon.setImageResource(R.mipmap.icon_anim_open);
                        } else {
                            animToggleIcon.setImageResource(R.mipmap.icon_anim_close);
                        }
                    }
                    //普通分享
                    avatarView.setImageResource(R.mipmap.icon_room_share_new);
                } else {
                    avatarView.setImageResource(R.mipmap.icon_more);
                    if (animToggleIcon != null) {
                        animToggleIcon.setVisibility( View.GONE);
                    }
                }
                // 如果是语音房间只有连麦人和房主可以开关麦下麦
                if (roomData.getType() == 6 && !isManagerJob()) {
                    closeSpeakerIcon.setVisibility(View.GONE);
                } else {
                    closeSpeakerIcon.setVisibility(View.VISIBLE);
                }
                closeMicIcon.setVisibility(View.GONE);
                if (bigEmojiIcon != null) {
                    bigEmojiIcon.setVisibility(View.GONE);
                }
                if (giftButton != null) {
                    giftButton.setVisibility(View.GONE);
                    toggleHeibaPanel(false);
                }
            } else {
                // 当前麦上
                if (!isManagerJob()) {
                    if (bigEmojiIcon != null) {
                        bigEmojiIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (bigEmojiIcon != null) {
                        bigEmojiIcon.setVisibility(View.GONE);
                    }
                }
                avatarView.setImageResource(R.mipmap.icon_more);
                if (animToggleIcon != null) {
                    animToggleIcon.setVisibility( View.GONE);
                }
                if (giftButtonEnabled) {
                    if (giftButton != null) {
                        giftButton.setVisibility(View.VISIBLE);
                    }
                }
                setMicEnabled(mine.isForbidMic());
                // 如果是语音房间只有连麦人和房主可以开关麦下麦
                if (roomData.getType() == 6 && !isManagerJob()) {
                    closeSpeakerIcon.setVisibility(View.GONE);
                    closeMicIcon.setVisibility(View.GONE);
                } else {
                    closeMicIcon.setVisibility(View.VISIBLE);
                    closeSpeakerIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Hides the bottom bar's role-dependent buttons, so that updateMicButtons shows only those the
     * current role and seat call for (the gift button, for one, stays hidden while it is disabled).
     */
    private void resetBottomViews() {
        if (animToggleIcon != null) {
            animToggleIcon.setVisibility(View.GONE);
        }
        closeMicIcon.setVisibility(View.GONE);
        closeSpeakerIcon.setVisibility(View.GONE);
        if (bigEmojiIcon != null) {
            bigEmojiIcon.setVisibility(View.GONE);
        }
        if (giftButton != null) {
            giftButton.setVisibility(View.GONE);
        }
    }

    /**
     * 每次开关动作需要更新
     *
     * @param userId
     */
    protected void updateMicState(String userId) {
        // Only for the current user: the engine's recording and remote-audio state are read back
        // into micOpen and hornMuted and their icons, then the same remote-audio value is written
        // back.
        if (userId.equals(currentUserId2)) {
            micOpen = RtcAudioEngine.getInstance().isRecordingEnabled();
            closeMicIcon.setImageResource(micOpen ? R.mipmap.icon_open_microphone : R.mipmap.icon_close_microphone);
            hornMuted = RtcAudioEngine.getInstance().isRemoteAudioEnabled();
            closeSpeakerIcon.setImageResource(hornMuted ? R.mipmap.icon_horn_mute : R.mipmap.icon_close_voice);
            RtcAudioEngine.getInstance().setRemoteAudioEnabled(hornMuted);
        }
    }

    /**
     * 禁言麦
     *
     * @param forbidMic
     */
    private void setMicEnabled(boolean forbidMic) {
        // true (forbidden) disables the mic button at half opacity, and false restores it.
        if (forbidMic) {
            closeMicIcon.setEnabled(false);
            closeMicIcon.setAlpha(0.5f);
        } else {
            closeMicIcon.setEnabled(true);
            closeMicIcon.setAlpha(1f);
        }
    }


    /**
     * Keeps the open gift panel's recipients in step with the seats, each tagged with its seat
     * index.
     */
    @Override
    public void onMicLoadFinished() {
        if (liveRoomController != null && liveRoomController.isShowing()) {
            List<UserBaseVo> users = new ArrayList<>();
            int size = getMicController().getCount();
            for (int i = 0; i < size; i++) {
                MicInfoEntity info = getMicController().getSeat(i);
                UserBaseVo user = info.getBase();
                if (!StringUtils.isEmpty(user.getUserId())) {
                    user.setMicPostion(i);
                    users.add(user);
                }
            }
            liveRoomController.updateRecipients(users);
        }
    }
    /**
     * Remote-audio state saved when the long link drops, and restored when the link returns.
     */
    private boolean isConnected;
    private ConversationDialog conversationDialog;
    protected ImageView
            bottomBarMemberImage, contributionIcon;

    /**
     * Event-bus handler. It compares EventCode keys first, then the string keys in the switch.
     */
    @Override
    public void onEventMessage(EventMessage event) {
        if (EventCode.RELOAD_GIFT.key.equals(event.getKey())) {
            if (bottomPanel2 != null) {
                bottomPanel2.loadGifts();
            }

        } else if (EventCode.CONTROLLER_RESET.key.equals(event.getKey())) {
            if (bottomPanel2 != null) {
                bottomPanel2.resetGiveAll();
            }

        } else if (EventCode.HAT_CONFIG_UPDATE.key.equals(event.getKey())) {
            if (getMicController() != null) {
                getMicController().notifyDataSetChanged();
            }

        } else if (EventCode.ROOM_INFO_REFRESH.key.equals(event.getKey())) {

            if (roomData == null) return;
            if (presenter != null) {
                ((AbstractLiveRoomPresenter) presenter).refreshRoomInfo();
            }

        } else if (EventCode.ROOM_DATA_REFRESH.key.equals(event.getKey())) {
            if (presenter != null) {
                ((AbstractLiveRoomPresenter) presenter).refreshRoomData();
            }
        } else if (EventCode.BEHAVIOR_RULES_UPDATE.key.equals(event.getKey())) {

            BehaviorRules.load();
        } else if (EventCode.LIVING_STATE_REFRESH.key.equals(event.getKey())) {

            ((AbstractLiveRoomPresenter) presenter).loadBanners();
        } else if (EventCode.USER_INFO_REFRESH.key.equals(event.getKey())) {

            if (presenter != null) {
                ((AbstractLiveRoomPresenter) presenter).loadRoomOwnerInfo(false);
            }
        } else {
            switch (event.getKey()) {
                case "NETWORK_UNAVAILABLE":
                    if (networkErrorDialog == null) {
                        networkErrorDialog = new ConfirmDialog(getContext());
                        networkErrorDialog.hideCancelButton();
                        networkErrorDialog.setMessage("当前没有网络连接，请检查网络设置");
                        networkErrorDialog.setTitle("网络连接失败");
                        networkErrorDialog.setSureButton("我知道了", null);
                    }
                    if (!networkErrorDialog.isShowing()) {
                        networkErrorDialog.show();
                    }
                    break;
                case "MARS_CONNECT_STATUS":

                    // Long-link status 4 counts as connected: green dot and online count. Any
                    // other status shows 正在连接..., saves the remote-audio flag and silences remote
                    // audio until the link returns.
                    if (event.getData() instanceof MarsConnectInfo) {

                        MarsConnectInfo info = (MarsConnectInfo) event.getData();
                        if (info == null)
                            return;
                        int longlinkstatus = info.getLonglinkstatus();

                        if (4 != longlinkstatus) {

                            onlineCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.color_ff0000_circle, 0, 0, 0);
                            onlineCountView.setText("正在连接...");
                            isConnected = RtcAudioEngine.getInstance().isRemoteAudioEnabled();
                            RtcAudioEngine.getInstance().setRemoteAudioEnabled(false);
                        } else {
                            RtcAudioEngine.getInstance().setRemoteAudioEnabled(isConnected);
                            onlineCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.color_83ff00_circle, 0, 0, 0);
                            onlineCountView.setText(StringUtils.format("在线 %d", roomData.getOnlineNum()));
                        }
                    }

                    break;
                case "UPDATE_CUTE_NUMBER":
                    ((AbstractLiveRoomPresenter) presenter).loadCuteNumber();
                    break;
                case "UPDATE_CHARM_LEVEL":// 魅力等级
                    // Charm and contribute level-ups send a type 8 message, carrying the new level
                    // from the event's data and the user's name, avatar and roomMode as sex.
                    SendMessageEntity sendMessageEntity = new SendMessageEntity(8);
                    sendMessageEntity.setLevelType(1);
                    SendUserEntity sendUserEntity = new SendUserEntity();
                    sendUserEntity.setNickName(roomName);
                    sendUserEntity.setUserId(currentUserId2);
                    sendUserEntity.setHeadUrl(GuardUtil.getAvatarUrl());
                    sendUserEntity.setSex(roomMode);
                    sendUserEntity.setCharmLv((Integer) event.getData());
                    sendMessageEntity.setSender(sendUserEntity);
                    ((AbstractLiveRoomPresenter) presenter).sendLevelMessage(sendMessageEntity);
                    break;
                case "UPDATE_CONTRIBUTE_LEVEL":// 贡献等级
                    SendMessageEntity sendMessageEntity2 = new SendMessageEntity(8);
                    sendMessageEntity2.setLevelType(2);
                    SendUserEntity sendUserEntity2 = new SendUserEntity();
                    sendUserEntity2.setNickName(roomName);
                    sendUserEntity2.setUserId(currentUserId2);
                    sendUserEntity2.setHeadUrl(GuardUtil.getAvatarUrl());
                    sendUserEntity2.setSex(roomMode);
                    sendUserEntity2.setContributeLv((Integer) event.getData());
                    sendMessageEntity2.setSender(sendUserEntity2);
                    ((AbstractLiveRoomPresenter) presenter).sendLevelMessage(sendMessageEntity2);
                    break;
                case "SHARE_SUC_EVENT":
                    ((AbstractLiveRoomPresenter) presenter).sendShareMessage(StringUtils.emptyIfNull(GuardUtil.getNickName()));
                    break;
                case "UPDATE_GENDER":
                    // Stores the new value from the event and lets the subclass redraw.
                    roomMode = (int) event.getData();
                    refreshViews();
                    break;
                case "LOGON_SUCCESS":
                    ((AbstractLiveRoomPresenter) presenter).refreshRoomData();
                    break;
                case "BREAK_INVITE":
                    int breakType = (int) event.getData();
                    Logger.e("--------------------breakInvite-->" + breakType);
                    // In type 2 rooms, an invite that was not answered (3) or was refused voids
                    // the room. The dialog's only button exits, and its key listener swallows
                    // back. Other rooms get a line and currentUserId is cleared.
                    if (roomData.getRoomType() == 2) {
                        AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(getContext());
                        if (breakType == 3) {
                            builder.setMessage("您邀请的TA没有回应，房间失效了哦~");
                        } else {
                            builder.setMessage("您邀请的TA已拒绝，房间失效了哦~");
                        }
                        builder.setPositiveButton("好的", new AlertDialogBuilder.DialogConfirmListener() {
                            @Override
                            public void onConfirm(View view) {
                                ((AbstractLiveRoomPresenter) presenter).exitRoom();
                            }
                        });
                        builder.create().setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                switch (keyCode) {
                                    case KeyEvent.KEYCODE_BACK:
                                        return true;
                                }
                                return false;
                            }
                        });
                    } else {
                        showLocalMessage(((AbstractLiveRoomPresenter) presenter).createMessageEntity(3, "您邀请的TA没有进房哦~"));
                        currentUserId = "";
                    }
                    break;
                case "UPDATA_MESSAGE_COUNT":
                    String n = (String) event.getData();
                    nameView.setText(n);
                    break;
                case "CONVERT_SUCCESS":
                    // Closes both pages that may have started the conversion, then joins the room
                    // named in the event's data.
                    if (conversationDialog != null) {
                        conversationDialog.close();
                    }
                    if (animalDialog != null) {
                        animalDialog.close();
                    }
                    String roomId = (String) event.getData();
                    ((AbstractLiveRoomPresenter) presenter).joinRoom(roomId, "", false);

                    break;
            }
        }
    }

    /**
     * The relation data is the speech-ban state, where 0 means not banned. Non-managers get the
     * member menu and managers the power menu.
     */
    @Override
    public void onFriendResult(RedEnvelopeProto.RelationInfo result, final String userId, final String nickName, final int roleLevel) {
        final long data = result.getData();
        final int micPosition = getMicController().findSeatIndex(userId);
        if (!isManagerJob()) {
            showMemberActions(userId, nickName, micPosition, data);
        } else {
            showPowerManagerMenu(userId, nickName, micPosition, data, roleLevel);
        }
    }

    /**
     * 展示麦上人员框
     */
    @Override
    public final void onUserInfoClick(final String userId, final String nickName,
                                        final int roleFlag) {
        // A user holding rule 13 or 14 for this role who is the owner or a manager, and who taps
        // someone else, goes through the friend check to a menu. Everyone else passes the user to
        // onUserClick.
        if (BehaviorRules.hasRule(13, roomData.getJobId(), roleFlag) ||
                BehaviorRules.hasRule(14, roomData.getJobId(), roleFlag)) {
            //有操作能力
            if (isRoomOwner() && (!userId.equals(UserSession.getUserId()))) {
                ((AbstractLiveRoomPresenter) presenter).checkFriend(roomData.getRoomId(),
                        userId, nickName, roleFlag);
            } else if (isManagerJob() && (!userId.equals(UserSession.getUserId()))) {
                ((AbstractLiveRoomPresenter) presenter).checkFriend(roomData.getRoomId(),
                        userId, nickName, roleFlag);
            } else {
                onUserClick(userId, true);
            }
        } else {
            onUserClick(userId, true);
        }
    }

    /**
     * 显示成员操作
     */
    private void showMemberActions(final String userId, final String nickName, final int micPosition,
                                   final long data) {
        // Builds a fixed action array; the owner's has a leading clear-all entry, so its indexes
        // are one higher. A target off a seat gets hug-up instead of hug-down, aimed at the first
        // free unlocked seat, one-based. A banned target gets unban. For example, as owner, with 3
        // seats and seat 0 taken, the target off a seat gives HUG_MIC_UP at index 4 and position
        // 2.
        int micIndex;
        final RoomActionEnum[] actionList;
        boolean isAdmin = isRoomOwner();
        if (isAdmin) {
            actionList = new RoomActionEnum[]{
                    RoomActionEnum.CLEAR_ALL_HEART_VALUE,
                    RoomActionEnum.KICK_MEMBER,
                    RoomActionEnum.VIEW_INFO,
                    RoomActionEnum.SEND_GIFTS,
                    RoomActionEnum.HUG_MIC_DOWN,
                    RoomActionEnum.FORBID
            };
        } else {
            actionList = new RoomActionEnum[]{
                    RoomActionEnum.KICK_MEMBER,
                    RoomActionEnum.VIEW_INFO,
                    RoomActionEnum.SEND_GIFTS,
                    RoomActionEnum.HUG_MIC_DOWN,
                    RoomActionEnum.FORBID
            };
        }
        // A target off a seat takes the first unlocked empty seat. position stays -1 when none is
        // found.
        micIndex = getMicController().findSeatIndex(userId);
        int targetIndex = -1;
        if (micIndex == -1) {
            if (isAdmin) {
                actionList[4] = RoomActionEnum.HUG_MIC_UP;
            } else {
                actionList[3] = RoomActionEnum.HUG_MIC_UP;
            }
            int count = getMicController().getCount();
            for (int i = 0; i < count; i++) {
                if (!getMicController().getSeat(i).isLock() && StringUtils.isEmpty(getMicController().getSeat(i).getBase().getUserId())) {
                    targetIndex = i + 1;
                    break;
                }
            }
        } else {
            targetIndex = micIndex + 1;
        }
        final int position = targetIndex;
        // A non-zero ban state swaps the last entry to unban.
        if (data != 0) {
            if (isAdmin) {
                actionList[5] = RoomActionEnum.UNFORBID;
            } else {
                actionList[4] = RoomActionEnum.UNFORBID;
            }
        }

        actionSheet = new ActionMenuDialog(this);
        actionSheet.setActions(actionList);
        actionSheet.setOnActionClickListener(new ActionMenuDialog.OnActionClickListener() {
            @Override
            public void onActionClick(View v, int which) {
                switch (actionList[which]) {
                    case VIEW_INFO:
                        onUserClick(userId, true);
                        break;
                    case SEND_GIFTS:
                        showGiftDialog(userId, true);
                        break;
                    case HUG_MIC_UP:
                    case HUG_MIC_DOWN:
                        // A target off a seat goes to openRoomSheet with seat 0, and a seated
                        // target is stepped down from its seat. When no free seat was found, the
                        // toast says the user joined the queue.
                        if (micIndex == -1) {
                            Analytics.onEvent("3");
                            openRoomSheet(userId, 0, "true", StringUtils.emptyIfNull(nickName));
                        } else {
                            ((AbstractLiveRoomPresenter) presenter).operateMic(2, userId, position, "true");
                        }
                        if (position == -1) {
                            ToastUtil.show("您已进入排队列表");
                        }
                        break;
                    case KICK_MEMBER:
                        int r = micIndex != -1 ? position : 0;
                        showKickMemberDialog(userId, nickName, micPosition, r);
                        break;
                    case CLEAR_ALL_HEART_VALUE:
                        confirmClearAllHeartValue();
                        break;
                    // Toggles the speech ban: a user who is not banned gets operation 13 for 30,
                    // and a banned one gets 14 with 0.
                    case FORBID:
                    case UNFORBID:

                        ((AbstractLiveRoomPresenter) presenter).operateMic(data == 0 ? 13 : 14, userId, data == 0 ? 30 : 0, "");
                        ToastUtil.show("您已将" + StringUtils.emptyIfNull(nickName) + (data == 0 ? "禁言30分钟" : "解除禁言"));
                        break;
                }
            }
        });
        actionSheet.show();
    }

    /**
     * Same seat search as showMemberActions. The action list comes from
     * RoomActionEnum.getPowerManagerOption for this user, job and role.
     */
    private void showPowerManagerMenu(final String userId, final String nickName, final int micPosition,
                                      final long data, int roleFlag) {
        int micIndex = getMicController().findSeatIndex(userId);
        int targetIndex = -1;
        if (micIndex == -1) {
            int count = getMicController().getCount();
            for (int i = 0; i < count; i++) {
                if (!getMicController().getSeat(i).isLock() && StringUtils.isEmpty(getMicController().getSeat(i).getBase().getUserId())) {
                    targetIndex = i + 1;
                    break;
                }
            }
        } else {
            targetIndex = micIndex + 1;
        }

        final List<RoomActionEnum> actionList = RoomActionEnum.getPowerManagerOption(micIndex,
                roomData.getRoomId(), userId, data,
                roomData.getJobId(), roleFlag, isRoomOwner());
        actionSheet = new ActionMenuDialog(this);
        actionSheet.setActionList(actionList);
        final int position = targetIndex;
        actionSheet.setOnActionClickListener((v, which) -> onPowerManagerItemClick(actionList, userId, nickName,
                micIndex, position, data, micPosition, v, which));
        actionSheet.show();
    }

    /**
     * Handles the chosen power-menu action for the member passed in.
     */
    private void onPowerManagerItemClick(List actionList, String userId, String nickName, int micIndex, int position,
                                         long data, int micPosition, View v, int which) {
        switch ((RoomActionEnum) actionList.get(which)) {
            case VIEW_INFO: //查看资料
                onUserClick(userId, true);

                break;
            case SETTING_MANAGER: // 设置管理员
                ((AbstractLiveRoomPresenter) presenter).sendMicRequest(roomData.getRoomId(), userId, nickName, 3, -1);
                break;
            case ROOM_CARD_MANAGER: //房卡管理
                LiveRoomRankingActivity.start(getContext(), userId, roomData.getRoomId());
                break;
            case CANCEL_SET_MANAGER: //解除管理员
                ((AbstractLiveRoomPresenter) presenter).sendMicRequest(roomData.getRoomId(), userId, nickName, -1, -1);
                break;
            case SEND_GIFTS:
                showGiftDialog(userId, true);
                break;
            case HUG_MIC_DOWN:
            case HUG_MIC_UP:
                if (micIndex == -1) {
                    Analytics.onEvent("3");
                    openRoomSheet(userId, 0, "true", StringUtils.emptyIfNull(nickName));
                } else {
                    ((AbstractLiveRoomPresenter) presenter).operateMic(2, userId, position, "true");
                }
                break;
            case KICK_MEMBER:
                int r = micIndex != -1 ? position : 0;
                showKickMemberDialog(userId, nickName, micPosition, r);
                break;
            case CLEAR_ALL_HEART_VALUE:
                confirmClearAllHeartValue();
                break;
            case FORBID:
            case UNFORBID:
                ((AbstractLiveRoomPresenter) presenter).operateMic(data == 0 ? 13 : 14, userId, data == 0 ? 30 : 0, "");
                ToastUtil.show("您已将" + StringUtils.emptyIfNull(nickName) + (data == 0 ? "禁言30分钟" : "解除禁言"));
                break;
            // Main-mic hug-up and hug-down use operations 30 and 31 at position -2 rather than a
            // seat number.
            case HUG_MAIN_MIC_UP:
                //抱上主麦
                Analytics.onEvent("3");
                ((AbstractLiveRoomPresenter) presenter).operateMic(30, userId,
                        -2, "true");
                break;
            case HUG_MAIN_MIC_DOWN:
                //抱下主麦
                ((AbstractLiveRoomPresenter) presenter).operateMic(31, userId,
                        -2, "true");
                break;
            default:
                break;
        }
    }

    /**
     * One item per CardEnum value: 撤销 for the user's current card type and 发放 for the rest.
     * Confirming sends 67 to revoke or 66 to issue, with the card type.
     */
    public void showCardMenu(final String userId, final int cardType, final String userName) {

        final ActionMenuDialog mCustomPopupDialog = new ActionMenuDialog(getContext());
        final CardEnum[] cards = CardEnum.values();
        List<String> title = new ArrayList<>();
        for (CardEnum cardEnum : cards) {
            if (cardType == cardEnum.getType()) {
                title.add("撤销" + cardEnum.getCardName());
            } else {
                title.add("发放" + cardEnum.getCardName());
            }
        }
        mCustomPopupDialog.setItems(title.toArray(new String[0]));

        mCustomPopupDialog.setOnActionClickListener(new ActionMenuDialog.OnActionClickListener() {
            @Override
            public void onActionClick(View v, int position) {
                int type = cards[position].getType();
                boolean isRecover = cardType == type;
                CardEnum cardEnum = CardEnum.getCardByType(type);
                if (cardEnum != null) {
                    String cardName = cardEnum.getCardName();

                    String dialogTitle =
                            isRecover ? "贵宾卡撤销" : "贵宾卡发放";
                    String dialogContent = isRecover ?
                            StringUtils.format("是否要撤销%s的%s?", userName, cardName) :
                            StringUtils.format("是否要为%s发放%s?", userName, cardName);
                    String positiveStr =
                            isRecover ? "确认撤销" : "确认发放";
                    ConfirmDialog confirmDialog =
                            new ConfirmDialog(getContext());

                    confirmDialog.setTitle(dialogTitle);
                    confirmDialog.setCanceledOnTouchOutside(true);
                    confirmDialog.setMessage(dialogContent);
                    confirmDialog.setCancelButton("我再想想",
                            (ConfirmDialog.CancelListener) null);
                    confirmDialog.setSureButton(positiveStr, new ConfirmDialog.CommonAlertDialogSureListener() {
                        @Override
                        public void sure() {
                            if (isRecover) {

                                ((AbstractLiveRoomPresenter) presenter).operateMic(67, userId, cardEnum.getType(), "");
                            } else {

                                ((AbstractLiveRoomPresenter) presenter).operateMic(66, userId, cardEnum.getType(), "");
                            }
                        }
                    });
                    confirmDialog.show();
                }
            }
        });
        mCustomPopupDialog.show();
    }

    public void onOnlineChanged(int onlineNum) {
        // Only micView is refreshed. The online count text is not updated here.
        if (micView != null)
            micView.onShow();
    }

    /**
     * 设置密码弹窗
     */
    public void showPasswordDialog() {
        // A locked room offers removing the password, saved as an empty string. An open room asks
        // for a new password. Both are saved through updateRoomPassword under "password".
        if (roomData.isNeedPassword()) {
            //开启密码
            PasswordDialog.Builder passwordDialogBuilder = new PasswordDialog.Builder(this);
            passwordDialogBuilder.build().setListener(new PasswordDialog.OnPasswordConfirmListener() {
                @Override
                public void onConfirm() {
                    ((AbstractLiveRoomPresenter) presenter).updateRoomPassword("password", "");
                }
            });
        } else {
            InputPasswordDialog.Builder passwordDialogBuilder = new InputPasswordDialog.Builder(this);
            passwordDialogBuilder.build().setListener(new InputPasswordDialog.InputListener() {
                @Override
                public void onConfirm(String password) {
                    ((AbstractLiveRoomPresenter) presenter).updateRoomPassword("password", password);
                }
            });
        }
    }
    private DividedRatePicker bannerDialog;
    /**
     * Pending delayed scroll. scrollToBottom disposes the previous one, so only the latest request
     * scrolls.
     */
    private Disposable scrollDisposable;
    protected String extraParam;

    @Override
    public void onRecharge() {
        startActivity(new Intent(this, MyWalletActivity.class));
    }

    /**
     * The product id sets the minimum gold-shell amount the dialog offers. A chosen pay type
     * starts a plain recharge.
     */
    @Override
    public void onLocalRecharge(long productId) {
        if (giftPanelHelper == null) {
            giftPanelHelper = new RechargeDialog(this);
        }
        giftPanelHelper.setMinGoldShell(productId);
        giftPanelHelper.setPayListener(new PaymentPage.OnRechargeListener() {
            @Override
            public void onPayTypeSelected(int payType, Recharge recharge) {
                startRecharge(payType, recharge, "");
            }

            @Override
            public void onShowRechargeGrade(View view) {
            }
        });
        giftPanelHelper.show();
    }

    /**
     * Builds the pay order and hands it to the presenter; a null recharge does nothing. A
     * non-empty extension, the creator id from onGuardDismissed, switches the product name to the
     * guard wording with the valid time.
     */
    protected void startRecharge(int payType, Recharge recharge, String extension) {
        if (recharge == null) {
            return;
        }
        Logger.e("--------------------------extension---->" + extension);
        PayOrderParam params = new PayOrderParam();
        params.setAppName(AppInfo.getAppName());
        params.setAppPackage(AppInfo.getAppPackage());
        // The price string is parsed as an integer and multiplied by 100, so "6" becomes 600.
        params.setMoney(Integer.parseInt(recharge.getPrice()) * 100); // 支付的钱
        params.setPayType(payType);
        params.setProductId(recharge.getId()); //产品ID
        params.setProductDesc(recharge.getDesc());// 产品说明
        if (TextUtils.isEmpty(extension)) {
            params.setProductName(recharge.getProductName()); // 产品名称
        } else {
            params.setProductName(getString(R.string.txt_guard_recharge_product_name,recharge.getValidTime()));
        }
        params.setWapPay(false);
        params.setUserId(UserSession.getUserId());
        params.setUserName(UserSession.getString("user_logon_userName"));
        params.setExtension(extension);
        MainPresenter.guardianJoinCount = 1;
        ((AbstractLiveRoomPresenter) presenter).pay(this, params);
    }

    @Override
    public void onLike(String userId, String userName) {
        ((AbstractLiveRoomPresenter) presenter).followUser(userId, userName, true, 2);
    }


    public void handleFollowEvent(String userId, String nickName) {
        if (userId.equals(roomData.getCreateId())) {
            onFollowSuccess(userId, nickName);
        }
    }

    /**
     * Marks the engine as in the channel only when the local uid, as a number, is the signed-in
     * user's id.
     */
    @Override
    public void onJoinChannelSuccess(String channelId, int localUid, int joinSeq) {
        if (UserSession.getUserId().equals(String.valueOf(localUid))) {
            RtcAudioEngine.getInstance().setInChannel(true);                 //开启麦
        }
        Logger.e("onJoinChannelSuccess---" + localUid);
    }

    /**
     * Only cars with picture type 2 play. The enter time is stamped, and for a room guard the
     * current user goes into createId.
     */
    @Override
    public void onCarEntered(CarList car, boolean isRoomGuard, RoomProto.EnterRoomMessage broadcast) {
        if (car != null && car.getPictype() == 2) {
            car.setEnterTime(System.currentTimeMillis());
            GiftMessage giftSendInfo = new GiftMessage(6);
            if (isRoomGuard) {
                giftSendInfo.setCreateId(currentUserId2);
            }
            giftSendInfo.setEnterShow(buildEnterShowModel(broadcast));
            giftSendInfo.setCar(car);
            playGiftEffect(giftSendInfo);
        }

    }

    /**
     * Source 2 adds an accepted-invite line. Users with job 5 get nothing further. Others get an
     * entry line and, when showCar is set, either the car effect through the presenter or the
     * plain enter show.
     */
    @Override
    public void onUserEnter(RoomProto.EnterRoomMessage infoResponse) {
        Logger.e("enterRoomBroadcast进入房间-------------------->" + infoResponse.getBase().getUserId() + "---------jobId--->" + infoResponse.getJobId());
        if (infoResponse.getSource() == 2) {
            Logger.e("enterRoomBroadcast-------------------->broadcast.getSource() == 2");
            String info= StringUtils.safe(infoResponse.getBase().getNickName());
            SendMessageEntity message = ((AbstractLiveRoomPresenter) presenter).createMessageEntity(3,info+"接受了连麦邀请");
            showLocalMessage(message);
        }
        if (infoResponse.getJobId() != 5) {
            addEnterRoomMessage(infoResponse);
            if (infoResponse.getShowCar()) {
                EnterShowModel showData = buildEnterShowModel(infoResponse);
                if (StringUtils.isNotEmpty(infoResponse.getCarId())) {
                    ((AbstractLiveRoomPresenter) presenter).showCarInfo(infoResponse.getCarId(), false, infoResponse);
                } else {
                    showEnterShow(showData);
                }
            }
        } else {
            Logger.e("enterRoomBroadcast进入房间-------------------->机器人不显示公屏");
        }
    }

    /**
     * Keeps the lovers dialog's set of online users up to date and ignores the creator.
     */
    @Override
    public void onOnlineChanged(boolean online, int jobId, String userId) {
        if (userId.equals(roomData.getCreateId())) {
            return;
        }
        if (loversRoomDialog != null) {
            if (online) {
                loversRoomDialog.addOnlineUser(userId);
            } else {
                loversRoomDialog.removeOnlineUser(userId);
            }
        }
    }

    /**
     * Marks the connection green and shows the new count, for example "在线 25".
     */
    public void onOnlineCountChanged(int totalCount) {
        if (roomData != null) {
            roomData.setOnlineNum(totalCount);
        }
        if (onlineCountView != null) {
            onlineCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.color_83ff00_circle, 0, 0, 0);
            onlineCountView.setText(StringUtils.format("在线 %d", totalCount));
        }
    }

    /**
     * Copies guard, card, car and user data from the broadcast; the guard name comes from this
     * room.
     */
    private EnterShowModel buildEnterShowModel(RoomProto.EnterRoomMessage infoResponse) {
        if (infoResponse == null) {
            return null;
        }
        EnterShowModel showData = new EnterShowModel();
        showData.setGuardian(infoResponse.getIsGuardian()); //是否是守护
        showData.setGuardianLv(infoResponse.getGuardianLv()); //守护等级
        showData.setGuardianName(roomData.getGuardName()); //守护名称
        showData.setCardType(infoResponse.getCardType());
        showData.setCarId(infoResponse.getCarId()); //进场特效id
        showData.setUserBase(UserConvert.userBase2UserBaseVo(infoResponse.getBase())); //用户基本信息
        return showData;
    }

    /**
     * Follows the global animation switch. The presenter decides the duration and calls
     * showEnterEffect.
     */
    private void showEnterShow(EnterShowModel showData) {
        if (!AnimConfig.enabled) {
            return;
        }
        ((AbstractLiveRoomPresenter) presenter).showEnterEffect(showData);
    }

    /**
     * Builds the enter-show view once, over llEnterShow.
     */
    @Override
    public void showEnterEffect(EnterShowModel showData, int duration) {
        if (showData == null || showData.getUserBase() == null) {
            return;
        }
        if (enterShowView == null) {
            enterShowView = new EnterShowView(getActivityContext(), llEnterShow);
        }
        enterShowView.show(showData, duration, roomData.getGuardName());
    }

    /**
     * Private messages from the creator or a seated user get a bubble. Every message restarts the
     * presenter's timer.
     */
    @Override
    public void onC2CMessage(TIMMessage message) {
        if (isRoomMessage(message)) {
            ((AbstractLiveRoomPresenter) presenter).showMessageUser(message);
        }
        ((AbstractLiveRoomPresenter) presenter).startTimer(true);
    }


    /**
     * Messages that MessageFactory cannot read are dropped. The bubble shows the sender's avatar,
     * name and message summary.
     */
    @Override
    public void onMessageUserLoaded(UserBaseVo userBase, TIMMessage message) {
        Message msg = MessageFactory.getMessage(message);
        if(msg==null){
            return;
        }
        if (mbvAddView != null) {
            TIMConversation conversation=message.getConversation();
            TIMConversationType type= TIMConversationType.C2C;
            if(conversation!=null){
                type=conversation.getType();
            }
            mbvAddView.addBubble(userBase.getUserId(),ImageUrls.resolveLogoUrl(userBase), StringUtils.safe(userBase.getNickName()), msg.getSummary());
        }
    }

    /**
     * The conversation peer is compared with the creator and then with each seated user.
     */
    private boolean isRoomMessage(TIMMessage message) {
        String roomId = message.getConversation().getPeer();
        if (StringUtils.isEmpty(roomId)) {
            return false;
        } else if (roomId.equals(roomData.getCreateId())) {
            return true;
        }
        MicSeatAdapter micController = getMicController();
        int size = micController.getCount();
        for (int i = 0; i < size; i++) {
            String userId = micController.getSeat(i).getBase().getUserId();
            if (!StringUtils.isEmpty(userId) && userId.equals(roomId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Each custom element holds a SendMessageEntity as JSON and goes through showLocalMessage.
     * Other element types are skipped.
     */
    @Override
    public void showMessage(TIMMessage message, boolean autoDown) {
        for (int i = 0; i < message.getElementCount(); ++i) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMCustomElem) {//自定义
                TIMCustomElem customElem = (TIMCustomElem) elem;
                String data = new String(customElem.getData());
                SendMessageEntity messageEntity = JsonUtils.fromJson(data, SendMessageEntity.class);
                Logger.e("updatePublicMessage-------------------------------->" + messageEntity.toString());
                showLocalMessage(messageEntity);
            }
        }
    }

    /**
     * Appends a line to the public screen and caches it by room id. It does nothing while the
     * adapter or the list views are null, for example after releaseResources.
     */
    @Override
    public void showLocalMessage(SendMessageEntity messageEntity) {
        if (publicScreenAdapter == null || llMessageTips == null || lvMessage == null) {
            Logger.e("----------------------------------->message==null");
            return;
        }
        Logger.e("addMessage-------------------------------->" + (messageEntity != null ? messageEntity.toString() : "messageEntity==null"));
        ImManager.getInstance().cacheMessage(roomData.getRoomId(), JsonUtils.toJson(messageEntity));  //添加公屏消息缓存
        // Away from the bottom, the first unseen line inserts a history divider, and its position
        // is kept so tv_jump_bottom can return to it.
        if (!atBottom && micSeatIndex == 0) {
            publicScreenAdapter.addHistoryDivision();  //添加历史消息分隔
            lastVisibleIndex = publicScreenAdapter.getBottomDataPosition();
        }
        publicScreenAdapter.addData(messageEntity); //添加公屏消息
        // At the bottom the tip resets and the list scrolls. Otherwise the counter grows and the
        // tip shows it, capped at "99+", so a count of 100 reads "99+新消息".
        if (atBottom) {
            llMessageTips.setVisibility(View.GONE);
            lastVisibleIndex = -1;
            micSeatIndex = 0;
            scrollToBottom();
        } else {
            micSeatIndex++;
            llMessageTips.setVisibility(View.VISIBLE);
            tvJumpBottom.setText(StringUtils.format("%s新消息", micSeatIndex > 99 ? "99+" : String.valueOf(micSeatIndex)));
        }
    }

    /**
     * Scrolls after 300 ms. A new call disposes the pending one, so a burst of messages scrolls
     * once.
     */
    private void scrollToBottom() {
        if (scrollDisposable != null && !scrollDisposable.isDisposed()) {
            // 先把之前的取消掉再重新发
            scrollDisposable.dispose();
        }
        CountdownTimer.delay(300L).subscribe(new SimpleObserver<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                scrollDisposable = d;
            }

            @Override
            public void onComplete() {
                if (lvMessage != null && publicScreenAdapter != null) {
                    int position = publicScreenAdapter.getBottomDataPosition();  //需要滑动到指定位置的position
                    lvMessage.scrollToPosition(position);
                }
            }
        });
    }

    /**
     * Unregisters the receiver, dismisses the bind-phone dialog and cancels the gift animator.
     * recycleImages runs while the view fields are still set, then releaseResources sets them to
     * null, then super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (headsetReceiver != null) {
            unregisterReceiver(headsetReceiver);
            headsetReceiver = null;
        }
        if (bindPhoneDialog != null) {
            // Errors from dismissing are swallowed, so teardown continues.
            try {
                bindPhoneDialog.dismiss();
            } catch (Exception e) {
            }
            bindPhoneDialog = null;
        }
        if (giftPanelAnimator != null) {
            giftPanelAnimator.cancel();
            giftPanelAnimator = null;
        }
        recycleImages();
        releaseResources();
        super.onDestroy();
    }


    /**
     * Prompts the user to follow the creator after a stay. It is skipped when the follow button is
     * gone or the creator is offline, and it sets followPending so a follow removes the prompt.
     */
    @Override
    public void onStayTimeout() {
        if (isLeftPanelHidden()) {  //左边房间信息栏
            return;
        }
        if (!roomData.isCreateOnline()) {
            return;
        }
        SendMessageEntity messageEntity = new SendMessageEntity(11);
        SendUserEntity userEntity = new SendUserEntity();
        userEntity.setUserId(roomData.getCreateId());
        userEntity.setNickName(roomData.getNickName());
        userEntity.setHeadUrl(roomData.getHeadIcon());
        messageEntity.setSender(userEntity);
        messageEntity.setContent("关注主播哦！");
        showLocalMessage(messageEntity);
        followPending = true;
    }


    /**
     * Back closes the drawers, then the first showing panel in the order below, then the gashapon
     * view and the message sheets. With nothing open it shows the share popup instead of leaving.
     * Back is always consumed, and other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.e("-----------------onKeyDown----->" + Thread.currentThread());
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout != null && (drawerLayout.isDrawerOpen(Gravity.START) || drawerLayout.isDrawerOpen(Gravity.END))) {
                drawerLayout.closeDrawers();
                return true;
            } else if (giftPanelHelper != null && giftPanelHelper.isShowing()) {
                giftPanelHelper.dismiss();
                return true;
            } else if (micQueueDialog != null && micQueueDialog.isPanelShowing()) {
                micQueueDialog.hidePanel();
                return true;
            } else if (bottomPanel2 != null && bottomPanel2.isPanelShowing()) {
                bottomPanel2.hidePanel();
                return true;
            } else if (actionSheet != null && actionSheet.isPanelShowing()) {
                actionSheet.hidePanel();
                return true;
            } else if (audienceManager != null && audienceManager.isPanelShowing()) {
                audienceManager.hidePanel();
                return true;
            } else if (bannerDialog != null && bannerDialog.isPanelShowing()) {
                bannerDialog.hidePanel();
                return true;
            } else if (backgroundDialog != null && backgroundDialog.isPanelShowing()) {
                backgroundDialog.hidePanel();
                return true;
            } else if (micView != null && micView.isPanelShowing()) {
                micView.hidePanel();
                return true;
            } else if (inputDialog != null && inputDialog.isPanelShowing()) {
                inputDialog.hidePanel();
                return true;
            } else if (micAdapter != null && micAdapter.isPanelShowing()) {
                micAdapter.hidePanel();
                return true;
            } else if (giftPanel != null && giftPanel.isPanelShowing()) {
                giftPanel.hidePanel();
                return true;
            } else if (chatHelper != null && chatHelper.isPanelShowing()) {
                chatHelper.hidePanel();
                return true;
            } else if (loversRoomTimeLoader != null && loversRoomTimeLoader.isPanelShowing()) {
                loversRoomTimeLoader.hidePanel();
                return true;
            } else if (loversRoomDialog != null && loversRoomDialog.isPanelShowing()) {
                loversRoomDialog.hidePanel();
                return true;
            } else if (animalDialog != null && animalDialog.isShowing()) {
                animalDialog.dismiss();
                return true;
            } else if (rankDialog != null && rankDialog.isShowing()) {
                rankDialog.dismiss();
                return true;
            } else if (gashaponWebRef != null && gashaponWebRef.get() != null && gashaponWebRef.get().getVisibility() == View.VISIBLE) {
                gashaponWebRef.get().setVisibility(View.GONE);
                if (livingRoomRootView != null) livingRoomRootView.removeView(gashaponWebRef.get());
                LiveRoomStatusTracker.setGashaponShowing(false);
                showWelcomeTip();
                return true;
            } else if (buvMsgDetail.getVisibility() == View.VISIBLE) { // 房间内公屏的收起来
                buvMsgDetail.hide();
                return true;
            } else if (buvMsgList.getVisibility() == View.VISIBLE) { // 房间内公屏的收起来
                buvMsgList.hide();
                return true;
            }
            showShareWindow();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears the room's cached messages, resets the RTC engine, posts 100 on RxBus and unregisters
     * the presenter's events. It also clears shared room state and marks this user's type 2 open
     * rooms invalid. Errors are caught, so finish always runs.
     */
    @Override
    public void onExitRoom() {
        try {
            ImManager.getInstance().clearRoomMessages(roomData.getRoomId());
            RtcAudioEngine.reset();
            RxBus.getDefault().send(100);
            ((AbstractLiveRoomPresenter) presenter).unregisterEventHandler();
            RoomCleanup.clear();
            invalidateOpenRooms();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
        // A CP room remembered by onCpInvite is entered right after the exit.
        if (StringUtils.isNotEmpty(cpRoomId)) {
            ((AbstractLiveRoomPresenter) presenter).enterRoomByPassword(cpRoomId, "", false);
        }
    }


    /**
     * Marks each stored open room of type 2 for this user as invalid ("1"). Each update subscribes
     * on the io scheduler.
     */
    public void invalidateOpenRooms() {
        toObservable("").map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                List<OpenRoomEntity> records = OpenRoomDao.getInstance().queryByUserId(UserSession.getUserId());
                if (records != null) {
                    for (OpenRoomEntity item : records) {
                        if (item.getRoomType() == 2) {
                            item.setInvalid("1");
                            OpenRoomDao.getInstance().update(item).subscribeOn(Schedulers.io()).subscribe();
                        }
                    }
                }
                return "";
            }
        }).compose(RxSchedulers.ioMain()).subscribe();
    }

    /**
     * 送礼回调
     *
     * @param giftSendInfo 送礼数据
     */

    @Override
    public void onGiftEvent(GiftMessage giftSendInfo) {
        // Broadcast info resumes the banner player that onGiftBroadcast paused. Entry info plays
        // the attached show, or for the sender plays their own.
        if (giftSendInfo != null) {
            //守护提示
            if (giftSendInfo.getBroadcastInfo() != null) {
                if (specialGiftPanel == null) {
                    specialGiftPanel = new BroadcastPlayer(getActivityContext());
                    specialGiftPanel.setCallback(this::openRoom);
                }
                specialGiftPanel.setPaused(false);
            }
            //CP信息
            if (giftSendInfo.getEnterInfo() != null) {
                if (giftSendInfo.getEnterShowModel() != null) {
                    showEnterShow(giftSendInfo.getEnterShowModel());
                } else if (giftSendInfo.getSenderId().equals(currentUserId2)) {
                    showSelfEnterShow();
                }
            }
        }

    }

    /**
     * Builds the current user's show from the guard data saved for this creator, the car id and
     * the anchor card type.
     */
    private void showSelfEnterShow() {
        String creatorId = roomData.getCreateId();
        String userId = UserSession.getUserId();
        EnterShowModel enterShowModel = new EnterShowModel();
        enterShowModel.setGuardian(AppSettings.getGuardian(creatorId, userId));
        enterShowModel.setCarId(AppSettings.getCarId());
        enterShowModel.setGuardianLv(AppSettings.getGuardianLevel(creatorId, userId));
        enterShowModel.setGuardianName(roomData.getGuardName());
        enterShowModel.setCardType(roomData.getAnchorCardType());
        enterShowModel.setUserBase(UserInfoModel.getUserBase());
        showEnterShow(enterShowModel);
    }


    /**
     * Clears the tracker's panel flag and may show the welcome.
     */
    public void onPanelDismissed() {
        LiveRoomStatusTracker.setPanelShowing(false);
        showWelcomeTip();
    }
    private LinearLayout bottomActionBar;
    protected ImageView actionIcon;
    protected String roomOwnerId;
    private ConversationDialog smashEggDialog;
    protected Boolean isFollowed = false;


    /**
     * Reports analytics; a failure there is printed and the gift line still goes out.
     */
    @Override
    public void onGiftSend(GiftMessage info) {
        if (info != null) {
            try {
                Map<String, String> data = new HashMap<>();
                data.put("key1", "1");
                Analytics.onEvent("0005", "0005-0005", data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendGiftMessage(info);
        }
    }

    /**
     * Ends the room from the exit panel, ignored when no presenter exists.
     */
    @Override
    public void onExitRequest() {
        if (presenter == null) {
            return;
        }
        RxBus.getDefault().send(100);
        RtcAudioEngine.getInstance().setExiting(true);
        // finish() below also releases the presenter. Dropping its pushes, clearing keep-in-room
        // and exiting the room must all happen before that call.
        if (presenter != null) {
            ((AbstractLiveRoomPresenter) presenter).unregisterEventHandler();
            ((AbstractLiveRoomPresenter) presenter).setKeepInRoom(false);
            ((AbstractLiveRoomPresenter) presenter).exitRoom();
        }
        RtcAudioEngine.getInstance().setInChannel(false);
        finish();
    }

    /**
     * Type 2 rooms ask first, because closing also removes the other party; other rooms exit at
     * once.
     */
    @Override
    public void onExitClick() {
        if (presenter == null) {
            return;
        }
        if (roomData.getRoomType() == 2) {
            AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(getContext());
            builder.setMessage("若关闭房间，则当前失效对方也将移除房间哦~");
            builder.setPositiveButton("好的", new AlertDialogBuilder.ConfirmListener() {
                @Override
                public void onClick(View view) {
                    ((AbstractLiveRoomPresenter) presenter).exitRoom();
                }
            });
            builder.setNegativeButton("取消", (AlertDialogBuilder.CancelListener) null);
            builder.show();
        } else {

            ((AbstractLiveRoomPresenter) presenter).exitRoom();
        }
    }


    /**
     * 当前用户在麦上、是房间创建者或管理员时返回 true
     */
    private boolean canManageMic() {
        // Seats are checked first, so a seated ordinary visitor gets true.
        int count = getMicController().getCount();
        for (int i = 0; i < count; i++) {
            if (UserSession.getUserId().equals(getMicController().getSeat(i).getBase().getUserId())) {
                return true;
            }
        }
        if (UserSession.getUserId().equals(roomData.getCreateId())) {
            return true;
        }
        if (isManagerJob()) {
            return true;
        }
        return false;
    }

    private boolean isFollowButtonHidden() {
        return followButton.getVisibility() == View.GONE;
    }

    /**
     * Re-shows the big-emoji popup with the current seat state when it is open.
     */
    public void refreshMicView() {

        if (giftPanel != null && giftPanel.isPanelShowing()) {
            giftPanel.showPanel(isMicLayoutEmpty());
        }

    }

    /**
     * A drawable that is already destroyed is not set; errors are printed.
     */
    @Override
    public void showWebpAnimation(WebpSequenceDrawable webpSequenceDrawable) {
        try {
            if (webpSequenceDrawable.isDestroyed()) {
                return;
            }
            Logger.e("---------------------------->setBackgroundInputStream");
            googleSequenceImage.setImageDrawable(webpSequenceDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads room info when the screen is opened again with a new intent.
     */
    @Override
    public void onNewIntent(Intent paramIntent) {
        super.onNewIntent(paramIntent);
        if (presenter != null) {
            ((AbstractLiveRoomPresenter) presenter).refreshRoomInfo();
        }
    }


    /**
     * Job ids up to 3 count as manager: 3 is a manager and 4 is not.
     */
    protected boolean isManagerJob() {
        return roomData.getJobId() <= 3;
    }


    public void openRoomManager() {
        RoomManagerActivity.start(this, roomData.getRoomId());
    }

    /**
     * The owner, or a seated manager, sends operation 19 with no user. A queued user sends 19 for
     * themself, and others apply with operation 1.
     */
    @Override
    public void onInviteToMic() {
        int micNum = getMicController().findSeatIndex(currentUserId2);
        if (isRoomOwner() || (micNum != -1 && isManagerJob())) {
            //主播或在麦上的管理员，发送默认上麦请求
            ((AbstractLiveRoomPresenter) presenter).operateMic(19, "", 0, "");
            return;
        }

        UserBaseVo vo = new UserBaseVo();
        vo.setUserId(currentUserId2);
        if (roomData.getMicQues().contains(vo)) {
            ((AbstractLiveRoomPresenter) presenter).operateMic(19, currentUserId2, 0, "");
        } else {
            Analytics.reportMicApply("4");
            ((AbstractLiveRoomPresenter) presenter).operateMic(1, currentUserId2, 0, "");
        }
    }

    /**
     * Sends operation 19 for the chosen guest.
     */
    @Override
    public void onUserMicUp(UserBaseVo vo) {
        //请求嘉宾上麦,发送默认cmd
        ((AbstractLiveRoomPresenter) presenter).operateMic(19, vo.getUserId(), 0, "");
    }

    /**
     * Mode 0 sends an invite (operation 20). Other modes put the user on the first empty, unlocked
     * seat for which isIndexValid(index, sex) is false, one-based. No such seat shows a toast.
     */
    @Override
    public void onUserInviteMic(UserBaseVo vo) {
        if (vo == null) {
            return;
        }
        if (roomData.getRoomMode() == 0) {
            ((AbstractLiveRoomPresenter) presenter).operateMic(20, vo.getUserId(), 0, "");
        } else {
            int pos = -1;
            int count = getMicController().getCount();
            for (int i = 0; i < count; i++) {
                if (!getMicController().getSeat(i).isLock() && !isIndexValid(i, vo.getSex()) && StringUtils.isEmpty(getMicController().getSeat(i).getBase().getUserId())) {
                    pos = i + 1;
                    break;
                }
            }
            if (pos == -1) {
                ToastUtil.show(R.string.txt_no_mic);
                return;
            }
            Analytics.reportMicApply("4");
            ((AbstractLiveRoomPresenter) presenter).operateMic(1, vo.getUserId(), pos, "");
        }
    }

    @Override
    public void onRoomModeChanged(int roomMode) {
        //更新房间模式
        ((AbstractLiveRoomPresenter) presenter).updateRoomPassword("roomMode", String.valueOf(roomMode));
    }

    /**
     * Picks a random queued user. A user who already holds a seat is skipped without a retry. The
     * seat search is the same as in onUserInviteMic, and type 6 rooms show a different no-seat
     * toast.
     */
    @Override
    public void inviteFromQueue() {
        if (roomData.getMicQues() == null || roomData.getMicQues().size() <= 0) {
            ToastUtil.show(R.string.txt_no_mic_ques);
            return;
        }

        // nextInt(size) gives an index from 0 to size-1, so the pick always falls inside the
        // queue.
        int userPosition = new Random().nextInt(roomData.getMicQues().size());
        UserBaseVo vo = roomData.getMicQues().get(userPosition);
        if (vo == null) {
            return;
        }
        //随机抱人上麦不会抱已经上麦的人上去
        if (getMicController().findSeatIndex(vo.getUserId()) != -1) {
            return;
        }

        int pos = -1;
        int count = getMicController().getCount();
        for (int i = 0; i < count; i++) {
            if (!getMicController().getSeat(i).isLock() && !isIndexValid(i, vo.getSex()) && StringUtils.isEmpty(getMicController().getSeat(i).getBase().getUserId())) {
                pos = i + 1;
                break;
            }
        }
        if (pos == -1 && roomData.getType() != 6) {
            ToastUtil.show(R.string.txt_no_mic);
            return;
        } else if (pos == -1 && roomData.getType() == 6) {
            ToastUtil.show(R.string.txt_no_empty_mic);
            return;
        }
        ((AbstractLiveRoomPresenter) presenter).operateMic(1, vo.getUserId(), pos, "");
    }

    /**
     * Counts above 99 show "99+". With no count, the dot shows only when isHasUnReadNum is set.
     */
    @Override
    public void onUnreadCount(final long unReadCount, boolean isHasUnReadNum) {
        if (nameView == null) {
            return;
        }
            if (unReadCount > 0) {
                nameView.setVisibility(View.VISIBLE);
                subtitleView.setVisibility(View.GONE);
                if (unReadCount > 99) {
                    nameView.setText("99+");
                } else {
                    nameView.setText(String.valueOf(unReadCount));
                }
            } else {
                if (isHasUnReadNum) {
                    subtitleView.setVisibility(View.VISIBLE);
                } else {
                    subtitleView.setVisibility(View.GONE);
                }
                nameView.setVisibility(View.GONE);
            }
    }

    @Override
    public void onGuardDismissed() {
        // One dialog instance is reused. The listener is replaced on every call; the recharge is
        // made out for the room's creator.
        if (guardRechargeDialog == null) {
            guardRechargeDialog = RoomGuardRechargeDialogFragment.newInstance();
        }
        guardRechargeDialog.setPayListener(new RoomGuardRechargeDialogFragment.PayListener() {
            @Override
            public void onPayChosen(int payWay, Recharge reCharge) {
                if (roomData == null) return;
                startRecharge(payWay, reCharge, roomData.getCreateId());
            }
        });
        guardRechargeDialog.show(getSupportFragmentManager(), "room_guard_recharge_dialog_fragment");
    }

    /**
     * This base opens only the user's own page; taps on anyone else do nothing here.
     */
    @Override
    public void onUserClick(String userId, boolean hasMic) {
        if (userId.equals(UserSession.getUserId())) {
            UserInfoActivity.start(getContext(), userId, 2);
        }
    }

    @Override
    public void onRecipientInfoClick(String userId) {
        UserInfoActivity.start(getActivityContext(), userId, 2);
    }

    public void onAnimalsClick() {
        showAnimalDialog();
    }


    /**
     * url is kept in roomOwnerId and becomes the smash-egg page's address. An empty image shows
     * the default icon.
     */
    public void showRoomBanner(String url, String image) {
        roomOwnerId = url;
        gameImage.setVisibility(View.VISIBLE);
        if (StringUtils.isNotEmpty(image)) {
            GlideManager.loader(getContext(), gameImage, image);
        } else {
            gameImage.setImageResource(R.mipmap.icon_luobo_banner);
        }
    }

    /**
     * Built once, from roomOwnerId when set or else the default smash-egg page. Each open shows
     * and reloads it, and while it shows the game icon hides.
     */
    private void showSmashEggDialog() {
        if (smashEggDialog == null) {
            if (StringUtils.isNotEmpty(roomOwnerId)) {
                smashEggDialog = ConversationDialog.create(getContext(), roomOwnerId, roomData.getRoomId(), roomData.getType(), new ConversationDialog.ConversationDialogListener() {
                    @Override
                    public void setVisible(int status) {
                        smashEggDialog.dismiss();
                    }
                });
            } else {
                String url = UrlUtils.getH5Url("/h5activity/smashEgg");
                smashEggDialog = ConversationDialog.create(getContext(), url, roomData.getRoomId(), roomData.getType(), new ConversationDialog.ConversationDialogListener() {
                    @Override
                    public void setVisible(int status) {
                        smashEggDialog.dismiss();
                    }
                });
            }
            smashEggDialog.setOnDismissListener(di -> onSmashEggDismiss(di));
            smashEggDialog.setOnShowListener(di -> onSmashEggShow(di));
            smashEggDialog.dismiss();
        }
        if (smashEggDialog != null) {
            smashEggDialog.show();
            smashEggDialog.reload();
            LiveRoomStatusTracker.setSmashEggShowing(true);
        }
    }

    private void onSmashEggDismiss(DialogInterface di) {
        gameImage.setVisibility(View.VISIBLE);
        LiveRoomStatusTracker.setSmashEggShowing(false);
        showWelcomeTip();
    }

    private void onSmashEggShow(DialogInterface di) {
        gameImage.setVisibility(View.GONE);
    }

    /**
     * Forwards the broadcast to each H5 page that exists.
     */
    @Override
    public void broadcastToJs(int jobId, com.google.protobuf.Message broadcastData) {
        if (smashEggDialog != null) {
            smashEggDialog.onBroadcast(jobId, broadcastData);
        }
        if (animalDialog != null) {
            animalDialog.onBroadcast(jobId, broadcastData);
        }
        if (rankDialog != null) {
            rankDialog.onBroadcast(jobId, broadcastData);
        }
    }

    /**
     * Built once with the first URL. Later calls reuse it whatever url they pass.
     */
    private void showRankDialog(String url) {
        if (rankDialog == null) {
            rankDialog = ConversationDialog.create(getContext(), url, roomData.getRoomId(), roomData.getRoomType(), i -> dismissRankDialog(i));
        }
        rankDialog.show();
    }

    private void dismissRankDialog(int status) {
        if (rankDialog != null) {
            rankDialog.dismiss();
        }
    }

    /**
     * Built once with the animal page; its own close callback dismisses it.
     */
    private void showAnimalDialog() {
        if (animalDialog == null) {
            String url = UrlUtils.getH5Url("/h5activity/mythicalAnimals");
            animalDialog = ConversationDialog.create(getContext(), url, roomData.getRoomId(), roomData.getRoomType(), new ConversationDialog.ConversationDialogListener() {
                @Override
                public void setVisible(int status) {
                    if (animalDialog != null) {
                        animalDialog.dismiss();
                    }
                }
            });
        }
        animalDialog.show();
    }


    /**
     * Only the first call per activity does anything. The view is held weakly, and
     * livingRoomRootView holds it strongly once added. Its hide callback clears the tracker flag
     * and may show the welcome.
     */
    protected void showGashaponView() {
        if (gashaponShown || livingRoomRootView == null) {
            return;
        }
        gashaponShown = true;

        if (gashaponWebRef == null || gashaponWebRef.get() == null) {
            GashaponWebView bannerImage = new GashaponWebView(BaseLiveRoomActivity.this,
                    roomData.getRoomId(), new GashaponWebView.OnHideListener() {
                @Override
                public void onVisibilityChanged(int status) {
                    if (gashaponWebRef == null || gashaponWebRef.get() == null) {
                        return;
                    }
                    LiveRoomStatusTracker.setGashaponShowing(false);
                    showWelcomeTip();
                }
            });
            gashaponWebRef = new WeakReference<>(bannerImage);
            livingRoomRootView.addView(gashaponWebRef.get());
        }
        gashaponWebRef.get().setVisibility(View.VISIBLE);
        LiveRoomStatusTracker.setGashaponShowing(true);
    }


    /**
     * 麦克局部开关
     */

    private void setVoiceEnabled(boolean enabled) {
        RtcAudioEngine.getInstance().setRecordingEnabled(enabled);
    }

    /**
     * super.finish runs first, then the presenter is destroyed, so presenter calls meant for
     * before the exit must come before finish.
     */
    @Override
    public void finish() {
        super.finish();
        if (presenter != null) {
            ((AbstractLiveRoomPresenter) presenter).onDestroy();
        }
    }

    /**
     * 设置drawer滑动的内容页面
     */

    private void initSlideFragments() {
        // Creates the drawer fragments once and attaches them with commitAllowingStateLoss, which
        // does not throw when state was already saved. In halls the left page gets the room owner,
        // otherwise the creator.
        if (leftFragment == null) {
            if (roomData.getType() == 6) {
                belongViewId = R.id.belong_video_room;
            } else {
                belongViewId = R.id.belong_voice_room;
            }
            leftFragment = LiveRoomLeftFragment.newInstance(
                    roomData.getRoomId(),
                    (RoomUtils.isMainMicRoom(roomData.getRoomId())) ? roomData.getRoomOwnerId() : roomData.getCreateId());
        }
        leftFragment.setRoomStateListener((RoomStateListener) this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.left_slide, leftFragment);
        transaction.commitAllowingStateLoss();

        if (rightFragment == null) {
            rightFragment = LiveRoomRankFragment.newInstance(currentUserId2, roomData.getRoomId());
        }
        rightFragment.setRoomStateListener((RoomStateListener) this);
        FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
        transaction2.replace(R.id.right_slide, rightFragment);
        transaction2.commitAllowingStateLoss();

        // Opening a drawer refreshes its page and marks it open. Closing clears the mark and may
        // show the welcome.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                switch (drawerView.getId()) {
                    case R.id.drawer_left_view:
                        LiveRoomStatusTracker.setLeftDrawerOpen(true);
                        if (leftFragment != null) {
                            leftFragment.updateData(
                                    roomData.getRoomId(),
                                    (RoomUtils.isMainMicRoom(roomData.getRoomId())) ? roomData.getRoomOwnerId() : roomData.getCreateId(),
                                    getMicController().findSeat(currentUserId2) != null,
                                    roomData.getJobId()
                            );
                        }
                        break;
                    case R.id.drawer_right_view:
                        LiveRoomStatusTracker.setRightDrawerOpen(true);
                        if (rightFragment != null) {
                            rightFragment.refresh();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                switch (drawerView.getId()) {
                    case R.id.drawer_left_view:
                        LiveRoomStatusTracker.setLeftDrawerOpen(false);
                        showWelcomeTip();
                        break;
                    case R.id.drawer_right_view:
                        LiveRoomStatusTracker.setRightDrawerOpen(false);
                        showWelcomeTip();
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }


    @Override
    public void onGuardClosed() {
        closeDrawersAndJoin();
    }

    /**
     * Closing the drawers also opens the gift dialog for the room's creator.
     */
    public void closeDrawersAndJoin() {
        drawerLayout.closeDrawers();
        showGiftDialog(roomData.getCreateId(), false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent result) {
        Logger.e("result:" + result.toString());
        // Code 1 means success. Only a successful payment reloads the recharge banners and closes
        // the lover dialog, but the recharge dialog receives every code.
        if (result.getResultCode() == 1) {
            // Makes each later onResume run checkBindPhoneForCharge.
            isMuted = true;
            ((AbstractLiveRoomPresenter) presenter).loadSmallBanners();
        }
        //通知守护弹窗刷新充值状态
        if (guardRechargeDialog != null) {
            guardRechargeDialog.setPayType(result.getResultCode());
        }
        //支付成功时关闭弹窗
        if (loverRoomDialog != null && result.getResultCode() == 1) {
            loverRoomDialog.dismiss();
            Analytics.reportPaySuccess("1");
        }
    }

    /**
     * Stores the loaded state in isFollowed.
     */
    @Override
    public void onBlockStateLoaded(Boolean state) {
        isFollowed = state;
    }

    /**
     * The speaker button shows when the state is true, for the owner or a seated user, and hides
     * otherwise.
     */
    @Override
    public void onPermissionChecked(boolean state) {
        if (closeSpeakerIcon == null) return;
        isMinimized = state;
        if (isRoomOwner()) {
            if (isMinimized) {
                closeSpeakerIcon.setVisibility(View.VISIBLE);
            } else {
                closeSpeakerIcon.setVisibility(View.GONE);
            }
        } else {
            if (getMicController().findSeatIndex(UserSession.getUserId()) != -1) {
                if (isMinimized) {
                    closeSpeakerIcon.setVisibility(View.VISIBLE);
                } else {
                    closeSpeakerIcon.setVisibility(View.GONE);
                }
            } else {
                closeSpeakerIcon.setVisibility(View.GONE);
            }
        }
    }
    protected RelativeLayout createRoomLayout;
    private TextView acceptAdIcon;
    protected Boolean stateFlag = false;


    /**
     * isBySelf is -1 for the current user, 0 for the creator's seat, or a one-based seat. Null
     * balls fall back to the stored ones. Type 1 calls the balls (show), 2 reveals them (animate)
     * and 3 gives them away (clear), and the matching text goes out over IM. The owner ignores
     * notices about the creator's seat, and seat notices about oneself are skipped.
     */
    @Override
    public void onDataListUpdated(List<Integer> dragonBalls, int type, int isBySelf) {
        Logger.e("-------------------" + dragonBalls + "=================action->" + type + "--------->" + isBySelf);
        if (dragonBalls == null) {
            if (isRoomOwner()) {
                dragonBalls = roomData.getDragonBalls();
            } else {
                MicInfoEntity micInfoEntity = getMicController().findSeat(currentUserId2);
                if (micInfoEntity != null) {
                    dragonBalls = micInfoEntity.getDragonBalls();
                }
            }
        }
        boolean isSelf = false;
        String nickName;
        int sex;

        // For oneself the position is 0 as owner, or the seat index plus one; seat index 2 gives
        // 3.
        int position = isBySelf;
        if (isBySelf == -1) {
            isSelf = true;
            sex = AppSettings.getSex();
            nickName = GuardUtil.getNickName();
            if (isRoomOwner()) {
                position = 0;
            } else {
                position = getMicController().findSeatIndex(currentUserId2) + 1;
            }
        } else if (isBySelf == 0) {
            if (isRoomOwner()) {
                return;
            }
            nickName = StringUtils.formatNickName(roomData.getNickName());
            sex = roomData.getSex();
        } else {
            MicInfoEntity micInfoEntity = getMicController().getSeat(isBySelf - 1);
            if (micInfoEntity == null) {
                return;
            }
            // the current user's own seat is skipped
            if (StringUtils.isNotEmpty(micInfoEntity.getBase().getUserId())) {
                if (currentUserId2.equals(micInfoEntity.getBase().getUserId())) {
                    return;
                }
            }
            nickName = StringUtils.formatNickName(micInfoEntity.getBase().getNickName());
            sex = micInfoEntity.getBase().getSex();
        }


        if (dragonBalls == null) {
            clearDragonBalls(position);
            return;
        }
        if (nickName != null) {
            nickName = TextUtils.htmlEncode(nickName);
        }
        // Here sex 1 is lilac and anything else pink.
        if (sex == 1) {
            nickName = "<font color=#B7B2FF>" + nickName + "</font>";
        } else {
            nickName = "<font color=#FF8AA7>" + nickName + "</font>";
        }

        String sendMessageText = "";
        if (type == 3) {
            if (isSelf) {
                sendMessageText = getString(R.string.txt_to_ball_give, "我");
            } else {
                sendMessageText = getString(R.string.txt_to_ball_give, nickName);
            }
            clearDragonBalls(position);
        } else if (type == 2) {
            playDragonBallAnimation(position, dragonBalls);
            if (isSelf) {
                // Each of the three ball ids becomes an image tag, so the list needs at least
                // three entries.
                sendMessageText = getString(R.string.txt_to_ball_show, "我", "<br/> <img src='"
                        + CardTypeUtil.getDragonBallImageUrl(dragonBalls.get(0)) + "'>  <img src='"
                        + CardTypeUtil.getDragonBallImageUrl(dragonBalls.get(1)) + "'>  <img src='"
                        + CardTypeUtil.getDragonBallImageUrl(dragonBalls.get(2)) + "'>  ");
            } else {
                sendMessageText = getString(R.string.txt_to_ball_show, nickName, "<br/> <img src='"
                        + CardTypeUtil.getDragonBallImageUrl(dragonBalls.get(0)) + "'>  <img src='"
                        + CardTypeUtil.getDragonBallImageUrl(dragonBalls.get(1)) + "'>  <img src='"
                        + CardTypeUtil.getDragonBallImageUrl(dragonBalls.get(2)) + "'>  ");
            }
        } else if (type == 1) {
            if (isSelf) {
                showDragonBalls(position, dragonBalls, true);
                sendMessageText = getString(R.string.txt_to_ball_call, "我");
            } else {
                showDragonBalls(position, dragonBalls, false);
                sendMessageText = getString(R.string.txt_to_ball_call, nickName);
            }
        }

        if (StringUtils.isNotEmpty(sendMessageText)) {
            sendTextMessage(sendMessageText);
        }
    }

    // 显示龙珠
    private void showDragonBalls(int mic, List<Integer> dragonBalls, boolean isSelf) {
        showDragonBallsWithFlag(mic, dragonBalls, true, isSelf);
    }

    // 显示龙珠
    private void showDragonBallsWithFlag(int mic, List<Integer> dragonBalls, boolean isAnim, boolean isSelf) {
        // mic 0 is the creator's seat area: the balls are stored on roomData and drawn over
        // createRoomLayout's flash view. Other values animate that seat in the adapter.
        Logger.e("-------------------" + dragonBalls + "=================position->" + mic);
        if (mic == 0) {
            roomData.setDragonBalls(dragonBalls);
            if (dragonBallAnimator == null) {
                dragonBallAnimator = new BallAnimationHelper(getActivityContext());
            }
            RCTFlashTextureView rctFlashTextureView = (RCTFlashTextureView) createRoomLayout.findViewById(R.id.rct_flash_texture);
            dragonBallAnimator.showBall(createRoomLayout, rctFlashTextureView, dragonBalls, isAnim, isSelf);
        } else {
            getMicController().playHatAnimation(mic, dragonBalls, isSelf);
        }
    }

    // 抽球完
    private void playDragonBallAnimation(int mic, List<Integer> dragonBalls) {
        // Same split as showDragonBallsWithFlag: the creator's area resets its balls, and a seat
        // plays its animation.
        if (mic == 0) {
            if (dragonBallAnimator == null) {
                dragonBallAnimator = new BallAnimationHelper(getActivityContext());
            }
            RCTFlashTextureView rctFlashTextureView = (RCTFlashTextureView) createRoomLayout.findViewById(R.id.rct_flash_texture);
            dragonBallAnimator.resetBall(createRoomLayout, rctFlashTextureView, dragonBalls);
        } else {
            getMicController().playAnimation(mic, dragonBalls);
        }
    }


    // 清理龙珠
    private void clearDragonBalls(int mic) {
        // Clearing the creator's area also drops the stored balls.
        if (mic == 0) {
            roomData.setDragonBalls(null);

            if (dragonBallAnimator == null) {
                dragonBallAnimator = new BallAnimationHelper(getActivityContext());
            }
            RCTFlashTextureView rctFlashTextureView = (RCTFlashTextureView) createRoomLayout.findViewById(R.id.rct_flash_texture);
            dragonBallAnimator.removeBall(createRoomLayout, rctFlashTextureView);
        } else {
            getMicController().stopAnimation(mic);
        }
    }

    /**
     * Clears the hat buff of the given user's seat.
     */
    @Override
    public void onHatRelay(UserBaseVo micUser) {
        getMicController().clearHatBuff(micUser.getUserId());
    }

    /**
     * Stores the hat for the current user: the grab hat as user 1, the CP hat as user 2. When user
     * 2 is the creator, the CP hat shows on the creator's icon. Seat buffs update, with the flag
     * false when value is 2. Values 0 (grabbed) and 1 (upgraded) also show the animation and two
     * lines.
     */
    @Override
    public void onHatGrabbed(UserBaseVo ub1, UserBaseVo ub2, GrabHatConfig grabHatConfig, GrabHatConfig cpHat, int value, String text) {
        String userId1 = "", userId2 = "", nickName1 = "", nickName2 = "";
        if (ub1 != null) {
            userId1 = ub1.getUserId();
            nickName1 = ub1.getNickName();
        }
        if (ub2 != null) {
            userId2 = ub2.getUserId();
            nickName2 = ub2.getNickName();
        }
        if (userId1.equals(currentUserId2)) {
            roomData.setHatId(grabHatConfig.getHatId());
        }
        if (userId2.equals(currentUserId2)) {
            roomData.setHatId(cpHat.getHatId());
        }
        if (userId2.equals(roomData.getCreateId())) {// 如果是房主，则更新抓到帽子
            updateGrabHatIcon(false, cpHat.getHatId());
        }
        getMicController().updateHatBuff(userId1, userId2, grabHatConfig, cpHat, value != 2);


        String allnickName = "";
        // Any other value adds no text, so no animation or lines appear.
        if (value == 0) {
            allnickName = "恭喜 " + StringUtils.formatNickName(nickName1) + " 和 " + StringUtils.formatNickName(nickName2) + " 抢到了" + grabHatConfig.getLevelId() + "级" + grabHatConfig.getName() + "," + text;
        } else if (value == 1) {
            allnickName = "恭喜 " + StringUtils.formatNickName(nickName1) + " 和 " + StringUtils.formatNickName(nickName2) + " 升级为" + grabHatConfig.getLevelId() + "级" + grabHatConfig.getName() + "," + text;
        }

        if (StringUtils.isNotEmpty(allnickName)) {
            GrabHatAnimator grabHatDialog = new GrabHatAnimator(getActivityContext(), rlPublic);
            grabHatDialog.setHatInfo(ub1, ub2, grabHatConfig, value, true);
            grabHatDialog.show();

            SendMessageEntity sendMessageEntity = new SendMessageEntity(13);
            sendMessageEntity.setUserBaseVo1(ub1);
            sendMessageEntity.setUserBaseVo2(ub2);
            sendMessageEntity.setGrabHat(grabHatConfig);
            sendMessageEntity.setCpGrabHat(cpHat);
            sendMessageEntity.setHatBuff(true);
            showLocalMessage(sendMessageEntity);

            showLocalMessage(((AbstractLiveRoomPresenter) presenter).createMessageEntity(3, allnickName));
        }

    }

    /**
     * 房主抓帽子
     *
     * @param hasAllastHat 为 true 时移除帽子图标
     * @param hatId        哪个帽子
     */
    private void updateGrabHatIcon(boolean hasAllastHat, String hatId) {
        // Removing clears the anchor hat and removes iv_grab. Otherwise a 32 dp iv_grab is added
        // once, at the right of the creator layout, and the hat's WebP is loaded into it.
        if (StringUtils.isEmpty(hatId) || hasAllastHat) {
            roomData.setAnchorHatId(null);
            ImageView imageView = (ImageView) createRoomLayout.findViewById(R.id.iv_grab);
            if (imageView != null) {
                createRoomLayout.removeView(imageView);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(32.0F), DensityUtils.dp2px(32.0F));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = DensityUtils.dp2px(3.0F);
            ImageView imageView = (ImageView) createRoomLayout.findViewById(R.id.iv_grab);
            if (StringUtils.isNotEmpty(hatId)) {
                roomData.setAnchorHatId(hatId);
                String url = ImageUrls.hatUrl(hatId, 3);

                if (imageView == null) {
                    imageView = new ImageView(getActivityContext());
                    imageView.setId(R.id.iv_grab);
                    imageView.setLayoutParams(layoutParams);
                    createRoomLayout.addView(imageView);
                }
                GlideManager.loaderWebp(getActivityContext(), imageView, url);
            } else {
                if (imageView != null) {
                    imageView.setImageDrawable(null);
                    createRoomLayout.removeView(imageView);
                }
            }
        }

    }


    /**
     * A creator who lost the hat loses the icon. The current user's stored hat clears when they
     * are the winner or the loser, and both seats are cleared in the adapter.
     */
    @Override
    public void onHatTop(UserBaseVo winner, UserBaseVo loser) {
        if (loser != null) {
            if (roomData.getCreateId().equals(loser.getUserId())) {// 如果是房主，则摘除抓到帽子
                updateGrabHatIcon(true, null);
            }
        }

        if (winner != null) {
            if (currentUserId2.equals(winner.getUserId())) {
                roomData.setHatId(null);
            }
        }

        if (loser != null) {
            if (currentUserId2.equals(loser.getUserId())) {
                roomData.setHatId(null);
            }
        }

        getMicController().clearHat(winner == null ? "" : winner.getUserId(), loser == null ? "" : loser.getUserId());
    }


    /**
     * Config 44 opens the more panel. Config 39 restarts the 180 s countdown.
     */
    @Override
    public void showRoomOptions(PublicConfig publicConfig) {
        if (publicConfig.getId() == 44) {
            showRoomEnterDialog(publicConfig);
        } else if (publicConfig.getId() == 39) {
            if (presenter == null) {
                return;
            }
            countdownSeconds = 180L;
            ((AbstractLiveRoomPresenter) presenter).startCountDown(countdownSeconds);
        }
    }

    /**
     * 欢迎语
     */
    public void showWelcomeTip() {
        // Panels call this when they close. The room tips are sent only while the tracker reports
        // a welcome pending, and the welcome is marked shown first.
        if (LiveRoomStatusTracker.isWelcomePending()) {
            LiveRoomStatusTracker.setWelcomeShown(true);
            if (presenter != null) {
                ((AbstractLiveRoomPresenter) presenter).sendRoomTips();
            }
        }
    }

    /**
     * 送礼tips广播
     */
    public void showGiftTip(GiftTipInfo giftTipInfo) {
        // Reuses the dialog while its weak referent is alive and sets its listeners on each call.
        // Recharges, private messages, gift sends and room tips go through the presenter; without
        // a presenter they do nothing.
        if (bannerRef == null || bannerRef.get() == null) {
            bannerRef = new WeakReference<GiftTipDialog>(new GiftTipDialog(BaseLiveRoomActivity.this.getActivityContext()));
        }
        bannerRef.get().setGiftTipInfo(giftTipInfo);
        bannerRef.get().setRechargeListener(new RechargeDialog.RechargeListener() {
            @Override
            public void onPay(int payway, Recharge recharge) {
                BaseLiveRoomActivity.this.startRecharge(payway, recharge, "");
            }

            @Override
            public void onGradeClick(View v) {

            }
        });
        bannerRef.get().setGiftTipListener(new GiftTipDialog.GiftTipListener() {
            @Override
            public void onPrivateMessage(String msg, String targetUserId) {
                if (presenter == null) {
                    return;
                }
                ((AbstractLiveRoomPresenter) presenter).sendPrivateMessage(msg, targetUserId, true, 5);
            }

            @Override
            public void onGiftSend(GiftListEntity giftEntity, String targetUserId, int useHighEnergy) {
                if (presenter == null) {
                    return;
                }
                List<String> targetUserIds = new ArrayList<>();
                targetUserIds.add(targetUserId);
                ((AbstractLiveRoomPresenter) presenter).sendGiftToRoom(giftEntity, targetUserIds, 1, useHighEnergy, targetUserIds.size());
            }

            @Override
            public void onRoomTip(String tipContent, String targetUserId) {
                if (presenter == null) {
                    return;
                }
                ((AbstractLiveRoomPresenter) presenter).sendRoomTip(tipContent, targetUserId);
            }
        });
        bannerRef.get().show();
    }

    /**
     * Hooks for subclasses, both false here.
     */
    protected boolean isAutoMicEnabled() {
        return false;
    }


    protected boolean isGiftEnabled() {
        return false;
    }


    /**
     * Forwards to openRoomSheet with the user id and the one-based seat. applyForMic passes 0.
     */
    protected void sendMessageWithType(String messageText, int type) {
        openRoomSheet(messageText, type, "", null);
    }

    /**
     * Ignores empty ids and the current room. Otherwise it asks for confirmation on the top
     * activity and joins the room through the presenter.
     */
    @Override
    public void openRoom(String roomId) {
        if (StringUtils.isEmpty(roomId)) {
            return;
        }

        if (roomId.equals(roomData.getRoomId())) {
            ToastUtil.show("已是当前房间！");
            return;
        }
        AlertDialogBuilder.Builder commonDialogBuilder = new AlertDialogBuilder.Builder(ActivityStack.getInstance().getTopActivity());
        commonDialogBuilder.setMessage(R.string.tip_enter_room);
        commonDialogBuilder.setPositiveButton("确定", view -> joinRoomInternal(roomId, view));
        commonDialogBuilder.setNegativeButton("取消", null);
        commonDialogBuilder.show();
    }

    private void joinRoomInternal(String roomId, View view) {
        if (presenter != null) {
            ((AbstractLiveRoomPresenter) presenter).joinRoom(roomId, "", true);
        }
    }


    /**
     * Request 4 uploads the input dialog's photo, and request 188 uploads the first picked
     * picture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                if (inputDialog != null) {
                    inputDialog.reset();
                    String s = inputDialog.getImagePath();
                    ((AbstractLiveRoomPresenter) presenter).uploadImage(s);
                }
            } else if (requestCode == 188) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                if (inputDialog != null) {
                    inputDialog.reset();
                }
                if (localMedia.size() > 0) {
                    ((AbstractLiveRoomPresenter) presenter).uploadImage(localMedia.get(0).getPath());
                }
            }
        }
        // These two result codes end handling here, so neither the audience manager nor the
        // presenter sees them. Code 77 opens the gift dialog for the room's owner.
        if (resultCode == VerifyPayPasswordActivity.Companion.getResultCode()) {
            return;
        } else if (resultCode == 77) {
            showGiftDialog(getRoomOwnerId(), false);
            return;
        }
        if (audienceManager != null) {
            audienceManager.onActivityResult(requestCode, resultCode, data);
        }

        ((AbstractLiveRoomPresenter) presenter).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the exchange result text with a single confirm button.
     */
    public void showExchangeSuccess(String diamond) {
        ConfirmDialog dialog = new ConfirmDialog(getActivityContext());
        dialog.setSureButton("我知道了", null);
        dialog.setTitle("兑换成功");
        dialog.setMessage(diamond);
        dialog.create();
        dialog.show();
    }

    /**
     * Returns the creator id when it is set. Without one, an offline hall returns the room owner
     * id when that is set; every other case returns the empty creator id. A null roomData gives
     * "".
     */
    protected String getRoomOwnerId() {
        if (roomData == null) {
            return "";
        }
        if (StringUtils.isNotEmpty(roomData.getCreateId())) {
            return roomData.getCreateId();
        } else {
            if (RoomUtils.isMainMicRoom(roomData.getRoomId())) {
                if (roomData.isOfflineMode()) {
                    if (StringUtils.isNotEmpty(roomData.getRoomOwnerId())) {
                        return roomData.getRoomOwnerId();
                    } else {
                        return roomData.getCreateId();
                    }
                } else {
                    return roomData.getCreateId();
                }
            } else {
                return roomData.getCreateId();
            }
        }
    }


    /**
     * Empty hook, called after room data and queue changes.
     */
    private void clearInternalState() {

    }


    /**
     * Returns true in this base.
     */
    public boolean shouldInterceptBack() {
        return true;
    }


    /**
     * The callbacks from here on are empty in this base, and subclasses fill the ones they need.
     */
    public void onStateChanged(boolean micMode, String reason) {
    }

    @Override
    public void onAudioVolume(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int volume) {

    }

    public void onRoomResult(RoomResult.RoomStatus status) {
    }

    public void onRoomNotice(String notice) {
    }

    public void onRoomInfo(RoomResult.RoomInfo info) {
    }

    /**
     * Seat filter used by onUserInviteMic and inviteFromQueue, called with a seat index and the
     * user's sex. true excludes the seat.
     */
    protected abstract boolean isIndexValid(int index, int total);

    /**
     * Root layout that hosts the gift-animation panel.
     */
    protected abstract RelativeLayout getRootLayout();

    /**
     * Header view. bindHeaderViews binds it and initActivity adds it to flMic.
     */
    protected abstract View getContentView();

    protected abstract View getTopView();

    /**
     * Receives a user id, a one-based seat (0 for none) and flags. sendMessageWithType and the
     * hug-up actions call it.
     */
    protected abstract void openRoomSheet(String filter, int position, String mic, String micList);

    /**
     * Called with false when the creator is muted (action 11) and true when unmuted (action 12).
     */
    protected abstract void setInteractive(boolean interactive);

    /**
     * Seat adapter that most seat logic here reads. It must be ready before initActivity reaches
     * its seat steps.
     */
    public abstract MicSeatAdapter getMicController();

    /**
     * Called when another user puts the current user on a seat (action 1).
     */
    protected abstract void setupListeners();

    /**
     * Called from refreshMicPosition and on gender change, so the subclass can redraw its views.
     */
    protected abstract void refreshViews();

    /**
     * Runs first in initActivity, before roomData is parsed.
     */
    protected abstract void loadData();

    /**
     * Called from showMessages once the history or the welcome lines are in place.
     */
    protected abstract void onRoomReady();

    protected abstract void restoreState(Bundle savedInstanceState);

    /**
     * Runs after initData and before setupViews.
     */
    protected abstract void setupRoom();

    protected abstract int getLayoutResId();

    /**
     * Gets the header view and the bottom-bar view after both are bound.
     */
    protected abstract void setupViews(Bundle savedInstanceState, View decorView, View contentView);

    public void onRoomClosed() {

    }

    /**
     * Items of the more panel for the given config, which may be null.
     */
    public abstract List<RoomBottomMoreEntity> getMoreEntities(PublicConfig publicConfig);

    /**
     * Layout of the bottom bar, inflated by initActivity.
     */
    protected abstract int getMenuResId();

    /**
     * Screen points of the receiving seats for the gift effect. An empty list keeps the effect's
     * default target.
     */
    protected abstract List<PointF> getSeatPoints(AnchorProto.SendGiftsBroadcast giftMessage);

    public void onGiftSelected(String sendName, boolean isSelectAll, GiftListEntity item) {

    }

    public void onUsersUpdated(List<String> users, int micCount) {

    }

    public void onUsersChanged(List<String> users, int otherCount, boolean mute) {

    }


    @Override
    public void showAssetWebp(WebpSequenceDrawable drawable, int intensity) {

    }

    public void onBroadcastReceived(int type, com.google.protobuf.Message data) {

    }

    public void onCountUpdated(int onlineCount) {

    }

    public void onConnectionChanged(boolean connected) {

    }

    public void onNameChanged(String displayName) {

    }

    public void onRoomJoined() {

    }

    public void onSeatChanged(int seatIndex, int mask) {

    }

    public void onMicStateChanged(int seatIndex, boolean armed) {

    }


    public void onModeChanged(int mode) {

    }

    public void onMuteChanged(boolean muted) {

    }

    public void onRoomMessage(int code, String message) {

    }

    @Override
    public void onNetworkQuality(int seatIndex, int mask, int count) {
    }

    public void onTokenChanged(String token) {

    }

    /**
     * Base layout that holds the drawers, the background layers and the message list.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_base_live_room;
    }
}
