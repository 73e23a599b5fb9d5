/*
 * Base screen for a live voice room. On creation it parses the room JSON from the intent, inflates
 * the subclass's top and bottom layouts, joins the audio channel and the IM room group, and asks
 * the presenter to enter the room. After that, most changes arrive as RoomView and listener
 * callbacks: room data, seat lists, room-action broadcasts, gifts and user entries. These rewrite
 * roomData and redraw the seats, the bottom buttons and the public-screen message list. User taps
 * flow the other way, mostly as presenter.operateMic calls that carry an action code, a user id
 * and a one-based seat number. Subclasses supply the seat adapter, extra bottom-menu items, the
 * layout ids, the presenter and initViews.
 */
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
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.ActionMenuDialog;
import com.belrevel.surelive.CpInviteDialog;
import com.belrevel.surelive.ChatInputDialog;
import com.belrevel.surelive.DividedRatePicker;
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
import com.belrevel.surelive.RechargeDialog;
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
import com.youth.banner.listener.OnBannerListener;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.ViewGroup;
import com.shenqi.app.client.flash.component.RCTFlashTextureView;
import com.belrevel.common.widget.WebpImageView;
import com.belrevel.surelive.app.chat.model.Conversation;
import com.belrevel.surelive.ActionGuard;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.ContentControlManager;
import com.belrevel.surelive.BannerImageLoader;
import com.belrevel.surelive.NoticeSettingDialog;
import com.belrevel.surelive.PlayerManager;
import com.belrevel.surelive.NewUserGiftDialog;
import com.belrevel.surelive.ScreenshotDialog;
import com.belrevel.surelive.mvp.model.entity.H5Entity;
import com.belrevel.surelive.mvp.model.entity.room.IMicOpEntiry;
import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RecreationConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendSmallBanner;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.fragment.ConversationFragment;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;
import com.tencent.imsdk.TIMConversationType;
import com.belrevel.surelive.EventReporter;
import com.belrevel.surelive.GiftMessage;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.UserInfoFetcher;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;
import com.belrevel.surelive.mvp.ui.fragment.chat.ChatFragment;
import java.text.DecimalFormat;
import me.jessyan.autosize.utils.AutoSizeUtils;
import android.Manifest;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.BlackBroadcastProto;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.RoomUtils;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.BehaviorRules;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.enums.RoomActionEnum;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.ActionPopup;
import com.belrevel.surelive.mvp.model.entity.RoomBottomMoreEntity;
import com.belrevel.surelive.mvp.model.entity.SendUserEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.ui.activity.ImageActivity;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import android.graphics.PointF;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.mvp.model.entity.FlashModuleEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomDividedRateMode;
import com.belrevel.surelive.mvp.model.enums.FlashModuleType;
import io.agora.rtc.IRtcEngineEventHandler;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.KeyEvent;
import com.belrevel.common.pictureselector.PictureSelector;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.EventHelper;
import com.belrevel.surelive.InputDialog;
import com.belrevel.surelive.EventCode;
import com.belrevel.surelive.mvp.ui.activity.BindPhoneActivity;
import com.belrevel.surelive.mvp.ui.activity.MusicLibraryActivity;
import io.reactivex.schedulers.Schedulers;
import android.support.rastermill.FrameSequence;
import android.view.animation.DecelerateInterpolator;
import com.belrevel.surelive.AppInfo;
import com.belrevel.surelive.LevelIconUtil;
import com.belrevel.surelive.AnimatorUtil;
import com.belrevel.surelive.PasswordDialog;
import com.belrevel.surelive.InputPasswordDialog;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.presenter.MainPresenter;
import com.belrevel.surelive.mvp.ui.activity.MyWalletActivity;
import java.util.Locale;
import java.io.InputStream;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.belrevel.common.pictureselector.rxbus2.RxBus;
import com.belrevel.surelive.app.chat.model.Message;
import com.belrevel.surelive.app.chat.model.MessageFactory;
import com.belrevel.surelive.RoomCleanup;
import com.belrevel.surelive.SimpleObserver;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.OpenRoomDao;
import com.belrevel.surelive.BigEmojiDialog;
import com.belrevel.surelive.mvp.model.entity.OpenRoomEntity;
import com.belrevel.surelive.mvp.ui.activity.RoomManagerActivity;
import com.belrevel.surelive.mvp.ui.activity.ShareFriendActivity;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.PayResultEvent;
import com.belrevel.surelive.GrabHatAnimator;
import com.belrevel.surelive.mvp.model.entity.staticentity.GrabHatConfig;
import io.agora.rtc.RtcEngine;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * P is the presenter type that createPresenter returns and the presenter field holds. The class
 * implements many listener interfaces so that dialogs, panels, the seat adapter and the presenter
 * all call back into this one activity.
 */
public abstract class AbstractRoomActivity<P extends AbstractLiveRoomPresenter>
        extends BaseActivity
        implements View.OnClickListener,
                   AdapterView.OnItemClickListener,
                   RoomGuardDialogFragment.RoomGuardDialogListener, RoomStateListener,
                   ChatInputDialog.ChatInputListener, DividedRatePicker.RateSelectListener, NoticeSettingDialog.ChatListener,
                   BottomDialog.InfoDialogListener, GiftEvents.GiftListener, RoomBottomMoreView.BottomMoreListener, GiftPanelView.GiftPanelListener,
                   RoomContract.RoomView, LiveStateEvents.LiveStateListener, MicSeatAdapter.MicClickListener {

    /**
     * Starts at 4 and is overwritten in onRoomDataUpdated with roomData.getJobId() and in
     * updateManagerState. isManager and hasFewMics compare it with 3, and every BehaviorRules
     * check takes it as its second argument.
     */
    protected int micCount = 4;
    /**
     * Seconds used as the start of freeGiftRemainTime. onInitialize replaces it with the room's
     * own remaining time, and onGiftSent restarts the countdown at 3 * 60, which is the same 180.
     */
    private static final long DEFAULT_FREE_GIFT_TIME = 180L;
    /**
     * Game entry image. Tapping it opens the egg web view through initEggView, and showAssetWebp
     * plays looping webp drawables in it.
     */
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
    /**
     * Public-screen message list. It is fed by publicScreenAdapter and scrolled by
     * scrollMessagesToBottom.
     */
    @BindView(R.id.lv_message)
    RecyclerView lvMessage;
    /**
     * Bottom-up panel that hosts the conversation list; the iv_bottom_msg button opens it.
     */
    @BindView(R.id.buv_msg_list)
    BottomUpView buvMsgList;
    /**
     * Bottom-up panel that hosts one C2C chat, opened by showMsgDetail.
     */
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
    /**
     * Container handed to LiveStateEvents together with llGiftParent, so gift effects draw here.
     */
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
    /**
     * Holds the animated room background from showWebpAnimation. setRoomBackground clears it
     * before a new one loads.
     */
    @BindView(R.id.google_sequence_image)
    ImageView googleSequenceImage;
    /**
     * The first header avatar shows the signed-in user's own avatar. The second and third show the
     * first two other members found by onTopMembers.
     */
    @BindView(R.id.iv_header1)
    HeaderImageView ivHeader1;
    @BindView(R.id.iv_header2)
    HeaderImageView ivHeader2;
    @BindView(R.id.iv_header3)
    HeaderImageView ivHeader3;
    /**
     * Bound to R.id.unread_point. setCountText writes the formatted contribution into it, and
     * onUnreadCount and the message button change its visibility.
     */
    protected TextView countText;
    /**
     * Owner avatar in the top bar. It shows the leave image while the owner is offline.
     */
    protected HeaderImageView ownerAvatar;
    protected TextView charmLevelText;
    protected TextView hotText;
    /**
     * Avatar that reacts to the owner's voice volume in onAudioVolume; its ring colour follows the
     * owner's sex.
     */
    protected LiveRoomImageView roomOwnerAvatar;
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
    /**
     * Bound to R.id.tv_notice. Tapping it opens the notice dialog.
     */
    private TextView guardText;
    /**
     * Bound to R.id.iv_divide. Tapping it opens the divide rules dialog, and room actions 11 and
     * 12 show and hide it for the creator's mic.
     */
    private ImageView closeImage;
    protected TextView countView;
    protected TextView bottomMoreView;
    protected FrameLayout effectContainer;
    /**
     * Toggled by the speaker button and re-read from audioController.isRemoteAudioEnabled() in
     * updateMicrophoneState. It picks the speaker icon.
     */
    private boolean hornMuted;
    private RelativeLayout charmLevelLayout;
    /**
     * Bound to R.id.tv_owner_name. onRoomOwnerLoaded writes the owner's nickname here, and
     * shareRoom and the follow calls read it back as the owner's name.
     */
    protected TextView guardTimeText;
    protected RelativeLayout createLayout;

    /**
     * Backing list handed to publicScreenAdapter in initChat.
     */
    private List<SendMessageEntity> messageList = new ArrayList<SendMessageEntity>();

    protected List<GiftLabel> giftLabels = new ArrayList<>();

    /**
     * Seconds of the free-gift countdown. initData passes it to presenter.startCountDown.
     */
    private long freeGiftRemainTime = DEFAULT_FREE_GIFT_TIME;

    /**
     * True while dimView is attached to rootView. It keeps setHeibaPopupVisible from adding the
     * view twice.
     */
    private boolean heibaShowing = false;

    /**
     * Selected index in the lovers-room time list. The start value 2 selects the third entry,
     * "20分钟", which is 1200 seconds.
     */
    private int micStyle = 2;

    /**
     * When non-empty at the end of onExitRoom, this is passed to presenter.enterRoomByPassword.
     */
    private String pendingInput = "";

    /**
     * Other members shown in the header avatars, rebuilt by onTopMembers. onUserLeave reloads the
     * member list only when the leaving user is in it.
     */
    private List<UserBaseVo> userList = new ArrayList<>();

    /**
     * Parsed from the "roomData" intent extra and replaced on every onRoomDataUpdated. Most
     * handlers read it without a null check, which is why onInitialize finishes when parsing
     * fails.
     */
    protected RoomDataEntity roomData;
    /**
     * Created in onInitialize and set to null in onDestroy; only some callbacks check it for null.
     */
    protected P presenter;

    /**
     * nickName, roomTitle (the user's avatar URL), createId and roomType are all filled from
     * AppSettings and UserSession in initChat.
     */
    protected String nickName;
    protected String roomTitle;
    /**
     * Holds the signed-in user's id, not the room creator's id. Comparisons with seats use it to
     * find the user's own seat, while roomData.getCreateId() names the owner.
     */
    protected String createId;
    protected int roomType;

    /**
     * Makes sure the labels are handed to the gift panel only once.
     */
    protected boolean giftLabelsLoaded = false;

    /**
     * Set to true by onStayTimeout when the follow prompt is shown.
     */
    private boolean isSeatOpen = false;

    /**
     * Last value from onBlockStateLoaded. When true, the lovers-room item is added to the more
     * menus regardless of the config value.
     */
    private Boolean isRoomLocked = false;
    private RelativeLayout charmLayout;
    /**
     * The "isInvite" intent extra. When it is non-empty, autoJoinMicIfEmpty takes a seat and
     * initChat shows the invite tip for the owner. The "BREAK_INVITE" event clears it outside room
     * type 2.
     */
    private String currentRoomId;

    /**
     * Last value passed to onPermissionChecked. The big emoji image becomes visible only while it
     * is true.
     */
    private boolean hasLoaded = false;
    private PublicScreenMessageAdapter publicScreenAdapter;
    private List<VoiceRoomBackground> backgroundList;
    /**
     * Registered in onInitialize, and also in onResume when it is null. onPause unregisters it and
     * sets it to null, so every resume registers it again.
     */
    private AbstractRoomActivity<P>.HeadsetPlugReceiver headsetReceiver;

    /**
     * Hands BaseActivity the result of getPresenterOrNull, which is null here. The presenter this
     * class uses lives in the presenter field and is set from createPresenter.
     */
    @Override
    public BasePresenter obtainPresenter() {
        return getPresenterOrNull();
    }

    /**
     * Turns the speakerphone off when a headset is plugged in and back on when it is removed. The
     * filter also lists an outgoing-call and a connectivity action, but only the headset action
     * has a case.
     */
    class HeadsetPlugReceiver extends BroadcastReceiver {

        private HeadsetPlugReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case AudioManager.ACTION_HEADSET_PLUG:
                    // The "state" extra is 1 when plugged and 0 when unplugged. A missing extra
                    // defaults to 0, so it is treated as unplugged and re-enables the
                    // speakerphone.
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
     * Initialises the shared engine and joins the channel named by the room id, using the user id
     * converted to an int. It must run after roomData is set and before onRoomDataUpdated, which
     * calls audioController.
     */
    private void initRoomData() {
        audioController = RtcAudioEngine.getInstance();
        audioController.initEngine();
        audioController.joinChannel(roomData.getRoomId(), StringUtils.toInt(UserSession.getUserId()));
    }

    /**
     * ButterKnife routes the listed view ids here, and the switch picks the action by id. Each
     * case that shows a popup or drawer reuses a single instance.
     */
    @OnClick({2131297037, 2131297761, 2131297048, 2131298057, 2131296972})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_online_member:
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(Gravity.LEFT);
                    // Page 0 of the left drawer fragment is the first tab; the drawer listener
                    // refreshes its data once it has opened.
                    leftFragment.setCurrentPage(0);
                }
                break;
            case R.id.tv_like:
                // The owner's nickname shown in guardTimeText goes along as the target name. The
                // last argument tells the follow source apart: 3 here, 4 from the message card and
                // 2 from onLike.
                presenter.followUser(roomData.getCreateId(), guardTimeText.getText().toString(),true,3);
                break;
            case R.id.ll_right:
                // Created once and reused. The back-key path in onKeyDown shares the same instance
                // and anchor.
                if (bottomDialog == null) {
                    bottomDialog = new BottomDialog(AbstractRoomActivity.this);
                }
                bottomDialog.setListener(this);
                bottomDialog.showAtLocation(llRight, Gravity.TOP | Gravity.RIGHT, 0, 0);
                break;
            case R.id.view_game:
                initEggView();
                Map<String,String> tags1 = new HashMap<>();
                // Analytics tag key1 = 3 marks the game entry. Banner taps log 2 and 4 under the
                // same event ids.
                tags1.put("key1","3");
                Analytics.onEvent("0007","0007-0006",tags1);
                break;

        }
    }

    /**
     * The order of steps matters. The presenter is created first because almost every later step
     * calls it. roomData must be parsed before anything reads it, and the top and bottom views
     * must be bound before initChat and bindClickListeners touch them. The audio engine and the
     * seat adapter must exist before onRoomDataUpdated, which uses both.
     */
    @Override
    public void onInitialize(Bundle savedInstanceState) {
        presenter = createPresenter();
        assets = getResources().getAssets();
        String roomStr = getIntent().getStringExtra("roomData");
        roomData = JsonUtils.fromJson(roomStr, RoomDataEntity.class);
        // A non-empty value marks an entry through an invitation; see currentRoomId.
        currentRoomId=getIntent().getStringExtra("isInvite");
        // JsonUtils yields null for a missing or unreadable extra. Finishing and returning here
        // stops every later step, since nearly all of them read roomData.
        if (roomData == null) {
            ToastUtil.show(R.string.tip_enter_fail);
            finish();
            return;
        }
        // Replaces the default 180 seconds with the time this room reports.
        freeGiftRemainTime = roomData.getFreeGiftRemainTime();

        // The variable holds the last background URL that setRoomBackground saved, so the previous
        // image shows at once while the new one loads.
        String username = AppSettings.getBackgroundUrl();
        if (StringUtils.isNotEmpty(username)) {
            AppUtils.loadImage(ivBackground, username);
        }
        //顶部
        View top = LayoutInflater.from(getContext()).inflate(getSlideLayoutId(), null);
        // The top layout is inflated with no parent; bindTopViews attaches it inside rlCreateMain.
        bindTopViews(top);
        //底部
        View bottom = LayoutInflater.from(getContext()).inflate(getDrawerLayoutId(), null);
        // The bottom layout is inflated the same way and attached inside llRoomBottom.
        bindBottomViews(bottom);
        initChat();
        initRoomData();
        initViews(savedInstanceState, top, bottom);
        initMicAdapter(gvChatroomMicrophone);
        // Default head image until onRoomOwnerLoaded supplies the owner.
        roomOwnerAvatar.setImageResource(R.mipmap.default_head_icon);
        // The presenter is asked to enter first, and the view is then drawn at once from the
        // intent data, without waiting for a reply.
        presenter.enterRoom(roomData);
        onRoomDataUpdated(roomData);
        // setRoomBackground needs only a background id, so this object carries just the room's bg
        // id; the URL version part then comes from the current clock.
        VoiceRoomBackground room = new VoiceRoomBackground();
        room.setBackgroundid(roomData.getBg());
        setRoomBackground(room);
        updateMicButtons();
        // Runs after updateMicButtons, so an invited user's seat request goes out with the buttons
        // already drawn for the current seat state.
        autoJoinMicIfEmpty();
        registerHeadsetReceiver();
        bindClickListeners();
        setupMessageAdapter();
        // Sets the queue button and count from roomData.getMicQues() before any broadcast arrives.
        refreshMicQueue();
        adjustBackgroundSize();
        presenter.loadBanners();
        presenter.loadSmallBanners();
        initDrawerFragments();
        presenter.loadMemberList(roomData.getRoomId());
        // roomTitle holds the signed-in user's avatar URL, so the first header shows the user's
        // own face.
        ivHeader1.setAvatarUrl(roomTitle);
        ivHeader1.setAvatarFrame(AppSettings.getAvatarFrame(), 11);
    }


    /**
     * Fills the user fields, creates the chat helper and the message list, joins the IM room group
     * and installs the history callback that decides what a first-time entry shows.
     */
    private void initChat() {
        nickName = AppSettings.getNickName();
        roomTitle = AppSettings.getAvatarUrl();
        // Both fields get the signed-in user's id.
        createId = userId = UserSession.getUserId();
        roomType = AppSettings.getRoomType();
        // 初始化message助手
        chatHelper = new RoomChatHelper();
        chatHelper.attachView(this);
        // 初始化消息列表
        publicScreenAdapter = new PublicScreenMessageAdapter(messageList);
        // The message list uses the app's CustomManager layout manager. The adapter is bound to
        // the list again in setupMessageAdapter.
        lvMessage.setLayoutManager(new CustomManager(getActivity()));
        lvMessage.setAdapter(publicScreenAdapter);

        RecyclerViewUtils.configure(lvMessage, 0);

        // Joins the IM room group before the history callback is set. Non-empty history replaces
        // the list. Empty history counts as a fresh entry and produces the room tips, the notice,
        // the user's own enter line and the entry effect.
        ImManager.getInstance().joinRoom(roomData.getRoomId());
        ImManager.getInstance().setHistoryCallback(new ImManager.HistoryCallback() {
            @Override
            public void onHistory(List<SendMessageEntity> messageEntities) {
                if (messageEntities.size() != 0) {
                    publicScreenAdapter.setNewData(messageEntities);
                    scrollMessagesToBottom();
                } else {
                    // Type 2 is the system-tip message. It is also saved to the IM store under the
                    // room id, so it is part of the history on the next entry.
                    SendMessageEntity msg = presenter.createMessageEntity(2, getResources().getString(R.string.txt_live_room_tips));
                    ImManager.getInstance().saveMessage(roomData.getRoomId(), JsonUtils.toJson(msg));
                    publicScreenAdapter.addData( msg);
                    if (StringUtils.isNotEmpty(roomData.getNotic())) {
                        SendMessageEntity notice = presenter.createMessageEntity(2, "房间公告：\n" + roomData.getNotic());
                        showLocalMessage(notice);
                    }

                    // The owner does not see an enter line for themselves. Any exception from the
                    // id comparison is only printed, so the rest of the fresh-entry work still
                    // runs.
                    try {
                        if (!roomData.getCreateId().equals(UserSession.getUserId())) {
                            sendEnterMessage();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    presenter.sendRoomTips();
                    // With a car set, presenter.showCarInfo plays the entry. Without one, an
                    // EnterShowModel is built from the cached guardian flag and level, the room's
                    // guardian name and the user's own base info.
                    if (StringUtils.isNotEmpty(AppSettings.getCarId())) {
                        presenter.showCarInfo(AppSettings.getCarId(), true, null);
                    } else {
                        String masterId = roomData.getCreateId();
                        String selfId = UserSession.getUserId();
                        EnterShowModel showModel = new EnterShowModel();
                        showModel.setGuardian(AppSettings.getGuardian(masterId, selfId));
                        showModel.setCarId(AppSettings.getCarId());
                        showModel.setGuardianLv(AppSettings.getGuardianLevel(masterId, selfId));
                        showModel.setGuardianName(roomData.getGuardName());
                        showModel.setUserBase(UserInfoModel.getUserBase());
                        dispatchEnterShow(showModel);
                    }
                }
            }
        });

        // Only the owner who entered through an invitation sees this local tip.
        if (isRoomOwner() && StringUtils.isNotEmpty(currentRoomId)) {
            showLocalMessage(presenter.createMessageEntity(2, "已发起房间邀请，等TA一下下哦~"));
        }
        // The dialog is only built here. onResume shows it when binding is enabled, a token exists
        // and the activity is alive.
        bindPhoneDialog = new AlertDialogBuilder.Builder(this, false);
    }

    /**
     * Attaches the top layout into rlCreateMain and caches its child views. Several fields differ
     * from their ids: guardTimeText is tv_owner_name, countView is tv_guard, guardText is
     * tv_notice, closeImage is iv_divide and contributeIcon is iv_vulgar_tycoon.
     * bindClickListeners uses them without null checks, so the subclass layout must contain every
     * one of them.
     */
    private void bindTopViews(View top) {
        rlCreateMain.addView(top);
        roomOwnerAvatar = top.findViewById(R.id.iv_room_owner_avatar);
        // Both fields point at the same banner view.
        banner = smallBanner = top.findViewById(R.id.small_banner);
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
     * Attaches the bottom layout into llRoomBottom and caches its views. backgroundImage is the
     * gift button (iv_gift_panel), giftIcon is iv_up_mic, and effectContainer is the mic-queue
     * button (rl_ques_num).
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
        // avatarView, moreIcon and bottomMoreIcon all refer to the single more button.
        avatarView = moreIcon = bottomMoreIcon = (ImageView) bottom.findViewById(R.id.iv_bottom_more);
        bigEmojiIcon = (ImageView) bottom.findViewById(R.id.iv_big_emoji);
        bigEmojiImage = (ImageView) bottom.findViewById(R.id.iv_more_heiba);
        bottomLayout = (LinearLayout) bottom.findViewById(R.id.ll_input);
        backgroundImage = (ImageView) bottom.findViewById(R.id.iv_gift_panel);
        giftIcon = (ImageView) bottom.findViewById(R.id.iv_up_mic);
        // bottomMoreView and micQueueCountText are the same TextView, the queue count.
        bottomMoreView = micQueueCountText = (TextView) bottom.findViewById(R.id.iv_up_mic_ques_num);
        effectContainer = (FrameLayout) bottom.findViewById(R.id.rl_ques_num);
    }

    /**
     * Created on the first wobble request and reused for every later start.
     */
    private ObjectAnimator giftAnimator;

    private boolean giftAnimating;

    /**
     * 播放礼物动画
     *
     * @param animtion
     */
    public void animateGiftIcon(boolean animtion) {

        if (giftPanel != null && giftPanel.isShowing()){

            return;

        }

        if (backgroundImage == null) return;

        if (animtion) {

            if (giftAnimator == null) {

                // Ten keyframes over 1500 ms give nine 150 ms intervals. The swing 0, 15, -15, 15,
                // 0 uses the first four (600 ms), and the remaining 900 ms hold at 0, so each
                // cycle is a short shake and then a rest.
                giftAnimator = ObjectAnimator.ofFloat(backgroundImage, "rotation"

                        , 0f, 15f, -15f, 15f, 0f, 0f, 0f, 0f, 0f, 0f);

                giftAnimator.setDuration(1500);

                // A repeat count of -1 is ValueAnimator.INFINITE, so the wobble runs until the
                // false branch cancels it.
                giftAnimator.setRepeatCount(-1);

                giftAnimator.setRepeatMode(ValueAnimator.RESTART);

                giftAnimator.setInterpolator(new LinearInterpolator());

            }

            giftAnimator.start();

        } else {

            // The animator is kept after cancelling, so the next true call restarts the same
            // object.
            if (giftAnimator != null) {

                giftAnimator.pause();

                giftAnimator.cancel();

            }

        }

    }



    /**
     * Bound to the charm layout, the owner avatar, a seat avatar and the input bar on every
     * onRoomDataUpdated.
     */
    private RoomChatHelper chatHelper;

    /**
     * Built in initChat and reused by the bind-phone prompts. onDestroy dismisses it and sets it
     * to null.
     */
    private AlertDialogBuilder.Builder bindPhoneDialog;

    /**
     * User id of the room's top contributor, taken from refreshContribution and
     * onContributeKingChanged. Tapping contributeIcon opens this user, or shows a toast while it
     * is empty.
     */
    private String anchorId;

    /**
     * Starts as roomData.getWorldContribute(). onContributeKingChanged overwrites it with the
     * world king's user id, and it is passed together with anchorId to the adapter.
     */
    private String contributeValue;

    /**
     * Room charm holder's user id. With charmValue it is passed to publicScreenAdapter.setCharmId.
     */
    private String charmUserId;

    /**
     * Starts as roomData.getWorldCharm(). The world branch of onCharmKingChanged replaces it with
     * a user id.
     */
    private String charmValue;
    /**
     * The dragon-ball popup, inflated once with its give and show buttons, then added to and
     * removed from rootView as needed.
     */
    private View dimView;
    private RoomGuardDialogFragment guardDialog;
    private RoomGuardRechargeDialogFragment guardRechargeDialog;
    private DividedRatePicker dividedRatePicker;
    private RechargeDialog payDialog;

    /**
     * Member drawer on the left, refreshed through updateData whenever it opens or the user's own
     * guard purchase succeeds.
     */
    private LiveRoomLeftFragment leftFragment;
    /**
     * Rank drawer on the right. It reports user taps back through onUserClick.
     */
    private LiveRoomRankFragment rankFragment;
    /**
     * Created on first use by the owner-seat ball methods and shared by all three of them.
     */
    private BallAnimationHelper  flashBallAnimator;

    /**
     * Same view as smallBanner; both are assigned in bindTopViews.
     */
    private Banner banner;
    private ImageView backgroundImage;
    private LinearLayout bottomLayout;
    private LiveRedPacketView redPacketView;


    private FloatingPopup recreationDialog;
    private List<VoiceRoomBackground> backgroundGroups;
    /**
     * The mic-queue panel. It is created fresh each time the queue button opens it, and broadcasts
     * refresh it while it exists.
     */
    private GiftEvents bottomListener;
    private BottomDialog bottomDialog;
    private NoticeSettingDialog noticeDialog;
    private ChatInputDialog chatInputDialog;
    private NoticeEditDialog msgListHelper;
    protected GiftPanelView giftPanel;
    private DivideDialog divideDialog;
    /**
     * Payment page reused across onLocalRecharge calls. showGuardRechargePopup reads its balance.
     */
    private PaymentPage gameManager;
    private ShareRoomView shareView;
    private boolean isHeadsetPlugged;
    private RoomRechargeGradePopup rechargeGradePopup;
    private LoversRoomDialog loversRoomDialog;
    /**
     * Time picker built once in showRoomTimePicker; its options stay fixed afterwards.
     */
    private LoversTimer<LoversRoomTimeEntity> loversTimer;
    /**
     * Set from a successful lovers-room notice and from room action 56. The divide dialog receives
     * it.
     */
    private String cpRoomId;
    /**
     * Music and sound-effect panel, built once and given a fresh listener on every open.
     */
    private MusicPanelView actionPopup;
    private RoomBackgroundView backgroundPicker;
    private CpInviteDialog cpInviteDialog;
    /**
     * Gift effect player, created lazily by initPeriscopeView. Both gift effects and the speaker
     * toggle go through it.
     */
    private LiveStateEvents periscopeGiftView;
    private ActionMenuDialog actionDialog;

    protected RtcAudioEngine audioController;
    protected ImageView avatarView;
    /**
     * Broadcast banner player, created lazily in three places with the same click rule: tapping a
     * banner joins the named room unless it is the current one.
     */
    private BroadcastPlayer bannerView;
    /**
     * Replaced by each more-menu build, so the back key hides the most recent one.
     */
    private RoomBottomMoreView bottomMenu;

    /**
     * The pending scroll timer. It is disposed before a new one starts, so only the last scroll
     * request runs.
     */
    private Disposable timerSubscription;
    private EggWebView eggWebView;
    private AssetManager assets;
    /**
     * Cached egg drawables: normalEggDrawable comes from tag 0 of showAssetWebp and
     * googleSequenceDrawable from any other tag.
     */
    private WebpSequenceDrawable normalEggDrawable;
    private WebpSequenceDrawable googleSequenceDrawable;
    private RoomBannerAdapter roomBannerAdapter;
    private boolean bannerShowing;

    /**
     * Sizes both background views to the screen width and to the screen height plus the status bar
     * height. For example, a 1080 by 2160 screen with a 72 px status bar gives a 1080 by 2232
     * layout.
     */
    private void adjustBackgroundSize() {

        // 获取屏幕宽度
        int screenWidth = DensityUtils.getScreenWidth();

        // 获取屏幕高度与状态栏高度
        int screenHeight = DensityUtils.getScreenHeight()+DensityUtils.getStatusBarHeight(getActivity());

        FrameLayout.LayoutParams lp  = new FrameLayout.LayoutParams(screenWidth, screenHeight);

        // The same LayoutParams object is applied to both views, so both always share one size.
        ivBackground.setLayoutParams(lp);

        googleSequenceImage.setLayoutParams(lp);

    }
    protected TextView roomNameText;
    protected TextView roomIdText;
    protected TextView onlineCountText;
    protected ImageView roomLevelIcon;
    protected ImageView bottomMoreIcon;
    protected ImageView followIcon;
    protected ImageView closeRoomIcon;
    protected TextView charmValueText;
    protected TextView guardCountText;
    protected RelativeLayout ownerMicLayout;
    private Banner smallBanner;
    /**
     * The user's own mic-open state. For the owner it comes from roomData.isCreateOpenMic(); the
     * mic button toggles it and sends operation 11 or 12.
     */
    private boolean createOpenMic;
    private NoticeEditDialog noticeEditDialog;
    /**
     * In-ear monitoring choice. The more menu toggles it, and it is applied only while the mic is
     * open.
     */
    private boolean earMonitoring;

    /**
     * Sets the loader first, so even an empty list leaves the view configured before it is hidden.
     */
    @Override
    public void showSmallBanners(List<RoomFriendSmallBanner> banners) {
        if(smallBanner == null){
            return;
        }
        smallBanner.setImageLoader(new BannerImageLoader());
        // With items, autoplay switches every 3000 ms.
        if (banners != null && banners.size() > 0) {
            smallBanner.setImages(banners);
            smallBanner.isAutoPlay(true);
            smallBanner.setDelayTime(3000);
            smallBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                    // The click handler captured the list, so it checks the list again and reads
                    // the item safely through ListUtils.get.
                    if (ListUtils.isEmpty(banners)) {
                        return;
                    }
                    //跳转
                    RoomFriendSmallBanner banner = ListUtils.get(banners, i);
                    if (banner == null) {
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("key1", "4");
                    Analytics.onEvent("0007", "0007-0006", map);
                    // rechargetype 1 opens the recharge dialog, created once, and 2 opens the
                    // guard dialog. Otherwise type 2 joins the target room unless it is this one,
                    // and anything else opens the target as an H5 page with its share fields.
                    if (banner.getRechargetype() == 1) {
                        if (payDialog == null) {
                            payDialog = new RechargeDialog(getActivity());
                        }
                        payDialog.show();
                    } else if (banner.getRechargetype() == 2) {
                        showGuardDialog();
                    } else if (banner.getType() == 2) {
                        String targetobject = banner.getTargetobject();
                        if (StringUtils.isNotEmpty(targetobject)) {
                            if (!targetobject.equals(roomData.getRoomId())) {
                                presenter.joinRoom(targetobject, "", true);
                            } else {
                                ToastUtil.show("已是当前房间！");
                            }
                        }
                    } else {
                        H5Entity entity = new H5Entity(banner.getTitle(), banner.getTargetobject(),
                                banner.getSharedsubtitle(), banner.getSharediconurl());
                        entity.setIsShare(banner.getIsshare());
                        // 跳转H5
                        WebViewActivity.start(getActivity(), entity);
                    }
                }
            });
            smallBanner.start();
        } else {
            smallBanner.setVisibility(View.GONE);
        }
    }
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public void showLivingBanners(List<RoomFriendBanner> banners) {
        // A null or empty list hides the view and leaves any previous adapter in place.
        if(banners == null || banners.size() <= 0){
            livingBanner.setVisibility(View.GONE);
            return;
        }
        // The adapter is created once with the owner's id and then reused, which is what lets
        // refreshBanner reload it.
        if(roomBannerAdapter == null){
            roomBannerAdapter = new RoomBannerAdapter(roomData.getCreateId());
        }
        livingBanner.setVisibility(View.VISIBLE);
        livingBanner.setImages(banners);
        // The offscreen limit equals the item count, so every page stays built; five banners keep
        // five pages alive.
        livingBanner.setOffscreenPageLimit(banners.size());
        livingBanner.setImageLoader(roomBannerAdapter);
        livingBanner.isAutoPlay(true);
        livingBanner.setDelayTime(3000);
        livingBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                Map<String, String> map = new HashMap<>();
                map.put("key1", "2");
                Analytics.onEvent("0007", "0007-0006", map);
                // Type 2 joins the target room unless it is the current one. Other types open an
                // H5 page with the banner's title, target and share data.
                if (banners.get(i).getType() == 2) {
                    String targetobject = banners.get(i).getTargetobject();
                    if (StringUtils.isNotEmpty(targetobject)) {
                        if (!targetobject.equals(roomData.getRoomId())) {
                            presenter.joinRoom(targetobject, "", true);
                        } else {
                            ToastUtil.show("已是当前房间！");
                        }
                    }
                } else {
                    // 跳转H5
                    H5Entity entity = new H5Entity(banners.get(i).getTitle(),
                            banners.get(i).getTargetobject(),banners.get(i).getSharedsubtitle(), banners.get(i).getSharediconurl(), banners.get(i).getIsshare());
                    entity.setIsShare(banners.get(i).getIsshare());
                    WebViewActivity.start(getActivity(), entity);
                }
            }
        });
        livingBanner.start();
    }

    @Override
    public void refreshBanner() {
        if(roomBannerAdapter != null){
            roomBannerAdapter.setRefresh(true);
            livingBanner.setImageLoader(roomBannerAdapter);
            livingBanner.start();
        }
    }

    /**
     * The speakerphone is refreshed first to match the current route, since the receiver only
     * reacts to later plug changes.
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
     * Most buttons route to onClick and its switch by id. Seat taps go both through the grid's
     * item listener and through the adapter's own callback.
     */
    private void bindClickListeners() {
        gvChatroomMicrophone.setOnItemClickListener(this);
        getMicOperator().setMicClickListener(this);
        bottomMoreIcon.setOnClickListener(this);
        if(bigEmojiIcon != null){
            bigEmojiIcon.setOnClickListener(this);
        }

        roomOwnerAvatar.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        backgroundImage.setOnClickListener(this);
        closeSpeakerIcon.setOnClickListener(this);
        closeMicIcon.setOnClickListener(this);
        bottomMsgIcon.setOnClickListener(this);
        giftIcon.setOnClickListener(this);
        effectContainer.setOnClickListener(this);
        guardText.setOnClickListener(this);
        charmLevelLayout.setOnClickListener(this);
        charmLayout.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        contributeIcon.setOnClickListener(this);
        // hasNextPacket is true only while the user sits on a seat, and isEnabled is true only for
        // the owner.
        redPacketView.setListener(new LiveRedPacketView.RedPacketListener() {
            @Override
            public boolean hasNextPacket() {
                // 当前用户是否在麦上
                return getMicOperator().findSeat(UserSession.getUserId()) != null;
            }

            @Override
            public boolean isEnabled() {
                return isRoomOwner();
            }
        });
        // The new-user gift dialog appears once, because the stored count is reset to 0 right
        // after it is shown.
        if (AppSettings.getNewUserGiftCount() > 0) {
            NewUserGiftDialog newUserGiftDialog = new NewUserGiftDialog(getContext(), AppSettings.getNewUserGiftCount());
            newUserGiftDialog.show();
            AppSettings.setNewUserGiftCount(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(presenter != null){
            presenter.checkRoomPermission(roomData.getRoomId());
        }
        if (presenter != null) {
            presenter.loadRoomBlockState(roomData.getRoomId());
        }
        // The needsRecovery flag is set outside this class. It is cleared after the audio and
        // recording are resumed, so the resume happens once.
        if(PlayerManager.needsRecovery){
            PlayerManager.getInstance().resumeAudio();
            PlayerManager.getInstance().resumeRecording();
            // Re-applies the current recording flag to itself, so the engine state matches the
            // flag again after the resume.
            PlayerManager.getInstance().setRecordingEnabled(PlayerManager.getInstance().isRecordingEnabled());
            PlayerManager.needsRecovery = false;
        }

        PlayerManager.getInstance().setActivityVisible(true);

        setScreenshotListener(new BaseActivity.OnScreenshotListener() {
            @Override
            public void onScreenshot(final Bitmap bitmap) {
                // A null or recycled bitmap cannot be previewed, so the screenshot is ignored.
                if (bitmap == null || bitmap.isRecycled()) {

                    return;
                }
                new ScreenshotDialog(AbstractRoomActivity.this, bitmap).show();
            }
        });
        // onPayResult sets this flag after a successful payment, so the first resume after paying
        // runs the bind-phone check.
        if (isHeadsetPlugged) {
            showChargeBindDialog();
        }
        if (headsetReceiver == null && audioController != null) {
            registerHeadsetReceiver();
        }
        // Redraws the seats in case their state changed while the screen was hidden.
        getMicOperator().notifyDataSetChanged();

        if (AppSettings.isBindPhoneEnabled() && !TextUtils.isEmpty(UserSession.getToken()) && bindPhoneDialog != null && !ActionGuard.isActivityDestroyed(this)) {
            bindPhoneDialog.show();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        removeScreenshotListener();
        unregisterHeadsetReceiver();
        PlayerManager.getInstance().setActivityVisible(false);
    }

    /**
     * 非房主时，自动上到第一个空麦位
     */
    private void autoJoinMicIfEmpty() {
        if (isRoomOwner() || (!StringUtils.isNotEmpty(currentRoomId) && roomData.getRoomType() != 2)) {
            return;
        }
        int count = getMicOperator().getCount();
        for (int i = 0; i < count; i++) {
            if (StringUtils.isEmpty(getMicOperator().getSeat(i).getBase().getUserId())) {
                presenter.operateMic(1, UserSession.getUserId(), (i + 1), "");
                break;
            }
        }
    }

    /**
     * The owner gets the occupied-seat menu or the lock menu (isTab true). Everyone else goes to
     * the protected onMicClick, since micInfo's static type picks the IMicOpEntiry overload and
     * not the final MicInfoEntity listener.
     */
    protected void handleMicOperation(IMicOpEntiry micInfo, int position) {
        Logger.e("micInfo.getUserId()" + micInfo.getUserId());
        if (isRoomOwner()) {
            if (StringUtils.isNotEmpty(micInfo.getUserId())) {
                showMicMenu(micInfo, position);
            } else {
                showMicUpMenu(micInfo, position, true);
            }
        } else {
            onMicClick(micInfo, position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid's item click, the adapter's onMicClick and showMicOperations all end in
        // handleMicOperation; showMicOperations takes the position from the entity.
        handleMicOperation(getMicOperator().getSeat(position), position);
    }

    @Override
    public final void onMicClick(MicInfoEntity childAt, int position) {
        handleMicOperation(childAt, position);
    }

    @Override
    public final void showMicOperations(IMicOpEntiry mic) {
        handleMicOperation(mic, mic.getPosition());
    }

    private void sendTextMessage(String text) {
        // Type 14 messages go to the room through IM. onDataListUpdated uses them for the
        // dragon-ball lines.
        SendMessageEntity entity = new SendMessageEntity(14);
        entity.setContent(text);
        presenter.sendIMMessage(entity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_big_emoji:
                showBigEmojiDialog();
                break;
            case R.id.iv_close_microphone:
                // The new state is the opposite of the current one, read from createOpenMic for
                // the owner and micOpen for others. For example, a seated user with micOpen true
                // gets false: the closed icon, monitoring off, recording off and operation 11.
                // Operation 12 opens the mic.
                createOpenMic = !(isRoomOwner() ? createOpenMic : micOpen);
                closeMicIcon.setImageResource(createOpenMic ? R.mipmap.icon_open_microphone
                        : R.mipmap.icon_close_microphone);
                if (createOpenMic) {
                    setInEarMonitor(earMonitoring);
                } else {
                    setInEarMonitor(false);
                }
                audioController.setRecordingEnabled(createOpenMic);
                presenter.operateMic(createOpenMic ? 12 : 11, UserSession.getUserId(), 0, "");
                break;

            case R.id.ll_input:// 聊天框
                // Content-control config "3" blocks sending, and the toast explains why.
                if (ContentControlManager.getInstance().isConfigEnabled("3")) {
                    ToastUtil.show(AppUtils.getSendForbiddenTip());
                    return;
                }
                if (chatInputDialog == null) {
                    chatInputDialog = new ChatInputDialog(this);
                }
                chatInputDialog.setListener(this);
                chatInputDialog.showPanel();
                break;
            case R.id.iv_bottom_more:
                // Owners and managers first load public config 44, and the menu opens from
                // showRoomOptions. Others get the share menu when the mic button is visible, which
                // means they are seated, and otherwise go straight to sharing.
                if(isRoomOwner() || isManager()){
                    presenter.loadPublicConfig(44);
                } else {
                    if (isEarMonitorVisible()) {
                        showShareMenu();
                    } else {
                        shareRoom();
                    }
                } 
                break;
            case R.id.iv_bottom_msg:
                if (buvMsgList == null) {
                    return;
                }
                // Only a hidden list opens. The red unread dot is cleared when the list appears.
                if (buvMsgList.getVisibility() == View.GONE) {
                    buvMsgList.setVisibility(View.VISIBLE);
                    if(countText.getVisibility() == View.VISIBLE){
                        countText.setVisibility(View.GONE);
                    }
                    buvMsgList.showFragment((FragmentActivity)getActivity(), ConversationFragment.newInstance(1), "消息列表");
                    // The conversation click listener is attached 500 ms after the fragment is
                    // shown. A tapped conversation is logged with key1 6 and opened in the detail
                    // panel.
                    buvMsgList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buvMsgList.setOnItemClickListener(new ConversationFragment.OnConversationSelectedListener() {
                                @Override
                                public void onConversationSelected(Conversation conversation) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("key1", "6");
                                    Analytics.onEvent("0006", "0006-0001", map);
                                    String type = conversation.getName();
                                    if (type == null) {
                                        type = "";
                                    }
                                    
                                    String target = conversation.getIdentify();
                                    showMsgDetail(type, target);
                                }
                            });
                        }
                    },500);
                } 
               break;
            case R.id.rl_ques_num:
                // The user's own seat index, or -1 when not seated. The queue check builds a
                // UserBaseVo carrying only the user id, so contains matches through
                // UserBaseVo.equals.
                int userIdIndex = getMicOperator().findSeatIndex(createId);
                UserBaseVo ownerBase = new UserBaseVo();
                ownerBase.setUserId(createId);
                boolean isLocked = isManager();
                // Owners, managers and users already in the queue see the queue panel. Others who
                // are neither seated nor queued join the queue through operation 1 with seat 0.
                if (isRoomOwner() || isLocked || roomData.getMicQues().contains(ownerBase)) {
                    // 显示排麦列表
                    bottomListener = new GiftEvents(getContext(), isRoomOwner(), isLocked, roomData.getRoomMode());
                    bottomListener.setListener(this);
                    bottomListener.setData(roomData.getMicQues(), userIdIndex != -1);
                    bottomListener.showPanel();
                } else {
                    // 排麦
                    if (userIdIndex == -1 && !roomData.getMicQues().contains(ownerBase)) {
                        presenter.operateMic(1, createId, 0, "");
                    }
                }
                break;
            case R.id.iv_gift_panel:
                // The wobble stops before the panel opens, and false opens the panel in room mode
                // aimed at the owner.
                animateGiftIcon(false);
                showGiftDialog(roomData.getCreateId(), false);
                break;
            case R.id.iv_close_speaker:
                // Flips the speaker flag and its icon and passes the flag to the engine.
                // updateMicrophoneState then syncs both icons from the engine, and the gift effect
                // view gets audio only while the speaker is not muted.
                hornMuted = !hornMuted;
                closeSpeakerIcon.setImageResource(hornMuted ? R.mipmap.icon_horn_mute
                        : R.mipmap.icon_close_voice);
                audioController.setRemoteAudioEnabled(hornMuted);
                updateMicrophoneState(userId);
                initPeriscopeView();
                periscopeGiftView.setAudioEnabled(!hornMuted);
                break;
            case R.id.rl_room_guard:
                showGuardDialog();
                break;
            case R.id.rl_room_charm_lv:
                if(drawerLayout != null){
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.iv_more_heiba:
                // Blocked while the popup is already showing, while a ball animation runs, or
                // while the user's own seat hosts an animation view.
                if (heibaShowing || BallAnimationHelper.isAnimating) {
                    return;
                }
                if (!canShowHeibaPopup()) {
                    return;
                }
                // The list kind passed is 1 here, 2 for show and 3 for give, and the last two also
                // hide the popup.
                presenter.loadDatasList(roomData.getRoomId(), 1);
                setHeibaPopupVisible(true);
                break;
            case R.id.iv_show:
                presenter.loadDatasList(roomData.getRoomId(), 2);
                setHeibaPopupVisible(false);
                break;
            case R.id.iv_give:
                presenter.loadDatasList(roomData.getRoomId(), 3);
                setHeibaPopupVisible(false);
                break;
            case R.id.iv_divide://分成规则
                // The dialog is created once with cpRoomId and gets the current cpRoomId again
                // before each show.
                if(divideDialog == null){
                    divideDialog = new DivideDialog(this, cpRoomId);
                }
                divideDialog.setData(cpRoomId);
                divideDialog.show();
                break;
            case R.id.tv_notice:
            case R.id.iv_notice:
                // Owners and managers get the editable notice dialog. Others get a read-only view
                // of the current notice.
                if (isRoomOwner() || isManager()) {
                    if(noticeDialog == null){
                        noticeDialog = new NoticeSettingDialog(this);
                    }
                    noticeDialog.setListener(this);
                    noticeDialog.setNotice(roomData.getNotic());
                    noticeDialog.showPanel();
                } else {
                    if(noticeEditDialog == null){
                        noticeEditDialog = new NoticeEditDialog(this, roomData.getNotic());
                    }
                    noticeEditDialog.setNotice(roomData.getNotic());
                    noticeEditDialog.show();
                }
                break;
            case R.id.iv_room_owner_avatar:
                presenter.showRoomOwnerPanel(roomData);
                break;
            case R.id.iv_vulgar_tycoon://富豪榜
                // With no top contributor the slot shows a placeholder toast, "虚位以待".
                if(StringUtils.isEmpty(anchorId)){
                    ToastUtil.show("虚位以待");
                    return;
                }
                UserInfoActivity.start2(this, anchorId, 2);
                break;
            default:
                break;
        }
    }

    /**
     * 自己的麦位上正在播放动画时不能显示
     */
    private boolean canShowHeibaPopup() {
        RelativeLayout infoLayout = null;
        if(isRoomOwner()){
            infoLayout = ownerMicLayout;
        } else {
            int index = getMicOperator().findSeatIndex(createId);
            if (index != -1) {
                infoLayout =  gvChatroomMicrophone.getChildAt(index).findViewById(R.id.rl_mic_info);
            }
        }
        if(infoLayout != null){
            WebpImageView webpImageView = infoLayout.findViewById(R.id.webp_view);
            RCTFlashTextureView flashView = infoLayout.findViewById(R.id.rct_flash_texture);
            if ((flashView != null || webpImageView != null)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Without a room creator id there is no one to guard, so nothing opens. The fragment is
     * created once and its arguments are updated afterwards. It is shown only when not already
     * added, which avoids adding it twice.
     */
    private void showGuardDialog() {
        if(roomData == null || TextUtils.isEmpty(roomData.getCreateId())){
            return;
        }
        if(guardDialog == null){
            guardDialog = RoomGuardDialogFragment.newInstance(roomData.getCreateId(), roomData.getGuardName(), 0);
            guardDialog.setListener(this);
        }else{
            guardDialog.updateArguments(roomData.getCreateId(), roomData.getGuardName(), 0);
        }
        if(!guardDialog.isAdded()){
            guardDialog.setRoomId("1");
            guardDialog.show(getSupportFragmentManager(), RoomGuardDialogFragment.DIALOG_TAG);
        }
    }

    /**
     * Shows or hides the dragon-ball popup.
     */
    private void setHeibaPopupVisible(boolean visible) {
        if (visible) {
            // 显示
            if (heibaShowing) {
                return;
            }
            if (dimView == null) {
                // Built once, 40 dp tall and anchored bottom-end with 108 dp right and 50 dp
                // bottom margins. The give and show buttons route to onClick.
                dimView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.layout_popupwindow_heiba, null);
                dimView.setId(R.id.view_heiba);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(40));
                layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
                layoutParams.rightMargin = DensityUtils.dp2px(108);
                layoutParams.bottomMargin = DensityUtils.dp2px(50);
                dimView.setLayoutParams(layoutParams);

                ImageView giveLeft = dimView.findViewById(R.id.iv_give), giveRight = dimView
                        .findViewById(R.id.iv_show);
                giveLeft.setOnClickListener(this);
                giveRight.setOnClickListener(this);
            }
            // Inserted at child index 4 of rootView, which sets where it stacks among the root's
            // children.
            rootView.addView(dimView, 4);
            heibaShowing = true;
        } else {
            // The flag is cleared even when the view was never inflated, so a later show always
            // works.
            heibaShowing = false;
            if (dimView == null) {
                return;
            }
            rootView.removeView(dimView);
        }
    }

    /**
     * 显示表情界面
     */
    private void showBigEmojiDialog() {
        // The popup is created once, but its listener is set again on every open. A chosen entry
        // asks the presenter for that recreation by id, and the result arrives in onRecreation.
        if(recreationDialog == null){
            recreationDialog = new FloatingPopup(this);
        }
        recreationDialog.setListener(new FloatingPopup.RecreationSelectListener() {
            @Override
            public void onSelected(RecreationConfig id) {
                presenter.loadRecreations(String.valueOf(id.getId()));
            }
        });
        // The popup gets the same check that guards the dragon-ball popup.
        recreationDialog.showPanel(canShowHeibaPopup());
    }

    /**
     * Recharge grade popup anchored above the payment page, created once in
     * showGuardRechargePopup.
     */
    private RoomRechargeGradePopup giftPanel2;

    /**
     * 聊天详情页
     */
    private void showMsgDetail(String name, String conversationId) {
        // A new C2C chat fragment is created, but it is shown only when the detail panel is
        // hidden.
        if (buvMsgDetail == null) {
            return;
        }
        ChatFragment chatFragment = ChatFragment.newInstance(1, conversationId, TIMConversationType.C2C);
        if (buvMsgDetail.getVisibility() == View.GONE) {
            buvMsgDetail.setVisibility(View.VISIBLE);
            buvMsgDetail.showFragment(((FragmentActivity) getActivityContext()), chatFragment, AppUtils.formatName(name));
            // When the chat closes, the conversation list reloads. If the list panel holds no
            // fragment any more, presenter.startTimer(false) runs; onC2CMessage runs
            // startTimer(true) under the same condition.
            buvMsgDetail.setonViewHideListener(() -> {
                if (buvMsgList != null) {
                    buvMsgList.getConversationFromFragment();
                    //表示当前没有其他聊天
                    if (!buvMsgList.hasFragment()) {
                        presenter.startTimer(false);
                    }
                }
            });
        }

    }

    @Override
    public void onMoreItemSelected(int id) {
        switch (id) {
            case R.mipmap.icon_lovers_room:
                showLoversRoomDialog();
                break;
            case R.mipmap.icon_room_share:
                shareRoom();
                break;
            case R.mipmap.icon_room_bg:
                showBackgroundPicker();
                break;
            case R.mipmap.icon_setting_divided:
                showDividedRatePicker();
                break;
            case R.mipmap.icon_music_bg:
                showMusicPanel();
                break;
            case R.mipmap.icon_room_manager:
                openRoomManager();
                break;
            case R.mipmap.icon_room_lock:
                showPasswordDialog();
                break;
            case R.mipmap.icon_bottom_big_emoji:

                showBigEmojiDialog();
                break;
            case R.mipmap.icon_ear_monitoring_normal:
            case R.mipmap.icon_ear_monitoring_selected:
                earMonitoring = !earMonitoring;
                setInEarMonitor(earMonitoring);
                break;
        }
    }

    /**
     * 恋人房弹框
     */
    private void showLoversRoomDialog() {
        if (loversRoomDialog == null) {
            loversRoomDialog = new LoversRoomDialog(getActivityContext());
            loversRoomDialog.setListener(new LoversRoomDialog.OnLoversRoomListener() {
                @Override
                public void onConfirm(long price, final String userId) {
                    long minute = price / 60;
                    presenter.operateMic(27, userId, (int) minute, "");
                    EventReporter.reportEvent0005_0011("1", "");
                }

                @Override
                public void onSelectTime() {
                    //选项选择分钟
                    showRoomTimePicker();
                }

                @Override
                public void onLoadUsers() {
                    //获取在房间的用户
                    presenter.loadMemberPage(roomData.getRoomId(), true);
                }

                @Override
                public void onClose() {
                    presenter.loadMemberPage(roomData.getRoomId(), false);
                }

                @Override
                public void onRefresh() {
                    presenter.loadMemberPage(roomData.getRoomId(), true);
                }
            });
        }
        loversRoomDialog.show();

        //默认先获取用户信息
        presenter.loadMemberPage(roomData.getRoomId(), true);

    }


    /**
     * 选择cp房时间框
     */
    private void showRoomTimePicker() {
        if (loversTimer == null) {
            loversTimer = new LoversTimer<>(getActivityContext());
            //标题栏的颜色
            loversTimer.setTitleBgColor(getResources().getColor(R.color.white));
            loversTimer.setTitleColor(getResources().getColor(R.color.color_black_333333));
            loversTimer.setTitleSize((float) AutoSizeUtils.sp2px(getActivityContext(), 16.0F));
            //设置标题
            loversTimer.setTitleText(getResources().getString(R.string.txt_select_room_time));
            //取消按钮的颜色，文字大小
            loversTimer.setCancelColor(getResources().getColor(R.color.color_black_333333));
            loversTimer.setCancelSize(14.0F);
            //设置取消按钮的文字
            loversTimer.setCancelText(getResources().getString(R.string.pickerview_cancel));
            //确定按钮的颜色，文字大小
            loversTimer.setSubmitColor(getResources().getColor(R.color.color_FE668C));
            loversTimer.setSubmitSize(14.0F);
            //设置确定按钮的文字
            loversTimer.setSubmitText(getResources().getString(R.string.pickerview_submit));
            DecimalFormat df = new DecimalFormat("#.#");
            //增加时间选项
            final List<LoversRoomTimeEntity> times = new ArrayList<>();
            times.add(new LoversRoomTimeEntity("1分钟", 60));
            times.add(new LoversRoomTimeEntity("10分钟", 10 * 60));
            times.add(new LoversRoomTimeEntity("20分钟", 20 * 60));
            times.add(new LoversRoomTimeEntity("30分钟", 30 * 60));
            // "#.#" drops a trailing zero, so 2.0 becomes "2小时" and 1.5 becomes "1.5小时". The
            // seconds are hours times 3600, so 1.5 gives 5400.
            for (double hours = 1.0; hours <= 12.0; hours = hours + 0.5) {
                times.add(new LoversRoomTimeEntity(df.format(hours) + "小时", (long) (hours * 3600)));
            }
            loversTimer.setPicker(times);
            loversTimer.setSelectOptions(micStyle);
            loversTimer.setOnOptionsSelectListener(new LoversTimer.OnTimeSelectListener() {
                @Override
                public void onOptionsSelect(int second, int option2, int options3) {
                    // The chosen index is stored in micStyle, so reopening the picker starts on
                    // it, and the matching entry is pushed to the lovers dialog.
                    micStyle = second;
                    if (loversRoomDialog != null) {
                        loversRoomDialog.setRoomTime(times.get(micStyle));
                    }
                }
            });
        }
        loversTimer.show();
    }

    @Override
    public void onLoverActionFailed() {
        if (loversRoomDialog != null && loversRoomDialog.isShowing()) {
            loversRoomDialog.refresh();
        }
    }

    @Override
    public void onCpInvite(RoomProto.CpInviteNotify cpInfoUserPage) {

        final boolean admin = isRoomOwner();

        final boolean inRoom = isManager();

        UserProto.UserInfo2 userInfo1 = cpInfoUserPage.getUser1();
        UserProto.UserInfo2 userInfo2 = cpInfoUserPage.getUser2();
        if (userInfo1 == null || userInfo2 == null) {
            return;
        }

        final String userId1 = userInfo1.getUserId();
        final String userId2 = userInfo2.getUserId();
        if (StringUtils.isEmpty(userId1) || StringUtils.isEmpty(userId2)) {
            return;
        }

        String myUserId = UserSession.getUserId();
        final boolean userOneSelf = myUserId.equals(userId1);
        final boolean userTwoSelf = myUserId.equals(userId2);

        //只处理与自己有关的消息，房主除外
        if (!(userOneSelf || userTwoSelf || admin || inRoom)) {
            return;
        }

        int status = cpInfoUserPage.getStatus();
        switch (status) {
            case 0:
                //房主不用接收邀请
                if (admin) {
                    return;
                }

                UserProto.UserInfo2 inviter = cpInfoUserPage.getInviter();
                if (inviter == null) {
                    return;
                }
                String inviterId = inviter.getUserId();
                if (StringUtils.isEmpty(inviterId)) {
                    return;
                }

                String selfUserId = UserSession.getUserId();

                //自己邀请别人，且不是双方的不要弹出
                if (inviterId.equals(selfUserId) && !userOneSelf && !userTwoSelf) {
                    return;
                }

                String nickName = inviter.getNickName();
                if (StringUtils.isEmpty(nickName)) {
                    return;
                }

                // The avatar shown is the other party's: user 2's when the user is user 1, and
                // user 1's otherwise.
                String faceUrl = ImageUrls.resolveLogoUrl(userOneSelf ? userInfo2 : userInfo1);
                // The notice gives minutes and the dialog takes seconds, so 30 becomes 1800. A
                // zero duration shows nothing.
                long duration = cpInfoUserPage.getDuration() * 60;
                if (duration == 0) {
                    return;
                }
                showCpInviteDialog(duration, AppUtils.formatName(nickName), faceUrl);
                break;
            case 1:
                // Closes the invitation dialog and posts a public line. Only the two users of the
                // pair then store the new room id and leave this room with exitRoomForce.
                onCpInviteResult(status);
                sendCpStatusMessage(userInfo1, userInfo2, "进入情侣房成功");
                //自己需要退出直播间进入其他直播间
                if (!userOneSelf && !userTwoSelf) {
                    return;
                }
                cpRoomId = cpInfoUserPage.getCpRoomId();
                presenter.exitRoomForce();
                EventReporter.reportEvent0005_0011("", "1");
                break;
            case 2:
            case 5:
                onCpInviteResult(status);
                sendCpStatusMessage(userInfo1, userInfo2, "进入情侣房失败");
                break;
            case 3:
            case 4:
                sendCpStatusMessage(userInfo1, userInfo2, "退出情侣房");
                break;
        }
    }

    /**
     * Posts "name1和name2" followed by the status text as a local type 2 line. Nothing happens
     * before the adapter exists.
     */
    private void sendCpStatusMessage(UserProto.UserInfo2 userInfo1, UserProto.UserInfo2 userInfo2, String status) {
        if (publicScreenAdapter != null) {
            String content = AppUtils.formatName(userInfo1.getNickName()) + "和" + AppUtils.formatName(userInfo2.getNickName()) + status;
            showLocalMessage(presenter.createMessageEntity(2, content));
        }
    }

    @Override
    public void onGuardJoined(GuardianProto.GuardBuyNotify o) {

        if (roomData == null) {
            return;
        }

        //自己购买成功的时候刷新麦
        if (TextUtils.equals(o.getBase().getUserId(), UserSession.getUserId())) {
            if (leftFragment != null && leftFragment.isVisible()) {
                boolean hasMic = getMicOperator().findSeat(createId) != null;
                leftFragment.updateData(roomData.getRoomId(), roomData.getCreateId(), hasMic, micCount);
            }
            ToastUtil.show(getString(R.string.txt_guard_buy_success));
        }

        if (TextUtils.isEmpty(roomData.getCreateId())) {
            UserInfoFetcher.fetchUserInfo(o.getTargetId(), 0).subscribe(new ResponseSubscriber<UserProto.UserInfo3>() {
                @Override
                public void onSuccess(UserProto.UserInfo3 data) {
                    if (data == null) {
                        return;
                    }
                    showGuardMessage(o, StringUtils.nullToEmpty(data.getNickName()));
                }
            });
            return;
        }
        showGuardMessage(o, roomData.getNickName());
    }

    /**
     * A first purchase uses the count in the message; a renewal uses the added days. Both become a
     * local type 3 line.
     */
    private void showGuardMessage(GuardianProto.GuardBuyNotify o, String targetName) {

        if (roomData == null) {
            return;
        }

        String nickName = StringUtils.nullToEmpty(o.getBase().getNickName());
        String message;

        if (o.getIsNew()) {
            //第一次购买
            message = getResources().getString(R.string.txt_guard_message_one, nickName, targetName,
                    o.getNum());
        } else {
            //已经购买过，增加时长
            message = getResources().getString(R.string.txt_guard_message_two, nickName, targetName,
                    o.getDays());
        }

        if (TextUtils.isEmpty(message)){
            return;
        }

        showLocalMessage(presenter.createMessageEntity(3, message));
        if (o.getTargetId().equals(o.getTargetId())) {
            // A purchase of 365 days or more also plays as a type 5 broadcast banner.
            if (o.getDays() >= 365) {
                GiftMessage giftMessage = new GiftMessage(5);
                giftMessage.setText(message);
                showBroadcast(giftMessage);
            }
        }
    }

    @Override
    public void onGuardInfoUpdated() {
        if (countView != null) {
            countView.setText(StringUtils.format("%d人", roomData.getGuardMemberCount()));
        }
    }

    /**
     * A new dialog is built for every invitation and replaces the field. Agreeing sends operation
     * 28 and refusing sends 29.
     */
    private void showCpInviteDialog(long duration, String nickName, String faceUrl) {
        cpInviteDialog = new CpInviteDialog(getActivityContext());
        cpInviteDialog.setDuration(duration);
        cpInviteDialog.setNickName(nickName);
        cpInviteDialog.setAvatarUrl(faceUrl);
        cpInviteDialog.setListener(new CpInviteDialog.CpInviteListener() {
            @Override
            public void onResult(boolean agree) {
                //同意 / 不同意回调
                presenter.operateMic(agree ? 28 : 29, UserSession.getUserId(), 0,
                        "");
            }
        });
        cpInviteDialog.show();
    }

    @Override
    public void onLoverInviteSuccess() {
        if (cpInviteDialog != null && cpInviteDialog.isShowing()) {
            cpInviteDialog.updateState();
        }
    }

    /**
     * Any status closes an open invitation dialog. Only statuses 2 and 5 also toast, and a
     * timed-out dialog gets the "no response" text. Without a dialog nothing happens.
     */
    private void onCpInviteResult(int status) {
        if (cpInviteDialog != null) {
            if (cpInviteDialog.isShowing()) {
                cpInviteDialog.cancel();
            }

            if (2 != status && 5 != status) {
                return;
            }

            if (cpInviteDialog.isTimedOut()) {
                ToastUtil.show("对方未响应，进入情侣房失败");
            } else {
                ToastUtil.show("进入情侣房失败");
            }
        }
    }

    @Override
    public void onMemberPage(int status, List<RoomProto.MemberInfoProto> msg) {

        if (loversRoomDialog == null) {
            return;
        }

        List<RoomProto.MemberInfoProto> userList = new ArrayList<>();
        int size = msg.size();
        for (int i = 0; i < size; i++) {

            RoomProto.MemberInfoProto item = msg.get(i);

            UserProto.UserInfo2 userInfo2 = item.getBase();
            if (userInfo2 == null) {
                continue;
            }
            //房间的创建者
            if (userInfo2.getUserId().equals(roomData.getCreateId())) {
                continue;
            }
            userList.add(item);
        }

        if (1 == status) {
            loversRoomDialog.setUserList(userList);
        } else {
            loversRoomDialog.addUserList(userList);
        }
    }

    @Override
    public void onTopMembers(List<RoomProto.MemberInfoProto> members) {
        ivHeader1.setVisibility(View.VISIBLE);
        if (members == null || members.size() == 0) {
            ivHeader2.setVisibility(View.GONE);
            ivHeader3.setVisibility(View.GONE);
            return;
        }
        if (userList == null) {
            userList = new ArrayList<>();
        }
        userList.clear();
        ivHeader1.setAvatarUrl(roomTitle);
        ivHeader1.setHeadFrame(AppSettings.getHeadFrameId(), 11);

        UserProto.UserInfo2 userName;
        for (int i = 0; i < members.size(); i++) {
            userName = members.get(i).getBase();
            if (userName == null) {
                continue;
            }
            if (userName.getUserId().equals(createId)) {
                continue;
            }
            userList.add(UserConvert.userBase2UserBaseVo(userName));
        }

        int userListSize = userList.size();
        UserBaseVo userBaseVo1 = userListSize > 0 ? userList.get(0) : null;
        UserBaseVo userBaseVo2 = userListSize > 1 ? userList.get(1) : null;
        if (userBaseVo1 != null) {

            String avatarUrl1 = ImageUrls.resolveLogoUrl(userBaseVo1);
            ivHeader2.setAvatarUrl(avatarUrl1);
            ivHeader2.setHeadFrame(userBaseVo1.getHeadFrameId(), 11);
            ivHeader2.setVisibility(View.VISIBLE);
        } else {
            ivHeader2.setVisibility(View.GONE);
        }
        if (userBaseVo2 != null) {
            String avatarUrl2 = ImageUrls.resolveLogoUrl(userBaseVo2);
            ivHeader3.setAvatarUrl(avatarUrl2);
            ivHeader3.setHeadFrame(userBaseVo2.getHeadFrameId(), 11);
            ivHeader3.setVisibility(View.VISIBLE);
        } else {
            ivHeader3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRoomDataUpdated(RoomDataEntity data) {
        roomData = data;

        //聊天辅助绑定view
        if (chatHelper != null) {
            chatHelper.bindCharmLayout(charmLevelLayout);
            chatHelper.bindOwnerAvatar(ownerAvatar);
            if (getMicOperator() != null && getMicOperator().getThirdSeatAvatar() != null) {
                chatHelper.bindMicView(getMicOperator().getThirdSeatAvatar());
            }
            chatHelper.bindBottomLayout(bottomLayout);
        }

        //初始化音频数据
        audioController.setRoomId(data.getRoomId());
        audioController.setRoomType(data.getRoomType());
        tvOnlineNum.setText(StringUtils.format("%d人", data.getOnlineNum()));
        tvHouseOwnerName.setText(StringUtils.nullToEmpty(data.getRoomName()));
        countView.setText(StringUtils.format("%d人", data.getGuardMemberCount()));
        setCountText(data.getContribute());
        tvHouseOwnerName.setSelected(true);
        presenter.loadCuteNumber();
        //初始化麦数据
        micCount = data.getJobId();
        // The seats come from the room data first. onMicLoadFinished then refreshes the gift
        // panel's recipient list if the panel is open.
        onMicListLoaded(data.getInfos());

        onMicLoadFinished();

        if (data.isNeedPassword()) {
            tvPasswordRoom.setVisibility(View.VISIBLE);
        } else {
            tvPasswordRoom.setVisibility(View.GONE);
        }

        //房主是否在线
        if (data.isCreateOnline()) {
            createLeaveIcon.setVisibility(data.isCreateOpenMic() ? View.GONE : View.VISIBLE);
        } else {
            createLeaveIcon.setVisibility(View.GONE);
            //房主不在故用默认头像显示
            ownerAvatar.setImageResource(R.mipmap.icon_create_leave);
        }

        //是房主
        if (isRoomOwner()) {
            audioController.setClientRole(1);
            createOpenMic = data.isCreateOpenMic();
            closeMicIcon.setImageResource(
                    createOpenMic ? R.mipmap.icon_open_microphone : R.mipmap.icon_close_microphone);
            audioController.setRecordingEnabled(createOpenMic);
        }

        refreshMicState();
        refreshContribution();

        updateMicrophoneState(createId);

        presenter.loadRoomOwnerInfo(false);

        sendRoomStatus();

        //龙珠显示
        if (data.getDragonBalls() != null && data.getDragonBalls().size() == 3 && data.isCreateOnline()) {

            showBallAnimation(0, data.getDragonBalls(), false, createId.equals(data.getCreateId()));
            if (isRoomOwner()) {
                setHeibaPopupVisible(true);
            }
        } else {
            showBallFlashSingle(0);
            if (isRoomOwner()) {
                setHeibaPopupVisible(false);
            }
        }
        // The hat icon is removed while the owner is offline.
        updateGrabHatIcon(!data.isCreateOnline(), data.getAnchorHatId());
    }

    @Override
    public void onRoomTypeChanged(RoomType t) {
        // A null type or an empty type name hides the label.
        if (t != null && StringUtils.isNotEmpty(t.getType())) {
            tvRoomType.setText(t.getType());
        } else {
            tvRoomType.setVisibility(View.GONE);
        }
    }
    protected TextView micQueueCountText;


    @Override
    public final void onRoomOwnerLoaded(UserProto.UserInfo3 user, UserProto.UserInfo3 pre) {
        onPermissionChecked(hasLoaded);
        if (user == null) {
            if (pre != null) {
                RtcAudioEngine.getInstance().setCurrentSongName(ImageUrls.resolveLogoUrl(pre));
            }
            guardTimeText.setText("");
            sexIcon.setImageResource(0);
            ownerAvatar.setImageResource(R.mipmap.icon_create_leave);
            ownerAvatar.setHeadFrame(null);
            if (RoomUtils.isMainMicRoom(roomData.getRoomId())) {
                charmLayout.setVisibility(View.INVISIBLE);
                tvLike.setVisibility(View.GONE);
            }
        } else {
            charmLayout.setVisibility(View.VISIBLE);
            guardTimeText.setText(StringUtils.formatText(user.getNickName()));
            if (user.getSex() == 1) {
                sexIcon.setImageResource(R.mipmap.icon_room_man);
                guardTimeText.setTextColor(getResources().getColor(R.color.color_8ECCFF));
            } else {
                guardTimeText.setTextColor(getResources().getColor(R.color.color_FF94C8));
                sexIcon.setImageResource(R.mipmap.icon_room_woman);
            }
            // The avatar shows the leave image while the room reports the owner offline, even when
            // owner info exists.
            if (!roomData.isCreateOnline()) {
                ownerAvatar.setImageResource(R.mipmap.icon_create_leave);
            } else {
                ownerAvatar.setAvatarUrl(user);
                ownerAvatar.loadHeadFrame(user.getHeadFrameId(), 2);
            }

            // A logo time above 0 selects the time-stamped room logo URL; otherwise the plain logo
            // URL is used.
            int time = roomData.getLogoTime();
            if (time > 0) {
                UserBaseVo vo = UserConvert.userInfo2UserBaseVo(user);
                RtcAudioEngine.getInstance().setCurrentSongName(ImageUrls.roomLogoUrl(time, vo, roomData.getRoomId()));
            } else {
                RtcAudioEngine.getInstance().setCurrentSongName(ImageUrls.resolveLogoUrl(user));
            }

            if (user.getSex() == 1) {
                roomOwnerAvatar.setCColor(R.color.color_man_avatar);
            } else {
                roomOwnerAvatar.setCColor(R.color.color_woman_avatar);
            }

            String userId = user.getUserId();
            if (publicScreenAdapter!=null){
                publicScreenAdapter.setFamilyAndUserId(user.getFamilyId(), userId);
            }
            int type = user.getFriendStatus();

            // The follow button is hidden for the owner and for friend statuses 0, 1 and 2. Any
            // other status shows it.
            if (isRoomOwner()) {
                tvLike.setVisibility(View.GONE);
                return;
            }

            if (type == 0 || type == 1 || type == 2) {
                tvLike.setVisibility(View.GONE);
                return;
            }
            tvLike.setVisibility(View.VISIBLE);
        }
    }



    /**
     * AppUtils.formatCount shortens the raw contribution value for display.
     */
    private void setCountText(long count) {
        countText.setText(AppUtils.formatCount(count));
    }

    @Override
    public void onBackgroundLoaded(VoiceRoomBackground background) {
        if (background != null) {
            setRoomBackground(background);
        }
    }

    /**
     * For the "NO_CUTE_NUMBER" event the event data is the plain id, and the special-id icon is
     * hidden.
     */
    private void handleNoCuteNumber(EventMessage<String> message) {
        roomOwnerId.setText(String.format("ID:%s", message.getData()));
        roomOwnerIdIcon.setVisibility(View.GONE);
    }

    @Override
    public final void applyCuteNumber(CuteNumberEntity data) {
        if (data != null) {
            roomOwnerId.setText(String.format("ID:%s", data.getId()));
            roomOwnerIdIcon.setVisibility(View.VISIBLE);
            GlideManager.loader(this, roomOwnerIdIcon, data.getUrl());
        } else {
            roomOwnerId.setText(String.format("ID:%s", roomData.getCreateId()));
            roomOwnerIdIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新贡献
     */
    private void refreshContribution() {
        UserBaseVo contribute = roomData.getRoomContribute();
        anchorId = contribute.getUserId();
        contributeValue = roomData.getWorldContribute();
        publicScreenAdapter.setContributeId(anchorId,contributeValue);

        charmUserId = roomData.getRoomCharm().getUserId();
        charmValue = roomData.getWorldCharm();
        publicScreenAdapter.setCharmId(charmUserId,charmValue);

        if (!StringUtils.isEmpty(contribute.getUserId())) {
            ImageUrls.loadCircleLogo(getContext(), contributeIcon, contribute);
            contributeIcon.setVisibility(View.VISIBLE);
        } else {
            contributeIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRoomTypeBroadcast(RoomProto.RoomTypeChange info) {
        if (info.getType() == roomData.getType()) {
            return;
        }
        boolean isKickMainMic = roomData.getType() == 3 && info.getType() != 3;
        boolean isInMainMic = roomData.getType() != 3 && info.getType() == 3;
        if (isKickMainMic || isInMainMic) {
            presenter.joinRoom(roomData.getRoomId(), "", false);
        }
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

    @Override
    public void openRoom(String roomId) {
        joinRoomConfirm(roomId);
    }

    /**
     * Asks before moving to another room (a room picked on a rank); the current room only gets a toast.
     */
    public void joinRoomConfirm(String roomId) {
        // An empty id is ignored.
        if (StringUtils.isEmpty(roomId)) {
            return;
        }
        if (roomId.equals(roomData.getRoomId())) {
            ToastUtil.show("已是当前房间！");
            return;
        }
        new AlertDialogBuilder.Builder(this)
                .setMessage(R.string.tip_enter_room)
                .setPositiveButton("确定", view -> presenter.joinRoom(roomId, "", true))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onRoomInfoLoaded(RoomProto.RoomInfo info, boolean isClosePanel) {
        RoomEnterHelper.enterRoom(getContext(), info, true, isClosePanel);
    }

    @Override
    public void onRoomInfo(RoomProto.RoomInfo info) {
        RoomEnterHelper.enterRoom(getContext(), info, true, false);
    }

    @Override
    public void onContributeKingChanged(BlackBroadcastProto.ContributeKingNotify event) {
        Logger.debug("changeContributeKing");
        if (event == null || event.getBase() == null) {
            return;
        }
        Logger.debug("changeContributeKing contributeKing room" + event.getRoom());
        UserProto.UserInfo2 base = event.getBase();
        if (event.getRoom()) {
            anchorId = base.getUserId();
            contributeIcon.setVisibility(View.VISIBLE);
           String headUrl = ImageUrls.resolveLogoUrlWithTime(base.getUserId(), base.getLogoTime(), base.getThirdIconurl());
            GlideManager.loaderCircle(this,contributeIcon,headUrl, R.mipmap.icon_vulgar_tycoon);
        }else {
            contributeValue = base.getUserId();
        }
        publicScreenAdapter.setContributeId(anchorId,contributeValue);
    }

    @Override
    public void onCharmKingChanged(BlackBroadcastProto.CharmKingNotify event) {
        Logger.debug("changeCharmKing");
        if (event == null || event.getBase() == null) {
            return;
        }
        Logger.debug("changeCharmKing contributeKing room" + event.getRoom());
        UserProto.UserInfo2 base = event.getBase();
        if (event.getRoom()) {
            charmUserId = base.getUserId();
        }else {
            charmValue = base.getUserId();
        }
        publicScreenAdapter.setCharmId(charmUserId,charmValue);
    }

    /**
     * 刷新麦序人数及上麦入口的显示
     */
    private void refreshMicState() {

        boolean isManager = isManager();
        if (isRoomOwner() || isManager) {
            effectContainer.setVisibility(View.VISIBLE);
        } else {
            if (getMicOperator().findSeatIndex(createId) != -1) {
                effectContainer.setVisibility(View.GONE);
            } else {
                effectContainer.setVisibility(View.VISIBLE);
            }
        }

        micQueueCountText.setText(String.valueOf(roomData.getMicQues().size()));
        UserBaseVo userBaseVo = new UserBaseVo();
        userBaseVo.setUserId(createId);
        if (roomData.getMicQues().contains(userBaseVo)) {
            micQueueCountText.setVisibility(View.VISIBLE);
            bottomMsgIcon.setVisibility(View.GONE);
        } else {
            if (isRoomOwner() || isManager) {
                micQueueCountText.setVisibility(View.VISIBLE);
                bottomMsgIcon.setVisibility(View.GONE);
            } else {
                micQueueCountText.setVisibility(View.GONE);
                bottomMsgIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The owner's menu for a seat. In a main-mic room on the main-mic position it offers one
     * action; otherwise it offers six fixed actions, adjusted for a forbidden mic and for a
     * manager target.
     */
    protected void showMicMenu(IMicOpEntiry user, int position) {
        if (RoomUtils.isMainMicRoom(roomData.getRoomId())
                && RoomDataEntity.isMainMicPosition(position)) { //主麦
            // An empty main seat offers only the hug-up action, sent as operation 1 at position +
            // 1 with param "true".
            if (TextUtils.isEmpty(user.getUserId())) {
                actionDialog = new ActionMenuDialog(this);
                actionDialog.setActions(new RoomActionEnum[]{
                        RoomActionEnum.HUG_MIC_UP
                });
                actionDialog.setOnActionClickListener(new ActionMenuDialog.OnActionClickListener() {
                    @Override
                    public void onActionClick(View x, int index) {
                        if (index == 0) {
                            presenter.operateMic(1, user.getUserId(),
                                    position + 1, "true");

                            ToastUtil.show("您已将" + StringUtils.formatText(user.getNickName()) + "抱上麦");
                        }
                    }
                });
            } else {
                RoomActionEnum action;
                // Occupied main seat: the user's own seat offers stepping down, someone else's
                // offers the hug action, and all of them send operation 2 with "true".
                if (user.getUserId().equals(UserSession.getUserId())) {
                    if (RoomDataEntity.isMainMicPosition(position)) {
                        action = RoomActionEnum.MAIN_MIC_DOWN;
                    } else {
                        action = RoomActionEnum.MIC_DOWN;
                    }
                } else {
                    if (RoomDataEntity.isMainMicPosition(position)) {
                        action = RoomActionEnum.HUG_MAIN_MIC_DOWN;
                    } else {
                        action = RoomActionEnum.HUG_MIC_UP;
                    }
                }

                actionDialog = new ActionMenuDialog(this);
                RoomActionEnum[] actions = new RoomActionEnum[]{action};
                actionDialog.setActions(actions);
                actionDialog.setOnActionClickListener((x, index) -> {
                    if (index==0){
                        presenter.operateMic(2, user.getUserId(),
                                position + 1, "true");
                        if (!user.getUserId().equals(UserSession.getUserId())) {
                            ToastUtil.show("您已将" + StringUtils.formatText(user.getNickName()) + String.valueOf(action));
                        }
                    }
                });
            }
            actionDialog.show();

        } else {
            RoomActionEnum[] actions = new RoomActionEnum[]{
                    RoomActionEnum.KICK_MEMBER,
                    RoomActionEnum.VIEW_INFO,
                    RoomActionEnum.SETTING_MANAGER,
                    RoomActionEnum.SEND_GIFTS,
                    RoomActionEnum.HUG_MIC_DOWN,
                    RoomActionEnum.MIC_FORBID
            };

            // Index 5 turns into unforbid for a forbidden seat, and index 2 into cancel-manager
            // for a job-3 user, so the array index always matches the click index.
            if (user.isForbidMic()) {
                actions[5] = RoomActionEnum.MIC_UNFORBID;
            }
            if (user.getJobId() == 3) {
                actions[2] = RoomActionEnum.CANCEL_SET_MANAGER;
            }

            actionDialog = new ActionMenuDialog(this);
            actionDialog.setActions(actions);
            actionDialog.setOnActionClickListener(new ActionMenuDialog.OnActionClickListener() {
                @Override
                public void onActionClick(View sheetView, int index) {
                    RoomActionEnum action = actions[index];
                    switch (action) {
                        case KICK_MEMBER:
                            // Kick is operation 10 with param "30". The kicked user's toast in
                            // onRoomAction also uses "30".
                            presenter.operateMic(10, user.getUserId(), position + 1, "30");
                            break;
                        case VIEW_INFO:
                            //查看资料
                            UserInfoActivity.start(getContext(), user.getUserId(), 2);
                            break;
                        case CANCEL_SET_MANAGER:
                        case SETTING_MANAGER:
                            //设置管理员
                            presenter.operateMic((user.getJobId() == 3) ? 60 : 59, user.getUserId(), 0, "");
                            break;
                        case SEND_GIFTS:
                            //发礼物
                            showGiftDialog(user.getUserId(), true);
                            break;
                        case HUG_MIC_DOWN:
                            presenter.operateMic(2, user.getUserId(),
                                    position + 1, "true");
                            ToastUtil.show("您已将" + StringUtils.formatText(user.getNickName()) + "抱下麦");
                            break;
                        case MIC_FORBID:
                        case MIC_UNFORBID:
                            // A forbidden mic is cleared with 7. Otherwise 6 forbids it with 30 in
                            // the position argument.
                            if (user.isForbidMic()) {
                                presenter.operateMic(7, user.getUserId(), 0, "");
                            } else {
                                presenter.operateMic(6, user.getUserId(), 30, "");
                                ToastUtil.show("您已将" + StringUtils.formatText(user.getNickName()) + "禁麦");
                            }
                            break;
                    }
                }
            });

            actionDialog.show();
        }
    }

    @Override
    public void onMicRequestResult(String toId, int state, int position) {
        ToastUtil.show((state == -1) ? "撤销房间管理员成功" : "设为房间管理员成功");
        String nickName = AppUtils.getUserNickName(toId);
        String msg = (state == -1) ? "您已将" + nickName + "撤销房间管理员" :
                "您已将" + nickName + "设为房间管理员";
        if (position != -1) {
            presenter.loadMicInfo(position);
        }
        showLocalMessage(presenter.createMessageEntity(3, msg));
    }

    /**
     * 显示上麦的菜单,点击空位时上麦
     */
    protected void showMicUpMenu(IMicOpEntiry user, int position, boolean isTab) {
        List<RoomActionEnum> actions = new ArrayList<>();
        if (isTab) {
            if (user.isLock()) {
                actions.add(RoomActionEnum.MIC_UNLOCK);
            } else if (!RoomDataEntity.isMainMicPosition(user.getPosition())) {
                actions.add(RoomActionEnum.MIC_LOCK);
            }
        } else {
            if (user.isLock()) {
                if (BehaviorRules.hasNextRule(9, micCount)) {
                    actions.add(RoomActionEnum.MIC_UNLOCK);
                }
            } else {
                if (!RoomDataEntity.isMainMicPosition(user.getPosition())
                        && BehaviorRules.hasNextRule(8, micCount)) {
                    actions.add(RoomActionEnum.MIC_LOCK);
                }
            }
        }

        if (!user.isLock() && !isTab) {
            actions.add(position < 0 ? RoomActionEnum.MAIN_MIC_UP : RoomActionEnum.MIC_UP);
        }

        if (actions.size() == 0) {
            return;
        }
        actionDialog = new ActionMenuDialog(this);
        actionDialog.setActionList(actions);
        actionDialog.setOnActionClickListener(new ActionMenuDialog.OnActionClickListener() {
            @Override
            public void onActionClick(View sheetView, int index) {
                RoomActionEnum action = actions.get(index);
                switch (action) {
                    case MIC_UNLOCK: //解锁位置
                    case MIC_LOCK://锁位置
                        // The lock state is read at click time: a locked seat sends 9 to unlock
                        // and an unlocked one sends 8 to lock, with an empty user and the
                        // one-based seat.
                        if (user.isLock()) {
                            presenter.operateMic(9, "", position + 1, "");
                        } else {
                            presenter.operateMic(8, "", position + 1, "");
                        }
                        break;
                    case MAIN_MIC_UP:
                    case MIC_UP://上麦
                        onMicUpClick(user, position);
                        break;
                }

            }
        });

        actionDialog.show();
    }

    /**
     * 麦位置点击
     */
    protected void onMicClick(IMicOpEntiry user, int position) {
        if (StringUtils.isEmpty(user.getUserId())) {
            if (isManager()) {
                showMicUpMenu(user, position, false);
            } else {
                onMicUpClick(user, position);
            }
        } else if (UserSession.getUserId().equals(user.getUserId())) { //自己已上麦
            RoomActionEnum[] actions = new RoomActionEnum[]{
                    RoomActionEnum.MIC_DOWN,

            };
            actionDialog = new ActionMenuDialog(this);
            actionDialog.setActions(actions);
            actionDialog.setOnActionClickListener((sheetView, index) -> {
                // Stepping down is operation 2 on the user's own seat, and the dialog is dismissed
                // right away.
                presenter.operateMic(2, UserSession.getUserId(), position + 1, "");
                actionDialog.dismiss();
            });
            actionDialog.show();
        } else {
            if (!isManager()) {
                showGiftDialog(user.getUserId(), true);
            } else {
                showMemberMenu(user, position);
            }
        }
    }

    /**
     * Locked seats ignore the tap. A seated user moves with operation 1 without a permission
     * check. An unseated user needs RECORD_AUDIO first, and a denied permission triggers the
     * request instead of the seat change.
     */
    private void onMicUpClick(IMicOpEntiry user, int position) {
        if (!user.isLock()) {
            if (getMicOperator().findSeatIndex(UserSession.getUserId()) != -1) {
                presenter.operateMic(1, UserSession.getUserId(), position + 1, "");
            } else {
                if (AppUtils.isPermissionDenied(getContext(), Manifest.permission.RECORD_AUDIO)) {
                    RoomEnterHelper.requestRecordPermission(getContext());
                } else {
                    presenter.operateMic(1, UserSession.getUserId(), position + 1, "");
                }
            }
        }
    }

    /**
     * The click index maps into the list from getMicActions. Set and cancel manager here send
     * the seat actions 59 and 60, as the member menu does, and do not read the job id.
     */
    protected void showMemberMenu(IMicOpEntiry entity, int position) {
        // The dialog shows this list, so the click index selects the same entry.
        List<RoomActionEnum> actions = getMicActions(entity);
        actionDialog = new ActionMenuDialog(this);
        actionDialog.setActionList(actions);
        actionDialog.setOnActionClickListener(new ActionMenuDialog.OnActionClickListener() {
            @Override
            public void onActionClick(View sheetView, int index) {
                RoomActionEnum action = actions.get(index);
                switch (action) {
                    case KICK_MEMBER:
                        // Kick is operation 10 with "30", the same as in showMicMenu.
                        presenter.operateMic(10, entity.getUserId(), position + 1, "30");
                        break;
                    case VIEW_INFO:
                        //查看资料
                        UserInfoActivity.start(getContext(), entity.getUserId(), 2);
                        break;
                    case CANCEL_SET_MANAGER:
                        //设置管理员
                        presenter.operateMic(60, entity.getUserId(), 0, "");
                        break;
                    case SETTING_MANAGER:
                        //设置管理员
                        presenter.operateMic(59, entity.getUserId(), 0, "");
                        break;
                    case SEND_GIFTS:
                        //发礼物
                        showGiftDialog(entity.getUserId(), true);
                        break;
                    case HUG_MIC_DOWN:
                        presenter.operateMic(2, entity.getUserId(),
                                position + 1, "true");
                        ToastUtil.show("您已将" + StringUtils.formatText(entity.getNickName()) + "抱下麦");
                        break;
                    case MIC_FORBID:
                    case MIC_UNFORBID:
                        if (entity.isForbidMic()) {
                            presenter.operateMic(7, entity.getUserId(), 0, "");
                        } else {
                            presenter.operateMic(6, entity.getUserId(), 30, "");
                            ToastUtil.show("您已将" + StringUtils.formatText(entity.getNickName()) + "禁麦");
                        }
                        break;
                }

            }
        });
        actionDialog.show();
    }

    /**
     * Builds the menu for a seat from BehaviorRules, using micCount and the target's job id. Each
     * rule number equals the operation code its action sends: 10 kick, 59 and 60 manager, 2 hug
     * down, 6 and 7 forbid. For example, an unforbidden job-4 user with every rule allowed gets
     * kick, info, set manager, gifts, hug down and forbid.
     */
    private List<RoomActionEnum> getMicActions(IMicOpEntiry entity) {
        List<RoomActionEnum> micActions = new ArrayList<>();
        IMicOpEntiry micEntity = entity;
        // Main mic seat in a mic room only offers a reduced set of actions
        if (RoomUtils.isMicRoom(roomData.getRoomId()) && RoomDataEntity.isMainMicPosition(micEntity.getPosition())) {
            // The main seat of a mic room offers only info, one hug action (rule 30 for an empty
            // seat, 31 for an occupied one) and gifts.
            micActions.add(RoomActionEnum.VIEW_INFO);
            if (TextUtils.isEmpty(micEntity.getUserId())) {
                if (BehaviorRules.hasRule(30, micCount, micEntity.getJobId())) {
                    micActions.add(RoomActionEnum.HUG_MIC_UP);
                }
            } else {
                if (BehaviorRules.hasRule(31, micCount, micEntity.getJobId())) {
                    micActions.add(RoomActionEnum.HUG_MIC_DOWN);
                }
            }
            micActions.add(RoomActionEnum.SEND_GIFTS);
            return micActions;
        }
        if (BehaviorRules.hasRule(10, micCount, micEntity.getJobId())) {
            micActions.add(RoomActionEnum.KICK_MEMBER);
        }
        micActions.add(RoomActionEnum.VIEW_INFO);
        if (micEntity.getJobId() == 3) {
            if (BehaviorRules.hasRule(60, micCount, micEntity.getJobId())) {
                micActions.add(RoomActionEnum.CANCEL_SET_MANAGER);
            }
        } else {
            if (micEntity.getJobId() == 4) {
                if (BehaviorRules.hasRule(59, micCount, micEntity.getJobId())) {
                    micActions.add(RoomActionEnum.SETTING_MANAGER);
                }
            }
        }
        micActions.add(RoomActionEnum.SEND_GIFTS);
        if (BehaviorRules.hasRule(2, micCount, micEntity.getJobId())) {
            micActions.add(RoomActionEnum.HUG_MIC_DOWN);
        }
        if (micEntity.isForbidMic()) {
            if (BehaviorRules.hasRule(7, micCount, micEntity.getJobId())) {
                micActions.add(RoomActionEnum.MIC_UNFORBID);
            }
        } else {
            if (BehaviorRules.hasRule(6, micCount, micEntity.getJobId())) {
                micActions.add(RoomActionEnum.MIC_FORBID);
            }
        }
        return micActions;
    }

    /**
     * The manager's more menu. Each entry is allowed by its own rule code through hasNextRule.
     * Lock and share are left out for room type 2, and the lock label depends on whether a
     * password is set.
     */
    public void showRoomOptionMenu(PublicConfig config) {
        List<RoomBottomMoreEntity> data = new ArrayList<>();
        if (BehaviorRules.hasNextRule(51, micCount)) {
            if (roomData.getRoomType() != 2) {
                data.add(new RoomBottomMoreEntity(R.mipmap.icon_room_lock, getString(roomData.isNeedPassword() ? R.string.txt_lock : R.string.txt_no_lock), true));
            }
        }
        if (roomData.getRoomType() != 2) {
            data.add(new RoomBottomMoreEntity(R.mipmap.icon_room_share, getString(R.string.txt_share), true));
        }
        if (BehaviorRules.hasNextRule(53, micCount)) {
            data.add(new RoomBottomMoreEntity(R.mipmap.icon_room_bg, getString(R.string.txt_bg_room), true));
        }
        if (BehaviorRules.hasNextRule(56, micCount)) {
            data.add(new RoomBottomMoreEntity(R.mipmap.icon_setting_divided, getString(R.string.txt_settings_divided), true));
        }
        if (BehaviorRules.hasNextRule(60, micCount)) {
            data.add(new RoomBottomMoreEntity(R.mipmap.icon_room_manager, getString(R.string.txt_room_manager), true));
        }
        // The big emoji item is offered to the owner or to a seated user.
        if (roomData.getCreateId().equals(UserSession.getUserId()) || getMicOperator().findSeatIndex(UserSession.getUserId()) != -1) {
            data.add(new RoomBottomMoreEntity(R.mipmap.icon_bottom_big_emoji, getString(R.string.txt_big_emoji), true));
        }
        if (roomData.getCreateId().equals(UserSession.getUserId()) || BehaviorRules.hasNextRule(27, micCount)) {
            // Lovers room is offered when config 44's value is not "1", or when the room is
            // locked.
            if (!"1".equals(config.getValue()) || isRoomLocked) {
                data.add(new RoomBottomMoreEntity(R.mipmap.icon_lovers_room, getString(R.string.txt_lovers_room), true));
            }
        }
        if (isEarMonitorVisible()) {
            int ear = earMonitoring ? R.mipmap.icon_ear_monitoring_selected : R.mipmap.icon_ear_monitoring_normal;
            data.add(new RoomBottomMoreEntity(ear, getString(R.string.txt_ear_monitoring), true));
        }
        // Subclass items always come last.
        data.addAll(getBottomMoreItems());
        showMoreDialog(data);
    }

    /**
     * The mic button is visible only for the owner or a seated user (see updateMicButtons), so
     * this also reads as "may speak".
     */
    private boolean isEarMonitorVisible() {
        return closeMicIcon != null && closeMicIcon.getVisibility() == View.VISIBLE;
    }

    /**
     * Used by non-managers who are seated. ActionGuard.isBlocked stops it outright. Outside room
     * type 2 it offers share and ear monitoring; in type 2 it shows only the subclass items.
     */
    private void showShareMenu() {
        if (ActionGuard.isBlocked(this)) {
            return;
        }
        List<RoomBottomMoreEntity> data = new ArrayList<>();
        if (roomData != null) {
            if (roomData.getRoomType() != 2) {
                data.add(new RoomBottomMoreEntity(R.mipmap.icon_room_share, getString(R.string.txt_share), true));
            }
            if (roomData.getRoomType() != 2) {
                int ear = earMonitoring ? R.mipmap.icon_ear_monitoring_selected : R.mipmap.icon_ear_monitoring_normal;
                data.add(new RoomBottomMoreEntity(ear, getString(R.string.txt_ear_monitoring), true));
            }
        }
        data.addAll(getBottomMoreItems());
        showMoreDialog(data);
    }

    /**
     * The owner's more menu. It starts from RoomBottomMoreView's own entries, and the lovers and
     * ear entries are added only when those defaults are not empty.
     */
    public void showMenuFromConfig(PublicConfig config) {
        bottomMenu = new RoomBottomMoreView(this);
        bottomMenu.setListener(this);
        List<RoomBottomMoreEntity> entities = new ArrayList<>(bottomMenu.getEntities());
        if (!ListUtils.isEmpty(entities)) {
            if (roomData.getCreateId().equals(UserSession.getUserId()) || BehaviorRules.hasNextRule(27, micCount)) {
                // A missing config counts as not "1", so the lovers entry shows.
                boolean loveNeedPay = !(config != null && "1".equals(config.getValue()));
                if (loveNeedPay || isRoomLocked) {
                    entities.add(new RoomBottomMoreEntity(R.mipmap.icon_lovers_room, getString(R.string.txt_lovers_room), true));
                }
            }
            if (roomData != null && roomData.getRoomType() != 2) {
                int ear = earMonitoring ? R.mipmap.icon_ear_monitoring_selected : R.mipmap.icon_ear_monitoring_normal;
                entities.add(new RoomBottomMoreEntity(ear, getString(R.string.txt_ear_monitoring), true));
            }
        }
        if (roomData != null) {
            bottomMenu.updateLockState(roomData.isNeedPassword(), roomData.getRoomType());
        }
        entities.addAll(getBottomMoreItems());
        bottomMenu.setEntities(entities);
        // The panel appears only when it has entries, so an empty menu stays closed.
        if (!ListUtils.isEmpty(entities)) {
            bottomMenu.show();
        }
    }

    /**
     * A new menu is built on every call and replaces bottomMenu, which the back key reads.
     */
    public void showMoreDialog(List<RoomBottomMoreEntity> items) {
        bottomMenu = new RoomBottomMoreView(this);
        bottomMenu.setListener(this);
        bottomMenu.updateLockState(roomData.isNeedPassword(), roomData.getRoomType());
        bottomMenu.setEntities(items);
        bottomMenu.show();
    }

    /**
     * Tells an existing panel to sendCurrentGift. onMicListLoaded calls this after every seat
     * refresh for non-owners.
     */
    protected void hideGiftPanel() {
        if (giftPanel != null) {
            giftPanel.sendCurrentGift();
        }
    }

    @Override
    public void onGiftSelected(GiftListEntity gift, int quantity, boolean sendAll) {
        if (gift == null) {
            return;
        }
        long balance = AppSettings.getDiamonds() + gift.getCount() * gift.getPrice();
        long cost;
        if (sendAll) {
            int recipientCount = 0;
            if (!roomData.getCreateId().equals(UserSession.getUserId())) {
                recipientCount++;
            }
            // This local micCount shadows the field; here it is the seat count, not the job id.
            int micCount = getMicOperator().getCount();
            for (int i = 0; i < micCount; i++) {
                if (StringUtils.isNotEmpty(getMicOperator().getSeat(i).getBase().getUserId())) {
                    if (!getMicOperator().getSeat(i).getBase().getUserId().equals(UserSession.getUserId())) {
                        recipientCount++;
                    }
                }
            }
            cost = gift.getPrice() * quantity * recipientCount;
        } else {
            cost = gift.getPrice() * quantity;
        }
        if (giftPanel != null) {
            giftPanel.updateShortfall(cost > balance, cost - balance, gift);
        }
    }

    /**
     * Long presses on whole items are consumed and do nothing. Child views get their own click and
     * long-press actions below.
     */
    private void setupMessageAdapter() {
        publicScreenAdapter.bindToRecyclerView(lvMessage);
        publicScreenAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                return true;
            }
        });
        publicScreenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SendMessageEntity item = publicScreenAdapter.getItem(position);
                if (item == null) return;
                SendUserEntity sender = item.getSender();
                switch (view.getId()) {
                    case R.id.welcome:
                        // The welcome button works once: it becomes unclickable, the item's flag
                        // is cleared and redrawn, and a type 1 "欢迎" line is sent to the room.
                        view.setClickable(false);
                        item.setShowWelcome(false);
                        publicScreenAdapter.notifyItemChanged(position);
                        presenter.sendIMMessage(presenter.createMessageEntity(1, "欢迎  " + StringUtils.formatNickName(sender.getNickName())));
                        break;
                    case R.id.rl_follow:
                        // The follow card does nothing once the follow button is hidden, which
                        // happens when the owner is already followed or the viewer is the owner.
                        if (isLikeHidden()) return;
                        presenter.followUser(roomData.getCreateId(), guardTimeText.getText().toString(), true, 4);
                        break;
                    case R.id.iv_avatar:
                        if (sender != null) {
                            openChat(sender.getNickName(), sender.getUserId());
                        }
                        break;
                    case R.id.tv_message:
                        // Enter lines (types 9 and 10) open a chat with the user who entered.
                        if (item.getType() == 9 || (item.getType() == 10 && sender != null)) {
                            openChat(sender.getNickName(), sender.getUserId());
                        }
                        break;
                    case R.id.iv_image:
                        String path = item.getContent();
                        Intent intent = new Intent(getActivity(), ImageActivity.class);
                        intent.putExtra("path", path);
                        // The shared element named "image" gives the tapped picture a transition
                        // into ImageActivity.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), publicScreenAdapter.getViewByPosition(position, R.id.iv_image), "image");
                        ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
                        break;
                }
            }
        });
        publicScreenAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                SendMessageEntity item = publicScreenAdapter.getItem(position);
                if (item != null) {
                    SendUserEntity sender = item.getSender();
                    switch (view.getId()) {
                        // A long press on an avatar pre-fills the chat input with that nickname. A
                        // long press on the content offers copying.
                        case R.id.iv_avatar:
                            if (sender != null) {
                                showChatInput(sender.getNickName(), sender.getUserId());
                            }
                            break;
                        case R.id.rl_message_content:
                            showCopyMenu(view, position, item.getContent());
                            break;
                    }
                }
                return true;
            }
        });
    }

    /**
     * The nickname goes in onUserInfoClick's userType slot, with 0 as the sex.
     */
    public void openChat(String nickname, String userId) {
        onUserInfoClick(userId, nickname, 0);
    }

    @Override
    public void showUserCard(String userId, boolean isOwner) {
        UserInfoActivity.start(getContext(), userId, 2);
    }

    /** A user tapped on one of the room's boards: that user's card. */
    @Override
    public void onUserClick(String userId, boolean fromRank) {
        showUserCard(userId, false);
    }

    /**
     * The signed-in user's diamonds (the wallet attribute 103), which the presenter has stored in
     * AppSettings: the gift panel shows them.
     */
    @Override
    public void onGuardCountChanged(long count) {
        if (giftPanel != null) {
            giftPanel.setDiamonds(count);
        }
    }

    /**
     * Red packet type 4 means the room has none.
     */
    @Override
    public void updateRoomStatus(String roomId, String userId, int redPacketType) {
        redPacketView.setVisibility(redPacketType == 4 ? View.GONE : View.VISIBLE);
    }

    /**
     * Both branches pre-fill the input with the formatted nickname.
     */
    private void showChatInput(String nickname, String userId) {
        if (userId.equals(UserSession.getUserId())) {
            showInputDialog(StringUtils.formatNickName(nickname));
        } else {
            showInputDialog(StringUtils.formatNickName(nickname));
        }
    }

    /**
     * The dialog is created once. An empty suggestion leaves whatever text it already holds.
     */
    protected void showInputDialog(String suggestion) {
        if (chatInputDialog == null) {
            chatInputDialog = new ChatInputDialog(this);
        }
        chatInputDialog.setListener(this);
        if (!TextUtils.isEmpty(suggestion)) {
            chatInputDialog.setContent(suggestion);
        }
        chatInputDialog.show();
    }

    /**
     * False before roomData exists; otherwise the creator id is compared with the session user.
     */
    protected boolean isRoomOwner() {
        if (roomData == null) {
            return false;
        }
        return roomData.getCreateId().equals(UserSession.getUserId());
    }

    /**
     * Turns a remote enter broadcast into a public line. The nickname and the car id are
     * HTML-escaped before they go into the font and img markup, so user text cannot add tags. The
     * welcome button shows only when canOperateRoom is true.
     */
    private void sendEnterRoomMessage(RoomProto.EnterRoomMessage message) {
        toObservable(message)
                .flatMap(new Function<RoomProto.EnterRoomMessage, ObservableSource<SendMessageEntity>>() {
                    @Override
                    public ObservableSource<SendMessageEntity> apply(RoomProto.EnterRoomMessage enterMsg) throws Exception {
                        String carId = enterMsg.getCarId();
                        // 9: plain enter message, 10: enter message with a car image
                        SendMessageEntity messageEntity = new SendMessageEntity(TextUtils.isEmpty(carId) ? 9 : 10);
                        SendUserEntity user = new SendUserEntity();
                        user.setUserId(enterMsg.getBase().getUserId());
                        user.setNickName(StringUtils.formatNickName(enterMsg.getBase().getNickName()));
                        user.setContributeLv(enterMsg.getContributeLv());
                        user.setSex(enterMsg.getBase().getSex());
                        messageEntity.setCarId(enterMsg.getCarId());
                        messageEntity.setShowWelcome(canOperateRoom());
                        user.setGuardian(enterMsg.getIsGuardian());
                        user.setGuardianName(roomData.getGuardName());
                        user.setGuardianLv(enterMsg.getGuardianLv());
                        messageEntity.setSender(user);
                        // Sex 2 gets the pink colour and any other value the blue one;
                        // sendEnterMessage uses the same two colours.
                        String color = enterMsg.getBase().getSex() == 2 ? "<font color=#FF8AA7>" : "<font color=#B7B2FF>";
                        String content;
                        String senderName = TextUtils.htmlEncode(StringUtils.formatNickName(enterMsg.getBase().getNickName()));
                        if (TextUtils.isEmpty(carId)) {
                            content = color + senderName + "</font>进入了房间 ";
                        } else {
                            content = color + senderName + "</font>进入了房间 <img src='" + TextUtils.htmlEncode(carId) + "'>";
                        }
                        messageEntity.setContent(content);
                        return Observable.just(messageEntity);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<SendMessageEntity>() {
                    @Override
                    public void onSuccess(SendMessageEntity entity) {
                        showLocalMessage(entity);
                    }
                });
    }

    /**
     * Caches the guardian flag and level, keyed by the creator id and the user id. initChat and
     * onGiftEvent read them back when they build the user's own entry effect.
     */
    private void sendRoomStatus() {
        if (roomData == null) {
            return;
        }
        String roomId = roomData.getCreateId();
        String userId = UserSession.getUserId();
        AppSettings.setGuardian(roomId, userId, roomData.getIsGuardian());
        AppSettings.setGuardianLv(roomId, userId, roomData.getGuardianLv());
    }

    /**
     * The user's own enter line, built locally from stored settings and shown only on this device.
     * It is type 9, or type 10 with the car image.
     */
    private void sendEnterMessage() {
        String carId = AppSettings.getCarId();
        String color = AppSettings.getSex() == 2 ? "<font color=#FF8AA7>" : "<font color=#B7B2FF>";
        String content;
        String selfName = TextUtils.htmlEncode(StringUtils.formatNickName(nickName));
        if (TextUtils.isEmpty(carId)) {
            content = color + selfName + "</font>进入了房间 ";
        } else {
            content = color + selfName + "</font>进入了房间 <img src='" + TextUtils.htmlEncode(carId) + "'>";
        }
        SendMessageEntity messageEntity = presenter.createMessageEntity(TextUtils.isEmpty(carId) ? 9 : 10, content);
        showLocalMessage(messageEntity);
    }

    /**
     * Backgrounds load only for users who may change them, meaning the owner or rule 53. The
     * free-gift countdown starts from freeGiftRemainTime, and the red packet refreshes for
     * non-owners when enabled.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (isRoomOwner() || BehaviorRules.hasNextRule(53, micCount)) {
            presenter.loadVoiceBackgrounds();
        }
        presenter.refreshRoomData();
        msgBubbleView.setOnMsgBubbleClickListener(new MsgBubbleView.MsgBubbleClickListener() {
            @Override
            public void onBubbleClick() {
            }

            // A bubble tap logs key1 7 and opens the chat, passing the second argument as the name
            // and the first as the conversation id.
            @Override
            public void onBubbleAction(String roomId, String envelopeId) {
                Map<String, String> bianhaoMap = new HashMap<>();
                bianhaoMap.put("key1", "7");
                Analytics.onEvent("0006", "0006-0001", bianhaoMap);
                showMsgDetail(envelopeId, roomId);
            }
        });
        presenter.loadRoomOwnerInfo(true);
        presenter.refreshRoomInfo();
        presenter.loadMemberList(roomData.getRoomId());
        presenter.loadGiftLabels();
        presenter.startCountDown(freeGiftRemainTime);
        if (AppSettings.isRedPacketEnabled() && !roomData.getCreateId().equals(UserSession.getUserId())) {
            redPacketView.refresh();
        }
    }

    /**
     * A one-item "复制" popup placed 150 px right of the anchor's window position. The copy happens
     * only for non-null content.
     */
    private void showCopyMenu(View anchor, int position, String content) {
        List<String> items = new ArrayList<>();
        items.add("复制");
        ActionPopup actionPopup = new ActionPopup(getContext());
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int offsetX = location[0] + 150;
        int offsetY = location[1];

        actionPopup.show(anchor, position, offsetX, offsetY, items, new ActionPopup.ActionPopupListener() {
            @Override
            public boolean onItemLongClick(View anchorView, View itemView, int itemPosition) {
                return true;
            }

            @Override
            public void onItemClick(View longAnchor, int longPosition, int actionIndex) {
                if (actionIndex == 0) {
                    if (content != null) {
                        AppUtils.copyToClipboard(getActivity(), content);
                        ToastUtil.show("复制成功！");
                    }
                }
                actionPopup.dismiss();
            }
        });
    }

    @Override
    public void onFreeGiftSend(GiftListEntity gift, String target) {
        if (TextUtils.isEmpty(target) && RoomUtils.isMicRoom(roomData.getRoomId())) {
            ToastUtil.show("麦位无人，不能送出礼物~");
            return;
        }
        List<String> recipients = new ArrayList<>();
        if (roomData.getCreateId().equals(target)) {
            recipients.add(roomData.getCreateId());
        } else {
            recipients.add(target);
        }
        presenter.sendGiftToRoom(gift, recipients, 1, 1, recipients.size());
    }
    protected String roomId;
    /**
     * Turns a gift event into a type 4 public line. It is shown only on this device and not sent
     * to the room.
     */
    protected void sendGiftMessage(GiftMessage msg) {
        SendMessageEntity send = new SendMessageEntity(4);
        send.setGroupNum(msg.getGroupNum());
        send.setGiftNum(String.valueOf(msg.getGiftNum()));
        send.setGiftId(msg.getGiftId());
        send.setBoxId(msg.getBoxId());
        SendUserEntity sender = new SendUserEntity();
        sender.setUserId(msg.getSenderId());
        sender.setNickName(msg.getSenderName());
        SendUserEntity receiver = new SendUserEntity();
        receiver.setUserId(msg.getReceiverId());
        receiver.setNickName(msg.getReceiverName());
        send.setSender(sender);
        send.setReceiver(receiver);
        showLocalMessage(send);
    }

    @Override
    public void onGiftSent(GiftListEntity gift, List<String> receivers, int count, int combo,
                           int totalCoins, PublicConfig freeGiftConfig) {
        String freeGiftId = "G101";
        if (freeGiftConfig != null) {
            freeGiftId = freeGiftConfig.getValue();
        }
        if (gift.getGiftid().equals(freeGiftId)) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    freeGiftRemainTime = 3 * 60;
                    presenter.startCountDown(freeGiftRemainTime);
                }
            }, 500L);
        }
        if (giftPanel != null) {
            giftPanel.consumeGifts(combo, totalCoins);
            giftPanel.setFreeGiftId(freeGiftId);
        }
    }

    @Override
    public void onGiftBroadcast(AnchorProto.SendGiftsBroadcast pb, GiftMessage msg) {
        if (pb.getRoomId().equals(roomData.getRoomId())) {
            setCountText(pb.getNewContribute());
        }

        if (pb.getRoomId().equals(roomData.getRoomId())) {
            // Gift type 0 sent in groups of 520 or 1314 adds a full-screen flash effect, with the
            // module chosen by the group size.
            boolean isBigGift = msg.getGift().getGifttype() == 0 && (pb.getGroupNum() == 520 || pb.getGroupNum() == 1314);
            if (isBigGift) {
                GiftMessage giftMsg = new GiftMessage(8);
                FlashModuleType moduleType = pb.getGroupNum() == 1314 ? FlashModuleType.DONGXIAO_1314 : FlashModuleType.DONGXIAO_520;
                giftMsg.setFlashModule(new FlashModuleEntity(msg.getGift().getGiftid(), moduleType));
                playGiftEffect(giftMsg);
            }
            List<PointF> pointFList = new ArrayList<>();
            for (int i = 0; i < pb.getReceiverInfosList().size(); i++) {
                AnchorProto.ReceiverInfo receiverInfo = pb.getReceiverInfos(i);
                getMicOperator().updateHeartValue(receiverInfo.getToUserId(), receiverInfo.getToHeartValue());
                if (receiverInfo.getToUserId().equals(roomData.getCreateId())) {
                    PointF point = new PointF();
                    // The owner's point is a quarter of the way into createLayout, taken from its
                    // own position.
                    point.x = createLayout.getX() + (createLayout.getWidth() / 4);
                    point.y = createLayout.getY() + (createLayout.getHeight() / 4);
                    pointFList.add(point);
                } else {
                    int pos = getMicOperator().findSeatIndex(receiverInfo.getToUserId());
                    if (pos != -1) {
                        PointF point = new PointF();
                        View view = gvChatroomMicrophone.getChildAt(pos);
                        int[] location = new int[2];
                        view.getLocationInWindow(location);
                        // A seat's point is a quarter of the width to the right and half the
                        // height above its window position. A view at (300, 900) sized 200 by 240
                        // gives (350, 780).
                        point.x = location[0] + (view.getWidth() / 4);
                        point.y = location[1] - (view.getHeight() / 2);
                        pointFList.add(point);
                    }
                }
            }
            if (pointFList.size() > 0) {
                msg.setTargetPoints(pointFList);
            }
            String treasureBoxId = msg.getBoxId();
            if (StringUtils.isNotEmpty(treasureBoxId)) {
                if (bannerView == null) {
                    bannerView = new BroadcastPlayer(this);
                    bannerView.setCallback(new BroadcastPlayer.ClickListener() {
                        @Override
                        public void onItemClick(String roomId) {
                            if (StringUtils.isNotEmpty(roomId) && !roomId.equals(roomData.getRoomId())) {
                                presenter.joinRoom(roomId, "", true);
                            }
                        }
                    });
                }
                // The banner pauses for the treasure-box effect; onGiftEvent unpauses it when a
                // broadcast event arrives.
                bannerView.setPaused(true);
                presenter.showTreasureBoxEffect(msg, treasureBoxId);

            } else {
                playGiftEffect(msg);
            }

        }

        if (pb.getBroadcastType() == 2 || (pb.getBroadcastType() == 1 && pb.getRoomId().equals(roomData.getRoomId()))) {
            if (pb.getRoomId().equals(roomData.getRoomId())) {
                msg.setRoomName(StringUtils.nullToEmpty(roomData.getRoomName()));
            }
            showBroadcast(msg);
        }
    }

    @Override
    public void playGiftEffect(GiftMessage msg) {
        initPeriscopeView();
        periscopeGiftView.addGift(msg);
    }

    /**
     * Created once, with llGiftParent and periscope1 as its containers and this activity as its
     * listener.
     */
    private void initPeriscopeView() {
        if (periscopeGiftView == null) {
            periscopeGiftView = new LiveStateEvents(getActivityContext(), periscope1, llGiftParent);
            periscopeGiftView.setListener(this);
        }
    }

    @Override
    public void onAudioVolume(IRtcEngineEventHandler.AudioVolumeInfo[] infos, int totalVolume) {
        if (infos != null) {
            for (IRtcEngineEventHandler.AudioVolumeInfo volumeInfo : infos) {
                if (volumeInfo.volume > 20) {
                    //说话uid
                    String curUser = volumeInfo.uid == 0 ? UserSession.getUserId() : String.valueOf(volumeInfo.uid);
                    if (roomData.getCreateId().equals(curUser)) {
                        roomOwnerAvatar.onVolume(volumeInfo.volume);
                    }
                    // The local user heard while neither the creator nor on any seat drops to
                    // setClientRole(2), the audience role in Agora: a client sets only its own role.
                    if (!roomData.getCreateId().equals(curUser) && UserSession.getUserId().equals(curUser)) {
                        if (getMicOperator().findSeat(curUser) == null) {
                            RtcAudioEngine.getInstance().setClientRole(2);
                        }
                    }
                }
            }
            getMicOperator().updateVolumes(infos);
        }
    }

    @Override
    public void onRoomAction(RoomProto.RoomActionBroadcast roomAction) {
        int what = roomAction.getActType();
        Logger.e("actType--" + what);
        switch (what) {
            case 18:
                break;
            case 20:
                // 20 moves the target to the front of the queue.
                updateMicQueue(roomAction.getTargetId(), true);
                return;
            case 52:
                // 52 is a notice change: it posts the new text and stores it.
                if (StringUtils.isNotEmpty(roomAction.getParam())) {
                    showLocalMessage(presenter.createMessageEntity(2, "房间公告：\n" + roomAction.getParam()));
                }
                roomData.setNotic(roomAction.getParam());
                return;
            case 61: {
                Logger.e("actionBroadcast -----" + roomAction.getParam());
                int mode = roomData.getRoomMode();
                // 61 flips the room mode between 0 and 1 and passes the new mode to an open queue
                // panel; the param is only logged.
                roomData.setRoomMode(mode == 0 ? 1 : 0);
                if (bottomListener != null) {
                    bottomListener.setRoomMode(roomData.getRoomMode());
                }
            }
            return;
            case 19:
                // 19 with an empty target clears the whole queue; otherwise it removes the target
                // from the queue.
                if (StringUtils.isEmpty(roomAction.getTargetId()))
                    roomData.getMicQues().clear();
                updateMicQueue(roomAction.getTargetId(), false);
                return;
            case 56:
                // 56 stores the room id, then loads the rate mode and posts its description.
                cpRoomId = roomAction.getParam();
                ConfigRepository.loadDividedRateMode(cpRoomId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseSubscriber<RoomDividedRateMode>() {
                            @Override
                            public void onSuccess(RoomDividedRateMode rateMode) {
                                SendMessageEntity sendMessageEntity = presenter.createMessageEntity(3, "当前直播分成已改为" + rateMode.getDesc());
                                showLocalMessage(sendMessageEntity);
                            }
                        });
                break;
            case 53://更改房间背景
                // 53 is a background change. It is skipped only when the viewer is the owner and
                // the change came from the creator. Users who may change backgrounds also reload
                // the list.
                if (!isRoomOwner() || !roomAction.getUserId().equals(roomData.getCreateId())) {
                    roomData.setBg(roomAction.getParam());
                    presenter.loadBackgroundById(roomAction.getParam());
                }

                if (isRoomOwner() || BehaviorRules.hasNextRule(53, micCount)) {
                    presenter.loadVoiceBackgrounds();
                }
                return;
            case 1://上麦
                // 1 is a seat change. All seats reload and the target leaves the queue. When
                // someone else put this non-owner on a seat, the mic is closed locally, operation
                // 11 goes out a second later and a notice explains it.
                presenter.loadMicInfo(0);
                String id = roomAction.getUserId();
                String userTarId = roomAction.getTargetId();
                updateMicQueue(userTarId, false);
                if (!id.equals(userTarId) && createId.equals(userTarId) && !isRoomOwner()) {
                    createOpenMic = false;
                    closeMicIcon.setImageResource(R.mipmap.icon_close_microphone);
                    audioController.setRecordingEnabled(createOpenMic);
                    closeMicIcon.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (presenter != null) {
                                presenter.operateMic(11, createId, 0, "");
                            }
                        }
                    }, 1000);
                    AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(getActivityContext());
                    builder.setMessage(R.string.tip_invite_mic);
                    builder.setPositiveButton("确定", (AlertDialogBuilder.ClickListener) null);
                    builder.show();
                }
                return;
            case 2://下麦
                // Param "true" marks a hug-down, and only its target sees the line.
                if ("true".equals(roomAction.getParam()) && UserSession.getUserId().equals(roomAction.getTargetId())) {
                    showLocalMessage(presenter.createMessageEntity(3, getResources().getString(R.string.txt_down_mic)));
                }
                presenter.loadMicInfo(0);
                return;
            case 6://麦位禁止
                // 6 and 7 forbid and allow the target's mic. The seat list redraws, and the target
                // sees a line.
                getMicOperator().setForbidMicByUser(roomAction.getTargetId(), true);
                refreshMicList();
                if (roomAction.getTargetId().equals(createId)) {
                    showLocalMessage(presenter.createMessageEntity(3, getResources().getString(R.string.txt_forbid_mic)));
                }
                return;
            case 7:
                getMicOperator().setForbidMicByUser(roomAction.getTargetId(), false);
                refreshMicList();
                if (roomAction.getTargetId().equals(UserSession.getUserId())) {
                    showLocalMessage(presenter.createMessageEntity(3, getResources().getString(R.string.txt_unforbid_mic)));
                }
                return;
            case 10:
                // 10 kicks: the target sees the 30 in the toast and leaves.
                if (roomAction.getTargetId().equals(UserSession.getUserId())) {
                    ToastUtil.show(getString(R.string.tip_kick_out_room, "30"));
                    presenter.exitRoom();
                }
                return;
            case 11:
                // 11 and 12 mark the target's mic closed or open. For the creator they also show
                // or hide closeImage.
                getMicOperator().setOpenMicByUser(roomAction.getTargetId(), false);
                refreshMicList();
                if (roomAction.getTargetId().equals(roomData.getCreateId())) {
                    closeImage.setVisibility(View.VISIBLE);
                }
                return;
            case 12:
                getMicOperator().setOpenMicByUser(roomAction.getTargetId(), true);
                refreshMicList();
                if (roomAction.getTargetId().equals(roomData.getCreateId())) {
                    closeImage.setVisibility(View.GONE);
                }
                return;
            case 13:
                // 13 and 14 forbid and allow chat; only the target sees a line.
                if (UserSession.getUserId().equals(roomAction.getTargetId())) {
                    showLocalMessage(presenter.createMessageEntity(3, getResources().getString(R.string.txt_forbid)));
                }
                return;
            case 14:
                if (UserSession.getUserId().equals(roomAction.getTargetId())) {
                    showLocalMessage(presenter.createMessageEntity(3, getResources().getString(R.string.txt_unforbid)));
                }
                return;

            case 59: {
                // 59 grants the manager role (job 3) and 60 removes it (job 4).
                updateManagerState(roomAction, 3);
            }
            return;
            case 60: {
                updateManagerState(roomAction, 4);
            }
            return;

            case 8://锁定房间麦位
                // 8 and 9 lock and unlock the seat in the broadcast's position field.
                getMicOperator().setSeatLock(roomAction.getPosition(), true);
                refreshMicList();
                return;
            case 9://解锁
                getMicOperator().setSeatLock(roomAction.getPosition(), false);
                refreshMicList();
                return;
            case 30://房主上麦
                // 30 makes the target the creator and marks them online; 31 clears the creator.
                // Both redraw the buttons and reload room info.
                roomData.setCreateId(roomAction.getTargetId());
                roomData.setCreateOnline(true);
                updateMicButtons();
                presenter.refreshRoomInfo();
                return;

            case 31://房主下麦
                roomData.clearCreater();
                updateMicButtons();
                presenter.refreshRoomInfo();
                return;

            case 51:
                // 51 sets the password flag from the position field, where 1 means a password is
                // set.
                roomData.setNeedPassword(roomAction.getPosition() == 1);
                return;
            default:
                return;
        }
        // Reached only from 18 and 56.
        if (getMicOperator().findSeat(roomAction.getTargetId()) == null) {
            presenter.loadUserList(roomAction.getTargetId());
        }
    }

    /**
     * Applies a manager change.
     */
    protected void updateManagerState(RoomProto.RoomActionBroadcast roomAction, int jobId) {
        if (!UserSession.getUserId().equals(roomAction.getTargetId())) {
            // another user's job changed: the seats are loaded again with the jobs they now hold
            presenter.loadMicInfo(0);
            return;
        }
        // micCount is reused to hold the job id: 3 means made manager and 4 means removed, and
        // that choice picks the message below.
        micCount = jobId;
        roomData.setJobId(jobId);
        presenter.refreshRoomInfo();

        // The redraw and the message run through runOnUiThread. micCount is read when the Runnable
        // runs, so it already holds the new job id.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onRoomDataUpdated(roomData);
                showLocalMessage(presenter.createMessageEntity(3, getString(micCount == 3 ? R.string.txt_notify_set_manager : R.string.txt_notify_remove_manager)));
            }
        });
    }

    /**
     * 更新麦序
     */
    private void refreshMicQueue() {
        refreshMicState();
        if (bottomListener != null) {
            bottomListener.setMicQueueEnabled(isMicQueueEnabled());
        }
    }

    /**
     * 更新麦序
     *
     * @param userId
     * @param isMicUp
     */
    private void updateMicQueue(String userId, boolean isMicUp) {
        if (StringUtils.isNotEmpty(userId)) {
            for (int i = 0; i < roomData.getMicQues().size(); i++) {
                UserBaseVo queUser = roomData.getMicQues().get(i);
                if (userId.equals(queUser.getUserId())) {
                    roomData.getMicQues().remove(queUser);
                    if (isMicUp) {
                        roomData.getMicQues().add(0, queUser);
                    }
                    break;
                }
            }
        }
        if (bottomListener != null) {
            int pos = getMicOperator().findSeatIndex(createId);
            bottomListener.setMicQueue(roomData.getMicQues(), pos != -1);
            if (userId.equals(createId) && pos != -1) {
                bottomListener.onMicUp();
            }
        }

        refreshMicState();
    }

    @Override
    public void onUserLoaded(UserBaseVo user) {
        roomData.getMicQues().add(user);
        if (bottomListener != null) {
            int pos = getMicOperator().findSeatIndex(createId);
            bottomListener.setMicQueue(roomData.getMicQues(), pos != -1);
        }
        refreshMicState();
    }

    /**
     * 设置房间背景
     *
     * @param vBackground
     */
    public void setRoomBackground(VoiceRoomBackground vBackground) {
        if (vBackground == null || StringUtils.isEmpty(vBackground.getBackgroundid())) {
            return;
        }
        String timestamp = "";
        if (StringUtils.isNotEmpty(vBackground.getUpdatetime())) {
            timestamp = vBackground.getUpdatetime().replace("-", "").replace(":", "").replace(" ", "");
        } else {
            timestamp = String.valueOf(System.currentTimeMillis());
        }
        // The static image URL gets the version as a path part and the webp URL as a "v" query
        // value. The static URL is saved so the next entry can show it at once.
        String imageUrl = ImageUrls.voiceRoomBackgroundUrl(vBackground.getBackgroundid(), true) + "/" + timestamp;
        String webpUrl = ImageUrls.voiceRoomBackgroundUrl(vBackground.getBackgroundid(), false) + "?v=" + timestamp;
        if (StringUtils.isNotEmpty(imageUrl)) {
            AppSettings.saveBackgroundUrl(imageUrl);
            AppUtils.loadImage(ivBackground, imageUrl);
            Logger.e("----------------->" + imageUrl);
        }
        // The old animation is removed before the presenter loads the new webp, which returns
        // through showWebpAnimation.
        googleSequenceImage.setImageDrawable(null);
        presenter.loadWebpDrawable(webpUrl);
    }

    @Override
    public void showGiftDialog(String giftid, boolean firstReq) {
        if (giftPanel == null || giftPanel.getNormalGifts() == null || giftPanel.getNormalGifts().size() == 0) {
            giftPanel = new GiftPanelView(this);
        }
        loadGiftPanel(giftid, firstReq);
    }

    /**
     * Without a panel nothing happens, even at 0. When the countdown reaches 0 the gift button
     * starts to wobble.
     */
    public void updateGiftCount(long countdown) {
        if (giftPanel == null) return;
        giftPanel.setFreeGiftCountdown(countdown);
        if (countdown == 0) {
            animateGiftIcon(true);
        }
    }

    @Override
    public void onCountDown(long countdown) {
        updateGiftCount(countdown);
    }

    /**
     * Needs giftPanel to exist, which showGiftDialog makes sure of. Seated users are passed with
     * their seat index as the recipient choices.
     */
    protected void loadGiftPanel(String giftId, boolean firstReq) {
        setSpeakHint(AppSettings.getSpeakHint());
        giftPanel. setListener(this);
        List<UserBaseVo> users = new ArrayList<>();
        int count = getMicOperator().getCount();
        for (int i = 0; i < count; i++) {
            UserBaseVo baseVo = getMicOperator().getSeat(i).getBase();
            if (!StringUtils.isEmpty(baseVo.getUserId())) {
                baseVo.setMicPostion(i);
                users.add(baseVo);
            }
        }
        if (!firstReq)
            giftPanel.showRoomGiftMode(users, roomData);
        else {
            giftPanel.showPersonGiftMode(users, roomData);
        }

        // Labels reach the panel once. Whichever of this method or onGiftLabelsLoaded runs first while
        // a panel exists sets the flag.
        if (!giftLabelsLoaded) {
            giftLabelsLoaded = true;
            giftPanel.setGiftLabels(giftLabels);
        }
        giftPanel.loadRecipient(giftId);
        giftPanel.onShow();
    }

    @Override
    public void onGiftLabelsLoaded(List<GiftLabel> giftLabels) {
        this.giftLabels = giftLabels;
        if (giftPanel != null && !giftLabelsLoaded) {
            giftLabelsLoaded = true;
            giftPanel.setGiftLabels(this.giftLabels);
        }
    }

    @Override
    public void setSpeakHint(String hint) {
        if (TextUtils.isEmpty(hint)) {
            messageText.setText(getString(R.string.txt_speak));
        } else {
            messageText.setText(hint);
        }
    }

    @Override
    public void onSensitiveInput(String text) {
        presenter.checkContent("sensitive_input_view", text, false);
    }

    @Override
    public void onContentChecked(String action, Integer serious, String text) {
        if (StringUtils.isEmpty(text)) {
            ToastUtil.show("输入内容不能为空！");
            return;
        }
        Logger.e("------------serious-->" + serious);
        if (action.equals("sensitive_input_view")) {
            if (serious == 0) {
                presenter.sendIMMessage(presenter.createMessageEntity(1, text));
            } else {
                showLocalMessage(presenter.createMessageEntity(1, text));
            }
            if (chatInputDialog != null) {
                chatInputDialog.clearInput();
            }
        } else if (action.equals("sensitive_notify")) {
            if (serious == 0) {
                presenter.updateRoomPassword("notic", text);
                if (noticeDialog != null) {
                    noticeDialog.onNoticeUpdated();
                }
            } else {
                ToastUtil.showRes(R.string.txt_sensitive_word);
            }
        }
    }

    @Override
    public void onGiftSendWithCount(GiftListEntity gift, String toUserId, boolean toMic, int sendNum) {
        List<String> receivers = new ArrayList<>();

        if (toMic) {
            if (!TextUtils.isEmpty(roomData.getCreateId()) && !roomData.getCreateId().equals(UserSession.getUserId())) {
                receivers.add(roomData.getCreateId());
            }
            int count = getMicOperator().getCount();
            for (int i = 0; i < count; i++) {
                if (StringUtils.isNotEmpty(getMicOperator().getSeat(i).getBase().getUserId())
                        && !getMicOperator().getSeat(i).getBase().getUserId().equals(UserSession.getUserId())) {
                    receivers.add(getMicOperator().getSeat(i).getBase().getUserId());
                }
            }
            if (receivers.size() == 0) {
                ToastUtil.show("当前麦位上木有人哦！");
                return;
            }
        } else {
            if (!TextUtils.isEmpty(roomData.getCreateId()) && roomData.getCreateId().equals(toUserId)) {
                receivers.add(roomData.getCreateId());
            } else if (!TextUtils.isEmpty(toUserId)) {
                receivers.add(toUserId);
            }
        }
        if (receivers.isEmpty() && RoomUtils.requiresMicReceiver(roomData.getRoomId())) {
            ToastUtil.show("麦位无人，不能送出礼物~");
            return;
        }
        presenter.sendGiftToRoom(gift, receivers, 1, sendNum, receivers.size());
    }
    //当前用户麦克风是否开启
    private boolean micOpen;
    /**
     * Selected divided-rate id, set by the picker and by onDivisionSelected, and pre-selected when
     * the picker opens.
     */
    private String dividedId;

    protected String headUrl;
    protected int sex;
    protected String userId;
    protected ImageView moreIcon;

    //关注成功后是否移除公屏中类型为 11 的消息
    private boolean pendingFollowTipRemoval = false;

    @Override
    public void showBroadcast(final GiftMessage msg) {
        if(bannerView == null){
            bannerView = new BroadcastPlayer(this);
            bannerView.setCallback(new BroadcastPlayer.ClickListener() {
                @Override
                public void onItemClick(String roomId) {
                    if (StringUtils.isNotEmpty(roomId) && !roomId.equals(roomData.getRoomId())) {
                        presenter.joinRoom(roomId, "", true);
                    }
                }
            });
        }
        bannerView.enqueue(msg);
    }

    /**
     * 弹出输入框，输入内容后进入房间
     * @param roomId
     */
    @Override
    public void showPasswordDialog(final String roomId){
        new InputDialog.Builder(getContext()).build().show(new InputDialog.ChooserCallback() {
            @Override
            public void onChoose(String text) {
                presenter.enterLiveRoom2(roomId,text);
            }
        });
    }

    /**
     * The share text is "《room name》" followed by the owner nickname shown in guardTimeText.
     */
    public void shareRoom() {
        String shareText = "《" + StringUtils.nullToEmpty(roomData.getRoomName()) + "》" + guardTimeText.getText().toString();

        shareView = new ShareRoomView(this, shareText);
        shareView.setShareListener(new ShareRoomView.ShareListener() {
            @Override
            public void onAppFriendShare() {
                // The room goes to the friend share screen, which hands it on to its friend list and search.
                Intent intent = new Intent(getContext(), ShareFriendActivity.class);
                // The friend share screen receives the room type, id, creator name, room name and
                // logo as extras.
                intent.putExtra("roomType", roomData.getRoomType());
                intent.putExtra("roomId", roomData.getRoomId());
                intent.putExtra("creatName", roomData.getNickName());
                intent.putExtra("roomName", roomData.getRoomName());
                intent.putExtra("shareLogo", roomData.getHeadIcon());
                startActivity(intent);
            }

            @Override
            public void onWechatShare() {
            }

            @Override
            public void onWechatTimelineShare() {
            }

            @Override
            public void onQqShare() {
            }

            @Override
            public void onQqZoneShare() {
            }

            @Override
            public void onLinkCopied() {
            }
        });

        shareView.show();
    }

    /**
     * 当关注成功
     * @param targetId
     * @param targetName
     */
    @Override
    public void onFollowSuccess(String targetId, String targetName) {
        ToastUtil.show("关注成功");
        if (AppSettings.isLoggedIn()) {
            int newCount = AppSettings.getFollowCount() + 1;
            AppSettings.setFollowCount(newCount);
        }
        if (giftPanel != null) {
            giftPanel.hideHeartIcon();
        }
        //关注的是房主
        if (roomData != null && targetId.equals(roomData.getCreateId())) {
            tvLike.setVisibility(View.GONE);
        }
        if(pendingFollowTipRemoval){
            pendingFollowTipRemoval = false;
            //移除公屏中最后一条类型为 11 的消息
           toObservable("").subscribeOn(AndroidSchedulers.mainThread())
                    .map(new Function<String, Integer>() {
                        @Override
                        public Integer apply(String s) throws Exception {
                            // The loop keeps overwriting the index, so it ends on the last type 11
                            // item. Types [9, 11, 4, 11, 2] give 3, and -1 means there is nothing
                            // to remove.
                            int removeIndex = -1;
                            for (int i = 0; i < publicScreenAdapter.getItemCount(); i++) {
                                if (publicScreenAdapter.getItem(i).getType() == 11) {
                                    removeIndex = i;
                                }
                            }
                           return removeIndex;

                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<Integer>() {
                @Override
                public void onSuccess(Integer data) {
                    if(data>=0) {
                        publicScreenAdapter.remove(data);
                    }
                }
            });
        }

        //发送消息
        SendMessageEntity messageEntity = new SendMessageEntity(3);
        messageEntity.setContent(AppSettings.getNickName() + "关注了" + StringUtils.nullToEmpty(targetName));
        presenter.sendIMMessage(messageEntity);
    }

    @Override
    public void onFollowRejected() {
        showBindPhoneDialog();
    }
    /**
     * 绑定手机号码dialog
     */
    private void showBindPhoneDialog() {
        if (!ActionGuard.shouldSkip(this)) {
            if (bindPhoneDialog == null) {
                bindPhoneDialog = new AlertDialogBuilder.Builder(this, false);
            }
            bindPhoneDialog.setCancelable(false);
            bindPhoneDialog.setMessage(R.string.txt_visitor_model_bind_phone_message);

            bindPhoneDialog.setNegativeButton(
                    getResources().getString(R.string.txt_visitor_model_bind_phone_negative),
                    (AlertDialogBuilder.DialogCancelListener) null
            );

            bindPhoneDialog.setPositiveButton(
                    getResources().getString(R.string.txt_visitor_model_bind_phone_positive),
                    new AlertDialogBuilder.DialogConfirmListener() {
                        @Override
                        public void onConfirm(View dialog) {
                            BindPhoneActivity.start(AbstractRoomActivity.this);
                        }
                    }
            );
            bindPhoneDialog.create();
        }
    }

    @Override
    public void onBackgroundsLoaded(List<VoiceRoomBackground> backgroundList, List<VoiceRoomBackground> backgroundGroups) {
        if (backgroundPicker != null) {
            backgroundPicker.setBackgrounds(backgroundList, backgroundGroups);
        }
        this.backgroundList = backgroundList;
        this.backgroundGroups = backgroundGroups;
    }

    /**
     * 加载房间背景
     */
    public void showBackgroundPicker() {
        if (backgroundPicker == null) {
            backgroundPicker = new RoomBackgroundView(this);
        }
        backgroundPicker.setBackgrounds(backgroundList, backgroundGroups);
        backgroundPicker.setListener(new RoomBackgroundView.BackgroundListener() {
            @Override
            public void onBackgroundClick(View v, VoiceRoomBackground background) {
                setRoomBackground(background);

            }

            @Override
            public void onBackgroundChosen(VoiceRoomBackground background) {
                if (background != null) {
                    Map<String, String> keys = new HashMap<String, String>();
                    keys.put("key1", "1");
                    //统计数据
                    Analytics.track("0005", "0005-0009", keys);
                    //更新背景
                    presenter.updateRoomPassword("bg", background.getBackgroundid());
                }
            }
        });
        backgroundPicker.show();
    }



    /**
     * The picker is created once and pre-selects the last chosen id.
     */
    public void showDividedRatePicker(){
        if (dividedRatePicker == null) {
            dividedRatePicker = new DividedRatePicker(this);
        }
        dividedRatePicker.setListener(this);
        dividedRatePicker.setSelectedId(dividedId);
        dividedRatePicker.show();
    }



    @Override
    public void onDividedRateSelected(RoomDividedRateMode rateMode) {
        if (rateMode != null) {
            dividedId = rateMode.getId();
            //更新分成id
            presenter.updateRoomPassword("dividedId", rateMode.getId());
        }
    }

    /***
     * 加载音乐库
     */
    public void showMusicPanel() {
        if (actionPopup == null) {
            actionPopup = new MusicPanelView(this);
        }
        actionPopup.setListener(new MusicPanelView.MusicPanelListener() {
            @Override
            public void onEffectPicked(String effectKey) {
                //音效播放
                RtcAudioEngine engine = RtcAudioEngine.getInstance();
                engine.playEffect2(12, effectKey, 0.0);
            }

            @Override
            public void onEffectDropped(String effectKey) {
                //音效停止
                RtcAudioEngine engine = RtcAudioEngine.getInstance();
                engine.stopAllSoundEffects();
            }

            @Override
            public void onPlayToggled(boolean play, String musicKey) {
                //音乐切换
                RtcAudioEngine engine = RtcAudioEngine.getInstance();
                //按当前混音状态切换播放
                if (RtcAudioEngine.getInstance().getMixingState() == 0) {
                    engine.playMixingFile(musicKey);
                } else if (RtcAudioEngine.getInstance().getMixingState() == 1) {
                    engine.resumeMixing();
                } else if (RtcAudioEngine.getInstance().getMixingState() == 2) {
                    engine.pauseMixing();
                }
                engine.setRemoteAudioEnabled(hornMuted);
            }

            @Override
            public void onLibraryOpen() {
                startActivity(new Intent(getContext(), MusicLibraryActivity.class));
            }
        });
        actionPopup.show();
    }

    /**
     * 充值前提示绑定手机号码
     */
    private void showChargeBindDialog() {
        if (ActionGuard.shouldSkip(this)) {
            return;
        }
        boolean isLoggedIn = AppSettings.isLoggedIn();
        //判断手机号是否存在
        if (TextUtils.isEmpty(UserSession.getPhone())) {
            if (isLoggedIn) {
                if (bindPhoneDialog == null) {
                    bindPhoneDialog = new AlertDialogBuilder.Builder(this, false);
                }
                bindPhoneDialog.setMessage(R.string.txt_visitor_model_bind_phone_charge_message);
                bindPhoneDialog.setCancelable(false);
                bindPhoneDialog.setNegativeButton(
                        getResources().getString(R.string.txt_visitor_model_bind_phone_negative),
                        (AlertDialogBuilder.DialogCancelListener) null
                );

                bindPhoneDialog.setPositiveButton(getResources().getString(R.string.txt_visitor_model_bind_phone_positive), new AlertDialogBuilder.DialogConfirmListener() {
                            @Override
                            public void onConfirm(View dialog) {
                                BindPhoneActivity.start(AbstractRoomActivity.this);
                            }
                        }
                );
                bindPhoneDialog.create();
            }
        } else if (isLoggedIn) {
            if (bindPhoneDialog != null) {
                bindPhoneDialog.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择结果
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    //从相册中选择照片
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (chatInputDialog != null) {
                        chatInputDialog.reset();
                    }
                    if (selectList.size() > 0) {
                        //图片压缩
                        presenter.compressImage(selectList.get(0).getPath());
                    }
                    break;
                case 4:
                    //取输入框中的图片路径
                    if (chatInputDialog != null) {
                        chatInputDialog.reset();
                        String path = chatInputDialog.getImagePath();
                        //图片压缩
                        presenter.compressImage(path);
                    }
                    break;
            }
        }

        if(resultCode == 77){
            showGiftDialog(roomData.getCreateId(),false);
            return;
        }

        if (shareView != null) {
            shareView.handleActivityResult(requestCode, resultCode, data);
        }
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDivisionSelected(String dividedid) {
        this.dividedId = dividedid;
    }

    /**
     * @param level
     */
    @Override
    public void onSensitiveNotify(String level) {
        presenter.checkContent("sensitive_notify", level, false);

    }

    /**
     * A null list keeps the adapter's seats and only re-applies the user's own seat state.
     */
    public void refreshMicList() {
        onMicListLoaded((List) null);
    }

    /**
     * 当麦序发送变化
     *
     * @param infos
     */
    @Override
    public void onMicListLoaded(List<MicInfoEntity> infos) {
        int size = 0;
        if (infos != null) {
            getMicOperator().updateMics(infos);
            size = infos.size();
        }


        if (infos != null && size == 8) {
            roomData.setInfos(infos);
        } else {
            List<MicInfoEntity> dataList = new ArrayList<>();
            SparseArray<MicInfoEntity> micSeats = getMicOperator().getMicSeats();
            for (int i = 0; i < micSeats.size(); i++) {
                dataList.add(micSeats.get(i));
            }
            roomData.setInfos(dataList);
        }
        if (!isRoomOwner()) {
            //查找当前用户所在的麦位
            MicInfoEntity entity = getMicOperator().findSeat(userId);

            if (entity != null && StringUtils.isNotEmpty(entity.getBase().getUserId())
                    && userId.equals(entity.getBase().getUserId())) {
                // A seated user's recording follows the seat's open flag. Role 1 is used unless
                // the seat's mic is forbidden, which gives role 2, the same role an unseated user
                // gets.
                audioController.setRecordingEnabled(entity.isOpenMic());
                updateMicrophoneState(entity.getBase().getUserId());

                if (!entity.isForbidMic()) {
                    audioController.setClientRole(1);
                } else {
                    audioController.setClientRole(2);
                }

                // The dragon-ball popup follows the seat: shown for exactly three balls, hidden
                // otherwise.
                if (entity.getDragonBalls() != null && entity.getDragonBalls().size() == 3) {
                    setHeibaPopupVisible(true);
                } else {
                    setHeibaPopupVisible(false);
                }
            } else {
                audioController.setClientRole(2);
            }

            hideGiftPanel();
            //更新按钮
            updateMicButtons();
            //刷新麦位状态
            refreshMicState();
        }
    }

    /**
     * 按当前用户的身份和麦位更新底部按钮
     */
    protected void updateMicButtons() {
        if (isRoomOwner()) {
            // The owner gets the more icon and the mic button. The big-emoji image shows only once
            // onPermissionChecked has allowed it.
            moreIcon.setImageResource(R.mipmap.icon_more);
            closeMicIcon.setVisibility(View.VISIBLE);
            bigEmojiIcon.setVisibility(View.GONE);
            if (hasLoaded) {
                bigEmojiImage.setVisibility(View.VISIBLE);
            }

        } else {
            int seatIndex = getMicOperator().findSeatIndex(userId);
            if (seatIndex != -1) {
                // A seated user gets the big-emoji button only outside hall rooms.
                if (!isVoiceRoom()) {
                    bigEmojiIcon.setVisibility(View.VISIBLE);
                } else {
                    bigEmojiIcon.setVisibility(View.GONE);
                }

                moreIcon.setImageResource(R.mipmap.icon_more);
                closeMicIcon.setVisibility(View.VISIBLE);
                if (hasLoaded) {
                    bigEmojiImage.setVisibility(View.VISIBLE);
                }

                // true here disables the mic button, which happens when the user's own seat is
                // mic-forbidden.
                if (getMicOperator().isMicForbidden(getMicOperator().findSeatIndex(userId))) {
                    setMicButtonEnabled(true);
                } else {
                    setMicButtonEnabled(false);
                }
            } else {
                // An unseated user gets the share icon outside hall rooms. The mic and emoji
                // buttons and the ball popup are removed.
                if (!isVoiceRoom()) {
                    moreIcon.setImageResource(R.mipmap.icon_room_share_new);
                } else {
                    moreIcon.setImageResource(R.mipmap.icon_more);
                }
                closeMicIcon.setVisibility(View.GONE);
                bigEmojiIcon.setVisibility(View.GONE);
                bigEmojiImage.setVisibility(View.GONE);
                setHeibaPopupVisible(false);
            }

        }
    }

    /**
     * 刷新当前用户的麦克风与喇叭状态
     *
     * @param userid
     */
    protected void updateMicrophoneState(String userid) {
        if (userid.equals(userId)) {
            micOpen = audioController.isRecordingEnabled();
            Logger.e("-----------updateMicrophoneAndPlayoutVolume--->" + micOpen);
            closeMicIcon.setImageResource(micOpen ? R.mipmap.icon_open_microphone : R.mipmap.icon_close_microphone);
            audioController.setRecordingEnabled(micOpen);
            hornMuted = audioController.isRemoteAudioEnabled();
            closeSpeakerIcon.setImageResource(hornMuted ? R.mipmap.icon_horn_mute : R.mipmap.icon_close_voice);
            audioController.setRemoteAudioEnabled(hornMuted);
        }
    }

    /**
     * 设置麦按钮是否可以点击
     *
     * @param disabled
     */
    private void setMicButtonEnabled(boolean disabled) {
        if (disabled) {
            closeMicIcon.setEnabled(false);
            closeMicIcon.setAlpha(0.5f);
        } else {
           closeMicIcon.setEnabled(true);
           closeMicIcon.setAlpha(1.0f);
        }
    }

    /**
     * 更新礼物面板的麦上用户列表
     */
    @Override
    public void onMicLoadFinished() {
        if (giftPanel != null) {
            if (giftPanel.isShowing()) {
                List<UserBaseVo> users = new ArrayList<>();
                int totalSeats = getMicOperator().getCount();
                for (int i = 0; i < totalSeats; i++) {
                    MicInfoEntity e = getMicOperator().getSeat(i);
                    UserBaseVo b = e.getBase();
                    if (!StringUtils.isEmpty(b.getUserId())) {
                        b.setMicPostion(i);
                        users.add(b);
                    }
                }
                giftPanel.updateRecipients(users);
            }
        }
    }

    @Override
    public void onEventMessage(EventMessage eventMessage) {
        // 加载礼物
        if (EventCode.RELOAD_GIFT.key.equals(eventMessage.getKey())) {
            if (giftPanel != null) {
                giftPanel.loadGifts();
            }
        } else if (EventCode.EVENT_HELPER_REFRESH.key.equals(eventMessage.getKey())) {
            EventHelper.refresh();
        }
        else if (EventCode.HAT_CONFIG_UPDATE.key.equals(eventMessage.getKey())) {
            if (getMicOperator() != null) {
                getMicOperator().loadHatConfigs();
            }
        }  else if (EventCode.BANNER_UPDATE.key.equals(eventMessage.getKey())) {
            if(presenter != null) {
                presenter.loadBanners();
            }
        } else if (EventCode.BEHAVIOR_RULES_UPDATE.key.equals(eventMessage.getKey())) {
            //刷新行为规则
           BehaviorRules.load();
        }
        else {
            switch (eventMessage.getKey()) {
                case "UPDATE_CUTE_NUMBER":
                    presenter.loadCuteNumber();
                    break;
                case "UPDATE_CHARM_LEVEL": {//魅力等级 推送给房间
                    // Level-up messages are type 8 with level type 1 for charm and 2 for
                    // contribution. The event data must be an Integer level.
                    SendMessageEntity sendMessageEntity = new SendMessageEntity(8);
                    sendMessageEntity.setLevelType(1);
                    SendUserEntity sendUserEntity = new SendUserEntity();
                    sendUserEntity.setNickName(nickName);
                    sendUserEntity.setUserId(userId);
                    sendUserEntity.setHeadUrl(headUrl);
                    sendUserEntity.setSex(sex);
                    sendUserEntity.setCharmLv((Integer) eventMessage.getData());
                    sendMessageEntity.setSender(sendUserEntity);
                    //推送给房间
                    presenter.sendLevelMessage(sendMessageEntity);
                }
                break;
                case "UPDATE_CONTRIBUTE_LEVEL": {
                    SendMessageEntity sendMessageEntity = new SendMessageEntity(8);
                    sendMessageEntity.setLevelType(2);
                    SendUserEntity sendUserEntity = new SendUserEntity();
                    sendUserEntity.setNickName(nickName);
                    sendUserEntity.setHeadUrl(headUrl);
                    sendUserEntity.setSex(sex);
                    sendUserEntity.setUserId(userId);
                    sendUserEntity.setContributeLv((Integer) eventMessage.getData());
                    sendMessageEntity.setSender(sendUserEntity);
                    presenter.sendLevelMessage(sendMessageEntity);
                }
                break;
                case "NO_CUTE_NUMBER": {
                    Class target = eventMessage.getTargetClass();
                    // Handled only when the event names this class as its target.
                    if (AbstractRoomActivity.class == target) {
                        handleNoCuteNumber(eventMessage);
                    }
                }
                break;
                case "SHARE_SUC_EVENT": //分享成功
                    String nickname = AppSettings.getNickName();
                    presenter.sendShareMessage(StringUtils.nullToEmpty(nickname));
                    break;
                case "LOGON_SUCCESS": //登录事件
                    //更新房间信息
                    presenter.refreshRoomData();
                    break;
                case "BREAK_INVITE":{
                    // In room type 2 a failed invitation ends the room: reason 3 means no answer
                    // and any other reason means a refusal. The dialog's only button exits, and
                    // the back key is swallowed. Other rooms just post a line and clear the invite
                    // flag.
                    int reason = (Integer) eventMessage.getData();
                    Logger.e("--------------------breakInvite-->" + reason);
                    if(roomData.getRoomType() == 2){
                        AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(getContext());
                        if(reason == 3){
                            builder.setMessage("您邀请的TA没有回应，房间失效了哦~");
                        }else{
                            builder.setMessage("您邀请的TA已拒绝，房间失效了哦~");
                        }

                        builder.setPositiveButton("好的", new AlertDialogBuilder.DialogConfirmListener() {
                            @Override
                            public void onConfirm(View dialog) {
                                presenter.exitRoom();
                            }
                        });

                        builder.create().setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                               if(keyCode == KeyEvent.KEYCODE_BACK){
                                   return true;
                               }

                                return false;
                            }
                        });
                    }else {
                        showLocalMessage(presenter.createMessageEntity(3, "您邀请的TA没有进房哦~"));
                        currentRoomId = "";
                    }

                }
                    break;
                case "TREASURE_BOX_UPDATE":{   //宝箱更新
                    if(giftPanel != null){
                        giftPanel.loadTreasureBoxes();
                    }
                }
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    public void onFriendResult(RedEnvelopeProto.RelationInfo data, String headUrl, String userId, int sex) {
        long fineNum = data.getData();
        if (!isVoiceRoom()) {
            showMicMemberMenu(headUrl, userId, fineNum);
        } else {
            showMemberMenu(headUrl, userId, fineNum, sex);
        }
    }

    /**
     * 点击用户：有权限时查询对方信息，否则打开用户资料
     *
     * @param userId
     */
    @Override
    public final void onUserInfoClick(String userId, String userType, int sex) {
        if (BehaviorRules.hasRule(13, micCount, sex) || BehaviorRules.hasRule(14, micCount, sex)) {
            if (isRoomOwner() && !userId.equals(UserSession.getUserId())) {
                //查询身份规则
                presenter.checkFriend(roomData.getRoomId(), userId, userType, sex);
            } else if (isVoiceRoom() && !userId.equals(UserSession.getUserId())) {
                presenter.checkFriend(roomData.getRoomId(), userId, userType, sex);
            }
            else {
                UserInfoActivity.start(getContext(), userId, 2);
            }
        } else {
            UserInfoActivity.start(getContext(), userId, 2);
        }

    }


    @Override
    public void onAudioEffectFinished(int state) {
        if (actionPopup != null) {
            actionPopup.clearEffectSelection();
        }
    }

    // 麦上成员操作菜单，使用固定的操作项
    private void showMicMemberMenu(String userId, String nickName, long forbidTime) {
        RoomActionEnum[] actions = new RoomActionEnum[]{
                RoomActionEnum.KICK_MEMBER,
                RoomActionEnum.VIEW_INFO,
                RoomActionEnum.SEND_GIFTS,
                RoomActionEnum.HUG_MIC_DOWN,
                RoomActionEnum.FORBID
        };
        int micIndex = getMicOperator().findSeatIndex(userId);
        int targetMic = -1;
        if (micIndex == -1) {
            actions[3] = RoomActionEnum.HUG_MIC_UP;
            // 找到第一个未锁定的空麦位
            int count = getMicOperator().getCount();
            for (int i = 0; i < count; i++) {
                if (!getMicOperator().getSeat(i).isLock()
                        && StringUtils.isEmpty(getMicOperator().getSeat(i).getBase().getUserId())) {
                    targetMic = i + 1;
                    break;
                }
            }
        } else {
            targetMic = micIndex + 1;
        }
        int micTarget = targetMic;
        if (forbidTime != 0L) {
            actions[4] = RoomActionEnum.UNFORBID;
        }
        actionDialog = new ActionMenuDialog(this);
        actionDialog.setActions(actions);
        actionDialog.setOnActionClickListener(new ActionMenuDialog.OnActionClickListener() {
            @Override
            public void onActionClick(View view, int position) {
                switch (actions[position]) {
                    case KICK_MEMBER:
                        // A seated target is kicked from its seat number; an unseated one goes
                        // with 0.
                        presenter.operateMic(10, userId, micIndex != -1 ? micTarget : 0, "");
                        break;
                    case VIEW_INFO:
                        UserInfoActivity.start(getContext(), userId, 2);
                        break;
                    case SEND_GIFTS:
                        showGiftDialog(userId, true);
                        break;
                    case HUG_MIC_DOWN:
                    case HUG_MIC_UP:
                        // Hug-down is 2 with the seat number, and hug-up is 1 with position 0.
                        // targetMic only decides the toast: -1, no free seat, gives the queue
                        // toast.
                        presenter.operateMic(micIndex != -1 ? 2 : 1, userId, micIndex != -1 ? micTarget : 0, "true");
                        if (micTarget == -1) {
                            ToastUtil.show("您已进入排队列表");
                            break;
                        }
                        ToastUtil.show("您已将" + StringUtils.formatName(nickName)
                                + (micIndex == -1 ? "抱上麦" : "抱下麦"));
                        break;
                    case FORBID:
                    case UNFORBID:
                        // Chat forbid is 13 for 30 minutes; 14 clears it with 0.
                        presenter.operateMic(forbidTime == 0L ? 13 : 14, userId, forbidTime == 0L ? 30 : 0, "");
                        ToastUtil.show("您已将" + StringUtils.formatName(nickName)
                                + (forbidTime == 0L ? "禁言30分钟" : "解除禁言"));
                        break;
                    default:
                        break;
                }
            }
        });
        actionDialog.show();
    }

    // 房间成员操作菜单，操作项按权限生成
    private void showMemberMenu(String userId, String nickName, long forbidTime, int roleType) {
        int micIndex = getMicOperator().findSeatIndex(userId);
        int targetMic = -1;
        if (micIndex == -1) {
            // 找到第一个未锁定的空麦位
            int count = getMicOperator().getCount();
            for (int i = 0; i < count; i++) {
                if (!getMicOperator().getSeat(i).isLock()
                        && StringUtils.isEmpty(getMicOperator().getSeat(i).getBase().getUserId())) {
                    targetMic = i + 1;
                    break;
                }
            }
        } else {
            targetMic = micIndex + 1;
        }
        List<RoomActionEnum> actions = buildMemberActions(micIndex, userId, forbidTime, roleType);
        actionDialog = new ActionMenuDialog(this);
        actionDialog.setActionList(actions);
        int micTarget = targetMic;
        actionDialog.setOnActionClickListener(new ActionMenuDialog.OnActionClickListener() {
            @Override
            public void onActionClick(View view, int position) {
                switch (actions.get(position)) {
                    case KICK_MEMBER:
                        presenter.operateMic(10, userId, micIndex != -1 ? micTarget : 0, "");
                        return;
                    case VIEW_INFO:
                        UserInfoActivity.start(getContext(), userId, 2);
                        return;
                    case CANCEL_SET_MANAGER:
                        presenter.operateMic(60, userId, 0, "");
                        return;
                    case SETTING_MANAGER:
                        presenter.operateMic(59, userId, 0, "");
                        return;
                    case SEND_GIFTS:
                        showGiftDialog(userId, true);
                        return;
                    case HUG_MIC_UP:
                    case HUG_MIC_DOWN:
                        presenter.operateMic(micIndex != -1 ? 2 : 1, userId, micIndex != -1 ? micTarget : 0, "true");
                        if (micTarget == -1) {
                            ToastUtil.show("您已进入排队列表");
                        } else {
                            ToastUtil.show("您已将" + StringUtils.formatName(nickName)
                                    + (micIndex == -1 ? "抱上麦" : "抱下麦"));
                        }
                        return;
                    case FORBID:
                    case UNFORBID:
                        presenter.operateMic(forbidTime == 0L ? 13 : 14, userId, forbidTime == 0L ? 30 : 0, "");
                        ToastUtil.show("您已将" + StringUtils.formatName(nickName)
                                + (forbidTime == 0L ? "禁言30分钟" : "解除禁言"));
                        return;
                    case HUG_MAIN_MIC_UP:
                        presenter.operateMic(30, userId, -2, "true");
                        ToastUtil.show("您已将" + StringUtils.formatName(nickName) + "抱上主麦");
                        return;
                    case HUG_MAIN_MIC_DOWN:
                        presenter.operateMic(31, userId, -2, "true");
                        if (!userId.equals(UserSession.getUserId())) {
                            ToastUtil.show("您已将" + StringUtils.formatName(nickName) + "抱下主麦");
                        }
                        return;
                    default:
                        return;
                }
            }
        });
        actionDialog.show();
    }

    /**
     * Each entry's rule number equals the operation code it sends: 10 kick, 59 and 60 manager, 1
     * and 2 hug, 30 and 31 main seat, 13 and 14 chat forbid. Rooms with a main mic add main-seat
     * moves. The creator can only be hugged down from the main seat, and an unseated user can be
     * hugged onto a seat or the main seat.
     */
    private List<RoomActionEnum> buildMemberActions(int micIndex, String userId, long forbidTime, int roleType) {
        List<RoomActionEnum> list = new ArrayList<>();
        if (BehaviorRules.hasRule(10, micCount, roleType)) {
            list.add(RoomActionEnum.KICK_MEMBER);
        }
        list.add(RoomActionEnum.VIEW_INFO);
        if (roleType == 3) {
            if (BehaviorRules.hasRule(60, micCount, roleType)) {
                list.add(RoomActionEnum.CANCEL_SET_MANAGER);
            }
        } else if (roleType == 4 && BehaviorRules.hasRule(59, micCount, roleType)) {
            list.add(RoomActionEnum.SETTING_MANAGER);
        }
        list.add(RoomActionEnum.SEND_GIFTS);
        if (RoomUtils.hasMainMic(roomData.getRoomId())) {
            if (userId.equals(roomData.getCreateId())) {
                if (BehaviorRules.hasRule(31, micCount, roleType)) {
                    list.add(RoomActionEnum.HUG_MAIN_MIC_DOWN);
                }
            } else if (micIndex == -1) {
                if (BehaviorRules.hasRule(1, micCount, roleType)) {
                    list.add(RoomActionEnum.HUG_MIC_UP);
                }
                if (BehaviorRules.hasRule(30, micCount, roleType)) {
                    list.add(RoomActionEnum.HUG_MAIN_MIC_UP);
                }
            } else if (BehaviorRules.hasRule(2, micCount, roleType)) {
                list.add(RoomActionEnum.HUG_MIC_DOWN);
            }
        } else if (micIndex == -1) {
            if (BehaviorRules.hasRule(1, micCount, roleType)) {
                list.add(RoomActionEnum.HUG_MIC_UP);
            }
        } else if (BehaviorRules.hasRule(2, micCount, roleType)) {
            list.add(RoomActionEnum.HUG_MIC_DOWN);
        }
        if (forbidTime != 0L) {
            if (BehaviorRules.hasRule(14, micCount, roleType)) {
                list.add(RoomActionEnum.UNFORBID);
            }
        } else if (BehaviorRules.hasRule(13, micCount, roleType)) {
            list.add(RoomActionEnum.FORBID);
        }
        return list;
    }

    /**
     * 已设密码时确认取消密码，否则输入新密码
     */
    public void showPasswordDialog() {

        // With a password set, confirming clears it by saving an empty value under "password".
        // Otherwise the typed text becomes the new password.
        if (roomData.isNeedPassword()) {
            new PasswordDialog.Builder(this)
                    .build()
                    .setListener(new PasswordDialog.OnPasswordConfirmListener() {
                        @Override
                        public void onConfirm() {
                            presenter.updateRoomPassword("password", "");
                        }
                    });
        } else {
            new InputPasswordDialog.Builder(this)
                    .build()
                    .setListener(new InputPasswordDialog.InputListener() {
                        @Override
                        public void onConfirm(String dialog) {
                            presenter.updateRoomPassword("password", dialog);
                        }
                    });
        }


    }


    @Override
    public void onRecharge() {
        startActivity(new Intent(this, MyWalletActivity.class));
    }

    @Override
    public void onLocalRecharge(long balance) {
        if (gameManager == null) {
            gameManager = new PaymentPage(this);
        }
        gameManager.setBalance(balance);
        gameManager.setListener(new PaymentPage.OnRechargeListener() {
            @Override
            public void onShowRechargeGrade(View view) {
                showGuardRechargePopup(view);
            }

            @Override
            public void onPayTypeSelected(int payType, Recharge bean) {
                payRecharge(payType, bean, "");
            }
        });
        gameManager.show();
    }

    /**
     * The price must be a whole-number string because Integer.parseInt reads it; it is multiplied
     * by 100, so "30" becomes 3000. An extension (the guardian target's id) switches the product
     * name to the guard recharge text.
     */
    private void payRecharge(int payType, Recharge bean, String extension) {
        if (bean == null) {
            return;
        }

        PayOrderParam payOrderParam = new PayOrderParam();
        payOrderParam.setAppName(AppInfo.getAppName());
        payOrderParam.setAppPackage(AppInfo.getPackageName());
        payOrderParam.setMoney(Integer.parseInt(bean.getPrice()) * 100);
        payOrderParam.setPayType(payType);
        payOrderParam.setProductId(bean.getId());
        payOrderParam.setProductDesc(bean.getDesc());
        if (TextUtils.isEmpty(extension)) {
            payOrderParam.setProductName(bean.getProductName());
        } else {
            payOrderParam.setProductName(getString(R.string.txt_guard_recharge_product_name, bean.getValidTime()));
        }
        payOrderParam.setWapPay(false);
        payOrderParam.setUserId(UserSession.getUserId());
        payOrderParam.setUserName(UserSession.getString("user_logon_userName"));
        payOrderParam.setExtension(extension);

        MainPresenter.guardianJoinCount = 1;
        presenter.pay(this, payOrderParam);
    }

    /**
     * The popup is centred over the view horizontally and placed 1200 px above it. A view at x 100
     * and width 200 with a 400-wide popup gives x 0. It reads gameManager's balance, which exists
     * because only that page's listener calls this.
     */
    private void showGuardRechargePopup(View view) {
        if (giftPanel2 == null) {
            giftPanel2 = new RoomRechargeGradePopup(this);
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        giftPanel2.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + (view.getWidth() / 2) - (giftPanel2.getWidth() / 2), location[1]-1200);
        giftPanel2.setListener(new RoomRechargeGradePopup.RechargeListener() {
            @Override
            public void onRechargeSelected(Recharge bean) {
                 if(gameManager!=null){
                     gameManager.select(bean);
                 }
            }
        });
        giftPanel2.setRecharge(gameManager.getBalance());
    }

    @Override
    public void onLike(String rid, String bid) {
        presenter.followUser(rid, bid, true, 2);
    }

    /**
     * Only follows of the room creator count here; targetId goes in as the followed name.
     */
    public void onUserFollowed(String userId, String targetId) {
        if (userId.equals(roomData.getCreateId())) {
            onFollowSuccess(userId, targetId);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        if (UserSession.getUserId().equals(String.valueOf(uid))) {
            //本人
            audioController.setInChannel(true);
        }

        Logger.error("onJoinChannelSuccess---" + uid);
    }

    /**
     * 入场座驾动画
     */
    @Override
    public void onCarEntered(CarList bean, boolean isHide, RoomProto.EnterRoomMessage enterEvent) {
        if (bean != null) {
            if (bean.getPictype() == 2) {
                bean.setEnterTime(System.currentTimeMillis());
                //座驾特效
                GiftMessage giftMessage = new GiftMessage(6);
                if (isHide) {
                    giftMessage.setCreateId(createId);
                }
                giftMessage.setEnterShow(buildEnterShowModel(enterEvent));
                giftMessage.setCar(bean);
                playGiftEffect(giftMessage);
            }
        }
    }

    @Override
    public void onUserEnter(RoomProto.EnterRoomMessage enterEvent) {
        UserProto.UserInfo2 base = enterEvent.getBase();
        if (base == null) {
            return;
        }

        if (!AppUtils.isCurrentUser(base.getUserId())) {
            sendEnterRoomMessage(enterEvent);

            if (enterEvent.getShowCar()) {
                dispatchEnterShow(buildEnterShowModel(enterEvent));
                //座驾全屏特效
                if (StringUtils.hasText(enterEvent.getCarId())) {
                    presenter.showCarInfo(enterEvent.getCarId(), false, enterEvent);
                }
            }
        }

        presenter.loadMemberList(roomData.getRoomId());
    }

    @Override
    public void onUserLeave(RoomProto.LeaveRoomMessage updateEvent) {

        if (userList != null) {
            for (int i = 0; i < userList.size(); i++) {
                if (updateEvent.getUserId().equals(userList.get(i).getUserId())) {
                    presenter.loadMemberList(roomData.getRoomId());
                    return;
                }
            }
        }


    }

    @Override
    public void onOnlineChanged(boolean enter, int count, String userId) {
        tvOnlineNum.setText(String.format(Locale.CHINA, "%d人", count));
        if (userId.equals(roomData.getCreateId())) {
            // 用户为主播
            presenter.refreshRoomInfo();

            // 离开状态
            if (enter) {
                createLeaveIcon.setVisibility(View.GONE);
            }
        } else if (loversRoomDialog != null) {
            if (enter) {
                loversRoomDialog.addOnlineUser(userId);
            } else {
                loversRoomDialog.removeOnlineUser(userId);
            }
        }
    }

    /**
     * A null event gives null, which showEnterEffect then ignores.
     */
    private EnterShowModel buildEnterShowModel(RoomProto.EnterRoomMessage enterEvent) {
        if (enterEvent == null) {
            return null;
        }
        EnterShowModel enterShow = new EnterShowModel();
        enterShow.setGuardian(enterEvent.getIsGuardian());
        enterShow.setGuardianLv(enterEvent.getGuardianLv());
        enterShow.setGuardianName(roomData.getGuardName());
        enterShow.setCarId(enterEvent.getCarId());
        enterShow.setUserBase(UserConvert.userBase2UserBaseVo(enterEvent.getBase()));
        return enterShow;
    }

    /**
     * The presenter decides the level and calls showEnterEffect back.
     */
    private void dispatchEnterShow(EnterShowModel enterShow) {
        presenter.showEnterEffect(enterShow);
    }


    @Override
    public void showEnterEffect(EnterShowModel enterShow, int currentLoad) {
        if (enterShow == null || enterShow.getUserBase() == null) {
            return;
        }
        View view = View.inflate(getContext(), R.layout.layout_room_enter_show, null);
        HeaderImageView headView = view.findViewById(R.id.iv_guard_head);
        ImageView levelIcon = view.findViewById(R.id.iv_guard_rich_level);
        View guardLevelInfo = view.findViewById(R.id.v_guard_level);
        ImageView medal = view.findViewById(R.id.iv_guard_medal);
        TextView tvGuardLevel = view.findViewById(R.id.tv_guard_level);
        TextView tvGuardianName = view.findViewById(R.id.tv_guardian_name);
        TextView tvGuardMemberName = view.findViewById(R.id.tv_guard_member_name);
        ImageView carPic = view.findViewById(R.id.iv_guard_car);
        if (currentLoad == 10) {
            guardLevelInfo.setVisibility(View.VISIBLE);
            medal.setImageResource(R.mipmap.icon_guard_medal_ten);
            tvGuardLevel.setText(String.valueOf(enterShow.getGuardianLv()));
            String guardianName = roomData.getGuardName();
            if (TextUtils.isEmpty(guardianName)) {
                tvGuardianName.setText(getString(R.string.txt_guard_default_guardian_name));
            } else {
                tvGuardianName.setText(StringUtils.formatName(guardianName));
            }
        } else if (currentLoad == 20 || currentLoad == 30) {

            Observable.just(getAssets())
                    .subscribeOn(Schedulers.io())
                    .map(new Function<AssetManager, WebpSequenceDrawable>() {
                        @Override
                        public WebpSequenceDrawable apply(AssetManager assets) throws Exception {
                            InputStream stream = assets.open(
                                    currentLoad == 20 ? "screen_guard_twenty.webp" : "screen_guard_thirty.webp");
                            FrameSequence frameSequence;
                            try {
                                frameSequence = FrameSequence.decodeStream(stream);
                            } finally {
                                // The asset stream is closed in finally, so a failed decode does
                                // not leave it open.
                                stream.close();
                            }
                            WebpSequenceDrawable drawable = new WebpSequenceDrawable(frameSequence);
                            // A loop count of -1 repeats the medal animation for the whole time
                            // the banner is shown.
                            drawable.setLoopCount(-1);
                            drawable.setLoopBehavior(1);
                            return drawable;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<WebpSequenceDrawable>() {
                        @Override
                        public void onSuccess(WebpSequenceDrawable data) {
                            guardLevelInfo.setVisibility(View.VISIBLE);
                            tvGuardLevel.setText(String.valueOf(enterShow.getGuardianLv()));
                            String guardianName = roomData.getGuardName();
                            if (TextUtils.isEmpty(guardianName)) {
                                tvGuardianName.setText(getString(R.string.txt_guard_default_guardian_name));
                            } else {
                                tvGuardianName.setText(StringUtils.formatName(guardianName));
                            }
                            medal.setImageDrawable(data);
                        }
                    });
        } else {
            tvGuardLevel.setVisibility(View.GONE);
            medal.setVisibility(View.GONE);
            tvGuardianName.setVisibility(View.GONE);
            guardLevelInfo.setVisibility(View.GONE);
        }
        // The level and guardian name are set again for every level, including the hidden case.
        tvGuardLevel.setText(String.valueOf(enterShow.getGuardianLv()));
        String guardianName = roomData.getGuardName();
        if (TextUtils.isEmpty(guardianName)) {
            tvGuardianName.setText(getString(R.string.txt_guard_default_guardian_name));
        } else {
            tvGuardianName.setText(StringUtils.formatName(guardianName));
        }
        UserBaseVo userBase = enterShow.getUserBase();

        headView.setAvatarUrl(userBase);
        headView.setHeadFrame(userBase.getHeadFrameId());

        levelIcon.setImageResource(LevelIconUtil.getRichLevelIcon(userBase.getContributeLv()));
        tvGuardMemberName.setText(StringUtils.format("%s进入房间", new Object[]{StringUtils.formatName(userBase.getNickName())}));
        if (!TextUtils.isEmpty(enterShow.getCarId())) {
            carPic.setVisibility(View.VISIBLE);
            GlideManager.loader(this, carPic, ImageUrls.carUrl(enterShow.getCarId(), ""));
        }
        rlPublic.addView(view);
        ObjectAnimator animator = AnimatorUtil.slideIn(view, AppUtils.dp2px(91.0F), 0.0F, 0, 1000, new DecelerateInterpolator());
        animator.start();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    animator.cancel();
                    AppUtils.hideAfter(view, 0L);
                    if (rlPublic != null) {
                        rlPublic.removeView(view);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2250L);
    }
    protected TextView likeCount;
    protected ImageView roomImage;
    protected ImageView statusImage;
    protected ImageView actionImage;

    @Override
    public void onC2CMessage(TIMMessage timMessage) {
        boolean added = isMessageFromRoomUser(timMessage);
        if (added) {
            presenter.showMessageUser(timMessage);
        }
        if (!buvMsgList.hasFragment()) {
            presenter.startTimer(true);
        }
    }

    @Override
    public void onMessageUserLoaded(UserBaseVo userBaseVo, TIMMessage msg) {
        Message message = MessageFactory.getMessage(msg);
        if (message == null) {
            return;
        }
        if (msgBubbleView != null) {
            msgBubbleView.addBubble(userBaseVo.getUserId(), ImageUrls.resolveLogoUrl(userBaseVo),
                    AppUtils.formatNickName(userBaseVo.getNickName()), message.getSummary());
        }
    }

    /**
     * 判断消息是否来自房间用户
     */
    private boolean isMessageFromRoomUser(TIMMessage message) {
        String senderId = message.getConversation().getPeer();
        if (StringUtils.isEmpty(senderId)) return false;
        // 检查是否是房主
        if (senderId.equals(roomData.getCreateId())) return true;
        // 检查是否在麦位用户中
        MicSeatAdapter adapter = getMicOperator();
        int seatCount = adapter.getCount();
        for (int i = 0; i < seatCount; i++) {
            String micUserId = adapter.getSeat(i).getBase().getUserId();
            if (!StringUtils.isEmpty(micUserId) && micUserId.equals(senderId)) return true;
        }
        return false;
    }

    @Override
    public void showMessage(TIMMessage message, boolean isHistory) {
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMCustomElem) {
                TIMCustomElem customElem = (TIMCustomElem) elem;
                String jsonStr = new String(customElem.getData());
                SendMessageEntity msgEntity = JsonUtils.fromJson(jsonStr, SendMessageEntity.class);
                boolean isCached = !isHistory;
                if (isCached) {
                    ImManager.getInstance().cacheMessage(roomData.getRoomId(), JsonUtils.toJson(msgEntity));
                }
                publicScreenAdapter.addData(msgEntity);
            }
        }
        scrollMessagesToBottom();
    }

    @Override
    public void showLocalMessage(SendMessageEntity message) {
        if (publicScreenAdapter == null) {
            return;
        }
        ImManager.getInstance().cacheMessage(roomData.getRoomId(), JsonUtils.toJson(message));
        publicScreenAdapter.addData(message);
        scrollMessagesToBottom();
    }

    /**
     * Each call cancels the pending timer, so a burst gives one scroll 300 ms after the last call.
     * Calls at 0, 100 and 200 ms scroll at 500 ms.
     */
    private void scrollMessagesToBottom() {
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }
        CountdownTimer.timer(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timerSubscription = d;
                    }

                    @Override
                    public void onComplete() {
                        if (lvMessage != null && publicScreenAdapter != null) {
                            int position = publicScreenAdapter.getBottomDataPosition();
                            lvMessage.scrollToPosition(position);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter!=null)
        presenter.onDetach();
        presenter = null;
        if (periscopeGiftView != null) {
            periscopeGiftView.release();
        }
        if (headsetReceiver != null) {
            unregisterReceiver(headsetReceiver);
        }
        if (bindPhoneDialog != null) {
            try {
                bindPhoneDialog.dismiss();
            } catch (Exception ex) {
            }
            bindPhoneDialog = null;
        }
    }

    @Override
    public void onStayTimeout() {
        if (isLikeHidden()) {
            return;
        }
        // Only prompt while the host is online
        if (!roomData.isCreateOnline()) {
            return;
        }
        SendMessageEntity message = new SendMessageEntity(11);
        SendUserEntity sender = new SendUserEntity();
        sender.setUserId(roomData.getCreateId());
        sender.setNickName(roomData.getNickName());
        sender.setHeadUrl(roomData.getHeadIcon());
        message.setSender(sender);
        message.setContent("关注主播哦！");
        showLocalMessage(message);
        isSeatOpen = true;
        pendingFollowTipRemoval = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.e("-----------------onKeyDown----->" + Thread.currentThread());
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (gameManager != null && gameManager.isPanelShowing()) {
                gameManager.hidePanel();
                return true;
            }
            if (bottomListener != null && bottomListener.isPanelShowing()) {
                bottomListener.hidePanel();
                return true;
            }
            if (giftPanel != null && giftPanel.isPanelShowing()) {
                giftPanel.hidePanel();
                return true;
            }
            if (actionDialog != null && actionDialog.isPanelShowing()) {
                actionDialog.hidePanel();
                return true;
            }
            if (shareView != null && shareView.isPanelShowing()) {
                shareView.hidePanel();
                return true;
            }
            if (dividedRatePicker != null && dividedRatePicker.isPanelShowing()) {
                dividedRatePicker.hidePanel();
                return true;
            }
            if (backgroundPicker != null && backgroundPicker.isPanelShowing()) {
                backgroundPicker.hidePanel();
                return true;
            }
            if (actionPopup != null && actionPopup.isPanelShowing()) {
                actionPopup.hidePanel();
                return true;
            }
            if (chatInputDialog != null && chatInputDialog.isPanelShowing()) {
                chatInputDialog.hidePanel();
                return true;
            }
            if (bottomMenu != null && bottomMenu.isPanelShowing()) {
                bottomMenu.hidePanel();
                return true;
            }
            if (recreationDialog != null && recreationDialog.isPanelShowing()) {
                recreationDialog.hidePanel();
                return true;
            }
            if (noticeDialog != null && noticeDialog.isPanelShowing()) {
                noticeDialog.hidePanel();
                return true;
            }
            if (loversTimer != null && loversTimer.isPanelShowing()) {
                loversTimer.hidePanel();
                return true;
            }
            if (loversRoomDialog != null && loversRoomDialog.isPanelShowing()) {
                loversRoomDialog.hidePanel();
                return true;
            }
            if (eggWebView != null && eggWebView.getVisibility() == View.VISIBLE) {
                ivGameView.setVisibility(View.VISIBLE);
                eggWebView.setVisibility(View.GONE);
                return true;
            }
            if (bottomDialog == null) {
                bottomDialog = new BottomDialog(this);
            }
            bottomDialog.setListener(this);
            bottomDialog.showAtLocation(llRight, Gravity.RIGHT | Gravity.TOP, 0, 0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onExitRoom() {
        try {
            ImManager.getInstance().clearRoomMessages(roomData.getRoomId());
            RtcAudioEngine.reset();
            RxBus.getDefault().send(100);
            presenter.unregisterEventHandler();
            RoomCleanup.clear();
            invalidateOpenRooms();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        finish();
        if (StringUtils.isNotEmpty(pendingInput)) {
            presenter.enterRoomByPassword(pendingInput, "", false);
        }
    }

    /**
     * Marks the current user's open rooms of type 2 as invalid.
     */
    public void invalidateOpenRooms() {
        List<OpenRoomEntity> rooms = OpenRoomDao.getInstance().getOpenRooms(UserSession.getUserId());
        if (rooms != null) {
            for (OpenRoomEntity room : rooms) {
                if (room.getRoomType() != 2) continue;
                room.setInvalid("1");
                // Each update is subscribed on an IO thread and its result is not handled.
                OpenRoomDao.getInstance().update(room).subscribeOn(Schedulers.io()).subscribe();
            }
        }
    }

    @Override
    public void onGiftEvent(GiftMessage event) {
        if (event != null) {
            if (event.getBroadcastInfo() != null) {
                if (bannerView == null) {
                    bannerView = new BroadcastPlayer(this);
                    bannerView.setCallback(new BroadcastPlayer.ClickListener() {
                        @Override
                        public void onItemClick(String roomId) {
                            if (StringUtils.isNotEmpty(roomId)) {
                                if (!roomId.equals(roomData.getRoomId())) {
                                    // Join the clicked room from broadcast
                                    presenter.joinRoom(roomId, "", true);
                                }
                            }
                        }
                    });
                }
                bannerView.setPaused(false);
            }
            if (event.getEnterInfo() != null) {
                if (event.getEnterShowModel() != null) {
                    dispatchEnterShow(event.getEnterShowModel());
                } else {
                    String messageUserId = event.getSenderId();
                    if (messageUserId.equals(createId)) {
                        String roomUserId = roomData.getCreateId();
                        String userId = UserSession.getUserId();
                        EnterShowModel enterModel = new EnterShowModel();
                        enterModel.setGuardian(AppSettings.getGuardian(roomUserId, userId));
                        enterModel.setCarId(AppSettings.getCarId());
                        enterModel.setGuardianLv(AppSettings.getGuardianLv(roomUserId, userId));
                        enterModel.setGuardianName(roomData.getGuardName());
                        enterModel.setUserBase(UserInfoModel.getUserBase());
                        dispatchEnterShow(enterModel);
                    }
                }
            }
        }
    }

    @Override
    public void onGiftSend(GiftMessage message) {
        if (message != null) {
            try {
                Map<String, String> param = new HashMap<>();
                param.put("key1", "1");
                Analytics.onEvent("0005", "0005-0005", param);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            sendGiftMessage(message);
        }
    }

    @Override
    public void onExitRequest() {
        RxBus.getDefault().send(100);
        audioController.setInChannel(true);
        presenter.unregisterEventHandler();
        RtcAudioEngine.getInstance().setAutoAdvance(false);
        presenter.setKeepInRoom(true);
        finish();
    }

    @Override
    public void onExitClick() {
        if (roomData.getRoomType() == 2) {
            AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(getActivityContext());
            builder.setMessage("若关闭房间，则当前失效对方也将移除房间哦~");
            builder.setPositiveButton("好的", new AlertDialogBuilder.ConfirmListener() {
                @Override
                public void onClick(View view) {
                    presenter.exitRoom();
                }
            });
            builder.setNegativeButton("取消", (AlertDialogBuilder.CancelListener) null);
            builder.show();
        } else {
            presenter.exitRoom();
        }

    }

    /**
     * Seated users and the owner may welcome people; anyone else only while micCount is 3 or less.
     */
    private boolean canOperateRoom() {
        int seatCount = getMicOperator().getCount();
        for (int i = 0; i < seatCount; i++) {
            if (UserSession.getUserId().equals(getMicOperator().getSeat(i).getBase().getUserId())) {
                return true;
            }
        }
        if (UserSession.getUserId().equals(roomData.getCreateId())) {
            return true;
        }
        return hasFewMics();
    }

    /**
     * 是否隐藏关注主播
     */
    private boolean isLikeHidden() {
        return tvLike.getVisibility() == View.GONE;
    }

    @Override
    public void onRecreation(RoomProto.RecreationMessage response, RecreationConfig config) {
        SendUserEntity user = new SendUserEntity();
        user.setUserId(response.getUserId());
        boolean isOwner = response.getUserId().equals(roomData.getCreateId());
        RelativeLayout positionView = null;
        if (!isOwner) {
            int seatCount = getMicOperator().getCount();
            for (int i = 0; i < seatCount; i++) {
                MicInfoEntity seat = getMicOperator().getSeat(i);
                if (seat.getBase().getUserId().equals(response.getUserId())) {
                    user.setNickName(seat.getBase().getNickName());
                    user.setSex(seat.getBase().getSex());
                    user.setHeadFrameId(seat.getBase().getHeadFrameId());
                    user.setHeadUrl(ImageUrls.resolveLogoUrlWithTime(seat.getBase().getUserId(),
                            (long) seat.getBase().getLogoTime(), seat.getBase().getThirdIconurl()));
                    user.setContributeLv(seat.getBase().getContributeLv());
                    positionView = (RelativeLayout) gvChatroomMicrophone
                            .getChildAt(i).findViewById(R.id.rl_mic_info);
                    break;
                }
            }
        } else {
            positionView = createLayout;
            user.setNickName(roomData.getNickName());
            user.setHeadUrl(roomData.getHeadIcon());
            user.setContributeLv(roomData.getContributeLv());
            user.setHeadFrameId(ownerAvatar.getHeadFrameId());
        }
        if (positionView != null) {
            BigEmojiDialog dialog = new BigEmojiDialog(getActivityContext(), positionView);
            dialog.setCallback(new BigEmojiDialog.BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        sendBigEmoji(bitmap, user);
                    }
                    // The user's own result closes the popup's result view.
                    if (recreationDialog != null && response.getUserId().equals(createId)) {
                        recreationDialog.hideResult();
                    }
                }
            });
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < response.getResultsList().size(); i++) {
                result.append(response.getResultsList().get(i));
            }
            dialog.show(config, result.toString());
        }
    }

    /**
     * Type 15 lines carry the bitmap and are shown only locally.
     */
    public void sendBigEmoji(Bitmap bitmap, SendUserEntity sendUserEntity) {
        SendMessageEntity messageEntity = new SendMessageEntity(15);
        messageEntity.setBigEmojiBitmap(bitmap);
        messageEntity.setSender(sendUserEntity);
        showLocalMessage(messageEntity);
    }

    @Override
    public void onRecreationFailed() {
        if (recreationDialog != null) {
            recreationDialog.hideResult();
        }
    }

    @Override
    public void showWebpAnimation(WebpSequenceDrawable drawable) {
        try {
            if (!drawable.isDestroyed()) {
                googleSequenceImage.setImageDrawable(drawable);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRecipientInfoClick(String userId) {
        UserInfoActivity.start(getActivityContext(), userId, 2);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (presenter != null) {
            presenter.refreshRoomInfo();
        }
    }

    /**
     * micCount holds the job id, so this is true for job 3 and below.
     */
    protected boolean hasFewMics() {
        return micCount <= 3;
    }

    public void openRoomManager() {
        RoomManagerActivity.start(this, roomData.getRoomId());
    }

    @Override
    public void onInviteToMic() {
        int pos = getMicOperator().findSeatIndex(createId);
        if (isRoomOwner() || (pos != -1 && hasFewMics())) {
            presenter.operateMic(19, "",0, "");
        } else {
            UserBaseVo temp = new UserBaseVo();
            temp.setUserId(createId);
            if (roomData.getMicQues().contains(temp)) {
                presenter.operateMic(19, createId, 0, "");
            } else {
                presenter.operateMic(1, createId,0, "");
            }
        }
    }

    @Override
    public void onUserMicUp(UserBaseVo user) {
        presenter.operateMic(19, user.getUserId(), 0, "");
    }

    @Override
    public void onUserInviteMic(UserBaseVo info) {
        if (info == null) {
            return;
        }
        if (roomData.getRoomMode() != 0) {
            int position = -1;
            int seatCount = getMicOperator().getCount();
            for (int i = 0; i < seatCount; i++) {
                if (getMicOperator().getSeat(i).isLock()
                        || !StringUtils.isEmpty(getMicOperator().getSeat(i).getBase().getUserId())) {
                    continue;
                }
                position = i + 1;
                break;
            }
            if (position == -1) {
                ToastUtil.show(R.string.txt_no_mic);
                return;
            }
            presenter.operateMic(1, info.getUserId(), position,  "");
        } else {
            presenter.operateMic(20, info.getUserId(), 0,  "");
        }
    }

    @Override
    public void onRoomModeChanged(int mode) {
        presenter.updateRoomPassword("roomMode", String.valueOf(mode));
    }

    @Override
    public void inviteFromQueue() {
        if (roomData.getMicQues() == null || roomData.getMicQues().size() <= 0) {
            ToastUtil.show(R.string.txt_no_mic_ques);
            return;
        }
        Random random = new Random();
        int index = random.nextInt(roomData.getMicQues().size());
        UserBaseVo info = roomData.getMicQues().get(index);
        if (info != null) {
            if (getMicOperator().findSeatIndex(info.getUserId()) != -1) {
                return;
            }
            int position = -1;
            int seatCount = getMicOperator().getCount();
            for (int i = 0; i < seatCount; i++) {
                if (getMicOperator().getSeat(i).isLock()
                        || !StringUtils.isEmpty(getMicOperator().getSeat(i).getBase().getUserId())) {
                    continue;
                }
                position = i + 1;
                break;
            }

            if (position == -1) {
                ToastUtil.show(R.string.txt_no_mic);
                return;
            }
            presenter.operateMic(1, info.getUserId(), position,  "");
        }
    }

    @Override
    public void onUnreadCount(long num, boolean flag) {
        if (hotText != null) {
            if (num > 0L) {
                hotText.setVisibility(View.VISIBLE);
                if (num > 99L) {
                    hotText.setText("99+");
                } else {
                    hotText.setText(String.valueOf(num));
                }
            } else {
                if (flag) {
                    countText.setVisibility(View.VISIBLE);
                }
                hotText.setVisibility(View.GONE);
            }
        }
    }
    private String extraText;

    /**
     * 显示守护充值弹窗
     */
    @Override
    public void onGuardDismissed() {
        if (guardRechargeDialog == null) {
            guardRechargeDialog = RoomGuardRechargeDialogFragment.newInstance();
            guardRechargeDialog.setPayListener(new RoomGuardRechargeDialogFragment.PayListener() {
                @Override
                public void onPayChosen(int type, Recharge recharge) {
                    if (roomData == null) {
                        return;
                    }
                    payRecharge(type, recharge, roomData.getCreateId());
                }
            });

        }
        guardRechargeDialog.show(getSupportFragmentManager(), "room_guard_recharge_dialog_fragment");
    }

    @Override
    public void onPasswordVerified() {
        ivGameView.setVisibility(View.VISIBLE);
        presenter.loadAssetWebp(assets, "egg_normal_webp.webp", 0);
    }

    /**
     * Created once and added to rootView. Start plays the start animation (tag 1) and stop plays
     * the normal one (tag 0), reusing cached drawables unless they were destroyed. Close hides the
     * view again.
     */
    private void initEggView() {
        if (eggWebView == null) {
            eggWebView = new EggWebView(this, roomData.getRoomId(), new EggWebView.EggListener() {
                @Override
                public void onStart() { //start
                    if (googleSequenceDrawable != null && !googleSequenceDrawable.isDestroyed()) {
                        ivGameView.setImageDrawable(googleSequenceDrawable);
                        googleSequenceDrawable.start();
                    } else {
                        presenter.loadAssetWebp(assets, "egg_start_webp.webp", 1);
                    }
                }

                @Override
                public void onStop() {  //stop
                    if (normalEggDrawable != null && !normalEggDrawable.isDestroyed()) {
                        ivGameView.setImageDrawable(normalEggDrawable);
                        normalEggDrawable.start();
                    } else {
                        presenter.loadAssetWebp(assets, "egg_normal_webp.webp", 0);
                    }
                }

                @Override
                public void onClose(int h5Height) {  //关闭
                    eggWebView.setVisibility(View.GONE);
                    ivGameView.setVisibility(View.VISIBLE);
                }
            });
            rootView.addView(eggWebView);
        }
        eggWebView.setVisibility(View.VISIBLE);
        ivGameView.setVisibility(View.GONE);
    }

    @Override
    public void showAssetWebp(WebpSequenceDrawable webpSequenceDrawable, int from) {
        if (from == 0) {
            normalEggDrawable = webpSequenceDrawable;
        } else {
            googleSequenceDrawable = webpSequenceDrawable;
        }
        ivGameView.setImageDrawable(webpSequenceDrawable);
        webpSequenceDrawable.start();
    }

    @Override
    public void onSmashEgg(GoodsProto.SmashBroadcast smashBroadcast) {
        if (eggWebView != null) {
            eggWebView.handleSmashBroadcast(smashBroadcast);
        }
    }

    /**
     * The seat adapter. initMicAdapter must have set it up before onRoomDataUpdated first runs.
     */
    public abstract MicSeatAdapter getMicOperator();

    /**
     * Appended last to every more menu.
     */
    public abstract List<RoomBottomMoreEntity> getBottomMoreItems();

    /**
     * 开启或关闭耳返
     */
    private void setInEarMonitor(boolean isOpenInEar) {
        RtcEngine rtcEngine = RtcAudioEngine.getInstance().getRtcEngine();
        if (rtcEngine != null) {
            rtcEngine.enableInEarMonitoring(isOpenInEar);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The layout inflated into the bottom bar.
     */
    protected abstract int getDrawerLayoutId();

    /**
     * Gets the inflated top and bottom views after the chat and the audio are set up.
     */
    protected abstract void initViews(Bundle savedInstanceState, View slide, View decor);

    /**
     * The layout inflated into the top area.
     */
    protected abstract int getSlideLayoutId();

    protected abstract P createPresenter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_abstract_live_room;
    }

    protected abstract void initMicAdapter(GridView gridView);

    /**
     * Puts the member list in the left drawer and the rank list in the right one, committing even
     * after state is saved. Opening a drawer refreshes it: the left one with the seat status and
     * micCount, the right one on its default tab.
     */
    private void initDrawerFragments() {
        if (leftFragment == null) {
            leftFragment = LiveRoomLeftFragment.newInstance(roomData.getRoomId(), roomData.getCreateId());
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.left_slide, leftFragment);
        transaction.commitAllowingStateLoss();

        if (rankFragment == null) {
            rankFragment = LiveRoomRankFragment.newInstance(createId, roomData.getRoomId());
            // a user tapped on a board opens through the room (onUserClick)
            rankFragment.setRoomStateListener(this);
        }
        FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
        transaction1.replace(R.id.right_slide, rankFragment);
        transaction1.commitAllowingStateLoss();
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                switch (drawerView.getId()) {
                    case R.id.drawer_left_view:
                        if (leftFragment != null) {
                            leftFragment.updateData(roomData.getRoomId(), roomData.getCreateId(), getMicOperator().findSeat(createId) != null, micCount);
                        }
                        break;
                    case R.id.drawer_right_view:
                        if (rankFragment != null) {
                            rankFragment.showDefaultTab();
                            rankFragment.refresh();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    public void onAtUser(RoomProto.RoomActionListener mainView) {

    }

    /**
     * Job 3 is a room manager (the owner is checked apart, by isRoomOwner).
     */
    protected boolean isManager() {
        return micCount == 3;
    }

    /**
     * A hall room, with its host seat.
     */
    protected boolean isVoiceRoom() {
        return RoomUtils.isMainMicRoom(roomData.getRoomId());
    }

    /**
     * Room mode 1 is the queue mode, 0 free mic.
     */
    private boolean isMicQueueEnabled() {
        return roomData.getRoomMode() == 1;
    }

    /**
     * The field is cleared, so onResume can tell it must register again.
     */
    private void unregisterHeadsetReceiver() {
        if (headsetReceiver != null) {
            unregisterReceiver(headsetReceiver);
            headsetReceiver = null;
        }
    }

    private <T> Observable<T> toObservable(T value) {
        return Observable.just(value);
    }

    /**
     * Subclasses may return their presenter for obtainPresenter; this base returns null.
     */
    protected AbstractLiveRoomPresenter getPresenterOrNull() {
        return null;
    }

    @Override
    public void onNetworkQuality(int volume, int level, int pos) {
    }

    @Override
    public void onGuardClosed() {
        closeDrawerAndRefresh();
    }

    @Override
    public void onHeartSelect(final String message) {
    }

    /**
     * Closing the drawers reopens the gift panel aimed at the owner.
     */
    public void closeDrawerAndRefresh() {
        drawerLayout.closeDrawers();
        showGiftDialog(roomData.getCreateId(), false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent result) {
        Logger.e("result:" + result.toString());
        if (result.getResultCode() == 1) {
            isHeadsetPlugged = true;
        }
        if (guardRechargeDialog != null) {
            guardRechargeDialog.setPayType(result.getResultCode());
        }
        if (payDialog != null) {
            if (result.getResultCode() == 1) {
                payDialog.dismiss();
                EventReporter.reportEvent0009_0001("1");
            }
        }
        if (result.getResultCode() == 1) {
            presenter.loadSmallBanners();
        }
    }

    @Override
    public void onBlockStateLoaded(Boolean roomLocked) {
        isRoomLocked = roomLocked;
    }

    @Override
    public void onPermissionChecked(boolean isVisible) {
        hasLoaded = isVisible;
        if (isRoomOwner()) {
            if (hasLoaded) {
                bigEmojiImage.setVisibility(View.VISIBLE);
            } else {
                bigEmojiImage.setVisibility(View.GONE);
            }
        } else {
            int seatIndex = getMicOperator().findSeatIndex(UserSession.getUserId());
            if (seatIndex != -1) {
                if (hasLoaded) {
                    bigEmojiImage.setVisibility(View.VISIBLE);
                } else {
                    bigEmojiImage.setVisibility(View.GONE);
                }
            } else {
                bigEmojiImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDataListUpdated(List<Integer> balls, int action, int seatIdx) {
        Logger.e("-------------------" + balls + "=================action->" + action + "--------->" + seatIdx);
        boolean isSelf = false;
        String nickName;
        int sex;
        if (balls == null) {
            if (isRoomOwner()) {
                balls = roomData.getDragonBalls();
            } else {
                MicInfoEntity seat = getMicOperator().findSeat(createId);
                if (seat != null) {
                    balls = seat.getDragonBalls();
                }
            }
        }
        if (seatIdx == -1) {  //自己
            isSelf = true;
            sex = AppSettings.getSex();
            nickName = AppSettings.getNickName();
            if (isRoomOwner()) { //房主
                seatIdx = 0;
            } else {
                seatIdx = getMicOperator().findSeatIndex(createId) + 1;
            }
        } else {
            if (seatIdx == 0) { //房主位
                if (isRoomOwner()) return;
                nickName = StringUtils.formatNickName(roomData.getNickName());
                sex = roomData.getSex();
            } else { //麦上人员
                MicInfoEntity seat = getMicOperator().getSeat(seatIdx - 1);
                if (seat != null) {  //空麦不处理
                    // The user's own seat is skipped here; it comes in through the -1 path.
                    if (StringUtils.isNotEmpty(seat.getBase().getUserId()) && createId.equals(seat.getBase().getUserId())) {
                        return;
                    }
                    nickName = StringUtils.formatNickName(seat.getBase().getNickName());
                    sex = seat.getBase().getSex();
                } else return;
            }
        }

        if (balls == null) {
            showBallFlashSingle(seatIdx);
        } else {
            // Sex 1 gets the blue name and anything else the pink one.
            if (sex == 1) {
                nickName = "<font color=" + "#B7B2FF" + ">" + nickName + "</font>";
            } else {
                nickName = "<font color=" + "#FF8AA7" + ">" + nickName + "</font>";
            }
            String strMessage = null;
            // Action 3 (give) clears the balls, 2 (show) draws them still and lists the first
            // three as icons, and 1 (call) plays the animation. The line goes out as a type 14
            // message.
            if (action == 3) {//赠送
                strMessage = getString(R.string.txt_to_ball_give, isSelf ? "我" : nickName);
                showBallFlashSingle(seatIdx);
            } else if (action == 2) {//展示
                showBallFlashList(seatIdx, balls);
                StringBuilder sb = new StringBuilder();
                sb.append("<br/> ");
                sb.append("<img src='").append(LevelIconUtil.getBallIconUrl(balls.get(0)));
                sb.append("'>");
                sb.append("  <img src='").append(LevelIconUtil.getBallIconUrl(balls.get(1)));
                sb.append("'>");
                sb.append("  <img src='").append(LevelIconUtil.getBallIconUrl(balls.get(2)));
                sb.append("'>").append("  ");

                strMessage = getString(R.string.txt_to_ball_show, isSelf ? "我" : nickName, sb.toString());
            } else if (action == 1) {//召唤
                if (isSelf) {
                    playBallAnimation(seatIdx, balls, true);
                } else {
                    playBallAnimation(seatIdx, balls, false);
                }
                strMessage = getString(R.string.txt_to_ball_call, isSelf ? "我" : nickName);
            }
            if (StringUtils.isNotEmpty(strMessage)) {
                sendTextMessage(strMessage);
            }
        }
    }


    /**
     * A call always animates with the merge flag set.
     */
    private void playBallAnimation(int seatIdx, List<Integer> balls, boolean isSelf) {  //显示龙珠动画
        showBallAnimation(seatIdx, balls, true, isSelf);
    }


    /**
     * Position 0 is the owner seat, drawn by the helper on createLayout's flash view; other
     * positions go to the seat adapter.
     */
    private void showBallAnimation(int seatIdx, List<Integer> balls, boolean isMerge, boolean isSelf) {
        Logger.e("-------------------" + balls + "=================position->" + seatIdx);
        if (seatIdx == 0) { //房主
            if (flashBallAnimator == null) {
                flashBallAnimator = new BallAnimationHelper(getContext());
            }
            RCTFlashTextureView rctFlashTextureView = createLayout.findViewById(R.id.rct_flash_texture);
            flashBallAnimator.showBall(createLayout, rctFlashTextureView, balls, isMerge, isSelf);
        } else {   //麦上人员
            getMicOperator().playHatAnimation(seatIdx, balls, isSelf);
        }
    }

    /**
     * 显示静止的龙珠
     *
     * @param seatIdx 位置，0为房主
     * @param balls   龙珠
     */
    private void showBallFlashList(int seatIdx, List<Integer> balls) {

        // The helper is created on first use and shared with the other owner-seat ball methods.
        if (seatIdx == 0) {//房主
            if (flashBallAnimator == null) {
                flashBallAnimator = new BallAnimationHelper(getContext());
            }
            RCTFlashTextureView rctFlashTextureView = createLayout.findViewById(R.id.rct_flash_texture);
            flashBallAnimator.resetBall(createLayout, rctFlashTextureView, balls);
        } else {  //麦上人员
            getMicOperator().playAnimation(seatIdx, balls);
        }
    }

    /**
     * 移除龙珠
     *
     * @param seatIdx 位置，0为房主
     */
    private void showBallFlashSingle(int seatIdx) {
        if (seatIdx == 0) {//房主
            if (flashBallAnimator == null) {
                flashBallAnimator = new BallAnimationHelper(getContext());
            }
            RCTFlashTextureView rctFlashTextureView = createLayout.findViewById(R.id.rct_flash_texture);
            flashBallAnimator.removeBall(createLayout, rctFlashTextureView);
        } else {  //麦上人员
            getMicOperator().stopAnimation(seatIdx);
        }
    }


    @Override
    public void onHatRelay(UserBaseVo baseVo) {
        getMicOperator().clearHatBuff(baseVo.getUserId());
    }

    /**
     * 抢帽子结果处理
     *
     * @param type 0:抢到帽子 1:升级
     */
    @Override
    public void onHatGrabbed(UserBaseVo result, UserBaseVo cpResult, GrabHatConfig hat,
                                GrabHatConfig cpHat, int type, String anchorCPH) {
        String userId = "";
        String nickName = "";
        String cpUserId = "";
        String cpNickName = "";
        if (result != null) {
            userId = result.getUserId();
            nickName = result.getNickName();
        }
        if (cpResult != null) {
            cpUserId = cpResult.getUserId();
            cpNickName = cpResult.getNickName();
        }
        //更新房间配置信息
        if (userId.equals(createId)) {
            roomData.setHatId(hat.getHatId());
        }
        if (cpUserId.equals(createId)) {
            roomData.setHatId(cpHat.getHatId());
        }
        if (cpUserId.equals(roomData.getCreateId())) {
            updateGrabHatIcon(false, cpHat.getHatId());
        }
        getMicOperator().updateHatBuff(userId, cpUserId, hat, cpHat, type != 2);
        String message = null;
        if (type == 0) {
            message = "恭喜 " + StringUtils.formatNickName(nickName) + " 和 " + StringUtils.formatNickName(cpNickName) + " 抢到了" + hat.getLevelId() + "级" + hat.getName() + "," + anchorCPH;
        } else if (type == 1) {
            message = "恭喜 " + StringUtils.formatNickName(nickName) + " 和 " + StringUtils.formatNickName(cpNickName) + " 升级为" + hat.getLevelId() + "级" + hat.getName() + "," + anchorCPH;
        }
        if (StringUtils.isNotEmpty(message)) {
            GrabHatAnimator grabHatAnimator = new GrabHatAnimator(getContext(), rlPublic);
            grabHatAnimator.setHatInfo(result, cpResult, hat, type, true);
            grabHatAnimator.show();
            SendMessageEntity msg = new SendMessageEntity(13);
            msg.setUserBaseVo1(result);
            msg.setUserBaseVo2(cpResult);
            msg.setGrabHat(hat);
            msg.setCpGrabHat(cpHat);
            msg.setHatBuff(true);
            showLocalMessage(msg);
            showLocalMessage(presenter.createMessageEntity(3, message));
        }
    }

    /**
     * 更新房主位的帽子图标
     *
     * @param isRemove 是否移除
     * @param hatId    帽子id
     */
    private void updateGrabHatIcon(boolean isRemove, String hatId) {
        if (StringUtils.isEmpty(hatId) || isRemove) { //移除图标
            roomData.setAnchorHatId(null);
            ImageView grabHat = createLayout.findViewById(R.id.iv_grab);
            if (grabHat != null) {
                createLayout.removeView(grabHat);
            }
            return;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp2px(45.0F), DensityUtils.dp2px(45.0F));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = DensityUtils.dp2px(3.0F);
        ImageView grabHat = createLayout.findViewById(R.id.iv_grab);
        if (StringUtils.isNotEmpty(hatId)) { //更新图标
            roomData.setAnchorHatId(hatId);
            String url = ImageUrls.hatUrl(hatId, 3);
            if (grabHat == null) {
                grabHat = new ImageView(getContext());
                grabHat.setId(R.id.iv_grab);
                grabHat.setLayoutParams(params);
                createLayout.addView(grabHat);
            }
            GlideManager.loaderWebp(getContext(), url, grabHat);
        } else {
            if (grabHat != null) {
                createLayout.removeView(grabHat);
            }
        }
    }

    @Override
    public void onHatTop(UserBaseVo toIdentity, UserBaseVo fromIdentity) {
        //房主的帽子被清除，移除图标
        if (fromIdentity != null && roomData.getCreateId().equals(fromIdentity.getUserId())) {
            updateGrabHatIcon(true, null);
        }
        if (toIdentity != null && createId.equals(toIdentity.getUserId())) {
            roomData.setHatId(null);
        }
        if (fromIdentity != null && createId.equals(fromIdentity.getUserId())) {
            roomData.setHatId(null);
        }
        getMicOperator().clearHat(toIdentity == null ? "" : toIdentity.getUserId(), fromIdentity == null ? "" : fromIdentity.getUserId());
    }

    /**
     * 公共配置变化
     *
     * @param publicConfig 配置
     */
    @Override
    public void showRoomOptions(PublicConfig publicConfig) {
        // Only config id 44 is acted on. The owner check wins over the CP-room check, so an owner
        // never gets showRoomOptionMenu.
        if (publicConfig.getId() == 44) {
            if (isRoomOwner()) {
                showMenuFromConfig(publicConfig);
            } else if (isManager()) {
                showRoomOptionMenu(publicConfig);
            }
        }
    }
}
