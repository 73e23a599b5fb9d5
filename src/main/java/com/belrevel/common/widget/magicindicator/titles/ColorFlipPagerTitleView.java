package com.belrevel.common.widget.magicindicator.titles;

import android.content.Context;

import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/** A title whose colour flips to the selected one once its page is more than half in. */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {
    private static final float FLIP = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(leavePercent >= FLIP ? normalColor : selectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= FLIP ? selectedColor : normalColor);
    }
}
