package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;
import com.belrevel.surelive.mvp.ui.activity.PublishDynamicActivity;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Publishing a moment: text, pictures (uploaded first) or a recorded voice, with a topic.
 */
public class PublishDynamicContract {

    public interface View extends BaseView {
        void showProgress(String message);

        void showTopics(List<TopicConfig> topicConfigList);

        /** The recorded voice, clipped and mixed with the music. */
        void onRecordFinished(File file, PublishDynamicActivity.RecordProgressCallback callback);

        void updateVoiceCountdown(int currentSecond);

        void onError(Exception e);

        void showError(String msg);

        void showMessage(String message);

        /** The text holds sensitive words (isMute: it may not be published at all). */
        void onSensitiveWordFound(List<String> pictures, String content, boolean isMute, Map<String, String> map);

        /** The text passed the check: the pictures to upload, or none and the text to publish. */
        void onUploadDataReady(List<String> uploadPics, int picWidth, String picUrl);

        /** Every picture is uploaded: the moment can be sent. */
        void onPublishRequest();

        void onPublishSuccess(DynamicResponses.PublishDynamicResponse response);
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<DynamicResponses.PublishDynamicResponse>> publishDynamic(
                DynamicRequests.PublishDynamicRequest request);
    }
}
