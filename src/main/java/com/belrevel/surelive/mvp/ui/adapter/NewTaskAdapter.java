/*
 * Binds task-centre rows: the task text, its reward, and an action button whose label and
 * background show whether the task is done.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.staticentity.TaskEntity;

public class NewTaskAdapter extends BaseQuickAdapter<TaskEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, TaskEntity item) {
        convertTask(helper, item);
    }

    public NewTaskAdapter() {
        super(R.layout.item_task_center);
    }

    protected void convertTask(BaseViewHolder helper, final TaskEntity item) {
        helper.setText(R.id.tv_task_content, item.getDesc())
                .setText(R.id.tv_task_award, item.getAwardStr())
                .addOnClickListener(R.id.tv_to_task);

        TextView textView =  helper.getView(R.id.tv_to_task);
        // A reach count of -1 marks the task as completed; any other value, zero included, shows
        // the button as still to do. The button is also registered for the adapter's child-click
        // handling.
        if (item.getReachNum() == -1){
            helper.setText(R.id.tv_to_task, "已完成");
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_gray));
        }else{
            helper.setText(R.id.tv_to_task, "去完成");
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_taskcenter_button));
        }
    }
}
