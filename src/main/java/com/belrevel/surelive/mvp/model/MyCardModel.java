/*
 * Loads a user's VIP cards and decorates each with a cute number. The card list request goes
 * through sendRequest. Its result is flatMapped into CuteNumberApi.getCuteNumbers, keyed by each
 * card's room id, and the returned map is matched back onto the cards in their original order. The
 * card response is captured by the inner function and read twice: once to collect ids and once to
 * build the view objects.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.CuteNumberApi;
import com.belrevel.surelive.MyCardProto;
import com.belrevel.surelive.MyCarBagContract;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.VipCardProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;
import com.belrevel.surelive.mvp.model.entity.user.VIPRankVo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyCardModel extends BaseModel implements MyCarBagContract.Model{
    @Override
    public Observable<List<VIPRankVo>> getVipCards(String uid) {
        MyCardProto.CardListRequest.Builder request = MyCardProto.CardListRequest.newBuilder();
        request.setUserId(uid);
        // The explicit type witness makes sendRequest return the typed CardListResponse wrapper
        // that flatMap's function expects.
        return this.<VipCardProto.CardListResponse>sendRequest(request.build())
                .flatMap(new Function<JsonResultModel<VipCardProto.CardListResponse>, ObservableSource<List<VIPRankVo>>>() {
                    @Override
                    public ObservableSource<List<VIPRankVo>> apply(final JsonResultModel<VipCardProto.CardListResponse> result) throws Exception {
                        // Ids are collected in card order and may repeat. A null data payload
                        // leaves the list empty, but the cute-number call still runs.
                        final List<String> uids = new ArrayList<>();
                        if (result.getData() != null) {
                            for (int i = 0; i < result.getData().getListCount(); i++) {
                                // safeString keeps a missing room id from entering as null. The
                                // lookup below uses the same conversion, so the keys on both sides
                                // match.
                                uids.add(StringUtils.safeString(result.getData().getList(i).getRoomId()));
                            }
                        }

                        return CuteNumberApi.getCuteNumbers(uids)
                                .map(new Function<Map<String, CuteNumberEntity>, List<VIPRankVo>>() {
                                    @Override
                                    public List<VIPRankVo> apply(Map<String, CuteNumberEntity> pairs) throws Exception {
                                        // Produces one VIPRankVo per card, in response order,
                                        // whether or not a cute number was found.
                                        List<VIPRankVo> list = new ArrayList<VIPRankVo>();
                                        if (result.getData() != null) {
                                            for (int i = 0; i < result.getData().getListCount(); i++) {
                                                VIPRankVo vipRankVo = UserConvert.cardInfo2VO(result.getData().getList(i));
                                                // A null map, or a missing or empty entry, leaves
                                                // the converted card without a cute number instead
                                                // of failing. Example: for room ids A and B with the
                                                // map {A: "123"}, card A gets 123 and card B keeps
                                                // what cardInfo2VO set.
                                                if (pairs != null) {
                                                    CuteNumberEntity entity = pairs.get(StringUtils.safeString(result.getData().getList(i).getRoomId()));
                                                    if (null != entity && StringUtils.isNotEmpty(entity.getId())) {
                                                        vipRankVo.setCuteNumber(entity.getId());
                                                    }
                                                }
                                                list.add(vipRankVo);
                                            }
                                        }
                                        return list;
                                    }
                                });
                    }
                });
    }

}
