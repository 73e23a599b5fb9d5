/*
 * Hosts three child ranking lists (day, week and month) for one rank type and switches between
 * them with three text tabs. initView reads the rank type, sets the matching background and
 * creates the three children, each with its own period code. initData adds the child at tabIndex
 * (week by default) to the content frame. A tab click restyles the labels, shows the chosen child
 * through showTab and asks it to refresh. reloadTab repeats that refresh for the current tab when
 * it is called from outside.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.LazyBaseFragment;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RankingProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.RankingContract2;
import com.belrevel.surelive.mvp.presenter.RankingListPresenter;

import java.util.List;

public class RankingFragment extends LazyBaseFragment implements RankingContract2.RankingView {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.ll_root)
    FrameLayout llRoot;
    @BindView(R.id.tv_week_ranking)
    TextView tvWeekRanking;
    @BindView(R.id.tv_month_ranking)
    TextView tvMonthRanking;
    @BindView(R.id.tv_day_ranking)
    TextView tvDayRanking;

    /**
     * 0 魅力 1 豪气 2 人气
     */
    private int rankType = 0;
    /**
     * Set only by initView's switch, and only for rank types 0, 1 and 2.
     */
    private RankingListFragment dayListFragment;
    private RankingListFragment weekListFragment;
    private RankingListFragment monthListFragment;
    /**
     * Tags line up with fragments by index: 0 day, 1 week, 2 month. The tag is given when a child
     * is added.
     */
    private static final String[] fragmentTags = new String[]{"dayFragment", "weekFragment", "monthFragment"};

    private Fragment[] fragments;
    /**
     * Index into fragments and fragmentTags. It starts at 1, so the week child is the first shown,
     * matching the label styling in initView.
     */
    public int tabIndex = 1;


    public RankingFragment() {

    }

    public static RankingFragment newInstance(int rankType) {
        RankingFragment fragment = new RankingFragment();
        Bundle args = new Bundle();
        args.putInt("rankType", rankType);
        fragment.setArguments(args);
        return fragment;
    }

    protected RankingListPresenter newPresenter() {
        return new RankingListPresenter(this);
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ranking;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            rankType = getArguments().getInt("rankType");
        }
        // Each rank type owns three consecutive codes in day, week, month order. For example,
        // rankType 1 gives children with codes 4, 5 and 6.
        switch (rankType) {
            case 0:
                llRoot.setBackgroundResource(R.drawable.bg_charm_ranking_shape);
                ivBg.setBackgroundResource(R.mipmap.icon_charm_ranking_bg);
                dayListFragment = RankingListFragment.newInstance(0, 1);
                weekListFragment = RankingListFragment.newInstance(0, 2);
                monthListFragment = RankingListFragment.newInstance(0, 3);
                break;
            case 1:
                llRoot.setBackgroundResource(R.drawable.bg_heroic_spirit_ranking_shape);
                ivBg.setBackgroundResource(R.mipmap.icon_heroic_spirit_ranking_bg);
                dayListFragment = RankingListFragment.newInstance(1, 4);
                weekListFragment = RankingListFragment.newInstance(1, 5);
                monthListFragment = RankingListFragment.newInstance(1, 6);
                break;
            case 2:
                llRoot.setBackgroundResource(R.drawable.bg_popularity_ranking_shape);
                ivBg.setBackgroundResource(R.mipmap.icon_popularity_rianking_bg);
                dayListFragment = RankingListFragment.newInstance(2, 11);
                weekListFragment = RankingListFragment.newInstance(2, 12);
                monthListFragment = RankingListFragment.newInstance(2, 13);
                break;
            default:
                break;
        }
        // The week label starts highlighted to match the default tabIndex of 1. The click handler
        // later sets all three text sizes.
        tvDayRanking.setAlpha(0.5f);
        tvWeekRanking.setAlpha(1.0f);
        tvWeekRanking.setTextSize(17);
        tvMonthRanking.setAlpha(0.5f);

        // This order must stay day, week, month to match fragmentTags and the tabIndex values 0, 1
        // and 2 set by the click handler.
        fragments = new Fragment[]{dayListFragment, weekListFragment, monthListFragment};

    }

    @Override
    public void initData() {

        // Only the current tab's child is added here. The others are added by showTab the first
        // time they are selected.
        FragmentManager supportFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_content, fragments[tabIndex], fragmentTags[tabIndex]);
        fragmentTransaction.show(fragments[tabIndex]).commit();

    }

    @Override
    public void showRanking(List<RankingProto.RankingItem> rankings, List<UserProto.UserInfo2> userInfo2s) {

    }

    @Override
    public void showError() {

    }

    @OnClick({R.id.tv_day_ranking, R.id.tv_week_ranking, R.id.tv_month_ranking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_day_ranking:
                tvDayRanking.setAlpha(1.0f);
                tvWeekRanking.setAlpha(0.5f);
                tvMonthRanking.setAlpha(0.5f);
                tvDayRanking.setTextSize(17);
                tvWeekRanking.setTextSize(16);
                tvMonthRanking.setTextSize(16);
                tabIndex = 0;
                showTab();
                if (rankType == 0) {
                    dayListFragment.refreshIfRankType(rankType, 1);
                } else if (rankType == 1) {
                    dayListFragment.refreshIfRankType(rankType, 4);
                } else {
                    dayListFragment.refreshIfRankType(rankType, 11);
                }
                break;
            case R.id.tv_month_ranking:
                tvDayRanking.setAlpha(0.5f);
                tvWeekRanking.setAlpha(0.5f);
                tvMonthRanking.setAlpha(1.0f);
                tvDayRanking.setTextSize(16);
                tvWeekRanking.setTextSize(16);
                tvMonthRanking.setTextSize(17);
                tabIndex = 2;
                showTab();
                if (rankType == 0) {
                    monthListFragment.refreshIfRankType(rankType, 3);
                } else if (rankType == 1) {
                    monthListFragment.refreshIfRankType(rankType, 6);
                } else {
                    monthListFragment.refreshIfRankType(rankType, 13);
                }
                break;
            case R.id.tv_week_ranking:
                tvDayRanking.setAlpha(0.5f);
                tvWeekRanking.setAlpha(1.0f);
                tvMonthRanking.setAlpha(0.5f);
                tvDayRanking.setTextSize(16);
                tvWeekRanking.setTextSize(17);
                tvMonthRanking.setTextSize(16);
                tabIndex = 1;
                showTab();
                if (rankType == 0) {
                    weekListFragment.refreshIfRankType(rankType, 2);
                } else if (rankType == 1) {
                    weekListFragment.refreshIfRankType(rankType, 5);
                } else {
                    weekListFragment.refreshIfRankType(rankType, 12);
                }
                break;
        }
    }

    /**
     * Uses one transaction: add the chosen child if it is new, hide every child already added,
     * then show the chosen one. commitAllowingStateLoss lets a tab switch after the state is saved
     * go through without an exception, but the switch may be lost on restore.
     */
    private void showTab() {
        FragmentManager supportFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // 如果fragment没有添加过
        if (!fragments[tabIndex].isAdded()) {
            fragmentTransaction.add(R.id.fl_content, fragments[tabIndex], fragmentTags[tabIndex]);
        }
        // 将fragment全部隐藏
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                fragmentTransaction.hide(fragment);
            }
        }
        //显示指定fragment
        fragmentTransaction.show(fragments[tabIndex]).commitAllowingStateLoss();
    }


    /**
     * Does nothing without a presenter or when type is not this fragment's rank type. Type 0 uses
     * codes 1–3, type 1 uses 4–6 and any other type uses 11–13.
     */
    public void reloadTab(int type) {
        if (presenter == null) {
            return;
        }
        if (rankType != type) {
            return;
        }

        // Only the visible tab's child refreshes. Hidden tabs refresh when they are selected
        // through onViewClicked.
        switch (tabIndex) {
            case 0:
                if (type == 0) {
                    dayListFragment.refreshIfRankType(rankType, 1);
                } else if (type == 1) {
                    dayListFragment.refreshIfRankType(rankType, 4);
                } else {
                    dayListFragment.refreshIfRankType(rankType, 11);
                }
                break;
            case 1:
                if (type == 0) {
                    weekListFragment.refreshIfRankType(rankType, 2);
                } else if (type == 1) {
                    weekListFragment.refreshIfRankType(rankType, 5);
                } else {
                    weekListFragment.refreshIfRankType(rankType, 12);
                }
                break;
            case 2:
                if (type == 0) {
                    monthListFragment.refreshIfRankType(rankType, 3);
                } else if (type == 1) {
                    monthListFragment.refreshIfRankType(rankType, 6);
                } else {
                    monthListFragment.refreshIfRankType(rankType, 13);
                }
                break;
            default:
                break;
        }

    }
}
