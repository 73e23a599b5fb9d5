/*
 * Shows three ranking boards as pages of a ViewPager, one RankingFragment per rank type 0 to 2,
 * with three tab labels above them. Page and tab stay in step both ways. A page change restyles
 * the tabs through selectTab, and a tab click moves the pager, which then fires the page listener.
 * newIntent stores the starting board in the "rankType" extra, and initView reads it to choose the
 * first page.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.MediaFragmentPagerAdapter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RankingListActContract;
import com.belrevel.surelive.mvp.presenter.RankingListActPresenter;
import com.belrevel.surelive.mvp.ui.fragment.RankingFragment;

import java.util.ArrayList;

/**
 * 排行榜：the charm, rich and popularity boards, one page each; opens on the board asked for.
 */
public class RankingListActivity extends BaseActivity implements RankingListActContract.RankingListActView {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_charm)
    TextView tvCharm;
    @BindView(R.id.tv_rich)
    TextView tvRich;
    @BindView(R.id.tv_popularity)
    TextView tvPopularity;

    /**
     * @param rankType 0 charm, 1 rich, 2 popularity
     */
    public static Intent newIntent(Context context, int rankType) {
        Intent intent = new Intent(context, RankingListActivity.class);
        intent.putExtra("rankType", rankType);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return new RankingListActPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The loop index is both the fragment's rank type and its page position. Page 0 is charm,
        // 1 is rich and 2 is popularity, matching the tab order in selectTab and onTab.
        for (int rankType = 0; rankType < 3; rankType++) {
            fragments.add(RankingFragment.newInstance(rankType));
        }
        // A limit of 3 with three pages keeps every board's fragment alive, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new MediaFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // A missing extra starts on the charm board, 0.
        int rankType = getIntent().getIntExtra("rankType", 0);
        viewPager.setCurrentItem(rankType, false);
        // Called directly because setCurrentItem to the page already current, as with 0 on a new
        // pager, fires no onPageSelected.
        selectTab(rankType);
    }

    private void selectTab(int position) {
        TextView[] tabs = {tvCharm, tvRich, tvPopularity};
        for (int i = 0; i < tabs.length; i++) {
            // The chosen tab is selected and fully opaque, and the others are half transparent. A
            // position outside 0 to 2 leaves all three dimmed.
            tabs[i].setSelected(i == position);
            tabs[i].setAlpha(i == position ? 1.0f : 0.5f);
        }
    }

    @OnClick({R.id.tv_charm, R.id.tv_rich, R.id.tv_popularity})
    void onTab(View view) {
        switch (view.getId()) {
            case R.id.tv_charm:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_rich:
                viewPager.setCurrentItem(1);
                break;
            // Only the three tab ids are bound to this method, so the default case is the
            // popularity tab.
            default:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @OnClick(R.id.iv_page_back)
    void onBack() {
        finish();
    }
}
