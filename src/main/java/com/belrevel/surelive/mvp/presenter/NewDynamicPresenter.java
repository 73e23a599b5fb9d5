/*
 * Builds and publishes moment posts of four kinds (text, images, voice and video) as a
 * MomentProto.Content handed to MomentModel.publish. Each media kind first uploads its files
 * through UploadApi. Every upload is signed with an MD5 of a query string plus the app key. The
 * returned file keys are then written into the content by a matching save method. The topic and
 * poiInfo fields are set through their setters before publishing and are read by every save step
 * and by postUploadVideoEvent. The class also checks text for sensitive words, loads up to five
 * topics and asks the model whether the user may record video.
 */
package com.belrevel.surelive.mvp.presenter;

import android.text.TextUtils;
import android.util.SparseArray;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.MomentProto;
import com.belrevel.surelive.DynamicResponses;
import com.belrevel.surelive.MomentResponseProto;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.RoomCleanup;
import com.belrevel.surelive.PoiInfo;
import com.belrevel.surelive.ServerConfig;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.PathUtils;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.VideoFrameUtil;
import com.belrevel.surelive.TopicConfigContract;
import com.belrevel.surelive.SensitiveWordChecker;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.ResultCallback;
import com.belrevel.surelive.UploadApi;
import com.belrevel.surelive.mvp.model.MomentModel;
import com.belrevel.surelive.mvp.model.NewDynamicModel;
import com.belrevel.surelive.mvp.model.TopicModel;
import com.belrevel.surelive.mvp.model.entity.UploadEntity;
import com.belrevel.surelive.mvp.model.entity.UploadVideoEvent;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;
import com.belrevel.surelive.mvp.ui.sensitive.SensitiveWordFilter;
import com.belrevel.surelive.Md5Util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

/**
 * Presenter for new dynamic (moment) publishing.
 * Handles text, image, voice and video posts.
 */
public class NewDynamicPresenter extends BasePresenter<TopicConfigContract.TopicConfigModel, TopicConfigContract.TopicConfigView> {

    /**
     * Topic id for the next post. It stays null until setTopic is called. When non-empty, it is
     * copied into every saved post and into the upload-video event.
     */
    private String topic;
    /**
     * A single MomentModel instance is shared by all four save paths.
     */
    private MomentModel momentModel = new MomentModel();
    /**
     * While null, no latitude, longitude or city code is written to any post or event.
     */
    private PoiInfo poiInfo = null;

    /**
     * The NewDynamicModel passed here becomes the base model, which checkVideoWhitelist queries.
     */
    public NewDynamicPresenter(TopicConfigContract.TopicConfigView view) {
        super(new NewDynamicModel(), view);
    }

    /**
     * Sets an optional topic for the new moment.
     */
    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * Publishes a text-only moment.
     */
    public void publishText(String content) {
        // TextUtils.isEmpty is true for both null and "", so either one stops here with a toast
        // before any request is built.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("发布内容不能为空");
            return;
        }

        // Every save method encodes the raw text with AppUtils.encodeText before setting it as the
        // word.
        String encodedText = AppUtils.encodeText(content);
        MomentProto.Content.Builder builder = MomentProto.Content.newBuilder();
        builder.setWord(encodedText);
        // The content type codes used in this class are 4 for text, 1 for images, 3 for voice and
        // 5 for video.
        builder.setContType(4);

        // The stored location is attached only when it is non-empty. The same guard repeats in
        // each save method.
        if (!TextUtils.isEmpty(AppSettings.getLocation())) {
            builder.setLocation(AppSettings.getLocation());
        }
        if (!TextUtils.isEmpty(topic)) {
            builder.setTopic(topic);
        }

        // Latitude, longitude and city code are always set together from one PoiInfo, never
        // separately.
        if (poiInfo != null) {
            builder.setLat(poiInfo.getLat());
            builder.setLng(poiInfo.getLng());
            builder.setCityCode(poiInfo.getCityCode());
        }

        // The publish result is delivered on the main thread. Only success is overridden, so
        // failures take ResponseSubscriber's default handling.
        momentModel.publish(builder)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<JsonResultModel<MomentResponseProto.MomentChange>>() {
                @Override
                public void onSuccess(JsonResultModel<MomentResponseProto.MomentChange> data) {
                    view.onPublishSuccess();
                }
            });
    }

    /**
     * Publishes a moment with images. Resolves paths and uploads files first.
     */
    public void publishImages(final String content, List<LocalMedia> mediaList) {
        view.showLoading();

        // Path resolution runs on the io scheduler because of subscribeOn. The path list is then
        // observed on the main thread before the upload starts.
        Observable.just(mediaList)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return resolvePaths((List<LocalMedia>) o);
                    }

                    // Items with picType 1 or 2 are skipped, and the rest are turned into real
                    // file paths in their original order. For example, types [0, 1, 2, 0] produce
                    // two paths. If every item is skipped, the list is empty and no upload
                    // entities are built.
                    public List<String> resolvePaths(List<LocalMedia> mediaList) throws Exception {
                        List<String> paths = new ArrayList<>();
                        int count = mediaList.size();

                        for (int i = 0; i < count; i++) {
                            if (mediaList.get(i).getPicType() != 1 && mediaList.get(i).getPicType() != 2) {
                                paths.add(PathUtils.getRealPath(mediaList.get(i).getPath()));
                            }
                        }

                        return paths;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<String>>() {
                    @Override
                    public void onSuccess(List<String> paths) {
                        uploadImageFiles(content, paths);
                    }
                });
    }

    /**
     * Uploads image files and then saves the post with their keys.
     */
    private void uploadImageFiles(final String content, List<String> imagePaths) {
        // For each path the key is the file name. The signature is the MD5 of
        // "fileId=<key>&logoType=sureimg&userId=<id>" with the app key appended, so the key, logo
        // type and user id must match what the server expects.
        view.showLoading();

        List<UploadEntity> entities = new ArrayList<>();
        // fileKeys runs parallel to entities in the same order. It becomes the post's picture list
        // once all files are uploaded.
        List<String> fileKeys = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            String fileKey = AppUtils.getFileName(imagePaths.get(i));
            String param = "fileId=" + fileKey + "&logoType=sureimg&userId="
                    + UserSession.getUserId();
            String md5 = Md5Util.md5(param + ServerConfig.getAppKey());

            UploadEntity entity = new UploadEntity(
                    "sureimg", fileKey, md5, imagePaths.get(i));
            fileKeys.add(fileKey);
            entities.add(entity);
        }

        uploadAndSaveImages(content, entities, fileKeys);
    }

    /**
     * Saving is driven by progress rather than by a completion callback. Each step below the total
     * shows a "current/total" message. When current equals total, the post is saved with the keys
     * computed before the upload.
     */
    private void uploadAndSaveImages(final String content, List<UploadEntity> entities, final List<String> fileKeys) {
        UploadApi uploadApi = new UploadApi();
        uploadApi.uploadAll(entities, new ResultCallback() {
            @Override
            public void onProgress(Integer current, long total) {
                // The Integer is unboxed and widened to long for the comparison. With three files,
                // reports of 1/3 and 2/3 only update the message, and 3/3 triggers the save.
                if (current.intValue() == total) {
                    if (NewDynamicPresenter.this.view != null) {
                        // The message call is wrapped so that a failure while showing it is only
                        // printed and the save below still runs.
                        try {
                            RoomCleanup.show("正在保存信息...");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        saveImagePost(content, fileKeys);
                    }
                } else if (NewDynamicPresenter.this.view != null) {
                    RoomCleanup.show("上传中" + current + "/" + total);
                }
            }

            @Override
            public void onSuccess(JsonResultModel<String> resultModel) {
                if (NewDynamicPresenter.this.view != null) {
                    view.onPublishError();
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Saves the image post with uploaded file keys.
     */
    private void saveImagePost(String rawContent, List<String> fileKeys) {
        // The picture keys are added in upload order. A null key list leaves the picture field
        // empty.
        String encoded = AppUtils.encodeText(rawContent);
        MomentProto.Content.Builder builder = MomentProto.Content.newBuilder();
        builder.setWord(encoded);
        builder.setContType(1);
        if (!TextUtils.isEmpty(AppSettings.getLocation())) {
            builder.setLocation(AppSettings.getLocation());
        }

        if (!TextUtils.isEmpty(topic)) {
            builder.setTopic(topic);
        }

        if (fileKeys != null) {
            builder.addAllPics(fileKeys);
        }

        if (poiInfo != null) {
            builder.setLat(poiInfo.getLat());
            builder.setLng(poiInfo.getLng());
            builder.setCityCode(poiInfo.getCityCode());
        }

        momentModel.publish(builder)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<JsonResultModel<MomentResponseProto.MomentChange>>() {
                @Override
                public void onSuccess(JsonResultModel<MomentResponseProto.MomentChange> data) {
                    view.onPublishSuccess();
                }
            });
    }

    /**
     * Publishes a moment with a voice recording. Uploads the audio file first.
     */
    public void publishVoice(final String content, String voiceFilePath, long duration) {
        // Voice keys are prefixed with the user id and a slash, unlike image keys, which are bare
        // file names. A user id of 42 gives "42/" followed by the file name. The signature uses
        // logoType "voice".
        view.showLoading();

        String fileKey = UserSession.getUserId() + "/" + AppUtils.getFileName(voiceFilePath);
        String param = "fileId=" + fileKey + "&logoType=voice&userId="
                + UserSession.getUserId();
        String md5 = Md5Util.md5(param + ServerConfig.getAppKey());

        UploadEntity entity = new UploadEntity(
                "voice", fileKey, md5, voiceFilePath);

        UploadApi uploadApi = new UploadApi();
        // The upload here is a single Observable rather than a progress callback. Its success goes
        // straight to saveVoicePost with the same key and the captured duration.
        uploadApi.uploadEntity(entity)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody data) {
                    saveVoicePost(content, fileKey, duration);
                }
            });
    }

    /**
     * Publishes a moment with a video. Uploads the video file first.
     */
    public void publishVideo(final String content, final String videoFilePath) {
        view.showLoading();

        String fileKey = UserSession.getUserId() + "/" + AppUtils.getFileName(videoFilePath);
        String param = "fileId=" + fileKey + "&logoType=video&userId="
                + UserSession.getUserId();
        String md5 = Md5Util.md5(param + ServerConfig.getAppKey());

        UploadEntity entity = new UploadEntity(
                "video", fileKey, md5, videoFilePath);

        UploadApi uploadApi = new UploadApi();
        uploadApi.uploadEntity(entity)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<ResponseBody>() {
                @Override
                public void onError(Throwable e) {
                    // A failed video upload is logged and reported to the view. No cover is made and
                    // no post is saved.
                    Logger.e("上传视频失败");
                    if (NewDynamicPresenter.this.view != null) {
                        view.onPublishError();
                    }
                }

                @Override
                public void onSuccess(ResponseBody data) {
                    // The cover is taken from the first frame of the local video, using the view's
                    // activity, so the view must still be attached here. The cover is uploaded
                    // only after the video itself has been uploaded.
                    String coverPath = VideoFrameUtil.getFirstFrame(view.getActivity(), videoFilePath, true);
                    uploadVideoCover(coverPath, content, fileKey);
                }
            });
    }

    /**
     * Uploads the video cover image after the video file itself is uploaded.
     */
    private void uploadVideoCover(String coverPath, final String content, final String videoFileKey) {
        // The cover is uploaded as an image: its key is the bare file name and its logo type is
        // sureimg. It goes through uploadAll as a one-item list, so the save is triggered from the
        // progress callback.
        view.showLoading();

        String coverKey = AppUtils.getFileName(coverPath);
        String param = "fileId=" + coverKey + "&logoType=sureimg&userId="
                + UserSession.getUserId();
        String md5 = Md5Util.md5(param + ServerConfig.getAppKey());

        UploadEntity entity = new UploadEntity(
                "sureimg", coverKey, md5, coverPath);

        final String coverFileKey = coverKey;
        List<UploadEntity> entities = new ArrayList<>();
        entities.add(entity);

        UploadApi uploadApi = new UploadApi();
        uploadApi.uploadAll(entities, new ResultCallback() {
            @Override
            public void onError(Exception e) {
                if (NewDynamicPresenter.this.view != null) {
                    saveVideoPost(content, videoFileKey, coverFileKey);
                }
            }

            @Override
            public void onProgress(Integer current, long total) {
                // With one file, the save happens on the 1/1 report, and only while a view is
                // attached.
                if (current.intValue() == total && NewDynamicPresenter.this.view != null) {
                    saveVideoPost(content, videoFileKey, coverFileKey);
                }
            }

            @Override
            public void onSuccess(JsonResultModel<String> resultModel) {
                if (NewDynamicPresenter.this.view != null) {
                    view.onPublishError();
                }
            }
        });
    }

    /**
     * Saves the video post with uploaded file and cover keys.
     */
    private void saveVideoPost(String rawContent, String videoFileKey, String coverFileKey) {
        String encoded = AppUtils.encodeText(rawContent);
        MomentProto.Content.Builder builder = MomentProto.Content.newBuilder();
        builder.setWord(encoded);
        // Type 5 posts carry both keys: the uploaded video key as video and the cover image key as
        // videoPic.
        builder.setContType(5);
        if (!TextUtils.isEmpty(AppSettings.getLocation())) {
            builder.setLocation(AppSettings.getLocation());
        }
        if (!TextUtils.isEmpty(topic)) {
            builder.setTopic(topic);
        }
        builder.setVideo(videoFileKey);
        builder.setVideoPic(coverFileKey);

        if (poiInfo != null) {
            builder.setLat(poiInfo.getLat());
            builder.setLng(poiInfo.getLng());
            builder.setCityCode(poiInfo.getCityCode());
        }

        momentModel.publish(builder)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<JsonResultModel<MomentResponseProto.MomentChange>>() {
                @Override
                public void onSuccess(JsonResultModel<MomentResponseProto.MomentChange> data) {
                    view.onPublishSuccess();
                }
            });
    }

    /**
     * Saves the voice post with uploaded file key and duration.
     */
    private void saveVoicePost(String rawContent, String voiceFileKey, long duration) {
        String encoded = AppUtils.encodeText(rawContent);
        MomentProto.Content.Builder builder = MomentProto.Content.newBuilder();
        builder.setWord(encoded);
        // Type 3 posts carry the voice key with "userId/" prefix and the duration given to
        // publishVoice.
        builder.setContType(3);
        if (!TextUtils.isEmpty(AppSettings.getLocation())) {
            builder.setLocation(AppSettings.getLocation());
        }

        if (!TextUtils.isEmpty(topic)) {
            builder.setTopic(topic);
        }

        builder.setVoice(voiceFileKey);
        // The caller's long duration is narrowed to int for the protobuf field.
        builder.setVoiceDuration((int) duration);

        if (poiInfo != null) {
            builder.setLat(poiInfo.getLat());
            builder.setLng(poiInfo.getLng());
            builder.setCityCode(poiInfo.getCityCode());
        }

        momentModel.publish(builder)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<JsonResultModel<MomentResponseProto.MomentChange>>() {
                @Override
                public void onSuccess(JsonResultModel<MomentResponseProto.MomentChange> data) {
                    view.onPublishSuccess();
                }
            });
    }

    /**
     * Checks an input string for sensitive words before publishing.
     */
    public void checkSensitiveWord(final String text) {
        // The text is wrapped in an Observable and flat-mapped to the set of sensitive words that
        // SensitiveWordFilter finds at level 2. The lookup uses the captured text, which is the
        // same value that was emitted.
        createObservable((Object) text)
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return filterSensitive((String) o);
                    }

                    public ObservableSource<Set<String>> filterSensitive(String s) throws Exception {
                        // The level argument 2 is passed unchanged to
                        // SensitiveWordFilter.getSensitiveWord.
                        return SensitiveWordFilter.getSensitiveWord(text, 2);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<Set<String>>() {
                    @Override
                    public void onSuccess(Set<String> sensitiveSet) {
                        // An empty set lets the view proceed through onCheckPassed. Any hit is
                        // resolved by SensitiveWordChecker into a SparseArray, and only its first
                        // entry is examined.
                        if (sensitiveSet.size() != 0) {
                            SensitiveWordChecker checker = new SensitiveWordChecker();
                            checker.check(sensitiveSet).subscribe(new ResultObserver() {
                                @Override
                                public void onResult(Object o) {
                                    handleSensitiveWords((SparseArray<Map<String, String>>) o);
                                }

                                public void handleSensitiveWords(SparseArray<Map<String, String>> result) {
                                    // If the view has been detached by the time the checker
                                    // answers, the result is dropped.
                                    if (NewDynamicPresenter.this.view == null) {
                                        return;
                                    }

                                    // keyAt(0) needs at least one entry in the checker's result.
                                    int firstKey = result.keyAt(0);
                                    final Map<String, String> map = result.get(firstKey);
                                    if (firstKey == 1) {
                                        ToastUtil.show(com.belrevel.surelive.R.string.txt_sensitive_word);
                                    } else {
                                        ToastUtil.show(com.belrevel.surelive.R.string.txt_sensitive_word);
                                    }
                                }
                            });
                        } else {
                            view.onCheckPassed();
                        }
                    }
                });
    }

    /**
     * Loads available topic configurations and displays the top 5.
     */
    public void loadTopics() {
        TopicModel topicModel = new TopicModel();
        topicModel.getTopics()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return parseTopics((JsonResultModel<DynamicResponses.TopicListResponse>) o);
                    }

                    public ObservableSource<List<TopicConfig>> parseTopics(JsonResultModel<DynamicResponses.TopicListResponse> resultModel) throws Exception {
                        if (!resultModel.isSuccess()) {
                            // A non-success state becomes a ServerException carrying that state,
                            // so it goes down the error path instead of producing topics.
                            throw new ServerException(resultModel.getState());
                        }

                        ConfigRepository configRepo = new ConfigRepository();
                        // The raw topic list is converted into TopicConfig objects by a new
                        // ConfigRepository, on the io scheduler.
                        return configRepo.toTopicConfigs(resultModel.getData().getDatasList());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<TopicConfig>>() {
                    @Override
                    public void onSuccess(List<TopicConfig> topics) {
                        List<TopicConfig> displayList = topics;
                        // The list is capped at five. Eight topics show the first five, and three
                        // topics show all three. subList returns a view backed by the original
                        // list.
                        if (topics.size() >= 5) {
                            displayList = topics.subList(0, 5);
                        }

                        view.showTopics(displayList);
                    }
                });
    }

    /**
     * Sets the POI info for location tagging.
     */
    public void setPoiInfo(PoiInfo poiInfo) {
        // Passing null clears the location, and later posts then carry no coordinates.
        this.poiInfo = poiInfo;
    }

    /**
     * Checks if the user is on the video recording whitelist.
     */
    public void checkVideoWhitelist() {
        // No scheduler is applied here, so onSuccess runs on whichever thread the model's
        // Observable emits on.
        model.fetchVideoWhitelist().subscribe(new ResponseSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isWhitelisted) {
                Logger.e("查询是否是视频录制白名单" + isWhitelisted);
                view.setVideoWhitelist(isWhitelisted);
            }
        });
    }

    /**
     * Posts an upload-video event and closes the screen.
     */
    public void postUploadVideoEvent(String content, String videoFilePath) {
        // Instead of uploading, this packs the text, the local video path, the topic, the POI and
        // a first-frame thumbnail into an UploadVideoEvent. It posts the event on EventBus and
        // then finishes the activity, so the upload is left to whatever receives the event.
        String thumbPath = VideoFrameUtil.getFirstFrame(view.getActivity(), videoFilePath, true);

        UploadVideoEvent event = new UploadVideoEvent();
        event.setWord(content);
        event.setSrcVideo(videoFilePath);
        if (!TextUtils.isEmpty(topic)) {
            event.setTopicId(topic);
        }
        if (poiInfo != null) {
            event.setPoiInfo(poiInfo);
        }
        // The thumbnail is attached only when frame extraction returns a non-empty path.
        if (!TextUtils.isEmpty(thumbPath)) {
            event.setFirstFrame(thumbPath);
        }

        EventBus.post(event);
        view.getActivity().finish();
    }
}
