/*
 * Shows a room's ranking as two main tabs, charm and rich, each with its own period strip and
 * three-page pager; only one strip-and-pager pair is visible at a time. initView reads the user
 * and room ids from the arguments, then wires the main strip, builds both pagers from
 * LiveRoomRankingFragment pages and binds each period strip to its pager. currentTab, charmPeriod
 * and richPeriod hold the selection and are kept in step by tab clicks and page-change listeners.
 * refreshPage reads them to reload only the page on screen.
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
import com.belrevel.surelive.RankingProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.widget.CustomScrollViewPager;
import com.belrevel.surelive.MagicIndicatorBinder;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.NavigatorAdapter;
import com.belrevel.surelive.IndicatorView;
import com.belrevel.surelive.PagerTitleView;
import com.belrevel.surelive.GiftPanelContract;
import com.belrevel.surelive.MediaFragmentPagerAdapter;
import com.belrevel.surelive.mvp.presenter.LiveRoomRankingPresenter;
import com.belrevel.surelive.mvp.ui.fragment.LiveRoomRankingFragment;

import com.belrevel.surelive.RoomStateListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 房间排行页：魅力榜 + 土豪榜
 */
public class LiveRoomRankFragment extends BaseFragment implements GiftPanelContract.GiftPanelView {
    @BindView(R.id.rank_magic_indicator)
    MagicIndicator rankMagicIndicator;

    @BindView(R.id.charm_magic_indicator)
    MagicIndicator charmMagicIndicator;
    @BindView(R.id.charm_view_pager)
    CustomScrollViewPager charmViewPager;

    @BindView(R.id.rich_magic_indicator)
    MagicIndicator richMagicIndicator;
    @BindView(R.id.rich_view_pager)
    CustomScrollViewPager richViewPager;

    /**
     * Main tabs are numbered from 1 while strip indices start at 0, so a tapped index i maps to
     * currentTab i + 1 (index 0 is TAB_CHARM, index 1 is TAB_RICH); the same constants are also
     * reused as the style flag passed to createTabAdapter.
     */
    private static final int TAB_CHARM = 1;
    private static final int TAB_RICH = 2;

    /**
     * Filled in initView; refreshPage indexes these lists by period, so each holds its three
     * period pages in strip order.
     */
    private ArrayList<Fragment> charmFragments; // 魅力榜的分页
    private ArrayList<Fragment> richFragments; // 土豪榜的分页

    private final String[] mainTabNames = {"魅力榜", "土豪榜"};
    private final List<String> mainTabList = Arrays.asList(mainTabNames);

    private final String[] periodTabNames = {"日榜", "周榜", "月榜"};
    private final List<String> periodTabList = Arrays.asList(periodTabNames);

    /**
     * Start empty and are replaced from the arguments in initView, before createFragments hands
     * them to each page.
     */
    private String userId = "";
    private String roomId = "";
    private RoomStateListener roomStateListener; // the room, told of a tapped rank user

    /**
     * Zero-based period index of the page shown in each pager, set by period-strip taps and by the
     * pagers' onPageSelected listeners and read by refreshPage.
     */
    private int charmPeriod = 0;
    private int richPeriod = 0;
    private int currentTab = TAB_RICH;



    @Override
    public BasePresenter createPresenter() {
        return createRankingPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_room_rank;
    }

    /**
     * The ids travel in the arguments Bundle so initView can read them back, including after the
     * system recreates the fragment.
     */
    public static LiveRoomRankFragment newInstance(String userId, String roomId) {
        LiveRoomRankFragment fragment = new LiveRoomRankFragment();
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putString("room_id", roomId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(View convertView) {
        // The ids must be in place before createFragments runs below, because each page receives
        // them when it is built.
        if (getArguments() != null) {
            userId = getArguments().getString("user_id");
            roomId = getArguments().getString("room_id");
        }

        bindNavigator(rankMagicIndicator, createTabAdapter(TAB_CHARM, mainTabList, 16, new OnTabClickListener() {
            @Override
            public void onTabClick(Context context, int index, View view) {
                // switchTab already sets currentTab from the index; the refresh then reloads the
                // visible period page of the list just shown.
                switchTab(index);
                currentTab = index + 1;

                if (TAB_CHARM == currentTab) {
                    refreshPage(charmPeriod, charmFragments);
                } else if (TAB_RICH == currentTab) {
                    refreshPage(richPeriod, richFragments);
                }
            }
        }));

        // TAB_RICH here only picks the period-strip style (pill highlight, no enlarged selected
        // text), not which list the strip drives.
        bindNavigator(charmMagicIndicator, createTabAdapter(TAB_RICH, periodTabList, 14, new OnTabClickListener() {
            @Override
            public void onTabClick(Context context, int index, View view) {
                charmPeriod = index;
                // Jumps without animation, then reloads the newly shown page, since the
                // page-change listener only records the period and does not refresh.
                charmViewPager.setCurrentItem(index, false);
                refreshPage(charmPeriod, charmFragments);
            }
        }));
        // Types 21, 22 and 23 are the charm pages in strip order; 24, 25 and 26 below are the rich
        // pages.
        charmFragments = createFragments(21, 22, 23);
        setupPager(new MediaFragmentPagerAdapter(getChildFragmentManager(), charmFragments), charmViewPager,
                new EmptyPageChangeListener() {
                    @Override
                    public void onPageSelected(int i) {
                        charmPeriod = i;
                    }
                });
        // Makes the period strip follow the pager, so a swipe moves the strip's selection as well.
        MagicIndicatorBinder.bind(charmMagicIndicator, charmViewPager);

        bindNavigator(richMagicIndicator, createTabAdapter(TAB_RICH, periodTabList, 14, new OnTabClickListener() {
            @Override
            public void onTabClick(Context context, int index, View view) {
                richPeriod = index;
                richViewPager.setCurrentItem(index, false);
                refreshPage(richPeriod, richFragments);
            }
        }));
        richFragments = createFragments(24, 25, 26);
        setupPager(new MediaFragmentPagerAdapter(getChildFragmentManager(), richFragments), richViewPager,
                new EmptyPageChangeListener() {
                    @Override
                    public void onPageSelected(int i) {
                        richPeriod = i;
                    }
                });
        MagicIndicatorBinder.bind(richMagicIndicator, richViewPager);
    }

    /**
     * Reloads the page at the given period index. An out-of-range index is ignored: with three
     * pages, period 2 refreshes the third page and period 3 returns with no effect. Every list
     * element must be a LiveRoomRankingFragment for the cast to hold.
     */
    private void refreshPage(int currentItem, ArrayList<Fragment> fragments) {
        if (fragments.size() <= currentItem) {
            return;
        }
        LiveRoomRankingFragment fragment = (LiveRoomRankingFragment) fragments.get(currentItem);
        if (fragment == null) {
            return;
        }

        fragment.refresh();
    }

    // 选中指定主菜单的tab
    private void switchTab(int position) {
        // The main strip has no pager behind it, so a selection plus a zero-offset scroll is
        // pushed by hand to redraw its selected title and indicator.
        rankMagicIndicator.onPageSelected(position);
        rankMagicIndicator.onPageScrolled(position, 0, 0);

        // position is zero-based: 0 shows the charm pair and 1 the rich pair; any other value
        // changes currentTab but leaves visibility as it was.
        currentTab = position + 1;
        if (TAB_CHARM == currentTab) {
            charmMagicIndicator.setVisibility(View.VISIBLE);
            charmViewPager.setVisibility(View.VISIBLE);
            richMagicIndicator.setVisibility(View.GONE);
            richViewPager.setVisibility(View.GONE);
        } else if (TAB_RICH == currentTab) {
            charmMagicIndicator.setVisibility(View.GONE);
            charmViewPager.setVisibility(View.GONE);
            richMagicIndicator.setVisibility(View.VISIBLE);
            richViewPager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDefaultTab() {
        // TAB_RICH - 1 turns the 1-based tab id into strip index 1, so the rich list is shown by
        // default, matching currentTab's initial value.
        switchTab(TAB_RICH - 1);
    }

    /**
     * The ranking pages show their own data, so these view callbacks do nothing here.
     */
    @Override
    public void showRankingUsers(RankingProto.RankingResponse response, UserProto.UserListResponse userListResponse) {
    }

    @Override
    public void showCurrentUser(UserProto.UserListResponse userListResponse) {

    }

    /**
     * Reloads the visible period page of whichever list switchTab leaves selected, as recorded in
     * currentTab after the call.
     */
    public void refresh() {
        currentTab = TAB_CHARM;
        switchTab(currentTab);
        if (TAB_CHARM == currentTab) {
            refreshPage(charmPeriod, charmFragments);
        } else if (TAB_RICH == currentTab) {
            refreshPage(richPeriod, richFragments);
        }
    }


    /**
     * Moves both pagers to the same period index; when the item changes, each pager's
     * onPageSelected listener updates charmPeriod or richPeriod.
     */
    public void selectPeriodAll(int currentItem) {
        setPageSafely(charmViewPager, currentItem);
        setPageSafely(richViewPager, currentItem);
    }

    /**
     * A null pager is skipped, and any exception from setCurrentItem is printed and swallowed
     * rather than passed to the caller.
     */
    public void setPageSafely(CustomScrollViewPager viewPager, int index) {
        //防护保护(viewPager空指针)
        try {
            if (viewPager != null) {
                viewPager.setCurrentItem(index, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each strip gets its own CommonNavigator on a transparent background, fed by the given
     * adapter.
     */
    private void bindNavigator(MagicIndicator magicIndicator, NavigatorAdapter adapter) {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Builds a strip adapter with one title per entry in tabs (zero when tabs is null), each click
     * passed to onTabClickListener with its index. tabType chooses only the style: TAB_CHARM gives
     * a gradient underline and enlarged selected text, while any other value gives a rounded
     * highlight block.
     */
    private NavigatorAdapter createTabAdapter(final int tabType, final List<String> tabs, final float textSize, final OnTabClickListener onTabClickListener) {
        return new NavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public PagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView titleView = createTitleView(context, tabType, tabs, index, textSize);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTabClickListener.onTabClick(context, index, v);
                    }
                });
                return titleView;
            }

            @Override
            public IndicatorView getIndicator(Context context) {
                if (TAB_CHARM == tabType) {
                    return createRankIndicator(context);
                } else {
                    return createLineIndicator(context);
                }
            }
        };
    }

    /**
     * Titles get 33dp padding on both sides; the selected text grows to 18 only on the main strip,
     * and the period strips keep textSize in both states.
     */
    private SimplePagerTitleView createTitleView(Context context, int tabType, List<String> tabs, int index, float textSize) {
        ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
        titleView.setPadding(DensityUtils.dip2px(context, 33), 0, DensityUtils.dip2px(context, 33), 0);
        titleView.setText(tabs.get(index));
        titleView.setNormalTextSize(textSize);
        titleView.setSelectedTextSize(TAB_CHARM == tabType ? 18 : textSize);
        titleView.setNormalColor(getResources().getColor(R.color.color_909090));
        titleView.setSelectedColor(getResources().getColor(R.color.white));
        return titleView;
    }

    /**
     * A 20×4dp gradient bar with 2dp rounding and a 12dp vertical offset, drawn under the
     * main-strip titles.
     */
    private GradLinePagerIndicator createRankIndicator(Context context) {
        GradLinePagerIndicator paqi = new GradLinePagerIndicator(context);
        paqi.setMode(LinePagerIndicator.MODE_EXACTLY);
        paqi.setLineHeight(DensityUtils.dip2px(context, 4));
        paqi.setLineWidth(DensityUtils.dip2px(context, 20));
        paqi.setRoundRadius(DensityUtils.dip2px(context, 2));
        paqi.setStartInterpolator(new AccelerateInterpolator());
        paqi.setEndInterpolator(new DecelerateInterpolator(2.0f));
        paqi.setYOffset(DensityUtils.dip2px(context, 12));
        paqi.setStartColor(getResources().getColor(R.color.color_d135fb));
        paqi.setEndColor(getResources().getColor(R.color.color_7e2aff));
        return paqi;
    }

    /**
     * A 92×28dp bar with a 17dp corner radius and zero offset, so it sits as a rounded block
     * behind the selected period title.
     */
    private LinePagerIndicator createLineIndicator(Context context) {
        LinePagerIndicator paqi = new LinePagerIndicator(context);
        paqi.setMode(LinePagerIndicator.MODE_EXACTLY);
        paqi.setLineHeight(DensityUtils.dip2px(context, 28));
        paqi.setLineWidth(DensityUtils.dip2px(context, 92));
        paqi.setRoundRadius(DensityUtils.dip2px(context, 17));
        paqi.setStartInterpolator(new AccelerateInterpolator());
        paqi.setEndInterpolator(new DecelerateInterpolator(2.0f));
        paqi.setYOffset(0);
        paqi.setColors(getResources().getColor(R.color.color_1affffff));
        return paqi;
    }

    /**
     * An offscreen limit equal to the page count keeps every period page alive, so switching
     * periods does not recreate them.
     */
    private void setupPager(MediaFragmentPagerAdapter pagerAdapter, CustomScrollViewPager viewPager, ViewPager.OnPageChangeListener onPageChangeListener) {
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * Pages are built in the order of types and receive the current userId, roomId and
     * roomStateListener; a listener set later does not reach pages already built.
     */
    private ArrayList<Fragment> createFragments(int... types) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int type : types) {
            LiveRoomRankingFragment fragment = LiveRoomRankingFragment.newInstance(type, userId, roomId);
            fragment.setRankCallback(roomStateListener);
            fragments.add(fragment);
        }
        return fragments;
    }

    /** Must be set before the pages are made (initView): each page hands a tapped user to it. */
    public void setRoomStateListener(RoomStateListener roomStateListener) {
        this.roomStateListener = roomStateListener;
    }

    protected LiveRoomRankingPresenter createRankingPresenter() {
        return new LiveRoomRankingPresenter(this);
    }

    /**
     * No-op base class so the anonymous listeners in initView need to override only
     * onPageSelected.
     */
    class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }


    /**
     * Receives the context, the zero-based index of the tapped title and the clicked view.
     */
    interface OnTabClickListener {
        void onTabClick(Context context, int index, View view);
    }
}
