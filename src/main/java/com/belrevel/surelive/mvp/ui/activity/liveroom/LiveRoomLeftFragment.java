/*
 * Builds the left slide panel of a live room as a two-page pager, an online-member list and a
 * guardian list, with a tab indicator above it. The room id and guard user id arrive as fragment
 * arguments, are read in initData and are passed to both pages when they are created. updateData
 * later rewrites the arguments and fields and pushes the new values only to the page on screen.
 * The indicator is set up before the pager gets its adapter, and tapping the second tab also
 * refreshes the guardian page.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.GradLinePagerIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.IndicatorView;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.MagicIndicatorBinder;
import com.belrevel.surelive.MediaFragmentPagerAdapter;
import com.belrevel.surelive.NavigatorAdapter;
import com.belrevel.surelive.PagerTitleView;
import com.belrevel.surelive.R;
import com.belrevel.surelive.app.widget.CustomScrollViewPager;
import com.belrevel.surelive.mvp.ui.fragment.GuardianFragment;
import com.belrevel.surelive.mvp.ui.fragment.OnlineMemberFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LiveRoomLeftFragment extends BaseFragment<BasePresenter> implements ViewPager.OnPageChangeListener {
    public static final String GUARD_USER_ID_KEY = "guard_user_id";
    /**
     * Tab order must match the page order built in initViewPager: index 0 is the member page and
     * index 1 is the guardian page.
     */
    private final String[] TITLES = {"在线的人", "守护团"};
    private final List<String> titleList = Arrays.asList(TITLES);
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    CustomScrollViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private MediaFragmentPagerAdapter pagerAdapter;
    private String roomId;
    private String guardUserId;
    private RoomStateListener roomStateListener; // handed to the members page (set before the pages are made)

    /**
     * The ids are kept as arguments, so the framework hands them back if it recreates the
     * fragment.
     */
    public static LiveRoomLeftFragment newInstance(String roomId, String guardUserId) {
        LiveRoomLeftFragment liveRoomLeftFragment = new LiveRoomLeftFragment();
        Bundle bundle = new Bundle();
        putArgs(bundle, roomId, guardUserId);
        liveRoomLeftFragment.setArguments(bundle);
        return liveRoomLeftFragment;
    }

    private static void putArgs(Bundle bundle, String roomId, String guardUserId) {
        bundle.putString("roomId", roomId);
        bundle.putString(GUARD_USER_ID_KEY, guardUserId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_slide_left_live_room;
    }


    @Override
    public void initData(View view) {
        // getArguments is taken as non-null here, which holds when the fragment came from
        // newInstance.
        roomId = getArguments().getString("roomId");
        guardUserId = getArguments().getString(GUARD_USER_ID_KEY);
        // The indicator is built first and bound to the pager before the pager has an adapter.
        // roomStateListener must already be set, because initViewPager hands it to the member
        // page.
        initIndicator();
        initViewPager();
    }

    @Override
    public void initEvents() {
    }

    /**
     * Writes the new ids into the arguments, for a recreated fragment, and into the fields used by
     * tab clicks. Only the visible page gets them, and ownerOnMic and micCount reach only the
     * member page. While viewPager is still null, only the stored ids change.
     */
    public void updateData(String roomId, String guardUserId, boolean ownerOnMic, int micCount) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            putArgs(bundle, roomId, guardUserId);
        }
        this.roomId = roomId;
        this.guardUserId = guardUserId;
        if (viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            if (currentItem == 0) {
                ((OnlineMemberFragment) fragments.get(currentItem)).updateRoom(roomId, guardUserId, ownerOnMic, micCount);
            } else if (currentItem == 1) {
                ((GuardianFragment) fragments.get(currentItem)).updateRoomAndGuard(roomId, guardUserId);
            }
        }
    }

    public void setRoomStateListener(RoomStateListener roomStateListener) {
        this.roomStateListener = roomStateListener;
    }

    /**
     * Switches page without animation. It does nothing while the pager is unbound, and any
     * exception from the pager is printed instead of thrown.
     */
    public void setCurrentPage(int index){
        if(viewPager != null){
            try {
                viewPager.setCurrentItem(index, false);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void initIndicator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                // Each title gets 33dp side padding and 18sp scaling text, grey when idle and
                // white when selected.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setPadding(DensityUtils.dip2px(context, 33), 0, DensityUtils.dip2px(context, 33), 0);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#909090"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);

                        // 切换到guard页 要刷新一下数据
                        if (index == 1) {
                            // Only the guardian tab refreshes on tap, using the ids last set by
                            // initData or updateData.
                            Fragment fragment = ListUtils.get(fragments, index);
                            if (fragment instanceof GuardianFragment) {
                                ((GuardianFragment) fragment).updateRoomAndGuard(roomId, guardUserId);
                            }
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IndicatorView getIndicator(Context context) {
                GradLinePagerIndicator indicator = new GradLinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtils.dip2px(context, 4));
                indicator.setLineWidth(DensityUtils.dip2px(context, 20));
                indicator.setRoundRadius(DensityUtils.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setYOffset(0);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        MagicIndicatorBinder.bind(magicIndicator, viewPager);
    }

    private void initViewPager() {
        // The member page receives roomStateListener only here, so a listener set after this point
        // never reaches it.
        fragments = new ArrayList<>();
        OnlineMemberFragment memberFragment = OnlineMemberFragment.newInstance(roomId, guardUserId);
        memberFragment.setRoomStateListener(roomStateListener);
        fragments.add(memberFragment);
        fragments.add(GuardianFragment.newInstance(roomId, guardUserId));
        if (pagerAdapter == null) {
            pagerAdapter = new MediaFragmentPagerAdapter(getChildFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count of 2, which keeps both pages alive while the other one
        // is shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * This fragment works without a presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @OnClick(R.id.left_content)
    public void onViewClicked() {
    }
}
