/*
 * Builds a title row and an indicator from a NavigatorAdapter, and keeps them in step with a pager
 * through the three ViewPager callbacks. notifyDataSetChanged rebuilds the whole view tree, while
 * onLayout records each title's bounds and gives them to the indicator. onPageScrolled animates
 * the title pair under the pager and moves the scroll position. onPageSelected sets the state of
 * every title. currentIndex, lastIndex and scrollState are shared by these methods to decide when
 * the row scrolls and which titles animate.
 */
package com.belrevel.common.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.model.PositionData;
import com.belrevel.surelive.IndicatorView;
import com.belrevel.surelive.NavigatorAdapter;
import com.belrevel.surelive.PagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigator of a MagicIndicator: a row of titles from its adapter with the adapter's indicator
 * behind them. In adjust mode the titles share the width; otherwise they keep their own width and
 * the row scrolls so that the selected title stays at scrollPivotX of the width.
 */
public class CommonNavigator extends FrameLayout {
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IndicatorView indicator;
    private NavigatorAdapter adapter;
    /**
     * The fraction of this view's width where the selected title's center is kept, e.g. 0.5
     * centers it; it is read on every scroll.
     */
    private float scrollPivotX = 0.5f;
    private boolean adjustMode;
    private boolean skimOver;
    private int currentIndex;
    /**
     * The selection before currentIndex; the difference between the two tells a jump of several
     * pages.
     */
    private int lastIndex;
    /**
     * Scrolling on layout or selection happens only while idle; during a drag or settle,
     * onPageScrolled moves the row.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private final List<PositionData> positions = new ArrayList<>();
    /**
     * Any data change in the adapter rebuilds everything through notifyDataSetChanged.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * The observer is moved from the old adapter to the new one, so only the current adapter can
     * trigger rebuilds.
     */
    public void setAdapter(NavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        notifyDataSetChanged();
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    /**
     * The mode takes effect only at the next notifyDataSetChanged, which builds the container.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /** true: titles the pager passes over on a jump change too; false: only the two ends do. */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public int getTitleCount() {
        return titleContainer == null ? 0 : titleContainer.getChildCount();
    }

    public PagerTitleView getPagerTitleView(int index) {
        return titleContainer == null ? null : (PagerTitleView) titleContainer.getChildAt(index);
    }

    /** Builds the titles and the indicator again from the adapter. */
    public void notifyDataSetChanged() {
        // Everything is recreated, so title and indicator views from before are dropped.
        removeAllViews();
        positions.clear();
        titleContainer = new LinearLayout(getContext());
        indicatorContainer = new FrameLayout(getContext());
        FrameLayout row = new FrameLayout(getContext());
        // The indicator container is added first, so it is drawn beneath the titles.
        row.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        row.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // In adjust mode there is no scroll view, and scrollTowards then does nothing.
        if (adjustMode) {
            scrollView = null;
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches the row to at least the navigator's width when the titles are
            // narrower.
            scrollView.setFillViewport(true);
            scrollView.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        indicator = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            PagerTitleView title = adapter.getTitleView(getContext(), i);
            // Titles that are not Views are skipped, so the title count can be less than the
            // adapter's count.
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // If the adapter shrank, the selection is clamped to the last title, or to 0 when there
        // are none.
        if (currentIndex >= count) {
            currentIndex = Math.max(count - 1, 0);
        }
        lastIndex = currentIndex;
        // Setting lastIndex first means the selection replayed after a rebuild never counts as a
        // jump.
        onPageSelected(currentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        // Bounds are recorded after super.onLayout has placed the titles, so getLeft and getRight
        // are current.
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = v.getLeft();
            data.top = v.getTop();
            data.right = v.getRight();
            data.bottom = v.getBottom();
            int textWidth = v.getWidth();
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                textWidth = Math.min(v.getWidth(), (int) tv.getPaint().measureText(tv.getText().toString()));
            }
            // The content span is the text centered in the title: if width() gives 120 and the
            // text measures 80, it spans from left + 20 to left + 100.
            data.contentLeft = data.left + (data.width() - textWidth) / 2;
            data.contentRight = data.contentLeft + textWidth;
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
        }
        // While a drag or settle is in progress, onPageScrolled owns the scroll position, so
        // layout does not move it.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            scrollTowards(currentIndex, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = getTitleCount();
        // The indicator gets no callbacks while there are no titles.
        if (count == 0) {
            return;
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollTowards(position, positionOffset);
        int next = position + 1;
        // On a jump over several pages the titles passed over stay as they are unless skimOver.
        boolean jumping = scrollState == ViewPager.SCROLL_STATE_SETTLING && Math.abs(currentIndex - lastIndex) > 1;
        // There is nothing to animate at offset 0 or on the last page. During a jump, e.g. from 0
        // to 3, the pair (1, 2) is skipped, while (2, 3) animates because it holds the current
        // index.
        if (positionOffset <= 0 || next >= count
                || (jumping && !skimOver && position != currentIndex && next != currentIndex)) {
            return;
        }
        // The page being left and the next page get the same offset as their progress.
        getPagerTitleView(position).onLeave(position, count, positionOffset, true);
        getPagerTitleView(next).onEnter(next, count, positionOffset, true);
    }

    public void onPageSelected(int position) {
        int count = getTitleCount();
        // lastIndex takes the old selection before currentIndex is replaced.
        lastIndex = currentIndex;
        currentIndex = position;
        // Each title is set fully entered or fully left at fraction 1, ending any partial
        // animation from scrolling.
        for (int i = 0; i < count; i++) {
            PagerTitleView title = getPagerTitleView(i);
            if (i == position) {
                title.onEnter(i, count, 1f, true);
                title.onSelected(i, count);
            } else {
                title.onLeave(i, count, 1f, true);
                title.onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            scrollTowards(position, 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
        // The state is stored before the indicator is told, so later scroll and layout checks see
        // it.
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    private void scrollTowards(int position, float offset) {
        // There is no scrolling in adjust mode or before the first layout has recorded positions.
        if (scrollView == null || positions.isEmpty()) {
            return;
        }
        // Indices are clamped so the last page interpolates toward itself.
        PositionData current = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        // Example: centers 100 and 220 at offset 0.25 give 130; with a width of 400 and a pivot of
        // 0.5, scrollTo receives 130 - 200 = -70.
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * offset;
        scrollView.scrollTo((int) (center - getWidth() * scrollPivotX), 0);
    }
}
