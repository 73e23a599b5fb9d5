/*
 * A recharge panel built entirely in code: a line with the missing diamonds, a tappable grade line
 * and two pay buttons side by side. The first grade stored in the local database is preselected
 * when the page is built. Tapping the grade line only asks the listener to offer other grades, and
 * the choice comes back through select. A pay button passes its pay type and the current grade to
 * the listener, or shows a toast while no grade is chosen.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;

import java.util.List;

/**
 * The room's quick recharge when a gift costs more than the balance: how much is missing, the chosen recharge
 * grade (tap to choose another) and the two ways to pay. Choosing a way hands the grade to the listener, which
 * places the order.
 */
public class PaymentPage extends BaseFrameView {

    /**
     * The page itself never changes the selection when the grade line is tapped, so a new choice
     * takes effect only when the listener calls select.
     */
    public interface OnRechargeListener {
        void onShowRechargeGrade(View view);

        void onPayTypeSelected(int payType, Recharge bean);
    }

    /**
     * These codes are the payType values handed to onPayTypeSelected.
     */
    public static final int PAY_ALIPAY = 1;
    public static final int PAY_WECHAT = 2;

    private final TextView missingView;
    private final TextView gradeView;
    private OnRechargeListener listener;
    /**
     * Null until select gets a grade; while null, both pay buttons stop at the toast and the
     * listener is not called.
     */
    private Recharge selected;

    public PaymentPage(Context context) {
        super(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // Converts 12 dp to pixels: at density 3 this gives 36 px on every side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(pad, pad, pad, pad);
        missingView = new TextView(context);
        missingView.setId(R.id.tv_pay_missing);
        missingView.setTextColor(Color.parseColor("#333333"));
        panel.addView(missingView);
        gradeView = new TextView(context);
        gradeView.setId(R.id.tv_pay_grade);
        gradeView.setTextColor(Color.parseColor("#7E2AFF"));
        gradeView.setPadding(0, pad, 0, pad);
        panel.addView(gradeView);
        LinearLayout ways = new LinearLayout(context);
        ways.addView(way(context, R.id.tv_pay_alipay, "支付宝支付", PAY_ALIPAY, "#1677FF"));
        ways.addView(way(context, R.id.tv_pay_wechat, "微信支付", PAY_WECHAT, "#3DBB6A"));
        panel.addView(ways);
        container.addView(panel);
        gradeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShowRechargeGrade(v);
                }
            }
        });
        // Reads every stored grade synchronously while the page is built. With none stored, select
        // is never called, so the grade line stays blank rather than showing the prompt, and
        // selected stays null.
        List<Recharge> grades = LocalDbManager.getDaoSession().getRechargeDao().loadAll();
        if (!grades.isEmpty()) {
            select(grades.get(0));
        }
    }

    /**
     * Builds one pay button; payType is captured by the click handler, so each button always
     * reports its own code.
     */
    private TextView way(Context context, int id, String text, final int payType, String color) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor(color));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected == null) {
                    ToastUtil.show("请选择充值金额");
                    return;
                }
                if (listener != null) {
                    listener.onPayTypeSelected(payType, selected);
                }
            }
        });
        return view;
    }

    public void setListener(OnRechargeListener listener) {
        this.listener = listener;
    }

    /** How many diamonds the gift needs beyond the balance. */
    public void setBalance(long missingDiamonds) {
        // The amount is concatenated as given, so zero or a negative number is shown as it is.
        missingView.setText("余额不足，还差" + missingDiamonds + "钻石");
    }

    /** The chosen recharge grade. */
    public Recharge getBalance() {
        return selected;
    }

    /**
     * Null clears the choice and shows the prompt; otherwise the line reads the description, two
     * spaces, then ¥ and the price, e.g. a description X with price 6 gives "X  ¥6".
     */
    public void select(Recharge recharge) {
        selected = recharge;
        gradeView.setText(recharge == null ? "选择充值金额" : recharge.getDesc() + "  ¥" + recharge.getPrice());
    }
}
