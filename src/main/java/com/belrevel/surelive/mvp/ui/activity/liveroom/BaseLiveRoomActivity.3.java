package com.belrevel.surelive.mvp.ui.activity.liveroom;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.tencent.imsdk.TIMConversationType;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.AppLog;
import com.belrevel.surelive.BottomBarView;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.DismissCallback;
import com.belrevel.surelive.app.chat.model.Conversation;
import com.belrevel.surelive.app.view.BottomUpView;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.app.view.liveroom.RoomGuardRechargeDialogFragment;
import com.belrevel.surelive.LiveRoomCallback;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.StatisticsReporter;
import com.belrevel.surelive.ChatLimitMessages;
import com.belrevel.surelive.FeatureSwitch;
import com.belrevel.surelive.LiveRoomStatusTracker;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.DensityUtils2;
import com.belrevel.surelive.GuardUtil;
import com.belrevel.surelive.LiveRoomInputDialog;
import com.belrevel.surelive.InviteCallback;
import com.belrevel.surelive.MicSeatCallback;
import com.belrevel.surelive.ListCallback;
import com.belrevel.surelive.MicQueueDialog;
import com.belrevel.surelive.MicSeatView;
import com.belrevel.surelive.ChatPanel;
import com.belrevel.surelive.MemberListAdapter;
import com.belrevel.surelive.RoomAudienceManager;
import com.belrevel.surelive.GiftPanel;
import com.belrevel.surelive.LiveRoomController;
import com.belrevel.surelive.AnimConfig;
import com.belrevel.surelive.MicHelper;
import com.belrevel.surelive.DragonBallAnimator;
import com.belrevel.surelive.GuardPanel;
import com.belrevel.surelive.MusicPlayerController;
import com.belrevel.surelive.AudioController;
import com.belrevel.surelive.RoomEventCallback;
import com.belrevel.surelive.RoomShareDialog;
import com.belrevel.surelive.GiftTipDialog;
import com.belrevel.surelive.RoomRuleDialog;
import com.belrevel.surelive.LiveRoomTimerHelper;
import com.belrevel.surelive.LoverRoomDialog;
import com.belrevel.surelive.mvp.model.UserInfoModel;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RecreationConfig;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.fragment.ConversationFragment;
import com.belrevel.surelive.mvp.ui.fragment.chat.ChatFragment;
import com.belrevel.surelive.mvp.ui.view.LiveRedPacketView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 直播间基类Activity
 */
public abstract class BaseLiveRoomActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RoomGuardDialogFragment.GuardDialogListener, LiveRoomCallback, RoomStateListener, LiveRoomInputDialog.MicCallbackListener, InviteCallback.InviteCallbackListener, MicSeatCallback.MicSeatCallbackListener, ListCallback.ListCallbackListener, MicQueueDialog.MicQueueListener, MemberListAdapter.MemberListCallback, LiveRoomController.LiveRoomControllerListener, AnimConfig.OnlineUserCallbackListener, GuardPanel.RoomOwnerListener, MusicPlayerController.RoomEventListener, RoomEventCallback {

    protected String broadcastParam;
    protected GiftPanel giftPanel;
    protected MicSeatCallback chatHelper;
    protected MemberListAdapter memberListAdapter;
    protected MicQueueDialog micQueueDialog;
    protected boolean earMonitorOn;
    protected ImageView statusIcon;
    protected String pendingMessage;
    protected BottomBarView bottomBarView;
    private ImageView bgImage;
    private boolean hornMuted;
    private ListCallback listCallback;
    private LiveRoomInputDialog inputDialog;
    private RoomAudienceManager roomAudienceManager;
    private InviteCallback inviteCallback;
    private RelativeLayout anchorInfoLayout;
    private ImageView decorationImage;
    private View heibaPopupView;
    private MusicPlayerController giftPanel2;
    private MicSeatView micSeatView;
    private ChatPanel chatPanel;
    private HeadsetPlugReceiver headsetPlugReceiver;
    private RoomRuleDialog micPresenterHolder;
    private LiveRoomTimerHelper noticeHelper;
    private String contributeKingRoomId;
    private String pendingTarget;
    private RoomGuardDialogFragment guardDialog;
    private RoomGuardRechargeDialogFragment guardRechargeDialog;
    private LoverRoomDialog loverRoomDialog;
    private LiveRedPacketView redPacketView;
    protected ImageView backIcon;
    @BindView(R.id.buv_msg_detail)
    BottomUpView buvMsgDetail;
    @BindView(R.id.buv_msg_list)
    BottomUpView buvMsgList;
    protected TextView titleView;
    protected TextView subtitleView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    protected ImageView avatarView;
    protected ImageView animToggleIcon;
    @BindView(R.id.fl_apply_mic)
    LinearLayout flApplyMic;
    protected TextView countView;
    protected ImageView closeMicIcon;
    protected ImageView closeSpeakerIcon;
    protected ImageView gameImage;
    protected ImageView secondaryActionIcon;
    @BindView(R.id.living_room_root_view)
    FrameLayout livingRoomRootView;
    protected FrameLayout bottomContainer;
    protected String roomName;
    protected String currentUserId2;
    @BindView(R.id.tv_apply_up_mic)
    TextView tvApplyUpMic;
    protected RoomDataEntity roomData;
    protected AudioController audioController;
    protected LinearLayout inputLayout;
    protected boolean micMuted;
    protected int currentTab = 1;
    private WeakReference<GiftTipDialog> bannerRef = null;
    private long lastDialogTime = 0L;
    private boolean heibaShown = false;
    protected Boolean loadingFlag = false;

    /** 头戴式耳机插拔广播接收器 */
    class HeadsetPlugReceiver extends BroadcastReceiver {

        /**
         * Inner, non-static class, so onReceive reaches the enclosing activity's audioController
         * directly.
         */
        private HeadsetPlugReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                // The "state" extra of ACTION_HEADSET_PLUG is 1 when plugged and 0 when unplugged.
                // A missing extra defaults to 0, so it is handled as an unplug. Any other value is
                // ignored.
                int state = intent.getIntExtra("state", 0);
                AppLog.e("---------------onReceive--" + state);
                if (state == 1) {
                    audioController.onHeadsetPlugged(); // 插入耳机
                } else if (state == 0) {
                    audioController.onHeadsetUnplugged(); // 拔出耳机
                }
            }
        }
    }

    /** 绑定点击监听器 */
    protected void bindClickListeners() {
        // The presenter is attached first; the red packet callbacks and later clicks all query it
        // through getPresenter().
        getPresenter().attachView(this);
        if (gameImage != null) {
            gameImage.setOnClickListener(this);
        }
        if (secondaryActionIcon != null) {
            secondaryActionIcon.setOnClickListener(this);
        }
        // These views are dereferenced without a null check, so subclasses must bind inputLayout,
        // bgImage, both close icons, backIcon, avatarView and anchorInfoLayout before calling
        // this. Only the null-checked views may be absent from a layout.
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
            this.redPacketView.setListener(new LiveRedPacketView.RedPacketListener() {
                @Override
                public boolean canReceive() {
                    // Receiving is allowed only while the current user has mic info in the
                    // presenter, i.e. holds a mic seat.
                    return getPresenter().getMicInfo(UserSession.getUserId()) != null;
                }

                @Override
                public boolean canSend() {
                    return isRoomOwner();
                }
            });
        }

        // A pending share count is shown once and then reset to 0, so later calls do not show the
        // dialog again.
        if (GuardUtil.getShareCount() > 0) {
            new RoomShareDialog(getContext(), GuardUtil.getShareCount()).show();
            GuardUtil.setShareCount(0);
        }
    }

    protected void applyForMic(int userMicPosition, UserBaseVo userVo) {
        // findMicIndex returns -1 when the user is on no mic.
        boolean onMic = userMicPosition != -1;
        boolean manager = isManagerJob();
        boolean owner = isRoomOwner();
        // Owners, managers and users already queued get the queue dialog. contains relies on
        // UserBaseVo equality, and the caller passes a fresh vo carrying only the user id.
        if (owner || manager || roomData.getMicQues().contains(userVo)) {
            micQueueDialog = new MicQueueDialog(getContext(), isRoomOwner(), manager,
                    roomData.getRoomMode());
            micQueueDialog.setListener(this);
            micQueueDialog.setData(roomData.getMicQues(), onMic);
            micQueueDialog.setOnDismissListener(new DismissCallback() {
                @Override
                public void onDismiss(Object o) {
                    LiveRoomStatusTracker.setQueueOpen(false);
                    showWelcomeTip();
                }
            });
            micQueueDialog.show();
            // Every panel here sets its LiveRoomStatusTracker flag when opened and clears it in
            // its dismiss callback before showWelcomeTip, so the tip check sees the panel as
            // closed.
            LiveRoomStatusTracker.setQueueOpen(true);
        } else {
            // An ordinary user already on a mic or already queued gets no second request.
            if (onMic || roomData.getMicQues().contains(userVo))
                return;
            Analytics.report("1");
            sendMessageWithType(currentUserId2, 0);
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_notice:
        case R.id.tv_notice:
        case R.id.iv_divide:
            onNoticeClick(v);
            break;
        case R.id.ll_input: // 输入框
            // While this switch is on, typing is blocked with a toast and no dialog opens.
            if (FeatureSwitch.getInstance().isEnabled("3")) {
                ToastUtil.show(ChatLimitMessages.getMessage());
                return;
            }
            // The dialog is created once; listener and dismiss callback are set again on every
            // open.
            if (inputDialog == null) {
                inputDialog = new LiveRoomInputDialog(this);
            }
            inputDialog.setListener(this);
            inputDialog.setOnDismissListener(new DismissCallback() {
                @Override
                public void onDismiss(Object o) {
                    LiveRoomStatusTracker.setInputOpen(false);
                    showWelcomeTip();
                }
            });
            AppLog.e("liveRoomInputView show");
            inputDialog.show();
            LiveRoomStatusTracker.setInputOpen(true);
            break;
        case R.id.iv_close_speaker: // 扬声器开关
            hornMuted = !hornMuted;
            closeSpeakerIcon.setImageResource(hornMuted ? R.mipmap.icon_horn_mute : R.mipmap.icon_close_voice);
            AudioController.setSpeakerOn(hornMuted);
            // Runs before giftPanel2 is dereferenced on the next line.
            this.initGiftPanel();
            // giftPanel2 is enabled only while the horn is not muted.
            this.giftPanel2.setEnabled(!hornMuted);
            break;
        case R.id.iv_close_anim: // 开关动画
            // AnimConfig.enabled is static, so the setting is shared by every room screen for the
            // life of the process.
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
            micMuted = !micMuted;
            closeMicIcon.setImageResource(
                    micMuted ? R.mipmap.icon_open_microphone : R.mipmap.icon_close_microphone);
            // With micMuted true the current ear-monitor setting is reapplied; otherwise voice is
            // switched off.
            if (micMuted) {
                setVoiceEnabled(earMonitorOn);
            } else {
                setVoiceEnabled(false);
            }
            AudioController.setMicOn(micMuted);
            ((AbstractLiveRoomPresenter) presenter).operateMic(micMuted ? 12 : 11, UserSession.getUserId(), 0, "");
            break;
        case R.id.view_game_video:
            showSmashEggDialog();
            break;
        case R.id.tv_apply_up_mic:
        case R.id.fl_apply_mic:
        case R.id.rl_ques_num:// 申请麦序
            // A minimal vo holding only the user id is built for the queue membership check.
            int micIndex = getPresenter().findMicIndex(currentUserId2);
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
            if (buvMsgList == null) {
                return;
            }
            // Only acts when the list is hidden; tapping while it is visible does nothing.
            if (buvMsgList.getVisibility() == View.GONE) {
                buvMsgList.setVisibility(View.VISIBLE);

                if (subtitleView.getVisibility() == View.VISIBLE) {
                    subtitleView.setVisibility(View.GONE);
                }
                buvMsgList.setonViewHideListener(new BottomUpView.ViewHideListener() {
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
                buvMsgList.show(((FragmentActivity) getActivity()).getSupportFragmentManager(), ConversationFragment.newInstance(1), "消息列表");// 消息列表
                // Item clicks are bound 500 ms after the list is shown, so taps before then are
                // not handled. The null check inside covers a view gone by then.
                buvMsgList.postDelayed(() -> bindMsgListItemClick(), 500);
            }
            break;
        case R.id.iv_bottom_more:
            // Owners and managers load the more menu. Others get the room enter dialog while audio
            // is on, and the share dialog otherwise.
            if (isRoomOwner() || isManagerJob()) {
                ((AbstractLiveRoomPresenter) presenter).loadMoreMenu(44);
            } else {
                if (AudioController.isAudioOn()) {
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
            setGiftIconSpinning(false);
            this.showGiftDialog(getRoomOwnerId(), false);
            break;
        case R.id.iv_more_heiba:
            // Ignored while the panel is already shown or a DragonBallAnimator animation is
            // active, and for anyone who is not a room admin.
            if (heibaShown || DragonBallAnimator.active) {
                return;
            }
            if (!isRoomAdmin()) return;
            ((AbstractLiveRoomPresenter) presenter).requestHeiba(roomData.getRoomId(), 1);
            toggleHeibaPanel(true);
            break;
        case R.id.iv_show:
            ((AbstractLiveRoomPresenter) presenter).requestHeiba(roomData.getRoomId(), 2);
            toggleHeibaPanel(false);
            break;
        case R.id.iv_give:
            ((AbstractLiveRoomPresenter) presenter).requestHeiba(roomData.getRoomId(), 3);
            toggleHeibaPanel(false);
            break;
        case R.id.iv_vulgar_tycoon:// 贡献王
            // No contribution king yet: a toast is shown instead of opening a profile.
            if (StringUtils.isEmpty(contributeKingRoomId)) {
                ToastUtil.show("虚位以待");
                return;
            }
            this.onUserInfoClick(contributeKingRoomId, true);
            break;
        default:

            break;
        }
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
        Map<String, String> params = new HashMap<>();
        params.put("key1", "6");
        StatisticsReporter.report("0006", "0006-0001", params);
        String title = conversation.getName();
        // A conversation without a name opens with an empty title.
        if (title == null) {
            title = "";
        }
        openChatDetail(title, conversation.getIdentify(), conversation.getType());
    }

    /** 房主头像点击 */
    protected void onRoomOwnerAvatarClick() {
        // The mic owner gets main mic options; anyone else gets the gift dialog aimed at the room
        // creator.
        if (MicHelper.isMicOwner(roomData.getRoomId())) {
            showMainMicOptions(roomData.getMicOpEntiry());
        } else {
            this.showGiftDialog(roomData.getCreateId(), true);
        }
    }

    /** 发送文本消息 @param content 文本内容 */
    private void sendTextMessage(String content) {
        SendMessageEntity message = new SendMessageEntity(14);
        message.setContent(content);
        onMicInfoSelected(message);
    }

    /** 通知点击事件 @param view 点击的视图 */
    protected void onNoticeClick(View view) {
        switch (view.getId()) {
        case R.id.iv_notice:
        case R.id.tv_notice:
            if (isRoomOwner() || isManagerJob()) {
                if (chatHelper == null) {
                    chatHelper = new MicSeatCallback(this);
                }
                chatHelper.setListener(this);
                chatHelper.setNotice(roomData.getNotic());
                chatHelper.setOnDismissListener(new DismissCallback() {
                    @Override
                    public void onDismiss(Object o) {
                        LiveRoomStatusTracker.setNoticeOpen(false);
                        showWelcomeTip();
                    }
                });
                chatHelper.show();
                LiveRoomStatusTracker.setNoticeOpen(true);
            } else {
                if (noticeHelper == null) {
                    noticeHelper = new LiveRoomTimerHelper(this, roomData.getNotic());
                }
                noticeHelper.setData(roomData.getNotic());
                noticeHelper.setOnDismissListener(dialog -> onNoticeDismiss(dialog));
                noticeHelper.show();
                LiveRoomStatusTracker.setNoticeOpen(true);
            }
            break;
        case R.id.iv_divide:
            if (micPresenterHolder == null) {
                micPresenterHolder = new RoomRuleDialog(getContext(), broadcastParam);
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

    @Override
    public void showGuardDialog(String roomId, String guardName) {
        // 1秒内不重复弹出
        if (System.currentTimeMillis() - this.lastDialogTime < 1000) {
            return;
        }
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        // Reused dialog gets its data refreshed before the already-showing check, so a visible
        // dialog still receives the new roomId and guardName.
        if (guardDialog == null) {
            guardDialog = RoomGuardDialogFragment.newInstance(roomId, guardName, 0);
            guardDialog.setListener(this);
        } else {
            guardDialog.update(roomId, guardName, 0);
        }
        // The fragment is reused, so it must not be shown twice. The isAdded check covers this
        // instance, and the tag lookup also catches any fragment already registered under the same
        // tag. Showing an added fragment again throws IllegalStateException.
        if (guardDialog.isAdded() || getSupportFragmentManager().findFragmentByTag(RoomGuardDialogFragment.TAG) != null) {
            return;
        }
        guardDialog.setSource("1");
        guardDialog.show(getSupportFragmentManager(), RoomGuardDialogFragment.TAG);
        lastDialogTime = System.currentTimeMillis();
    }

    /** 打开守护弹窗 */
    protected void openGuardDialog() {
        // Nothing opens before room data has loaded.
        if (roomData == null) {
            return;
        }
        showGuardDialog(roomData.getCreateId(), roomData.getGuardName());
    }

    @Override
    public void onMicOpened() {
        LiveRoomStatusTracker.setHeibaOpen(true);
    }

    @Override
    public void onMicClosed() {
        LiveRoomStatusTracker.setHeibaOpen(false);
        showWelcomeTip();
    }

    /** 切换黑马面板显示状态 @param show 是否显示 */
    private void toggleHeibaPanel(boolean show) {
        if (show) {
            // Already on screen: no-op, so the same view is never added twice. The view is
            // inflated once and reused on later opens.
            if (heibaShown) return;
            if (heibaPopupView == null) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // Inflated with a null parent, so the layout's own root params are dropped; the
                // explicit params below replace them.
                heibaPopupView = inflater.inflate(R.layout.layout_popupwindow_heiba, null);
                heibaPopupView.setId(R.id.view_heiba);
                // Fixed 40dp height, anchored bottom-end with 108dp end and 50dp bottom margins.
                FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        DensityUtils2.dp(40.0F));

                lps.gravity = Gravity.BOTTOM | Gravity.END;//右下角
                lps.rightMargin = DensityUtils2.dp(108.0F);
                lps.bottomMargin = DensityUtils2.dp(50.0F);

                heibaPopupView.setLayoutParams(lps);
                ImageView show1 = (ImageView) heibaPopupView.findViewById(R.id.iv_give);
                ImageView give = (ImageView) heibaPopupView.findViewById(R.id.iv_show);
                show1.setOnClickListener(this);
                give.setOnClickListener(this);
            }
            // Inserts at child index 4 of the root, which fixes its stacking order. The root must
            // already hold at least 4 children, or addView throws IndexOutOfBoundsException.
            livingRoomRootView.addView(heibaPopupView, 4);
            heibaShown = true;
        } else {
            // The flag is cleared before the null check, so the state resets even if the panel was
            // never inflated.
            heibaShown = false;
            if (heibaPopupView == null) return;
            livingRoomRootView.removeView(heibaPopupView);
        }
    }

    /** 显示大表情面板 */
    private void showBigEmojiPanel() {
        if (giftPanel == null) {
            giftPanel = new GiftPanel(this);
        }
        giftPanel.setListener(new GiftPanel.GiftPanelListener() {
            @Override
            public void onGiftSelected(RecreationConfig item) {
                ((AbstractLiveRoomPresenter) presenter).sendBigEmoji(item.getId());
            }
        });
        giftPanel.setOnDismissListener(new DismissCallback() {
            @Override
            public void onDismiss(Object o) {
                LiveRoomStatusTracker.setGiftOpen(false);
                showWelcomeTip();
            }
        });
        giftPanel.setAdmin(isRoomAdmin());
        LiveRoomStatusTracker.setGiftOpen(true);
    }

    /** 打开会话详情 @param title 标题 @param identify 会话标识 @param type 会话类型 */
    private void openChatDetail(String title, String identify, TIMConversationType type) {
        if (buvMsgDetail == null) {
            return;
        }
        ChatFragment fragment = ChatFragment.newInstance(1, identify, type);
        // Only acts when the detail view is hidden.
        if (buvMsgDetail.getVisibility() == View.GONE) {
            buvMsgDetail.setVisibility(View.VISIBLE);
            buvMsgDetail.show(((FragmentActivity) getActivity()).getSupportFragmentManager(), fragment, title);
            buvMsgDetail.setonViewHideListener(new BottomUpView.ViewHideListener() {
                @Override
                public void onShow() {
                    LiveRoomStatusTracker.setDetailOpen(true);
                }

                @Override
                public void onHide() {
                    // Closing a chat refreshes the conversation list, and the unread marker is
                    // cleared once no conversation remains.
                    if (buvMsgList != null) {
                        buvMsgList.getConversationFromFragment();
                        if (!buvMsgList.hasConversation()) {
                            ((AbstractLiveRoomPresenter) presenter).setHasUnread(false);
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
    public void onToolbarAction(int actionResId) {
        switch (actionResId) {
        // actionResId is the icon currently displayed, so icon_anim_close means animations are off
        // and this turns them on. Unlike the bottom icon, this sets the value instead of toggling
        // it.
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
            // Turning animations off also releases giftPanel2 when it exists.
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
        // Either ear-monitor icon toggles the same flag and applies it immediately.
        case R.mipmap.icon_ear_monitoring_normal: // 耳返
        case R.mipmap.icon_ear_monitoring_selected:
            earMonitorOn = !earMonitorOn;
            setVoiceEnabled(earMonitorOn);
            break;
        default:
            break;
        }
    }
}
