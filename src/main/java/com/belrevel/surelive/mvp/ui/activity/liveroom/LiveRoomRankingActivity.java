/*
 * Full-screen in-room ranking with three period pages (types 24, 25 and 26) in a ViewPager, a
 * matching indicator strip and a row for the current user. initData reads the user and room ids
 * from the launching intent, then builds the strip and the pager. loadData asks the presenter for
 * the current user, whose details come back through showCurrentUser. Selecting a page copies that
 * page's contribution into the rank text. The static instance refers to the live activity from
 * initData until onDestroy.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.belrevel.common.widget.magicindicator.titles.ColorFlipPagerTitleView;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RankingProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.MagicIndicatorBinder;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.NavigatorAdapter;
import com.belrevel.surelive.IndicatorView;
import com.belrevel.surelive.PagerTitleView;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.GiftPanelContract;
import com.belrevel.surelive.MediaFragmentPagerAdapter;
import com.belrevel.surelive.mvp.presenter.LiveRoomRankingPresenter;
import com.belrevel.surelive.mvp.ui.fragment.LiveRoomRankingFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 直播间内排行
 */
public class LiveRoomRankingActivity extends BaseActivity implements ViewPager.OnPageChangeListener, GiftPanelContract.GiftPanelView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_my_icon)
    ImageView ivMyIcon;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_rank)
    TextView tvMyRank;
    @BindView(R.id.tv_to_send_gift)
    TextView tvToSendGift;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    private final String[] tabNames = {"日榜", "周榜", "月榜"};
    private final List<String> tabNameList = Arrays.asList(tabNames);

    private String userId = "";
    private String roomId = "";
    private MediaFragmentPagerAdapter pagerAdapter;
    /**
     * Set in initData and cleared in onDestroy only while it still refers to this activity, so an
     * older instance being destroyed does not wipe out a newer one.
     */
    public static LiveRoomRankingActivity instance;

    @Override
    public BasePresenter createPresenter() {
        return createRankingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_room_ranking;
    }

    /**
     * context must be an Activity or the cast throws; the result returns to it under request code
     * 1.
     */
    public static void start(Context context, String userId, String roomId) {
        Intent intent = new Intent(context, LiveRoomRankingActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("room_id", roomId);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        instance = LiveRoomRankingActivity.this;
        // The extras are read before setupPager because the pages are built with these ids.
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("user_id");
            roomId = getIntent().getStringExtra("room_id");
        }
        setupIndicator();
        setupPager();
    }

    private void setupIndicator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return tabNameList == null ? 0 : tabNameList.size();
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {

                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setPadding(DensityUtils.dip2px(context, 33), 0, DensityUtils.dip2px(context, 33), 0);
                titleView.setText(tabNameList.get(index));
                titleView.setTextSize(17);
                titleView.setNormalColor(Color.parseColor("#80ffffff"));
                titleView.setSelectedColor(getResources().getColor(R.color.color_pink));
                // Tapping a title moves the pager with animation, and the binder below keeps the
                // strip in step with it.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IndicatorView getIndicator(Context context) {
                // A 2dp-high, 85dp-wide pink line with 1.5dp rounding and no vertical offset.
                LinePagerIndicator paqi = new LinePagerIndicator(context);
                paqi.setMode(LinePagerIndicator.MODE_EXACTLY);
                paqi.setLineHeight(DensityUtils.dip2px(context, 2));
                paqi.setLineWidth(DensityUtils.dip2px(context, 85));
                paqi.setRoundRadius(DensityUtils.dip2px(context, 1.5));
                paqi.setStartInterpolator(new AccelerateInterpolator());
                paqi.setEndInterpolator(new DecelerateInterpolator(2.0f));
                paqi.setYOffset(0);
                paqi.setColors(getResources().getColor(R.color.color_pink));
                return paqi;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Makes the strip follow the pager when it is swiped.
        MagicIndicatorBinder.bind(magicIndicator, viewPager);
    }


    private void setupPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Types 24, 25 and 26 are the same rich pages LiveRoomRankFragment uses, in period order.
        fragments.add(LiveRoomRankingFragment.newInstance(24, userId, roomId)); // 土豪榜的分页
        fragments.add(LiveRoomRankingFragment.newInstance(25, userId, roomId));
        fragments.add(LiveRoomRankingFragment.newInstance(26, userId, roomId));
        // The adapter is created only once, so on a repeat call it keeps its original pages.
        if (pagerAdapter == null) {
            pagerAdapter = new MediaFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        // Keeps all three pages alive instead of recreating them as the user swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        // The activity itself is the listener; its onPageSelected updates the contribution text.
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Requests the current user; the presenter replies through showCurrentUser.
     */
    @Override
    public void loadData(Bundle savedInstanceState) {
        ((LiveRoomRankingPresenter) presenter).loadCurrentUserInfo();
    }

    @Override
    public void showRankingUsers(RankingProto.RankingResponse response, UserProto.UserListResponse userListResponse) {
    }

    protected LiveRoomRankingPresenter createRankingPresenter() {
        return new LiveRoomRankingPresenter(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Takes the adapter's fragment at the selected position and shows its contribution;
        // fragments of any other type are ignored.
        if (null != pagerAdapter) {
            Fragment fragment = pagerAdapter.getItem(i);
            if (fragment instanceof LiveRoomRankingFragment) {
                LiveRoomRankingFragment liveRoomRankingFragment = (LiveRoomRankingFragment) fragment;
                showContribution(liveRoomRankingFragment.getContribution());
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * iv_back closes with no result set; tv_to_send_gift closes with result code 77 and an empty
     * intent, which the launching activity receives for request code 1.
     */
    @OnClick({R.id.iv_back, R.id.tv_to_send_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_to_send_gift:
                setResult(77, new Intent());
                finish();
                break;
        }
    }

    @Override
    public void showCurrentUser(UserProto.UserListResponse myInfo) {
        // A null response or an empty list leaves the views unchanged; otherwise only the first
        // user in the list is shown.
        if (null == myInfo || myInfo.getListList() == null || myInfo.getListList().size() < 1) {
            return;
        }
        UserProto.UserInfo3 user = myInfo.getListList().get(0);
        tvMyName.setText(StringUtils.nullToEmpty(user.getNickName()));
        ImageUrls.loadCircleLogo(this, ivMyIcon, user);
    }

    /**
     * tvMyRank can be null once the bindings are cleared, so the text is set only while bound; for
     * example, 1200 is shown as 贡献 1200.
     */
    public void showContribution(long contribution) {
        if (null != tvMyRank) {
            tvMyRank.setText("贡献 " + contribution);
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
