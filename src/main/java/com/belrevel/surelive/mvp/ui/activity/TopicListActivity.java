/*
 * Lists topics from TopicListPresenter and filters them as the user types. The presenter answers
 * through three callbacks: the full list, a hint for the search box and filtered lists, and each
 * list replaces what the adapter shows. Every edit of the box sends the trimmed text to
 * filterTopics. Tapping a topic starts TopicDetailsActivity with the topic's id, content,
 * description and update time as extras.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.TopicListContract;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;
import com.belrevel.surelive.mvp.presenter.TopicListPresenter;
import com.belrevel.surelive.mvp.ui.adapter.DynamicTopicAdapter;

import java.util.List;

/**
 * All topics, searchable by name; a tap opens the topic.
 */
public class TopicListActivity extends BaseActivity<TopicListPresenter> implements TopicListContract.View {

    /**
     * A typed adapter: getItem returns a TopicConfig directly, with no cast needed.
     */
    private DynamicTopicAdapter adapter;
    private EditText etSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    @Override
    protected TopicListPresenter createPresenter() {
        return new TopicListPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.topic_list_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DynamicTopicAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                TopicConfig topic = adapter.getItem(position);
                // The extras use the keys TopicDetailsActivity reads; the topic's content becomes
                // the title there.
                Intent intent = new Intent(TopicListActivity.this, TopicDetailsActivity.class);
                intent.putExtra("topic_id", topic.getTopicid());
                intent.putExtra("topic_title", topic.getContent());
                intent.putExtra("topic_des", topic.getDescription());
                intent.putExtra("topic_update_time", topic.getUpdatetime());
                startActivity(intent);
            }
        });
        etSearch = findViewById(R.id.et_search);
        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
        // empty.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit with surrounding spaces trimmed, so typing a trailing space
                // after "abc" sends "abc" again.
                presenter.filterTopics(s.toString().trim());
            }
        });
        presenter.loadTopics();
    }

    @Override
    public void showTopics(List<TopicConfig> topics) {
        // The whole list is replaced, never merged, and showFilteredTopics does the same with the
        // filtered answer.
        adapter.setNewData(topics);
    }

    @Override
    public void showTopicHint(String hint) {
        // The hint text comes from the presenter rather than from a string resource.
        etSearch.setHint(hint);
    }

    @Override
    public void showFilteredTopics(List<TopicConfig> topics) {
        adapter.setNewData(topics);
    }
}
