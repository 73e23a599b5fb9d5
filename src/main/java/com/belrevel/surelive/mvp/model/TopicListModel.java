/*
 * Forwards getTopics and its callback to an owned TopicModel, and releases that child in onDestroy
 * before base cleanup.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.TopicListContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

public class TopicListModel extends BaseModel implements TopicListContract.Model {

  private TopicModel topicModel = new TopicModel();

  @Override
  public void onDestroy() {
    if (topicModel != null) {
      topicModel.onDestroy();
      topicModel = null;
    }

    super.onDestroy();
  }

  @Override
  public void getTopics(TopicModel.Callback callback) {
    // The result reaches the caller only through the callback, not through a return value.
    topicModel.getTopics(callback);
  }
}
