package com.belrevel.surelive;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A notice over the screen: a title, a message and up to two buttons. The button with no text
 * stays hidden; each button cancels the dialog after its action.
 */
abstract class NoticeDialog extends BaseDialog {
    private final int titleRes;
    private final int messageRes;
    private final int sureRes;
    private final int cancelRes;

    NoticeDialog(Context context, int titleRes, int messageRes, int sureRes, int cancelRes) {
        super(context);
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.sureRes = sureRes;
        this.cancelRes = cancelRes;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_notice;
    }

    @Override
    protected void initViews() {
        setAnimatedView(findViewById(R.id.ll_notice));
    }

    @Override
    protected void onViewReady() {
        ((TextView) findViewById(R.id.tv_notice_title)).setText(titleRes);
        ((TextView) findViewById(R.id.tv_notice_message)).setText(messageRes);
        bindButton(R.id.tv_notice_sure, sureRes);
        bindButton(R.id.tv_notice_cancel, cancelRes);
    }

    private void bindButton(final int id, int textRes) {
        TextView button = findViewById(id);
        if (textRes == 0) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(textRes);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (id == R.id.tv_notice_sure) {
                    onSure();
                }
                cancel();
            }
        });
    }

    @Override
    protected void bindListeners() {
    }

    /**
     * What the main button does before the dialog closes.
     */
    protected void onSure() {
    }
}
