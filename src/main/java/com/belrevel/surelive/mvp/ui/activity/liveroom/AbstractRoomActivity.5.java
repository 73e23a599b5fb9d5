package com.belrevel.surelive.mvp.ui.activity.liveroom;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.app.view.livemsgbubble.MsgBubbleView;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.app.widget.LiveRoomImageView;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.ActionGuard;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.ChatInputDialog;
import com.belrevel.surelive.DividedRatePicker;
import com.belrevel.surelive.RoomChatView;
import com.belrevel.surelive.BottomDialog;
import com.belrevel.surelive.GiftEvents;
import com.belrevel.surelive.RoomBottomMoreView;
import com.belrevel.surelive.GiftPanelView;
import com.belrevel.surelive.ActionPopup;
import com.belrevel.surelive.RoomContract;
import com.belrevel.surelive.RoomUtils;
import com.belrevel.surelive.LiveStateEvents;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.MicSeatAdapter;
import com.belrevel.surelive.BehaviorRules;
import com.belrevel.surelive.DivideDialog;
import com.belrevel.surelive.RoomChatHelper;
import com.belrevel.surelive.mvp.model.entity.RoomBottomMoreEntity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.SendUserEntity;
import com.belrevel.surelive.mvp.model.entity.room.IMicOpEntiry;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.enums.RoomActionEnum;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.activity.ImageActivity;
import com.belrevel.surelive.mvp.ui.adapter.PublicScreenMessageAdapter;
import com.belrevel.surelive.mvp.ui.view.LiveRedPacketView;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base screen for a live room: builds the mic-seat and bottom menus, the public chat list, gift
 * costs and enter messages. Subclasses supply the mic adapter, extra menu items and message
 * dispatch; roomData must be set before initData runs, since most methods read it without a null
 * check.
 */
public abstract class AbstractRoomActivity<P extends AbstractLiveRoomPresenter> extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, RoomGuardDialogFragment.RoomGuardDialogListener, ChatInputDialog.ChatInputListener, DividedRatePicker.GiftPanelListener,
        RoomChatView.ChatListener, BottomDialog.InfoDialogListener, GiftEvents.GiftListener, RoomBottomMoreView.BottomMoreListener, GiftPanelView.GiftPanelListener, RoomContract.RoomView, LiveStateEvents.LiveStateListener, MicSeatAdapter.MicClickListener {
    protected RoomDataEntity roomData;
    // Audio controller
    protected RtcAudioEngine audioController;
    protected GiftPanelView giftPanel;

    private boolean hornMuted;
    private BottomDialog bottomDialog;
    private ChatInputDialog chatInputDialog;
    private RoomBottomMoreView bottomMenu;
    private PublicScreenMessageAdapter publicScreenAdapter;

    private String currentRoomId;
    private HeadsetPlugReceiver headsetReceiver;
    private DivideDialog divideDialog;
    private RoomChatHelper chatHelper;
    private ImageView contributeIcon;
    private LiveRedPacketView redPacketView;
    private boolean earMonitoring;
    protected P presenter;
    protected LiveRoomImageView roomBackground;
    protected TextView hotText;
    protected TextView countText;
    protected HeaderImageView ownerAvatar;
    protected TextView charmLevelText;
    protected TextView countView;
    protected ImageView createLeaveIcon;
    protected ImageView closeMicIcon;
    @BindView(R.id.lv_message)
    RecyclerView lvMessage;
    protected ImageView closeSpeakerIcon;
    @BindView(R.id.mbv_add_view)
    MsgBubbleView msgBubbleView;
    protected ImageView bigEmojiImage;
    protected ImageView giftIcon;
    protected TextView bottomMoreView;
    protected ImageView sexIcon;
    protected TextView guardTimeText;
    protected String nickName;
    protected String roomTitle;
    protected String createId;
    protected int roomType;
    protected int micCount = 4;
    private List<SendMessageEntity> messageList = new ArrayList<>();
    private long freeGiftRemainTime = 3 * 60;
    private Boolean isRoomLocked = false;

    private List<RoomActionEnum> getMicActions(IMicOpEntiry entity) {
        List<RoomActionEnum> micActions = new ArrayList<>();
        IMicOpEntiry micEntity = entity;
        // Main mic seat in a mic room only offers a reduced set of actions
        if (RoomUtils.isMicRoom(roomData.getRoomId()) && RoomDataEntity.isMainMicPosition(micEntity.getPosition())) {
            micActions.add(RoomActionEnum.VIEW_INFO);
            // An empty seat can only be hugged up and an occupied one only hugged down; the two
            // never appear together.
            if (TextUtils.isEmpty(micEntity.getUserId())) {
                if (BehaviorRules.canOperate(30, micCount, micEntity.getJobId())) {
                    micActions.add(RoomActionEnum.HUG_MIC_UP);
                }
            } else {
                if (BehaviorRules.canOperate(31, micCount, micEntity.getJobId())) {
                    micActions.add(RoomActionEnum.HUG_MIC_DOWN);
                }
            }
            micActions.add(RoomActionEnum.SEND_GIFTS);
            return micActions;
        }
        if (BehaviorRules.canOperate(10, micCount, micEntity.getJobId())) {
            micActions.add(RoomActionEnum.KICK_MEMBER);
        }
        micActions.add(RoomActionEnum.VIEW_INFO);
        // Only job ids 3 and 4 get a manager entry; any other job id gets neither.
        if (micEntity.getJobId() == 3) {
            if (BehaviorRules.canOperate(60, micCount, micEntity.getJobId())) {
                micActions.add(RoomActionEnum.CANCEL_SET_MANAGER);
            }
        } else {
            if (micEntity.getJobId() == 4) {
                if (BehaviorRules.canOperate(59, micCount, micEntity.getJobId())) {
                    micActions.add(RoomActionEnum.SETTING_MANAGER);
                }
            }
        }
        micActions.add(RoomActionEnum.SEND_GIFTS);
        if (BehaviorRules.canOperate(2, micCount, micEntity.getJobId())) {
            micActions.add(RoomActionEnum.HUG_MIC_DOWN);
        }
        // Forbid and unforbid are exclusive, chosen by the seat's current forbid state.
        if (micEntity.isForbidMic()) {
            if (BehaviorRules.canOperate(7, micCount, micEntity.getJobId())) {
                micActions.add(RoomActionEnum.MIC_UNFORBID);
            }
        } else {
            if (BehaviorRules.canOperate(6, micCount, micEntity.getJobId())) {
                micActions.add(RoomActionEnum.MIC_FORBID);
            }
        }
        return micActions;
    }

    public void showRoomOptions(PublicConfig config) {
        List<RoomBottomMoreEntity> data = new ArrayList<>();
        if (BehaviorRules.hasPermission(51, micCount)) {
            // Room type 2 never shows the lock or share entries.
            if (roomData.getRoomType() != 2) {
                data.add(new RoomBottomMoreEntity(R.mipmap.icon_room_lock, getString(roomData.isNeedPassword() ? R.string.txt_lock : R.string.txt_no_lock), true));
            }
        }
        if (roomData.getRoomType() != 2) {
            data.add(new RoomBottomMoreEntity(R.mipmap.icon_room_share, getString(R.string.txt_share), true));
        }
        if (BehaviorRules.hasPermission(53, micCount)) {
            data.add(new RoomBottomMoreEntity(R.mipmap.icon_room_bg, getString(R.string.txt_bg_room), true));
        }
        if (BehaviorRules.hasPermission(56, micCount)) {
            data.add(new RoomBottomMoreEntity(R.mipmap.icon_setting_divided, getString(R.string.txt_settings_divided), true));
        }
        if (BehaviorRules.hasPermission(60, micCount)) {
            data.add(new RoomBottomMoreEntity(R.mipmap.icon_room_manager, getString(R.string.txt_room_manager), true));
        }
        if (roomData.getCreateId().equals(UserSession.getUserId()) || getMicAdapter().indexOfUser(UserSession.getUserId()) != -1) {
            data.add(new RoomBottomMoreEntity(R.mipmap.icon_bottom_big_emoji, getString(R.string.txt_big_emoji), true));
        }
        if (roomData.getCreateId().equals(UserSession.getUserId()) || BehaviorRules.hasPermission(27, micCount)) {
            // config must be non-null here. The lovers-room entry shows when the config value is
            // anything but "1", or when the room is locked.
            if (!"1".equals(config.getValue()) || isRoomLocked) {
                data.add(new RoomBottomMoreEntity(R.mipmap.icon_lovers_room, getString(R.string.txt_lovers_room), true));
            }
        }
        if (isEarMonitorVisible()) {
            int ear = earMonitoring ? R.mipmap.icon_ear_monitoring_selected : R.mipmap.icon_ear_monitoring_normal;
            data.add(new RoomBottomMoreEntity(ear, getString(R.string.txt_ear_monitoring), true));
        }
        data.addAll(getExtraMoreItems());
        showMoreDialog(data);
    }

    /**
     * Ear monitoring is offered only while the close-mic icon is on screen.
     */
    private boolean isEarMonitorVisible() {
        return closeMicIcon != null && closeMicIcon.getVisibility() == View.VISIBLE;
    }

    private void showShareMenu() {
        if (ActionGuard.isBlocked(this)) {
            return;
        }
        List<RoomBottomMoreEntity> data = new ArrayList<>();
        // With no room data, only the subclass's extra items are shown.
        if (roomData != null) {
            if (roomData.getRoomType() != 2) {
                data.add(new RoomBottomMoreEntity(R.mipmap.icon_room_share, getString(R.string.txt_share), true));
            }
            if (roomData.getRoomType() != 2) {
                int ear = earMonitoring ? R.mipmap.icon_ear_monitoring_selected : R.mipmap.icon_ear_monitoring_normal;
                data.add(new RoomBottomMoreEntity(ear, getString(R.string.txt_ear_monitoring), true));
            }
        }
        data.addAll(getExtraMoreItems());
        showMoreDialog(data);
    }

    public void showMenuFromConfig(PublicConfig config) {
        bottomMenu = new RoomBottomMoreView(this);
        bottomMenu.setListener(this);
        List<RoomBottomMoreEntity> entities = new ArrayList<>(bottomMenu.getEntities());
        // Extra entries are added only when the view already supplies some base entries; the menu
        // is shown only if the final list is non-empty.
        if (!ListUtils.isEmpty(entities)) {
            if (roomData.getCreateId().equals(UserSession.getUserId()) || BehaviorRules.hasPermission(27, micCount)) {
                // A null config counts as "not 1", so the lovers-room entry is added in that case.
                boolean loveNeedPay = !(config != null && "1".equals(config.getValue()));
                if (loveNeedPay || isRoomLocked) {
                    entities.add(new RoomBottomMoreEntity(R.mipmap.icon_lovers_room, getString(R.string.txt_lovers_room), true));
                }
            }
            if (roomData != null && roomData.getRoomType() != 2) {
                int ear = earMonitoring ? R.mipmap.icon_ear_monitoring_selected : R.mipmap.icon_ear_monitoring_normal;
                entities.add(new RoomBottomMoreEntity(ear, getString(R.string.txt_ear_monitoring), true));
            }
        }
        if (roomData != null) {
            bottomMenu.updateLockState(roomData.isNeedPassword(), roomData.getRoomType());
        }
        entities.addAll(getExtraMoreItems());
        bottomMenu.setEntities(entities);
        if (!ListUtils.isEmpty(entities)) {
            bottomMenu.show();
        }
    }

    /**
     * Requires roomData. A new menu view is built on every call, replacing the previous reference.
     */
    public void showMoreDialog(List<RoomBottomMoreEntity> items) {
        bottomMenu = new RoomBottomMoreView(this);
        bottomMenu.setListener(this);
        bottomMenu.updateLockState(roomData.isNeedPassword(), roomData.getRoomType());
        bottomMenu.setEntities(items);
        bottomMenu.show();
    }

    @Override
    public void onLocalRecharge(long balance) {
        if (giftPanel != null) {
            giftPanel.setDiamonds(balance);
        }
    }

    /**
     * This only asks the panel to send its current gift; nothing is hidden here.
     */
    protected void hideGiftPanel() {
        if (giftPanel != null) {
            giftPanel.sendCurrentGift();
        }
    }

    @Override
    public void onGiftSelected(GiftListEntity gift, int quantity, boolean sendAll) {
        if (gift == null) {
            return;
        }
        // The usable balance is the diamond count plus the value of the copies of this gift
        // already held. Example: 100 diamonds, count 2, price 30 gives 160.
        long balance = AppSettings.getDiamonds() + gift.getCount() * gift.getPrice();
        long cost;
        // For send-all, recipients are the owner (unless the sender is the owner) plus every
        // occupied seat not held by the sender. Example: price 30, quantity 2, 3 recipients costs
        // 180; against 160 the shortfall is 20.
        if (sendAll) {
            int recipientCount = 0;
            if (!roomData.getCreateId().equals(UserSession.getUserId())) {
                recipientCount++;
            }
            // This local micCount shadows the field of the same name; here it is the number of
            // seats in the mic adapter, not the value passed to BehaviorRules.
            int micCount = getMicAdapter().getCount();
            for (int i = 0; i < micCount; i++) {
                if (StringUtils.isNotEmpty(getMicAdapter().getMicInfo(i).getBase().getUserId())) {
                    if (!getMicAdapter().getMicInfo(i).getBase().getUserId().equals(UserSession.getUserId())) {
                        recipientCount++;
                    }
                }
            }
            cost = gift.getPrice() * quantity * recipientCount;
        } else {
            cost = gift.getPrice() * quantity;
        }
        if (giftPanel != null) {
            // The difference is passed even when it is negative (enough balance); the boolean is
            // what tells the panel whether there is a shortfall.
            giftPanel.updateShortfall(cost > balance, cost - balance, gift);
        }
    }

    private void setupMessageAdapter() {
        publicScreenAdapter.bindToRecyclerView(lvMessage);
        publicScreenAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true consumes the long click, so no other long-click handling runs on
                // items.
                return true;
            }
        });
        publicScreenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SendMessageEntity item = (SendMessageEntity) publicScreenAdapter.getItem(position);
                if (item == null) return;
                SendUserEntity sender = item.getSender();
                switch (view.getId()) {
                    case R.id.welcome:
                        // Clicks are disabled and the flag is cleared before the refresh, so one
                        // entry sends at most one welcome.
                        view.setClickable(false);
                        item.setShowWelcome(false);
                        publicScreenAdapter.notifyItemChanged(position);
                        presenter.sendIMMessage(presenter.createMessageEntity(1, "欢迎  " + StringUtils.formatNickName(sender.getNickName())));
                        break;
                    case R.id.rl_follow:
                        if (isFollowBlocked()) return;
                        // This follows the room creator, not the sender of the tapped message.
                        presenter.followUser(roomData.getCreateId(), guardTimeText.getText().toString(), true, 4);
                        break;
                    case R.id.iv_avatar:
                        if (sender != null) {
                            openChat(sender.getNickName(), sender.getUserId());
                        }
                        break;
                    case R.id.tv_message:
                        // Types 9 and 10 are the enter messages built in sendEnterRoomMessage.
                        if (item.getType() == 9 || (item.getType() == 10 && sender != null)) {
                            openChat(sender.getNickName(), sender.getUserId());
                        }
                        break;
                    case R.id.iv_image:
                        String path = item.getContent();
                        Intent intent = new Intent(getActivity(), ImageActivity.class);
                        intent.putExtra("path", path);
                        // The shared-element name "image" pairs this view with the view in
                        // ImageActivity that uses the same transition name.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), publicScreenAdapter.getViewByPosition(position, R.id.iv_image), "image");
                        ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
                        break;
                }
            }
        });
        publicScreenAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                SendMessageEntity item = (SendMessageEntity) publicScreenAdapter.getItem(position);
                if (item != null) {
                    SendUserEntity sender = item.getSender();
                    switch (view.getId()) {
                        case R.id.iv_avatar:
                            if (sender != null) {
                                showChatInput(sender.getNickName(), sender.getUserId());
                            }
                            break;
                        case R.id.rl_message_content:
                            showCopyMenu(view, position, item.getContent());
                            break;
                    }
                }
                // The long click is always consumed, even for child ids not handled above.
                return true;
            }
        });
    }

    public void openChat(String nickname, String userId) {
        presenter.showUserCard(roomData.getRoomId(), userId, nickname);
    }

    /**
     * Both branches prefill the same formatted nickname, so the user check does not change the
     * result.
     */
    private void showChatInput(String nickname, String userId) {
        if (userId.equals(UserSession.getUserId())) {
            showInputDialog(StringUtils.formatNickName(nickname));
        } else {
            showInputDialog(StringUtils.formatNickName(nickname));
        }
    }

    protected void showInputDialog(String suggestion) {
        // One dialog is reused across calls; an empty suggestion leaves its previous content in
        // place.
        if (chatInputDialog == null) {
            chatInputDialog = new ChatInputDialog(this);
        }
        chatInputDialog.setListener(this);
        if (!TextUtils.isEmpty(suggestion)) {
            chatInputDialog.setContent(suggestion);
        }
        chatInputDialog.show();
    }

    protected boolean isRoomOwner() {
        // Returns false while room data is not loaded.
        if (roomData == null) {
            return false;
        }
        return roomData.getCreateId().equals(UserSession.getUserId());
    }

    private void sendEnterRoomMessage(RoomProto.EnterRoomMessage message) {
        createEnterSource(message)
                .flatMap(new Function<RoomProto.EnterRoomMessage, ObservableSource<SendMessageEntity>>() {
                    @Override
                    public ObservableSource<SendMessageEntity> apply(RoomProto.EnterRoomMessage enterMsg) throws Exception {
                        String carId = enterMsg.getCarId();
                        // 9: plain enter message, 10: enter message with a car image
                        SendMessageEntity messageEntity = new SendMessageEntity(TextUtils.isEmpty(carId) ? 9 : 10);
                        SendUserEntity user = new SendUserEntity();
                        user.setUserId(enterMsg.getBase().getUserId());
                        user.setNickName(StringUtils.formatNickName(enterMsg.getBase().getNickName()));
                        user.setContributeLv(enterMsg.getContributeLv());
                        user.setSex(enterMsg.getBase().getSex());
                        messageEntity.setCarId(enterMsg.getCarId());
                        messageEntity.setShowWelcome(shouldShowWelcome());
                        user.setGuardian(enterMsg.getIsGuardian());
                        // The guardian name comes from the room, not from the incoming message.
                        user.setGuardianName(roomData.getGuardName());
                        user.setGuardianLv(enterMsg.getGuardianLv());
                        messageEntity.setSender(user);
                        // Sex 2 gets the pink colour; every other value gets the purple one.
                        String color = enterMsg.getBase().getSex() == 2 ? "<font color=#FF8AA7>" : "<font color=#B7B2FF>";
                        String content;
                        // The name and car id are HTML-encoded before being placed in the markup,
                        // so characters such as < or ' stay text.
                        String senderName = TextUtils.htmlEncode(StringUtils.formatNickName(enterMsg.getBase().getNickName()));
                        if (TextUtils.isEmpty(carId)) {
                            content = color + senderName + "</font>进入了房间 ";
                        } else {
                            content = color + senderName + "</font>进入了房间 <img src='" + TextUtils.htmlEncode(carId) + "'>";
                        }
                        messageEntity.setContent(content);
                        return Observable.just(messageEntity);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<SendMessageEntity>() {
                    @Override
                    public void onSuccess(SendMessageEntity entity) {
                        dispatchMessage(entity);
                    }
                });
    }

    private void sendRoomStatus() {
        if (roomData == null) {
            return;
        }
        // Guardian flags are stored per creator id and current user id, even though the local is
        // named roomId.
        String roomId = roomData.getCreateId();
        String userId = UserSession.getUserId();
        AppSettings.setGuardian(roomId, userId, roomData.getIsGuardian());
        AppSettings.setGuardianLv(roomId, userId, roomData.getGuardianLv());
    }

    /**
     * Builds the same enter text for the local user from stored settings, so it matches what
     * others see in sendEnterRoomMessage.
     */
    private void sendEnterMessage() {
        String carId = AppSettings.getCarId();
        String color = AppSettings.getSex() == 2 ? "<font color=#FF8AA7>" : "<font color=#B7B2FF>";
        String content;
        String selfName = TextUtils.htmlEncode(StringUtils.formatNickName(nickName));
        if (TextUtils.isEmpty(carId)) {
            content = color + selfName + "</font>进入了房间 ";
        } else {
            content = color + selfName + "</font>进入了房间 <img src='" + TextUtils.htmlEncode(carId) + "'>";
        }
        SendMessageEntity messageEntity = presenter.createMessageEntity(TextUtils.isEmpty(carId) ? 9 : 10, content);
        dispatchMessage(messageEntity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Background choices are loaded only for the owner or a user who holds permission 53.
        if (isRoomOwner() || BehaviorRules.hasPermission(53, micCount)) {
            presenter.loadRoomBackgrounds();
        }
        presenter.loadRoomData(false);
        msgBubbleView.setOnMsgBubbleClickListener(new MsgBubbleView.MsgBubbleClickListener() {
            @Override
            public void onBubbleClick() {
            }

            @Override
            public void onBubbleAction(String roomId, String envelopeId) {
                Map<String, String> bianhaoMap = new HashMap<>();
                bianhaoMap.put("key1", "7");
                Analytics.onEvent("0006", "0006-0001", bianhaoMap);
                showMsgDetail(envelopeId, roomId);
            }
        });
        presenter.loadCreatorInfo(roomData.getCreateId());
        presenter.loadRoomInfo(roomData.getRoomId());
        presenter.loadRoomMembers(roomData.getRoomId());
        presenter.loadGiftConfig();
        // The free-gift countdown starts from 180 (3 * 60).
        presenter.startFreeGiftCountdown(freeGiftRemainTime);
        // The red packet view is shown only to non-owners, and only when the setting is on.
        if (AppSettings.isRedPacketEnabled() && !roomData.getCreateId().equals(UserSession.getUserId())) {
            redPacketView.show();
        }
    }

    private void showCopyMenu(View anchor, int position, String content) {
        List<String> items = new ArrayList<>();
        items.add("复制");
        ActionPopup actionPopup = new ActionPopup(getContext());
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // The popup is placed 150 px right of the anchor's x position in the window.
        int offsetX = location[0] + 150;
        int offsetY = location[1];

        actionPopup.show(anchor, position, offsetX, offsetY, items, new ActionPopup.ActionPopupListener() {
            @Override
            public boolean onActionLongClick(View anchorView, View itemView, int itemPosition) {
                return true;
            }

            @Override
            public void onActionClick(View longAnchor, int longPosition, int actionIndex) {
                // Index 0 is the only action, the copy entry; the popup is dismissed whatever was
                // tapped.
                if (actionIndex == 0) {
                    if (content != null) {
                        AppUtils.copyToClipboard(getActivity(), content);
                        ToastUtil.show("复制成功！");
                    }
                }
                actionPopup.dismiss();
            }
        });
    }

    @Override
    public void onGiftSendWithCount(GiftListEntity gift, String target) {
        // In a mic room an empty target means the seat is empty, so nothing is sent. Elsewhere an
        // empty target still passes through.
        if (TextUtils.isEmpty(target) && RoomUtils.isMicRoom(roomData.getRoomId())) {
            ToastUtil.show("麦位无人，不能送出礼物~");
            return;
        }
        List<String> recipients = new ArrayList<>();
        // Both branches add the same id, so the list always holds exactly one recipient and the
        // size passed is 1.
        if (roomData.getCreateId().equals(target)) {
            recipients.add(roomData.getCreateId());
        } else {
            recipients.add(target);
        }
        presenter.sendGiftToRoom(gift, recipients, 1, 1, recipients.size());
    }

    class HeadsetPlugReceiver extends BroadcastReceiver {
        private HeadsetPlugReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // c stays 65535 unless the action matches; the equals check decides the match, and the
            // hash test only gates it.
            char c = 65535;
            if (action.hashCode() == -1676458352) {
                if (action.equals("android.intent.action.HEADSET_PLUG")) {
                    c = 0;
                }
            }
            if (c == 0) {
                // A missing "state" extra reads as 0, so it is handled like an unplug. Values
                // other than 0 and 1 change nothing.
                int state = intent.getIntExtra("state", 0);
                Logger.e("---------------onReceive--" + state);
                // Plugged in routes audio away from the speakerphone; unplugged turns the
                // speakerphone back on.
                if (state == 1) {
                    audioController.disableSpeakerphone();
                } else if (state == 0) {
                    audioController.enableSpeakerphone();
                }
            }
        }
    }
}
