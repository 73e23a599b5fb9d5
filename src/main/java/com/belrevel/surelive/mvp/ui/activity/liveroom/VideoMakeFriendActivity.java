/*
 * Runs the video matchmaking room screen on top of BaseVideoActivity, adding seat-gender checks,
 * video on/off, group joining, gifting and a retry-after-recharge flow. VideoMicAdapter draws the
 * seat grid and is also returned as the mic controller. The presenter field handles video mode,
 * gifts, groups and invites, while the base mPresenter, cast to AbstractLiveRoomPresenter, handles
 * mic operations, config loads and leaving the room. A failed result from onJoinGroupResult,
 * onVideoMicResult or onGiftSendResult stores a pendingAction code and opens the recharge dialog;
 * onPayResult replays that action after a successful payment, and showRoomTimePicker clears it.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.belrevel.common.pictureselector.permissions.RxPermissions;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.BottomBarView;
import com.belrevel.surelive.ChatLimitMessages;
import com.belrevel.surelive.ConfirmDialog;
import com.belrevel.surelive.ContactProto;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.GiftSendDialog;
import com.belrevel.surelive.GiftMessage;
import com.belrevel.surelive.GroupJoinDialog;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.InviteMicDialog;
import com.belrevel.surelive.LiveRoomStatusTracker;
import com.belrevel.surelive.LiveRoomVideoContract;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.VideoMicAdapter;
import com.belrevel.surelive.RoomUtils;
import com.belrevel.surelive.MicSeatAdapter;
import com.belrevel.surelive.PermissionGroups;
import com.belrevel.surelive.PaymentPage;
import com.belrevel.surelive.PermissionIntents;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RechargeDialog;
import com.belrevel.surelive.PayResultEvent;
import com.belrevel.surelive.EventCode;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.ActionSheetDialog2;
import com.belrevel.surelive.ShareDialog2;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.UserInfoModel;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.room.IMicOpEntiry;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.LiveRoomVideoPresenter;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @describe 相亲房
 */
public class VideoMakeFriendActivity extends BaseVideoActivity implements GroupJoinDialog.Listener, LiveRoomVideoContract.View2, VideoMicAdapter.Listener {
    // 送礼数量，默认20，由配置动态更新
    public static int giftCount = 20;
    /**
     * The same values serve three uses: seat modes in isIndexValid, roomMode values in
     * onMicOperate and openRoomSheet, and pendingAction codes in onPayResult.
     */
    private static final int MODE_NONE = 0;
    /**
     * Used both as the seat mode for women's seats and as the pendingAction code that re-sends a
     * mic request after a recharge.
     */
    private static final int MODE_ONE = 1;
    /**
     * Used both as the seat mode for men's seats and as the pendingAction code that replays
     * sendGiftAndNotify after a recharge.
     */
    private static final int MODE_TWO = 2;
    /**
     * Used only as the pendingAction code that replays fetchGiftsAndShow for pendingUserId.
     */
    private static final int MODE_THREE = 3;
    /**
     * Built in initData() from roomData.getInfos() and audienceGrid, and released and nulled in
     * onDestroy.
     */
    private VideoMicAdapter micSeatAdapter;
    /**
     * Created in loadData. Several methods dereference it without a check, so they must run after
     * loadData.
     */
    private LiveRoomVideoPresenter presenter;
    /**
     * pendingUserId is set by onGiftSendResult for the MODE_THREE replay. pendingContent is set to
     * "" on the throttled path of openRoomSheet and is sent by the MODE_ONE replay in onPayResult.
     */
    private String pendingUserId, pendingContent;
    /**
     * Seat position saved on the throttled path of openRoomSheet, so a mic request replayed after
     * a recharge targets the same seat.
     */
    private int pendingMicPosition;
    /**
     * Holds MODE_NONE when nothing is pending; in that case onPayResult hands the event straight
     * to super.
     */
    private int pendingAction;
    /**
     * Time in milliseconds of the last mic request that openRoomSheet accepted. Later requests are
     * dropped until more than 1000 ms have passed.
     */
    private long lastMicRequestTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_room_create_header_video_make_friends;
    }

    @Override
    protected int getMenuResId() {
        return R.layout.layout_video_room_bottom;
    }

    @Override
    protected boolean isIndexValid(int currentMode, int clickMode) {
        boolean isMainUser = currentMode == MODE_NONE;
        return (isMainUser && clickMode == MODE_TWO) || (!isMainUser && clickMode == MODE_ONE);
    }

    @Override
    public void setSpeakHint(String topMessage) {
    }

    /**
     * Has no effect on this screen.
     */
    public void setBeautyLevel(int beauty) {
    }

    @Override
    public void onDestroy() {
        // The adapter is released and nulled after super.onDestroy, so null-checked callers such
        // as onMicTimeSync do nothing afterwards. The dialog reference is dropped so a later
        // invite builds a new dialog.
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (micSeatAdapter != null) {
            micSeatAdapter.release();
            micSeatAdapter = null;
        }
        groupJoinDialog = null;
    }

    @Override
    public void finish() {
        super.finish();
        if (presenter != null) {
            presenter.unregisterBus();
        }
    }

    /**
     * The recharge dialog's dismiss listener reads this flag to decide whether pendingAction is
     * kept or dropped.
     */
    protected boolean rechargeDone = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        updateContributeAndCharm();
    }

    @Override
    public void onEventMessage(EventMessage event) {
        super.onEventMessage(event);
        if(EventCode.CONFIG_EVENT.code.equals(event.getType())){
            // Both configs are reloaded on a config event; showRoomOptions applies the results.
            ((AbstractLiveRoomPresenter) mPresenter).loadPublicConfig(87);
            ((AbstractLiveRoomPresenter) mPresenter).loadPublicConfig(94);
        } else if ("OPERATION_ADDLOVER".equals(event.getType())) {
            onFriendUpdated((String) event.getData());
        }
    }

    private void updateContributeAndCharm() {
        // Acts only when room data is loaded and the current user owns the room.
        if (roomData != null && isRoomOwner()) {
            presenter.checkAndScheduleRefresh();
        }
    }

    @Override
    public void onRefreshTime() {
        final ActionSheetDialog2 view = new ActionSheetDialog2(getActivityContext());
        view.setListener(new ActionSheetDialog2.Listener() {
            @Override
            public void onItemClick(int index) {
                if (presenter == null) return;
                if (index == 1) {
                    ChatLimitMessages.init(getActivityContext());
                    updateContributeAndCharm();
                }
                presenter.setVideoMode(roomData.getRoomId(), index);
            }
        });
        view.show();
    }

    protected void showBigEmojiPanel() {
        // Turns on the user's own video once camera permission is granted. If the camera
        // permission has ever been rejected, the user instead leaves the room with keep-in-room
        // off. Otherwise the preview starts in the view returned for the user's id, and mic
        // operation 64 is sent; onRoomAction treats 64 as video opened.
        BottomBarView.ChoiceCallback listener = new BottomBarView.ChoiceCallback() {
            @Override
            public void onPositive() {
                if (RxPermissions.getPermissionRejectCount("android.permission.CAMERA") > 0) {
                    ((AbstractLiveRoomPresenter) mPresenter).setKeepInRoom(false);
                    ((AbstractLiveRoomPresenter) mPresenter).exitRoom();
                    return;
                }

                FrameLayout videoView = sendTextMessage(String.valueOf(currentUserId2));
                if (videoView != null) {
                    audioController.startPreview(getActivityContext(), videoView, StringUtils.toInt(currentUserId2));
                }
                ((AbstractLiveRoomPresenter) mPresenter).operateMic(64, currentUserId2, 0, "");
            }

            @Override
            public void onNegative() {
            }
        };
        // Created lazily and shared with openRoomSheet, requestMicWithPermission and onPayResult.
        if (bottomBarView == null) {
            bottomBarView = new BottomBarView(this);
        }
        bottomBarView.requestPermissions(PermissionGroups.CAMERA, listener);
    }

    protected void showLoversRoomDialog() {
        // On confirm, sends mic operation 63, which onRoomAction treats as video closed, and stops
        // the local preview.
        ConfirmDialog alertDialog = new ConfirmDialog(getActivityContext());
        alertDialog.setMessage("确认关闭视频功能？");
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelButton("按错了 ", null);
        alertDialog.setSureButton("确定", new ConfirmDialog.CommonAlertDialogSureListener() {
            @Override
            public void sure() {
                ((AbstractLiveRoomPresenter) mPresenter).operateMic(63, currentUserId2, 0, "");
                audioController.stopPreview();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onMoreItemSelected(int topMode) {
        super.onMoreItemSelected(topMode);
        // Maps menu icon resource ids to actions. Loading the group detail leads to
        // onGroupDetailLoaded.
        switch (topMode) {
            case R.mipmap.icon_close_video:
                showLoversRoomDialog();
                break;
            case R.mipmap.icon_open_video:
                showBigEmojiPanel();
                break;
            case R.mipmap.icon_enter_group:
                presenter.loadRoomDetail(roomData.getRoomGroupId());
                break;
        }
    }

    @Override
    public void onLiveflowYellow(final RoomResult.LiveflowYellowBroadcast levelNotice) {
        // Acts only when the notice's room id matches the current room. Level 1 and level 2 each
        // pick a message, and any other level shows the dialog without one. Only level 2 exits the
        // room when acknowledged.
        if (levelNotice == null)
            return;
        if (roomData.getRoomId().equals(levelNotice.getRoomId())) {
            ConfirmDialog alertDialog = new ConfirmDialog(getActivityContext());
            if (levelNotice.getLevel() == 1)
                alertDialog.setMessage(getString(R.string.txt_Live_flow_yellow_1));
            else if (levelNotice.getLevel() == 2)
                alertDialog.setMessage(getString(R.string.txt_Live_flow_yellow_2));
            alertDialog.setSureButton("我知道了", new ConfirmDialog.CommonAlertDialogSureListener() {
                @Override
                public void sure() {
                    if (levelNotice.getLevel() == 2) {
                        ((AbstractLiveRoomPresenter) mPresenter).exitRoom();
                    }
                }
            });
            alertDialog.hideCancelButton();
            alertDialog.show();
        }
    }

    @Override
    public void onGroupBreak(String groupId) {
        // The group id is cleared only when it matches this room's current group; any other id is
        // ignored.
        if (StringUtils.isNotEmpty(groupId) && groupId.equals(roomData.getRoomGroupId())) {
            roomData.setRoomGroupId("");
            registerHeadsetReceiver();
        }
    }

    @Override
    public void onFriendUpdated(String userId) {
        // The current user is skipped, so only other users are marked as lovers. micSeatAdapter
        // must already exist.
        if (currentUserId2.equals(userId)) return;
        micSeatAdapter.setLover(userId, true);
    }

    @Override
    protected void initData() {
        // The cast selects the VideoMicAdapter.Listener interface, so seat taps arrive at
        // onMicSeatClick. The host flag follows room ownership.
        micSeatAdapter = new VideoMicAdapter(getActivityContext(), roomData.getInfos(), audienceGrid);
        micSeatAdapter.setListener((VideoMicAdapter.Listener) this);
        micSeatAdapter.setHost(isRoomOwner());
        audienceGrid.setAdapter(micSeatAdapter);
    }

    @Override
    public MicSeatAdapter getMicController() {
        // The adapter doubles as the mic controller, so this returns null before initData and
        // after onDestroy.
        return micSeatAdapter;
    }

    @Override
    protected void loadData() {
        // presenter is created before the two config loads, whose results arrive in
        // showRoomOptions.
        presenter = new LiveRoomVideoPresenter(this);
        ((AbstractLiveRoomPresenter) mPresenter).loadPublicConfig(87);
        ((AbstractLiveRoomPresenter) mPresenter).loadPublicConfig(94);
    }

    @Override
    public void showRoomOptions(PublicConfig publicConfig) {
        super.showRoomOptions(publicConfig);
        // Config 87 holds the gift count. A value such as "30" sets giftCount to 30, updates the
        // text and redraws the seats. A value that fails to parse, say "abc", shows the previous
        // count in the text and then resets giftCount to 20. giftCount is static, so every
        // instance shares it.
        if (publicConfig.getId() == 87) {
            try {
                giftCount = Integer.parseInt(publicConfig.getValue());
                tvDesMan.setText(getString(R.string.txt_send_20_gift, giftCount, giftCount));
                micSeatAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                tvDesMan.setText(getString(R.string.txt_send_20_gift, giftCount, giftCount));
                giftCount = 20;
            }
        } else if (94 == publicConfig.getId()) {
            // An empty config 94 value is replaced by the fixed fallback before display. super is
            // called because this class's setSpeakHint override does nothing.
            if (StringUtils.isEmpty(publicConfig.getValue())) {
                publicConfig.setValue("V66");
            }
            super.setSpeakHint(publicConfig.getValue());
        }
    }

    @Override
    protected void joinRoomGroup() {
        // Owners always load the group detail. Other users go on only when the room has a group
        // they are not yet in.
        if (isRoomOwner()) {
            presenter.loadRoomDetail(roomData.getRoomGroupId());
        } else {
            if (StringUtils.isEmpty(roomData.getRoomGroupId()) || roomData.isInRoomGroup()) return;
            presenter.fetchGiftList(1, null, false);
        }
    }

    @Override
    protected void onRoomReady() {
        // The template notice is shown only when the launching intent sets isToast to true.
        if (getIntent().getBooleanExtra("isToast", false)) {
            SendMessageEntity sendMessageEntity = new SendMessageEntity(3);
            sendMessageEntity.setContent("当前房间模板为:相亲模板");
            showLocalMessage(sendMessageEntity);
        }
    }

    @Override
    public void onGiftListLoaded(GiftListEntity giftList, final int giftCount, final String toUserId, final boolean groupBroadcast) {
        GiftSendDialog giftSendDialog = new GiftSendDialog(getActivityContext(), new GiftSendDialog.Listener() {
            @Override
            public void onSend() {
                if (giftCount == 1) {
                    List<String> targetList = new ArrayList<>();
                    // The list can hold only the creator, so it is empty when the creator id is
                    // missing or belongs to the current user.
                    if (!TextUtils.isEmpty(roomData.getCreateId())
                            && !roomData.getCreateId().equals(UserSession.getUserId())) {
                        targetList.add(roomData.getCreateId());
                    }
                    if (targetList.isEmpty() && RoomUtils.isMainMicRoom(roomData.getRoomId())) {
                        ToastUtil.show("麦位无人，不能送出礼物~");
                        return;
                    }
                    presenter.sendGiftAndNotify(roomData.getRoomGroupId(), roomData.getRoomId(), roomData.getCreateId());
                } else if (StringUtils.isNotEmpty(toUserId))
                    presenter.fetchGiftsAndShow(Collections.singletonList(toUserId), groupBroadcast ? 1 : 0);
            }
        }, giftCount, giftList);
        giftSendDialog.show();
        LiveRoomStatusTracker.setGiftDialogShown(true);
        // On dismiss the dialog-shown flag is cleared. The room is pinged only for non-owners when
        // keep-alive is off.
        giftSendDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LiveRoomStatusTracker.setGiftDialogShown(false);
                if (isRoomOwner() || LiveRoomStatusTracker.isKeepAlive())
                    return;
                LiveRoomStatusTracker.setKeepAlive(false);
                ((AbstractLiveRoomPresenter) mPresenter).pingRoom();
            }
        });
    }

    /**
     * 进群dialog
     */
    private GroupJoinDialog groupJoinDialog = null;

    @Override
    public void onGroupDetailLoaded(ContactProto.GroupDetail event) {//进群提示
        // A single dialog is reused, with its data and listener set again on each call; onDestroy
        // drops it.
        if (groupJoinDialog == null) {
            groupJoinDialog = new GroupJoinDialog(getActivityContext());
        }
        groupJoinDialog.setData(event, roomData.getRoomGroupId());
        groupJoinDialog.setListener(this);
        groupJoinDialog.showDialog();
    }

    @Override
    public void onGroupSelected(String imGroupId) {
        ((AbstractLiveRoomPresenter) mPresenter).updateRoomPassword("groupId", imGroupId);
    }

    @Override
    protected void onMicOperate(final IMicOpEntiry micOpEntiry, int action) {
        // The main mic in a main-mic room bypasses the gender checks and goes straight to the base
        // handler.
        if (RoomUtils.isMainMicRoom(roomData.getRoomId()) && RoomDataEntity.isMainMicPosition(micOpEntiry.getPosition())) {
            super.onMicOperate(micOpEntiry, action);
            return;
        }

        boolean manageAction = isManagerJob();

        // 座位与用户性别不符时提示
        boolean isMainUser = action == 0;
        // Only users who are neither managers nor the owner are checked, and only for empty seats.
        // For example, action 0 in a MODE_TWO room gets the men's-seat toast, and a nonzero action
        // in a MODE_ONE room gets the women's-seat toast.
        if (!manageAction) {
            if (!isRoomOwner()) {
                if (isMainUser && roomMode == MODE_TWO)
                    if (StringUtils.isEmpty(micOpEntiry.getUserId())) {
                        ToastUtil.show("这是小哥哥的座位哦~");
                        return;
                    }
                if (!isMainUser && roomMode == MODE_ONE)
                    if (StringUtils.isEmpty(micOpEntiry.getUserId())) {
                        ToastUtil.show("这是小姐姐的座位哦~");
                        return;
                    }
            }
        }
        super.onMicOperate(micOpEntiry, action);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The owner avatar, the info row and the main video area all open the owner's profile; the
        // gift icon targets the room creator.
        switch (v.getId()) {
            case R.id.iv_owner_avatar://房主头像
            case R.id.rl_user_info:
            case R.id.fl_main_video://主视频区域
                onRoomOwnerAvatarClick();
                break;
            case R.id.iv_gift_icon:
                sendGiftToUser(roomData.getCreateId());
                break;
        }
    }

    @Override
    protected void showEmptyMicOptions(IMicOpEntiry micOpEntiry, int action, boolean selfMic) {
        // Empty-seat options are skipped when the seat is the user's own.
        if (selfMic) return;
        super.showEmptyMicOptions(micOpEntiry, action, selfMic);
    }

    @Override
    public void sendGiftToUser(String userId) {
        // An empty id is ignored. Any other id is sent as a single target with flag 0, the same
        // path a MODE_THREE replay uses.
        if (StringUtils.isEmpty(userId))
            return;
        List<String> targetList = new ArrayList<>();
        targetList.add(userId);
        presenter.fetchGiftsAndShow(targetList, 0);
    }

    @Override
    public void onMicSeatClick(String userId, int position) {
        // Owners cannot take a seat this way. The adapter position is sent plus one, so position 0
        // is requested as 1.
        if (isRoomOwner()) return;
        Analytics.trackMicUp("1");
        ((AbstractLiveRoomPresenter) mPresenter).operateMic(1, currentUserId2, position + 1, "");
    }

    public void onMicWait(String fromUser, int wait) {
        if (mPresenter == null) return;
        // Forwards mic operation 2 with the wait value, but only when the notice concerns the
        // current user.
        if (fromUser != null && fromUser.equals(currentUserId2)) {
            ((AbstractLiveRoomPresenter) mPresenter).operateMic(2, fromUser, wait, "");
        }
    }

    public void showSystemTip(String userId, int disable) {
        // disable is a string resource id, and its text is shown as a local type 3 message to the
        // current user.
        if (currentUserId2.equals(userId) && mPresenter != null) {
            showLocalMessage(((AbstractLiveRoomPresenter) mPresenter).createMessageEntity(3, getString(disable)));
        }
    }

    public void requestJoinGroup(String groupId) {
        // Uses gift list type 2 with the flag false; confirmJoinGroup uses the same type with
        // true.
        presenter.fetchGiftList(2, groupId, false);
    }

    public void inviteToGroup(String inviter, String groupId, String imGroupId) {
        // The inviter and the current room id go along with the group id.
        presenter.enterGroup(groupId, roomData.getRoomId(), inviter);
    }

    @Override
    public void onRoomInfoLoaded(RoomResult.RoomInfo shareInfo, String miniPath, String webPath) {
        // The dialog reports back to this activity as its listener, and a share event is tracked
        // each time it opens.
        ShareDialog2 dialog = new ShareDialog2(getActivityContext());
        dialog.setData(shareInfo, miniPath, webPath);
        dialog.setListener(this);
        dialog.show();
        Analytics.trackShare();
    }

    @Override
    public void onGiftBroadcast(AnchorProto.SendGiftsBroadcast message, GiftMessage giftSendInfo) {
        super.onGiftBroadcast(message, giftSendInfo);
        // After the base handling, the member list is reloaded only for broadcasts from this room.
        if (message.getRoomId().equals(roomData.getRoomId())) {
            ((AbstractLiveRoomPresenter) mPresenter).loadMemberList(roomData.getRoomId());
        }
    }

    @Override
    public void onLocalRecharge(long queueStatus) {
        // rechargeDone is reset each time the dialog is shown. Only paying or opening the recharge
        // grades sets it; any other dismissal calls showRoomTimePicker, which drops the pending
        // action. After onPayTypeSelected the pending action survives for onPayResult.
        rechargeDone = false;
        // The dialog is reused, but its pay listener and dismiss listener are replaced on every
        // call. Callers pass 1 minus the diamond balance, so a balance of 0 gives a minimum of 1.
        if (rechargeDialog == null)
            rechargeDialog = new RechargeDialog(VideoMakeFriendActivity.this);
        rechargeDialog.setMinGoldShell(queueStatus);
        rechargeDialog.setPayListener(new PaymentPage.OnRechargeListener() {
            @Override
            public void onPayTypeSelected(int returnOrStay, Recharge recharge) {
                rechargeDone = true;
                VideoMakeFriendActivity.this.startRecharge(returnOrStay, recharge, "");
            }

            @Override
            public void onShowRechargeGrade(View view) {
                rechargeDone = true;
            }
        });
        rechargeDialog.show();
        rechargeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!rechargeDone) {
                    showRoomTimePicker();
                }
            }
        });
    }

    @Override
    protected void openRoomSheet(final String userId, final int position, final String content, final String avatar) {
        // Steps run in order. If the current user is already queued or seated, nothing happens. A
        // main-mic position asks for microphone permission and then sends operation 1. For another
        // user, a queued user gets the same path and anyone else gets operation 15. If the current
        // user is unqueued in a MODE_ONE room, the request is throttled. Otherwise the request is
        // sent directly.
        if (userId.equals(currentUserId2) && (roomData.getMicQues().contains(UserInfoModel.getCurrentUser())
                || micSeatAdapter.findSeat(userId) != null)) {
            return;
        }
        if (bottomBarView == null) {
            bottomBarView = new BottomBarView(this);
        }
        if (RoomDataEntity.isMainMicPosition(position)) {
            requestMicWithPermission(userId, position, content);
            return;
        }
        UserBaseVo info = new UserBaseVo();
        info.setUserId(userId);
        // A UserBaseVo carrying only the user id serves as the lookup key for contains.
        boolean hasInQue = roomData.getMicQues().contains(info);//检查是否在排麦列表中
        if (!userId.equals(currentUserId2)) {
            if (hasInQue) {
                requestMicWithPermission(userId, position, content);
            } else {
                ((AbstractLiveRoomPresenter) mPresenter).operateMic(15, userId, 0, "");
            }
            return;
        }
        if (!hasInQue && roomMode == MODE_ONE) {
            if (StringUtils.isEmpty(roomData.getCreateId())) {
                ToastUtil.show("暂时无法上麦");
                return;
            }
            // Example: a request at 5000 ms is accepted, one at 5800 ms is dropped, and one at
            // 6100 ms is accepted. The position and content are stored so onPayResult can replay
            // the request.
            synchronized (this) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.e("---------------------currentTimeMillis---->" + currentTimeMillis);
                if (currentTimeMillis - lastMicRequestTime > 1000) {
                    lastMicRequestTime = currentTimeMillis;
                    pendingMicPosition = position;
                    pendingContent = "";
                    ((AbstractLiveRoomPresenter) mPresenter).sendMicRequest(roomData.getRoomId(), currentUserId2, content, position, roomMode);
                }
            }
            return;
        }
        ((AbstractLiveRoomPresenter) mPresenter).sendMicRequest(roomData.getRoomId(), currentUserId2, content, position, roomMode);
    }

    private void requestMicWithPermission(final String userId, final int position, final String content) {
        // Both outcomes send mic operation 1, so the request goes ahead whether or not the
        // microphone permission is granted. bottomBarView must exist before this is called.
        BottomBarView.ChoiceCallback listener = new BottomBarView.ChoiceCallback() {
            @Override
            public void onPositive() {
                ((AbstractLiveRoomPresenter) mPresenter).operateMic(1, userId, position, content);
            }

            @Override
            public void onNegative() {
                ((AbstractLiveRoomPresenter) mPresenter).operateMic(1, userId, position, content);
            }
        };
        bottomBarView.requestPermissions(PermissionGroups.MICROPHONE, listener);
    }

    @Override
    public void onGiftLoaded(List<String> targetList, GiftListEntity specialGift, int giftCount) {
        if (specialGift == null) return;
        int giftNum;
        boolean groupBroadcast = false;
        // Code 1 sends the configured static giftCount, code 2 sends 11, and any other code sends
        // 1. The number of targets is passed as the last argument.
        if (giftCount == 1) {
            giftNum = VideoMakeFriendActivity.giftCount;
            groupBroadcast = true;
        } else if (giftCount == 2) {
            giftNum = 11;
        } else {
            giftNum = 1;
        }
        ((AbstractLiveRoomPresenter) mPresenter).sendGiftToRoom(specialGift, targetList, giftNum, 1, targetList.size());
    }

    public void onLoversAdded(List<String> wheatList, final int starCount, boolean allowWheat) {
        // Runs only when allowed and given a non-null list. Each id is marked as a lover, and one
        // analytics event is sent per call.
        if (allowWheat && wheatList != null) {
            for (int i = 0; i < wheatList.size(); i++) {
                onFriendUpdated(wheatList.get(i));
            }
            Analytics.trackAddLover("1");
        }
    }

    @Override
    public void onPayResult(PayResultEvent event) {
        // With nothing pending, the event goes to the base handler unchanged.
        if (pendingAction == 0) {
            super.onPayResult(event);
            return;
        }
        // Result 1 replays the stored action; for any other result the action is only cleared
        // before the base handler runs.
        if (event.getResult() == 1) {
            if (pendingAction == MODE_ONE) {
                if (bottomBarView == null) {
                    bottomBarView = new BottomBarView(getActivityContext());
                }
                ((AbstractLiveRoomPresenter) mPresenter).sendMicRequest(roomData.getRoomId(), currentUserId2, pendingContent, pendingMicPosition, roomMode);
            } else if (pendingAction == MODE_TWO) {
                presenter.sendGiftAndNotify(roomData.getRoomGroupId(), roomData.getRoomId(), roomData.getCreateId());
            } else if (pendingAction == MODE_THREE) {
                if (StringUtils.isEmpty(pendingUserId))
                    return;
                presenter.fetchGiftsAndShow(Collections.singletonList(pendingUserId), 0);
            }
        }
        showRoomTimePicker();
        super.onPayResult(event);
    }

    protected void showRoomTimePicker(){
        // Only clears pendingAction; it is called from onPayResult and from the recharge dialog's
        // dismiss listener.
        pendingAction = MODE_NONE;
    }

    @Override
    public void onRoomAction(RoomProto.RoomActionBroadcast actionMessage) {
        switch (actionMessage.getActType()) {
            case 64:
            case 63:
                // 64 means video opened and 63 means closed. The creator's state is stored on
                // roomData, while every other user's state is stored on their seat. Afterwards
                // every seated user id, together with the creator, is passed to the RTC engine.
                boolean open = actionMessage.getActType() == 64;
                if (actionMessage.getTargetId().equals(roomData.getCreateId())) {
                    roomData.setCreateOpenVideo(open);
                    sendAutoRoomMessage();
                } else {
                    micSeatAdapter.setVideoOpen(actionMessage.getTargetId(), open);
                }
                List activeIdList = new ArrayList<>();
                SparseArray idMap = micSeatAdapter.getMicUsers();
                for (int i = 0; i < idMap.size(); i++) {
                    activeIdList.add(idMap.valueAt(i));
                }
                RtcAudioEngine.getInstance().updateVideoUsers(activeIdList, roomData.getCreateId());
                break;
        }
        // Every action type, 63 and 64 included, also reaches the base handler.
        super.onRoomAction(actionMessage);
    }

    /**
     * Reused across invites; onDestroy does not touch it.
     */
    private InviteMicDialog inviteDialog = null;

    /**
     * 上麦邀请
     */
    @Override
    public void onRoomInvite(final RoomProto.RoomInviteNotify inviteInfo) {
        // A null invite is ignored. An open dialog is dismissed before it is set up again.
        // roomMode is passed as the user's sex. Accepting replies true and then sends mic
        // operation 1 at position 0; cancelling replies false.
        if (inviteInfo == null) {
            return;
        }
        if (inviteDialog == null) inviteDialog = new InviteMicDialog(getActivityContext());
        else inviteDialog.dismiss();
        inviteDialog.setUserSex(roomMode);
        inviteDialog.setTitle(StringUtils.nonNull(inviteInfo.getInviter().getNickName()) + "邀请你上麦");
        inviteDialog.setGiftCount(giftCount);
        inviteDialog.setCanceledOnTouchOutside(true);
        inviteDialog.setConfirm("同意 ", new InviteMicDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.replyMicInvite(roomData.getRoomId(), inviteInfo.getInviter().getUserId(), true);
                Analytics.trackMicUp("2");
                ((AbstractLiveRoomPresenter) mPresenter).operateMic(1, currentUserId2, 0, "");
            }
        });
        inviteDialog.setCancel("取消", new InviteMicDialog.CancelListener() {
            @Override
            public void onCancel() {
                presenter.replyMicInvite(roomData.getRoomId(), inviteInfo.getInviter().getUserId(), false);
            }
        });
        inviteDialog.show();
    }

    @Override
    public void onGroupModified(RoomResult.ModifyGroupBroadcast groupUpdate) {
        if (groupUpdate == null) {
            return;
        }
        // The group id is updated only for broadcasts about this room.
        if (roomData.getRoomId().equals(groupUpdate.getRoomId())) {
            roomData.setRoomGroupId(groupUpdate.getGroupId());
            registerHeadsetReceiver();
        }
    }

    @Override
    public void onJoinGroupResult(boolean success) {
        // A successful join clears any pending action and marks the user as a member of the room
        // group.
        if (success) {
            pendingAction = MODE_NONE;
            roomData.setInRoomGroup(true);
            registerHeadsetReceiver();
            ToastUtil.show("已成功进群！");
            Analytics.trackJoinGroup("1");
        } else {
            // A failed join is stored as pending MODE_TWO, which replays sendGiftAndNotify after a
            // recharge.
            pendingAction = MODE_TWO;
            onLocalRecharge(1 - AppSettings.getDiamonds());
        }
    }

    @Override
    public void onMicTimeSync(int type, long starTotalRemain) {
        // type and the remaining value are forwarded to the adapter unchanged.
        if (micSeatAdapter != null) {
            micSeatAdapter.updateStarRemain(type, starTotalRemain);
        }
    }

    public void onVideoMicResult(boolean success) {
        // bottomBarView must already exist here; only showBigEmojiPanel, openRoomSheet and
        // onPayResult create it.
        if (success && !bottomBarView.hasPermissions(getActivityContext(), PermissionGroups.CAMERA)) {
            ConfirmDialog alertDialog = new ConfirmDialog(getActivityContext());
            alertDialog.setMessage("需要手动开启相机权限！");
            alertDialog.setSureButton("去开启", new ConfirmDialog.CommonAlertDialogSureListener() {
                @Override
                public void sure() {
                    startActivity(PermissionIntents.appSettings());
                }
            });
            alertDialog.show();
        }
        // A failure stores MODE_ONE and opens the recharge dialog with 1 minus the diamond
        // balance; a success clears the pending action.
        if (!success) {
            pendingAction = MODE_ONE;
            onLocalRecharge(1 - AppSettings.getDiamonds());
        } else pendingAction = MODE_NONE;
    }

    public void showCertificationDialog(final int state, String msg) {
        // A message of "0" shows an under-review notice with no action. Any other message prompts
        // for verification, and both the constructor listener and the sure button open
        // CertificationActivity with state.
        if ("0".equals(msg)) {
            final ConfirmDialog dialog = new ConfirmDialog(VideoMakeFriendActivity.this, "实名认证审核中，请耐心等待~\n审核人员会在提交后的3个工作日内审核，并在小秘书通知审核结果。", null);
            dialog.hideCancelButton();
            dialog.show();
        } else {
            final ConfirmDialog dialog = new ConfirmDialog(getActivityContext(), "为确保相亲真实性与更好的服务质量，上麦相亲需要先进行实名认证哦~", new ConfirmDialog.CommonAlertDialogSureListener() {
                @Override
                public void sure() {//去认证
                    startActivity(new Intent(getActivityContext(), CertificationActivity.class).putExtra("state", state));
                }
            });
            dialog.setSureButton("实名认证", new ConfirmDialog.CommonAlertDialogSureListener() {
                @Override
                public void sure() {//去认证
                    startActivity(new Intent(getActivityContext(), CertificationActivity.class).putExtra("state", state));
                }
            });
            dialog.show();
        }
    }

    public void checkCameraPermission() {
        // Shows the same settings prompt as onVideoMicResult. bottomBarView must already exist.
        if (!bottomBarView.hasPermissions(getActivityContext(), PermissionGroups.CAMERA)) {
            ConfirmDialog alertDialog = new ConfirmDialog(getActivityContext());
            alertDialog.setMessage("需要手动开启相机权限！");
            alertDialog.setSureButton("去开启", new ConfirmDialog.CommonAlertDialogSureListener() {
                @Override
                public void sure() {
                    startActivity(PermissionIntents.appSettings());
                }
            });
            alertDialog.show();
        }
    }

    public void onGiftSendResult(final String toUserId, boolean groupBroadcast, final GiftListEntity giftList) {
        // On success, a message with count 11 is sent and the pending gift is cleared. Otherwise
        // toUserId is stored as pending MODE_THREE and the recharge dialog opens.
        if (groupBroadcast) {
            presenter.sendBeckoningMessage(toUserId, giftList, 11);
            pendingAction = MODE_NONE;
            pendingUserId = null;
        } else {
            pendingAction = MODE_THREE;
            pendingUserId = toUserId;
            onLocalRecharge(1 - AppSettings.getDiamonds());
        }
    }

    @Override
    public void confirmJoinGroup(String groupId) {
        // Null-guarded, unlike requestJoinGroup, and passes true where requestJoinGroup passes
        // false.
        if (presenter != null)
            presenter.fetchGiftList(2, groupId, true);
    }
}
