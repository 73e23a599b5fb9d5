/*
 * Caches behavior rules per job id and answers lookups from that cache. load empties the cache,
 * fetches behaviors on an IO thread and refills the cache on the main thread. Until that result
 * arrives, hasRule and hasNextRule return false and getLimit returns 10. Each BehaviorEntry turns
 * its operAction into "targetId_type" keys, which the lookups match by string equality.
 */
package com.belrevel.surelive;

import android.text.TextUtils;
import android.util.SparseArray;

import com.belrevel.surelive.mvp.model.entity.staticentity.Behavior;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 行为配置：按 jobId 缓存 "目标id_类型" 规则及上限
 */

public class BehaviorRules {
    static final class BehaviorEntry {
        final List<String> ruleKeys;
        final int limit;
        final int jobId;

        /**
         * Example: "3,5||7" splits into "3,5", "" and "7", giving the keys "3_0", "5_0" and "7_2".
         * A non-numeric target makes Integer.parseInt throw NumberFormatException out of this
         * constructor.
         */
        BehaviorEntry(int jobId, String operAction, int limit) {
            this.jobId = jobId;
            this.limit = limit;
            ruleKeys = new ArrayList<>();
            if (!TextUtils.isEmpty(operAction)) {
                // 以 "|" 分段，段的下标即类型，段内为逗号分隔的目标id
                String[] types = operAction.split("\\|", 8);
                for (int i = 0; i < types.length; i++) {
                    if (!TextUtils.isEmpty(types[i])) {
                        // Positions 0 to 4 keep their index as the type. The split limit of 8
                        // allows positions 5 to 7, which become type -1, and the eighth segment
                        // keeps any further "|" text.
                        int type = toRuleType(i);
                        String[] targets = types[i].split(",");
                        for (String target : targets) {
                            if (!TextUtils.isEmpty(target)) {
                                ruleKeys.add(Integer.parseInt(target) + "_" + type);
                            }
                        }
                    }
                }
            }
        }
    }

    private static final SparseArray<BehaviorEntry> rulesByJob = new SparseArray<>();

    private static int toRuleType(int position) {
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                return -1;
        }
    }

    /**
     * 加载行为配置
     */
    public static void load() {
        rulesByJob.clear();
        ConfigRepository.getBehaviors()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<Behavior>>() {
                    @Override
                    public void onResult(List<Behavior> data) {
                        addBehaviors(data);
                    }

                    public void addBehaviors(List<Behavior> data) {
                        if (data != null && data.size() > 0) {
                            for (Behavior item : data) {
                                BehaviorEntry entry = new BehaviorEntry(
                                        item.getJobId(),
                                        item.getOperAction(),
                                        item.getLimit());
                                // A later behavior with the same job id replaces the earlier
                                // entry.
                                rulesByJob.put(entry.jobId, entry);
                            }
                        }
                    }
                });
    }

    public static boolean hasRule(int targetId, int jobId, int ruleType) {
        BehaviorEntry entry = rulesByJob.get(jobId);
        if (entry != null) {
            return entry.ruleKeys.contains(targetId + "_" + ruleType);
        }
        return false;
    }

    public static boolean hasNextRule(int roomId, int conditionNums) {
        BehaviorEntry entry = rulesByJob.get(conditionNums);
        if (entry != null) {
            // The job looked up is conditionNums itself, and the type checked is conditionNums +
            // 1. For example, roomId 12 with conditionNums 2 tests the key "12_3" in job 2's
            // entry.
            return entry.ruleKeys.contains(roomId + "_" + (conditionNums + 1));
        }
        return false;
    }

    public static int getLimit(int jobId) {
        BehaviorEntry entry = rulesByJob.get(jobId);
        if (entry != null) {
            return entry.limit;
        }
        // 10 is returned for any job without a cached entry, including before load's result has
        // arrived.
        return 10;
    }
}
