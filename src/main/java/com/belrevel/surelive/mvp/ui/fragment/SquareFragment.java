/*
 * Drives the square screen: a tab strip and pager with an optional newest-feed tab and an
 * online-users tab, a random-match header, pull-to-refresh, a filter popup and a banner that
 * tracks video upload progress. updateTabs, part of the view contract, builds the titles, the
 * navigator and the child fragments together. initData, refreshAll and the pull listener then push
 * reloads into those fragments and the header view. Views come from the binding class, so every
 * method that touches them depends on the view being bound, and several public methods return
 * early while presenter is null. Upload status and other app events arrive through EventBus
 * subscribers and the refresh-event hook.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.belrevel.surelive.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.MagicIndicatorBinder;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.NavigatorAdapter;
import com.belrevel.surelive.IndicatorView;
import com.belrevel.surelive.PagerTitleView;
import com.belrevel.surelive.FeedType;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ContentControlManager;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.FilterPopup;
import com.belrevel.surelive.SquareContract;
import com.belrevel.surelive.EventCode;
import com.belrevel.surelive.AppConstants3;
import com.belrevel.surelive.MediaFragmentPagerAdapter;
import com.belrevel.surelive.mvp.model.entity.MessageEvent;
import com.belrevel.surelive.mvp.model.entity.UploadVideoStatus;
import com.belrevel.surelive.mvp.presenter.SquarePresenter;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.belrevel.surelive.mvp.ui.activity.MoreTestActivity;
import com.belrevel.surelive.mvp.ui.activity.PublishDynamicActivity;
import com.belrevel.surelive.mvp.ui.activity.InteractiveNotificationActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * description: 广场页面
 **/
public class SquareFragment extends BaseFragment implements SquareContract.View {
    
    
    @BindView(R.id.cl_test)
    ConstraintLayout clTest;
    @BindView(R.id.point_test)
    View pointTest;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.square_random_view)
    SquareRandomView squareRandomView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPager;
    @BindView(R.id.iv_dynamic)
    ImageView ivDynamic;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    
    @BindView(R.id.iv_notify)
    ImageView ivNotify;
    
    /**
     * Tab labels, null until updateTabs runs; index i names fragments.get(i), because both lists
     * put the feed tab first when it is shown.
     */
    private List<String> titles = null;
    private ArrayList<Fragment> fragments;
    private MediaFragmentPagerAdapter pagerAdapter;
    private CommonNavigator navigator;
    private int currentPage = 0; //记录当前选中的tab
    /**
     * Last tag picked in FilterPopup, 0 until the first pick; refreshAll and the pull listener
     * reapply it, so a reload keeps the chosen filter.
     */
    private int filterType;
    
    
    @BindView(R.id.rl_dynamic)
    RelativeLayout rlVideoLayout;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.progress_upload)
    ProgressBar progressBarUpload;
    @BindView(R.id.rl_video_layout_normal)
    RelativeLayout rlVideoLayoutNormal;
    @BindView(R.id.ll_error_layout)
    LinearLayout llErrorLayout;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    private OnlineFragment onlineFragment;
    private DynamicFragment dynamicFragment;
    
    @Override
    public boolean needsLazyLoad() {
        return true;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_square;
    }
    
    @Override
    public void onViewCreated(View view) {
    }
    
    @Override
    public void initData() {
        
        // Restores the notify dot from the saved session flag; setNotifyVisibility does nothing
        // while presenter is null.
        if (UserSession.getBoolean("is_show_dynamic_notify")) {
            setNotifyVisibility(View.VISIBLE);
        }
        
        selectDefaultTab();
        // The first full load runs only once MainActivity.isLogon is set. Otherwise this page
        // waits for a later refreshAll or pull-to-refresh.
        if (MainActivity.isLogon) {
            refreshAll();
        }
        //设置刷新监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Pull-to-refresh reloads the header list, reapplies the current filter to the
                // online tab and asks the feed tab to reload. Each target is null-checked because
                // the fragments exist only after updateTabs has run.
                if (squareRandomView != null) {
                    squareRandomView.reloadData();
                }
                if (onlineFragment != null) {
                    onlineFragment.applyFilter(filterType);
                }
                if (dynamicFragment != null) {
                    dynamicFragment.reloadIfAttached();
                }
                if (squareRandomView != null) {
                    squareRandomView.reload();
                }
                // Closes the pull header 500 ms later, without waiting for any of the reloads
                // above to finish.
                layout.finishRefresh(500);
            }
        });
        
    }

    /**
     * 设置tab的显示内容
     * 是否隐藏动态
     *
     * @param hideDynamic
     */
    @Override
    public void updateTabs(boolean hideDynamic) {
        // With the feed hidden only one tab remains, so index 0 becomes the online tab and the
        // publish button is hidden.
        if (hideDynamic) {
            titles = Arrays.asList("在线的人");
            ivDynamic.setVisibility(View.GONE);
        } else {
            titles = Arrays.asList("即刻动态", "在线的人");
        }
        // The indicator and the pager are rebuilt on every call. The fragment fields are replaced
        // with new instances each time, and dynamicFragment is cleared while the tab is hidden.
        initMagicIndicator();
        initViewPager(hideDynamic);
    }

    /**
     * tab默认选中状态
     */
    public void selectDefaultTab() {
        // Before its view exists (MainActivity refreshes the tabs after logon) the page selects its tab in initData.
        if (viewPager == null) {
            return;
        }
        // When config key "8" is enabled the pager opens on index 1, the online tab in the two-tab
        // layout, so the feed tab that the click and page listeners refuse is never the first page
        // shown.
        if (ContentControlManager.getInstance().isConfigEnabled("8")) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
        if (navigator != null) {
            // Rebuilds the title views from the adapter after the page change.
            navigator.notifyDataSetChanged();
        }
    }
    
    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }
    
    /**
     * Kept apart from initPresenter so a subclass can supply another SquarePresenter.
     */
    protected SquarePresenter createPresenter() {
        return new SquarePresenter(this);
    }
    
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * Acts on the tab in view: the online tab reloads its data and the feed tab scrolls back to
     * the top. The size check stops getCurrentItem from indexing past fragments, for example while
     * the list is still empty.
     */
    public void refreshCurrentPage() {
        if (presenter == null) {
            return;
        }
        if (fragments != null && viewPager != null && fragments.size() > viewPager.getCurrentItem()) {
            Fragment currentFragment = fragments.get(viewPager.getCurrentItem());
            if (currentFragment instanceof OnlineFragment) {
                ((OnlineFragment) currentFragment).refreshData();
            } else if (currentFragment instanceof DynamicFragment) {
                ((DynamicFragment) currentFragment).scrollToTop();
            }
        }
    }
    
    /**
     * Reloads the online tab with the current filter, the feed tab and the header list, then asks
     * the presenter for square data only when the user is logged on; the child reloads run even
     * when not logged on.
     */
    public void refreshAll() {
        if (presenter == null) {
            return;
        }
        if (onlineFragment != null) {
            onlineFragment.applyFilter(filterType);
        }
        if (dynamicFragment != null) {
            dynamicFragment.reloadIfAttached();
        }
        if (squareRandomView != null) {
            squareRandomView.reload();
        }
        if (MainActivity.isLogon) {
            ((SquarePresenter) presenter).loadSquareData();
        }
    }

    /**
     * 初始化顶部tab指示器
     */
    private void initMagicIndicator() {
        // The navigator is created once and reused; each call swaps in a new adapter that reads
        // the current titles.
        if (navigator == null) {
            navigator = new CommonNavigator(getHostContext());
        }
        navigator.setScrollPivotX(0.65f);
        navigator.setSkimOver(false);
        navigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                // Zero titles before updateTabs means no title views are built.
                return (titles == null) ? 0 : titles.size();
            }
            
            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setMinScale(0.89f);
                simplePagerTitleView.setTypeface(Typeface.SANS_SERIF);
                simplePagerTitleView.setPadding(DensityUtils.dipToPx(context, 12.0), 0, DensityUtils.dipToPx(context, 12.0), 0);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF909090"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //动态被屏蔽时只提示，不切换
                            if (index == 0 && titles != null && titles.size() > 1
                                    && ContentControlManager.getInstance().isConfigEnabled("8")) {
                                ToastUtil.show(AppUtils.getUnavailableTip());
                                return;
                            }
                            currentPage = index;
                            viewPager.setCurrentItem(index);
                            
                        }
                    }
            
                );
                return simplePagerTitleView;
            }
            
            @Override
            public IndicatorView getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtils.dipToPx(context, 4.0));
                indicator.setLineWidth(DensityUtils.dipToPx(context, 13.0));
                indicator.setRoundRadius(DensityUtils.dipToPx(context, 5.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setYOffset(0f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Links magicIndicator to viewPager; updateTabs calls this before initViewPager sets the
        // new adapter.
        MagicIndicatorBinder.bind(magicIndicator, viewPager);
    }
    
    /**
     * 初始化在线/好友动态viewPager
     *
     * @param hideDynamic
     */
    private void initViewPager(boolean hideDynamic) {
        // A new list and new fragment instances are made on every call and replace the previous
        // ones along with the adapter.
        fragments = new ArrayList<>();
        dynamicFragment = null;
        
        if (!hideDynamic) {
            // Feed first, online second, matching the order of titles.
            dynamicFragment = DynamicFragment.newInstance(FeedType.newest, null);
            fragments.add(dynamicFragment);//即刻动态
        }
        onlineFragment = new OnlineFragment();
        fragments.add(onlineFragment);//在线的人
        
        pagerAdapter = new MediaFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every tab within the offscreen limit, so with two tabs neither page is torn down
        // when the other is selected.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int final_position, float positionOffset, int positionOffsetPixels) {
            }
            
            @Override
            public void onPageSelected(int position) {
                //动态被屏蔽时提示并切回在线的人
                if (position == 0 && ContentControlManager.getInstance().isConfigEnabled("8")) {
                    // Selecting index 0 with key "8" enabled shows the tip and jumps to index 1
                    // before currentPage or the icons change.
                    ToastUtil.show(AppUtils.getUnavailableTip());
                    viewPager.setCurrentItem(1);
                    return;
                }
                currentPage = position;
                // Page 0 fades in the publish button and fades out the filter button over 300 ms,
                // and any other page does the reverse, so only the control for the visible tab
                // shows.
                if (currentPage == 0) {
                    AppUtils.fadeIn(ivDynamic, 300);
                    AppUtils.fadeOut(ivFilter, 300);
                } else {
                    AppUtils.fadeOut(ivDynamic, 300);
                    AppUtils.fadeIn(ivFilter, 300);
                }
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    
    @OnClick(R.id.cl_test)
    void onTest() {
        openActivity(MoreTestActivity.class);
        //点击后隐藏测试红点
        pointTest.setVisibility(View.GONE);
    }
    
    @OnClick(R.id.rl_message)
    void onMessage() {
        startActivity(new Intent(getHostContext(), InteractiveNotificationActivity.class));
        setNotifyVisibility(View.GONE); //一进入通知界面，动态红点就取消
        // Also clears the dot in MainActivity; the cast expects the host activity to be
        // MainActivity and throws ClassCastException otherwise.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).hideDynamicNotify();
        }
    }
    
    @OnClick(R.id.iv_filter)
    void onFilter() {
        new FilterPopup(getHostContext()).show(ivFilter, new FilterPopup.OnFilterListener() {
                @Override
                public void onSelected(int tag) {
                    // Stored so later reloads reuse this tag; the online tab is refiltered at once
                    // if it exists.
                    filterType = tag;
                    if (onlineFragment != null) {
                        onlineFragment.applyFilter(filterType);
                    }
                }
            }
        );
    }
    
    @OnClick(R.id.iv_dynamic)
    void onDynamic() {
        // Checks run in order, and the first match shows a toast and stops: an upload still
        // running (the flag uploadVideo sets), then key "10" without real-name verification, then
        // key "5". The publish screen opens only when none of them match.
        if (AppConstants3.locationAvailable) {
            ToastUtil.show("当前有动态正在上传...");
            return;
        }
        String tips = AppUtils.getUnavailableTip();
        //没有实名认证
        if (ContentControlManager.getInstance().isConfigEnabled("10")
                && !UserSession.isRealNameVerified()) {
            ToastUtil.show(tips);
            return;
        }
        //屏蔽发布动态
        if (ContentControlManager.getInstance().isConfigEnabled("5")) {
            ToastUtil.show(tips);
            return;
        }
        startActivity(new Intent(getHostContext(), PublishDynamicActivity.class));
    }

    
    @Override
    public void onRefreshEvent(EventMessage msg) throws Exception {
        // Null messages are ignored, and only the REFRESH_TABS key is acted on.
        if (msg == null) {
            return;
        }
        //重新选择默认tab
        if (EventCode.REFRESH_TABS.code.equals(msg.getKey())) {
            selectDefaultTab();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(MessageEvent messageManager) {
        // A "go_square" message records index 1 in currentPage; getMessage() must not be null, or
        // equals throws.
        if (messageManager.getMessage().equals("go_square")) {
            currentPage = 1;
        }
    }

    public void setNotifyVisibility(int visibility) {
        if (presenter == null) {
            return;
        }
        ivNotify.setVisibility(visibility);
    }

    /**
     * Only while the feed tab is showing does this defer to dynamicFragment.handleBackPressed and
     * return its answer; any other tab, an absent feed tab or a null presenter gives false.
     */
    public boolean isDynamicAtTop() {
        if (presenter == null) {
            return false;
        }
        if (viewPager.getCurrentItem() == 0 && dynamicFragment != null) {
            return dynamicFragment.handleBackPressed();
        }
        return false;
    }

    public void showTestPoint() {
        if (presenter == null) {
            return;
        }
        pointTest.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.rl_video_close)
    protected void onVideoClose() {
        rlVideoLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_video_retry)
    protected void onVideoRetry() {

    }
    
    
    //显示视频上传进度
    @Subscribe
    public void uploadVideo(UploadVideoStatus videoStatus) {
        Logger.e("收到视频通知" + videoStatus.getStatus());
        // Status codes: 1 starts the banner with the user's avatar and 0 progress, 2 copies
        // progress from the event, 3 fills to 100 and hides the banner after 2 seconds, 4 swaps in
        // the error layout; other values are ignored.
        switch (videoStatus.getStatus()) {
            case 1://开始上传
                GlideManager.loader(getHostContext(), ivAvatar, AppSettings.getAvatarUrl());
                // While this flag is true, onDynamic refuses a new post; status 3 or 4 clears it.
                AppConstants3.locationAvailable = true;
                rlVideoLayout.setVisibility(View.VISIBLE);
                rlVideoLayoutNormal.setVisibility(View.VISIBLE);
                llErrorLayout.setVisibility(View.GONE);
                progressBarUpload.setProgress(0);
                tvStatus.setText("视频发送中...");
                break;
            case 2:
                progressBarUpload.setProgress(videoStatus.getProgress());
                break;
            case 3://成功
                progressBarUpload.setProgress(100);
                tvStatus.setText("发送成功");
                tvStatus.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed hide may fire after unbind has nulled the views; tvStatus is
                        // cleared together with rlVideoLayout, so checking it covers both.
                        if (tvStatus != null) {
                            rlVideoLayout.setVisibility(View.GONE);
                        }
                    }
                }, 2000);
                AppConstants3.locationAvailable = false;
                break;
            case 4://失败
                AppConstants3.locationAvailable = false;
                llErrorLayout.setVisibility(View.VISIBLE);
                rlVideoLayoutNormal.setVisibility(View.GONE);
                break;
        }
    }
}
