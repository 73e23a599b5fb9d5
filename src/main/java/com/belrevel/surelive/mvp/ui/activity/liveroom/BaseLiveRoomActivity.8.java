package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.R;
import com.belrevel.surelive.AppLog;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.BottomBarView;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.LoginChecker;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.CommonDialog;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment.GuardDialogListener;
import com.belrevel.surelive.LiveRoomCallback;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.StatisticsReporter;
import com.belrevel.surelive.LiveRoomStatusTracker;
import com.belrevel.surelive.GuardUtil;
import com.belrevel.surelive.LiveRoomInputDialog;
import com.belrevel.surelive.GiftSendInfo;
import com.belrevel.surelive.InviteCallback;
import com.belrevel.surelive.MicSeatCallback;
import com.belrevel.surelive.ListCallback;
import com.belrevel.surelive.MicQueueDialog;
import com.belrevel.surelive.MicSeatView;
import com.belrevel.surelive.ChatPanel;
import com.belrevel.surelive.MemberListAdapter;
import com.belrevel.surelive.LoversPanel;
import com.belrevel.surelive.RoomAudienceManager;
import com.belrevel.surelive.PickerDialog;
import com.belrevel.surelive.LiveRoomController;
import com.belrevel.surelive.ImageUrlUtils;
import com.belrevel.surelive.AnimConfig;
import com.belrevel.surelive.MicHelper;
import com.belrevel.surelive.GuardPanel;
import com.belrevel.surelive.MusicPlayerController;
import com.belrevel.surelive.AudioController;
import com.belrevel.surelive.RoomEventCallback;
import com.belrevel.surelive.GiftTipDialog;
import com.belrevel.surelive.LiveRoomTimerHelper;
import com.belrevel.surelive.RechargeDialog;
import com.belrevel.surelive.ChatHelper;
import com.belrevel.surelive.mvp.model.entity.FlashModuleEntity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomDividedRateMode;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.enums.FlashModuleType;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.activity.BindPhoneActivity;
import com.belrevel.surelive.mvp.ui.activity.MusicLibraryActivity;
import com.belrevel.surelive.mvp.ui.adapter.PublicScreenMessageAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseLiveRoomActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, GuardDialogListener, LiveRoomCallback, RoomStateListener, LiveRoomInputDialog.MicCallbackListener, InviteCallback.InviteCallbackListener, MicSeatCallback.MicSeatCallbackListener, ListCallback.ListCallbackListener, MicQueueDialog.MicQueueListener, MemberListAdapter.MemberListCallback, LiveRoomController.LiveRoomControllerListener, AnimConfig.OnlineUserCallbackListener, GuardPanel.RoomOwnerListener, MusicPlayerController.RoomEventListener, RoomEventCallback {

    protected ImageView backIcon;
    protected TextView nameView;
    protected TextView subtitleView;
    protected ImageView avatarView;
    protected ImageView animToggleIcon;
    protected TextView contributionView;
    protected ImageView closeMicIcon;
    protected ImageView closeSpeakerIcon;
    protected ImageView bigEmojiIcon;
    protected ImageView giftButton;
    @BindView(R.id.ll_gift_parent)
    LinearLayout llGiftParent;
    protected TextView hintView;
    protected FrameLayout bottomContainer;
    protected ImageView sexIcon;
    protected TextView messageText;
    protected BottomBarView bottomBarView;

    protected boolean isLiving;
    protected TextView watchCountView;
    protected boolean micOpen;
    private boolean hornMuted;
    private LoversPanel loversPanel;
    private ListCallback listCallback;
    private LiveRoomInputDialog inputDialog;
    private TextView rankText;
    private PublicScreenMessageAdapter publicScreenAdapter;
    private int timerCount;
    private boolean giftButtonEnabled = false;

    private LiveRoomTimerHelper bidHelper;
    private WeakReference<GiftTipDialog> bannerRef = null;
    private String roomCover;
    private TextView guardText;
    protected String broadcastParam;
    protected RechargeDialog rechargeDialog;
    protected TextView followButton;
    protected MemberListAdapter micAdapter;
    protected String currentUserId;
    protected String currentUserId2;
    protected RoomDataEntity roomData;
    protected AudioController audioController;
    protected ChatHelper bottomPanel;
    protected LiveRoomController liveRoomController;

    /**
     * The countdown length is 3 minutes, stored as 180 seconds.
     */
    private long countdownSeconds = 3 * 60L;

    /**
     * A HEADSET_PLUG broadcast with state 1 means plugged and 0 means unplugged. A missing extra
     * defaults to 0 and counts as unplugged, and other values are ignored.
     */
    class HeadsetReceiver extends BroadcastReceiver {
        private HeadsetReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.intent.action.HEADSET_PLUG".equals(intent.getAction())) {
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

    @Override
    public void onGiftSent(GiftListEntity activeGiftEntity, List<String> user_ids, int heart, int count, int totalPrice, PublicConfig config) {
        // A null config falls back to "G101" as the magic gift id. The same id is passed to the
        // controller below.
        String gift = config == null ? "G101" : config.getValue();
        // 判断是否赠送了魔术礼物
        if (activeGiftEntity.getGiftid().equals(gift)) {
            // The 500 ms delay runs after this callback returns. By then the presenter may be
            // gone, so it is checked again inside the runnable.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (presenter == null) {
                        return;
                    }
                    // Each magic gift restarts the countdown at 180 seconds, the same value as the
                    // field's initial 3 * 60.
                    countdownSeconds = 180;
                    ((AbstractLiveRoomPresenter) presenter).startCountdown(countdownSeconds);
                }
            }, 500);

        }
        // The controller gets the count and total price for every gift, not only the magic one.
        if (liveRoomController != null) {
            liveRoomController.updateGiftCount(activeGiftEntity.getGiftid(), count, totalPrice);
            liveRoomController.setMagicGiftId(gift);
        }
    }

    @Override
    public void onGiftBroadcast(GiftMessageProto.GiftBroadcastMessage message, GiftSendInfo giftInfo) {
        // Broadcasts for other rooms leave the contribution and the gift panels alone. They can
        // only reach the effect branch further down.
        if (message.getRoomId().equals(roomData.getRoomId())) {
            roomData.setNewContribute(message.getNewContribute());
            setContributionText(message.getNewContribute());
        }

        if (message.getRoomId().equals(roomData.getRoomId())) {
            // Only gift type 0 sent in a group of 520 or 1314 gets the extra flash entry, built as
            // a type 8 send info. A group of 1314 selects the 1314 module and 520 selects the
            // other.
            if (giftInfo.getGift().getGifttype() == 0 && (message.getGroupNum() == 520 || message.getGroupNum() == 1314)) {
                GiftSendInfo sendInfo = new GiftSendInfo(8);
                FlashModuleType flashModuleType;
                if (message.getGroupNum() == 1314) {
                    flashModuleType = FlashModuleType.DONGXIAO_1314;
                } else {
                    flashModuleType = FlashModuleType.DONGXIAO_520;
                }
                sendInfo.setFlashModule(new FlashModuleEntity(giftInfo.getGift().getGiftid(), flashModuleType, ImageUrlUtils.getFlashUrl(giftInfo.getGift().getGiftid(), giftInfo.getGift().getAlterdatetime())));
                showGiftPanel(sendInfo);
            }
            // Points are attached only when at least one was computed, so an empty result keeps
            // whatever the send info already had.
            List<PointF> pointFS = calculateGiftPoints(message);
            if (pointFS.size() > 0) {
                giftInfo.setPoints(pointFS);
            }
            // A non-empty broadcast image routes the gift through the presenter's image load, with
            // the special panel showing loading meanwhile. Without one it goes straight to the
            // gift panel.
            String imageSc = giftInfo.getBroadcastImage();
            if (StringUtils.isNotEmpty(imageSc)) {
                if (specialGiftPanel == null) {
                    specialGiftPanel = new GuardPanel(getActivity());
                    specialGiftPanel.setListener(this);
                }
                specialGiftPanel.setLoading(true);
                ((AbstractLiveRoomPresenter) presenter).loadBroadcastImage(giftInfo, imageSc);
            } else {
                showGiftPanel(giftInfo);
            }
        }
        // && binds tighter than ||, so broadcast type 2 shows the effect for any room, while type
        // 1 shows it only when the message is for this room. Only this room's messages get the
        // room name attached.
        if (message.getBroadcastType() == 2 || message.getBroadcastType() == 1 && message.getRoomId().equals(roomData.getRoomId())) {
            if (message.getRoomId().equals(roomData.getRoomId())) {
                giftInfo.setRoomName(StringUtils.nonNull(roomData.getRoomName()));
            }
            showGiftEffect(giftInfo);
        }
    }


    private MusicPlayerController giftPanel2;
    private GuardPanel specialGiftPanel;

    @Override
    public void showGiftPanel(GiftSendInfo giftInfo) {
        initGiftPanel();
        giftPanel2.addGift(giftInfo);
        // Only types 1 and 2 mark the gift banner as showing. Nothing in this class clears the
        // flag.
        if (giftInfo.getType() == 2 || giftInfo.getType() == 1)
            LiveRoomStatusTracker.setGiftBannerShowing(true);
    }

    /**
     * The panel is created once and reused by every later call.
     */
    protected void initGiftPanel() {
        if (giftPanel2 == null) {
            giftPanel2 = new MusicPlayerController(getActivity(), getGiftLayout(), llGiftParent);
            giftPanel2.setListener(this);
        }
    }

    @Override
    public void showGiftEffect(GiftSendInfo sendInfo) {
        // The special panel is created lazily here and in onGiftBroadcast. Whichever runs first
        // makes the single instance and registers this activity as its listener.
        if (specialGiftPanel == null) {
            specialGiftPanel = new GuardPanel(getActivity());
            specialGiftPanel.setListener(this);
        }
        specialGiftPanel.addGift(sendInfo);
    }

    @Override
    public void showInputDialog(final String roomId) {
        new PickerDialog.Builder(getActivity()).create().show(input -> onInputConfirmed(roomId, input));
    }

    private void onInputConfirmed(String roomId, String input) {
        ((AbstractLiveRoomPresenter) presenter).submitInput(roomId, input);
    }

    public void showShareDialog() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        // The room is shared as locked (2) when it needs a password, otherwise 1.
        map.put("isLockup", roomData.isNeedPassword() ? 2 : 1);
        map.put("userName", roomData.getNickName());
        map.put("anchorHead", roomData.getHeadIcon());
        map.put("roomId", roomData.getRoomId());
        map.put("contribution", contributionView != null ? contributionView.getText().toString() : "");
        map.put("personNumber", watchCountView != null ? watchCountView.getText().toString() : "");
        int maxCount = getMicSeatAdapter().getCount();
        for (int i = 0; i < maxCount; i++) {
            MicInfoEntity micInfo = getMicSeatAdapter().getMicInfo(i);
            UserBaseVo base = micInfo.getBase();
            // Empty seats are skipped and keys are 1-based. A user on seat 0 becomes
            // "upperWheatHead1", so the keys can have gaps.
            if (!TextUtils.isEmpty(base.getUserId())) {
                int index = i + 1;
                map.put("upperWheatHead" + index, ImageUrlUtils.getHeadUrl(base));
            }
        }
        // A new manager replaces the previous one on every call.
        audienceManager = new RoomAudienceManager(getActivity(), roomData.getJobId(), roomData.getType(), roomData.getRoomId(),
                roomData.getNickName(), roomData.getRoomName(), AudioController.getInstance().getStreamId(), map);

        audienceManager.setOnDismissListener(this::onShareResult);
        audienceManager.show();
        LiveRoomStatusTracker.setShareShowing(true);
    }

    private RoomAudienceManager audienceManager;

    /**
     * Closing the share view clears the share flag before the welcome tip is shown.
     */
    private void onShareResult(Object o) {
        LiveRoomStatusTracker.setShareShowing(false);
        showWelcomeTip();
    }

    @Override
    public void onFollowResult(String targetUserId, String targetUserName) {
        // A room id as target means the room was favourited, not a user followed. This path sends
        // the favourite message and returns before the toast and the follow count update.
        if (MicHelper.isRoomId(targetUserId)) {
            followButton.setVisibility(View.GONE);
            roomData.setFavourHall(true);
            SendMessageEntity sendMessageEntity = new SendMessageEntity(3);
            sendMessageEntity.setContent(GuardUtil.getNickName() + "收藏了" + StringUtils.nonNull(roomData.getRoomName()));
            ((AbstractLiveRoomPresenter) presenter).sendMessage(sendMessageEntity);
            return;
        }
        ToastUtil.show("关注成功");
        if (GuardUtil.isLogin()) {
            // The local follow count is only bumped for a logged-in user.
            GuardUtil.setFollowCount(GuardUtil.getFollowCount() + 1);
        }
        if (liveRoomController != null) {
            liveRoomController.onFollowSuccess();
        }
        // The banner is held weakly. It is notified only while it still exists and is showing.
        if (bannerRef != null && bannerRef.get() != null && bannerRef.get().isShowing()) {
            bannerRef.get().onFollowed();
        }
        // The follow button is hidden only when the followed user is the room's creator and the
        // room's own id does not pass isRoomId.
        if (roomData != null && targetUserId.equals(roomData.getCreateId()) && !MicHelper.isRoomId(roomData.getRoomId())) {
            followButton.setVisibility(View.GONE);
        }
        // The pending flag is cleared before the public screen entry is removed, so this happens
        // at most once per pending follow.
        if (followPending) {
            followPending = false;
            publicScreenAdapter.removeFollow();
        }
        SendMessageEntity sendMessageEntity = new SendMessageEntity(3);
        sendMessageEntity.setContent(GuardUtil.getNickName() + "关注了" + StringUtils.nonNull(targetUserName));
        ((AbstractLiveRoomPresenter) presenter).sendMessage(sendMessageEntity);
    }

    private boolean followPending = false;

    private CommonDialog.CommonDialogBuilder bindPhoneDialog;

    @Override
    public void onBindPhoneRequired() {
        showBindPhoneDialog();
    }

    private void showBindPhoneDialog() {
        // The dialog is skipped for verified users. One builder is reused and reconfigured on each
        // call.
        if (!LoginChecker.isVerified(this)) {
            if (bindPhoneDialog == null) {
                bindPhoneDialog = new CommonDialog.CommonDialogBuilder(this, false);
            }
            bindPhoneDialog.setCancelable(false);
            bindPhoneDialog.setMessage(R.string.txt_visitor_model_bind_phone_message);
            bindPhoneDialog.setNegativeButton(getResources().getString(R.string.txt_visitor_model_bind_phone_negative), null);
            bindPhoneDialog.setPositiveButton(getResources().getString(R.string.txt_visitor_model_bind_phone_positive), new CommonDialog.CommonDialogPositiveListener() {

                @Override
                public void onPositiveListener(View view) {
                    BindPhoneActivity.start(BaseLiveRoomActivity.this);
                }
            });

            bindPhoneDialog.show();
        }
    }

    private ChatPanel backgroundDialog;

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

    public void showBackgroundDialog() {
        if (backgroundDialog == null) {
            backgroundDialog = new ChatPanel(this);
        }
        // The dialog is reused, so room id, backgrounds and listener are reapplied on every show.
        backgroundDialog.setRoomId(roomData.getRoomId());
        backgroundDialog.setBackgrounds(voiceBackgrounds, defaultBackgrounds);
        backgroundDialog.setListener(new ChatPanel.BackgroundListener() {

            @Override
            public void onPreview(View view, VoiceRoomBackground background) {
                showBackground(background);
            }

            @Override
            public void onApply(VoiceRoomBackground background) {
                // A null selection sends neither the statistics event nor the setting update.
                if (background != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("key1", "1");
                    StatisticsReporter.onEvent("0005", "0005-0009", map);
                    ((AbstractLiveRoomPresenter) presenter).updateRoomSetting("bg", background.getBackgroundid());
                }
            }
        });
        backgroundDialog.show();
    }

    private InviteCallback inviteCallback;

    public void showRateDialog() {
        if (inviteCallback == null) {
            inviteCallback = new InviteCallback(this);
        }
        // The dialog preselects broadcastParam, which holds the divided rate id set by
        // onDividedRateSelected or setDividedId.
        inviteCallback.setListener(this);
        inviteCallback.setSelectedId(broadcastParam);
        inviteCallback.show();
    }

    @Override
    public void onDividedRateSelected(RoomDividedRateMode mode) {
        // broadcastParam is updated locally before the server update, so the next dialog
        // preselects the new id.
        if (mode != null) {
            broadcastParam = mode.getId();
            ((AbstractLiveRoomPresenter) presenter).updateRoomSetting("dividedId", mode.getId());
        }
    }

    private MicSeatView micView;

    public void showMusicDialog() {
        if (micView == null) {
            micView = new MicSeatView(this);
        }
        micView.setListener(new MicSeatView.MicSeatListener() {
            @Override
            public void onPlay(String seatId) {
                AudioController.getInstance().playMusic(12, seatId, 0.0);
            }

            @Override
            public void onStop(String seatId) {
                AudioController.getInstance().stopMusic();
            }

            @Override
            public void onToggle(boolean isOpen, String connectUserId) {
                AudioController controller = AudioController.getInstance();
                // Music state 0 starts, 1 resumes and 2 pauses. Any other state changes nothing.
                if (AudioController.getInstance().getMusicState() == 0) {
                    controller.startMusic(connectUserId);
                } else if (AudioController.getInstance().getMusicState() == 1) {
                    controller.resumeMusic();
                } else if (AudioController.getInstance().getMusicState() == 2) {
                    controller.pauseMusic();
                }
                // The speaker mute is reapplied from hornMuted after every toggle.
                AudioController.muteSpeaker(hornMuted);
            }

            @Override
            public void onOpenLibrary() {
                startActivity(new Intent(getActivity(), MusicLibraryActivity.class));
            }
        });
        micView.show();
    }

    /**
     * Verified users get nothing. With a phone on record, an open dialog is dismissed for
     * logged-in users. Without a phone, only logged-in users see the charge prompt, and logged-out
     * users get no dialog.
     */
    private void checkBindPhoneForCharge() {
        if (LoginChecker.isVerified(this)) {
            return;
        }
        boolean loggedIn = GuardUtil.isLogin();
        if (!TextUtils.isEmpty(UserSession.getPhone())) {
            if (loggedIn && bindPhoneDialog != null)
                bindPhoneDialog.dismiss();
        } else if (loggedIn) {
            if (bindPhoneDialog == null) {
                bindPhoneDialog = new CommonDialog.CommonDialogBuilder(this, false);
            }
            bindPhoneDialog.setMessage(R.string.txt_visitor_model_bind_phone_charge_message);
            bindPhoneDialog.setCancelable(false);
            bindPhoneDialog.setNegativeButton(getResources().getString(R.string.txt_visitor_model_bind_phone_negative), null);
            bindPhoneDialog.setPositiveButton(getResources().getString(R.string.txt_visitor_model_bind_phone_positive), new CommonDialog.CommonDialogPositiveListener() {

                @Override
                public void onPositiveListener(View view) {
                    BindPhoneActivity.start(BaseLiveRoomActivity.this);
                }
            });

            bindPhoneDialog.show();
        }
    }

    @Override
    public void setDividedId(String dividedId) {
        this.broadcastParam = dividedId;
    }

    @Override
    public void onSensitiveNotify(String param) {
        ((AbstractLiveRoomPresenter) presenter).updateRoomSetting("sensitive_notify", param, false);
    }

    /**
     * Passing null leaves the adapter's seats untouched and only resyncs room data and mic state
     * from what the adapter already holds.
     */
    public void refreshMicList() {
        onMicInfoUpdated(null);
    }

    @Override
    public void onMicInfoUpdated(List<MicInfoEntity> entities) {
        int size = 0;
        if (entities != null) {
            getMicSeatAdapter().setMicInfos(entities);
            size = entities.size();
        }

        // A list of exactly 8 seats is used as given. For null (as from refreshMicList) or any
        // other size, the list is rebuilt from the adapter's array, reading keys 0 to size-1 in
        // order.
        if (entities == null || size != 8) {
            entities = new ArrayList<>();
            SparseArray<MicInfoEntity> data = getMicSeatAdapter().getMicInfoArray();
            for (int i = 0; i < data.size(); i++) {
                entities.add(data.get(i));
            }
        }
        roomData.setInfos(entities);
        if (roomData.getType() == 6) {
            AudioController.updateMicInfos(entities, roomData.getCreateId());
        }
        // The anchor skips all per-user mic syncing. Only listeners go through the seat lookup,
        // the leave-mic call and the button refresh.
        if (!isAnchor()) {
            MicInfoEntity mine = getMicSeatAdapter().findByUserId(currentUserId2);
            // The found seat must carry a non-empty user id equal to the current user. Otherwise
            // the user is treated as off mic and leaveMic is called.
            if (mine != null && StringUtils.isNotEmpty(mine.getBase().getUserId()) && currentUserId2.equals(mine.getBase().getUserId())) {
                onSelfOnMic();
                // The mic is enabled only when the seat has it open and it is not forbidden.
                // open=true with forbid=true still yields false.
                boolean open = mine.isOpenMic() && !mine.isForbidMic();
                AudioController.enableMic(open);
                updateMicState(mine.getBase().getUserId());
                // The panel is shown only when exactly three dragon balls are present. Null or any
                // other count hides it.
                if (mine.getDragonBalls() != null && mine.getDragonBalls().size() == 3) {
                    toggleHeibaPanel(true);
                } else {
                    toggleHeibaPanel(false);
                }
            } else {
                audioController.leaveMic();
            }
            refreshMicViews();
            updateMicButtons();

            refreshMicPosition();
        }
    }


    /**
     * The bottom bar is rebuilt in three cases: anchor, listener off mic, and listener on a mic
     * seat.
     */
    protected void updateMicButtons() {
        resetBottomViews();

        if (isAnchor()) {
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
            MicInfoEntity mine = getMicSeatAdapter().findByUserId(currentUserId2);
            if (mine == null) {
                // 当前不在麦序上
                if (!isManagerJob()) {
                    //不是管理员
                    if (animToggleIcon != null) {
                        animToggleIcon.setVisibility(View.VISIBLE);
                        if (AnimConfig.animOpen) {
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
                // The argument is the forbid flag: true disables the mic button.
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
     * 每次开关动作需要更新
     *
     * @param userId
     */
    protected void updateMicState(String userId) {
        // Only the current user's own change updates the icons. Mic and mute state are read back
        // from the audio controller, not from the seat data.
        if (userId.equals(currentUserId2)) {
            micOpen = AudioController.isMicOpen();
            closeMicIcon.setImageResource(micOpen ? R.mipmap.icon_open_microphone : R.mipmap.icon_close_microphone);
            hornMuted = AudioController.isSpeakerMuted();
            closeSpeakerIcon.setImageResource(hornMuted ? R.mipmap.icon_horn_mute : R.mipmap.icon_close_voice);
            AudioController.muteSpeaker(hornMuted);
        }
    }

    /**
     * 禁言麦
     *
     * @param forbidMic
     */
    private void setMicEnabled(boolean forbidMic) {
        // A forbidden mic greys the button to half alpha and ignores taps.
        if (forbidMic) {
            closeMicIcon.setEnabled(false);
            closeMicIcon.setAlpha(0.5f);
        } else {
            closeMicIcon.setEnabled(true);
            closeMicIcon.setAlpha(1f);
        }
    }


    @Override
    public void refreshUserList() {
        // The list is only rebuilt while it is showing.
        if (liveRoomController != null && liveRoomController.isUserListShowing()) {
            List<UserBaseVo> users = new ArrayList<>();
            int size = getMicSeatAdapter().getCount();
            for (int i = 0; i < size; i++) {
                MicInfoEntity info = getMicSeatAdapter().getMicInfo(i);
                UserBaseVo user = info.getBase();
                if (!StringUtils.isEmpty(user.getUserId())) {
                    // The mic position is the 0-based seat index, and empty seats are left out.
                    user.setMicPostion(i);
                    users.add(user);
                }
            }
            liveRoomController.setMicUsers(users);
        }
    }

}
