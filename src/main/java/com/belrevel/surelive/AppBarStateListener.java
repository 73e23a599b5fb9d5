/*
 * Turns app bar offset callbacks into three states and calls onStateChanged only when the state
 * changes: expanded at offset 0, collapsed once the offset reaches the full scroll range, and idle
 * in between.
 */
package com.belrevel.surelive;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts idle, so offsets between the two ends produce no callback until the bar first expands
     * or collapses.
     */
    private OffsetState state = OffsetState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {// The App bar is expanded
            if (state != OffsetState.EXPANDED) {
                onStateChanged(appBarLayout, OffsetState.EXPANDED);
            }
            state = OffsetState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) { // the App bar is collapsed
            if (state != OffsetState.COLLAPSED) {
                onStateChanged(appBarLayout, OffsetState.COLLAPSED);
            }
            state = OffsetState.COLLAPSED;
        } else { // the App bar is transforming
            if (state != OffsetState.IDLE) {
                onStateChanged(appBarLayout, OffsetState.IDLE);
            }
            state = OffsetState.IDLE;
        }
    }


    public enum OffsetState {
        EXPANDED, COLLAPSED, IDLE
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, OffsetState state);
}
