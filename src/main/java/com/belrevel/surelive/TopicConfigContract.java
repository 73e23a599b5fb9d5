package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;

import io.reactivex.Observable;

import java.util.List;

public class TopicConfigContract {
public interface TopicConfigView extends BaseView {
	/**
	 * A boxed Boolean, so unboxing a null here throws.
	 */
	void showTopicEnabled(Boolean enabled);

	void showTopics(List<TopicConfig> topicConfigList);

	void hideLoading();

	void onTopicsRefreshed();
}

public interface TopicConfigModel extends BaseModel2 {
	/**
	 * Emits the boxed Boolean passed to showTopicEnabled.
	 */
	Observable<Boolean> isTopicEnabled();

}
}
