/*
 * Base screen for video live rooms, built on the shared live-room activity. getContentView
 * inflates a common frame, lets the subclass add its own inner layout, and binds the owner's main
 * video area, the seat grid and the group button. When room data arrives, onRoomDataUpdated first
 * restyles the group button and then shows the owner's local or remote video in the main frame.
 * Seated users' video goes into containers looked up through the mic controller's adapter. The
 * view fields stay null until getContentView runs; the room callbacks, gift targeting and the
 * bottom menu then share them, and onDestroy drops them before the parent teardown.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.AnimConfig;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.BaseFrameView;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.GlideUtils;
import com.belrevel.surelive.LeaveRoomDialog;
import com.belrevel.surelive.LiveRoomStatusTracker;
import com.belrevel.surelive.GiftEvents;
import com.belrevel.surelive.BehaviorRules;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserCardDialog;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.VideoMicAdapter;
import com.belrevel.surelive.mvp.model.UserInfoModel;
import com.belrevel.surelive.mvp.model.entity.RoomBottomMoreEntity;
import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RecreationConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendBanner;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.ImageUrls;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the menu and inner layout resources, initData and the group-join action. Their
 * inner layout must contain every id looked up in getContentView, because listeners are set on
 * those views without a null check.
 */
public abstract class BaseVideoActivity extends BaseLiveRoomActivity {

    /**
     * Gift animation overlay, handed to the parent through getRootLayout.
     */
    private RelativeLayout giftPeriscopeLayout;//礼物层

    /**
     * Seat grid. It is assigned before initData runs, so a subclass's initData can already use it.
     */
    protected GridView audienceGrid;
    private ImageView ownerAvatar;//房主头像
    private ImageView createMicIcon;
    private ImageView avatarView2;//用户头像

    private ImageView giftIcon;//礼物
    private RelativeLayout userInfoLayout;
    private FrameLayout mainVideoLayout;//视频界面
    private TextView noticeText2;
    private View groupBgView;
    private View bottomBgView;
    /**
     * Lets one user card dialog be reused across clicks without the activity holding it strongly;
     * if it has been collected, onUserClick builds a new one.
     */
    private WeakReference<UserCardDialog> userCardDialogRef = null;

    @Override
    protected abstract int getMenuResId();

    @Override
    protected View getTopView() {
        // Returns the seat grid, so it is null if called before getContentView.
        return updateBackgroundSize();
    }

    @Override
    protected void recycleImages() {
        // The parent's images are released first, then pending Glide loads on this class's own
        // image views are cleared.
        super.recycleImages();
        GlideUtils.clear(ownerAvatar);
        GlideUtils.clear(createMicIcon);
        GlideUtils.clear(avatarView2);

        GlideUtils.clear(giftIcon);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState, View centerView, View scrollView) {
        // Only the follow button is restyled; the center and scroll views are left as the parent
        // built them.
        followButton.setBackgroundResource(R.drawable.bg_r50_b352ff);
    }

    @Override
    protected void setupRoom() {
        // The engine is initialised before joining the channel, and video broadcast is enabled
        // after joining. Recording starts only when the current user owns the room and the room
        // data marks the owner's mic as open.
        audioController = RtcAudioEngine.getInstance();
        audioController.initEngine();
        audioController.joinChannel(roomData.getRoomId(), StringUtils.toInt(currentUserId2));
        audioController.enableVideoBroadcast();
        if (isRoomOwner() && roomData.isCreateOpenMic()) {
            audioController.setRecordingEnabled(true);
        }
    }

    @Override
    protected void setInteractive(boolean show) {
        // true hides the owner's mic icon and false shows it.
        if (show) {
            createMicIcon.setVisibility(View.GONE);
        } else {
            createMicIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新麦序
     */
    @Override
    protected void refreshViews() {
        llVideoMakeFriends.setVisibility(View.VISIBLE);
        // The description line is hidden first so that only the queued, unseated user case shows
        // it again.
        tvApplyMicDes.setVisibility(View.GONE);
        if (isRoomOwner() || isManagerJob()) {
            // Owner and managers see the queue size. For example, an empty queue shows "排麦列表" and
            // three entries show "3人已申请".
            if (roomData.getMicQues().size() == 0) {
                tvApplyUpMic.setText("排麦列表");
            } else {
                tvApplyUpMic.setText(StringUtils.format("%d人已申请",
                        new Object[]{roomData.getMicQues().size()}));
            }
            if (!isRoomOwner() && roomMode == 1) {
                tvDesMan.setVisibility(View.VISIBLE);
            } else {
                tvDesMan.setVisibility(View.GONE);
            }
        } else {
            // -1 means the current user holds no seat.
            if (getMicController().findSeatIndex(currentUserId2) == -1) {
                // The contains check depends on UserBaseVo equality, so the current user's entry
                // must compare equal to the one in the queue.
                if (roomData.getMicQues().contains(UserInfoModel.getUserBaseVo())) {
                    tvApplyUpMic.setText("排麦中");
                    tvApplyMicDes.setVisibility(View.VISIBLE);
                    tvApplyMicDes.setText(StringUtils.format
                            ("(%d人已申请)", new Object[]{roomData.getMicQues().size()}));
                } else {
                    tvApplyUpMic.setText(StringUtils.format
                            ("%d人已申请", new Object[]{roomData.getMicQues().size()}));
                    if (roomMode == 1) {
                        tvDesMan.setVisibility(View.VISIBLE);
                    } else {
                        tvDesMan.setVisibility(View.GONE);
                    }
                }
            } else {
                // Seated user with a queue of 2: the text becomes "2人正在排麦".
                tvApplyUpMic.setText(StringUtils.format("%d人正在排麦",
                        new Object[]{roomData.getMicQues().size()}));
            }
        }
    }

    @Override
    protected void applyForMic(int micId, UserBaseVo userInfo) {
        // A non-owner using the generic apply entry (micId -1) who is not already queued gets an
        // analytics report and a type 0 message, and no dialog opens.
        if (!isRoomOwner() && micId == -1 && !roomData.getMicQues().contains(userInfo)) {
            Analytics.report("1");
            sendMessageWithType(currentUserId2, 0);
            return;
        }
        boolean isManager = isManagerJob();
        micQueueDialog = new GiftEvents(getContext(), isRoomOwner(), isManager, roomData.getRoomMode());
        micQueueDialog.setListener(this);
        // The second argument is true only when a specific seat id was given rather than -1.
        micQueueDialog.setData(roomData.getMicQues(), micId != -1);
        micQueueDialog.setOnDismissListener(new BaseFrameView.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The tracker flag is set after show and cleared here, so it stays true only while
                // the queue dialog is open.
                LiveRoomStatusTracker.setMicQueueShowing(false);
                showWelcomeTip();
            }
        });
        micQueueDialog.show();
        LiveRoomStatusTracker.setMicQueueShowing(true);
    }

    @Override
    public void showLivingBanners(List<RoomFriendBanner> bannerEntities) {
        // The friend banner is always hidden in video rooms, whatever list is passed.
        if (null != livingBanner) {
            livingBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRoomBanner(String bannerType, String urlLink) {
        // The banner type is stored in roomOwnerId. With an empty url the game image falls back to
        // the bundled banner drawable.
        roomOwnerId = bannerType;
        gameImage.setVisibility(View.VISIBLE);
        if (StringUtils.isNotEmpty(urlLink)) {
            GlideManager.loader(getContext(), gameImage, urlLink);
        } else {
            gameImage.setImageResource(R.mipmap.icon_luobo_banner);
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    protected GridView updateBackgroundSize() {
        return audienceGrid;
    }

    @Override
    protected RelativeLayout getRootLayout() {
        return giftPeriscopeLayout;
    }

    /**
     * 计算礼物飞行的目的地
     * @param giftBroadcastMessage
     * @return 礼物飞行目的地数组
     */
    @Override
    protected List<PointF> getSeatPoints(AnchorProto.SendGiftsBroadcast
                                                        giftBroadcastMessage) {
        // Each receiver's heart value is updated before its target point is worked out, so values
        // refresh even for receivers that get no point. Receivers who are neither the owner nor
        // seated add no point, so the list can be shorter than the receiver list.
        List<PointF> pointFList = new ArrayList<PointF>();
        for (int i = 0; i < giftBroadcastMessage.getReceiverInfosList().size(); i++) {
            AnchorProto.ReceiverInfo giftReceiverInfo = giftBroadcastMessage.getReceiverInfos(i);
            //更新人气值
            getMicController().updateHeartValue(giftReceiverInfo.getToUserId(),
                    giftReceiverInfo.getToHeartValue());

            if (giftReceiverInfo.getToUserId()
                    .equals(roomData.getCreateId())) {
                PointF pointF = new PointF();
                // The owner target is a quarter of the way into createRoomLayout, from its
                // getX/getY. For example, x 0, y 200, size 400x300 gives (100, 275).
                pointF.x = this.createRoomLayout.getX() + this.createRoomLayout.getWidth() / 4;
                pointF.y = this.createRoomLayout.getY() + this.createRoomLayout.getHeight() / 4;
                pointFList.add(pointF);
            } else {
                int position = getMicController().findSeatIndex(giftReceiverInfo.getToUserId());
                if (position != -1) {
                    PointF pointF = new PointF();
                    View view = this.audienceGrid.getChildAt(position);
                    int[] location = new int[2];
                    // Seat targets use window coordinates, at the seat's top edge plus a quarter
                    // of its width. A seat at (100, 400) that is 80 wide gives (120, 400).
                    view.getLocationInWindow(location);
                    pointF.x = location[0] + view.getWidth() / 4;
                    pointF.y = location[1];
                    pointFList.add(pointF);
                }
            }
        }
        return pointFList;
    }

    /**
     * Called from getContentView after the seat grid and its click listener are set, but before
     * the subclass layout is added, so inner views are not yet reachable.
     */
    protected abstract void initData();

    /** 加群: the room's chat group, from the group button. */
    protected abstract void joinRoomGroup();

    @Override
    protected abstract int getLayoutResId();

    @Override
    protected View getContentView() {

        // The shared frame is inflated first. The subclass layout is then added into
        // rl_create_main, and every later lookup searches that content layout.
        View root = LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_video_main, null);
        RelativeLayout contentLayout = (RelativeLayout) root.findViewById(R.id.rl_create_main);
        audienceGrid = (GridView) root.findViewById(R.id.gv_audience);
        audienceGrid.setOnItemClickListener(this);
        initData();
        giftPeriscopeLayout = (RelativeLayout) root.findViewById(R.id.gift_periscope);
        contentLayout.addView(LayoutInflater.from(getActivity()).inflate(getLayoutResId(), null));

        ownerAvatar = (ImageView) contentLayout.findViewById(R.id.iv_owner_avatar);
        mainVideoLayout = (FrameLayout) contentLayout.findViewById(R.id.fl_main_video);
        avatarView2 = (ImageView) contentLayout.findViewById(R.id.iv_avatar);
        userInfoLayout = (RelativeLayout) contentLayout.findViewById(R.id.rl_user_info);
        giftIcon = (ImageView) contentLayout.findViewById(R.id.iv_gift_icon);
        bottomBgView = contentLayout.findViewById(R.id.view_bottom_bg);
        createMicIcon = (ImageView) contentLayout.findViewById(R.id.iv_create_microphone);
        noticeText2 = (TextView) contentLayout.findViewById(R.id.iv_notice);
        groupBgView = contentLayout.findViewById(R.id.view_group_bg);
        gameImage = (ImageView) contentLayout.findViewById(R.id.view_game_video);

        //绑定监听
        giftIcon.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
        ownerAvatar.setOnClickListener(this);
        mainVideoLayout.setOnClickListener(this);
        gameImage.setOnClickListener(this);
        noticeText2.setOnClickListener(v -> joinRoomGroup());

        return root;
    }

    public void onTimeTick(long serverTime) {

    }

    @Override
    public void onRoomOwnerLoaded(UserProto.UserInfo3 userInfo,
                                UserProto.UserInfo3 changeUserInfo) {
        // A missing owner and an offline owner both get the empty background, with the small
        // avatar, info row, gift icon and bottom background hidden. An online owner's logo loads
        // into the large view and, cropped to a circle, into the small one.
        super.onRoomOwnerLoaded(userInfo, changeUserInfo);
        if (null == userInfo) {
            ownerAvatar.setImageResource(R.mipmap.bg_video_main_empty);
            avatarView2.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.GONE);
            giftIcon.setVisibility(View.GONE);
            bottomBgView.setVisibility(View.GONE);
        } else {
            if (!roomData.isCreateOnline()) {
                ownerAvatar.setImageResource(R.mipmap.bg_video_main_empty);
                avatarView2.setVisibility(View.GONE);
                userInfoLayout.setVisibility(View.GONE);
                giftIcon.setVisibility(View.GONE);
                bottomBgView.setVisibility(View.GONE);
            } else {
                GlideManager.loader
                        (getContext(), ownerAvatar, ImageUrls.resolveLogoUrl(userInfo));
                GlideManager.loaderCircle
                        (getContext(), avatarView2, ImageUrls.resolveLogoUrl(userInfo));
                avatarView2.setVisibility(View.VISIBLE);
                userInfoLayout.setVisibility(View.VISIBLE);
                giftIcon.setVisibility(View.VISIBLE);
                bottomBgView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRoomDataUpdated(RoomDataEntity roomData) {
        super.onRoomDataUpdated(roomData);
        // The group button is refreshed before the video step, and both run after the parent has
        // applied the new room data.
        registerHeadsetReceiver();
        sendAutoRoomMessage();
    }

    protected void registerHeadsetReceiver() {
        // Nothing changes when guardText is null. Otherwise there are three states: no group id,
        // already in the group, or a group exists that the user has not joined.
        if (null != guardText) {
            if (StringUtils.isEmpty(roomData.getRoomGroupId())) {//未设置群聊
                noticeText2.setText("加群");
                noticeText2.setTextColor(Color.parseColor("#333333"));
                noticeText2.setBackgroundResource(R.mipmap.bg_living_group);
                // Padding is 8/2 dp in the no-group state and 18/5 dp in the other two.
                noticeText2.setPadding(DensityUtils.dp2px(
                        8.0F), DensityUtils.dp2px(2.0F), DensityUtils.dp2px(
                        8.0F), DensityUtils.dp2px(2.0F));
                guardText.setText("群聊未设置");
                guardText.setVisibility(View.VISIBLE);
                groupBgView.setVisibility(View.VISIBLE);
            } else {
                if (roomData.isInRoomGroup()) {
                    noticeText2.setPadding(DensityUtils.dp2px(
                            18.0F), DensityUtils.dp2px(5.0F), DensityUtils.dp2px(
                            18.0F), DensityUtils.dp2px(5.0F));
                    noticeText2.setText("已加群");
                    noticeText2.setTextColor(Color.WHITE);
                    noticeText2.setBackgroundResource(R.mipmap.icon_group_unclick);
                    groupBgView.setVisibility(View.GONE);
                    guardText.setVisibility(View.GONE);
                } else {
                    noticeText2.setPadding(DensityUtils.dp2px(
                            18.0F), DensityUtils.dp2px(5.0F), DensityUtils.dp2px(
                            18.0F), DensityUtils.dp2px(5.0F));
                    // The group id is written into guardText, but the label stays hidden in this
                    // state.
                    guardText.setText(roomData.getRoomGroupId());
                    noticeText2.setBackgroundResource(R.mipmap.bg_live_group_1);
                    noticeText2.setText("加群");
                    noticeText2.setTextColor(Color.parseColor("#333333"));
                    groupBgView.setVisibility(View.GONE);
                    guardText.setVisibility(View.GONE);
                }
            }
        }
    }
    protected void sendAutoRoomMessage() {
        // While the owner is online, the mic icon is hidden when the owner's mic is open, and the
        // main frame shows video for the owner's id parsed to int. The owner renders local video;
        // everyone else renders the owner's remote stream.
        if (roomData.isCreateOnline()) {
            createMicIcon.setVisibility(roomData.isCreateOpenMic()
                    ? View.GONE : View.VISIBLE);
            mainVideoLayout.setVisibility(View.VISIBLE);
            if (isRoomOwner()) {
                // audioController was set to the same engine singleton in setupRoom, so both
                // branches use one engine.
                audioController.setupLocalVideo(this,
                        mainVideoLayout,
                        StringUtils.toInt(roomData.getCreateId()));
            } else {
                RtcAudioEngine.getInstance().setupRemoteVideo(this,
                        mainVideoLayout,
                        StringUtils.toInt(roomData.getCreateId()));
            }
        } else {
            // When the owner is offline, the video frame is hidden and the large avatar shows the
            // empty background.
            mainVideoLayout.setVisibility(View.GONE);
            ownerAvatar.setImageResource(R.mipmap.bg_video_main_empty);
        }
    }

    @Override
    public void onRecreation(RoomProto.RecreationMessage roomMicEmojiMessage,
                                         RecreationConfig recreationConfig) {
    }

    @Override
    public void onOnlineCountChanged(int totalOnline) {
    }

    @Override
    public List<RoomBottomMoreEntity> getMoreEntities
            (PublicConfig publicConfig) {
        // The owner gets six entries: lock, group chat, background music, room manager, ear
        // monitoring and share. The lock entry uses the white icon and the locked text when the
        // room needs a password.
        List<RoomBottomMoreEntity> roomBottomMoreEntityList = new ArrayList<>();
        if (isRoomOwner()) {
            roomBottomMoreEntityList.add(new RoomBottomMoreEntity(roomData.isNeedPassword()
                    ? R.mipmap.icon_room_lock_white : R.mipmap.icon_room_lock,
                    getString(roomData.isNeedPassword()
                            ? R.string.txt_lock : R.string.txt_no_lock),
                    true));

            roomBottomMoreEntityList.add(new RoomBottomMoreEntity(R.mipmap.icon_enter_group,
                    getString(R.string.txt_enter_group_chat), true));

            roomBottomMoreEntityList.add(new RoomBottomMoreEntity(R.mipmap.icon_music_bg,
                    getString(R.string.txt_bg_music), true));

            roomBottomMoreEntityList.add(new RoomBottomMoreEntity(R.mipmap.icon_room_manager,
                    getString(R.string.txt_room_manager), true));
            int earMonitor = (earMonitorOn ? R.mipmap.icon_ear_monitoring_selected :
                    R.mipmap.icon_ear_monitoring_normal);
            roomBottomMoreEntityList.add(new RoomBottomMoreEntity(earMonitor,
                    getString(R.string.txt_ear_monitoring), true));
            roomBottomMoreEntityList.add(new RoomBottomMoreEntity(R.mipmap.icon_room_share,
                    getString(R.string.txt_share), true));
        } else {
            if (isManagerJob()) {
                // Managers get the lock entry and the manager entry only when
                // BehaviorRules.hasNextRule passes for the given rule number and the room's job
                // id.
                if (BehaviorRules.hasNextRule(51, roomData.getJobId())) {
                    roomBottomMoreEntityList.add(new RoomBottomMoreEntity(roomData.isNeedPassword()
                            ? R.mipmap.icon_room_lock_white : R.mipmap.icon_room_lock,
                            getString(roomData.isNeedPassword()
                                    ? R.string.txt_lock : R.string.txt_no_lock),
                            true));
                }
                if (BehaviorRules.hasNextRule(60,
                        roomData.getJobId())) {
                    roomBottomMoreEntityList.add(new RoomBottomMoreEntity(R.mipmap.icon_room_manager,
                            getString(R.string.txt_room_manager), true));
                }
                // Ear monitoring is offered to non-owners only while they hold a seat. Its icon
                // follows the current earMonitorOn state.
                if (getMicController().findSeat(currentUserId2) != null) {
                    int earMonitor = (earMonitorOn ? R.mipmap.icon_ear_monitoring_selected :
                            R.mipmap.icon_ear_monitoring_normal);
                    roomBottomMoreEntityList.add(new RoomBottomMoreEntity(earMonitor,
                            getString(R.string.txt_ear_monitoring), true));
                }
                roomBottomMoreEntityList.add(new RoomBottomMoreEntity(R.mipmap.icon_room_share,
                        getString(R.string.txt_share), true));

            } else {
                if (getMicController().findSeat(currentUserId2) != null) {
                    int earMonitor = (earMonitorOn ? R.mipmap.icon_ear_monitoring_selected :
                            R.mipmap.icon_ear_monitoring_normal);
                    roomBottomMoreEntityList.add(new RoomBottomMoreEntity(earMonitor,
                            getString(R.string.txt_ear_monitoring), true));
                }
                roomBottomMoreEntityList.add(new RoomBottomMoreEntity(R.mipmap.icon_room_share,
                        getString(R.string.txt_share), true));
            }
        }
        // Every role ends with the animation toggle, so an owner's list has seven entries and a
        // plain unseated viewer's list has two.
        roomBottomMoreEntityList.add(new RoomBottomMoreEntity(AnimConfig.enabled ? R.mipmap
                .icon_anim_open : R.mipmap.icon_anim_close, AnimConfig.enabled ? "动画开启" : "动画关闭", true));
        return roomBottomMoreEntityList;
    }

    @Override
    protected void showShareWindow() {
        // The owner and seated users get a leave confirmation that calls onExitClick on confirm;
        // everyone else falls through to the parent's share window.
        if (isRoomOwner() || getMicController().findSeatIndex(currentUserId2) != -1) {
            LeaveRoomDialog leaveRoomDialog = new LeaveRoomDialog(getContext());
            leaveRoomDialog.setOnConfirmListener(new LeaveRoomDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    onExitClick();
                }
            });
            leaveRoomDialog.show();
        } else {
            super.showShareWindow();
        }
    }

    public void showUserVideo(int i, int volume) {
        // The numeric user id is turned back into a string to find that user's container. Without
        // a container (user neither owner nor seated) no remote video is set up.
        FrameLayout frameLayout = sendTextMessage(String.valueOf(i));
        if (frameLayout != null) {
            RtcAudioEngine.getInstance().setupRemoteVideo
                    (getContext(), frameLayout,
                            i);
        }
    }

    /**
     * 刷新房主视频
     */
    @Override
    protected void setupListeners() {
        // Renders the current user's own camera into their container, passing the mute state.
        // Nothing happens when they are neither the owner nor seated.
        FrameLayout frameLayout = sendTextMessage(currentUserId2);
        if (null != frameLayout) {
            audioController.refreshLocalVideo
                    (micMuted, getContext(), frameLayout, StringUtils.toInt(currentUserId2));
        }
    }

    /**
     * 获取用户对应的视频容器
     */
    protected FrameLayout sendTextMessage(String userId) {
        // A null id yields null. The owner's id maps to the main video frame, and every other id
        // is looked up through the mic controller.
        if (userId == null) {
            return null;
        }
        if (userId.equals(roomData.getCreateId())) {
            return mainVideoLayout;
        } else {
            // The mic controller must be a VideoMicAdapter here, or the cast throws.
            return ((VideoMicAdapter) getMicController()).getVideoContainer(userId);
        }
    }

    @Override
    public void onUserClick(String userId, boolean showMenu) {
        // Clicks on the current user's own id, or clicks without a menu, go to the parent.
        if (showMenu && !UserSession.getUserId().equals(userId)) {
            UserCardDialog userCardDialog = userCardDialogRef == null ? null : userCardDialogRef.get();
            if (userCardDialog == null) {
                userCardDialog = new UserCardDialog(this, this);
                userCardDialogRef = new WeakReference<UserCardDialog>(userCardDialog);
            }
            // The dialog is shown before its data is set. The flag is true when the user holds a
            // seat or owns the room.
            userCardDialog.show();
            MicInfoEntity micInfoEntity = getMicController().findSeat(userId);
            userCardDialog.setUserData(userId, micInfoEntity != null
                    || userId.equals(roomData.getCreateId()));
        } else {
            super.onUserClick(userId, showMenu);
        }
    }

    @Override
    public void onDestroy() {
        if (userCardDialogRef != null) {
            // A cached dialog that is still alive is released before the reference is dropped.
            if (userCardDialogRef.get() != null) {
                userCardDialogRef.get().release();
                userCardDialogRef = null;
            }
        }
        giftPeriscopeLayout = null;
        if (audienceGrid != null) {
            // The grid's listener points at this activity, so it is cleared before the grid
            // reference is dropped.
            audienceGrid.setOnItemClickListener(null);
            audienceGrid = null;
        }
        ownerAvatar = null;
        createMicIcon = null;
        avatarView2 = null;
        giftIcon = null;
        userInfoLayout = null;
        mainVideoLayout = null;
        noticeText2 = null;
        groupBgView = null;
        bottomBgView = null;
        // The parent teardown runs last, after this class's views are released.
        super.onDestroy();
    }

    @Override
    protected void showGashaponView() {

    }
}
