/*
 * Loads and shows the gift wall of one user. initData asks the presenter for the gifts, and the
 * presenter answers through showGiftList, which keeps its own sorted copy in gifts and hands the
 * adapter a further copy. setSortType re-sorts the kept copy without a new request, so the order
 * can change at any time after the first answer.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserInfoContract;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.presenter.UserGiftPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The gift wall of the profile shown by the host screen (its "user_id" extra): each gift the user
 * received with its count, the most received first (sort type 0) or the dearest first (1).
 */
public class UserGiftFragment extends BaseFragment<UserGiftPresenter> implements UserInfoContract.View2 {

    /**
     * Each row shows the gift's name and its count after an x, so a count of 12 shows as x12.
     */
    private final BaseQuickAdapter<GiftListEntity, BaseViewHolder> adapter = new BaseQuickAdapter<GiftListEntity, BaseViewHolder>(R.layout.item_user_gift) {
        @Override
        protected void convert(BaseViewHolder helper, GiftListEntity item) {
            helper.setText(R.id.tv_gift_name, item.getGiftname());
            helper.setText(R.id.tv_gift_count, "x" + item.getCount());
        }
    };
    /**
     * The last list received, kept so a sort change can reuse it; the adapter never holds this
     * list itself.
     */
    private final List<GiftListEntity> gifts = new ArrayList<>();
    /**
     * 0 sorts by count; any other value sorts by price.
     */
    private int sortType;

    @Override
    protected UserGiftPresenter createPresenter() {
        return new UserGiftPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_gift;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter.loadGifts(getActivity().getIntent().getStringExtra("user_id"));
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
        // A copy is passed because showGiftList clears gifts first; passing gifts itself would
        // empty it before addAll.
        showGiftList(new ArrayList<>(gifts));
    }

    @Override
    public void showGiftList(List<GiftListEntity> list) {
        gifts.clear();
        gifts.addAll(list);
        // Both orders are descending: for counts a=3 and b=7 the comparator returns 4, so 7 comes
        // first.
        Collections.sort(gifts, (a, b) -> sortType == 0 ? b.getCount() - a.getCount() : b.getPrice() - a.getPrice());
        adapter.setNewData(new ArrayList<>(gifts));
    }
}
