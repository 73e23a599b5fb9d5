/*
 * Shows the anchor center: the user's avatar, charm level icon, progress toward the next level,
 * and entries for real-name certification, income and guild signing. At startup the charm level
 * table loads first and the user info is requested only after it arrives, because onUserInfo
 * measures progress against that table. Presenter results come back through the CharmRankView
 * callbacks. These open CertificationActivity, GuildInfoActivity, SearchGuildActivity or
 * ExamineActivity, show the audit dialog, or start verification with bizNo. certificationState is
 * written in onAnchorInfo and read when onAnchorInfo or onRealNameChecked opens certification.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AnchorCenterProto;
import com.belrevel.surelive.AlipayAuthHelper;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.CharmRankContract;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.LevelIconUtil;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RoomCleanup;
import com.belrevel.surelive.SureCancelDialog;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.entity.staticentity.CharmLv;
import com.belrevel.surelive.mvp.presenter.AnchorCenterPresenter;
import com.belrevel.surelive.mvp.ui.activity.guild.ExamineActivity;
import com.belrevel.surelive.mvp.ui.activity.guild.GuildInfoActivity;
import com.belrevel.surelive.mvp.ui.activity.guild.SearchGuildActivity;
import com.belrevel.surelive.mvp.ui.activity.liveroom.CertificationActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 主播中心
 */
public class AnchorCenterActivity extends BaseActivity implements CharmRankContract.CharmRankView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;//头像
    @BindView(R.id.tv_charm_level)
    ImageView ivCharmLevel;//等级
    @BindView(R.id.tv_padding_next_lv_value)
    TextView tvPaddingNextLvValue;//下级所需经验
    @BindView(R.id.tv_current_lv)
    TextView tvCurrentLv;//当前等级
    @BindView(R.id.progress_lv)
    ProgressBar progressLv;//进度条
    @BindView(R.id.tv_next_lv)
    TextView tvNextLv;//下个级别
    @BindView(R.id.rl_real_name)
    RelativeLayout rlRealName;//实名认证
    @BindView(R.id.rl_master_income)
    RelativeLayout rlMasterIncome;//主播收益
    @BindView(R.id.rl_signing_guild)
    RelativeLayout rlSigningGuild;//签约公会
    /**
     * Level table filled by onCharmLevels. onUserInfo treats its last entry as the top level and
     * searches it for the entry one level above the user's.
     */
    private List<CharmLv> charmLvList = new ArrayList<>();
    /**
     * Holds 2, 0 or 1, as chosen in onAnchorInfo, and is passed as the "state" extra to
     * CertificationActivity. It is 0 until onAnchorInfo runs.
     */
    private int certificationState;
    /**
     * Created on first use and reused for every later show.
     */
    private SureCancelDialog auditDialog;
    private AlipayAuthHelper authService;
    /**
     * Filled from the biz_no value in onCertification and handed to authService.startVerify.
     */
    private String bizNo = "";

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_master_center;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.anchor_center));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((AnchorCenterPresenter) presenter).loadCharmLevels();
    }

    protected AnchorCenterPresenter newPresenter() {
        return new AnchorCenterPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_real_name, R.id.rl_master_income, R.id.rl_signing_guild,
            R.id.tv_padding_next_lv_value})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_real_name:
                ((AnchorCenterPresenter) presenter).loadLiveSetUp();
                ((AnchorCenterPresenter) presenter).loadStatus(0);
                break;
            case R.id.rl_master_income:
                startActivity(new Intent(this, AnchorIncomeActivity.class));
                break;
            case R.id.rl_signing_guild:
                ((AnchorCenterPresenter) presenter).loadAnchorInfo();
                break;
            case R.id.tv_padding_next_lv_value:
                String limitInfo = getString(R.string.txt_lv_explain);
                SpannableString spannableString = new SpannableString(limitInfo);
                //前置警告色
                ForegroundColorSpan colorSpanRed = new
                        ForegroundColorSpan(getResources().getColor(R.color.color_FF6DAB));
                ForegroundColorSpan colorSpanRed1 = new
                        ForegroundColorSpan(getResources().getColor(R.color.color_FF6DAB));
                ForegroundColorSpan colorSpanRed2 = new
                        ForegroundColorSpan(getResources().getColor(R.color.color_FF6DAB));
                // The spans color fixed character ranges of txt_lv_explain (10 to 11, 30 and 36,
                // end exclusive), so any change to that string's text means these offsets must
                // move too.
                spannableString.setSpan(colorSpanRed, 10, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(colorSpanRed1, 30, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(colorSpanRed2, 36, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                RoomCleanup.showExplain(this, spannableString);
                break;
        }

    }

    @Override
    public void onAnchorInfo(AnchorCenterProto.AnchorInfoProto bean, int code) {
        // Status 2 sets state 2 and opens certification only when code is 0. Status 0 sets state 0
        // and shows the audit dialog. A null bean or any other status sets state 1 and opens
        // certification.
        if (bean != null && bean.getStatus() == 2) {
            certificationState = 2;
            if (code == 0) {
                startActivity(new Intent(getContext(), CertificationActivity.class).putExtra("state",
                        certificationState));
            }
        } else if (bean != null && bean.getStatus() == 0) {
            certificationState = 0;
            showAuditDialog(bean);
        } else {
            certificationState = 1;
            startActivity(new Intent(getContext(), CertificationActivity.class).putExtra("state",
                    certificationState));
        }
    }

    private void showAuditDialog(AnchorCenterProto.AnchorInfoProto bean) {
        // The dialog is built with a fixed message only the first time; later calls show the same
        // instance again.
        if (auditDialog == null)
            auditDialog = new SureCancelDialog(this, "审核中，请耐心等待~\n审核人员会在提交后的3个工作日内审核，并在小秘书通知审核结果。",
                    null);
        auditDialog.show();
        auditDialog.startAnimation();
    }

    @Override
    public void onCertification(RedEnvelopeProto.CertificationInfoProto bean) {
        // Each check below that fails shows the same certification-failed toast and returns, so
        // verification starts only after every step succeeds.
        if (bean == null || ListUtils.isEmpty(bean.getDatasList())) {
            ToastUtil.showRes(R.string.txt_certification_failed);
            return;
        }
        // Only the first data entry is used. It is decoded, then parsed as a URI whose biz_content
        // query parameter must hold a JSON object of string values.
        Uri map = AppUtils.parseUri(StringUtils.decode(bean.getDatasList().get(0)));
        // getQueryParameter throws UnsupportedOperationException on an opaque URI, so opaque and
        // unparsable results are rejected here first.
        if (map == null || map.isOpaque()) {
            ToastUtil.showRes(R.string.txt_certification_failed);
            return;
        }
        String bizContent = map.getQueryParameter("biz_content");
        if (TextUtils.isEmpty(bizContent)) {
            ToastUtil.showRes(R.string.txt_certification_failed);
            return;
        }
        Map<String, String> result =
                JsonUtils.fromJson(bizContent, new TypeToken<Map<String, String>>() {
                }.getType());
        if (result == null || result.isEmpty()) {
            ToastUtil.showRes(R.string.txt_certification_failed);
            return;
        }
        // Only a present, non-null biz_no replaces bizNo.
        if (result.containsKey("biz_no") && result.get("biz_no") != null) {
            bizNo = String.valueOf(result.get("biz_no"));
        }
        if (TextUtils.isEmpty(bizNo)) {
            ToastUtil.showRes(R.string.txt_certification_failed);
            return;
        }
        // The helper instance is fetched once and kept in the field for later calls.
        if (authService == null) authService = AlipayAuthHelper.getInstance();
        authService.startVerify(this, bizNo, "YOUR_ALIPAY_APP_ID",
                null);
    }

    @Override
    public void onAnchorStatus(AnchorProto.AnchorStatusProto info, int code) {
        Logger.e("工会状态" + code);
        // A non-empty family id opens guild info whatever the code is. Only without a family id
        // does the code choose the screen.
        if (info != null && (StringUtils.isNotEmpty(info.getFamilyId()))) {
            startActivity(new Intent(getContext(), GuildInfoActivity.class));
        } else {
            Intent intent = new Intent();
            // route by the guild status code
            switch (code) {
                // 59, 61, 70 and any unlisted code open the guild search. 57 and 60 open
                // ExamineActivity with the code as its "state" extra. 58, 62, 64, 66 and 81 open
                // guild info.
                case 59:
                case 61:
                case 70:
                    intent.setClass(getContext(), SearchGuildActivity.class);
                    break;
                case 57:
                case 60: {
                    intent.setClass(getContext(), ExamineActivity.class);
                    intent.putExtra("state", code);
                    break;
                }
                case 58:
                case 62:
                case 64:
                case 81:
                    intent.setClass(getContext(), GuildInfoActivity.class);
                    break;
                case 66:
                    intent.setClass(getContext(), GuildInfoActivity.class);
                    break;
                // 76 asks the presenter for status again with 1 instead of opening a screen. The
                // return skips startActivity on an Intent that has no target class.
                case 76:
                    ((AnchorCenterPresenter) presenter).loadStatus(1);
                    return;
                default:
                    intent.setClass(getContext(), SearchGuildActivity.class);
                    break;
            }
            startActivity(intent);
        }
    }


    @Override
    public void onCharmLevels(List<CharmLv> charmLvs) {
        // Each call appends, so repeated deliveries grow the table. User info is requested only
        // once the levels are stored.
        if (charmLvs == null) return;
        charmLvList.addAll(charmLvs);
        ((AnchorCenterPresenter) presenter).loadUserInfo();
    }

    @Override
    public void onUserInfo(UserProto.UserListResponse response) {
        if (response == null) return;
        // Only the first user in the response is shown.
        UserProto.UserInfo3 bean = response.getList(0);
        ImageUrls.loadCircleLogo(this, ivAvatar, bean);
        ivCharmLevel.setImageResource(LevelIconUtil.getCharmLevelIcon(bean.getCharmLv()));
        int lv = bean.getCharmLv();
        tvCurrentLv.setText("Lv." + lv);
        // At the top level the bar is full and the text says the maximum is reached. The loop
        // below then finds no entry for lv + 1 and leaves these values as they are.
        if (lv == charmLvList.get(charmLvList.size() - 1).getLevel()) {
            tvNextLv.setText("Lv." + lv);
            progressLv.setMax(100);
            progressLv.setProgress(100);
            tvPaddingNextLvValue.setText("已达到最高等级");
        } else {
            tvNextLv.setText("Lv." + (lv + 1));
        }
        // For example, if the next level needs exp 1000 and charm is 650, the bar gets max 1000
        // and progress 650, and the text asks for 350 more. charm is cast to int only for the bar.
        for (int i = 0; i < charmLvList.size(); i++) {//遍历剩余所需离级别
            CharmLv entity = charmLvList.get(i);
            if (entity.getLevel() == (lv + 1)) {//找到下一级的数据
                progressLv.setMax(entity.getExp());//设置进度条最大值
                progressLv.setProgress((int) bean.getCharm());//设置进度条当前值
                long paddingExpValue = entity.getExp() - bean.getCharm();//剩余数值==》(下一级经验值)-(当前用户经验值)
                tvPaddingNextLvValue.setText("升级下一级还需" + paddingExpValue + "经验值");
            }
        }
    }

    @Override
    public void onRealNameChecked(Boolean value) {
        // true opens certification with the state last set by onAnchorInfo; false only shows a
        // toast.
        if (value)
            startActivity(new Intent(getContext(), CertificationActivity.class).putExtra("state",
                    certificationState));
        else ToastUtil.show("暂时不需要实名认证");
    }
}
