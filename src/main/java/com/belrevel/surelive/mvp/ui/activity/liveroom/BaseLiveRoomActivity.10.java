package com.belrevel.surelive.mvp.ui.activity.liveroom;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.pictureselector.rxbus2.RxBus;
import com.belrevel.surelive.AppLog;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.RoomCloser;
import com.belrevel.surelive.JsonUtil;
import com.belrevel.surelive.LogUtil;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.CommonDialogs;
import com.belrevel.surelive.LoversTimeView;
import com.belrevel.surelive.app.chat.model.EnterShowModel;
import com.belrevel.surelive.app.chat.model.Message;
import com.belrevel.surelive.app.chat.model.MessageFactory;
import com.belrevel.surelive.app.view.BottomUpView;
import com.belrevel.surelive.app.view.GashaponWebView;
import com.belrevel.surelive.app.view.livemsgbubble.MsgBubbleView;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.LiveRoomCallback;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.SimpleObserver;
import com.belrevel.surelive.RoomMessageCache;
import com.belrevel.surelive.AppInfo;
import com.belrevel.surelive.LiveRoomStatusTracker;
import com.belrevel.surelive.CountdownObservable;
import com.belrevel.surelive.GuardUtil;
import com.belrevel.surelive.ActionMenuProtos;
import com.belrevel.surelive.LiveRoomInputDialog;
import com.belrevel.surelive.ConversationDialog;
import com.belrevel.surelive.GiftSendInfo;
import com.belrevel.surelive.InviteCallback;
import com.belrevel.surelive.MicSeatCallback;
import com.belrevel.surelive.ListCallback;
import com.belrevel.surelive.MicQueueDialog;
import com.belrevel.surelive.MicSeatView;
import com.belrevel.surelive.ChatPanel;
import com.belrevel.surelive.MemberListAdapter;
import com.belrevel.surelive.LoversPanel;
import com.belrevel.surelive.RoomAudienceManager;
import com.belrevel.surelive.GiftPanel;
import com.belrevel.surelive.LiveRoomController;
import com.belrevel.surelive.ImageUrlUtils;
import com.belrevel.surelive.AnimConfig;
import com.belrevel.surelive.OpenRoomDao;
import com.belrevel.surelive.GuardPanel;
import com.belrevel.surelive.EnterShowView;
import com.belrevel.surelive.MusicPlayerController;
import com.belrevel.surelive.AudioController;
import com.belrevel.surelive.RoomEventCallback;
import com.belrevel.surelive.MicController;
import com.belrevel.surelive.RoomRuleDialog;
import com.belrevel.surelive.RechargeDialog;
import com.belrevel.surelive.mvp.model.UserInfoModel;
import com.belrevel.surelive.mvp.model.entity.LoversRoomTimeEntity;
import com.belrevel.surelive.mvp.model.entity.OpenRoomEntity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.SendUserEntity;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.presenter.MainPresenter;
import com.belrevel.surelive.mvp.ui.activity.MyWalletActivity;
import com.belrevel.surelive.mvp.ui.adapter.PublicScreenMessageAdapter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseLiveRoomActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, RoomGuardDialogFragment.GuardDialogListener,
        LiveRoomCallback, RoomStateListener, LiveRoomInputDialog.MicCallbackListener,
        InviteCallback.InviteCallbackListener, MicSeatCallback.MicSeatCallbackListener,
        ListCallback.ListCallbackListener, MicQueueDialog.MicQueueListener, MemberListAdapter.MemberListCallback, LiveRoomController.LiveRoomControllerListener, AnimConfig.OnlineUserCallbackListener, GuardPanel.RoomOwnerListener, MusicPlayerController.RoomEventListener, RoomEventCallback {
    protected LiveRoomController bottomPanel2;
    protected AudioController audioController;

    protected GiftPanel giftPanel;
    protected MicSeatCallback chatHelper;
    protected  MicQueueDialog micQueueDialog;
    protected MemberListAdapter micAdapter;
    protected ActionMenuProtos actionSheet;
    protected RechargeDialog giftPanelHelper;
    private LoversTimeView<LoversRoomTimeEntity> loversRoomTimeLoader;
    private LoversPanel loversRoomDialog;
    private LiveRoomInputDialog inputDialog;
    protected TextView messageText;
    private RoomAudienceManager audienceManager;
    private InviteCallback bannerDialog;
    private MicSeatView micView;

    private ChatPanel backgroundDialog;
    private PublicScreenMessageAdapter publicScreenAdapter;           //公屏（文字信息）

    private HeadsetPlugReceiver headsetReceiver;  //耳机插拔
    protected TextView nameView;
    protected TextView subtitleView;
    protected ImageView avatarView;
    private TextView onlineCountView;
    private RelativeLayout anchorInfoLayout;
    private LinearLayout rightLayout;
    private ImageView goodNumberIcon;

    private GuardPanel specialGiftPanel;
    private RoomRuleDialog micPresenterHolder;
    private CommonDialogs.CommonDialogBuilder bindPhoneDialog;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.lv_message)
    RecyclerView lvMessage;  //公屏（文字ListView)
    @BindView(R.id.living_room_root_view)
    FrameLayout livingRoomRootView;
    @BindView(R.id.buv_msg_list)
    BottomUpView buvMsgList;
    @BindView(R.id.buv_msg_detail)
    BottomUpView buvMsgDetail;
    @BindView(R.id.ll_enter_show)
    LinearLayout llEnterShow;
    private EnterShowView enterShowView;
    @BindView(R.id.mbv_add_view)
    MsgBubbleView mbvAddView;
    @BindView(R.id.ll_message_tips)
    LinearLayout llMessageTips;
    protected ImageView backIcon;
    private Disposable scrollDisposable;
    @BindView(R.id.tv_jump_bottom)
    TextView tvJumpBottom;

    /**
     * Starts true so the first messages scroll into view.
     */
    private boolean atBottom = true;
    protected LinearLayout inputLayout;
    /**
     * Empty means exitRoom enters no follow-on room.
     */
    private String cpRoomId = "";
    protected RoomDataEntity roomData;   //房间里的各项数据

    protected boolean micMuted;
    protected boolean giftLabelsLoaded = false;
    /**
     * Counts messages added while scrolled up; 0 means none pending, which also decides when the
     * divider is added.
     */
    private int micSeatIndex = 0;
    /**
     * -1 means no divider position is saved.
     */
    private int lastVisibleIndex = -1;
    private boolean followPending = false;
    protected String currentUserId2;
    protected String extraParam;
    protected ImageView animToggleIcon;

    private ConversationDialog rankDialog = null;
    private ConversationDialog animalDialog = null;
    /**
     * Weak reference so this field alone does not keep the web view alive.
     */
    private WeakReference<GashaponWebView> gashaponWebRef = null;

    @Override
    public void openWallet() {
        startActivity(new Intent(this, MyWalletActivity.class));
    }

    @Override
    public void showRechargeDialog(long productId) {
        // One dialog is reused across calls; product id and listener are set again each time it is
        // shown.
        if (giftPanelHelper == null) {
            giftPanelHelper = new RechargeDialog(this);
        }
        giftPanelHelper.setProductId(productId);
        giftPanelHelper.setRechargeListener(new RechargeDialog.RechargeListener() {
            @Override
            public void onRechargeSelected(int payType, Recharge recharge) {
                startRechargePay(payType, recharge, "");
            }

            @Override
            public void onRechargeCancel() {
            }
        });
        giftPanelHelper.show();
    }

    protected void startRechargePay(int payType, Recharge recharge, String extension) {
        if (recharge == null) {
            return;
        }
        LogUtil.e("--------------------------extension---->" + extension);
        PayOrderParam params = new PayOrderParam();
        params.setAppName(AppInfo.getAppName());
        params.setAppPackage(AppInfo.getAppPackage());
        // Price must parse as a whole number; it becomes the smallest currency unit, e.g. "6"
        // gives 600.
        params.setMoney(Integer.parseInt(recharge.getPrice()) * 100); // 支付的钱
        params.setPayType(payType);
        params.setProductId(recharge.getId()); //产品ID
        params.setProductDesc(recharge.getDesc());// 产品说明
        // An empty extension means a plain recharge named after the product; any other extension
        // uses the guard product name with the recharge's valid time.
        if (TextUtils.isEmpty(extension)) {
            params.setProductName(recharge.getProductName()); // 产品名称
        } else {
            params.setProductName(getString(R.string.txt_guard_recharge_product_name,recharge.getValidTime()));
        }
        params.setWapPay(false);
        params.setUserId(UserSession.getUserId());
        params.setUserName(UserSession.getString("user_logon_userName"));
        params.setExtension(extension);
        // Static flag set before pay() so it already reads 1 while this payment runs.
        MainPresenter.payFrom = 1;
        ((AbstractLiveRoomPresenter) presenter).pay(this, params);
    }

    @Override
    public void onUserPicked(String userId, String userName) {
        ((AbstractLiveRoomPresenter) presenter).enterUserRoom(userId, userName, true, 2);
    }


    public void handleFollowEvent(String userId, String nickName) {
        // Only follow events for the room creator are handled.
        if (userId.equals(roomData.getCreateId())) {
            handleCreatorEvent(userId, nickName);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channelId, int localUid, int joinSeq) {
        // Local audio is enabled only when the joined uid, as text, equals the logged-in user id.
        if (UserSession.getUserId().equals(String.valueOf(localUid))) {
            AudioController.setLocalAudioEnabled(true);                 //开启麦
        }
        AppLog.e("onJoinChannelSuccess---" + localUid);
    }

    @Override
    public void onCarLoaded(CarList car, boolean isRoomGuard, RoomResult.EnterInfo broadcast) {
        // Only pictype 2 cars play an entry effect. The enter time is stamped with the current
        // time.
        if (car != null && car.getPictype() == 2) {
            car.setEnterTime(System.currentTimeMillis());
            GiftSendInfo giftSendInfo = new GiftSendInfo(6);
            // Owner id is only filled in for a room guard.
            if (isRoomGuard) {
                giftSendInfo.setOwnerId(currentUserId2);
            }
            giftSendInfo.setEnterShowModel(buildEnterShowModel(broadcast));
            giftSendInfo.setCar(car);
            showGiftEffect(giftSendInfo);
        }

    }

    @Override
    public void onEnterRoomBroadcast(RoomResult.EnterInfo infoResponse) {
        LogUtil.e("enterRoomBroadcast进入房间-------------------->" + infoResponse.getBase().getUserId() + "---------jobId--->" + infoResponse.getJobId());
        // Source 2 adds a system line saying the user accepted the mic invitation. A missing
        // nickname becomes safe text.
        if (infoResponse.getSource() == 2) {
            LogUtil.e("enterRoomBroadcast-------------------->broadcast.getSource() == 2");
            String info= StringUtils.safe(infoResponse.getBase().getNickName());
            SendMessageEntity message = ((AbstractLiveRoomPresenter) presenter).createSystemMessage(3,info+"接受了连麦邀请");
            addMessage(message);
        }
        // Job id 5 entries get no public-screen line and no enter show; the log marks them as
        // robots.
        if (infoResponse.getJobId() != 5) {
            addEnterMessage(infoResponse);
            if (infoResponse.getShowCar()) {
                EnterShowModel showData = buildEnterShowModel(infoResponse);
                // With a car id the car is loaded first, and the show comes back through
                // onCarLoaded. Without one the show is queued at once.
                if (StringUtils.isNotEmpty(infoResponse.getCarId())) {
                    ((AbstractLiveRoomPresenter) presenter).loadCar(infoResponse.getCarId(), false, infoResponse);
                } else {
                    showEnterShow(showData);
                }
            }
        } else {
            LogUtil.e("enterRoomBroadcast进入房间-------------------->机器人不显示公屏");
        }
    }

    @Override
    public void onUserOnlineChanged(boolean online, int jobId, String userId) {
        // Online changes of the room creator are ignored. roomData must be set before this
        // callback arrives.
        if (userId.equals(roomData.getCreateId())) {
            return;
        }
        // Without an open lovers panel, online changes have no effect here.
        if (loversRoomDialog != null) {
            if (online) {
                loversRoomDialog.onUserOnline(userId);
            } else {
                loversRoomDialog.onUserOffline(userId);
            }
        }
    }

    @Override
    public void onOnlineCountChanged(int totalCount) {
        // Either target may still be unset early in the room's lifecycle; each is updated only
        // when present.
        if (roomData != null) {
            roomData.setOnlineNum(totalCount);
        }
        if (onlineCountView != null) {
            onlineCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.color_83ff00_circle, 0, 0, 0);
            onlineCountView.setText(StringUtils.format("在线 %d", totalCount));
        }
    }

    /**
     * A null broadcast gives a null model. The guard name comes from the room data, not from the
     * broadcast.
     */
    private EnterShowModel buildEnterShowModel(RoomResult.EnterInfo infoResponse) {
        if (infoResponse == null) {
            return null;
        }
        EnterShowModel showData = new EnterShowModel();
        showData.setGuardian(infoResponse.getIsGuardian()); //是否是守护
        showData.setGuardianLv(infoResponse.getGuardianLv()); //守护等级
        showData.setGuardianName(roomData.getGuardName()); //守护名称
        showData.setCardType(infoResponse.getCardType());
        showData.setCarId(infoResponse.getCarId()); //进场特效id
        showData.setUserBase(UserConvert.userBase2UserBaseVo(infoResponse.getBase())); //用户基本信息
        return showData;
    }

    private void showEnterShow(EnterShowModel showData) {
        // A global switch turns off enter animations. Shows are queued through the presenter, and
        // playback comes back through playEnterShow.
        if (!AnimConfig.enterShowEnabled) {
            return;
        }
        ((AbstractLiveRoomPresenter) presenter).queueEnterShow(showData);
    }

    @Override
    public void playEnterShow(EnterShowModel showData, int duration) {
        // Shows without user info are skipped. The view is created once and reused.
        if (showData == null || showData.getUserBase() == null) {
            return;
        }
        if (enterShowView == null) {
            enterShowView = new EnterShowView(getActivityContext(), llEnterShow);
        }
        enterShowView.show(showData, duration, roomData.getGuardName());
    }

    @Override
    public void onNewMessage(TIMMessage message) {
        // Only messages from the creator or a seated user go to the room handler. Unread counts
        // refresh for every message.
        if (isRoomMessage(message)) {
            ((AbstractLiveRoomPresenter) presenter).handleMessage(message);
        }
        ((AbstractLiveRoomPresenter) presenter).refreshUnread(true);
    }


    @Override
    public void showMessageBubble(UserBaseVo userBase, TIMMessage message) {
        Message msg = MessageFactory.getMessage(message);
        if(msg==null){
            return;
        }
        if (mbvAddView != null) {
            TIMConversation conversation=message.getConversation();
            // C2C is assumed when the message carries no conversation.
            TIMConversationType type= TIMConversationType.C2C;
            if(conversation!=null){
                type=conversation.getType();
            }
            mbvAddView.addBubble(userBase.getUserId(),ImageUrlUtils.getHeadUrl(userBase), StringUtils.safe(userBase.getNickName()), msg.getSummary(),type);
        }
    }

    /**
     * Room messages are those whose peer is the creator or any user on a mic seat. An empty peer
     * is never a room message.
     */
    private boolean isRoomMessage(TIMMessage message) {
        String roomId = message.getConversation().getPeer();
        if (StringUtils.isEmpty(roomId)) {
            return false;
        } else if (roomId.equals(roomData.getCreateId())) {
            return true;
        }
        MicController micController = getMicController();
        int size = micController.getCount();
        // Linear scan over all seats; empty seat user ids are skipped.
        for (int i = 0; i < size; i++) {
            String userId = micController.getSeat(i).getBase().getUserId();
            if (!StringUtils.isEmpty(userId) && userId.equals(roomId)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void updatePublicMessage(TIMMessage message, boolean autoDown) {
        // Only custom elements are read. Their bytes are decoded with the platform charset and
        // parsed as JSON; other element types are ignored.
        for (int i = 0; i < message.getElementCount(); ++i) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMCustomElem) {//自定义
                TIMCustomElem customElem = (TIMCustomElem) elem;
                String data = new String(customElem.getData());
                SendMessageEntity messageEntity = JsonUtil.fromJson(data, SendMessageEntity.class);
                LogUtil.e("updatePublicMessage-------------------------------->" + messageEntity.toString());
                addMessage(messageEntity);
            }
        }
    }

    @Override
    public void addMessage(SendMessageEntity messageEntity) {
        if (publicScreenAdapter == null || llMessageTips == null || lvMessage == null) {
            LogUtil.e("----------------------------------->message==null");
            return;
        }
        LogUtil.e("addMessage-------------------------------->" + (messageEntity != null ? messageEntity.toString() : "messageEntity==null"));
        // Every message that reaches this point is cached under the room id, even while the list
        // is scrolled up. A message dropped by the guard above is not cached.
        RoomMessageCache.getInstance().add(roomData.getRoomId(), JsonUtil.toJson(messageEntity));  //添加公屏消息缓存
        // Only the first message that arrives while scrolled up adds the history divider, and its
        // position is kept. Later ones just raise the count.
        if (!atBottom && micSeatIndex == 0) {
            publicScreenAdapter.addHistoryDivision();  //添加历史消息分隔
            lastVisibleIndex = publicScreenAdapter.getBottomDataPosition();
        }
        // The atBottom flag is passed through so the adapter knows whether the reader is following
        // the newest line.
        publicScreenAdapter.addMessage(messageEntity, atBottom); //添加公屏消息
        // At the bottom the unseen count and saved position are reset and the list follows the new
        // line.
        if (atBottom) {
            llMessageTips.setVisibility(View.GONE);
            lastVisibleIndex = -1;
            micSeatIndex = 0;
            scrollToBottom();
        } else {
            // The count of unseen messages keeps growing while the reader stays scrolled up. The
            // label caps its text, e.g. 100 shows "99+".
            micSeatIndex++;
            llMessageTips.setVisibility(View.VISIBLE);
            tvJumpBottom.setText(StringUtils.format("%s新消息", micSeatIndex > 99 ? "99+" : String.valueOf(micSeatIndex)));
        }
    }

    /**
     * Debounced scroll: each call cancels the pending one, so a burst of messages within 300 ms
     * scrolls once.
     */
    private void scrollToBottom() {
        if (scrollDisposable != null && !scrollDisposable.isDisposed()) {
            // 先把之前的取消掉再重新发
            scrollDisposable.dispose();
        }
        CountdownObservable.delay(300L).subscribe(new SimpleObserver<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                scrollDisposable = d;
            }

            @Override
            public void onComplete() {
                // Views or adapter may already be gone when the delay ends.
                if (lvMessage != null && publicScreenAdapter != null) {
                    // Position is read when the delay ends, not when it was scheduled, so it
                    // points at the latest bottom row.
                    int position = publicScreenAdapter.getBottomDataPosition();  //需要滑动到指定位置的position
                    lvMessage.scrollToPosition(position);
                }
            }
        });
    }


    /**
     * 耳机插拔的接受者
     */
    class HeadsetPlugReceiver extends BroadcastReceiver {
        private HeadsetPlugReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The "state" extra is 0 when unplugged and 1 when plugged. A missing extra defaults
            // to 0, so audio goes to the speaker. Other values are ignored.
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                int state = intent.getIntExtra("state", 0);
                AppLog.e("---------------onReceive--" + state);
                switch (state) {
                    case 0:
                        audioController.switchToSpeaker();//启用扬声器
                        break;
                    case 1:
                        audioController.switchToHeadset(); //引用耳机
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Nulled after unregistering so a second onDestroy cannot unregister twice, which would
        // throw IllegalArgumentException.
        if (headsetReceiver != null) {
            unregisterReceiver(headsetReceiver);
            headsetReceiver = null;
        }
        if (bindPhoneDialog != null) {
            // Dismiss failures are swallowed so teardown still reaches the cleanup and
            // super.onDestroy below.
            try {
                bindPhoneDialog.dismiss();
            } catch (Exception e) {
            }
            bindPhoneDialog = null;
        }
        recycleImages();
        releaseResources();
        // Called last, after receivers, dialogs and resources are released.
        super.onDestroy();
    }


    @Override
    public void showFollowTip() {
        // The follow tip appears only while the left info panel is showing and the creator is
        // online.
        if (isLeftPanelHidden()) {  //左边房间信息栏
            return;
        }
        if (!roomData.isCreateOnline()) {
            return;
        }
        SendMessageEntity messageEntity = new SendMessageEntity(11);
        SendUserEntity userEntity = new SendUserEntity();
        userEntity.setUserId(roomData.getCreateId());
        userEntity.setNickName(roomData.getNickName());
        userEntity.setHeadUrl(roomData.getHeadIcon());
        messageEntity.setSender(userEntity);
        messageEntity.setContent("关注主播哦！");
        addMessage(messageEntity);
        // Set after the tip is added to the public screen.
        followPending = true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.e("-----------------onKeyDown----->" + Thread.currentThread());
        // Back closes only the first open panel in this fixed order, one per press. Reordering
        // changes which layer the user sees close first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout != null && (drawerLayout.isDrawerOpen(Gravity.START) || drawerLayout.isDrawerOpen(Gravity.END))) {
                drawerLayout.closeDrawers();
                return true;
            } else if (giftPanelHelper != null && giftPanelHelper.isShowing()) {
                giftPanelHelper.dismiss();
                return true;
            } else if (micQueueDialog != null && micQueueDialog.isOpen()) {
                micQueueDialog.close();
                return true;
            } else if (bottomPanel2 != null && bottomPanel2.isOpen()) {
                bottomPanel2.close();
                return true;
            } else if (actionSheet != null && actionSheet.isOpen()) {
                actionSheet.close();
                return true;
            } else if (audienceManager != null && audienceManager.isOpen()) {
                audienceManager.close();
                return true;
            } else if (bannerDialog != null && bannerDialog.isOpen()) {
                bannerDialog.close();
                return true;
            } else if (backgroundDialog != null && backgroundDialog.isOpen()) {
                backgroundDialog.close();
                return true;
            } else if (micView != null && micView.isOpen()) {
                micView.close();
                return true;
            } else if (inputDialog != null && inputDialog.isOpen()) {
                inputDialog.close();
                return true;
            } else if (micAdapter != null && micAdapter.isOpen()) {
                micAdapter.close();
                return true;
            } else if (giftPanel != null && giftPanel.isOpen()) {
                giftPanel.close();
                return true;
            } else if (chatHelper != null && chatHelper.isOpen()) {
                chatHelper.close();
                return true;
            } else if (loversRoomTimeLoader != null && loversRoomTimeLoader.isOpen()) {
                loversRoomTimeLoader.close();
                return true;
            } else if (loversRoomDialog != null && loversRoomDialog.isOpen()) {
                loversRoomDialog.close();
                return true;
            } else if (animalDialog != null && animalDialog.isShowing()) {
                animalDialog.dismiss();
                return true;
            } else if (rankDialog != null && rankDialog.isShowing()) {
                rankDialog.dismiss();
                return true;
            } else if (gashaponWebRef != null && gashaponWebRef.get() != null && gashaponWebRef.get().getVisibility() == View.VISIBLE) {
                gashaponWebRef.get().setVisibility(View.GONE);
                if (livingRoomRootView != null) livingRoomRootView.removeView(gashaponWebRef.get());
                LiveRoomStatusTracker.setGashaponShowing(false);
                showWelcomeTip();
                return true;
            } else if (buvMsgDetail.getVisibility() == View.VISIBLE) { // 房间内公屏的收起来
                buvMsgDetail.collapse();
                return true;
            } else if (buvMsgList.getVisibility() == View.VISIBLE) { // 房间内公屏的收起来
                buvMsgList.collapse();
                return true;
            }
            // With nothing open, back shows the share window and is consumed. It never finishes
            // the activity directly.
            showShareWindow();
            return true;
        }
        // Keys other than back keep the default behaviour.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void exitRoom() {
        // All teardown steps share one try so a failure in any of them still reaches finish().
        try {
            // The public-screen cache for this room is cleared before leaving, so re-entering
            // starts empty.
            RoomMessageCache.getInstance().clear(roomData.getRoomId());
            RxBus.getDefault().send(100);
            ((AbstractLiveRoomPresenter) presenter).leaveRoom();
            RoomCloser.close();
            invalidateOpenRooms();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
        // Only a non-empty cpRoomId leads into another room after this one finishes. The field's
        // default "" means no follow-on room.
        if (StringUtils.isNotEmpty(cpRoomId)) {
            ((AbstractLiveRoomPresenter) presenter).enterRoom(cpRoomId, "", false);
        }
    }


    /**
     * Marks this user's stored rooms of type 2 invalid ("1"). The map runs on the io scheduler and
     * its return value is unused.
     */
    public void invalidateOpenRooms() {
        toObservable("").map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                List<OpenRoomEntity> records = OpenRoomDao.getInstance().queryByUserId(UserSession.getUserId());
                // A null result means nothing is updated.
                if (records != null) {
                    for (OpenRoomEntity item : records) {
                        if (item.getRoomType() == 2) {
                            item.setInvalid("1");
                            // Each update is subscribed on its own on io; completion and errors
                            // are not awaited.
                            OpenRoomDao.getInstance().update(item).subscribeOn(Schedulers.io()).subscribe();
                        }
                    }
                }
                return "";
            }
        }).compose(RxSchedulers.ioMain()).subscribe();
    }

    /**
     * 送礼回调
     *
     * @param giftSendInfo 送礼数据
     */

    @Override
    public void onGiftSend(GiftSendInfo giftSendInfo) {
        // A null gift info does nothing.
        if (giftSendInfo != null) {
            //守护提示
            if (giftSendInfo.getGuardInfo() != null) {
                // The guard panel is created once, on the first guard gift, and then reused.
                if (specialGiftPanel == null) {
                    specialGiftPanel = new GuardPanel(getActivityContext());
                    specialGiftPanel.setRoomOwnerListener(this);
                }
                specialGiftPanel.showGuardTip(false);
            }
            //CP信息
            if (giftSendInfo.getCpInfo() != null) {
                // A CP gift plays the model it carries. Without one, it plays the local user's own
                // show only if the local user was the sender.
                if (giftSendInfo.getEnterShowModel() != null) {
                    showEnterShow(giftSendInfo.getEnterShowModel());
                } else if (giftSendInfo.getSenderId().equals(currentUserId2)) {
                    showSelfEnterShow();
                }
            }
        }

    }

    /**
     * Builds the local user's enter show from the session, guard data and room card type instead
     * of a broadcast.
     */
    private void showSelfEnterShow() {
        String creatorId = roomData.getCreateId();
        String userId = UserSession.getUserId();
        EnterShowModel enterShowModel = new EnterShowModel();
        enterShowModel.setGuardian(GuardUtil.isGuardian(creatorId, userId));
        enterShowModel.setCarId(GuardUtil.getCarId());
        enterShowModel.setGuardianLv(GuardUtil.getGuardianLevel(creatorId, userId));
        enterShowModel.setGuardianName(roomData.getGuardName());
        enterShowModel.setCardType(roomData.getCardType());
        enterShowModel.setUserBase(UserInfoModel.getUserBase());
        showEnterShow(enterShowModel);
    }


    @Override
    public void onPanelDismissed() {
        // The panel flag is cleared before the welcome tip so the tip sees no panel open.
        LiveRoomStatusTracker.setPanelShowing(false);
        showWelcomeTip();
    }

}
