/*
 * Declares the topic screen contract. TopicModel2's calls return Observables of JsonResultModel
 * envelopes, except checkTopicFollow, which emits a bare Boolean. The view has a show method per
 * payload, such as showMomentChange for getMomentIdMessage, showMomentVO for addDataMessage and
 * showMomentItem for addWordMessage. It also has load start, finish and failure callbacks that
 * take no arguments.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;

import io.reactivex.Observable;

public class TopicContract {

    public interface TopicView extends  BaseView {

        void showFlag(boolean flag);

        void showUserList(UserProto.UserListResponse result);

        void showRoomInfo(RoomProto.RoomInfo info);

        /**
         * showError and showToast each take a single String.
         */
        void showError(String error);

        void showCoverUrl(String url);

        void showTitle(String title);

        void showTopicConfig(TopicConfig config);

        void showMomentItem(CommentProto.CommentMixtureItem type);

        void showCount(int count);

        void showMomentVO(CommentProto.CommentMixtureVO value);

        void showMomentChange(MomentProto2.MomentChange value);

        void onLikeSuccess();

        void onSubmitSuccess();

        void showToast(String content);

        void onFollowSuccess();

        void onCancelFollow();

        void onLoadStart();

        void onLoadFinish();

        void onLoadFailed();
    }

    public interface TopicModel2 extends BaseModel2 {

        Observable<JsonResultModel<UserProto.UserListResponse>> loadUserList(ChatProto.RoomUsersRequest request);

        Observable<JsonResultModel<Object>> setFriendFlag(ChatProto.FriendFlagMessage friendFlagMessage);

        Observable<JsonResultModel<Object>> reportMoment(MomentProto.MomentReport report);

        Observable<JsonResultModel<Object>> requestMomentId(MomentProto.MomentIdRequest request);

        Observable<JsonResultModel<Object>> addMomentId(MomentProto.MomentId momentId);

        Observable<JsonResultModel<MomentProto2.MomentChange>> getMomentIdMessage(MomentProto.MomentIdMessage momentIdMessage);

        Observable<JsonResultModel<Object>> addMomentRef(MomentProto.MomentRefMessage momentIdMessage);

        /**
         * getMomentId takes a MomentIdResponse proto as its argument and returns the untyped
         * envelope.
         */
        Observable<JsonResultModel<Object>> getMomentId(MomentProto.MomentIdResponse momentIdResponse);

        Observable<JsonResultModel<CommentProto.CommentMixtureVO>> addDataMessage(CommentRequestProto.DataMessage request);

        Observable<JsonResultModel<Object>> addIdMessage(CommentRequestProto.IdMessage request);

        Observable<JsonResultModel<CommentProto.CommentMixtureItem>> addWordMessage(CommentRequestProto.WordMessage request);

        Observable<JsonResultModel<Object>> addIdHolder(CommentRequestProto.IdHolder request);

        Observable<JsonResultModel<Object>> addIdRef(CommentRequestProto.IdRef request);

        Observable<Boolean> checkTopicFollow();

        /**
         * One call covers both following and unfollowing, chosen by the follow flag after the
         * topic id.
         */
        Observable<JsonResultModel<Object>> followTopic(String topicId,boolean follow);

        /**
         * submitTopic takes two String ids, topic first and moment second, so the compiler does
         * not check their order.
         */
        Observable<JsonResultModel<Object>> submitTopic(String topicId,String momentId);
    }
}
