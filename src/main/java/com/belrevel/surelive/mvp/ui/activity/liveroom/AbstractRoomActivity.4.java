package com.belrevel.surelive.mvp.ui.activity.liveroom;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.BlackBroadcastProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.app.widget.LiveRoomImageView;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ActionMenuDialog;
import com.belrevel.surelive.ChatInputDialog;
import com.belrevel.surelive.GiftMessage;
import com.belrevel.surelive.DividedRatePicker;
import com.belrevel.surelive.RoomChatDialog;
import com.belrevel.surelive.BottomDialog;
import com.belrevel.surelive.GiftEvents;
import com.belrevel.surelive.RoomBottomMoreView;
import com.belrevel.surelive.RoomRechargeGradePopup;
import com.belrevel.surelive.PaymentPage;
import com.belrevel.surelive.GiftPanelView;
import com.belrevel.surelive.RoomContract;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.RoomUtils;
import com.belrevel.surelive.LiveStateEvents;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.MicSeatAdapter;
import com.belrevel.surelive.BehaviorRules;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.room.IMicOpEntiry;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;
import com.belrevel.surelive.mvp.model.enums.RoomActionEnum;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.adapter.PublicScreenMessageAdapter;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractRoomActivity<P extends AbstractLiveRoomPresenter> extends BaseActivity implements
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        RoomGuardDialogFragment.RoomGuardDialogListener,
        ChatInputDialog.ChatInputListener, DividedRatePicker.GiftPanelListener, RoomChatDialog.ChatListener,
        BottomDialog.InfoDialogListener,
        GiftEvents.GiftListener,
        RoomBottomMoreView.BottomMoreListener,
        GiftPanelView.GiftPanelListener,
        RoomContract.RoomView,
        LiveStateEvents.LiveStateListener,
        MicSeatAdapter.MicClickListener{
    @BindView(R.id.room_owner_id)
    TextView roomOwnerId;
    @BindView(R.id.room_owner_id_icon)
    ImageView roomOwnerIdIcon;
    protected RoomDataEntity roomData;
    protected ImageView sexIcon;
    protected GiftPanelView giftPanel;
    private String cpRoomId;

    protected int micCount = 4;

    protected P presenter;
    private PublicScreenMessageAdapter publicScreenAdapter;

    protected LiveRoomImageView roomBackground;
    protected TextView countText;
    protected ImageView bottomMsgIcon;
    protected HeaderImageView ownerAvatar; //房主头像
    protected TextView charmLevelText;
    protected TextView micQueueCountText;

    private RelativeLayout charmLayout;
    private boolean hasLoaded = false;

    @BindView(R.id.tv_like)
    TextView tvLike;

    private BottomDialog bottomDialog; //弹框
    private ActionMenuDialog actionDialog; //弹框
    private PaymentPage gameManager;
    protected String roomTitle;

    protected TextView guardTimeText;
    protected FrameLayout effectContainer;
    protected ImageView giftIcon;
    private RoomRechargeGradePopup giftPanel2;

    protected String createId;

    private ImageView contributeIcon; //房间贡献头像
    private String contributeValue;  // 世界贡献
    private String anchorId;         // 房间贡献
    protected TextView bottomMoreView;

    private String charmUserId;       // 房间魅力
    private String charmValue;        // 世界魅力

    protected int roomType;

    /**
     * 监头耳机拨插的广播
     */
    class HeadsetPlugReceiver extends BroadcastReceiver {
        /**
         * Instances are created only from inside the enclosing activity.
         */
        private HeadsetPlugReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_HEADSET_PLUG:
                    // A missing extra reads as 0 and turns the speaker on. Values other than 0 and
                    // 1 leave the audio route unchanged.
                    int state = intent.getIntExtra("state", 0);
                    Logger.error("---------------onReceive--" + state);
                    if (state == 1) {
                        audioController.disableSpeakerphone();
                    } else if (state == 0) {
                        audioController.enableSpeakerphone();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * A null user means the seat is now empty. The previous occupant, if any, still sets the
     * current song name. hasLoaded is refreshed before any view changes.
     */
    @Override
    public final void updateMicUser(UserProto.UserInfo3 user, UserProto.UserInfo3 pre) {
        refreshLoadState(hasLoaded);
        if (user == null) {
            if (pre != null) {
                RtcAudioEngine.getInstance().setCurrentSongName(ImageUrls.resolveLogoUrl(pre));
            }
            guardTimeText.setText("");
            sexIcon.setImageResource(0);
            ownerAvatar.setImageResource(R.mipmap.icon_create_leave);
            ownerAvatar.setHeadFrame(null);
            // Only main-mic rooms hide the charm and like views when the seat empties. Other rooms
            // keep them as they were.
            if (RoomUtils.isMainMicRoom(roomData.getRoomId())) {
                charmLayout.setVisibility(View.INVISIBLE);
                tvLike.setVisibility(View.GONE);
            }
        } else {
            charmLayout.setVisibility(View.VISIBLE);
            guardTimeText.setText(StringUtils.formatText(user.getNickName()));
            // Only sex 1 gets the male styling. Any other value, including 0, gets the female icon
            // and colours.
            if (user.getSex() == 1) {
                sexIcon.setImageResource(R.mipmap.icon_room_man);
                guardTimeText.setTextColor(getResources().getColor(R.color.color_8ECCFF));
            } else {
                guardTimeText.setTextColor(getResources().getColor(R.color.color_FF94C8));
                sexIcon.setImageResource(R.mipmap.icon_room_woman);
            }
            // While the creator is offline the leave icon is shown even for a seated user, and the
            // head frame is left as it was.
            if (!roomData.isCreateOnline()) {
                ownerAvatar.setImageResource(R.mipmap.icon_create_leave);
            } else {
                ownerAvatar.setAvatarUrl(user);
                ownerAvatar.loadHeadFrame(user.getHeadFrameId(), 2);
            }

            // A positive logo time selects a time-stamped room logo built from the room id. Zero
            // or less falls back to the user's own logo.
            int time = roomData.getLogoTime();
            if (time > 0) {
                UserBaseVo vo = UserConvert.userInfo2UserBaseVo(user);
                RtcAudioEngine.getInstance().setCurrentSongName(ImageUrls.roomLogoUrl(time, vo, roomData.getRoomId()));
            } else {
                RtcAudioEngine.getInstance().setCurrentSongName(ImageUrls.resolveLogoUrl(user));
            }

            if (user.getSex() == 1) {
                roomBackground.setCColor(R.color.color_man_avatar);
            } else {
                roomBackground.setCColor(R.color.color_woman_avatar);
            }

            String userId = user.getUserId();
            if (publicScreenAdapter!=null){
                publicScreenAdapter.setFamilyAndUserId(user.getFamilyId(), userId);
            }
            int type = user.getFriendStatus();

            if (isRoomOwner()) {
                tvLike.setVisibility(View.GONE);
                return;
            }

            // Friend status 0, 1 or 2 hides the like button. Any other value shows it. The owner
            // never sees it.
            if (type == 0 || type == 1 || type == 2) {
                tvLike.setVisibility(View.GONE);
                return;
            }
            tvLike.setVisibility(View.VISIBLE);
        }
    }



    private void setCountText(long count) {
        countText.setText(AppUtils.formatCount(count));
    }

    @Override
    public void applyRoomBackground(VoiceRoomBackground background) {
        if (background != null) {
            setRoomBackground(background);
        }
    }

    /**
     * The message data is shown as a plain id and the cute-number icon is hidden.
     */
    private void handleNoCuteNumber(EventMessage<String> message) {
        roomOwnerId.setText(String.format("ID:%s", message.getData()));
        roomOwnerIdIcon.setVisibility(View.GONE);
    }

    /**
     * Without a cute number, the plain creator id is shown with no icon.
     */
    @Override
    public final void applyCuteNumber(CuteNumberEntity data) {
        if (data != null) {
            roomOwnerId.setText(String.format("ID:%s", data.getId()));
            roomOwnerIdIcon.setVisibility(View.VISIBLE);
            GlideManager.loader(this, roomOwnerIdIcon, data.getUrl());
        } else {
            roomOwnerId.setText(String.format("ID:%s", roomData.getCreateId()));
            roomOwnerIdIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新贡献
     */
    private void refreshContribution() {
        // This assumes the room contribute and room charm entries are present and the adapter is
        // set. The icon is shown only when the contributor id is non-empty.
        UserBaseVo contribute = roomData.getRoomContribute();
        anchorId = contribute.getUserId();
        contributeValue = roomData.getWorldContribute();
        publicScreenAdapter.setContributeId(anchorId,contributeValue);

        charmUserId = roomData.getRoomCharm().getUserId();
        charmValue = roomData.getWorldCharm();
        publicScreenAdapter.setCharmId(charmUserId,charmValue);

        if (!StringUtils.isEmpty(contribute.getUserId())) {
            ImageUrls.loadCircleLogo(getContext(), contributeIcon, contribute);
            contributeIcon.setVisibility(View.VISIBLE);
        } else {
            contributeIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRoomTypeChanged(RoomProto.RoomTypeInfo info) {
        if (info.getType() == roomData.getType()) {
            return;
        }
        boolean isKickMainMic = roomData.getType() == 3 && info.getType() != 3;
        boolean isInMainMic = roomData.getType() != 3 && info.getType() == 3;
        if (isKickMainMic || isInMainMic) {
            presenter.enterRoom(roomData.getRoomId(), "", false);
        }
    }

    @Override
    public void onSendMessage(SendMessageEntity data) {
        if (data != null) {
            showMessage(data);
        }
    }

    @Override
    public void onSystemNotice(GiftMessage data) {
        if (data != null) {
            showInviteDialog(data);
        }
    }

    @Override
    public void showUserCard(RoomProto.RoomInfo info, boolean isClosePanel) {
        // This enters the room described by info through RoomEnterHelper. showUserCardDefault does
        // the same with isClosePanel false.
        RoomEnterHelper.enterRoom(getContext(), info, true, isClosePanel);
    }

    @Override
    public void showUserCardDefault(RoomProto.RoomInfo info) {
        RoomEnterHelper.enterRoom(getContext(), info, true, false);
    }

    @Override
    public void onContributeKingChanged(BlackBroadcastProto.ContributeKingNotice event) {
        Logger.debug("changeContributeKing");
        if (event == null || event.getBase() == null) {
            return;
        }
        Logger.debug("changeContributeKing contributeKing room" + event.getRoom());
        UserProto.UserInfo2 base = event.getBase();
        // A room-level notice replaces the room contributor id and its icon. Otherwise the id goes
        // into the world field. The adapter always receives both values after either changes.
        if (event.getRoom()) {
            anchorId = base.getUserId();
            contributeIcon.setVisibility(View.VISIBLE);
           String headUrl = ImageUrls.resolveLogoUrlWithTime(base.getUserId(), base.getLogoTime(), base.getThirdIconurl());
            GlideManager.loaderCircle(this,contributeIcon,headUrl, R.mipmap.icon_vulgar_tycoon);
        }else {
            contributeValue = base.getUserId();
        }
        publicScreenAdapter.setContributeId(anchorId,contributeValue);
    }

    @Override
    public void onCharmKingChanged(BlackBroadcastProto.CharmKingNotice event) {
        Logger.debug("changeCharmKing");
        if (event == null || event.getBase() == null) {
            return;
        }
        Logger.debug("changeCharmKing contributeKing room" + event.getRoom());
        UserProto.UserInfo2 base = event.getBase();
        // The room flag selects which of the two charm ids is replaced. The other keeps its last
        // value.
        if (event.getRoom()) {
            charmUserId = base.getUserId();
        }else {
            charmValue = base.getUserId();
        }
        publicScreenAdapter.setCharmId(charmUserId,charmValue);
    }

    /**
     * 刷新麦序人数及上麦入口的显示
     */
    private void refreshMicState() {

        boolean isManager = isManager();
        if (isRoomOwner() || isManager) {
            effectContainer.setVisibility(View.VISIBLE);
        } else {
            if (getMicOperator().indexOfUser(createId) != -1) {
                effectContainer.setVisibility(View.GONE);
            } else {
                effectContainer.setVisibility(View.VISIBLE);
            }
        }

        micQueueCountText.setText(String.valueOf(roomData.getMicQues().size()));
        // This probe holds only the creator's id, so the contains test matches only if UserBaseVo
        // equality is decided by user id.
        UserBaseVo userBaseVo = new UserBaseVo();
        userBaseVo.setUserId(createId);
        if (roomData.getMicQues().contains(userBaseVo)) {
            micQueueCountText.setVisibility(View.VISIBLE);
            bottomMsgIcon.setVisibility(View.GONE);
        } else {
            if (isRoomOwner() || isManager) {
                micQueueCountText.setVisibility(View.VISIBLE);
                bottomMsgIcon.setVisibility(View.GONE);
            } else {
                micQueueCountText.setVisibility(View.GONE);
                bottomMsgIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void showMicMenu(IMicOpEntiry user, int position) {
        if (RoomUtils.isMainMicRoom(roomData.getRoomId())
                && RoomDataEntity.isMainMicPosition(position)) { //主麦
            if (TextUtils.isEmpty(user.getUserId())) {
                actionDialog = new ActionMenuDialog(this);
                actionDialog.setActions(new RoomActionEnum[]{
                        RoomActionEnum.HUG_MIC_UP
                });
                actionDialog.setOnActionClickListener(new ActionMenuDialog.ActionSheetListener() {
                    @Override
                    public void onActionClick(View x, int index) {
                        if (index == 0) {
                            presenter.operateMic(1, user.getUserId(),
                                    position + 1, "true");

                            ToastUtil.show("您已将" + StringUtils.formatText(user.getNickName()) + "抱上麦");
                        }
                    }
                });
            } else {
                RoomActionEnum action;
                if (user.getUserId().equals(UserSession.getUserId())) {
                    if (RoomDataEntity.isMainMicPosition(position)) {
                        action = RoomActionEnum.MAIN_MIC_DOWN;
                    } else {
                        action = RoomActionEnum.MIC_DOWN;
                    }
                } else {
                    if (RoomDataEntity.isMainMicPosition(position)) {
                        action = RoomActionEnum.HUG_MAIN_MIC_DOWN;
                    } else {
                        action = RoomActionEnum.HUG_MIC_UP;
                    }
                }

                actionDialog = new ActionMenuDialog(this);
                RoomActionEnum[] actions = new RoomActionEnum[]{action};
                actionDialog.setActions(actions);
                actionDialog.setOnActionClickListener((x, index) -> {
                    if (index==0){
                        presenter.operateMic(2, user.getUserId(),
                                position + 1, "true");
                        if (!user.getUserId().equals(UserSession.getUserId())) {
                            ToastUtil.show("您已将" + StringUtils.formatText(user.getNickName()) + String.valueOf(action));
                        }
                    }
                });
            }
            // actionDialog is one shared field, so each menu replaces the reference to the
            // previous one.
            actionDialog.show();

        } else {
            // The indices of this array are fixed: slot 2 is the manager toggle and slot 5 the
            // mic-forbid toggle, and both are swapped in place below. Reordering or inserting
            // entries would make actions[2] and actions[5] replace the wrong item.
            RoomActionEnum[] actions = new RoomActionEnum[]{
                    RoomActionEnum.KICK_MEMBER,
                    RoomActionEnum.VIEW_INFO,
                    RoomActionEnum.SETTING_MANAGER,
                    RoomActionEnum.SEND_GIFTS,
                    RoomActionEnum.HUG_MIC_DOWN,
                    RoomActionEnum.MIC_FORBID
            };

            if (user.isForbidMic()) {
                actions[5] = RoomActionEnum.MIC_UNFORBID;
            }
            if (user.getJobId() == 3) {
                actions[2] = RoomActionEnum.CANCEL_SET_MANAGER;
            }

            actionDialog = new ActionMenuDialog(this);
            actionDialog.setActions(actions);
            actionDialog.setOnActionClickListener(new ActionMenuDialog.ActionSheetListener() {
                @Override
                public void onActionClick(View sheetView, int index) {
                    RoomActionEnum action = actions[index];
                    switch (action) {
                        case KICK_MEMBER:
                            presenter.operateMic(10, user.getUserId(), position + 1, "30");
                            break;
                        case VIEW_INFO:
                            //查看资料
                            UserInfoActivity.start(getContext(), user.getUserId(), 2);
                            break;
                        case CANCEL_SET_MANAGER:
                        case SETTING_MANAGER:
                            //设置管理员
                            presenter.sendMicRequest(roomData.getRoomId(), user.getUserId(),
                                    user.getNickName(), (user.getJobId() == 3) ? -1 : 3, user.getPosition());
                            break;
                        case SEND_GIFTS:
                            //发礼物
                            showGiftDialog(user.getUserId(), true);
                            break;
                        case HUG_MIC_DOWN:
                            presenter.operateMic(2, user.getUserId(),
                                    position + 1, "true");
                            ToastUtil.show("您已将" + StringUtils.formatText(user.getNickName()) + "抱下麦");
                            break;
                        case MIC_FORBID:
                        case MIC_UNFORBID:
                            // One case serves both labels and branches on the seat's current
                            // forbid flag, not on the label clicked. Code 7 lifts a forbid and
                            // code 6 imposes one with 30, and only forbidding shows a toast.
                            if (user.isForbidMic()) {
                                presenter.operateMic(7, user.getUserId(), 0, "");
                            } else {
                                presenter.operateMic(6, user.getUserId(), 30, "");
                                ToastUtil.show("您已将" + StringUtils.formatText(user.getNickName()) + "禁麦");
                            }
                            break;
                    }
                }
            });

            actionDialog.show();
        }
    }

    @Override
    public void onManagerChanged(String toId, int state, int position) {
        // State -1 means the manager role was revoked. Any other state is reported as granted.
        // Position -1 skips reloading mic info.
        ToastUtil.show((state == -1) ? "撤销房间管理员成功" : "设为房间管理员成功");
        String nickName = AppUtils.getUserNickName(toId);
        String msg = (state == -1) ? "您已将" + nickName + "撤销房间管理员" :
                "您已将" + nickName + "设为房间管理员";
        if (position != -1) {
            presenter.loadMicInfo(position);
        }
        showMessage(presenter.createMessageEntity(3, msg));
    }

    /**
     * 显示上麦的菜单,点击空位时上麦
     */
    protected void showMicUpMenu(IMicOpEntiry user, int position, boolean isTab) {
        List<RoomActionEnum> actions = new ArrayList<>();
        if (isTab) {
            if (user.isLock()) {
                actions.add(RoomActionEnum.MIC_UNLOCK);
            } else if (!RoomDataEntity.isMainMicPosition(user.getPosition())) {
                actions.add(RoomActionEnum.MIC_LOCK);
            }
        } else {
            if (user.isLock()) {
                if (BehaviorRules.isAllowed(9, micCount)) {
                    actions.add(RoomActionEnum.MIC_UNLOCK);
                }
            } else {
                if (!RoomDataEntity.isMainMicPosition(user.getPosition())
                        && BehaviorRules.isAllowed(8, micCount)) {
                    actions.add(RoomActionEnum.MIC_LOCK);
                }
            }
        }

        if (!user.isLock() && !isTab) {
            // A negative position marks the main mic. With the +1 offset used for every seat
            // argument, -1 goes out as 0 and seat 0 as 1.
            actions.add(position < 0 ? RoomActionEnum.MAIN_MIC_UP : RoomActionEnum.MIC_UP);
        }

        if (actions.size() == 0) {
            return;
        }
        actionDialog = new ActionMenuDialog(this);
        actionDialog.setActionList(actions);
        actionDialog.setOnActionClickListener(new ActionMenuDialog.ActionSheetListener() {
            @Override
            public void onActionClick(View sheetView, int index) {
                RoomActionEnum action = actions.get(index);
                switch (action) {
                    case MIC_UNLOCK: //解锁位置
                    case MIC_LOCK://锁位置
                        // The lock state is read again at click time, not taken from the label
                        // shown.
                        if (user.isLock()) {
                            presenter.operateMic(9, "", position + 1, "");
                        } else {
                            presenter.operateMic(8, "", position + 1, "");
                        }
                        break;
                    case MAIN_MIC_UP:
                    case MIC_UP://上麦
                        onMicUpClick(user, position);
                        break;
                }

            }
        });

        actionDialog.show();
    }

    /**
     * 麦位置点击
     */
    protected void onMicClick(IMicOpEntiry user, int position) {
        if (StringUtils.isEmpty(user.getUserId())) {
            if (isManager()) {
                showMicUpMenu(user, position, false);
            } else {
                onMicUpClick(user, position);
            }
        } else if (UserSession.getUserId().equals(user.getUserId())) { //自己已上麦
            RoomActionEnum[] actions = new RoomActionEnum[]{
                    RoomActionEnum.MIC_DOWN,

            };
            actionDialog = new ActionMenuDialog(this);
            actionDialog.setActions(actions);
            // The listener ignores the index because the menu holds a single action.
            actionDialog.setOnActionClickListener((sheetView, index) -> {
                presenter.operateMic(2, UserSession.getUserId(), position + 1, "");
                actionDialog.dismiss();
            });
            actionDialog.show();
        } else {
            if (!isManager()) {
                showGiftDialog(user.getUserId(), true);
            } else {
                showMemberMenu(user, position);
            }
        }
    }

    /**
     * A locked seat makes this do nothing. A user already on a seat moves without a permission
     * check. Otherwise, when RECORD_AUDIO is denied, only the permission request is made and no
     * mic-up is sent, so the user must tap again.
     */
    private void onMicUpClick(IMicOpEntiry user, int position) {
        if (!user.isLock()) {
            // indexOfUser returns -1 when the user holds no seat.
            if (getMicOperator().indexOfUser(UserSession.getUserId()) != -1) {
                presenter.operateMic(1, UserSession.getUserId(), position + 1, "");
            } else {
                if (AppUtils.isPermissionDenied(getContext(), Manifest.permission.RECORD_AUDIO)) {
                    RoomEnterHelper.requestRecordPermission(getContext());
                } else {
                    presenter.operateMic(1, UserSession.getUserId(), position + 1, "");
                }
            }
        }
    }

    /**
     * The click index maps into the list from getMicActions. Set and cancel manager here send
     * fixed 3 and -1 and do not read the job id.
     */
    protected void showMemberMenu(IMicOpEntiry entity, int position) {
        List<RoomActionEnum> actions = getMicActions(entity);
        actionDialog = new ActionMenuDialog(this);
        actionDialog.setActionList(actions);
        actionDialog.setOnActionClickListener(new ActionMenuDialog.ActionSheetListener() {
            @Override
            public void onActionClick(View sheetView, int index) {
                RoomActionEnum action = actions.get(index);
                switch (action) {
                    case KICK_MEMBER:
                        presenter.operateMic(10, entity.getUserId(), position + 1, "30");
                        break;
                    case VIEW_INFO:
                        //查看资料
                        UserInfoActivity.start(getContext(), entity.getUserId(), 2);
                        break;
                    case CANCEL_SET_MANAGER:
                        //设置管理员
                        presenter.sendMicRequest(roomData.getRoomId(), entity.getUserId(),
                                entity.getNickName(), -1, entity.getPosition());
                        break;
                    case SETTING_MANAGER:
                        //设置管理员
                        presenter.sendMicRequest(roomData.getRoomId(), entity.getUserId(),
                                entity.getNickName(), 3, entity.getPosition());
                        break;
                    case SEND_GIFTS:
                        //发礼物
                        showGiftDialog(entity.getUserId(), true);
                        break;
                    case HUG_MIC_DOWN:
                        presenter.operateMic(2, entity.getUserId(),
                                position + 1, "true");
                        ToastUtil.show("您已将" + StringUtils.formatText(entity.getNickName()) + "抱下麦");
                        break;
                    case MIC_FORBID:
                    case MIC_UNFORBID:
                        if (entity.isForbidMic()) {
                            presenter.operateMic(7, entity.getUserId(), 0, "");
                        } else {
                            presenter.operateMic(6, entity.getUserId(), 30, "");
                            ToastUtil.show("您已将" + StringUtils.formatText(entity.getNickName()) + "禁麦");
                        }
                        break;
                }

            }
        });
        actionDialog.show();
    }

}
