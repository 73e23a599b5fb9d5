/*
 * Shows a topic's header from the intent extras and places a feed fragment for the same topic id
 * below it, while TopicDetailsPresenter loads the counts shown in tvCount. Room entry also goes
 * through that presenter: enterRoom passes the request on, success hands the room info to
 * RoomEnterHelper, and a rejection only shows a toast.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.FeedType;
import com.belrevel.surelive.MomentProto2;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.TopicDetailsContract;
import com.belrevel.surelive.TopicTextFormatter;
import com.belrevel.surelive.mvp.presenter.TopicDetailsPresenter;
import com.belrevel.surelive.mvp.ui.fragment.DynamicFragment;

/**
 * A topic: its name, description and counts over the feed of its moments (extras topic_id,
 * topic_title, topic_des).
 */
public class TopicDetailsActivity extends BaseActivity<TopicDetailsPresenter> implements TopicDetailsContract.View {

    /**
     * Stays empty until showTopicDetails fills it with the moment and join counts.
     */
    private TextView tvCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_details;
    }

    @Override
    protected TopicDetailsPresenter createPresenter() {
        return new TopicDetailsPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The same id goes both to the feed fragment and to the presenter.
        String topicId = getIntent().getStringExtra("topic_id");
        ((TextView) findViewById(R.id.tv_title)).setText(TopicTextFormatter.format(getIntent().getStringExtra("topic_title")));
        ((TextView) findViewById(R.id.tv_topic_des)).setText(getIntent().getStringExtra("topic_des"));
        tvCount = findViewById(R.id.tv_topic_count);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs only on first creation, because after re-creation the fragment manager restores the
        // fragment it already holds, and adding another would stack a second feed in fl_content.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("topic_id", topicId);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, DynamicFragment.newInstance(FeedType.topic, args)).commit();
        }
        presenter.loadTopicDetails(topicId);
    }

    /** Enters the room an author of the topic's moments is live in. */
    public void enterRoom(String roomId, String password, int type, int adver) {
        presenter.enterTopicRoom(roomId, password, type, adver);
    }

    @Override
    public void showTopicDetails(MomentProto2.TopicStats stats) {
        // The moment count and then the join count fill the two placeholders of topic_stats, in
        // that order.
        tvCount.setText(getString(R.string.topic_stats, stats.getMomentCount(), stats.getJoinCount()));
    }

    @Override
    public void onEnterRoomSuccess(RoomProto.RoomInfo info) {
        RoomEnterHelper.enterRoom(this, info, false, 7);
    }

    @Override
    public void onEnterRoomRejected(String roomId, int type, int adver) {
        // A rejected entry ends with this toast; no password is asked for here.
        ToastUtil.show(getString(R.string.topic_room_rejected));
    }
}
