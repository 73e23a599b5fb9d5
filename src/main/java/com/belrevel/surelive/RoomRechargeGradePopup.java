/*
 * Popup listing recharge options. When created, it inflates a list, requests the recharge options
 * from ConfigRepository and keeps only the entries whose os is "1". Picking a row reports that
 * Recharge to RechargeListener and dismisses the popup, and setRecharge lets the callers mark the
 * current choice in the adapter.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.ui.adapter.RoomRechargeGradeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class RoomRechargeGradePopup extends PopupWindow implements BaseQuickAdapter.OnItemClickListener {

    private final Context context;

    private RecyclerView recyclerView;
    private RoomRechargeGradeAdapter adapter;
    private RechargeListener listener;

    public RoomRechargeGradePopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_room_recharge_grade, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new CustomManager(context));
        adapter = new RoomRechargeGradeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        loadRecharges();

        // The width is fixed at 180dp; the height is not set here.
        setWidth(DensityUtils.dp2px(180));
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setTouchable(true);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        update();
    }

    private void loadRecharges() {
        new ConfigRepository().getRechargeList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<Recharge>>() {

                    @Override
                    public void onSuccess(List<Recharge> recharges) {
                        // A null response leaves the current rows, while an empty list clears
                        // them.
                        if (recharges == null) return;
                        List<Recharge> rs = new ArrayList<>();
                        for (int i = 0; i < recharges.size(); i++) {
                            // Keeps the server order; os values of 1, 2, 1 keep the first and
                            // third entries.
                            if (recharges.get(i).getOs().equals("1")) {
                                rs.add(recharges.get(i));
                            }
                        }
                        adapter.setNewData(rs);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads through this popup's own adapter field rather than the adapter passed in.
        Recharge recharge = this.adapter.getItem(position);

        if (listener != null) {
            listener.onRechargeSelected(recharge);
        }
        // Dismissed after the listener runs, so the listener sees the popup still showing.
        dismiss();
    }

    public void setListener(RechargeListener listener) {
        this.listener = listener;
    }

    public void setRecharge(Recharge r) {
        if (adapter != null) adapter.setSelectedRecharge(r);
    }

    public interface RechargeListener {
        void onRechargeSelected(Recharge recharge);
    }
}
