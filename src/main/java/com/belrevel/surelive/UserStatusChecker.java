package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.staticentity.WriteList;

import io.reactivex.Observable;

import java.util.List;

/**
 * Whether a user stands on the chat white list of static data (StaticTable.CHAT_LIST).
 */
public class UserStatusChecker {

    public Observable<Boolean> check(final String userId) {
        return StaticDataLoader.loadListOrDefault(StaticTable.CHAT_LIST).map((List<WriteList> list) -> {
            for (WriteList row : list) {
                if (row.getUserid() != null && row.getUserid().equals(userId)) {
                    return true;
                }
            }
            return false;
        });
    }
}
