/*
 * A bottom-anchored dialog with two rank-list pages for a room (types 1 and 2), switched by a tab
 * indicator, plus a countdown to the next full hour. refreshRank asks the visible list fragment to
 * reload and then restarts the countdown. It runs when the page changes, when the refresh button
 * is tapped (with taps throttled to one per second), and when the countdown completes, which
 * starts the next cycle. onCreateView reads the room arguments before building the indicator and
 * pager. onDestroyView disposes the timer and unbinds the views.
 */
package com.belrevel.surelive.app.view.liveroom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.GradLinePagerIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.belrevel.surelive.R;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.MagicIndicatorBinder;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.NavigatorAdapter;
import com.belrevel.surelive.IndicatorView;
import com.belrevel.surelive.PagerTitleView;
import com.belrevel.surelive.SimpleObserver;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.RankPagerAdapter;
import com.belrevel.surelive.AppUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;

public class RoomHourRankFragment extends AppCompatDialogFragment {
    public static String TAG = "room_hour_rank_dialog_fragment";

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.iv_hour_refresh)
    ImageView ivHourRefresh;
    @BindView(R.id.view_page_rank)
    ViewPager viewPageRank;
    @BindView(R.id.tv_remind_time)
    TextView tvRemindTime;
    /**
     * The order matches pages: titles[0] goes with the type 1 list, and titles[1] with type 2,
     * which is the page shown at start.
     */
    private final String[] titles = {"上一小时榜", "小时榜"};
    private ArrayList<Fragment> pages;
    private RankPagerAdapter pagerAdapter;
    private String roomId;
    private String roomName;
    private Unbinder unbinder;
    /**
     * Holds the running countdown so that a restart or onDestroyView can dispose it.
     */
    private Disposable timerDisposable;
    /**
     * Time of the last accepted refresh tap in epoch milliseconds. It starts at 0, so the first
     * tap always passes.
     */
    private long lastRefreshTime;
    private HelpListener helpListener;

    /**
     * The room values travel in the arguments Bundle, so they are read back in onCreateView and
     * survive re-creation of the fragment.
     */
    public static RoomHourRankFragment newInstance(String roomName, String roomId) {
        RoomHourRankFragment f = new RoomHourRankFragment();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        args.putString("roomName", roomName);
        f.setArguments(args);
        return f;
    }

    /**
     * 刷新当前榜单
     */
    public void refreshRank() {
        // The pager is null before onCreateView and after unbinding; in those cases only the
        // countdown restarts. The cast relies on initPager filling pages with
        // RoomHourRankListFragment instances only.
        if (viewPageRank != null && pages != null) {
            int index = viewPageRank.getCurrentItem();
            RoomHourRankListFragment rankListFragment = (RoomHourRankListFragment) pages.get(index);
            rankListFragment.requestData();
        }
        // The countdown is restarted on every refresh, whether it was manual, from a page change
        // or from the timer.
        startCountdown();
    }

    /**
     * 小时榜更新倒计时
     */
    private void startCountdown() {
        long currentTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        int minute = calendar.get(Calendar.MINUTE);
        // Counts the seconds left to the next full hour. For example, at minute 45, second 20 this
        // gives (60 - 45) * 60 - 20 = 880, and at minute 0, second 0 it gives 3600.
        int sec = (60 - minute) * 60 - calendar.get(Calendar.SECOND);
        Logger.e("-------------minute--->" + minute + "---------currentTimeMillis--------->"
                + System.currentTimeMillis());
        // The previous countdown is disposed first, so only one timer updates the text.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        // Each emitted value is cast to Integer and shown through AppUtils.formatTime. onComplete
        // calls refreshRank, which starts the next countdown, so the cycle repeats while the
        // dialog is open.
        CountdownTimer.countdown(sec).subscribe(new SimpleObserver() {
            @Override
            public void onNext(Object value) {
                updateRemindText((Integer) value);
            }

            @Override
            public void onSubscribe(Disposable d) {
                timerDisposable = d;
            }

            public void updateRemindText(Integer value) {
                tvRemindTime.setText(AppUtils.formatTime(value));
            }

            @Override
            public void onComplete() {
                refreshRank();
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the dialog gets its content, so the title is removed
        // here, before the layout is inflated.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View rootView = inflater.inflate(R.layout.layout_room_hour_list, container);

        unbinder = ButterKnife.bind(this, rootView);

        // The arguments are read before initPager so that the list pages receive the room values.
        if (getArguments() != null) {
            roomId = getArguments().getString("roomId");
            roomName = getArguments().getString("roomName");
        }
        initIndicator();
        initPager();
        startCountdown();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog is pinned to the bottom at full width and content height, and it uses the
        // dialog_fragment_animation window style.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(R.style.dialog_fragment_animation);
            window.setAttributes(params);
        }
    }

    private void initIndicator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(
                        context);
                // Each title gets 10dp of padding on the left and 5dp on the right.
                simplePagerTitleView
                        .setPadding(DensityUtils
                                        .dip2px(context, 10.0), 0,
                                DensityUtils.dip2px(context, 5.0), 0);
                simplePagerTitleView.setText(titles[position]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#909090"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));

                // Tapping a title only moves the pager; the onPageSelected call that follows does
                // the refresh.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPageRank.setCurrentItem(position);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IndicatorView getIndicator(Context context) {
                GradLinePagerIndicator linePagerIndicator = new GradLinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // offset is the 3dp line height converted to pixels; the indicator's Y offset
                // itself is set to 0.
                float offset = DensityUtils.dip2px(context, 3.0);
                linePagerIndicator.setLineHeight(offset);
                linePagerIndicator.setLineWidth(DensityUtils.dip2px(context, 20.0));
                linePagerIndicator.setRoundRadius(DensityUtils.dip2px(context, 2.0));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setYOffset(0);
                return linePagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's position in step with the pager's scrolling and selection.
        MagicIndicatorBinder.bind(magicIndicator, viewPageRank);
        viewPageRank.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change reloads the newly selected list and resets the countdown.
                refreshRank();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initPager() {
        pages = new ArrayList<>();
        // Types 1 and 2 fill positions 0 and 1, the same order titles uses.
        pages.add(RoomHourRankListFragment.newInstance(roomName, roomId, 1));
        pages.add(RoomHourRankListFragment.newInstance(roomName, roomId, 2));
        if (pagerAdapter == null) {
            pagerAdapter = new RankPagerAdapter(getChildFragmentManager(), pages);
        }
        viewPageRank.setAdapter(pagerAdapter);
        // An offscreen limit equal to the page count keeps both lists alive, so switching tabs
        // does not recreate them.
        viewPageRank.setOffscreenPageLimit(pages.size());
        // Opens on index 1, the type 2 list.
        viewPageRank.setCurrentItem(1);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window w = getDialog().getWindow();
        if (w != null) {
            WindowManager.LayoutParams lp = w.getAttributes();
            // The dim is set in onStart, once the dialog window exists; 0.3 lightly darkens the
            // screen behind the dialog.
            lp.dimAmount = 0.3f;
            w.setAttributes(lp);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing with the view stops the timer, so its onComplete cannot call refreshRank after
        // the views are unbound.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        // Unbinder.EMPTY is skipped because it holds nothing to release. Unbinding nulls the view
        // fields, so a later refreshRank sees a null pager and skips the reload.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @OnClick({R.id.iv_close, R.id.iv_hour_refresh, R.id.btn_help})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_close) {
            // Unlike dismiss, this works even after the activity has saved its state.
            dismissAllowingStateLoss();
        } else if (i == R.id.iv_hour_refresh) {
            //点击刷新时开启图片旋转动画
            long time = System.currentTimeMillis();
            // Taps within 1000 ms of the last accepted tap are ignored. For example, taps at 5000
            // and 5800 ms give one refresh, while a third tap at 6100 ms refreshes again because
            // 6100 - 5000 > 1000.
            if (time - lastRefreshTime > 1000) {
                lastRefreshTime = time;
                Animation loadAnimation = AnimationUtils
                        .loadAnimation(getActivity(), R.anim.img_rotate_animation1);
                ivHourRefresh.startAnimation(loadAnimation);
                refreshRank();
            }
        } else if (i == R.id.btn_help) {
            // The help button does nothing unless a listener was set through setHelpListener.
            if (helpListener != null) {
                helpListener.help();
            }
        }
    }

    public void setHelpListener(HelpListener helpListener) {
        this.helpListener = helpListener;
    }

    public interface HelpListener {

        void help();
    }
}
