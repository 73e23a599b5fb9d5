/*
 * Sends the user's feedback to the server and reads it back, each call building a protobuf request
 * and handing it to the inherited request for an observable answer. Listing pages by a start row
 * and a size, and a feedback's replies are paged the same way under its id. The submit call always
 * sets the content and user type, then adds images and a phone number only when they are given.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.AlbumContract;
import com.belrevel.surelive.FeedbackProto;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.google.protobuf.ByteString;

import io.reactivex.Observable;

import java.util.List;

/**
 * The user's feedback: submits one (text, pictures, phone), pages through those sent, loads one
 * with its replies and marks it read.
 */
public class FeedbackModel extends BaseModel implements AlbumContract.AlbumModel {

    /**
     * @param start the first row wanted
     * @param size  rows wanted
     */
    public Observable<JsonResultModel<FeedbackProto.FeedbackListResponse>> fetchFeedbackList(int start, int size) {
        // Delegates to getFeedbackList, so both send the same list request.
        return getFeedbackList(start, size);
    }

    @Override
    public Observable<JsonResultModel<FeedbackProto.FeedbackListResponse>> getFeedbackList(int start, int size) {
        // Start 20 with size 10 asks for ten rows beginning at row 20, per the parameters above.
        return request(FeedbackProto.FeedbackListRequest.newBuilder().setStart(start).setSize(size).build());
    }

    @Override
    public Observable<JsonResultModel<FeedbackProto.FeedbackSubmitResponse>> uploadFeedback(String content, List<byte[]> imgs, String tel, int userType) {
        FeedbackProto.FeedbackSubmitRequest.Builder builder = FeedbackProto.FeedbackSubmitRequest.newBuilder()
                .setContent(content)
                .setUserType(userType);
        // A null list adds no images, just as an empty one does.
        if (imgs != null) {
            for (byte[] img : imgs) {
                // ByteString.copyFrom copies the bytes, so later changes to the array do not alter
                // the request.
                builder.addImgs(ByteString.copyFrom(img));
            }
        }
        // Without a phone number, tel is never set on the builder and stays unset in the request.
        if (StringUtils.isNotEmpty(tel)) {
            builder.setTel(tel);
        }
        return request(builder.build());
    }

    @Override
    public Observable<JsonResultModel<FeedbackProto.FeedbackDetailResponse>> getFeedbackDetail(String feedbackId, int start, int size) {
        // Pages the replies of one feedback with start and size, in the same way as the list.
        return request(FeedbackProto.FeedbackDetailRequest.newBuilder().setFeedbackId(feedbackId).setStart(start).setSize(size).build());
    }

    @Override
    public Observable<JsonResultModel<Object>> setFeedbackRead(String feedbackId) {
        // Marks only the feedback with this id as read.
        return request(FeedbackProto.FeedbackReadRequest.newBuilder().setFeedbackId(feedbackId).build());
    }
}
