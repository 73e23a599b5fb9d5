/*
 * Drives a moment feed screen through MomentModel. loadInitialMoments hands the view the stored
 * first page; loadMoments then asks the server for a page and stores the result when the index is
 * 0. Server replies are observed on the Android main thread, and each callback checks view for
 * null before using it. loadVoiceQueue reuses the same paging request with voiceOnly set, while
 * likes, unlikes and shares send requests without updating the view.
 */
package com.belrevel.surelive.mvp.presenter;

import android.os.Bundle;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.DynamicContract;
import com.belrevel.surelive.MomentProto;
import com.belrevel.surelive.MomentProto2;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.mvp.model.MomentModel;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentConvert;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A moment feed: its pages (the first one also kept for the next start), the voice moments to
 * play in a row, likes and shares.
 */
public class DynamicPresenter extends BasePresenter<MomentModel, DynamicContract.FeedView> {

    public DynamicPresenter(DynamicContract.FeedView view) {
        super(new MomentModel(), view);
    }

    /**
     * The feed's first page as kept from the last load, shown before the server answers.
     */
    public void loadInitialMoments(int type) {
        List<SquareMomentEntity> cached;
        try {
            // A RuntimeException from the cache read is caught, so a bad or missing cache gives
            // the view an empty list instead of ending the call with the exception.
            cached = model.readCache(type);
        } catch (RuntimeException e) {
            cached = new ArrayList<>();
        }
        if (view != null) {
            view.onInitialMoments(cached);
        }
    }

    /**
     * A page of the feed after the given moment, from the given index on; a topic feed names its
     * topic in args ("topic_id").
     */
    public void loadMoments(String momentId, final int type, final int index, Bundle args) {
        // A null momentId is sent as an empty string rather than passed to the builder.
        MomentProto.PageRange.Builder range = MomentProto.PageRange.newBuilder()
                .setMomentId(momentId == null ? "" : momentId).setType(type).setIndex(index);
        // The topic id is read only when args is non-null and holds a topic_id string; other feeds
        // send no topic.
        if (args != null && args.getString("topic_id") != null) {
            range.setTopicId(args.getString("topic_id"));
        }
        // observeOn moves the callbacks onto the main thread, so the view methods below run there.
        model.loadMoments(range.build()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<MomentProto2.SquareMomentListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<MomentProto2.SquareMomentListResponse> result) {
                        if (view == null) {
                            return;
                        }
                        // A reply the server marks as failed goes to onLoadFailed and is neither
                        // shown nor cached.
                        if (!result.isSuccess()) {
                            view.onLoadFailed();
                            return;
                        }
                        // an empty page comes as no data
                        List<SquareMomentEntity> list = result.getData() == null ? new ArrayList<SquareMomentEntity>() : toEntities(result.getData());
                        // Only the first page (index 0) is written to the cache, so loading index
                        // 2 leaves the stored first page as it was; an empty first page is written
                        // too, as an empty list.
                        if (index == 0) {
                            model.writeCache(type, list);
                        }
                        view.onMomentList(list);
                    }

                    @Override
                    public void handleError(int errorCode, String tip) {
                        // The base handling runs first, then the view is told the load failed, the
                        // same as for an unsuccessful reply.
                        super.handleError(errorCode, tip);
                        if (view != null) {
                            view.onLoadFailed();
                        }
                    }
                });
    }

    /**
     * The voice moments of the feed from the tapped one on, for the voice bar to play in a row.
     */
    public void loadVoiceQueue(String momentId, int index) {
        // Always asks for type 2 with voiceOnly set, starting from the given moment and index.
        MomentProto.PageRange range = MomentProto.PageRange.newBuilder()
                .setMomentId(momentId).setType(2).setIndex(index).setVoiceOnly(true).build();
        model.loadMoments(range).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<MomentProto2.SquareMomentListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<MomentProto2.SquareMomentListResponse> result) {
                        // A failed or empty reply is dropped without telling the view, and this
                        // path never writes the cache.
                        if (view != null && result.isSuccess() && result.getData() != null) {
                            view.onVoiceQueue(toEntities(result.getData()));
                        }
                    }
                });
    }

    public void likeMoment(String momentId) {
        model.likeMoment(momentId).subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
            @Override
            public void onSuccess(JsonResultModel<Object> data) {
            }
        });
    }

    public void cancelLike(String momentId) {
        model.cancelLike(momentId).subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
            @Override
            public void onSuccess(JsonResultModel<Object> data) {
            }
        });
    }

    public void reportShare(String momentId) {
        // Returns early on a null id, unlike likeMoment and cancelLike, which pass any id on to
        // the model.
        if (momentId == null) {
            return;
        }
        model.reportShare(momentId).subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
            @Override
            public void onSuccess(JsonResultModel<Object> data) {
            }
        });
    }

    private static List<SquareMomentEntity> toEntities(MomentProto2.SquareMomentListResponse response) {
        List<SquareMomentEntity> list = new ArrayList<>();
        // Converts each MomentChange in the order the server sent it, so an empty server list
        // yields an empty list.
        for (MomentProto2.MomentChange change : response.getSquareMomentVOList()) {
            list.add(SquareMomentConvert.momentResult2SquareMomentEntity(change));
        }
        return list;
    }
}
