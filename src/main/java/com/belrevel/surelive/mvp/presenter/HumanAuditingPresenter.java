/*
 * Sends a real-name identity check: the ID number, the name and two images are packed into an
 * IdCard protobuf builder and submitted through CertificationModel. uploadCertification reads both
 * image files inside an Rx map step, whose input string is ignored. On the main thread it then
 * logs the bytes and calls submitCertification, which shows loading again and, on success, tells
 * the view the check is done. If either file cannot be read, the chain ends before anything is
 * submitted.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AnchorCenterProto;
import com.belrevel.surelive.IdCardProto;
import com.google.protobuf.ByteString;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.PathUtils;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.TrailingContract;
import com.belrevel.surelive.mvp.model.CertificationModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class HumanAuditingPresenter extends BasePresenter<TrailingContract.TrailingModel, TrailingContract.TrailingView> {
    /**
     * Created in the constructor, separate from the base presenter's model. It sends the finished
     * IdCard builder.
     */
    private CertificationModel certificationModel;

    public HumanAuditingPresenter(TrailingContract.TrailingView view) {
        super(view);
        certificationModel = new CertificationModel();
    }


    /**
     * Shows loading first. imagePath1 fills imageBytes1 and imagePath2 fills imageBytes2 of the
     * request.
     */
    public void uploadCertification(final String idCard, final String realName, final String imagePath1, final String imagePath2) {
        rootView.showLoading();
        createObservable("")
                .map(new Function<String, IdCardProto.IdCard.Builder>() {
                    @Override
                    public IdCardProto.IdCard.Builder apply(String s) throws Exception {
                        IdCardProto.IdCard.Builder builder = IdCardProto.IdCard.newBuilder();
                        builder.setIdCard(idCard);
                        builder.setRealName(realName);
                        // Both paths go through PathUtils.resolvePath before being opened as
                        // files.
                        String path1 = PathUtils.resolvePath(imagePath1);
                        String path2 = PathUtils.resolvePath(imagePath2);
                        // If a file cannot be opened or read, the exception is printed and
                        // rethrown, so the chain fails with that cause.
                        byte[] data1 = null;
                        InputStream fileInput = null;
                        try {
                            File file = new File(path1);
                            fileInput = new FileInputStream(file);
                            // The buffer is sized from available() and filled by a single read
                            // call.
                            data1 = new byte[fileInput.available()];
                            fileInput.read(data1);
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw e;
                        } finally {
                            // The stream is closed whether or not reading succeeded. This finally
                            // block runs before the rethrown exception leaves the method.
                            if (fileInput != null) {
                                fileInput.close();
                            }
                        }
                        byte[] data2 = null;
                        // fileInput is reused for the second image. The first stream was already
                        // closed by the previous finally block.
                        try {
                            File file = new File(path2);
                            fileInput = new FileInputStream(file);
                            data2 = new byte[fileInput.available()];
                            fileInput.read(data2);
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw e;
                        } finally {
                            if (fileInput != null) {
                                fileInput.close();
                            }
                        }

                        // ByteString.copyFrom copies each byte array into the builder.
                        builder.setImageBytes1(ByteString.copyFrom(data1));
                        builder.setImageBytes2(ByteString.copyFrom(data2));

                        return builder;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<IdCardProto.IdCard.Builder>() {
                    @Override
                    public void onSuccess(IdCardProto.IdCard.Builder builder) {
                        Logger.e("身份证正面："+ builder.getImageBytes1().toString());
                        Logger.e("身份证背面："+ builder.getImageBytes2().toString());
                        // Submission starts only after both images were read and logged on the
                        // main thread.
                        submitCertification(builder);
                    }
                });
    }

    /**
     * Sends the builder as it is. Only the success path notifies the view, through onTrailingDone.
     */
    private void submitCertification(IdCardProto.IdCard.Builder builder) {
        rootView.showLoading();
        certificationModel.submit(builder)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<AnchorCenterProto.AnchorInfoProto>>() {
                    @Override
                    public void onSuccess(JsonResultModel<AnchorCenterProto.AnchorInfoProto> result) {
                        rootView.onTrailingDone();
                    }
                });
    }
}
