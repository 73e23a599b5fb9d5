/*
 * Submits user feedback with attached photos and loads the feedback list, a feedback's detail and
 * its read state for an AlbumView. Submission runs in two steps: photo files are read into byte
 * arrays on an io thread, then those bytes go to uploadFeedback with the text and contact, and the
 * upload result is observed on the main thread. The uploading flag guards the whole submission and
 * is cleared when either step fails or when any upload result arrives. Paging keeps a row offset
 * in the page field, which loadPage sets and advances and loadMore reuses.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.surelive.AlbumContract;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.FeedbackProto;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UploadApi;
import com.belrevel.surelive.mvp.model.FeedbackModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class FeedbackPresenter extends BasePresenter<AlbumContract.AlbumModel, AlbumContract.AlbumView> {

    public FeedbackPresenter(AlbumContract.AlbumView view) {
        super(new FeedbackModel(), view);
    }

    /**
     * Offset that loadMore passes to the next loadPage call; loadPage stores its argument here and
     * adds pageSize only after a successful response.
     */
    private int page;
    /**
     * True from the start of submitFeedback until the upload reports back or either step fails;
     * while it is set, further submissions are ignored, so a second tap cannot start a parallel
     * upload.
     */
    private boolean uploading;

    /**
     * 保存反馈
     */
    public void submitFeedback(final String feedbackContent, final List<LocalMedia> albumPhotos, final String contact) {
        // A submission already in flight wins, and this call is dropped without showing loading.
        if (uploading) {
            return;
        }
        uploading = true;
        mView.showLoading();
        //读取图片字节
        Observable.just(albumPhotos)
                //读取图片二进制
                .map(new Function<List<LocalMedia>, List<byte[]>>() {
                    @Override
                    public List<byte[]> apply(List<LocalMedia> localMedia) throws Exception {
                        List<byte[]> list = new ArrayList<>();
                        // A null or empty photo list yields an empty byte list, so the feedback is
                        // still uploaded with no images.
                        if (localMedia != null && localMedia.size() > 0) {
                            int size = localMedia.size();
                            for (int i = 0; i < size; i++) {
                                LocalMedia media = localMedia.get(i);
                                // A null entry or an empty path stops reading at that point and
                                // returns the bytes collected so far, so later photos are skipped;
                                // for example, photos [a, null, c] upload only a.
                                if (media == null) {
                                    return list;
                                }
                                String path = media.getPath();
                                if (StringUtils.isEmpty(path)) {
                                    return list;
                                }
                                // Reads the whole file into memory; a missing file throws, which
                                // ends the chain in onError below instead of uploading.
                                byte[] bytes = UploadApi.streamToBytes(new FileInputStream(path));
                                list.add(bytes);
                            }
                        }
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<List<byte[]>>() {
                    @Override
                    public void onResult(List<byte[]> bytes) {
                        // Runs on the io thread that read the files; only the upload's result is
                        // switched to the main thread.
                        uploadImages(bytes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Clears the guard so the user can try again after a read failure.
                        uploading = false;
                    }

                    /**
                     * 上传图片
                     */
                    public void uploadImages(List<byte[]> bytes) {
                        // The last argument is always 0 here.
                        mModel.uploadFeedback(feedbackContent, bytes, contact, 0)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ResultObserver<JsonResultModel<FeedbackProto.FeedbackSubmitResponse>>() {
                                    @Override
                                    public void onResult(JsonResultModel<FeedbackProto.FeedbackSubmitResponse> reportIds) {
                                        handleResult(reportIds);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // The guard is cleared before the failure toast, so a
                                        // retry is accepted.
                                        uploading = false;
                                        ToastUtil.show("上传图片失败");
                                    }

                                    /**
                                     * 处理返回结果
                                     */
                                    public void handleResult(JsonResultModel<FeedbackProto.FeedbackSubmitResponse> jsonResultModel) {
                                        // The guard is cleared whatever the outcome, but only a
                                        // successful result reaches the view; a failed one makes
                                        // no view call here.
                                        uploading = false;
                                        if (jsonResultModel.isSuccess()) {
                                            mView.onSubmitSuccess();
                                        }
                                    }
                                });
                    }
                });
    }

    public void loadPage(final int page, final int pageSize) {
        mView.showLoading();
        // The requested offset is stored before the request, so a loadMore issued before this
        // response returns repeats the same offset.
        this.page = page;
        mModel.getFeedbackList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<JsonResultModel<FeedbackProto.FeedbackListResponse>>() {
                    @Override
                    public void onResult(JsonResultModel<FeedbackProto.FeedbackListResponse> jsonResultModel) {
                        handleResult(jsonResultModel);
                    }

                    /**
                     * 处理返回结果
                     */
                    public void handleResult(JsonResultModel<FeedbackProto.FeedbackListResponse> jsonResultModel) {
                        if (jsonResultModel.isSuccess()) {
                            // page here is the final method parameter, not the field, so the view
                            // gets the offset this request asked for. Example: loadPage(0, 20)
                            // succeeds, index is 0 and the field becomes 20, so loadMore(20) then
                            // requests offset 20.
                            int index = page;
                            FeedbackPresenter.this.page += pageSize;
                            FeedbackProto.FeedbackListResponse list = jsonResultModel.getData();
                            // The offset has already advanced even when the data is null; in that
                            // case nothing reaches the view.
                            if (list == null) {
                                return;
                            }
                            mView.showFeedbackList(index, list);
                        }
                    }
                });
    }

    public void loadMore(int pageRow) {
        // Continues from the stored offset; pageRow is both this page's size and the step added to
        // the offset on success.
        loadPage(page, pageRow);
    }

    /**
     * 反馈详情
     */
    public void loadDetail(String feedbackId, int page, int pageSize) {
        // Unlike the list and submit calls, no loading indicator is shown for the detail request.
        mModel.getFeedbackDetail(feedbackId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<JsonResultModel<FeedbackProto.FeedbackDetailResponse>>() {
                    @Override
                    public void onResult(JsonResultModel<FeedbackProto.FeedbackDetailResponse> jsonResultModel) {
                        handleResult(jsonResultModel);
                    }

                    /**
                     * 处理返回结果
                     */
                    public void handleResult(JsonResultModel<FeedbackProto.FeedbackDetailResponse> jsonResultModel) {
                        if (jsonResultModel.isSuccess()) {
                            mView.showFeedbackDetail(jsonResultModel.getData());
                        }
                    }
                });
    }

    /**
     * 标记反馈已读
     */
    public void markFeedbackRead(String feedbackId) {
        mModel.setFeedbackRead(feedbackId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<JsonResultModel<Object>>() {
                    @Override
                    public void onResult(JsonResultModel<Object> jsonResultModel) {
                        handleResult(jsonResultModel);
                    }

                    /**
                     * 处理返回结果
                     */
                    public void handleResult(JsonResultModel<Object> jsonResultModel) {
                        if (jsonResultModel.isSuccess()) {
                            // Posts a fixed event name to any EventBus listener for it; nothing is
                            // posted when the result is not a success.
                            EventBus.post(new EventMessage("UPDATE_FEEDBACK_READ_POINT"));
                        }
                    }
                });
    }
}
