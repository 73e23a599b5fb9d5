/*
 * Shows a horizontal strip of shortcut tabs and opens the matching screen when one is tapped.
 * initView builds the list, loadData asks the presenter for the tabs, and the presenter hands them
 * back through showTabs. Each tab item is a view id integer, which the click handler maps to an
 * activity.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ChildBannerContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.presenter.ChildBannerPresenter;
import com.belrevel.surelive.mvp.ui.activity.DynamicSquareActivity;
import com.belrevel.surelive.mvp.ui.activity.MoreTestActivity;
import com.belrevel.surelive.mvp.ui.activity.OnlineActivity;
import com.belrevel.surelive.mvp.ui.activity.RandomFitActivity;
import com.belrevel.surelive.mvp.ui.adapter.MessageTabAdapter;

import java.util.List;

public class ChildBannerFragment extends BaseFragment implements ChildBannerContract.ChildBannerView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_view)
    LinearLayout rootView;

    /**
     * Holds Integer tab ids; it is created in initView, so showTabs must not run before that.
     */
    private MessageTabAdapter adapter;

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_square_head;
    }

    @Override
    public void initView(View v) {
        adapter = new MessageTabAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext(),LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer field is named explicitly because the callback parameter of the same
                // name is the untyped adapter; the null check avoids unboxing null in the switch.
                Integer tab = ChildBannerFragment.this.adapter.getItem(position);
                if (tab == null) {
                    return;
                }
                switch (tab) {
                    case R.id.message_tab_online:
                        openActivity(OnlineActivity.class);
                        break;
                    case R.id.message_tab_voice:
                        openActivity(RandomFitActivity.class);
                        break;
                    case R.id.message_tab_dynamic:
                        openActivity(DynamicSquareActivity.class);
                        break;
                    case R.id.message_tab_test:
                        openActivity(MoreTestActivity.class);
                        break;
                    // Ids other than the four known tabs are ignored.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * presenter comes from initPresenter, which returns createPresenter's ChildBannerPresenter, so
     * the cast holds; the reply arrives through showTabs.
     */
    @Override
    public void loadData() {
        ((ChildBannerPresenter) presenter).refreshTabs();
    }

    protected ChildBannerPresenter createPresenter() {
        return new ChildBannerPresenter(this);
    }

    @Override
    public void showTabs(List<Integer> tabs) {
        // A null or empty result keeps whatever tabs are already shown instead of clearing the
        // strip.
        if (tabs == null || tabs.size() == 0) {
            return;
        }
        adapter.setNewData(tabs);
    }

    /**
     * Lets a host show or hide the whole strip through its root container, using a View visibility
     * constant.
     */
    public void setRootVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }
}
