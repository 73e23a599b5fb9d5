package com.belrevel.surelive.mvp.ui.activity.liveroom;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.rastermill.WebpSequenceDrawable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.shenqi.app.client.flash.component.RCTFlashTextureView;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.SmashProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.app.view.EggWebView;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.app.view.liveroom.RoomGuardRechargeDialogFragment;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.app.widget.LiveRoomImageView;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.DebugLog;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.PayResultEvent;
import com.belrevel.surelive.LevelIconUtil;
import com.belrevel.surelive.EventReporter;
import com.belrevel.surelive.DensityUtil3;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.ChatInputDialog;
import com.belrevel.surelive.DividedRatePicker;
import com.belrevel.surelive.ChatEvents;
import com.belrevel.surelive.BottomDialog;
import com.belrevel.surelive.GiftEvents;
import com.belrevel.surelive.RoomBottomMoreView;
import com.belrevel.surelive.LoversRoomDialog;
import com.belrevel.surelive.GiftPanelView;
import com.belrevel.surelive.RoomContract;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.BallAnimationHelper;
import com.belrevel.surelive.LiveStateEvents;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.MicSeatAdapter;
import com.belrevel.surelive.PayDialog;
import com.belrevel.surelive.GrabHatAnimator;
import com.belrevel.surelive.mvp.model.entity.RoomBottomMoreEntity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GrabHatConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import io.agora.rtc.RtcEngine;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base screen for live rooms. Subclasses supply the presenter, the mic seat adapter, the layouts
 * and the bottom menu. This class routes the room callbacks to the seat views, the egg game, the
 * drawers and the pay dialogs.
 */
public abstract class AbstractRoomActivity<P extends AbstractLiveRoomPresenter> extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener,
        RoomGuardDialogFragment.RoomGuardDialogListener,
        ChatInputDialog.ChatInputListener,
        DividedRatePicker.GiftPanelListener,
        ChatEvents.ChatListener,
        BottomDialog.InfoDialogListener,
        GiftEvents.GiftListener,
        RoomBottomMoreView.BottomMoreListener,
        GiftPanelView.GiftPanelListener,
        RoomContract.RoomView,
        LiveStateEvents.LiveStateListener,
        MicSeatAdapter.MicClickListener {

    /**
     * 房间数据
     */
    protected RoomDataEntity roomData;

    protected RtcAudioEngine audioController;

    /**
     * Presenter
     */
    protected P presenter;
    protected LiveRoomImageView roomBackground;
    protected ImageView bottomMsgIcon;
    /**
     * 侧边栏
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    protected GiftPanelView giftPanel;

    protected TextView hotText;
    protected TextView countText;
    protected ImageView avatarView;
    protected HeaderImageView ownerAvatar;
    protected TextView charmLevelText;
    @BindView(R.id.view_game)//砸蛋入口图片
    ImageView ivGameView;
    protected TextView countView;
    protected ImageView bigEmojiImage;
    @BindView(R.id.rl_public)
    RelativeLayout rlPublic;

    @BindView(R.id.rootView)
    FrameLayout rootView;
    /**
     * Passed to the left drawer fragment whenever that drawer opens.
     */
    protected int micCount = 4;
    protected RelativeLayout createLayout;
    protected String nickName;
    protected String roomTitle;
    protected String createId;
    protected int roomType;
    /**
     * 房间是否已上锁
     */
    private Boolean isRoomLocked = false;
    private LoversRoomDialog loversRoomDialog;
    private BottomDialog bottomDialog;
    private ChatInputDialog chatInputDialog;
    private boolean isHeadsetPlugged;
    private RoomGuardRechargeDialogFragment guardRechargeDialog;
    private PayDialog payDialog;
    private LiveRoomLeftFragment leftFragment;
    private LiveRoomRankFragment rankFragment;
    private String extraText;

    /**
     * 显示守护充值弹窗
     */
    @Override
    public void showRechargeDialog() {
        // The dialog and its pay listener are built once and reused on every later call.
        if (guardRechargeDialog == null) {
            guardRechargeDialog = RoomGuardRechargeDialogFragment.newInstance();
            guardRechargeDialog.setPayListener(new RoomGuardRechargeDialogFragment.PayListener() {
                @Override
                public void onPayChosen(int type, Recharge recharge) {
                    // The recharge is charged against the room creator's id, so a choice made
                    // before room data exists is ignored.
                    if (roomData == null) {
                        return;
                    }
                    payRecharge(type, recharge, roomData.getCreateId());
                }
            });

        }
        guardRechargeDialog.show(getSupportFragmentManager(), "room_guard_recharge_dialog_fragment");
    }

    private EggWebView eggWebView;
    private AssetManager assets;
    private WebpSequenceDrawable normalEggDrawable, googleSequenceDrawable;

    @Override
    public void showEggEntry() {
        ivGameView.setVisibility(View.VISIBLE);
        // The last argument picks the slot setEggDrawable stores the result in; 0 is the idle
        // animation.
        presenter.loadAssetWebp(assets, "egg_normal_webp.webp", 0);
    }

    /**
     * The egg web view is added to rootView only on the first call, which needs roomData set.
     * Later calls just switch between it and the entry image.
     */
    private void initEggView() {
        if (eggWebView == null) {
            eggWebView = new EggWebView(this, roomData.getRoomId(), new EggWebView.EggListener() {
                @Override
                public void onStart() { //start
                    // The cached start animation is reused unless it was destroyed. Otherwise it
                    // is reloaded into slot 1.
                    if (googleSequenceDrawable != null && !googleSequenceDrawable.isDestroyed()) {
                        ivGameView.setImageDrawable(googleSequenceDrawable);
                        googleSequenceDrawable.start();
                    } else {
                        presenter.loadAssetWebp(assets, "egg_start_webp.webp", 1);
                    }
                }

                @Override
                public void onStop() {  //stop
                    if (normalEggDrawable != null && !normalEggDrawable.isDestroyed()) {
                        ivGameView.setImageDrawable(normalEggDrawable);
                        normalEggDrawable.start();
                    } else {
                        presenter.loadAssetWebp(assets, "egg_normal_webp.webp", 0);
                    }
                }

                @Override
                public void onClose(int h5Height) {  //关闭
                    // The web view is hidden, not removed, so the next initEggView shows the same
                    // instance.
                    eggWebView.setVisibility(View.GONE);
                    ivGameView.setVisibility(View.VISIBLE);
                }
            });
            rootView.addView(eggWebView);
        }
        eggWebView.setVisibility(View.VISIBLE);
        ivGameView.setVisibility(View.GONE);
    }

    @Override
    public void setEggDrawable(WebpSequenceDrawable webpSequenceDrawable, int from) {
        // Slot 0 caches the idle animation. Every other value caches the start animation.
        if (from == 0) {
            normalEggDrawable = webpSequenceDrawable;
        } else {
            googleSequenceDrawable = webpSequenceDrawable;
        }
        // The new drawable replaces whatever is shown and starts at once, whichever slot it
        // filled.
        ivGameView.setImageDrawable(webpSequenceDrawable);
        webpSequenceDrawable.start();
    }

    @Override
    public void onSmashBroadcast(SmashProto.SmashBroadcast smashBroadcast) {
        // Broadcasts that arrive before the egg view exists are dropped.
        if (eggWebView != null) {
            eggWebView.handleSmashBroadcast(smashBroadcast);
        }
    }

    /**
     * Called on nearly every seat event and never checked for null, so implementations must always
     * return an adapter.
     */
    public abstract MicSeatAdapter getMicOperator();

    public abstract List<RoomBottomMoreEntity> getBottomMoreItems();

    /**
     * 开启或关闭耳返
     */
    private void setInEarMonitor(boolean isOpenInEar) {
        // When the RTC engine is not available the setting is left unchanged.
        RtcEngine rtcEngine = RtcAudioEngine.getInstance().getRtcEngine();
        if (rtcEngine != null) {
            rtcEngine.enableInEarMonitoring(isOpenInEar);
        }
    }

    @Override
    public void finish() {
        // The presenter is torn down as soon as finish is called, after the superclass call. The
        // null check covers a finish before the presenter was assigned.
        super.finish();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public boolean useEventBus() {
        // Opts into the event bus, which the @Subscribe handler onPayResult relies on.
        return true;
    }

    protected abstract int getDrawerLayoutId();

    protected abstract void bindViews(Bundle savedInstanceState, View slide, View decor);

    protected abstract int getSlideLayoutId();

    protected abstract P createPresenter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_abstract_live_room;
    }

    protected abstract void bindMicGrid(GridView gridView);

    /**
     * Fragments are created once and reused on later calls. commitAllowingStateLoss avoids the
     * IllegalStateException that commit() throws after state is saved, at the cost of possibly
     * losing this change. roomData must be non-null.
     */
    private void initDrawerFragments() {
        if (leftFragment == null) {
            leftFragment = LiveRoomLeftFragment.newInstance(roomData.getRoomId(), roomData.getCreateId());
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.left_slide, leftFragment);
        transaction.commitAllowingStateLoss();

        if (rankFragment == null) {
            rankFragment = LiveRoomRankFragment.newInstance(createId, roomData.getRoomId());
        }
        FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
        transaction1.replace(R.id.right_slide, rankFragment);
        transaction1.commitAllowingStateLoss();
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Opening the left drawer pushes fresh data, including whether createId holds a
                // mic seat and the current mic count. Opening the right drawer resets the rank
                // list to its first page and reloads it.
                switch (drawerView.getId()) {
                    case R.id.drawer_left_view:
                        if (leftFragment != null) {
                            leftFragment.updateData(roomData.getRoomId(), roomData.getCreateId(), getMicOperator().findSeat(createId) != null, micCount);
                        }
                        break;
                    case R.id.drawer_right_view:
                        if (rankFragment != null) {
                            rankFragment.setCurrentPage(0);
                            rankFragment.refresh();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    public void onRoomAction(RoomProto.RoomActionListener mainView) {

    }

    protected AbstractLiveRoomPresenter getPresenterOrNull() {
        return null;
    }

    @Override
    public void onSpeakingChanged(int volume, int level, int pos) {
    }

    @Override
    public void onRefresh() {
        closeDrawerAndRefresh();
    }

    @Override
    public void onRoomNotice(final String message) {
    }

    public void closeDrawerAndRefresh() {
        // Closing the drawers comes before opening the gift dialog for the creator. roomData must
        // be non-null.
        drawerLayout.closeDrawers();
        showGiftDialog(roomData.getCreateId(), false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent result) {
        Logger.e("result:" + result.toString());
        // Only result code 1 dismisses the pay dialog, reports success and reloads the banners.
        // The guard dialog receives every code.
        if (result.getResultCode() == 1) {
            isHeadsetPlugged = true;
        }
        if (guardRechargeDialog != null) {
            guardRechargeDialog.setPayType(result.getResultCode());
        }
        if (payDialog != null) {
            if (result.getResultCode() == 1) {
                payDialog.dismiss();
                EventReporter.reportPaySuccess("1");
            }
        }
        if (result.getResultCode() == 1) {
            presenter.loadSmallBanners();
        }
    }

    @Override
    public void setRoomLocked(Boolean roomLocked) {
        isRoomLocked = roomLocked;
    }

    private boolean hasLoaded = false;

    @Override
    public void setBigEmojiVisible(boolean isVisible) {
        // The latest flag is kept. The image is visible only when the flag is true and the user is
        // the owner or holds a mic seat; everyone else always sees it hidden.
        hasLoaded = isVisible;
        if (isRoomOwner()) {
            if (hasLoaded) {
                bigEmojiImage.setVisibility(View.VISIBLE);
            } else {
                bigEmojiImage.setVisibility(View.GONE);
            }
        } else {
            int seatIndex = getMicOperator().findSeatIndex(UserSession.getUserId());
            if (seatIndex != -1) {
                if (hasLoaded) {
                    bigEmojiImage.setVisibility(View.VISIBLE);
                } else {
                    bigEmojiImage.setVisibility(View.GONE);
                }
            } else {
                bigEmojiImage.setVisibility(View.GONE);
            }
        }
    }

    private BallAnimationHelper flashBallAnimator;
    private String anchorId;
    private String contributeValue;

    @Override
    public void onBallFlashAction(List<Integer> balls, int action, int seatIdx) {
        // Seat numbering: -1 is the local user, 0 the owner seat, n >= 1 the mic seat at adapter
        // index n - 1. Actions: 1 summon, 2 show, 3 give. Any other action plays nothing and sends
        // no message.
        DebugLog.e("-------------------" + balls + "=================action->" + action + "--------->" + seatIdx);
        boolean isSelf = false;
        String nickName;
        int sex;
        // When no balls are supplied, the stored ones are used: the room data's for the owner,
        // otherwise those of the seat held by createId. If still null, the display is only cleared
        // and no chat text is sent.
        if (balls == null) {
            if (isRoomOwner()) {
                balls = roomData.getDragonBalls();
            } else {
                MicInfoEntity seat = getMicOperator().findSeat(createId);
                if (seat != null) {
                    balls = seat.getDragonBalls();
                }
            }
        }
        // A seatIdx of -1 means the local user. It is converted to this method's numbering, where
        // 0 is the owner seat and mic seats start at 1, so an adapter index of 2 becomes 3.
        if (seatIdx == -1) {  //自己
            isSelf = true;
            sex = AppSettings.getSex();
            nickName = AppSettings.getNickName();
            if (isRoomOwner()) { //房主
                seatIdx = 0;
            } else {
                seatIdx = getMicOperator().findSeatIndex(createId) + 1;
            }
        } else {
            if (seatIdx == 0) { //房主位
                // On the owner's own client, owner-seat events return without effect. The owner's
                // own actions arrive with seatIdx -1 instead.
                if (isRoomOwner()) return;
                nickName = StringUtils.formatNickName(roomData.getNickName());
                sex = roomData.getSex();
            } else { //麦上人员
                MicInfoEntity seat = getMicOperator().getSeat(seatIdx - 1);
                if (seat != null) {  //空麦不处理
                    // Events for the seat occupied by createId are ignored here, so that user is
                    // never handled twice.
                    if (StringUtils.isNotEmpty(seat.getBase().getUserId()) && createId.equals(seat.getBase().getUserId())) {
                        return;
                    }
                    nickName = StringUtils.formatNickName(seat.getBase().getNickName());
                    sex = seat.getBase().getSex();
                } else return;
            }
        }

        if (balls == null) {
            showBallFlashSingle(seatIdx);
        } else {
            if (sex == 1) {
                // Sex 1 gets one colour and any other value the other. The name becomes HTML, so
                // the chat string must be rendered as HTML.
                nickName = "<font color=" + "#B7B2FF" + ">" + nickName + "</font>";
            } else {
                nickName = "<font color=" + "#FF8AA7" + ">" + nickName + "</font>";
            }
            String strMessage = null;
            if (action == 3) {//赠送
                // The local user is shown by a fixed word instead of the coloured name.
                strMessage = getString(R.string.txt_to_ball_give, isSelf ? "我" : nickName);
                showBallFlashSingle(seatIdx);
            } else if (action == 2) {//展示
                showBallFlashList(seatIdx, balls);
                StringBuilder sb = new StringBuilder();
                sb.append("<br/> ");
                // A show action (2) needs at least three balls. Only the first three are rendered,
                // and a shorter list throws IndexOutOfBoundsException here.
                sb.append("<img src='").append(LevelIconUtil.getBallIconUrl(balls.get(0)));
                sb.append("'>");
                sb.append("  <img src='").append(LevelIconUtil.getBallIconUrl(balls.get(1)));
                sb.append("'>");
                sb.append("  <img src='").append(LevelIconUtil.getBallIconUrl(balls.get(2)));
                sb.append("'>").append("  ");

                strMessage = getString(R.string.txt_to_ball_show, isSelf ? "我" : nickName, sb.toString());
            } else if (action == 1) {//召唤
                if (isSelf) {
                    playBallAnimation(seatIdx, balls, true);
                } else {
                    playBallAnimation(seatIdx, balls, false);
                }
                strMessage = getString(R.string.txt_to_ball_call, isSelf ? "我" : nickName);
            }
            if (StringUtils.isNotEmpty(strMessage)) {
                sendTextMessage(strMessage);
            }
        }
    }


    private void playBallAnimation(int seatIdx, List<Integer> balls, boolean isSelf) {  //显示龙珠动画
        showBallAnimation(seatIdx, balls, true, isSelf);
    }


    /**
     * Seat 0 draws in the owner layout's flash view through one shared, lazily created helper.
     * Other seats are delegated to the mic adapter.
     */
    private void showBallAnimation(int seatIdx, List<Integer> balls, boolean isMerge, boolean isSelf) {
        DebugLog.e("-------------------" + balls + "=================position->" + seatIdx);
        if (seatIdx == 0) { //房主
            if (flashBallAnimator == null) {
                flashBallAnimator = new BallAnimationHelper(getContext());
            }
            RCTFlashTextureView rctFlashTextureView = createLayout.findViewById(R.id.rct_flash_texture);
            flashBallAnimator.showBall(createLayout, rctFlashTextureView, balls, isMerge, isSelf);
        } else {   //麦上人员
            getMicOperator().playHatAnimation(seatIdx, balls, isSelf);
        }
    }

    /**
     * 显示静止的龙珠
     *
     * @param seatIdx 位置，0为房主
     * @param balls   龙珠
     */
    private void showBallFlashList(int seatIdx, List<Integer> balls) {

        if (seatIdx == 0) {//房主
            if (flashBallAnimator == null) {
                flashBallAnimator = new BallAnimationHelper(getContext());
            }
            RCTFlashTextureView rctFlashTextureView = createLayout.findViewById(R.id.rct_flash_texture);
            flashBallAnimator.resetBall(createLayout, rctFlashTextureView, balls);
        } else {  //麦上人员
            getMicOperator().playAnimation(seatIdx, balls);
        }
    }

    /**
     * 移除龙珠
     *
     * @param seatIdx 位置，0为房主
     */
    private void showBallFlashSingle(int seatIdx) {
        if (seatIdx == 0) {//房主
            if (flashBallAnimator == null) {
                flashBallAnimator = new BallAnimationHelper(getContext());
            }
            RCTFlashTextureView rctFlashTextureView = createLayout.findViewById(R.id.rct_flash_texture);
            flashBallAnimator.removeBall(createLayout, rctFlashTextureView);
        } else {  //麦上人员
            getMicOperator().stopAnimation(seatIdx);
        }
    }


    @Override
    public void removeMicQueueUser(UserBaseVo baseVo) {
        getMicOperator().clearHatBuff(baseVo.getUserId());
    }

    /**
     * 抢帽子结果处理
     *
     * @param type 0:抢到帽子 1:升级
     */
    @Override
    public void onGrabHatResult(UserBaseVo result, UserBaseVo cpResult, GrabHatConfig hat,
                                GrabHatConfig cpHat, int type, String anchorCPH) {
        // Empty defaults keep the equals() checks below from failing when a result object is null.
        String userId = "";
        String nickName = "";
        String cpUserId = "";
        String cpNickName = "";
        if (result != null) {
            userId = result.getUserId();
            nickName = result.getNickName();
        }
        if (cpResult != null) {
            cpUserId = cpResult.getUserId();
            cpNickName = cpResult.getNickName();
        }
        //更新房间配置信息
        if (userId.equals(createId)) {
            // If both users match createId, the cp check runs second, so cpHat's id is the one
            // kept. hat and cpHat must be non-null whenever their user matches.
            roomData.setHatId(hat.getHatId());
        }
        if (cpUserId.equals(createId)) {
            roomData.setHatId(cpHat.getHatId());
        }
        if (cpUserId.equals(roomData.getCreateId())) {
            updateGrabHatIcon(false, cpHat.getHatId());
        }
        // Type 2 still updates the buff, with the flag false. It produces no message, animation or
        // chat entry.
        getMicOperator().updateHatBuff(userId, cpUserId, hat, cpHat, type != 2);
        String message = null;
        // Type 0 means the hat was grabbed and type 1 that it was upgraded. Any other type leaves
        // message null.
        if (type == 0) {
            message = "恭喜 " + StringUtils.formatNickName(nickName) + " 和 " + StringUtils.formatNickName(cpNickName) + " 抢到了" + hat.getLevelId() + "级" + hat.getName() + "," + anchorCPH;
        } else if (type == 1) {
            message = "恭喜 " + StringUtils.formatNickName(nickName) + " 和 " + StringUtils.formatNickName(cpNickName) + " 升级为" + hat.getLevelId() + "级" + hat.getName() + "," + anchorCPH;
        }
        if (StringUtils.isNotEmpty(message)) {
            GrabHatAnimator grabHatAnimator = new GrabHatAnimator(getContext(), rlPublic);
            grabHatAnimator.setHatInfo(result, cpResult, hat, type, true);
            grabHatAnimator.show();
            // Two chat entries are added in this order: the structured hat entry, then the plain
            // text built above.
            SendMessageEntity msg = new SendMessageEntity(13);
            msg.setUserBaseVo1(result);
            msg.setUserBaseVo2(cpResult);
            msg.setGrabHat(hat);
            msg.setCpGrabHat(cpHat);
            msg.setHatBuff(true);
            addChatMessage(msg);
            addChatMessage(presenter.createMessageEntity(3, message));
        }
    }

    /**
     * 更新房主位的帽子图标
     *
     * @param isRemove 是否移除
     * @param hatId    帽子id
     */
    private void updateGrabHatIcon(boolean isRemove, String hatId) {
        // Removal happens both for an explicit remove and for a null or empty hatId. Either way
        // the stored anchor hat id is cleared too.
        if (StringUtils.isEmpty(hatId) || isRemove) { //移除图标
            roomData.setAnchorHatId(null);
            ImageView grabHat = createLayout.findViewById(R.id.iv_grab);
            if (grabHat != null) {
                createLayout.removeView(grabHat);
            }
            return;
        }
        // A 45dp square pinned to the right edge with a 3dp margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil3.dp2px(45.0F), DensityUtil3.dp2px(45.0F));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = DensityUtil3.dp2px(3.0F);
        ImageView grabHat = createLayout.findViewById(R.id.iv_grab);
        if (StringUtils.isNotEmpty(hatId)) { //更新图标
            roomData.setAnchorHatId(hatId);
            String url = ImageUrls.hatUrl(hatId, 3);
            // The icon is created once with a fixed id, so later calls find it through
            // findViewById and only reload the image.
            if (grabHat == null) {
                grabHat = new ImageView(getContext());
                grabHat.setId(R.id.iv_grab);
                grabHat.setLayoutParams(params);
                createLayout.addView(grabHat);
            }
            GlideManager.loaderWebp(getContext(), url, grabHat);
        } else {
            if (grabHat != null) {
                createLayout.removeView(grabHat);
            }
        }
    }

    @Override
    public void onHatCleared(UserBaseVo toIdentity, UserBaseVo fromIdentity) {
        //房主的帽子被清除，移除图标
        if (fromIdentity != null && roomData.getCreateId().equals(fromIdentity.getUserId())) {
            updateGrabHatIcon(true, null);
        }
        if (toIdentity != null && createId.equals(toIdentity.getUserId())) {
            roomData.setHatId(null);
        }
        if (fromIdentity != null && createId.equals(fromIdentity.getUserId())) {
            roomData.setHatId(null);
        }
        // Null identities are passed on as empty strings.
        getMicOperator().clearHat(toIdentity == null ? "" : toIdentity.getUserId(), fromIdentity == null ? "" : fromIdentity.getUserId());
    }

    /**
     * 公共配置变化
     *
     * @param publicConfig 配置
     */
    @Override
    public void onRoomConfigChanged(PublicConfig publicConfig) {
        // Only config id 44 is acted on. The owner check wins over the CP-room check, so an owner
        // never gets showRoomOptions.
        if (publicConfig.getId() == 44) {
            if (isRoomOwner()) {
                showMenuFromConfig(publicConfig);
            } else if (isCpRoom()) {
                showRoomOptions(publicConfig);
            }
        }
    }

    private class HeadsetPlugReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case android.media.AudioManager.ACTION_HEADSET_PLUG:
                    // A missing "state" extra defaults to 0, so audio goes to the speaker. Values
                    // other than 0 and 1 leave routing unchanged.
                    int state = intent.getIntExtra("state", 0);
                    Logger.e("---------------onReceive--" + state);
                    // 1 means a headset is plugged in, so speakerphone is turned off. 0 means
                    // unplugged, so speakerphone is turned back on.
                    if (state == 1) {  //耳机
                        audioController.disableSpeakerphone();
                    } else if (state == 0) {  //扬声器
                        audioController.enableSpeakerphone();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
