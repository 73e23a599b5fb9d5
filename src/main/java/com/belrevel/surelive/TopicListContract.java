package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.TopicModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;

import java.util.List;

/**
 * The list of all topics, with a hint of two of them and a search by name.
 */
public class TopicListContract {

    public interface View extends BaseView {

        void showTopics(List<TopicConfig> topics);

        void showTopicHint(String hint);

        void showFilteredTopics(List<TopicConfig> topics);
    }

    public interface Model extends BaseModel2 {

        void getTopics(TopicModel.Callback callback);
    }
}
