package com.belrevel.surelive;

import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** The mark under the titles of a CommonNavigator that follows the pager. */
public interface IndicatorView {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title lies, in title order, once the titles are laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
