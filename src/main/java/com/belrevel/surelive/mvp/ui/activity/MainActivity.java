/*
 * Runs the app's home screen: a four-tab bottom bar that swaps the room, square, message and mine
 * fragments through a FragmentSwitcher, and the MainContract view that MainPresenter calls back
 * with login, room, IM and notification results. Startup runs initView (bus registration, IM init,
 * pending tab, tab setup) and then initData (IM login, channel list, permissions, then a server
 * logon or a post-login refresh). Every room entry goes through enterRoom or
 * presenter.enterLiveRoom; RtcAudioEngine's current channel and the cpRoomId and oldRoomId fields
 * decide whether leaving the current room must be confirmed first. When showUserInfo is called
 * with startCount, a fixed chain of dialogs follows: real-name status, then the teenager, block or
 * minor dialog, then the love-ring toast, the pending invite and the red-packet dialog. The public
 * static isLogon and isForeground flags expose login and visibility state outside the instance.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.tauth.Tencent;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.http.download.SPDownloadUtil;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.http.mars.MarsConnectInfo;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.pictureselector.rxbus2.RxBus;
import com.belrevel.surelive.App;
import com.belrevel.surelive.R;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.BlackBroadcastProto;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.AnchorCenterProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.common.base.LogoutEvent;
import com.belrevel.surelive.app.view.ResponseInviteView;
import com.belrevel.surelive.app.view.liveroom.UnlockDialogActivity;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.AppConstants;
import com.belrevel.surelive.ActivityHelper;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.SoundPlayer;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.AlertDialogBuilder;
import com.belrevel.surelive.LocationEvent;
import com.belrevel.surelive.PermissionHelper;
import com.belrevel.surelive.SimpleObserver;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.LoginEvent;
import com.belrevel.surelive.ImManager;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.ChannelUtil;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ContentControlManager;
import com.belrevel.surelive.EventReporter;
import com.belrevel.surelive.ActivityStack;
import com.belrevel.surelive.FragmentSwitcher;
import com.belrevel.surelive.ConfigManager;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.TimeUtil;
import com.belrevel.surelive.TrafficMonitor;
import com.belrevel.surelive.TeenagerDialog;
import com.belrevel.surelive.CpInviteDialog;
import com.belrevel.surelive.GiftMessage;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.MainContract;
import com.belrevel.surelive.TencentListener;
import com.belrevel.surelive.EventCode;
import com.belrevel.surelive.OpenRoomDao;
import com.belrevel.surelive.AppConstants3;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.BroadcastPlayer;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.AgreementDialog;
import com.belrevel.surelive.ChannelRoomDialog;
import com.belrevel.surelive.RedPacketDialog;
import com.belrevel.surelive.LoveBellMissDialog;
import com.belrevel.surelive.LoveRingToastDialog;
import com.belrevel.surelive.SureCancelDialog;
import com.belrevel.surelive.LevelUpgradeDialog;
import com.belrevel.surelive.LoadingDialog;
import com.belrevel.surelive.AlipayAuthHelper;
import com.belrevel.surelive.mvp.model.entity.H5Entity;
import com.belrevel.surelive.mvp.model.entity.MessageEvent;
import com.belrevel.surelive.mvp.model.entity.OpenRoomEntity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.SendUserEntity;
import com.belrevel.surelive.mvp.model.entity.UploadVideoEvent;
import com.belrevel.surelive.mvp.model.entity.staticentity.ChannelInfo;
import com.belrevel.surelive.mvp.presenter.MainPresenter;
import com.belrevel.surelive.mvp.presenter.MessagePresenter;
import com.belrevel.surelive.mvp.ui.activity.liveroom.AbstractRoomActivity;
import com.belrevel.surelive.mvp.ui.activity.liveroom.CertificationActivity;
import com.belrevel.surelive.mvp.ui.activity.liveroom.LiveRoomActivity;
import com.belrevel.surelive.mvp.ui.activity.liveroom.LoversRoomActivity;
import com.belrevel.surelive.mvp.ui.activity.liveroom.ReadyToStartBroadcastingActivity;
import com.belrevel.surelive.mvp.ui.activity.login.LoginActivity;
import com.belrevel.surelive.mvp.ui.activity.login.PerfectUserInfoActivity;
import com.belrevel.surelive.mvp.ui.fragment.MessageFragment;
import com.belrevel.surelive.mvp.ui.fragment.MineFragment;
import com.belrevel.surelive.mvp.ui.fragment.RoomFragment;
import com.belrevel.surelive.mvp.ui.fragment.SquareFragment;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动时首页
 */
public class MainActivity extends BaseActivity implements PermissionHelper.Callback, MainContract.MainView {

    /**
     * Window, in milliseconds, in which a second tap on the already-selected home or square tab
     * counts as a double tap and refreshes that tab.
     */
    private static final int TAB_CLICK_DELAY_MS = 350;

    /**
     * Room-entry button. updateEnterButton shows a spinning round image here while the audio
     * engine is in a channel, and a static icon otherwise.
     */
    @BindView(R.id.iv_enter_live_room)
    ImageView ivEnterLiveRoom;

    //底部导航
    @BindView(R.id.iv_tab_home)
    ImageView ivTabHome;
    @BindView(R.id.iv_tab_square)
    ImageView ivTabSquare;
    @BindView(R.id.iv_tab_message)
    ImageView ivTabMessage;
    @BindView(R.id.iv_tab_mine)
    ImageView ivTabMine;

    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_message)
    TextView tvTabMessage;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;
    @BindView(R.id.tv_tab_square)
    TextView tvTabSquare;

    @BindView(R.id.unread_message)
    TextView unreadMessage;
    @BindView(R.id.unread_dynamic)
    TextView unreadDynamic;

    /**
     * Unselected icons, indexed 0 home, 1 square, 2 message, 3 mine. This order must match
     * tabIcons, tabTexts and the currentTab values.
     */
    private final int[] normalTabIcons = new int[]{
            R.mipmap.ic_home_normal,
            R.mipmap.ic_square_normal,
            R.mipmap.ic_message_normal,
            R.mipmap.ic_mine_normal
    };

    /**
     * Selected icons, in the same index order as normalTabIcons.
     */
    private final int[] selectedTabIcons = new int[]{
            R.mipmap.ic_home_select,
            R.mipmap.ic_square_select,
            R.mipmap.ic_message_select,
            R.mipmap.ic_mine_select
    };

    /**
     * Filled by initTabViews in the order home, square, message, mine, so updateTabIcons can index
     * it with the same position as the icon arrays.
     */
    private List<ImageView> tabIcons = new ArrayList<>();
    /**
     * Tab labels, in the same order as tabIcons. updateTabIcons recolours them.
     */
    private List<TextView> tabTexts = new ArrayList<>();

    /**
     * Tab containers. Their view ids are also the FragmentSwitcher keys used by selectTab and
     * getTabFragment, and jumpToTab calls performClick on them.
     */
    @BindView(R.id.ll_tab_home)
    View llTabHome;
    @BindView(R.id.ll_tab_square)
    View llTabSquare;
    @BindView(R.id.ll_tab_message)
    View llTabMessage;
    @BindView(R.id.ll_tab_mine)
    View llTabMine;

    //首页fragment
    private final RoomFragment roomFragment = new RoomFragment();
    /**
     * Each tab fragment is created once together with the activity and reused. Many view callbacks
     * below call into them directly, whether or not they have been added yet.
     */
    private final SquareFragment squareFragment = new SquareFragment();
    private final MessageFragment messageFragment = new MessageFragment();
    private final MineFragment mineFragment = new MineFragment();

    /**
     * 当前tab索引
     */
    private int currentTab = 0;
    /**
     * Created in initView before the first selectTab call. selectTab dereferences it, so no tab
     * can be selected before initView runs.
     */
    private FragmentSwitcher fragmentSwitcher = null;

    /**
     * Double-tap state for the home and square tabs. The first tap on the current tab sets it
     * false and starts a thread that sets it back to true after TAB_CLICK_DELAY_MS. A second tap
     * that finds it false counts as a double tap.
     */
    private boolean tabClickReady = true;

    /**
     * Room id and type from the last showRoomRetry call. The "enter_room_pwd" event reuses them
     * once the password has been typed in UnlockDialogActivity.
     */
    private String pendingRoomId;
    private int pendingRoomType;

    /**
     * Room to fall back to after a couple-room session. It is set by the "SEND_OLD_ROOM_ID" event,
     * passed to leaveGroupRoom when the user confirms the status 3/4 notice, and cleared in
     * showRoom and onGroupLeft.
     */
    private String oldRoomId;

    /**
     * Last biz_no taken from a certification response. A later response without that key leaves
     * the previous value in place.
     */
    private String bizNo = "";

    //未成年弹窗
    private AgreementDialog minorDialog;
    //禁封弹框
    private LoadingDialog blockDialog;
    //审核弹框
    private SureCancelDialog reviewDialog;

    /**
     * Created in initView and used in initData. This relies on initView running before initData.
     */
    private PermissionHelper authHelper;
    /**
     * Fetched lazily on the first showCertification call that reaches the authentication step.
     */
    private AlipayAuthHelper alipayHelper;


    /**
     * Created on the first onResume, then told on every resume that the main page is the current
     * page.
     */
    private ActivityHelper popupHelper;

    /**
     * Read from the launch intent in initData, set to true by showLogin and cleared in onDestroy.
     * onResume loads user info only while it is true.
     */
    public static boolean isLogon;
    /** Between onResume and onPause: the home screen is the one shown. */
    public static boolean isForeground;

    /**
     * Layout containing the tab bar, the fl_main_content container for fragments and the
     * room-entry button.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public BasePresenter createPresenter() {
        return createMainPresenter();
    }

    /**
     * Unless the stored "tips_login_way" is one of the two listed values, a launch that comes from
     * login goes to PerfectUserInfoActivity and returns early: no login_finish event is posted and
     * the main screen is not started. In every other case the event is posted and MainActivity
     * starts with isLogon as an intent extra.
     */
    public static void launch(Context context, boolean fromLogin, boolean isLogon) {
        String tipsLoginWay = UserSession.getString("tips_login_way");
        if (!"login_by_qq".equals(tipsLoginWay) && !"login_by_wechat".equals(tipsLoginWay)) {
            if (fromLogin) {
                PerfectUserInfoActivity.start(context);
                return;
            }
        }
        EventBus.post(new LoginEvent("login_finish"));
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("isLogon", isLogon);
        context.startActivity(intent);
    }

    /**
     * Factory method used by createPresenter; a subclass can override it to supply another
     * MainPresenter.
     */
    protected MainPresenter createMainPresenter() {
        return new MainPresenter(this);
    }

    /**
     * Order matters: pending tab is read before tabs are built so currentTab holds the requested
     * index, and fragmentSwitcher must exist before any select call.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Registers for RxBus codes 1013 and 1014 (the traffic monitor handlers). onDestroy
        // unregisters.
        RxBus.getDefault().register(this);

        initImSdk();

        // Copies any stored pending tab into currentTab and clears the stored value, so the
        // request applies once.
        readPendingTab();

        //开启流量检测
        boolean monitorEnabled = SPDownloadUtil.getInstance().get("traffic_monitor", false);
        // The stored "traffic_monitor" flag turns the traffic monitor on at startup. The RxBus
        // handlers can still toggle it later.
        if (monitorEnabled) {
            TrafficMonitor.getInstance().start();
        }
        ((MainPresenter) presenter).loadPublicConfig();

        initTabViews();
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.fl_main_content);
        // Saved first because selectHomeTab resets currentTab to 0. For example, a pending tab of
        // 2 gives pendingTab 2: home is added and shown, then selectMessageTab switches to the
        // message tab.
        int pendingTab = currentTab;
        // Home is always selected first, so its fragment is the first one added even when another
        // tab was requested.
        selectHomeTab();
        switch (pendingTab) {
            case 1:
                selectSquareTab();
                break;
            case 2:
                selectMessageTab();
                break;
            case 3:
                selectMineTab();
                break;
        }

        // Must run before initData, which calls authHelper.requestPermissions().
        initAuthHelper();
    }

    /**
     * 选择需要加载的fragment
     *
     * @param tabTag
     */
    private void selectTab(int tabTag) {
        // Each fragment is added lazily the first time its tab is chosen. After that it is only
        // shown, so it keeps its state across tab switches.
        if (!fragmentSwitcher.contains(tabTag)) {
            BaseFragment fragment = getTabFragment(tabTag);
            fragmentSwitcher.add(fragment, tabTag);
        }
        fragmentSwitcher.show(tabTag);
    }

    /**
     * 根据索引查找fragment
     *
     * @param tabTag tab索引
     * @return
     */
    private BaseFragment getTabFragment(int tabTag) {
        // The keys are tab container view ids, not 0 to 3 indexes. Any other id returns null.
        switch (tabTag) {
            case R.id.ll_tab_home:
                return roomFragment;
            case R.id.ll_tab_square:
                return squareFragment;
            case R.id.ll_tab_message:
                return messageFragment;
            case R.id.ll_tab_mine:
                return mineFragment;
        }
        return null;
    }

    /**
     * The insertion order here defines the index that updateTabIcons and currentTab rely on.
     */
    private void initTabViews() {
        tabIcons.add(ivTabHome);
        tabIcons.add(ivTabSquare);
        tabIcons.add(ivTabMessage);
        tabIcons.add(ivTabMine);

        tabTexts.add(tvTabHome);
        tabTexts.add(tvTabSquare);
        tabTexts.add(tvTabMessage);
        tabTexts.add(tvTabMine);
    }

    /**
     * 切换选中按钮
     *
     * @param position
     */
    private void updateTabIcons(int position) {
        // Exactly one tab gets the selected icon and pink text; the others get the normal icon and
        // grey text. An out-of-range position leaves every tab unselected.
        for (int i = 0; i < tabIcons.size(); i++) {
            if (position == i) {
                tabIcons.get(i).setImageResource(selectedTabIcons[i]);
                tabTexts.get(i).setTextColor(Color.parseColor("#FF6396"));
            } else {
                tabIcons.get(i).setImageResource(normalTabIcons[i]);
                tabTexts.get(i).setTextColor(Color.parseColor("#5A5866"));
            }
        }
    }

    /**
     * Runs after initView. Logs in to IM, loads channels for the update check, asks for
     * permissions, then either logs on to the server or, when already logged on, refreshes the
     * post-login data.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ((MainPresenter) presenter).loginIm();
        //加载频道
        ((MainPresenter) presenter).loadChannelList();
        // Permission results come back through the PermissionHelper.Callback methods, which
        // include onLocationUpdated.
        authHelper.requestPermissions();
        // A dynamic-notify flag stored in the session shows the square badge right away.
        if (UserSession.getBoolean("is_show_dynamic_notify")) {
            showDynamicNotify();
        }

        // Intents without the extra count as not logged on, which triggers a server logon below.
        isLogon = getIntent().getBooleanExtra("isLogon", false);
        Logger.log("------------------------------------------------------>" + isLogon);
        // Not logged on: log on now if the long link is connected. Otherwise start the network
        // logic; the later "MARS_CONNECT_STATUS" event with long-link status 4 calls logonServer.
        if (!isLogon) {
            //判断网络状态
            if (MarsServiceProxy2.isConnected()) {
                Logger.log("------------------------------------------------------>" + "connected");
                ((MainPresenter) presenter).logonServer();
            } else {
                // Only the network start happens here. The logon itself waits for the connection
                // event handled in onEventMessage.
                App.getInstance().startNetworksLogic();
                Logger.log("------------------------------------------------------>" + "startNetworksLogic");
            }
        } else {
            // Already logged on: showLogin will not run for this launch, so the phone-binding
            // check and data refresh are done here.
            checkBindPhone();
            refreshAfterLogin();
        }
        //播放铃声
        SoundPlayer.getInstance().play(getActivity(), R.raw.love_bell);
        // Opens a stored web page, if there is one, after the rest of the setup has been queued.
        openPendingWebPage();

    }

    private void initAuthHelper() {
        authHelper = new PermissionHelper(this);
        authHelper.setCallback(this);
    }

    /**
     * -1 means no pending tab. The value is cleared after it is read, so a later launch does not
     * reuse it.
     */
    private void readPendingTab() {
        int tabId = AppSettings.getPendingTab();
        if (tabId != -1) {
            currentTab = tabId;
            AppSettings.setPendingTab(-1);
        }
    }

    /**
     * Goes through performClick, so onViewClicked runs. If the pending tab is already the current
     * home or square tab, that click only arms the double-tap window and no refresh happens.
     */
    private void jumpToTab() {
        int tabId = AppSettings.getPendingTab();
        if (tabId != -1) {
            switch (tabId) {
                case 0:
                    llTabHome.performClick();
                    break;
                case 1:
                    llTabSquare.performClick();
                    break;
                case 2:
                    llTabMessage.performClick();
                    break;
                case 3:
                    llTabMine.performClick();
                    break;
            }
            AppSettings.setPendingTab(-1);
        }
    }

    /**
     * Bind type 3 sends the user to BindPhoneActivity with its flag set to true. Other values do
     * nothing.
     */
    private void checkBindPhone() {
        String uid = UserSession.getUserId();
        int bindType = UserSession.getBindType(uid);
        if (3 == bindType) {
            BindPhoneActivity.start(getActivity(), true);
        }
    }

    /**
     * The stored URL is cleared before the page opens, so each pending page opens once.
     */
    private void openPendingWebPage() {
        String url = AppSettings.getPendingWebUrl();
        if (StringUtils.isNotEmpty(url)) {
            //打开指定页面
            AppSettings.setPendingWebUrl("");
            WebViewActivity.start(getActivity(), new H5Entity(url));
        }
    }


    /**
     * EventCode types are checked before the switch. Every branch reads getData() with a cast to
     * the type its sender is expected to provide.
     */
    @Override
    public void onEventMessage(EventMessage eventMsg) {
        if (eventMsg == null) {
            return;
        }
        // An unread refresh only reloads the red-envelope rule through the presenter. It does not
        // touch the message badge here.
        if (EventCode.REFRESH_UNREAD.code.equals(eventMsg.getType())) {
            ((MainPresenter) presenter).loadRedEnvelopeRule();
            return;
        }
        if (EventCode.REFRESH_SQUARE.code.equals(eventMsg.getType())) {
            squareFragment.refreshAll();
            return;
        }
        // String switch over the event type. Unknown types fall through and are ignored.
        switch (eventMsg.getType()) {
            // Closes the block dialog from outside, e.g. once a block is lifted.
            case "dismiss_dialog":
                if (blockDialog != null && blockDialog.isShowing()) {
                    blockDialog.dismiss();
                }
                break;
            // The data is cast to int for the level. The dialog is attached to the top activity so
            // it is visible even when the main screen is behind a room.
            case "UPDATE_CONTRIBUTE_LEVEL":
                //更新等级升级提示
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                if (topActivity != null) {
                    LevelUpgradeDialog dialog = new LevelUpgradeDialog(topActivity, (int) eventMsg.getData());
                    dialog.show();
                }
                break;
            // Reacts only to MarsConnectInfo data whose long-link status is 4. That case triggers
            // the server logon that initData deferred.
            case "MARS_CONNECT_STATUS":
                //已连接
                if (eventMsg.getData() instanceof MarsConnectInfo) {
                    MarsConnectInfo connectInfo = (MarsConnectInfo) eventMsg.getData();
                    if (connectInfo == null) {
                        return;
                    }
                    if (4 != connectInfo.getLonglinkstatus()) {
                        return;
                    }
                    ((MainPresenter) presenter).logonServer();
                }

                break;
            // Audience type 7 is the same value used by the other enterLiveRoom and enterRoom
            // calls in this class.
            case "SWITCH_TO_OTHER_ROOM":
                //跳转到其他房间
                String roomId = (String) eventMsg.getData();
                if (StringUtils.isEmpty(roomId)) {
                    return;
                }
                ((MainPresenter) presenter).enterLiveRoom(roomId, "", 7);
                break;
            // A non-empty cpRoomId makes enterRoom ask before leaving the couple room. showRoom
            // and onGroupLeft clear it.
            case "SEND_CP_ROOM_ID":
                //保存cp房间id
                roomId = (String) eventMsg.getData();
                if (StringUtils.isEmpty(roomId)) {
                    return;
                }
                cpRoomId = roomId;
                break;
            case "SEND_OLD_ROOM_ID":
                //保存老房间id
                roomId = (String) eventMsg.getData();
                if (StringUtils.isEmpty(roomId)) {
                    return;
                }
                oldRoomId = roomId;
                break;
            // Consumes the stored pending room id through enterPendingRoom, which clears it first.
            case "JUMP_LIVE_ROOM":
                //跳转到指定房间
                enterPendingRoom();
                break;
            case "JUMP_TO_TAB":
                //跳转到指定下标的tab
                jumpToTab();
                break;
            // Data is a list with the room id at index 0 and the audience type at index 1. Lists
            // with fewer than two items are ignored.
            case "START_LIVE_ROOM_WITH_KEY":
                List datas = (List) eventMsg.getData();
                if (datas != null && datas.size() > 1) {
                    ((MainPresenter) presenter).enterLiveRoom((String) datas.get(0), "", (int) datas.get(1));
                }
                break;
            // Retries with the room saved by showRoomRetry. That call must happen first, or
            // pendingRoomId is still null.
            case "enter_room_pwd":
                //输密码事件
                String pwd = (String) eventMsg.getData();
                ((MainPresenter) presenter).enterLiveRoom(pendingRoomId, pwd, pendingRoomType);
                break;
        }
    }

    /**
     * Remembers the room so the "enter_room_pwd" event can retry it, then opens the password
     * screen.
     */
    @Override
    public void showRoomRetry(String roomId, int roomType) {
        this.pendingRoomType = roomType;
        this.pendingRoomId = roomId;
        startActivity(new Intent(this, UnlockDialogActivity.class));
    }

    /**
     * 按钮点击事件
     *
     * @param view
     */
    @OnClick({R.id.ll_tab_home, R.id.ll_tab_square, R.id.ll_tab_message, R.id.ll_tab_mine})
    public void onViewClicked(View view) {
        // The home and square tabs refresh on a double tap when already selected. The message tab
        // refreshes through selectMessageTab. The mine tab just reselects.
        switch (view.getId()) {
            case R.id.ll_tab_home:
                // Example: on the home tab, a tap at t=0 sets tabClickReady false and starts the
                // timer thread. A second tap at t=200 ms finds it false, sets it true and
                // refreshes. A second tap at t=500 ms finds it already reset and only arms a new
                // window.
                if (currentTab == 0) {
                    if (tabClickReady) {
                        tabClickReady = false;
                        // The thread only resets the flag. It never refreshes, so a single tap on
                        // the current tab has no visible effect.
                        Thread th = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    sleep(TAB_CLICK_DELAY_MS);
                                    if (!tabClickReady) {
                                        tabClickReady = true;
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        th.start();
                        break;
                    } else {
                        tabClickReady = true;
                    }
                    roomFragment.refreshCurrentFragment();
                    break;
                }
                selectHomeTab();
                break;
            case R.id.ll_tab_square:
                // Same double-tap logic as the home tab. A double tap calls
                // squareFragment.refreshCurrentPage.
                if (currentTab == 1) {
                    if (tabClickReady) {
                        tabClickReady = false;
                        Thread th = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    sleep(TAB_CLICK_DELAY_MS);
                                    if (!tabClickReady) {
                                        tabClickReady = true;
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        th.start();
                        break;
                    } else {
                        tabClickReady = true;
                    }
                    squareFragment.refreshCurrentPage();
                    break;
                }
                selectSquareTab();
                break;
            case R.id.ll_tab_message:
                selectMessageTab();
                break;
            case R.id.ll_tab_mine:
                selectMineTab();
                break;
        }
    }

    /**
     * selectTab runs before currentTab and the icons are updated. The home fragment reloads its
     * current type on every selection, including the first one in initView.
     */
    private void selectHomeTab() {
        selectTab(R.id.ll_tab_home);
        currentTab = 0;
        updateTabIcons(currentTab);
        roomFragment.reloadCurrentType();
        Analytics.trackPage(1);
        EventReporter.reportEvent0001_0001();
    }

    private void selectSquareTab() {
        selectTab(R.id.ll_tab_square);
        currentTab = 1;
        Analytics.trackPage(1);
        updateTabIcons(currentTab);
        EventReporter.reportEvent0001_0003();
    }

    /**
     * The icons are updated with 2 before currentTab changes, because the check below needs the
     * old value: the list refreshes only when the message tab was already showing.
     */
    private void selectMessageTab() {
        selectTab(R.id.ll_tab_message);
        updateTabIcons(2);
        if (currentTab == 2) {
            messageFragment.refreshList();
        }
        currentTab = 2;
        Analytics.trackPage(3);
        EventReporter.reportEvent0001_0004();
    }

    private void selectMineTab() {
        selectTab(R.id.ll_tab_mine);
        currentTab = 3;
        Analytics.trackPage(5);
        updateTabIcons(currentTab);
        EventReporter.reportEvent0001_0005();
    }

    /**
     * Copies the profile into AppSettings and pushes it to the mine and room fragments. With
     * startCount set, it also starts the real-name and notice dialog chain.
     */
    @Override
    public void showUserInfo(UserProto.UserInfo3 response, boolean startCount) {
        AppSettings.setLogoUrl(ImageUrls.resolveLogoUrlWithTime(response.getUserId(), response.getLogoTime(), response.getThirdIconurl()));
        AppSettings.setHeadFrameId(response.getHeadFrameId());
        AppSettings.setSex(response.getSex());
        AppSettings.setAge(response.getAge());
        AppSettings.setPosition(response.getPosition());
        AppSettings.setLogoTime(response.getLogoTime());
        AppSettings.setContributeLevel(response.getContributeLv());
        AppSettings.setCharmLevel(response.getCharmLv());
        AppSettings.setLevel(response.getLevel());
        AppSettings.setFriends(response.getFriends());
        AppSettings.setMyLoves(response.getMyLoves());
        AppSettings.setGuardians(response.getGuardians());
        AppSettings.setNickName(StringUtils.normalize(response.getNickName()));
        AppSettings.setMyLoves(response.getMyLoves());
        AppSettings.setCarId(response.getCarId());
        AppSettings.setIsNew(response.getIsNew());
        AppSettings.setUseMedals(response.getUseMedalsList());

        UserSession.setPhoneNum(response.getPhoneNum());

        AppSettings.setLoveRingOpen(response.getIsOpenLoveRing());
        mineFragment.showUserInfo(response);
        roomFragment.setLoveBellOpen(response.getIsOpenLoveRing());
        // This is the entry point of the startup dialog chain: checkUpdateNotice →
        // checkRealNameStatus → teenager, block or minor dialog → love-ring toast → pending invite
        // → red packet.
        if (startCount) {
            checkUpdateNotice();
        }
    }

    /**
     * "go_square" messages switch to the square tab. Other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(MessageEvent event) {
        if (event.getMessage().equals("go_square")) {
            selectSquareTab();
        }
    }


    /**
     * The page is tracked before super.onResume: 3 for the message tab, 5 for mine, and 1 for home
     * and square.
     */
    @Override
    public void onResume() {
        if (currentTab == 2) {
            Analytics.trackPage(3);
        } else if (currentTab == 3) {
            Analytics.trackPage(5);
        } else {
            Analytics.trackPage(1);
        }
        // The presenter callbacks below may update views, so they run after super.onResume and
        // after isForeground is set.
        super.onResume();
        isForeground = true;
        ConfigManager.getInstance().refresh();
        ((MainPresenter) presenter).loginIm();
        // The enter button is refreshed on every resume because the channel may have been joined
        // or left in another activity.
        updateEnterButton();
        if (isLogon) {
            ((MainPresenter) presenter).loadUserInfo();
        }
        // Created once and reused on later resumes.
        if (popupHelper == null) {
            popupHelper = new ActivityHelper(this);
        }
        popupHelper.setPage(AppConstants.MAIN_PAGE);
        ((MainPresenter) presenter).loadRedEnvelopeRule();
    }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
    }

    /**
     * 加载和上麦逻辑
     *
     * @param view
     */
    public void enterLiveRoom(View view) {
        // While in a channel, getMusicName2 is the room id this class passes to getRoomInfo.
        // showRoom then either re-enters that room or resets the engine.
        RtcAudioEngine rtcEngine = RtcAudioEngine.getInstance();
        if (rtcEngine.isInChannel() && StringUtils.isNotEmpty(rtcEngine.getMusicName2())) {
            ((MainPresenter) presenter).getRoomInfo(rtcEngine.getMusicName2());
        } else {
            // Content-control key "10" blocks uncertified users and key "4" blocks everyone. Both
            // show the restriction message instead of starting the real-name check.
            String theMsg = AppUtils.getRestrictionMessage();
            if (ContentControlManager.getInstance().isConfigEnabled("10") && !UserSession.isCertified()) {
                ToastUtil.show(theMsg);
                return;
            }
            if (ContentControlManager.getInstance().isConfigEnabled("4")) {
                ToastUtil.show(theMsg);
                return;
            }
            ((MainPresenter) presenter).checkRealNameAuth();
        }
    }

    /**
     * 重新登入事件
     *
     * @param loginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLogin(LoginEvent loginEvent) {
        // Only the "relogin" action is handled. The logout event is posted and the audio is torn
        // down before LoginActivity starts and this screen finishes.
        if ("relogin".equals(loginEvent.getAction())) {
            EventBus.post(new LogoutEvent());
            RtcAudioEngine.reset();
            RtcAudioEngine.getInstance().leaveChannel();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

    }

    /**
     * Status 2 opens the broadcast setup, status 0 shows the under-review dialog, and any other
     * status or a null response opens certification.
     */
    @Override
    public void showRealName(AnchorCenterProto.AnchorInfoProto response) {
        if (response != null) {
            if (response.getStatus() == 2) {
                startActivity(new Intent(getActivity(), ReadyToStartBroadcastingActivity.class));
            } else if (response.getStatus() == 0) {
                //审核中
                showReviewDialog();
            } else {
                startActivity(new Intent(getActivity(), CertificationActivity.class));
            }
        } else {
            startActivity(new Intent(getActivity(), CertificationActivity.class));
        }
    }

    /**
     * The dialog is built once and reused, with its animation restarted on each show.
     */
    private void showReviewDialog() {
        if (reviewDialog == null) {
            reviewDialog = new SureCancelDialog(this, "审核中，请耐心等待~\n" +
                    "审核人员会在提交后的3个工作日内审核，并在小秘书通知审核结果。\n", null);
        }
        reviewDialog.show();
        reviewDialog.startAnimation();
    }

    /**
     * 实名认证
     *
     * @param response
     */
    @Override
    public void showCertification(RedEnvelopeProto.CertificationInfoProto response) {
        // Each failed check shows the same certification-failed toast. The steps are: first data
        // entry as a URI, then its biz_content query, then that JSON as a map, then biz_no.
        if (response == null || ListUtils.isEmpty(response.getDatasList())) {
            ToastUtil.show(R.string.txt_certification_failed);
            return;
        }
        Uri parseUri = AppUtils.parseUri(StringUtils.normalize(response.getDatasList().get(0)));
        // Android's getQueryParameter throws on opaque URIs, so only hierarchical ones go on.
        if (parseUri == null || parseUri.isOpaque()) {
            ToastUtil.show(R.string.txt_certification_failed);
            return;
        }
        String bizContentString = parseUri.getQueryParameter("biz_content");
        if (TextUtils.isEmpty(bizContentString)) {
            ToastUtil.show(R.string.txt_certification_failed);
            return;
        }
        // JsonUtils parses biz_content into a string map. A null or empty result stops here.
        Map<String, String> bizContent = (Map<String, String>) JsonUtils.fromJson(bizContentString, new TypeToken<Map<String, String>>() {
        }.getType());
        if (bizContent == null || bizContent.isEmpty()) {
            ToastUtil.show(R.string.txt_certification_failed);
            return;
        }

        // bizNo is overwritten only when the key exists with a non-null value.
        if (bizContent.containsKey("biz_no")) {
            Object bizNoObj = bizContent.get("biz_no");
            if (bizNoObj != null) {
                bizNo = String.valueOf(bizNoObj);
            }
        }
        // Fails only if no biz_no has been stored yet, counting earlier calls.
        if (TextUtils.isEmpty(bizNo)) {
            ToastUtil.show(R.string.txt_certification_failed);
            return;
        }
        // The authenticate call receives this activity, bizNo and a fixed id string; its outcome
        // is not handled in this class.
        if (alipayHelper == null) {
            alipayHelper = AlipayAuthHelper.getInstance();
        }
        //调用支付宝实名认证
        alipayHelper.authenticate(this, bizNo, "YOUR_ALIPAY_PID", null);
    }


    /**
     * Called with room info after a room lookup or entry.
     */
    @Override
    public void showRoom(RoomProto.RoomInfo response, boolean isFriend) {

        // When the user created this room and the creator is offline, the audio channel is left
        // instead of re-entering, and the button goes back to its idle state.
        if (response.getCreateId().equals(UserSession.getUserId()) && !response.getCreateOnline()) {
            RtcAudioEngine.reset();
            RtcAudioEngine.getInstance().leaveChannel();
            updateEnterButton();
            return;
        }

        // Entering a room ends any couple-room context, so the next enterRoom does not ask to
        // leave a couple room.
        cpRoomId = "";
        oldRoomId = "";
        // The creator id is passed only when isFriend is true, and an empty string otherwise.
        RoomEnterHelper.enterRoom(getActivity(), response, false, isFriend ? response.getCreateId() : "");
        saveOpenRoom(response, UserSession.getUserId(), 1);
        // A record saved with the user's own id as inviter is marked invited, but only in rooms
        // the user did not create.
        if (!UserSession.getUserId().equals(response.getCreateId())) {
            markInvited(response.getCreateId(), UserSession.getUserId());
        }
    }

    /**
     * Looks up the stored record for this host and inviter pair. The save runs on the io
     * scheduler; a missing record does nothing.
     */
    private void markInvited(String hostId, String inviterId) {
        OpenRoomEntity roomEntity = OpenRoomDao.getInstance().findRoom(hostId, inviterId);
        if (roomEntity != null) {
            roomEntity.setInvited(1);
            OpenRoomDao.getInstance().save(roomEntity).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    /**
     * Example: 0 hides the badge, 42 shows "42", and 150 shows "99+".
     */
    @Override
    public void showUnreadCount(long unreadCount) {
        if (unreadMessage == null) {
            return;
        }
        if (unreadCount > 0) {
            unreadMessage.setVisibility(View.VISIBLE);
            if (unreadCount > 99) {
                unreadMessage.setText("99+");
            } else {
                unreadMessage.setText(String.valueOf(unreadCount));
            }
            messageFragment.refreshBadge();
        } else {
            unreadMessage.setVisibility(View.GONE);
        }
    }


    @Override
    public void showSystemAction(BlackBroadcastProto.SystemActionNotify response) {
        response.getState();
    }

    /**
     * Forwards a notice refresh straight to the message fragment.
     */
    @Override
    public void refreshNotice() {
        messageFragment.refreshMessages();
    }

    /**
     * Runs after a successful server logon. It marks the session logged on and posts
     * LOGON_SUCCESS.
     */
    @Override
    public void showLogin(UserProto.LoginResponse2 response, boolean relogin) {

        checkBindPhone();
        isLogon = true;
        EventBus.postEvent(new EventMessage("LOGON_SUCCESS"));
        // If the server reports a room and the engine is still in a channel with a room id, the
        // user rejoins it. Otherwise any leftover audio is reset and the normal post-login refresh
        // and pending-room entry run.
        final RtcAudioEngine engine = RtcAudioEngine.getInstance();
        // 当前是否在房间中?
        if (StringUtils.isNotEmpty(response.getRoomId()) && engine.isInChannel() && StringUtils.isNotEmpty(engine.getMusicName2())) {
            ((MainPresenter) presenter).joinRoom(response.getRoomId());
        } else {
            // Passing false takes the reset branch of onConnectionChanged: the engine is reset,
            // the channel left and the button updated.
            onConnectionChanged(false);
            refreshAfterLogin();

            // Runs after the refresh so a stored room id from a link or notification is entered
            // once logon is done.
            enterPendingRoom();

        }

    }

    /**
     * The id is cleared before enterRoom runs, so a failure or a re-entry cannot replay it.
     */
    private void enterPendingRoom() {
        String roomId = AppSettings.getPendingRoomId();
        if (StringUtils.isEmpty(roomId)) {
            return;
        }
        AppSettings.setPendingRoomId("");
        enterRoom(roomId, "", 7);
    }

    /**
     * Fragment refreshes always run. The presenter calls are skipped while presenter is null.
     */
    private void refreshAfterLogin() {

        roomFragment.refreshData();
        squareFragment.selectDefaultTab();
        mineFragment.loadMineData();
        // A MessagePresenter with a null view is used just to load the friends list.
        if (presenter != null) {
            ((MainPresenter) presenter).loadUserInfo();
            ((MainPresenter) presenter).loadCoinBalance();
            // the friends kept on the phone, whom the chat lets have pictures
            new MessagePresenter(null).loadFriends();
            ((MainPresenter) presenter).reportSession();
            ((MainPresenter) presenter).loadInitialData();
        }
    }

    /**
     * Shows both the square fragment's badge and the dynamic badge on the tab bar.
     * hideDynamicNotify hides only the tab bar badge.
     */
    @Override
    public void showDynamicNotify() {
        squareFragment.setNotifyVisibility(View.VISIBLE);
        unreadDynamic.setVisibility(View.VISIBLE);

    }

    /**
     * Only shutdown false resets the engine. With true, nothing changes.
     */
    @Override
    public void onConnectionChanged(boolean shutdown) {
        if (!shutdown) {
            RtcAudioEngine.reset();
            RtcAudioEngine.getInstance().leaveChannel();
            updateEnterButton();
        }
    }


    public void hideDynamicNotify() {
        unreadDynamic.setVisibility(View.GONE);
    }


    /**
     * On each touch-down outside the focused EditText, the keyboard hides. The event is always
     * passed on to super, so the touch still reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The bounds are strict, so touching the exact edge counts as outside. Example: an EditText at
     * left 100, top 200, 300 wide and 50 tall spans x 100..400 and y 200..250. A touch at
     * (250,225) is inside; a touch at (100,225) is outside.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }


    /**
     * A null token means nothing has focus, and nothing is done.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 跳转聊天室
     *
     * @param roomId
     * @param password
     * @param audienceType
     */
    public void enterRoom(final String roomId, final String password, final int audienceType) {
        // A confirmation is needed only when the engine is in a channel whose room id differs from
        // the target. Entering the same room, or entering with no channel, goes straight to the
        // presenter.
        final RtcAudioEngine engine = RtcAudioEngine.getInstance();
        if (engine.isInChannel() &&
                StringUtils.isNotEmpty(engine.getMusicName2()) &&
                !engine.getMusicName2().equals(roomId)) {
            // With a couple-room id stored, the lovers-room exit prompt is used; it sets
            // exitingLoversRoom. Otherwise a generic confirm dialog calls enterLiveRoom on OK, and
            // Cancel does nothing.
            if (StringUtils.isNotEmpty(cpRoomId)) {
                confirmExitLoversRoom(roomId, password, audienceType);
            } else {
                AlertDialogBuilder.Builder alertDialogBuilder = new AlertDialogBuilder.Builder(getActivity());
                alertDialogBuilder.setMessage(R.string.tip_enter_room);
                alertDialogBuilder.setConfirmButton("确定", new AlertDialogBuilder.DialogConfirmListener() {
                    @Override
                    public void onConfirm(View v) {
                        ((MainPresenter) presenter).enterLiveRoom(roomId, password, audienceType);
                    }
                });
                alertDialogBuilder.setCancelButton("取消", null);
                alertDialogBuilder.show();
            }
        } else {
            // Only the direct path checks presenter for null.
            if (presenter != null) {
                ((MainPresenter) presenter).enterLiveRoom(roomId, password, audienceType);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to the Tencent SDK's result handler with a new
        // TencentListener.
        Tencent.onActivityResultData(resultCode, resultCode, data, new TencentListener());
        // For request 10100, handleResultData also runs for the three listed result codes.
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, new TencentListener());
            }
        } else if (requestCode == 10003) {
            // For request 10003, result 10004 schedules the love-bell miss dialog with the
            // every-other-time rule and 10005 schedules it unconditionally. Other results do
            // nothing.
            if (resultCode == 10004) {
                scheduleLoveBellMiss(true);
            } else if (resultCode == 10005) {
                scheduleLoveBellMiss(false);
            }
        }
    }

    private AlertDialogBuilder.Builder exitConfirmDialog;
    /**
     * Couple-room id. It is set by the "SEND_CP_ROOM_ID" event and by status 1 in showCpInvite;
     * showRoom and onGroupLeft clear it. While set, enterRoom uses the lovers-room exit prompt.
     */
    private String cpRoomId;


    /**
     * A new dialog is built on each call. On confirm, exitingLoversRoom is set before entering the
     * new room, so the status 3/4 notice that follows our own exit is not shown.
     */
    private void confirmExitLoversRoom(final String roomId, final String password, final int audienceType) {
        exitConfirmDialog = new AlertDialogBuilder.Builder(getActivity());
        exitConfirmDialog.setMessage(R.string.txt_exit_lovers_room_confirm);
        exitConfirmDialog.setCancelButton(
                this.getResources().getString(R.string.cancel),
                null);
        exitConfirmDialog.setConfirmButton(this.getResources().getString(R.string.txt_sure), new AlertDialogBuilder.DialogConfirmListener() {
            @Override
            public void onConfirm(View v) {
                exitingLoversRoom = true;
                ((MainPresenter) presenter).enterLiveRoom(roomId, password, audienceType);
            }
        });
        exitConfirmDialog.show();
    }

    /**
     * The invite overlay is added as a child of the top activity's content frame. It is skipped
     * when there is no top activity or when the top is a LiveRoomActivity.
     */
    @Override
    public void showInvite(final UserProto.UserInfo2 response) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof LiveRoomActivity) {
            return;
        }
        final ResponseInviteView responseInviteView = new ResponseInviteView(activity);
        responseInviteView.setData(response);
        // The content frame of the decor view, so the overlay sits above that activity's own
        // layout.
        final FrameLayout fl = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        fl.addView(responseInviteView);
        responseInviteView.setUpTouchListener(new ResponseInviteView.TouchListener() {
            @Override
            public void onAgree() {
                // Agree and refuse both call presenter.enterRoom with the inviter's id. The
                // boolean is false for agree and true for refuse.
                String hostId = response.getUserId();
                ((MainPresenter) presenter).enterRoom(hostId, false);
            }

            @Override
            public void onRefuse() {
                String hostId = response.getUserId();
                ((MainPresenter) presenter).enterRoom(hostId, true);
            }

            @Override
            public void onClose() {
                // Close detaches the overlay from the frame it was added to.
                if (fl != null) {
                    fl.removeView(responseInviteView);
                }
            }
        });
        responseInviteView.show();

    }

    /**
     * Marks every stored open-room record of this host with room type 2 as invalid ("1"). Records
     * of other types are left alone.
     */
    @Override
    public void onInviteBroken(String hostId) {
        List<OpenRoomEntity> presentList = OpenRoomDao.getInstance().findByUser(hostId);
        if (presentList != null) {
            for (OpenRoomEntity room : presentList) {
                if (room.getRoomType() != 2) {
                    continue;
                }
                room.setInvalid("1");
                OpenRoomDao.getInstance().save(room).subscribeOn(Schedulers.io()).subscribe();
            }
        }
    }

    /**
     * Writes a fresh record with invalid "0" and the current time. showRoom calls it with invited
     * 1.
     */
    private OpenRoomEntity saveOpenRoom(RoomProto.RoomInfo info, String inviterId, int invited) {
        OpenRoomEntity room = new OpenRoomEntity();
        room.setCreateId(info.getCreateId());
        room.setInviterId(inviterId);
        room.setInvalid("0");
        room.setRoomId(info.getRoomId());
        room.setRoomType(info.getRoomType());
        room.setInviteTime(TimeUtil.now());
        room.setInvited(invited);
        OpenRoomDao.getInstance().save(room).subscribe();
        return room;
    }

    /**
     * While in a channel with a song name, the button shows that value as a circular image and
     * rotates with a linear interpolator so the speed stays steady. Otherwise the static icon
     * returns and the animation is cleared.
     */
    @Override
    public void updateEnterButton() {
        if (RtcAudioEngine.getInstance().isInChannel() &&
                StringUtils.isNotEmpty(RtcAudioEngine.getInstance().getCurrentSongName())) {
            GlideManager.loaderCircle(this, ivEnterLiveRoom, RtcAudioEngine.getInstance().getCurrentSongName());
            //加载旋转动画
            Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.img_rotate_animation);
            //设置插值器是一个线性差值器
            LinearInterpolator lin = new LinearInterpolator();
            rotateAnimation.setInterpolator(lin);
            ivEnterLiveRoom.startAnimation(rotateAnimation);
        } else {
            ivEnterLiveRoom.setImageResource(R.mipmap.icon_begin_show);
            ivEnterLiveRoom.clearAnimation();
        }
    }

    /**
     * RxBus code 1013 starts the traffic monitor and code 1014 below stops it.
     */
    @com.belrevel.common.pictureselector.rxbus2.Subscribe(code = 1013)
    public void onMonitorStart() {
        TrafficMonitor.getInstance().start();
    }

    @com.belrevel.common.pictureselector.rxbus2.Subscribe(code = 1014)
    public void onMonitorStop() {
        TrafficMonitor.getInstance().stop();
    }


    /**
     * Clears the static login flag, unregisters from RxBus, logs out of IM only if logged in,
     * releases the sound player, leaves any audio channel and stops the traffic monitor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isLogon = false;
        RxBus.getDefault().unregister(this);
        releaseImSdk();
        SoundPlayer.getInstance().release();
        RtcAudioEngine.getInstance().leaveChannel();
        //断开流量检测
        TrafficMonitor.getInstance().stop();
    }

    /**
     * While the square tab's dynamic view is at the top, every key is consumed, including back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (currentTab == 1 && squareFragment.isDynamicAtTop()) {
            return true;
        }
        // Back from another tab returns to home. Back on home sends the user to the launcher
        // instead of finishing, so this activity stays alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentTab != 0) {
                currentTab = 0;
                selectHomeTab();
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 频道加载完成
     *
     * @param response
     */
    @Override
    public void showChannels(List<ChannelInfo> response) {
        // Looks for two things in one pass: the entry matching this app's channel id and the
        // "official" entry.
        boolean needUpdate = false;
        ChannelInfo officialChannel = null;
        for (int i = 0; i < response.size(); i++) {
            ChannelInfo thisChannel = response.get(i);
            if (thisChannel == null) {
                continue;
            }
            String thisId = thisChannel.getChannelid();
            String thisVersion = thisChannel.getVersion();

            // A matching app-channel entry with a newer version prompts and stops the loop. Only
            // when no such entry prompts is the official entry's version checked after the loop.
            if ("official".equals(thisId)) {
                officialChannel = thisChannel;
            }

            // App的频道包相同 ，版本更新，需要更新
            if (thisId.equals(ChannelUtil.getChannelId()) && AppUtils.isVersionNewer(thisVersion)) {
                needUpdate = true;
                promptUpdate(thisChannel);
                break;
            }
        }
        // Example: the list holds only "official" with a newer version and no entry for this app's
        // channel, so the official entry is the one prompted.
        if (!needUpdate && officialChannel != null && AppUtils.isVersionNewer(officialChannel.getVersion())) {
            //不存在， 检查官网版本是否需要更新
            promptUpdate(officialChannel);
        }

    }

    /**
     * 引用包新版本提示更新
     *
     * @param channelInfo
     */
    private void promptUpdate(ChannelInfo channelInfo) {
        // A version stored under CHANNEL_VERSION_KEY takes precedence over the channel's own
        // version when deciding whether to open UpdateActivity.
        String preVersion = UserSession.getString(AppConstants3.CHANNEL_VERSION_KEY);
        //比较版本号
        if (AppUtils.isVersionNewer(StringUtils.isNotEmpty(preVersion) ? preVersion : channelInfo.getVersion())) {
            //弹窗：升级提示
            Intent updateIntent = new Intent(getActivity(), UpdateActivity.class);
            // The channel info goes to UpdateActivity as a JSON extra.
            updateIntent.putExtra("channelInfo", JsonUtils.toJson(channelInfo));
            startActivity(updateIntent);
        }
    }


    /**
     * false does nothing. true finishes every other activity in the stack and shows the block
     * dialog.
     */
    @Override
    public void setYoungState(boolean blockedStatus) {


        if (blockedStatus) {

            // Walks the static activity list by index and skips null entries. Only this class is
            // kept.
            for (int i = 0; i < ActivityStack.activities.size(); i++) {
                Activity temp = ActivityStack.activities.get(i);
                if (temp != null) {
                    if (!(temp instanceof MainActivity)) {
                        temp.finish();
                    }
                }
            }
            // blockDialog is shared with showBlockDialog, which attaches dismissListener only when
            // it creates the dialog. This path clears any listener before showing, so a dismiss
            // here does not continue the dialog chain.
            if (blockDialog == null) {
                blockDialog = new LoadingDialog(getActivity());
            }
            if (!blockDialog.isShowing()) {
                blockDialog.setOnDismissListener(null);
                blockDialog.show();
            }
        }
    }

    /**
     * Opening the packet hides the room tab's red dot through hideRedPacketPoint.
     */
    @Override
    public void showRedPacketDialog() {
        RedPacketDialog dialog = new RedPacketDialog(getActivity());
        dialog.setOpenListener(new RedPacketDialog.RedPacketOpenListener() {
            @Override
            public void onOpen() {
                //隐藏小红点
                hideRedPacketPoint();
            }
        });
        dialog.show();
    }

    /**
     * Status 3/4 notice dialog. Rebuilt on each notice, and its confirm leaves oldRoomId.
     */
    private AlertDialogBuilder.Builder loversDialog;
    /**
     * Set by the lovers-room exit confirm and cleared by the next status 3 or 4 notice, which it
     * swallows once.
     */
    private boolean exitingLoversRoom = false;

    /**
     * Handles couple-room call notices, but only those where this user is user1 (owner) or user2
     * (guest). Both users need non-empty ids.
     */
    @Override
    public void showCpInvite(RoomProto.CpInviteNotify response) {
        UserProto.UserInfo2 ownerInfo = response.getUser1();
        UserProto.UserInfo2 guestInfo = response.getUser2();
        if (ownerInfo == null || guestInfo == null) {
            return;
        }
        String ownerId = ownerInfo.getUserId();
        String guestId = guestInfo.getUserId();
        if (StringUtils.isEmpty(ownerId) || StringUtils.isEmpty(guestId)) {
            return;
        }
        String myId = UserSession.getUserId();
        boolean meIsOwner = myId.equals(ownerId);
        boolean meIsGuest = myId.equals(guestId);
        //仅处理自己的通知
        if (!meIsOwner && !meIsGuest) {
            return;
        }
        // Status 0 is an incoming invite, 1 an accepted call, 2 or 5 a failed one, and 3 or 4 the
        // room closing. Other values are ignored.
        int status = response.getStatus();

        if (status == 0) {
            UserProto.UserInfo2 inviterInfo = response.getInviter();
            if (inviterInfo == null) {
                return;
            }
            String inviterId = inviterInfo.getUserId();
            if (StringUtils.isEmpty(inviterId)) {
                return;
            }
            String nickName = inviterInfo.getNickName();
            if (StringUtils.isEmpty(nickName)) {
                return;
            }
            // The avatar shown is the other party's: the guest's when this user is the owner, the
            // owner's otherwise.
            String headImageUrl = ImageUrls.resolveLogoUrl(meIsOwner ? guestInfo : ownerInfo);
            // The notice duration is multiplied by 60 before it goes to the dialog. For example, 3
            // becomes 180. A zero duration shows nothing.
            long duration = response.getDuration() * 60;
            if (duration == 0) {
                return;
            }
            nickName = AppUtils.formatNickName(nickName);
            showInviteCountdown(duration, nickName, headImageUrl);
        } else if (1 == status) {
            // Closes the countdown dialog without a toast, stores the couple-room id and leaves
            // the group room for it.
            handleCallStatus(status);
            cpRoomId = response.getCpRoomId();

            ((MainPresenter) presenter).leaveGroupRoom(cpRoomId);

            EventReporter.reportEvent0009_0003("3");
            EventReporter.reportEvent0005_0011("", "1");

        } else if (2 == status || 5 == status) {
            // Statuses 2 and 5 close the dialog and show a failure toast (see handleCallStatus).
            handleCallStatus(status);
        } else if (3 == status || 4 == status) {
            // Our own confirmed exit sets this flag, so the notice it produces is consumed
            // silently once.
            if (exitingLoversRoom) {
                exitingLoversRoom = false;
                return;
            }
            final RtcAudioEngine engine = RtcAudioEngine.getInstance();
            boolean inChannel = engine.isInChannel();
            boolean loop = engine.isLoopEnabled();
            // No notice while the engine is in a channel with loop enabled.
            if (inChannel && loop) {
                return;
            }
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
            // Over a lovers room or love-ring screen, the dialog is attached to this activity
            // instead, so it is seen once that room has been collapsed.
            if (activity instanceof LoversRoomActivity || activity instanceof LoveRingActivity) {
                // 弹窗要显示在房间收起后
                activity = getActivity();
            }
            loversDialog = new AlertDialogBuilder.Builder(activity);
            // Status 3 and status 4 show different messages. Confirming leaves oldRoomId through
            // the presenter.
            loversDialog.setMessage(3 == status ? R.string.txt_other_is_exit_lovers_room_confirm : R.string.txt_time_out_lovers_room_confirm);
            loversDialog.setConfirmButton(
                    this.getResources().getString(R.string.txt_i_got_it),
                    new AlertDialogBuilder.DialogConfirmListener() {
                        @Override
                        public void onConfirm(View v) {
                            ((MainPresenter) presenter).leaveGroupRoom(oldRoomId);
                        }
                    });
            loversDialog.show();
        }
    }


    /**
     * 显示情侣房通话倒计时
     *
     * @param duration
     * @param inviterName
     * @param ownerHead
     */
    private void showInviteCountdown(long duration, String inviterName, String ownerHead) {
        // Nothing is shown when the stack has no top activity.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity == null) {
            return;
        }

        Activity activity = topActivity;
        // Over any room activity, the dialog is attached to this activity so it sits under the
        // chat room.
        if (topActivity instanceof AbstractRoomActivity) {
            // 放到聊天室下面
            activity = getActivity();
        }

        // A new dialog replaces the field each time. handleCallStatus cancels whichever instance
        // is stored.
        inviteDialog = new CpInviteDialog(activity);
        inviteDialog.setDuration(duration);
        inviteDialog.setInviterName(inviterName);
        inviteDialog.setAvatarUrl(ownerHead);
        inviteDialog.setCpInviteListener(new CpInviteDialog.CpInviteListener() {
            @Override
            public void onResult(boolean approve) {
                // The reply is reported for the engine's current room id: action 28 when approved,
                // 29 otherwise. With no current room nothing is reported.
                String cpRoomId = RtcAudioEngine.getInstance().getMusicName2();
                if (StringUtils.isEmpty(cpRoomId)) {
                    return;
                }
                ((MainPresenter) presenter).reportAction(cpRoomId, approve ? 28 : 29, UserSession.getUserId(), 0, "");
            }
        });
        inviteDialog.show();
    }

    /**
     * Last countdown dialog created by showInviteCountdown. It stays null until the first invite.
     */
    private CpInviteDialog inviteDialog;

    /**
     * 对方已应答
     *
     * @param status
     */
    private void handleCallStatus(int status) {
        // Cancels the dialog if it is still showing. Only statuses 2 and 5 also toast, and the
        // message depends on whether the dialog recorded no response.
        if (inviteDialog != null) {
            if (inviteDialog.isShowing()) {
                inviteDialog.cancel();
            }
            if (2 == status || 5 == status) {
                if (inviteDialog.isNoResponse()) {
                    ToastUtil.show("对方未响应，进入情侣房失败");
                } else {
                    ToastUtil.show("进入情侣房失败");
                }
            }
        }
    }


    /**
     * Ignored while UpdateActivity is on top. Otherwise only notices naming this user as user1 or
     * user2 count, and only status 0 acts.
     */
    @Override
    public void showLoveRing(BlackBroadcastProto.LoveRingNotify loveRingNotify) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity instanceof UpdateActivity) return;
        UserProto.UserInfo2 user1 = loveRingNotify.getUser1();
        UserProto.UserInfo2 user2 = loveRingNotify.getUser2();
        if (user1 == null || user2 == null) {
            return;
        }
        String user1UserId = user1.getUserId();
        String user2UserId = user2.getUserId();
        if (StringUtils.isEmpty(user1UserId) || StringUtils.isEmpty(user2UserId)) {
            return;
        }
        String myId = UserSession.getUserId();
        boolean meIsOwner = myId.equals(user1UserId);
        boolean meIsGuest = myId.equals(user2UserId);
        //仅处理自己的通知
        if (!meIsOwner && !meIsGuest) {
            return;
        }
        int status = loveRingNotify.getStatus();
        // Closes any missed-ring dialog, then opens the love-ring screen with the other user's id.
        if (status == 0) {
            dismissLoveBellDialog();
            String otherUserId = meIsOwner ? user2.getUserId() : user1.getUserId();
            LoveRingActivity.start(getActivity(), otherUserId);
        }
    }

    /**
     * Kept so that a second miss dialog is not stacked and so showLoveRing can close it.
     */
    private LoveBellMissDialog loveBellDialog;

    /**
     * 一秒后显示
     */
    private void scheduleLoveBellMiss(final boolean showWithProbability) {
        // Waits 1000 ms and then shows the dialog on whatever activity is on top at that moment.
        // If there is none, nothing is shown.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                if (topActivity == null) {
                    return;
                }

                showLoveBellMissDialog(topActivity, showWithProbability);
            }
        }, 1000L);
    }

    /**
     * Counts the probability-gated calls only. Odd counts show the dialog.
     */
    private int loveBellMissCount = 0;

    /**
     * @param showWithProbability
     */
    private void showLoveBellMissDialog(Activity activity, boolean showWithProbability) {
        // With the flag, the first call (count 1) shows, the second (count 2) skips and the third
        // shows again. Without the flag the dialog always shows and the count is unchanged.
        boolean show = true;
        if (showWithProbability) {
            // 每两次只显示一次
            loveBellMissCount++;
            show = loveBellMissCount % 2 != 0;
        }
        Logger.debug("showLoveBellMissDialog : " + show);

        if (!show) {
            return;
        }

        // Nothing is done while an earlier miss dialog is still showing.
        if (loveBellDialog != null && loveBellDialog.isShowing()) {
            return;
        }

        loveBellDialog = new LoveBellMissDialog(activity);
        loveBellDialog.show();
    }

    /**
     * Cancels only a dialog that is still visible.
     */
    private void dismissLoveBellDialog() {
        if (loveBellDialog != null && loveBellDialog.isShowing()) {
            loveBellDialog.cancel();
        }
    }

    /**
     * Any exception from the engine reset or the button update is caught and printed, so the room
     * entry and field clearing below still run.
     */
    @Override
    public void onGroupLeft(String roomId) {
        try {
            RtcAudioEngine.reset();
            updateEnterButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-empty room id is entered right away with audience type 7.
        if (StringUtils.isNotEmpty(roomId)) {
            ((MainPresenter) presenter).enterLiveRoom(roomId, "", 7);
        }
        // Both couple-room ids are cleared, so the next enterRoom goes back to the generic
        // confirm.
        oldRoomId = "";
        cpRoomId = "";
    }


    /**
     * Stores the red-envelope activity state and mirrors it on the room and mine fragments.
     */
    @Override
    public void showRedEnvelope(boolean state) {
        AppSettings.setRedPacketActivityOpen(state);
        roomFragment.setRedPacketVisible(state);
        mineFragment.setRedPacketVisible(state);
    }

    /**
     * 送礼物
     *
     * @param response
     * @param message
     */
    @Override
    public void showGiftSend(AnchorProto.SendGiftsBroadcast response, GiftMessage message) {
        // The player is created lazily on the first gift and then reused. Our own sends are also
        // reported to the room's IM group.
        showRedEnvelopeOverlay();
        redEnvelopeHelper.enqueue(message);
        reportGiftMessage(message);
    }

    /**
     * Gift broadcast player. It stays null until the first gift. Clicking an item enters that room
     * through enterRoom.
     */
    private BroadcastPlayer redEnvelopeHelper;

    /**
     * 记录送礼记录
     *
     * @param message
     */
    protected void reportGiftMessage(GiftMessage message) {
        // Reports only while in a channel with neither auto-advance nor loop enabled, and only
        // with a non-empty room id.
        final RtcAudioEngine engine = RtcAudioEngine.getInstance();
        boolean inChannel = engine.isInChannel();
        boolean nextSong = engine.isAutoAdvance();
        boolean isLoop = engine.isLoopEnabled();
        if (!inChannel || nextSong || isLoop) {
            return;
        }
        String roomId = RtcAudioEngine.getInstance().getMusicName2();
        if (StringUtils.isEmpty(roomId)) {
            return;
        }
        // The gift fields plus sender and receiver go into the room's IM message as JSON.
        SendMessageEntity entity = new SendMessageEntity(4);
        entity.setGroupNum(message.getGroupNum());
        entity.setGiftNum(String.valueOf(message.getGiftNum()));
        entity.setGiftId(message.getGiftId());
        entity.setBoxId(message.getBoxId());
        SendUserEntity sender = new SendUserEntity();
        sender.setUserId(message.getSenderId());
        sender.setNickName(message.getFromNickName());

        SendUserEntity receiver = new SendUserEntity();
        receiver.setUserId(message.getReceiverId());
        receiver.setNickName(message.getToNickName());
        entity.setSender(sender);
        entity.setReceiver(receiver);
        ImManager.getInstance().sendMessage(roomId, JsonUtils.toJson(entity));
    }

    /**
     * 收到其他用户送礼物的消息
     *
     * @param message
     */
    @Override
    public void showGiftMessage(GiftMessage message) {
        // Other users' gifts are only queued for display, not reported.
        showRedEnvelopeOverlay();
        redEnvelopeHelper.enqueue(message);
    }

    /**
     * Runs the setup only once; later calls return because the player already exists.
     */
    private void showRedEnvelopeOverlay() {
        if (redEnvelopeHelper != null) {
            return;
        }
        redEnvelopeHelper = new BroadcastPlayer();
        redEnvelopeHelper.setCallback(new BroadcastPlayer.ClickListener() {
            @Override
            public void onItemClick(String goRoom) {
                // 进入聊天室
                if (StringUtils.isNotEmpty(goRoom)) {
                    enterRoom(goRoom, "", 7);
                }
            }
        });
    }



    @Override
    public void openCharacterTest() {
        launchActivity(MoreTestActivity.class);
    }

    /**
     * Called at the start of initView so IM is ready before initData calls loginIm.
     */
    private void initImSdk() {
        ImManager.getInstance().init(getActivity());
    }

    /**
     * Logs out only if IM is logged in.
     */
    private void releaseImSdk() {
        if (!ImManager.getInstance().isLoggedIn()) {
            return;
        }
        ImManager.getInstance().logout(getActivity());
    }


    /**
     * The peer is read up front. The custom-element payload is pulled out on the io scheduler and
     * sent back to the same peer on the main thread.
     */
    @Override
    public void showGroupMessage(TIMMessage msg) {
        final String peer = msg.getConversation().getPeer();
        Observable.just(msg).map(new Function<TIMMessage, String>() {
            @Override
            public String apply(TIMMessage o) throws Exception {
                String jsonString = "";
                if (StringUtils.isEmpty(peer)) {
                    return "";
                }
                // When a message has several custom elements, the last one wins. A message with
                // none, or an empty peer, gives "" and nothing is sent.
                for (int i = 0; i < o.getElementCount(); i++) {
                    TIMElem elem = o.getElement(i);
                    if (elem instanceof TIMCustomElem) {
                        TIMCustomElem customElem = (TIMCustomElem) elem;
                        // Decoded with the platform default charset.
                        jsonString = new String(customElem.getData());
                    }
                }
                return jsonString;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {
            @Override
            public void onResult(Object result) {
                String jsonString = (String) result;
                if (StringUtils.isEmpty(jsonString)) {
                    return;
                }
                ImManager.getInstance().sendMessage(peer, jsonString);
            }
        });
    }


    /**
     * Sets the logged-in setting and the mine fragment's issue red point.
     */
    @Override
    public void showPublicNotice() {
        AppSettings.setLoggedIn(true);
        mineFragment.setIssueRedPoint(true);
    }

    @Override
    public void refreshRedPoint2() {
        mineFragment.showNewMedalPoint();
    }

    /**
     * Shows the room fragment's red-packet dot.
     */
    @Override
    public void refreshRoom() {
        RoomFragment roomFragment = this.roomFragment;
        roomFragment.showRedPacketPoint();
    }

    public void hideRedPacketPoint() {
        roomFragment.hideRedPacketPoint();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * 定位结果
     *
     * @param onLocationUpdatedEvent
     */
    @Override
    public void onLocationUpdated(LocationEvent onLocationUpdatedEvent) {
        // Stores the fix in static fields of AppConstants3.
        double latitude = onLocationUpdatedEvent.getLatitude();
        double longitude = onLocationUpdatedEvent.getLongitude();
        AppConstants3.currentLatitude = latitude;
        AppConstants3.currentLongitude = longitude;
        String currentCity = onLocationUpdatedEvent.getCity();
        AppConstants3.currentCity = currentCity;
        Logger.info("定位成功");

    }


    /**
     * 接收上传结果的方法
     *
     * @param event
     */
    @Subscribe
    public void uploadVideo(UploadVideoEvent event) {
        // Uses the greenrobot default thread mode, so it runs on the thread that posted the event,
        // and hands the event to the presenter.
        Logger.info("上传视频uploadVideo");
        ((MainPresenter) presenter).handleUploadVideo(event);
    }


    /**
     * 检查实名认证
     */
    private void checkUpdateNotice() {
        // When CountdownTimer.start(1) completes, the real-name status check runs for the current
        // user.
        CountdownTimer.start(1).subscribe(new SimpleObserver<Integer>() {
            @Override
            public void onComplete() {
                String uid = UserSession.getUserId();
                checkRealNameStatus(uid);
            }
        });

    }

    /**
     * 未成年弹窗
     */
    private void showMinorDialog() {
        // Only bind types 1 and 2 show the dialog. Other types go straight to the love-ring toast.
        final String uid = UserSession.getUserId();
        final int value = UserSession.getBindType(uid);
        Boolean isReal = value == 1 || value == 2;
        if (isReal) {
            // Built once. Its callbacks capture uid and value from the first call, so later calls
            // reuse those values.
            if (minorDialog == null) {
                minorDialog = new AgreementDialog(this);
                minorDialog.setCancelable(false);
                minorDialog.setAgreementCallback(new AgreementDialog.AgreementCallback() {
                    @Override
                    public void onAgreement() {
                        // 打开网页
                        WebViewActivity.start(MainActivity.this, new H5Entity(ServerConfig2.getHtmlUrl("minor/index.html")));
                    }
                });
                // Decline closes the dialog, stores 0 under the user id and continues the chain
                // with the love-ring toast.
                minorDialog.setNegativeCallback(new AgreementDialog.NegativeCallback() {
                    @Override
                    public void onNegative() {
                        minorDialog.dismiss();
                        UserSession.setInt(uid, 0);
                        showLoveRingToast();
                    }
                });
                // Accept stores 0 the same way. Bind type 1 goes to change phone, and bind type 2
                // goes to certification. This path does not continue the chain.
                minorDialog.setPositiveCallback(new AgreementDialog.PositiveCallback() {
                    @Override
                    public void onPositive() {
                        minorDialog.dismiss();
                        UserSession.setInt(uid, 0);
                        // 更换手机号 or 实名认证
                        if (value == 1) {
                            BindPhoneActivity.startChangePhone(MainActivity.this);
                        } else {
                            Intent intent = new Intent(MainActivity.this, CertificationActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
            // Skipped while the dialog is already showing.
            if (!minorDialog.isShowing()) {
                minorDialog.show();
            }
        } else {
            showLoveRingToast();

        }
    }

    /**
     * 根据真名状态展示对应的弹窗
     *
     * @param uid
     */
    private void checkRealNameStatus(String uid) {
        // Auth status 1 shows the teenager dialog (which leads to the minor dialog), 2 the block
        // dialog, and anything else the minor dialog directly.
        final int auth = UserSession.getAuthStatus(uid);
        if (auth == 1) {
            showTeenagerDialog();
        } else if (auth == 2) {
            showBlockDialog();
        } else {
            showMinorDialog();
        }
    }

    /**
     * Created once. Its dismiss continues to the love-ring toast unless setYoungState created or
     * cleared it.
     */
    private void showBlockDialog() {
        if (blockDialog == null) {
            blockDialog = new LoadingDialog(getActivity());
            // Attached only when this method creates the dialog.
            blockDialog.setOnDismissListener(dismissListener);
        }
        if (!blockDialog.isShowing()) {
            blockDialog.show();
        }
    }

    /**
     * Next step of the chain after the block dialog closes.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            showLoveRingToast();
        }
    };

    /**
     * A new dialog on each call. Dismissing it always goes on to the minor dialog; the switch
     * action also opens teenager mode.
     */
    private void showTeenagerDialog() {
        TeenagerDialog teenagerDialog = new TeenagerDialog(this);
        teenagerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showMinorDialog();
            }
        });
        teenagerDialog.setSwitchListener(new TeenagerDialog.SwitchListener() {
            @Override
            public void onSwitch() {
                // 开启青少年模式
                startActivity(new Intent(MainActivity.this, TeenagerModeActivity.class));

            }
        });
        teenagerDialog.show();
    }


    /**
     * With the love-ring toast setting on, cancelling that dialog moves on to the pending invite.
     * With it off, the chain moves on at once.
     */
    private void showLoveRingToast() {
        if (AppSettings.isLoveRingToast()) {
            Logger.log("-----------------------------loveRingToast");
            LoveRingToastDialog dialog = new LoveRingToastDialog(getActivity());
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    showPendingInvite();
                }
            });
            dialog.show();
        } else {
            showPendingInvite();

        }
    }

    /**
     * No tip and a room id enters the room directly. A tip and a room id show the channel-room
     * dialog. No room id at all goes on to the red-packet check.
     */
    private void showPendingInvite() {
        String content = AppSettings.getInviteTip();
        String roomId = AppSettings.getInviteRoomId();
        if (TextUtils.isEmpty(content)) {
            if (StringUtils.isNotEmpty(roomId)) {
                enterRoom(roomId, "", 7);
            } else {
                checkLiveDialog();

            }
        } else {
            if (StringUtils.isNotEmpty(roomId)) {
                ChannelRoomDialog dialog = new ChannelRoomDialog(getActivity(), roomId);
                dialog.setOwnerActivity(getActivity());
                dialog.show();
            } else {
                checkLiveDialog();
            }
        }
    }

    /**
     * 红包
     */
    public void checkLiveDialog() {
        // The pending red packet shows the room tab's dot and, if it has not been shown yet, the
        // red-packet dialog.
        Logger.log("---------------->" + AppSettings.isPendingRedPacket() + "-------------->" + AppSettings.isRedPacketShown());
        if (AppSettings.isPendingRedPacket()) {
            refreshRoom();
            if (!AppSettings.isRedPacketShown()) {
                showRedPacketDialog();
            }
        }
    }



    @Override
    public void showBroadcast(String url) {

    }

    @Override
    public void onNoticeList(List<String> urls) {

    }
}
