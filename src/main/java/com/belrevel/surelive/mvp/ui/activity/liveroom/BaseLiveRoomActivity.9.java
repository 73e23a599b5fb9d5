package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.mars.MarsConnectInfo;
import com.belrevel.surelive.R;
import com.belrevel.surelive.AppLog;
import com.belrevel.surelive.RedPacketCenterProto;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.BottomBarView;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.CommonDialog;
import com.belrevel.surelive.LoversTimeView;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.LiveRoomCallback;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.GuardUtil;
import com.belrevel.surelive.CustomPopupDialog;
import com.belrevel.surelive.LiveRoomInputDialog;
import com.belrevel.surelive.ConversationDialog;
import com.belrevel.surelive.PasswordDialog;
import com.belrevel.surelive.InviteCallback;
import com.belrevel.surelive.MicSeatCallback;
import com.belrevel.surelive.ListCallback;
import com.belrevel.surelive.MicQueueDialog;
import com.belrevel.surelive.MicSeatView;
import com.belrevel.surelive.ChatPanel;
import com.belrevel.surelive.MemberListAdapter;
import com.belrevel.surelive.InputPasswordDialog;
import com.belrevel.surelive.GiftPanel;
import com.belrevel.surelive.LiveRoomController;
import com.belrevel.surelive.OnlineUserPanel;
import com.belrevel.surelive.RoomConfigKeys;
import com.belrevel.surelive.GuardPanel;
import com.belrevel.surelive.MusicPlayerController;
import com.belrevel.surelive.AudioController;
import com.belrevel.surelive.RoomEventCallback;
import com.belrevel.surelive.PermissionUtil;
import com.belrevel.surelive.LiveRoomTimerHelper;
import com.belrevel.surelive.ConfirmDialog;
import com.belrevel.surelive.LoverRoomDialog;
import com.belrevel.surelive.ChatHelper;
import com.belrevel.surelive.mvp.model.entity.LoversRoomTimeEntity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.SendUserEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.enums.CardEnum;
import com.belrevel.surelive.mvp.model.enums.RoomActionEnum;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.adapter.PublicScreenMessageAdapter;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseLiveRoomActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, RoomGuardDialogFragment.GuardDialogListener,
        LiveRoomCallback, RoomStateListener, LiveRoomInputDialog.MicCallbackListener,
        InviteCallback.InviteCallbackListener, MicSeatCallback.MicSeatCallbackListener,
        ListCallback.ListCallbackListener, MicQueueDialog.MicQueueListener,
        MemberListAdapter.MemberListCallback, LiveRoomController.LiveRoomControllerListener,
        OnlineUserPanel.OnlineUserCallbackListener, GuardPanel.RoomOwnerListener,
        MusicPlayerController.RoomEventListener, RoomEventCallback {

    protected boolean micMuted;
    protected String broadcastParam;
    private boolean hornMuted;
    private HeadsetPlugReceiver headsetReceiver;
    private boolean isConnected;
    private ConversationDialog conversationDialog;
    protected GiftPanel giftPanel;
    protected ChatHelper bottomPanel;
    private MicSeatView micView;
    protected CustomPopupDialog actionSheet;
    private LiveRoomTimerHelper bidHelper;
    protected ImageView
            backIcon, bottomBarMemberImage, animToggleIcon, contributionIcon,
            bigEmojiIcon, giftButton, backIcon2;
    protected FrameLayout bottomContainer;
    private LoversTimeView<LoversRoomTimeEntity> loversRoomTimeLoader;
    private LoverRoomDialog loverRoomDialog;
    private ConfirmDialog networkErrorDialog;
    private TextView onlineCountView;
    private TextView noticeText;
    protected TextView subtitleView;
    protected TextView nameView;
    protected TextView contributionView;
    protected TextView followButton;
    private PublicScreenMessageAdapter publicScreenAdapter;
    protected TextView hintView;
    private String currentUserId;
    private ChatPanel backgroundDialog;
    protected MemberListAdapter micAdapter;
    protected BottomBarView bottomBarView;
    private ListCallback chatListener;
    protected String currentUserId2;
    protected int roomMode;
    protected String roomName;
    protected String roomCover;
    protected RoomDataEntity roomData;
    private ConversationDialog animalDialog = null;
    protected LiveRoomController bottomPanel2;

    @Override
    public void onBusEvent(EventMessage event) {
        if (RoomConfigKeys.CONTROLLER_REFRESH.key.equals(event.getKey())) {
            if (bottomPanel2 != null) {
                bottomPanel2.refresh();
            }

        } else if (RoomConfigKeys.CONTROLLER_RESET.key.equals(event.getKey())) {
            if (bottomPanel2 != null) {
                bottomPanel2.reset();
            }

        } else if (RoomConfigKeys.MIC_LIST_REFRESH.key.equals(event.getKey())) {
            if (micController() != null) {
                micController().refresh();
            }

        } else if (RoomConfigKeys.ROOM_INFO_REFRESH.key.equals(event.getKey())) {

            // Returning here leaves the whole handler. This is safe only because nothing runs
            // after the if/else chain.
            if (roomData == null) return;
            if (presenter != null) {
                ((AbstractLiveRoomPresenter) presenter).refreshRoomInfo(roomData.getRoomId());
            }

        } else if (RoomConfigKeys.ROOM_DATA_REFRESH.key.equals(event.getKey())) {
            if (presenter != null) {
                ((AbstractLiveRoomPresenter) presenter).refreshRoomData();
            }
        } else if (RoomConfigKeys.PERMISSION_RESET.key.equals(event.getKey())) {

            PermissionUtil.reset();
        } else if (RoomConfigKeys.LIVING_STATE_REFRESH.key.equals(event.getKey())) {

            refreshLivingState();
        } else if (RoomConfigKeys.USER_INFO_REFRESH.key.equals(event.getKey())) {

            if (presenter != null) {
                ((AbstractLiveRoomPresenter) presenter).refreshUserInfo();
            }
        } else {
            // Keys not matched above fall through to this switch. A null key throws
            // NullPointerException here, and unknown keys are ignored.
            switch (event.getKey()) {
                case "NETWORK_UNAVAILABLE":
                    // The dialog is built once and reused. The isShowing check keeps repeated
                    // events from showing it again while it is already open.
                    if (networkErrorDialog == null) {
                        networkErrorDialog = new ConfirmDialog(getContext());
                        networkErrorDialog.setSingleButton();
                        networkErrorDialog.setContent("当前没有网络连接，请检查网络设置");
                        networkErrorDialog.setTitle("网络连接失败");
                        networkErrorDialog.setSureText("我知道了");
                    }
                    if (!networkErrorDialog.isShowing()) {
                        networkErrorDialog.show();
                    }
                    break;
                case "MARS_CONNECT_STATUS":

                    if (event.getData() instanceof MarsConnectInfo) {

                        MarsConnectInfo info = (MarsConnectInfo) event.getData();
                        // Returning here leaves the whole handler, not just this case.
                        if (info == null)
                            return;
                        int longlinkstatus = info.getLonglinkstatus();

                        // Any status other than 4 is shown as connecting. The current play-enabled
                        // flag is saved in isConnected before playback is turned off, so that
                        // status 4 can restore it.
                        if (4 != longlinkstatus) {

                            onlineCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.color_ff0000_circle, 0, 0, 0);
                            onlineCountView.setText("正在连接...");
                            isConnected = AudioController.isPlayEnabled();
                            AudioController.setPlayEnabled(false);
                        } else {
                            // The saved flag is restored before the online count is shown.
                            // roomData must be non-null at this point.
                            AudioController.setPlayEnabled(isConnected);
                            onlineCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.color_83ff00_circle, 0, 0, 0);
                            onlineCountView.setText(StringUtils.format("在线 %d", roomData.getOnlineNum()));
                        }
                    }

                    break;
                case "UPDATE_CUTE_NUMBER":
                    ((AbstractLiveRoomPresenter) presenter).updateCuteNumber();
                    break;
                // Both level events send a type 8 message. levelType 1 carries the charm level and
                // 2 the contribution level. The event data must be an Integer, or the cast throws.
                case "UPDATE_CHARM_LEVEL":// 魅力等级
                    SendMessageEntity sendMessageEntity = new SendMessageEntity(8);
                    sendMessageEntity.setLevelType(1);
                    SendUserEntity sendUserEntity = new SendUserEntity();
                    sendUserEntity.setNickName(roomName);
                    sendUserEntity.setUserId(currentUserId2);
                    sendUserEntity.setHeadUrl(GuardUtil.getHeadUrl());
                    sendUserEntity.setSex(roomMode);
                    sendUserEntity.setCharmLv((Integer) event.getData());
                    sendMessageEntity.setSender(sendUserEntity);
                    ((AbstractLiveRoomPresenter) presenter).sendMessage(sendMessageEntity);
                    break;
                case "UPDATE_CONTRIBUTE_LEVEL":// 贡献等级
                    SendMessageEntity sendMessageEntity2 = new SendMessageEntity(8);
                    sendMessageEntity2.setLevelType(2);
                    SendUserEntity sendUserEntity2 = new SendUserEntity();
                    sendUserEntity2.setNickName(roomName);
                    sendUserEntity2.setUserId(currentUserId2);
                    sendUserEntity2.setHeadUrl(GuardUtil.getHeadUrl());
                    sendUserEntity2.setSex(roomMode);
                    sendUserEntity2.setContributeLv((Integer) event.getData());
                    sendMessageEntity2.setSender(sendUserEntity2);
                    ((AbstractLiveRoomPresenter) presenter).sendMessage(sendMessageEntity2);
                    break;
                case "SHARE_SUC_EVENT":
                    ((AbstractLiveRoomPresenter) presenter).sendShareMessage(StringUtils.emptyIfNull(GuardUtil.getNickName()));
                    break;
                case "UPDATE_GENDER":
                    // Casting to int unboxes the data, so a null payload throws
                    // NullPointerException.
                    roomMode = (int) event.getData();
                    refreshGenderView();
                    break;
                case "LOGON_SUCCESS":
                    ((AbstractLiveRoomPresenter) presenter).onLogonSuccess();
                    break;
                case "BREAK_INVITE":
                    int breakType = (int) event.getData();
                    AppLog.e("--------------------breakInvite-->" + breakType);
                    // In room type 2, the dialog ends by exiting the room. breakType 3 picks the
                    // no-response text, and any other value picks the refused text.
                    if (roomData.getRoomType() == 2) {
                        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
                        if (breakType == 3) {
                            builder.setContent("您邀请的TA没有回应，房间失效了哦~");
                        } else {
                            builder.setContent("您邀请的TA已拒绝，房间失效了哦~");
                        }
                        builder.setPositiveButton("好的", new CommonDialog.CommonDialogPositiveListener() {
                            @Override
                            public void onPositiveListener(View view) {
                                ((AbstractLiveRoomPresenter) presenter).exitRoom();
                            }
                        });
                        // The key listener consumes the back key, so the dialog cannot be closed
                        // that way and the user has to tap the positive button.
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
                        // In other room types a tip is posted to the public screen and
                        // currentUserId is cleared.
                        addPublicMessage(((AbstractLiveRoomPresenter) presenter).createTipMessage(3, "您邀请的TA没有进房哦~"));
                        currentUserId = "";
                    }
                    break;
                case "UPDATA_MESSAGE_COUNT":
                    String n = (String) event.getData();
                    nameView.setText(n);
                    break;
                case "CONVERT_SUCCESS":
                    // Both dialogs are closed before the presenter handles the conversion. Either
                    // one may be null if it was never opened.
                    if (conversationDialog != null) {
                        conversationDialog.close();
                    }
                    if (animalDialog != null) {
                        animalDialog.close();
                    }
                    String roomId = (String) event.getData();
                    ((AbstractLiveRoomPresenter) presenter).onConvertSuccess(roomId);

                    break;
            }
        }
    }

    @Override
    public void onRoomCallback(RedPacketCenterProto.PlayerCallbackData result, final String userId, final String nickName, final int micPosition, final int roleLevel) {
        final long data = result.getData();
        // Users with a manager job get the permission-driven menu. Everyone else gets the fixed
        // action list.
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
    public final void onUserMenuRequest(final String userId, final String nickName,
                                        final int micPosition, final int roleFlag) {
        // The power request is made only when one of the two permission checks passes and the
        // target is not the current user. Tapping yourself, or lacking permission, always opens
        // the profile instead.
        if (PermissionUtil.hasPermission(13, roomData.getJobId(), roleFlag) ||
                PermissionUtil.hasPermission(14, roomData.getJobId(), roleFlag)) {
            //有操作能力
            if (canOperateMic() && (!userId.equals(UserSession.getUserId()))) {
                ((AbstractLiveRoomPresenter) presenter).requestUserPower(roomData.getRoomId(),
                        userId, nickName, micPosition, roleFlag);
            } else if (isManagerJob() && (!userId.equals(UserSession.getUserId()))) {
                ((AbstractLiveRoomPresenter) presenter).requestUserPower(roomData.getRoomId(),
                        userId, nickName, micPosition, roleFlag);
            } else {
                onUserInfoClick(userId, true);
            }
        } else {
            onUserInfoClick(userId, true);
        }
    }

    /**
     * 显示成员操作
     */
    private void showMemberActions(final String userId, final String nickName, final int micPosition,
                                   final long data) {
        // The menu is a fixed array whose slots are patched in place below. The click handler
        // reads the same array, so a slot and its action always match.
        int micIndex;
        final RoomActionEnum[] actionList;
        boolean isAdmin = isRoomAdmin();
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
        micIndex = micController().positionOf(userId);
        int targetIndex = -1;
        if (micIndex == -1) {
            // The admin list has one extra leading entry, so HUG_MIC_DOWN sits at index 4 for
            // admins and at index 3 otherwise. If either array is reordered, these indexes must
            // change with it.
            if (isAdmin) {
                actionList[4] = RoomActionEnum.HUG_MIC_UP;
            } else {
                actionList[3] = RoomActionEnum.HUG_MIC_UP;
            }
            // For a user who is not on the mic, targetIndex becomes the 1-based number of the
            // first seat that is unlocked and has no user. For example, if seat 0 is locked and
            // seat 1 is empty, targetIndex is 2. It stays -1 when every seat is locked or taken.
            int count = micController().getCount();
            for (int i = 0; i < count; i++) {
                if (!micController().getMicSeat(i).isLock() && StringUtils.isEmpty(micController().getMicSeat(i).getBase().getUserId())) {
                    targetIndex = i + 1;
                    break;
                }
            }
        } else {
            // A user already on the mic gets their own seat as a 1-based number. For example,
            // micIndex 0 gives 1.
            targetIndex = micIndex + 1;
        }
        final int position = targetIndex;
        // A non-zero data value swaps the FORBID slot (index 5 for admins, 4 otherwise) for
        // UNFORBID, so the menu offers only the action that fits the user's current state.
        if (data != 0) {
            if (isAdmin) {
                actionList[5] = RoomActionEnum.UNFORBID;
            } else {
                actionList[4] = RoomActionEnum.UNFORBID;
            }
        }

        actionSheet = new CustomPopupDialog(this);
        actionSheet.setActions(actionList);
        actionSheet.setOnFunctionItemClickListener(new CustomPopupDialog.OnFunctionItemClickListener() {
            @Override
            public void onFunctionItemClick(View v, int which) {
                switch (actionList[which]) {
                    case VIEW_INFO:
                        onUserInfoClick(userId, true);
                        break;
                    case SEND_GIFTS:
                        showGiftPanel(userId, true);
                        break;
                    case HUG_MIC_UP:
                    case HUG_MIC_DOWN:
                        // Inviting or operating is chosen by micIndex, not by which of the two
                        // enum values was tapped. A user who is off the mic is always invited, and
                        // a user who is on it always goes through operateMic.
                        if (micIndex == -1) {
                            Analytics.onEvent("3");
                            inviteUpMic(userId, 0, "true", StringUtils.emptyIfNull(nickName));
                        } else {
                            ((AbstractLiveRoomPresenter) presenter).operateMic(2, userId, position, "true", StringUtils.emptyIfNull(nickName));
                        }
                        // A position of -1 here means no free seat was found, so the user is told
                        // they are in the queue.
                        if (position == -1) {
                            ToastUtil.show("您已进入排队列表");
                        }
                        break;
                    case KICK_MEMBER:
                        // The seat number is sent only when the user is on the mic; otherwise 0 is
                        // sent.
                        int r = micIndex != -1 ? position : 0;
                        showKickMemberDialog(userId, nickName, micPosition, r);
                        break;
                    case CLEAR_ALL_HEART_VALUE:
                        confirmClearAllHeartValue();
                        break;
                    case FORBID:
                    case UNFORBID:

                        ((AbstractLiveRoomPresenter) presenter).operateUser(data == 0 ? 13 : 14, userId, data == 0 ? 30 : 0, "");
                        ToastUtil.show("您已将" + StringUtils.emptyIfNull(nickName) + (data == 0 ? "禁言30分钟" : "解除禁言"));
                        break;
                }
            }
        });
        actionSheet.showMenu();
    }

    /**
     * This uses the same seat rules as showMemberActions. The menu entries, however, come from
     * getPowerManagerOption, which is given the seat index, forbid data, job and admin flag.
     */
    private void showPowerManagerMenu(final String userId, final String nickName, final int micPosition,
                                      final long data, int roleFlag) {
        int micIndex = micController().positionOf(userId);
        int targetIndex = -1;
        if (micIndex == -1) {
            int count = micController().getCount();
            for (int i = 0; i < count; i++) {
                if (!micController().getMicSeat(i).isLock() && StringUtils.isEmpty(micController().getMicSeat(i).getBase().getUserId())) {
                    targetIndex = i + 1;
                    break;
                }
            }
        } else {
            targetIndex = micIndex + 1;
        }

        final List<RoomActionEnum> actionList = RoomActionEnum.getPowerManagerOption(micIndex,
                roomData.getRoomId(), userId, data,
                roomData.getJobId(), roleFlag, isRoomAdmin());
        actionSheet = new CustomPopupDialog(this);
        actionSheet.setActionList(actionList);
        final int position = targetIndex;
        // The click index points into the same list given to the dialog, so the list must not
        // change after it is shown.
        actionSheet.setOnFunctionItemClickListener((v, which) -> onPowerManagerItemClick(actionList, userId, nickName,
                micIndex, position, data, micPosition, v, which));
        actionSheet.showMenu();
    }

    private void onPowerManagerItemClick(List actionList, String userId, String nickName, int micIndex, int position,
                                         long data, int micPosition, View v, int which) {
        // Only the actions handled here take effect. Any other entry returned by
        // getPowerManagerOption is ignored by default.
        switch ((RoomActionEnum) actionList.get(which)) {
            case VIEW_INFO: //查看资料
                onUserInfoClick(userId, true);

                break;
            case SETTING_MANAGER: // 设置管理员
                ((AbstractLiveRoomPresenter) presenter).setManager(roomData.getRoomId(), userId, nickName, 3, -1);
                break;
            case ROOM_CARD_MANAGER: //房卡管理
                ((AbstractLiveRoomPresenter) presenter).manageRoomCard(userId, nickName);
                break;
            case CANCEL_SET_MANAGER: //解除管理员
                ((AbstractLiveRoomPresenter) presenter).setManager(roomData.getRoomId(), userId, nickName, -1, -1);
                break;
            case SEND_GIFTS:
                showGiftPanel(userId, true);
                break;
            case HUG_MIC_DOWN:
            case HUG_MIC_UP:
                if (micIndex == -1) {
                    Analytics.onEvent("3");
                    inviteUpMic(userId, 0, "true", StringUtils.emptyIfNull(nickName));
                } else {
                    ((AbstractLiveRoomPresenter) presenter).operateMic(2, userId, position, "true", StringUtils.emptyIfNull(nickName));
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
                ((AbstractLiveRoomPresenter) presenter).operateUser(data == 0 ? 13 : 14, userId, data == 0 ? 30 : 0, "");
                ToastUtil.show("您已将" + StringUtils.emptyIfNull(nickName) + (data == 0 ? "禁言30分钟" : "解除禁言"));
                break;
            case HUG_MAIN_MIC_UP:
                //抱上主麦
                Analytics.onEvent("3");
                ((AbstractLiveRoomPresenter) presenter).operateMic(30, userId,
                        -2, "true", StringUtils.emptyIfNull(nickName));
                break;
            case HUG_MAIN_MIC_DOWN:
                //抱下主麦
                ((AbstractLiveRoomPresenter) presenter).operateMic(31, userId,
                        -2, "true", StringUtils.emptyIfNull(nickName));
                break;
            default:
                break;
        }
    }

    @Override
    public void showCardMenu(final String userId, final int cardType, final String userName) {

        final CustomPopupDialog mCustomPopupDialog = new CustomPopupDialog(getContext());
        // Labels are built in CardEnum.values() order. The click handler maps a position back
        // through the same cards array, so the two stay aligned.
        final CardEnum[] cards = CardEnum.values();
        List<String> title = new ArrayList<>();
        for (CardEnum cardEnum : cards) {
            // The user's current card type is labelled as a revoke, and every other type as a
            // grant.
            if (cardType == cardEnum.getType()) {
                title.add("撤销" + cardEnum.getCardName());
            } else {
                title.add("发放" + cardEnum.getCardName());
            }
        }
        mCustomPopupDialog.setItems(title);

        mCustomPopupDialog.setOnFunctionItemClickListener(new CustomPopupDialog.OnFunctionItemClickListener() {
            @Override
            public void onFunctionItemClick(View v, int position) {
                int type = cards[position].getType();
                // A revoke sends operation 67 and a grant sends 66, each carrying the card type.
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
                    confirmDialog.setCancelOutside(true);
                    confirmDialog.setContent(dialogContent);
                    confirmDialog.setCancelButton("我再想想",
                            (ConfirmDialog.CancelListener) null);
                    confirmDialog.setSureButton(positiveStr, new ConfirmDialog.CommonAlertDialogSureListener() {
                        @Override
                        public void sure() {
                            if (isRecover) {

                                ((AbstractLiveRoomPresenter) presenter).operateUser(67, userId, cardEnum.getType(), "");
                            } else {

                                ((AbstractLiveRoomPresenter) presenter).operateUser(66, userId, cardEnum.getType(), "");
                            }
                        }
                    });
                    confirmDialog.show();
                }
            }
        });
        mCustomPopupDialog.showMenu();
    }

    @Override
    public void onOnlineChanged(int onlineNum) {
        // Only the mic seats are refreshed. The online count text is not updated here.
        if (micView != null)
            micView.refresh();
    }

    /**
     * 设置密码弹窗
     */
    public void showPasswordDialog() {
        // If a password is already required, confirming clears it by sending an empty password.
        // Otherwise the entered password is sent.
        if (roomData.isNeedPassword()) {
            //开启密码
            PasswordDialog.PasswordDialogBuilder passwordDialogBuilder = new PasswordDialog.PasswordDialogBuilder(this);
            passwordDialogBuilder.build().setListener(new PasswordDialog.PasswordDialogListener() {
                @Override
                public void onConfirm() {
                    ((AbstractLiveRoomPresenter) presenter).updateRoomSetting("password", "");
                }
            });
        } else {
            InputPasswordDialog.InputPasswordDialogBuilder passwordDialogBuilder = new InputPasswordDialog.InputPasswordDialogBuilder(this);
            passwordDialogBuilder.build().setListener(new InputPasswordDialog.InputPasswordDialogListener() {
                @Override
                public void onConfirm(String password) {
                    ((AbstractLiveRoomPresenter) presenter).updateRoomSetting("password", password);
                }
            });
        }
    }

    class HeadsetPlugReceiver extends BroadcastReceiver {

        private HeadsetPlugReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {


                // The state extra of the headset plug broadcast is 1 when plugged and 0 when
                // unplugged. A missing extra defaults to 0 and counts as unplugged, and other
                // values are ignored.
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

}
