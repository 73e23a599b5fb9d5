/*
 * Shows a single ranking board with three period pages, chosen by the rankTypeId argument: 1
 * builds LiveRoomRankingFragment types 21–23 and 2 builds 24–26. Title clicks only move the pager,
 * and the pager's page-change listener refreshes each newly selected page, so swipes and clicks
 * both refresh. refreshCurrentRank and resetToFirstPage let the host refresh from outside. The
 * rank callback must be set before initView, because pages receive it only when they are built.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.content.Context;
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
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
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

public class LiveRoomStaticRankFragment extends BaseFragment implements LiveRoomRankContract.LiveRoomRankView {

    private final String[] periodTitles = {"日榜", "周榜", "月榜"};
    private final List<String> periodTitleList = Arrays.asList(periodTitles);

    @BindView(R.id.rank_view_pager)
    CustomScrollViewPager rankViewPager;


    private String userId = "";
    private String roomId = "";
    private RoomStateListener rankCallback;
    private ArrayList<Fragment> rankFragments;
    /**
     * Bundle.getInt gives 0 when the key is absent; initPager maps only 1 and 2 to a set of pages.
     */
    private int rankTypeId;

    @BindView(R.id.rank_magic_indicator)
    MagicIndicator rankMagicIndicator;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_live_room_static_rank;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Stores the values under the same keys initView reads back.
     */
    public static LiveRoomStaticRankFragment newInstance(String userId, String roomId, int rankTypeId) {
        LiveRoomStaticRankFragment fragment = new LiveRoomStaticRankFragment();
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putString("room_id", roomId);
        args.putInt("rank_type_id", rankTypeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            userId = getArguments().getString("user_id");
            roomId = getArguments().getString("room_id");
            rankTypeId = getArguments().getInt("rank_type_id");
        }
        // The indicator is bound to the pager here, before initPager gives the pager its adapter
        // and pages.
        rankMagicIndicator.setNavigator(createNavigator());
        MagicIndicatorBinder.bind(rankMagicIndicator, rankViewPager);

        initPager();
    }

    private void initPager() {

        // Type 1 maps to pages 21, 22, 23 and type 2 to 24, 25, 26, in that order, matching the
        // three period titles.
        if (rankTypeId == 1) {
            rankFragments = createRankFragments(21, 22, 23);
        } else if (rankTypeId == 2) {
            rankFragments = createRankFragments(24, 25, 26);
        }
        RankPagerAdapter adapter = new RankPagerAdapter(getChildFragmentManager(), rankFragments);
        rankViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all three pages alive, so returning to a page
        // keeps what it already loaded.
        rankViewPager.setOffscreenPageLimit(rankFragments.size());
        rankViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Refreshes each page as it becomes selected; no selection happens at start-up, so
            // this listener does not refresh the first page on its own.
            @Override
            public void onPageSelected(int position) {
                ((LiveRoomRankingFragment) rankFragments.get(position)).refreshRank();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private ArrayList<Fragment> createRankFragments(int... typeIds) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int typeId : typeIds) {
            LiveRoomRankingFragment fragment = LiveRoomRankingFragment.newInstance(typeId, userId, roomId);
            fragment.setRankCallback(rankCallback);
            fragments.add(fragment);
        }
        return fragments;
    }

    private CommonNavigator createNavigator() {
        // setSkimOver(false) is set on this navigator; the older rank fragment leaves that option
        // unset.
        CommonNavigator navigator = new CommonNavigator(getAttachedContext());
        navigator.setScrollPivotX(0.65f);
        navigator.setSkimOver(false);
        navigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return periodTitleList == null ? 0 : periodTitleList.size();
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setPadding(DensityUtils.dp2px(context, 33), 0,
                        DensityUtils.dp2px(context, 33), 0);
                titleView.setText(periodTitleList.get(index));
                titleView.setNormalTextSize(14);
                titleView.setSelectedTextSize(14);
                titleView.setNormalColor(getResources().getColor(R.color.color_909090));
                titleView.setSelectedColor(getResources().getColor(R.color.white));
                // Jumps without animation; the refresh comes from the page-change listener, not
                // from this click.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rankViewPager.setCurrentItem(index, false);
                    }
                });
                return titleView;
            }

            @Override
            public IndicatorView getIndicator(Context context) {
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
        });
        return navigator;
    }

    public void setRankCallback(RoomStateListener rankCallback) {
        this.rankCallback = rankCallback;
    }

    /**
     * Returns early once the views are cleared by unbind; otherwise refreshes whichever page the
     * pager shows.
     */
    public void refreshCurrentRank() {
        if (rankViewPager == null) {
            return;
        }
        ((LiveRoomRankingFragment) rankFragments.get(rankViewPager.getCurrentItem())).refreshRank();
    }

    /**
     * The explicit refresh covers the case where page 0 is already current, since ViewPager does
     * not call onPageSelected for an unchanged item; when the page does change, page 0 is
     * refreshed by both the listener and this call.
     */
    public void resetToFirstPage() {
        if (rankViewPager == null) {
            return;
        }
        rankViewPager.setCurrentItem(0, false);
        ((LiveRoomRankingFragment) rankFragments.get(0)).refreshRank();
    }

    /**
     * Returns null, so createPresenter yields no presenter unless a subclass overrides this
     * method.
     */
    protected LiveRoomRankingPresenter newPresenter() {
        return null;
    }


    /**
     * Drops only this fragment's reference to the callback; the pages were handed it separately
     * when they were created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rankCallback != null) {
            rankCallback = null;
        }
    }

    /**
     * The rank view callbacks are empty here; board data is loaded and shown by the period pages
     * themselves.
     */
    @Override
    public void onRankResult(UserInfoProto.RankInfo rankInfo) {

    }

    @Override
    public void onRefreshData() {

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
}
