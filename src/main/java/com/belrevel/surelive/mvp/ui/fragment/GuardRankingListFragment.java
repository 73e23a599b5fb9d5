/*
 * Shows the paged guard ranking list for the user id passed in the fragment arguments. loadData
 * requests page 0 as a refresh. The load-more listener requests the next page with isRefresh set
 * to false. showRankingList reads that flag to decide whether to replace or append, and it drops
 * entries whose user already appears in the list. Tapping an entry opens that user's info screen.
 * The upgrade button forwards to an optional listener the host sets.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ActionGuard;
import com.belrevel.surelive.App;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.MicContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.mvp.presenter.GuardRankingListPresenter;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.adapter.GuardRankingListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuardRankingListFragment extends BaseFragment implements MicContract.MicView {

    /**
     * Registered by the host through setUpgradeListener and called when the upgrade text is
     * tapped.
     */
    public interface UpgradeListener {
        void onUpgrade();
    }

    public static final String TAG_FRAGMENT = "guard_ranking_list_fragment";
    public static final String KEY_USER_ID = "guard_user_id";

    @BindView(R.id.loading_layout)
    LoadingFrameLayout loadingFrameLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.v_line)
    View vLine;

    private GuardRankingListAdapter adapter;
    private String userId;
    /**
     * Set before each request, true by loadData and false by load-more, and read in
     * showRankingList to decide between replacing and appending. It starts true so the first
     * response is treated as a refresh.
     */
    private boolean isRefresh = true;

    private UpgradeListener upgradeListener;

    /**
     * Stores the user id in the arguments bundle, which Android restores when the fragment is
     * recreated.
     */
    public static GuardRankingListFragment newInstance(String userId) {
        GuardRankingListFragment instance = new GuardRankingListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, userId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guard_ranking_list;
    }

    @Override
    public void initView(View view) {
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString(KEY_USER_ID);
        }
        // Without a user id, initView stops here: no empty-state content, adapter or listeners are
        // set up.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        loadingFrameLayout.setNoDataContent(R.drawable.icon_guard_ranking_list_empty, App.getInstance().getString(R.string.txt_guard_ranking_list_empty));
        loadingFrameLayout.setNoDataContentTextColor(R.color.color_ff5b84);
        adapter = new GuardRankingListAdapter();
        recyclerView.setLayoutManager(new CustomManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Each load-more request uses the page index that ListUtils derives from the items already
        // in the adapter.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                if (presenter != null) {
                    ((GuardRankingListPresenter) presenter).loadRankingList(userId, ListUtils.getNextPage(adapter.getData()));
                }
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is ignored when ActionGuard reports the context as blocked.
                if (view != null && !ActionGuard.isBlocked(view.getContext())) {
                    // The outer class name is needed because the callback's adapter parameter
                    // shadows the field.
                    GuardianProto.GuardRankingItem item = GuardRankingListFragment.this.adapter.getItem(position);
                    if (item != null) {
                        UserProto.UserInfo2 userInfo = item.getBase();
                        if (userInfo != null) {
                            UserInfoActivity.start2(view.getContext(), userInfo.getUserId(), 6);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Resets to refresh mode so the page-0 response replaces the list instead of being
        // appended.
        isRefresh = true;
        if (presenter != null) {
            ((GuardRankingListPresenter) presenter).loadRankingList(userId, 0);
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    protected GuardRankingListPresenter createPresenter() {
        return new GuardRankingListPresenter(this);
    }

    @OnClick(R.id.tv_guard_upgrade)
    void clickUpgrade() {
        if (upgradeListener != null) {
            upgradeListener.onUpgrade();
        }
    }

    @Override
    public void showRankingList(int type, GuardianProto.GuardianListResponse response) {
        // Called first so the load-more footer stops spinning whether or not the response has
        // items.
        adapter.loadMoreComplete();
        // An empty or null response shows the no-data status and hides the divider on a refresh;
        // during paging it ends loading with loadMoreEnd(true) instead.
        if (response == null || ListUtils.isEmpty(response.getListList())) {
            if (isRefresh) {
                loadingFrameLayout.showStatus(4);
                vLine.setVisibility(View.GONE);
            } else {
                adapter.loadMoreEnd(true);
            }
        } else {
            // On refresh, existing rows are cleared before the new page is appended, so page 0
            // replaces them.
            if (isRefresh) {
                recyclerView.setVisibility(View.VISIBLE);
                loadingFrameLayout.showStatus(5);
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            // Copied into a new list so entries can be removed without touching the response's own
            // list.
            List<GuardianProto.GuardRankingItem> data = new ArrayList(response.getListList());
            // drop items already shown in the list
            for (int j = 0; j < data.size(); j++) {
                // For example, with users A and B shown and a page holding B and C, B is removed,
                // j steps back so C is not skipped, and only C is added. Entries are compared only
                // with rows already shown, so two rows for the same user within one page are both
                // kept.
                GuardianProto.GuardRankingItem replyCardItem = data.get(j);
                if (replyCardItem == null) {
                    continue;
                }
                for (int i = 0; i < adapter.getData().size(); i++) {
                    GuardianProto.GuardRankingItem item = adapter.getData().get(i);
                    if (item == null) {
                        continue;
                    }
                    String onLoginId = item.getBase().getUserId();
                    if (replyCardItem.getBase().getUserId().equals(onLoginId)) {
                        data.remove(j);
                        j--;
                        break;
                    }
                }
            }
            adapter.addData(data);
        }
    }

    /**
     * May be null; then tapping upgrade does nothing.
     */
    public void setUpgradeListener(UpgradeListener upgradeListener) {
        this.upgradeListener = upgradeListener;
    }
}
