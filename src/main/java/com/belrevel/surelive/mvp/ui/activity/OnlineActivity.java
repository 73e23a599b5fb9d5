/*
 * Hosts an OnlineFragment under a title bar whose back button closes the screen, and supplies no
 * presenter of its own.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.ui.fragment.OnlineFragment;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class OnlineActivity extends BaseActivity{

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setOnBackClickListener(this::finish);

        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the one already added and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new OnlineFragment())
                    .commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter providePresenter() {
        //因为不是view跟p层的形式
        return null;
    }
}
