/*
 * Holds one shared list of rules, replaced as a whole each time reload delivers, and answers
 * whether a channel or a version is hidden by any rule. Both checks scan every rule with the same
 * matcher, so one rule that hides a value is enough.
 */
package com.belrevel.surelive;

import android.text.TextUtils;

import com.belrevel.surelive.mvp.model.entity.staticentity.RedEnvelopeRule;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * Keeps the event rules of static data (StaticTable.EVENT_TABLE). A rule hides events from the
 * channels and versions it lists, comma-separated; "all" hides them from every one.
 */
public class EventHelper {

    /**
     * volatile makes the list written on the io thread visible to callers on other threads. Until
     * the first load the list is empty and nothing is blocked; a failed load keeps the previous
     * list.
     */
    private static volatile List<RedEnvelopeRule> rules = Collections.emptyList();

    public static boolean isBlockedChannel(String channel) {
        for (RedEnvelopeRule rule : rules) {
            if (lists(rule.getChannelhide(), channel)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBlockedVersion(String version) {
        for (RedEnvelopeRule rule : rules) {
            if (lists(rule.getVersionhide(), version)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty or null field hides nothing, and "all" hides every value only when it is the whole
     * field. Otherwise each comma-separated item is trimmed before comparing, so "a, b" hides "b".
     */
    private static boolean lists(String hide, String value) {
        if (TextUtils.isEmpty(hide)) {
            return false;
        }
        if ("all".equals(hide)) {
            return true;
        }
        for (String item : hide.split(",")) {
            if (item.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Reads the rules again; the table is downloaded first when its version changed. */
    public static void reload() {
        StaticDataLoader.loadListOrDefault(StaticTable.EVENT_TABLE)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<RedEnvelopeRule>>() {
                    @Override
                    public void accept(List<RedEnvelopeRule> list) {
                        rules = list;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.e("event rules not loaded: " + throwable);
                    }
                });
    }

    public static void refresh() {
        reload();
    }
}
