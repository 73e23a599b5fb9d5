package com.belrevel.surelive.mvp.ui.activity.liveroom;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.shenqi.app.client.flash.component.RCTFlashTextureView;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.widget.WebpImageView;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.R;
import com.belrevel.surelive.app.chat.model.Conversation;
import com.belrevel.surelive.app.view.BottomUpView;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.app.view.liveroom.ShareRoomView;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.app.widget.LiveRoomImageView;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.ActionGuard;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.AlertDialogBuilder;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ContentControlManager;
import com.belrevel.surelive.BannerImageLoader;
import com.belrevel.surelive.RoomBannerAdapter;
import com.belrevel.surelive.DensityUtil3;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.ChatInputDialog;
import com.belrevel.surelive.DividedRatePicker;
import com.belrevel.surelive.NoticeSettingDialog;
import com.belrevel.surelive.BottomDialog;
import com.belrevel.surelive.GiftEvents;
import com.belrevel.surelive.MusicPanelView;
import com.belrevel.surelive.RoomBackgroundView;
import com.belrevel.surelive.RoomBottomMoreView;
import com.belrevel.surelive.FloatingPopup;
import com.belrevel.surelive.GiftPanelView;
import com.belrevel.surelive.RoomContract;
import com.belrevel.surelive.BallAnimationHelper;
import com.belrevel.surelive.LiveStateEvents;
import com.belrevel.surelive.PlayerManager;
import com.belrevel.surelive.MicSeatAdapter;
import com.belrevel.surelive.NewUserGiftDialog;
import com.belrevel.surelive.DivideDialog;
import com.belrevel.surelive.NoticeEditDialog;
import com.belrevel.surelive.ScreenshotDialog;
import com.belrevel.surelive.PayDialog;
import com.belrevel.surelive.BannerClickListener;
import com.belrevel.surelive.mvp.model.entity.H5Entity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.room.IMicOpEntiry;
import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RecreationConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendSmallBanner;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.adapter.PublicScreenMessageAdapter;
import com.belrevel.surelive.mvp.ui.fragment.ConversationFragment;
import com.belrevel.surelive.mvp.ui.view.LiveRedPacketView;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;
import com.youth.banner.Banner;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房间抽象activity
 */
public abstract class AbstractRoomActivity<P extends AbstractLiveRoomPresenter> extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener,
        RoomGuardDialogFragment.RoomGuardDialogListener,ChatInputDialog.ChatInputListener,
        DividedRatePicker.GiftPanelListener, NoticeSettingDialog.ChatListener,
        BottomDialog.InfoDialogListener, GiftEvents.GiftListener,
        RoomBottomMoreView.BottomMoreListener, GiftPanelView.GiftPanelListener,
        RoomContract.RoomView, LiveStateEvents.LiveStateListener, MicSeatAdapter.MicClickListener {

    @BindView(R.id.buv_msg_list)
    BottomUpView buvMsgList;

    protected P presenter;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.gv_chatroom_microphone)
    GridView gvChatroomMicrophone;
    @BindView(R.id.living_banner)
    Banner livingBanner;
    @BindView(R.id.rootView)
    FrameLayout rootView;
    protected RoomDataEntity roomData;
    protected PlayerManager audioController;
    protected GiftPanelView giftPanel;
    protected int micCount = 4;
    protected LiveRoomImageView roomBackground;
    protected ImageView bottomMsgIcon;
    protected TextView roomNameText;
    protected TextView countText;
    protected ImageView giftIcon;
    protected HeaderImageView ownerAvatar;
    protected TextView roomIdText;
    protected TextView onlineCountText;
    protected ImageView roomLevelIcon;
    protected ImageView closeMicIcon;
    protected ImageView closeSpeakerIcon;
    protected ImageView bottomMoreIcon;
    protected ImageView bigEmojiIcon;
    protected ImageView followIcon;
    protected FrameLayout effectContainer;
    protected ImageView closeRoomIcon;
    protected TextView charmValueText;
    protected TextView guardCountText;
    protected RelativeLayout ownerMicLayout;
    protected String roomTitle;
    protected String createId;
    private Banner smallBanner;
    private ImageView backgroundImage;
    private LinearLayout bottomLayout;
    private boolean hornMuted;
    private boolean createOpenMic;// 麦克风开关
    private String currentRoomId, cpRoomId;
    private boolean heibaShowing = false;
    private FloatingPopup recreationDialog;
    private BottomDialog bottomDialog;
    private NoticeSettingDialog noticeDialog;
    private ChatInputDialog chatInputDialog;
    private ShareRoomView shareView;
    private DividedRatePicker dividedRatePicker;
    private MusicPanelView actionPopup;
    private RoomBackgroundView backgroundPicker;
    private RoomBottomMoreView bottomMenu;
    private GiftEvents bottomListener;
    private AbstractRoomActivity<P>.HeadsetPlugReceiver headsetReceiver;
    private boolean isHeadsetPlugged;
    private LiveStateEvents periscopeGiftView;
    private PublicScreenMessageAdapter publicScreenAdapter;
    private DivideDialog divideDialog;
    private NoticeEditDialog noticeEditDialog;
    private RelativeLayout charmLevelLayout;
    private RelativeLayout charmLayout;
    private TextView guardText;
    private ImageView closeImage;
    private ImageView contributeIcon;
    private RoomGuardDialogFragment guardDialog;
    private PayDialog payDialog;
    private LiveRedPacketView redPacketView;
    private String anchorId;
    private List<SendMessageEntity> messageList = new ArrayList<>();
    private RoomBannerAdapter roomBannerAdapter;
    private AlertDialogBuilder.Builder bindPhoneDialog;
    private boolean earMonitoring;

    @Override
    public void showSmallBanners(List<RoomFriendSmallBanner> banners) {
        if(smallBanner == null){
            return;
        }
        smallBanner.a(new BannerImageLoader());
        if (banners != null && banners.size() > 0) {
            smallBanner.b(banners);
            smallBanner.a(true);
            smallBanner.a(3000);
            smallBanner.a(new BannerClickListener() {
                @Override
                public void onBannerClick(int i) {
                    // The list is re-checked at click time. A null entry for position i ends the
                    // click without logging or navigation.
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
                    // The recharge type is checked before the banner type. A banner with recharge
                    // type 1 or 2 never jumps to a room or web page.
                    if (banner.getRechargetype() == 1) {
                        if (payDialog == null) {
                            payDialog = new PayDialog(getActivity());
                        }
                        payDialog.show();
                    } else if (banner.getRechargetype() == 2) {
                        showGuardDialog();
                    } else if (banner.getType() == 2) {
                        String targetobject = banner.getTargetobject();
                        if (StringUtils.isNotEmpty(targetobject)) {
                            // An empty target is ignored. A target equal to the current room shows
                            // a toast instead of re-entering.
                            if (!targetobject.equals(roomData.getRoomId())) {
                                presenter.enterRoom(targetobject, "", true);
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
            smallBanner.a();
        } else {
            smallBanner.setVisibility(View.GONE);
        }
    }
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public void showLivingBanners(List<RoomFriendBanner> banners) {
        if(banners == null || banners.size() <= 0){
            livingBanner.setVisibility(View.GONE);
            return;
        }
        // The adapter is created once and reused. The creator id passed here is fixed at the first
        // call.
        if(roomBannerAdapter == null){
            roomBannerAdapter = new RoomBannerAdapter(roomData.getCreateId());
        }
        livingBanner.setVisibility(View.VISIBLE);
        livingBanner.b(banners);
        livingBanner.c(banners.size());
        livingBanner.a(roomBannerAdapter);
        livingBanner.a(true);
        livingBanner.a(3000);
        livingBanner.a(new BannerClickListener() {
            @Override
            public void onBannerClick(int i) {
                Map<String, String> map = new HashMap<>();
                map.put("key1", "2");
                Analytics.onEvent("0007", "0007-0006", map);
                // Type 2 banners jump to a room, and every other type opens a web page.
                if (banners.get(i).getType() == 2) {
                    String targetobject = banners.get(i).getTargetobject();
                    if (StringUtils.isNotEmpty(targetobject)) {
                        if (!targetobject.equals(roomData.getRoomId())) {
                            presenter.enterRoom(targetobject, "", true);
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
        livingBanner.a();
    }

    @Override
    public void refreshLivingBanner() {
        // This does nothing until showLivingBanners has created the adapter.
        if(roomBannerAdapter != null){
            roomBannerAdapter.setRefresh(true);
            livingBanner.a(roomBannerAdapter);
            livingBanner.a();
        }
    }

    private void registerHeadsetReceiver() {
        audioController.initAudioRoute();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HEADSET_PLUG");
        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Each call creates a new receiver and overwrites the field. onPause unregisters it, so
        // this must be called again before the next pause.
        headsetReceiver = new HeadsetPlugReceiver();
        registerReceiver(headsetReceiver, filter);
    }

    private void bindClickListeners() {
        gvChatroomMicrophone.setOnItemClickListener(this);
        getMicOperator().setMicClickListener(this);
        bottomMoreIcon.setOnClickListener(this);
        if(bigEmojiIcon != null){
            bigEmojiIcon.setOnClickListener(this);
        }

        roomBackground.setOnClickListener(this);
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
        // The gift count is reset to 0 after showing, so the new-user dialog appears once.
        if (AppSettings.getNewUserGiftCount() > 0) {
            NewUserGiftDialog newUserGiftDialog = new NewUserGiftDialog(getContext(), AppSettings.getNewUserGiftCount());
            newUserGiftDialog.show();
            AppSettings.setNewUserGiftCount(0);
        }
    }

    class HeadsetPlugReceiver extends BroadcastReceiver {
        private HeadsetPlugReceiver() {
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            String action = intent.getAction();
            // Only headset plug events are acted on. The outgoing call and connectivity actions in
            // the filter fall through to default and do nothing.
            switch (action) {
                case Intent.ACTION_HEADSET_PLUG: // 耳机插拔监听
                    // A missing "state" extra defaults to 0, so it is treated as unplugged and
                    // turns the speakerphone on. Values other than 0 and 1 leave audio routing
                    // unchanged.
                    int state = intent.getIntExtra("state", 0);
                    Logger.e("---------------onReceive--" + state);

                    if (state == 1) {
                        audioController.disableSpeakerphone();
                    } else if (state == 0) {
                        audioController.enableSpeakerphone();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(presenter != null){
            presenter.onResume();
        }
        if (presenter != null) {
            presenter.refreshRoomState();
        }
        // needsRecovery is a static flag. It is cleared after the audio is restored, so recovery
        // runs once per request. Re-applying isRecordingEnabled pushes the current recording state
        // back to the player.
        if(PlayerManager.needsRecovery){
            PlayerManager.getInstance().resumeAudio();
            PlayerManager.getInstance().resumeRecording();
            PlayerManager.getInstance().setRecordingEnabled(PlayerManager.getInstance().isRecordingEnabled());
            PlayerManager.needsRecovery = false;
        }

        PlayerManager.getInstance().setActivityVisible(true);

        setScreenshotListener(new BaseActivity.ScreenshotListener() {
            @Override
            public void onScreenshot(final Bitmap bitmap) {
                if (bitmap == null || bitmap.isRecycled()) {

                    return;
                }
                new ScreenshotDialog(AbstractRoomActivity.this, bitmap).show();
            }
        });
        if (isHeadsetPlugged) {
            showChargeBindDialog();
        }
        getMicOperator().notifyDataSetChanged();

        // The dialog is shown only when the feature is enabled, a login token exists, the dialog
        // has been built, and the activity is not destroyed.
        if (AppSettings.isBindPhoneEnabled() && !TextUtils.isEmpty(UserSession.getToken()) && bindPhoneDialog != null && !ActionGuard.isActivityDestroyed(this)) {
            bindPhoneDialog.show();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterHeadsetReceiver();
        PlayerManager.getInstance().setActivityVisible(false);
    }

    /**
     * 非房主时，自动上到第一个空麦位
     */
    private void autoJoinMicIfEmpty() {
        // Room owners never auto-join. Others are skipped when currentRoomId is empty, unless the
        // room type is 2.
        if (isRoomOwner() || (!StringUtils.isNotEmpty(currentRoomId) && roomData.getRoomType() != 2)) {
            return;
        }
        int count = getMicOperator().getCount();
        // Only the first seat with an empty user id is requested, then the loop stops. Seat
        // numbers are sent 1-based: index 0 is seat 1. Every seat must have a non-null base.
        for (int i = 0; i < count; i++) {
            if (StringUtils.isEmpty(getMicOperator().getSeat(i).getBase().getUserId())) {
                presenter.operateMic(1, UserSession.getUserId(), (i + 1), "");
                break;
            }
        }
    }

    protected void handleMicOperation(IMicOpEntiry micInfo, int position) {
        Logger.e("micInfo.getUserId()" + micInfo.getUserId());
        // For the owner, an occupied seat opens the seat menu and an empty seat opens the up-mic
        // menu. Non-owners go to onUserMicClick.
        if (isRoomOwner()) {
            if (StringUtils.isNotEmpty(micInfo.getUserId())) {
                showMicMenu(micInfo, position);
            } else {
                showMicUpMenu(micInfo, position, true);
            }
        } else {
            onUserMicClick(micInfo, position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // All three seat click paths funnel into handleMicOperation. The two final overrides keep
        // subclasses from bypassing it.
        handleMicOperation(getMicOperator().getSeat(position), position);
    }

    @Override
    public final void onMicClick(MicInfoEntity childAt, int position) {
        handleMicOperation(childAt, position);
    }

    @Override
    public final void onMicEntityClick(IMicOpEntiry mic) {
        // The entity supplies its own position here instead of the adapter position.
        handleMicOperation(mic, mic.getPosition());
    }

    private void sendTextMessage(String text) {
        SendMessageEntity entity = new SendMessageEntity(14);
        entity.setContent(text);
        sendMessage(entity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_big_emoji:
                showBigEmojiDialog();
                break;
            case R.id.iv_close_microphone:
                // When the mic opens, the saved earMonitoring preference is restored. When it
                // closes, monitoring is forced off without changing the saved value. Monitoring is
                // set before recording is switched.
                createOpenMic = !createOpenMic;
                closeMicIcon.setImageResource(createOpenMic ? R.mipmap.icon_open_microphone
                        : R.mipmap.icon_close_microphone);
                if (createOpenMic) {
                    setInEarMonitor(earMonitoring);
                } else {
                    setInEarMonitor(false);
                }
                audioController.setRecordingEnabled(createOpenMic);
                // 12 is sent when the mic is now open and 11 when it is closed. Seat 0 is passed
                // for this self-mic toggle.
                presenter.operateMic(createOpenMic ? 12 : 11, UserSession.getUserId(), 0, "");
                break;

            case R.id.ll_input:// 聊天框
                // While this content control config is enabled, chat input is blocked and the
                // forbidden tip is shown instead.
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
                // Owners and limited rooms go through presenter action 44. Others get the share
                // menu when ear monitoring is visible, and share directly otherwise.
                if(isRoomOwner() || isLimitedRoom()){
                    presenter.handleAction(44);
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
                // The list opens only when hidden; tapping again while it is visible does nothing.
                // The unread count badge is hidden on open.
                if (buvMsgList.getVisibility() == View.GONE) {
                    buvMsgList.setVisibility(View.VISIBLE);
                    if(countText.getVisibility() == View.VISIBLE){
                        countText.setVisibility(View.GONE);
                    }
                    buvMsgList.showFragment((FragmentActivity)getActivity(), ConversationFragment.newInstance(1), "消息列表");
                    // The conversation click listener is attached 500 ms after the fragment is
                    // shown. Taps before then are not routed to showMsgDetail.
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
                                    // A null conversation name becomes "", so showMsgDetail never
                                    // gets a null type.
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
                int userIdIndex = getMicOperator().findSeatIndex(createId);
                UserBaseVo ownerBase = new UserBaseVo();
                ownerBase.setUserId(createId);
                boolean isLocked = isLimitedRoom();
                // contains() compares by UserBaseVo.equals. A freshly built instance holding only
                // the user id matches a queued entry only if equals compares user ids.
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
                animateGiftIcon(false);
                showGiftDialog(roomData.getCreateId(), false);
                break;
            case R.id.iv_close_speaker:
                hornMuted = !hornMuted;
                closeSpeakerIcon.setImageResource(hornMuted ? R.mipmap.icon_horn_mute
                        : R.mipmap.icon_close_voice);
                audioController.setRemoteAudioEnabled(hornMuted);
                updateSpeakerState();
                // The gift animation's audio is enabled only while the speaker is not muted.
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
                // The popup cannot open while it is already showing or while the ball animation
                // runs.
                if (heibaShowing || BallAnimationHelper.isAnimating) {
                    return;
                }
                if (!canShowHeibaPopup()) {
                    return;
                }
                // Opening the popup loads list type 1. Its two buttons load types 2 and 3 and
                // close the popup.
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
                if(divideDialog == null){
                    divideDialog = new DivideDialog(this, cpRoomId);
                }
                // The dialog keeps the room id it was built with, so setData refreshes it with the
                // current cpRoomId on every show.
                divideDialog.setData(cpRoomId);
                divideDialog.show();
                break;
            case R.id.tv_notice:
            case R.id.iv_notice:
                // Owners and limited rooms get the editable notice dialog. Others get the view
                // dialog, whose notice is refreshed on every show because it is reused.
                if (isRoomOwner() || isLimitedRoom()) {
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
                presenter.showRoomInfo(roomData);
                break;
            case R.id.iv_vulgar_tycoon://富豪榜
                // With no anchor id, a placeholder toast is shown instead of opening a profile.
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
                // getChildAt counts only the grid's visible children. The seat index lines up with
                // its view only while the first visible item is position 0; otherwise the result
                // may be another seat's view or null.
                infoLayout =  gvChatroomMicrophone.getChildAt(index).findViewById(R.id.rl_mic_info);
            }
        }
        if(infoLayout != null){
            WebpImageView webpImageView = infoLayout.findViewById(R.id.webp_view);
            RCTFlashTextureView flashView = infoLayout.findViewById(R.id.rct_flash_texture);
            // The check only looks at whether either animation view exists in the seat layout, not
            // whether it is playing. While one is attached, the popup is refused.
            if ((flashView != null || webpImageView != null)) {
                return false;
            }
        }
        return true;
    }

    private void showGuardDialog() {
        // Nothing opens without room data and a creator id.
        if(roomData == null || TextUtils.isEmpty(roomData.getCreateId())){
            return;
        }
        // The fragment is reused and its arguments are updated. It is shown only when not already
        // added, since showing an added fragment again throws.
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

    private View dimView;

    private void setHeibaPopupVisible(boolean visible) {
        if (visible) {
            // 显示
            if (heibaShowing) {
                return;
            }
            if (dimView == null) {
                dimView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.layout_popupwindow_heiba, null);
                dimView.setId(R.id.view_heiba);
                // The popup is 40dp tall, anchored bottom-end, 108dp from the right edge and 50dp
                // from the bottom.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil3.dp2px(40));
                layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
                layoutParams.rightMargin = DensityUtil3.dp2px(108);
                layoutParams.bottomMargin = DensityUtil3.dp2px(50);
                dimView.setLayoutParams(layoutParams);

                ImageView giveLeft = dimView.findViewById(R.id.iv_give), giveRight = dimView
                        .findViewById(R.id.iv_show);
                giveLeft.setOnClickListener(this);
                giveRight.setOnClickListener(this);
            }
            // FrameLayout draws later children on top, so index 4 puts the popup above the first
            // four children of rootView. rootView must already hold at least four children, or
            // addView throws. dimView is reused, and adding it while it is still attached throws
            // too; the heibaShowing check above keeps that from happening.
            rootView.addView(dimView, 4);
            heibaShowing = true;
        } else {
            // The flag is cleared even if the popup view was never inflated, so a later show call
            // always starts from a clean state.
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
        if(recreationDialog == null){
            recreationDialog = new FloatingPopup(this);
        }
        // The listener is replaced on every show, so it always calls the current presenter.
        recreationDialog.setListener(new FloatingPopup.RecreationSelectListener() {
            @Override
            public void onSelected(RecreationConfig id) {
                presenter.loadRecreations(id.getId());
            }
        });
        // The same seat animation check as the popup decides what the emoji panel allows.
        recreationDialog.showPanel(canShowHeibaPopup());
    }

}
