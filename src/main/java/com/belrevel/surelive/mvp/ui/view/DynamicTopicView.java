/*
 * Shows up to four topics in a two-row horizontal grid, with a link to the full topic list. The
 * constructor inflates the layout, wires the two click handlers and then starts a load. The load
 * callback fills the adapter and reveals the root view, and refresh repeats that load. Item clicks
 * read the clicked topic back from the same adapter, so the detail screen gets data from the
 * latest load.
 */
package com.belrevel.surelive.mvp.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.EventReporter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.TopicConfigWeightComparator;
import com.belrevel.surelive.mvp.model.TopicModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;
import com.belrevel.surelive.mvp.ui.activity.TopicDetailsActivity;
import com.belrevel.surelive.mvp.ui.activity.TopicListActivity;
import com.belrevel.surelive.mvp.ui.adapter.DynamicTopicAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicTopicView extends LinearLayout {

  private View rootView;
  private RecyclerView topicRecyclerView;
  private GridView gridView;
  private TextView moreTopicView;
  private DynamicTopicAdapter adapter;
  private TopicModel topicModel;
  private Context context;

  /**
   * Order matters: the listeners attach to the adapter and text view that initViews creates, and
   * loadTopics writes into that adapter.
   */
  public DynamicTopicView(Context context) {
    super(context);
    this.context = context;
    initViews();
    bindListeners();
    loadTopics();
  }

  private void initViews() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_dynamic_header, this);
    rootView = findViewById(R.id.root_view);
    topicRecyclerView = findViewById(R.id.recycler_view);
    moreTopicView = findViewById(R.id.tv_more_topic);

    // With HORIZONTAL orientation the span count 2 means two rows, and items fill columns from
    // left to right.
    topicRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
    adapter = new DynamicTopicAdapter(context);
    topicRecyclerView.setAdapter(adapter);
  }

  private void bindListeners() {
    moreTopicView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getContext().startActivity(new Intent(getContext(), TopicListActivity.class));
      }
    });

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Map<String, String> stringStringHashMap = new HashMap<>();
        // An event is reported on each item click, before the detail screen is started.
        EventReporter.reportEvent0004_0004("1");
        Intent intent = new Intent(getContext(), TopicDetailsActivity.class);
        // All four extras come from the adapter item at the clicked position, taken from the
        // sorted list set by the latest load.
        intent.putExtra("topic_id",
            DynamicTopicView.this.adapter.getItem(position).getTopicid());
        intent.putExtra("topic_title",
            DynamicTopicView.this.adapter.getItem(position).getContent());
        intent.putExtra("topic_des",
            DynamicTopicView.this.adapter.getItem(position).getDescription());
        intent.putExtra("topic_update_time",
            DynamicTopicView.this.adapter.getItem(position).getUpdatetime());
        getContext().startActivity(intent);
      }
    });
  }

  private void loadTopics() {
    topicModel = new TopicModel();
    topicModel.loadTopicList(new TopicModel.TopicListCallback() {
      @Override
      public void onTopicListLoaded(List<TopicConfig> topics) {
        // A null list leaves the adapter and the root's visibility unchanged; an empty list still
        // clears the adapter and shows the root.
        if (topics != null) {
          // 取前四个话题并排序
          if (topics.size() >= 4) {
            // The cut happens before sorting, so the four kept are the first four in load order,
            // not the four the comparator ranks highest. For example, with six topics items 0–3
            // are kept and only they are reordered; fewer than four are all kept.
            topics = topics.subList(0, 4);
          }
          // Sorting a subList view reorders those elements in the backing list too.
          Collections.sort(topics, new TopicConfigWeightComparator());
          adapter.setNewData(topics);
          rootView.setVisibility(VISIBLE);
        }
      }
    });
  }

  public void refresh() {
    loadTopics();
  }
}
