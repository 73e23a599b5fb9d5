/*
 * Shows two tabs, a scaling title strip in a MagicIndicator above a ViewPager holding
 * MyGuardFragment and GuardMeFragment. initData builds the indicator first and then the pager, and
 * MagicIndicatorBinder keeps the two in step. Tapping a title switches pages. Titles and fragments
 * are matched by position, so both lists must keep the same order and length. A GuardPresenter is
 * created for the screen, which implements VoidContract.VoidView.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.belrevel.surelive.R;
import com.belrevel.surelive.MagicIndicatorBinder;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.NavigatorAdapter;
import com.belrevel.surelive.IndicatorView;
import com.belrevel.surelive.PagerTitleView;
import com.belrevel.surelive.VoidContract;
import com.belrevel.surelive.MediaFragmentPagerAdapter;
import com.belrevel.surelive.EditNameDialog;
import com.belrevel.surelive.mvp.presenter.GuardPresenter;
import com.belrevel.surelive.mvp.ui.fragment.MyGuardFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuardActivity extends BaseActivity implements VoidContract.VoidView {

    /**
     * Index 0 is MyGuardFragment and index 1 is GuardMeFragment, matching the order of titleArray.
     */
    private ArrayList<Fragment> fragments;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPager;

    private final String[] titleArray = {"我的守护", "守护我的"};
    /**
     * A fixed-size list view over titleArray; the navigator adapter takes its title count and
     * texts from it.
     */
    private final List<String> titleList = Arrays.asList(titleArray);


    @Override
    public BasePresenter createPresenter() {
        return createGuardPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guard;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initMagicIndicator();
        initViewPager();
    }

    protected GuardPresenter createGuardPresenter() {
        return new GuardPresenter(this);
    }


    @OnClick(R.id.iv_page_back)
    protected void onBack() {
        finish();
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Sets the fraction of the strip's width used as the pivot when the selected title is
        // scrolled into view.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                // Unselected titles are drawn at 0.88 of full size and grow to full size as their
                // page becomes selected, alongside the change from the normal to the selected
                // colour.
                simplePagerTitleView.setMinScale(0.88f);
                simplePagerTitleView.setTypeface(Typeface.SANS_SERIF);
                // 12 dp of horizontal padding is converted to pixels for the current screen
                // density.
                simplePagerTitleView.setPadding(DensityUtils.dp2px(context, 12), 0, DensityUtils.dp2px(context, 12), 0);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF909090"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each title's listener keeps its own page number.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IndicatorView getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line's height, width and corner radius are all 0 dp, so no underline is
                // drawn and selection shows only through title scale and colour.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtils.dp2px(context, 0));
                indicator.setLineWidth(DensityUtils.dp2px(context, 0));
                indicator.setRoundRadius(DensityUtils.dp2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setYOffset(0.0f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        MagicIndicatorBinder.bind(magicIndicator, viewPager);
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new MyGuardFragment());
        fragments.add(new GuardMeFragment());
        MediaFragmentPagerAdapter adapter = new MediaFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The limit equals the number of fragments (2), so both pages stay alive and switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());

    }


    EditNameDialog guardHelper;
    String guardType;


}
