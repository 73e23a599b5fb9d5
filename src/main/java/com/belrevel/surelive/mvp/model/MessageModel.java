/*
 * Passes friend and user requests through the inherited request, and builds the country list
 * locally. Every ISO country code is named in Chinese and given a header from its name, and the
 * list is sorted by CountryHeaderComparator. The header lookup uses an ICU transliterator that is
 * created on first use and kept in a field, so one getCountries run reuses a single instance for
 * all names.
 */
package com.belrevel.surelive.mvp.model;

import android.icu.text.Transliterator;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.CountryContract;
import com.belrevel.surelive.CountryHeaderComparator;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.CountryEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The user's friends: their ids, their profiles, and the letter a name is listed under (its pinyin's first letter);
 * the countries and regions (ISO codes) by their Chinese names.
 */
public class MessageModel extends BaseModel implements CountryContract.CountryModel {
    /**
     * Null until getHeader first needs it, then reused for every later name on this model.
     */
    private Transliterator pinyin;

    public Observable<JsonResultModel<UserInfoProto.FriendIdList>> getFriendIds(ReportProtos.FriendListRequest request) {
        return request(request);
    }

    public Observable<JsonResultModel<UserInfoProto.RankInfo>> getUserInfos(ReportProtos.UserInfoRequest request) {
        return request(request);
    }

    /** Friend ids (type 1 followed, 2 fans, 3 both ways). */
    @Override
    public Observable<JsonResultModel<UserProto.FriendIdsResponse>> getFriendIds(ChatProto.MessageRequest request) {
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<UserProto.UserListResponse>> getRoomUsers(ChatProto.RoomUsersRequest request) {
        return request(request);
    }

    @Override
    public Observable<List<CountryEntity>> getCountries() {
        // fromCallable defers the work until subscription, so the list is rebuilt on each
        // subscribe, on whatever thread the subscriber runs it.
        return Observable.fromCallable(() -> {
            List<CountryEntity> countries = new ArrayList<>();
            for (String code : Locale.getISOCountries()) {
                String name = getCountryName(code);
                countries.add(new CountryEntity(code, name, getHeader(name)));
            }
            Collections.sort(countries, new CountryHeaderComparator());
            return countries;
        });
    }

    @Override
    public String getCountryName(String countryCode) {
        // A locale with an empty language and the given country yields the country's display name
        // in Chinese. If no localized name exists, Locale returns the code itself.
        return new Locale("", countryCode).getDisplayCountry(Locale.CHINA);
    }

    /** "#" for a name that starts with no letter or Chinese character. */
    @Override
    public String getHeader(String name) {
        // Checked first so that substring(0, 1) never runs on an empty name.
        if (name.isEmpty()) {
            return "#";
        }
        if (pinyin == null) {
            pinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        // Only the first character is transliterated; for example, 中 becomes zhong through
        // Han-Latin and then Latin-ASCII. AppUtils.getHeaderKey derives the header from that text.
        return AppUtils.getHeaderKey(pinyin.transliterate(name.substring(0, 1)));
    }
}
