package com.belrevel.surelive.mvp.model;

import android.icu.text.Transliterator;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * The user's friends: their ids, their profiles, and the letter a name is listed under (its pinyin's first letter).
 */
public class MessageModel extends BaseModel {
    private Transliterator pinyin;

    public Observable<JsonResultModel<UserInfoProto.FriendIdList>> getFriendIds(ReportProtos.FriendListRequest request) {
        return request(request);
    }

    public Observable<JsonResultModel<UserInfoProto.RankInfo>> getUserInfos(ReportProtos.UserInfoRequest request) {
        return request(request);
    }

    /** "#" for a name that starts with no letter or Chinese character. */
    public String getPinyinHeader(String name) {
        if (name.isEmpty()) {
            return "#";
        }
        if (pinyin == null) {
            pinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return AppUtils.getHeaderKey(pinyin.transliterate(name.substring(0, 1)));
    }
}
