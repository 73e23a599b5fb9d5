/*
 * Pairs a screen callback interface with a data interface for feedback: the model's list, submit,
 * detail and read calls return RxJava Observables of JsonResultModel envelopes, and the view's
 * show methods take the list and detail payload types those envelopes carry.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Holds the view and model interfaces for the feedback screen.
 */
public class AlbumContract {

    public interface AlbumView extends BaseView {

        void showFeedbackList(int uid, FeedbackProto.FeedbackListResponse response);

        void showFeedbackDetail(FeedbackProto.FeedbackDetailResponse item);

        void onSubmitSuccess();
    }

    public interface AlbumModel extends BaseModel2 {

        Observable<JsonResultModel<FeedbackProto.FeedbackListResponse>> getFeedbackList(int uid, int gid);

        /**
         * Images travel as raw byte arrays, one per entry in imgList.
         */
        Observable<JsonResultModel<FeedbackProto.FeedbackSubmitResponse>> uploadFeedback(String content, List<byte[]> imgList, String sid, int breedId);

        Observable<JsonResultModel<FeedbackProto.FeedbackDetailResponse>> getFeedbackDetail(String s, int id, int uid);

        Observable<JsonResultModel<Object>> setFeedbackRead(String photoId);
    }
}
