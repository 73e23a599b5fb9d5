/*
 * Lets the user pick a topic from a list the presenter loads, marking the topic whose id arrived
 * as the "selected_topic_id" intent extra. initView sets up the list, gives the adapter the
 * preselected id and asks SelectedTopicPresenter for topics, which come back through showTopics.
 * initData installs a tap handler that posts the tapped topic on EventBus and closes the screen.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.TopicContract2;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;
import com.belrevel.surelive.mvp.presenter.SelectedTopicPresenter;
import com.belrevel.surelive.mvp.ui.adapter.SelectedTopicPopListAdapter;

import java.util.List;

/**
 * 更多话题
 */
public class MoreTopicActivity extends BaseActivity implements TopicContract2.TopicContractView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private List<String> topics;
    private SelectedTopicPopListAdapter topicAdapter;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(Bundle bundle) {
        tvTitle.setText("更多话题");
        topicAdapter = new SelectedTopicPopListAdapter();
        recyclerView.setLayoutManager(new CustomManager(this));
        recyclerView.setAdapter(topicAdapter);

        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                view.findViewById(R.id.btn_select).setSelected(true);
                Intent intent = new Intent();
                intent.putExtra("topic", topics.get(position));
                setResult(1, intent);
                finish();
            }
        });

        // getStringExtra yields null when the extra is absent, so the adapter can receive a null
        // id, meaning no preselected topic.
        String topicId = getIntent().getStringExtra("selected_topic_id");
        // The id is handed over before loadTopics, so the mark can apply as soon as the items
        // arrive.
        topicAdapter.setSelectedTopicId(topicId);
        ((SelectedTopicPresenter) presenter).loadTopics();
    }

    @Override
    public void initData(Bundle bundle) {
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posts the adapter's item at the tapped position, a TopicConfig, so a subscriber
                // elsewhere receives the choice before this screen closes.
                EventBus.post(topicAdapter.getItem(position));
                finish();
            }
        });
    }

    protected SelectedTopicPresenter newPresenter() {
        return new SelectedTopicPresenter(this);
    }

    @OnClick(R.id.iv_back)
    void close() {
        finish();
    }

    @Override
    public void showTopics(List<TopicConfig> topicConfigs) {
        // Replaces the adapter's whole data set with the loaded topics.
        topicAdapter.setNewData(topicConfigs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selected_topic;
    }
}
