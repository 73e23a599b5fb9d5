package com.belrevel.surelive.mvp.ui.activity.liveroom;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.rastermill.WebpSequenceDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.shenqi.app.client.flash.component.RCTFlashTextureView;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.pictureselector.PictureSelector;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.surelive.AppLog;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.BottomBarView;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.LogUtil;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.CommonDialog;
import com.belrevel.surelive.LoversTimeView;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.LiveRoomCallback;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.CardTypeUtil;
import com.belrevel.surelive.LiveRoomStatusTracker;
import com.belrevel.surelive.AppContextHolder;
import com.belrevel.surelive.DensityUtils2;
import com.belrevel.surelive.GuardUtil;
import com.belrevel.surelive.ActionMenuProtos;
import com.belrevel.surelive.LiveRoomInputDialog;
import com.belrevel.surelive.InviteCallback;
import com.belrevel.surelive.MicSeatCallback;
import com.belrevel.surelive.ListCallback;
import com.belrevel.surelive.MicQueueDialog;
import com.belrevel.surelive.MemberListAdapter;
import com.belrevel.surelive.RoomAudienceManager;
import com.belrevel.surelive.GiftPanel;
import com.belrevel.surelive.LiveRoomController;
import com.belrevel.surelive.ImageUrlUtils;
import com.belrevel.surelive.AnimConfig;
import com.belrevel.surelive.MicHelper;
import com.belrevel.surelive.DragonBallAnimator;
import com.belrevel.surelive.GuardPanel;
import com.belrevel.surelive.MusicPlayerController;
import com.belrevel.surelive.AudioController;
import com.belrevel.surelive.RoomEventCallback;
import com.belrevel.surelive.MicController;
import com.belrevel.surelive.GiftTipDialog;
import com.belrevel.surelive.LiveRoomTimerHelper;
import com.belrevel.surelive.ExchangeSuccessDialog;
import com.belrevel.surelive.RechargeDialog;
import com.belrevel.surelive.ChatHelper;
import com.belrevel.surelive.GrabHatDialog;
import com.belrevel.surelive.mvp.model.entity.GiftTipInfo;
import com.belrevel.surelive.mvp.model.entity.LoversRoomTimeEntity;
import com.belrevel.surelive.mvp.model.entity.RoomBottomMoreEntity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GrabHatConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.ui.activity.VerifyPayPasswordActivity;
import com.belrevel.surelive.BroadcastData;

import io.agora.rtc.IRtcEngineEventHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseLiveRoomActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RoomGuardDialogFragment.GuardDialogListener, LiveRoomCallback,
        RoomStateListener, LiveRoomInputDialog.MicCallbackListener, InviteCallback.InviteCallbackListener,
        MicSeatCallback.MicSeatCallbackListener, ListCallback.ListCallbackListener, MicQueueDialog.MicQueueListener,
        MemberListAdapter.MemberListCallback, LiveRoomController.LiveRoomControllerListener, AnimConfig.OnlineUserCallbackListener, GuardPanel.RoomOwnerListener,
        MusicPlayerController.RoomEventListener, RoomEventCallback {
    protected RelativeLayout createRoomLayout;
    protected AudioController audioController;

    @BindView(R.id.rl_public)
    RelativeLayout rlPublic;

    protected LiveRoomController bottomPanel2;
    protected List<GiftLabel> giftLabels = new ArrayList<>();

    private LoversTimeView<LoversRoomTimeEntity> loversRoomTimeLoader;
    protected ImageView avatarView, backIcon, closeSpeakerIcon, giftButton, bigEmojiIcon;
    protected TextView nameView, subtitleView, guardText, contributionView, followButton;

    protected BottomBarView bottomBarView;


    protected GiftPanel giftPanel;

    protected String roomName;
    protected String currentUserId2;

    private String charmKingRoomId;
    protected boolean earMonitorOn;

    protected RoomDataEntity roomData;
    private LiveRoomInputDialog inputDialog;
    private TextView acceptAdIcon;
    protected ActionMenuProtos actionSheet;
    protected MicQueueDialog micQueueDialog;
    protected MicSeatCallback chatHelper;
    protected MemberListAdapter micAdapter;
    protected RechargeDialog giftPanelHelper;
    protected ChatHelper bottomPanel;
    private ListCallback chatListener;
    private RoomAudienceManager audienceManager;
    private LiveRoomTimerHelper bidHelper;
    private DragonBallAnimator dragonBallAnimator;
    private String contributeKingId;
    private long countdownSeconds = 180L;
    protected Boolean stateFlag = false;


    @Override
    public void sendDragonBallAction(List<Integer> dragonBalls, int type, int isBySelf) {
        LogUtil.e("-------------------" + dragonBalls + "=================action->" + type + "--------->" + isBySelf);
        if (dragonBalls == null) {
            if (isSelfMode()) {
                dragonBalls = roomData.getDragonBalls();
            } else {
                MicInfoEntity micInfoEntity = getMicController().getMicInfo(currentUserId2);
                if (micInfoEntity != null) {
                    dragonBalls = micInfoEntity.getDragonBalls();
                }
            }
        }
        boolean isSelf = false;
        String nickName;
        int sex;

        // position is the display slot: 0 is the owner area in createRoomLayout, and n >= 1 is mic
        // seat n - 1. For example, mic index 2 becomes position 3.
        int position = isBySelf;
        if (isBySelf == -1) {
            isSelf = true;
            sex = GuardUtil.getSex();
            nickName = GuardUtil.getNickName();
            if (isSelfMode()) {
                position = 0;
            } else {
                position = getMicController().getMicIndex(currentUserId2) + 1;
            }
        } else if (isBySelf == 0) {
            // In self mode the owner area already belongs to the current user. That user's own
            // actions arrive as -1, so a 0 event here is ignored.
            if (isSelfMode()) {
                return;
            }
            nickName = StringUtils.formatNickName(roomData.getNickName());
            sex = roomData.getSex();
        } else {
            // The seat is read 0-based, so isBySelf 1 reads seat 0. An empty slot produces no
            // update and no message.
            MicInfoEntity micInfoEntity = getMicController().getMicInfoAt(isBySelf - 1);
            if (micInfoEntity == null) {
                return;
            }
            // the current user's own seat is skipped
            if (StringUtils.isNotEmpty(micInfoEntity.getBase().getUserId())) {
                if (currentUserId2.equals(micInfoEntity.getBase().getUserId())) {
                    return;
                }
            }
            nickName = StringUtils.formatNickName(micInfoEntity.getBase().getNickName());
            sex = micInfoEntity.getBase().getSex();
        }


        // Still null after the fallbacks means nothing to show. The slot is cleared and no chat
        // message is sent.
        if (dragonBalls == null) {
            clearDragonBalls(position);
            return;
        }
        // The name is HTML-encoded before it is wrapped in the font tag. Otherwise markup in a
        // nickname would be rendered by the chat view.
        if (nickName != null) {
            nickName = TextUtils.htmlEncode(nickName);
        }
        // Only sex 1 gets the first colour; every other value, including unknown ones, gets the
        // second.
        if (sex == 1) {
            nickName = "<font color=#B7B2FF>" + nickName + "</font>";
        } else {
            nickName = "<font color=#FF8AA7>" + nickName + "</font>";
        }

        // type 3 clears the slot, type 2 plays the draw result, and type 1 shows the balls. Any
        // other type changes nothing and sends no message.
        String sendMessageText = "";
        if (type == 3) {
            if (isSelf) {
                sendMessageText = getString(R.string.txt_to_ball_give, "我");
            } else {
                sendMessageText = getString(R.string.txt_to_ball_give, nickName);
            }
            clearDragonBalls(position);
        } else if (type == 2) {
            playDragonBallAnimation(position, dragonBalls);
            if (isSelf) {
                sendMessageText = getString(R.string.txt_to_ball_show, "我", "<br/> <img src='"
                        + CardTypeUtil.getDragonBallImageUrl(dragonBalls.get(0)) + "'>  <img src='"
                        + CardTypeUtil.getDragonBallImageUrl(dragonBalls.get(1)) + "'>  <img src='"
                        + CardTypeUtil.getDragonBallImageUrl(dragonBalls.get(2)) + "'>  ");
            } else {
                sendMessageText = getString(R.string.txt_to_ball_show, nickName, "<br/> <img src='"
                        + CardTypeUtil.getDragonBallImageUrl(dragonBalls.get(0)) + "'>  <img src='"
                        + CardTypeUtil.getDragonBallImageUrl(dragonBalls.get(1)) + "'>  <img src='"
                        + CardTypeUtil.getDragonBallImageUrl(dragonBalls.get(2)) + "'>  ");
            }
        } else if (type == 1) {
            if (isSelf) {
                showDragonBalls(position, dragonBalls, true);
                sendMessageText = getString(R.string.txt_to_ball_call, "我");
            } else {
                showDragonBalls(position, dragonBalls, false);
                sendMessageText = getString(R.string.txt_to_ball_call, nickName);
            }
        }

        // A message is sent only for types 1 to 3 that reached this point.
        if (StringUtils.isNotEmpty(sendMessageText)) {
            sendTextMessage(sendMessageText);
        }
    }

    // 显示龙珠
    private void showDragonBalls(int mic, List<Integer> dragonBalls, boolean isSelf) {
        showDragonBallsWithFlag(mic, dragonBalls, true, isSelf);
    }

    // 显示龙珠
    private void showDragonBallsWithFlag(int mic, List<Integer> dragonBalls, boolean isAnim, boolean isSelf) {
        LogUtil.e("-------------------" + dragonBalls + "=================position->" + mic);
        // Only the owner area records the balls in roomData; mic seats are handed to the mic
        // controller. The animator is created lazily and shared by show, play and clear.
        if (mic == 0) {
            roomData.setDragonBalls(dragonBalls);
            if (dragonBallAnimator == null) {
                dragonBallAnimator = new DragonBallAnimator(getActivityContext());
            }
            RCTFlashTextureView rctFlashTextureView = (RCTFlashTextureView) createRoomLayout.findViewById(R.id.rct_flash_texture);
            dragonBallAnimator.showBalls(createRoomLayout, rctFlashTextureView, dragonBalls, isAnim, isSelf);
        } else {
            getMicController().showDragonBalls(mic, dragonBalls, isSelf);
        }
    }

    // 抽球完
    private void playDragonBallAnimation(int mic, List<Integer> dragonBalls) {
        if (mic == 0) {
            if (dragonBallAnimator == null) {
                dragonBallAnimator = new DragonBallAnimator(getActivityContext());
            }
            RCTFlashTextureView rctFlashTextureView = (RCTFlashTextureView) createRoomLayout.findViewById(R.id.rct_flash_texture);
            dragonBallAnimator.playDrawResult(createRoomLayout, rctFlashTextureView, dragonBalls);
        } else {
            getMicController().playDragonBalls(mic, dragonBalls);
        }
    }


    // 清理龙珠
    private void clearDragonBalls(int mic) {
        if (mic == 0) {
            // Nulling the room data keeps a later fallback in sendDragonBallAction from restoring
            // balls that were cleared.
            roomData.setDragonBalls(null);

            if (dragonBallAnimator == null) {
                dragonBallAnimator = new DragonBallAnimator(getActivityContext());
            }
            RCTFlashTextureView rctFlashTextureView = (RCTFlashTextureView) createRoomLayout.findViewById(R.id.rct_flash_texture);
            dragonBallAnimator.clearBalls(createRoomLayout, rctFlashTextureView);
        } else {
            getMicController().clearDragonBalls(mic);
        }
    }

    @Override
    public void removeUserFromMic(UserBaseVo micUser) {
        getMicController().removeUser(micUser.getUserId());
    }

    @Override
    public void onGrabHatResult(UserBaseVo ub1, UserBaseVo ub2, GrabHatConfig grabHatConfig, GrabHatConfig cpHat, int value, String text) {
        // Ids default to "" so the equals checks below still work when either user is null.
        String userId1 = "", userId2 = "", nickName1 = "", nickName2 = "";
        if (ub1 != null) {
            userId1 = ub1.getUserId();
            nickName1 = ub1.getNickName();
        }
        if (ub2 != null) {
            userId2 = ub2.getUserId();
            nickName2 = ub2.getNickName();
        }
        // ub1 always receives grabHatConfig and ub2 receives cpHat. If one user is both, the
        // second assignment wins.
        if (userId1.equals(currentUserId2)) {
            roomData.setHatId(grabHatConfig.getHatId());
        }
        if (userId2.equals(currentUserId2)) {
            roomData.setHatId(cpHat.getHatId());
        }
        // Only the second user can change the owner's hat icon. The owner appearing as ub1 leaves
        // the icon as it is.
        if (userId2.equals(roomData.getCreateId())) {// 如果是房主，则更新抓到帽子
            updateGrabHatIcon(false, cpHat.getHatId());
        }
        getMicController().updateGrabHat(userId1, userId2, grabHatConfig, cpHat, value != 2);


        String allnickName = "";
        // Value 0 is worded as a grab and 1 as an upgrade. Any other value updates the seats but
        // shows no dialog and sends no message. Both wordings read grabHatConfig, so it must be
        // non-null for them.
        if (value == 0) {
            allnickName = "恭喜 " + StringUtils.formatNickName(nickName1) + " 和 " + StringUtils.formatNickName(nickName2) + " 抢到了" + grabHatConfig.getLevelId() + "级" + grabHatConfig.getName() + "," + text;
        } else if (value == 1) {
            allnickName = "恭喜 " + StringUtils.formatNickName(nickName1) + " 和 " + StringUtils.formatNickName(nickName2) + " 升级为" + grabHatConfig.getLevelId() + "级" + grabHatConfig.getName() + "," + text;
        }

        if (StringUtils.isNotEmpty(allnickName)) {
            GrabHatDialog grabHatDialog = new GrabHatDialog(getActivityContext(), rlPublic);
            grabHatDialog.setData(ub1, ub2, grabHatConfig, value, true);
            grabHatDialog.showAnimation();

            // The result is also broadcast to the room as a type 13 message carrying both users
            // and both hats.
            SendMessageEntity sendMessageEntity = new SendMessageEntity(13);
            sendMessageEntity.setUserBaseVo1(ub1);
            sendMessageEntity.setUserBaseVo2(ub2);
            sendMessageEntity.setGrabHat(grabHatConfig);
            sendMessageEntity.setCpGrabHat(cpHat);
            sendMessageEntity.setHatBuff(true);
            sendRoomMessage(sendMessageEntity);

            showPublicMessage(((AbstractLiveRoomPresenter) presenter).createNoticeMessage(3, allnickName));
        }

    }

    /**
     * 房主抓帽子
     *
     * @param hasAllastHat 为 true 时移除帽子图标
     * @param hatId        哪个帽子
     */
    private void updateGrabHatIcon(boolean hasAllastHat, String hatId) {
        // Passing true, or an empty hatId, removes the icon and clears anchorHatId. Otherwise the
        // icon is added or refreshed.
        if (StringUtils.isEmpty(hatId) || hasAllastHat) {
            roomData.setAnchorHatId(null);
            ImageView imageView = (ImageView) createRoomLayout.findViewById(R.id.iv_grab);
            if (imageView != null) {
                createRoomLayout.removeView(imageView);
            }
        } else {
            // The icon is 32dp square, pinned to the right edge with a 3dp margin.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils2.dp2px(32.0F), DensityUtils2.dp2px(32.0F));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = DensityUtils2.dp2px(3.0F);
            ImageView imageView = (ImageView) createRoomLayout.findViewById(R.id.iv_grab);
            if (StringUtils.isNotEmpty(hatId)) {
                roomData.setAnchorHatId(hatId);
                String url = ImageUrlUtils.getHatUrl(hatId, 3);

                // An existing view with id iv_grab is reused, so repeated grabs never stack icons.
                if (imageView == null) {
                    imageView = new ImageView(getActivityContext());
                    imageView.setId(R.id.iv_grab);
                    imageView.setLayoutParams(layoutParams);
                    createRoomLayout.addView(imageView);
                }
                GlideManager.loaderWebp(getActivityContext(), imageView, url);
            } else {
                if (imageView != null) {
                    imageView.setImageDrawable(null);
                    createRoomLayout.removeView(imageView);
                }
            }
        }

    }


    @Override
    public void onGrabHatReleased(UserBaseVo winner, UserBaseVo loser) {
        // Losing the hat removes the owner's icon. The winner keeping it is handled by the mic
        // controller.
        if (loser != null) {
            if (roomData.getCreateId().equals(loser.getUserId())) {// 如果是房主，则摘除抓到帽子
                updateGrabHatIcon(true, null);
            }
        }

        // The current user's hat is cleared whether they are the winner or the loser of the
        // release.
        if (winner != null) {
            if (currentUserId2.equals(winner.getUserId())) {
                roomData.setHatId(null);
            }
        }

        if (loser != null) {
            if (currentUserId2.equals(loser.getUserId())) {
                roomData.setHatId(null);
            }
        }

        // Null users are passed as "" so the controller always gets non-null ids.
        getMicController().clearGrabHat(winner == null ? "" : winner.getUserId(), loser == null ? "" : loser.getUserId());
    }


    @Override
    public void handlePublicConfig(PublicConfig publicConfig) {
        if (publicConfig.getId() == 44) {
            showRoomEnterDialog(publicConfig);
        } else if (publicConfig.getId() == 39) {
            if (presenter == null) {
                return;
            }
            // The countdown restarts from the full 180 seconds on every such config, not from the
            // remaining time.
            countdownSeconds = 180L;
            ((AbstractLiveRoomPresenter) presenter).startCountdown(countdownSeconds);
        }
    }

    /**
     * 欢迎语
     */
    @Override
    public void showWelcomeTip() {
        if (LiveRoomStatusTracker.isWelcomePending()) {
            // The tracker is marked before the welcome is sent.
            LiveRoomStatusTracker.setWelcomeShown(true);
            if (presenter != null) {
                ((AbstractLiveRoomPresenter) presenter).sendWelcome();
            }
        }
    }

    /**
     * Held weakly, so the dialog is rebuilt once it has been collected. While it survives, the
     * same instance is reused and its listeners are replaced on each call.
     */
    private WeakReference<GiftTipDialog> bannerRef = null;

    /**
     * 送礼tips广播
     */
    @Override
    public void showGiftTip(GiftTipInfo giftTipInfo) {
        if (bannerRef == null || bannerRef.get() == null) {
            bannerRef = new WeakReference<GiftTipDialog>(new GiftTipDialog(BaseLiveRoomActivity.this.getActivityContext()));
        }
        // bannerRef.get() is called again on each line and assumes the dialog has not been
        // collected between calls.
        bannerRef.get().setGiftTipInfo(giftTipInfo);
        bannerRef.get().setRechargeListener(new RechargeDialog.RechargeListener() {
            @Override
            public void onRecharge(int payway, Recharge recharge) {
                BaseLiveRoomActivity.this.startRecharge(payway, recharge, "");
            }

            @Override
            public void onClose() {

            }
        });
        bannerRef.get().setGiftTipListener(new GiftTipDialog.GiftTipListener() {
            @Override
            public void onPrivateMessage(String msg, String targetUserId) {
                if (presenter == null) {
                    return;
                }
                ((AbstractLiveRoomPresenter) presenter).sendPrivateMessage(msg, targetUserId, true, 5);
            }

            @Override
            public void onGiftSend(GiftListEntity giftEntity, String targetUserId, int useHighEnergy) {
                if (presenter == null) {
                    return;
                }
                // The gift goes to exactly one target, so the count argument is always 1.
                List<String> targetUserIds = new ArrayList<>();
                targetUserIds.add(targetUserId);
                ((AbstractLiveRoomPresenter) presenter).sendGift(giftEntity, targetUserIds, 1, useHighEnergy, targetUserIds.size(), false);
            }

            @Override
            public void onRoomTip(String tipContent, String targetUserId) {
                if (presenter == null) {
                    return;
                }
                ((AbstractLiveRoomPresenter) presenter).sendRoomTip(tipContent, targetUserId);
            }
        });
        bannerRef.get().show();
    }

    protected boolean isAutoMicEnabled() {
        return false;
    }


    protected boolean isGiftEnabled() {
        return false;
    }


    /**
     * The message text is passed as the filter and the type as the position, with no mic and no
     * mic list.
     */
    protected void sendMessageWithType(String messageText, int type) {
        openRoomSheet(messageText, type, "", null);
    }

    @Override
    public void joinRoomConfirm(String roomId) {
        // Empty ids are ignored. The current room only gets a toast, so re-entry is never
        // confirmed.
        if (StringUtils.isEmpty(roomId)) {
            return;
        }

        if (roomId.equals(roomData.getRoomId())) {
            ToastUtil.show("已是当前房间！");
            return;
        }
        // The dialog is built on the top activity, which need not be this one.
        CommonDialog.CommonDialogBuilder commonDialogBuilder = new CommonDialog.CommonDialogBuilder(AppContextHolder.getInstance().getTopActivity());
        commonDialogBuilder.setMessage(R.string.tip_enter_room);
        commonDialogBuilder.setPositiveButton("确定", view -> joinRoomInternal(roomId, view));
        commonDialogBuilder.setNegativeButton("取消", null);
        commonDialogBuilder.show();
    }

    private void joinRoomInternal(String roomId, View view) {
        if (presenter != null) {
            ((AbstractLiveRoomPresenter) presenter).enterRoom(roomId, true);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image results are handled first: request 4 uploads the camera photo, and 188 uploads
        // only the first picked item. The camera path comes from inputDialog, so nothing is
        // uploaded without it.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                if (inputDialog != null) {
                    inputDialog.closePanel();
                    String s = inputDialog.getCameraPhotoPath();
                    ((AbstractLiveRoomPresenter) presenter).uploadImage(s);
                }
            } else if (requestCode == 188) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                if (inputDialog != null) {
                    inputDialog.closePanel();
                }
                if (localMedia.size() > 0) {
                    ((AbstractLiveRoomPresenter) presenter).uploadImage(localMedia.get(0).getPath());
                }
            }
        }
        // These two result codes end handling here, so neither the audience manager nor the
        // presenter sees them. Code 77 moves to the owner's room.
        if (resultCode == VerifyPayPasswordActivity.Companion.getVerifyResultCode()) {
            return;
        } else if (resultCode == 77) {
            switchToRoom(getRoomOwnerId(), false);
            return;
        }
        // All other results are forwarded, the audience manager first and then the presenter.
        if (audienceManager != null) {
            audienceManager.onActivityResult(requestCode, resultCode, data);
        }

        ((AbstractLiveRoomPresenter) presenter).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showExchangeSuccess(String diamond) {
        ExchangeSuccessDialog dialog = new ExchangeSuccessDialog(getHostActivity());
        dialog.setButtonText("我知道了");
        dialog.setTitleText("兑换成功");
        dialog.setContent(diamond);
        dialog.build();
        dialog.show();
    }

    /**
     * Returns "" only when roomData is null. roomOwnerId is used only when createId is empty and
     * the room is both offline and in offline mode. Every other path returns createId, which may
     * itself be empty or null.
     */
    protected String getRoomOwnerId() {
        if (roomData == null) {
            return "";
        }
        if (StringUtils.isNotEmpty(roomData.getCreateId())) {
            return roomData.getCreateId();
        } else {
            if (MicHelper.isOfflineRoom(roomData.getRoomId())) {
                if (roomData.isOfflineMode()) {
                    if (StringUtils.isNotEmpty(roomData.getRoomOwnerId())) {
                        return roomData.getRoomOwnerId();
                    } else {
                        return roomData.getCreateId();
                    }
                } else {
                    return roomData.getCreateId();
                }
            } else {
                return roomData.getCreateId();
            }
        }
    }

    public boolean isRoomOwner() {
        String roomOwnerId = getRoomOwnerId();
        // && binds tighter than ||, so a manager counts as owner even when the ids differ or are
        // missing.
        return roomOwnerId != null && roomOwnerId.equals(UserSession.getUserId()) || isManagerJob();
    }


    private void clearInternalState() {

    }

    /**
     * Follows the platform headset broadcast, where state 1 is plugged and 0 is unplugged. A
     * missing extra defaults to 0 and is treated as an unplug; other values are ignored.
     */
    class HeadsetPlugReceiver extends BroadcastReceiver {
        private HeadsetPlugReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.HEADSET_PLUG".equals(action)) {
                int state = intent.getIntExtra("state", 0);
                AppLog.e("---------------onReceive--" + state);
                if (state == 1) {
                    BaseLiveRoomActivity.this.audioController.onHeadsetPlugged();
                    // 插入耳机
                } else if (state == 0) {
                    // 拔出耳机
                    BaseLiveRoomActivity.this.audioController.onHeadsetUnplugged();
                }
            }
        }
    }


    @Override
    public boolean shouldInterceptBack() {
        return true;
    }


    @Override
    public void onStateChanged(boolean micMode, String reason) {
    }

    @Override
    public void onAudioVolume(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int volume) {

    }

    @Override
    public void onRoomResult(RoomResult.Status status) {
    }

    @Override
    public void onRoomNotice(String notice) {
    }

    @Override
    public void onRoomInfo(RoomResult.Info info) {
    }

    protected abstract boolean isIndexValid(int index, int total);

    protected abstract RelativeLayout getRootLayout();

    protected abstract View getContentView();

    protected abstract View getTopView();

    protected abstract void openRoomSheet(String filter, int position, String mic, String micList);

    protected abstract void setInteractive(boolean interactive);

    public abstract MicController getMicController();

    protected abstract void setupListeners();

    protected abstract void refreshViews();

    protected abstract void loadData();

    protected abstract void onRoomReady();

    protected abstract void restoreState(Bundle savedInstanceState);

    protected abstract void setupRoom();

    protected abstract int getLayoutResId();

    protected abstract void setupViews(Bundle savedInstanceState, View decorView, View contentView);

    @Override
    public void onRoomClosed() {

    }

    public abstract List<RoomBottomMoreEntity> getMoreEntities(PublicConfig publicConfig);

    protected abstract int getMenuResId();

    protected abstract List<PointF> getSeatPoints(GiftMessageProto.GiftBroadcastMessage giftMessage);

    @Override
    public void onGiftSelected(String sendName, boolean isSelectAll, GiftListEntity item) {

    }

    @Override
    public void onUsersUpdated(List<String> users, int micCount) {

    }

    @Override
    public void onUsersChanged(List<String> users, int otherCount, boolean mute) {

    }


    @Override
    public void onBackgroundChanged(WebpSequenceDrawable drawable, int intensity) {

    }

    @Override
    public void onBroadcastReceived(int type, BroadcastData data) {

    }

    @Override
    public void onCountUpdated(int onlineCount) {

    }

    @Override
    public void onConnectionChanged(boolean connected) {

    }

    @Override
    public void onNameChanged(String displayName) {

    }

    @Override
    public void onRoomJoined() {

    }

    @Override
    public void onSeatChanged(int seatIndex, int mask) {

    }

    @Override
    public void onMicStateChanged(int seatIndex, boolean armed) {

    }


    @Override
    public void onModeChanged(int mode) {

    }

    @Override
    public void onMuteChanged(boolean muted) {

    }

    @Override
    public void onRoomMessage(int code, String message) {

    }

    @Override
    public void onRoomUpdate(int seatIndex, int mask, int count) {
    }

    @Override
    public void onTokenChanged(String token) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_live_room;
    }
}
