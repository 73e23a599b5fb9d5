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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.tencent.imsdk.TIMConversationType;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.AppLog;
import com.belrevel.surelive.ChatLimitMessages;
import com.belrevel.surelive.ConfirmDialog;
import com.belrevel.surelive.GiftPanelDialog;
import com.belrevel.surelive.GuardUtil;
import com.belrevel.surelive.InviteDialog;
import com.belrevel.surelive.LiveRoomCallback;
import com.belrevel.surelive.LiveRoomController;
import com.belrevel.surelive.LiveRoomInputDialog;
import com.belrevel.surelive.LogUtil;
import com.belrevel.surelive.MemberListDialog;
import com.belrevel.surelive.MessagePopupMenu;
import com.belrevel.surelive.MicHelper;
import com.belrevel.surelive.MicQueueDialog;
import com.belrevel.surelive.MicSeatDialog;
import com.belrevel.surelive.PermissionUtil;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomEventDialog;
import com.belrevel.surelive.RoomEventView;
import com.belrevel.surelive.RoomManager;
import com.belrevel.surelive.RoomMusicPlayer;
import com.belrevel.surelive.RoomOwnerPanel;
import com.belrevel.surelive.RoomPanelCallback;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.StatisticsReporter;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.TreasureBoxDialog;
import com.belrevel.surelive.TreasureBoxWebDialog;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.view.livemsgbubble.MsgBubbleView;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.mvp.model.UserInfoModel;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.SendUserEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.TreasureBoxDisplayConfig;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.activity.ImageActivity;
import com.belrevel.surelive.mvp.ui.adapter.PublicScreenMessageAdapter;
import com.belrevel.surelive.mvp.ui.view.LiveRedPacketView;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseLiveRoomActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        RoomGuardDialogFragment.GuardDialogListener, LiveRoomCallback, RoomStateListener, LiveRoomInputDialog.InputListener,
        InviteDialog.InviteCallbackListener, MicSeatDialog.MicSeatCallbackListener, MicQueueDialog.MicQueueListener,
        MemberListDialog.MemberListCallback, LiveRoomController.LiveRoomControllerListener, GiftPanelDialog.GiftPanelListener,
        RoomOwnerPanel.RoomOwnerListener, RoomEventDialog.RoomEventListener, RoomEventView.RoomEventCallback, RoomPanelCallback {
    protected String roomTitle;
    protected LiveRoomController roomController;
    protected String ownerAvatarUrl;
    protected RoomManager roomManager;
    private MicQueueDialog micQueueDialog;
    private LiveRoomInputDialog inputDialog;
    private LinearLayout llBottomBar;
    private ImageView ivMicQueue;
    private PublicScreenMessageAdapter publicScreenAdapter;
    private LiveRedPacketView redPacketView;
    private RoomMusicPlayer.PlayListener musicListener;
    private boolean isMuted;
    private TextView tvOnlineCount;
    protected ImageView ivBack;
    protected TextView tvTitle;
    protected TextView tvRoomId;
    protected ImageView ivMore;
    protected ImageView ivShare;
    protected ImageView ivGift;
    protected ImageView ivMic;
    @BindView(R.id.lv_message)
    RecyclerView lvMessage;
    protected TextView tvHostName;
    @BindView(R.id.mbv_add_view)
    MsgBubbleView mbvAddView;
    protected ImageView ivHostAvatar;
    protected String roomName;
    protected String currentUserId2;
    protected int roomType;
    protected RoomDataEntity roomData;
    protected GiftPanelDialog bottomPanel2;
    protected int currentTab = 1;
    private long countdownSeconds = 180L;
    private boolean isFirstResume = true;

    class HeadsetPlugReceiver extends BroadcastReceiver {
        private HeadsetPlugReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // A state extra of 1 means plugged and 0 means unplugged. Any other value is only
            // logged.
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                int state = intent.getIntExtra("state", 0);
                AppLog.e("---------------onReceive--" + state);
                if (state == 1) {
                    // 耳机插入
                    audioController.onHeadsetPlugged();
                } else if (state == 0) {
                    // 耳机拔出
                    audioController.onHeadsetUnplugged();
                }
            }
        }
    }

    @Override
    public void onGiftCountChanged(GiftListEntity giftListEntity, int amount, boolean isAll) {
        if (giftListEntity == null) {
            return;
        }
        // Package gifts the user already holds are counted as spendable gold at the gift's price.
        // For example, a balance of 100 with 2 held gifts priced 30 gives leftGold = 100 + 2 × 30
        // = 160.
        long leftGold = GuardUtil.getBalance() + giftListEntity.getCount() * giftListEntity.getPrice();
        int costGold;
        if (isAll) {
            // In "all" mode the owner counts as one recipient unless the current user is the
            // owner.
            int playerNum = (!roomData.getCreateId().equals(UserSession.getUserId()) ? 1 : 0);
            int chatNum = getMicSeatAdapter().getCount();

            // Empty seats and the current user's own seat are skipped. This is the same rule
            // onGiveGift uses to build its recipient list, so the estimated cost matches what is
            // sent.
            for (int i = 0; i < chatNum; i++) {
                if (StringUtils.isNotEmpty(getMicSeatAdapter().getSeat(i).getBase().getUserId())
                        && !getMicSeatAdapter().getSeat(i).getBase().getUserId().equals(UserSession.getUserId())) {
                    playerNum++;
                }
            }
            // For example, price 10, amount 3 and 2 recipients give costGold = 10 × 3 × 2 = 60.
            costGold = giftListEntity.getPrice() * amount * playerNum;
        } else {
            costGold = giftListEntity.getPrice() * amount;
        }

        if (bottomPanel2 != null) {
            // The second argument is the shortfall. It is zero or negative when the balance covers
            // the cost: with costGold 60 and leftGold 160 it is -100 and the first argument is
            // false.
            bottomPanel2.updateBalanceTip((costGold > leftGold), costGold - leftGold, giftListEntity);
        }
    }

    private void setupPublicScreenAdapter() {
        /*消息*/
        publicScreenAdapter.bindToRecyclerView(lvMessage);
        // Long presses on a whole row are consumed and do nothing. Only the child long-click
        // handler below acts.
        publicScreenAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                return true;
            }
        });

        publicScreenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // getItem may return null for a stale position, and that case is skipped.
                SendMessageEntity entity = (SendMessageEntity) publicScreenAdapter.getItem(position);
                if (entity != null) {
                    SendUserEntity sendUserEntity = entity.getSender();

                    switch (view.getId()) {
                        case R.id.iv_avatar:
                            if (sendUserEntity != null)
                                reportMember(sendUserEntity.getNickName(), sendUserEntity.getSex(), sendUserEntity.getUserId());//点击头像
                            break;

                        case R.id.iv_image:
                            /*图片*/
                            String path = entity.getContent();
                            Intent intent = new Intent(getActivity(), ImageActivity.class);
                            intent.putExtra("path", path);
                            ActivityOptionsCompat optionsCompat
                                    = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), publicScreenAdapter.getViewByPosition(position, R.id.iv_image), "image");
                            ActivityCompat.startActivity(getActivity(), intent, optionsCompat.toBundle());

                            break;

                        case R.id.rl_follow:
                            // Following is ignored while the left panel is hidden.
                            if(isLeftPanelHidden()){
                                return;
                            }

                            ((AbstractLiveRoomPresenter) presenter).followUser(roomData.getCreateId(), roomData.getNickName(), true, 4);
                            break;

                        case R.id.rl_add_ques:
                            // The mic request uses the current user's base info with the userId
                            // set to currentUserId2. The prompt message is then removed so it
                            // cannot be tapped again.
                            int micPo = getMicSeatAdapter().indexOfUser(currentUserId2);
                            UserBaseVo game = UserInfoModel.getUserBaseVo();
                            game.setUserId(currentUserId2);
                            applyForMic(micPo, game);
                            if (publicScreenAdapter != null) {
                                publicScreenAdapter.removeQuesMessage();
                            }
                            break;

                        case R.id.welcome:
                            if (sendUserEntity == null) {
                                return;
                            }

                            /** 更改数据*/
                            view.setClickable(false);
                            entity.setShowWelcome(false);
                            publicScreenAdapter.notifyItemChanged(position);

                            SendMessageEntity message = ((AbstractLiveRoomPresenter) presenter).createMessage(1, "欢迎  " + StringUtils.decodeNickName(sendUserEntity.getNickName()));
                            ((AbstractLiveRoomPresenter) presenter).sendMessage(message);
                            break;

                        case R.id.tv_message:
                            // Types 9 and 10 are the entry messages built in addEnterRoomMessage,
                            // without and with a car. Tapping the text opens the entering user's
                            // card.
                            if (entity.getType() == 9 || (entity.getType() == 10 && sendUserEntity != null)) {
                                reportMember(sendUserEntity.getNickName(), sendUserEntity.getSex(), sendUserEntity.getUserId());
                            }
                            break;

                    }
                }
            }
        });

        publicScreenAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                SendMessageEntity entity = (SendMessageEntity) publicScreenAdapter.getItem(position);
                if (entity != null) {
                    SendUserEntity sendUserEntity = entity.getSender();
                    switch (view.getId()) {
                        case R.id.iv_avatar:
                            if (sendUserEntity != null)
                                showUserMenu(sendUserEntity.getNickName(), sendUserEntity.getUserId());  //长按头像
                            break;

                        case R.id.rl_message_content:
                            String copyContent = entity.getContent();
                            showCopyMenu(view, position, copyContent);
                            break;
                    }
                }

                return true;
            }
        });
    }

    /**
     * 点击用户昵称,周围列表的用户
     */
    private void reportMember(String userNick, int sex, String userId) {
        ((AbstractLiveRoomPresenter) presenter).showUserCard(roomData.getRoomId(), userId, userNick, sex);
    }

    /**
     * 长按头像时调用
     *
     * @param userNick
     * @param memberId
     */
    private void showUserMenu(String userNick, String memberId) {
        // Both branches currently open the same input dialog with the @nickname.
        if (memberId.equals(UserSession.getUserId())) {
            /*自己*/
            showUserCardMenu(StringUtils.decodeNickName(userNick));
        } else {
            showUserCardMenu(StringUtils.decodeNickName(userNick));
        }
    }

    /**
     * 用户昵称操作
     */
    protected void showUserCardMenu(final String userNick) {
        // The input dialog is created once and reused. The listener is set again on every call,
        // and the @name is set only when the nickname is non-empty.
        if (inputDialog == null) {
            inputDialog = new LiveRoomInputDialog(BaseLiveRoomActivity.this);
        }

        inputDialog.setInputListener(this);
        if (!TextUtils.isEmpty(userNick)) {
            inputDialog.setAtNickName(userNick);
        }
        inputDialog.showInput();
    }

    protected boolean isRoomOwner() {
        // Without room data the user is never treated as the owner.
        if (roomData == null) {
            return false;
        }
        return roomData.getCreateId().equals(UserSession.getUserId());
    }


    /**
     * 添加坐骑或进入消息
     *
     * @param info
     */
    private void addEnterRoomMessage(RoomResult.EnterRoomInfo info) {
        LogUtil.e("addEnterRoomMessage进入信息-------------------->");
        toObservable(info)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        RoomResult.EnterRoomInfo enterInfo = (RoomResult.EnterRoomInfo) o;
                        // Type 10 marks an entry with a non-empty car id, and type 9 marks a plain
                        // entry. The welcome and tap handlers rely on these two values.
                        SendMessageEntity entity = new SendMessageEntity(enterInfo.getCarId() != null && enterInfo.getCarId().length() > 0 ? 10 : 9);
                        SendUserEntity userEntity = new SendUserEntity();
                        userEntity.setUserId(enterInfo.getBase().getUserId());
                        userEntity.setNickName(StringUtils.decodeNickName(enterInfo.getBase().getNickName()));
                        userEntity.setContributeLv(enterInfo.getContributeLv());
                        userEntity.setSex(enterInfo.getBase().getSex());
                        entity.setCarId(enterInfo.getCarId());
                        // The welcome button is offered only to users who can manage the mic.
                        entity.setShowWelcome(canManageMic());
                        userEntity.setGuardian(enterInfo.getIsGuardian());
                        userEntity.setGuardianName(roomData.getGuardName());
                        userEntity.setGuardianLv(enterInfo.getGuardianLv());
                        entity.setSender(userEntity);

                        String userNameColor = "<font color=#B7B2FF>";
                        // Sex 2 gets the pink name colour. Every other value, including unknown
                        // ones, gets the lilac one.
                        if (enterInfo.getBase().getSex() == 2) {
                            userNameColor = "<font color=#FF8AA7>";
                        }

                        String finalUserNameColor = userNameColor;
                        // The nickname and car id are HTML-escaped before they go inside the font
                        // tag and the img src. A name containing <, > or a quote therefore cannot
                        // break the message markup.
                        String nickHtml = htmlText(StringUtils.decodeNickName(enterInfo.getBase().getNickName()));
                        String carHtml = htmlText(enterInfo.getCarId());
                        // Source 3 selects the "came in from the broadcast" wording. When there is
                        // a car id, its image tag is appended after the text.
                        String content = TextUtils.isEmpty(enterInfo.getCarId()) ?
                                (enterInfo.getSource() == 3 ?  finalUserNameColor + nickHtml + "</font>从寻友广播进来 " :
                                        finalUserNameColor + nickHtml + "</font>进入了房间 ") :
                                (enterInfo.getSource() == 3 ?
                                        finalUserNameColor + nickHtml + "</font>从寻友广播进来 <img src='" + carHtml + "'>" :
                                        finalUserNameColor + nickHtml + "</font>进入了房间 <img src='" + carHtml + "'>");

                        entity.setContent(content);
                        LogUtil.e("addEnterRoomMessage--apply-------------------->" + entity.toString());
                        return entity;
                    }
                }).compose(RxSchedulers.ioMain())
                .subscribe(new ApiObserver<SendMessageEntity>() {
                    @Override
                    public void onResult(SendMessageEntity sendMessageEntity) {
                        addPublicMessage(sendMessageEntity);

                    }
                });
    }


    /**
     * A null input stays null instead of being escaped.
     */
    private static String htmlText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    private void refreshGuardStatus() {
        if (roomData == null) {
            return;
        }
        String hmId = roomData.getCreateId();
        String jId = UserSession.getUserId();

        GuardUtil.saveGuardian(hmId, jId, roomData.getIsGuardian());
        GuardUtil.saveGuardianLevel(hmId, jId, roomData.getGuardianLv());
    }

    /**
     * The current user's own entry line is built locally instead of arriving as an EnterRoomInfo.
     * Here currentTab 3 plays the part that source 3 plays for other users, and the 9/10 type
     * follows the same car rule.
     */
    private void sendEnterRoomMessage() {
        String carId = GuardUtil.getCarId();

        String userNameColor = "<font color=#B7B2FF>";
        if (GuardUtil.getSex() == 2) {
            userNameColor = "<font color=#FF8AA7>";
        }
        String nickHtml = htmlText(StringUtils.decodeNickName(roomName));
        String carHtml = htmlText(carId);
        String content = TextUtils.isEmpty(carId) ? (currentTab == 3 ? userNameColor + nickHtml + "</font>从寻友广播进来 " : userNameColor + nickHtml + "</font>进入了房间 ")
                : (currentTab == 3 ? userNameColor + nickHtml + "</font>从寻友广播进来 <img src='" + carHtml + "'>" : userNameColor + nickHtml + "</font>进入了房间 <img src='" + carHtml + "'>");

        addPublicMessage(((AbstractLiveRoomPresenter) presenter).createMessage(TextUtils.isEmpty(carId) ? 9 : 10, content));
    }

    @Override
    public void initData(Bundle state) {
        // The permission check and the loads below read roomData, so roomData must already be set
        // when initData runs.
        checkJobPermission();
        ((AbstractLiveRoomPresenter) presenter).refreshRoom(false);

        mbvAddView.setOnMsgBubbleClickListener(new MsgBubbleView.OnMsgBubbleClickListener() {

            @Override
            public void onBubbleClick(String userId, String userNick, TIMConversationType chatType) {
                /*点击消息气泡*/
                Map<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("key1", "7");
                StatisticsReporter.onEvent("0006", "0006-0001", paramsMap);
                openConversation(userNick, userId, chatType);
            }

            @Override
            public void onBubbleDismiss() {

            }
        });

        ((AbstractLiveRoomPresenter) presenter).loadOwnerInfo(roomData.getCreateId());
        ((AbstractLiveRoomPresenter) presenter).loadRoomInfo(roomData.getRoomId());
        ((AbstractLiveRoomPresenter) presenter).loadRoomConfig(roomData.getRoomId(), roomData.getType());
        ((AbstractLiveRoomPresenter) presenter).loadGiftConfig();
        ((AbstractLiveRoomPresenter) presenter).startCountdown(countdownSeconds);

        // The red packet is shown only when its view exists, the feature is enabled and the
        // current user is not the owner.
        if (redPacketView != null && GuardUtil.isRedPacketEnabled() && !roomData.getCreateId().equals(UserSession.getUserId())) {
            redPacketView.showRedPacket();
        }
    }


    private void checkJobPermission() {
        // The admin settings are loaded when the permission check returns true, or when the user
        // is the room owner whatever the check returns.
        PermissionUtil.hasJobPermission(53, roomData.getJobId())
                .compose(RxSchedulers.ioMain())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        if (isRoomOwner() || aBoolean) {
                            ((AbstractLiveRoomPresenter) presenter).loadAdminSettings();
                        }
                    }
                });
    }


    /**
     * 长按消息弹出复制菜单
     *
     * @param view
     * @param index
     * @param content
     */
    private void showCopyMenu(View view, int index, final String content) {
        List<String> typeArray = new ArrayList<String>();
        typeArray.add("复制");
        final MessagePopupMenu popup = new MessagePopupMenu(getContext());

        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The popup is anchored 150 px to the right of the view's x position in the window, at the
        // same y.
        popup.show(view, index, location[0] + 150, location[1], typeArray, new MessagePopupMenu.OnMenuClickListener() {
            @Override
            public void onMenuItemClick(View itemView, int position, int menuIndex) {
                // Only menu index 0 (copy) has an action, and a null content is not copied. The
                // popup is dismissed for every item.
                if (menuIndex == 0 && content != null) {
                    ChatLimitMessages.copyText(getActivity(), content);
                    ToastUtil.show("复制成功！");
                }
                popup.dismiss();
            }

            @Override
            public boolean onMenuItemLongClick(View parent, View view, int position) {
                return true;
            }
        });
    }

    @Override
    public void onGiveGiftToUser(GiftListEntity giftListEntity, String userId, boolean isAll) {
        // A gift with no target in a mic room is refused with a toast.
        if (TextUtils.isEmpty(userId) && MicHelper.isMicRoom(roomData.getRoomId())) {
            ToastUtil.show("麦位无人，不能送出礼物~");
            return;
        }

        List<String> userIdList = new ArrayList<String>();
        // Both branches add the same id, because the owner branch only runs when createId equals
        // userId.
        if (roomData.getCreateId().equals(userId)) {//房主
            userIdList.add(roomData.getCreateId());
        } else {
            userIdList.add(userId);
        }
        ((AbstractLiveRoomPresenter) presenter).sendGift(giftListEntity, userIdList, 1, 1, userIdList.size(), isAll);
    }

    @Override
    public void onGiveAllPackageGifts(final String content, final boolean isAll) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setTitle("提示");
        confirmDialog.setMessage("是否确定赠送所有包裹礼物？");
        confirmDialog.setNegativeButton("取消", null);
        // Sending every package gift happens only after the user confirms.
        confirmDialog.setPositiveButton("赠送", () -> updateRoomFlag(content, isAll));
        confirmDialog.show();
    }

    private void updateRoomFlag(String flag, boolean isAll) {
        ((AbstractLiveRoomPresenter) presenter).sendAllPackageGifts(flag, isAll);
    }

    @Override
    public void onOpenTreasureBox(GiftListEntity giftListEntity, TreasureBoxDisplayConfig item, String boxId) {
        // Landtype 0 opens the configured H5 page with the query appended. For example, roomtype
        // 2, user "u1" and box "b9" give "?roomType=2&userId=u1&boxId=b9". A null item or any
        // other landtype opens the native box dialog.
        if (item != null && item.getLandtype() == 0) {
            String url = StringUtils.format("?roomType=%s&userId=%s&boxId=%s", item.getRoomtype(), currentUserId2, boxId);
            new TreasureBoxWebDialog(getActivity(), item.getLandh5url() + url).show();
        } else {
            new TreasureBoxDialog(getActivity()).show();
        }
    }

    @Override
    public void onGiftPanelRefresh(boolean syncMic) {
        if (bottomPanel2 != null) {
            bottomPanel2.refresh();
        }

        // Room event 39 is sent only when the caller asks for a mic sync.
        if (syncMic) {
            ((AbstractLiveRoomPresenter) presenter).notifyRoomEvent(39);
        }
    }

    @Override
    public void onGiveGift(GiftListEntity giftListEntity, String userId, boolean isAll, int comboCount, boolean isDiamond) {
        LogUtil.e("----------onGiveGift----toUserId----------->" + userId);
        List<String> userIdList = new ArrayList<String>();
        // Recipients in "all" mode are the owner (unless that is the current user) plus every
        // occupied seat other than the current user's. If nobody is left, the toast is shown and
        // nothing is sent.
        if (isAll) {
            if (!TextUtils.isEmpty(roomData.getCreateId())) {
                if (!roomData.getCreateId().equals(UserSession.getUserId())) {
                    userIdList.add(roomData.getCreateId());
                }
            }

            int chatNum = getMicSeatAdapter().getCount();
            for (int i = 0; i < chatNum; i++) {
                if (StringUtils.isNotEmpty(getMicSeatAdapter().getSeat(i).getBase().getUserId())) {
                    if (!getMicSeatAdapter().getSeat(i).getBase().getUserId().equals(UserSession.getUserId())) {
                        userIdList.add(getMicSeatAdapter().getSeat(i).getBase().getUserId());
                    }
                }
            }

            if (userIdList.size() == 0) {
                ToastUtil.show("当前麦位上木有人哦！");
                return;
            }
        } else {
            // In single-recipient mode an empty userId leaves the list empty.
            if (!TextUtils.isEmpty(roomData.getCreateId()) && roomData.getCreateId().equals(userId)) {
                userIdList.add(roomData.getCreateId());
            } else {
                if (!TextUtils.isEmpty(userId)) {
                    userIdList.add(userId);
                }
            }
        }

        // An empty list is rejected only in mic rooms. In other rooms sendGift is still called
        // with an empty list and a count of 0.
        if (userIdList.isEmpty() && MicHelper.isMicRoom(roomData.getRoomId())) {
            ToastUtil.show("麦位无人，不能送出礼物~");
            return;
        }

        ((AbstractLiveRoomPresenter) presenter).sendGift(giftListEntity, userIdList, 1, comboCount, userIdList.size(), isDiamond);
    }

    /**
     * 输入框发送文本
     */
    @Override
    public void onSendText(String text) {
        ((AbstractLiveRoomPresenter) presenter).checkSensitiveText("sensitive_input_view", text, false);
    }

}
