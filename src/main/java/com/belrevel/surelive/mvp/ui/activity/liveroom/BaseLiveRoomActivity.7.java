package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.rastermill.WebpSequenceDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.AppLog;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.BottomBarView;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.LogUtil;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.DismissCallback;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.ErrorReporter;
import com.belrevel.surelive.LiveRoomCallback;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.ChatLimitMessages;
import com.belrevel.surelive.LiveRoomStatusTracker;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.GuardUtil;
import com.belrevel.surelive.LiveRoomInputDialog;
import com.belrevel.surelive.GiftSendInfo;
import com.belrevel.surelive.InviteCallback;
import com.belrevel.surelive.MicSeatCallback;
import com.belrevel.surelive.ListCallback;
import com.belrevel.surelive.MicQueueDialog;
import com.belrevel.surelive.MemberListAdapter;
import com.belrevel.surelive.GiftPanel;
import com.belrevel.surelive.LiveRoomController;
import com.belrevel.surelive.ImageUrlUtils;
import com.belrevel.surelive.AnimConfig;
import com.belrevel.surelive.MicHelper;
import com.belrevel.surelive.ApiService;
import com.belrevel.surelive.GuardPanel;
import com.belrevel.surelive.MusicPlayerController;
import com.belrevel.surelive.AudioController;
import com.belrevel.surelive.RoomEventCallback;
import com.belrevel.surelive.PermissionUtil;
import com.belrevel.surelive.LiveRoomTimerHelper;
import com.belrevel.surelive.ConfirmDialog;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.SendUserEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.adapter.PublicScreenMessageAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base for live room screens. It implements the room, mic, queue and panel listener
 * interfaces so those components call back into one activity, and it keeps the room state in
 * roomData.
 */
public abstract class BaseLiveRoomActivity extends BaseActivity
        implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        RoomGuardDialogFragment.GuardDialogListener,LiveRoomCallback, RoomStateListener, LiveRoomInputDialog.MicCallbackListener, InviteCallback.InviteCallbackListener, MicSeatCallback.MicSeatCallbackListener,
        ListCallback.ListCallbackListener, MicQueueDialog.MicQueueListener, MemberListAdapter.MemberListCallback, LiveRoomController.LiveRoomControllerListener, AnimConfig.OnlineUserCallbackListener, GuardPanel.RoomOwnerListener, MusicPlayerController.RoomEventListener, RoomEventCallback
{
    protected FrameLayout bottomContainer;
    protected ImageView backIcon;
    protected ImageView backIcon2;
    protected TextView nameView;
    protected ImageView sexIcon;
    protected TextView subtitleView;
    protected TextView guardText;
    protected TextView contributionView;
    protected ImageView avatarView;
    protected ImageView bigEmojiIcon;
    protected ImageView closeMicIcon;
    protected ImageView animToggleIcon;
    protected TextView messageText;
    private ImageView ivGameVideo;

    protected String roomName;
    protected String roomCover;
    protected String currentUserId2;

    protected BottomBarView bottomBarView;

    protected RoomDataEntity roomData;
    protected int roomMode;

    protected boolean micMuted;
    protected boolean earMonitorOn;
    protected AudioController audioController;

    protected LiveRoomController   bottomPanel2;
    private LiveRoomLeftFragment leftFragment;
    private LiveRoomInputDialog inputDialog;
    protected GiftPanel giftPanel;
    protected MemberListAdapter micAdapter;

    protected MicSeatCallback chatHelper;
    private ListCallback chatListener;
    private PublicScreenMessageAdapter publicScreenAdapter;
    protected MicQueueDialog micQueueDialog;
    protected String broadcastParam;
    private TextView onlineCountView;
    private TextView countdownText;
    private String contributeKingId;
    private String backgroundId;

    private int belongViewId;
    private String backgroundUrl;

    private LiveRoomTimerHelper timerHelper;

    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.google_sequence_image)
    ImageView googleSequenceImage;

    protected List<GiftLabel> giftLabels = new ArrayList<>();

    /**弹窗Dialog*/
    private WeakReference<ConfirmDialog> dialogRef = null;

    protected boolean giftLabelsLoaded = false;

    /**
     * Forwards headset plug and unplug events to audioController.
     */
    class HeadsetPlugReceiver extends BroadcastReceiver {
        private HeadsetPlugReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Standard headset plug broadcast: state 1 means plugged in and 0 means unplugged. A
            // missing extra defaults to 0, and other values are ignored.
            if ("android.intent.action.HEADSET_PLUG".equals(intent.getAction())) {
                int state = intent.getIntExtra("state", 0);
                AppLog.e("---------------onReceive--" + state);
                if (state == 1) {
                    //插入状态，可以做相应的操作
                    audioController.onHeadsetPlugged();
                } else if (state == 0) {
                    //未插入状态，可以做相应的操作
                    audioController.onHeadsetUnplugged();
                }
            }
        }
    }

    @Override
    public void onSensitiveCheckResult(String checkType, Integer serious, String content) {
        // Empty content is rejected before checkType is looked at.
        if (StringUtils.isEmpty(content)) {
            ToastUtil.show("输入内容不能为空！");
            return;
        }

        // Every path below uses the filtered text, not the raw content.
        String filterText = ChatLimitMessages.filter(content);
        LogUtil.e("------------serious-->"+serious);
        if (checkType.equals("sensitive_input_view")) {
            // Serious level 0 hands the message to the presenter's dispatchMessage, and any other
            // level goes only to this activity's dispatchMessage. The input dialog closes either
            // way.
            if (serious == 0) {
                ((AbstractLiveRoomPresenter)presenter).dispatchMessage(((AbstractLiveRoomPresenter)presenter).buildMessage(1, filterText));
            } else {
                dispatchMessage(((AbstractLiveRoomPresenter)presenter).buildMessage(1, filterText));
            }

            if (inputDialog != null) {
                inputDialog.dismiss();
            }
        } else if (checkType.equals("sensitive_notify")) {
            // A notice is sent only at level 0. Otherwise the user just sees the sensitive-word
            // toast, and the chat helper keeps its state.
            if (serious == 0) {
                ((AbstractLiveRoomPresenter)presenter).sendRoomNotice("notic", filterText);
                if (chatHelper != null) {
                    chatHelper.resetState();
                }
            } else {
                ToastUtil.show(R.string.txt_sensitive_word);
            }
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
    public void onRoomAction(RoomResult.RoomActionMessage action) {
        int actType = action.getActType();

        AppLog.e("actType--" + actType);
        // Without room data every action is dropped, after its type is logged.
        if (roomData == null) {
            return;
        }

        // Only actions 56 and 18 go on to the member lookup after the switch
        switch (actType) {
            case 56: {
                broadcastParam = action.getParam();
                if (presenter != null) {
                    ((AbstractLiveRoomPresenter) presenter).loadBroadcastParam(broadcastParam);
                }
                break;
            }
            case 61: {
                LogUtil.e("actionBroadcast -----"+action.getParam());
                int mode = roomData.getRoomMode();
                // Toggles between modes 0 and 1; any non-zero mode becomes 0.
                roomData.setRoomMode(mode == 0 ? 1 : 0);
                if (micQueueDialog != null) {
                    micQueueDialog.setMode(roomData.getRoomMode());
                }
                return;
            }
            case 1: {
                LogUtil.e("----------------------------------收到上麦广播"+"-----userId--->"+action.getUserId() +"-----------我的mUserId----->"+currentUserId2);
                if (presenter != null) {
                    ((AbstractLiveRoomPresenter) presenter).setMicState(0);
                }
                String userId = action.getUserId();
                String targetId = action.getTargetId();
                // The target leaves the mic queue whether or not the branch below runs.
                updateMicQueue(targetId, false);
                // Applies only when someone else put the current user on the mic and the current
                // user is not the room creator. Room type 6 stops here, before any unmuting,
                // dialog or mic action.
                if (!userId.equals(targetId) && currentUserId2.equals(targetId) && !isSelfCreator()) {
                    if (roomData.getType() == 6) {
                        return;
                    }
                    micMuted = false;
                    AudioController.setMicMuted(micMuted);

                    resetMicControls();
                    closeMicIcon.setImageResource(R.mipmap.icon_close_microphone);

                    // Mic action 11 for the current user is posted on the main thread and sent
                    // 1000 ms after the local unmute, not at once.
                    closeMicIcon.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (presenter != null) {
                                ((AbstractLiveRoomPresenter) presenter).sendMicAction(11, currentUserId2, 0, "");
                            }
                        }
                    }, 1000);

                    // The prompt dialog is held weakly and reused. A new one is built only when
                    // none exists or the old one was collected, and it is shown only if it is not
                    // already showing, so repeated invites raise at most one dialog.
                    if (dialogRef == null || dialogRef.get() == null) {
                        ConfirmDialog dialog = new ConfirmDialog(getActivityContext());
                        dialog.setTitle("提示");
                        dialog.setContent(getResources().getString(R.string.tip_invite_mic));
                        dialog.prepare();
                        dialog.setPositiveButton("确定", null);
                        dialogRef = new WeakReference<>(dialog);
                    }
                    if (!dialogRef.get().isShowing()) {
                        dialogRef.get().show();
                    }
                }
                return;
            }
            case 2: {
                if ("true".equals(action.getParam()) && UserSession.getUserId().equals(action.getTargetId())) {
                    dispatchMessage(((AbstractLiveRoomPresenter)presenter).buildMessage(3, getResources().getString(R.string.txt_down_mic)));
                }
                // Code 289 is reported only when the current user is the one taken off in offline
                // mode. The mic state is reset to 0 for every action of this type.
                if ("offlineMode".equals(action.getParam())) {
                    if (currentUserId2.equals(action.getTargetId())) {
                        ErrorReporter.report(289);
                    }
                }
                if (presenter != null) {
                    ((AbstractLiveRoomPresenter) presenter).setMicState(0);
                }
                return;
            }
            case 6: {
                getMicManager().setMicForbidden(action.getTargetId(), true);
                refreshMicList();
                if (action.getTargetId().equals(currentUserId2)) {
                    dispatchMessage(((AbstractLiveRoomPresenter)presenter).buildMessage(3, getResources().getString(R.string.txt_forbid_mic)));
                }
                return;
            }
            case 7: {
                getMicManager().setMicForbidden(action.getTargetId(), false);
                refreshMicList();
                if (action.getTargetId().equals(UserSession.getUserId()) && presenter != null) {
                    dispatchMessage(((AbstractLiveRoomPresenter)presenter).buildMessage(3, getResources().getString(R.string.txt_unforbid_mic)));
                }
                return;
            }
            case 18: {
                break;
            }
            case 13: {
                if (UserSession.getUserId().equals(action.getTargetId())) {
                    if (presenter != null) {
                        dispatchMessage(((AbstractLiveRoomPresenter)presenter).buildMessage(3, getResources().getString(R.string.txt_forbid)));
                    }
                }
                return;
            }
            case 14: {
                if (UserSession.getUserId().equals(action.getTargetId())) {
                    if (presenter != null) {
                        dispatchMessage(((AbstractLiveRoomPresenter)presenter).buildMessage(3, getResources().getString(R.string.txt_unforbid)));
                    }
                }
                return;
            }
            case 8: {
                getMicManager().setSeatLocked(action.getPosition(), true);
                refreshMicList();
                return;
            }
            case 9: {
                getMicManager().setSeatLocked(action.getPosition(), false);
                refreshMicList();
                return;
            }
            case 10: {
                if (action.getTargetId().equals(UserSession.getUserId())) {
                    // A kicked current user sees the toast and leaves through the presenter; kicks
                    // aimed at other users change nothing here.
                    ToastUtil.show(getString(R.string.tip_kick_out_room, "30"));
                    if (presenter != null) {
                        ((AbstractLiveRoomPresenter) presenter).leaveRoom();
                    }
                }
                return;
            }
            case 11:
            case 12: {
                // Action 12 mutes and action 11 unmutes. The creator's state is kept apart from
                // the mic seats, and the local microphone follows only when the target is the
                // current user.
                boolean mute = actType == 12;

                if (action.getTargetId().equals(roomData.getCreateId())) {
                    setCreatorMuted(mute);
                } else {
                    getMicManager().setMicSilenced(action.getTargetId(), mute);
                    refreshMicList();
                }

                if (action.getTargetId().equals(currentUserId2)) {
                    AudioController.setMicMuted(mute);
                }
                return;
            }
            case 53: {
                if (action.getRoomId().equals(roomData.getRoomId())) {
                    // On the creator's device, a change broadcast by the creator is not re-applied
                    // to roomData. The presenter refresh below still runs for the creator and for
                    // holders of permission 53.
                    if (!(isSelfCreator() && action.getUserId().equals(roomData.getCreateId()))) {
                        roomData.setBg(action.getParam());
                        loadRoomNotice(action.getParam());
                    }

                    if ((isSelfCreator() || PermissionUtil.hasPermission(53, roomData.getJobId())) && (presenter != null)) {
                        ((AbstractLiveRoomPresenter)presenter).refreshRoomBg();
                    }
                }
                return;
            }
            case 52: {
                if (StringUtils.isNotEmpty(action.getParam())) {
                    if (presenter != null) {
                        dispatchMessage(((AbstractLiveRoomPresenter)presenter).buildMessage(16, "房间公告：\n" + action.getParam()));
                    }
                }

                // Stored even when empty, so an empty notice clears the saved one while posting
                // nothing to chat.
                roomData.setNotic(action.getParam());

                return;
            }
            case 20: {
                // A successful queue action moves the target to the front of the queue.
                updateMicQueue(action.getTargetId(), true);
                return;
            }
            case 19: {

                // An empty target clears the whole queue before the usual update.
                if (StringUtils.isEmpty(action.getTargetId())) {
                    roomData.getMicQues().clear();
                }
                updateMicQueue(action.getTargetId(), false);
                return;
            }
            case 30: {
                roomData.setCreateId(action.getTargetId());
                // Action 30 sets a new creator and marks them online, and action 31 clears the
                // creator. Both then refresh the mic buttons and room info.
                roomData.setCreateOnline(true);
                ((AbstractLiveRoomPresenter) presenter).onCreatorChanged();
                updateMicButtons();
                ((AbstractLiveRoomPresenter)presenter).refreshRoomInfo();
                return;
            }
            case 31: {
                if ("offlineMode".equals(action.getParam())) {
                    if (currentUserId2.equals(action.getTargetId())) {
                        ErrorReporter.report(289);
                    }
                }

                roomData.clearCreater();
                ((AbstractLiveRoomPresenter) presenter).onCreatorCleared();
                updateMicButtons();
                ((AbstractLiveRoomPresenter)presenter).refreshRoomInfo();
                return;
            }
            case 59: {
                setRoomJob(action, 3);
                return;
            }
            case 60: {
                setRoomJob(action, 4);
                return;
            }
            case 51: {
                // Position 1 means a password is required, and any other value clears it. The same
                // flag drives the game video icon and the left panel.
                roomData.setNeedPassword(action.getPosition() == 1);
                boolean needPassword = action.getPosition() == 1 ? true : false;
                asObservable(needPassword).compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean s) {

                        ivGameVideo.setVisibility(s ? View.VISIBLE : View.GONE);

                        leftFragment.updateRoomInfo(belongViewId,roomData.getRoomId(), (MicHelper.isRoomOwner(roomData.getRoomId()) ? roomData
                                        .getRoomOwnerId() : roomData.getCreateId()),getMicManager().getMicByUserId(currentUserId2) != null, roomData.getJobId(),roomData.getRoomMode(),roomData.isNeedPassword());

                    }
                });

                return;
            }
            default:
                return;
        }

        // Member info is fetched only for a target that holds no mic seat.
        if (getMicManager().getMicByUserId(action.getTargetId()) == null) {
            if (presenter != null) {
                ((AbstractLiveRoomPresenter) presenter).loadMemberInfo(action.getTargetId());
            }
        }
    }

    /**
     * Only the current user's own role changes are applied. Job 3 posts the set-manager text and
     * any other value posts the removal text. roomData is updated before the text is picked,
     * because the choice reads the job back.
     */
    protected void setRoomJob(RoomResult.RoomActionMessage action, int jobId) {
        if (!UserSession.getUserId().equals(action.getTargetId())) {
            return;
        }

        roomData.setJobId(jobId);
        applyRoomData(roomData);
        dispatchMessage(((AbstractLiveRoomPresenter)presenter).buildMessage(3,
                getString(roomData.getJobId() == 3 ? R.string.txt_notify_set_manager : R.string.txt_notify_remove_manager)));
    }

    private void refreshMicQueue() {
        refreshMicPosition();
        if (micQueueDialog != null) {
            micQueueDialog.setManagerMode(isManagerJob());
        }
    }

    private void updateMicQueue(String userId, boolean success) {
        if (StringUtils.isNotEmpty(userId)) {
            // Only the first matching entry is removed, and the loop breaks at once, so removing
            // from the list while indexing it cannot skip an element. With success the entry is
            // moved to the front, so queue [A, B, C] with success for C becomes [C, A, B]; without
            // success the entry is just dropped.
            for (int i = 0; i < roomData.getMicQues().size(); i++) {
                UserBaseVo userBase = roomData.getMicQues().get(i);
                if (userId.equals(userBase.getUserId())) {
                    roomData.getMicQues().remove(userBase);
                    if (success) {
                        roomData.getMicQues().add(0, userBase);
                    }
                    break;
                }
            }
        }

        if (micQueueDialog != null) {
            // indexOfUser gives -1 when the current user holds no mic seat. The dialog is told
            // whether the user is seated, and it fully refreshes only when the changed user is the
            // current user and is seated.
            int queue = getMicManager().indexOfUser(currentUserId2);
            micQueueDialog.updateQueue(roomData.getMicQues(), queue != -1);
            if (userId.equals(currentUserId2) && queue != -1) {
                micQueueDialog.refreshView();
            }
        }

        clearInternalState();

        refreshMicPosition();
    }

    @Override
    public void addMicQueueUser(UserBaseVo userInfo) {
        roomData.getMicQues().add(userInfo);

        if (micQueueDialog != null) {
            int queue = getMicManager().indexOfUser(currentUserId2);
            micQueueDialog.updateQueue(roomData.getMicQues(), queue != -1);
        }

        clearInternalState();

        refreshMicPosition();
    }

    /**
     * Does nothing without room data, or when the background or its id is null or empty.
     */
    public void applyRoomBackground(VoiceRoomBackground background){
        if(roomData==null){
            return;
        }
        if(!(background == null || StringUtils.isEmpty(background.getBackgroundid()))){
            // Strips '-', ':' and spaces from the update time, so "12-34 56:78" becomes
            // "12345678". With no update time the current millis are used, which gives a new URL
            // on every call.
            String updatetime = StringUtils.isNotEmpty(background.getUpdatetime())?background.getUpdatetime().replace("-","").replace(":","").replace(" ",""):String.valueOf(System.currentTimeMillis());

            // The static image takes the stamp as a path segment, and the animated one takes it as
            // a "v" query parameter. Only the room creator's device saves the static URL through
            // GuardUtil.
            String bkUrl = ImageUrlUtils.buildUrl(background.getBackgroundid(), true)+ "/" +updatetime;
            if (StringUtils.isNotEmpty(bkUrl)) {
                if (UserSession.getUserId().equals(roomData.getCreateId())) {
                    GuardUtil.saveBackground(bkUrl);
                }
                backgroundUrl = bkUrl;
                ChatLimitMessages.loadImage(getViewContext(),ivBackground,bkUrl);
            }

            //动画webp
            String webpUrl = ImageUrlUtils.buildUrl(background.getBackgroundid(), false)+"?v="+updatetime;

            // Releases the previous animated drawable and detaches it from the view before the
            // presenter is asked to load the new animation URL.
            if(googleSequenceImage!=null&&googleSequenceImage.getDrawable() instanceof WebpSequenceDrawable){
                ((WebpSequenceDrawable)googleSequenceImage.getDrawable()).destroy();
            }
            if(googleSequenceImage!=null)googleSequenceImage.setImageDrawable(null);


            ((AbstractLiveRoomPresenter)presenter).updateBackground(webpUrl);
        }
    }



    @Override
    public void showRoomFriendPanel(String friendId, boolean init) {
        // The panel is rebuilt when it is absent or holds no members; otherwise the existing one
        // and its dismiss callback are reused.
        if (bottomPanel2 == null || bottomPanel2.getMembers() == null || bottomPanel2.getMembers().size() == 0) {
            bottomPanel2 = new LiveRoomController(this, roomData.getType(),roomData.getRoomId());

            bottomPanel2.setDismissCallback(new DismissCallback() {
                @Override
                public void onDismiss(Object obj) {
                    // On dismiss, a non-creator with a pending enter notice triggers
                    // notifyRoomEnter(30).
                    LiveRoomStatusTracker.setPanelShown(false);
                    if (!roomData.getCreateId().equals(UserSession.getUserId())) {
                        if (LiveRoomStatusTracker.isEnterNotifyPending()) {
                            ((AbstractLiveRoomPresenter)presenter).notifyRoomEnter(30);
                        }
                    }
                }
            });
        }

        loadRoomFriendPanel(friendId, init);
    }

    public void updateRoomFriendId(long friendId) {
        if (bottomPanel2 == null) {
            return;
        }

        bottomPanel2.setRoomFriendId(friendId);
        // A zero id starts the gift icon spinning, and a non-zero id does not stop it here. Before
        // the panel exists the id is dropped.
        if (friendId == 0) {
            setGiftIconSpinning(true);
        }
    }

    @Override
    public void onRoomFriendIdChanged(long friendId) {
        updateRoomFriendId(friendId);
    }

    protected void loadRoomFriendPanel(String friendId, boolean init) {

        // Runs first because it sets backgroundUrl, which is read further down to pick the panel
        // background; otherwise that choice sees only what an earlier call left behind.
        applyRoomBackground(GuardUtil.getBackground());

        bottomPanel2.register(this);
        List<UserBaseVo> userDatas = new ArrayList<UserBaseVo>();
        // Only occupied seats are listed, each stamped with its seat index. With init true they
        // are appended to the panel's members; with init false they replace them.
        for (int i = 0, count = getMicManager().getCount(); i < count; i++) {
            UserBaseVo base = getMicManager().getMicAt(i).getBase();
            if (!StringUtils.isEmpty(base.getUserId())) {
                base.setMicPostion(i);
                userDatas.add(base);
            }
        }

        if (!init) {
            bottomPanel2.setMembers(userDatas, getRoomOwnerId());
        } else {
            bottomPanel2.appendMembers(userDatas, getRoomOwnerId());
        }
        // giftLabelsLoaded is shared with setGiftLabels, so labels reach the panel once. A list
        // that arrives after that is stored in giftLabels but not pushed here.
        if (!giftLabelsLoaded) {
            giftLabelsLoaded = true;
            bottomPanel2.setGiftLabels(giftLabels);
        }

        // Falls back to the default background when none has been applied.
        if (StringUtils.isEmpty(backgroundUrl)) {
            String bk = GuardUtil.getDefaultBackgroundUrl();
            bottomPanel2.setBackground(bk);
        } else {
            bottomPanel2.setBackground(backgroundUrl);
        }

        bottomPanel2.setTargetId(friendId);
        bottomPanel2.show();



        LiveRoomStatusTracker.setPanelShown(true);

        if (roomData != null) {
            // Room type 6 reports "1" when the panel shows friends and "2" otherwise.
            if (roomData.getRoomType() == 6) {
                Analytics.trackRoomType(bottomPanel2.isShowingFriends() ? "1" : "2");
            }
        }
    }




    @Override
    public void setGiftLabels(List<GiftLabel> labels) {

        this.giftLabels = labels;

        // Before the panel exists the labels are only stored, and loadRoomFriendPanel pushes them
        // later.
        if (bottomPanel2 != null && !giftLabelsLoaded) {
            giftLabelsLoaded = true;
            bottomPanel2.setGiftLabels(giftLabels);
        }
    }

    protected void sendGiftMessage(GiftSendInfo info) {
        // Status 2 sends nothing. Public config 132 is fetched for every gift, and the message is
        // built only when the fetch succeeds.
        if(info.getStatus()==2){
            return;
        }
        ApiService.getPublicConfig(132).compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver<PublicConfig>() {
            @Override
            public void onSuccess(PublicConfig config) throws Exception {
                SendMessageEntity messageEntity = new SendMessageEntity(4);
                messageEntity.setGroupNum(info.getGroupNum());
                messageEntity.setGiftNum(String.valueOf(info.getGiftNum()));
                messageEntity.setGiftId(info.getGiftId());
                messageEntity.setGiftPicUrl(info.getGiftPicUrl());
                messageEntity.setGiftPrice(info.getGiftPrice());
                messageEntity.setBoxId(info.getBoxId());
                SendUserEntity sendUser = new SendUserEntity();
                sendUser.setUserId(info.getSenderId());
                sendUser.setNickName(info.getSenderName());
                SendUserEntity receiver = new SendUserEntity();
                receiver.setUserId(info.getReceiverId());
                receiver.setNickName(info.getReceiverName());
                messageEntity.setSender(sendUser);
                messageEntity.setReceiver(receiver);
                // The config value is a price threshold. Empty counts as 0, -1 always hides the
                // price, and otherwise the price shows when it is at least the threshold: with
                // threshold 100, price 99 is hidden and price 100 is shown.
                if(TextUtils.isEmpty(config.getValue())){
                    config.setValue("0");
                }
                if(Integer.parseInt(config.getValue())==-1){
                    messageEntity.setShowPrice(false);
                }else {
                    messageEntity.setShowPrice(Integer.parseInt(info.getGiftPrice())>=Integer.parseInt(config.getValue()));
                }
                BaseLiveRoomActivity.this.dispatchMessage(messageEntity);
            }
        });


    }


}
