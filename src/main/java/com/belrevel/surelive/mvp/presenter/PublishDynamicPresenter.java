/*
 * Drives the screen that posts a dynamic made of text, images or a recorded voice clip mixed over
 * a background track. uploadImages records the batch's file ids in uploadedKeys and hands the
 * batch to UploadModel with this presenter as the UploadCallback. When progress reaches the total,
 * the view gets onPublishRequest, and publishContent later sends those ids. mixAndUploadVoice
 * produces a mixed file for the view; uploadVoice uploads a voice file and, on success, calls
 * publishDynamic with content type 3. showTagDialog checks text for sensitive words, while
 * loadTopics and the countdown methods feed the rest of the screen.
 */
package com.belrevel.surelive.mvp.presenter;

import android.app.Activity;
import android.util.SparseArray;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.PublishDynamicContract;
import com.belrevel.surelive.SensitiveWordChecker;
import com.belrevel.surelive.app.ApiSubscriber;
import com.belrevel.surelive.app.AppConfig;
import com.belrevel.surelive.app.ResultCallback;
import com.belrevel.surelive.mvp.model.PublishDynamicModel;
import com.belrevel.surelive.mvp.model.TagDataModel;
import com.belrevel.surelive.mvp.model.TopicModel;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.mvp.model.common.UploadCallback;
import com.belrevel.surelive.mvp.model.common.UploadModel;
import com.belrevel.surelive.mvp.model.entity.UploadEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.belrevel.surelive.mvp.ui.activity.PublishDynamicActivity;
import com.belrevel.surelive.mvp.ui.activity.TopicDetailsActivity;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.DynamicRequests;
import com.belrevel.surelive.DynamicResponses;
import com.belrevel.surelive.SignUtils;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.AudioMixer;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.BytesSaver;
import com.belrevel.surelive.ActivityStack;
import com.belrevel.surelive.AudioClipper;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.DeviceUtils;
import com.belrevel.surelive.AppUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

/**
 * Registered as the UploadCallback for image batches in uploadFiles, so the three onUpload methods
 * below report that batch's progress to the view.
 */
public class PublishDynamicPresenter extends BasePresenter<PublishDynamicContract.Model, PublishDynamicContract.View> implements UploadCallback
{

    /**
     * File ids of the latest image batch, in the same order as the paths given to uploadImages. It
     * is replaced on each call and is null until the first one, in which case publishContent sends
     * no pictures.
     */
    private ArrayList<String> uploadedKeys;
    private String voicePath = "";
    private String content;
    /**
     * Subscription of the running countdown, kept so cancelUpload can stop it.
     */
    private Disposable timerDisposable;

    public PublishDynamicPresenter(PublishDynamicContract.View rootView)
    {
        super(new PublishDynamicModel(), rootView);
    }

    /**
     * Publishes a text dynamic (content type 1) with the images from the last uploadImages call,
     * no voice and the current device location.
     */
    public void publishContent(String content, String topic)
    {
        publishDynamic(content, "", 0, uploadedKeys, DeviceUtils.getLocation(), topic, "", 1);
    }

    /**
     * Logs an analytics event describing where and what is being published. It then builds the
     * publish request and sends it on the io scheduler, showing loading on subscribe and handing
     * the response data to onPublishSuccess on the main thread.
     */
    public void publishDynamic(String content, String voicePath, int voiceDuration, ArrayList<String> img, String location, String topic, String url, int contType)
    {
        Map<String ,String >params = new HashMap<>();
        // Starts empty so the key is always present, even when the top activity is none of the
        // three screens checked below.
        params.put("key1","");//发布位置
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if(topActivity !=null)
        {
            if(topActivity instanceof MainActivity)
            {
                params.put("key1","1");//我的动态(主页)
            }else if (topActivity instanceof UserInfoActivity)
            {
                params.put("key1","3");//我的动态(个人中心)
            }else if(topActivity instanceof TopicDetailsActivity)
            {
                params.put("key1","2");//话题详情页面
            }

        }

        // Content type 1 maps to "1", and types 2 and 3 both map to "2"; any other type leaves
        // key2 out of the event.
        if(contType == 1)
        {
            params.put("key2","1");//文字
        }else if(contType ==2 || contType ==3)
        {
            params.put("key2","2");//录音
        }


        // key3 only records whether a topic id was given: an empty topic gives "1" and anything
        // else gives "2".
        if(StringUtils.isEmpty(topic))//话题id

        {
            params.put("key3","1");//无
        }else
        {
            params.put("key3","2");//有
        }
        Analytics.track("0004","0004-0001",params);

        // Kept on the presenter as the content of the latest publish call.
        this.content = content;
        DynamicRequests.PublishDynamicRequest.Builder dynamicRequest = DynamicRequests.PublishDynamicRequest.newBuilder();

        dynamicRequest.setWord(content);
        dynamicRequest.setVoice(voicePath);
        // The duration is clamped to the range 1 to 180 before sending: 250 becomes 180, and 0,
        // which publishContent always passes, becomes 1.
        if (voiceDuration > 180)
        {
            voiceDuration = 180;
        }
        if (voiceDuration < 1)
        {
            voiceDuration = 1;
        }
        dynamicRequest.setVoiceDuration(voiceDuration);
        // Null means no pictures; uploadVoice passes null, and publishContent passes uploadedKeys,
        // which is null before any image upload.
        if (img != null)
        {
            dynamicRequest.addAllPics(img);
        }
        // The location is read again from DeviceUtils here and set only when it is not blank, so
        // an empty location leaves the field unset.
        if (!StringUtils.isBlank(DeviceUtils.getLocation()))
        {
            dynamicRequest.setLocation(DeviceUtils.getLocation());
        }
        dynamicRequest.setTopic(topic);
        dynamicRequest.setContType(contType);
        mModel.publishDynamic(dynamicRequest.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mRootView.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<JsonResultModel<DynamicResponses.PublishDynamicResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<DynamicResponses.PublishDynamicResponse> response)
                    {

                        mRootView.onPublishSuccess(response.getData());

                    }
                });
    }

    //clip and mix voice
    public void mixAndUploadVoice(String bgPath, String record, int start, int end, PublishDynamicActivity.RecordProgressCallback callback)
    {
        // Clipping and mixing run on the io scheduler. The recording is cut between start and end
        // into a timestamped file in the voice directory, and that clip is mixed with bgPath into
        // a timestamped file in the cache directory. The mixed File is then passed with callback
        // to onRecordFinished on the main thread; the just value only starts the chain.
        Observable.just("1")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(@NonNull String s) throws Exception {
                        //path of audio clip
                        File cutFile = new File(BytesSaver.getVoiceDir(), System.currentTimeMillis() + "1.mp3");
                        //clip
                        AudioClipper.clip(record, cutFile.getAbsolutePath(), start, end);
                        //path of mix audio
                        String mixFilePath = BytesSaver.getCacheDir() + "/mix" + System.currentTimeMillis() + "1.mp3";
                        new AudioMixer().mix(mixFilePath, bgPath, cutFile.getAbsolutePath());
                        //mix file
                        return new File(mixFilePath);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<File>() {
                    @Override
                    public void onSuccess(File o)
                    {
                        mRootView.onRecordFinished(o, callback);
                    }
                });
    }

    /**
     * Uploads a voice file under a user-scoped id. Once the upload succeeds, it publishes the file
     * as content type 3, with fileId as the voice reference, no images and the duration cast to
     * int.
     */
    public void uploadVoice(String voiceFile, String content, long voiceDuration, int contType, String topic)
    {
        // Voice ids are prefixed with the user id and a slash, unlike image ids in uploadImages,
        // which are the bare file name.
        String fileId = UserSession.getUserId() + "/" + AppUtils.getFileName(voiceFile);
        // The signature covers fileId, logoType=voice and userId in this order, with the secret
        // key appended before SignUtils.sign.
        String toSign = "fileId=" + fileId + "&logoType=voice" + "&userId=" + UserSession.getUserId();
        String sign = SignUtils.sign(toSign + AppConfig.getSecretKey());
        UploadEntity uploadEntity = new UploadEntity("voice", fileId, sign, voiceFile);
        UploadModel uploadModel = new UploadModel();
        mRootView.showLoading();
        uploadModel.uploadFile(uploadEntity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>() {
                    @Override
                    public void onSuccess(@NonNull ResponseBody responseBody) {
                        responseBody.toString();
                        publishDynamic(content, fileId, (int) voiceDuration, null, DeviceUtils.getLocation(), topic, "", 3);


                    }
                });
    }

    /**
     * Builds one signed upload entry per path with logoType sureimg and resets uploadedKeys to the
     * ids in path order. It then starts the batch upload, whose progress arrives through the
     * UploadCallback methods.
     */
    public void uploadImages(List<String> paths)
    {
        mRootView.showLoading();
        List<UploadEntity> uploadEntities = new ArrayList<>();
        uploadedKeys = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++)
        {
            String fileId = AppUtils.getFileName(paths.get(i));
            // The same signing scheme as uploadVoice, with logoType sureimg and the unprefixed
            // file name as fileId.
            String toSign = "fileId=" + fileId + "&logoType=sureimg&userId=" + UserSession.getUserId();
            String sign = SignUtils.sign(toSign + AppConfig.getSecretKey());
            UploadEntity uploadEntity = new UploadEntity("sureimg", fileId, sign, paths.get(i));
            uploadedKeys.add(fileId);
            uploadEntities.add(uploadEntity);
        }
        uploadFiles(uploadEntities);
    }

    public void uploadFiles(List<UploadEntity> uploadEntities)
    {
        // A new UploadModel is made for each batch and reports back to this presenter.
        new UploadModel().upload(uploadEntities, this);
    }

    @Override
    public void onUploadError(Exception e) {
        // The view may be gone when the upload fails, so a null view drops the error.
        if (mRootView == null)
            return;
        mRootView.onError(e);
    }

    @Override
    public void onUploadProgress(Integer progress, long total) {
        // progress is an Integer compared with a long total, so it is unboxed and compared by
        // value. For example, 5 of 5 takes the branch that shows the saving message and calls
        // onPublishRequest, while 2 of 5 shows "上传中2/5".
        if (progress == total)
        {
            if (mRootView != null)
            {
                mRootView.showProgress("正在保存信息...");
                mRootView.onPublishRequest();
            }
        }
        else
        {
            if (mRootView != null)
                mRootView.showProgress("上传中" + progress + "/" + total);
        }
    }

    @Override
    public void onUploadComplete(JsonResultModel<String> jsonResultModel) {
        // Completion only hides loading; the publish step is signalled from onUploadProgress when
        // progress equals total.
        if (mRootView != null)
            mRootView.hideLoading();
    }

    /**
     * Disposes the countdown subscription from startCountdown, stopping further
     * updateVoiceCountdown calls; nothing happens if no countdown has started.
     */
    public void cancelUpload()
    {
        if (timerDisposable != null)
            timerDisposable.dispose();
    }

    public void startCountdown(int duration)
    {
        // Each tick from CountdownTimer is passed to updateVoiceCountdown, and errors and
        // completion are ignored. The disposable is stored in doOnSubscribe for cancelUpload and
        // is also registered with addDisposable.
        CountdownTimer.countdown(duration)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                        timerDisposable = disposable;
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable)
                    {
                        addDisposable(disposable);

                    }

                    @Override
                    public void onNext(@NonNull Integer integer)
                    {
                        mRootView.updateVoiceCountdown(integer);

                    }

                    @Override
                    public void onError(@NonNull Throwable throwable)
                    {

                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    /**
     * Fetches topics and, inside flatMap, converts a successful response to TopicConfig items via
     * ConfigRepository. An unsuccessful response becomes a ServerException carrying the state, so
     * it reaches ApiSubscriber's error path instead of onSuccess.
     */
    public void loadTopics()
    {
        new TopicModel()
                .getTopics()
                .flatMap(new Function<JsonResultModel<DynamicResponses.TopicListResponse>, ObservableSource<List<TopicConfig>>>() {
                    @Override
                    public ObservableSource<List<TopicConfig>> apply(@NonNull JsonResultModel<DynamicResponses.TopicListResponse> response) throws Exception {
                        if (response.isSuccess())
                        {
                            return new ConfigRepository().toTopicConfigs(response.getData().getDatasList());
                        }
                        throw new ServerException(response.getState());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<TopicConfig>>() {

                    @Override
                    public void onSuccess(List<TopicConfig> topicConfigs)
                    {
                        List<TopicConfig> showTopics = topicConfigs;
                        // At most five topics are shown: eight topics give the first five as a
                        // subList view of the original list, while three are shown as they are.
                        if (topicConfigs.size() >= 5)
                        {
                            showTopics = topicConfigs.subList(0, 5);
                        }
                        mRootView.showTopics(showTopics);
                    }
                });
    }

    /**
     * Looks for sensitive words in content. If any are found, their tag data is loaded and the
     * view gets onSensitiveWordFound; otherwise the view gets onUploadDataReady with 0 and the
     * unchanged image paths and content.
     */
    public void showTagDialog(List<String> imgPath, String content)
    {
        Set<String> sensitiveWord = SensitiveWordChecker.getInstance().findSensitiveWords(content, 2);
        if (sensitiveWord.size() != 0)
        {
            new TagDataModel()
                    .loadTagData(sensitiveWord)
                    .subscribe(new ResultCallback<SparseArray<Map<String, String>>>() {
                        @Override
                        public void onResult(SparseArray<Map<String, String>> sparseArray) {
                            if (mRootView == null)
                                return;
                            // Only the first key of the SparseArray is used: key 1 passes true to
                            // the view and any other key passes false, each with that key's map.
                            int type = sparseArray.keyAt(0);
                            Map<String, String> map = sparseArray.get(type);
                            if (type == 1)
                            {
                                mRootView.onSensitiveWordFound(imgPath, content, true, map);
                            }
                            else
                            {
                                mRootView.onSensitiveWordFound(imgPath, content, false, map);

                            }
                        }
                    });
        }
        else
        {
            mRootView.onUploadDataReady(imgPath, 0, content);
        }
    }

}
