/*
 * Shows a user's profile with two pages, a dynamics list and a gift list, switched through a
 * MagicIndicator tab strip. Callers launch it through start, which ignores an empty user id, or
 * startWithTask, which adds task extras. initView reads "user_id", sets selfMode when that id
 * equals the signed-in user's id, and hides the follow bar in that case. It then builds the pager
 * before the tab navigator. selectedTab follows the current page through both tab taps and swipes.
 * The sort menu forwards the chosen sort type to the gift fragment. No presenter is created, and
 * the contract callbacks have empty bodies.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.GradLinePagerIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.belrevel.surelive.MagicIndicatorBinder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserInfoContract;
import com.belrevel.surelive.app.imagereview.imagewatcher.ImageWatcher;
import com.belrevel.surelive.ActionMenuDialog;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;
import com.belrevel.surelive.mvp.presenter.UserInfoPresenter;
import com.belrevel.surelive.mvp.ui.adapter.FragmentAdapter;
import com.belrevel.surelive.mvp.ui.fragment.UserDynamicFragment;
import com.belrevel.surelive.mvp.ui.fragment.UserGiftFragment;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belrevel.surelive.CommentProtos;
import com.belrevel.surelive.EnterRoomProto;
import com.belrevel.surelive.MatchingProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.NavigatorAdapter;
import com.belrevel.surelive.IndicatorView;
import com.belrevel.surelive.PagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewUserInfoActivity extends BaseActivity implements UserInfoContract.View2, ImageWatcher.ImageWatchCallback, OnRefreshListener {
    /**
     * Read from the "user_id" extra in initView and passed to UserDynamicFragment.newInstance.
     */
    private String userId;

    /**
     * Returns null, so createPresenter supplies no presenter. The method is protected, so a
     * subclass can override it.
     */
    protected UserInfoPresenter newPresenter() {
        return null;
    }


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The UserInfoContract.View2 callbacks from here through showSortResult all have empty bodies,
     * so data delivered to this activity changes nothing on screen.
     */
    @Override
    public void updateState(int state) {

    }

    @Override
    public void onDataLoaded(Object data) {

    }

    @Override
    public void showStatus(String state) {

    }

    @Override
    public void showGifts(List<GiftListEntity> data) {

    }

    @Override
    public void showUserInfo(MatchingProto.UserResponse data) {

    }

    @Override
    public void showTopics(List<TopicConfig> data) {

    }

    @Override
    public void showResponseStatus(MatchingProto.ResponseStatus data) {

    }

    @Override
    public void showGiftInfo(EnterRoomProto.GiftInfo data) {

    }

    @Override
    public void showResultMessage(CommentProtos.ResultMessage data) {

    }

    @Override
    public void setFollowing(boolean isFollow) {

    }

    @Override
    public void showMoments(List<SquareMomentEntity> data) {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void showCuteNumber(CuteNumberEntity data) {

    }

    @Override
    public void showFollowState(String s, int followState) {

    }

    @Override
    public void showSortResult(String s, int sortType) {

    }



    /**
     * Pull-to-refresh is accepted but does nothing.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {

    }

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_bottom_follow)
    LinearLayout llBottomFollow;

    /**
     * These are color resource ids, not ARGB values, so they are used with setBackgroundResource.
     */
    private final int transparentColorRes = R.color.transparent;
    private final int whiteColorRes = R.color.white;

    /**
     * 1 means the profile belongs to the signed-in user. It stays 0 otherwise, including when the
     * "user_id" extra is missing.
     */
    private int selfMode;//是否是自己
    private UserDynamicFragment dynamicFragment;
    private UserGiftFragment giftFragment;
    private ArrayList<Fragment> fragments;
    /**
     * Index of the visible page, updated both on title tap and in onPageSelected.
     */
    private int selectedTab = 0;
    /**
     * Menu position 0 maps to sort type 0 and position 1 to sort type 1 in showSortDialog.
     */
    private final String[] sortTitles = new String[]{"礼物数量", "礼物价格"};

    /**
     * Tab order must match the fragment order in initViewPager: index 0 is dynamics, index 1 is
     * gifts.
     */
    private final String[] tabTitles = new String[]{"动态", "礼物"};
    private final List<String> tabTitleList = Arrays.asList(tabTitles);

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPager;

    /**
     * A null or empty userId returns without launching anything; startFrom is passed through
     * unchanged.
     */
    public static void start(Context ctx, String userId, int startFrom) {
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        Intent intent = new Intent(ctx, NewUserInfoActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("start_from", startFrom);
        ctx.startActivity(intent);
    }

    /**
     * Writes the same two extras as start plus the task flag, info and id. Unlike start, it
     * launches whatever userId holds.
     */
    public static void startWithTask(Context ctx, String userId, int startFrom, boolean isTask, String taskInfo, String taskId) {
        Intent intent = new Intent(ctx, NewUserInfoActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("start_from", startFrom);
        intent.putExtra("task", isTask);
        intent.putExtra("task_info", taskInfo);
        intent.putExtra("task_id", taskId);
        ctx.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("user_id");
        // equals is called on the session id, so a null userId compares unequal and leaves
        // selfMode at 0 with the follow bar visible.
        if (UserSession.getUserId().equals(userId)) {
            selfMode = 1;
        }
        if (selfMode == 1) {
            llBottomFollow.setVisibility(View.GONE);
        } else {
            llBottomFollow.setVisibility(View.VISIBLE);
        }
        rlTitle.setBackgroundResource(transparentColorRes);
        // The pager gets its adapter before the navigator is built and bound to it.
        initViewPager();
        initMagicIndicator();
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        loadData();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setSkimOver(false);
        commonNavigator.setAdapter(new NavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitleList == null ? 0 : tabTitleList.size();
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(tabTitleList.get(index));
                // Unselected titles shrink to 89% of full size, and the selected title is shown at
                // full scale.
                colorTransitionPagerTitleView.setMinScale(0.89f);
                colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF);
                // 12dp of horizontal padding on each side is converted to pixels for the current
                // screen.
                colorTransitionPagerTitleView.setPadding(DensityUtils.dip2px(context, 12.0), 0, DensityUtils.dip2px(context, 12.0), 0);
                colorTransitionPagerTitleView.setTextSize(18);
                //未选中字体颜色
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#FF909090"));
                //选中字体颜色
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FF333333"));

                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selectedTab is set before the page changes; onPageSelected then writes
                        // the same index, so both paths agree.
                        selectedTab = index;
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IndicatorView getIndicator(Context context) {
                GradLinePagerIndicator gradLinePagerIndicator = new GradLinePagerIndicator(context);
                gradLinePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                gradLinePagerIndicator.setLineHeight(DensityUtils.dip2px(context, 4.0));
                gradLinePagerIndicator.setLineWidth(DensityUtils.dip2px(context, 20.0));
                gradLinePagerIndicator.setRoundRadius(DensityUtils.dip2px(context, 2.0));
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
        // Only the dynamics fragment receives the user id; the gift fragment is created without
        // arguments.
        dynamicFragment = UserDynamicFragment.newInstance(userId);
        giftFragment = new UserGiftFragment();
        fragments.add(dynamicFragment);
        fragments.add(giftFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the fragment count (2) keeps both pages alive after first creation.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update selectedTab here, since they never pass through the title click
                // listener.
                selectedTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    private void showSortDialog() {
        final ActionMenuDialog dialog = new ActionMenuDialog(this);
        dialog.setItems(sortTitles);
        dialog.setOnItemClickListener(new ActionMenuDialog.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Positions 0 and 1 map to sort types 0 and 1. Any other position skips the
                // switch, and the menu is still dismissed.
                switch (position) {
                    case 0:
                        giftFragment.setSortType(0);
                        break;
                    case 1:
                        giftFragment.setSortType(1);
                        break;
                }
                dialog.dismiss();
            }
        });
        // The item listener is attached before show(), so the first tap is already handled.
        dialog.show();
    }


    /**
     * Called from initData, but the body is empty, so no data is requested here.
     */
    private void loadData() {

    }

    @Override
    public void onPictureLongPress(ImageView imageView, Uri uri, int position) {

    }
}
