/*
 * Shows live-room ranking boards behind a row of three top tabs: the first tab reveals the charm
 * period tabs and pager, and the second and third reveal the rich ones. Each period pager holds
 * three LiveRoomRankingFragment pages built in initView, type ids 21–23 for charm and 24–26 for
 * rich, and each board keeps its chosen page in charmIndex or richIndex. Tab clicks run through
 * TabClickListener callbacks that update these shared fields, move a pager without animation and
 * ask the visible page to refreshRank. Arguments and the rank callback must be in place before
 * initView, because pages are handed userId, roomId and rankCallback only when they are created.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.GradLinePagerIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.belrevel.common.widget.magicindicator.titles.ColorFlipPagerTitleView;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RankResult;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.MagicIndicatorBinder;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.NavigatorAdapter;
import com.belrevel.surelive.IndicatorView;
import com.belrevel.surelive.PagerTitleView;
import com.belrevel.surelive.app.widget.CustomScrollViewPager;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.LiveRoomRankContract;
import com.belrevel.surelive.RankPagerAdapter;
import com.belrevel.surelive.mvp.model.entity.user.VIPRankVo;
import com.belrevel.surelive.mvp.presenter.LiveRoomRankingPresenter;
import com.belrevel.surelive.mvp.ui.fragment.LiveRoomRankingFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LiveRoomRankOldFragment extends BaseFragment implements LiveRoomRankContract.LiveRoomRankView {

    /**
     * Styles for createNavigatorAdapter: STYLE_GRADIENT gives the top row a gradient underline and
     * a larger selected title, and STYLE_LINE gives the period rows a wide rounded block behind
     * the selected title.
     */
    private static final int STYLE_GRADIENT = 1;
    private static final int STYLE_LINE = 2;

    /**
     * Click hook handed to createNavigatorAdapter, with index as the 0-based position of the
     * clicked title, so each tab row decides for itself what a click does.
     */
    interface TabClickListener {
        void onTabClick(Context context, int index, View v);
    }

    /**
     * Top-row titles; position 0 maps to currentTab 1 (charm), 1 to 2 (rich) and 2 to 3, which
     * shows the rich views as well.
     */
    private final List<String> rankTitles = Arrays.asList("巨星榜", "神豪榜", "贵宾榜");
    /**
     * Shared by the charm and rich period rows; the title order must match the page order that
     * createRankFragments builds.
     */
    private final String[] periodTitles = {"日榜", "周榜", "月榜"};
    private final List<String> periodTitleList = Arrays.asList(periodTitles);
    @BindView(R.id.charm_view_pager)
    CustomScrollViewPager charmViewPager;
    @BindView(R.id.rich_view_pager)
    CustomScrollViewPager richViewPager;
    /**
     * Read from the arguments in initView; these stay empty strings only when the fragment has no
     * arguments at all.
     */
    private String userId = "";
    private String roomId = "";
    /**
     * Handed to each ranking page when it is created, so it must be set before initView or the
     * pages get null.
     */
    private RoomStateListener rankCallback;
    private ArrayList<Fragment> charmFragments;
    private ArrayList<Fragment> richFragments;
    /**
     * Last period page picked by a click on each board, 0 to 2, used to refresh the right page
     * when the top tab changes or refreshCurrentTab runs.
     */
    private int charmIndex = 0;
    private int richIndex = 0;
    @BindView(R.id.rank_magic_indicator)
    MagicIndicator rankMagicIndicator;
    @BindView(R.id.charm_magic_indicator)
    MagicIndicator charmMagicIndicator;
    @BindView(R.id.rich_magic_indicator)
    MagicIndicator richMagicIndicator;
    /**
     * 1-based top-tab number (1 charm, 2 rich, 3 third tab); initView never calls selectRankTab,
     * so the view visibility stays as inflated until a tab is selected or onRefreshData runs.
     */
    private int currentTab = 2;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_live_room_old_rank;
    }

    /**
     * Yields null unless a subclass overrides newPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Stores the ids under "user_id" and "room_id", the keys initView reads back.
     */
    public static LiveRoomRankOldFragment newInstance(String userId, String roomId) {
        LiveRoomRankOldFragment fragment = new LiveRoomRankOldFragment();
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putString("room_id", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // Arguments have to be read before any pages are built, since createRankFragments passes
        // userId and roomId into each page.
        if (getArguments() != null) {
            userId = getArguments().getString("user_id");
            roomId = getArguments().getString("room_id");
        }

        // Top row: 16sp titles that grow to 18sp when selected. A click switches the visible board
        // and refreshes that board's remembered page; tapping position 1 sets currentTab 2 and
        // refreshes richFragments at richIndex, while for currentTab 3 nothing is refreshed.
        bindNavigator(rankMagicIndicator,
                createNavigatorAdapter(STYLE_GRADIENT, rankTitles, 16, new TabClickListener() {
                    @Override
                    public void onTabClick(Context context, int index, View v) {
                        selectRankTab(index);
                        currentTab = index + 1;
                        if (1 == currentTab) {
                            refreshRankingFragment(charmIndex, charmFragments);
                        } else if (2 == currentTab) {
                            refreshRankingFragment(richIndex, richFragments);
                        }
                    }
                }));

        // Charm period row: a click stores the index, jumps the charm pager there without
        // animation and refreshes that page directly, because the pager's own listener does
        // nothing.
        bindNavigator(charmMagicIndicator,
                createNavigatorAdapter(STYLE_LINE, periodTitleList, 14, new TabClickListener() {
                    @Override
                    public void onTabClick(Context context, int index, View v) {
                        charmIndex = index;
                        charmViewPager.setCurrentItem(index, false);
                        refreshRankingFragment(charmIndex, charmFragments);
                    }
                }));

        charmFragments = createRankFragments(21, 22, 23);
        setupPager(new RankPagerAdapter(getChildFragmentManager(), charmFragments), charmViewPager,
                new EmptyPageListener());
        // Links the charm indicator to pager scrolling so the highlight follows swipes; a swipe
        // does not update charmIndex, so only clicks change which page a later tab switch
        // refreshes.
        MagicIndicatorBinder.bind(charmMagicIndicator, charmViewPager);

        // Same wiring as the charm row, but it writes richIndex and drives richViewPager.
        bindNavigator(richMagicIndicator,
                createNavigatorAdapter(STYLE_LINE, periodTitleList, 14, new TabClickListener() {
                    @Override
                    public void onTabClick(Context context, int index, View v) {
                        richIndex = index;
                        richViewPager.setCurrentItem(index, false);
                        refreshRankingFragment(richIndex, richFragments);
                    }
                }));

        richFragments = createRankFragments(24, 25, 26);
        setupPager(new RankPagerAdapter(getChildFragmentManager(), richFragments), richViewPager,
                new EmptyPageListener());
        MagicIndicatorBinder.bind(richMagicIndicator, richViewPager);
    }

    /**
     * An index past the end returns quietly. The cast relies on every page being a
     * LiveRoomRankingFragment, as createRankFragments builds them; for example charmIndex 1 with
     * three pages refreshes the second charm page.
     */
    private void refreshRankingFragment(int currentIndex, ArrayList<Fragment> fragments) {
        if (fragments.size() <= currentIndex) {
            return;
        }

        LiveRoomRankingFragment rankFragment = (LiveRoomRankingFragment) fragments.get(currentIndex);
        if (rankFragment == null) {
            return;
        }

        rankFragment.refreshRank();
    }

    /**
     * The top indicator is not bound to a pager, so its selection is pushed by hand:
     * onPageSelected marks the title, and onPageScrolled with zero offset settles the underline on
     * it. Position 0 shows charm and hides rich, and positions 1 and 2 show rich and hide charm;
     * any other position only moves the indicator and sets currentTab.
     */
    private void selectRankTab(int position) {
        rankMagicIndicator.onPageSelected(position);
        rankMagicIndicator.onPageScrolled(position, 0, 0);
        currentTab = position + 1;
        if (1 == currentTab) { // 魅力1
            charmMagicIndicator.setVisibility(View.VISIBLE);
            charmViewPager.setVisibility(View.VISIBLE);
            richMagicIndicator.setVisibility(View.GONE);
            richViewPager.setVisibility(View.GONE);
        } else if (2 == currentTab) {
            charmMagicIndicator.setVisibility(View.GONE);
            charmViewPager.setVisibility(View.GONE);
            richMagicIndicator.setVisibility(View.VISIBLE);
            richViewPager.setVisibility(View.VISIBLE);
        } else if (3 == currentTab) {
            charmMagicIndicator.setVisibility(View.GONE);
            charmViewPager.setVisibility(View.GONE);
            richMagicIndicator.setVisibility(View.VISIBLE);
            richViewPager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRankResult(UserInfoProto.RankInfo rankInfo) {

    }

    /**
     * Jumps to the second top tab (the rich board) without refreshing any page.
     */
    @Override
    public void onRefreshData() {
        selectRankTab(1);
    }

    @Override
    public void onVipRankLoaded(VIPRankVo rankInfo) {

    }

    @Override
    public void onRankLoaded(RankResult.RankQuery query, UserInfoProto.RankInfo rankInfo) {

    }

    @Override
    public void onVipRankListLoaded(List<VIPRankVo> rankInfoList) {

    }

    /**
     * selectRankTab takes a 0-based position and sets currentTab to position + 1. Passing
     * currentTab - 1 therefore keeps the current tab, and the page remembered for that tab is
     * refreshed.
     */
    public void refreshCurrentTab() {
        selectRankTab(currentTab - 1);
        if (1 == currentTab) {
            refreshRankingFragment(charmIndex, charmFragments);
        } else if (2 == currentTab) {
            refreshRankingFragment(richIndex, richFragments);
        }
    }

    /**
     * Moves both period pagers to the same page but leaves charmIndex and richIndex untouched, so
     * a later tab refresh may hit a different page than the one shown.
     */
    public void setPageIndex(int index) {
        setPageSafely(charmViewPager, index);
        setPageSafely(richViewPager, index);
    }

    /**
     * A null pager, as after unbind, is skipped, and a failing setCurrentItem is logged rather
     * than thrown to the caller.
     */
    public void setPageSafely(CustomScrollViewPager viewPager, int index) {
        if (viewPager != null) {
            try {
                viewPager.setCurrentItem(index, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the adapter in a CommonNavigator built on the activity and clears the indicator's
     * background to transparent.
     */
    private void bindNavigator(MagicIndicator indicator, NavigatorAdapter adapter) {
        indicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(adapter);
        indicator.setNavigator(navigator);
    }

    /**
     * Count is 0 when titles is null. Each title view passes its own index to listener on click;
     * indicator style follows type, and any value other than STYLE_GRADIENT gets the line style.
     */
    private NavigatorAdapter createNavigatorAdapter(final int type,
                                                          final List<String> titles,
                                                          final float normalSize,
                                                          final TabClickListener listener) {
        return new NavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = createTitleView(context, type, titles, index, normalSize);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onTabClick(context, index, view);
                    }
                });
                return titleView;
            }

            @Override
            public IndicatorView getIndicator(Context context) {
                if (STYLE_GRADIENT == type) {
                    return createGradientIndicator(context);
                }
                return createLineIndicator(context);
            }
        };
    }

    /**
     * Titles get 33dp side padding, grey when idle and white when selected. The selected size
     * equals normalSize except in gradient style, which always uses 18, so the top row goes 16→18
     * and the period rows stay at 14.
     */
    private SimplePagerTitleView createTitleView(Context context, int type, List<String> titles, int index, float normalSize) {
        ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
        titleView.setPadding(DensityUtils.dp2px(context, 33), 0,
                DensityUtils.dp2px(context, 33), 0);
        float selectedSize = normalSize;
        if (STYLE_GRADIENT == type) {
            selectedSize = 18;
        }
        titleView.setText(titles.get(index));
        titleView.setNormalTextSize(normalSize);
        titleView.setSelectedTextSize(selectedSize);
        titleView.setNormalColor(getResources().getColor(R.color.color_909090));
        titleView.setSelectedColor(getResources().getColor(R.color.white));
        return titleView;
    }

    /**
     * A 20×4dp line with 2dp corners and a 12dp Y offset, shaded from main_color_2 to
     * main_color_1; accelerating start and decelerating end interpolators shape how the line's two
     * ends move during a scroll.
     */
    private GradLinePagerIndicator createGradientIndicator(Context context) {
        GradLinePagerIndicator indicator = new GradLinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(DensityUtils.dp2px(context, 4));
        indicator.setLineWidth(DensityUtils.dp2px(context, 20));
        indicator.setRoundRadius(DensityUtils.dp2px(context, 2));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setYOffset(DensityUtils.dp2px(context, 12));
        indicator.setStartColor(getResources().getColor(R.color.main_color_2));
        indicator.setEndColor(getResources().getColor(R.color.main_color_1));
        return indicator;
    }

    /**
     * A 92×28dp block with 17dp corners at zero Y offset, filled with color_1affffff, sitting
     * behind the selected period title instead of under it.
     */
    private LinePagerIndicator createLineIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(DensityUtils.dp2px(context, 28));
        indicator.setLineWidth(DensityUtils.dp2px(context, 92));
        indicator.setRoundRadius(DensityUtils.dp2px(context, 17));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setYOffset(0);
        indicator.setColors(getResources().getColor(R.color.color_1affffff));
        return indicator;
    }

    /**
     * Page listener that does nothing; it fills setupPager's listener argument, and period pages
     * are refreshed only from the tab click callbacks.
     */
    class EmptyPageListener implements ViewPager.OnPageChangeListener {

        private EmptyPageListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * The offscreen limit equals the page count, so all three pages stay alive next to the current
     * one and keep their loaded state; each pager opens on page 0.
     */
    private void setupPager(RankPagerAdapter adapter, CustomScrollViewPager pager,
                            ViewPager.OnPageChangeListener listener) {
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(adapter.getCount());
        pager.setCurrentItem(0);
        pager.addOnPageChangeListener(listener);
    }

    /**
     * Builds one LiveRoomRankingFragment per type id in argument order, so the order of the ids
     * fixes the page order; each page gets userId, roomId and rankCallback as they stand at this
     * moment.
     */
    private ArrayList<Fragment> createRankFragments(int... typeIds) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int typeId : typeIds) {
            LiveRoomRankingFragment fragment = LiveRoomRankingFragment.newInstance(typeId, userId, roomId);
            fragment.setRankCallback(rankCallback);
            fragments.add(fragment);
        }
        return fragments;
    }

    /**
     * Stores the callback for pages created afterwards; pages already built are not updated, so
     * call this before initView.
     */
    public void setRankCallback(RoomStateListener rankCallback) {
        this.rankCallback = rankCallback;
    }

    /**
     * Protected so a subclass can supply a different presenter. The boards load through their own
     * pages' presenters, so this page has none (LiveRoomRankingPresenter serves a board's view).
     */
    protected LiveRoomRankingPresenter newPresenter() {
        return null;
    }
}
