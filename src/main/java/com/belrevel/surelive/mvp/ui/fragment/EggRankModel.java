/*
 * Requests the smash-egg list from the server and turns each returned item into a SmashEggEntity,
 * keeping the order received, with its time shown as hour and minute.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.EggRankContract;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.SmashEggEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import io.reactivex.Observable;

/**
 * The latest egg smash wins from the server, newest first.
 */
public class EggRankModel extends BaseModel implements EggRankContract.Model {

    @Override
    public Observable<LinkedList<SmashEggEntity>> getSmashEggList() {
        // The request carries no fields; only the result's data is read, so a null data field
        // yields an empty list rather than an error.
        return this.<GoodsProto.SmashEggList>request(GoodsProto.SmashEggListRequest.newBuilder().build())
                .map((JsonResultModel<GoodsProto.SmashEggList> answer) -> {
                    LinkedList<SmashEggEntity> wins = new LinkedList<>();
                    if (answer.getData() == null) {
                        return wins;
                    }
                    // A new formatter is made for each response, so none is shared across threads;
                    // it uses the device locale.
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    for (GoodsProto.SmashEggItem item : answer.getData().getListList()) {
                        // The egg type becomes a string, and the time is read as epoch
                        // milliseconds: a time at 9:05 local becomes "09:05".
                        wins.add(new SmashEggEntity(item.getUser().getUserId(), item.getUser().getLogoTime(),
                                item.getUser().getThirdIconurl(), item.getUser().getNickName(), item.getAction(),
                                String.valueOf(item.getEggType()), item.getGiftId(), item.getGiftName(), item.getGiftPrice(),
                                item.getGiftAmount(), format.format(new Date(item.getTime())), item.getInRoom()));
                    }
                    return wins;
                });
    }
}
