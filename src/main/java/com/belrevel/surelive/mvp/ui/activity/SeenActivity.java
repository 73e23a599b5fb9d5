package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.R;
import com.belrevel.surelive.SeenContract;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.presenter.SeenPresenter;
import com.belrevel.surelive.mvp.ui.adapter.SeenAdapter;

import java.util.ArrayList;

/**
 * The recent visitors, newest first; the first new_look_me_num rows are marked new. A tap opens the
 * visitor's profile, a long press takes the visitor off the list.
 */
public class SeenActivity extends BaseActivity<SeenPresenter> implements SeenContract.View {
    private static final int PAGE_SIZE = 50;
    private SeenAdapter adapter;
    private final SparseArray<UserProto.SeenUser> pendingDeletes = new SparseArray<>();
    private int deleteKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seen;
    }

    @Override
    protected SeenPresenter createPresenter() {
        return new SeenPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("最近来访");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SeenAdapter(this);
        adapter.setNotifyCount(getIntent().getIntExtra("new_look_me_num", 0));
        adapter.setOnItemClickListener((a, view, position) ->
                UserInfoActivity.start2(this, ((UserProto.SeenUser) adapter.getItem(position)).getBase().getUserId(), 6));
        adapter.setOnItemLongClickListener((a, view, position) -> {
            UserProto.SeenUser user = (UserProto.SeenUser) adapter.getItem(position);
            // the presenter hands this key back: a key of its own, as rows move while deletes wait
            pendingDeletes.put(++deleteKey, user);
            presenter.deleteSeenUser(user.getBase().getUserId(), deleteKey);
            return true;
        });
        list.setAdapter(adapter);
        presenter.loadSeenList(0, PAGE_SIZE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showSeenList(UserProto.SeenListResponse response) {
        if (response != null) {
            // a list of its own: the response's list is unmodifiable, and a deleted visit's row is removed from it
            adapter.setNewData(new ArrayList<>(response.getListList()));
        }
    }

    @Override
    public void onSeenUserDeleted(int key) {
        UserProto.SeenUser user = pendingDeletes.get(key);
        pendingDeletes.remove(key);
        int index = user == null ? -1 : adapter.getData().indexOf(user);
        if (index >= 0) {
            adapter.remove(index);
        }
    }
}
