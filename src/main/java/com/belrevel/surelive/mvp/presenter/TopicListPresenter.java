/*
 * Loads the topic list once through TopicModel, keeps it, and derives two things from it: a hint
 * built from one or two random topics, and keyword-filtered views of the list. The topics field
 * holds the last loaded list and is the source for filtering and resetting. filteredTopics is one
 * list that is cleared and refilled, so filtering and resetting only work on data loaded before
 * they are called.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.TopicListContract;
import com.belrevel.surelive.mvp.model.TopicModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TopicListPresenter extends BasePresenter<TopicListContract.Model, TopicListContract.View> {

    /**
     * Empty until the first load completes, then replaced by the list from the callback.
     */
    private List<TopicConfig> topics = new ArrayList<>();
    /**
     * The same instance is reused and passed to the view on each filter, so any earlier reference
     * to it sees the new contents.
     */
    private List<TopicConfig> filteredTopics=new ArrayList<>();


    public TopicListPresenter(TopicListContract.View view) {
        super(new TopicModel(), view);
    }

    public void loadTopics() {
        view.showLoading();
        TopicModel topicModel = new TopicModel();
        topicModel.loadTopicList(new TopicModel.TopicListCallback() {
            @Override
            public void onTopicListLoaded(List<TopicConfig> topicConfigList) {
                topics = topicConfigList;
                view.showTopics(topicConfigList);
                view.hideLoading();
                // The hint is built after the list is stored, because showRandomTopicHint reads
                // the topics field.
                showRandomTopicHint();
            }
        });
    }

    // Builds a hint from one topic, or from two randomly picked topics
    private void showRandomTopicHint() {
        StringBuilder sb = new StringBuilder();
        // With no topics the builder stays empty, and the view receives an empty hint string.
        if (topics.size() == 1) {
            sb.append("#").append(topics.get(0).getContent()).append("#");
        } else if (topics.size() > 1){
            Random r = new Random();
            // index2 is drawn from one fewer slot and shifted past index1, so the two picks always
            // differ. For size 3 and index1 = 1, a draw of 1 becomes 2, while a draw of 0 stays 0.
            int index1 = r.nextInt(topics.size());
            int index2 = r.nextInt(topics.size() - 1);
            if (index2 >= index1) index2++;
            String content1 = topics.get(index1).getContent();
            String content2 = topics.get(index2).getContent();
            sb.append("#").append(content1).append("#  #").append(content2).append("#");
        }
        view.showTopicHint(sb.toString());
    }

    public void filterTopics(String keyWord) {
       // The list is cleared and refilled in place rather than replaced.
       if(filteredTopics == null){
           filteredTopics=new ArrayList<>();
       }
       filteredTopics.clear();
        for (TopicConfig topicConfig :topics){
            if(topicConfig == null)continue;
            // Matching is a case-sensitive substring test on each topic's content, and null
            // entries are skipped.
            if(topicConfig.getContent().contains(keyWord)){
                filteredTopics.add(topicConfig);
            }
        }
        view.showFilteredTopics(filteredTopics);

    }

    public void resetFilter() {
        // Clears the filter results and shows the full stored list again.
        filteredTopics.clear();
        view.showTopics(topics);
    }
}
