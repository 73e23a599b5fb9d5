package com.belrevel.surelive;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * 发现新版本: the version, what it brings and a button that opens its download; a forced update
 * has no "later" and cannot be dismissed.
 */
public class UpdateDialog extends BaseDialog {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    private String url;
    private String version;
    private String message;
    private boolean forced;
    private Callback callback;

    public UpdateDialog(Context context) {
        super(context);
    }

    public void showForceUpdate(String url, String version, String message, Callback callback) {
        show(url, version, message, true, callback);
    }

    public void showNormalUpdate(String url, String version, String message, Callback callback) {
        show(url, version, message, false, callback);
    }

    private void show(String url, String version, String message, boolean forced, Callback callback) {
        this.url = url;
        this.version = version;
        this.message = message;
        this.forced = forced;
        this.callback = callback;
        setDialogCancelable(!forced);
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_update_version)).setText(context.getString(R.string.txt_update_version, version));
        ((TextView) findViewById(R.id.tv_update_desc)).setText(message);
        findViewById(R.id.tv_update_later).setVisibility(forced ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onViewReady() {
    }

    @Override
    protected void bindListeners() {
        findViewById(R.id.tv_update_now).setOnClickListener(v -> {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            callback.onConfirm();
            if (!forced) {
                dismiss();
            }
        });
        findViewById(R.id.tv_update_later).setOnClickListener(v -> {
            callback.onCancel();
            dismiss();
        });
    }
}
