package com.belrevel.surelive;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * The task center's rules: a title, the rules and a button that closes it.
 */
public class RabbitRuleDialog extends Dialog {

    public RabbitRuleDialog(Context context, String title, String content, String sure) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_rabbit_rule);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView sureView = findViewById(R.id.tv_confirm);
        sureView.setText(sure);
        sureView.setOnClickListener(v -> dismiss());
    }
}
