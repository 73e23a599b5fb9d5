/*
 * Shows the room list screen: a header with a banner carousel, a ranking strip, a red-packet
 * entry, a message popup and a love-bell toggle, above a ViewPager holding one RoomTypeFragment
 * per room type. initView asks the presenter for room types, banners and rankings. showRoomTypes,
 * called with the type list, then builds the tabs, the pages, and the listener that reloads a page
 * once it is selected. roomTypes and fragments are parallel lists indexed by page, and
 * selectedPage stays -1 until they exist, which keeps reloadCurrentType inert before then. The
 * instance registers with RxBus in initView and unregisters in onDestroy.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.rastermill.WebpSequenceDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.http.download.SPDownloadUtil;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.pictureselector.rxbus2.RxBus;
import com.belrevel.common.pictureselector.rxbus2.Subscribe;
import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.BannerImageLoader;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.EventReporter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrevel.surelive.IndicatorView;
import com.belrevel.surelive.LoveBellContract;
import com.belrevel.surelive.MagicIndicatorBinder;
import com.belrevel.surelive.MediaFragmentPagerAdapter;
import com.belrevel.surelive.MessagePopupWindow;
import com.belrevel.surelive.NavigatorAdapter;
import com.belrevel.surelive.PagerTitleView;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RankingItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomTypeHeaderView;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.widget.RankingBannerView;
import com.belrevel.surelive.mvp.model.entity.H5Entity;
import com.belrevel.surelive.mvp.model.entity.room.LiveRankInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;
import com.belrevel.surelive.mvp.presenter.RoomPresenter;
import com.belrevel.surelive.mvp.ui.activity.FollowAndFansActivity;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.belrevel.surelive.mvp.ui.activity.RankingListActivity;
import com.belrevel.surelive.mvp.ui.activity.RedPacketCenterActivity;
import com.belrevel.surelive.mvp.ui.activity.SearchActivity;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房间列表fragment
 */
public class RoomFragment extends BaseFragment implements OnRefreshListener, LoveBellContract.LoveBellView {

    @BindView(R.id.cl_redPacket)
    ConstraintLayout clRedPacket;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.rl_love_bell)
    RelativeLayout ivLoveBell;
    @BindView(R.id.iv_love_bell_close)
    ImageView ivLoveBellClose;
    @BindView(R.id.iv_love_bell_open)
    ImageView ivLoveBellOpen;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ranking_banner)
    RankingBannerView rankingBanner;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.point_redPacket)
    View pointRedPacket;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Index of the current page, or -1 until showRoomTypes has built the pages; reloadCurrentType
     * does nothing while it is -1.
     */
    private int selectedPage = -1;
    private MessagePopupWindow messagePopup;
    /**
     * Users listed in the message popup; replaced as a whole by showRoomUsers, and null until that
     * first runs.
     */
    private List<UserProto.UserInfo3> messages;
    /**
     * Mirrors which love-bell icon is showing; it starts as open.
     */
    private boolean loveBellOpen = true;
    /**
     * Parallel to fragments: the type at index i belongs to the page at index i.
     */
    private List<RoomType> roomTypes;
    private ArrayList<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room;
    }

    @Override
    public BasePresenter createPresenter() {
        return createRoomPresenter();
    }

    /**
     * Protected, so a subclass can override it to supply its own RoomPresenter; the rest of the
     * class casts presenter back to RoomPresenter.
     */
    protected RoomPresenter createRoomPresenter() {
        return new RoomPresenter(this);
    }

    @Override
    public void initView(View view) {
        // Pull-to-refresh stays off here; showRoomTypes switches it on once the pages exist.
        refreshLayout.setEnableRefresh(false);
        ((RoomPresenter) presenter).loadRoomTypes();
        ((RoomPresenter) presenter).loadBanners();
        ((RoomPresenter) presenter).loadRankListAlt();
        // Registering makes reloadCurrentType run for RxBus events with code 100; onDestroy undoes
        // it.
        RxBus.getDefault().register(this);
    }

    /**
     * Reloads the ranking strip and the currently selected page; does nothing while no presenter
     * exists.
     */
    public void refreshData(){
        if (presenter == null){
            return;
        }
        ((RoomPresenter) presenter).loadRankList();      //排行榜
        reloadCurrentType();
    }

    @Override
    public void initData() {
        // Data that needs a signed-in user is loaded only when MainActivity reports a login. The
        // love-bell animation is requested either way, and showWebpAnimation puts a decoded
        // animation on the open-bell icon.
        if (MainActivity.isLogon) {
            refreshData();
        }
       AssetManager assetManager = getResources().getAssets();
        ((RoomPresenter) presenter).loadWebpAnimation(assetManager,"icon_love_bell_open.webp");
    }

    public void refreshCurrentFragment() {
        if (presenter == null){
            return;
        }
        // The size check keeps the current index in range, for example before showRoomTypes has
        // filled the list; only RoomTypeFragment pages are refreshed.
        if (fragments != null && viewPage != null && fragments.size() > viewPage.getCurrentItem()){
            Fragment fragment = fragments.get(viewPage.getCurrentItem());
            if (fragment instanceof RoomTypeFragment) {
                ((RoomTypeFragment) fragment).refresh();
            }
        }
    }


    public void expandAppBar() {
        appBarLayout.setExpanded(true);
    }

    /** A page's list is empty: with nothing to scroll, the header is opened again. */
    public void onChildListEmpty() {
        expandAppBar();
    }

    @OnClick(R.id.cl_redPacket)
    protected void onRedPacket() {
        // Depending on a settings flag, the red packet opens either as a dialog on MainActivity,
        // whose cast requires that host, or as a separate screen; the red dot is hidden in both
        // cases.
        if (AppSettings.isRedPacketInMain()) {
            ((MainActivity) getActivity()).showRedPacketDialog();
        }else {
            openActivity(RedPacketCenterActivity.class);
        }
        pointRedPacket.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_search)
    void onSearch() {
        Intent intent = new Intent(getHostContext(), SearchActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_message)
    void onMessage() {
        showMessagePopup();
    }

    @OnClick(R.id.rl_love_bell)
    void onLoveBell() {
        toggleLoveBell();
    }

    private void toggleLoveBell(){
        // Flips the love-bell state and applies it in this order: icons, a room request with 3 for
        // open and 4 for close, the saved setting, a toast, and an event with "1" for open and "2"
        // for close.
        loveBellOpen = !loveBellOpen;
        setLoveBellOpen(loveBellOpen);
        ((RoomPresenter) presenter).sendRoomRequest(loveBellOpen ? 3 : 4);
        AppSettings.setLoveBellOpen(loveBellOpen);
        ToastUtil.show(loveBellOpen ? getString(R.string.txt_open_love_ring) : getString(R.string.txt_close_love_ring));
        EventReporter.reportEvent0009_0001(loveBellOpen ? "1" : "2");
    }

    private void showMessagePopup() {
        // The popup is created once and reused; the listener is set again on each show, always
        // pointing at the same actions.
        if (messagePopup == null) {
            messagePopup = new MessagePopupWindow(getActivity());
        }
        messagePopup.show(messages, ivMessage);
        messagePopup.setListener(new MessagePopupWindow.MessagePopupListener() {
            @Override
            public void onItemClick(String uid) {
                // Both an item tap and its enter button open that user's room with entry type 7.
                openMainPage(uid, 7);
            }

            @Override
            public void onEnterClick(String uid) {
                openMainPage(uid, 7);
            }

            @Override
            public void onMoreClick() {
                Intent intent = new Intent(getHostContext(), FollowAndFansActivity.class);
                intent.putExtra("type", 4);
                getActivity().startActivity(intent);
            }
        });
    }

    private void openMainPage(String uid, int type) {
        // Works only when hosted by MainActivity; in any other host the tap is ignored.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).enterRoom(uid, "", type);
        }
    }

    @Override
    public void showRoomUsers(UserProto.UserListResponse response) {
        SPDownloadUtil.getInstance().get("broadcast_remind", true);
        // A null or empty response leaves an empty list, so the popup no longer shows users from
        // an earlier call.
        if (response == null || response.getListList().size() < 1) {
            messages = new ArrayList<>();
        } else {
            messages = response.getListList();
        }
    }


    @Override
    public void showRoomTypes(List<RoomType> typeList) {
        // Three built-in types are each inserted at index 0 of the passed list itself, so they end
        // up in reverse order of insertion. With incoming types A and B, the pages become ids -1,
        // 0, -2, then A and B.
        RoomType type = new RoomType();
        type.setType("新秀");
        type.setId(-2);
        typeList.add(0, type);

        RoomType type2 = new RoomType();
        type2.setType("推荐");
        type2.setId(0);
        typeList.add(0, type2);

        RoomType type3 = new RoomType();
        type3.setType("最近");
        type3.setId(-1);
        typeList.add(0, type3);

        // Titles are taken from the final list, so tab i matches page i.
        List<String> typeStr = new ArrayList<>();
        for (RoomType roomType : typeList) {
            typeStr.add(roomType.getType());
        }
        initMagicIndicator(typeStr);
        roomTypes = typeList;
        fragments = new ArrayList<>();
        for (int i=0; i<typeList.size(); i++) {
            RoomType roomType = typeList.get(i);
            // Each page gets its type id and its position.
            RoomTypeFragment roomTypeFragment = RoomTypeFragment.newInstance(roomType.getId(), i);
            fragments.add(roomTypeFragment);
        }
        // A limit equal to the page count keeps every created page alive, so switching tabs does
        // not rebuild them.
        viewPage.setOffscreenPageLimit(typeList.size());
        MediaFragmentPagerAdapter homeFragAdapter = new MediaFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPage.setAdapter(homeFragAdapter);
        // Opens on page 1, the built-in type with id 0. The index is recorded directly because the
        // page listener is only added below and so does not see this change.
        viewPage.setCurrentItem(1);
        selectedPage = 1;

        rankingBanner.init();
        rankingBanner.setItemOnClickListener(new RankingItemClickListener() {
            @Override
            public void onItemClick(List<LiveRankInfoEntity> rankInfoEntityList, int rankType) {
                if (!AppUtils.isNetworkAvailable(App.getAppContext())) {
                    ToastUtil.show(R.string.txt_network_unavailable);
                    return;
                }
                startActivity(RankingListActivity.newIntent(getActivity(), rankType));
            }
        });

        // Refresh becomes possible only now that pages exist.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);

        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Stored at once; each delayed task reads selectedPage when it runs, so after
                // several quick swipes every pending task reports and reloads the page selected
                // last.
                selectedPage = i;
                viewPage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The analytics call is wrapped so that a failure there still lets the
                        // page reload.
                        try {
                            Map<String, String> map = new HashMap<>();
                            map.put("key1", String.valueOf(typeList.get(selectedPage).getId()));
                            Analytics.onEvent("0005", "0005-0002", map);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        reloadCurrentType();
                    }
                }, 200);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The ranking strip and the tab bar are handed to page 1's header when that page creates
        // its header view.
        if (fragments.size() > 1) {
            RoomTypeFragment roomTypeFragment = (RoomTypeFragment) fragments.get(1);
            roomTypeFragment.setHeaderViewCallback(new RoomTypeFragment.HeaderViewCallback() {
                @Override
                public void onHeaderViewCreated(RoomTypeHeaderView headerView) {
                    headerView.addRankingBanner(rankingBanner);
                    headerView.addMagicIndicator(magicIndicator);
                }
            });
        }

        ((RoomPresenter) presenter).loadHotRooms();
    }

    private void initMagicIndicator(final List<String> titleList) {
        CommonNavigator commonNavigator = new CommonNavigator(getHostContext());
        // Adjust mode is turned on only for five or fewer titles; with the three built-in types,
        // that leaves room for at most two types from the list.
        if (titleList.size() <= 5) {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setSkimOver(false);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView pagerView = new ScaleTransitionPagerTitleView(context);
                pagerView.setText(titleList.get(index));
                pagerView.setPadding(DensityUtils.dp2px(context, 16.0), 0, DensityUtils.dp2px(context, 16.0), 0);
                pagerView.setTextSize(18);
                pagerView.setNormalColor(Color.parseColor("#FF909090"));
                pagerView.setSelectedColor(Color.parseColor("#FF333333"));
                pagerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the title's position, which equals the page's, since both come
                        // from the same list.
                        viewPage.setCurrentItem(index);
                    }
                });
                return pagerView;
            }

            @Override
            public IndicatorView getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtils.dp2px(context, 4.0));
                indicator.setLineWidth(DensityUtils.dp2px(context, 13.0));
                indicator.setRoundRadius(DensityUtils.dp2px(context, 5.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setYOffset(0f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Ties the tab bar to the pager, so swiping moves the indicator and the selected title.
        MagicIndicatorBinder.bind(magicIndicator, viewPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Pull-to-refresh reloads the banners, rankings, room user info and the current page.
        if (presenter == null){
            return;
        }
        ((RoomPresenter) presenter).loadBanners();
        ((RoomPresenter) presenter).loadRankList();      //排行榜
        Logger.e("---------------------------getLivePushInfo-");
        ((RoomPresenter) presenter).loadRoomUserInfo();
        reloadCurrentType();
        // The spinner is closed after a fixed 500 ms, whether or not the loads have finished.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        }, 500);
    }

    @Override
    public void showBanners(final List<RoomBanner> banners) {
        // A new image loader and click listener are set on every call, and the carousel restarts
        // with the new images.
        banner.setImageLoader(new BannerImageLoader());

        // Null or empty input shows an empty carousel rather than keeping the old images.
        if (banners != null && banners.size() > 0) {
            banner.setImages(banners);
        } else {
            banner.setImages(new ArrayList<>());
        }
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions past the list are ignored; with 3 banners, position 3 returns here.
                if (banners == null || position > banners.size() - 1) {
                    return;
                }
                RoomBanner b = banners.get(position);
                // Type 2 banners hold a user id and enter that room; every other type opens its
                // target as a web page with the banner's share subtitle and icon.
                if (b.getType() == 2) {
                    String uid = b.getTargetobject();
                    openMainPage(uid, 7);
                } else {
                    H5Entity entity = new H5Entity(b.getTitle(), b.getTargetobject(), b.getSharedsubtitle(), b.getSharediconurl());
                    WebViewActivity.start(getActivity(), entity);
                }

                Map<String, String> map = new HashMap<>();
                map.put("key1", "1");
                Analytics.onEvent("0007","0007-0006",map);
            }
        });
        banner.start();
    }

    @Override
    public void showRankList(List<List<LiveRankInfoEntity>> listList) {
        rankingBanner.setDatas(listList);
    }

    @Override
    public void showRoomListError() {

    }

    @Override
    public void onUserInfoLoaded(RoomProto.RoomUserIdsResponse response) {

    }

    @Override
    public void showRoomList(List<RoomInfoEntity> roomList) {

    }

    @Override
    public void showTypeRooms(List<RoomInfoEntity> roomList) {
        // For each page, collects the rooms whose type equals the page's type id and passes them
        // to that page; a page with no match is not updated.
        for (int j = 0; j < fragments.size(); j++) {
            RoomTypeFragment roomTypeFragment = (RoomTypeFragment) fragments.get(j);
            List<RoomInfoEntity> roomInfoEntityList = new ArrayList<>();
            for (int i = 0; i < roomList.size(); i++) {
                RoomInfoEntity info = roomList.get(i);
                // Null entries are skipped.
                if (info != null && roomTypeFragment.getTypeId() == info.getType()) {
                    roomInfoEntityList.add(info);
                }
                if (roomInfoEntityList.size() != 0){
                    roomTypeFragment.updateRoomInfo(roomInfoEntityList);
                }
            }
        }
    }

    /**
     * Also runs for RxBus events with code 100. Loads the selected page's rooms using the type at
     * the same index in roomTypes; page 1, for example, loads type id 0.
     */
    @Subscribe(code = 100)
    public void reloadCurrentType() {
        if (presenter == null){
            return;
        }
        if (selectedPage != -1) {
            RoomTypeFragment roomTypeFragment = (RoomTypeFragment) fragments.get(selectedPage);
            roomTypeFragment.loadRooms(roomTypes.get(selectedPage).getId());
        }
    }

    public List<RoomType> getRoomTypes() {
        return roomTypes;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the screen is shown with a login, room user info is requested again.
        if (!hidden && MainActivity.isLogon) {
            Logger.e("---------------------------getLivePushInfo-");
            ((RoomPresenter) presenter).loadRoomUserInfo();
        }

        // The red-packet entry's visibility is read from settings on every change, hidden or
        // shown.
        if (AppSettings.isRedPacketEnabled()) {
            clRedPacket.setVisibility(View.VISIBLE);
        } else {
            clRedPacket.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Like the setters below, ignores the call while no presenter exists.
     */
    public void setRedPacketVisible(boolean visible) {
        if (presenter == null){
            return;
        }
        clRedPacket.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWebpAnimation(WebpSequenceDrawable drawable) {
        ivLoveBellOpen.setImageDrawable(drawable);
    }

    /**
     * Sets the state and icons only, without sending a request or saving the setting as
     * toggleLoveBell does.
     */
    public void setLoveBellOpen(boolean open) {
        if (presenter == null){
            return;
        }
        loveBellOpen = open;
        if (open) {
            ivLoveBellOpen.setVisibility(View.VISIBLE);
            ivLoveBellClose.setVisibility(View.GONE);
        } else {
            ivLoveBellOpen.setVisibility(View.GONE);
            ivLoveBellClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The red dot is also hidden when the red-packet entry is tapped.
     */
    public void showRedPacketPoint() {
        if (presenter == null){
            return;
        }
        if (pointRedPacket != null) {
            pointRedPacket.setVisibility(View.VISIBLE);
        }
    }

    public void hideRedPacketPoint() {
        if (presenter == null){
            return;
        }
        if (pointRedPacket != null) {
            pointRedPacket.setVisibility(View.GONE);
        }
    }

}
