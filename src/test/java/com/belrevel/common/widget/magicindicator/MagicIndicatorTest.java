/*
 * Builds tabs over a ViewPager the way the screens do, then checks the link in both directions:
 * tapping a title turns the pager, and turning the pager recolours the titles and moves the
 * underline. A plain PagerAdapter supplies three TextView pages. A CommonNavigator gives one
 * colour-flipping title per entry plus a LinePagerIndicator whose onLineChanged override copies
 * each new line into a shared RectF. MagicIndicatorBinder ties the indicator to the pager, and
 * fixed layout sizes make the line's position checkable in pixels.
 */
package com.belrevel.common.widget.magicindicator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.belrevel.common.widget.magicindicator.titles.ColorFlipPagerTitleView;
import com.belrevel.surelive.IndicatorView;
import com.belrevel.surelive.MagicIndicatorBinder;
import com.belrevel.surelive.NavigatorAdapter;
import com.belrevel.surelive.PagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Tabs over a pager the way the screens build them: a tap turns the page, a page turn moves the tab. */
@RunWith(RobolectricTestRunner.class)
public class MagicIndicatorTest {
    /**
     * The same array sets the page count, the tab count and every text, so pager and navigator
     * always agree on three items.
     */
    private static final String[] TITLES = {"关注", "推荐", "附近"};

    @Test
    public void tabsAndPagerFollowEachOther() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText(TITLES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        MagicIndicator indicator = new MagicIndicator(activity);
        CommonNavigator navigator = new CommonNavigator(activity);
        // The expected 100..200 span of the middle title assumes the three titles split the 300px
        // width evenly, which this mode is set for.
        navigator.setAdjustMode(true);
        // The RectF holds the latest line rectangle. It is final so the anonymous indicator below
        // can write into it.
        final RectF line = new RectF();
        navigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new ColorFlipPagerTitleView(context);
                title.setText(TITLES[index]);
                title.setNormalColor(Color.GRAY);
                title.setSelectedColor(Color.BLACK);
                // Each title captures its own index, so a tap on title 2 asks the pager for page
                // 2.
                title.setOnClickListener(v -> pager.setCurrentItem(index));
                return title;
            }

            @Override
            public IndicatorView getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context) {
                    @Override
                    protected void onLineChanged(RectF rect) {
                        // Copies the coordinates into the shared rectangle, which the final
                        // assertions read.
                        line.set(rect);
                    }
                };
                // With exact mode and a width of 20, the line is expected to be a fixed 20px wide
                // rather than filling the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(20);
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        MagicIndicatorBinder.bind(indicator, pager);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // The fixed sizes give the navigator a known 300px width to divide among the titles.
        root.addView(indicator, new LinearLayout.LayoutParams(300, 40));
        root.addView(pager, new LinearLayout.LayoutParams(300, 400));
        activity.setContentView(root);
        // Runs the pending layout and posted work so the titles exist and are measured before
        // anything is tapped.
        ShadowLooper.idleMainLooper();

        ((View) navigator.getPagerTitleView(2)).performClick();
        // Lets the page change reach the navigator through the binder before the colours are read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Color.BLACK, ((TextView) navigator.getPagerTitleView(2)).getCurrentTextColor());
        // Only the selected title is black; title 0 has gone back to gray.
        assertEquals(Color.GRAY, ((TextView) navigator.getPagerTitleView(0)).getCurrentTextColor());

        // Passing false jumps without a scroll animation, so one idle settles both the colours and
        // the line.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(Color.BLACK, ((TextView) navigator.getPagerTitleView(1)).getCurrentTextColor());
        assertEquals(Color.GRAY, ((TextView) navigator.getPagerTitleView(2)).getCurrentTextColor());
        // The 20px line sits centred under the middle title (100..200).
        assertEquals(140f, line.left, 0.5f);
        // 300px split over three titles gives 100px each; the middle one spans 100..200 with its
        // centre at 150. A 20px line centred there runs from 140 to 160, and the 0.5 tolerance
        // absorbs float rounding.
        assertEquals(160f, line.right, 0.5f);
    }
}
