/*
 * Shows the signed-in user's profile tab (avatar, nickname, ID, fan, guard and follow counts, coin
 * balance, level icons, medals and red dots) and turns taps into launches of other screens.
 * initView first fills the views from values cached in AppSettings and UserSession. When
 * MainActivity.isLogon is set, it also asks MinePresenter for fresh data, which comes back through
 * MineView callbacks such as showUserInfo, showCuteNumber, showGoldShell and showMedals.
 * EventMessage events from elsewhere then update single fields in place. Several public methods
 * check presenter for null and return early, so calls made before the presenter exists leave the
 * views unchanged.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ActionGuard;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ContentControlManager;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.LevelIconUtil;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.MineContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.H5Entity;
import com.belrevel.surelive.mvp.model.entity.staticentity.Medal;
import com.belrevel.surelive.mvp.model.entity.staticentity.RichLv;
import com.belrevel.surelive.mvp.presenter.MinePresenter;
import com.belrevel.surelive.mvp.ui.activity.AnchorCenterActivity;
import com.belrevel.surelive.mvp.ui.activity.FollowAndFansActivity;
import com.belrevel.surelive.mvp.ui.activity.GuardActivity;
import com.belrevel.surelive.mvp.ui.activity.LevelDescriptionActivity;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.belrevel.surelive.mvp.ui.activity.MedalActivity;
import com.belrevel.surelive.mvp.ui.activity.MyWalletActivity;
import com.belrevel.surelive.mvp.ui.activity.PersonalityDressActivity;
import com.belrevel.surelive.mvp.ui.activity.RedPacketCenterActivity;
import com.belrevel.surelive.mvp.ui.activity.SettingsActivity;
import com.belrevel.surelive.mvp.ui.activity.TeenagerModeActivity;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.activity.UserInfoEditActivity;
import com.belrevel.surelive.mvp.ui.adapter.MedalAdapter;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;

import java.util.List;

/**
 * Bound fields are assigned by MineFragment_ViewBinding and set back to null by its unbind, and
 * some onEvent cases check them for null before use.
 */
public class MineFragment extends BaseFragment implements MineContract.MineView {

    @BindView(R.id.iv_photo)
    HeaderImageView ivPhoto;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;//昵称
    @BindView(R.id.iv_userIDIcon)
    ImageView ivUserIDIcon;//用户ID的miniIcon
    @BindView(R.id.tv_userID)
    TextView tvUserID;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_guard_count)
    TextView tvGuardCount;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_diamonds)
    TextView tvDiamonds;//金币
    @BindView(R.id.iv_rich_lv)
    ImageView ivRichLv;
    @BindView(R.id.iv_charm_lv)
    ImageView ivCharmLv;
    @BindView(R.id.iv_grow_lv)
    ImageView ivGrowLv;
    @BindView(R.id.ll_mine_wallet)
    LinearLayout llMineWallet;
    @BindView(R.id.ll_redPacket)
    LinearLayout llRedPacket;
    @BindView(R.id.ll_anchor)
    LinearLayout llMineAnchor;
    @BindView(R.id.ll_issue)
    LinearLayout llMineIssue;
    @BindView(R.id.issue_red_point)
    View issueRedPoint;
    @BindView(R.id.ll_setting)
    LinearLayout llMineSetting;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rlv_medal)
    RecyclerView rlvMedal;
    @BindView(R.id.new_medal_red_point)
    View newMedalRedPoint;


    /**
     * Set only by showUserInfo and read by onPhoto, onGrow and the UPDATE_CUTE_NUMBER event, so
     * before the first showUserInfo those pass null.
     */
    private String userId;
    /**
     * Avatar URL resolved by ImageUrls.resolveLogoUrl in showUserInfo, and handed to
     * LevelDescriptionActivity as the user_head_url extra.
     */
    private String headUrl;
    /**
     * Created in initView, and showMedals writes into it, so a medal reply has to arrive after
     * initView has run.
     */
    private MedalAdapter medalAdapter;
    /** The user info that came before the tab was opened; initView shows it. */
    private UserProto.UserInfo3 pendingUserInfo;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to createMinePresenter, which is protected and can be overridden to supply
        // another MinePresenter.
        return createMinePresenter();
    }

    @Override
    public boolean isEventEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View rootView) {
        // Cached values go in first, so the tab shows the last known numbers before any reply from
        // the presenter arrives.
        tvFans.setText(String.valueOf(AppSettings.getFansCount()));
        tvGuardCount.setText(String.valueOf(AppSettings.getGuardCount()));
        tvFocus.setText(String.valueOf(AppSettings.getFocusCount()));
        tvDiamonds.setText(String.valueOf(AppSettings.getDiamonds()));
        tvNickName.setText(AppSettings.getNickName());
        ivRichLv.setImageResource(LevelIconUtil.getRichLvIcon(AppSettings.getContributeLv()));
        Logger.e("魅力等级"+AppSettings.getCharmLv());
        ivCharmLv.setImageResource(LevelIconUtil.getCharmLvIcon(AppSettings.getCharmLv()));
        ivGrowLv.setImageResource(LevelIconUtil.getGrowLvIcon(AppSettings.getGrowLv()));

        // The plain session user ID is shown until showCuteNumber replaces it with the entity's id
        // and icon.
        tvUserID.setText(UserSession.getUserId());
        ivPhoto.setAvatarUrl(AppSettings.getHeadUrl());
        ivPhoto.setHeadFrame(AppSettings.getHeadFrameId(), 4);

        // Picks one of two fixed labels from the privacy setting, and showUserInfo repeats the
        // same check after each refresh.
        if (UserSession.isPrivacyEnabled()) {
            tvState.setText("已开启");
        } else {
            tvState.setText("未开启");
        }

        // The medal row scrolls horizontally, and the adapter stays empty until showMedals hands
        // it a list.
        medalAdapter = new MedalAdapter(R.layout.item_mine_medal);
        rlvMedal.setLayoutManager(new LinearLayoutManager(getHostContext(), LinearLayoutManager.HORIZONTAL, false));
        rlvMedal.setAdapter(medalAdapter);
        // Replays user info that showUserInfo stored while presenter was still null, so a reply
        // that came early is not lost.
        if (pendingUserInfo != null) {
            showUserInfo(pendingUserInfo);
        }

        // Data is fetched here only when MainActivity.isLogon is set. Otherwise the cached
        // values stay until loadMineData is called.
        if (MainActivity.isLogon) {
            loadMineData();
        }

        // Restores the feedback dot from the flag that setIssueRedPoint saved, even if that call
        // came while presenter was null.
        issueRedPoint.setVisibility(AppSettings.hasIssueRedPoint() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {

    }

    /**
     * Sends two requests, account info and the feedback unread flag, and does nothing at all while
     * presenter is null.
     */
    public void loadMineData() {
        if (presenter == null) {
            return;
        }
        ((MinePresenter) presenter).loadAccountInfo();
        ((MinePresenter) presenter).loadUnreadFlag(0, 20);
    }

    protected MinePresenter createMinePresenter() {
        return new MinePresenter(this);
    }

    @OnClick(R.id.rl_user_info)
    void onPhoto() {
        UserInfoActivity.start2(getHostContext(), userId, 6);
    }

    /**
     * 成长等级
     */
    @OnClick(R.id.ll_level)
    void onGrow() {
        // Passes the avatar URL and user ID cached by showUserInfo, and both extras are null if it
        // has not run yet.
        Intent intent = new Intent(getActivity(), LevelDescriptionActivity.class);
        intent.putExtra("user_head_url", headUrl);
        intent.putExtra("user_id", userId);
        startActivity(intent);
    }


    @OnClick(R.id.iv_mine_edit)
    void onEdit() {
        // Checks run in order and the first that blocks stops the edit screen: ActionGuard returns
        // silently, then config "10" together with a user who is not real-name verified shows the
        // restriction tip, then config "1" alone shows the same tip.
        if (ActionGuard.isBlocked(getHostContext())) {
            return;
        }
        String s = AppUtils.getRestrictionTip();
        if (ContentControlManager.getInstance().isConfigEnabled("10") && !UserSession.isRealNameVerified()) {
            ToastUtil.show(s);
            return;
        }
        if (ContentControlManager.getInstance().isConfigEnabled("1")) {
            ToastUtil.show(s);
            return;
        }
        startActivity(new Intent(getHostContext(), UserInfoEditActivity.class));
    }

    @OnClick(R.id.v_fans_count)
    void onFans() {
        // onFans passes type 2 and onFocus passes type 1 to the same FollowAndFansActivity.
        Intent intent = new Intent(getHostContext(), FollowAndFansActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }
    @OnClick(R.id.v_guard_count)
    void clickGuardCount(){
        launchActivity(GuardActivity.class);
    }

    @OnClick(R.id.v_focus_count)
    void onFocus() {
        Intent intent = new Intent(getHostContext(), FollowAndFansActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @OnClick(R.id.ll_mine_wallet)
    void onWallet() {
        launchActivity(MyWalletActivity.class);
    }

    @OnClick(R.id.ll_redPacket)
    void onTask() {
        launchActivity(RedPacketCenterActivity.class);
    }

    /**
     * 点击去主播中心
     */
    @OnClick(R.id.ll_anchor)
    void onAnchor() {
        launchActivity(AnchorCenterActivity.class);
    }

    /**
     * 个性装扮
     */
    @OnClick(R.id.ll_personality_dress)
    void onDress() {
        startActivity(new Intent(getHostContext(), PersonalityDressActivity.class));
    }
    /**
     * 勋章模块
     */
    @OnClick(R.id.ll_medal)
    protected void onMedal() {
        // Clears the stored new-medal flag and hides the dot together, so the screen and the saved
        // state agree after the medal list opens.
        launchActivity(MedalActivity.class);
        AppSettings.setNewMedalRedPoint(false);
        newMedalRedPoint.setVisibility(View.GONE);
    }
    /**
     * 意见反馈
     */
    @OnClick(R.id.ll_issue)
    void onIssue() {
        ((MinePresenter) presenter).loadUnreadCount();
    }

    @Override
    public void openIndexPage(int unreadCount) {
        // Example: an unreadCount of 0 gives from = 1, and any other count, such as 3, gives from
        // = 2; the value travels to the help page inside H5Entity.
        int from = unreadCount == 0 ? 1 : 2;
        WebViewActivity.start(getHostContext(), new H5Entity(ServerConfig2.getUserHelpUrl("index.html"), from));
        // The stored flag is written only when the dot was showing, so opening the page with the
        // dot already hidden leaves AppSettings unchanged.
        if (issueRedPoint.getVisibility() == View.VISIBLE) {
            issueRedPoint.setVisibility(View.GONE);
            AppSettings.setIssueRedPointRead(false);
        }
    }

    /**
     * 青少年模式
     */
    @OnClick(R.id.ll_teenager_mode)
    void onTennager() {
        launchActivity(TeenagerModeActivity.class);
    }

    /**
     * 设置
     */
    @OnClick(R.id.ll_setting)
    void onSetting() {
        launchActivity(SettingsActivity.class);
    }

    /**
     * Kept for initView while presenter is null (the tab not opened yet); returns without changes if
     * presenter or userInfo is null. userId and headUrl are saved here
     * for later taps and events. The ID text set here may be replaced when the loadCuteNumber
     * reply calls showCuteNumber. The coin balance is not set here; it comes from showGoldShell or
     * UPDATE_WALLET.
     */
    @Override
    public void showUserInfo(UserProto.UserInfo3 userInfo) {
        // A null userInfo is stored here too, and with presenter null the method then returns
        // before loading medals or the cute number.
        if (presenter == null) {
            pendingUserInfo = userInfo;
        }
        if (presenter == null || userInfo == null) {
            return;
        }
        ((MinePresenter) presenter).loadMedals(userInfo.getUseMedalsList());
        if (userInfo.getNickName() != null) {
            tvNickName.setText(StringUtils.formatNickName(userInfo.getNickName()));
        }
        userId = userInfo.getUserId();
        headUrl =  ImageUrls.resolveLogoUrl(userInfo);;
        tvUserID.setText(userInfo.getUserId());
        ((MinePresenter) presenter).loadCuteNumber(userInfo.getUserId());

        // Field mapping: friends goes to the fans count, guardians to the guard count and myLoves
        // to the follow count, each shown as a bare number.
        tvFans.setText(String.valueOf(userInfo.getFriends()));
        tvGuardCount.setText(String.valueOf(userInfo.getGuardians()));
        tvFocus.setText(String.valueOf(userInfo.getMyLoves()));
        String headUrl = ImageUrls.resolveLogoUrl(userInfo);
        ivPhoto.setAvatarUrl(headUrl);
        ivPhoto.setHeadFrame(userInfo.getHeadFrameId(), 4);
        // The three icons come from contributeLv, charmLv and level, the same levels initView
        // reads from AppSettings.
        ivRichLv.setImageResource(LevelIconUtil.getRichLvIcon(userInfo.getContributeLv()));
        ivCharmLv.setImageResource(LevelIconUtil.getCharmLvIcon(userInfo.getCharmLv()));
        ivGrowLv.setImageResource(LevelIconUtil.getGrowLvIcon(userInfo.getLevel()));

        if (UserSession.isPrivacyEnabled()) {
            tvState.setText("已开启");
        } else {
            tvState.setText("未开启");
        }
    }

    @Override
    public void onEvent(EventMessage message) throws Exception {
        // Dispatches on the message type string, and types not listed fall through the switch
        // without effect.
        if (message == null) {
            return;
        }
        switch (message.getType()) {
            case "UPDATE_WALLET":
                // Returns when the views are unbound, so in that case the cached diamond count is
                // not updated either.
                if (tvDiamonds == null) {
                    return;
                }
                tvDiamonds.setText(String.valueOf(message.getValue()));
                // The payload has to be a Long for the (long) cast to succeed, and the text and
                // the stored count come from the same value.
                AppSettings.setDiamonds((long) message.getValue());
                break;
            case "UPDATE_FRIENDS":
                // The payload has to be an Integer or the cast throws ClassCastException out of
                // onEvent.
                tvFans.setText(String.valueOf(((Integer) message.getValue()).intValue()));
                break;
            case "UPDATE_USER_HEAD_ICON":
                if (ivPhoto == null) {
                    return;
                }
                // Payloads that are not Integers leave the avatar unchanged, and the index is
                // saved to AppSettings before the URL is chosen.
                if (message.getValue() instanceof Integer) {
                    int id = (Integer) message.getValue();
                    AppSettings.setHeadIconIndex(id);
                    String avatarUrl;
                    // 0 falls back to the stored head url
                    if (id == 0) {
                        avatarUrl = AppSettings.getHeadUrl();
                        ivPhoto.setAvatarUrl(avatarUrl);
                    } else {
                        // Any non-zero id, for example 3, builds the URL from the session user ID
                        // and that id.
                        avatarUrl = ImageUrls.userAvatarUrl(UserSession.getUserId(), id);
                        ivPhoto.setAvatarUrl(avatarUrl);
                    }
                }
                break;
            case "UPDATE_USER_HEAD_FRAME":
                if (ivPhoto != null) {
                    // The frame id is read from AppSettings, not from the message payload.
                    ivPhoto.setHeadFrame(AppSettings.getHeadFrameId(), 4);
                }
                break;
            case "UPDATE_GUARD_COUNT":
                if (tvGuardCount != null) {
                    // Appends a suffix to the payload, so 5 shows as "5  守护", while showUserInfo
                    // and initView show the bare number.
                    tvGuardCount.setText(message.getValue() + "  守护");
                }
                break;
            case "UPDATE_CONTRIBUTE_LEVEL":
                // Each level payload has to be an Integer, which is unboxed into the matching icon
                // lookup.
                ivRichLv.setImageResource(LevelIconUtil.getRichLvIcon((Integer) message.getValue()));
                break;
            case "UPDATE_CHARM_LEVEL":
                ivCharmLv.setImageResource(LevelIconUtil.getCharmLvIcon((Integer) message.getValue()));
                break;
            case "UPDATE_LEVEL":
                ivGrowLv.setImageResource(LevelIconUtil.getGrowLvIcon((Integer) message.getValue()));
                break;
            case "UPDATE_CUTE_NUMBER":
                ((MinePresenter) presenter).loadCuteNumber(userId);
                break;
            case "NO_CUTE_NUMBER":
                // Events aimed at any other class are ignored, and only those targeting
                // MineFragment reset the ID display.
                Class sourceClass = message.getTargetClass();
                if (MineFragment.class == sourceClass) {
                    showNoCuteNumber(message);
                }
                break;
            case "UPDATE_FEEDBACK_READ_POINT":
                ((MinePresenter) presenter).loadUnreadFlag(0, 20);
                break;
        }

    }

    /**
     * Shows the plain ID carried in the payload in dark text and hides the icon, undoing what
     * showCuteNumber set.
     */
    private void showNoCuteNumber(EventMessage<String> message) {
        tvUserID.setText(message.getValue());
        tvUserID.setTextColor(getResources().getColor(R.color.color_black_333333));
        ivUserIDIcon.setVisibility(View.GONE);
    }

    @Override
    public void showCuteNumber(CuteNumberEntity url) {
        // Replaces the plain ID with the entity's id in red and loads the entity's icon URL
        // through GlideManager.
        tvUserID.setText(url.getId());
        tvUserID.setTextColor(getResources().getColor(R.color.red));
        ivUserIDIcon.setVisibility(View.VISIBLE);
        GlideManager.loader(getActivity(), ivUserIDIcon, url.getUrl());
    }

    @Override
    public void showGoldShell(GoodsProto.CoinBalance rsp) {
        // Returns before touching the cache when views are unbound, as the UPDATE_WALLET event
        // case does.
        if (rsp == null || tvDiamonds == null) {
            return;
        }
        tvDiamonds.setText(rsp.getGoldShell() + "");
        AppSettings.setDiamonds(rsp.getGoldShell());
    }

    @Override
    public void showRichLevel(RichLv payLv) {

    }

    @Override
    public void showMedals(List<Medal> medals) {
        // Replaces the whole list, and initView has to have created medalAdapter first.
        medalAdapter.setNewData(medals);
    }

    @Override
    public void setIssueRedPoint(boolean hasUnread) {
        // The flag is saved even while presenter is null, and initView later applies it to the
        // dot.
        AppSettings.setIssueRedPoint(hasUnread);
        if (presenter == null) {
            return;
        }
        issueRedPoint.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
    }

    public void setRedPacketVisible(boolean redPacketEnable) {
        // Ignored while presenter is null, while onHiddenChanged sets the same row from
        // AppSettings.isRedPacketEnabled regardless.
        if (presenter == null) {
            return;
        }
        llRedPacket.setVisibility(redPacketEnable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each show or hide re-reads the red-packet and new-medal flags from AppSettings and
        // applies them to the views.
        if (AppSettings.isRedPacketEnabled()) {
            llRedPacket.setVisibility(View.VISIBLE);
        } else {
            llRedPacket.setVisibility(View.GONE);
        }
        if(AppSettings.hasNewMedal()){
            newMedalRedPoint.setVisibility(View.VISIBLE);
        }else{
            newMedalRedPoint.setVisibility(View.GONE);
        }
        Logger.e("有新勋章2" +AppSettings.hasNewMedal());
    }

    public void showNewMedalPoint() {
        // While presenter is null, neither the dot nor the stored flag changes.
        if(presenter == null){
            return;
        }
        newMedalRedPoint.setVisibility(View.VISIBLE);
        AppSettings.setNewMedalRedPoint(true);
    }
}
