/*
 * Screen that shows history records as pages of HistoryRecordFragment under a tab indicator. The
 * history type arrives as an int extra holding one of three R.id values, with
 * anchor_history_record used when it is absent. setupIndicator picks the tab titles and
 * setupViewPager picks the fragments from that same value, so for each type the two lists must
 * match in count and order. The navigator builds one colour-flipping title per entry, a tap on a
 * title moves the pager, and MagicIndicatorBinder ties the indicator to page changes. The live
 * type has a single page, so the indicator is hidden and the title bar shows the page name
 * instead.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.belrevel.common.widget.magicindicator.titles.ColorFlipPagerTitleView;
import com.belrevel.surelive.R;
import com.belrevel.surelive.NavigatorAdapter;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.IndicatorView;
import com.belrevel.surelive.PagerTitleView;
import com.belrevel.surelive.MagicIndicatorBinder;
import com.belrevel.surelive.RankPagerAdapter;
import com.belrevel.surelive.mvp.ui.fragment.HistoryRecordFragment;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryRecordActivity extends BaseActivity{

    private static final String ID = "id";
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private int historyType;
    /**
     * Set by setupIndicator and read by the navigator adapter each time it builds titles.
     */
    List<String> titles;


    public static void launch(Context context, int historyType) {
        Intent intent = new Intent(context, HistoryRecordActivity.class);
        intent.putExtra(ID, historyType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setOnBackClickListener(this::finish);
        historyType = getIntent().getIntExtra(ID, R.id.anchor_history_record);
        setupIndicator();
        setupViewPager();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void setupIndicator() {
        switch (historyType){
            case R.id.anchor_history_record:
                // Pairs with fragments 1 and 2 in setupViewPager.
                titles = Arrays.asList("流水", "收益");
                break;
            case R.id.broker_history_record:
                // Pairs with fragments 2 and 3 in setupViewPager.
                titles = Arrays.asList("提成", "工资基金");
                break;
            case R.id.live_history_record:
                // Single page paired with fragment 0: the tab strip is hidden and the title bar
                // carries the page name.
                magicIndicator.setVisibility(View.GONE);
                titleBar.setTitle("直播间流水");
                titles = Arrays.asList("直播间流水");
                break;
        }

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                // An unrecognized type leaves titles null, which gives zero tabs here to match the
                // empty fragment list.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView view = new ColorFlipPagerTitleView(context);
                // A tap selects the page with the same index, which relies on titles and fragments
                // sharing the same order.
                view.setPadding(DensityUtils.dip2px(context, 18.0), 0, DensityUtils.dip2px(context, 18.0), 0);
                view.setText(titles.get(index));
                view.setTextSize(17);
                view.setNormalColor(Color.parseColor("#FF999999"));
                view.setSelectedColor(Color.parseColor("#000000"));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return view;
            }

            @Override
            public IndicatorView getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                // MODE_EXACTLY draws the line at the fixed 13dp width set below rather than at the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtils.dip2px(context, 3.0));
                indicator.setLineWidth(DensityUtils.dip2px(context, 13.0));
                indicator.setRoundRadius(DensityUtils.dip2px(context, 5.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setYOffset(0);

                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        MagicIndicatorBinder.bind(magicIndicator, viewPager);

    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        switch (historyType){
            case R.id.anchor_history_record:
                fragments.add(HistoryRecordFragment.newInstance(1));
                fragments.add(HistoryRecordFragment.newInstance(2));

                break;
            case R.id.broker_history_record:
                fragments.add(HistoryRecordFragment.newInstance(2));
                fragments.add(HistoryRecordFragment.newInstance(3));
                break;
            case R.id.live_history_record:
                fragments.add(HistoryRecordFragment.newInstance(0));
                break;
        }

        RankPagerAdapter adapter = new RankPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        // Keeping as many off-screen pages as there are fragments keeps every created tab alive.
        // An empty list gives 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(fragments.size());
    }


}
