/*
 * Supplies only the activity_guard_list layout, with no presenter, listeners or data loading.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;

public class GuardListActivity extends BaseActivity {
    @Override
    public BasePresenter createPresenter() {
        // Nothing here calls a presenter, so none is created.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guard_list;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
