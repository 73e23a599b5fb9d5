/*
 * Runs the shared screen of voice live rooms. It joins the audio channel, builds the owner seat
 * and mic-seat grid from a host layout plus a subclass layout, and keeps them in step with room
 * data, owner info, heart values, speaker volumes and hour-rank updates. A second presenter,
 * voicePresenter, supplies cross-room PK data. The PK panel is inflated lazily into rlPublic and
 * moves between matching (pk 0), running (pk 1) and removed (pk -2); every score, duration, match
 * and result callback redraws it. One PkMatchAnimator plays the match and result animations, and
 * when it finishes it calls resetPkState, which either rebuilds the matching panel or removes it.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.rastermill.WebpSequenceDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shenqi.app.client.flash.component.RCTFlashTextureView;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.widget.TextBannerView1;
import com.belrevel.common.widget.WebpImageView;
import com.belrevel.surelive.R;
import com.belrevel.surelive.BroadcastResultHolder;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.PermissionGroups;
import com.belrevel.surelive.BottomBarView;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.BaseFrameView;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.app.view.liveroom.RoomHourRankFragment;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.app.widget.LiveRoomImageView;
import com.belrevel.surelive.CardTypeUtil;
import com.belrevel.surelive.ChatLimitMessages;
import com.belrevel.surelive.LiveRoomStatusTracker;
import com.belrevel.surelive.AnimatorUtil;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.NoticeSettingDialog;
import com.belrevel.surelive.AnimConfig;
import com.belrevel.surelive.VoiceRoomContract;
import com.belrevel.surelive.RoomUtils;
import com.belrevel.surelive.BigEmojiDialog;
import com.belrevel.surelive.PkMatchAnimator;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.BehaviorRules;
import com.belrevel.surelive.NoticeEditDialog;
import com.belrevel.surelive.RoomRankPopup;
import com.belrevel.surelive.UserCardDialog;
import com.belrevel.surelive.SimpleAnimationListener;
import com.belrevel.surelive.GlideUtils;
import com.belrevel.surelive.mvp.model.entity.PkResultEntity;
import com.belrevel.surelive.mvp.model.entity.RoomBottomMoreEntity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.SendUserEntity;
import com.belrevel.surelive.mvp.model.entity.room.FriendRoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomConvert;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomPkEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomPkInfoEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.CrossRoomConfigVo;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RecreationConfig;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.presenter.LiveRoomBaseVoicePresenter;
import com.belrevel.surelive.mvp.ui.fragment.PkListDialogFragment;
import com.belrevel.surelive.mvp.ui.view.PKTeam;
import com.belrevel.surelive.ImageUrls;

import io.agora.rtc.IRtcEngineEventHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 语音房间父类
 **/
public abstract class BaseVoiceActivity extends BaseLiveRoomActivity implements VoiceRoomContract.VoiceRoomListener{

    /**
     * Owner seat view. onAudioVolume sends it volume pulses, and every room-data update binds it
     * to the bottom panel.
     */
    protected LiveRoomImageView roomOwnerAvatar;
    /**
     * Owner head image with frame. updateOwnerInfo swaps it for the leave icon when the owner is
     * away from a main-mic room that is not in offline mode.
     */
    protected HeaderImageView roomOwnerHeadAvatar;
    /**
     * Visible while the owner's mic is not open. updateOwnerInfo and setInteractive toggle it.
     */
    protected ImageView ownerMicIcon;
    protected ImageView divideIcon;
    /**
     * Shows the owner's heart value. updateHeartValue fills it, and the owner's sex picks its
     * leading icon.
     */
    protected TextView beckoningText;

    /**
     * Presenter for cross-room PK state and the progress icon. loadData creates it and
     * releaseResources destroys it. isPkUnavailable and refreshPkView call it directly, so it must
     * exist from loadData until release.
     */
    private LiveRoomBaseVoicePresenter voicePresenter;
    private GridView micGrid;
    private TextBannerView1 bannerView;

    /**
     * One-shot flag from the launching intent. It forces the match animation on the first PK data
     * after entering the room, then showPkEntity clears it.
     */
    private boolean isEnterRoom;
    private TextView leaveText;
    private FrameLayout leaveLayout;

    private TextView hourRankText;
    private ImageView hourRankIcon;
    private RelativeLayout hourRankLayout;
    private RelativeLayout periscopeLayout;
    /**
     * Notice dialog for users who are neither owner nor manager. It is created on first use and
     * reused after that.
     */
    private NoticeEditDialog noticePopup;
    /**
     * Outer PK panel inside rlPublic. Null means no panel is on screen and the next updatePkView
     * will inflate one.
     */
    private View pkView;
    private ImageView pkAnimIcon;
    private TextView pkTimeText;
    private FrameLayout pkStateLayout;
    private FrameLayout pkButtonLayout;
    /**
     * Whether the PK details area is open. It starts open and taps on iv_anim flip it. While it is
     * collapsed, updatePkInfo, showPkResult and the match animation all skip their work.
     */
    private boolean pkExpanded = true;
    /**
     * Inner running-PK view inside pkStateLayout. It is cleared together with pkView so that both
     * are rebuilt together.
     */
    private View pkingView;
    private TextView pkLeftRoomText;
    private TextView pkRightRoomText;
    private ImageView pkLeftAvatar;
    private ImageView pkRightAvatar;
    private PKTeam pkTeamLeft;
    private PKTeam pkTeamRight;
    private SeekBar pkSeekBar;
    /**
     * Progress thumb cached across rebuilds, so a newly inflated seek bar can reuse it without
     * asking the presenter again.
     */
    private WebpSequenceDrawable pkThumbDrawable;
    private TextView pkLeftScoreText;
    private TextView pkRightScoreText;
    private TextView pkLeftAddRatioText;
    private TextView pkRightAddRatioText;
    private TextView pkAddRatioDesText;
    /**
     * One animator serves both match and result animations. Whichever path needs it first creates
     * it.
     */
    private PkMatchAnimator pkMatchAnimator;
    /**
     * Held weakly so the user card can be collected. onUserClick builds a new one whenever the
     * reference is empty.
     */
    private WeakReference<UserCardDialog> micUserPopupRef = null;
    /**
     * Latest big-emoji player. Each onRecreation replaces it, and releaseResources drops its
     * callback.
     */
    private BigEmojiDialog bigEmojiPlayer;
    private FrameLayout pkContainer;



    /**
     * The mic grid is the top view handed to the base class.
     */
    @Override
    protected View getTopView() {
        return getMicGridView();
    }

    /**
     * Creates the voice presenter that the PK checks in initData and the PK callbacks rely on.
     */
    @Override
    protected void loadData() {
        voicePresenter = new LiveRoomBaseVoicePresenter(this);
    }

    /**
     * Joins the Agora channel for this room, using the current user id converted to an int uid.
     * The role is always set to 2, the SDK's audience role, first. It switches to 1, broadcaster,
     * only when the user owns the room and the room was created with its mic open.
     */
    @Override
    protected void setupRoom(){
        audioController = RtcAudioEngine.getInstance();
        audioController.initEngine();
        audioController.joinChannel(roomData.getRoomId(), StringUtils.toInt(UserSession.getUserId()));
        audioController.setClientRole(2);
        if(isRoomOwner() && roomData.isCreateOpenMic()){
            audioController.setClientRole(1);
        }
    }


    /**
     * Adds mic-seat clicks and owner-avatar clicks on top of the base listeners. Both route back
     * to this activity.
     */
    @Override
    protected void bindClickListeners(){
        super.bindClickListeners();
        getMicGridView().setOnItemClickListener(this);
        roomOwnerAvatar.setOnClickListener(this);
    }


    /**
     * Ties local recording to the mute flag, so a muted user does not record.
     */
    @Override
    protected void setupListeners(){
        audioController.setRecordingEnabled(!micMuted);
    }


    /**
     * Inflates the host layout, then appends the subclass layout from getLayoutResId into
     * rl_create_main. The owner views live in that subclass layout, so they are looked up under
     * mainLayout. The owner avatar shows the default head icon until owner data arrives.
     */
    @Override
    protected View getContentView(){
        View view = LayoutInflater.from(getActivityContext()).inflate(R.layout.layout_main_live_room,null);
        RelativeLayout mainLayout = view.findViewById(R.id.rl_create_main);
        micGrid = view.findViewById(R.id.gv_chatroom_microphone);
        // Runs after micGrid is found and before the owner views are bound. An override can use
        // the grid but not those owner fields.
        updateBackgroundSize();
        periscopeLayout = view.findViewById(R.id.periscope1);
        mainLayout.addView(LayoutInflater.from(getActivityContext()).inflate(getLayoutResId(), null));
        roomOwnerAvatar = mainLayout.findViewById(R.id.iv_room_owner_avatar);
        roomOwnerAvatar.setImageResource(R.mipmap.default_head_icon);
        ownerMicIcon = mainLayout.findViewById(R.id.iv_owner_microphone);
        roomOwnerHeadAvatar = mainLayout.findViewById(R.id.iv_owner_avatar);
        divideIcon = mainLayout.findViewById(R.id.iv_divide);
        bannerView = view.findViewById(R.id.tv_banner);
        hourRankText = view.findViewById(R.id.tv_hour_rank);
        hourRankIcon = view.findViewById(R.id.iv_hour_rank);
        hourRankLayout = view.findViewById(R.id.rl_room_hour_rank);
        beckoningText = mainLayout.findViewById(R.id.tv_beckoning);
        leaveLayout = mainLayout.findViewById(R.id.fl_leave);
        leaveText = mainLayout.findViewById(R.id.tv_leave);
        // Tapping any banner line opens the hour-rank dialog. showHourRank ignores the text and
        // index it gets.
        bannerView.setItemOnClickListener((s,index)-> showHourRank(s,index));
        return view;
    }


    /**
     * After the base update, this rebinds avatars to the bottom panel, refreshes the guard count
     * and owner visibility, and redraws the owner's heart value from the new data.
     */
    @Override
    public void onRoomDataUpdated(RoomDataEntity roomData){
        super.onRoomDataUpdated(roomData);
        // The bottom panel may be missing. The third seat avatar is bound only when the mic
        // controller provides one.
        if (null != bottomPanel) {
            if (null != getMicController() && getMicController().getThirdSeatAvatar() != null) {
                bottomPanel.bindMicView(getMicController().getThirdSeatAvatar());
            }
            bottomPanel.bindOwnerAvatar(roomOwnerAvatar);
        }
        // Guard member count label, for example 12 renders as 守护团 12人.
        guardText.setText(StringUtils.format("守护团 %d人",roomData.getGuardMemberCount()));
        // Two nulls make updateOwnerInfo change visibility only, so roomCreateBase is left as it
        // was.
        updateOwnerInfo((UserProto.UserInfo3)null,null);
        updateHeartValue(roomData.getCreateId(),roomData.getCreateHeartValue());

    }


    /**
     * Keeps the panel while a PK is running (pk 1). Otherwise it removes pkView when both it and
     * rlPublic exist. Unlike updatePkView, it keeps the pkView and pkingView references.
     */
    @Override
    public void hidePk(){
        if (null != roomData.getRoomPkEntity() && 1 == roomData.getRoomPkEntity().getPk()) {
            return;
        } else if (null == rlPublic || null == pkView) {
            return;
        }
        rlPublic.removeView(pkView);
    }


    /**
     * Lets the base class apply the owner data first, then refreshes the owner seat with both the
     * owner and the owner-mic user.
     */
    @Override
    public void onRoomOwnerLoaded(UserProto.UserInfo3 roomOwner, UserProto.UserInfo3 ownerMicUser){
        super.onRoomOwnerLoaded(roomOwner,ownerMicUser);
        updateOwnerInfo(roomOwner,ownerMicUser);
    }

    /**
     * 更新房主信息
     */
    private void updateOwnerInfo(UserProto.UserInfo3 roomOwner, UserProto.UserInfo3 ownerMicUser){
        // Three cases set up the seat. In the first, the owner is online. In the second, the owner
        // is away and the room is either not a main-mic room or is in offline mode, so the leave
        // banner shows. In the third, the owner is away from a main-mic room that is not in
        // offline mode: the leave icon replaces the head and roomOwner is dropped, so nothing
        // below draws the owner.
        boolean isInLocalArray;
        // When both arguments are null, only visibility changes and roomCreateBase is not
        // overwritten.
        boolean visibilityOnly = roomOwner == null && ownerMicUser == null;
        if (roomData.isCreateOnline()) {
            leaveText.setVisibility(View.GONE);
            leaveLayout.setVisibility(View.GONE);
            // The mic-off icon shows only while the owner has not opened the mic.
            ownerMicIcon.setVisibility(roomData.isCreateOpenMic() ? View.GONE : View.VISIBLE);
            if (getMicController().isHeartVisible(-1)) {
                beckoningText.setVisibility(View.VISIBLE);
            } else {
                beckoningText.setVisibility(View.GONE);
            }
        } else {
            isInLocalArray = RoomUtils.isMainMicRoom(roomData.getRoomId());
            if (!isInLocalArray || roomData.isOfflineMode()) {
                leaveText.setVisibility(View.VISIBLE);
                leaveLayout.setVisibility(View.VISIBLE);
                ownerMicIcon.setVisibility(View.GONE);
                // In a main-mic room in offline mode, the owner-mic user is shown in the owner's
                // place and becomes the base stored below.
                if (isInLocalArray) {
                    roomOwner = ownerMicUser;
                }
                if (getMicController().isHeartVisible(-1)) {
                    beckoningText.setVisibility(View.VISIBLE);
                } else {
                    beckoningText.setVisibility(View.GONE);
                }
            } else {
                leaveText.setVisibility(View.GONE);
                leaveLayout.setVisibility(View.GONE);
                ownerMicIcon.setVisibility(View.GONE);
                beckoningText.setVisibility(View.GONE);
                if (null != roomOwnerHeadAvatar) {
                    roomOwnerHeadAvatar.setImageResource(R.mipmap.icon_create_leave);
                    roomOwnerHeadAvatar.setHeadFrame(null);
                }
                roomOwner = null;
            }
        }
        // When an owner was passed, the converted user becomes roomCreateBase. In the third case
        // roomOwner is null at this point, so null is what gets passed to the converter.
        if (!visibilityOnly) {
            roomData.setRoomCreateBase(UserConvert.userInfo2UserBaseVo(roomOwner));
        }
        // When the PK view exists, the left PK avatar follows the stored owner base, so it is
        // reloaded here too.
        if (pkLeftAvatar != null) {
            String avatarUrl = ImageUrls.roomLogoUrl(roomData.getLogoTime(), roomData.getRoomCreateBase(),
                    roomData.getRoomId());
            GlideManager.loaderRound(getHostContext(), pkLeftAvatar, avatarUrl);
        }
        if (roomOwner != null) {
            if (roomOwnerHeadAvatar != null) {
                roomOwnerHeadAvatar.setAvatarUrl(roomOwner);
                roomOwnerHeadAvatar.loadHeadFrame(roomOwner.getHeadFrameId(), 2);
            }
            // Sex 1 picks the male heart icon and any other value picks the female one. The avatar
            // ring colour is white in both cases.
            if (roomOwner.getSex() == 1) {
                roomOwnerAvatar.setCColor(R.color.white);
                beckoningText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_man_beckon, 0, 0, 0);
            } else {
                roomOwnerAvatar.setCColor(R.color.white);
                beckoningText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_weman_beckoning, 0, 0, 0);
            }
            if (sexIcon != null) {
                // When CardTypeUtil returns a non-zero resource, the card-type icon takes
                // precedence over the sex icon.
                int imgRes = CardTypeUtil.getCardIcon(roomData.getAnchorCardType());
                if(imgRes != 0){
                    sexIcon.setImageResource(imgRes);
                }else{
                    if (roomOwner.getSex() == 1) {
                        sexIcon.setImageResource(R.mipmap.icon_room_man);
                    } else {
                        sexIcon.setImageResource(R.mipmap.icon_room_woman);
                    }
                }
            }
        }
    }


    /**
     * In main-mic rooms, the owner avatar opens the owner's user card in offline mode and the mic
     * operation menu otherwise. Other rooms keep the base behaviour.
     */
    @Override
    protected void onRoomOwnerAvatarClick() {
        boolean isInLocalArray = RoomUtils.isMainMicRoom(roomData.getRoomId());
        if (isInLocalArray) {
            if (roomData.isOfflineMode()) {
                this.onUserClick(roomData.getRoomOwnerId(), true);
            } else {
                showMicOperations(roomData.getMicOpEntiry());
            }
        } else {
            super.onRoomOwnerAvatarClick();
        }
    }


    /**
     * Returns false when the user's own seat layout holds a webp_view or rct_flash_texture child,
     * and true otherwise. That includes a user who is neither owner nor seated. The owner's seat
     * is createRoomLayout; everyone else's is found by seat index.
     */
    @Override
    protected boolean isMicLayoutEmpty() {
        RelativeLayout mainLayout;
        if(isRoomOwner()){
            mainLayout = createRoomLayout;
        }else{
            int position = getMicController().findSeatIndex(currentUserId2);
            if(position != -1){
                // The seat index from findSeatIndex is used directly as the grid child position.
                mainLayout = getMicGridView().getChildAt(position).findViewById(R.id.rl_mic_info);
            }else{
                mainLayout = null;
            }
        }
        if(mainLayout != null){
            if (((WebpImageView) mainLayout.findViewById(R.id.webp_view) != null) || (((RCTFlashTextureView)(mainLayout.findViewById(R.id.rct_flash_texture)) != null))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Action types 68, 69 and 42 reload the room data; 68 and 69 are the codes onMoreItemSelected
     * sends. Type 39 only zeroes the target user's heart value locally, with no reload.
     */
    @Override
    public void onRoomAction(RoomProto.RoomActionBroadcast roomActionMessage) {
        super.onRoomAction(roomActionMessage);
        switch (roomActionMessage.getActType()) {
            case 68:
            case 69:
                ((AbstractLiveRoomPresenter) presenter).refreshRoomData();
                break;
            case 42:
                Logger.e("-------------------->清空心动值");
                ((AbstractLiveRoomPresenter) presenter).refreshRoomData();
                break;
            case 39:
                Logger.e("-------------------->清空心动值");
                this.updateHeartValue(roomActionMessage.getTargetId(),0);
                break;
            default:
                break;
        }
    }


    /**
     * Shows remaining PK seconds with an s suffix, so 45 becomes 45s. It does nothing before the
     * PK view exists.
     */
    @Override
    public void updateCountdown(long countTime){
        if (null != pkTimeText) {
            pkTimeText.setText(StringUtils.format("%ss", String.valueOf(countTime)));
        }
    }


    /**
     * Action ids are the icon resource ids from getMoreEntities, so the offline item's current
     * icon picks the request. The close icon sends 68 and the open icon sends 69, both for the
     * current user with seat 0 and an empty name.
     */
    @Override
    public void onMoreItemSelected(int action){
        super.onMoreItemSelected(action);
        switch (action) {
            case R.mipmap.icon_offline_close:
                ((AbstractLiveRoomPresenter) presenter).operateMic(68,currentUserId2,0,"");
                break;
            case R.mipmap.icon_offline_open:
                ((AbstractLiveRoomPresenter) presenter).operateMic(69,currentUserId2,0,"");
                break;
        }
    }


    /**
     * A get_server_time event re-checks the cross-room config with true; initData passes false
     * instead.
     */
    @Override
    public void onEventMessage(EventMessage busEvent) {
        super.onEventMessage(busEvent);
        if ("get_server_time".equals(busEvent.getAction() )) {
            if(voicePresenter != null && roomData != null){
                voicePresenter.checkCrossRoomConfig(roomData.getRoomId(),true);
            }
        }
    }


    /**
     * Only the divider, notice icon and notice text open a notice. Users who are neither owner nor
     * manager get NoticeEditDialog; owners and managers get NoticeSettingDialog with this activity
     * as listener. Each dialog is created once and refreshed with the current notice. The tracker
     * flag is set after showing, and dismissing clears it and shows the welcome tip.
     */
    @Override
    public void onNoticeClick(View v) {
        if (v.getId() == R.id.iv_divide || v.getId() == R.id.iv_notice || v.getId() == R.id.tv_notice) {
            if ((!this.isRoomOwner()) && (!this.isManagerJob())) {
                if (this.noticePopup == null) {
                    this.noticePopup = new NoticeEditDialog(this.getHostContext(), this.roomData.getNotic());
                }
                this.noticePopup.setNotice(this.roomData.getNotic());
                this.noticePopup.setOnDismissListener(new DialogInterface.OnDismissListener(){
                    @Override
                    public void onDismiss(DialogInterface dialog){
                        LiveRoomStatusTracker.setNoticeShowing(false);
                        BaseVoiceActivity.this.showWelcomeTip();
                    }
                });
                this.noticePopup.show();
                LiveRoomStatusTracker.setNoticeShowing(true);
            } else {
                if (this.chatHelper == null) {
                    this.chatHelper = new NoticeSettingDialog(this);
                }
                this.chatHelper.setListener(this);
                this.chatHelper.setNotice(this.roomData.getNotic());
                this.chatHelper.setOnDismissListener(new BaseFrameView.OnDismissListener(){
                    @Override
                    public void onDismiss(){
                        LiveRoomStatusTracker.setNoticeShowing(false);
                        BaseVoiceActivity.this.showWelcomeTip();
                    }
                });
                this.chatHelper.show();
                LiveRoomStatusTracker.setNoticeShowing(true);
            }
        }
    }


    /**
     * Routes a heart value to the owner text or to a mic seat, and ignores an empty user id. When
     * friend-room data exists with a non-zero stage, val is false: seats are told not to use the
     * raw form, and the owner text uses formatNumber instead of the plain number.
     */
    protected void updateHeartValue(String userId, long heartValue){
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        boolean val = true;
        FriendRoomDataEntity localFriendRoomData = roomData.getFriendRoomData();
        if (localFriendRoomData != null && roomData.getFriendRoomData().getStage() != 0) {
            val = false;
        }
        if (!userId.equals(roomData.getCreateId())) {
            getMicController().setHeartValueRaw(val);
            getMicController().updateHeartValue(userId, heartValue);
        } else {
            // The owner's value is stored in roomData even while the text is hidden, so later
            // redraws pick it up.
            roomData.setCreateHeartValue(heartValue);
            if (beckoningText != null) {
                if (getMicController().isHeartVisible(-1)) {
                    if (val) {
                        beckoningText.setText(String.valueOf(heartValue));
                    } else {
                        beckoningText.setText(StringUtils.formatNumber(heartValue));
                    }
                    boolean isInLocalArray = RoomUtils.isMainMicRoom(roomData.getRoomId());
                    // Same visibility rule as updateOwnerInfo: the text is hidden only when the
                    // owner is away from a main-mic room that is not in offline mode.
                    if (roomData.isCreateOnline() || !isInLocalArray || roomData.isOfflineMode()) {
                        beckoningText.setVisibility(View.VISIBLE);
                    } else {
                        beckoningText.setVisibility(View.GONE);
                    }
                } else {
                    beckoningText.setVisibility(View.GONE);
                }

            }
        }
    }


    /**
     * Reads the entry flag and the source tab from the intent; source defaults to 1. It then asks
     * for room info and, when a PK is already running (pk 1), loads the PK entity; otherwise it
     * checks the cross-room config. The voice presenter step is skipped if loadData has not
     * created the presenter.
     */
    @Override
    public void initData(Bundle roomSession) {
        super.initData(roomSession);
        if(getIntent() != null){
            isEnterRoom = getIntent().getBooleanExtra("isEnterRoom",false);
            int source = getIntent().getIntExtra("source",1);
            currentTab = source;
        }
        ((AbstractLiveRoomPresenter) presenter).refreshRoomInfo();
        if (voicePresenter != null && roomData != null) {
            if (roomData.getPk() == 1) {
                voicePresenter.loadPkEntity(roomData.getRoomId());
            } else {
                voicePresenter.checkCrossRoomConfig(roomData.getRoomId(),false);
            }
        }
    }

    /**
     * 更新PKView
     */
    private void updatePkView() {
        // When PK is unavailable, an existing panel is removed, pk is set to -2 and both view
        // references are cleared, so the next call rebuilds from scratch. If no panel was shown,
        // the method just returns.
        if ((this.isPkUnavailable()) || (null == this.rlPublic)) {
            if ((null != this.rlPublic) && (null != this.pkView)) {
                this.roomData.getRoomPkEntity().setPk(-2);
                this.rlPublic.removeView(this.pkView);
                this.pkingView = null;
                this.pkView = null;
            }
            return;
        }
        // The first call inflates the panel at full width (-1 is MATCH_PARENT) and the pk height
        // dimension. It also adds 8dp of top padding to the chat list and routes clicks on the
        // header icon and state area to onClick.
        if (null == this.pkView) {
            this.llChat.setPadding(0, DensityUtils.dp2px(8.0F), 0, 0);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1,this.getResources().getDimensionPixelOffset(R.dimen.layout_parent_pk_height));
            this.pkView = LayoutInflater.from(this.getHostContext()).inflate(R.layout.layout_live_room_pk, null);
            this.pkAnimIcon = this.pkView.findViewById(R.id.iv_anim);
            this.pkTimeText = this.pkView.findViewById(R.id.tv_pk_time);
            this.pkStateLayout = this.pkView.findViewById(R.id.fl_pk_state);
            this.pkButtonLayout = this.pkView.findViewById(R.id.fl_pk_btn);
            this.pkContainer = this.pkView.findViewById(R.id.fl_pk);
            this.pkAnimIcon.setOnClickListener(this);
            this.pkStateLayout.setOnClickListener(this);
            this.pkView.setLayoutParams(layoutParams);
            this.rlPublic.addView(this.pkView);
        }
        // refreshPkView then draws the current state inside the panel, whether new or reused.
        this.refreshPkView();
    }


    /**
     * Caches the thumb so later seek-bar rebuilds reuse it. If the bar already exists, the thumb
     * is applied and started at once.
     */
    @Override
    public void showPkProgressIcon(WebpSequenceDrawable thumb) {
        this.pkThumbDrawable = thumb;
        if ((null != thumb) && (null != this.pkSeekBar)) {
            this.pkSeekBar.setThumb(thumb);
            thumb.start();
        }
    }

    /**
     * 更新PKView
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void refreshPkView(){
        // Needs both the outer panel and room data. The inner view is built once and kept until
        // updatePkView or resetPkState clears it. At pk 1, the timer and details show, with an
        // arrow matching pkExpanded. At pk 0, the matching icon shows and the timer and details
        // hide. Any other value only shows the button area.
        if (null == this.pkStateLayout) {
            return;
        }
        if (null == this.roomData) {
            return;
        }
        if (null == this.pkingView) {
            this.pkStateLayout.removeAllViews();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1,-1);
            this.pkingView = LayoutInflater.from(this.getHostContext()).inflate(R.layout.layout_live_room_pking, null);
            this.pkLeftRoomText = this.pkingView.findViewById(R.id.tv_left_room);
            this.pkRightRoomText = this.pkingView.findViewById(R.id.tv_right_room);
            this.pkLeftAvatar = this.pkingView.findViewById(R.id.iv_avatar_left);
            this.pkRightAvatar = this.pkingView.findViewById(R.id.iv_avatar_right);
            this.pkTeamLeft = this.pkingView.findViewById(R.id.pk_team_left);
            this.pkTeamRight = this.pkingView.findViewById(R.id.pk_team_right);
            this.pkLeftScoreText = this.pkingView.findViewById(R.id.tv_left_score);
            this.pkRightScoreText = this.pkingView.findViewById(R.id.tv_right_score);
            this.pkLeftAddRatioText = this.pkingView.findViewById(R.id.tv_left_add_ratio);
            this.pkAddRatioDesText = this.pkingView.findViewById(R.id.tv_add_ratio_des);
            this.pkRightAddRatioText = this.pkingView.findViewById(R.id.tv_right_add_ratio);
            this.pkSeekBar = this.pkingView.findViewById(R.id.pk_seek_bar);
            // Uses the cached thumb when one exists; otherwise it asks the presenter to load one.
            if (null != this.pkThumbDrawable) {
                this.pkSeekBar.setThumb(this.pkThumbDrawable);
                this.pkThumbDrawable.start();
            } else {
                this.voicePresenter.loadPkProgressIcon();
            }
            this.pkRightAvatar.setOnClickListener(this);
            this.pkLeftAvatar.setOnClickListener(this);
            // The seek bar only displays progress. Its touch handler consumes every event, so it
            // cannot be dragged.
            this.pkSeekBar.setOnTouchListener((v,event)-> onPkViewTouch(v,event));
            this.pkingView.setLayoutParams(layoutParams);
            this.pkStateLayout.addView(this.pkingView);
            PKTeam team = this.pkTeamLeft;
            team.setUserInfoInterface(this);
            team = this.pkTeamRight;
            team.setUserInfoInterface(this);
        }
        this.pkButtonLayout.setVisibility(View.VISIBLE);
        if (1 == this.roomData.getRoomPkEntity().getPk()) {
            this.pkAnimIcon.setImageResource(R.mipmap.icon_pk_header);
            this.pkTimeText.setVisibility(View.VISIBLE);
            if (this.pkExpanded) {
                // 0 and 8 are View.VISIBLE and View.GONE.
                this.pkStateLayout.setVisibility(0);
                Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_pk_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                this.pkTimeText.setCompoundDrawables(null, null, drawable, null);
            } else {
                this.pkStateLayout.setVisibility(8);
                Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_pk_arrow);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                this.pkTimeText.setCompoundDrawables(null, null, drawable, null);
            }
            // Details are filled in only while a PK is running.
            this.updatePkInfo();
        } else {
            if (0 == this.roomData.getRoomPkEntity().getPk()) {
                this.pkAnimIcon.setImageResource(R.mipmap.icon_pk_matching);
                this.pkTimeText.setVisibility(View.GONE);
                this.pkStateLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Opens the PK list on finger-up and returns true for every event, including the down event
     * that starts the gesture.
     */
    private boolean onPkViewTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            PkListDialogFragment.Companion.newInstance(roomData.getRoomId(), this).show(getSupportFragmentManager(), "pkListDialogFragment");
        }
        return true;
    }

    /**
     * 更新Pk信息
     */
    private void updatePkInfo() {
        // Does nothing while collapsed or before the state layout exists. Every score update calls
        // it again.
        if ((null == this.pkStateLayout) || (!this.pkExpanded)) {
            return;
        }
        RoomPkEntity roomPkEntity = this.roomData.getRoomPkEntity();
        if (null == roomPkEntity) {
            return;
        }
        RoomPkInfoEntity currentRoomPkInfo = roomPkEntity.getCurrentRoomPkInfo();
        RoomPkInfoEntity targetRoomPkInfo = roomPkEntity.getTargetRoomPkInfo();
        String currentRoomId;
        if (null != this.pkLeftRoomText) {
            // A custom room number is shown when present. Otherwise the room id minus its first
            // character is shown, so a room id of 51234 shows as 1234.
            if ((null != currentRoomPkInfo.getCuteNumber()) && (StringUtils.isNotEmpty(currentRoomPkInfo.getCuteNumber().getId()))) {
                currentRoomId = currentRoomPkInfo.getCuteNumber().getId();
            } else {
                currentRoomId = this.roomData.getRoomId().substring(1);
            }
            this.pkLeftRoomText.setText(StringUtils.format("ID:%s %s", currentRoomId,currentRoomPkInfo.getPkLevel().getDesc()));
        }
        if (null != this.pkRightRoomText) {
            if ((null != targetRoomPkInfo.getCuteNumber()) && (StringUtils.isNotEmpty(targetRoomPkInfo.getCuteNumber().getId()))) {
                currentRoomId = targetRoomPkInfo.getCuteNumber().getId();
            } else {
                currentRoomId = roomPkEntity.getTargetRoomPkInfo().getRoomId().substring(1);
            }
            this.pkRightRoomText.setText(StringUtils.format("ID:%s %s", currentRoomId,targetRoomPkInfo.getPkLevel().getDesc()));
        }
        // currentRoomId is reused here to hold the left avatar URL.
        currentRoomId = ImageUrls.roomLogoUrl(this.roomData.getLogoTime(), this.roomData.getRoomCreateBase(),this.roomData.getRoomId());
        GlideManager.loaderRound(this.getHostContext(), this.pkLeftAvatar, currentRoomId);
        // The right avatar uses the opponent room's logo time, base and room id.
        String targetRoomId = ImageUrls.roomLogoUrl(roomPkEntity.getTargetRoomPkInfo().getTargetRoom().getLogoTime(),roomPkEntity.getTargetRoomPkInfo().getTargetRoom().getBase(),roomPkEntity.getTargetRoomPkInfo().getRoomId());
        GlideManager.loaderRound(this.getHostContext(), this.pkRightAvatar, targetRoomId);
        this.pkLeftScoreText.setText(StringUtils.formatNumber(currentRoomPkInfo.getTotalScore()));
        this.pkRightScoreText.setText(StringUtils.formatNumber(targetRoomPkInfo.getTotalScore()));
        // Progress uses a 0–100 scale. With both scores at or below zero it sits at 50. Otherwise
        // it is ChatLimitMessages.percent of our score over the combined total; scores of 300 and
        // 100 pass 300 and 400.
        this.pkSeekBar.setMax(100);
        if ((0 >= currentRoomPkInfo.getTotalScore()) &&(0 >= targetRoomPkInfo.getTotalScore())) {
            this.pkSeekBar.setProgress(50);
        } else {
            long totalScore = currentRoomPkInfo.getTotalScore() + targetRoomPkInfo.getTotalScore();
            int progress = ChatLimitMessages.percent(currentRoomPkInfo.getTotalScore(),totalScore);
            this.pkSeekBar.setProgress(progress);
        }
        // Both teams get the shared add duration and the same last argument, 1.
        this.pkTeamLeft.setMvpData(currentRoomPkInfo.getMvpUser(),roomPkEntity.getAddDuration(),currentRoomPkInfo.getMvps(),1);
        this.pkTeamRight.setMvpData(targetRoomPkInfo.getMvpUser(),roomPkEntity.getAddDuration(),targetRoomPkInfo.getMvps(),1);
        try {
            String mvpDesc;
            // Once the bonus lasts at least 60 seconds and our MVP is known, the text
            // congratulates that user and gives the duration in whole minutes, so 150 seconds
            // shows 2.
            if ((roomPkEntity.getAddDuration() >= 60) && (null != currentRoomPkInfo.getMvpUser()) && (StringUtils.isNotEmpty(currentRoomPkInfo.getMvpUser().getUserId()))) {
                mvpDesc = StringUtils.format("恭喜%s获得%s分钟的%s倍PK值加成能力",StringUtils.nullToEmpty(currentRoomPkInfo.getMvpUser().getNickName()),String.valueOf(roomPkEntity.getAddDuration() / 60),roomPkEntity.getAddRatio());
            } else {
                // Otherwise the rule text comes from cross-room config. Entry 3 holds "a,b": the
                // countdown shows a*60 seconds and b is the bonus minutes. Entry 4 gives the
                // ratio, or 1.5 when absent. Both a and b default to 3, giving 180 seconds and 3
                // minutes. A b of 0 or less leaves the text empty.
                String goldNumber = "3";
                String incomeNumber = goldNumber;
                CrossRoomConfigVo goldPlanValue = roomPkEntity.getCrossRoomConfig().get("3");
                CrossRoomConfigVo incomePlanValue = roomPkEntity.getCrossRoomConfig().get("4");
                if ((goldPlanValue != null) && (StringUtils.isNotEmpty(goldPlanValue.getValue()))) {
                    String[] goldPlanValues = goldPlanValue.getValue().split(",");
                    goldNumber = goldPlanValues[0];
                    incomeNumber = goldPlanValues[1];
                }
                mvpDesc = "";
                if (Integer.parseInt(incomeNumber) > 0) {
                    mvpDesc = StringUtils.format("倒计时%ss之前最多送出礼物的用户将获得%s分钟的%s倍PK值加成", Integer.parseInt(goldNumber)  * 60,incomeNumber,(null == incomePlanValue) ? "1.5" : incomePlanValue.getValue());
                }
            }
            this.pkAddRatioDesText.setText(mvpDesc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pk匹配即将开始 //PK匹配中界面
     */
    @Override
    public void showPkEntity(RoomPkEntity roomPkEntity) {
        // Stores the entity and forces pk to 0, whatever pk it carried, so updatePkView shows the
        // matching state.
        if(roomData == null){
            return;
        }
        roomData.setRoomPkEntity(roomPkEntity);
        roomData.getRoomPkEntity().setPk(0);
        updatePkView();
    }

    /**
     * pk匹配成功 //pkPK中 界面
     */
    @Override
    public void showPkEntity(RoomPkEntity roomPkEntity, boolean isMatch) {
        // Stores the new entity and redraws the panel. The match animation and chat notices follow
        // only while the details area is open.
        if ((roomData == null) || (roomPkEntity == null) || isPkUnavailable()) {
            Logger.e("------------------------------------------------>return");
            return;
        }
        Logger.e("-------------------------isMatch---->" + isMatch + "---isEnterRoom-->" + isEnterRoom);
        roomData.setRoomPkEntity(roomPkEntity);
        updatePkView();
        final RoomPkInfoEntity currentRoomPkInfo = roomPkEntity.getCurrentRoomPkInfo();
        final RoomPkInfoEntity targetRoomPkInfo = roomPkEntity.getTargetRoomPkInfo();
        if ((this.pkStateLayout == null) || (!this.pkExpanded)) {
            return;
        }
        // The animation plays on a fresh match or on the first PK data after entering the room,
        // and the entry flag is then cleared. If the area was collapsed, the method has already
        // returned above and the flag stays set.
        if ((isEnterRoom) || (isMatch)) {
            isEnterRoom = false;
            // One animator is shared by the match and result animations. Its finish listener
            // hands control back to resetPkState when a result animation ends.
            if (pkMatchAnimator == null) {
                pkMatchAnimator = new PkMatchAnimator(getHostContext());
                pkMatchAnimator.setOnFinishListener(() -> resetPkState());
            }
            pkMatchAnimator.attachTo(pkContainer);
            String leftIcon = ImageUrls.roomLogoUrl(roomData.getLogoTime(),
                    roomData.getRoomCreateBase(), roomData.getRoomId());
            String leftName = StringUtils.nullToEmpty(roomData.getRoomName());
            Logger.e("----------------------------->addMatchSucAnim");
            pkMatchAnimator.playMatchSuccess(leftName, leftIcon, pkAnimIcon, pkStateLayout, currentRoomPkInfo, targetRoomPkInfo);
        }
        // Only a fresh match posts chat notices: first the two room numbers, then the bonus rule,
        // built from cross-room config the same way updatePkInfo builds it.
        if (isMatch) {
            try {
                String notice = StringUtils.format("匹配成功，房间%s VS 房间%s",
                        (currentRoomPkInfo.getCuteNumber() != null && StringUtils.isNotEmpty(
                                currentRoomPkInfo.getCuteNumber()
                                        .getId())) ? currentRoomPkInfo.getCuteNumber().getId() :
                                roomData.getRoomId().substring(1),
                        (targetRoomPkInfo.getCuteNumber() != null && StringUtils.isNotEmpty(
                                targetRoomPkInfo.getCuteNumber()
                                        .getId())) ? targetRoomPkInfo.getCuteNumber().getId() :
                                targetRoomPkInfo.getRoomId().substring(1));
                // Each notice here is a message of type 3 from the presenter, passed to
                // showLocalMessage.
                showLocalMessage((((AbstractLiveRoomPresenter) presenter).createMessageEntity(3, notice)));
                CrossRoomConfigVo goldPlanValue = roomData.getRoomPkEntity().getCrossRoomConfig().get("3");
                CrossRoomConfigVo incomePlanValue = roomData.getRoomPkEntity().getCrossRoomConfig().get("4");
                String goldNumber = "3";
                String incomeNumber = goldNumber;
                if ((goldPlanValue != null) && (StringUtils.isNotEmpty(goldPlanValue.getValue()))) {
                    String[] goldPlanValues = goldPlanValue.getValue().split(",");
                    goldNumber = goldPlanValues[0];
                    incomeNumber = goldPlanValues[1];
                }
                if (Integer.parseInt(incomeNumber) > 0) {
                    notice = StringUtils.format("倒计时%ss之前最多送出礼物的用户将获得%s分钟的%s倍PK值加成",Integer.parseInt(goldNumber) * 60,incomeNumber,(incomePlanValue == null) ? "1.5" : incomePlanValue.getValue());
                    showLocalMessage(((AbstractLiveRoomPresenter) presenter).createMessageEntity(3, notice));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * pk结果 //PK结束界面
     **/
    @Override
    public void showPkResult(BroadcastResultHolder.PkResultMessage data, final PkResultEntity pkResultEntity) {
        // Skipped when collapsed or when PK is unavailable; in those cases no result animation or
        // result notice appears. The filter flag is stored first because resetPkState reads it
        // when the animation finishes.
        if (!pkExpanded || isPkUnavailable()) {
            return;
        }
        roomData.setFilter(pkResultEntity.isFilter());
        // INVISIBLE keeps the panel's space reserved while the result animation plays over
        // pkContainer.
        pkButtonLayout.setVisibility(View.INVISIBLE);
        pkStateLayout.setVisibility(View.INVISIBLE);
        if(pkMatchAnimator == null){
            pkMatchAnimator = new PkMatchAnimator(getHostContext());
            pkMatchAnimator.setOnFinishListener(() -> resetPkState());
        }
        pkMatchAnimator.attachTo(pkContainer);
        String avatarUrl = ImageUrls.roomLogoUrl(roomData.getLogoTime(),
                roomData.getRoomCreateBase(), roomData.getRoomId());
        pkMatchAnimator.playResult(data.getWin(), roomData.getRoomPkEntity(), pkResultEntity.getPkLevel(),
                data.getOriStar(), pkResultEntity.getDrawable(), avatarUrl);
        // win 1 reads as our side winning, 0 as a draw, and any other value as our side losing.
        String resultText = StringUtils.format("本场PK结果，%s", (data.getWin() == 1) ? "我方获胜" : (data.getWin()
                == 0) ? "平局" : "我方战败");
        showLocalMessage(((AbstractLiveRoomPresenter) presenter).createMessageEntity(3, resultText));
        // A rank-up notice follows only on a win, and only when the new level asks for a message.
        if (1 == pkResultEntity.getPkLevel().getIsSendMsg() && data.getWin() == 1) {
            String levelStr = StringUtils.format("排位升级：%s", pkResultEntity.getPkLevel().getDesc());
            showLocalMessage(((AbstractLiveRoomPresenter) presenter).createMessageEntity(3, levelStr));
        }
    }

    /**
     * True when there is no room data, or when cross-room is inactive and an entity exists whose
     * pk is not 1. A running PK therefore stays available after cross-room stops. No entity with
     * cross-room inactive also counts as available.
     */
    private boolean isPkUnavailable() {
        return roomData == null || (!voicePresenter.isCrossRoomActive() && roomData.getRoomPkEntity() != null && roomData.getRoomPkEntity().getPk() != 1);
    }

    /**
     * Called when the animator finishes. If the result was filtered or cross-room has stopped, the
     * panel is removed and pk is set to -2. Otherwise pk returns to 0 and the matching panel is
     * rebuilt for the next round.
     */
    private void resetPkState() {
        if(roomData == null || voicePresenter == null){
            return;
        }
        if (roomData.isFilter() || !voicePresenter.isCrossRoomActive()) {
            if (rlPublic != null && pkView != null) {
                roomData.getRoomPkEntity().setPk(-2);
                rlPublic.removeView(pkView);
                pkingView = null;
                pkView = null;
            }
        } else {
            roomData.getRoomPkEntity().setPk(0);
            updatePkView();
        }
    }


    /**
     * A score for our room updates the left side; any other room id updates the right side. With a
     * ratio above 1 the label shows base times ratio, so base 100 at ratio 1.5 shows +100x1.5. A
     * plain gain shows +addScore, and no gain clears the label. The details area is then redrawn.
     */
    @Override
    public void showPkScore(BroadcastResultHolder.PkScoreMessage pkScoreMessage){
        if (isPkUnavailable()) {
            return;
        }
        if (pkScoreMessage.getRoomId().equals(this.roomData.getRoomId())) {
            RoomPkInfoEntity currentRoomPkInfo = RoomConvert.roomPkInfo2Entity(pkScoreMessage,roomData.getRoomPkEntity().getCurrentRoomPkInfo());
            this.roomData.getRoomPkEntity().setCurrentRoomPkInfo(currentRoomPkInfo);
            if (pkScoreMessage.getAddScore() > 0) {
                if (pkScoreMessage.getAddRatio() > 1.0D) {
                    this.pkLeftAddRatioText.setText(StringUtils.format("+%sx%s",
                            String.valueOf(pkScoreMessage.getBaseScore()), String.valueOf(pkScoreMessage.getAddRatio())));
                } else {
                    this.pkLeftAddRatioText.setText(StringUtils.format("+%s", String.valueOf(pkScoreMessage.getAddScore())));
                }
                AnimatorUtil.createScoreAnimator(this.pkLeftAddRatioText).start();
            } else {
                this.pkLeftAddRatioText.setText("");
            }
        } else {
            RoomPkInfoEntity targetRoomPkInfo = RoomConvert.roomPkInfo2Entity(pkScoreMessage, this.roomData.getRoomPkEntity().getTargetRoomPkInfo());
            this.roomData.getRoomPkEntity().setTargetRoomPkInfo(targetRoomPkInfo);
            if (pkScoreMessage.getAddScore() > 0) {
                if (pkScoreMessage.getAddRatio() > 1.0D) {
                    this.pkRightAddRatioText.setText(StringUtils.format("+%sx%s",
                            String.valueOf(pkScoreMessage.getBaseScore()), String.valueOf(pkScoreMessage.getAddRatio())));
                } else {
                    this.pkRightAddRatioText.setText(StringUtils.format("+%s", String.valueOf(pkScoreMessage.getAddScore())));
                }
                AnimatorUtil.createScoreAnimator(this.pkRightAddRatioText).start();
            } else {
                this.pkRightAddRatioText.setText("");
            }
        }
        this.updatePkInfo();
    }


    /**
     * Acts only on messages for our room, and only when the description view exists. Duration
     * arrives in seconds and is stored unchanged; the notice uses whole minutes. So 90 seconds
     * shows 1 minute, and anything under 60 updates the duration but posts no notice and sets no
     * new MVP.
     */
    @Override
    public void showPkAddDuration(BroadcastResultHolder.PkAddDurationMessage data){
        if (isPkUnavailable()) {
            return;
        }
        if (roomData.getRoomId().equals(data.getRoomId())) {
            if (pkAddRatioDesText == null) {
                return;
            }
            long addDuration = data.getAddDuration() / 60L;
            this.roomData.getRoomPkEntity().setAddDuration(data.getAddDuration());
            if (addDuration > 0L) {
                UserInfoProto.UserBase userBase = data.getUser();
                UserBaseVo userBaseVo = UserConvert.pkUser2UserBaseVo(userBase);
                this.roomData.getRoomPkEntity().getCurrentRoomPkInfo().setMvpUser(userBaseVo);
                String notice = StringUtils.format("恭喜%s获得%s分钟的%s倍PK值加成能力", StringUtils.nullToEmpty(userBase.getNickName()),
                        addDuration, data.getAddRatio());
                this.pkAddRatioDesText.setText(notice);
                showLocalMessage(((AbstractLiveRoomPresenter) presenter).createMessageEntity(3, notice));
                if (pkTeamLeft != null) {
                    pkTeamLeft.setMvpData(userBaseVo, data.getAddDuration(),
                            roomData.getRoomPkEntity().getCurrentRoomPkInfo().getMvps(), 1);
                }
            }
        }
    }


    /**
     * Subclass hook, called from getContentView right after micGrid is bound.
     */
    protected abstract void updateBackgroundSize();

    /**
     * The id and type arguments are unused, so the dialog always shows this room's hour rank. Its
     * help action opens the rank popup.
     */
    private void showHourRank(String id, int type){
        RoomHourRankFragment dialog = RoomHourRankFragment.newInstance(StringUtils.nullToEmpty(roomData.getRoomName()),roomData.getRoomId());
        dialog.setHelpListener(()-> showRoomRankPopup(dialog));
        dialog.show(getSupportFragmentManager(),RoomGuardDialogFragment.DIALOG_TAG);
    }


    /**
     * Shows the popup and dismisses the dialog. Confirming the popup sends a click on
     * hourRankLayout, which onClick turns back into showHourRank.
     */
    private void showRoomRankPopup(RoomHourRankFragment fragment) {
        RoomRankPopup popup = new RoomRankPopup(getHostContext());
        popup.showPopup();
        fragment.dismissAllowingStateLoss();
        popup.setOnConfirmListener(() -> onRoomRankAction(popup));
    }
    /**
     * Reopens the hour-rank dialog through onClick, then closes the popup.
     */
    private void onRoomRankAction(RoomRankPopup popup) {
        onClick(hourRankLayout);
        popup.dismissPopup();
    }


    /**
     * Voice rooms have no extra views to refresh here.
     */
    @Override
    protected void refreshViews() {

    }

    /**
     * The base class handles every click first. The PK state area opens the PK list, the header
     * icon folds or unfolds the details, the PK avatars open our room or the opponent's, and the
     * hour-rank views open the hour-rank dialog.
     */
    @Override
    public void onClick(View view){
        super.onClick(view);
        switch (view.getId()){
            case R.id.fl_pk_state:
                PkListDialogFragment.Companion.newInstance(roomData.getRoomId(),this).show(getSupportFragmentManager(),"pkListDialogFragment");
                break;
            case R.id.iv_anim:
                // Folding is allowed only while a PK is running.
                if(roomData.getRoomPkEntity().getPk() != 1){
                    return;
                }
                // The icon stays disabled until the animation ends, so a second tap cannot start
                // another animation.
                pkAnimIcon.setEnabled(false);
                Animation anim;
                if(pkExpanded){
                    anim = AnimatorUtil.collapseAnimation(getHostContext());
                    anim.setAnimationListener(new SimpleAnimationListener(){
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            super.onAnimationEnd(animation);
                            pkStateLayout.setVisibility(View.GONE);
                            pkAnimIcon.setEnabled(true);
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_pk_arrow);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            pkTimeText.setCompoundDrawables(null, null, drawable, null);
                        }
                    });
                }else{
                    anim = AnimatorUtil.expandAnimation(getHostContext());
                    anim.setAnimationListener(new SimpleAnimationListener(){
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            super.onAnimationEnd(animation);
                            pkStateLayout.setVisibility(View.VISIBLE);
                            pkAnimIcon.setEnabled(true);
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_pk_up);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            pkTimeText.setCompoundDrawables(null, null, drawable, null);
                        }
                    });
                }
                // The flag flips before the animation starts, so updates that arrive in the
                // meantime already see the new state.
                pkExpanded = !pkExpanded;
                pkStateLayout.startAnimation(anim);
                break;
            case R.id.iv_avatar_left:
                openRoom(roomData.getRoomId());
                break;
            case R.id.iv_avatar_right:
                openRoom(roomData.getRoomPkEntity().getTargetRoomPkInfo().getRoomId());
                break;
            case R.id.rl_room_hour_rank:
            case R.id.tv_hour_rank:
                showHourRank(null,0);
                break;
        }
    }


    /**
     * Finds who triggered the effect. For the owner, the profile comes from roomData and the
     * layout is createRoomLayout. For anyone else, the first seat whose user matches supplies the
     * profile and its grid cell. If no seat matches, nothing is shown.
     */
    @Override // 特效接收侧
    public void onRecreation(RoomProto.RecreationMessage broadcast2, RecreationConfig configBuild) {
        final SendUserEntity sender = new SendUserEntity();
        sender.setUserId(broadcast2.getUserId());
        RelativeLayout infoLayout = null;
        if (!broadcast2.getUserId().equals(this.roomData.getCreateId())){
            int count = this.getMicController().getCount();
            for(int i = 0; i < count; ++i){
                MicInfoEntity infoEntity = this.getMicController().getSeat(i);
                if(infoEntity.getBase().getUserId().equals(broadcast2.getUserId())){
                    sender.setNickName(infoEntity.getBase().getNickName());
                    sender.setSex(infoEntity.getBase().getSex());
                    sender.setHeadFrameId(infoEntity.getBase().getHeadFrameId());
                    sender.setHeadUrl(ImageUrls.resolveLogoUrlWithTime(infoEntity.getBase().getUserId(),infoEntity.getBase().getLogoTime(),infoEntity.getBase().getThirdIconurl()));
                    sender.setContributeLv(infoEntity.getBase().getContributeLv());
                    sender.setGuardianLv(roomData.getGuardianLv());
                    sender.setGuardian(roomData.getIsGuardian());
                    infoLayout = (RelativeLayout)this.getMicGridView().getChildAt(i).findViewById(R.id.rl_mic_info);
                    break;
                }
            }
        }else{
            infoLayout = this.createRoomLayout;
            sender.setNickName(this.roomData.getNickName());
            sender.setSex(this.roomData.getSex());
            sender.setHeadUrl(this.roomData.getHeadIcon());
            sender.setContributeLv(this.roomData.getContributeLv());
            sender.setGuardianLv(this.roomData.getGuardianLv());
            sender.setGuardian(this.roomData.getIsGuardian());
            sender.setHeadFrameId(this.roomOwnerHeadAvatar.getHeadFrameId());
        }
        if(infoLayout != null){
            // A new player is made for each effect and anchored to the sender's layout.
            this.bigEmojiPlayer = new BigEmojiDialog(this.getHostContext(), infoLayout);
            this.bigEmojiPlayer.setCallback(new BigEmojiDialog.BitmapCallback(){
                @Override
                public void onBitmapReady(Bitmap strImgPath){
                    if(strImgPath != null){
                        sendBigEmoji(strImgPath, sender);
                    }

                    if(giftPanel != null && broadcast2.getUserId().equals(currentUserId2)){
                        giftPanel.hideResult();
                    }
                }
            });
            // Result entries are joined with no separator before being passed to the player.
            StringBuilder results = new StringBuilder();
            int i = 0;
            while(i < broadcast2.getResultsList().size()){
                results.append(broadcast2.getResultsList().get(i));
                i++;
            }
            this.bigEmojiPlayer.show(configBuild,results.toString());
        }
    }

    /**
     * Message type 15 carries the bitmap and the sender profile to showLocalMessage.
     */
    private void sendBigEmoji(Bitmap strImgPath, SendUserEntity sender) {
        SendMessageEntity msgInfo = new SendMessageEntity(15);
        msgInfo.setBigEmojiBitmap(strImgPath);
        msgInfo.setSender(sender);
        showLocalMessage(msgInfo);
    }


    /**
     * Refreshes the guard member count text, the same way onRoomDataUpdated does.
     */
    @Override
    public void onGuardInfoUpdated() {
        if (null != this.guardText) {
            this.guardText.setText(StringUtils.format("守护团 %d人", this.roomData.getGuardMemberCount()));
        }
    }


    /**
     * Voice rooms have no saved state to restore here.
     */
    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }


    /**
     * Hides the owner mic-off icon while the owner is on mic and shows it otherwise.
     */
    @Override
    protected void setInteractive(boolean isOwnerOnMic){
        if(isOwnerOnMic){
            ownerMicIcon.setVisibility(View.GONE);
        }else{
            ownerMicIcon.setVisibility(View.VISIBLE);
        }
    }

    protected GridView getMicGridView(){
        return micGrid;
    }


    /**
     * Builds the more-menu by role. Owners get a fixed set, with the lovers room entry when
     * allowed. Managers get each entry only when BehaviorRules allows it for their job id; big
     * emoji needs a mic seat and ear monitoring needs recording. Everyone else gets share and ear
     * monitoring. Each role then appends the subclass entries from initData, and all roles get the
     * animation toggle, plus the offline switch for job id 1.
     */
    @Override
    public List<RoomBottomMoreEntity> getMoreEntities(PublicConfig finalArg){
        List<RoomBottomMoreEntity> list = new ArrayList<>();
        if (isRoomOwner()) {
            list.add(new RoomBottomMoreEntity(roomData.isNeedPassword() ? R.mipmap.icon_room_lock_white : R.mipmap.icon_room_lock,
                    getString(roomData.isNeedPassword() ? R.string.txt_lock : R.string.txt_no_lock),true));
            list.add(new RoomBottomMoreEntity(R.mipmap.icon_room_share, getResources().getString(R.string.txt_share),true));
            list.add(new RoomBottomMoreEntity(R.mipmap.icon_room_bg, getResources().getString(R.string.txt_bg_room),true));
            list.add(new RoomBottomMoreEntity(R.mipmap.icon_setting_divided, getResources().getString(R.string.txt_settings_divided),true));

            list.add(new RoomBottomMoreEntity(R.mipmap.icon_music_bg, getResources().getString(R.string.txt_bg_music),true));
            list.add(new RoomBottomMoreEntity(R.mipmap.icon_room_manager, getResources().getString(R.string.txt_room_manager),true));
            list.add(new RoomBottomMoreEntity(R.mipmap.icon_bottom_big_emoji, getString(R.string.txt_big_emoji),true));
            // The lovers room entry shows unless the config value is 1 and the user is not
            // followed; a null config or any other value shows it.
            boolean isDisplayLovers = (finalArg == null || !"1".equals(finalArg.getValue()) ? 0 : 1) == 0 || isFollowed;
            if (isDisplayLovers) {
                list.add(new RoomBottomMoreEntity(R.mipmap.icon_lovers_room, getString(R.string.txt_lovers_room),true));
            }
            // The ear-monitoring icon reflects the current earMonitorOn state.
            int imgRes = (!earMonitorOn) ? R.mipmap.icon_ear_monitoring_normal : R.mipmap.icon_ear_monitoring_selected;
            list.add(new RoomBottomMoreEntity(imgRes, getString(R.string.txt_ear_monitoring),true));
            list.addAll(initData());
        } else if (isManagerJob()) {
            if (BehaviorRules.hasNextRule(51, roomData.getJobId())) {
                list.add(new RoomBottomMoreEntity(roomData.isNeedPassword() ? R.mipmap.icon_room_lock_white : R.mipmap.icon_room_lock,
                        getString(roomData.isNeedPassword() ? R.string.txt_lock : R.string.txt_no_lock),true));
            }
            list.add(new RoomBottomMoreEntity(R.mipmap.icon_room_share, getString(R.string.txt_share),true));
            if (BehaviorRules.hasNextRule(53, roomData.getJobId())) {
                list.add(new RoomBottomMoreEntity(R.mipmap.icon_room_bg, getString(R.string.txt_bg_room),true));
            }
            if (BehaviorRules.hasNextRule(56, roomData.getJobId())) {
                list.add(new RoomBottomMoreEntity(R.mipmap.icon_setting_divided, getString(R.string.txt_settings_divided),true));
            }
            if (BehaviorRules.hasNextRule(60, roomData.getJobId())) {
                list.add(new RoomBottomMoreEntity(R.mipmap.icon_room_manager, getString(R.string.txt_room_manager),true));
            }
            // Managers see big emoji only while they hold a mic seat.
            if (getMicController().findSeatIndex(UserSession.getUserId()) != -1) {
                list.add(new RoomBottomMoreEntity(R.mipmap.icon_bottom_big_emoji, getString(R.string.txt_big_emoji),true));
            }
            if (BehaviorRules.hasNextRule(27, roomData.getJobId()) && (finalArg == null || !"1".equals(finalArg.getValue()) || isFollowed)) {
                list.add(new RoomBottomMoreEntity(R.mipmap.icon_lovers_room, getString(R.string.txt_lovers_room),true));
            }
            // Managers see ear monitoring only while local recording is on.
            if (audioController.isRecordingEnabled()) {
                int imgRes = (!earMonitorOn) ? R.mipmap.icon_ear_monitoring_normal : R.mipmap.icon_ear_monitoring_selected;
                list.add(new RoomBottomMoreEntity(imgRes, getString(R.string.txt_ear_monitoring),true));
            }
            list.addAll(initData());
        } else {
            list.add(new RoomBottomMoreEntity(R.mipmap.icon_room_share, getString(R.string.txt_share),true));
            int imgRes = (!earMonitorOn) ? R.mipmap.icon_ear_monitoring_normal : R.mipmap.icon_ear_monitoring_selected;
            list.add(new RoomBottomMoreEntity(imgRes, getString(R.string.txt_ear_monitoring),true));
            list.addAll(initData());
        }
        // Icon and label both follow the global AnimConfig flag.
        int imgRes = AnimConfig.enabled ? R.mipmap.icon_anim_open : R.mipmap.icon_anim_close;
        list.add(new RoomBottomMoreEntity(imgRes, AnimConfig.enabled ? "动画开启" : "动画关闭",true));
        // The offline entry's icon, open or close, is the action id that onMoreItemSelected maps
        // to request 69 or 68.
        if (roomData.getJobId() == 1) {
            imgRes = roomData.isOfflineMode() ? R.mipmap.icon_offline_open : R.mipmap.icon_offline_close;
            list.add(new RoomBottomMoreEntity(imgRes, getString(R.string.txt_offline_mode),true));
        }
        return list;
    }

    /**
     * Subclass-specific menu entries, appended after the role entries.
     */
    public abstract List<RoomBottomMoreEntity> initData();

    /**
     * The periscope layout is the root layout returned to the base class.
     */
    @Override
    protected RelativeLayout getRootLayout() {
        return periscopeLayout;
    }

    /**
     * 取礼物抛物线的目标点
     */
    @Override
    protected List<PointF> getSeatPoints(AnchorProto.SendGiftsBroadcast gift) {
        // For each receiver, the heart value is updated first and then a target point is added.
        // The owner gets createRoomLayout's position plus a quarter of its size, so x 40 and width
        // 200 give 90. A seated user gets the cell's window position plus a fifth of its width and
        // minus a fifth of its height. Receivers who are neither the owner nor seated add no
        // point, so the list can be shorter than the receiver list.
        List<PointF> points = new ArrayList<>();
        String createId = getRoomOwnerId();
        AnchorProto.ReceiverInfo targetReceiverInfo;
        PointF targetPoint;
        for (int i = 0; i < gift.getReceiverInfosList().size(); i++) {
            targetReceiverInfo = gift.getReceiverInfos(i);
            updateHeartValue(targetReceiverInfo.getToUserId(),targetReceiverInfo.getToHeartValue());
            if (targetReceiverInfo.getToUserId().equals(createId)) {
                targetPoint = new PointF();
                targetPoint.x = createRoomLayout.getX() + (createRoomLayout.getWidth() / 4);
                targetPoint.y = createRoomLayout.getY() + (createRoomLayout.getHeight() / 4);
                points.add(targetPoint);
            } else {
                int index = getMicController().findSeatIndex(targetReceiverInfo.getToUserId());
                if(index != -1){
                    targetPoint = new PointF();
                    View view = getMicGridView().getChildAt(index);
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    targetPoint.x = location[0] + (view.getWidth() / 5);
                    targetPoint.y =location[1] - (view.getHeight() / 5);
                    points.add(targetPoint);
                }
            }
        }
        return  points;
    }

    // -----------------------------声网事件回调 start-----------------------------------//
    @Override
    public void onAudioVolume(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        // A null speaker array is ignored.
        if (speakers == null){
            return;
        }
        // 说话时实时走
        for (IRtcEngineEventHandler.AudioVolumeInfo entity : speakers) {
            // Only volumes above 20 count as speaking. Uid 0 is the local user in Agora's volume
            // reports, so it maps to the current user id.
            if (entity.volume > 20) {
                String strUserId;
                if (entity.uid == 0) {
                    strUserId = currentUserId2;
                } else {
                    strUserId = String.valueOf(entity.uid);
                }
                // Drives the owner avatar's volume effect.
                if (strUserId.equals(roomData.getCreateId())) {
                    roomOwnerAvatar.onVolume(entity.volume);
                }
                // The local user heard while neither the owner nor on any mic seat drops to the
                // audience role: a client sets only its own role.
                if (!strUserId.equals(roomData.getCreateId()) && strUserId.equals(currentUserId2) && (getMicController().findSeat(strUserId) == null)) {
                    Logger.log("声网:", "-----------uid---->" + strUserId + "-----volume---->" + entity.volume);
                    RtcAudioEngine.getInstance().setClientRole(2);
                }
            }
        }
        // Every speaker, quiet ones included, is passed to the mic controller.
        getMicController().updateVolumes(speakers);
    }

    public void onVoiceStateChanged(int state) {
    }

    public void onTimerTick(long countTime) {
    }

    /**
     * Ranks 1 to 3 each have their own icon, higher ranks show the number, and zero or below shows
     * the small rank icon. The banner then scrolls the given texts.
     */
    public void onHourRankChanged(List<String> texts, int rank) {
        if (rank > 0) {
            if (rank == 1) {
                hourRankText.setVisibility(View.GONE);
                hourRankIcon.setVisibility(View.VISIBLE);
                hourRankIcon.setImageResource(R.mipmap.icon_hour_rank1);
            } else if (rank == 2) {
                hourRankText.setVisibility(View.GONE);
                hourRankIcon.setVisibility(View.VISIBLE);
                hourRankIcon.setImageResource(R.mipmap.icon_hour_rank2);
            } else if (rank == 3) {
                hourRankText.setVisibility(View.GONE);
                hourRankIcon.setVisibility(View.VISIBLE);
                hourRankIcon.setImageResource(R.mipmap.icon_hour_rank3);
            } else {
                hourRankText.setText(String.valueOf(rank));
                hourRankText.setVisibility(View.VISIBLE);
                hourRankIcon.setVisibility(View.GONE);
            }
        } else {
            hourRankIcon.setImageResource(R.mipmap.icon_small_hour_rank);
            hourRankText.setVisibility(View.GONE);
            hourRankIcon.setVisibility(View.VISIBLE);
        }
        if (bannerView != null) {
            bannerView.setDatas(texts);
            bannerView.startScrolling();
        }
    }

    /**
     * Type 6 rooms ask for camera permission and all others for the microphone. Either callback
     * result sends the same mic request 1 with the user, seat and name.
     */
    @Override
    protected void openRoomSheet(final String userId, final int microId, final String userName,final String headUrl) {
        BottomBarView.ChoiceCallback callback = new BottomBarView.ChoiceCallback() {
            @Override
            public void onPositive() {
                ((AbstractLiveRoomPresenter) presenter).operateMic(1,userId,microId,userName);
            }

            @Override
            public void onNegative() {
                ((AbstractLiveRoomPresenter) presenter).operateMic(1,userId,microId,userName);
            }
        };
        // The bottom bar is created once and reused for later requests.
        if(bottomBarView == null){
            bottomBarView = new BottomBarView(this);
        }
        if (roomData.getType() == 6) {
            bottomBarView.requestPermissions(PermissionGroups.CAMERA, callback);
        } else {
            bottomBarView.requestPermissions(PermissionGroups.MICROPHONE, callback);
        }
    }

    /**
     * 头像点击事件
     */
    @Override
    public void onUserClick(String userId, boolean isIcon){
        // Tapping another user's avatar opens the shared user card. The flag tells the card
        // whether that user is on a seat or is the owner. Taps on your own avatar, and non-icon
        // taps, go to the base class.
        if(isIcon && !UserSession.getUserId().equals(userId)){
            MicInfoEntity infoEntity;
            if(micUserPopupRef == null || micUserPopupRef.get() == null){
                UserCardDialog micUserPopup = new UserCardDialog(this,this);
                micUserPopupRef = new WeakReference<>(micUserPopup);
            }
            // The card is shown before setUserData fills it.
            micUserPopupRef.get().show();
            infoEntity = getMicController().findSeat(userId);
            micUserPopupRef.get().setUserData(userId,infoEntity != null || userId.equals(roomData.getCreateId()));
        }else{
            super.onUserClick(userId,isIcon);
        }
    }

    @Override
    protected void recycleImages(){
        // After the base images, image loads on the owner head, mic icon and divider are cleared.
        super.recycleImages();
        GlideUtils.clear(roomOwnerHeadAvatar);
        GlideUtils.clear(ownerMicIcon);     // 麦位房主麦标
        GlideUtils.clear(divideIcon);
    }


    /**
     * Tears down in order: presenter, animator, user card, owner views, grid listener, banner,
     * emoji callback, and finally the base class. The second micUserPopupRef block clears the
     * reference when the first block skipped it because the dialog had already been collected.
     */
    @Override
    protected void releaseResources() {
        if(voicePresenter != null){
            voicePresenter.onDestroy();
            voicePresenter = null;
        }
        if (null != this.pkMatchAnimator) {
            this.pkMatchAnimator.release();
            this.pkMatchAnimator = null;
        }
        if ((null != this.micUserPopupRef) && (null != this.micUserPopupRef.get())) {
            this.micUserPopupRef.get().release();
            this.micUserPopupRef = null;
        }
        if (null != this.roomOwnerAvatar) {
            this.roomOwnerAvatar.clearVolume();
            this.roomOwnerAvatar = null;
        }
        if (null != this.roomOwnerHeadAvatar) {
            GlideUtils.clear(this.roomOwnerHeadAvatar);
            this.roomOwnerHeadAvatar = null;
        }
        this.pkStateLayout = null;
        this.ownerMicIcon = null;
        this.divideIcon = null;
        if (null != this.micGrid) {
            this.micGrid.setOnItemClickListener(null);
            this.micGrid = null;
        }
        this.periscopeLayout = null;
        if (null != this.bannerView) {
            // Scrolling is stopped before the banner reference is dropped.
            this.bannerView.stopScrolling();
            this.bannerView = null;
        }
        this.hourRankLayout = null;
        this.noticePopup = null;
        if (null != this.micUserPopupRef) {
            this.micUserPopupRef.clear();
            this.micUserPopupRef = null;
        }
        if (null != this.bigEmojiPlayer) {
            this.bigEmojiPlayer.setCallback(null);
            this.bigEmojiPlayer = null;
        }

        super.releaseResources();
    }
}
