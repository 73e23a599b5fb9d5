/*
 * Uploads a recorded voice file and then publishes it as a voice moment, and separately keeps a
 * list of random topics to show one at a time. uploadVoice signs and uploads the file, and its
 * success starts publishVoiceMoment with the same object key. loadThesaurus stores the topic list
 * and shows a first pick. pickRandomThesaurus can then be called again and avoids repeating the
 * previous topic when there is more than one.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.MomentProto;
import com.belrevel.surelive.MomentProto2;
import com.belrevel.surelive.NetworkUtils;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ServerConfig;
import com.belrevel.surelive.UploadApi;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.VoiceRecordContract;
import com.belrevel.surelive.mvp.model.MomentModel;
import com.belrevel.surelive.mvp.model.entity.UploadEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RandomThesaurus;
import com.belrevel.surelive.Md5Util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

public class RecordPresenter extends BasePresenter<VoiceRecordContract.Model, VoiceRecordContract.View> {

    public RecordPresenter(VoiceRecordContract.View view) {
        // No model is passed; publishing creates its own MomentModel.
        super(view);
    }

    /**
     * 上传语音
     */
    public void uploadVoice(final String filePath, final long duration) {

        String domain = "voice";

        //文件路径
        final String objectKey = UserSession.getUserId() + "/" + NetworkUtils.encodeUrl(filePath);
        //文件类型
        String logoType = "voice";

        //验签
        String fileId = objectKey;

        String appSecret = ServerConfig.getAppKey();

        //加密前字符串（left）
        //fileId=文件的域名相对路径&logoType=文件类型&userId=当前用户的Id
        String leftString = "fileId=" + fileId + "&logoType=" + logoType + "&userId=" + UserSession.getUserId();
        String encryptSign = Md5Util.md5(leftString + appSecret);

        //上传
        UploadEntity entity = new UploadEntity(domain, objectKey, encryptSign, filePath);
        UploadApi uploadApi = new UploadApi();
        view.showLoading();
        uploadApi.uploadEntity(entity)
                .observeOn(AndroidSchedulers.mainThread())
                //发布语音动态
                .subscribe(new ResponseSubscriber<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        // The duration is narrowed to int here and clamped when the moment is
                        // built.
                        publishVoiceMoment(objectKey, (int) duration, 3);
                    }
                });
    }

    /**
     * 发布动态
     */
    private void publishVoiceMoment(String voice, int duration, int contType) {
        MomentProto.Content.Builder builder = MomentProto.Content.newBuilder();
        // A voice moment carries no text, so the word is set to an empty string.
        builder.setWord("");
        builder.setVoice(voice);
        builder.setIsVoiceCard(1);
        // Duration is clamped to 1..180; e.g. 0 becomes 1 and 240 becomes 180.
        if (duration > 180) {
            duration = 180;
        } else if (duration < 1) {
            duration = 1;
        }
        builder.setVoiceDuration(duration);
        builder.setContType(contType);
        new MomentModel().publishMoment(builder)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<MomentProto2.MomentChange>>() {
                    @Override
                    public void onSuccess(JsonResultModel<MomentProto2.MomentChange> stringJsonResultModel) {
                        view.onPublishSuccess();
                    }
                });
    }


    ////话题

    private Random random = new Random();   //随机对象

    private List<RandomThesaurus> thesaurusList = null;

    /**
     * Stores the loaded topics and shows one right away; later pickRandomThesaurus calls reuse the
     * stored list.
     */
    public void loadThesaurus() {
        toObservable("")
                .flatMap(new Function<String, ObservableSource<List<RandomThesaurus>>>() {
                    @Override
                    public ObservableSource<List<RandomThesaurus>> apply(String s) throws Exception {
                        return ConfigRepository.loadRandomThesaurus();
                    }
                })
                .subscribe(new ResponseSubscriber<List<RandomThesaurus>>() {
                    @Override
                    public void onSuccess(List<RandomThesaurus> randomThesauruses) {
                        thesaurusList = randomThesauruses;
                        pickRandomThesaurus();
                    }
                });
    }

    /**
     * Index of the topic shown last; it is -1 before any pick, so the first draw accepts any
     * index.
     */
    private int lastIndex = -1;

    /**
     * 随机获取一条与上次不同的话题
     */
    public void pickRandomThesaurus() {
        // Nothing happens until topics are loaded and non-empty, which also keeps nextInt from
        // getting a zero bound.
        if (thesaurusList == null) {
            return;
        }
        if (thesaurusList.size() < 1) {
            return;
        }
        toObservable("")
                .flatMap(new Function<String, ObservableSource<RandomThesaurus>>() {
                    @Override
                    public ObservableSource<RandomThesaurus> apply(String s) throws Exception {
                        int temp = lastIndex;
                        // Draws until the index differs from the last one; e.g. with 3 topics and
                        // lastIndex 1, draws of 1 then 2 give 2. A single topic is accepted as is,
                        // since no other exists.
                        while (true) {
                            temp = random.nextInt(thesaurusList.size());
                            // 只有一条话题时无法换成别的，直接使用
                            if (temp != lastIndex || thesaurusList.size() == 1) {
                                lastIndex = temp;
                                break;
                            }
                        }
                        return Observable.just(thesaurusList.get(lastIndex));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<RandomThesaurus>() {
                    @Override
                    public void onSuccess(RandomThesaurus randomThesaurus) {
                        // The view receives the topic on the main thread.
                        view.showThesaurus(randomThesaurus);
                    }
                });
    }
}
