/*
 * Hosts two notification lists, comments and likes, as pages of a ViewPager under a MagicIndicator
 * tab strip. initView builds the tab navigator first and then fills the pager; both use the
 * ButterKnife-bound viewPager field, and MagicIndicatorBinder.bind receives both views. Tapping a
 * title sets the pager's current item directly. The back icon finishes the screen. The right icon
 * opens a one-item action menu, and choosing that item calls refreshData on the fragment of the
 * page currently shown. The contract callbacks have empty bodies.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.GradLinePagerIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.belrevel.surelive.MagicIndicatorBinder;
import com.belrevel.common.widget.magicindicator.titles.ColorFlipPagerTitleView;
import com.belrevel.surelive.R;
import com.belrevel.surelive.InteractiveNotificationContract;
import com.belrevel.surelive.ActionMenuDialog;
import com.belrevel.surelive.mvp.presenter.InteractiveNotificationPresenter;
import com.belrevel.surelive.mvp.ui.adapter.FragmentAdapter;
import com.belrevel.surelive.mvp.ui.fragment.InteractiveNotificationFragment;
import com.belrevel.surelive.NotificationResponses;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.NavigatorAdapter;
import com.belrevel.surelive.IndicatorView;
import com.belrevel.surelive.PagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InteractiveNotificationActivity extends BaseActivity implements InteractiveNotificationContract.NotificationView {


    /**
     * Builds the presenter with this activity as its view; createPresenter delegates here, so a
     * subclass can override it to supply another presenter.
     */
    protected InteractiveNotificationPresenter newPresenter() {
        return new InteractiveNotificationPresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Tab order is fixed: index 0 is the comment list and index 1 the like list. It must match the
     * fragment order in initViewPager and the page-0 test in showDeleteAllDialog.
     */
    private final String[] tabTitles = new String[]{"评论", "点赞"};
    /**
     * Arrays.asList gives a fixed-size list backed by tabTitles, and the navigator adapter reads
     * its count and titles from this list.
     */
    private final List<String> tabTitleList = Arrays.asList(tabTitles);
    private ArrayList<Fragment> fragments;
    /**
     * Kept as fields so the delete-all menu can reach the fragment of the visible page.
     */
    private InteractiveNotificationFragment commentFragment;
    private InteractiveNotificationFragment likeFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_interactive_notify;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The navigator is created and bound before the pager gets its adapter in initViewPager.
        initMagicIndicator();
        initViewPager();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // 0.65 is a fraction of the navigator width, used as the pivot point when the strip
        // scrolls to the selected title.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new NavigatorAdapter() {

            @Override
            public int getCount() {
                // The null check only guards the count; with the two titles above it returns 2.
                return tabTitleList == null ? 0 : tabTitleList.size();
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                // 18dp of horizontal padding on each side is converted to pixels for the current
                // screen.
                colorFlipPagerTitleView.setPadding(DensityUtils.dip2px(context, 18.0), 0, DensityUtils.dip2px(context, 18.0), 0);
                colorFlipPagerTitleView.setText(tabTitleList.get(index));
                colorFlipPagerTitleView.setTextSize(17);
                //未选中字体颜色
                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#FF999999"));
                //选中字体颜色
                colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#000000"));

                // Each title captures its own index, so tapping the second title selects page 1.
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IndicatorView getIndicator(Context context) {
                GradLinePagerIndicator gradLinePagerIndicator = new GradLinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed lineWidth (20dp) instead of matching
                // each title's width.
                gradLinePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                gradLinePagerIndicator.setLineHeight(DensityUtils.dip2px(context, 4.0));
                gradLinePagerIndicator.setLineWidth(DensityUtils.dip2px(context, 20.0));
                gradLinePagerIndicator.setRoundRadius(DensityUtils.dip2px(context, 2.0));
                // Different interpolators for the start and end edges make the two ends of the
                // line move at different speeds during a swipe.
                gradLinePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                gradLinePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                gradLinePagerIndicator.setYOffset(0);
                return gradLinePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        MagicIndicatorBinder.bind(magicIndicator, viewPager);
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        commentFragment = new InteractiveNotificationFragment();
        // Type 1 marks the comment list and type 2 the like list. Their order in the list below
        // gives their page indexes, 0 and 1.
        commentFragment.setNotifyType(1);
        likeFragment = new InteractiveNotificationFragment();
        likeFragment.setNotifyType(2);
        fragments.add(commentFragment);
        fragments.add(likeFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the fragment count (2) keeps both pages alive once created, so
        // switching tabs does not rebuild either list.
        viewPager.setOffscreenPageLimit(fragments.size());
    }


    @Override
    public void onNotificationListLoaded(NotificationResponses.NotificationListResponse data) {

    }

    @Override
    public void onNotificationDeleted(Object data) {

    }

    @Override
    public void onNotificationsCleared(Object data) {

    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this method; any other id would fall through
        // without action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showDeleteAllDialog();
                break;
        }
    }

    private void showDeleteAllDialog() {
        // The menu has one item, so the listener ignores position and only checks which page is
        // showing. Page 0 refreshes the comment list, and any other page refreshes the like list.
        // The listener is attached after show().
        ActionMenuDialog dialog = new ActionMenuDialog(InteractiveNotificationActivity.this);
        String[] items = {"删除所有通知"};
        dialog.setItems(items);
        dialog.show();
        dialog.setOnItemClickListener(new ActionMenuDialog.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (viewPager.getCurrentItem() == 0) {
                    if (commentFragment != null) {
                        commentFragment.refreshData();
                    }
                } else {
                    if (likeFragment != null) {
                        likeFragment.refreshData();
                    }

                }
            }
        });
    }
}
