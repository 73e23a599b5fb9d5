package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.ActionMenuProtos;
import com.belrevel.surelive.AppLog;
import com.belrevel.surelive.AudioController;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.AnimConfig;
import com.belrevel.surelive.BottomBarView;
import com.belrevel.surelive.ChatHelper;
import com.belrevel.surelive.ConfirmDialog;
import com.belrevel.surelive.DismissCallback;
import com.belrevel.surelive.GiftPanel;
import com.belrevel.surelive.GuardPanel;
import com.belrevel.surelive.ImageUrlUtils;
import com.belrevel.surelive.InviteCallback;
import com.belrevel.surelive.ListCallback;
import com.belrevel.surelive.LiveRoomCallback;
import com.belrevel.surelive.LiveRoomController;
import com.belrevel.surelive.LiveRoomInputDialog;
import com.belrevel.surelive.LiveRoomStatusTracker;
import com.belrevel.surelive.LiveRoomTimerHelper;
import com.belrevel.surelive.LoversPanel;
import com.belrevel.surelive.LoversTimeView;
import com.belrevel.surelive.MemberListAdapter;
import com.belrevel.surelive.MicHelper;
import com.belrevel.surelive.MicQueueDialog;
import com.belrevel.surelive.MicSeatCallback;
import com.belrevel.surelive.MusicPlayerController;
import com.belrevel.surelive.PermissionUtil;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomEventCallback;
import com.belrevel.surelive.RoomKingProtos;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.mvp.model.entity.LoversRoomTimeEntity;
import com.belrevel.surelive.mvp.model.entity.room.IMicOpEntiry;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.enums.RoomActionEnum;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.adapter.PublicScreenMessageAdapter;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseLiveRoomActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RoomGuardDialogFragment.GuardDialogListener,
        LiveRoomCallback, RoomStateListener, LiveRoomInputDialog.MicCallbackListener, InviteCallback.InviteCallbackListener, MicSeatCallback.MicSeatCallbackListener, ListCallback.ListCallbackListener,
        MicQueueDialog.MicQueueListener, MemberListAdapter.MemberListCallback, LiveRoomController.LiveRoomControllerListener, AnimConfig.OnlineUserCallbackListener,
        GuardPanel.RoomOwnerListener, MusicPlayerController.RoomEventListener, RoomEventCallback {

    protected RoomDataEntity roomData;
    protected String currentUserId2;
    protected MemberListAdapter micAdapter;
    protected GiftPanel giftPanel;
    protected ChatHelper bottomPanel;
    protected BottomBarView bottomBar;
    protected ActionMenuProtos actionSheet;
    protected AudioController audioController;
    protected LiveRoomController bottomPanel2;

    private String charmKingId;
    private String charmKingRoomId;
    private String contributeKingId;
    private String contributeKingRoomId;
    private int belongViewId;
    protected FrameLayout bottomContainer;
    private boolean hornMuted;
    private LoversTimeView<LoversRoomTimeEntity> loversRoomTimeLoader;
    protected ImageView backIcon2;
    protected TextView hintView;
    private ObjectAnimator giftPanelAnimator;
    private ImageView contributeIcon;
    private ImageView crownBadge;
    private LoversPanel loversRoomDialog;
    private LiveRoomTimerHelper bidHelper;
    private PublicScreenMessageAdapter publicScreenAdapter;
    protected String broadcastParam;
    private ImageView bgImage;
    protected ImageView avatarView;
    protected TextView nameView;
    protected TextView subtitleView;
    protected ImageView backIcon;
    private ListCallback chatListener;

    @Override
    public void onContributeKingChanged(RoomKingProtos.ContributeKing contributeKing) {
        // The rank reload runs before the null check, so the rank refreshes even when no king data
        // arrives.
        AppLog.info("changeContributeKing");
        ((AbstractLiveRoomPresenter) presenter).loadRoomRank(roomData.getRoomId());
        if (contributeKing == null || contributeKing.getBase() == null) {
            return;
        }
        AppLog.info("changeContributeKing contributeKing room" + contributeKing.getRoom());
        UserInfoProto.UserBase base = contributeKing.getBase();
        // A room-level king also gets the avatar badge. A non-room king only updates its id, and
        // the badge keeps whatever it last showed.
        if (contributeKing.getRoom()) {
            contributeKingRoomId = base.getUserId();
            contributeIcon.setVisibility(View.VISIBLE);
            String avatarUrl = ImageUrlUtils.getAvatarUrl(base.getUserId(), base.getLogoTime(), base.getThirdIconurl());
            GlideManager.loaderCircle(this, contributeIcon, avatarUrl, R.mipmap.icon_vulgar_tycoon);
        } else {
            contributeKingId = base.getUserId();
        }
        // Both ids are always passed together. The one not changed by this event keeps its earlier
        // value, or null if never set.
        publicScreenAdapter.setContributeId(contributeKingRoomId, contributeKingId);
    }

    @Override
    public void onCharmKingChanged(RoomKingProtos.CharmKing charmKing) {
        AppLog.info("changeCharmKing");
        if (charmKing == null || charmKing.getBase() == null) {
            return;
        }
        AppLog.info("changeCharmKing contributeKing room" + charmKing.getRoom());
        UserInfoProto.UserBase base = charmKing.getBase();
        // This follows the same split as the contribute king, but there is no badge for charm
        // kings.
        if (charmKing.getRoom()) {
            charmKingRoomId = base.getUserId();
        } else {
            charmKingId = base.getUserId();
        }
        publicScreenAdapter.setCharmId(charmKingRoomId, charmKingId);
    }

    private void refreshMicPosition() {
        refreshViews();
        // The views are refreshed first, so refreshViews still runs when there is no bottom
        // container. The hint and back icon are then left unchanged.
        if (bottomContainer == null) return;
        boolean jobOfManager = isManagerJob();
        if (!isOwnerOrManager() && !jobOfManager) {
            // An index of -1 means the user holds no seat. Ordinary members who are seated lose
            // the bottom container, while owners and managers always keep it.
            int seatIndex = getMicManager().indexOfUser(this.currentUserId2);
            if (seatIndex != -1) {
                bottomContainer.setVisibility(View.GONE);
            } else {
                bottomContainer.setVisibility(View.VISIBLE);
            }
        } else {
            bottomContainer.setVisibility(View.VISIBLE);
        }
        // The hint shows the queue length. For example, three queued users show "3".
        hintView.setText(String.valueOf(roomData.getMicQues().size()));
        UserBaseVo userBaseVo = new UserBaseVo();
        userBaseVo.setUserId(currentUserId2);
        // The probe carries only the user id, so finding the current user in the queue depends on
        // how UserBaseVo compares instances.
        if (roomData.getMicQues().contains(userBaseVo)) {
            hintView.setVisibility(View.VISIBLE);
            backIcon2.setVisibility(View.GONE);
        } else if (isOwnerOrManager() || jobOfManager) {
            hintView.setVisibility(View.VISIBLE);
            backIcon2.setVisibility(View.GONE);
        } else {
            hintView.setVisibility(View.GONE);
            backIcon2.setVisibility(View.VISIBLE);
        }
    }

    protected void showMainMicOptions(IMicOpEntiry entity, int pos) {
        RoomActionEnum[] funcList;
        // Main-mic seats get their own menu and return early. The general seat menu below is never
        // built for them.
        if (MicHelper.hasMainMic(roomData.getRoomId()) && RoomDataEntity.isMainMicPosition(pos)) {
            // An empty main seat offers only hugging someone up.
            if (TextUtils.isEmpty(entity.getUserId())) {
                List<RoomActionEnum> roomActionEnums = new ArrayList<>();
                roomActionEnums.add(RoomActionEnum.HUG_MIC_UP);
                actionSheet = new ActionMenuProtos(this);
                actionSheet.setActionList(roomActionEnums);
                // The listener resolves the tapped index against this same list, so the list must
                // not change after the sheet is built.
                actionSheet.setOnFunctionItemClickListener((anView, i) -> onHugMicOptionClick(roomActionEnums, entity, pos, anView, i));
            } else {
                List<RoomActionEnum> roomActionEnums = new ArrayList<>();
                if (canManageMic()) {
                    // Clear-all is offered to owners and managers, or to a job that passes
                    // permission 42.
                    if (isOwnerOrManager() || PermissionUtil.hasPermission(42, roomData.getJobId())) {
                        roomActionEnums.add(RoomActionEnum.CLEAR_ALL_HEART_VALUE);
                    }
                    if (entity.getUserId().equals(currentUserId2)) {
                        roomActionEnums.add(RoomActionEnum.CLEAR_HEART_VALUE);
                    }
                }
                // The label depends on whose seat this is. Both labels reach the else branch of
                // onMainMicOptionClick and send the same op 2 request.
                roomActionEnums.add(entity.getUserId().equals(currentUserId2) ? RoomActionEnum.MAIN_MIC_DOWN : RoomActionEnum.HUG_MAIN_MIC_DOWN);
                actionSheet = new ActionMenuProtos(this);
                actionSheet.setActionList(roomActionEnums);
                actionSheet.setOnFunctionItemClickListener((anView, i) -> onMainMicOptionClick(roomActionEnums, entity, pos, anView, i));
            }
            actionSheet.show();
            return;
        }
        if (canManageMic()) {
            funcList = new RoomActionEnum[]{RoomActionEnum.CLEAR_ALL_HEART_VALUE, RoomActionEnum.KICK_MEMBER, RoomActionEnum.VIEW_INFO, RoomActionEnum.SETTING_MANAGER,
                    RoomActionEnum.ROOM_CARD_MANAGER, RoomActionEnum.SEND_GIFTS, RoomActionEnum.HUG_MIC_DOWN, RoomActionEnum.MIC_FORBID};
            if (entity.isForbidMic()) {
                // Index 7 is the MIC_FORBID slot of the eight-item array above. Keep this index in
                // step with the array literal if items are added or reordered.
                funcList[7] = RoomActionEnum.MIC_UNFORBID;
            }
            if (entity.getJobId() == 3) {
                // Index 3 is the SETTING_MANAGER slot. A member whose job id is 3 is offered the
                // revoke action instead.
                funcList[3] = RoomActionEnum.CANCEL_SET_MANAGER;
            }
        } else {
            funcList = new RoomActionEnum[]{ RoomActionEnum.KICK_MEMBER, RoomActionEnum.VIEW_INFO, RoomActionEnum.SETTING_MANAGER, RoomActionEnum.ROOM_CARD_MANAGER,
                    RoomActionEnum.SEND_GIFTS, RoomActionEnum.HUG_MIC_DOWN, RoomActionEnum.MIC_FORBID};
            if (entity.isForbidMic()) {
                // Index 6 is the MIC_FORBID slot of the seven-item array above. It sits one lower
                // than in the canManageMic branch because that branch has no
                // CLEAR_ALL_HEART_VALUE.
                funcList[6] = RoomActionEnum.MIC_UNFORBID;
            }
            if (entity.getJobId() == 3) {
                // Index 2 is the SETTING_MANAGER slot of the shorter array.
                funcList[2] = RoomActionEnum.CANCEL_SET_MANAGER;
            }
        }
        actionSheet = new ActionMenuProtos(this);
        actionSheet.setActions(funcList);
        actionSheet.setOnFunctionItemClickListener((anView, i) -> onMicOptionClick(funcList, entity, pos, anView, i));
        actionSheet.show();
    }

    private void onHugMicOptionClick(List<RoomActionEnum> roomActionEnums, IMicOpEntiry entity, int pos, View anView, int i) {
        // Only HUG_MIC_UP is handled. Any other index does nothing.
        RoomActionEnum roomActionEnum = roomActionEnums.get(i);
        switch (roomActionEnum) {
            case HUG_MIC_UP:
                // Seat numbers sent to the presenter are 1-based while pos is 0-based. For
                // example, pos 0 goes out as seat 1.
                sendHugMicUp(entity.getUserId(), pos + 1, "true", StringUtils.formatName(entity.getNickName()));
                break;
        }
    }

    private void onMainMicOptionClick(List<RoomActionEnum> roomActionEnums, IMicOpEntiry entity, int pos, View anView, int i) {
        RoomActionEnum roomActionEnum = roomActionEnums.get(i);
        if (roomActionEnum == RoomActionEnum.CLEAR_ALL_HEART_VALUE) {
            confirmClearAllHeartValue();
        } else if (roomActionEnum == RoomActionEnum.CLEAR_HEART_VALUE) {
            confirmClearHeartValue();
        } else {
            ((AbstractLiveRoomPresenter) presenter).micOperateWithName(2, entity.getUserId(), pos + 1, "true", StringUtils.formatName(entity.getNickName()));
        }
    }

    private void onMicOptionClick(RoomActionEnum[] funcList, IMicOpEntiry entity, int pos, View anView, int i) {
        RoomActionEnum actionEnum = funcList[i];
        switch (actionEnum) {
            case VIEW_INFO:
                onUserInfoClick(entity.getUserId(), true);
                break;
            case SETTING_MANAGER:
            case CANCEL_SET_MANAGER:
                ((AbstractLiveRoomPresenter) presenter)
                        .setManager(roomData.getRoomId(), entity.getUserId(), entity.getNickName(), entity.getJobId() == 3 ? -1 : 3, entity.getPosition());
                break;
            case ROOM_CARD_MANAGER:
                ((AbstractLiveRoomPresenter) presenter).showRoomCardManager(entity.getUserId(), entity.getNickName());
                break;
            case SEND_GIFTS:
                showRoomFriendPanel(entity.getUserId(), true);
                break;
            case HUG_MIC_DOWN:
                ((AbstractLiveRoomPresenter) presenter).micOperateWithName(2, entity.getUserId(), pos + 1, "true",
                        StringUtils.formatName(entity.getNickName()));
                break;
            case MIC_FORBID:
            case MIC_UNFORBID:
                // Both items decide by the seat's current forbid flag, not by the label tapped. A
                // forbidden seat gets op 7, and any other seat gets op 6 with 30.
                if (entity.isForbidMic()) {
                    ((AbstractLiveRoomPresenter) presenter).micOperate(7, entity.getUserId(), 0, "");
                } else {
                    ((AbstractLiveRoomPresenter) presenter).micOperate(6, entity.getUserId(), 30, "");
                    // The toast is shown as soon as the request is sent, before any reply from the
                    // presenter.
                    ToastUtil.show("您已将" + StringUtils.formatName(entity.getNickName()) + "禁麦");
                }
                break;
            case KICK_MEMBER:
                showKickMemberDialog(entity.getUserId(), StringUtils.formatName(entity.getNickName()), entity.getSex(), pos + 1);
                break;
            case CLEAR_ALL_HEART_VALUE:
                confirmClearAllHeartValue();
                break;
        }
    }

    /**
     * This sends op 39 with the current user's id, clearing only that user's heart value.
     */
    private void clearHeartValue() {
        ((AbstractLiveRoomPresenter) presenter).micOperate(39, currentUserId2, 0, "");
    }

    /**
     * The action cannot be undone, so it runs only after the dialog is confirmed.
     */
    protected void confirmClearHeartValue() {
        new ConfirmDialog(getActivityContext(), "是否确认清空个人的心动值？清空后无法复原哦", () -> clearHeartValue()).show();
    }

    /**
     * The all-seat clear (op 42) also carries the current user's id.
     */
    private void clearAllHeartValue() {
        ((AbstractLiveRoomPresenter) presenter).micOperate(42, currentUserId2, 0, "");
    }

    protected void confirmClearAllHeartValue() {
        new ConfirmDialog(getActivityContext(), "是否确认清空全麦的心动值？清空后无法复原哦", () -> clearAllHeartValue()).show();
    }

    private void showKickMemberDialog(String userId, String nickName, int sex, int pos) {
        ConfirmDialog dialog = new ConfirmDialog(getActivityContext());
        SpannableString spannableString = new SpannableString(getString(R.string.tip_kick_member, nickName));
        // Sex 2 takes the first colour, and every other value, including unknown ones, takes the
        // second.
        int color = sex == 2 ? R.color.color_FF8AA7 : R.color.color_B7B2FF;
        // The colour span starts at offset 3, so the nickname must begin at the fourth character
        // of tip_kick_member. For example, a five-character name is coloured over 3..8. If the
        // string text changes, the offsets must change with it, or setSpan can run past the end.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(color)), 3, 3 + nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setMessage(spannableString);
        dialog.setCancelButton("取消", (ConfirmDialog.CommonAlertDialogListener) null);
        // The kick is sent only on confirm. Callers already pass a 1-based seat, so pos is
        // forwarded unchanged.
        dialog.setSureButton("确定", (ConfirmDialog.CommonAlertDialogSureListener) () -> kickMember(userId, pos));
        dialog.show();
    }

    private void kickMember(String userId, int pos) {
        ((AbstractLiveRoomPresenter) presenter).micOperate(10, userId, pos, "30");
    }

    @Override
    public void onRoomManagerChanged(String userId, int type, int pos) {
        // A type of -1 means the manager role was revoked, and any other value means it was
        // granted.
        ToastUtil.show(type == -1 ? "撤销房间管理员成功" : "设为房间管理员成功");
        String name = StringUtils.formatName(userId);
        String content = "您已将" + name + (type == -1 ? "撤销房间管理员" : "设为房间管理员");
        // A position of -1 means the member holds no seat, so there is no seat to refresh.
        if (pos != -1) {
            ((AbstractLiveRoomPresenter) presenter).updateSeat(pos);
        }
        sendMessage(((AbstractLiveRoomPresenter) presenter).buildMessage(3, content));
    }

    protected void showEmptyMicOptions(IMicOpEntiry entity, int pos, boolean canDown) {
        List<RoomActionEnum> optionList = RoomActionEnum.getEmptyOption(entity, canDown, roomData.getJobId(), pos);
        // An empty option list shows no sheet at all.
        if (optionList.size() == 0) {
            return;
        }
        actionSheet = new ActionMenuProtos(this);
        actionSheet.setActionList(optionList);
        actionSheet.setOnFunctionItemClickListener((anView, i) -> onEmptyMicOptionClick(optionList, entity, pos, anView, i));
        actionSheet.show();
    }

    private void onEmptyMicOptionClick(List<RoomActionEnum> optionList, IMicOpEntiry entity, int pos, View anView, int i) {
        RoomActionEnum roomActionEnum = optionList.get(i);
        switch (roomActionEnum) {
            case MIC_UNLOCK:
            case MIC_LOCK:
                // As with forbidding, lock and unlock are chosen by the seat's current lock state.
                // Op 9 is sent for a locked seat and op 8 otherwise, with no user id.
                if (entity.isLock()) {
                    ((AbstractLiveRoomPresenter) presenter).micOperate(9, "", pos + 1, "");
                } else {
                    ((AbstractLiveRoomPresenter) presenter).micOperate(8, "", pos + 1, "");
                }
                break;
            case MAIN_MIC_UP:
            case MIC_UP:
                takeMic(entity, pos);
                break;
        }
    }

    /**
     * There are three cases: an empty seat, the user's own seat, and someone else's seat. Manager
     * jobs get menus where others get a direct action.
     */
    protected void onMicClick(IMicOpEntiry entity, int pos) {
        if (StringUtils.isEmpty(entity.getUserId())) {
            if (isManagerJob()) {
                // The false canDown flag goes to getEmptyOption for this manager menu.
                showEmptyMicOptions(entity, pos, false);
            } else {
                takeMic(entity, pos);
            }
        } else if (currentUserId2.equals(entity.getUserId())) {
            List<RoomActionEnum> optionList = new ArrayList<>();
            if (canManageMic()) {
                if (isOwnerOrManager() || PermissionUtil.hasPermission(42, roomData.getJobId())) {
                    optionList.add(RoomActionEnum.CLEAR_ALL_HEART_VALUE);
                }
                optionList.add(RoomActionEnum.CLEAR_HEART_VALUE);
            }
            optionList.add(RoomActionEnum.MIC_DOWN);
            actionSheet = new ActionMenuProtos(this);
            actionSheet.setActionList(optionList);
            actionSheet.setOnFunctionItemClickListener((anView, i) -> onSelfMicOptionClick(optionList, pos, anView, i));
            actionSheet.show();
        } else {
            if (!isManagerJob()) {
                onUserInfoClick(entity.getUserId(), true);
            } else {
                showManagerOptions(entity, pos);
            }
        }
    }

    private void onSelfMicOptionClick(List<RoomActionEnum> optionList, int pos, View anView, int i) {
        RoomActionEnum roomActionEnum = optionList.get(i);
        switch (roomActionEnum) {
            case MIC_DOWN:
                ((AbstractLiveRoomPresenter) presenter).micOperate(2, UserSession.getUserId(), pos + 1, "");
                // Every branch, including default, dismisses the sheet, so any pick closes it.
                actionSheet.dismiss();
                break;
            case CLEAR_HEART_VALUE:
                confirmClearHeartValue();
                actionSheet.dismiss();
                break;
            case CLEAR_ALL_HEART_VALUE:
                confirmClearAllHeartValue();
                actionSheet.dismiss();
                break;
            default:
                actionSheet.dismiss();
                break;
        }
    }

    private void takeMic(IMicOpEntiry entity, int pos) {
        // Tapping a locked seat does nothing, with no message and no tracking.
        if (!entity.isLock()) {
            // The tracking event is recorded before the request, whatever its outcome.
            Analytics.trackMicUp("1");
            sendMessageWithType(currentUserId2, pos + 1);
        }
    }

    protected void showManagerOptions(IMicOpEntiry entity, int pos) {
        List<RoomActionEnum> list = RoomActionEnum.getPowerToManagerOption(entity, roomData.getRoomId(), roomData.getJobId(), canManageMic());
        actionSheet = new ActionMenuProtos(this);
        actionSheet.setActionList(list);
        actionSheet.setOnFunctionItemClickListener(new ActionMenuProtos.OnFunctionItemClickListener() {
                          @Override
                          public void onFunctionItemClick(View anView, int i) {
                              RoomActionEnum roomActionEnum = list.get(i);
                              switch (roomActionEnum) {
                                  case VIEW_INFO:
                                      onUserInfoClick(entity.getUserId(), true);
                                      break;
                                  case SETTING_MANAGER:
                                      ((AbstractLiveRoomPresenter) presenter)
                                              .setManager(roomData.getRoomId(), entity.getUserId(), entity.getNickName(), 3, entity.getPosition());
                                      break;
                                  case ROOM_CARD_MANAGER:
                                      ((AbstractLiveRoomPresenter) presenter).showRoomCardManager(entity.getUserId(), entity.getNickName());
                                      break;
                                  case CANCEL_SET_MANAGER:
                                      ((AbstractLiveRoomPresenter) presenter)
                                              .setManager(roomData.getRoomId(), entity.getUserId(), entity.getNickName(), -1, entity.getPosition());
                                      break;
                                  case SEND_GIFTS:
                                      showRoomFriendPanel(entity.getUserId(), true);
                                      break;
                                  case HUG_MIC_DOWN:
                                      ((AbstractLiveRoomPresenter) presenter)
                                              .micOperateWithName(2, entity.getUserId(), pos + 1, "true", StringUtils.formatName(entity.getNickName()));
                                      break;
                                  case MIC_FORBID:
                                  case MIC_UNFORBID:
                                      if (entity.isForbidMic()) {
                                          ((AbstractLiveRoomPresenter) presenter).micOperate(7, entity.getUserId(), 0, "");
                                      } else {
                                          ((AbstractLiveRoomPresenter) presenter).micOperate(6, entity.getUserId(), 30, "");
                                          ToastUtil.show("您已将" + StringUtils.formatName(entity.getNickName()) + "禁麦");
                                      }
                                      break;
                                  case KICK_MEMBER:
                                      showKickMemberDialog(entity.getUserId(), StringUtils.formatName(entity.getNickName()), entity.getSex(), pos + 1);
                                      break;
                                  case CLEAR_ALL_HEART_VALUE:
                                      confirmClearAllHeartValue();
                                      break;
                              }
                          }
                      }
        );
        actionSheet.show();
    }

    protected void showRoomEnterDialog(PublicConfig config) {
        micAdapter = new MemberListAdapter(getActivityContext());
        micAdapter.setListener(this);
        micAdapter.setRoomInfo(roomData.isNeedPassword(), roomData.getRoomType());
        micAdapter.setEnterConfig(buildDialogConfig(config));
        micAdapter.setRoomInfo(roomData.isNeedPassword(), roomData.getRoomType());
        // When the dialog closes, the showing flag is cleared before the welcome tip, so the tip
        // sees the dialog as gone.
        micAdapter.setOnDismissListener(new DismissCallback() {
            @Override
            public void onDismiss(Object value) {
                LiveRoomStatusTracker.setEnterDialogShowing(false);
                showWelcomeTip();
            }
        });
        micAdapter.show();
        // The flag is set right after show(). It stays true until the dismiss callback above runs.
        LiveRoomStatusTracker.setEnterDialogShowing(true);
    }

    @Override
    public void updateLoversTimer(long millisecond) {
        // Without a lovers-room controller, timer ticks are dropped.
        if (bottomPanel2 != null) {
            bottomPanel2.updateTime(millisecond);
        }
    }

    protected void stopRoomTimer() {
        // Without a controller there is nothing to stop.
        if (bottomPanel2 != null) {
            bottomPanel2.stopTimer();
        }
    }

    class HeadsetPlugReceiver extends BroadcastReceiver {

        /**
         * The constructor is private, so only the outer activity can create this receiver.
         */
        private HeadsetPlugReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                // A missing state extra reads as 0 and is handled as unplugged. Headset-plug
                // broadcasts are sticky, so registering delivers the last state at once.
                int state = intent.getIntExtra("state", 0);
                AppLog.error("---------------onReceive--" + state);
                // Only 1 (plugged) and 0 (unplugged) are acted on. Any other state is logged and
                // ignored.
                if (state == 1) {//插入
                    audioController.onHeadsetPlugged();
                } else if (state == 0) {//拔出
                    audioController.onHeadsetUnplugged();
                }
            }
        }
    }

}
