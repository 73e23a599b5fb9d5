/*
 * The level-description screen. It shows three tabs, built from titleList, above a ViewPager
 * holding three fragments. The user's head URL and id are read from the intent and passed to each
 * fragment. A MagicIndicator tab strip is tied to the pager through MagicIndicatorBinder, and each
 * page selection swaps the background image and colour in updateBackground. The question icon
 * opens a rules dialog that is created once and reused.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.belrevel.common.widget.magicindicator.titles.ColorFlipPagerTitleView;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.IndicatorView;
import com.belrevel.surelive.LevelRuleDialog;
import com.belrevel.surelive.MagicIndicatorBinder;
import com.belrevel.surelive.MediaFragmentPagerAdapter;
import com.belrevel.surelive.NavigatorAdapter;
import com.belrevel.surelive.PagerTitleView;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RankingContract;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.model.entity.staticentity.CharmLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.RichLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.UserLv;
import com.belrevel.surelive.mvp.presenter.LevelDescriptionPresenter;
import com.belrevel.surelive.mvp.ui.fragment.LevelDescriptionFragment;
import com.belrevel.surelive.mvp.ui.fragment.RichLevelFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description: 等级说明
 */
public class LevelDescriptionActivity
            extends BaseActivity implements RankingContract.RankingView{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.rl_background)
    RelativeLayout rlBackground;

    /**
     * Title order must match the fragment order in initFragments and the cases in
     * updateBackground: position 0 is the rich-level page, 1 the charm page and 2 the page built
     * with argument 3.
     */
    private final String[] titles = {"土豪等级", "魅力等级", "成长等级"};
    /**
     * Arrays.asList gives a fixed-size list backed by titles.
     */
    private final List<String> titleList = Arrays.asList(titles);

    private RichLevelFragment richLevelFragment;
    /**
     * Created with argument 3 and placed third in the pager.
     */
    private LevelDescriptionFragment onlineFragment;//在线时长
    /**
     * Created with argument 1 and placed second in the pager.
     */
    private LevelDescriptionFragment charmFragment;//魅力等级
    private ArrayList <Fragment> fragments;
    /**
     * Set when a tab is tapped and reset in initFragments. Swiping between pages does not change
     * it.
     */
    private int selectedIndex = 0;

    private long lastTapTime = 0;
    private long lastScrollTime = 0;
    private long lastResumeTime = 0;
    private StringBuilder builder;
    private String userHeadUrl = "";
    private String userId;
    private String extraText;
    /**
     * Created on the first tap of the question icon and reused afterwards.
     */
    private LevelRuleDialog levelRuleDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_level_description;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    protected LevelDescriptionPresenter newPresenter() {
        // Returning null means createPresenter supplies no presenter for this screen.
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A missing extra makes getStringExtra return null, which replaces the "" default of
        // userHeadUrl before it is passed to the fragments.
        if (getIntent() != null) {
            userHeadUrl = getIntent().getStringExtra("user_head_url");
            userId = getIntent().getStringExtra("user_id");
        }
        // initIndicator binds the tab strip to viewPager before the pager has an adapter;
        // initFragments attaches the pages afterwards.
        initIndicator();
        initFragments();
    }



    /**
     * 指示器
     */
    private void initIndicator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator mDiscoveryNavigator = new CommonNavigator(this);
        mDiscoveryNavigator.setScrollPivotX(0.65f);
        mDiscoveryNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                // Each tab title gets 15dp of horizontal padding, converted to pixels for the
                // current screen density.
                simplePagerTitleView.setPadding(DensityUtils.dip2px(context, 15), 0, DensityUtils.dip2px(context, 15), 0);
                simplePagerTitleView.setText(titleList.get(position));
                simplePagerTitleView.setTextSize(17);
                // Normal and selected colours are both white, so the selected tab is shown only by
                // the indicator line.
                simplePagerTitleView.setNormalColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager, and the page-change listener then updates
                        // the background.
                        selectedIndex = position;
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IndicatorView getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed-size line, 11dp wide and 2dp tall with 1.5dp corners,
                // rather than one matching the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(DensityUtils.dip2px(context, 2));
                linePagerIndicator.setLineWidth(DensityUtils.dip2px(context, 11));
                linePagerIndicator.setRoundRadius(DensityUtils.dip2px(context, 1.5));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setYOffset(0);
                linePagerIndicator.setColors(Color.parseColor("#ffffff"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(mDiscoveryNavigator);
        // After binding, pager scrolls and selections drive the tab strip.
        MagicIndicatorBinder.bind(magicIndicator, viewPager);
    }

    /**
     * 初始化fragments
     */
    private void initFragments() {
        fragments = new ArrayList<>();

        richLevelFragment = RichLevelFragment.newInstance(userHeadUrl, userId);
        fragments.add(richLevelFragment);

        charmFragment = LevelDescriptionFragment.newInstance(1, userHeadUrl, userId);
        fragments.add(charmFragment);

        onlineFragment = LevelDescriptionFragment.newInstance(3, userHeadUrl, userId);
        fragments.add(onlineFragment);

        MediaFragmentPagerAdapter pagerAdapter = new MediaFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The initial selection happens before the page-change listener is added, so the first
        // background is set explicitly on the next line.
        viewPager.setCurrentItem(0, false);
        updateBackground(0);
        // A limit equal to the page count (3) keeps all pages alive, so switching tabs does not
        // recreate fragments.
        viewPager.setOffscreenPageLimit(fragments.size());
        selectedIndex = 0;


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateBackground(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Positions 0 to 2 each set a background image and a background colour; any other position
     * leaves the current background unchanged.
     */
    private void updateBackground(int position) {
        switch (position) {
            case 0:
                ivBackground.setBackgroundResource(R.mipmap.bg_level_tuhao);
                rlBackground.setBackgroundColor(Color.parseColor("#FFFCF5"));
                break;
            case 1:
                ivBackground.setBackgroundResource(R.mipmap.bg_level_meili);
                rlBackground.setBackgroundColor(Color.parseColor("#FFF4F8"));
                break;
            case 2:
                ivBackground.setBackgroundResource(R.mipmap.bg_level_zaixian);
                rlBackground.setBackgroundColor(Color.parseColor("#F7F4FF"));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_question:
                showRuleDialog();
                break;
        }
    }

    private void showRuleDialog() {
        if(levelRuleDialog == null) {
            levelRuleDialog = new LevelRuleDialog(this);
        }
        // Reusing the same instance means repeated taps show one dialog object rather than
        // creating a new one each time.
        levelRuleDialog.show();
    }

    /**
     * The RankingView callbacks are left empty; the level data is shown by the fragments instead.
     */
    @Override
    public void showUserLevels(List<UserLv> levels) {

    }

    @Override
    public void showCharmLevels(List<CharmLv> charmLvs) {

    }

    @Override
    public void showRichLevels(List<RichLv> richLvs) {

    }

    @Override
    public void showCarList(CarList carList) {

    }

    @Override
    public void showRichLevel(RichLv richLv) {

    }

    @Override
    public void showRankingInfo(UserProto.LevelInfo rankingInfo) {
    }
}
