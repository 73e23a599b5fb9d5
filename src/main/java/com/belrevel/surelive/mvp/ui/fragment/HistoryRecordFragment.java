/*
 * Lists gift records for one chosen day, with pull-to-refresh, paging and a total shown below the
 * filters. A refresh requests the first page with an empty cursor, while load-more passes the id
 * of the last shown item; the presenter answers through onRecordsLoaded or onLoadError. The date
 * field and the live id label are the shared filters that every request reads. Type 0 adds a live
 * id picker and queries as type 1 filtered by that id, with the candidate ids arriving separately
 * through onLiveIdsLoaded.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.DateFormatter;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.HistoryRecordView;
import com.belrevel.surelive.MoneyFormatter;
import com.belrevel.surelive.PickerDialogs;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.widget.VpSwipeRefreshLayout;
import com.belrevel.surelive.mvp.presenter.HistoryRecordPresenter;
import com.belrevel.surelive.mvp.ui.adapter.RecordAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        PickerDialogs.LiveIdPickerCallback, PickerDialogs.DatePickerCallback, HistoryRecordView.HistoryRecordCallback {
    @BindView(R.id.swipe_refresh_layout)
    VpSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_live_id)
    LinearLayout llLiveId;
    @BindView(R.id.tv_live_id)
    TextView tvLiveId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingFrameLayout loadingFrameLayout;
    private RecordAdapter adapter;
    /**
     * Formatted day used by every request; it is set from server time in initView and replaced by
     * the date picker.
     */
    private String date;
    /**
     * Defaults to 1, but initView overwrites it with the "type" argument whenever arguments exist,
     * and a missing key reads as 0.
     */
    private int type = 1;

    /**
     * Live ids offered by the picker; stays null until the presenter delivers them.
     */
    private ArrayList<String> liveIds;

    public static HistoryRecordFragment newInstance(int type) {
        HistoryRecordFragment fragment = new HistoryRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    public void initView(View v) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // The hall id request is asynchronous, so the label starts with the user's own id prefixed
        // by "A" until another is chosen.
        if (type == 0) {
            llLiveId.setVisibility(View.VISIBLE);
            ((HistoryRecordPresenter) presenter).loadHallIds();
            tvLiveId.setText("A" + UserSession.getLiveId());
        }
        // The stored server time is in seconds, while Date expects milliseconds.
        long serverTime = UserSession.getLong("server_time");
        date = DateFormatter.format(new Date(serverTime * 1000));

        tvTime.setText(date);

        swipeRefreshLayout.setOnRefreshListener(this);

        // Type 0 shows the same records as type 1, so the adapter uses the type 1 row style.
        adapter = new RecordAdapter(type == 0 ? 1 : type);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (adapter == null) {
                    return;
                }
                // The last loaded item's id is the cursor for the next page; when no item comes
                // back, no request is made.
                GiftMessageProto.RecordItem recordItem =
                        adapter.getItem(adapter.getData().size() - 1);
                if (recordItem == null) {
                    return;
                }
                if (type == 0) {
                    ((HistoryRecordPresenter) presenter).loadHistory(false, date, 1, tvLiveId.getText().toString(), recordItem.getId());
                } else {
                    ((HistoryRecordPresenter) presenter).loadHistory(false, date, type, recordItem.getId());
                }
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        recyclerView.setAdapter(adapter);

        loadingFrameLayout.setEmptyContent(R.drawable.default_pig, "暂无记录");
    }

    @Override
    public void loadData() {
        onRefresh();
    }

    protected HistoryRecordPresenter createPresenter() {
        return new HistoryRecordPresenter(this);
    }

    @OnClick(R.id.ll_live_id)
    protected void onLiveId() {
        // Before the ids arrive, or if none came, the picker offers only the user's own id.
        if (liveIds == null || liveIds.size() == 0) {
            liveIds = new ArrayList<>();
            liveIds.add("A" + UserSession.getLiveId());
        }
        PickerDialogs.showLiveIdPicker(getSafeContext(), liveIds, tvLiveId.getText().toString(),
                this);
    }

    @OnClick(R.id.rl_time)
    protected void onTime() {
        PickerDialogs.showDatePicker(getSafeContext(), this);
    }

    @Override
    public void onDateSelected(Date date) {
        // The field, not the label, feeds the query, so refreshing before updating the label does
        // not change the request.
        this.date = DateFormatter.format(date);
        onRefresh();
        tvTime.setText(this.date);
    }

    @Override
    public void onRefresh() {
        // Re-enables paging that loadMoreEnd may have turned off after an earlier empty page.
        adapter.setEnableLoadMore(true);
        if (type == 0) {
            ((HistoryRecordPresenter) presenter).loadHistory(true, date, 1, tvLiveId.getText().toString(), "");
        } else {
            ((HistoryRecordPresenter) presenter).loadHistory(true, date, type, "");
        }
    }

    @Override
    public void onRecordsLoaded(boolean refresh, GiftMessageProto.RecordListResponse response) {
        // The pull spinner and the load-more footer are both stopped first, whatever the response
        // holds.
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        // An empty result after a refresh clears the list, sets the empty status and shows a zero
        // total; in every empty case paging is ended.
        if (response == null || response.getListList() == null || response.getListList().size() == 0) {
            if (refresh) {
                adapter.setNewData(null);
                loadingFrameLayout.setStatus(4);
                tvSum.setText("合计：¥0.00元");
            }
            adapter.loadMoreEnd(true);
            return;
        }
        List<GiftMessageProto.RecordItem> items = response.getListList();
        if (refresh) {
            loadingFrameLayout.setStatus(5);
            loadingFrameLayout.setVisibility(View.GONE);
            adapter.setNewData(items);
        } else {
            adapter.addData(items);
        }
        // The total comes from each response, so it is rewritten on every page rather than summed
        // here.
        tvSum.setText("合计：¥" + MoneyFormatter.format(response.getTotal()) + "元");
    }

    @Override
    public void onLoadError(boolean refresh, String message) {
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        // A failed page keeps what is already shown; only a failed refresh switches the loading
        // layout to status 3.
        if (refresh) {
            loadingFrameLayout.setStatus(3);
        }
    }

    @Override
    public void onLiveIdsLoaded(ArrayList<String> liveIds) {
        this.liveIds = liveIds;
    }

    @Override
    public void onLiveIdSelected(String content) {
        // The label must be set first, because onRefresh reads the live id from it.
        tvLiveId.setText(content);
        onRefresh();
    }
}
