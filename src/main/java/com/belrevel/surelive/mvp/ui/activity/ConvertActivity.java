/*
 * Screen that converts a balance into a recharge, either through one of the preset items in the
 * list or through a typed custom amount. The presenter loads the balance for the chosen type, and
 * the show callbacks store it in balance and display it. Both conversion paths validate their
 * input and then hand an amount in cents and a recipient ID to VerifyPayPasswordActivity. When
 * that screen returns its result code, a success dialog is shown. For type 2, an extra ID-check
 * block must report success before either path proceeds, and the checked ID becomes the userId
 * that is sent along.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ConvertContract;
import com.belrevel.surelive.DialogBuilderHost;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.GuardUtil;
import com.belrevel.surelive.InputUtil;
import com.belrevel.surelive.MoneyFormatter;
import com.belrevel.surelive.SimpleTextWatcher;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.presenter.ConvertPresenter;
import com.belrevel.surelive.mvp.ui.adapter.ConvertAdapter;
import com.belrevel.surelive.mvp.ui.view.TitleBar;
import com.belrevel.surelive.KeyboardUtils;

import java.util.List;

/**
 * 余额兑换
 */
public class ConvertActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, ConvertContract.ConvertView {
    private int convertType; //0-收益钱包兑换 1-红包余额兑换 2-公会收益兑换
    @BindView(R.id.tv_convert_type_des)
    TextView tvTypeDes;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ConvertAdapter adapter;
    @BindView(R.id.tv_convert)
    TextView tvConvert;
    /**
     * Convertible balance in yuan. It is set by showBalance, showUserInfo or showAnchorInfo from a
     * value in cents, so 12345 becomes 123.45. It is checked for zero before a custom conversion
     * and compared with preset prices.
     */
    private float balance;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_custom_convert)
    LinearLayout llCustomConvert;
    @BindView(R.id.et_custom_sum)
    EditText etCustomSum;
    @BindView(R.id.tv_convert_count)
    TextView tvConvertCount;

    /**
     * ID the conversion is credited to. It starts as the session user's ID; in type 2 it is
     * replaced by whatever was last submitted to the ID check, or restored when that field is
     * emptied.
     */
    private String userId;

    /**
     * Only assigned in setupInvitationCheck, so it stays null for types 0 and 1.
     */
    private TextView checkNicknameView;
    /**
     * Written by the ID-check watcher and callbacks, and read by both conversion paths only when
     * convertType is 2.
     */
    private int idCheckState = 0;//0 未校验 1 校验有误 2 校验成功
    /**
     * Captured when a conversion starts so that showConvertSuccess can quote it after the verify
     * screen returns.
     */
    private String convertCountText;//兑换的钻石数量

    private String pendingId;

    /**
     * The type travels as the convert_type extra, which initView reads with 0 as the default.
     */
    public static void launch(Context context,int type) {
        Intent intent = new Intent(context, ConvertActivity.class);
        intent.putExtra("convert_type",type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_convert;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setOnBackClickListener(this::finish);
        convertType = getIntent().getIntExtra("convert_type",0);
        adapter = new ConvertAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new CustomManager(this));
        recyclerView.setAdapter(adapter);

        etCustomSum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                InputUtil.limitInput(etCustomSum, 10);
                // A non-empty entry is capped at the balance text in tvConvert. When it exceeds
                // that, the field is rewritten to the cap, which fires this callback again with a
                // value no longer over the cap, and the cursor moves to the end.
                if (!TextUtils.isEmpty(s)){
                    Float conversionSum = Float.valueOf(tvConvert.getText().toString());
                    Float customConversionSum = Float.valueOf(etCustomSum.getText().toString());
                    if (customConversionSum > conversionSum){
                        customConversionSum = conversionSum;
                        etCustomSum.setText(""+conversionSum);
                        etCustomSum.setSelection(etCustomSum.getText().length());
                    }
                    // The count shown is ten per unit, truncated: 12.5 gives 125, and 0.05 gives
                    // 0.
                    int count1 = (int)(customConversionSum * 10);
                    tvConvertCount.setText(""+count1);
                }else {
                    // An emptied field clears the count instead of being parsed.
                    tvConvertCount.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userId = UserSession.getUserId();
        // Each known type sets its label and loads its own balance, and type 2 also builds the
        // ID-check block. Any other value loads no balance. The preset list is loaded after the
        // switch for every type.
        switch (convertType) {
            case 0:
                tvTypeDes.setText("当前可兑换收益（元）");
                ((ConvertPresenter) presenter).loadBalance();
                break;
            case 1:
                tvTypeDes.setText("当前可兑换红包余额（元）");
                ((ConvertPresenter) presenter).loadUserInfo();
                break;
            case 2:
                setupInvitationCheck();
                tvTypeDes.setText("当前可兑换的公会收益（元）");
                ((ConvertPresenter) presenter).loadAnchorInfo();
                break;
        }
        ((ConvertPresenter) presenter).loadRecharges();
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @OnClick(R.id.tv_custom_convert)
    protected void customConvert() {
        if (presenter == null)
            return;
        // A zero balance stops a custom conversion before anything else. The typed amount is not
        // compared with the balance here because the text watcher already caps it at the displayed
        // balance.
        if (balance == 0){
            ToastUtil.show("收益不足");
            return;
        }
        // Type 2 requires a successful ID check; an unchecked or rejected ID stops here, each with
        // its own message.
        if(convertType == 2) {
            if (idCheckState == 0) {
                ToastUtil.show("充值id未校验，请检验!");
                return;
            }
            if (idCheckState == 1) {
                ToastUtil.show("充值id有误");
                return;
            }
        }

        try {
            String customSum = etCustomSum.getText().toString();
            if (TextUtils.isEmpty(customSum)){
                ToastUtil.show("请输入回购金额");
                return;
            }
            // The typed amount is turned into cents and truncated: 12.5 gives 1250, while 0.004
            // gives 0 and is rejected. Text that fails to parse lands in the catch and shows the
            // same message.
            int sum = (int)(Float.valueOf(customSum) * 100);
            if (sum == 0){
                ToastUtil.show("回购金额不正确");
                return;
            }

            // The count is read from the field the watcher filled. Custom amounts pass "0" where
            // preset items pass their recharge id.
            convertCountText = tvConvertCount.getText().toString();
            VerifyPayPasswordActivity.Companion.start(this,convertType,"0",sum,userId);

        }catch (Exception e){
            ToastUtil.show("回购金额不正确");
        }

    }

    @OnClick(R.id.tv_all_convert)
    protected void allConvert() {
        String sum = tvConvert.getText().toString();
        // Setting the text runs the watcher, which fills in the count for the full balance.
        etCustomSum.setText(sum);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (presenter == null)
            return;
        // Same type 2 ID-check gate as customConvert, but without the zero-balance check.
        if(convertType == 2) {
            if (idCheckState == 0) {
                ToastUtil.show("充值id未校验，请检验!");
                return;
            }
            if (idCheckState == 1) {
                ToastUtil.show("充值id有误");
                return;
            }
        }

        Recharge recharge = this.adapter.getItem(position);
        if (recharge != null) {
            // A price that does not parse as a whole number leaves costSum at 0. The balance in
            // yuan is compared with the price: with a balance of 50.0, a price of "60" shows the
            // shortage message for the current type.
            long costSum = 0;
            try {
                costSum = Long.valueOf(recharge.getPrice());
            }catch (Exception e){}

            if (balance < costSum){
                if (convertType == 0){
                    ToastUtil.show("收益不足");
                }else if (convertType == 1){
                    ToastUtil.show("红包余额不足");
                }else {
                    ToastUtil.show("公会收益不足");
                }
                return;
            }
            String rechargeId = recharge.getId();
            // The item's getGoldShell value becomes the count quoted in the success dialog. Its
            // price in whole units is sent in cents, so price "30" sends 3000.
            convertCountText = recharge.getGoldShell();
            int sum = Integer.parseInt(recharge.getPrice()) * 100;
            VerifyPayPasswordActivity.Companion.start(getActivityContext(),convertType,rechargeId,sum,userId);
        }
    }

    /**
     * Only changes the label text and colour; unlike onIdCheckSuccess it leaves idCheckState
     * untouched. It does nothing when the ID-check block was never built.
     */
    @Override
    public void showNickname(String s) {
        if (checkNicknameView!=null){
            checkNicknameView.setText(s);
            checkNicknameView.setTextColor(getResources().getColor(R.color.color_main_black));
        }
    }

    /**
     * Shows the message in red without changing idCheckState.
     */
    @Override
    public void showNicknameError(String s) {
        if (checkNicknameView!=null){
            checkNicknameView.setText(s);
            checkNicknameView.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * Reloads the balance for the current type on every resume, so returning from the verify
     * screen shows the amount the presenter now reports.
     */
    @Override
    public void onResume() {
        super.onResume();
        switch (convertType) {
            case 0:
                ((ConvertPresenter) presenter).loadBalance();
                break;
            case 1:
                ((ConvertPresenter) presenter).loadUserInfo();
                break;
            case 2:
                ((ConvertPresenter) presenter).loadAnchorInfo();
                break;
        }
    }

    private void showConvertSuccess(){
        String text = "";
        // Type 2 names the recipient ID and the stored convertCountText; the other types use a
        // fixed string resource.
        if (convertType == 2){
            text = "兑换成功，已向id：" + userId + "充值" + convertCountText + "钻石";
        }else {
            text = getResources().getString(R.string.txt_convert_wallet_success_tip);
        }

        DialogBuilderHost.DialogBuilder builder = new DialogBuilderHost.DialogBuilder(getActivityContext());
        builder.setMessage(text)
                .setPositiveButton("我知道了", (DialogBuilderHost.OnButtonClickListener) null)
                .show();
    }

    @Override
    public void showBalance(Long balance) {
        this.balance = balance / 100f;
        String balanceText = MoneyFormatter.format(balance);
        tvConvert.setText(balanceText);
    }

    @Override
    public void showAnchorInfo(GiftMessageProto.GuildSignInfo guildSignInfo) {
        balance = guildSignInfo.getBalance() / 100f;
        String balanceText = MoneyFormatter.format(guildSignInfo.getBalance());
        tvConvert.setText(balanceText);
    }

    @Override
    public void showUserInfo(int balance) {
        this.balance = balance / 100f;
        String balanceText = MoneyFormatter.format(balance);
        tvConvert.setText(balanceText);
    }

    @Override
    public void showRecharges(List<Recharge> recharges) {
        // Replaces the whole preset list each time the presenter delivers one.
        adapter.replaceData(recharges);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the result code is checked, so any request that ends with the verify screen's code
        // shows the dialog. The balance itself is refreshed by onResume.
        if(resultCode == VerifyPayPasswordActivity.Companion.getResultCode()){
            showConvertSuccess();
        }
    }

    protected ConvertPresenter createPresenter() {
        return new ConvertPresenter(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined. A press outside the focused EditText hides the keyboard,
        // and when the keyboard was actually open the press is consumed so it does not also reach
        // the view beneath. Otherwise the event is dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                if (hideKeyboard(v.getWindowToken())) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Whether the touch falls outside the focused input (the keyboard then closes). */
    private boolean shouldHideKeyboard(View v, MotionEvent ev) {
        if (!(v instanceof EditText)) {
            return false;
        }
        // The view position and the touch are both in window coordinates. For a field at x 100
        // with width 200, touches left of 100 or right of 300 count as outside.
        int[] location = new int[2];
        v.getLocationInWindow(location);
        return ev.getX() < location[0] || ev.getX() > location[0] + v.getWidth()
                || ev.getY() < location[1] || ev.getY() > location[1] + v.getHeight();
    }

    /** Closes the keyboard of the window; true when it was open. */
    private boolean hideKeyboard(IBinder token) {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        return token != null && manager != null && manager.hideSoftInputFromWindow(token, 0);
    }

    private void setupInvitationCheck() {
        ViewStub viewStub = findViewById(R.id.vStub_guild_check);
        // Making the stub visible inflates its layout, so the three views below can only be found
        // after this call.
        viewStub.setVisibility(View.VISIBLE);

        EditText invitationCodeEdit = findViewById(R.id.et_invitation_code);
        TextView checkIdButton = findViewById(R.id.tv_checkID);
        checkNicknameView = findViewById(R.id.tv_check_nickname);
        invitationCodeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Any edit invalidates the last check: the button is enabled only for non-empty
                // text, the state falls back to unchecked, and the nickname is cleared.
                final boolean canClick = !TextUtils.isEmpty(invitationCodeEdit.getText().toString());
                checkIdButton.setClickable(canClick);
                checkIdButton.setBackgroundResource(canClick ? R.drawable.shape_main_btn : R.drawable.shape_btn_unclick);
                idCheckState = 0;
                checkNicknameView.setText("");
            }
        });

        checkIdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userId is switched to the typed ID before the query, so it already holds the
                // recipient when onIdCheckSuccess or showError reports back.
                userId = invitationCodeEdit.getText().toString();
                ((ConvertPresenter) presenter).queryNickname(userId);
            }
        });
        // setOnClickListener makes the view clickable, so it is disabled here until the watcher
        // sees text.
        checkIdButton.setClickable(false);

        // 默认校验自己的 id
        userId = UserSession.getUserId();
        // setText fires the watcher, which resets idCheckState to 0 and clears the nickname. The
        // user's own nickname and state 2 are therefore applied afterwards, so the user's own ID
        // starts out as already checked.
        invitationCodeEdit.setText(userId);
        checkNicknameView.setText(GuardUtil.getNickName());
        idCheckState = 2;


        KeyboardUtils.observe(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {

            }

            @Override
            public void onKeyboardHidden(int height) {
                // An ID field left empty when the keyboard closes is refilled with the user's own
                // ID. It is marked checked after setText for the same reason as above, and the
                // cursor is placed at the end.
                if(TextUtils.isEmpty(invitationCodeEdit.getText().toString())) {
                    userId = UserSession.getUserId();
                    invitationCodeEdit.setText(userId);
                    checkNicknameView.setText(GuardUtil.getNickName());
                    idCheckState = 2;
                    invitationCodeEdit.setSelection(userId.length());
                }
            }
        });
    }

    @Override
    public void onIdCheckSuccess(String s) {
        // Besides restoring the user's own ID, a successful check is the only thing that sets
        // state 2.
        idCheckState = 2;
        checkNicknameView.setText(s);
        checkNicknameView.setTextColor(getResources().getColor(R.color.color_black_333333));
    }

    @Override
    public void showError() {
        // Marks the ID as rejected, which blocks both conversion paths in type 2 until the field
        // is edited and checked again.
        idCheckState = 1;
        checkNicknameView.setText("输入id有误");
        checkNicknameView.setTextColor(getResources().getColor(R.color.red));
    }

    @Override
    public void showRechargeEntry() {
        // The custom amount row becomes visible only when the presenter calls this.
        llCustomConvert.setVisibility(View.VISIBLE);
    }
}
