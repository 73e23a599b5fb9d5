/*
 * Shows the user's medals in a three-column grid and lets the user choose which ones to wear, at
 * most three, refusing expired medals. The presenter's loadMedals result arrives in showMedals,
 * which fills the adapter and seeds the worn list from medals already flagged as selected. Taps
 * then edit both that list and each medal's select flag. Leaving through the back arrow or the
 * hardware back key passes the list to updateMedals before the screen finishes.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.MedalContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.mvp.model.entity.staticentity.Medal;
import com.belrevel.surelive.mvp.presenter.MedalPresenter;
import com.belrevel.surelive.mvp.ui.adapter.BigMedalAdapter;

import java.util.ArrayList;
import java.util.List;

public class MedalActivity extends BaseActivity implements MedalContract.MedalView {
    @BindView(R.id.layout_empty_medal)
    View emptyMedal;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_medal_des)
    TextView tvMedalDes;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private BigMedalAdapter medalAdapter;
    /**
     * IDs of medals currently worn. showMedals and item taps keep it in step with the medals'
     * select flags, and onBack saves it.
     */
    private List<String> selectedMedalIds = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(Bundle bundle) {
        tvTitle.setText("我的勋章");
        medalAdapter = new BigMedalAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(medalAdapter);
    }

    @Override
    public void initData(Bundle bundle) {
        ((MedalPresenter) presenter).loadMedals();
        medalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Medal medal = medalAdapter.getItem(position);
                if (medal == null) {
                    return;
                }

                // Deselecting needs no checks. Only adding a medal is limited by expiry and the
                // cap below.
                if (medal.isSelect()) {
                    selectedMedalIds.remove(medal.getMedalid());
                    tvMedalDes.setVisibility(View.GONE);
                } else {
                    // A remaining time of exactly 0 counts as expired. The early return skips the
                    // flag flip, so the tile stays unselected.
                    if (medal.getRemainTime() == 0) {
                        ToastUtil.show("勋章已过期");
                        return;
                    }
                    // Example: with three IDs already worn, tapping a fourth unselected medal
                    // shows the toast and changes nothing.
                    if (selectedMedalIds.size() >= 3) {
                        ToastUtil.show("最多只能佩戴3个勋章");
                        return;
                    }
                    selectedMedalIds.add(medal.getMedalid());
                    tvMedalDes.setText(medal.getDescription());
                    tvMedalDes.setVisibility(View.VISIBLE);
                }
                // The flag is flipped after the list is updated on both branches, so flag and list
                // agree. notifyItemChanged redraws only the tapped tile.
                medal.setSelect(!medal.isSelect());
                medalAdapter.notifyItemChanged(position);
            }
        });
    }

    protected MedalPresenter newPresenter() {
        return new MedalPresenter(this);
    }

    @Override
    public void showMedals(List<Medal> medals) {
        // Null or empty results switch to the placeholder and leave the worn list untouched.
        if (medals == null || medals.size() <= 0) {
            emptyMedal.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        medalAdapter.setNewData(medals);
        // Seeding from the loaded flags makes the three-medal cap count medals that were already
        // worn.
        for (Medal m : medals) {
            if (m.isSelect()) {
                selectedMedalIds.add(m.getMedalid());
            }
        }
    }

    @OnClick(R.id.iv_back)
    protected void onBack() {
        ((MedalPresenter) presenter).updateMedals(selectedMedalIds);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through onBack so the selection is saved. Returning true
        // stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_medal;
    }
}
