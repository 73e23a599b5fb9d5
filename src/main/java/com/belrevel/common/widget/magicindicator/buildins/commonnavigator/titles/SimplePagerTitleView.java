/*
 * A centred, single-line TextView with 10dp side padding that switches colour, and optionally text
 * size, on selection callbacks. onEnter and onLeave do nothing here, so the change is instant;
 * subclasses override them to animate between the protected colours. Both colours are 0 until
 * their setters run.
 */
package com.belrevel.common.widget.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.belrevel.surelive.PagerTitleView;

/**
 * A text title in selectedColor when its page is selected, normalColor otherwise. Text sizes given
 * with setNormalTextSize/setSelectedTextSize (sp) switch with the selection too.
 */
public class SimplePagerTitleView extends TextView implements PagerTitleView {
    protected int selectedColor;
    protected int normalColor;
    private float normalTextSize;
    private float selectedTextSize;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        // The size changes only if setSelectedTextSize was given a positive value; otherwise the
        // current size stays.
        if (selectedTextSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        // Same rule for the normal size: zero or negative leaves the size as it is.
        if (normalTextSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // Applied at once so the title starts in the deselected look; the selected colour waits
        // for onSelected.
        setTextColor(normalColor);
    }

    public void setNormalTextSize(float normalTextSize) {
        this.normalTextSize = normalTextSize;
        // Applied at once as well, matching the deselected state a title starts in.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }
}
