/*
 * Lets the user pick a payment method for a recharge package and picks a default package itself
 * when shown. show() starts fetching the package list. When the list arrives, a package is chosen
 * relative to the minimum from setMinGoldShell and written into the grade label; setRecharge can
 * also set the selection directly. A payment click passes a method code and the selected package
 * to the listener and closes. Tapping the grade label asks the listener to show the choices.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class RechargeDialog extends BaseDialog implements View.OnClickListener {


    public interface RechargeListener {
        void onPay(int payType, Recharge recharge);

        void onGradeClick(View v);
    }

    private PaymentPage.OnRechargeListener payListener;
    private TextView rechargeGradeView;
    private RelativeLayout aliPayLayout;
    private RelativeLayout weChatPayLayout;
    private Context context2;
    private long minGoldShell;
    private View rootView;
    private boolean hasMatchedRecharge;
    private Recharge selectedRecharge;

    public RechargeDialog(Context context) {
        super(context, R.style.double_dialog);
    }

    @Override
    protected void initViews() {
        rootView = findViewById(R.id.root_view);
        rechargeGradeView = findViewById(R.id.tv_recharge_grade);
        weChatPayLayout = findViewById(R.id.rl_we_chat_pay);
        aliPayLayout = findViewById(R.id.rl_ali_pay);
        rootView.setOnClickListener(this);
        rechargeGradeView.setOnClickListener(this);
        aliPayLayout.setOnClickListener(this);
        weChatPayLayout.setOnClickListener(this);
        setDialogCancelable(true);
    }


    @Override
    protected void onViewReady() {

    }

    @Override
    public void onClick(View v) {
        // The Alipay layout reports 1 and the WeChat layout 2. Both forward selectedRecharge,
        // which is null if no package was loaded or set.
        switch (v.getId()) {
            case R.id.rl_ali_pay:
                if (payListener != null) {
                    payListener.onPayTypeSelected(1, selectedRecharge);
                }
                dismiss();
                break;
            case R.id.rl_we_chat_pay:
                if (payListener != null) {
                    payListener.onPayTypeSelected(2, selectedRecharge);
                }
                dismiss();
                break;
            // The root view is made to fill the window in show(), so a tap on the backdrop closes
            // the dialog.
            case R.id.root_view:
                dismiss();
                break;
            case R.id.tv_recharge_grade:
                // The dialog stays open here, and the listener receives the label view.
                if (payListener != null) {
                    payListener.onShowRechargeGrade(rechargeGradeView);
                }
                break;

        }
    }

    private void loadRechargeList(){
        new ConfigRepository().getRechargeList().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<Recharge>>() {
                    @Override
                    public void onSuccess(List<Recharge> rechargeList) {
                        if (rechargeList==null) return;
                        hasMatchedRecharge = false;
                        List<Recharge> rechargesList= new ArrayList<>();
                        Recharge recharge;
                        // Select the first item above the minimum gold shell, otherwise the last one
                        for (int i=0;i<rechargeList.size();i++){
                            // Only entries whose os equals "1" are eligible, both for the
                            // first-match search and for the fallback.
                            if (rechargeList.get(i).getOs().equals("1")){
                                rechargesList.add(rechargeList.get(i));
                                // The comparison is strictly greater. With minGoldShell 500 and
                                // eligible displays 100, 500, 600, 1000, the 600 entry is chosen.
                                // displayGoldShell must be a decimal number or parseLong throws.
                                if (Long.parseLong(rechargeList.get(i).getDisplayGoldShell())>minGoldShell&&!hasMatchedRecharge) {
                                    recharge = rechargeList.get(i);
                                    selectedRecharge = recharge;
                                    rechargeGradeView.setText(recharge.getDisplayGoldShell() + "（" + recharge.getPrice() + "元）");
                                    hasMatchedRecharge = true;
                                }

                            }

                        }
                        // With minGoldShell 2000 and the same entries, nothing matches and the
                        // last eligible entry, 1000, is chosen. An empty eligible list leaves both
                        // the label and the selection unchanged.
                        if (hasMatchedRecharge==false&&!rechargesList.isEmpty()){
                            recharge = rechargesList.get(rechargesList.size()-1);
                            selectedRecharge = recharge;
                            rechargeGradeView.setText(recharge.getDisplayGoldShell() + "（" + recharge.getPrice() + "元）");
                        }
                    }
                });
    }

    public void setPayListener(PaymentPage.OnRechargeListener payListener) {
        this.payListener = payListener;
    }

    public void setRecharge(Recharge recharge) {
        // Stored even before the views exist. If a list later arrives with an eligible entry, this
        // selection is replaced.
        selectedRecharge = recharge;
        if (rechargeGradeView == null) return;
        rechargeGradeView.setText(recharge.getDisplayGoldShell() + "（" + recharge.getPrice() + "元）");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recharge;
    }

    public Recharge getSelectedRecharge() {


        return selectedRecharge;
    }

    /**
     * Read only when a list response is handled, so a change after that does not alter the current
     * selection.
     */
    public void setMinGoldShell(long goldShell) {
        minGoldShell = goldShell;
    }

    @Override
    public void show(){
        // The request starts before the window is shown. Its result is posted to the main thread,
        // so it is handled only after show() has returned.
        loadRechargeList();
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void bindListeners() {

    }
}
