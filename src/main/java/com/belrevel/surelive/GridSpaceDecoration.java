package com.belrevel.surelive;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing around the cells of a grid (or a row when no span count is given): left, top, right and bottom space
 * for each item; with a span count, the top space is left off the first row.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int spanCount;

    public GridSpaceDecoration(int left, int top, int right, int bottom) {
        this(left, top, right, bottom, 0);
    }

    public GridSpaceDecoration(int left, int top, int right, int bottom, int spanCount) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        outRect.top = spanCount > 0 && position >= 0 && position < spanCount ? 0 : top;
    }
}
