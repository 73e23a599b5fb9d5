/*
 * Shows the about screen: the title, the installed version, and buttons that open the app market
 * page, the user terms page or the privacy page, or that ask the presenter for update channels. At
 * startup initData asks the presenter to check the version, and showApkInfo keeps the download URL
 * of any non-null ApkBean it receives. When showChannels is given a channel list, it looks for the
 * entry for this build's channel and shows a forced update dialog, an optional update dialog or a
 * toast.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AboutSureContract;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.AppVersionUtils;
import com.belrevel.surelive.ChannelUtil;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UpdateDialog;
import com.belrevel.surelive.mvp.model.entity.ApkBean;
import com.belrevel.surelive.mvp.model.entity.H5Entity;
import com.belrevel.surelive.mvp.model.entity.staticentity.ChannelInfo;
import com.belrevel.surelive.mvp.presenter.AboutSurePresenter;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;

import java.util.List;

public class AboutSureActivity extends BaseActivity implements AboutSureContract.AboutSureView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure_version)
    TextView tvSureVersion;
    @BindView(R.id.tv_sure_name)
    TextView tvSureName;
    @BindView(R.id.tv_check_version)
    TextView tvCheckVersion;
    @BindView(R.id.tv_to_score)
    TextView tvToScore;
    @BindView(R.id.tv_user_terms)
    TextView tvUserTerms;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    /**
     * Empty until showApkInfo receives a non-null ApkBean, then holds that bean's download URL.
     */
    private String downloadUrl = "";

    @Override
    public BasePresenter createPresenter() {
        // Goes through newPresenter, which is protected, so a subclass can return a different
        // presenter without changing this method.
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_sure;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.about_sure));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((AboutSurePresenter) presenter).checkVersion(AppUtils.getVersionName(this), AppUtils.getClientType());
        tvSureVersion.setText("V" + AppVersionUtils.getVersion() + "." + AppUtils.getBuildNumber());
    }

    protected AboutSurePresenter newPresenter() {
        return new AboutSurePresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_to_score, R.id.tv_check_version, R.id.tv_user_terms, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_to_score:
                try {
                    // A market: URI opens whichever store app handles it. With none installed,
                    // startActivity throws ActivityNotFoundException, and the catch turns that
                    // into a toast.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                } catch (Exception e) {
                    ToastUtil.show("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }
                break;
            case R.id.tv_check_version:
                ((AboutSurePresenter) presenter).loadChannels();
                break;
            case R.id.tv_user_terms:
                // Both policy pages open in the in-app WebViewActivity, at ServerConfig2's
                // agreement URL built from a fixed file name.
                WebViewActivity.start(this, new H5Entity(ServerConfig2.getAgreementUrl("user_service.html")));
                break;
            case R.id.tv_privacy_policy:
                WebViewActivity.start(this, new H5Entity(ServerConfig2.getAgreementUrl("user_secret.html")));
                break;
        }
    }

    @Override
    public void showApkInfo(ApkBean apk) {
        if (apk == null) return;
        downloadUrl = apk.getDownloadUrl();
    }

    @Override
    public void showChannels(List<ChannelInfo> channelArr) {
        // A null list gets the same already-up-to-date toast as a list with no newer entry.
        if (channelArr == null) {
            ToastUtil.show("当前已是最新版本");
            return;
        }
        // Set only when an entry for this build's channel has a newer version. It stays false for
        // an empty list, for other channels and for older versions, and then the closing toast
        // reports the app as current.
        boolean isSuccess = false;
        for (int i = 0; i < channelArr.size(); i++) {
            ChannelInfo info = channelArr.get(i);
            String channel = info.getChannelid();
            // Only entries whose channel id equals this build's channel count. Each matching entry
            // with a newer version runs the branch below, so two such entries would open two
            // dialogs.
            if (channel.equals(ChannelUtil.getChannel())) {
                if (AppUtils.isNewerVersion(info.getVersion())) {//检测,判断是否有新版本
                    isSuccess = true;
                    String apkUrl = info.getDownloadurl();//下载链接
                    int forceupdate = info.getForceupdate();//强制更新字段
                    String updateMsg = info.getDesc();//更新文案
                    //发现新版本
                    if (forceupdate == 1) {
                        final UpdateDialog mNormalDialog = new UpdateDialog(this);
                        // Both callbacks are empty, so what confirm and cancel do is left entirely
                        // to UpdateDialog.
                        mNormalDialog.showForceUpdate(apkUrl, info.getVersion(), updateMsg, new UpdateDialog.Callback() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else if (forceupdate == 2) {
                        final UpdateDialog mNormalDialog = new UpdateDialog(this);
                        mNormalDialog.showNormalUpdate(apkUrl, info.getVersion(), updateMsg, new UpdateDialog.Callback() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        ToastUtil.show("当前不需要更新");
                    }

                }
            }
        }
        if (!isSuccess) ToastUtil.show("当前已是最新版本");
    }

}
