package com.belrevel.surelive.mvp.ui.activity.liveroom;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.tencent.imsdk.TIMConversationType;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.ActionMenuDialog;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ChatInputDialog;
import com.belrevel.surelive.CpInviteDialog;
import com.belrevel.surelive.EventReporter;
import com.belrevel.surelive.GiftEvents;
import com.belrevel.surelive.GiftMessage;
import com.belrevel.surelive.GiftPanelView;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.LiveStateEvents;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.LoversRoomDialog;
import com.belrevel.surelive.LoversTimer;
import com.belrevel.surelive.MicSeatAdapter;
import com.belrevel.surelive.NoticeEditDialog;
import com.belrevel.surelive.PaymentPage;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomChatHelper;
import com.belrevel.surelive.RoomChatPanel;
import com.belrevel.surelive.RoomContract;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserInfoFetcher;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.BottomDialog;
import com.belrevel.surelive.DividedRatePicker;
import com.belrevel.surelive.RoomBottomMoreView;
import com.belrevel.surelive.RoomRechargeGradePopup;
import com.belrevel.surelive.app.view.BottomUpView;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.app.widget.LiveRoomImageView;
import com.belrevel.surelive.mvp.model.entity.LoversRoomTimeEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.adapter.PublicScreenMessageAdapter;
import com.belrevel.surelive.mvp.ui.fragment.chat.ChatFragment;
import com.youth.banner.Banner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Abstract base class for room activity
 */
public abstract class AbstractRoomActivity<P extends AbstractLiveRoomPresenter> extends BaseActivity
    implements View.OnClickListener, AdapterView.OnItemClickListener, RoomGuardDialogFragment.RoomGuardDialogListener,
        ChatInputDialog.ChatInputListener, DividedRatePicker.GiftPanelListener, RoomChatPanel.ChatListener,
        BottomDialog.InfoDialogListener, GiftEvents.GiftListener,
        RoomBottomMoreView.BottomMoreListener, GiftPanelView.GiftPanelListener,
        RoomContract.RoomView, LiveStateEvents.LiveStateListener,
        MicSeatAdapter.MicClickListener {

    protected RoomDataEntity roomData;

    protected RtcAudioEngine audioController;

    protected GiftPanelView giftPanel;

    private Banner banner;

    private LinearLayout bottomLayout;

    /**
     * Owner's mic state, set only when the current user is the room owner.
     */
    private boolean createOpenMic;

    private String pendingInput;

    private LoversTimer<LoversRoomTimeEntity> loversTimer;

    /**
     * cp房弹框
     */
    private LoversRoomDialog loversRoomDialog;

    private BottomDialog bottomDialog;

    private ChatInputDialog chatInputDialog;

    private RoomBottomMoreView bottomMenu;

    private ActionMenuDialog actionDialog;

    private GiftEvents bottomListener;

    private NoticeEditDialog msgListHelper;

    private CpInviteDialog cpInviteDialog;

    private LiveRoomLeftFragment leftFragment;

    private PaymentPage gameManager;

    private PublicScreenMessageAdapter publicScreenAdapter;

    private AbstractRoomActivity<P>.HeadsetPlugReceiver headsetReceiver;

    private RoomRechargeGradePopup giftPanel2;

    private RelativeLayout charmLevelLayout;

    private RoomChatHelper chatHelper;

    /**
     * 耳返
     */
    private boolean earMonitoring;

    protected P presenter;

    @BindView(R.id.buv_msg_detail)
    BottomUpView buvMsgDetail;

    @BindView(R.id.buv_msg_list)
    BottomUpView buvMsgList;

    protected LiveRoomImageView roomBackground;

    protected ImageView bottomMsgIcon;

    protected TextView hotText;

    protected TextView countText;

    protected ImageView avatarView;

    protected HeaderImageView ownerAvatar;

    protected TextView messageText;

    @BindView(R.id.iv_header1)
    HeaderImageView ivHeader1;

    @BindView(R.id.iv_header2)
    HeaderImageView ivHeader2;

    @BindView(R.id.iv_header3)
    HeaderImageView ivHeader3;

    protected TextView countView;

    protected ImageView createLeaveIcon;

    protected ImageView closeMicIcon;

    protected ImageView closeSpeakerIcon;

    protected FrameLayout effectContainer;

    protected ImageView sexIcon;

    protected TextView charmLevelText;

    @BindView(R.id.tv_house_owner_name)
    TextView tvHouseOwnerName;

    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;

    @BindView(R.id.tv_password_room)
    ImageView tvPasswordRoom;

    @BindView(R.id.tv_room_type)
    TextView tvRoomType;

    protected String roomTitle;

    protected String createId;

    protected int roomType;

    /**
     * Defaults to 4 until onRoomData sets it from getJobId.
     */
    protected int micCount = 4;

    protected List<GiftLabel> giftLabels = new ArrayList<>();

    /**
     * Index of the chosen lovers room time in the picker list; 2 is the 20 minute entry.
     */
    private int micStyle = 2;

    /**
     * Empty until a cp invite succeeds for this user; then it holds the cp room id.
     */
    private String cpRoomId = "";

    private List<UserBaseVo> userList = new ArrayList<>();

    protected boolean giftLabelsLoaded = false;

    class HeadsetPlugReceiver extends BroadcastReceiver {
        private HeadsetPlugReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only ACTION_HEADSET_PLUG is handled.
            switch (action) {
                case Intent.ACTION_HEADSET_PLUG:
                    int state = intent.getIntExtra("state", 0);
                    Logger.e("---------------onReceive--" + state);
                    // In this broadcast, state 1 means a headset was plugged in and 0 means it was
                    // unplugged. Audio leaves the speakerphone while a headset is in and returns
                    // when it is removed. Other values change nothing.
                    if (state == 1) {
                        audioController.disableSpeakerphone();
                    } else if (state == 0) {
                        audioController.enableSpeakerphone();
                    }
                    break;
            }
        }
    }

    /**
     * 聊天详情页
     */
    private void showMsgDetail(String name, String conversationId) {
        if (buvMsgDetail == null) {
            return;
        }
        ChatFragment chatFragment = ChatFragment.newInstance(1, conversationId, TIMConversationType.C2C);
        // A detail panel already on screen is left as is. The new fragment is shown only when the
        // panel was hidden.
        if (buvMsgDetail.getVisibility() == View.GONE) {
            buvMsgDetail.setVisibility(View.VISIBLE);
            buvMsgDetail.showFragment(((FragmentActivity) getActivityContext()), chatFragment, AppUtils.formatName(name));
            // On hide, the conversation list refreshes. The timer is stopped only when the list
            // holds no open chat.
            buvMsgDetail.setonViewHideListener(() -> {
                if (buvMsgList != null) {
                    buvMsgList.getConversationFromFragment();
                    //表示当前没有其他聊天
                    if (!buvMsgList.hasFragment()) {
                        presenter.startTimer(false);
                    }
                }
            });
        }

    }

    @Override
    public void onBottomMoreItemClick(int id) {
        switch (id) {
            case R.mipmap.icon_lovers_room:
                showLoversRoomDialog();
                break;
            case R.mipmap.icon_room_share:
                shareRoom();
                break;
            case R.mipmap.icon_room_bg:
                showBackgroundPicker();
                break;
            case R.mipmap.icon_setting_divided:
                showDividedRatePicker();
                break;
            case R.mipmap.icon_music_bg:
                showMusicPanel();
                break;
            case R.mipmap.icon_room_manager:
                showRoomManager();
                break;
            case R.mipmap.icon_room_lock:
                showPasswordDialog();
                break;
            case R.mipmap.icon_bottom_big_emoji:

                showBigEmojiDialog();
                break;
            // Both icons toggle the same flag, so a tap flips the current state whichever icon is
            // shown.
            case R.mipmap.icon_ear_monitoring_normal:
            case R.mipmap.icon_ear_monitoring_selected:
                earMonitoring = !earMonitoring;
                setInEarMonitor(earMonitoring);
                break;
        }
    }

    /**
     * 恋人房弹框
     */
    private void showLoversRoomDialog() {
        // The listener is attached only when the dialog is first created; later calls reuse the
        // same dialog.
        if (loversRoomDialog == null) {
            loversRoomDialog = new LoversRoomDialog(getActivityContext());
            loversRoomDialog.setListener(new LoversRoomDialog.OnLoversRoomListener() {
                @Override
                public void onConfirm(long price, final String userId) {
                    // The dialog reports seconds but the mic operation takes whole minutes, so
                    // 1800 becomes 30 and any remainder below 60 is dropped.
                    long minute = price / 60;
                    presenter.operateMic(27, userId, (int) minute, "");
                    EventReporter.reportCpRoom("1", "");
                }

                @Override
                public void onSelectTime() {
                    //选项选择分钟
                    showRoomTimePicker();
                }

                @Override
                public void onLoadUsers() {
                    //获取在房间的用户
                    presenter.loadUserPage(roomData.getRoomId(), true);
                }

                @Override
                public void onClose() {
                    presenter.loadUserPage(roomData.getRoomId(), false);
                }

                @Override
                public void onRefresh() {
                    presenter.loadUserPage(roomData.getRoomId(), true);
                }
            });
        }
        loversRoomDialog.show();

        //默认先获取用户信息
        presenter.loadUserPage(roomData.getRoomId(), true);

    }


    /**
     * 选择cp房时间框
     */
    private void showRoomTimePicker() {
        // The picker and its option list are built only once. The listener reads the same times
        // list on every later show.
        if (loversTimer == null) {
            loversTimer = new LoversTimer<>(getActivityContext());
            //标题栏的颜色
            loversTimer.setTitleBgColor(getResources().getColor(R.color.white));
            loversTimer.setTitleColor(getResources().getColor(R.color.color_black_333333));
            loversTimer.setTitleSize((float) AutoSizeUtils.sp2px(getActivityContext(), 16.0F));
            //设置标题
            loversTimer.setTitleText(getResources().getString(R.string.txt_select_room_time));
            //取消按钮的颜色，文字大小
            loversTimer.setCancelColor(getResources().getColor(R.color.color_black_333333));
            loversTimer.setCancelSize(14.0F);
            //设置取消按钮的文字
            loversTimer.setCancelText(getResources().getString(R.string.pickerview_cancel));
            //确定按钮的颜色，文字大小
            loversTimer.setSubmitColor(getResources().getColor(R.color.color_FE668C));
            loversTimer.setSubmitSize(14.0F);
            //设置确定按钮的文字
            loversTimer.setSubmitText(getResources().getString(R.string.pickerview_submit));
            DecimalFormat df = new DecimalFormat("#.#");
            //增加时间选项
            final List<LoversRoomTimeEntity> times = new ArrayList<>();
            times.add(new LoversRoomTimeEntity("1分钟", 60));
            times.add(new LoversRoomTimeEntity("10分钟", 10 * 60));
            times.add(new LoversRoomTimeEntity("20分钟", 20 * 60));
            times.add(new LoversRoomTimeEntity("30分钟", 30 * 60));
            // Steps of 0.5 are exact in binary, so the loop reaches 12.0 exactly and adds 23 hour
            // options, 1 to 12 in half hours. With the four minute options the list holds 27
            // entries.
            for (double hours = 1.0; hours <= 12.0; hours = hours + 0.5) {
                // "#.#" prints 1.0 as "1" and 1.5 as "1.5". The stored value is in seconds, so 1.5
                // hours becomes 5400.
                times.add(new LoversRoomTimeEntity(df.format(hours) + "小时", (long) (hours * 3600)));
            }
            loversTimer.setPicker(times);
            // micStyle is an index into times, so the default 2 preselects the 20 minute entry.
            // Later opens keep the last choice.
            loversTimer.setSelectOptions(micStyle);
            loversTimer.setOnOptionsSelectListener(new LoversTimer.OnTimeSelectListener() {
                @Override
                public void onOptionsSelect(int second, int option2, int options3) {
                    micStyle = second;
                    if (loversRoomDialog != null) {
                        loversRoomDialog.setRoomTime(times.get(micStyle));
                    }
                }
            });
        }
        loversTimer.show();
    }

    @Override
    public void refreshLoversRoomUsers() {
        // Only a dialog that is showing gets refreshed.
        if (loversRoomDialog != null && loversRoomDialog.isShowing()) {
            loversRoomDialog.refresh();
        }
    }

    @Override
    public void onCpInviteNotify(RoomProto.CpInviteNotify cpInfoUserPage) {

        final boolean admin = isRoomOwner();

        final boolean inRoom = L();

        UserProto.UserInfo2 userInfo1 = cpInfoUserPage.getUser1();
        UserProto.UserInfo2 userInfo2 = cpInfoUserPage.getUser2();
        if (userInfo1 == null || userInfo2 == null) {
            return;
        }

        final String userId1 = userInfo1.getUserId();
        final String userId2 = userInfo2.getUserId();
        if (StringUtils.isEmpty(userId1) || StringUtils.isEmpty(userId2)) {
            return;
        }

        String myUserId = UserSession.getUserId();
        final boolean userOneSelf = myUserId.equals(userId1);
        final boolean userTwoSelf = myUserId.equals(userId2);

        //只处理与自己有关的消息，房主除外
        if (!(userOneSelf || userTwoSelf || admin || inRoom)) {
            return;
        }

        int status = cpInfoUserPage.getStatus();
        switch (status) {
            case 0:
                //房主不用接收邀请
                if (admin) {
                    return;
                }

                UserProto.UserInfo2 inviter = cpInfoUserPage.getInviter();
                if (inviter == null) {
                    return;
                }
                String inviterId = inviter.getUserId();
                if (StringUtils.isEmpty(inviterId)) {
                    return;
                }

                String selfUserId = UserSession.getUserId();

                //自己邀请别人，且不是双方的不要弹出
                if (inviterId.equals(selfUserId) && !userOneSelf && !userTwoSelf) {
                    return;
                }

                String nickName = inviter.getNickName();
                if (StringUtils.isEmpty(nickName)) {
                    return;
                }

                // The dialog shows the other partner's avatar. When this user is neither partner,
                // user1's avatar is used.
                String faceUrl = ImageUrls.resolveLogoUrl(userOneSelf ? userInfo2 : userInfo1);
                // The notice carries minutes and the dialog takes seconds, so 30 becomes 1800. A
                // zero duration shows nothing.
                long duration = cpInfoUserPage.getDuration() * 60;
                if (duration == 0) {
                    return;
                }
                showCpInviteDialog(duration, AppUtils.formatName(nickName), faceUrl);
                break;
            case 1:
                onCpInviteResult(status);
                sendCpStatusMessage(userInfo1, userInfo2, "进入情侣房成功");
                //自己需要退出直播间进入其他直播间
                if (!userOneSelf && !userTwoSelf) {
                    return;
                }
                // cpRoomId is set before the forced exit is started.
                cpRoomId = cpInfoUserPage.getCpRoomId();
                presenter.exitRoomForce();
                EventReporter.reportCpRoom("", "1");
                break;
            case 2:
            // Statuses 2 and 5 both close any open invite dialog and post the failure message.
            // Statuses 3 and 4 only post the leave message.
            case 5:
                onCpInviteResult(status);
                sendCpStatusMessage(userInfo1, userInfo2, "进入情侣房失败");
                break;
            case 3:
            case 4:
                sendCpStatusMessage(userInfo1, userInfo2, "退出情侣房");
                break;
        }
    }

    /**
     * Posts nothing while the public screen adapter is absent.
     */
    private void sendCpStatusMessage(UserProto.UserInfo2 userInfo1, UserProto.UserInfo2 userInfo2, String status) {
        if (publicScreenAdapter != null) {
            String content = AppUtils.formatName(userInfo1.getNickName()) + "和" + AppUtils.formatName(userInfo2.getNickName()) + status;
            addPublicScreenMessage(presenter.createMessageEntity(2, content));
        }
    }

    @Override
    public void onGuardBuyNotify(GuardianProto.GuardBuyNotify o) {

        if (roomData == null) {
            return;
        }

        //自己购买成功的时候刷新麦
        if (TextUtils.equals(o.getBase().getUserId(), UserSession.getUserId())) {
            if (leftFragment != null && leftFragment.isVisible()) {
                // hasMic is true when the room creator holds a seat.
                boolean hasMic = getMicOperator().findSeat(createId) != null;
                leftFragment.updateData(roomData.getRoomId(), roomData.getCreateId(), hasMic, micCount);
            }
            ToastUtil.show(getString(R.string.txt_guard_buy_success));
        }

        // Without a creator id, the target's nickname is fetched first. The message is then posted
        // asynchronously, and dropped if the lookup returns null.
        if (TextUtils.isEmpty(roomData.getCreateId())) {
            UserInfoFetcher.getUserInfo(o.getTargetId(), 0).subscribe(new ResponseSubscriber<UserProto.UserInfo3>() {
                @Override
                public void onSuccess(UserProto.UserInfo3 data) {
                    if (data == null) {
                        return;
                    }
                    showGuardMessage(o, StringUtils.nullToEmpty(data.getNickName()));
                }
            });
            return;
        }
        showGuardMessage(o, roomData.getNickName());
    }

    private void showGuardMessage(GuardianProto.GuardBuyNotify o, String targetName) {

        if (roomData == null) {
            return;
        }

        String nickName = StringUtils.nullToEmpty(o.getBase().getNickName());
        String message;

        // A first purchase quotes getNum; a renewal quotes getDays.
        if (o.getIsNew()) {
            //第一次购买
            message = getResources().getString(R.string.txt_guard_message_one, nickName, targetName,
                    o.getNum());
        } else {
            //已经购买过，增加时长
            message = getResources().getString(R.string.txt_guard_message_two, nickName, targetName,
                    o.getDays());
        }

        if (TextUtils.isEmpty(message)){
            return;
        }

        addPublicScreenMessage(presenter.createMessageEntity(3, message));
        if (o.getTargetId().equals(o.getTargetId())) {
            // Only purchases of 365 days or more also raise the type 5 gift dialog, which carries
            // the same text.
            if (o.getDays() >= 365) {
                GiftMessage giftMessage = new GiftMessage(5);
                giftMessage.setText(message);
                showInviteDialog(giftMessage);
            }
        }
    }

    @Override
    public void refreshGuardCount() {
        if (countView != null) {
            countView.setText(StringUtils.format("%d人", roomData.getGuardMemberCount()));
        }
    }

    /**
     * A new dialog replaces the field each time, so updateCpInviteDialog and onCpInviteResult act
     * only on the latest one.
     */
    private void showCpInviteDialog(long duration, String nickName, String faceUrl) {
        cpInviteDialog = new CpInviteDialog(getActivityContext());
        cpInviteDialog.setDuration(duration);
        cpInviteDialog.setNickName(nickName);
        cpInviteDialog.setAvatarUrl(faceUrl);
        cpInviteDialog.setListener(new CpInviteDialog.CpInviteListener() {
            @Override
            public void onResult(boolean agree) {
                //同意 / 不同意回调
                presenter.operateMic(agree ? 28 : 29, UserSession.getUserId(), 0,
                        "");
            }
        });
        cpInviteDialog.show();
    }

    @Override
    public void updateCpInviteDialog() {
        if (cpInviteDialog != null && cpInviteDialog.isShowing()) {
            cpInviteDialog.updateState();
        }
    }

    /**
     * Does something only if this device created an invite dialog. The dialog is closed for every
     * result, but a failure toast appears only for statuses 2 and 5, with separate text when the
     * dialog timed out.
     */
    private void onCpInviteResult(int status) {
        if (cpInviteDialog != null) {
            if (cpInviteDialog.isShowing()) {
                cpInviteDialog.cancel();
            }

            if (2 != status && 5 != status) {
                return;
            }

            if (cpInviteDialog.isTimedOut()) {
                ToastUtil.show("对方未响应，进入情侣房失败");
            } else {
                ToastUtil.show("进入情侣房失败");
            }
        }
    }

    @Override
    public void onLoversRoomMembers(int status, List<RoomProto.MemberInfoProto> msg) {

        if (loversRoomDialog == null) {
            return;
        }

        // This local list shadows the field. Null members and the room creator are skipped.
        List<RoomProto.MemberInfoProto> userList = new ArrayList<>();
        int size = msg.size();
        for (int i = 0; i < size; i++) {

            RoomProto.MemberInfoProto item = msg.get(i);

            UserProto.UserInfo2 userInfo2 = item.getBase();
            if (userInfo2 == null) {
                continue;
            }
            //房间的创建者
            if (userInfo2.getUserId().equals(roomData.getCreateId())) {
                continue;
            }
            userList.add(item);
        }

        // Status 1 replaces the dialog's list; any other status appends to it.
        if (1 == status) {
            loversRoomDialog.setUserList(userList);
        } else {
            loversRoomDialog.addUserList(userList);
        }
    }

    @Override
    public void onOnlineMembers(List<RoomProto.MemberInfoProto> members) {
        // The first header is always shown, using roomTitle. Headers 2 and 3 show the first two
        // members other than createId.
        ivHeader1.setVisibility(View.VISIBLE);
        // With no members, both extra headers hide and userList keeps its previous content.
        if (members == null || members.size() == 0) {
            ivHeader2.setVisibility(View.GONE);
            ivHeader3.setVisibility(View.GONE);
            return;
        }
        if (userList == null) {
            userList = new ArrayList<>();
        }
        userList.clear();
        ivHeader1.setAvatarUrl(roomTitle);
        ivHeader1.setHeadFrame(AppSettings.getHeadFrameId(), 11);

        UserProto.UserInfo2 userName;
        for (int i = 0; i < members.size(); i++) {
            userName = members.get(i).getBase();
            if (userName == null) {
                continue;
            }
            if (userName.getUserId().equals(createId)) {
                continue;
            }
            userList.add(UserConvert.userBase2UserBaseVo(userName));
        }

        int userListSize = userList.size();
        UserBaseVo userBaseVo1 = userListSize > 0 ? userList.get(0) : null;
        UserBaseVo userBaseVo2 = userListSize > 1 ? userList.get(1) : null;
        if (userBaseVo1 != null) {

            String avatarUrl1 = ImageUrls.resolveLogoUrl(userBaseVo1);
            ivHeader2.setAvatarUrl(avatarUrl1);
            ivHeader2.setHeadFrame(userBaseVo1.getHeadFrameId(), 11);
            ivHeader2.setVisibility(View.VISIBLE);
        } else {
            ivHeader2.setVisibility(View.GONE);
        }
        if (userBaseVo2 != null) {
            String avatarUrl2 = ImageUrls.resolveLogoUrl(userBaseVo2);
            ivHeader3.setAvatarUrl(avatarUrl2);
            ivHeader3.setHeadFrame(userBaseVo2.getHeadFrameId(), 11);
            ivHeader3.setVisibility(View.VISIBLE);
        } else {
            ivHeader3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRoomData(RoomDataEntity data) {
        // Stored first, so the methods called below run with the field already holding data.
        roomData = data;

        //聊天辅助绑定view
        if (chatHelper != null) {
            chatHelper.bindCharmLayout(charmLevelLayout);
            chatHelper.bindOwnerAvatar(ownerAvatar);
            if (getMicOperator() != null && getMicOperator().getSeatView() != null) {
                chatHelper.bindMicView(getMicOperator().getSeatView());
            }
            chatHelper.bindBottomLayout(bottomLayout);
        }

        //初始化音频数据
        audioController.setRoomId(data.getRoomId());
        audioController.setRoomType(data.getRoomType());
        tvOnlineNum.setText(StringUtils.format("%d人", data.getOnlineNum()));
        tvHouseOwnerName.setText(StringUtils.nullToEmpty(data.getRoomName()));
        countView.setText(StringUtils.format("%d人", data.getGuardMemberCount()));
        setCountText(data.getContribute());
        // Selection lets a marquee ellipsize scroll; the text itself is unchanged.
        tvHouseOwnerName.setSelected(true);
        presenter.loadRoomDetails();
        //初始化麦数据
        micCount = data.getJobId();
        onMicListUpdated(data.getInfos());

        submitMicUsers();

        if (data.isNeedPassword()) {
            tvPasswordRoom.setVisibility(View.VISIBLE);
        } else {
            tvPasswordRoom.setVisibility(View.GONE);
        }

        //房主是否在线
        if (data.isCreateOnline()) {
            // An online owner shows the leave icon only while their mic is closed.
            createLeaveIcon.setVisibility(data.isCreateOpenMic() ? View.GONE : View.VISIBLE);
        } else {
            createLeaveIcon.setVisibility(View.GONE);
            //房主不在故用默认头像显示
            ownerAvatar.setImageResource(R.mipmap.icon_create_leave);
        }

        //是房主
        if (isRoomOwner()) {
            audioController.setClientRole(1);
            createOpenMic = data.isCreateOpenMic();
            closeMicIcon.setImageResource(
                    createOpenMic ? R.mipmap.icon_open_microphone : R.mipmap.icon_close_microphone);
            audioController.setRecordingEnabled(createOpenMic);
        }

        refreshMicState();
        refreshContribution();

        updateMicrophoneState(createId);

        presenter.loadRoomOwnerInfo(false);

        sendRoomStatus();

        //龙珠显示
        if (data.getDragonBalls() != null && data.getDragonBalls().size() == 3 && data.isCreateOnline()) {

            showBallAnimation(0, data.getDragonBalls(), false, createId.equals(data.getCreateId()));
            if (isRoomOwner()) {
                setHeibaPopupVisible(true);
            }
        } else {
            showBallFlashSingle(0);
            if (isRoomOwner()) {
                setHeibaPopupVisible(false);
            }
        }
        // Passes true when the owner is offline.
        updateGrabHatIcon(!data.isCreateOnline(), data.getAnchorHatId());
    }

    @Override
    public void onRoomType(RoomType t) {
        // A missing or empty type hides the label; nothing here shows it again.
        if (t != null && StringUtils.isNotEmpty(t.getType())) {
            tvRoomType.setText(t.getType());
        } else {
            tvRoomType.setVisibility(View.GONE);
        }
    }
}
