package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.CommentProto;
import com.belrevel.surelive.CommentRequestProto;
import com.belrevel.surelive.LocalDbManager;
import com.belrevel.surelive.MomentProto;
import com.belrevel.surelive.MomentProto2;
import com.belrevel.surelive.MomentProtos;
import com.belrevel.surelive.MomentResponseProto;
import com.belrevel.surelive.app.greendao.gen.DynamicCacheEntityDao;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.moment.DynamicCacheEntity;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The moments on the server: the feeds' pages, likes, shares and comments, and the first page of
 * each feed kept in the local database (DynamicCacheEntity, the moment as JSON) so that a feed
 * shows it before the server answers.
 */
public class MomentModel extends BaseModel {

    /** Publishes a new moment. */
    public Observable<JsonResultModel<MomentResponseProto.MomentChange>> publish(MomentProto.Content.Builder content) {
        return request(content.build());
    }

    public Observable<JsonResultModel<MomentProto2.MomentChange>> publishMoment(MomentProto.Content.Builder content) {
        return request(content.build());
    }

    public Observable<JsonResultModel<MomentProto2.SquareMomentListResponse>> loadMoments(MomentProto.PageRange range) {
        return request(range);
    }

    /** One moment with its comments, as the viewer sees it. */
    public Observable<JsonResultModel<MomentProto2.MomentChange>> loadMoment(String momentId) {
        return request(MomentProto.MomentIdMessage.newBuilder().setMomentId(momentId).build());
    }

    public Observable<JsonResultModel<Object>> likeMoment(String momentId) {
        return request(MomentProto.MomentIdRequest.newBuilder().setMomentId(momentId).build());
    }

    public Observable<JsonResultModel<Object>> cancelLike(String momentId) {
        return request(MomentProto.MomentId.newBuilder().setMomentId(momentId).build());
    }

    public Observable<JsonResultModel<Object>> reportShare(String momentId) {
        return request(MomentProto.MomentIdResponse.newBuilder().setMomentId(momentId).build());
    }

    /** The find-friends list: the open rooms with their owners' lines. */
    public Observable<JsonResultModel<MomentProtos.RoomMomentList>> getRoomMoments() {
        return request(MomentProto.RoomMomentsRequest.newBuilder().build());
    }

    public Observable<JsonResultModel<CommentProto.CommentMixtureItem>> comment(CommentRequestProto.WordMessage message) {
        return request(message);
    }

    /**
     * The cached first page of a feed, in its order; empty when none was kept.
     */
    public List<SquareMomentEntity> readCache(int type) {
        List<SquareMomentEntity> list = new ArrayList<>();
        Gson gson = new Gson();
        for (DynamicCacheEntity entity : cacheDao().queryBuilder()
                .where(DynamicCacheEntityDao.Properties.Type.eq(type))
                .orderAsc(DynamicCacheEntityDao.Properties.Ids).list()) {
            list.add(gson.fromJson(entity.getData(), SquareMomentEntity.class));
        }
        return list;
    }

    /**
     * Keeps a feed's first page in place of the one kept before.
     */
    public void writeCache(int type, List<SquareMomentEntity> list) {
        DynamicCacheEntityDao dao = cacheDao();
        dao.queryBuilder().where(DynamicCacheEntityDao.Properties.Type.eq(type))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        Gson gson = new Gson();
        for (SquareMomentEntity entity : list) {
            dao.insert(new DynamicCacheEntity(null, entity.getMomentVO().getId(), type, gson.toJson(entity)));
        }
    }

    private DynamicCacheEntityDao cacheDao() {
        return LocalDbManager.getDaoSession().getDynamicCacheEntityDao();
    }
}
