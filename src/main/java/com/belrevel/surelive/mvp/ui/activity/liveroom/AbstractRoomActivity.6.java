package com.belrevel.surelive.mvp.ui.activity.liveroom;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.AlertDialogBuilder;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.BehaviorRules;
import com.belrevel.surelive.BottomDialog;
import com.belrevel.surelive.BroadcastPlayer;
import com.belrevel.surelive.ChatInputDialog;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.DebugLog;
import com.belrevel.surelive.DividedRatePicker;
import com.belrevel.surelive.GiftEvents;
import com.belrevel.surelive.GiftMessage;
import com.belrevel.surelive.GiftPanelView;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.LiveStateEvents;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.MicSeatAdapter;
import com.belrevel.surelive.NoticeDialog;
import com.belrevel.surelive.NoticeEditDialog;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.RoomBottomMoreView;
import com.belrevel.surelive.RoomContract;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomRechargeGradePopup;
import com.belrevel.surelive.RoomUtils;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.app.widget.LiveRoomImageView;
import com.belrevel.surelive.mvp.model.entity.FlashModuleEntity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.SendUserEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomDividedRateMode;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.enums.FlashModuleType;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractRoomActivity<P extends AbstractLiveRoomPresenter> extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, RoomGuardDialogFragment.RoomGuardDialogListener,
        ChatInputDialog.ChatInputListener, DividedRatePicker.GiftPanelListener, NoticeDialog.ChatListener, BottomDialog.InfoDialogListener,
        GiftEvents.GiftListener, RoomBottomMoreView.BottomMoreListener, GiftPanelView.GiftPanelListener, RoomContract.RoomView, LiveStateEvents.LiveStateListener, MicSeatAdapter.MicClickListener {


    @BindView(R.id.google_sequence_image)
    ImageView googleSequenceImage;

    protected ImageView bigEmojiIcon;

    @BindView(R.id.periscope1)
    RelativeLayout periscope1;

    protected int roomType;
    @BindView(R.id.ll_gift_parent)
    LinearLayout llGiftParent;
    protected LiveRoomImageView roomBackground;

    @BindView(R.id.iv_background)
    ImageView ivBackground;

    private ImageView bigEmojiImage;

    protected TextView messageText;
    private GiftEvents bottomListener;
    protected GiftPanelView giftPanel;
    protected String createId;
    protected int micCount = 4;
    protected ImageView giftIcon;
    protected RoomDataEntity roomData;
    @BindView(R.id.gv_chatroom_microphone)
    GridView gvChatroomMicrophone;
    protected RtcAudioEngine audioController;
    private boolean createOpenMic;
    protected HeaderImageView ownerAvatar;
    protected TextView hotText;
    protected List<GiftLabel> giftLabels = new ArrayList<>();
    private long freeGiftRemainTime = 3 * 60;

    protected TextView countText;
    protected ImageView closeMicIcon;
    protected ImageView sexIcon;
    protected RelativeLayout createLayout;
    protected ImageView createLeaveIcon;

    protected TextView charmLevelText;
    private String cpRoomId;
    protected boolean giftLabelsLoaded = false;
    private LiveStateEvents periscopeGiftView;
    private BroadcastPlayer bannerView;
    private RoomRechargeGradePopup giftPanel2;
    private NoticeEditDialog msgListHelper;
    private RelativeLayout charmLevelLayout;
    private boolean earMonitoring;
    protected ImageView closeImage;

    private ChatInputDialog chatInputDialog;
    protected P presenter;
    protected ImageView bottomMsgIcon;
    private NoticeDialog noticeDialog;
    private BottomDialog bottomDialog;

    private LinearLayout bottomLayout;

    private ImageView backgroundImage;
    protected String roomId;
    protected void sendGiftMessage(GiftMessage msg) {
        // Type 4 marks a gift chat entry. The gift count is stored as text.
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
        addMessage(send);
    }

    @Override
    public void onGiftSent(GiftListEntity gift, List<String> receivers, int count, int combo,
                           int totalCoins, PublicConfig freeGiftConfig) {
        // The free gift id defaults to "G101" unless freeGiftConfig supplies one.
        String freeGiftId = "G101";
        if (freeGiftConfig != null) {
            freeGiftId = freeGiftConfig.getValue();
        }
        if (gift.getGiftid().equals(freeGiftId)) {
            // After the free gift is sent, its countdown restarts at 180 seconds, half a second
            // later.
            getMainHandler().postDelayed(new Runnable() {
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
    public void onGiftReceived(AnchorProto.GiftBroadcast pb, GiftMessage msg) {
        if (pb.getRoomId().equals(roomData.getRoomId())) {
            setCountText(pb.getContribute());
        }

        if (pb.getRoomId().equals(roomData.getRoomId())) {
            // Only gift type 0 sent in a group of 520 or 1314 counts as big. It adds a type-8
            // flash message on top of the normal gift display below.
            boolean isBigGift = msg.getGift().getGifttype() == 0 && (pb.getGroupNum() == 520 || pb.getGroupNum() == 1314);
            if (isBigGift) {
                GiftMessage giftMsg = new GiftMessage(8);
                FlashModuleType moduleType = pb.getGroupNum() == 1314 ? FlashModuleType.DONGXIAO_1314 : FlashModuleType.DONGXIAO_520;
                giftMsg.setFlashModule(new FlashModuleEntity(msg.getGift().getGiftid(), moduleType));
                showPeriscopeGift(giftMsg);
            }
            List<PointF> pointFList = new ArrayList<>();
            for (int i = 0; i < pb.getReceiverInfosList().size(); i++) {
                AnchorProto.ReceiverInfo receiverInfo = pb.getReceiverInfos(i);
                getMicAdapter().updateHeartValue(receiverInfo.getToUserId(), receiverInfo.getToHeartValue());
                if (receiverInfo.getToUserId().equals(roomData.getCreateId())) {
                    PointF point = new PointF();
                    // The creator's target is a quarter of the width and height into createLayout,
                    // taken from its own X/Y.
                    point.x = createLayout.getX() + (createLayout.getWidth() / 4);
                    point.y = createLayout.getY() + (createLayout.getHeight() / 4);
                    pointFList.add(point);
                } else {
                    int pos = getMicAdapter().findSeatIndex(receiverInfo.getToUserId());
                    if (pos != -1) {
                        PointF point = new PointF();
                        View view = gvChatroomMicrophone.getChildAt(pos);
                        int[] location = new int[2];
                        view.getLocationInWindow(location);
                        // Seat targets use window coordinates, placed a quarter of the width to
                        // the right and half the height above the cell's top.
                        point.x = location[0] + (view.getWidth() / 4);
                        point.y = location[1] - (view.getHeight() / 2);
                        pointFList.add(point);
                    }
                }
            }
            // Points are set only when at least one receiver was found. Receivers on no seat add
            // no point.
            if (pointFList.size() > 0) {
                msg.setTargetPoints(pointFList);
            }
            String treasureBoxId = msg.getBoxId();
            // A gift with a treasure box goes through the presenter's treasure flash, and the
            // broadcast banner is paused. Only gifts without a box reach the periscope view.
            if (StringUtils.isNotEmpty(treasureBoxId)) {
                if (bannerView == null) {
                    bannerView = new BroadcastPlayer(getActivityContext());
                    bannerView.setCallback(new BroadcastPlayer.ClickListener() {
                        @Override
                        public void onItemClick(String roomId) {
                            // A banner click joins the room only when it differs from the current
                            // one.
                            if (StringUtils.isNotEmpty(roomId) && !roomId.equals(roomData.getRoomId())) {
                                presenter.joinRoom(roomId, "", true);
                            }
                        }
                    });
                }
                bannerView.setPaused(true);
                presenter.showTreasureFlash(msg, treasureBoxId);

            } else {
                showPeriscopeGift(msg);
            }

        }

        // Type 2 broadcasts are shown in every room, and type 1 only in the room it came from. The
        // room name is filled in only for the current room.
        if (pb.getBroadcastType() == 2 || (pb.getBroadcastType() == 1 && pb.getRoomId().equals(roomData.getRoomId()))) {
            if (pb.getRoomId().equals(roomData.getRoomId())) {
                msg.setRoomName(StringUtils.nullToEmpty(roomData.getRoomName()));
            }
            showInviteDialog(msg);
        }
    }

    @Override
    public void showPeriscopeGift(GiftMessage msg) {
        // The periscope view is created on first use.
        initPeriscopeView();
        periscopeGiftView.addGift(msg);
    }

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
                // Volumes of 20 or less count as silence. uid 0 is Agora's marker for the local
                // user, so it is mapped to the session user id.
                if (volumeInfo.volume > 20) {
                    //说话uid
                    String curUser = volumeInfo.uid == 0 ? UserSession.getUserId() : String.valueOf(volumeInfo.uid);
                    if (roomData.getCreateId().equals(curUser)) {
                        roomBackground.a(volumeInfo.volume);
                    }
                    // A speaker who is neither the creator nor found on any seat makes this client
                    // call setClientRole(2), which is the audience role in Agora.
                    if (!roomData.getCreateId().equals(curUser)) {
                        if (getMicAdapter().findSeat(curUser) == null) {
                            RtcAudioEngine.getInstance().setClientRole(2);
                        }
                    }
                }
            }
            // Seat volumes are refreshed for every entry, including those at or below the
            // threshold. Nothing happens when infos is null.
            getMicAdapter().updateVolumes(infos);
        }
    }

    @Override
    public void onActionBroadcast(RoomProto.RoomAction roomAction) {
        int what = roomAction.getActType();
        Logger.e("actType--" + what);
        switch (what) {
            case 18:
                break;
            case 20:
                updateMicQueue(roomAction.getTargetId(), true);
                return;
            case 52:
                if (StringUtils.isNotEmpty(roomAction.getParam())) {
                    addMessage(presenter.createMessage(2, "房间公告：\n" + roomAction.getParam()));
                }
                // The notice is stored even when empty, which clears it. The chat line appears
                // only for a non-empty one.
                roomData.setNotic(roomAction.getParam());
                return;
            case 61: {
                DebugLog.e("actionBroadcast -----" + roomAction.getParam());
                int mode = roomData.getRoomMode();
                // The mode flips between 0 and 1 and ignores the action's param. Any nonzero mode
                // becomes 0.
                roomData.setRoomMode(mode == 0 ? 1 : 0);
                bottomListener.setRoomMode(roomData.getRoomMode());
            }
            return;
            case 19:
                // An empty target clears the whole queue before the update.
                if (StringUtils.isEmpty(roomAction.getTargetId()))
                    roomData.getMicQues().clear();
                updateMicQueue(roomAction.getTargetId(), false);
                return;
            case 56:
                // The rate mode loads asynchronously. The announcement arrives later on the main
                // thread, and the switch continues to the user lookup right away.
                cpRoomId = roomAction.getParam();
                ConfigRepository.loadDividedRateMode(cpRoomId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseSubscriber<RoomDividedRateMode>() {
                            @Override
                            public void onSuccess(RoomDividedRateMode rateMode) {
                                SendMessageEntity sendMessageEntity = presenter.createMessage(3, "当前直播分成已改为" + rateMode.getDesc());
                                addMessage(sendMessageEntity);
                            }
                        });
                break;
            case 53://更改房间背景
                // The change is re-applied unless isRoomOwner() holds and the action came from the
                // creator.
                if (!isRoomOwner() || !roomAction.getUserId().equals(roomData.getCreateId())) {
                    roomData.setBg(roomAction.getParam());
                    presenter.loadBackgroundById(roomAction.getParam());
                }

                // micCount holds the job id here, so the rule is checked against the user's role.
                if (isRoomOwner() || BehaviorRules.hasNextRule(53, micCount)) {
                    presenter.loadVoiceBackgrounds();
                }
                return;
            case 1://上麦
                presenter.loadMicInfo(0);
                String id = roomAction.getUserId();
                String userTarId = roomAction.getTargetId();
                updateMicQueue(userTarId, false);
                // This runs when another user put the creator on mic and isRoomOwner() is false.
                // The creator's recording is turned off, and one second later code 11 is sent, the
                // same code this switch handles as mic closed.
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
                // The down-mic message shows only when param is "true" and the local user is the
                // target.
                if ("true".equals(roomAction.getParam()) && UserSession.getUserId().equals(roomAction.getTargetId())) {
                    addMessage(presenter.createMessage(3, getResources().getString(R.string.txt_down_mic)));
                }
                presenter.loadMicInfo(0);
                return;
            case 6://麦位禁止
                getMicAdapter().setForbidMicByUser(roomAction.getTargetId(), true);
                refreshMicList();
                if (roomAction.getTargetId().equals(createId)) {
                    addMessage(presenter.createMessage(3, getResources().getString(R.string.txt_forbid_mic)));
                }
                return;
            case 7:
                getMicAdapter().setForbidMicByUser(roomAction.getTargetId(), false);
                refreshMicList();
                if (roomAction.getTargetId().equals(UserSession.getUserId())) {
                    addMessage(presenter.createMessage(3, getResources().getString(R.string.txt_unforbid_mic)));
                }
                return;
            case 10:
                if (roomAction.getTargetId().equals(UserSession.getUserId())) {
                    // The "30" fills the kick-out message's placeholder.
                    ToastUtil.show(getString(R.string.tip_kick_out_room, "30"));
                    presenter.exitRoom();
                }
                return;
            case 11:
                getMicAdapter().setOpenMicByUser(roomAction.getTargetId(), false);
                refreshMicList();
                if (roomAction.getTargetId().equals(roomData.getCreateId())) {
                    closeImage.setVisibility(View.VISIBLE);
                }
                return;
            case 12:
                getMicAdapter().setOpenMicByUser(roomAction.getTargetId(), true);
                refreshMicList();
                if (roomAction.getTargetId().equals(roomData.getCreateId())) {
                    closeImage.setVisibility(View.GONE);
                }
                return;
            case 13:
                if (UserSession.getUserId().equals(roomAction.getTargetId())) {
                    addMessage(presenter.createMessage(3, getResources().getString(R.string.txt_forbid)));
                }
                return;
            case 14:
                if (UserSession.getUserId().equals(roomAction.getTargetId())) {
                    addMessage(presenter.createMessage(3, getResources().getString(R.string.txt_unforbid)));
                }
                return;

            case 59: {
                updateManagerState(roomAction, 3);
            }
            return;
            case 60: {
                updateManagerState(roomAction, 4);
            }
            return;

            case 8://锁定房间麦位
                getMicAdapter().setSeatLock(roomAction.getPosition(), true);
                refreshMicList();
                return;
            case 9://解锁
                getMicAdapter().setSeatLock(roomAction.getPosition(), false);
                refreshMicList();
                return;
            case 30://房主上麦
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
                // Position 1 means a password is required, and any other value means none.
                roomData.setNeedPassword(roomAction.getPosition() == 1);
                return;
            default:
                return;
        }
        // Only the cases that end in break reach this point (18 and 56); every other case returns.
        // The target's profile is loaded only when no seat holds that user.
        if (getMicAdapter().findSeat(roomAction.getTargetId()) == null) {
            presenter.loadUserInfo(roomAction.getTargetId());
        }
    }

    protected void updateManagerState(RoomProto.RoomAction roomAction, int jobId) {
        if (!UserSession.getUserId().equals(roomAction.getTargetId())) {
            return;
        }
        // micCount is reused to hold the job id: 3 means made manager and 4 means removed, and
        // that choice picks the message below. Actions aimed at other users are ignored.
        micCount = jobId;
        roomData.setJobId(jobId);
        presenter.refreshRoomJob(roomData.getRoomId());

        // The refresh and the message are posted with runOnUiThread, so they run on the main
        // thread whatever thread calls this.
        getActivityContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRoomData(roomData);
                addMessage(presenter.createMessage(3, getString(micCount == 3 ? R.string.txt_notify_set_manager : R.string.txt_notify_remove_manager)));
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
        // This removes only the first queue entry for the user. When isMicUp is set, that user is
        // put back at the head. An empty id skips the search but still refreshes the listener and
        // state.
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
            int pos = getMicAdapter().findSeatIndex(createId);
            // The listener is told whether the creator currently holds a seat, meaning
            // findSeatIndex is not -1.
            bottomListener.setMicQueue(roomData.getMicQues(), pos != -1);
            if (userId.equals(createId) && pos != -1) {
                bottomListener.onMicUp();
            }
        }

        refreshMicState();
    }

    @Override
    public void addMicQueueUser(UserBaseVo user) {
        roomData.getMicQues().add(user);
        if (bottomListener != null) {
            int pos = getMicAdapter().findSeatIndex(createId);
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
            // Separators are stripped from updatetime, so "1-2 3:4" becomes "1234". Without one,
            // the current millis are used, which gives a new URL on every call.
            timestamp = vBackground.getUpdatetime().replace("-", "").replace(":", "").replace(" ", "");
        } else {
            timestamp = String.valueOf(System.currentTimeMillis());
        }
        // The static image carries the stamp as a path segment and the webp carries it as a "v"
        // query parameter.
        String imageUrl = ImageUrls.getBackgroundUrl(vBackground.getBackgroundid(), true) + "/" + timestamp;
        String webpUrl = ImageUrls.getBackgroundUrl(vBackground.getBackgroundid(), false) + "?v=" + timestamp;
        if (StringUtils.isNotEmpty(imageUrl)) {
            AppSettings.saveBackgroundUrl(imageUrl);
            AppUtils.loadImage(ivBackground, imageUrl);
            DebugLog.e("----------------->" + imageUrl);
        }
        // The animated image is cleared before the new webp loads.
        googleSequenceImage.setImageDrawable(null);
        presenter.loadWebpDrawable(webpUrl);
    }

    @Override
    public void showGiftDialog(String giftid, boolean firstReq) {
        // The panel is rebuilt when it is missing or holds no gifts.
        if (giftPanel == null || giftPanel.getGifts() == null || giftPanel.getGifts().size() == 0) {
            giftPanel = new GiftPanelView(this);
        }
        loadGiftPanel(giftid, firstReq);
    }

    public void updateGiftCount(long countdown) {
        if (giftPanel == null) return;
        giftPanel.setFreeGiftCountdown(countdown);
        // A countdown of 0 means the free gift is ready, so the icon animates.
        if (countdown == 0) {
            animateGiftIcon(true);
        }
    }

    @Override
    public void onGiftCount(long countdown) {
        updateGiftCount(countdown);
    }

    protected void loadGiftPanel(String giftId, boolean firstReq) {
        setSpeakHint(AppSettings.getSpeakHint());
        giftPanel. setListener(this);
        List<UserBaseVo> users = new ArrayList<>();
        int count = getMicAdapter().getCount();
        for (int i = 0; i < count; i++) {
            UserBaseVo baseVo = getMicAdapter().getSeat(i).getBase();
            // Only occupied seats are offered, and each one records its seat index.
            if (!StringUtils.isEmpty(baseVo.getUserId())) {
                baseVo.setMicPostion(i);
                users.add(baseVo);
            }
        }
        // firstReq selects person mode, and otherwise room mode is used.
        if (!firstReq)
            giftPanel.showRoomGiftMode(users, roomData);
        else {
            giftPanel.showPersonGiftMode(users, roomData);
        }

        // Labels reach the panel once. Whichever of this method or setGiftLabels runs first while
        // a panel exists sets the flag.
        if (!giftLabelsLoaded) {
            giftLabelsLoaded = true;
            giftPanel.setGiftLabels(giftLabels);
        }
        giftPanel.loadRecipient(giftId);
        giftPanel.onShow();
    }

    @Override
    public void setGiftLabels(List<GiftLabel> giftLabels) {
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
        presenter.checkSensitiveWords("sensitive_input_view", text, false);
    }

    @Override
    public void onSensitiveResult(String action, Integer serious, String text) {
        // Empty text is rejected before the action is checked.
        if (StringUtils.isEmpty(text)) {
            ToastUtil.show("输入内容不能为空！");
            return;
        }
        DebugLog.e("------------serious-->" + serious);
        if (action.equals("sensitive_input_view")) {
            // Severity 0 sends to the server. Anything else is added only to the local chat and is
            // not sent.
            if (serious == 0) {
                presenter.sendMessage(presenter.createMessage(1, text));
            } else {
                addMessage(presenter.createMessage(1, text));
            }
            if (chatInputDialog != null) {
                chatInputDialog.clearInput();
            }
        } else if (action.equals("sensitive_notify")) {
            // The notice is updated only at severity 0, and otherwise a sensitive-word toast is
            // shown.
            if (serious == 0) {
                presenter.updateRoomInfo("notic", text);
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

        // Mic mode collects the creator, unless that is the sender, plus every occupied seat
        // except the sender. It stops with a toast when none are left.
        if (toMic) {
            if (!TextUtils.isEmpty(roomData.getCreateId()) && !roomData.getCreateId().equals(UserSession.getUserId())) {
                receivers.add(roomData.getCreateId());
            }
            int count = getMicAdapter().getCount();
            for (int i = 0; i < count; i++) {
                if (StringUtils.isNotEmpty(getMicAdapter().getSeat(i).getBase().getUserId())
                        && !getMicAdapter().getSeat(i).getBase().getUserId().equals(UserSession.getUserId())) {
                    receivers.add(getMicAdapter().getSeat(i).getBase().getUserId());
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
        // An empty list still sends unless RoomUtils.requiresMicReceiver blocks it for this room.
        if (receivers.isEmpty() && RoomUtils.requiresMicReceiver(roomData.getRoomId())) {
            ToastUtil.show("麦位无人，不能送出礼物~");
            return;
        }
        // The receiver count is passed along with the list.
        presenter.sendGift(gift, receivers, 1, sendNum, receivers.size());
    }

    class HeadsetPlugReceiver extends BroadcastReceiver {
        private HeadsetPlugReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_HEADSET_PLUG:
                    int state = intent.getIntExtra("state", 0);
                    Logger.e("---------------onReceive--" + state);
                    // The "state" extra is 1 when a headset is plugged in, which turns the speaker
                    // off, and 0 when unplugged, which turns it back on. Other values change
                    // nothing.
                    if (state == 1) {
                        audioController.disableSpeakerphone();
                    } else if (state == 0) {
                        audioController.enableSpeakerphone();
                    }
                    break;
            }
        }
    }
}
