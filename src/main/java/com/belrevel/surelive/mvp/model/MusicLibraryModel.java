/*
 * Builds one search or list request from its string arguments and returns the inherited request
 * Observable, keeping no state between calls.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.MusicContract;
import com.belrevel.surelive.MusicProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * The room music library's lists, asked of the server by list type and name.
 */
public class MusicLibraryModel extends BaseModel implements MusicContract.MusicModel {

    @Override
    public Observable<JsonResultModel<MusicProto.MusicInfo>> searchMusic(String keyword, String idx) {
        // keyword and idx go into MusicSearchRequest as given. A null value throws
        // NullPointerException in the protobuf builder before request is called.
        return request(MusicProto.MusicSearchRequest.newBuilder().setKeyword(keyword).setIdx(idx).build());
    }

    @Override
    public Observable<JsonResultModel<MusicProto.MusicListResponse>> fetchMusicLists(String type, String musicMhName) {
        return request(MusicProto.MusicListRequest.newBuilder().setType(type).setMusicMhName(musicMhName).build());
    }
}
