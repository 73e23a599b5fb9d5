/*
 * Declares the moment square contract. SquareMomentModel loads moments as plain lists of
 * SquareMomentEntity by type, topic, bundle or page range, and returns JsonResultModel envelopes
 * for publish, delete and like. The view has separate showMoments, appendMoments and
 * refreshMoments callbacks for the same list type, with showRefreshStart, showRefreshEnd and
 * showFooter alongside them.
 */
package com.belrevel.surelive;

import android.os.Bundle;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;

import io.reactivex.Observable;

import java.util.List;

public class SquareMomentContract {

    public interface SquareMomentView extends BaseView {

        void showMoment(CommentProto.CommentMixtureItem commentMixtureItem);

        void showSquareMoments(MomentProto2.SquareMomentListResponse squareMomentResponse);

        void showMoments(List<SquareMomentEntity> list);

        void appendMoments(List<SquareMomentEntity> list);

        void refreshMoments(List<SquareMomentEntity> list);

        void showRefreshStart();

        void showRefreshEnd();

        void showFooter();
    }

    public interface SquareMomentModel extends BaseModel2 {

        Observable<List<SquareMomentEntity>> loadMoments(int type);

        Observable<List<SquareMomentEntity>> loadTopicMoments(String topicId);

        /**
         * momentFinder is an Android Bundle passed with the level id, page size and page number.
         */
        Observable<List<SquareMomentEntity>> loadMomentsWithBundle(String bigLevelId, int pageSize, int pageNum, Bundle momentFinder);

        Observable<List<SquareMomentEntity>> loadMomentsByRange(MomentProto.PageRange range);

        /**
         * The published item comes back as the CommentMixtureItem type that showMoment takes.
         */
        Observable<JsonResultModel<CommentProto.CommentMixtureItem>> publishMoment(String bigLevelId, int bizType, String content, String topicId, int momentId, String order);

        Observable<JsonResultModel<Object>> deleteMoment(String momentId);

        Observable<JsonResultModel<Object>> likeMoment(String topicId);
    }
}
