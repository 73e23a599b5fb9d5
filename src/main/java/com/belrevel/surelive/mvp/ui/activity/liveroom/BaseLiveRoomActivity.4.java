package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.AppLog;
import com.belrevel.surelive.AudioController;
import com.belrevel.surelive.BottomBarView;
import com.belrevel.surelive.CardTypeUtil;
import com.belrevel.surelive.ChatLimitMessages;
import com.belrevel.surelive.CpInviteDialog;
import com.belrevel.surelive.GiftSendInfo;
import com.belrevel.surelive.GuardPanel;
import com.belrevel.surelive.GuardianProtos;
import com.belrevel.surelive.ImageUrlUtils;
import com.belrevel.surelive.InviteCallback;
import com.belrevel.surelive.ListCallback;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.LiveRoomCallback;
import com.belrevel.surelive.LiveRoomController;
import com.belrevel.surelive.LiveRoomHelper;
import com.belrevel.surelive.LiveRoomInputDialog;
import com.belrevel.surelive.LiveRoomTimerHelper;
import com.belrevel.surelive.LoverRoomDialog;
import com.belrevel.surelive.LoversPanel;
import com.belrevel.surelive.LoversTimeView;
import com.belrevel.surelive.MemberListAdapter;
import com.belrevel.surelive.MicHelper;
import com.belrevel.surelive.MicQueueDialog;
import com.belrevel.surelive.MicSeatCallback;
import com.belrevel.surelive.MusicPlayerController;
import com.belrevel.surelive.OnlineUserHelper;
import com.belrevel.surelive.PayHelper;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomEventCallback;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserRepository;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.LoversRoomTimeEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.adapter.PublicScreenMessageAdapter;
import com.belrevel.surelive.mvp.ui.view.LiveRedPacketView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public abstract class BaseLiveRoomActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, RoomGuardDialogFragment.GuardDialogListener, LiveRoomCallback, RoomStateListener,
        LiveRoomInputDialog.MicCallbackListener, InviteCallback.InviteCallbackListener, MicSeatCallback.MicSeatCallbackListener,
        ListCallback.ListCallbackListener, MicQueueDialog.MicQueueListener, MemberListAdapter.MemberListCallback,
        LiveRoomController.LiveRoomControllerListener, OnlineUserHelper.OnlineUserCallbackListener, GuardPanel.RoomOwnerListener,
        MusicPlayerController.RoomEventListener, RoomEventCallback {

    @BindView(R.id.iv_background)
    ImageView ivBackground;


    /*******************************************情侣房********************************/


    private LoversTimeView<LoversRoomTimeEntity> loversRoomTimeLoader;

    private LoversPanel loversRoomDialog;

    /**
     * The panel and its callbacks are created once and reused. Every show reloads the user list
     * from the start (true).
     */
    private void showLoversRoomDialog() {
        if (loversRoomDialog == null) {
            loversRoomDialog = new LoversPanel(getContext());
            loversRoomDialog.setCallback(new LoversPanel.Callback() {

                @Override
                public void onInvite(long countdownSeconds, String userId) {
                    // Seconds are turned into whole minutes by integer division: 1800 gives 30,
                    // 5400 gives 90 and 60 gives 1. Operation 27 sends this minute count for the
                    // invited user.
                    long count = countdownSeconds / 60;
                    ((AbstractLiveRoomPresenter) presenter).sendCpRoomOperation(27, userId, (int) count, "");
                    Analytics.reportCpRoom("1", "");
                }

                @Override
                public void onSelectTime() {
                    showRoomTimePicker();
                }

                @Override
                public void onRefresh() {
                    ((AbstractLiveRoomPresenter) presenter).loadLoversRoomUsers(roomData.getRoomId(), true);

                }

                @Override
                public void onLoadMore() {
                    ((AbstractLiveRoomPresenter) presenter).loadLoversRoomUsers(roomData.getRoomId(), false);
                }

                @Override
                public void onRetry() {
                    ((AbstractLiveRoomPresenter) presenter).loadLoversRoomUsers(roomData.getRoomId(), true);
                }
            });
        }
        loversRoomDialog.showPanel();
        ((AbstractLiveRoomPresenter) presenter).loadLoversRoomUsers(roomData.getRoomId(), true);
    }

    /**
     * The picker and its option list are built only on first use.
     */
    private void showRoomTimePicker() {
        if (loversRoomTimeLoader == null) {
            loversRoomTimeLoader = new LoversTimeView<>(getContext());
            loversRoomTimeLoader.setTitleColor(getResources().getColor(R.color.white));
            loversRoomTimeLoader.setButtonColor(getResources().getColor(R.color.color_black_333333));
            loversRoomTimeLoader.setTitleSize((float) AutoSizeUtils.sp2px(getContext(), 16));
            loversRoomTimeLoader.setTitle(getResources().getString(R.string.txt_select_room_time));
            loversRoomTimeLoader.setContentColor(getResources().getColor(R.color.color_black_333333));
            loversRoomTimeLoader.setContentSize(14.0F);
            loversRoomTimeLoader.setCancelText(getResources().getString(R.string.pickerview_cancel));
            loversRoomTimeLoader.setTitleBackgroundColor(getResources().getColor(R.color.color_FE668C));
            loversRoomTimeLoader.setButtonSize(14.0F);
            loversRoomTimeLoader.setConfirmText(getResources().getString(R.string.pickerview_submit));

            // 可选时长：1/10/20/30 分钟，以及 1 到 12 小时（每半小时一档）
            DecimalFormat df = new DecimalFormat("#.#");
            final List<LoversRoomTimeEntity> times = new ArrayList<>();
            times.add(new LoversRoomTimeEntity("1分钟", 60));
            times.add(new LoversRoomTimeEntity("10分钟", 600));
            times.add(new LoversRoomTimeEntity("20分钟", 1200));
            times.add(new LoversRoomTimeEntity("30分钟", 1800));
            // Adds 23 hour options, 1 to 12 in half-hour steps. Steps of 0.5 are exact in binary,
            // so 12 is reached without drift. With the four minute entries the list holds 27
            // items. For example, 1.5 is labelled "1.5小时" and stored as 5400 seconds, while 2.0 is
            // labelled "2小时" because "#.#" drops a trailing zero.
            for (double i = 1; i <= 12; i = i + 0.5) {
                times.add(new LoversRoomTimeEntity(df.format(i) + "小时", (long) (i * 3600)));
            }
            loversRoomTimeLoader.setItems(times);
            // messageRefreshCount is the index into this list. It starts at 2, which is "20分钟"
            // (1200 s), and keeps the last choice, but the picker is built only once.
            loversRoomTimeLoader.setSelectedIndex(messageRefreshCount);


            loversRoomTimeLoader.setOnOptionsSelectListener(new LoversTimeView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int option3) {
                    messageRefreshCount = option1;
                    if (loversRoomDialog != null) {
                        loversRoomDialog.setSelectedTime(times.get(messageRefreshCount));
                    }
                }
            });
        }
        loversRoomTimeLoader.show();
    }

    @Override
    public void hideLoversRoomDialog() {
        if (loversRoomDialog != null && loversRoomDialog.isPanelShowing()) {
            loversRoomDialog.dismissPanel();
        }
    }

    private int messageRefreshCount = 2;

    /**************************************
     * CP房
     **********************************************************/
    private String cpRoomId = "";
    private CpInviteDialog cpInviteDialog;

    @Override
    public void onCpRoomStatusChanged(RoomResult.CpRoomNotify chatMessage) {
        boolean isOwnRoom = isRoomOwner();
        boolean isAdmin = isManagerJob();
        UserInfoProto.UserBase user1 = chatMessage.getUser1();
        UserInfoProto.UserBase user2 = chatMessage.getUser2();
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
        // Only the two paired users, the room owner or a manager go on. Everyone else ignores the
        // notify.
        if (!isUser1Me && !isUser2Me && !isOwnRoom && !isAdmin) {
            return;
        }
        int status = chatMessage.getStatus();
        // Status 0 is a pending invite. The room owner never gets the invite dialog.
        if (0 == status) {
            if (isOwnRoom)
                return;

            UserInfoProto.UserBase inviter = chatMessage.getInviter();
            if (inviter == null)
                return;

            String inviterId = inviter.getUserId();
            if (StringUtils.isEmpty(inviterId))
                return;

            // An inviter who is not one of the pair, such as a manager inviting two others, gets
            // no dialog.
            if (inviterId.equals(UserSession.getUserId()) && !isUser1Me && !isUser2Me)
                return;

            String inviterNickName = inviter.getNickName();
            if (StringUtils.isEmpty(inviterNickName))
                return;

            // The avatar shows user2 when the current user is user1. In every other case it shows
            // user1.
            String inviterAvatar = ImageUrlUtils.getBaseAvatar(isUser1Me ? chatMessage.getUser2() :
                    chatMessage.getUser1());
            // The notify duration is multiplied by 60 to get seconds before the dialog shows it,
            // so 30 becomes 1800.
            long duration = (long) (chatMessage.getDuration() * 60);
            if (0 == duration) // 邀请进入时长为0则不显示邀请弹窗
                return;

            showCpInviteDialog(duration, StringUtils.nullToEmpty(inviterNickName), inviterAvatar);
            return;
        } else if (1 == status) {
            // The open invite dialog is closed before the result message is added, so a dialog
            // cannot stay open after a result.
            cancelCpInvite(status);
            showCpMessage(user1, user2, "进入情侣房成功");
            if (isUser1Me || isUser2Me) {
                cpRoomId = chatMessage.getCpRoomId();
                ((AbstractLiveRoomPresenter) presenter).switchToCpRoom();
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

    private void showCpMessage(UserInfoProto.UserBase user1, UserInfoProto.UserBase user2, String chatMessage) {
        // Without the public screen adapter the message is dropped.
        if (publicScreenAdapter == null) return;
        String message = StringUtils.nullToEmpty(user1.getNickName())
                + "和" + StringUtils.nullToEmpty(user2.getNickName()) + chatMessage;
        addScreenMessage(((AbstractLiveRoomPresenter) presenter).createSystemMessage(2, message));
    }

    @Override
    public void onGuardBought(GuardianProtos.GuardNotify message) {
        if (roomData == null) {
            return;
        }
        // Only guard purchases aimed at this room's creator are handled.
        if (!message.getTargetId().equals(roomData.getCreateId())) {
            return;
        }
        // When the current user is the buyer, the left panel is refreshed and a success toast is
        // shown.
        if (TextUtils.equals(message.getBase().getUserId(), UserSession.getUserId())) {
            if (leftFragment != null && leftFragment.isVisible()) {
                // Hall rooms pass the room owner id here, and other rooms pass the creator id.
                leftFragment.updateRoomInfo(belongViewId, roomData.getRoomId(), MicHelper.isHallRoom(roomData.getRoomId()) ? roomData.getRoomOwnerId() : roomData.getCreateId(),
                        getMicSeatManager().findSeat(currentUserId2) != null, roomData.getJobId(), roomData.getRoomMode(), roomData.isNeedPassword());
            }
            ToastUtil.show(getString(R.string.txt_guard_buy_success));
        }
        // When no creator id is cached, the owner nickname is fetched by the target id and the
        // message appears after the request returns.
        if (TextUtils.isEmpty(roomData.getCreateId())) {
            UserRepository.getUserInfo(message.getTargetId(), 0).subscribe(new ApiObserver<UserInfoProto.UserInfo>() {
                @Override
                public void onSuccess(UserInfoProto.UserInfo userInfo) {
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

    private void showGuardMessage(GuardianProtos.GuardNotify message, String ownerNickname) {
        if (roomData == null) {
            return;
        }
        String defaultNickname = StringUtils.nullToEmpty(message.getBase().getNickName());
        String result;
        // A new guard reports its count (getNum), and a renewal reports its days.
        if (message.getIsNew()) {
            result = getResources().getString(R.string.txt_guard_message_one, defaultNickname, ownerNickname, message.getNum());
        } else {
            result = getResources().getString(R.string.txt_guard_message_two, defaultNickname, ownerNickname, message.getDays());
        }
        if (TextUtils.isEmpty(result)) return;
        addScreenMessage(((AbstractLiveRoomPresenter) presenter).createSystemMessage(3, result));
        // A guard of 365 days or more also plays the type 5 gift effect, with the same text.
        if (message.getTargetId().equals(message.getTargetId()) && message.getDays() >= 365) {
            GiftSendInfo sendInfo = new GiftSendInfo(5);
            sendInfo.setMessage(result);
            showGiftEffect(sendInfo);
        }
    }

    private void showCpInviteDialog(long durationSeconds, String userNickname, String userHeadUrl) {
        // Each invite builds a new dialog and replaces the reference, so stopCpInviteDialog and
        // cancelCpInvite only reach the latest one.
        cpInviteDialog = new CpInviteDialog(getContext());
        cpInviteDialog.setDuration(durationSeconds);
        cpInviteDialog.setNickName(userNickname);
        cpInviteDialog.setAvatar(userHeadUrl);
        cpInviteDialog.setOnResultListener(new CpInviteDialog.OnResultListener() {
            @Override
            public void onResult(boolean agree) {
                // Operation 28 accepts and 29 declines. Both send the current user's id and a
                // minute count of 0.
                int operateCode = agree ? 28 : 29;
                ((AbstractLiveRoomPresenter) presenter).sendCpRoomOperation(operateCode, UserSession.getUserId(), 0, "");
            }
        });
        cpInviteDialog.show();
    }

    @Override
    public void stopCpInviteDialog() {
        if (cpInviteDialog != null && cpInviteDialog.isShowing()) {
            cpInviteDialog.stop();
        }
    }

    private void cancelCpInvite(int status) {
        if (cpInviteDialog == null) {
            return;
        }
        if (cpInviteDialog.isShowing()) {
            cpInviteDialog.cancel();
        }
        // Only failure statuses toast. isTimeout is read after cancel, and it picks between the
        // no-response text and the general failure text.
        if (2 == status || 5 == status) {
            if (cpInviteDialog.isTimeout()) {
                ToastUtil.show("对方未响应，进入情侣房失败");
            } else {
                ToastUtil.show("进入情侣房失败");
            }
        }
    }

    /**
     * Entries with no base, and the room creator, are filtered out. A total of 1 replaces the
     * list, and any other value appends to it.
     */
    @Override
    public void onLoversRoomUsers(int total, List<RoomResult.CpRoomUser> userBaseVoList) {
        if (loversRoomDialog != null) {
            List<RoomResult.CpRoomUser> newList = new ArrayList<>();
            int size = userBaseVoList.size();
            for (int i = 0; i < size; i++) {
                RoomResult.CpRoomUser baseVo = userBaseVoList.get(i);
                UserInfoProto.UserBase base = baseVo.getBase();
                if (base == null) continue;
                if (base.getUserId().equals(roomData.getCreateId())) continue;
                newList.add(baseVo);
            }
            if (1 == total) {
                loversRoomDialog.setUserList(newList);
            } else {
                loversRoomDialog.appendUserList(newList);
            }
        }
    }

    /**
     * The first three users fill the three seat avatars in order. A null entry resets its view to
     * the default seat icon.
     */
    @Override
    public void onSeatUsers(List<UserBaseVo> userBaseVoList, boolean isNext) {
        UserBaseVo userBaseVo1 =
                ListUtils.getItem(userBaseVoList, 0);
        UserBaseVo userBaseVo2 = ListUtils.getItem(userBaseVoList, 1);
        UserBaseVo userBaseVo3 = ListUtils.getItem(userBaseVoList, 2);
        if (userBaseVo1 != null) {
            String logoUrl = ImageUrlUtils.getVoAvatar(userBaseVo1);
            GlideManager.loaderCircle(getContext(), firstSeatAvatar,
                    logoUrl, R.mipmap.default_seat_icon);
        } else {
            firstSeatAvatar.setImageResource(R.mipmap.default_seat_icon);
        }
        if (userBaseVo2 != null) {
            String logoUrl = ImageUrlUtils.getVoAvatar(userBaseVo2);
            GlideManager.loaderCircle(getContext(), header2Icon, logoUrl,R.mipmap.default_seat_icon);
        } else {
            header2Icon.setImageResource(R.mipmap.default_seat_icon);
        }
        if (userBaseVo3 != null) {
            String logoUrl = ImageUrlUtils.getVoAvatar(userBaseVo3);
            GlideManager.loaderCircle(getContext(), crownBadge, logoUrl,R.mipmap.default_seat_icon);
        } else {
            crownBadge.setImageResource(R.mipmap.default_seat_icon);
        }
    }


    @Override
    public void onRoomFinished() {
        finishRoom();
    }

    /**
     * --------------------------------------------------------------------------------------------------------------
     * 房间相关逻辑
     */
    private ImageView firstSeatAvatar;
    private ImageView header2Icon;
    private ImageView crownBadge;

    private RelativeLayout anchorInfoLayout;
    private ImageView goodNumberIcon;
    private TextView goodNumberView;

    protected BottomBarView bottomBarView;
    protected boolean micMuted;
    protected boolean earMonitorOn;
    private boolean isMuted;
    protected MemberListAdapter micAdapter;
    protected TextView followButton;
    protected RoomDataEntity roomData;
    private ListCallback chatListener;
    private TextView roomTypeText;
    private boolean isMinimized = false;

    @Override
    public void onRoomData(RoomDataEntity roomData) {
        // roomData must be assigned first, because every later call in this method reads it.
        this.roomData = roomData;
        clearInternalState();
        AudioController.setRoomId(roomData.getRoomId());
        AudioController.setJobId(roomData.getJobId());
        AudioController.setRoomType(roomData.getRoomType());
        // The online count is shown as "在线 %d".
        onlineCountView.setText(StringUtils.format("在线 %d", roomData.getOnlineNum()));
        countdownText.setText(StringUtils.nullToEmpty(roomData.getRoomName()));

        setContributionText(roomData.getNewContribute());

        // A TextView set to marquee ellipsizing scrolls only while selected.
        countdownText.setSelected(true);
        ((AbstractLiveRoomPresenter) presenter).loadRoomInfo();
        onMicInfoUpdated(roomData.getInfos());
        refreshUserList();

        if (roomData.isNeedPassword()) {
            ivGameVideo.setVisibility(View.VISIBLE);
        } else {
            ivGameVideo.setVisibility(View.GONE);
        }

        // Only the owner's mic state comes from isCreateOpenMic. A true micMuted shows the
        // open-microphone icon and is passed to setMicOpen.
        if (isRoomOwner()) {
            micMuted = roomData.isCreateOpenMic();
            initOwnerMic();
            AudioController.setMicOpen(micMuted);
            closeMicIcon.setImageResource(micMuted ? R.mipmap.icon_open_microphone : R.mipmap.icon_close_microphone);
        }
        refreshMicPosition();
        updateContributeAndCharm();

        updateMicState(currentUserId2);
        ((AbstractLiveRoomPresenter) presenter).refreshRoomState(false);
        refreshRoomExtras();

        // Dragon balls are shown only when there are exactly three and the creator is online.
        // Otherwise slot 0 is cleared. The owner's panel follows the same condition.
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
        updateGrabHatIcon(!roomData.isCreateOnline(), roomData.getAnchorHatId());
        // The gashapon view opens 1500 ms later on ivBackground's handler. It is skipped when
        // getRoomH5 is 0 or less or when the view is missing.
        if (roomData.getRoomH5() > 0 && ivBackground != null) {
            ivBackground.postDelayed(this::showGashaponView, 1500);
        }

        // In hall rooms the button favourites the room instead of following. It is hidden once the
        // room is favourited or when there is no creator id. In other rooms its visibility is set
        // in onAnchorInfo.
        if (MicHelper.isHallRoom(this.roomData.getRoomId())) {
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

    @Override
    public void onRoomType(RoomType roomType) {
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
    public void onAnchorInfo(UserInfoProto.UserInfo anchor, UserInfoProto.UserInfo lastInfo) {
        // A null anchor keeps the last anchor's avatar, clears the badge and, in hall rooms, hides
        // the anchor block and the button.
        updateSpeakerIcon(isMinimized);
        if (anchor == null) {
            if (lastInfo != null) {
                AudioController.setAnchorLogo(ImageUrlUtils.getInfoAvatar(lastInfo));
            }
            if (sexIcon != null) {
                sexIcon.setImageResource(0);
            }
            if (MicHelper.isHallRoom(roomData.getRoomId())) {
                anchorInfoLayout.setVisibility(View.INVISIBLE);
                followButton.setVisibility(View.GONE);
            }
            return;
        }
        anchorInfoLayout.setVisibility(View.VISIBLE);
        if (sexIcon != null) {
            // A card-type icon takes precedence over the sex icon. Sex 1 shows the man icon, and
            // any other value shows the woman icon.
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
        // A positive logoTime selects the time-based room logo. Otherwise the plain profile avatar
        // is used.
        int logoTime = roomData.getLogoTime();
        if (logoTime > 0) {
            AudioController.setAnchorLogo(ImageUrlUtils.getLogoAvatar(logoTime,
                    UserConvert.userInfo2UserBaseVo(anchor), roomData.getRoomId()));
        } else {
            AudioController.setAnchorLogo(ImageUrlUtils.getInfoAvatar(anchor));
        }
        final String atUserId = anchor.getUserId();
        if (publicScreenAdapter != null) {
            publicScreenAdapter.setFamilyAndUserId(anchor.getFamilyId(), atUserId);
        }
        int friendStatus = anchor.getFriendStatus();
        // In hall rooms the button was already set up in onRoomData, so the friend status is not
        // applied.
        if (MicHelper.isHallRoom(roomData.getRoomId())) {
            return;
        }
        // The follow button is hidden for the owner and for friend status 0, 1 or 2. It is shown
        // for any other status.
        if (isRoomOwner() || friendStatus == 0
                || friendStatus == 1
                || friendStatus == 2) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.VISIBLE);
        }
    }

    private void setContributionText(long goodValue) {
        if (contributionView != null) {
            contributionView.setText(ChatLimitMessages.formatValue(goodValue));
        }

    }

    @Override
    public void onRoomBackground(VoiceRoomBackground background) {
        if (background != null) {
            applyRoomBackground(background);
        }
    }

    @Override
    public final void onCuteNumber(CuteNumberEntity number) {
        if (number != null && StringUtils.isNotEmpty(number.getId())) {
            goodNumberView.setText(String.format("ID:%s", number.getId()));
            goodNumberIcon.setVisibility(View.VISIBLE);
            GlideManager.loader(getContext(), goodNumberIcon, number.getUrl(),
                    R.mipmap.ic_good_number);
        } else {
            // Without a cute number, the room id is shown minus its first character, so "r1001"
            // appears as "ID:1001". This needs a non-empty room id, because substring(1) throws on
            // an empty string.
            goodNumberView.setText(String.format("ID:%s", roomData.getRoomId().substring(1)));
            goodNumberIcon.setVisibility(View.GONE);
        }
    }

    private ImageView contributeIcon;
    private TextView countdownText;
    private String contributeKingRoomId;
    private String contributeKingId;
    private String charmKingRoomId;
    private String charmKingId;

    /**
     * roomData's room contribute and room charm entries and publicScreenAdapter must be non-null
     * here. Only contributeIcon is null-checked.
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
        // An empty contributor id hides the contribution avatar.
        if (!StringUtils.isEmpty(contribute.getUserId())) {
            ImageUrlUtils.loadAvatar(getContext(), contributeIcon, contribute);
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
    public void onRoomTypeChanged(RoomResult.RoomTypeChange typeChange) {
        if (roomData == null) {
            return;
        }
        // A notify with the current type is ignored. The room is re-entered only when needReload
        // reports that the change requires it.
        if (typeChange.getType() == roomData.getType()) {
            return;
        }
        if (ChatLimitMessages.needReload(roomData.getType(), typeChange.getType())) {
            ((AbstractLiveRoomPresenter) presenter).enterRoom(roomData.getRoomId(), false);
        }
    }

    @Override
    public void onEnterRoomResult(RoomResult.EnterRoomResult result, boolean isOpenRoom) {
        PayHelper.handleEnterResult(getContext(), result, true, isOpenRoom);
    }

    /**
     * This overload is the other one with isOpenRoom set to false.
     */
    @Override
    public void onEnterRoomResult(RoomResult.EnterRoomResult result) {
        PayHelper.handleEnterResult(getContext(), result, true, false);
    }

    private PublicScreenMessageAdapter publicScreenAdapter;

    protected TextView hintView;
    protected TextView messageText;
    protected ImageView sexIcon;
    private LiveRedPacketView redPacketView;

    private LiveRoomTimerHelper bidHelper;
    private LiveRoomHelper liveRoomHelper;
    protected ImageView closeSpeakerIcon;
    protected ImageView closeMicIcon;
    protected TextView nameView;
    protected TextView subtitleView;
    protected ImageView avatarView;
    protected ImageView giftIcon;
    protected ImageView moreIcon;
    protected TextView contributionView;
    protected int currentTab = 1;
    protected int roomMode;
    protected String currentUserId2;
    protected String broadcastParam;
    protected ImageView backIcon;
    private LiveRoomLeftFragment leftFragment;
    private LoverRoomDialog loverRoomDialog;
    private ImageView ivGameVideo;
    private TextView onlineCountView;
    private int belongViewId;

    private long countdownSeconds = 180;

    /**
     * A missing "state" extra defaults to 0 and so counts as unplugged. Values other than 0 and 1
     * are ignored.
     */
    class HeadsetPlugReceiver extends BroadcastReceiver {
        private HeadsetPlugReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (AudioManager.ACTION_HEADSET_PLUG.equals(action)) {
                int state = intent.getIntExtra("state", 0);
                AppLog.e("---------------onReceive--" + state);
                if (state == 1) {//插入有线耳机
                    audioController.onHeadsetPlugIn();
                } else {
                    if (state == 0) {//拔出耳机
                        audioController.onHeadsetPlugOut();
                    }
                }
            }
        }
    }
}
