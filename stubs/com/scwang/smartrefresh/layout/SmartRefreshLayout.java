// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by a registry): a layout that
// refreshes its content when pulled down at the top and loads more when pulled up at the bottom.
// Its members carry the library's names.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Follows a pull by hand: a drag down past the touch slop is taken over, the content follows at
 * half the finger's distance, and a release at 60dp or more refreshes, holding the content at that
 * height until finishRefresh. Unlike the library, nothing is animated: the content jumps into
 * place. There is no footer, so a pull up only calls onLoadMore on release.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout, RefreshKernel {
    /** Makes the header each new layout shows while it is pulled; null: no header. */
    public interface HeaderCreator {
        RefreshHeader create(Context context, SmartRefreshLayout layout);
    }

    private static HeaderCreator headerCreator;

    private final int touchSlop;
    private final int triggerDistance;
    private RefreshHeader header;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean loading;
    private RefreshState state = RefreshState.None;
    private float downY;
    private float pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        if (headerCreator != null) {
            header = headerCreator.create(context, this);
        }
        if (header != null) {
            header.getView().setVisibility(GONE);
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance));
            header.onInitialized(this, triggerDistance, triggerDistance);
        }
    }

    public static void setDefaultRefreshHeaderCreator(HeaderCreator creator) {
        headerCreator = creator;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    /** true stops loading more until it is set false again. */
    public void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
    }

    public void finishRefresh() {
        finishRefresh(0);
    }

    /**
     * Only clears the loading flag; the library also closes its footer, which this stub lacks.
     */
    public void finishLoadMore() {
        loading = false;
    }

    /** Refreshes as if pulled. */
    public void autoRefresh() {
        // Jumps straight into refreshing, where the library first animates the header down.
        if (enableRefresh) {
            startRefresh();
        }
    }

    @Override
    public void finishRefresh(int delayed) {
        if (state != RefreshState.Refreshing) {
            return;
        }
        int stay = header == null ? 0 : header.onFinish(this, true);
        setState(RefreshState.RefreshFinish);
        postDelayed(() -> {
            if (state == RefreshState.RefreshFinish) {
                setState(RefreshState.None);
                moveContent(0);
            }
        }, Math.max(delayed, 0) + Math.max(stay, 0));
    }

    private void startRefresh() {
        if (state == RefreshState.Refreshing) {
            return;
        }
        setState(RefreshState.Refreshing);
        moveContent(triggerDistance);
        if (header != null) {
            header.onStartAnimator(this, triggerDistance, triggerDistance);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        state = newState;
        if (header != null && old != newState) {
            header.getView().setVisibility(newState == RefreshState.None ? GONE : VISIBLE);
            header.onStateChanged(this, old, newState);
        }
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (header == null || getChildAt(i) != header.getView()) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void moveContent(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || state == RefreshState.Refreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            boolean down = dy > touchSlop && enableRefresh && !content.canScrollVertically(-1);
            boolean up = -dy > touchSlop && canLoadMore() && !content.canScrollVertically(1);
            return down || up;
        }
        return false;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && !loading && loadMoreListener != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                pull = (ev.getY() - downY) / 2;
                if (pull > 0 && enableRefresh) {
                    setState(pull >= triggerDistance ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    if (header != null) {
                        header.onMoving(true, pull / triggerDistance, (int) pull, triggerDistance, triggerDistance);
                    }
                    moveContent(pull);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RefreshState.ReleaseToRefresh) {
                    if (header != null) {
                        header.onReleased(this, triggerDistance, triggerDistance);
                    }
                    startRefresh();
                } else {
                    if (state == RefreshState.PullDownToRefresh) {
                        setState(RefreshState.None);
                    }
                    moveContent(0);
                    // A pull up past the touch slop loads more on release, with no footer shown as
                    // the library would.
                    if (-pull > touchSlop && canLoadMore()) {
                        loading = true;
                        loadMoreListener.onLoadMore(this);
                    }
                }
                pull = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
