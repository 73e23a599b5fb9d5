/*
 * Binds the moment feed inside one topic, reusing the moment-square adapter. For each row it sets
 * the card background by position and then runs the parent binding. Topic tags are looked up one
 * at a time through ConfigRepository, and the result is delivered on the main thread. The label is
 * filled only when the row still shows that tag and the lookup returned content.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.TopicTextFormatter;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 话题动态adapter
 */
public class TopicDynamicAdapter extends DynamicSquareItemAdapter {


    public TopicDynamicAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder helper, SquareMomentEntity item) {
        bindMoment(helper, item);
    }

    @Override
    protected void bindMoment(BaseViewHolder helper, SquareMomentEntity moment) {
        LinearLayout llDynamic = helper.getView(R.id.ll_dynamic);
        //首条动态绑定背景
        if (helper.getLayoutPosition() == 0) {
            llDynamic.setBackgroundResource(R.drawable.bg_live_white_r10);
        } else {
            // The plain colour is set explicitly because a recycled view that was once row 0 would
            // otherwise keep the rounded first-row background.
            llDynamic.setBackgroundResource(R.color.white);
        }
        super.bindMoment(helper, moment);
    }

    @Override
    protected void bindTopicTag(TextView tvTopic, String tag) {
        // The view keeps the tag it was last bound to, so a late answer for a recycled row is
        // dropped. A null or empty tag returns before any request.
        tvTopic.setTag(R.id.tv_topic, tag);
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // The result is observed on the main thread because onSuccess changes the TextView's text,
        // visibility and listener.
        ConfigRepository.fetchTopic(tag).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<TopicConfig>() {
                    @Override
                    public void onSuccess(TopicConfig topicConfig) {
                        // For example, a row is bound to tag "a" and then rebound to "b". When the
                        // answer for "a" arrives, the view holds "b", so that answer is discarded.
                        if (!tag.equals(tvTopic.getTag(R.id.tv_topic))) {
                            return;
                        }
                        // A missing config or empty content leaves the label as it was. Its text
                        // and visibility are not touched here.
                        if (topicConfig == null || TextUtils.isEmpty(topicConfig.getContent())) {
                            return;
                        }
                        // The label becomes visible only after a lookup succeeds with content,
                        // using the text produced by TopicTextFormatter.
                        tvTopic.setText(TopicTextFormatter.format(topicConfig.getContent()));
                        tvTopic.setVisibility(View.VISIBLE);
                        tvTopic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });

                    }
                });
    }

}
