/*
 * Shows guard tasks with the user's progress, matched to each task by id. setTasks replaces both
 * the progress and the tasks and reports how many tasks are complete; each row then reads that
 * progress to show a count and an action.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.text.TextUtils;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The guard's intimacy tasks with the user's progress: a task not taken yet (progress -2) can be taken, one under
 * its target count is to be done, one at its target can have its award claimed.
 */
public class GuardTaskAdapter extends BaseQuickAdapter<GuardianTask, BaseViewHolder> {
    /**
     * Reach given to a task with no progress entry; it is shown as 0 and chooses the take action.
     */
    private static final int NOT_TAKEN = -2;
    private final List<GuardianProto.GuardTaskItem> progress = new ArrayList<>();
    private OnCompletedCountListener completedCountListener;

    public interface OnCompletedCountListener {
        void onCompletedCount(int taskCount);
    }

    public GuardTaskAdapter() {
        super(R.layout.item_guard_task);
    }

    public void setOnCompletedCountListener(OnCompletedCountListener listener) {
        this.completedCountListener = listener;
    }

    public void setTasks(List<GuardianTask> tasks, List<GuardianProto.GuardTaskItem> progress) {
        // Progress is refilled before setNewData so that rows bound by the refresh already see it;
        // a null progress list leaves every task untaken.
        this.progress.clear();
        if (progress != null) {
            this.progress.addAll(progress);
        }
        setNewData(tasks);
        // Only a listener set before this call hears the count. A task counts when its reach meets
        // its target, so an untaken task (-2) never counts against a target of 0 or more.
        if (completedCountListener != null) {
            int completed = 0;
            for (GuardianTask task : getData()) {
                if (reachOf(task) >= targetOf(task)) {
                    completed++;
                }
            }
            completedCountListener.onCompletedCount(completed);
        }
    }

    /** The count the task asks for: the third field of its target ("type,what,count"). */
    private static int targetOf(GuardianTask task) {
        // An empty target, or one with fewer than three fields, gives 0: "1,gift,5" gives 5,
        // "1,gift" gives 0.
        if (TextUtils.isEmpty(task.getTarget())) {
            return 0;
        }
        String[] fields = task.getTarget().split(",");
        return fields.length > 2 ? StringUtils.toInt(fields[2]) : 0;
    }

    private int reachOf(GuardianTask task) {
        for (GuardianProto.GuardTaskItem item : progress) {
            if (TextUtils.equals(item.getId(), task.getId())) {
                return item.getReachNum();
            }
        }
        return NOT_TAKEN;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuardianTask item) {
        int reach = reachOf(item);
        int target = targetOf(item);
        // With target 5: no entry shows "0/5" and take, reach 3 shows "3/5" and go, reach 5 or
        // more shows claim.
        int action = reach == NOT_TAKEN ? R.string.txt_guard_task_take
                : reach < target ? R.string.txt_guard_task_go : R.string.txt_guard_task_claim;
        helper.setText(R.id.tv_task_desc, item.getDesc())
                .setText(R.id.tv_task_progress, Math.max(reach, 0) + "/" + target)
                .setText(R.id.tv_task_action, action);
    }
}
