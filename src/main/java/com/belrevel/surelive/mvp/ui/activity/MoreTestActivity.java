/*
 * Lists personality tests vertically, under a header strip of horizontally scrolling users who
 * share a character with the viewer. initView builds the test list and adds the header with its
 * own adapter. initData asks the presenter for the summary and the subjects, then attaches tap
 * handlers to both adapters. The presenter answers through showSameCharacters and showTests.
 * Tapping a test opens its web page and records the subject id. Tapping a user opens that user's
 * profile.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.TestSubjectContract;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.entity.H5Entity;
import com.belrevel.surelive.mvp.model.entity.staticentity.TestSubject;
import com.belrevel.surelive.mvp.presenter.MoreTestPresenter;
import com.belrevel.surelive.mvp.ui.adapter.MoreTestAdapter;
import com.belrevel.surelive.mvp.ui.adapter.SameCharacterAdapter;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;

import java.util.List;

/**
 * 更多性格测试
 */
public class MoreTestActivity extends BaseActivity implements TestSubjectContract.TestSubjectView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private MoreTestAdapter testAdapter;
    private SameCharacterAdapter sameCharacterAdapter;
    /**
     * The header's recommended-users section, hidden when no matching users come back.
     */
    private LinearLayout recommendLayout;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(Bundle bundle) {
        tvTitle.setText(R.string.character_test_title);
        testAdapter = new MoreTestAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(testAdapter);
        // Must follow testAdapter's creation because it adds the header to that adapter. It must
        // also run before initData, which sets a listener on sameCharacterAdapter.
        addRecommendHeader();
    }

    private void addRecommendHeader() {
        // Inflated with no parent, then attached as testAdapter's header, so it scrolls with the
        // test list.
        View headView = View.inflate(this, R.layout.layout_test_recommend, null);
        recommendLayout = headView.findViewById(R.id.ll_same_layout);
        // Searched inside headView, not the activity, because the header's list shares the id
        // recycler_view with the activity's own list.
        RecyclerView sameCharacter = headView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sameCharacter.setLayoutManager(layoutManager);
        sameCharacterAdapter = new SameCharacterAdapter();
        sameCharacter.setAdapter(sameCharacterAdapter);
        testAdapter.addHeaderView(headView);
    }

    @Override
    public void initData(Bundle bundle) {
        ((MoreTestPresenter) this.presenter).loadTestSummary();
        ((MoreTestPresenter) this.presenter).loadTestSubjects();
        testAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps on positions that have no test item behind them.
                if (testAdapter == null || testAdapter.getItem(position) == null) {
                    return;
                }
                TestSubject subject = testAdapter.getItem(position);
                WebViewActivity.start(getActivity(), new H5Entity(subject.getH5url(), 3));
                ((MoreTestPresenter) presenter).recordKeyword(subject.getSubjectid());
            }
        });
        sameCharacterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (sameCharacterAdapter == null || sameCharacterAdapter.getItem(position) == null) {
                    return;
                }
                // Items come from characters.getListList() in showSameCharacters, which is why the
                // cast to UserInfo2 holds.
                UserProto.UserInfo2 user = (UserProto.UserInfo2) sameCharacterAdapter.getItem(position);
                UserInfoActivity.start2(getActivity(), user.getUserId(), 5);
            }
        });
    }

    protected MoreTestPresenter newPresenter() {
        return new MoreTestPresenter(this);
    }

    @OnClick(R.id.iv_back)
    protected void onBack() {
        finish();
    }

    @Override
    public void showSameCharacters(UserProto.CharacterListResponse characters) {
        // A null or empty response hides only the header section and keeps whatever the adapter
        // held before.
        if (characters == null || characters.getListList().size() <= 0) {
            recommendLayout.setVisibility(View.GONE);
            return;
        }

        // The data is set before the section is shown, so it never appears empty.
        sameCharacterAdapter.setNewData(characters.getListList());
        recommendLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTests(List<TestSubject> testSubjects) {
        testAdapter.setNewData(testSubjects);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_test;
    }
}
