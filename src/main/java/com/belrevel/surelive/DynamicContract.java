package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;

import java.util.List;

/**
 * The moment feeds: what the feed screen shows of the presenter's loads.
 */
public class DynamicContract {

    /**
     * A moment feed (DynamicFragment): its first page from the cache, the pages from the server,
     * the voice moments to play in a row, and the answers of comments and changes.
     */
    public interface FeedView extends BaseView {

        void onCommentSuccess(CommentProto.CommentMixtureItem item);

        void onMomentChanges(MomentProto2.SquareMomentListResponse lists);

        void onInitialMoments(List<SquareMomentEntity> list);

        void onVoiceQueue(List<SquareMomentEntity> list);

        void onMomentList(List<SquareMomentEntity> list);

        void onLoadFailed();
    }
}
