/*
 * Loads the current topics: the server answers with topic ids, ConfigRepository turns them into
 * TopicConfig entries, and the result reaches a callback on the main thread. getTopics(Callback)
 * is the contract entry and delegates to loadTopicList. getTopicDetails is a plain request for one
 * topic's stats.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.DynamicRequests;
import com.belrevel.surelive.DynamicResponses;
import com.belrevel.surelive.MomentProto;
import com.belrevel.surelive.MomentProto2;
import com.belrevel.surelive.TopicDetailsContract;
import com.belrevel.surelive.TopicListContract;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * The topics: the server names the current ones (ids), the topic table of the static data holds
 * their names, descriptions and weights.
 */
public class TopicModel extends BaseModel implements TopicDetailsContract.Model, TopicListContract.Model {

    /**
     * Receives the topic list once the load succeeds; it is not called on failure.
     */
    public interface Callback {
        void onTopicListLoaded(List<TopicConfig> topicConfigList);
    }

    /**
     * Adds nothing, so any TopicListCallback can be passed where a Callback is expected.
     */
    public interface TopicListCallback extends Callback {
    }

    /** The ids of the current topics, as the server answers them. */
    public Observable<JsonResultModel<DynamicResponses.TopicListResponse>> getTopics() {
        return request(DynamicRequests.TopicListRequest.getDefaultInstance());
    }

    @Override
    public Observable<JsonResultModel<MomentProto2.TopicStats>> getTopicDetails(String topicId) {
        return request(MomentProto.TopicStatsRequest.newBuilder().setTopicId(topicId).build());
    }

    @Override
    public void getTopics(Callback callback) {
        // Same behaviour as loadTopicList.
        loadTopicList(callback);
    }

    /** The current topics, given to the callback on the main thread; a failure gives none. */
    public void loadTopicList(final Callback callback) {
        getTopics().flatMap(new Function<JsonResultModel<DynamicResponses.TopicListResponse>, ObservableSource<List<TopicConfig>>>() {
            @Override
            public ObservableSource<List<TopicConfig>> apply(JsonResultModel<DynamicResponses.TopicListResponse> result) throws Exception {
                // A non-success answer is turned into a ServerException that carries its state.
                // Reading data from a failed answer is therefore avoided, and the error travels
                // down the stream to the subscriber.
                if (!result.isSuccess()) {
                    throw new ServerException(result.getState());
                }
                // toTopicConfigs returns an ObservableSource, which is why flatMap is used here
                // rather than map.
                return new ConfigRepository().toTopicConfigs(result.getData().getDatasList());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<List<TopicConfig>>() {
            @Override
            public void onSuccess(List<TopicConfig> topics) {
                callback.onTopicListLoaded(topics);
            }
        });
    }
}
