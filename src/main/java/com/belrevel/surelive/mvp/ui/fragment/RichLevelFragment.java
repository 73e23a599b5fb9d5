/*
 * Shows the user's rich level: the avatar with its frame, the current and next level, a progress
 * bar, and a tabbed pager that holds one description page per tier group. loadData asks the
 * presenter for the tier list. showRichLevels keeps the tiers and derives the tab names, then
 * requests the user's level. showRankingInfo fills in the progress and builds the indicator and
 * pager on the user's tier. Every page selection requests that tier, and showRichLevel updates the
 * header and forwards the tier to the visible child page. levelList, tabNames, fragments,
 * selectedTabIndex and currentTab are shared by these callbacks, so each one expects the earlier
 * callbacks to have filled that state first.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.belrevel.common.widget.magicindicator.titles.ColorFlipPagerTitleView;
import com.belrevel.surelive.CarAnimationManager;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.IndicatorView;
import com.belrevel.surelive.LevelDescriptionContract;
import com.belrevel.surelive.LevelIconUtil;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.MagicIndicatorBinder;
import com.belrevel.surelive.MediaFragmentPagerAdapter;
import com.belrevel.surelive.NavigatorAdapter;
import com.belrevel.surelive.PagerTitleView;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StateConstants;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.model.entity.staticentity.CharmLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.RichLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.UserLv;
import com.belrevel.surelive.mvp.presenter.LevelDescriptionPresenter;
import com.belrevel.surelive.ImageUrls;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 富豪等级
 */
public class RichLevelFragment extends BaseFragment implements LevelDescriptionContract.RankingView {
    /**
     * Tab name that ends the locked range: setupViewPager locks every tab before it, while this
     * tab and all later ones are unlocked.
     */
    private static final String ARG_GOLD_CARD_TAB = "金卡";
    @BindView(R.id.tv_current_lv)
    TextView tvCurrentLv;
    @BindView(R.id.progress_lv)
    ProgressBar progressLv;
    @BindView(R.id.tv_next_lv)
    TextView tvNextLv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.iv_avatar)
    HeaderImageView ivAvatar;
    @BindView(R.id.iv_charm_level)
    ImageView ivLevel;
    @BindView(R.id.iv_hao)
    ImageView ivHao;
    @BindView(R.id.tv_padding_next_lv_value)
    TextView tvPaddingNextLvValue;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    /**
     * Created on the first car record and reused for every later entry animation.
     */
    private CarAnimationManager carEnterView;
    /**
     * Every tier from showRichLevels is appended here; showRankingInfo treats the last entry as
     * the highest level and relies on list order for the previous tier.
     */
    private List<RichLv> levelList = new ArrayList<>();
    /**
     * Distinct two-character prefixes of the tier descs, kept in the order first seen; each prefix
     * becomes one tab and one page.
     */
    private List<String> tabNames;
    private ArrayList<Fragment> fragments;
    private String userHeadUrl = "";
    private int contributeLv;
    private long contribute;
    /**
     * levelIconRes and nextLevelTip keep the user's own icon and tip, so showRichLevel can restore
     * them when the user's tab is shown again.
     */
    private int levelIconRes;
    private Set<String> tabNameSet;
    private String userId = "";
    private NavigatorAdapter titleAdapter;
    private CommonNavigator navigator;
    private String nextLevelTip;
    private int selectedTabIndex;//传过来的土豪等级分类,定为索引
    private int currentTab = 0;//当前切换至的选项卡索引

    /**
     * Desc of the user's current level; empty until showRankingInfo finds a match, and its prefix
     * decides which tab starts selected.
     */
    String currentLevelDesc = "";

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    public static RichLevelFragment newInstance(String userHeadUrl, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("user_head_url", userHeadUrl);
        bundle.putString("user_id", userId);
        RichLevelFragment fragment = new RichLevelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rich_level;
    }

    @Override
    public void initView(View root) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            userHeadUrl = bundle.getString("user_head_url");
            userId = bundle.getString("user_id");
        }
        // If the arguments are missing, the default empty URL is used.
        ivAvatar.setAvatarUrl(userHeadUrl);
    }

    /**
     * The navigator and title adapter are created once and reused, but they are re-attached and
     * re-bound to the pager on every call.
     */
    private void setupIndicator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        if (navigator == null) {
            navigator = new CommonNavigator(getHostContext());
            navigator.setScrollPivotX(0.65f);
        }
        if (titleAdapter == null) {
            titleAdapter = new NavigatorAdapter() {
                @Override
                public int getCount() {
                    // Reports zero tabs until showRichLevels has created tabNames.
                    return tabNames == null ? 0 : tabNames.size();
                }

                @Override
                public PagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context);
                    titleView.setPadding(DensityUtils.dp2px(context, 15.0), 0, DensityUtils
                            .dp2px(context, 15.0), 0);
                    titleView.setText(tabNames.get(index));
                    titleView.setTextSize(15f);
                    titleView.setNormalColor(Color.parseColor("#4a4a4a"));
                    titleView.setSelectedColor(Color.parseColor("#4a4a4a"));
                    titleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // currentTab is set before switching pages so a showRichLevel arriving
                            // afterwards forwards to the page that was clicked.
                            currentTab = index;
                            viewPager.setCurrentItem(index);
                        }
                    });
                    return titleView;
                }

                @Override
                public IndicatorView getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(DensityUtils.dp2px(context, 2.0));
                    indicator.setLineWidth(DensityUtils.dp2px(context, 46.0));
                    indicator.setRoundRadius(DensityUtils.dp2px(context, 1.5));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setYOffset(0f);
                    indicator.setColors(Color.parseColor("#ff5d7e"));
                    return indicator;
                }
            };
        }
        navigator.setAdapter(titleAdapter);
        magicIndicator.setNavigator(navigator);
        MagicIndicatorBinder.bind(magicIndicator, viewPager);
    }

    private void setupViewPager() {

        // Each call rebuilds every page from the current tabNames.
        fragments = new ArrayList<>();
        int nextSelectedIndex = 0;
        // Locking runs in one direction only. For tabs A, ARG_GOLD_CARD_TAB, B, tab A is locked
        // and the other two are not; if no tab matches, every page stays locked.
        boolean isLock = true;
        for (int i = 0; i < tabNames.size(); i++) {
            String itemName = tabNames.get(i);
            if (isLock && TextUtils.equals(itemName, ARG_GOLD_CARD_TAB)) {
                isLock = false;
            }
            // Tab names are desc prefixes, so the tab whose name starts currentLevelDesc is the
            // user's tab; when several match, the last one wins.
            if (!TextUtils.isEmpty(currentLevelDesc) && currentLevelDesc.startsWith(itemName)) {//调整选项卡索引
                nextSelectedIndex = i;
            }
            fragments.add(RichLevelDescriptionFragment.newInstance(itemName, isLock, userId));
        }
        this.selectedTabIndex = nextSelectedIndex;

        MediaFragmentPagerAdapter adapter = new MediaFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The jump to the user's tab happens without a scroll animation.
        viewPager.setCurrentItem(nextSelectedIndex, false);
        // A limit equal to the page count keeps every page alive, so fragments.get(currentTab) in
        // showRichLevel refers to a page that still has its views.
        viewPager.setOffscreenPageLimit(fragments.size());

        currentTab = nextSelectedIndex;
        // The page listener is added only after setCurrentItem, so the starting page's tier is
        // requested here explicitly.
        if (!TextUtils.isEmpty(currentLevelDesc) && presenter != null) {
            ((LevelDescriptionPresenter) presenter).loadRichLevel(currentLevelDesc);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeping currentTab in step with swipes decides which child page showRichLevel
                // updates.
                currentTab = position;
                String name = ListUtils.getItem(tabNames, position);
                if (!TextUtils.isEmpty(name) && presenter != null) {
                    ((LevelDescriptionPresenter) presenter).loadRichLevel(name);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void loadData() {
        // Starts the chain; later steps are driven by the view callbacks below.
        if (presenter != null) {
            ((LevelDescriptionPresenter) presenter).loadRichLevels();
        }
    }

    protected LevelDescriptionPresenter createPresenter() {
        return new LevelDescriptionPresenter(this);
    }

    @Override
    public void showUserLevels(List<UserLv> userLvs) {
    }

    @Override
    public void showCharmLevels(List<CharmLv> charmLvs) {
    }

    @Override
    public void showRankingInfo(UserProto.LevelInfo levelInfo) {
        if (isActivityInvalid(getActivity())) return;
        contributeLv = levelInfo.getContributeLv();
        contribute = levelInfo.getContribute();
        levelIconRes = LevelIconUtil.getLevelIconRes(contributeLv);
        ivLevel.setImageResource(levelIconRes);
        currentLevelDesc = "";
        // The user is at the top when their level equals the last entry's level. In that case both
        // labels show the same desc and the bar is set to 100 of 100.
        if (contributeLv == levelList.get(levelList.size() - 1).getLevel()) {
            currentLevelDesc = levelList.get(levelList.size() - 1).getDesc();
            tvNextLv.setText(currentLevelDesc);
            tvCurrentLv.setText(currentLevelDesc);
            progressLv.setMax(100);
            progressLv.setProgress(100);
            nextLevelTip = "已达到最高等级";
            tvPaddingNextLvValue.setText(nextLevelTip);
            setupIndicator();
            setupViewPager();
        } else
            for (int i = 0; i < levelList.size(); i++) {
                RichLv lv = levelList.get(i);
                if (lv.getLevel() == contributeLv) {
                    currentLevelDesc = lv.getDesc();
                    tvCurrentLv.setText(currentLevelDesc);
                    setupIndicator();
                    setupViewPager();
                }
                if (lv.getLevel() == (contributeLv + 1)) {
                    tvNextLv.setText(lv.getDesc());
                    // From level 0 the bar runs from zero: next exp 1000 and contribute 300 gives
                    // 300 of 1000 and a remaining 700.
                    if (lv.getLevel() == 1) {
                        progressLv.setMax(lv.getExp());
                        progressLv.setProgress((int) levelInfo.getContribute());
                        nextLevelTip = "升级下一级还需" + (lv.getExp() - levelInfo.getContribute()) + "土豪值";
                        tvPaddingNextLvValue.setText(nextLevelTip);
                        tvExp.setText(getActivity().getString(R.string.txt_rich_level_exp, levelInfo.getContribute(), lv.getExp()));
                    } else {
                        // Otherwise the bar measures from the exp of the entry just before the
                        // next level. For example, previous exp 1000, next exp 5000 and contribute
                        // 2200 gives 1200 of 4000, with 2800 remaining.
                        int preLvIndex = i - 1;
                        if (preLvIndex < levelList.size()) {
                            RichLv richLv = levelList.get(preLvIndex);
                            int preLv = richLv.getExp();
                            progressLv.setMax(lv.getExp() - preLv);
                            progressLv.setProgress((int) levelInfo.getContribute() - preLv);
                            nextLevelTip = "升级下一级还需" + (lv.getExp() - levelInfo.getContribute()) + "土豪值";
                            tvPaddingNextLvValue.setText(nextLevelTip);
                            tvExp.setText(getActivity().getString(R.string.txt_rich_level_exp, levelInfo.getContribute(), lv.getExp()));
                            // The logged ratio for the example above is 1200 / 4000 = 0.3.
                            Logger.log("土豪等级--------上一级值=" + preLv +
                                    "当前等级最高值 = " + lv.getExp() + "当前值=" + levelInfo.getContribute() + "百分比是=" + (levelInfo.getContribute() - preLv) / ((lv.getExp() - preLv) * 1.0f));
                        }
                    }
                }
            }
    }

    @Override
    public void showRichLevels(List<RichLv> richLvs) {
        // A null list leaves all state as it was.
        if (richLvs == null) return;
        if (tabNameSet == null) {
            tabNameSet = new HashSet<>();
        }
        if (tabNames == null) {
            tabNames = new ArrayList<>();
        }
        // The tab structures are rebuilt from scratch on every call, while levelList is only
        // appended to.
        tabNameSet.clear();
        tabNames.clear();
        levelList.addAll(richLvs);
        for (RichLv lv : richLvs) {
            if (lv == null) continue;
            // Every non-null entry's desc needs at least two characters, because substring throws
            // on anything shorter.
            String tabName = lv.getDesc().substring(0, 2);
            // Set.add returns false for a prefix already seen, so tiers that share a prefix fall
            // under one tab in first-seen order.
            if (tabNameSet.add(tabName)) {
                tabNames.add(tabName);
            }
        }
        ((LevelDescriptionPresenter) presenter).loadUserLevel(userId);
    }

    @Override
    public void showRichLevel(RichLv richLevels) {
        if (isActivityInvalid(getActivity())) return;
        // A car needs both the active flag and a non-empty id; the image arrives later through
        // showCarList.
        if (richLevels.getShowCar() == StateConstants.LoginState.STATE_ACTIVE && StringUtils.isNotEmpty(richLevels.getCarId())) {
            ivCard.setVisibility(View.VISIBLE);
            ((LevelDescriptionPresenter) presenter).loadCarDetail(richLevels.getCarId());
        } else {
            ivCard.setVisibility(View.GONE);
        }
        if (richLevels.getShowHeadFrame() == StateConstants.LoginState.STATE_ACTIVE && StringUtils.isNotEmpty(richLevels.getHeadFrameId())) {
            ivAvatar.setHeadFrame(richLevels.getHeadFrameId());
        } else {
            ivAvatar.setHeadFrame(null);
        }
        // INVISIBLE keeps the space of the badge so the header layout does not shift between tabs.
        ivHao.setVisibility(richLevels.getShowIdArea() == StateConstants.LoginState.STATE_ACTIVE ? View.VISIBLE : View.INVISIBLE);
        // The tip shows on the user's own tab and on later tabs. For example, with
        // selectedTabIndex 2, tabs 0 and 1 hide it, tab 2 shows the user's tip, and tab 3 shows
        // the amount still needed.
        tvPaddingNextLvValue.setVisibility(selectedTabIndex <= currentTab ? View.VISIBLE : View.INVISIBLE);
        if (selectedTabIndex == currentTab) {
            ivLevel.setImageResource(levelIconRes);
            tvPaddingNextLvValue.setText(nextLevelTip);
        } else {
            int iconRes = LevelIconUtil.getLevelIconRes(richLevels.getLevel());
            ivLevel.setImageResource(iconRes);
            // The amount still needed is the tier's exp minus the user's contribute, for example
            // 50000 - 12000 = 38000.
            tvPaddingNextLvValue.setText(getActivity().getString(R.string.txt_rich_level_contribute_desc, richLevels.getDesc(), Long.valueOf(richLevels.getExp() - contribute)));
        }
        // The cast holds because setupViewPager fills fragments only with
        // RichLevelDescriptionFragment pages, in tab order.
        RichLevelDescriptionFragment fragment = (RichLevelDescriptionFragment) fragments.get(currentTab);
        fragment.showRichLevel(richLevels);

    }

    @Override
    public void showCarList(CarList carList) {
        // 显示豪车
        String buyCarUrl = ImageUrls.carUrl(carList.getCarid(), carList.getAlterdatetime());
        // Loads the same car URL into the header card view, then queues the car for the entry
        // animation.
        GlideManager.loader(getActivity(), ivCard, buyCarUrl);
        //进场动画
        if (carEnterView == null) {
            carEnterView = new CarAnimationManager(getActivity(), true);
        }
        carEnterView.enqueueOrReplace(true, carList);
    }


}
