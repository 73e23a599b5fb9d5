package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.chat.model.EnterShowModel;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.app.widget.LiveRoomImageView;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.AppInfo;
import com.belrevel.surelive.LevelIconUtil;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ActionMenuDialog;
import com.belrevel.surelive.ChatInputDialog;
import com.belrevel.surelive.AnimatorUtil;
import com.belrevel.surelive.GiftMessage;
import com.belrevel.surelive.PasswordDialog;
import com.belrevel.surelive.InputPasswordDialog;
import com.belrevel.surelive.DividedRatePicker;
import com.belrevel.surelive.ChatPanel;
import com.belrevel.surelive.BottomDialog;
import com.belrevel.surelive.GiftEvents;
import com.belrevel.surelive.MusicPanelView;
import com.belrevel.surelive.RoomBottomMoreView;
import com.belrevel.surelive.PaymentPage;
import com.belrevel.surelive.RoomRechargeGradePopup;
import com.belrevel.surelive.LoversRoomDialog;
import com.belrevel.surelive.GiftPanelView;
import com.belrevel.surelive.RoomContract;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.RoomUtils;
import com.belrevel.surelive.LiveStateEvents;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.MicSeatAdapter;
import com.belrevel.surelive.BehaviorRules;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;
import com.belrevel.surelive.mvp.model.enums.RoomActionEnum;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.presenter.MainPresenter;
import com.belrevel.surelive.mvp.ui.activity.MyWalletActivity;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class AbstractRoomActivity<P extends AbstractLiveRoomPresenter> extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener,
        RoomGuardDialogFragment.RoomGuardDialogListener,
        ChatInputDialog.ChatInputListener, DividedRatePicker.GiftPanelListener, ChatPanel.ChatListener,
        BottomDialog.InfoDialogListener, GiftEvents.GiftListener, RoomBottomMoreView.BottomMoreListener,
        GiftPanelView.GiftPanelListener, RoomContract.RoomView, LiveStateEvents.LiveStateListener, MicSeatAdapter.MicClickListener {

    protected LiveRoomImageView roomBackground;
    protected ImageView bottomMsgIcon;
    protected TextView hotText;
    protected TextView countText;
    protected HeaderImageView ownerAvatar;
    protected TextView charmLevelText;
    protected TextView countView;
    protected ImageView createLeaveIcon;
    protected ImageView bigEmojiImage;
    protected ImageView sexIcon;
    @BindView(R.id.rl_public)
    RelativeLayout rlPublic;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    protected P presenter;
    private MusicPanelView actionPopup;
    private ActionMenuDialog actionDialog;
    private ChatInputDialog chatInputDialog;
    private RoomRechargeGradePopup giftPanel2;
    protected RtcAudioEngine audioController;
    private boolean createOpenMic;
    private BottomDialog bottomDialog;
    private LoversRoomDialog loversRoomDialog;
    private PaymentPage gameManager;
    protected RoomDataEntity roomData;


    protected String roomTitle;
    protected String createId;
    protected int roomType;
    /**
     * The seat count is passed to every permission check in buildMemberActions.
     */
    protected int micCount = 4;

    private List<UserBaseVo> userList = new ArrayList<>();


    /**
     * Any change in play state clears the highlighted effect in the music panel.
     */
    @Override
    public void onPlayStateChanged(int state) {
        if (actionPopup != null) {
            actionPopup.clearEffectSelection();
        }
    }

    class HeadsetPlugReceiver extends BroadcastReceiver {

        private HeadsetPlugReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case Intent.ACTION_HEADSET_PLUG:
                    // A missing extra reads as 0 and is treated as unplugged, which turns the
                    // speakerphone on. States other than 0 and 1 change nothing.
                    int state = intent.getIntExtra("state", 0);
                    Logger.error("---------------onReceive--" + state);
                    if (state == 1) {// 有线耳机插入
                        audioController.disableSpeakerphone();
                    } else if (state == 0) {// 耳机拔出
                        audioController.enableSpeakerphone();
                    }
                    break;
            }
        }
    }

    // 麦上成员操作菜单，使用固定的操作项
    private void showMicMemberMenu(String userId, String nickName, long forbidTime) {
        // This menu has five fixed items and checks no permissions. Only the mic action and the
        // mute action are swapped according to state.
        RoomActionEnum[] actions = new RoomActionEnum[]{
                RoomActionEnum.KICK_MEMBER,
                RoomActionEnum.VIEW_INFO,
                RoomActionEnum.SEND_GIFTS,
                RoomActionEnum.HUG_MIC_DOWN,
                RoomActionEnum.FORBID
        };
        int micIndex = getMicOperator().getMicIndex(userId);
        int targetMic = -1;
        if (micIndex == -1) {
            // Slot 3 holds the mic action and slot 4 the mute action. The click handler reads the
            // item back through the same array by position, so these two slots must not move.
            actions[3] = RoomActionEnum.HUG_MIC_UP;
            // 找到第一个未锁定的空麦位
            int count = getMicOperator().getCount();
            for (int i = 0; i < count; i++) {
                if (!getMicOperator().getMicInfo(i).isLock()
                        && StringUtils.isEmpty(getMicOperator().getMicInfo(i).getBase().getUserId())) {
                    // targetMic is a 1-based seat number, found from the 0-based loop index. It
                    // stays -1 when every seat is locked or taken.
                    targetMic = i + 1;
                    break;
                }
            }
        } else {
            targetMic = micIndex + 1;
        }
        // The seat is copied into a local that never changes so that the click listener below can
        // capture it.
        int micTarget = targetMic;
        if (forbidTime != 0L) {
            actions[4] = RoomActionEnum.UNFORBID;
        }
        actionDialog = new ActionMenuDialog(this);
        actionDialog.setActions(actions);
        actionDialog.setOnActionClickListener(new ActionMenuDialog.OnActionClickListener() {
            @Override
            public void onActionClick(View view, int position) {
                // The clicked position indexes the same array handed to the dialog, so the menu
                // order and this lookup always agree.
                switch (actions[position]) {
                    case KICK_MEMBER:
                        presenter.operateMember(10, userId, micIndex != -1 ? micTarget : 0, "");
                        break;
                    case VIEW_INFO:
                        UserInfoActivity.start(getContext(), userId, 2);
                        break;
                    case SEND_GIFTS:
                        showGiftDialog(userId, true);
                        break;
                    case HUG_MIC_DOWN:
                    case HUG_MIC_UP:
                        // Code 2 takes an on-mic user down from their own seat. Code 1 puts an
                        // off-mic user up, with seat 0. For an on-mic user micTarget is micIndex +
                        // 1 and never -1, so the queue toast only appears when someone is hugged
                        // up and no seat is free.
                        presenter.operateMember(micIndex != -1 ? 2 : 1, userId, micIndex != -1 ? micTarget : 0, "true");
                        if (micTarget == -1) {
                            ToastUtil.show("您已进入排队列表");
                            break;
                        }
                        ToastUtil.show("您已将" + StringUtils.formatName(nickName)
                                + (micIndex == -1 ? "抱上麦" : "抱下麦"));
                        break;
                    case FORBID:
                    case UNFORBID:
                        // Code 13 mutes with a value of 30, which matches the 30-minute toast.
                        // Code 14 unmutes with 0. Which one is sent depends only on forbidTime
                        // being zero.
                        presenter.operateMember(forbidTime == 0L ? 13 : 14, userId, forbidTime == 0L ? 30 : 0, "");
                        ToastUtil.show("您已将" + StringUtils.formatName(nickName)
                                + (forbidTime == 0L ? "禁言30分钟" : "解除禁言"));
                        break;
                    default:
                        break;
                }
            }
        });
        actionDialog.show();
    }

    // 房间成员操作菜单，操作项按权限生成
    private void showMemberMenu(String userId, String nickName, long forbidTime, int roleType) {
        int micIndex = getMicOperator().getMicIndex(userId);
        int targetMic = -1;
        if (micIndex == -1) {
            // 找到第一个未锁定的空麦位
            int count = getMicOperator().getCount();
            for (int i = 0; i < count; i++) {
                if (!getMicOperator().getMicInfo(i).isLock()
                        && StringUtils.isEmpty(getMicOperator().getMicInfo(i).getBase().getUserId())) {
                    // The same 1-based seat search as in the fixed menu. It gives -1 when no
                    // unlocked empty seat exists.
                    targetMic = i + 1;
                    break;
                }
            }
        } else {
            targetMic = micIndex + 1;
        }
        // The list is built by permission, so its length and order vary. The click handler must
        // look up by position in this same list.
        List<RoomActionEnum> actions = buildMemberActions(micIndex, userId, forbidTime, roleType);
        actionDialog = new ActionMenuDialog(this);
        actionDialog.setActionList(actions);
        int micTarget = targetMic;
        actionDialog.setOnActionClickListener(new ActionMenuDialog.OnActionClickListener() {
            @Override
            public void onActionClick(View view, int position) {
                switch (actions.get(position)) {
                    case KICK_MEMBER:
                        presenter.operateMember(10, userId, micIndex != -1 ? micTarget : 0, "");
                        return;
                    case VIEW_INFO:
                        UserInfoActivity.start(getContext(), userId, 2);
                        return;
                    case CANCEL_SET_MANAGER:
                        presenter.updateUserRole(roomData.getRoomId(), userId, nickName, -1, -1);
                        return;
                    case SETTING_MANAGER:
                        presenter.updateUserRole(roomData.getRoomId(), userId, nickName, 3, -1);
                        return;
                    case SEND_GIFTS:
                        showGiftDialog(userId, true);
                        return;
                    case HUG_MIC_UP:
                    case HUG_MIC_DOWN:
                        presenter.operateMember(micIndex != -1 ? 2 : 1, userId, micIndex != -1 ? micTarget : 0, "true");
                        if (micTarget == -1) {
                            ToastUtil.show("您已进入排队列表");
                        } else {
                            ToastUtil.show("您已将" + StringUtils.formatName(nickName)
                                    + (micIndex == -1 ? "抱上麦" : "抱下麦"));
                        }
                        return;
                    case FORBID:
                    case UNFORBID:
                        presenter.operateMember(forbidTime == 0L ? 13 : 14, userId, forbidTime == 0L ? 30 : 0, "");
                        ToastUtil.show("您已将" + StringUtils.formatName(nickName)
                                + (forbidTime == 0L ? "禁言30分钟" : "解除禁言"));
                        return;
                    case HUG_MAIN_MIC_UP:
                        // Main-mic operations pass -2 as the seat instead of a numbered position.
                        presenter.operateMember(30, userId, -2, "true");
                        ToastUtil.show("您已将" + StringUtils.formatName(nickName) + "抱上主麦");
                        return;
                    case HUG_MAIN_MIC_DOWN:
                        presenter.operateMember(31, userId, -2, "true");
                        // No toast is shown when the current user takes themselves off the main
                        // mic.
                        if (!userId.equals(UserSession.getUserId())) {
                            ToastUtil.show("您已将" + StringUtils.formatName(nickName) + "抱下主麦");
                        }
                        return;
                    default:
                        return;
                }
            }
        });
        actionDialog.show();
    }

    /**
     * The permission codes checked here are the same codes the click handlers later send to
     * operateMember: 10, 1, 2, 13, 14, 30 and 31. VIEW_INFO and SEND_GIFTS are always present.
     */
    private List<RoomActionEnum> buildMemberActions(int micIndex, String userId, long forbidTime, int roleType) {
        List<RoomActionEnum> list = new ArrayList<>();
        if (BehaviorRules.hasPermission(10, micCount, roleType)) {
            list.add(RoomActionEnum.KICK_MEMBER);
        }
        list.add(RoomActionEnum.VIEW_INFO);
        // A member with role 3, the role SETTING_MANAGER assigns, can only be offered
        // CANCEL_SET_MANAGER. Role 4 can only be offered SETTING_MANAGER. Other roles get neither.
        if (roleType == 3) {
            if (BehaviorRules.hasPermission(60, micCount, roleType)) {
                list.add(RoomActionEnum.CANCEL_SET_MANAGER);
            }
        } else if (roleType == 4 && BehaviorRules.hasPermission(59, micCount, roleType)) {
            list.add(RoomActionEnum.SETTING_MANAGER);
        }
        list.add(RoomActionEnum.SEND_GIFTS);
        // In a room with a main mic, the creator is offered only main-mic down and never the seat
        // options. Other off-mic members may get both a seat hug-up and a main-mic hug-up.
        if (RoomUtils.hasMainMic(roomData.getRoomId())) {
            if (userId.equals(roomData.getCreateId())) {
                if (BehaviorRules.hasPermission(31, micCount, roleType)) {
                    list.add(RoomActionEnum.HUG_MAIN_MIC_DOWN);
                }
            } else if (micIndex == -1) {
                if (BehaviorRules.hasPermission(1, micCount, roleType)) {
                    list.add(RoomActionEnum.HUG_MIC_UP);
                }
                if (BehaviorRules.hasPermission(30, micCount, roleType)) {
                    list.add(RoomActionEnum.HUG_MAIN_MIC_UP);
                }
            } else if (BehaviorRules.hasPermission(2, micCount, roleType)) {
                list.add(RoomActionEnum.HUG_MIC_DOWN);
            }
        } else if (micIndex == -1) {
            if (BehaviorRules.hasPermission(1, micCount, roleType)) {
                list.add(RoomActionEnum.HUG_MIC_UP);
            }
        } else if (BehaviorRules.hasPermission(2, micCount, roleType)) {
            list.add(RoomActionEnum.HUG_MIC_DOWN);
        }
        // A non-zero forbidTime means the member is muted, so only UNFORBID can be offered. Zero
        // means only FORBID can be offered.
        if (forbidTime != 0L) {
            if (BehaviorRules.hasPermission(14, micCount, roleType)) {
                list.add(RoomActionEnum.UNFORBID);
            }
        } else if (BehaviorRules.hasPermission(13, micCount, roleType)) {
            list.add(RoomActionEnum.FORBID);
        }
        return list;
    }

    /**
     * 已设密码时确认取消密码，否则输入新密码
     */
    public void showPasswordDialog() {

        // When a password is already set, confirming sends an empty value to clear it. Otherwise
        // the typed text is sent as the new password.
        if (roomData.isNeedPassword()) {
            new PasswordDialog.Builder(this)
                    .build()
                    .setListener(new PasswordDialog.OnPasswordConfirmListener() {
                        @Override
                        public void onConfirm() {
                            presenter.updateRoomPassword("password", "");
                        }
                    });
        } else {
            new InputPasswordDialog.Builder(this)
                    .build()
                    .setListener(new InputPasswordDialog.InputListener() {
                        @Override
                        public void onConfirm(String dialog) {
                            presenter.updateRoomPassword("password", dialog);
                        }
                    });
        }


    }


    @Override
    public void onRecharge() {
        startActivity(new Intent(this, MyWalletActivity.class));
    }

    @Override
    public void onLocalRecharge(long balance) {
        // One payment page is created and reused. The balance and listener are set again before
        // every show, so they reflect the latest call.
        if (gameManager == null) {
            gameManager = new PaymentPage(this);
        }
        gameManager.setBalance(balance);
        gameManager.setListener(new PaymentPage.OnRechargeListener() {
            @Override
            public void onShowRechargeGrade(View view) {
                showGuardRechargePopup(view);
            }

            @Override
            public void onPayTypeSelected(int payType, Recharge bean) {
                payRecharge(payType, bean, "");
            }
        });
        gameManager.show();
    }

    private void payRecharge(int payType, Recharge bean, String extension) {
        if (bean == null) {
            return;
        }

        PayOrderParam payOrderParam = new PayOrderParam();
        payOrderParam.setAppName(AppInfo.getAppName());
        payOrderParam.setAppPackage(AppInfo.getPackageName());
        // The price must be a whole-number string, and it is scaled by 100; for example "6" gives
        // 600. A value such as "6.5" or an empty string makes parseInt throw.
        payOrderParam.setMoney(Integer.parseInt(bean.getPrice()) * 100);
        payOrderParam.setPayType(payType);
        payOrderParam.setProductId(bean.getId());
        payOrderParam.setProductDesc(bean.getDesc());
        // An empty or null extension keeps the item's own product name. Anything else uses the
        // guard-recharge name built from its valid time. The payment page always passes "".
        if (TextUtils.isEmpty(extension)) {
            payOrderParam.setProductName(bean.getProductName());
        } else {
            payOrderParam.setProductName(getString(R.string.txt_guard_recharge_product_name, bean.getValidTime()));
        }
        payOrderParam.setWapPay(false);
        payOrderParam.setUserId(UserSession.getUserId());
        payOrderParam.setUserName(UserSession.getString("user_logon_userName"));
        payOrderParam.setExtension(extension);

        MainPresenter.guardianJoinCount = 1;
        presenter.payOrder(this, payOrderParam);
    }

    private void showGuardRechargePopup(View view) {
        // The recharge grade popup is created once and then reused. Its listener and balance are
        // set again on every show.
        if (giftPanel2 == null) {
            giftPanel2 = new RoomRechargeGradePopup(this);
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The popup is centred horizontally over the anchor and raised 1200 px above its top. For
        // example, an anchor at x=100 that is 200 wide, with a popup 300 wide, gives x = 100 + 100
        // - 150 = 50.
        giftPanel2.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + (view.getWidth() / 2) - (giftPanel2.getWidth() / 2), location[1]-1200);
        giftPanel2.setListener(new RoomRechargeGradePopup.RechargeListener() {
            @Override
            public void onRechargeSelected(Recharge bean) {
                 if(gameManager!=null){
                     gameManager.select(bean);
                 }
            }
        });
        // gameManager is non-null here, because this popup is only opened from the payment page's
        // own listener.
        giftPanel2.setRecharge(gameManager.getBalance());
    }

    @Override
    public void onFollowSuccess(String rid, String bid) {
        presenter.setFriendRelation(rid, bid, true, 2);
    }

    public void onUserFollowed(String userId, String targetId) {
        if (userId.equals(roomData.getCreateId())) {
            onCreatorFollowed(userId, targetId);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // The engine reports an int uid, so it is compared as text with the session user id. Only
        // the local user's own join marks the engine as in-channel.
        if (UserSession.getUserId().equals(String.valueOf(uid))) {
            //本人
            audioController.setInChannel(true);
        }

        Logger.error("onJoinChannelSuccess---" + uid);
    }

    /**
     * 入场座驾动画
     */
    @Override
    public void onCarEntered(CarList bean, boolean isHide, RoomProto.EnterRoomMessage enterEvent) {
        if (bean != null) {
            // Only picture type 2 plays the full-screen car effect, and it is stamped with the
            // time of entry. Other types, or a null car, show nothing.
            if (bean.getPictype() == 2) {
                bean.setEnterTime(System.currentTimeMillis());
                //座驾特效
                GiftMessage giftMessage = new GiftMessage(6);
                // The creator id is attached only when the entrant is hidden.
                if (isHide) {
                    giftMessage.setCreateId(createId);
                }
                giftMessage.setEnterShow(buildEnterShowModel(enterEvent));
                giftMessage.setCar(bean);
                showPeriscopeGift(giftMessage);
            }
        }
    }

    @Override
    public void onUserEnter(RoomProto.EnterRoomMessage enterEvent) {
        UserProto.UserInfo2 base = enterEvent.getBase();
        if (base == null) {
            return;
        }

        // The local user's own entry sends no welcome message and plays no entry effects. The
        // member list still reloads for every entry, including the local user's own.
        if (!AppUtils.isCurrentUser(base.getUserId())) {
            sendEnterRoomMessage(enterEvent);

            if (enterEvent.getShowCar()) {
                dispatchEnterShow(buildEnterShowModel(enterEvent));
                //座驾全屏特效
                if (StringUtils.hasText(enterEvent.getCarId())) {
                    presenter.showCarInfo(enterEvent.getCarId(), false, enterEvent);
                }
            }
        }

        presenter.loadRoomMembers(roomData.getRoomId());
    }

    @Override
    public void onUserUpdate(RoomProto.UserUpdateMessage updateEvent) {

        // The member list reloads only when the updated user is already in userList. It stops at
        // the first match, so a duplicate entry causes no second reload.
        if (userList != null) {
            for (int i = 0; i < userList.size(); i++) {
                if (updateEvent.getUserId().equals(userList.get(i).getUserId())) {
                    presenter.loadRoomMembers(roomData.getRoomId());
                    return;
                }
            }
        }


    }

    @Override
    public void onOnlineCountChanged(boolean enter, int count, String userId) {
        // For example, a count of 12 shows as "12人".
        tvOnlineNum.setText(String.format(Locale.CHINA, "%d人", count));
        // The creator's arrival hides the away icon, but a departure does not show it here. Only
        // non-creators are added to or removed from the lovers dialog, and only while that dialog
        // exists.
        if (userId.equals(roomData.getCreateId())) {
            // 用户为主播
            presenter.refreshRoomInfo();

            // 离开状态
            if (enter) {
                createLeaveIcon.setVisibility(View.GONE);
            }
        } else if (loversRoomDialog != null) {
            if (enter) {
                loversRoomDialog.addOnlineUser(userId);
            } else {
                loversRoomDialog.removeOnlineUser(userId);
            }
        }
    }

    /**
     * A null event gives a null model. showGuardEnter then returns early instead of inflating a
     * view.
     */
    private EnterShowModel buildEnterShowModel(RoomProto.EnterRoomMessage enterEvent) {
        if (enterEvent == null) {
            return null;
        }
        EnterShowModel enterShow = new EnterShowModel();
        enterShow.setGuardian(enterEvent.getIsGuardian());
        enterShow.setGuardianLv(enterEvent.getGuardianLv());
        enterShow.setGuardianName(roomData.getGuardName());
        enterShow.setCarId(enterEvent.getCarId());
        enterShow.setUserBase(UserConvert.userBase2UserBaseVo(enterEvent.getBase()));
        return enterShow;
    }

    private void dispatchEnterShow(EnterShowModel enterShow) {
        presenter.showEnterAnimation(enterShow);
    }


    @Override
    public void showGuardEnter(EnterShowModel enterShow, int currentLoad) {
        if (enterShow == null || enterShow.getUserBase() == null) {
            return;
        }
        View view = View.inflate(getContext(), R.layout.layout_room_enter_show, null);
        HeaderImageView headView = view.findViewById(R.id.iv_guard_head);
        ImageView levelIcon = view.findViewById(R.id.iv_guard_rich_level);
        View guardLevelInfo = view.findViewById(R.id.v_guard_level);
        ImageView medal = view.findViewById(R.id.iv_guard_medal);
        TextView tvGuardLevel = view.findViewById(R.id.tv_guard_level);
        TextView tvGuardianName = view.findViewById(R.id.tv_guardian_name);
        TextView tvGuardMemberName = view.findViewById(R.id.tv_guard_member_name);
        ImageView carPic = view.findViewById(R.id.iv_guard_car);
        // Level 10 shows a static medal at once. Levels 20 and 30 decode an animated webp from
        // assets on an io thread and fill the medal when it is ready. Any other level hides the
        // guard info views.
        if (currentLoad == 10) {
            guardLevelInfo.setVisibility(View.VISIBLE);
            medal.setImageResource(R.mipmap.icon_guard_medal_ten);
            tvGuardLevel.setText(String.valueOf(enterShow.getGuardianLv()));
            String guardianName = roomData.getGuardName();
            if (TextUtils.isEmpty(guardianName)) {
                tvGuardianName.setText(getString(R.string.txt_guard_default_guardian_name));
            } else {
                tvGuardianName.setText(StringUtils.formatName(guardianName));
            }
        } else if (currentLoad == 20 || currentLoad == 30) {

            Observable.just(getAssets())
                    .subscribeOn(Schedulers.io())
                    .map(new Function<AssetManager, WebpSequenceDrawable>() {
                        @Override
                        public WebpSequenceDrawable apply(AssetManager assets) throws Exception {
                            FrameSequence frameSequence = FrameSequence.decodeStream(assets.open(
                                    currentLoad == 20 ? "screen_guard_twenty.webp" : "screen_guard_thirty.webp"));
                            WebpSequenceDrawable drawable = new WebpSequenceDrawable(frameSequence);
                            drawable.setLoopCount(-1);
                            drawable.setLoopBehavior(1);
                            return drawable;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<WebpSequenceDrawable>() {
                        @Override
                        public void onSuccess(WebpSequenceDrawable data) {
                            guardLevelInfo.setVisibility(View.VISIBLE);
                            tvGuardLevel.setText(String.valueOf(enterShow.getGuardianLv()));
                            String guardianName = roomData.getGuardName();
                            if (TextUtils.isEmpty(guardianName)) {
                                tvGuardianName.setText(getString(R.string.txt_guard_default_guardian_name));
                            } else {
                                tvGuardianName.setText(StringUtils.formatName(guardianName));
                            }
                            medal.setImageDrawable(data);
                        }
                    });
        } else {
            tvGuardLevel.setVisibility(View.GONE);
            medal.setVisibility(View.GONE);
            tvGuardianName.setVisibility(View.GONE);
            guardLevelInfo.setVisibility(View.GONE);
        }
        // The level and guardian name are always written, even when the last branch hid those
        // views, so the text is set whichever level arrived.
        tvGuardLevel.setText(String.valueOf(enterShow.getGuardianLv()));
        String guardianName = roomData.getGuardName();
        if (TextUtils.isEmpty(guardianName)) {
            tvGuardianName.setText(getString(R.string.txt_guard_default_guardian_name));
        } else {
            tvGuardianName.setText(StringUtils.formatName(guardianName));
        }
        UserBaseVo userBase = enterShow.getUserBase();

        headView.setAvatarUrl(userBase);
        headView.setHeadFrame(userBase.getHeadFrameId());

        levelIcon.setImageResource(LevelIconUtil.getRichLevelIcon(userBase.getContributeLv()));
        tvGuardMemberName.setText(StringUtils.format("%s进入房间", new Object[]{StringUtils.formatName(userBase.getNickName())}));
        if (!TextUtils.isEmpty(enterShow.getCarId())) {
            carPic.setVisibility(View.VISIBLE);
            GlideManager.loader(this, carPic, ImageUrls.carUrl(enterShow.getCarId(), ""));
        }
        rlPublic.addView(view);
        // The card slides in from 91dp away over 1000 ms.
        ObjectAnimator animator = AnimatorUtil.slideIn(view, AppUtils.dp2px(91.0F), 0.0F, 0, 1000, new DecelerateInterpolator());
        animator.start();
        // The card is removed 2250 ms after it was added. This leaves about 1250 ms on screen
        // after the slide finishes. Any exception during removal is only printed.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    animator.cancel();
                    AppUtils.hideAfter(view, 0L);
                    if (rlPublic != null) {
                        rlPublic.removeView(view);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2250L);
    }

}
