/*
 * Holds the chat white list rows in one shared instance. refresh loads the table on an io thread
 * and passes the result to updateList, which swaps the whole list reference at once.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.staticentity.WriteList;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * Keeps the chat white list of static data (StaticTable.CHAT_LIST) in memory.
 */
public class ChatListManager {

    private static final ChatListManager INSTANCE = new ChatListManager();

    /**
     * Replaced whole and never changed in place. Being volatile, a list written from the io thread
     * in refresh is seen by readers on other threads.
     */
    private volatile List<WriteList> list = Collections.emptyList();

    public static ChatListManager getInstance() {
        return INSTANCE;
    }

    public void updateList(List<WriteList> list) {
        // Null becomes the empty list, so the field is never null for readers.
        this.list = list == null ? Collections.<WriteList>emptyList() : list;
    }

    /** Reads the list again; the table is downloaded first when its version changed. */
    public static void refresh() {
        // The load and the callbacks run on an io thread. On failure the error is only logged and
        // the previous list stays in place.
        StaticDataLoader.loadListOrDefault(StaticTable.CHAT_LIST)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<WriteList>>() {
                    @Override
                    public void accept(List<WriteList> list) {
                        INSTANCE.updateList(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.e("chat list not loaded: " + throwable);
                    }
                });
    }
}
