package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;

import java.util.List;

/**
 * Choosing a topic from the list of all topics.
 */
public class TopicContract2 {

    public interface TopicContractView extends BaseView {
        void showTopics(List<TopicConfig> topicConfigs);
    }

    public interface TopicContractModel extends BaseModel2 {
    }
}
