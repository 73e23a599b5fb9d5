package com.belrevel.surelive.mvp.ui.activity.liveroom;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.pictureselector.PictureSelector;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.app.view.liveroom.ShareRoomView;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.app.widget.LiveRoomImageView;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.ActionGuard;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.AlertDialogBuilder;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.EventHelper;
import com.belrevel.surelive.ChatInputDialog;
import com.belrevel.surelive.GiftMessage;
import com.belrevel.surelive.DividedRatePicker;
import com.belrevel.surelive.ChatPopup;
import com.belrevel.surelive.BottomDialog;
import com.belrevel.surelive.GiftEvents;
import com.belrevel.surelive.MusicPanelView;
import com.belrevel.surelive.RoomBackgroundView;
import com.belrevel.surelive.RoomBottomMoreView;
import com.belrevel.surelive.RoomRechargeGradePopup;
import com.belrevel.surelive.InputDialog;
import com.belrevel.surelive.GiftPanelView;
import com.belrevel.surelive.RoomContract;
import com.belrevel.surelive.EventCode;
import com.belrevel.surelive.BroadcastPlayer;
import com.belrevel.surelive.LiveStateEvents;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.MicSeatAdapter;
import com.belrevel.surelive.BehaviorRules;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.SendUserEntity;
import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomDividedRateMode;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.activity.BindPhoneActivity;
import com.belrevel.surelive.mvp.ui.activity.MusicLibraryActivity;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.adapter.PublicScreenMessageAdapter;
import com.youth.banner.Banner;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 房间交互逻辑
 */

public abstract class AbstractRoomActivity<P extends AbstractLiveRoomPresenter> extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RoomGuardDialogFragment.RoomGuardDialogListener, ChatInputDialog.ChatInputListener, DividedRatePicker.RateSelectListener, ChatPopup.ChatListener, BottomDialog.InfoDialogListener, GiftEvents.GiftListener, RoomBottomMoreView.BottomMoreListener, GiftPanelView.GiftPanelListener, RoomContract.RoomView, LiveStateEvents.LiveStateListener, MicSeatAdapter.MicClickListener {
    //喇叭状态
    private boolean hornMuted;
    //当前用户麦克风是否开启
    private boolean micOpen;
    private String dividedId;
    private BottomDialog bottomDialog;
    private ChatInputDialog chatInputDialog;
    private AlertDialogBuilder.Builder bindPhoneDialog;

    private PublicScreenMessageAdapter publicScreenAdapter;
    private boolean hasLoaded = false;

    protected String headUrl;
    protected int sex;
    protected P presenter;
    /**
     * This value is passed to BehaviorRules.hasRule when a user is clicked.
     */
    protected int micCount = 4;
    protected String nickName;
    protected String userId;
    //房间信息
    protected RoomDataEntity roomData;

    private String currentRoomId;

    protected RtcAudioEngine audioController;
    private List<SendMessageEntity> messageList = new ArrayList<>();

    private ShareRoomView shareView;

    protected List<GiftLabel> giftLabels = new ArrayList<>();
    protected boolean giftLabelsLoaded = false;
    protected GiftPanelView giftPanel;
    protected LiveRoomImageView roomBackground;
    protected ImageView bottomMsgIcon;
    private LinearLayout bottomLayout;
    private DividedRatePicker dividedRatePicker;
    private MusicPanelView actionPopup;

    private RoomBackgroundView backgroundPicker;
    protected TextView hotText;
    protected TextView countText;
    protected ImageView moreIcon;
    protected HeaderImageView ownerAvatar;
    protected TextView charmLevelText;
    protected TextView countView;
    protected ImageView createLeaveIcon;
    protected ImageView closeMicIcon;
    protected ImageView closeSpeakerIcon;
    protected ImageView bigEmojiIcon;
    protected ImageView bigEmojiImage;
    protected ImageView giftIcon;
    protected TextView bottomMoreView;
    protected FrameLayout effectContainer;
    protected ImageView sexIcon;
    private ImageView backgroundImage;
    private Banner banner;
    private RoomRechargeGradePopup rechargeGradePopup;
    @BindView(R.id.tv_like)
    TextView tvLike;
    protected TextView guardTimeText;
    private TextView guardText;
    private RelativeLayout charmLayout;
    private BroadcastPlayer bannerView;

    private List<VoiceRoomBackground> backgroundList;
    private List<VoiceRoomBackground> backgroundGroups;

    //关注成功后是否移除公屏中类型为 11 的消息
    private boolean pendingFollowTipRemoval = false;

    /**
     * 耳机插拔监听
     */
    class HeadsetReceiver extends BroadcastReceiver {
        /**
         * The private constructor means the receiver can only be created inside this class.
         */
        private HeadsetReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.intent.action.HEADSET_PLUG")) {
                // A missing "state" extra defaults to 0, so it is handled as unplugged. Values
                // other than 0 and 1 are ignored.
                int state = intent.getIntExtra("state", 0);
                Logger.e("---------------onReceive--" + state);
                if (state == 1) {
                    audioController.onHeadsetPlugged();
                } else if (state == 0) {
                    audioController.onHeadsetUnplugged();
                }
            }
        }
    }

    @Override
    public void showBroadcast(final GiftMessage msg) {
        // The player and its callback are created once and reused. Later messages are only queued.
        if(bannerView == null){
            bannerView = new BroadcastPlayer(getContext());
            bannerView.setCallback(new BroadcastPlayer.ClickListener() {
                @Override
                public void onItemClick(String roomId) {
                    // Clicking a banner does nothing when its room id is empty or is the current
                    // room. Any other id joins that room.
                    if (StringUtils.isNotEmpty(roomId) && !roomId.equals(roomData.getRoomId())) {
                        presenter.joinRoom(roomId, "", true);
                    }
                }
            });
        }
        bannerView.enqueue(msg);
    }

    /**
     * 弹出输入框，输入内容后进入房间
     * @param roomId
     */
    @Override
    public void showTipDialog(final String roomId){
        new InputDialog.Builder(getContext()).build().show(new InputDialog.ChooserCallback() {
            @Override
            public void onChoose(String text) {
                presenter.enterLiveRoom2(roomId,text);
            }
        });
    }

    public void shareRoom() {
        // For example, room name "A" and guard text "3天" give "《A》3天". A null name gives "《》3天".
        String shareText = "《" + StringUtils.nullToEmpty(roomData.getRoomName()) + "》" + guardTimeText.getText().toString();

        // Each call replaces the previous view. onActivityResult forwards only to the latest one.
        shareView = new ShareRoomView(getContext(), shareText);

        shareView.show();
    }

    /**
     * 当关注成功
     * @param targetId
     * @param targetName
     */
    @Override
    public void onFollowSuccess(String targetId, String targetName) {
        ToastUtil.show("关注成功");
        if (AppSettings.isLoggedIn()) {
            // The follow count goes up only for a logged-in user.
            int newCount = AppSettings.getFollowCount() + 1;
            AppSettings.setFollowCount(newCount);
        }
        if (giftPanel != null) {
            giftPanel.hideHeartIcon();
        }
        //关注的是房主
        if (roomData != null && targetId.equals(roomData.getCreateId())) {
            tvLike.setVisibility(View.GONE);
        }
        // The flag is cleared before the scan starts, so a later follow success does not remove a
        // second message.
        if(pendingFollowTipRemoval){
            pendingFollowTipRemoval = false;
            //移除公屏中最后一条类型为 11 的消息
           toObservable("").subscribeOn(Schedulers.io())
                    .map(new Function<String, Integer>() {
                        @Override
                        public Integer apply(String s) throws Exception {
                            int removeIndex = -1;
                            // The loop keeps the last matching index. For example, type 11 items
                            // at 2 and 5 give 5. No match leaves -1, which the main-thread step
                            // below ignores.
                            for (int i = 0; i < publicScreenAdapter.getItemCount(); i++) {
                                if (publicScreenAdapter.getItem(i).getType() == 11) {
                                    removeIndex = i;
                                }
                            }
                           return removeIndex;

                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<Integer>() {
                @Override
                public void onSuccess(Integer data) {
                    if(data>=0) {
                        publicScreenAdapter.remove(data);
                    }
                }
            });
        }

        //发送消息
        SendMessageEntity messageEntity = new SendMessageEntity(3);
        // For example, nickname "Tom" and target "Amy" give "Tom关注了Amy". A null target name
        // becomes empty.
        messageEntity.setContent(AppSettings.getNickName() + "关注了" + StringUtils.nullToEmpty(targetName));
        presenter.sendIMMessage(messageEntity);
    }

    @Override
    public void requestBindPhone() {
        showBindPhoneDialog();
    }
    /**
     * 绑定手机号码dialog
     */
    private void showBindPhoneDialog() {
        if (!ActionGuard.shouldSkip(this)) {
            // This builder is shared with showChargeBindDialog. Message, cancelable flag and both
            // buttons are set again on every call, because the other path may have changed them.
            if (bindPhoneDialog == null) {
                bindPhoneDialog = new AlertDialogBuilder.Builder(this, false);
            }
            bindPhoneDialog.setCancelable(false);
            bindPhoneDialog.setMessage(R.string.txt_visitor_model_bind_phone_message);

            bindPhoneDialog.setNegativeButton(
                    getResources().getString(R.string.txt_visitor_model_bind_phone_negative),
                    (AlertDialogBuilder.DialogCancelListener) null
            );

            bindPhoneDialog.setPositiveButton(
                    getResources().getString(R.string.txt_visitor_model_bind_phone_positive),
                    new AlertDialogBuilder.DialogConfirmListener() {
                        @Override
                        public void onConfirm(View dialog) {
                            BindPhoneActivity.start(AbstractRoomActivity.this);
                        }
                    }
            );
            bindPhoneDialog.create();
        }
    }

    @Override
    public void setBackgrounds(List<VoiceRoomBackground> backgroundList, List<VoiceRoomBackground> backgroundGroups) {
        // A picker that already exists is updated at once. The cached lists also feed a picker
        // created later.
        if (backgroundPicker != null) {
            backgroundPicker.setBackgrounds(backgroundList, backgroundGroups);
        }
        this.backgroundList = backgroundList;
        this.backgroundGroups = backgroundGroups;
    }

    /**
     * 加载房间背景
     */
    public void showBackgroundPicker() {
        if (backgroundPicker == null) {
            backgroundPicker = new RoomBackgroundView(this);
        }
        backgroundPicker.setBackgrounds(backgroundList, backgroundGroups);
        // The listener is replaced on every show. A click only previews the background locally,
        // while choosing one sends it to the server. A null choice is ignored.
        backgroundPicker.setListener(new RoomBackgroundView.BackgroundListener() {
            @Override
            public void onBackgroundClick(View v, VoiceRoomBackground background) {
                setRoomBackground(background);

            }

            @Override
            public void onBackgroundChosen(VoiceRoomBackground background) {
                if (background != null) {
                    Map<String, String> keys = new HashMap<String, String>();
                    keys.put("key1", "1");
                    //统计数据
                    Analytics.track("0005", "0005-0009", keys);
                    //更新背景
                    presenter.updateRoomInfo("bg", background.getBackgroundid());
                }
            }
        });
        backgroundPicker.show();
    }



    public void showDividedRatePicker(){
        if (dividedRatePicker == null) {
            dividedRatePicker = new DividedRatePicker(this);
        }
        dividedRatePicker.setListener(this);
        // The picker preselects the last known id, which comes from setDividedId or an earlier
        // selection.
        dividedRatePicker.setSelectedId(dividedId);
        dividedRatePicker.show();
    }



    @Override
    public void onDividedRateSelected(RoomDividedRateMode rateMode) {
        if (rateMode != null) {
            // The local id changes before the server update, so reopening the picker shows the new
            // choice.
            dividedId = rateMode.getId();
            //更新分成id
            presenter.updateRoomInfo("dividedId", rateMode.getId());
        }
    }

    /***
     * 加载音乐库
     */
    public void showMusicPanel() {
        if (actionPopup == null) {
            actionPopup = new MusicPanelView(this);
        }
        actionPopup.setListener(new MusicPanelView.MusicPanelListener() {
            @Override
            public void onEffectPicked(String effectKey) {
                //音效播放
                RtcAudioEngine engine = RtcAudioEngine.getInstance();
                engine.playEffect2(12, effectKey, 0.0);
            }

            @Override
            public void onEffectDropped(String effectKey) {
                //音效停止
                RtcAudioEngine engine = RtcAudioEngine.getInstance();
                engine.stopAllSoundEffects();
            }

            @Override
            public void onPlayToggled(boolean play, String musicKey) {
                //音乐切换
                RtcAudioEngine engine = RtcAudioEngine.getInstance();
                //按当前混音状态切换播放
                if (RtcAudioEngine.getInstance().getMixingState() == 0) {
                    engine.playMixingFile(musicKey);
                } else if (RtcAudioEngine.getInstance().getMixingState() == 1) {
                    engine.resumeMixing();
                } else if (RtcAudioEngine.getInstance().getMixingState() == 2) {
                    engine.pauseMixing();
                }
                // After any toggle, remote audio is set again from hornMuted.
                // updateMicrophoneState fills that field from isRemoteAudioEnabled.
                engine.setRemoteAudioEnabled(hornMuted);
            }

            @Override
            public void onLibraryOpen() {
                startActivity(new Intent(getContext(), MusicLibraryActivity.class));
            }
        });
        actionPopup.show();
    }

    /**
     * 充值前提示绑定手机号码
     */
    private void showChargeBindDialog() {
        if (ActionGuard.shouldSkip(this)) {
            return;
        }
        boolean isLoggedIn = AppSettings.isLoggedIn();
        //判断手机号是否存在
        if (TextUtils.isEmpty(UserSession.getPhone())) {
            if (isLoggedIn) {
                if (bindPhoneDialog == null) {
                    bindPhoneDialog = new AlertDialogBuilder.Builder(this, false);
                }
                bindPhoneDialog.setMessage(R.string.txt_visitor_model_bind_phone_charge_message);
                bindPhoneDialog.setCancelable(false);
                bindPhoneDialog.setNegativeButton(
                        getResources().getString(R.string.txt_visitor_model_bind_phone_negative),
                        (AlertDialogBuilder.DialogCancelListener) null
                );

                bindPhoneDialog.setPositiveButton(getResources().getString(R.string.txt_visitor_model_bind_phone_positive), new AlertDialogBuilder.DialogConfirmListener() {
                            @Override
                            public void onConfirm(View dialog) {
                                BindPhoneActivity.start(AbstractRoomActivity.this);
                            }
                        }
                );
                bindPhoneDialog.create();
            }
        } else if (isLoggedIn) {
            if (bindPhoneDialog != null) {
                bindPhoneDialog.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择结果
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only the first picked item is compressed. An empty selection still resets the
                // input dialog.
                case 188:
                    //从相册中选择照片
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (chatInputDialog != null) {
                        chatInputDialog.reset();
                    }
                    if (selectList.size() > 0) {
                        //图片压缩
                        presenter.compressImage(selectList.get(0).getPath());
                    }
                    break;
                case 4:
                    //取输入框中的图片路径
                    if (chatInputDialog != null) {
                        chatInputDialog.reset();
                        String path = chatInputDialog.getImagePath();
                        //图片压缩
                        presenter.compressImage(path);
                    }
                    break;
            }
        }

        // A result code of 77 is checked for every request code. It opens the gift dialog for the
        // room creator and returns early, so neither shareView nor the presenter ever sees this
        // result.
        if(resultCode == 77){
            showGiftDialog(roomData.getCreateId(),false);
            return;
        }

        if (shareView != null) {
            shareView.handleActivityResult(requestCode, resultCode, data);
        }
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setDividedId(String dividedid) {
        this.dividedId = dividedid;
    }

    /**
     * @param level
     */
    @Override
    public void onSensitiveNotify(String level) {
        presenter.setSeriousState("sensitive_notify", level, false);

    }

    public void refreshMicList() {
        // A null list leaves the operator's seats untouched. roomData is still rebuilt from the
        // current seats, and the non-owner refresh still runs.
        onMicListUpdated((List) null);
    }

    /**
     * 当麦序发送变化
     *
     * @param infos
     */
    @Override
    public void onMicListUpdated(List<MicInfoEntity> infos) {
        int size = 0;
        if (infos != null) {
            getMicOperator().updateMics(infos);
            size = infos.size();
        }


        // Only a list of exactly 8 entries is stored as it stands. Any other size, and null,
        // rebuilds the list from the operator's seat array.
        if (infos != null && size == 8) {
            roomData.setInfos(infos);
        } else {
            List<MicInfoEntity> dataList = new ArrayList<>();
            SparseArray<MicInfoEntity> micSeats = getMicOperator().getMicSeats();
            // Seats are read by key from 0 to size()-1. The list therefore follows seat order only
            // when the keys run without gaps from 0. A key missing from that range makes
            // SparseArray.get add null.
            for (int i = 0; i < micSeats.size(); i++) {
                dataList.add(micSeats.get(i));
            }
            roomData.setInfos(dataList);
        }
        // The room owner skips the whole block, so the client role, mic icons and dragon ball
        // state are not changed for the owner here.
        if (!isRoomOwner()) {
            //查找当前用户所在的麦位
            MicInfoEntity entity = getMicOperator().findSeat(userId);

            if (entity != null && StringUtils.isNotEmpty(entity.getBase().getUserId())
                    && userId.equals(entity.getBase().getUserId())) {
                // Recording follows the seat's open-mic flag. updateMicrophoneState then reads
                // that state back for the icons.
                audioController.setRecordingEnabled(entity.isOpenMic());
                updateMicrophoneState(entity.getBase().getUserId());

                // A seat that is not forbidden gets client role 1. A forbidden seat, or no seat at
                // all, gets role 2.
                if (!entity.isForbidMic()) {
                    audioController.setClientRole(1);
                } else {
                    audioController.setClientRole(2);
                }

                // The dragon ball state is on only when exactly three entries are present. Null or
                // any other count turns it off.
                if (entity.getDragonBalls() != null && entity.getDragonBalls().size() == 3) {
                    updateDragonBallState(true);
                } else {
                    updateDragonBallState(false);
                }
            } else {
                audioController.setClientRole(2);
            }

            // The gift panel is hidden on every mic-list update for users who are not the owner.
            hideGiftPanel();
            //更新按钮
            updateMicButtons();
            //刷新麦位状态
            refreshMicState();
        }
    }

    /**
     * 按当前用户的身份和麦位更新底部按钮
     */
    protected void updateMicButtons() {
        if (isRoomOwner()) {
            moreIcon.setImageResource(R.mipmap.icon_more);
            closeMicIcon.setVisibility(View.VISIBLE);
            bigEmojiIcon.setVisibility(View.GONE);
            // bigEmojiImage is shown only while hasLoaded is true.
            if (hasLoaded) {
                bigEmojiImage.setVisibility(View.VISIBLE);
            }

        } else {
            // An index of -1 means the current user holds no seat.
            int seatIndex = getMicOperator().findSeatIndex(userId);
            if (seatIndex != -1) {
                if (!isVoiceRoom()) {
                    bigEmojiIcon.setVisibility(View.VISIBLE);
                } else {
                    bigEmojiIcon.setVisibility(View.GONE);
                }

                moreIcon.setImageResource(R.mipmap.icon_more);
                closeMicIcon.setVisibility(View.VISIBLE);
                if (hasLoaded) {
                    bigEmojiImage.setVisibility(View.VISIBLE);
                }

                // A forbidden seat passes true, which disables the mic button. A seat that is not
                // forbidden keeps the button usable.
                if (getMicOperator().isMicForbidden(getMicOperator().findSeatIndex(userId))) {
                    setMicButtonEnabled(true);
                } else {
                    setMicButtonEnabled(false);
                }
            } else {
                // Off-mic users see the share icon in rooms that are not voice rooms, and the more
                // icon in voice rooms.
                if (!isVoiceRoom()) {
                    moreIcon.setImageResource(R.mipmap.icon_room_share_new);
                } else {
                    moreIcon.setImageResource(R.mipmap.icon_more);
                }
                closeMicIcon.setVisibility(View.GONE);
                bigEmojiIcon.setVisibility(View.GONE);
                bigEmojiImage.setVisibility(View.GONE);
                updateDragonBallState(false);
            }

        }
    }

    /**
     * 刷新当前用户的麦克风与喇叭状态
     *
     * @param userid
     */
    protected void updateMicrophoneState(String userid) {
        // Only the current user's own id updates the icons.
        if (userid.equals(userId)) {
            // The engine's state is read into the fields and then written back. This keeps the
            // icons, the fields and the engine in agreement.
            micOpen = audioController.isRecordingEnabled();
            Logger.e("-----------updateMicrophoneAndPlayoutVolume--->" + micOpen);
            closeMicIcon.setImageResource(micOpen ? R.mipmap.icon_open_microphone : R.mipmap.icon_close_microphone);
            audioController.setRecordingEnabled(micOpen);
            hornMuted = audioController.isRemoteAudioEnabled();
            closeSpeakerIcon.setImageResource(hornMuted ? R.mipmap.icon_horn_mute : R.mipmap.icon_close_voice);
            audioController.setRemoteAudioEnabled(hornMuted);
        }
    }

    /**
     * 设置麦按钮是否可以点击
     *
     * @param disabled
     */
    private void setMicButtonEnabled(boolean disabled) {
        // The parameter means "disabled". Passing true turns the mic button off and dims it to
        // half alpha. Passing false turns it back on at full opacity.
        if (disabled) {
            closeMicIcon.setEnabled(false);
            closeMicIcon.setAlpha(0.5f);
        } else {
           closeMicIcon.setEnabled(true);
           closeMicIcon.setAlpha(1.0f);
        }
    }

    /**
     * 更新礼物面板的麦上用户列表
     */
    @Override
    public void submitMicUsers() {
        if (giftPanel != null) {
            // The recipient list is pushed only once the panel reports ready.
            if (giftPanel.isReady()) {
                List<UserBaseVo> users = new ArrayList<>();
                int totalSeats = getMicOperator().getCount();
                // Each seated user is tagged with its seat index, and empty seats are skipped. For
                // example, users on seats 0 and 2 give a list of two with positions 0 and 2.
                for (int i = 0; i < totalSeats; i++) {
                    MicInfoEntity e = getMicOperator().getSeat(i);
                    UserBaseVo b = e.getBase();
                    if (!StringUtils.isEmpty(b.getUserId())) {
                        b.setMicPostion(i);
                        users.add(b);
                    }
                }
                giftPanel.updateRecipients(users);
            }
        }
    }

    @Override
    public void onEventMessage(EventMessage eventMessage) {
        // 加载礼物
        if (EventCode.RELOAD_GIFT.key.equals(eventMessage.getKey())) {
            if (giftPanel != null) {
                giftPanel.loadGifts();
            }
        } else if (EventCode.EVENT_HELPER_REFRESH.key.equals(eventMessage.getKey())) {
            EventHelper.refresh();
        }
        else if (EventCode.HAT_CONFIG_UPDATE.key.equals(eventMessage.getKey())) {
            if (getMicOperator() != null) {
                getMicOperator().loadHatConfigs();
            }
        }  else if (EventCode.BANNER_UPDATE.key.equals(eventMessage.getKey())) {
            if(presenter != null) {
                presenter.loadBanners();
            }
        } else if (EventCode.BEHAVIOR_RULES_UPDATE.key.equals(eventMessage.getKey())) {
            //刷新行为规则
           BehaviorRules.load();
        }
        else {
            switch (eventMessage.getKey()) {
                case "UPDATE_CUTE_NUMBER":
                    presenter.loadCuteNumber();
                    break;
                case "UPDATE_CHARM_LEVEL": {//魅力等级 推送给房间
                    SendMessageEntity sendMessageEntity = new SendMessageEntity(8);
                    sendMessageEntity.setLevelType(1);
                    SendUserEntity sendUserEntity = new SendUserEntity();
                    sendUserEntity.setNickName(nickName);
                    sendUserEntity.setUserId(userId);
                    sendUserEntity.setHeadUrl(headUrl);
                    sendUserEntity.setSex(sex);
                    // The event data must be an Integer, or this cast throws.
                    sendUserEntity.setCharmLv((Integer) eventMessage.getData());
                    sendMessageEntity.setSender(sendUserEntity);
                    //推送给房间
                    presenter.sendLevelMessage(sendMessageEntity);
                }
                break;
                case "UPDATE_CONTRIBUTE_LEVEL": {
                    SendMessageEntity sendMessageEntity = new SendMessageEntity(8);
                    sendMessageEntity.setLevelType(2);
                    SendUserEntity sendUserEntity = new SendUserEntity();
                    sendUserEntity.setNickName(nickName);
                    sendUserEntity.setHeadUrl(headUrl);
                    sendUserEntity.setSex(sex);
                    sendUserEntity.setUserId(userId);
                    sendUserEntity.setContributeLv((Integer) eventMessage.getData());
                    sendMessageEntity.setSender(sendUserEntity);
                    presenter.sendLevelMessage(sendMessageEntity);
                }
                break;
                case "NO_CUTE_NUMBER": {
                    Class target = eventMessage.getTargetClass();
                    // The target is compared with == against AbstractRoomActivity itself, so an
                    // event aimed at a subclass is not handled here.
                    if (AbstractRoomActivity.class == target) {
                        handleNoCuteNumber(eventMessage);
                    }
                }
                break;
                case "SHARE_SUC_EVENT": //分享成功
                    String nickname = AppSettings.getNickName();
                    presenter.sendShareMessage(StringUtils.nullToEmpty(nickname));
                    break;
                case "LOGON_SUCCESS": //登录事件
                    //更新房间信息
                    presenter.refreshRoomData();
                    break;
                case "BREAK_INVITE":{
                    // The event data must be an Integer, or this cast throws.
                    int reason = (Integer) eventMessage.getData();
                    Logger.e("--------------------breakInvite-->" + reason);
                    // Only room type 2 shows a blocking dialog. Other types post a screen notice
                    // and clear currentRoomId.
                    if(roomData.getRoomType() == 2){
                        AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(getContext());
                        // Reason 3 picks the "no response" text. Every other value picks the
                        // "refused" text.
                        if(reason == 3){
                            builder.setMessage("您邀请的TA没有回应，房间失效了哦~");
                        }else{
                            builder.setMessage("您邀请的TA已拒绝，房间失效了哦~");
                        }

                        builder.setPositiveButton("好的", new AlertDialogBuilder.DialogConfirmListener() {
                            @Override
                            public void onConfirm(View dialog) {
                                presenter.exitRoom();
                            }
                        });

                        // The back key is consumed, so this dialog can only be left through the
                        // confirm button, which exits the room.
                        builder.create().setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                               if(keyCode == KeyEvent.KEYCODE_BACK){
                                   return true;
                               }

                                return false;
                            }
                        });
                    }else {
                        addScreenMessage(presenter.createMessageEntity(3, "您邀请的TA没有进房哦~"));
                        currentRoomId = "";
                    }

                }
                    break;
                case "TREASURE_BOX_UPDATE":{   //宝箱更新
                    if(giftPanel != null){
                        giftPanel.loadTreasureBoxes();
                    }
                }
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    public void onUserAvatarClick(RedEnvelopeProto.DataMessage data, String headUrl, String userId, int sex) {
        long fineNum = data.getData();
        if (!isVoiceRoom()) {
            showMicMenu(headUrl, userId, fineNum);
        } else {
            showMicMenuByType(headUrl, userId, fineNum, sex);
        }
    }

    /**
     * 点击用户：有权限时查询对方信息，否则打开用户资料
     *
     * @param userId
     */
    @Override
    public final void onUserInfoClick(String userId, String userType, int sex) {
        // A rule check is made only when rule 13 or 14 applies for micCount and sex. An owner, or
        // anyone in a voice room, clicking another user triggers the check. Every other case opens
        // the profile.
        if (BehaviorRules.hasRule(13, micCount, sex) || BehaviorRules.hasRule(14, micCount, sex)) {
            if (isRoomOwner() && !userId.equals(UserSession.getUserId())) {
                //查询身份规则
                presenter.loadCheckResult(roomData.getRoomId(), userId, userType, sex);
            } else if (isVoiceRoom() && !userId.equals(UserSession.getUserId())) {
                presenter.loadCheckResult(roomData.getRoomId(), userId, userType, sex);
            }
            else {
                UserInfoActivity.start(getContext(), userId, 2);
            }
        } else {
            UserInfoActivity.start(getContext(), userId, 2);
        }

    }
}
