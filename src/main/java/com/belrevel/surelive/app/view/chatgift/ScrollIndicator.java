/*
 * Draws a page indicator for the gift pager: a background image with a MagicIndicator layered on
 * top, whose navigator shows one blank tab per page and a rounded line under the current one. The
 * tab count comes from scrollLineCount, which the pager owner updates through setScrollLineCount
 * after its pages change.
 */
package com.belrevel.surelive.app.view.chatgift;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.belrevel.surelive.R;
import com.belrevel.surelive.MagicIndicatorBinder;
import com.belrevel.surelive.NavigatorAdapter;
import com.belrevel.surelive.IndicatorView;
import com.belrevel.surelive.PagerTitleView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ScrollIndicator extends FrameLayout {

    private MagicIndicator indicator;
    /**
     * Tab count shown before the first setScrollLineCount call.
     */
    private int scrollLineCount = 4;

    public ScrollIndicator(Context context) {
        this(context, null);
    }

    public ScrollIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        ImageView backView = new ImageView(context);
        backView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backView.setBackgroundResource(R.drawable.bg_chat_gift_indicator);
        // Added first so the indicator, added last, is drawn above it.
        this.addView(backView);
        indicator = new MagicIndicator(context);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode lets the tabs share the indicator's width instead of scrolling; with
        // MODE_MATCH_EDGE below, the line follows each tab's edges.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return scrollLineCount;
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Empty titles leave only the line visible.
                simplePagerTitleView.setText("");
                return simplePagerTitleView;
            }

            @Override
            public IndicatorView getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.color_6A89B7));
                // Sizes are given in dp and converted, so the 3 dp high line keeps its look on any
                // screen density, and its 50 dp radius rounds both ends.
                indicator.setLineHeight(AutoSizeUtils.dp2px(context, 3));
                indicator.setLineWidth(AutoSizeUtils.dp2px(context, 10));
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setRoundRadius(AutoSizeUtils.dp2px(context, 50));
                return indicator;
            }
        });

        indicator.setNavigator(commonNavigator);
        this.addView(indicator);
    }

    public void bindViewPager(ViewPager pager) {
        MagicIndicatorBinder.bind(indicator, pager);
    }

    public void setScrollLineCount(int scrollLineCount) {
        this.scrollLineCount = scrollLineCount;
        // The navigator rereads getCount only when notified, so the new count takes effect here.
        indicator.getNavigator().notifyDataSetChanged();
    }
}
