/*
 * Screen that shows a feed in a single DynamicFragment placed in fl_content, with a title bar
 * whose back action finishes the activity. It has no presenter and loads no data of its own, and
 * it reports true from useEventBus.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.FeedType;
import com.belrevel.surelive.mvp.ui.fragment.DynamicFragment;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class DynamicSquareActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_square;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setOnBackClickListener(this::finish);
        // The fragment is created newest-first with a null second argument, and is added only when
        // there is no saved instance state.
        if (savedInstanceState == null) {
            // On recreation, the fragment manager restores the fragment that was already added, so
            // adding it again would stack a second copy.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, DynamicFragment.newInstance(FeedType.newest, null))
                    .commit();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
