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

	void onPublishSuccess();

	void onPublishError();

	/** The text holds no sensitive word: it may be published. */
	void onCheckPassed();

	void setVideoWhitelist(Boolean whitelisted);

	android.app.Activity getActivity();
}

public interface TopicConfigModel extends BaseModel2 {
	/**
	 * Emits the boxed Boolean passed to showTopicEnabled.
	 */
	Observable<Boolean> isTopicEnabled();

	/** Whether the user may record video moments (the video white list holds the user). */
	Observable<Boolean> fetchVideoWhitelist();

}
}
