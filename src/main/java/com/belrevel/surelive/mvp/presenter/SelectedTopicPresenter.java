/*
 * Loads the topic list for a TopicContract2 view. The base presenter is given a
 * SelectedTopicModel, but loadTopics reads topics through a separate TopicModel with a callback.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.TopicContract2;
import com.belrevel.surelive.mvp.model.SelectedTopicModel;
import com.belrevel.surelive.mvp.model.TopicModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;

import java.util.List;

public class SelectedTopicPresenter extends BasePresenter<TopicContract2.TopicContractModel, TopicContract2.TopicContractView>{

    public SelectedTopicPresenter(TopicContract2.TopicContractView view) {
        super(new SelectedTopicModel(), view);
    }

    public void loadTopics(){
        // A new TopicModel is created for each load, and the loaded list is passed to the view as
        // received.
        TopicModel topicModel = new TopicModel();
        topicModel.loadTopicList(new TopicModel.TopicListCallback() {
            @Override
            public void onTopicListLoaded(List<TopicConfig> topicConfigList) {
                view.showTopics(topicConfigList);
            }
        });
    }
}
