/*
 * Binds each Task to a row showing its description and one action label whose text, background and
 * clickability follow progress toward a minute target. The target minutes come from the third
 * comma-separated field of getTarget, and progress comes from getReachNum, where -1 selects the
 * already-claimed look.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.staticentity.Task;

/**
 * 任务列表
 */
public class TaskAdapter extends BaseQuickAdapter<Task, BaseViewHolder> {

    public TaskAdapter() {
        super(R.layout.item_broker_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, Task item) {
        Task brokerTaskList = item;
        helper.setText(R.id.tv_des, brokerTaskList.getBrokderTaskDesc());
        TextView tvGet = (TextView) helper.getView(R.id.tv_get);
        // The -1 check runs before the target is parsed, so claimed rows never need a valid target
        // string.
        if(brokerTaskList.getReachNum() == -1){
            tvGet.setText("已领取");
            tvGet.setBackgroundResource(R.drawable.shape_bg_d3d3d3_r);
            tvGet.setTextColor(mContext.getResources().getColor(R.color.white));
            tvGet.setClickable(false);
        }else {
            // Throws if the target has fewer than three comma fields or the third is not a whole
            // number; a target of "x,y,30" gives 30.
            long needTime = Long.parseLong(brokerTaskList.getTarget().split(",")[2]);
            // Progress is counted in units 60 times finer than the target: with a target of 30, a
            // reachNum of 1800 or more shows the claim button.
            if(brokerTaskList.getReachNum() >= needTime * 60){
                tvGet.setText("领取");
                tvGet.setBackgroundResource(R.drawable.shape_main_btn);
                // Only the claimable state registers tv_get as a child click, so the host's
                // child-click listener receives the claim tap.
                helper.addOnClickListener(R.id.tv_get);
                tvGet.setTextColor(mContext.getResources().getColor(R.color.white));
                tvGet.setClickable(true);
            }else {
                // Integer division drops the remainder: reachNum 900 with target 30 shows
                // "15/30分钟", and 959 still shows 15.
                StringBuilder stringBuilder = new StringBuilder(brokerTaskList.getReachNum()/60 + "/" + needTime + "分钟");
                tvGet.setText(stringBuilder);
                tvGet.setBackgroundResource(R.drawable.shape_bg_f6f0ff_r16);
                tvGet.setTextColor(mContext.getResources().getColor(R.color.black));
                tvGet.setClickable(true);
            }
        }
    }
}
