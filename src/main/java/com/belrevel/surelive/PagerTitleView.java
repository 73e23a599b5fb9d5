package com.belrevel.surelive;

/**
 * A tab title of a CommonNavigator. The navigator tells it when its page is selected and, while the
 * pager scrolls, how far the pages have moved towards it (enter) or away from it (leave).
 */
public interface PagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** percent: 0 when the page is shown, 1 when it is gone. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** percent: 0 when the page is away, 1 when it is shown. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
