package com.belrevel.surelive.mvp.ui.activity.liveroom;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.rastermill.WebpSequenceDrawable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.pictureselector.rxbus2.RxBus;
import com.belrevel.surelive.AppLog;
import com.belrevel.surelive.BottomBarView;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.LogUtil;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.CommonDialogBuilder;
import com.belrevel.surelive.app.view.GashaponWebView;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.app.view.liveroom.RoomGuardRechargeDialogFragment;
import com.belrevel.surelive.RechargeEvent;
import com.belrevel.surelive.LiveRoomCallback;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.StatisticsReporter;
import com.belrevel.surelive.LiveRoomStatusTracker;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.LiveRoomInputDialog;
import com.belrevel.surelive.ConversationDialog;
import com.belrevel.surelive.GiftSendInfo;
import com.belrevel.surelive.InviteCallback;
import com.belrevel.surelive.MicSeatCallback;
import com.belrevel.surelive.ListCallback;
import com.belrevel.surelive.MicQueueDialog;
import com.belrevel.surelive.MemberListAdapter;
import com.belrevel.surelive.GiftPanel;
import com.belrevel.surelive.LiveRoomController;
import com.belrevel.surelive.AnimConfig;
import com.belrevel.surelive.MicHelper;
import com.belrevel.surelive.UrlUtils;
import com.belrevel.surelive.GuardPanel;
import com.belrevel.surelive.MusicPlayerController;
import com.belrevel.surelive.AudioController;
import com.belrevel.surelive.RoomEventCallback;
import com.belrevel.surelive.GiftTipDialog;
import com.belrevel.surelive.LiveRoomTimerHelper;
import com.belrevel.surelive.LoverRoomDialog;
import com.belrevel.surelive.mvp.model.entity.UnReadNumVo;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.activity.RoomManagerActivity;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.BroadcastData;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description ： 这个是房间基类，放一些房间公用的处理
 */
public abstract class BaseLiveRoomActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        RoomGuardDialogFragment.OnGuardActionListener,
        LiveRoomCallback,
        RoomStateListener,
        LiveRoomInputDialog.OnInputListener,
        InviteCallback.OnInviteListener,
        MicSeatCallback.OnMicSeatListener,
        ListCallback.OnItemListener,
        MicQueueDialog.OnMicQueueListener,
        MemberListAdapter.OnMemberListener,
        LiveRoomController.RoomView,
        AnimConfig.OnlineUserCallbackListener,
        GuardPanel.RoomOwnerListener,
        MusicPlayerController.RoomEventListener,
        RoomEventCallback {


    // view
    protected ImageView backIcon;
    protected ImageView gameImage;
    protected BottomBarView bottomBarView;
    private LinearLayout bottomActionBar;
    private ImageView firstSeatAvatar;
    protected TextView nameView;
    protected TextView subtitleView;
    private ImageView header2Icon;
    private ImageView contributeIcon;
    protected TextView contributionView;
    private ImageView bigEmojiIcon;
    protected ImageView backIcon2;
    protected ImageView closeMicIcon;
    protected ImageView animToggleIcon;
    protected ImageView closeSpeakerIcon;
    protected ImageView giftButton;
    protected ImageView ivGameVideo;
    protected ImageView actionIcon;
    private ImageView goodNumberIcon;

    // data
    protected String roomName;
    protected String roomCover;
    protected String currentUserId2;
    private String contributeKingId;
    private String contributeKingRoomId;
    protected String roomOwnerId;
    private boolean isMuted;
    private int belongViewId;

    //房间相关
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    protected GiftPanel giftPanel;
    protected RoomDataEntity roomData;
    protected MemberListAdapter micAdapter;

    //音频
    protected AudioController audioController;

    private ListCallback chatListener;
    protected TextView followButton;
    private WeakReference<GiftTipDialog> bannerRef = null;
    private ConversationDialog smashEggDialog;
    private ConversationDialog rankDialog = null;
    private ConversationDialog animalDialog = null;
    private WeakReference<GashaponWebView> gashaponWebRef = null;

    private LiveRoomLeftFragment leftFragment;
    private LiveRoomRankFragment rightFragment;
    private LoverRoomDialog loverRoomDialog;
    private boolean gashaponShown = false;
    protected Boolean isFollowed = false;
    private boolean isMinimized = false;
    private LiveRoomTimerHelper bidHelper;
    private RoomGuardRechargeDialogFragment guardRechargeDialog;

    class HeadsetPlugReceiver extends BroadcastReceiver {
        private HeadsetPlugReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // A "state" of 1 means plugged and 0 means unplugged. Any other value is ignored, and
            // a missing extra defaults to 0, which is treated as unplugged.
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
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
    public void reportAndOpen(GiftSendInfo info) {
        if (info != null) {
            // A failure to report statistics is only logged. The gift is still sent.
            try {
                Map<String, String> data = new HashMap<>();
                data.put("key1", "1");
                StatisticsReporter.onEvent("0005", "0005-0005", data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            handleGiftSend(info);
        }
    }

    @Override
    public void onLeaveRoom() {
        if (presenter == null) {
            return;
        }
        RxBus.getDefault().send(100);
        // The exiting flag is set before the presenter calls, and the in-room flag is cleared only
        // after them.
        AudioController.setExitingRoom(true);
        // finish() below also releases the presenter. Leaving the mic, setting the exiting flag
        // and exiting the room must all happen before that call.
        if (presenter != null) {
            ((AbstractLiveRoomPresenter) presenter).leaveMic();
            ((AbstractLiveRoomPresenter) presenter).setExiting(true);
            ((AbstractLiveRoomPresenter) presenter).exitRoom();
        }
        AudioController.setInRoom(false);
        finish();
    }

    @Override
    public void onCloseRoomRequest() {
        if (presenter == null) {
            return;
        }
        // Room type 2 asks for confirmation first, because closing also removes the other party.
        // All other types close at once.
        if (roomData.getRoomType() == 2) {
            CommonDialogBuilder.Builder builder = new CommonDialogBuilder.Builder(getContext());
            builder.setMessage("若关闭房间，则当前失效对方也将移除房间哦~");
            builder.setPositiveButton("好的", new CommonDialogBuilder.CommonDialogPositiveListener() {
                @Override
                public void onPositiveListener(View view) {
                    ((AbstractLiveRoomPresenter) presenter).closeRoom();
                }
            });
            builder.setNegativeButton("取消", null);
            builder.show();
        } else {

            ((AbstractLiveRoomPresenter) presenter).closeRoom();
        }
    }


    /**
     * 当前用户在麦上、是房间创建者或管理员时返回 true
     */
    private boolean canManageMic() {
        // This returns true for any user who holds a mic, whatever their job, as well as for the
        // creator and managers.
        int count = getMicAdapter().getCount();
        for (int i = 0; i < count; i++) {
            if (UserSession.getUserId().equals(getMicAdapter().getMicInfo(i).getBase().getUserId())) {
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

    @Override
    public void refreshMicView() {

        if (giftPanel != null) {
            giftPanel.refreshMic();
        }

    }


    @BindView(R.id.google_sequence_image)
    ImageView googleSequenceImage;

    @BindView(R.id.living_room_root_view)
    FrameLayout livingRoomRootView;

    @Override
    public void setBackgroundDrawable(WebpSequenceDrawable webpSequenceDrawable) {
        try {
            // A destroyed drawable is skipped, so it is never set on the image view.
            if (webpSequenceDrawable.isDestroyed()) {
                return;
            }
            LogUtil.e("---------------------------->setBackgroundInputStream");
            googleSequenceImage.setImageDrawable(webpSequenceDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent paramIntent) {
        super.onNewIntent(paramIntent);
        if (presenter != null) {
            ((AbstractLiveRoomPresenter) presenter).handleNewIntent();
        }
    }


    protected boolean isManagerJob() {
        // Any job id of 3 or less counts as a manager.
        return roomData.getJobId() <= 3;
    }


    public void openRoomManager() {
        RoomManagerActivity.start(this, roomData.getRoomId());
    }

    @Override
    public void onRequestMic() {
        int micNum = getMicAdapter().indexOfUser(currentUserId2);
        // The host, or a manager who already holds a mic, sends command 19 with an empty user id.
        // Everyone else goes through the queue check below.
        if (isHost() || (micNum != -1 && isManagerJob())) {
            //主播或在麦上的管理员，发送默认上麦请求
            ((AbstractLiveRoomPresenter) presenter).sendMicCommand(19, "", 0, "");
            return;
        }

        // A new UserBaseVo with only the user id set is used as the key for the queue lookup.
        UserBaseVo vo = new UserBaseVo();
        vo.setUserId(currentUserId2);
        // A user already in the queue resends command 19 with their own id. Otherwise a fresh
        // apply is made with seat 0.
        if (roomData.getMicQues().contains(vo)) {
            ((AbstractLiveRoomPresenter) presenter).sendMicCommand(19, currentUserId2, 0, "");
        } else {
            Analytics.reportMicApply("4");
            requestMic(currentUserId2, 0);
        }
    }

    @Override
    public void onMicInvite(UserBaseVo vo) {
        //请求嘉宾上麦,发送默认cmd
        ((AbstractLiveRoomPresenter) presenter).sendMicCommand(19, vo.getUserId(), 0, "");
    }

    @Override
    public void onAutoMicAssign(UserBaseVo vo) {
        if (vo == null) {
            return;
        }
        // In room mode 0, command 20 is sent without searching for a seat. Other modes pick the
        // first free seat and send an apply request for it.
        if (roomData.getRoomMode() == 0) {
            ((AbstractLiveRoomPresenter) presenter).sendMicCommand(20, vo.getUserId(), 0, "");
        } else {
            int pos = -1;
            int count = getMicAdapter().getCount();
            for (int i = 0; i < count; i++) {
                // A seat counts as free only when it is unlocked, not restricted for this user's
                // sex, and has an empty user id.
                if (!getMicAdapter().getMicInfo(i).isLock() && !isSeatSexLimited(i, vo.getSex()) && StringUtils.isEmpty(getMicAdapter().getMicInfo(i).getBase().getUserId())) {
                    // Seat positions sent to requestMic are 1-based, so the first free seat at
                    // index 2 is sent as 3. -1 means no free seat was found, and 0 is what
                    // onRequestMic sends when no seat is chosen.
                    pos = i + 1;
                    break;
                }
            }
            if (pos == -1) {
                ToastUtil.show(R.string.txt_no_mic);
                return;
            }
            Analytics.reportMicApply("4");
            requestMic(vo.getUserId(), pos);
        }
    }

    @Override
    public void onRoomModeChanged(int roomMode) {
        //更新房间模式
        ((AbstractLiveRoomPresenter) presenter).updateRoomSetting("roomMode", String.valueOf(roomMode));
    }

    @Override
    public void onRandomMicInvite() {
        if (roomData.getMicQues() == null || roomData.getMicQues().size() <= 0) {
            ToastUtil.show(R.string.txt_no_mic_ques);
            return;
        }

        // nextInt(size) returns 0 to size - 1. The empty-queue check above is required because
        // nextInt(0) throws IllegalArgumentException.
        int userPosition = new Random().nextInt(roomData.getMicQues().size());
        UserBaseVo vo = roomData.getMicQues().get(userPosition);
        if (vo == null) {
            return;
        }
        //随机抱人上麦不会抱已经上麦的人上去
        if (getMicAdapter().indexOfUser(vo.getUserId()) != -1) {
            return;
        }

        int pos = -1;
        int count = getMicAdapter().getCount();
        for (int i = 0; i < count; i++) {
            if (!getMicAdapter().getMicInfo(i).isLock() && !isSeatSexLimited(i, vo.getSex()) && StringUtils.isEmpty(getMicAdapter().getMicInfo(i).getBase().getUserId())) {
                pos = i + 1;
                break;
            }
        }
        // When no seat is free, type 6 rooms show a different message from other room types.
        if (pos == -1 && roomData.getType() != 6) {
            ToastUtil.show(R.string.txt_no_mic);
            return;
        } else if (pos == -1 && roomData.getType() == 6) {
            ToastUtil.show(R.string.txt_no_empty_mic);
            return;
        }
        requestMic(vo.getUserId(), pos);
    }

    @Override
    public void updateUnreadBadge(final UnReadNumVo data, boolean isHasUnReadNum) {
        if (nameView == null) {
            return;
        }
        // With null data, the subtitle can only be turned on here, never hidden.
        if (data == null) {
            if (isHasUnReadNum) {
                subtitleView.setVisibility(View.VISIBLE);
            }
        } else {
            if (data.getUnReadCount() > 0) {
                nameView.setVisibility(View.VISIBLE);
                subtitleView.setVisibility(View.GONE);
                // The badge is capped: a count of 100 shows "99+", while 99 shows "99".
                if (data.getUnReadCount() > 99) {
                    nameView.setText("99+");
                } else {
                    nameView.setText(String.valueOf(data.getUnReadCount()));
                }
            } else {
                if (data.isHasUnreadNum()) {
                    subtitleView.setVisibility(View.VISIBLE);
                } else {
                    subtitleView.setVisibility(View.GONE);
                }
                nameView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showRechargeDialog(String src) {
        // One dialog instance is reused. The listener is replaced on every call, so the latest src
        // is the one used.
        if (guardRechargeDialog == null) {
            guardRechargeDialog = RoomGuardRechargeDialogFragment.newInstance();
        }
        guardRechargeDialog.setGuardRechargeListener(new RoomGuardRechargeDialogFragment.GuardRechargeListener() {
            @Override
            public void onRechargeSelected(int payWay, Recharge reCharge) {
                // A selection made while roomData is null is dropped.
                if (roomData == null) return;
                startRecharge(payWay, reCharge, src);
            }
        });
        guardRechargeDialog.show(getSupportFragmentManager(), "room_guard_recharge_dialog_fragment");
    }

    @Override
    public void onUserInfoClick(String userId, boolean hasMic) {
        // Only a click on the current user's own id opens the info page. userId must not be null.
        if (userId.equals(UserSession.getUserId())) {
            UserInfoActivity.start(getContext(), userId, 2);
        }
    }

    @Override
    public void onAvatarClick(String userId) {
        showUserCard(userId);
    }

    @Override
    public void onAnimalsClick() {
        showAnimalDialog();
    }


    @Override
    public void showRoomBanner(String url, String image) {
        // The banner url is stored in roomOwnerId. When it is not empty, showSmashEggDialog loads
        // it in place of the default smash-egg page.
        roomOwnerId = url;
        gameImage.setVisibility(View.VISIBLE);
        if (StringUtils.isNotEmpty(image)) {
            GlideManager.loader(getContext(), gameImage, image);
        } else {
            gameImage.setImageResource(R.mipmap.icon_luobo_banner);
        }
    }

    private void showSmashEggDialog() {
        // The dialog is built only once, so the url is fixed when it is first created. A banner
        // url set later has no effect on it.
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
            // The page is reloaded on every show, not only when the dialog is first created.
            smashEggDialog.reload();
            LiveRoomStatusTracker.setSmashEggShowing(true);
        }
    }

    private void onSmashEggDismiss(DialogInterface di) {
        gameImage.setVisibility(View.VISIBLE);
        LiveRoomStatusTracker.setSmashEggShowing(false);
        onOverlayClosed();
    }

    private void onSmashEggShow(DialogInterface di) {
        gameImage.setVisibility(View.GONE);
    }

    /**
     * Broadcasts reach only the dialogs that have been created so far.
     */
    @Override
    public void dispatchEvent(int jobId, BroadcastData broadcastData) {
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

    private void showRankDialog(String url) {
        if (rankDialog == null) {
            // Created once with the first url passed in. Later calls with a different url reuse
            // the existing dialog.
            rankDialog = ConversationDialog.create(getContext(), url, roomData.getRoomId(), roomData.getRoomType(), i -> dismissRankDialog(i));
        }
        rankDialog.show();
    }

    private void dismissRankDialog(int status) {
        if (rankDialog != null) {
            rankDialog.dismiss();
        }
    }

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


    protected void showGashaponView() {
        // This flag stops the web view from being added twice. This class never clears it, so only
        // the first call gets past this check.
        if (gashaponShown || livingRoomRootView == null) {
            return;
        }
        gashaponShown = true;

        // The view is held through a WeakReference, so a new one is built when the old one has
        // been collected. While attached, the root view holds it.
        if (gashaponWebRef == null || gashaponWebRef.get() == null) {
            GashaponWebView bannerImage = new GashaponWebView(BaseLiveRoomActivity.this,
                    roomData.getRoomId(), new GashaponWebView.OnHideListener() {
                @Override
                public void onVisibilityChanged(int status) {
                    // Hide events are ignored once the view is no longer referenced.
                    if (gashaponWebRef == null || gashaponWebRef.get() == null) {
                        return;
                    }
                    LiveRoomStatusTracker.setGashaponShowing(false);
                    onOverlayClosed();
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
        AudioController.getInstance().setLocalMicEnabled(enabled);
    }

    @Override
    public void finish() {
        // The presenter is released after super.finish(), on every finish, including the one made
        // by onLeaveRoom.
        super.finish();
        if (presenter != null) {
            ((AbstractLiveRoomPresenter) presenter).release();
        }
    }

    /**
     * 设置drawer滑动的内容页面
     */

    private void initSlideFragments() {
        if (leftFragment == null) {
            // Type 6 rooms use the video-room id, and all other types use the voice-room id.
            if (roomData.getType() == 6) {
                belongViewId = R.id.belong_video_room;
            } else {
                belongViewId = R.id.belong_voice_room;
            }
            leftFragment = LiveRoomLeftFragment.newInstance(belongViewId,
                    roomData.getRoomId(),
                    (MicHelper.isOwnerRoom(roomData.getRoomId())) ? roomData.getRoomOwnerId() : roomData.getCreateId(),
                    roomData.getJobId(),
                    roomData.getRoomMode(),
                    roomData.isNeedPassword());
        }
        // The fragments are created only once, but the listener is set and the fragment is
        // replaced on every call.
        leftFragment.setRoomStateListener((RoomStateListener) this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.left_slide, leftFragment);
        // commitAllowingStateLoss lets the commit go through even after state has been saved,
        // instead of throwing.
        transaction.commitAllowingStateLoss();

        if (rightFragment == null) {
            rightFragment = LiveRoomRankFragment.newInstance(currentUserId2, roomData.getRoomId());
        }
        rightFragment.setRoomStateListener((RoomStateListener) this);
        FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
        transaction2.replace(R.id.right_slide, rightFragment);
        transaction2.commitAllowingStateLoss();

        // Each call registers one more listener on the drawer.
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
                            // The left panel is refreshed on every open with the current user's
                            // on-mic status.
                            leftFragment.refreshData(
                                    belongViewId,
                                    roomData.getRoomId(),
                                    (MicHelper.isOwnerRoom(roomData.getRoomId())) ? roomData.getRoomOwnerId() : roomData.getCreateId(),
                                    getMicAdapter().findByUserId(currentUserId2) != null,
                                    roomData.getJobId(),
                                    roomData.getRoomMode(),
                                    roomData.isNeedPassword()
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
                        // Closing either drawer notifies onOverlayClosed, the same as closing the
                        // other overlays.
                        onOverlayClosed();
                        break;
                    case R.id.drawer_right_view:
                        LiveRoomStatusTracker.setRightDrawerOpen(false);
                        onOverlayClosed();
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
    public void onCloseDrawers() {
        closeDrawersAndJoin();
    }

    /**
     * Closing the drawers also re-enters the room given by getEnterRoomId.
     */
    public void closeDrawersAndJoin() {
        drawerLayout.closeDrawers();
        enterRoom(getEnterRoomId(), false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(RechargeEvent result) {
        AppLog.e("result:" + result.toString());
        // Code 1 means success. Only a successful payment refreshes the balance and closes the
        // lover dialog, but the recharge dialog receives every code.
        if (result.getCode() == 1) {
            isMuted = true;
            ((AbstractLiveRoomPresenter) presenter).refreshBalance();
        }
        //通知守护弹窗刷新充值状态
        if (guardRechargeDialog != null) {
            guardRechargeDialog.updatePayResult(result.getCode());
        }
        //支付成功时关闭弹窗
        if (loverRoomDialog != null && result.getCode() == 1) {
            loverRoomDialog.dismiss();
            Analytics.reportPaySuccess("1");
        }
    }

    @Override
    public void setMuted(Boolean state) {
        isFollowed = state;
    }

    @Override
    public void updateSpeakerIcon(boolean state) {
        if (closeSpeakerIcon == null) return;
        // The icon shows only when state is true and the user is either the host or holds a mic.
        // In every other case it is hidden.
        isMinimized = state;
        if (isHost()) {
            if (isMinimized) {
                closeSpeakerIcon.setVisibility(View.VISIBLE);
            } else {
                closeSpeakerIcon.setVisibility(View.GONE);
            }
        } else {
            if (getMicAdapter().indexOfUser(UserSession.getUserId()) != -1) {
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
}
