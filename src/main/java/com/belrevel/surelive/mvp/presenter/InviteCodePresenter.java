/*
 * Uploads an image for an invite code through a RedEnvelopeModel that serves as the upload model.
 * On a successful response the view is told the upload finished, and the response body is not
 * read.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ImageUploadContract;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.mvp.model.RedEnvelopeModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class InviteCodePresenter extends BasePresenter<ImageUploadContract.ImageUploadModel, ImageUploadContract.ImageUploadView> {

    public InviteCodePresenter(ImageUploadContract.ImageUploadView view) {
        super(new RedEnvelopeModel(), view);
    }

    /**
     * 提交邀请码
     *
     * @param imagePath
     */
    public void submitInviteCode(String imagePath) {
        // The image path goes straight to the model, and the result is delivered on the main
        // thread.
        model.uploadImage(imagePath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> result) {
                        rootView.onUploadFinished();
                    }
                });
    }

}
