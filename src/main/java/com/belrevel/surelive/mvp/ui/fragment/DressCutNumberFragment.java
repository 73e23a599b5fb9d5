/*
 * Shows only a fixed empty-state screen: initView switches the loading layout to its no-data
 * status with the empty-dress image and message, and no list or data request is made.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.view.View;

import butterknife.BindView;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.presenter.PersonalityDressPresenter;

public class DressCutNumberFragment extends BaseFragment {

    @BindView(R.id.no_data)
    LoadingFrameLayout noData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dress_cut_number;
    }

    @Override
    public void initView(View view) {

        noData.showStatus(4);
        noData.setNoDataContent(R.mipmap.empty_dress, "当前分类物品暂未上架\n详情可联系运营人员\n\nQQ号：123456789");

    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void loadData() {

    }

    /**
     * Returns null, so initPresenter leaves this fragment without a presenter.
     */
    protected PersonalityDressPresenter createPresenter() {
        return null;
    }

}
