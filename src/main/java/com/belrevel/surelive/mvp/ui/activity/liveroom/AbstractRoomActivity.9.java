package com.belrevel.surelive.mvp.ui.activity.liveroom;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.rastermill.WebpSequenceDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.pictureselector.rxbus2.RxBus;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.app.chat.model.EnterShowModel;
import com.belrevel.surelive.app.chat.model.Message;
import com.belrevel.surelive.app.chat.model.MessageFactory;
import com.belrevel.surelive.app.view.BottomUpView;
import com.belrevel.surelive.app.view.EggWebView;
import com.belrevel.surelive.app.view.livemsgbubble.MsgBubbleView;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.app.view.liveroom.ShareRoomView;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.app.widget.LiveRoomImageView;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.RoomCleanup;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.DebugLog;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.AlertDialogBuilder;
import com.belrevel.surelive.LoversTimer;
import com.belrevel.surelive.SimpleObserver;
import com.belrevel.surelive.ImManager;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.ActionMenuDialog;
import com.belrevel.surelive.ChatInputDialog;
import com.belrevel.surelive.GiftMessage;
import com.belrevel.surelive.DividedRatePicker;
import com.belrevel.surelive.RoomNoticePopup;
import com.belrevel.surelive.BottomDialog;
import com.belrevel.surelive.GiftEvents;
import com.belrevel.surelive.MusicPanelView;
import com.belrevel.surelive.RoomBackgroundView;
import com.belrevel.surelive.RoomBottomMoreView;
import com.belrevel.surelive.PaymentPage;
import com.belrevel.surelive.LoversRoomDialog;
import com.belrevel.surelive.FloatingPopup;
import com.belrevel.surelive.GiftPanelView;
import com.belrevel.surelive.RoomContract;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.OpenRoomDao;
import com.belrevel.surelive.BroadcastPlayer;
import com.belrevel.surelive.BigEmojiDialog;
import com.belrevel.surelive.LiveStateEvents;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.MicSeatAdapter;
import com.belrevel.surelive.RoomChatHelper;
import com.belrevel.surelive.mvp.model.UserInfoModel;
import com.belrevel.surelive.mvp.model.entity.LoversRoomTimeEntity;
import com.belrevel.surelive.mvp.model.entity.OpenRoomEntity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.SendUserEntity;
import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.RecreationConfig;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.activity.RoomManagerActivity;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.adapter.PublicScreenMessageAdapter;
import com.belrevel.surelive.mvp.ui.view.LiveRedPacketView;
import com.youth.banner.Banner;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Base screen for a live room. It implements the panel, chat, gift and mic listeners. Subclasses
 * supply the presenter and the mic seat adapter through getMicOperator().
 */
public abstract class AbstractRoomActivity<P extends AbstractLiveRoomPresenter> extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        RoomGuardDialogFragment.RoomGuardDialogListener, ChatInputDialog.ChatInputListener, DividedRatePicker.GiftPanelListener,
        RoomNoticePopup.ChatListener, BottomDialog.InfoDialogListener,
        GiftEvents.GiftListener, RoomBottomMoreView.BottomMoreListener, GiftPanelView.GiftPanelListener, RoomContract.RoomView,
        LiveStateEvents.LiveStateListener, MicSeatAdapter.MicClickListener {

    @BindView(R.id.gv_chatroom_microphone)
     GridView gvChatroomMicrophone;
    @BindView(R.id.lv_message)
     RecyclerView lvMessage;
    @BindView(R.id.google_sequence_image)
     ImageView googleSequenceImage;
    @BindView(R.id.mbv_add_view)
     MsgBubbleView msgBubbleView;
    @BindView(R.id.view_game)
     ImageView ivGameView;
    @BindView(R.id.tv_like)
     TextView tvLike;
    @BindView(R.id.buv_msg_list)
    BottomUpView buvMsgList;
    @BindView(R.id.ll_right)
     LinearLayout llRight;

    protected RoomDataEntity roomData;
    protected RtcAudioEngine audioController;
    protected GiftPanelView giftPanel;

    private Banner banner;
    private boolean hornMuted;
    private String cpRoomId;
    private LoversTimer<LoversRoomTimeEntity> loversTimer;
    private LoversRoomDialog loversRoomDialog;
    private FloatingPopup recreationDialog;
    private BottomDialog bottomDialog;
    private RoomNoticePopup noticeDialog;
    private ChatInputDialog chatInputDialog;
    private ShareRoomView shareView;
    private DividedRatePicker dividedRatePicker;
    private MusicPanelView actionPopup;
    private RoomBackgroundView backgroundPicker;
    private RoomBottomMoreView bottomMenu;
    private ActionMenuDialog actionDialog;
    private GiftEvents bottomListener;
    private PaymentPage gameManager;
    private LiveStateEvents periscopeGiftView;
    private BroadcastPlayer bannerView;
    private Disposable timerSubscription;
    private EggWebView eggWebView;
    private PublicScreenMessageAdapter publicScreenAdapter;
    private AbstractRoomActivity<P>.HeadsetPlugReceiver headsetReceiver;
    private ImageView closeImage;
    private RoomChatHelper chatHelper;
    private ImageView contributeIcon;
    private LiveRedPacketView redPacketView;
    private AlertDialogBuilder.Builder bindPhoneDialog;

    protected P presenter;
    protected LiveRoomImageView roomBackground;
    protected ImageView createLeaveIcon;
    protected TextView hotText;
    protected TextView countText;
    protected HeaderImageView ownerAvatar;
    protected TextView likeCount;
    protected ImageView closeMicIcon;
    protected ImageView roomImage;
    protected ImageView statusImage;
    protected TextView charmLevelText;
    protected ImageView actionImage;
    protected RelativeLayout createLayout;
    protected String roomTitle;
    protected String createId;
    protected int micCount = 4;
    protected List<GiftLabel> giftLabels = new ArrayList<>();
    private String pendingInput = "";
    private boolean isSeatOpen = false;

    @Override
    public void showMessageUser(TIMMessage timMessage) {
        boolean added = isMessageFromRoomUser(timMessage);
        if (added) {
            presenter.showMessageUser(timMessage);
        }
        // The timer is restarted only while the message list shows no fragment.
        if (!buvMsgList.hasFragment()) {
            presenter.startTimer(true);
        }
    }

    @Override
    public void showMessageBubble(UserBaseVo userBaseVo, TIMMessage msg) {
        Message message = MessageFactory.getMessage(msg);
        // A message the factory cannot turn into a Message produces no bubble.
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
        // An empty sender never counts as a room user. The owner is checked first, then each seat.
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
    public void onCustomMessages(TIMMessage message, boolean isHistory) {
        // Only custom elements are read. Each is parsed from its raw data as JSON into a
        // SendMessageEntity.
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMCustomElem) {
                TIMCustomElem customElem = (TIMCustomElem) elem;
                String jsonStr = new String(customElem.getData());
                SendMessageEntity msgEntity = JsonUtils.fromJson(jsonStr, SendMessageEntity.class);
                // Only live messages are cached; history replays are shown without being cached
                // again.
                boolean isCached = !isHistory;
                if (isCached) {
                    ImManager.getInstance().cacheMessage(roomData.getRoomId(), JsonUtils.toJson(msgEntity));
                }
                publicScreenAdapter.addData(msgEntity);
            }
        }
        // Scrolls once after all elements are added, not once per element.
        scrollMessagesToBottom();
    }

    @Override
    public void onChatMessage(SendMessageEntity message) {
        // Messages that arrive before the adapter exists are dropped and not cached.
        if (publicScreenAdapter == null) {
            return;
        }
        ImManager.getInstance().cacheMessage(roomData.getRoomId(), JsonUtils.toJson(message));
        publicScreenAdapter.addData(message);
        scrollMessagesToBottom();
    }

    private void scrollMessagesToBottom() {
        // Debounces scrolling. Each new message cancels the pending scroll, so a burst of messages
        // causes one scroll 300 ms after the last.
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }
        CountdownTimer.timer(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is kept here so the next call can cancel this scroll
                        // before it fires.
                        timerSubscription = d;
                    }

                    @Override
                    public void onComplete() {
                        // The scroll runs later on the main thread, so the list or adapter may no
                        // longer be available by then.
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
        // The presenter is detached and then cleared, so later callbacks that check it for null,
        // such as onNewIntent, do nothing after destroy.
        if (presenter!=null)
        presenter.onDetach();
        presenter = null;
        if (periscopeGiftView != null) {
            periscopeGiftView.release();
        }
        // The receiver is unregistered only if it was created.
        if (headsetReceiver != null) {
            unregisterReceiver(headsetReceiver);
        }
        if (bindPhoneDialog != null) {
            // A failed dismiss is ignored so the rest of teardown still runs and the field is
            // cleared.
            try {
                bindPhoneDialog.dismiss();
            } catch (Exception ex) {
            }
            bindPhoneDialog = null;
        }
    }

    @Override
    public void showFollowHostTip() {
        // No follow prompt while the follow button is gone.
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
        onChatMessage(message);
        // Set only after the prompt is posted.
        isSeatOpen = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        DebugLog.e("-----------------onKeyDown----->" + Thread.currentThread());
        // Back closes only the first showing panel, in this fixed order, and consumes the key.
        // Reordering these checks changes which panel closes first when several are open at once.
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
            // Closing the web view also brings back the game icon it replaced.
            if (eggWebView != null && eggWebView.getVisibility() == View.VISIBLE) {
                ivGameView.setVisibility(View.VISIBLE);
                eggWebView.setVisibility(View.GONE);
                return true;
            }
            // With nothing open, back never finishes the activity directly. It shows the bottom
            // dialog anchored at llRight, created once and reused.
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
    public void onLeaveRoom() {
        // Cleanup runs inside the try so that finish() is still reached if any step throws.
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
        // Only when pendingInput holds text does the presenter enter another room by password
        // after this one finishes.
        if (StringUtils.isNotEmpty(pendingInput)) {
            presenter.enterRoomByPassword(pendingInput, "", false);
        }
    }

    /**
     * Marks the current user's open rooms of type 2 as invalid.
     */
    public void invalidateOpenRooms() {
        // A null list does nothing. Each update is subscribed on the io scheduler and its result
        // is not observed.
        List<OpenRoomEntity> rooms = OpenRoomDao.getInstance().getOpenRooms(UserSession.getUserId());
        if (rooms != null) {
            for (OpenRoomEntity room : rooms) {
                // Rooms of other types are left untouched.
                if (room.getRoomType() != 2) continue;
                room.setInvalid("1");
                OpenRoomDao.getInstance().update(room).subscribeOn(Schedulers.io()).subscribe();
            }
        }
    }

    @Override
    public void onGiftEvent(GiftMessage event) {
        if (event != null) {
            if (event.getBroadcastInfo() != null) {
                // The broadcast player is created once and reused. Its click callback ignores
                // empty room ids and the room already shown.
                if (bannerView == null) {
                    bannerView = new BroadcastPlayer(getActivityContext());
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
                    showEnterAnimation(event.getEnterShowModel());
                } else {
                    String messageUserId = event.getSenderId();
                    // When no enter model is supplied, the animation is built locally only for a
                    // sender equal to createId.
                    if (messageUserId.equals(createId)) {
                        String roomUserId = roomData.getCreateId();
                        String userId = UserSession.getUserId();
                        EnterShowModel enterModel = new EnterShowModel();
                        enterModel.setGuardian(AppSettings.getGuardian(roomUserId, userId));
                        enterModel.setCarId(AppSettings.getCarId());
                        enterModel.setGuardianLv(AppSettings.getGuardianLv(roomUserId, userId));
                        enterModel.setGuardianName(roomData.getGuardName());
                        enterModel.setUserBase(UserInfoModel.getUserBase());
                        showEnterAnimation(enterModel);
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
        // Leaves the screen while staying in the room. The channel is marked as still joined,
        // auto-advance is turned off and the presenter keeps the room, unlike onLeaveRoom, which
        // resets the audio engine.
        RxBus.getDefault().send(100);
        audioController.setInChannel(true);
        presenter.unregisterEventHandler();
        RtcAudioEngine.getInstance().setAutoAdvance(false);
        presenter.setKeepInRoom(true);
        finish();
    }

    @Override
    public void onExitClick() {
        // Room type 2 asks for confirmation first; cancelling leaves the room open.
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
     * True for a user on any seat or the room owner; anyone else falls back to hasFewMics().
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
    public void showRecreationResult(RoomProto.RecreationResult response, RecreationConfig config) {
        SendUserEntity user = new SendUserEntity();
        user.setUserId(response.getUserId());
        // The owner's effect is anchored on createLayout. Other users are looked up on the seats,
        // and a user on no seat leaves positionView null, so nothing is shown.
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
                    // This relies on grid child i being the view for seat i.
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
                    // A null or recycled bitmap is not posted to the chat. Only a result for
                    // createId hides the result dialog.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        sendBigEmoji(bitmap, user);
                    }
                    if (recreationDialog != null && response.getUserId().equals(createId)) {
                        recreationDialog.hideResult();
                    }
                }
            });
            StringBuilder result = new StringBuilder();
            // Results are joined with no separator, so a results list of 3 and 5 gives "35".
            for (int i = 0; i < response.getResultsList().size(); i++) {
                result.append(response.getResultsList().get(i));
            }
            dialog.show(config, result.toString());
        }
    }

    public void sendBigEmoji(Bitmap bitmap, SendUserEntity sendUserEntity) {
        SendMessageEntity messageEntity = new SendMessageEntity(15);
        messageEntity.setBigEmojiBitmap(bitmap);
        messageEntity.setSender(sendUserEntity);
        onChatMessage(messageEntity);
    }

    @Override
    public void onRecreationEnd() {
        if (recreationDialog != null) {
            recreationDialog.hideResult();
        }
    }

    @Override
    public void showGoogleSequence(WebpSequenceDrawable drawable) {
        try {
            // A destroyed drawable is skipped, and any exception while setting it is only logged.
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

    /**
     * A repeated launch of this activity refreshes the room info instead of rebuilding the screen.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (presenter != null) {
            presenter.refreshRoomInfo();
        }
    }

    protected boolean hasFewMics() {
        // True only for 3 or fewer mics, so the default micCount of 4 gives false.
        return micCount <= 3;
    }

    public void openRoomManager() {
        RoomManagerActivity.start(this, roomData.getRoomId());
    }

    @Override
    public void onInviteToMic() {
        int pos = getMicOperator().findSeatIndex(createId);
        // The current user as owner, or createId on a seat while the room has 3 or fewer mics,
        // sends code 19 with an empty id. Otherwise the code depends on whether createId is in the
        // mic queue.
        if (isRoomOwner() || (pos != -1 && hasFewMics())) {
            presenter.operateMic(19, "",0, "");
        } else {
            UserBaseVo temp = new UserBaseVo();
            temp.setUserId(createId);
            // contains relies on UserBaseVo equality, and the probe carries only the user id.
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
        // Room mode 0 skips the seat search and sends code 20 with position 0.
        if (roomData.getRoomMode() != 0) {
            int position = -1;
            int seatCount = getMicOperator().getCount();
            for (int i = 0; i < seatCount; i++) {
                if (getMicOperator().getSeat(i).isLock()
                        || !StringUtils.isEmpty(getMicOperator().getSeat(i).getBase().getUserId())) {
                    continue;
                }
                // Positions sent to operateMic are 1-based, so seat index i becomes position i +
                // 1. For example, if seats 0 and 1 are taken and seat 2 is free, the position is
                // 3. A position of -1 means no unlocked empty seat was found.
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
        // A null or empty queue shows a toast and stops.
        if (roomData.getMicQues() == null || roomData.getMicQues().size() <= 0) {
            ToastUtil.show(R.string.txt_no_mic_ques);
            return;
        }
        Random random = new Random();
        // Picks one queue entry uniformly at random. The size check above guarantees nextInt gets
        // a bound of at least 1.
        int index = random.nextInt(roomData.getMicQues().size());
        UserBaseVo info = (UserBaseVo) roomData.getMicQues().get(index);
        if (info != null) {
            // A queued user who already holds a seat ends the call silently, with no toast and no
            // retry with another queue entry.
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
                // Same 1-based rule as onUserInviteMic: the first unlocked empty seat at index i
                // is requested as position i + 1.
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
    public void updateCountBadge(long num, boolean flag) {
        // Nothing is updated, including countText, while hotText is null.
        if (hotText != null) {
            if (num > 0L) {
                hotText.setVisibility(View.VISIBLE);
                // The badge is capped at "99+". For example, 150 shows "99+" and 42 shows "42".
                if (num > 99L) {
                    hotText.setText("99+");
                } else {
                    hotText.setText(String.valueOf(num));
                }
            } else {
                // With a zero or negative count, hotText is hidden; flag can only make countText
                // visible, never hide it.
                if (flag) {
                    countText.setVisibility(View.VISIBLE);
                }
                hotText.setVisibility(View.GONE);
            }
        }
    }

    class HeadsetPlugReceiver extends BroadcastReceiver {
        private HeadsetPlugReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int flag = -1;
            // The hash comparison only short-circuits; the equals call on the action string is
            // what confirms a headset plug broadcast. Any other action leaves flag at -1 and is
            // ignored.
            if (action.hashCode() == -1676458352 && action.equals("android.intent.action.HEADSET_PLUG")) {
                flag = 0;
            }
            if (flag == 0) {
                int state = intent.getIntExtra("state", 0);
                Logger.e("---------------onReceive--" + state);
                // A state of 1 turns the speakerphone off so audio stays in the headset, and 0
                // turns it back on. Any other value leaves routing unchanged.
                if (state == 1) {
                    audioController.disableSpeakerphone();
                } else if (state == 0) {
                    audioController.enableSpeakerphone();
                }

            }
        }
    }
}
