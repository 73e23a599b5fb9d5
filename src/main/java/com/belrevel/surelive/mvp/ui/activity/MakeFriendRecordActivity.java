/*
 * Shows a paged, pull-to-refresh list of records and lets the user delete all of them from the
 * title bar's right button. Every load goes to MakeFriendRecordPresenter: loadRecords(true) for
 * the first load and for swipe refresh, and loadRecords(false) when the adapter asks for more. The
 * adapter is built over the list the presenter's getRecords returns. onRecordsLoaded and
 * clearRecords redraw that list with notifyDataSetChanged and switch the loading layout's state.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ActionMenuDialog;
import com.belrevel.surelive.MakeFriendRecordContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.app.widget.VpSwipeRefreshLayout;
import com.belrevel.surelive.mvp.presenter.MakeFriendRecordPresenter;
import com.belrevel.surelive.mvp.ui.adapter.MakeFriendRecordAdapter;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class MakeFriendRecordActivity extends BaseActivity implements MakeFriendRecordContract.MakeFriendRecordView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.swipe_refresh_layout)
    VpSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.loading_layout)
    LoadingFrameLayout loadingFrameLayout;

    private MakeFriendRecordAdapter adapter;

    /**
     * Opens the screen with no extras, since nothing here reads the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MakeFriendRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_friend_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar
                .setOnBackClickListener(this::finish)
                .setOnRightClickListener(this::showDeleteMenu);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The true flag marks this as a refresh, and onRecordsLoaded answers that by
                // stopping the swipe spinner instead of the load-more footer.
                if (presenter != null) {
                    ((MakeFriendRecordPresenter) presenter).loadRecords(true);
                }
            }
        });

        recyclerView.setLayoutManager(new CustomManager(getActivityContext()));
        // The adapter is handed the presenter's own record list, so the presenter must already
        // exist when this line runs.
        adapter = new MakeFriendRecordAdapter(getActivityContext(), ((MakeFriendRecordPresenter) presenter).getRecords());

        // Load-more passes false, so its result is closed with loadMoreComplete rather than by
        // stopping the swipe spinner.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                ((MakeFriendRecordPresenter) presenter).loadRecords(false);
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);

        // Sets the image and text the loading layout uses for its empty content.
        loadingFrameLayout.setEmptyContent(R.drawable.default_friends, "暂无相亲记录");

    }

    /**
     * Starts the first load as a refresh, so its result stops the swipe spinner.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ((MakeFriendRecordPresenter) presenter).loadRecords(true);
    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    protected MakeFriendRecordPresenter createPresenter() {
        return new MakeFriendRecordPresenter(this);
    }

    /**
     * Returns early when the adapter or the loading layout is null, as the binding leaves it after
     * unbind. refresh decides which spinner to stop, and only a true dataNum (a short page) ends
     * load-more.
     */
    @Override
    public void onRecordsLoaded(boolean refresh, int totalNum, boolean dataNum) {
        if (adapter == null) {
            return;
        }

        if (loadingFrameLayout == null) {
            return;
        }
        // Example: a load-more result with refresh false, dataNum true and totalNum 12 calls
        // loadMoreComplete, then loadMoreEnd(true), then sets state 5.
        if (refresh) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreComplete();
        }
        if (dataNum) {
            adapter.loadMoreEnd(true);
        }
        // Uses state 4 for a total of zero and state 5 otherwise, and sets each one only when the
        // layout is not already in it.
        if (totalNum == 0) {
            if (loadingFrameLayout.getCurrentState() != 4) {
                loadingFrameLayout.setState(4);
            }
        } else {
            if (loadingFrameLayout.getCurrentState() != 5) {
                loadingFrameLayout.setState(5);
            }
        }

        // Redraws from the shared list whenever neither early return was taken.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearRecords() {
        if (adapter == null) {
            return;
        }

        if (recyclerView == null) {
            return;
        }
        if (loadingFrameLayout == null) {
            return;
        }
        // Empties the adapter's data and redraws, then hides the list, sets state 4 and hides the
        // right button so the delete menu can't be opened over an empty list.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();

        recyclerView.setVisibility(View.GONE);
        loadingFrameLayout.setState(4);
        titleBar.setRightViewVisibility(View.GONE);
    }

    /**
     * Builds a one-item menu; position 0, its only item, asks the presenter to delete every
     * record.
     */
    private void showDeleteMenu() {
        ActionMenuDialog menu = new ActionMenuDialog(this);
        menu.setItems(new String[]{"删除所有记录"});
        menu.setOnItemClickListener(new ActionMenuDialog.OnItemClickListener() {
            @Override
            public void onItemClick(View menuItemView, int position) {
                if (position == 0) {
                    ((MakeFriendRecordPresenter) presenter).deleteRecords();
                }
            }
        });
        menu.show();
    }
}
