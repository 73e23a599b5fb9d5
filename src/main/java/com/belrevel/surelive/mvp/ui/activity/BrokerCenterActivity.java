/*
 * Shows a broker's earnings, task list and notices, and routes the withdraw, convert and history
 * actions. Lifecycle hooks and clicks ask BrokerCenterPresenter to load or submit data. The
 * presenter answers through the view callbacks here, such as showEarnings, showTasks,
 * onCertificationState and checkWithdraw. showEarnings stores the balance that checkWithdraw later
 * compares with limits set through the setter callbacks, so before the first earnings callback the
 * balance is 0 and a withdrawal is refused. The action sheet and certification dialog are cached
 * through weak references, and the review dialog through a field, so repeated taps reuse one
 * instance while it is still alive.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ActionMenuProtos;
import com.belrevel.surelive.ActionSheetDialog;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.ConfirmDialog;
import com.belrevel.surelive.DialogBuilderHost;
import com.belrevel.surelive.DialogConstants;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.MoneyFormatter;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UrlUtils;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.BrokerCenterContract;
import com.belrevel.surelive.mvp.model.entity.H5Entity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.Task;
import com.belrevel.surelive.mvp.presenter.BrokerCenterPresenter;
import com.belrevel.surelive.mvp.ui.activity.liveroom.CertificationActivity;
import com.belrevel.surelive.mvp.ui.adapter.TaskAdapter;
import com.belrevel.surelive.mvp.ui.view.TitleBar;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public class BrokerCenterActivity extends BaseActivity implements BrokerCenterContract.BrokerCenterView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_today_gift_money)
    TextView tvTodayGiftMoney;
    @BindView(R.id.tv_today_salary_money)
    TextView tvTodaySalaryMoney;
    @BindView(R.id.tv_week_sum)
    TextView tvWeekSum;
    @BindView(R.id.tv_month_salary)
    TextView tvMontySalary;
    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithdraw;
    @BindView(R.id.tv_month_flow)
    TextView tvMonthFlow;
    @BindView(R.id.recycler_view_task)
    RecyclerView recyclerView;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.ll_stream)
    LinearLayout llStream;
    @BindView(R.id.ll_task)
    LinearLayout llTask;

    private TaskAdapter taskAdapter;
    private ConfirmDialog auditDialog;

    /**
     * Balance in yuan, derived in showEarnings by dividing the raw balance by 100 (12345 becomes
     * 123.45); it stays 0 until earnings arrive.
     */
    private float balanceYuan;
    /**
     * Withdrawal limits in yuan; these defaults hold until the presenter calls the matching
     * setters.
     */
    private int largeWithdrawThreshold = 10000;
    private long minWithdrawAmount = 100;
    private long maxWithdrawAmount = 50000;

    /**
     * Weak references let a dialog be reused while it is still reachable and rebuilt once it has
     * been collected.
     */
    private WeakReference<ActionSheetDialog> actionSheetRef = null;
    private WeakReference<ConfirmDialog> certDialogRef = null;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The left title button closes the screen and the right one opens the record menu.
        titleBar.setLeftClickListener(this::finish).setRightClickListener(this::showActionSheet);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new TaskAdapter();
        recyclerView.setAdapter(taskAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the claim button inside a row submits, and the row position goes along so
                // the presenter can report which row was claimed.
                if (view.getId() == R.id.tv_get) {
                    Task task = taskAdapter.getItem(position);
                    ((BrokerCenterPresenter) presenter).submitBrokerApply(task.getTaskId(), position);
                }
            }
        });

        ((BrokerCenterPresenter) presenter).loadBrokerData();
        ((BrokerCenterPresenter) presenter).loadSalaryConfig();
    }

    /**
     * Statistics, tasks and public configs reload on every resume so values are fresh after
     * returning from other screens; broker data and salary config load once in initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((BrokerCenterPresenter) presenter).loadPublicConfigs();
        ((BrokerCenterPresenter) presenter).loadBrokerStatistics();
        ((BrokerCenterPresenter) presenter).loadTasks();
    }

    protected BrokerCenterPresenter newPresenter() {
        return new BrokerCenterPresenter(this);
    }

    protected void showActionSheet() {
        // A null reference (first use) or a collected dialog both lead to building and caching a
        // new sheet.
        ActionSheetDialog sheet = (actionSheetRef == null) ? null : actionSheetRef.get();
        if (sheet == null) {
            final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity(), DialogConstants.BROKER_CENTER_MENU);
            actionSheetDialog.setOnFunctionItemClickListener(new ActionMenuProtos.OnFunctionItemClickListener() {
                private Intent intent;
                @Override
                public void onFunctionItemClick(View view, int position) {
                    // Menu positions map to screens: 0 flow records, 1 and 2 the history screen
                    // with the cash or convert type, 3 live history records; any other position
                    // does nothing.
                    switch (position) {
                        case 0:
                            intent = new Intent(getActivity(), FlowRecordActivity.class);
                            startActivity(intent);
                            break;
                        case 1:
                            intent = new Intent(getActivity(), HistoryActivity.class);
                            intent.putExtra("type", HistoryActivity.HistoryType.cash.getValue());
                            startActivity(intent);
                            break;
                        case 2:
                            intent = new Intent(getActivity(), HistoryActivity.class);
                            intent.putExtra("type", HistoryActivity.HistoryType.convert.getValue());
                            startActivity(intent);
                            break;
                        case 3:
                            HistoryRecordActivity.launch(getActivity(), R.id.live_history_record);
                            break;
                        default:
                            break;
                    }
                }
            });
            actionSheetRef = new WeakReference<>(actionSheetDialog);
            sheet = actionSheetDialog;
        }
        sheet.show();
    }

    @Override
    public void showEarnings(GiftMessageProto.EarningsInfo earningsInfo) {
        tvTodayGiftMoney.setText(MoneyFormatter.formatMoney(earningsInfo.getDayLiveEarn()));
        tvTodaySalaryMoney.setText(MoneyFormatter.formatMoney(earningsInfo.getDayBaseSalary()));
        tvWeekSum.setText(MoneyFormatter.formatMoney(earningsInfo.getWeekLiveEarn()));
        tvMontySalary.setText(new StringBuilder("¥" + MoneyFormatter.formatMoney(earningsInfo.getMonthBaseSalary())));
        // Kept in yuan for checkWithdraw; for example a raw balance of 12345 gives 123.45, which
        // passes the default minimum of 100.
        balanceYuan = earningsInfo.getBalance() / 100F;
        tvCanWithdraw.setText(new StringBuilder("¥" + MoneyFormatter.formatMoney(earningsInfo.getBalance())));
        tvMonthFlow.setText(MoneyFormatter.formatMoney(earningsInfo.getMonthLiveRecv()));
    }

    private void showRealNameDialog() {
        Logger.e("去实名认证弹窗 1");
        // Same reuse rule as the action sheet: build a new dialog only when none is cached or the
        // cached one was collected.
        ConfirmDialog dialog = certDialogRef == null ? null : certDialogRef.get();
        if (dialog == null) {
            Logger.e("去实名认证弹窗 2");
            ConfirmDialog certDialog = new ConfirmDialog(this);
            certDialog.setMessage("实名认证才能提现哦");
            certDialog.setCancelButton("我知道了", null);
            certDialog.setSureButton("去认证", new ConfirmDialog.CommonAlertDialogSureListener() {
                @Override
                public void sure() {
                    startActivity(new Intent(getContext(), CertificationActivity.class)
                            .putExtra("state", 0));
                    System.gc();
                }
            });
            certDialogRef = new WeakReference<>(certDialog);
            dialog = certDialog;
        }
        Logger.e("去实名认证弹窗 3");
        dialog.show();
    }

    @Override
    public void onCertificationState(int state) {
        // State 0 shows the under-review notice, 1 prompts for real-name certification, and any
        // other value asks the presenter for the broker config.
        if (state == 0) {
            showAuditingDialog();
        } else if (state == 1) {
            showRealNameDialog();
        } else {
            ((BrokerCenterPresenter) presenter).loadBrokerConfig();
        }
    }

    @Override
    public void setLargeWithdrawThreshold(int largeWithdrawThreshold) {
        this.largeWithdrawThreshold = largeWithdrawThreshold;
    }

    @Override
    public void setMaxWithdrawAmount(int maxWithdrawAmount) {
        this.maxWithdrawAmount = maxWithdrawAmount;
    }

    @Override
    public void setMinWithdrawAmount(int minWithdrawAmount) {
        this.minWithdrawAmount = minWithdrawAmount;
    }

    @Override
    public void showTasks(List<Task> tasks) {
        // A null or empty list hides the whole task section instead of showing an empty list.
        if ((tasks == null) || (tasks.size() == 0)) {
            llTask.setVisibility(View.GONE);
            return;
        }
        llTask.setVisibility(View.VISIBLE);
        taskAdapter.setNewData(tasks);
    }

    @Override
    public void onTaskRewardClaimed(String taskId, int position) {
        // The row is found by comparing each task id, as a string, with taskId rather than by the
        // passed position; the match gets a reach count of -1 and only that row is redrawn.
        List<Task> tasks = taskAdapter.getData();
        for (int i = 0; i < tasks.size(); i++) {
            Task task = tasks.get(i);
            if (String.valueOf(task.getTaskId()).equals(taskId)) {
                task.setReachNum(-1L);
                taskAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void showCertificationTitle(GiftMessageProto.BrokerStatusInfo info) {
        // The title changes only for certified users; certification sex 1 picks one title and any
        // other value the other.
        if (info.getIsCertification()) {
            titleBar.setTitleText(info.getCertificationSex() == 1 ? "月老中心" : "红娘中心");
        }
    }

    @Override
    public void showStreamNotices(List<String> notices) {
        // Clearing first keeps repeated loads from stacking duplicate notices; each notice becomes
        // a grey TextView with 17dp top padding.
        llStream.removeAllViews();
        for (String notice : notices) {
            TextView textView = new TextView(getContext());
            textView.setTextColor(getResources().getColor(R.color.color_999999));
            textView.setText(notice);
            textView.setPadding(0, DensityUtils.dp2px(17f), 0, 0);
            llStream.addView(textView);
        }
    }

    /**
     * Checks run in order: zero balance, below the minimum, then at or above the large threshold.
     * With the defaults, 50 yuan is refused, 500 opens the normal withdrawal page directly, and
     * 12000 opens a sheet with large and normal choices.
     */
    @Override
    public void checkWithdraw(PublicConfig configs) {
        // 余额为0
        if (balanceYuan == 0) {
            ToastUtil.show("无可提现金额");
            return;
        }
        // 低于最低提现金额
        if (balanceYuan < minWithdrawAmount) {
            ToastUtil.show("最低提现金额不低于" + minWithdrawAmount);
            return;
        }
        if (balanceYuan >= largeWithdrawThreshold) {
            // The first entry of the shared static menu array is rewritten each time so its label
            // shows the current threshold; picking it yields position 0, the large-withdrawal
            // page.
            DialogConstants.WITHDRAW_MENU[0] = "大额提现（" + MoneyFormatter.formatAmount(largeWithdrawThreshold) + "）";
            ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity(), DialogConstants.WITHDRAW_MENU);
            actionSheetDialog.setOnFunctionItemClickListener((view, position) -> onWithdrawSheetItem(view, position));
            actionSheetDialog.show();
        } else {
            openWithdrawPage(1);
        }
    }

    private void onWithdrawSheetItem(View view, int pos) {
        openWithdrawPage(pos);
    }

    private void openWithdrawPage(int pos) {
        H5Entity h5Entity = new H5Entity();
        h5Entity.setH5Titlt("提现");
        h5Entity.setIsShare(0);
        // Position 0 selects the large-withdrawal page; every other value, including the 1 passed
        // for ordinary balances, selects the normal page.
        if (pos == 0) {
            h5Entity.setUrl(UrlUtils.buildUrl("/h5activity/largecashWithdrawal"));
        } else {
            h5Entity.setUrl(UrlUtils.buildUrl("/h5activity/cashWithdrawal"));

        }
        WebViewActivity.start(this, h5Entity);
    }

    @OnClick(R.id.tv_withdraw)
    protected void onWithdraw() {
        // Withdrawal needs a bound phone; without one a bind prompt is shown, otherwise the
        // presenter loads the broker status.
        if (StringUtils.isEmpty(UserSession.getPhone())) {
                showBindPhoneDialog(R.string.txt_bind_phone_cash_tips);
        } else {
            ((BrokerCenterPresenter) presenter).loadBrokerStatus();
        }
    }

    @OnClick(R.id.tv_convert)
    protected void onConvert() {
        // Converting also needs a bound phone and uses its own prompt text.
        if (StringUtils.isEmpty(UserSession.getPhone())) {
            showBindPhoneDialog(R.string.txt_bind_phone_tip);
        } else {
            ConvertActivity.launch(getContext(), 0);
        }
    }

    private void showBindPhoneDialog(int tipResId) {
        // The negative button only dismisses; the positive button opens the phone binding screen.
        new DialogBuilderHost.DialogBuilder(getContext())
                .setMessage(tipResId)
                .setNegativeButton("我知道了", null)
                .setPositiveButton("去绑定", new DialogBuilderHost.DialogSureListener() {
                    @Override
                    public void onSure(View view) {
                        BindPhoneActivity.launch(getContext());
                    }
                }).show();
    }

    private void showAuditingDialog() {
        // Built once and kept for the activity's life; the cancel button is hidden after every
        // show, so the notice offers a single button.
        if (auditDialog == null) {
            auditDialog = new ConfirmDialog(this,
                    "实名认证审核中，请耐心等待~\n审核人员会在提交后的3个工作日内审核，并在小秘书通知审核结果。",
                    null);
        }
        auditDialog.show();
        auditDialog.hideCancelButton();
    }

    @OnClick(R.id.tv_history_record)
    protected void onHistoryRecord() {
        // The same history screen as menu item 3, opened with the broker record id instead of the
        // live one.
        HistoryRecordActivity.launch(BrokerCenterActivity.this, R.id.broker_history_record);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_broker_center;
    }
}
