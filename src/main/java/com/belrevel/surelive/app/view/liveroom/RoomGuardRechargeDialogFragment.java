/*
 * Bottom dialog that shows guard recharge tiers in a three-column grid and lets the user pick a
 * tier and a payment button. Tiers come from ConfigRepository and are filtered by os and type
 * codes. The first matching tier is the default selection, and taps change the selection and a
 * one-based position string. A payment button passes the selected Recharge and a method code of 1
 * or 2 to PayListener, then closes the dialog. setPayType only reports an analytics event that
 * pairs the pay type with the last selected position.
 */
package com.belrevel.surelive.app.view.liveroom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.EventReporter;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.ui.adapter.GuardRechargeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class RoomGuardRechargeDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {

    public static final String DIALOG_TAG = "room_guard_recharge_dialog_fragment";

    private GuardRechargeAdapter adapter;

    private Recharge selectedRecharge;

    //选择的档位
    private String selectedPosition = "1";

    /**
     * Empty means the type passed to setPayType was not 1, 2 or 3, and nothing is reported.
     */
    private String payType = "";

    public static RoomGuardRechargeDialogFragment newInstance() {
        return new RoomGuardRechargeDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(drawable);
        }
        View view = inflater.inflate(R.layout.layout_room_guard_recharge, container);
        initView(view);
        return view;
    }

    private ConfigRepository repository;

    /**
     * Loading runs on every show, once the view of that show has its adapter. The repository is
     * created once and reused, and results are handled on the main thread.
     */
    private void loadRecharges() {
        if (repository == null) {
            repository = new ConfigRepository();
        }
        repository.getRechargeList().observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<List<Recharge>>() {
            @Override
            public void onSuccess(List<Recharge> re) {
                // A null or empty response leaves the grid and selection as they were.
                if (ListUtils.isEmpty(re)) return;
                List<Recharge> recharges = new ArrayList<>();
                for (Recharge r : re) {
                    // Keeps only non-null entries whose os is "4" and type is "5"; for example, 6
                    // entries with 2 matches show 2 cells.
                    if (r != null && TextUtils.equals(r.getOs(), "4") && TextUtils.equals(r.getType(), "5")) {
                        recharges.add(r);
                    }
                }
                // The selection is reset to the first kept tier only together with the new data,
                // so the default always matches the first cell shown.
                if (adapter != null) {
                    selectedRecharge = ListUtils.first(recharges);
                    adapter.setNewData(recharges);
                }
            }
        });
    }

    private RecyclerView recyclerView;

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_guard_type);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new GuardRechargeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // selectedPosition updates even if the item is not a Recharge, in which case the
                // previous selectedRecharge stays.
                Object item = adapter.getItem(position);
                if (item instanceof Recharge) {
                    selectedRecharge = (Recharge) item;
                }
                selectedPosition = String.valueOf(position + 1);
                if (RoomGuardRechargeDialogFragment.this.adapter != null) {
                    // The whole grid is redrawn after the new selected index is set, so every
                    // cell's highlight state is rebound.
                    RoomGuardRechargeDialogFragment.this.adapter.setSelected(position);
                    RoomGuardRechargeDialogFragment.this.adapter.notifyDataSetChanged();
                }
            }
        });
        view.findViewById(R.id.tv_alipay).setOnClickListener(this);
        view.findViewById(R.id.tv_wechat_pay).setOnClickListener(this);
        loadRecharges();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height follows the grid content; width is full screen at the bottom.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(R.style.dialog_fragment_animation);
            window.setAttributes(lp);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Leaves the screen behind undimmed.
            lp.dimAmount = 0.0f;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_alipay:
                // Without a listener the dialog just closes. With a listener but no tier selected,
                // it returns early and stays open so the user can pick again.
                if (payListener != null) {
                    if (selectedRecharge == null) return;
                    payListener.onPayChosen(1, selectedRecharge);
                }
                dismiss();
                break;
            case R.id.tv_wechat_pay:
                if (payListener != null) {
                    if (selectedRecharge == null) return;
                    payListener.onPayChosen(2, selectedRecharge);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setPayType(int type) {
        // Maps 1, 2 and 3 to their string forms and anything else to empty. For example,
        // setPayType(2) after a tap on the second tile reports ("2", "2"), while setPayType(7)
        // reports nothing.
        switch (type) {
            case 1:
                payType = "1";
                break;
            case 2:
                payType = "2";
                break;
            case 3:
                payType = "3";
                break;
            default:
                payType = "";
                break;
        }
        if (!TextUtils.isEmpty(payType))
            EventReporter.reportEvent0008_0002(selectedPosition, payType);
    }


    private PayListener payListener;

    public interface PayListener {
        void onPayChosen(int payType, Recharge recharge);
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
