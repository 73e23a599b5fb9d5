package com.belrevel.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.belrevel.common_base.R;

/**
 * 可以设置最大宽度
 */
public class MaxWidthRecyclerView extends RecyclerView {

    // 最大宽度
    private int maxWidth;

    public MaxWidthRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxWidthRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxWidthRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
       TypedArray params = context.obtainStyledAttributes(attrs, R.styleable.MaxWidthRecyclerView);
       // A match_parent or wrap_content value comes back negative, and an unset attribute keeps 0.
       // Both leave the width unlimited in onMeasure.
       maxWidth = params.getLayoutDimension(R.styleable.MaxWidthRecyclerView_maxWidth, maxWidth);
       params.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The parent's width spec is combined with maxWidth, so even an exact parent width becomes
        // an upper bound of the smaller of the two. The one-argument constructor reads no attributes, so
        // maxWidth stays 0 there.
        if(maxWidth > 0)
            super.onMeasure(MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? maxWidth
                            : Math.min(maxWidth, MeasureSpec.getSize(widthSpec)), MeasureSpec.AT_MOST), heightSpec);
        else
            super.onMeasure(widthSpec, heightSpec);

    }
}
