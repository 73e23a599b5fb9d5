package com.belrevel.surelive.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.tencent.tauth.Tencent;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.ActionGuard;
import com.belrevel.surelive.ActionMenuDialog;
import com.belrevel.surelive.ActivityStack;
import com.belrevel.surelive.AlertDialogBuilder;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.CommentItemState;
import com.belrevel.surelive.CommentProto;
import com.belrevel.surelive.ConfigKeys;
import com.belrevel.surelive.ContentControlManager;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.DynamicPublishedEvent;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.InputDialog;
import com.belrevel.surelive.LevelIconUtil;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.MomentUploadState;
import com.belrevel.surelive.PayResultEvent;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.TencentListener;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserInfoContract;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.PullBlackModel;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.MessageEvent;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RichLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;
import com.belrevel.surelive.mvp.presenter.UserInfoPresenter;
import com.belrevel.surelive.mvp.ui.activity.chat.ChatActivity;
import com.belrevel.surelive.mvp.ui.activity.liveroom.LiveRoomRankingActivity;
import com.belrevel.surelive.mvp.ui.fragment.MessageFriendFragment;
import com.belrevel.surelive.mvp.ui.fragment.UserInfoFragment;
import com.belrevel.surelive.mvp.ui.view.UserGuardView;
import com.belrevel.surelive.mvp.ui.view.UserHonorView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile screen for the user in the "user_id" extra. isSelf picks the control set: 1 shows edit
 * and publish buttons, 0 shows follow, say-hello and the more menu.
 */
public class UserInfoActivity extends BaseActivity implements UserInfoContract.UserInfoView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dynamic)
    ImageView ivDynamic;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_is_new_user)
    ImageView ivIsNewUser;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_age)
    ImageView ivAge;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.iv_id_icon)
    ImageView ivIdIcon;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.iv_rich_level)
    ImageView ivRichLevel;
    @BindView(R.id.iv_charm_level)
    ImageView ivCharmLevel;
    @BindView(R.id.iv_is_living)
    ImageView ivIsLiving;
    @BindView(R.id.ll_is_living)
    LinearLayout llIsLiving;
    @BindView(R.id.iv_user_level)
    ImageView ivUserLevel;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.iv_is_lock)
    ImageView ivIsLock;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.ll_say_hello)
    LinearLayout llSayHello;
    @BindView(R.id.ll_bottom_follow)
    LinearLayout llBottomFollow;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_guard_num)
    TextView tvGuardNum;
    @BindView(R.id.user_guard_view)
    UserGuardView userGuardView;
    @BindView(R.id.view_line)
    View lineView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.user_honor_view)
    UserHonorView userHonorView;
    @BindView(R.id.tv_honor)
    TextView tvHonor;
    @BindView(R.id.view_stub)
    ViewStub viewStub;

    private String userId;
    private String roomId;
    private String nickName;
    private int fansCount;
    private int friendStatus;
    private String headUrl;

    private int scrollThreshold;
    private final int defaultTab = 1;
    private final int defaultMode = 0;

    /**
     * 0 别人看自己
     * 1 自己看自己
     */
    private int isSelf = 0;
    private boolean isBanned = false;
    private AlertDialogBuilder.Builder bindPhoneDialog;
    private int startFrom;
    private boolean isGood;

    /**
     * An empty id starts nothing. The two extras written here are read back in initViews under the
     * same keys.
     */
    public static void start(Context pContext, String userId, int startFrom) {
        start2(pContext, userId, startFrom);
    }

    public static void start2(Context pContext, String userId, int startFrom) {
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        Intent intent = new Intent(pContext, UserInfoActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("start_from", startFrom);
        pContext.startActivity(intent);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ivRight.setImageResource(isSelf == 0 ? R.mipmap.icon_more_white : R.mipmap.edit_info_icon);
        userId = getIntent().getStringExtra("user_id");
        startFrom = getIntent().getIntExtra("start_from", 0);
        if (getIntent().getBooleanExtra("task", false)) {
            EventBus.post(new DynamicPublishedEvent(getIntent().getStringExtra("task_id"), getIntent().getStringExtra("task_info")));
        }
        UserInfoFragment mainUserFragment = UserInfoFragment.newInstance(userId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, mainUserFragment).commit();

        // equals is called on the session id, so a missing "user_id" extra gives isSelf 0 instead
        // of throwing, as long as a session id exists. The icon and dynamic button are set again
        // now that isSelf is known.
        isSelf = UserSession.getUserId().equals(userId) ? 1 : 0;
        ivRight.setImageResource(isSelf == 1 ? R.mipmap.edit_info_icon : R.mipmap.icon_more_white);
        ivDynamic.setVisibility(isSelf == 1 ? View.VISIBLE : View.GONE);
        // With startFrom 4 the stub supplies the like and unlike controls. Their ids only exist
        // after inflate(), so inflate must come before these findViewById calls. In this branch
        // the bottom follow bar keeps its layout visibility.
        if (startFrom == 4) {
            viewStub.inflate();
            findViewById(R.id.clickUnLike).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            findViewById(R.id.clickLike).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivity.startWithSource(getActivity(),userId,3);

                    Map<String, String> param = new HashMap<>();
                    param.put("key1", "5");
                    Analytics.onEvent("0006", "0006-0001", param);
                }
            });
            // The thumb state lives only in isGood and the icon. Each tap flips both, and nothing
            // here sends it anywhere.
            final ImageView goodIcon = (ImageView) findViewById(R.id.iv_good);
            isGood = getIntent().getBooleanExtra("isGood", false);
            if (isGood) {
                goodIcon.setImageResource(R.mipmap.icon_good);
            } else {
                goodIcon.setImageResource(R.mipmap.icon_ungood);
            }
            goodIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isGood){
                        goodIcon.setImageResource(R.mipmap.icon_ungood);
                    }else{
                        goodIcon.setImageResource(R.mipmap.icon_good);
                    }
                    isGood = !isGood;
                }
            });

        } else {
            llBottomFollow.setVisibility(isSelf == 1 ? View.GONE : View.VISIBLE);
        }
        tvTitle.setVisibility(View.INVISIBLE);
        // 375dp in pixels, e.g. 1125 px at density 3.0. Past that scroll offset the title bar
        // turns opaque white with dark icons and a divider. At or below it the bar is fully
        // transparent, because alpha 0 hides the RGB part, and the icons are white.
        scrollThreshold = DensityUtils.dip2px(this, 375.0F);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > scrollThreshold) {
                    rlTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvTitle.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.icon_back_black);
                    // Icons are picked by isSelf on every scroll callback, so the right icon
                    // always matches the current owner state.
                    ivRight.setImageResource(isSelf == 1 ? R.mipmap.edit_info_icon_black : R.mipmap.icon_chat_more);
                    lineView.setVisibility(View.VISIBLE);
                } else {
                    rlTitle.setBackgroundColor(Color.argb(0, 255, 41, 76));
                    tvTitle.setVisibility(View.INVISIBLE);
                    ivBack.setImageResource(R.mipmap.icon_back_white);
                    ivRight.setImageResource(isSelf == 1 ? R.mipmap.edit_info_icon : R.mipmap.icon_more_white);
                    lineView.setVisibility(View.GONE);
                }
            }
        });

        // The profile-view event is logged only when looking at someone else.
        if (isSelf == 0) {
            Map<String, String> param = new HashMap<>();
            param.put("key1", String.valueOf(startFrom));
            Analytics.onEvent("0007", "0007-0002", param);
        }

        // Created up front so onResume can dismiss it. showBindPhoneDialog still rebuilds it if it
        // is null.
        bindPhoneDialog = new AlertDialogBuilder.Builder(UserInfoActivity.this, false);

    }

    @OnClick(2131297020)
    void clickLevel() {
        if (isSelf==0){
            return;
        }
        startActivity(new Intent(this, LevelDescriptionActivity.class)
                .putExtra("user_head_url", headUrl)
                .putExtra("user_id", userId));
    }

    @Override
    public void showUserInfo(UserProto.UserInfoResponse response) {
        if (response == null){
            return;
        }
        UserProto.UserInfo info = response.getInfo();
        if (info == null){
            return;
        }

        this.userId = info.getUserId();
        this.roomId = info.getRoomId();

        nickName = StringUtils.formatText(info.getNickName());
        tvTitle.setText(nickName);
        tvName.setText(nickName);
        // The plain id is shown first. loadCuteNumber then either swaps in the red special id
        // through onCuteNumberLoaded, or a NO_CUTE_NUMBER event puts the plain style back.
        tvId.setText(info.getUserId());
        ((UserInfoPresenter) mPresenter).loadCuteNumber(userId);

        fansCount = info.getFriends();
        tvFansNum.setText(String.valueOf(fansCount));
        tvFollowNum.setText(String.valueOf(info.getMyLoves()));
        tvGuardNum.setText(String.valueOf(info.getGuardians()));

        tvAge.setText(String.valueOf(info.getAge()));
        tvCity.setText(StringUtils.isEmpty(info.getPosition()) ? "未知城市" : info.getPosition());
        tvConstellation.setText(StringUtils.isEmpty(info.getConstellation()) ? "未知星座" : info.getConstellation());

        ivRichLevel.setImageResource(LevelIconUtil.getRichLevelIcon(info.getContributeLv()));
        ivCharmLevel.setImageResource(LevelIconUtil.getCharmLevelIcon(info.getCharmLv()));
        ivUserLevel.setImageResource(LevelIconUtil.getUserLevelIcon(info.getLevel()));

        // An empty slogan gets a different placeholder for the owner than for visitors. A
        // non-empty slogan is shown as is.
        if (!UserSession.getUserId().equals(info.getUserId()) && StringUtils.isEmpty(info.getSlogan())) {
            tvSignature.setText("这个人很神秘，没有留下丝毫线索");
        } else if (UserSession.getUserId().equals(info.getUserId()) && StringUtils.isEmpty(info.getSlogan())) {
            tvSignature.setText("填写个性签名更容易获得别人的关注哦");
        } else {
            tvSignature.setText(info.getSlogan());
        }

        // Status 1 or 2 counts as already following: the follow button is hidden and the more menu
        // offers unfollow. A fan count of 0 is raised to 1 so it never reads 0 while this viewer
        // follows.
        friendStatus = info.getFriendStatus();
        /*gone关注*/
        if (friendStatus == 1 || friendStatus == 2) {
            llFollow.setVisibility(View.GONE);
            if (fansCount == 0){
                fansCount = 1;
                tvFansNum.setText(String.valueOf(1));
            }
        } else {
            llFollow.setVisibility(View.VISIBLE);
        }
        /*非直播房间  隐藏 进房间*/
        if (info.getRoomStatus() == 0) {
            llIsLiving.setVisibility(View.GONE);
            // The background must be an AnimationDrawable or this cast throws. Status 0 stops the
            // live animation. Any other status starts it and makes the row enter the room, and
            // status 2 also shows the lock icon.
            AnimationDrawable animationDrawableIsLiving = (AnimationDrawable) ivIsLiving.getBackground();
            if (animationDrawableIsLiving.isRunning()) {
                animationDrawableIsLiving.stop();
            }
        } else {
            llIsLiving.setVisibility(View.VISIBLE);
            ((AnimationDrawable) ivIsLiving.getBackground()).start();
            llIsLiving.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoActivity.this.enterLiveRoom();
                }
            });
            if (info.getRoomStatus() == 2) {
                ivIsLock.setVisibility(View.VISIBLE);
            } else {
                ivIsLock.setVisibility(View.GONE);
            }
        }
        info.getSex();
        // Only sex 2 gets the female style. Every other value, including unset, gets the male
        // style.
        if (info.getSex() == 2) {
            ivAge.setBackgroundResource(R.drawable.shape_bg_circle_ff76ba);
            ivAge.setImageResource(R.mipmap.ic_female4);
        } else {
            ivAge.setBackgroundResource(R.drawable.shape_bg_circle_fac7fe);
            ivAge.setImageResource(R.mipmap.ic_male4);
        }
        // banner
        List<String> bannerList = new ArrayList<>();
        // Banner names come comma separated, e.g. "x,y" becomes two URLs built with this user's
        // id. With no banners the single entry is the logo URL.
        String banners = info.getBanners();
        if (!StringUtils.isEmpty(banners)) {
            String[] array = banners.split(",");
            for (int i = 0; i < array.length; i++) {
                bannerList.add(ImageUrls.userBannerUrl(info.getUserId(), array[i]));
            }
        } else {
            bannerList.add(ImageUrls.resolveLogoUrlOrEmpty(info));
            RequestOptions.fitCenterTransform().error(R.mipmap.default_user_info_banner).placeholder(R.mipmap.default_user_info_banner);
        }
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(bannerList);
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        banner.isAutoPlay(false);
        banner.start();

        // headUrl is only passed on to LevelDescriptionActivity.
        this.headUrl = ImageUrls.resolveLogoUrl(info);
        userHonorView.setMedals(response.getInfo().getUseMedalsList());

    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        switch (event.getKey()) {
            case "UPDATE_CUTE_NUMBER":
                if (getActivity() == ActivityStack.getInstance().currentActivity()) {
                    ((UserInfoPresenter) mPresenter).loadCuteNumber(userId);
                }
                break;
            case "NO_CUTE_NUMBER":
                if (UserInfoActivity.class == event.getTarget()) {
                    showPlainId(event);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Undoes onCuteNumberLoaded: the id text goes back to dark, and the special-id icon is hidden.
     */
    private void showPlainId(EventMessage<String> event) {
        tvId.setText(String.valueOf(event.getData()));
        tvId.setTextColor(getResources().getColor(R.color.color_black_333333));
        ivIdIcon.setVisibility(View.GONE);
    }

    @Override
    public void onCuteNumberLoaded(CuteNumberEntity entity) {
        tvId.setText(entity.getId());
        tvId.setTextColor(getResources().getColor(R.color.red));
        ivIdIcon.setVisibility(View.VISIBLE);
        GlideManager.loader(UserInfoActivity.this, ivIdIcon, entity.getUrl());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userId == null){
            userId = UserSession.getUserId();
        }
        if (App.needRefreshUserInfo) {
            ((UserInfoPresenter) mPresenter).loadUserInfo(userId);
            App.needRefreshUserInfo = false;
        }

        // In visitor mode a phone number that is now present means binding finished, so a leftover
        // bind-phone dialog is closed.
        if (AppSettings.isVisitorMode() && !TextUtils.isEmpty(UserSession.getPhone())) {
            if (bindPhoneDialog != null && !ActionGuard.isActivityFinished(this)) {
                bindPhoneDialog.dismiss();
            }
        }

    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.iv_dynamic, R.id.ll_follow, R.id.ll_say_hello})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Map<String, String> param1 = new HashMap<>();
                // startFrom 6 is reported as "5" in key1. Every other source is reported as its
                // own number, and the same rule repeats in the say-hello and follow events.
                if (startFrom == 6){
                    param1.put("key1","5");
                }else{
                    param1.put("key1", String.valueOf(startFrom));
                }
                param1.put("key3", "3");
                Analytics.onEvent("0007", "0007-0002", param1);
                finish();
                break;
            case R.id.iv_dynamic:
                // Publishing is blocked while another moment is uploading. Then, when config "10"
                // is on, unverified users are stopped, and config "5" stops everyone with the same
                // tip.
                if (MomentUploadState.isUploading) {
                    ToastUtil.show("当前有动态正在上传...");
                    return;
                }
                if (isSelf == 1) {
                    String text = AppUtils.getRestrictionTip();
                    if (ContentControlManager.getInstance().isConfigEnabled("10") && !UserSession.isVerified()) {
                        ToastUtil.show(text);
                        return;
                    }
                    if (ContentControlManager.getInstance().isConfigEnabled("5")) {
                        ToastUtil.show(text);
                        return;
                    }
                    startActivity(new Intent(this, PublishDynamicActivity.class));
                }
                break;
            case R.id.iv_right:
                // The owner goes to editing, gated like publishing but by config "1" instead of
                // "5". Visitors get the more menu once the blacklist state has loaded.
                if (isSelf == 1) {
                    String text = AppUtils.getRestrictionTip();
                    if (ContentControlManager.getInstance().isConfigEnabled("10") && !UserSession.isVerified()) {
                        ToastUtil.show(text);
                        return;
                    }
                    if (ContentControlManager.getInstance().isConfigEnabled("1")) {
                        ToastUtil.show(text);
                        return;
                    }
                    startActivity(new Intent(this, UserInfoEditActivity.class));
                } else {
                    requestUserAction();
                }
                break;
            case R.id.ll_follow:
                ((UserInfoPresenter) mPresenter).follow(userId, true);
                break;
            case R.id.ll_say_hello:
                /*聊天接口*/
                ChatActivity.startWithSource(getActivity(),userId,3);
                // One map serves two events. key1 is overwritten between them and key3 is added
                // only for the second.
                Map<String, String> param = new HashMap<>();
                param.put("key1", "1");
                Analytics.onEvent("0007", "0007-0003", param);
                if (startFrom == 6){
                    param.put("key1","5");
                }else{
                    param.put("key1", String.valueOf(startFrom));
                }
                param.put("key3", "2");
                Analytics.onEvent("0007", "0007-0002", param);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(MessageEvent event) {
        if (llFollow != null) {
            llFollow.setVisibility(View.GONE);
        }
        fansCount++;
        tvFansNum.setText(String.valueOf(fansCount));
        friendStatus = 2;
    }

    /**
     * The menu is not built here. It opens in showMoreMenu once the presenter returns the
     * blacklist state.
     */
    private void requestUserAction() {
        ((UserInfoPresenter) mPresenter).loadBlackState(userId);
    }

    @Override
    public void showMoreMenu(int blockState) {

        final List<String> items = new ArrayList<>();
        if (isBanned) {
            items.add("快速封禁");
        } else {
            items.add("举报");
        }
        if (blockState != 0) {
            boolean isFrozen = 6 == blockState || 8 == blockState;
            if (isFrozen) {
                items.add("移出黑名单");
            } else {
                items.add("拉黑");
            }
        }
        if (friendStatus == 2 || friendStatus == 1) {
            items.add(0,"取消关注");
        }

        ActionMenuDialog dialog = new ActionMenuDialog(getActivity());
        dialog.setItems(items.toArray(new String[0]));
        dialog.setOnItemClickListener(new ActionMenuDialog.ActionSheetListener() {

            @Override
            public void onItemClick(View view, int position) {

                switch (items.get(position)) {
                    case "移出黑名单":
                        PullBlackModel.showConfirmDialog(getActivity(), false, new AlertDialogBuilder.DialogConfirmListener() {

                            @Override
                            public void onConfirm(View view) {
                                ((UserInfoPresenter) mPresenter).setBlacklisted(userId, false);
                            }
                        });
                        break;
                    case "拉黑":
                        PullBlackModel.showConfirmDialog(getActivity(), true, new AlertDialogBuilder.DialogConfirmListener() {

                            @Override
                            public void onConfirm(View view) {
                                ((UserInfoPresenter) mPresenter).setBlacklisted(userId, true);
                            }
                        });
                        break;
                    case "快速封禁":
                        showBlockMenu();
                        break;
                    case "举报":
                        showReportMenu();
                        break;
                    case "取消关注":
                        if(friendStatus == 2 || friendStatus==1){
                            ((UserInfoPresenter) mPresenter).follow(userId,false);
                        }else if(friendStatus == 3 || friendStatus == 4){
                            ((UserInfoPresenter) mPresenter).follow(userId,true);
                        }
                        break;
                }
            }
        });

        dialog.show();

    }

    @Override
    public void onNeedBindPhone() {
        showBindPhoneDialog();
    }

    /**
     * Does nothing once the activity is finishing. The dialog cannot be cancelled, so the user
     * must press a button. onResume closes it after a phone is bound.
     */
    private void showBindPhoneDialog(){
        if (ActionGuard.isActivityFinished(this)){
            return;
        }
        if (bindPhoneDialog == null){
            bindPhoneDialog = new AlertDialogBuilder.Builder(UserInfoActivity.this, false);
        }
        bindPhoneDialog.setCancelable(false);
        bindPhoneDialog.setMessage(R.string.txt_visitor_model_bind_phone_message);
        bindPhoneDialog.setNegativeButton(getResources().getString(R.string.txt_visitor_model_bind_phone_negative),null);
        bindPhoneDialog.setPositiveButton(getResources().getString(R.string.txt_visitor_model_bind_phone_positive), new AlertDialogBuilder.DialogConfirmListener() {
            @Override
            public void onConfirm(View view) {
                BindPhoneActivity.start(UserInfoActivity.this);
            }
        });
        bindPhoneDialog.show();
    }

    @Override
    public void setBanned(boolean isBanned) {
        this.isBanned = isBanned;
    }

    private void showReportMenu() {
        ActionMenuDialog dialog = new ActionMenuDialog(this);
        dialog.setItems(ConfigKeys.REPORT_REASONS);
        dialog.setOnItemClickListener(new ActionMenuDialog.ActionSheetListener() {
            @Override
            public void onItemClick(View view, int which) {
                // map the menu position to the report reason code
                int reason;
                // The menu position maps to a reason code: 0→2, 1→1, 2→3, anything else→0. The
                // order must match ConfigKeys.REPORT_REASONS.
                switch (which) {
                    case 0:
                        reason = 2;
                        break;
                    case 1:
                        reason = 1;
                        break;
                    case 2:
                        reason = 3;
                        break;
                    default:
                        reason = 0;
                        break;
                }
                ((UserInfoPresenter) mPresenter).report(userId, 1, reason);
            }
        });

        dialog.show();
    }

    private void showBlockMenu() {
        ActionMenuDialog dialog = new ActionMenuDialog(this);
        // The item order matches the case indexes: 1 is the permanent ban (true) and 2 is the
        // 24-hour ban (false).
        dialog.setItems(new String[]{"删除头像", "永久封禁", "24小时封禁"});
        dialog.setOnItemClickListener(new ActionMenuDialog.ActionSheetListener() {
            @Override
            public void onItemClick(View view, int which) {
                switch (which) {
                    case 0:
                        ((UserInfoPresenter) mPresenter).deleteAvatar(userId);
                        break;
                    case 1:
                        ((UserInfoPresenter) mPresenter).banUser(userId, true);
                        break;
                    case 2:
                        ((UserInfoPresenter) mPresenter).banUser(userId, false);
                        break;
                }
            }
        });

        dialog.show();
    }

    @Override
    public void onFollowToggled() {
        if (friendStatus == 2 || friendStatus == 1) {
            ToastUtil.show("已取消关注");
            llFollow.setVisibility(View.VISIBLE);
            friendStatus = 3;
            if (startFrom == 6) {
                App.needRefreshUserInfo = true;
            }
            fansCount --;
            tvFansNum.setText(String.valueOf(fansCount));
            AppSettings.setLoveCount(AppSettings.getLoveCount()-1);
        } else if (friendStatus == 3 || friendStatus == 4) {
            ToastUtil.show("关注成功");
            llFollow.setVisibility(View.GONE);
            friendStatus = 2;
            fansCount ++;
            tvFansNum.setText(String.valueOf(fansCount));
            AppSettings.setLoveCount(AppSettings.getLoveCount()+1);

            Map<String, String> param = new HashMap<>();
            if (startFrom == 6){
                param.put("key1","5");
            }else{
                param.put("key1", String.valueOf(startFrom));
            }
            param.put("key3", "1");
            Analytics.onEvent("0007", "0007-0002", param);
        }
        EventBus.post(new EventMessage("NOTIFY_ADD_LOVER", MessageFriendFragment.class,""));
    }

    @Override
    public void onCommentMixtureLoaded(CommentProto.CommentMixtureItem item) {

    }

    /**
     * Posted sticky, so a subscriber that registers later still receives the last state.
     */
    @Override
    public void onCommentItemAdded(String momentId, int position) {
        CommentItemState messageEvent = new CommentItemState();
        messageEvent.setMomentId(momentId);
        messageEvent.setRefresh(true);
        messageEvent.setPosition(position);
        messageEvent.setSuccess(true);
        EventBus.postSticky(messageEvent);
    }

    @Override
    public void onCommentItemUpdated(String momentId, int position) {
        CommentItemState messageEvent = new CommentItemState();
        messageEvent.setMomentId(momentId);
        messageEvent.setRefresh(true);
        messageEvent.setPosition(position);
        messageEvent.setSuccess(true);
        EventBus.postSticky(messageEvent);
    }

    @Override
    public void onReportSuccess(Object o) {
        ToastUtil.show("举报成功");
    }

    @Override
    public void showInputDialog(String roomId) {
        new InputDialog.Builder(this)
                .build()
                .setCallback(new InputDialog.ChooserCallback() {
                    @Override
                    public void onChoose(String string) {
                        ((UserInfoPresenter) mPresenter).enterRoom(roomId, string);
                    }
                });
    }

    @Override
    public void onRoomInfoLoaded(RoomProto.RoomInfo roomInfo) {
        RoomEnterHelper.enterRoom(getActivity(), roomInfo, false, 1);
    }

    @Override
    public void onRichLevelLoaded(RichLv level) {

    }

    /**
     * A null or empty list is ignored. Only the first entry's family id is saved.
     */
    @Override
    public void onUserListLoaded(UserProto.UserListResponse response) {
        if (response == null || response.getListList() == null || response.getListList().size() < 1) {
            return;
        }
        UserProto.UserInfo3 info = response.getListList().get(0);
        AppSettings.setFamilyId(info.getFamilyId());
    }

    @Override
    public void onMomentsLoaded(List<SquareMomentEntity> list) {
    }

    /**
     * In a channel with a non-empty getMusicName2() that differs from rid, the user must confirm
     * first. Otherwise the room is entered at once.
     */
    private void enterRoom(String rid, String attribution) {
        RtcAudioEngine engine = RtcAudioEngine.getInstance();
        if (engine.isInChannel() && StringUtils.isNotEmpty(engine.getMusicName2()) && !engine.getMusicName2().equals(rid)) {
            AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(getActivity());
            builder.setMessage(R.string.tip_enter_room);
            builder.setPositiveButton("确定", new AlertDialogBuilder.DialogConfirmListener() {
                @Override
                public void onConfirm(View v) {
                    ((UserInfoPresenter) mPresenter).enterRoom(rid, attribution);
                }
            });
            builder.setNegativeButton("取消", null);
            builder.show();
        } else {
            ((UserInfoPresenter) mPresenter).enterRoom(rid, attribution);
        }
    }

    @Override
    public void onTopicsLoaded(List<TopicConfig> list) {
    }

    @Override
    public void onGiftsLoaded(List<GiftListEntity> list) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userGuardView.loadGuards(userId);
        if (userId == null){
            userId = UserSession.getUserId();
        }
        ((UserInfoPresenter) mPresenter).loadUserInfo(userId);
        ((UserInfoPresenter) mPresenter).loadFamilyInfo();
        ((UserInfoPresenter) mPresenter).checkBanPermission();
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    /**
     * Each path is cast to String, which holds because showUserInfo builds the list from strings
     * only. The default banner serves as both placeholder and error image.
     */
    class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            GlideManager.loader(context, imageView, (String) path, R.mipmap.default_user_info_banner, R.mipmap.default_user_info_banner);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * An empty roomId does nothing. From source 2 the room is not entered again: the ranking
     * screen and this screen close, and "xiaohui_online" is posted instead.
     */
    private void enterLiveRoom() {
        if (StringUtils.isEmpty(roomId)) {
            return;
        }
        if (startFrom!= 2){
            enterRoom(roomId, "");
        } else {
            if (LiveRoomRankingActivity.instance!=null)
                LiveRoomRankingActivity.instance.finish();
            EventBus.post(new EventMessage("xiaohui_online"));
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Tencent SDK so its login or share callbacks fire.
        Tencent.onActivityResultData(requestCode, resultCode, data, new TencentListener());//授权回调
        if (requestCode == 10100 && (resultCode == 10103
                || requestCode == 10104 || requestCode == 11103)) {
            Tencent.handleResultData(data, new TencentListener());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent resultEvent){
        Logger.e("result:"+resultEvent.toString());
        if (resultEvent.getResultCode() == 1&&userGuardView!=null){
            userGuardView.loadGuards(userId);
        }
    }
}
